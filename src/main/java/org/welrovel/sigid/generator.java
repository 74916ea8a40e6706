/*
 * Answers GET and POST requests at /generator with a hand-built JSON object holding two random
 * six-character alphanumeric IDs, prefixed "s-" and "m-". Each ID comes from a separate call to
 * the same generator.
 */
package org.welrovel.sigid;

import java.io.IOException;
import java.util.Random;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class generator
 */
@WebServlet("/generator")
public class generator extends HttpServlet {

	private static final long serialVersionUID = 1L;
	
	
   /**
     * @see HttpServlet#HttpServlet()
     */
    public generator() {
        super();
        
    }
    
    /**
     * Picks each of the six characters by drawing a uniform index into the 62-character alphabet,
     * so index 0 gives 'A' and index 26 gives 'a'. A new Random is created on every call.
     */
    protected String generateID() {
    	int targetStringLength = 6;
        Random random = new Random();
        String characterList = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        char[] charArray = new char[targetStringLength];

        for (int i = 0; i < targetStringLength; i++) {
            int index = random.nextInt(characterList.length());
            charArray[i] = characterList.charAt(index);
        }

        return new String(charArray);
    }

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	
		
		// The two IDs are drawn independently, so nothing links them.
		String sealid = generateID(); 
		String matrixid = generateID();
		
		
		response.setContentType("application/json");
		response.setCharacterEncoding("UTF-8");
		
		
		// The IDs need no JSON escaping because the alphabet holds only letters and digits.
		response.getWriter().append("{\"sealid\" : \"s-").append(sealid).append("\",\n");
		response.getWriter().append("\"matrixid\" :\"m-").append(matrixid).append("\"}");
		
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		// POST ignores the request body and returns the same kind of response as GET.
		doGet(request, response);
		
	}

}

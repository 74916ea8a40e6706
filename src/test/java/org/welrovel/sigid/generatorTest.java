/*
 * Checks that the generator servlet answers GET and POST with a JSON body of two ids, and that two
 * calls differ; a helper runs each request against a mocked response writing into a string.
 */
package org.welrovel.sigid;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;
import org.mockito.InOrder;

public class generatorTest {

	/**
	 * Each id is its prefix plus exactly six letters or digits, and matches() needs the whole body
	 * to fit, newline and spacing included.
	 */
	private static final String SHAPE = "\\{\"sealid\" : \"s-[A-Za-z0-9]{6}\",\n\"matrixid\" :\"m-[A-Za-z0-9]{6}\"\\}";

	@Test
	public void getAndPostAnswerWithFreshIds() throws Exception {
		String get = answer(false);
		String post = answer(true);
		assertTrue(get, get.matches(SHAPE));
		assertTrue(post, post.matches(SHAPE));
		assertNotEquals(get, post);
	}

	private String answer(boolean post) throws Exception {
		HttpServletResponse response = mock(HttpServletResponse.class);
		StringWriter body = new StringWriter();
		when(response.getWriter()).thenReturn(new PrintWriter(body));
		generator servlet = new generator();
		if (post) {
			servlet.doPost(mock(HttpServletRequest.class), response);
		} else {
			servlet.doGet(mock(HttpServletRequest.class), response);
		}
		// Type and encoding must come before getWriter, since the response's charset is fixed once
		// the writer is taken.
		InOrder order = inOrder(response);
		order.verify(response).setContentType("application/json");
		order.verify(response).setCharacterEncoding("UTF-8");
		order.verify(response, atLeastOnce()).getWriter();
		return body.toString();
	}
}

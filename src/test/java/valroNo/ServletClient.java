/*
 * Runs a LanguageServlet without a container: the servlet is initialised once, and each call
 * builds a request and a response as dynamic proxies. The request carries only the function
 * parameter, and the servlet's output is captured in memory. get parses a non-empty reply into its
 * root element.
 */
package valroNo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Element;

import fenraRix.Util;

/** Sends requests to a LanguageServlet as the container does, with the servlet API's request and response. */
class ServletClient {
	final LanguageServlet servlet = new LanguageServlet();

	ServletClient() {
		// init runs before any doGet or doPost.
		servlet.init();
	}

	/** The reply's text, "" when the servlet sent nothing. */
	String send(String function, boolean post) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {HttpServletRequest.class},
				(p, m, a) -> m.getName().equals("getParameter") && "function".equals(a[0]) ? function : null);
		ServletOutputStream stream = new ServletOutputStream() {
			public void write(int b) {out.write(b);}
			public boolean isReady() {return true;}
			public void setWriteListener(WriteListener listener) {}
		};
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {HttpServletResponse.class},
				(p, m, a) -> m.getName().equals("getOutputStream") ? stream : null);
		if (post) servlet.doPost(request, response);
		else servlet.doGet(request, response);
		return out.toString("UTF-8");
	}

	Element get(String function) throws Exception {
		String reply = send(function, false);
		// An empty reply fails here with the function name, rather than inside the XML parser.
		if (reply.isEmpty()) throw new AssertionError("empty reply to " + function);
		return Util.getRootElement(new ByteArrayInputStream(reply.getBytes("UTF-8")));
	}
}

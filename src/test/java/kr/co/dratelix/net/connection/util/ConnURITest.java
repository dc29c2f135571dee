/*
 * Checks ConnURI.soapConnection against a local HTTP server and against a bad URL. The first test
 * shows the body is sent as a POST unchanged in the given charset, and that reply lines are joined
 * with no separator, with empty or space-only lines dropped. The second shows a malformed URL is
 * returned as a marked error string and logged to both the info and err files under the request's
 * ClientTraceNo.
 */
package kr.co.dratelix.net.connection.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class ConnURITest {

	@Test
	public void postsFormInCharsetAndDropsBlankLines() throws Exception {
		AtomicReference<String> received = new AtomicReference<String>();
		// Port 0 lets the system pick a free port, which is read back below through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
			byte[] chunk = new byte[1024];
			for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) buf.write(chunk, 0, n);
			// Records the method and the body decoded as UTF-8, so one assertion checks both the
			// POST and that the Korean text survived the "UTF-8" charset argument.
			received.set(ex.getRequestMethod() + " " + new String(buf.toByteArray(), StandardCharsets.UTF_8));
			byte[] out = "결과=0000\n\n   \n끝\n".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay";
			String reply = new ConnURI().soapConnection(url, "good_name=테스트&ClientTraceNo=T1", "3", "UTF-8", "");
			assertEquals("POST good_name=테스트&ClientTraceNo=T1", received.get());
			assertEquals("결과=0000끝", reply);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void malformedUrlIsReportedAndLogged() throws Exception {
		new File(LogTest.LOG_DIR).mkdirs();
		String trace = "TR" + System.nanoTime();
		// The "htp" scheme is unknown, so the URL fails before any connection is made. The
		// nanoTime trace lets the log assertions find this run's lines in the shared daily files.
		String reply = new ConnURI().soapConnection("htp://127.0.0.1/pay", "ClientTraceNo=" + trace + "&a=1", "3", "", LogTest.LOG_DIR);
		assertTrue(reply, reply.startsWith("▶ [MalformedURLException]"));
		assertTrue(LogTest.read(LogTest.LOG_DIR, "info").contains("[INFO ] - [" + trace + "] ● Connection Exception"));
		assertTrue(LogTest.read(LogTest.LOG_DIR, "err").contains("[ERROR] - [" + trace + "] ● Connection Exception"));
	}
}

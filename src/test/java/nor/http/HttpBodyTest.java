/*
 * Checks HttpBody against fixed bytes: several bodies are read back to back from one shared input,
 * and a fixed body is written under varying headers and then decoded back.
 */
package nor.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class HttpBodyTest {

	private static HttpHeader header(String name, String value) {
		HttpHeader header = new HttpHeader();
		header.put(name, value);
		return header;
	}

	private static String read(ByteArrayInputStream in, HttpHeader header) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new HttpBody(in, header).output(out);
		return out.toString();
	}

	private static byte[] write(HttpHeader header) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new HttpBody(new ByteArrayInputStream("hello".getBytes())).output(out, header);
		return out.toByteArray();
	}

	@Test
	public void readsBodies() throws IOException {
		// Holds a chunked body with an extension and a trailer, three counted bytes, a stray X,
		// then a chunk cut short.
		var in = new ByteArrayInputStream("5;x=1\r\nhello\r\n0\r\nA: b\r\n\r\nabcX5\r\nhello".getBytes());
		assertEquals("hello", read(in, header("transfer-encoding", "chunked")));
		assertEquals("abc", read(in, header("Content-Length", "3")));
		// With no framing header the body is expected empty and must consume nothing, as the next
		// assert sees X.
		assertEquals("", read(in, header("Content-Encoding", "gzip")));
		assertEquals('X', in.read());
		assertThrows(IOException.class, () -> read(in, header("Transfer-Encoding", "chunked")));
	}

	@Test
	public void writesBodies() throws IOException {
		var header = header("Transfer-Encoding", "chunked");
		header.put("Content-Encoding", "br");
		// br is expected to pass the data through unchanged in one chunk.
		assertEquals("5\r\nhello\r\n0\r\n\r\n", new String(write(header)));
		// The repeated length "3, 3" counts as 3.
		assertEquals("hel", new String(write(header("Content-Length", "3, 3"))));
		for (String coding : new String[] { "gzip", "deflate" }) {
			header.put("Content-Encoding", coding);
			// gzip and deflate must round-trip under the same header.
			assertEquals("hello", read(new ByteArrayInputStream(write(header)), header));
		}
	}
}

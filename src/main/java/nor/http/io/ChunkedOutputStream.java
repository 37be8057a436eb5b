/*
 * Writes each non-empty array as one chunk: hex length, CRLF, data, CRLF. Close appends the
 * zero-size terminator before closing the wrapped stream.
 */
package nor.http.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ChunkedOutputStream extends FilterOutputStream {

	public ChunkedOutputStream(OutputStream out) {
		super(out);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		// A zero-length chunk would read as the terminator.
		if (len > 0) {
			out.write((Integer.toHexString(len) + "\r\n").getBytes());
			out.write(b, off, len);
			out.write("\r\n".getBytes());
		}
	}

	@Override
	public void close() throws IOException {
		out.write("0\r\n\r\n".getBytes());
		super.close();
	}
}

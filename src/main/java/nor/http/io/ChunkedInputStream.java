/*
 * Decodes a chunked HTTP body. The constructor reads the first size line, and read hands out
 * payload bytes. After a chunk's last byte, read skips that chunk's line break and reads the next
 * size. A zero size makes read return -1 once the trailer lines up to an empty one are skipped.
 */
package nor.http.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ChunkedInputStream extends InputStream {

	private final InputStream in;
	private int remaining;

	public ChunkedInputStream(InputStream in) throws IOException {
		this.in = in;
		chunk();
	}

	@Override
	public int read() throws IOException {
		if (remaining == 0) {
			return -1;
		}
		int b = next();
		if (remaining == 1) {
			line();
			chunk();
		} else {
			remaining--;
		}
		return b;
	}

	private void chunk() throws IOException {
		// The size is the hex before any ';' extension, so "1a;x=1" gives 26.
		int size = Integer.parseInt(line().split(";")[0].trim(), 16);
		while (size == 0 && !line().isEmpty()) {
		}
		remaining = size;
	}

	private String line() throws IOException {
		StringBuilder line = new StringBuilder();
		for (int b = next(); b != '\n'; b = next()) {
			line.append((char) b);
		}
		return line.toString().trim();
	}

	private int next() throws IOException {
		int b = in.read();
		if (b < 0) {
			// Input that ends mid-chunk or mid-line raises EOFException rather than returning -1.
			throw new EOFException();
		}
		return b;
	}
}

/*
 * Passes through at most limit bytes from the wrapped stream, then reports end of stream without
 * reading it further.
 */
package nor.util.io;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {

	private final InputStream in;
	private int remaining;

	public LimitedInputStream(InputStream in, int limit) {
		this.in = in;
		remaining = limit;
	}

	@Override
	public int read() throws IOException {
		return remaining-- > 0 ? in.read() : -1;
	}
}

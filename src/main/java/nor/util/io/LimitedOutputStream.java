/*
 * Forwards at most limit bytes and silently drops the rest. FilterOutputStream sends array writes
 * through write(int), so the limit covers them too.
 */
package nor.util.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class LimitedOutputStream extends FilterOutputStream {

	private int remaining;

	public LimitedOutputStream(OutputStream out, int limit) {
		super(out);
		remaining = limit;
	}

	@Override
	public void write(int b) throws IOException {
		if (remaining-- > 0) {
			out.write(b);
		}
	}
}

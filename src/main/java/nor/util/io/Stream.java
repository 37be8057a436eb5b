/*
 * Copies all remaining input to the output, leaving both streams open.
 */
package nor.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Stream {

	public static final int DefaultBufferSize = 8192;

	public static void copy(InputStream in, OutputStream out) throws IOException {
		in.transferTo(out);
	}
}

/*
 * Reads header lines from standard input up to an empty line, takes output header fields from the
 * arguments, and has HttpBody copy the remaining input to standard output.
 */
package nor.http;

import java.io.DataInputStream;
import java.io.IOException;

public class Example {

	public static void main(String[] args) throws IOException {
		DataInputStream in = new DataInputStream(System.in);
		HttpHeader header = new HttpHeader();
		for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
			put(header, line);
		}
		HttpHeader fields = new HttpHeader();
		for (String field : args) {
			put(fields, field);
		}
		new HttpBody(in, header).output(System.out, fields);
	}

	private static void put(HttpHeader header, String field) {
		// Limit 2 keeps later colons in the value, e.g. "Host: a:80" gives "Host" and "a:80".
		String[] pair = field.split(":\\s*", 2);
		header.put(pair[0], pair[1]);
	}
}

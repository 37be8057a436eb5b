/*
 * Maps header names to values, so "content-length" finds the entry stored as "Content-Length".
 */
package nor.http;

import java.util.TreeMap;

public class HttpHeader extends TreeMap<String, String> {

	public HttpHeader() {
		super(String.CASE_INSENSITIVE_ORDER);
	}
}

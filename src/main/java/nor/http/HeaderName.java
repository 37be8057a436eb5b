/*
 * Header names shared by the package, matched without regard to case by HttpHeader.
 */
package nor.http;

public interface HeaderName {

	String TransferEncoding = "Transfer-Encoding";
	String ContentLength = "Content-Length";
	String ContentEncoding = "Content-Encoding";
}

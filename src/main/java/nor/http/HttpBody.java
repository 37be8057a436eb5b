/*
 * Wraps a raw HTTP input stream so that reading it yields the decoded body: framing comes first
 * (chunked, length-limited or empty), then optional gzip or deflate decompression. The
 * two-argument output re-frames and re-compresses the body for another header, with compression
 * outermost so compressed bytes are what gets framed. setStream replaces the stream that output
 * and close use.
 */
package nor.http;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

import nor.http.io.ChunkedInputStream;
import nor.http.io.ChunkedOutputStream;
import nor.util.io.LimitedInputStream;
import nor.util.io.LimitedOutputStream;
import nor.util.io.Stream;
import nor.util.log.Logger;

public class HttpBody implements Closeable {

	private InputStream in;
	
	private static final Logger LOGGER = Logger.getLogger(HttpBody.class);

	HttpBody(InputStream in) {
		this.in = in;
	}

	/**
	 * HTTP Bodyを読み込むコンストラクタ
	 * @param in 入力ストリーム
	 * @param header HTTPヘッダ
	 * @throws IOException 読込みに失敗
	 */
	HttpBody(InputStream in, HttpHeader header) throws IOException {
		this(in);
		// Any Transfer-Encoding value, not only chunked, selects chunked decoding.
		if (header.containsKey(HeaderName.TransferEncoding)) {
			this.in = new ChunkedInputStream(this.in);
		} else if (header.containsKey(HeaderName.ContentLength)) {
			// Only the first of comma-separated lengths counts, so "10,10" gives 10.
			String length = header.get(HeaderName.ContentLength).split(",")[0];
			this.in = new LimitedInputStream(this.in, Integer.parseInt(length));
		} else {
			// With neither length nor chunking, the body is treated as empty.
			this.in = new LimitedInputStream(this.in, 0);
		}
		if (header.containsKey(HeaderName.ContentEncoding)) {
			this.in = new BufferedInputStream(this.in);
			// Peeking one byte detects an empty body, which then gets no decompressor, since
			// GZIPInputStream reads its header on construction and would fail on no data.
			this.in.mark(1);
			String encode = this.in.read() < 0 ? "" : header.get(HeaderName.ContentEncoding);
			this.in.reset();
			if ("gzip".equalsIgnoreCase(encode)) {
				this.in = new GZIPInputStream(this.in);
			} else if ("deflate".equalsIgnoreCase(encode)) {
				this.in = new InflaterInputStream(this.in);
			}
		}
	}

	/**
	 * HTTP Bodyを出力
	 * @param out 出力ストリーム
	 */
	public void output(OutputStream out) throws IOException {
		if (in != null) {
			// With no stream, only the flush runs.
			Stream.copy(in, out);
		}
		out.flush();
	}
	
	/**
	 * HTTP Bodyを出力
	 * @param out 出力ストリーム
	 */
	public void output(final OutputStream out, HttpHeader header) throws IOException {
		OutputStream o = out;
		
		if (header.containsKey(HeaderName.ContentLength)) {
			String length = header.get(HeaderName.ContentLength).split(",")[0];
			o = new LimitedOutputStream(o, Integer.parseInt(length));
		} else if ("chunked".equalsIgnoreCase(header.get(HeaderName.TransferEncoding))) {
			o = new ChunkedOutputStream(o);
		}
		// Compression wraps the framing stream, so framing limits count compressed bytes.
		if (header.containsKey(HeaderName.ContentEncoding)) {
			String encode = header.get(HeaderName.ContentEncoding);
			if ("gzip".equalsIgnoreCase(encode)) {
				o = new GZIPOutputStream(o, Stream.DefaultBufferSize);
			} else if ("deflate".equalsIgnoreCase(encode)) {
				o = new DeflaterOutputStream(o);
			}
		}
		output(o);
		// Closing finishes the gzip or deflate data and closes the wrapped streams.
		o.close();
	}
	
	public InputStream getStream() {
		LOGGER.entering("getStream");
		LOGGER.exiting("getStream", in);
		return in;
	}
	
	public void setStream(InputStream in) {
		LOGGER.entering("setStream", in);
		this.in = in;
		LOGGER.exiting("setStream");
	}

	@Override
	public void close() throws IOException {
		if (in != null) {
			this.in.close();
		}
	}

}

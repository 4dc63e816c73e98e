/*
 * Wraps another input stream and tallies the bytes consumed through read() and skip(), while close
 * and available pass straight through to the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream subclass that keeps record of how many bytes have been read.
 */
public class CountingInputStream extends InputStream {
	public long getCount() {
		return count;
	}

	private final InputStream in;
	private long count = 0;

	public CountingInputStream(final InputStream in) {
		this.in = in;
	}

	/**
	 * Only a non-negative result is a byte, so end of stream (-1) leaves the count alone.
	 */
	public int read() throws IOException { int q = in.read(); if (q >= 0) count++; return q; }

	/**
	 * Adds the number actually skipped, which can be less than n.
	 */
	public long skip(long n) throws IOException { long q = in.skip(n); count += q; return q; }

	public void close() throws IOException { in.close(); }

	public int available() throws IOException { return in.available();  }
}

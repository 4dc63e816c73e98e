/*
 * Forwards every write to the wrapped stream unchanged and adds the number of bytes passed on to a
 * running total read through getCount.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    private final OutputStream out;

    public int getCount() {
        return this.count;
    }
    /**
     * The total is an int, so past Integer.MAX_VALUE bytes it wraps to negative; each write adds
     * to it only after the wrapped call returns, so bytes from a write that throws are not
     * counted.
     */
    private int count = 0;

    @Override
    public void write(int b) throws IOException {
        this.out.write(b);
        this.count++;
    }

    @Override
    public void write(byte[] b) throws IOException {
        // Passes the whole array to the wrapped stream and adds its length once here.
        this.out.write(b);
        this.count += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.out.write(b, off, len);
        this.count += len;
    }

    public CountingOutputStream(OutputStream out) {
        this.out = out;
    }
}

/*
 * Implements unfilter as a plain copy of src into dst, and the third array is not read.
 */
package unnamed;

import java.io.IOException;

public class ByteCopier extends ByteFilter {
    public void unfilter(byte[] src, byte[] dst, byte[] getter) throws MetadataException2, IOException {
        // dst must be at least as long as src, or the copy throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < src.length; i++) {
            dst[i] = src[i];
        }
    }
}

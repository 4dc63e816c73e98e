/*
 * Its single method takes the destination OutputStream and may fail with IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Something that writes its blocks to a stream. */
public interface StreamWritable {
    void writeTo(OutputStream out) throws IOException;
}

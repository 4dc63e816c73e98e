package unnamed;

import java.io.InputStream;

/** A byte source the bit readers take their bytes from. */
public abstract class SeekableStream extends InputStream {
}

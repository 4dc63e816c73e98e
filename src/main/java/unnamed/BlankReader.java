/*
 * Starts an InputReader whose header is a new, empty ReaderHeader.
 */
package unnamed;

/**
 * An empty property set with one section, to be filled in.
 */
public class BlankReader extends InputReader {
    public BlankReader() {
        header = new ReaderHeader();
    }
}

/*
 * Builds on the given InputReader through the superclass constructor, then throws
 * ComputationException unless isExtended reports true.
 */
package unnamed;

/**
 * A property set whose first section has one of the extended format ids.
 */
public class ExtendedReader extends InputReader {
    public ExtendedReader(InputReader source) throws ComputationException {
        super(source);
        if (!isExtended()) {
            throw new ComputationException();
        }
    }
}

/*
 * Builds on an existing reader through the superclass constructor, then throws
 * ComputationException unless isAlternate reports true.
 */
package unnamed;

/**
 * A property set whose first section has the alternate format id.
 */
public class AlternateReader extends InputReader {
    public AlternateReader(InputReader source) throws ComputationException {
        super(source);
        if (!isAlternate()) {
            throw new ComputationException();
        }
    }
}

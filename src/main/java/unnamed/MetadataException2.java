/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package unnamed;

// Thrown when image metadata cannot be read
public class MetadataException2 extends Exception {

    public MetadataException2(String message) {
        super(message);
    }
}

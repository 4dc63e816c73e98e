/*
 * Offers only a no-argument constructor, passing nothing on to BaseException.
 */
package unnamed;

/**
 * Thrown when a stream can't be marked and reset, so it can't be checked before reading.
 */
public class ReaderFormatException extends BaseException {
    public ReaderFormatException() {
    }
}

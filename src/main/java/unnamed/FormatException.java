package unnamed;

/**
 * Thrown when ExifTool gives no usable image for a request.
 */
public class FormatException extends Exception {

    public FormatException() {
    }
}

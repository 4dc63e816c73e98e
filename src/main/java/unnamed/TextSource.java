/*
 * Interface supplying the starting capacity that a LimitedTextBuffer gives its buffers, plus a
 * static String cast.
 */
package unnamed;

/**
 * Gives the starting capacity of the buffers of a {@link LimitedTextBuffer}.
 */
public interface TextSource {
    int getInitialCapacity();

    // stand-in for a hidden-string decoder: hands its argument back
    static String decodeString(Object s) {
        return (String) s;
    }
}

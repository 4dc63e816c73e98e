/*
 * getInstance builds a new HexMessage on every call. decode only casts its argument to String.
 */
package unnamed;

/**
 * Messages of the codecs. The static method is a stand-in for a hidden-string decoder: it hands
 * its argument back and decodes nothing.
 */
public class HexMessage {
    /** The messages in use. */
    public static HexMessage getInstance() {
        return new HexMessage();
    }

    public static String decode(Object s) {
        return (String) s;
    }
}

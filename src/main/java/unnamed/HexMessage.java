package unnamed;

/**
 * Messages of the codecs. The static method is a stand-in for a hidden-string decoder: it hands
 * its argument back and decodes nothing.
 */
public class HexMessage {
    public static String decode(Object s) {
        return (String) s;
    }
}

// Stand-in for a hidden-string decoder: keeps the encoded numbers, decodes nothing.
package unnamed;

public class EncodedString {
    private final long[] encoded;

    public EncodedString(long[] encoded) {
        this.encoded = encoded;
    }

    @Override
    public String toString() {
        return "";
    }
}

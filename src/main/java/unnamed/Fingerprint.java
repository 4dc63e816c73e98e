// Stand-in for a hidden-string decoder: keeps the encoded numbers, decodes nothing.
package unnamed;

public class Fingerprint {
    /**
     * The numbers passed to the constructor, kept as given; toString never reads them.
     */
    private final long[] encoded;

    public Fingerprint(long[] encoded) {
        this.encoded = encoded;
    }

    @Override
    public String toString() {
        return "";
    }
}

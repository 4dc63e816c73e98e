/*
 * Builds a text line from the inherited startPos and endPos and their sum, interleaved with text
 * fetched from StringDecoder2.decode and VectorData.lookup.
 */
package unnamed;

public final class PairDescriptor extends LabelBase {
    public PairDescriptor(int p, int q) {
        super(p, q);
    }

    public String describe(boolean compact) {
        StringBuffer sb = new StringBuffer();
        sb.append(StringDecoder2.decode((Object) ""));
        sb.append(this.startPos);
        sb.append(VectorData.lookup(""));
        sb.append(this.endPos);
        sb.append(StringDecoder2.decode((Object) ""));
        // Uses integer addition, so positions 3 and 4 append 7.
        sb.append(this.startPos + this.endPos);
        sb.append("");
        return sb.toString();
    }
}

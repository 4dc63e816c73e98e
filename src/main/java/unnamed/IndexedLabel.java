/*
 * DelimitedToken that also carries an index and a label. toString renders them as brace-closed
 * text in which the label is followed by a quote character.
 */
package unnamed;

public final class IndexedLabel extends DelimitedToken {

    public final int index;

    public final String label;

    public IndexedLabel(String lineComment, String blockCommentStart,
                        String blockCommentEnd, Styled tt, int index, String label) {
        super(lineComment, blockCommentStart, blockCommentEnd, tt);
        this.index = index;
        this.label = label;
        this.cachedIndex = index;
        this.cachedLabel = label;
    }

    /**
     * Private copies of index and label, assigned in the constructor. toString reads these copies
     * rather than the public fields.
     */
    private final int cachedIndex;

    private final String cachedLabel;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Prn.I(""));
        sb.append(SampleReader.unscrambleString("")).append(cachedIndex);
        sb.append(Prn.I("")).append(cachedLabel).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

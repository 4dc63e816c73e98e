package unnamed;

public final class LabelledSource extends LabelBase {
    private final FrameDirectory source;

    public String describe(boolean withParam) {
        if (withParam) return null;
        else return MaxValueKeys.decode("");
    }

    public LabelledSource(FrameDirectory source, int row, int col) {
        super(row, col);
        this.source = source;
    }
}

package unnamed;

/**
 * Passes each entry on to the parent collector, but never accepts it.
 */
public class FlagFilter extends MetadataCollector {
    private final boolean negated;

    public FlagFilter(final boolean negated) {
        super(negated);
        this.negated = negated;
    }

    @Override
    public boolean onDirectory(FrameDirectory meta) {
        super.onDirectory(meta);
        return false;
    }

    public boolean isNegated() {
        return negated;
    }

}

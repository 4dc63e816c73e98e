package unnamed;

import solvazo.photo.MyImageFileFilter;

/**
 * Connection between a source field set and a destination field set.
 */
public class BaseBinding<SourceKey, SourceValue, TargetKey, TargetValue> extends Item<SourceKey,
        SourceValue, TargetKey, TargetValue> {

    /**
     * Operation mode.
     */
    private ComponentMode mode;

    /**
     * Describes this connector including its mode.
     *
     * @return the description of the parent followed by the mode
     */
    @Override
    public String describe() {
        return super.describe() + MyImageFileFilter.reverseXorText("") + getMode();
    }

    /**
     * Reactivates or, if necessary, calculates the stored result.
     */
    @Override
    public void reset() {
        ComponentMode currentMode = getMode();
        if (currentMode == ComponentMode.NONE) {
            activate();
        } else if (currentMode == ComponentMode.ACTIVE) {
            activate();
        } else {
            applyResults();
        }
    }

    /**
     * Current mode is used when updates are received
     * from a monitored field.
     *
     * @return the current mode
     */
    public final ComponentMode getMode() {
        return mode;
    }

    /**
     * Constructor.
     *
     * @param newMode      operation mode
     * @param declaringKey related declaring field set
     * @param source       doc keys
     * @param relatedKey   corresponding related field set
     * @param target       doc keys
     * @param flag         flags for connection instance
     */
    public BaseBinding(final ComponentMode newMode, final SourceKey declaringKey, final Labels2<SourceKey, SourceValue> source,
                       final TargetKey relatedKey, final Labels2<TargetKey, TargetValue> target, final String flag) {
        super(declaringKey, source, relatedKey, target, flag);
        if (newMode == null) {
            throw new IllegalArgumentException(MyImageFileFilter.reverseXorText(""));
        }
        mode = newMode;
    }

    /***
     * Called in PULSE mode.
     * Applies the source result if both source and target results exist.
     */
    private final void applyResults() {
        Result leaves = getSourceResult();
        if (leaves == null) {
            onEmpty();
        } else {
            Result leaves2 = getTargetResult();
            if (leaves2 == null) {
                onEmpty();
            } else {
                apply(leaves);
            }
        }
    }

    /**
     * Called in PULSE and ACTIVE mode, called if an update transaction
     * finished. So activate() or apply() may be called depending on
     * whether the connector is active or a pulse
     *
     * @param ev old and new state of update
     */
    @Override
    public void onUpdate(final StatusEvent ev) {
        if (mode != ComponentMode.NONE) {
            if (mode == ComponentMode.ACTIVE) {
                if (ev.hasOldValue() && ev.getOldFlag()) {
                    activate();
                }
            } else if (mode == ComponentMode.PULSE) {
                if (ev.hasOldValue() && ev.getOldFlag()) {
                    if (ev.hasNewValue()) {
                        applyResults();
                    } else {
                        activate();
                    }
                } else if (ev.hasNewValue()) {
                    checkResult();
                }
            }
        }
    }

    /**
     * Called in PULSE and ACTIVE mode, called if an activation
     * started or finished.
     *
     * @param ev state of activity and new state
     */
    @Override
    public void onStatus(final StatusEvent ev) {
        if (mode != ComponentMode.NONE) {
            if (mode == ComponentMode.ACTIVE) {
                if (ev.hasNewValue()) {
                    activate();
                }
            } else if (mode == ComponentMode.PULSE) {
                if (ev.hasNewValue()) {
                    applyResults();
                } else if (ev.getOldFlag()) {
                    refreshState();
                }
            }
        }
    }

    /***
     * Called in PULSE mode.
     * Applies the target result; unless its state is INITIAL or
     * COMPLETED, the source result must exist as well.
     */
    private final void checkResult() {
        Result leaves = getTargetResult();
        if (leaves == null) {
            onEmpty();
        } else {
            if ((leaves.getState() == Status2.INITIAL) || (leaves.getState() == Status2.COMPLETED)) {
                apply(leaves);
            } else {
                Result leaves2 = getSourceResult();
                if (leaves2 == null) {
                    onEmpty();
                } else {
                    apply(leaves);
                }
            }
        }
    }

    /**
     * Does nothing.
     */
    @Override
    public void onDetach() {
    }
}

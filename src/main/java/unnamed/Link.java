/*
 * Stores one validation rule, the ranges it covers and its display options as plain mutable
 * fields; no method checks or derives anything. The accessors map to fields as follows: getCount
 * and setIndex hold the error style, isLocked and setLocked whether an empty cell passes,
 * isHighlighted and setHighlighted whether the arrow is hidden, isVisible and setVisible whether
 * the prompt shows, and isEditable and setEditable whether the error shows. setKeyValue sets the
 * prompt title and text that getTitle and getSubtitle read, and setProperty sets the error title
 * and text that getLabel and getDescription read.
 */
package unnamed;

/**
 * A rule bound to the ranges it checks, with its prompt box (title, text) and error box
 * (title, text), whether each is shown, the error style, whether an empty cell passes and
 * whether a list's drop-down arrow is hidden.
 */
public final class Link implements ConfigSource {
    private final EntryList ranges;
    private final Settings rule;
    private int errorStyle;
    private boolean emptyAllowed = true;
    private boolean arrowHidden;
    private boolean promptShown = true;
    private boolean errorShown = true;
    /**
     * The four texts stay null until their setter is called.
     */
    private String promptTitle;
    private String promptText;
    private String errorTitle;
    private String errorText;

    public Link(EntryList ranges, Settings rule) {
        this.ranges = ranges;
        this.rule = rule;
    }

    public EntryList getModel() {
        return ranges;
    }

    public Settings getStyle() {
        return rule;
    }

    public int getCount() {
        return errorStyle;
    }

    public void setIndex(int index) {
        errorStyle = index;
    }

    public boolean isLocked() {
        return emptyAllowed;
    }

    public void setLocked(boolean locked) {
        emptyAllowed = locked;
    }

    public boolean isHighlighted() {
        return arrowHidden;
    }

    public void setHighlighted(boolean highlighted) {
        arrowHidden = highlighted;
    }

    public boolean isVisible() {
        return promptShown;
    }

    public void setVisible(boolean visible) {
        promptShown = visible;
    }

    public boolean isEditable() {
        return errorShown;
    }

    public void setEditable(boolean editable) {
        errorShown = editable;
    }

    // the prompt box
    public void setKeyValue(String key, String value) {
        promptTitle = key;
        promptText = value;
    }

    public String getTitle() {
        return promptTitle;
    }

    public String getSubtitle() {
        return promptText;
    }

    // the error box
    public void setProperty(String name, String value) {
        errorTitle = name;
        errorText = value;
    }

    public String getLabel() {
        return errorTitle;
    }

    public String getDescription() {
        return errorText;
    }
}

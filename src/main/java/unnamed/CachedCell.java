/*
 * Snapshots one cell's value at construction: the type code from master.getCount picks which of
 * number, text, truth or error to copy. Later changes to the master do not reach those copied
 * fields. Width, height and getValue still read through to the master. write copies the snapshot
 * into a Backing, and getType returns the owning CachedTable.
 */
package unnamed;

/**
 * A cell of a {@link CachedTable}: it holds a value of its own, taken from the cell it stands for.
 */
public final class CachedCell implements ValueSource {
    public static final int NUMBER = 0;
    public static final int TEXT = 1;
    public static final int BLANK = 3;
    public static final int TRUTH = 4;
    public static final int ERROR = 5;

    private final CachedTable table;
    private final ValueSource master;
    private final int type;
    private double number;
    private String text;
    private boolean truth;
    private int error;

    public CachedCell(CachedTable table, ValueSource master) {
        this.table = table;
        this.master = master;
        // getCount yields the type code. Code 2, or any other unlisted value, throws
        // IllegalArgumentException with that code as its message.
        type = master.getCount();
        switch (type) {
            case NUMBER:
                number = master.getScale();
                break;
            case TEXT:
                text = master.getText();
                break;
            case TRUTH:
                truth = master.isEmpty();
                break;
            case ERROR:
                error = master.getIndex();
                break;
            case BLANK:
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(type));
        }
    }

    /** Gives the cell the value of this one. */
    public void write(Backing cell) {
        switch (type) {
            case NUMBER:
                cell.setValue(number);
                break;
            case TEXT:
                cell.setValue(text);
                break;
            case TRUTH:
                cell.setValue(truth);
                break;
            case ERROR:
                cell.setErrorValue(error);
                break;
            // Blank is the only other code the constructor admits, so this case clears the target
            // cell.
            default:
                cell.setBlank();
                break;
        }
    }

    public int getCount() {
        return type;
    }

    public SourceFactory getType() {
        return table;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the copied truth value, read from the master's isEmpty at construction.
     */
    public boolean isEmpty() {
        return truth;
    }

    public int getWidth() {
        return master.getWidth();
    }

    public int getHeight() {
        return master.getHeight();
    }

    public Object getValue() {
        return master.getValue();
    }

    public int getIndex() {
        return error;
    }

    public double getScale() {
        return number;
    }
}

/*
 * Plain mutable holder of three ints, all zero until set; no setter checks its value.
 */
package unnamed;

/**
 * The three style values of a formatting record.
 */
public class DataStore {
    private int flags;
    private int kind;
    private int mode;

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}

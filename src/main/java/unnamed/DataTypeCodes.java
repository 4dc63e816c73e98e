/*
 * Gives short-typed access to the flags, kind and mode held in a RecordOwner's DataStore, which is
 * fetched once in the constructor and reused. Each setter writes the value to the store first. It
 * then raises the matching changed marker on the owner, but only for a nonzero value, so writing 0
 * (TYPE_0) updates the store without marking the owner.
 */
package unnamed;

public class DataTypeCodes {

    private final RecordOwner owner;

    private final DataStore store;

    public static final short TYPE_0 = 0;

    public static final short TYPE_1 = 1;

    public static final short TYPE_2 = 2;

    public static final short TYPE_3 = 3;

    public static final short TYPE_4 = 4;

    public static final short TYPE_5 = 5;

    public static final short TYPE_6 = 6;

    public static final short TYPE_7 = 7;

    public static final short TYPE_8 = 8;

    public static final short TYPE_9 = 9;

    public static final short TYPE_10 = 10;

    public static final short TYPE_11 = 11;

    public static final short TYPE_12 = 12;

    public static final short TYPE_13 = 13;

    public static final short TYPE_14 = 14;

    public static final short TYPE_15 = 15;

    public static final short TYPE_16 = 16;

    public static final short TYPE_17 = 17;

    public static final short TYPE_18 = 18;

    public DataTypeCodes(RecordOwner recordOwner) {
        owner = recordOwner;
        store = owner.getStore();
    }

    public short getFlags() {
        return (short) store.getFlags();
    }

    public void setFlags(short s) {
        store.setFlags(s);
        // A zero value never clears the marker; the owner keeps whatever state it already had.
        if (s != TYPE_0) {
            owner.setFlagsChanged(true);
        }
    }

    public short getKind() {
        return (short) store.getKind();
    }

    public void setKind(short s) {
        store.setKind(s);
        if (s != TYPE_0) {
            owner.setKindChanged(true);
        }
    }

    public short getMode() {
        return (short) store.getMode();
    }

    public void setMode(short s) {
        store.setMode(s);
        if (s != TYPE_0) {
            owner.setModeChanged(true);
        }
    }

    public DataStore getStore() {
        return store;
    }

    public static String decodeString(Object encoded) {
        // Returns a same-length string by stepping back from the last character in pairs, XORing
        // the later character of each pair with one constant and the earlier with another. A
        // non-String argument throws ClassCastException.
        int i = 5 << 4 ^ 1 << 1;
        String s = (String) encoded;
        encoded = s;
        int n = ((String) encoded).length();
        char[] chars = new char[n];
        int j = (3 ^ 5) << 3 ^ 3;
        for (int k = n - 1; k >= 0; k--) {
            chars[k] = (char) (((String) encoded).charAt(k) ^ (4 << 4 ^ (2 ^ 5) << 1));
            if (--k < 0) {
                break;
            }
            chars[k] = (char) (((String) encoded).charAt(k) ^ j);
        }
        return new String(chars);
    }
}

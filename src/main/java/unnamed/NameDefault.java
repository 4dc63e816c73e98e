// A sub-record (its data length, its writing); also hosts hidden-string decoder stand-ins that hand their argument back, decoding nothing.
package unnamed;

public abstract class NameDefault {
    /**
     * Counts data bytes only; MethodSection adds four header bytes for each sub-record on top of
     * this length.
     */
    public abstract int getLength();

    /**
     * Must emit getLength plus four bytes, since MethodSection's getSize counts that much for each
     * part it writes.
     */
    public abstract void writeTo(DataWriter output);

    // whether this sub-record ends the list of them
    public boolean isEmpty() {
        return false;
    }

    public static String decodeName(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decodeText(Object s) {
        return (String) s;
    }
}

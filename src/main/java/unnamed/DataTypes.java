/*
 * Holds the one-byte codes that name value types, from UNKNOWN at 0 through SSHORT at 8.
 */
package unnamed;

public final class DataTypes {

    public static final byte ASCII = 2;
    public static final byte LONG = 4;
    public static final byte SBYTE = 6;
    public static final byte SHORT = 3;
    public static final byte BYTE = 1;
    public static final byte SSHORT = 8;
    public static final byte UNKNOWN = 0;
    public static final byte RATIONAL = 5;
    public static final byte UNDEFINED = 7;
}

/*
 * Seven int constants numbered 0 through 6 in order; the private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

public final class Flags {

    public static final int FLAG_A = 0;

    public static final int FLAG_B = 1;

    public static final int FLAG_C = 2;

    public static final int FLAG_D = 3;

    public static final int FLAG_E = 4;

    public static final int FLAG_F = 5;

    public static final int FLAG_G = 6;

    private Flags() {}
}

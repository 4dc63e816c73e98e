/*
 * Small integer constants from zero to four, inherited by any implementing class.
 */
package unnamed;

public interface Constants {

    public static final int THREE = 0x03;
    public static final int FOUR = 4;
    public static final int TWO = 2;
    public static final int ZERO = 0;
    public static final int ONE = 0x01;

}

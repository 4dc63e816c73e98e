/*
 * Holds eight int constants valued 0 to 7, and the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

public final class Flags2
{
    public final static int FLAG_0 = 0;
    public final static int FLAG_1 = 1;
    public final static int FLAG_2 = 2;
    public final static int FLAG_3 = 3;
    public final static int FLAG_4 = 4;
    public final static int FLAG_5 = 5;
    public final static int FLAG_6 = 6;
    public final static int FLAG_7 = 7;
    
    private Flags2() {
    }
}

// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class IntegerMath {
    /**
     * Returns the argument cast to String; null passes through and any other type throws
     * ClassCastException.
     */
    public static String xorReverse(Object s) {
        return (String) s;
    }
}

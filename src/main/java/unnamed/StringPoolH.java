/*
 * Holds one function's description in final fields, set once by the constructor; only the index,
 * the name and the least argument count have getters here. The paramClasses array is stored as
 * passed, so later changes made by the caller show through. The four static methods each return
 * their argument cast to String.
 */
package unnamed;

/**
 * A built-in function of formulas: its index, name, least and most arguments, result class and argument classes.
 * Its static methods are stand-ins for a hidden-string decoder: they hand their argument back, decode nothing.
 */
public class StringPoolH {
    private final int index;
    private final String name;
    private final int minParams;
    private final int maxParams;
    private final byte returnClass;
    private final byte[] paramClasses;

    public StringPoolH(int index, String name, int minParams, int maxParams, byte returnClass, byte[] paramClasses) {
        this.index = index;
        this.name = name;
        this.minParams = minParams;
        this.maxParams = maxParams;
        this.returnClass = returnClass;
        this.paramClasses = paramClasses;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getMinParams() {
        return minParams;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String I(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }
}

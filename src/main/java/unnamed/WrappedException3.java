/*
 * Checked exception that keeps its own cause field, read through getWrapped. The cause is never
 * passed to Exception, so getCause stays null. The class also holds a static string decoder.
 */
package unnamed;

public class WrappedException3 extends Exception {
    private Throwable cause;
    
    public WrappedException3() {
    }
    
    public Throwable getWrapped() {
        return cause;
    }
    
    public WrappedException3(Throwable cause) {
        this.cause = cause;
    }
    
    public WrappedException3(String message) {
        super(message);
    }
    
    public WrappedException3(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    // Decodes a string by XOR-ing its characters, from the last one backwards, with two alternating keys.
    public static String decodeString(Object encoded) {
        int unusedKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
        // Throws ClassCastException when given anything other than a String.
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 1 << 1;
        int index;
        int cursor = index = length - 1;
        int firstKey = 5 << 4;

        // Each pass handles two characters from the end: the current one gets firstKey and the one
        // before it secondKey. The break ends odd-length input after its final firstKey step;
        // even-length input exits through the loop condition.
        for(; cursor >= 0; cursor = index) {
            int current = index;
            char ch = ((String) encoded).charAt(current);
            index--;
            chars[current] = (char) (ch ^ firstKey);
            if(index < 0) {
                break;
            }

            int next = index;
            index--;
            chars[next] = (char) (((String) encoded).charAt(next) ^ secondKey);
        }

        return new String(chars);
    }
}

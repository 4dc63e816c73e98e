/*
 * Value object keyed either by a name or by an int, and carrying a display label. Equality and
 * hashing both use the name when one is set and fall back to the int otherwise, so equals and
 * hashCode agree on the same key. Static helpers compare ints, first array elements and trimmed
 * strings, and read a whole stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import solvazo.ToolbarPanel;

public class BaseType implements Serializable
{
    private int value;
    private static final long serialVersionUID = 4029468438676854749L;
    private String name;
    private String label;
    
    protected BaseType() {
    }

    /**
     * Reads until the end of the stream and returns every byte read.
     */
    protected static byte[] readAll(final InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public int getValue() {
        return this.value;
    }
    
    public static boolean sameInt(final int value, final int testInt) {
        return value == testInt;
    }
    
    /**
     * Takes only element 0 of the array, so an empty array throws ArrayIndexOutOfBoundsException.
     */
    public BaseType(final int[] version, final String label) {
        this(version[0], label);
    }
    
    @Override
    public int hashCode() {
        if (this.name != null) {
            return this.name.hashCode();
        }
        return this.value;
    }
    
    public static boolean sameFirstElement(final int[] array, final int expectedValue) {
        return array[0] == expectedValue;
    }
    
    public BaseType(final int value, final String label) {
        super();
        this.value = value;
        this.label = label;
    }
    
    private static String trimOrNull(final String toTrim) {
        return (toTrim == null) ? null : toTrim.trim();
    }
    
    /**
     * Identical references, two nulls included, match at once, and a null first string never
     * matches. Otherwise both sides are trimmed, so " a " matches "a", and a null second string
     * gives false.
     */
    public static boolean sameTrimmed(final String string1, final String string2) {
        if (string1 == string2) {
            return true;
        }
        if (string1 == null) {
            return false;
        }
        final String string3 = trimOrNull(string1);
        return string3.equals(trimOrNull(string2));
    }
    
    @Override
    public boolean equals(final Object obj) {
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // BaseType.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        final BaseType rhs = (BaseType)obj;
        // The key is chosen from this side: with a name here, rhs needs an equal name; without
        // one, only the ints are compared, whatever rhs.name holds.
        return (this.name != null) ? this.name.equals(rhs.name) : (this.value == rhs.value);
    }
    
    public BaseType(final String name, final String label) {
        super();
        this.name = name;
        this.label = label;
    }
    
    @Override
    public String toString() {
        if (this.name != null) {
            // When the label equals the string from ImageSize.decodeString, the name is appended
            // after a separator; any other label is returned alone.
            return this.label.equals(ImageSize.decodeString("")) ? (this.label + ToolbarPanel.xorDecode("") + this.name) : this.label;
        }
        return this.label.equals(ImageSize.decodeString("")) ? (this.label + ToolbarPanel.xorDecode("") + this.value) : this.label;
    }
    
    /**
     * As with the int array form, only element 0 is used.
     */
    public BaseType(final String[] version, final String label) {
        this(version[0], label);
    }
}

/*
 * Tree node that records a fixed parent and a growable list of children, both typed by the
 * aggregating T. getChildren returns the live list, so edits made through it change the node. A
 * static routine turns a string into another of the same length, character by character.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TreeNode3<T extends Aggregator<T>> implements Serializable
{
    private static final long serialVersionUID = -3442297081515880464L;
    private final T parent;
    private final List<T> children;
    
    public TreeNode3(final T parent) {
        super();
        this.parent = parent;
        this.children = new ArrayList<T>();
    }
    
    public void addChild(final T node) {
        this.children.add(node);
    }
    
    public List<T> getChildren() {
        return this.children;
    }
    
    public T getParent() {
        return this.parent;
    }
    
    public static String decipherText(final Object object) {
        final int key2 = 3;
        final int key3 = 5;
        final String encoded = (String)object;
        final Object encodedText = encoded;
        final int length;
        final char[] array = new char[length = encoded.length()];
        int n = 4 << 4;
        // The keys are n = 64 and n2 = 80 ^ 13 = 93.
        int n2 = key3 << 4 ^ (key2 << 2 ^ 0x1);
        int i;
        // Walks from the end, alternating between the two XOR keys
        for (int j = i = length - 1; j >= 0; j = i) {
            final int decodedInt2 = i;
            final char character2 = ((String)encodedText).charAt(decodedInt2);
            i -= 1;
            array[decodedInt2] = (char)(character2 ^ n2);
            if (i >= 0) {
                final int decodedInt = i;
                i -= 1;
                array[decodedInt] = (char)(((String)encodedText).charAt(decodedInt) ^ n);
            }
        }
        return new String(array);
    }
}

/*
 * Joins arrays of tag keys into one, keeping their order.
 */
package unnamed;

public class AttributeKeyArrays {

    // joins the arrays, in order
    public static AttributeKey[] concat(AttributeKey[][] arrays) {
        // The first pass sizes the result; a null inner array throws NullPointerException, and an
        // empty outer array gives an empty result.
        int count = 0;
        for (int i = 0; i < arrays.length; i++) {
            count += arrays[i].length;
        }
        AttributeKey[] result = new AttributeKey[count];
        int pos = 0;
        for (int i = 0; i < arrays.length; i++) {
            System.arraycopy(arrays[i], 0, result, pos, arrays[i].length);
            pos += arrays[i].length;
        }
        return result;
    }
}

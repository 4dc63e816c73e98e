/*
 * Checks a list of Integer items, accepting only 0 and 1.
 */
package unnamed;

import java.util.List;

/**
 * A candidate whose items are bits (0 or 1).
 */
public abstract class BitString extends ValidatedList<Integer> {
    public BitString(List<Integer> bits) {
        super(bits);
    }

    @Override
    public void validate(List<Integer> bits) throws DebugText {
        for (Integer bit : bits) {
            if (bit.intValue() != 0 && bit.intValue() != 1) {
                // The first other value ends the check and becomes the message; an empty list
                // passes.
                throw new DebugText(String.valueOf(bit));
            }
        }
    }
}

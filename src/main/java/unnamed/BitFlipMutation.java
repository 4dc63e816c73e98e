/*
 * Mutates a bit-string candidate by toggling one randomly chosen position in a copied item list
 * and returning withItems of that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BitFlipMutation implements TileMapper
{
    public Candidate map(Candidate candidate) {
        // Any other candidate type is rejected with IllegalArgumentException.
        if (!(candidate instanceof BitString))
            throw new IllegalArgumentException(MessageTexts.decodeText(""));

        BitString vec = (BitString) candidate;

        List<Integer> bits = new ArrayList<Integer>(vec.getItems());
        int index = EvolutionaryOptimizer.getRandom().nextInt(vec.getSize());
        // A stored 0 becomes 1; any other value becomes 0.
        bits.set(index, ((Integer) vec.getItems().get(index)).intValue() == 0 ? 1 : 0);
        return vec.withItems(bits);
    }
}

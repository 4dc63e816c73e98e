/*
 * Checks that AccessFlags validates its bits and merges flag sets.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AccessFlagsTest {

    @Test
    void rejectsBitsOutsideTheMaskAndContradictoryPairs() throws Exception {
        // A bit outside the accepted mask fails with code 103.
        assertEquals(103, assertThrows(CodedException2.class, () -> new AccessFlags(0x4)).getCode());
        assertThrows(CodedException2.class, () -> new AccessFlags(AccessFlags.EXECUTABLE | AccessFlags.READ_ONLY));
        AccessFlags flags = new AccessFlags(AccessFlags.WRITABLE);
        // setSystem returns the flags, so it chains; after the merge, both isBasic and isSystem
        // must hold.
        flags.merge(new AccessFlags().setSystem(true));
        assertTrue(flags.isBasic() && flags.isSystem());
    }
}

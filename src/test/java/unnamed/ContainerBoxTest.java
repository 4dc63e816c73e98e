/*
 * Checks that a ContainerBox survives reparse with its version and flag, and with its two entries
 * that share 0 and 4 merged into one.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ContainerBoxTest {

    @Test
    void mergesTouchingRangesAndSurvivesAByteRoundTrip() {
        ContainerBox box = new ContainerBox(new Header3[] {
                new Header3(0, 4, 1, 1), new Header3(0, 4, 2, 3), new Header3(9, 9, 9, 9)}, 2);
        box.setFlag(true);

        ContainerBox copy = (ContainerBox) box.reparse();

        assertEquals(2, copy.getVersion());
        assertEquals(true, copy.isFlag());
        assertEquals(2, copy.getEntries().length);
        // Entries are compared through toString: (0,4,1,1) and (0,4,2,3) become (0,4,1,3), and the
        // header spans everything as (0,9,1,9).
        assertEquals(new Header3(0, 4, 1, 3).toString(), copy.getEntries()[0].toString());
        assertEquals(new Header3(0, 9, 1, 9).toString(), copy.getHeader().toString());
    }
}

/*
 * Checks that correct maps red, green and blue through the table while alpha 0x80 passes
 * unchanged: FF stays FF, 40 becomes 80, and 00 stays 00.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GammaCorrectionTableTest {

    @Test
    void correctsEachChannelAndKeepsAlpha() {
        GammaCorrectionTable table = new GammaCorrectionTable(1.0, 2.0);
        // exponent 0.5: 64 -> round(255 * sqrt(64 / 255)) = 128
        assertEquals(0x80FF8000, table.correct(0x80FF4000));
        assertEquals(255, table.lookupValue(255));
        assertEquals(0, table.lookupValue(0));
    }
}

/*
 * Checks Crc32.computeInt against the standard CRC-32 check value for the input "123456789".
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class Crc32Test {

    @Test
    void checksumOfStandardCheckInput() {
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        assertEquals(0xCBF43926, new Crc32().computeInt(data, data.length));
    }
}

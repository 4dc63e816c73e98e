/*
 * Computes table-driven CRC-32 checksums with the reflected polynomial 0xEDB88320, filling the
 * 256-entry table on first use and reusing it afterwards. compute returns the raw register seeded
 * with all ones, computeInt applies the final inversion, and update continues from a register the
 * caller supplies. A separate static routine XORs a string's characters with two alternating
 * constants.
 */
package unnamed;

/**
 * Computes CRC-32 checksums using a lazily built lookup table.
 */
public class Crc32
{
    private final long[] crcTable = new long[256];
    private boolean tableBuilt;

    public Crc32()
    {
        tableBuilt = false;
    }

    /**
     * XOR with 0xFFFFFFFF flips the low 32 bits; applied to the register, it gives the
     * conventional final CRC value.
     */
    public final long invert(long crc)
    {
        return crc ^ 0xFFFFFFFFL;
    }

    public final long update(long crc, byte[] data, int length)
    {
        return updateCrc(crc, data);
    }

    public final long compute(byte[] data, int length)
    {
        return updateCrc(0xFFFFFFFFL, data);
    }

    public final int computeInt(byte[] data, int length)
    {
        return (int)invert(updateCrc(0xFFFFFFFFL, data));
    }

    private void buildTable()
    {
        long c;

        for(int n = 0; n < 256; n++)
        {
            // Each table entry is the register after shifting byte n through eight bit steps,
            // XORing in the polynomial whenever a 1 bit drops off.
            c = n;
            for(int k = 0; k < 8; k++)
                if((c & 1L) != 0L)
                    c = 0xEDB88320L ^ (c >> 1);
                else
                    c >>= 1;

            crcTable[n] = c;
        }

        tableBuilt = true;
    }

    private final long updateCrc(long crc, byte[] data)
    {
        long c = crc;

        if(!tableBuilt)
            buildTable();

        for(int n = 0; n < data.length; n++)
            c = crcTable[(int)((c ^ (long)data[n]) & 0xFFL)] ^ (c >> 8);

        return c;
    }

	public static String decode(Object string_id)
	{
		String string1 = (String)string_id;
		int i = string1.length();
		char ac[] = new char[i];
		byte byte0 = 73;
		byte byte1 = 100;
		// Walks from the last character backwards, XORing with 100 and 73 in turn, so the final
		// character always uses 100.
		for(int j = i - 1; j >= 0;)
		{
			ac[j] = (char)(string1.charAt(j) ^ byte1);
			j--;
			if(j < 0)
				break;
			ac[j] = (char)(string1.charAt(j) ^ byte0);
			j--;
		}

		return new String(ac);
	}

}

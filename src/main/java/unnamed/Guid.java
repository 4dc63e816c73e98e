/*
 * Holds a 16-byte identifier and converts it to and from a mixed byte order. The first four bytes
 * are reversed, the next two pairs are each swapped, and the last eight are copied unchanged.
 * readFrom and writeTo are exact inverses, so reading from a buffer and writing back restores the
 * same bytes. Equality, hashing and the braced hex text all work on the stored array.
 */
package unnamed;

public class Guid
{

    /**
     * Copies in stored order with no byte swapping, so the source must already be in stored order
     * and at least bytes.length long.
     */
    public void copyFrom(byte abyte0[])
    {
        for(int i = 0; i < bytes.length; i++)
            bytes[i] = abyte0[i];

    }

    public void writeTo(byte abyte0[], int i)
        throws ArrayStoreException
    {
        if(abyte0.length < 16)
            throw new ArrayStoreException(MessageDecoder.decode("") + abyte0.length + "");
        abyte0[0 + i] = bytes[3];
        abyte0[1 + i] = bytes[2];
        abyte0[2 + i] = bytes[1];
        abyte0[3 + i] = bytes[0];
        abyte0[4 + i] = bytes[5];
        abyte0[5 + i] = bytes[4];
        abyte0[6 + i] = bytes[7];
        abyte0[7 + i] = bytes[6];
        for(int j = 8; j < 16; j++)
            abyte0[j + i] = bytes[j];

    }

    /**
     * Returns the live array, so writing through it changes this Guid's equality and hash.
     */
    public byte[] getBytes()
    {
        return bytes;
    }

    public Guid()
    {
        bytes = new byte[16];
        for(int i = 0; i < 16; i++)
            bytes[i] = 0;

    }

    /**
     * Replaces the array rather than refilling it, so arrays handed out earlier by getBytes stop
     * tracking this Guid.
     */
    public byte[] readFrom(byte abyte0[], int i)
    {
        bytes = new byte[16];
        bytes[0] = abyte0[3 + i];
        bytes[1] = abyte0[2 + i];
        bytes[2] = abyte0[1 + i];
        bytes[3] = abyte0[0 + i];
        bytes[4] = abyte0[5 + i];
        bytes[5] = abyte0[4 + i];
        bytes[6] = abyte0[7 + i];
        bytes[7] = abyte0[6 + i];
        for(int j = 8; j < 16; j++)
            bytes[j] = abyte0[j + i];

        return bytes;
    }

    @Override
    public int hashCode()
    {

        // Uses the platform default charset, so the hash value can differ between platforms.
        String s = new String(bytes);
        return s.hashCode();
    }

    // XORs the chars from the end with two alternating keys
    public static String decodeText(Object obj)
    {
        int i = 1<<3^5;
        String s = (String)obj;
        int k = s.length();
        char ac[] = new char[k];
        int j = 4<<3^(2^5);
        int l;
        int next = l = k - 1;
        int i1 = (2^5)<<4;
        // For length 3, index 2 takes key i1, index 1 takes j and index 0 takes i1 again; the
        // break ends odd lengths, and length 0 skips the loop.
        for(; next >= 0; next = l)
        {
            int current = l;
            char c = s.charAt(current);
            l--;
            ac[current] = (char)(c ^ i1);
            if(l < 0)
                break;
            int previous = l;
            l--;
            ac[previous] = (char)(s.charAt(previous) ^ j);
        }
        return new String(ac);
    }

    public Guid(byte abyte0[], int i)
    {
        readFrom(abyte0, i);
    }

    public int getLength()
    {
        return 16;
    }

    @Override
    public String toString()
    {
        // Dashes after bytes 3, 5, 7 and 9 split the output into 4, 2, 2, 2 and 6 bytes; 38 fits
        // this when each byte gives two hex digits.
        StringBuffer stringbuffer = new StringBuffer(38);
        stringbuffer.append('{');
        for(int i = 0; i < 16; i++)
        {
            stringbuffer.append(NumberFormatter.toHex(bytes[i]));
            if(i == 3 || i == 5 || i == 7 || i == 9)
                stringbuffer.append('-');
        }

        stringbuffer.append('}');
        return stringbuffer.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj != null && obj instanceof Guid)
        {
            Guid guid = (Guid)obj;
            if(bytes.length != guid.bytes.length)
                return false;
            for(int i = 0; i < bytes.length; i++)
                if(bytes[i] != guid.bytes[i])
                    return false;

            return true;
        }
        return false;
    }

    public static final int SIZE = 16;

    public byte bytes[];
}

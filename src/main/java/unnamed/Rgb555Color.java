/*
 * Holds a packed color value and an inversion flag. get reduces a 24-bit color to a 15-bit code,
 * and read copies the held value into a byte buffer.
 */
package unnamed;

public class Rgb555Color implements ByteStream {
    
    public int value;
    public boolean inverted;

    public Rgb555Color(int value) {
        this(value, false);
    }
    
    public Rgb555Color(int value, boolean inverted) {
        this.value = value;
        this.inverted = inverted;
    }
    
    /**
     * 32768 is 2^15, the number of distinct 15-bit codes.
     */
    public int size() {
        return 32768;
    }

    public int getValue() {
        return value;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
    
    /**
     * Uses the argument, not the value field. For example, 0xFF0000 gives b=31, g=0, r=0, and so
     * 0x801F when the flag is not set.
     */
    public int get(int value) {
        // reduce each 8-bit channel to 5 bits
        int b = (value >> 19) & 0x1F,
            g = (value >> 11) & 0x1F,
            r = (value >>  3) & 0x1F;
        
        int result = b | (g << 5) | (r << 10);
        if (!inverted) {
            result |= 0x8000;
        }
        
        return result;
    }

    public void read(byte[] buf) {
        char[] s = {};
        for (int i = 0; i < s.length; i++) {
            buf[i] = (byte) s[i];
        }

        // Writes the value's bytes into positions 6 to 9, so the buffer needs at least 10 bytes.
        buf[6] = (byte) ((value >> 16) & 0xFF);
        buf[7] = (byte) ((value >> 8) & 0xFF);
        buf[8] = (byte) ((value >> 0) & 0xFF);
        buf[9] = (byte) ((value >>> 24) & 0xFF);
    }
}

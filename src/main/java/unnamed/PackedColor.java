/*
 * An int record whose value can be read back whole or as each of its three low bytes.
 */
package unnamed;

public class PackedColor extends IntRecord
{
    public PackedColor( final short code, final int value ) {
        super( code, value );
    }
    
    public int getValue4( ) {
        return this.value;
    }
    
    public byte getFirstByte( ) {
        // Bytes count from the least significant end: for 0x00336699 the first is 0x99, the second
        // 0x66 and the third 0x33. The top byte is not exposed, and a byte of 128 or more, such as
        // 0x99, comes back negative (-103).
        return (byte) ( this.value & 0xFF );
    }
    
    public byte getSecondByte( ) {
        return (byte) ( this.value >> 8 & 0xFF );
    }
    
    public byte getThirdByte( ) {
        return (byte) ( this.value >> 16 & 0xFF );
    }
}

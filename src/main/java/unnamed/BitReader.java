/*
 * Reads bits most significant first from a ByteQueue, where a byte equal to 0xFF makes the next
 * byte give only its low seven bits. readBit loads a new byte whenever bitPos drops below zero.
 * hasMoreBits treats remaining bits that match the alternating 0x55 pattern as padding, and it may
 * read further bytes from the queue while deciding.
 */
package unnamed;

public class BitReader 
{
	public BitReader(ByteQueue i_in) 
	{
	    this.source = i_in;
	}
	
	public final void reset() 
	{
		currentByte = 0;
		// bitPos -1 makes the next readBit load a byte, and currentByte 0 makes that load an
		// eight-bit one.
		bitPos = -1;  
	}

	public final void reset(byte[] buffer, int offset, int length) 
	{
		source.setBuffer(buffer, offset, length);
		currentByte = 0;
		bitPos = -1;  
	}
	
	public boolean hasMoreBits() 
	{
		if (bitPos < 0) 
		{
		   // after a 0xFF byte the next byte carries only seven bits
		   if ((currentByte & 0xFF) == 0xFF) 
		   {
		       currentByte = source.read();
		       bitPos = 6;
		   }
		}

		// the remaining bits differ from the padding pattern
		if (bitPos >= 0 && (currentByte & ((1 << (bitPos + 1)) - 1)) != mask>>(7-bitPos) ) 
		{
		   // Reached when the unread low bits differ from the padding; e.g. bitPos 3 masks four
		   // bits and compares them with 0x55>>4 = 5 (0101).
		   return true;
		}
		else
		{
		   if (currentByte == 0xFF && bitPos == 0) 
		   {
		       // On the last bit of an 0xFF byte, more data counts only if the next byte's top bit
		       // is set.
		       return (source.read() & 0xFF)>=0x80;
		   }

		   if (currentByte != -1) 
		   {
		       if (source.read() != -1)
		    	   return true;
		   }
		}
		return false;
   }
	
	public final int readBit() 
	{
		if ( bitPos<0 ) 
		{
		   if ((currentByte & 0xFF) != 0xFF) 
		   {
		       currentByte = source.read();
		       bitPos = 7;
		   }
		   else 
		   {
		       currentByte = source.read();
		       bitPos = 6;
		   }
		}
		// Returns bit bitPos and then decrements it, so after bit 0 the next call loads a new
		// byte.
		return (currentByte >> (bitPos--)) & 1;
	}
	
	public int currentByte;
	public int bitPos = -1;
	private static final int mask = 0x55;
	public ByteQueue source;
}

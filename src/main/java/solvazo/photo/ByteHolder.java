/*
 * Mutable holder for one byte array reference, which the constructor or setter stores and getData
 * returns as is.
 */
package solvazo.photo;

public class ByteHolder
{
	byte[] data;
	
	public void setData(byte[] data) {
		this.data = data;
	}

	public byte[] getData()
	{
		return data;
	}
	
	public ByteHolder(byte[] data)
	{
		this.data = data;
	}
	
	public ByteHolder()
	{
		
	}
}

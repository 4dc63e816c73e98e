/*
 * Two-byte record holding one short checksum, written as a single short and read back from a
 * DataInput. Its type code is 4129, the same number as CRC_POLYNOMIAL. getSize reports the 2 bytes
 * that write emits, and any change to write must keep these two in step.
 */
package unnamed;

public final class ChecksumValue extends BaseRecord2
{

  public static final short CRC_POLYNOMIAL = 4129;
  public static final short TYPE_CODE_0 = 0;
  public static final short TYPE_CODE_1 = 1;
  public static final short TYPE_CODE_2 = 2;
  public static final short TYPE_CODE_3 = 3;
  private short checksum;

  public short getChecksum()
  {
    return this.checksum;
  }

  public void setChecksum(short checksum1)
  {
    this.checksum = checksum1;
  }
  
  @Override
  public short getType()
  {
    return 4129;
  }

  public int getSize()
  {
    return 2;  

  }

  
  public void write(DataWriter stream)
  {
    stream.writeShort(getChecksum());
  }

  public Object clone()
  {
    // Builds a fresh record through the no-argument constructor instead of super.clone, so only
    // the checksum is copied.
    ChecksumValue value = new ChecksumValue();
    value.setChecksum(getChecksum());
    return value;
  }

  public String toString()
  {
    // The text form shows the checksum twice: once through NumberFormatter.formatShort and once as
    // the plain decimal short. It ends with the value of a system property.
    StringBuffer buffer = new StringBuffer();
    buffer.append(TextTriple.decodeText(""));
    buffer.append(ByteArrayBuilder.decodeText(""));

    buffer.append(TextTriple.decodeText(""));
    buffer.append(NumberFormatter.formatShort(getChecksum()));
    buffer.append(ByteArrayBuilder.decodeText(""));
    buffer.append(getChecksum());
    buffer.append(TextTriple.decodeText(""));

    buffer.append(System.getProperty(ByteArrayBuilder.decodeText("")));
    buffer.append(TextTriple.decodeText(""));

    return buffer.toString();
  }

  public 	ChecksumValue()
      {
      }
      

  public 	ChecksumValue(DataInput stream)
      {
    // Reads exactly one short, matching the two bytes that write produces.
    this.checksum = stream.readShort();
      }
      
}

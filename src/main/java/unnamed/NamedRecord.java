package unnamed;

public final class NamedRecord extends BaseRecord2
{

  public static final short TYPE = 91;

  /** Byte written before the name when the name is not empty. */
  private byte flag;
  private short flags;
  private short count;
  private String name;
  
  public NamedRecord() {
  }

   /**
    * Returns the name of this record.
    *
    * @return The name.
    */
   public String getName()
   {
      return name;
   }

   /**
    * Sets the name of this record.
    */
   public void setName(String name)
   {
      this.name = name;
   }

   /**
    * Returns the flags property of this record.
    *
    * @return The flags property.
    */
   public short getFlags()
   {
      return flags;
   }

   /**
   * Return the type code of this record.
   *
   * @return The short integer data value.
   */
   @Override
   public short getType()
   {
     return TYPE;
   }

   /**
    * Returns the count property of this record.
    *
    * @return The <code>short</code> count value.
    */
   public short getCount()
   {
     return count;
   }

   /**
    * Sets the flags property of this record.
    *
    * @param flags The flags value.
    */
   public void setFlags(short flags)
   {
     this.flags = flags;
   }

   /**
    * Sets the count property of this record.
    *
    * @param f The count value.
    */
   public void setCount(short f)
   {
      this.count = f;
   }

   /**
    * Creates a copy of this record.
    */
   @Override
   public Object clone()
   {
      NamedRecord namedRecord = new NamedRecord();
      namedRecord.setFlags(flags);
      namedRecord.setCount(count);
      namedRecord.setName(name);
      return namedRecord;
   }

   /**
    * Writes the record contents to a data stream.
    *
    * @param sink The data stream to which the record is written.
    */
   @Override
   public void write(DataWriter sink)
   {
      sink.writeShort(getFlags());
      sink.writeShort(getCount());
      sink.writeShort(name.length());

      if (name.length() > 0)
      {
         sink.writeByte(flag);
         TextCodec.putCompressed(getName(), sink);
      }
   }

   /**
    * Returns the record contents as a displayable string.
    */
   @Override
   public String toString()
   {
     StringBuffer sb = new StringBuffer();
        sb.append(ChunkedByteBuffer.decodeString("")).append(jj2000.j2k.nUl.I(""))
           .append(getFlags()==1 ? ChunkedByteBuffer.decodeString("") : jj2000.j2k.nUl.I("")).append("\n");
        sb.append(ChunkedByteBuffer.decodeString("")).append(Integer.toHexString(getCount())).append("\n");
        sb.append(jj2000.j2k.nUl.I("")).append(getName()).append("\n");
        sb.append(ChunkedByteBuffer.decodeString(""));

     return sb.toString();
   }

   @Override
   public int getSize() {
      int extraBytes = name.length();
      return extraBytes < 1 ? 6 : 7 + extraBytes;
   }

  public NamedRecord(DataInput input) {
    this.flags = input.readShort();
    this.count = input.readShort();

    int stringLength = input.readShort();
    if (stringLength > 0) {
      flag = input.readByte();
      this.name = TextCodec.readCompressed(input, stringLength);
    } else {
      this.name = "";
    }
  }

  /**
   * Computes a 15-bit checksum of the given name.
   * @param name the name to check
   * @return the checksum
   */
  public static short computeChecksum(String name) {
    byte[] nameArray = name.getBytes();
    int retChksum = 0;
    if (nameArray.length > 0){
      for (int i=nameArray.length; i-- > 0; ){
        // rotate left within 15 bits
        retChksum = retChksum >> 14 & 1 | retChksum << 1 & 0x7fff;
        retChksum = retChksum ^ nameArray[i];
      }
      retChksum = retChksum >> 14 & 1 | retChksum << 1 & 0x7fff;
      retChksum = retChksum ^ nameArray.length;
      retChksum = retChksum ^ 0x0000ce4b;
    }
    return (short)retChksum;
  }
}

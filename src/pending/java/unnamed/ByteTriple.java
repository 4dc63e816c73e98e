package unnamed;


public final class ByteTriple
  extends Object
{
  public static final short LENGTH = 4;
  private int            firstByte;
  private int            secondByte;
  private int            thirdByte;
  
  public byte[] toBytes()
  {
    return new byte[] { (byte)this.firstByte, (byte)this.secondByte, (byte)this.thirdByte };
  }
  
  @Override
  public String toString()
  {
    StringBuffer result = new StringBuffer();
    result.append(RiffReader.I("")).append(this.firstByte & 0xFF).append('\n');
    result.append(JpegSegmentData.I("")).append(this.secondByte & 0xFF).append('\n');
    result.append(RiffReader.I("")).append(this.thirdByte & 0xFF).append('\n');
    return result.toString();
  }
  
  public void write(DataWriter out)
  {
    out.writeByte(this.firstByte);
    out.writeByte(this.secondByte);
    out.writeByte(this.thirdByte);
    
    // padding byte
    out.writeByte(0);
  }
  
  public ByteTriple(RecordInput in)
  {
    this.firstByte = in.readUnsignedByte();
    this.secondByte = in.readUnsignedByte();
    this.thirdByte = in.readUnsignedByte();
    
    in.readUnsignedByte();
  }
  
  public ByteTriple(int firstByte, int secondByte, int thirdByte)
  {
    this.firstByte = firstByte;
    this.secondByte = secondByte;
    this.thirdByte = thirdByte;
  }
}

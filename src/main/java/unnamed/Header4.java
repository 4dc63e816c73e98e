/*
 * A record with type code 0x855 holding three shorts and a payload. It reads them from a stream,
 * writes them back in the same order, and reports a fixed size.
 */
package unnamed;

public final class Header4 extends BaseRecord2 {
  
  @Override
  public void write(final DataWriter data_stream) {
    // The write order must mirror the constructor's reads, three shorts then the payload, so a
    // written record reads back into the same fields.
    data_stream.writeShort(this.firstValue);
    data_stream.writeShort(this.secondValue);
    data_stream.writeShort(this.thirdValue);
    data_stream.write(this.payload);
  }
  public final static short TYPE_CODE = 0x855;
  private short firstValue;
  private short secondValue;
  private short thirdValue;
  private byte[] payload;
  public Header4(DataInput data_stream) {
    this.firstValue = data_stream.readShort();
    this.secondValue = data_stream.readShort();
    this.thirdValue = data_stream.readShort();
    // The constructor always allocates exactly six bytes for the payload before filling it from
    // the stream.
    this.payload = new byte[6];
    data_stream.readFully(this.payload);
  }
  
  @Override
  public int getSize() {
    // 12 bytes is three 2-byte shorts (6) plus the 6-byte payload that the constructor allocates.
    return 12;
  }
  @Override
  public short getType() { return Header4.TYPE_CODE; }
  
  @Override
  public String toString() {
    // Lists each field on its own line after a decoded label string, between a decoded header and
    // footer.
    StringBuffer builder = new StringBuffer();
    
    builder.append(BoundedRandom.xorString(""));
    builder.append(jj2000.j2k.util.auX.I("")).append(NumberFormatter.formatShort(this.firstValue)).append('\n');
    builder.append(BoundedRandom.xorString("")).append(NumberFormatter.formatShort(this.secondValue)).append('\n');
    builder.append(jj2000.j2k.util.auX.I("")).append(NumberFormatter.formatShort(this.thirdValue)).append('\n');
    builder.append(BoundedRandom.xorString("")).append(NumberFormatter.formatBytes(this.payload)).append('\n');
    
    builder.append(jj2000.j2k.util.auX.I(""));
    return builder.toString();
  }
}

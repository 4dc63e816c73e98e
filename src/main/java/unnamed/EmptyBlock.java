package unnamed;


/**
 * A record type that has no data fields.
 */
public final class EmptyBlock extends BaseRecord2
{

  public static final short TYPE = 4148;

  /**
   * Constructs an EmptyBlock object.
   */
  public EmptyBlock()
  {
  }
  
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(RecordText.decodeText(""));
    sb.append(BmpReader.I(""));
    return sb.toString();    
  }
  
  public EmptyBlock(DataInput input) {
    // There are no fields for EmptyBlock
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
   * Creates a copy of this record.
   *
   * @return The copy.
   */
  @Override
  public Object clone()
  {
    EmptyBlock clone = new EmptyBlock();
    
    return clone;
  }

  /**
   * Writes the record contents to a data stream.
   *
   * @param sink The data stream to which the record is written.
   */
  @Override
  public void write(DataWriter sink)
  {
    // There are no fields for EmptyBlock
    return;
  }

  /**
   * Returns the length of the contents.
   *
   * @return The number of bytes the record contents hold.
   */
  @Override
  public int getSize() {
    return 0;
  }
}

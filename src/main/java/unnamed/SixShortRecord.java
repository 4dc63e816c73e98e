/*
 * Holds six 16-bit values as a record of type 2130. The stream constructor reads them and write
 * emits them in the same fixed order, two bytes each, which is why getSize reports 12. clone
 * copies all six fields into a record built with the empty constructor, and toString prints each
 * value through NumberFormatter between label strings.
 */
package unnamed;

public final class SixShortRecord
  extends BaseRecord2
{
  public static final short TYPE_ID = 2130;
  private short             first;
  private short             second;
  private short             third;
  private short             fourth;
  private short             fifth;
  private short             sixth;
  
  /**
   * Field order here must match write, or a written record reads back with its values shifted.
   */
  public SixShortRecord(DataInput in)
  {
    this.first = in.readShort();
    this.second = in.readShort();
    this.third = in.readShort();
    this.fourth = in.readShort();
    this.fifth = in.readShort();
    this.sixth = in.readShort();
  }
  
  @Override
  public short getType()
  {
    // Must stay equal to TYPE_ID.
    return 2130;
  }
  
  @Override
  public void write(DataWriter out)
  {
    out.writeShort(this.first);
    out.writeShort(this.second);
    out.writeShort(this.third);
    out.writeShort(this.fourth);
    out.writeShort(this.fifth);
    out.writeShort(this.sixth);
  }
  
  @Override
  public SixShortRecord clone()
  {
    // The copy holds the same six values as separate primitives, so changing either record
    // afterwards leaves the other unchanged.
    SixShortRecord result = new SixShortRecord();
    result.first = this.first;
    result.second = this.second;
    result.third = this.third;
    result.fourth = this.fourth;
    result.fifth = this.fifth;
    result.sixth = this.sixth;
    return result;
  }
  
  public SixShortRecord() {}
  
  @Override
  public int getSize()
  {
    // Six shorts at two bytes each.
    return 12;
  }
  
  @Override
  public String toString()
  {
    StringBuffer result = new StringBuffer();
    result.append(MessageKeys2.unscramble(""));
    result.append(TextKeys.unscramble("")).append(NumberFormatter.formatShort(this.first)).append('\n');
    result.append(MessageKeys2.unscramble("")).append(NumberFormatter.formatShort(this.second)).append('\n');
    result.append(TextKeys.unscramble("")).append(NumberFormatter.formatShort(this.third)).append('\n');
    result.append(MessageKeys2.unscramble("")).append(NumberFormatter.formatShort(this.fourth)).append('\n');
    result.append(TextKeys.unscramble("")).append(NumberFormatter.formatShort(this.fifth)).append('\n');
    result.append(MessageKeys2.unscramble("")).append(NumberFormatter.formatShort(this.sixth)).append('\n');
    result.append(TextKeys.unscramble(""));
    return result.toString();
  }
}

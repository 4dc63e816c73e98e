/*
 * A record with type code 21 whose reading and data live in ShortBase. It adds a type code, a copy
 * and a text form.
 */
package unnamed;

public final class ShortElement extends ShortBase {

  public static final short TYPE_CODE = 21;
  public ShortElement(DataInput data_stream) {
    super(data_stream);
  }
  @Override
  public short getType() { return ShortElement.TYPE_CODE; }

  public ShortElement(String s) {
    super(s);
  }

  @Override
  public Object clone() {
    // Copies by constructing a fresh element from this one's data instead of using Object.clone.
    return new ShortElement(this.getData());
  }

  @Override
  public String toString() {
    // The text is the data on its own line after a decoded label, between a decoded header and
    // footer.
    StringBuffer builder = new StringBuffer();
    
    builder.append(ColorTransform.xorString(""));
    builder.append(ResourceDescriptor.unpackText("")).append(this.getData()).append("\n");
    
    builder.append(ColorTransform.xorString(""));
    return builder.toString();
  }
}

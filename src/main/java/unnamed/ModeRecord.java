package unnamed;


public final class ModeRecord extends BaseRecord2 {

  /**
   * the mode value
   */
  private short modeValue;
  
  /**
   * default mode 
   */
  public static final short DEFAULT_MODE = 0x40;


  /**
   * Create mode record read from the input
   * 
   * @param in input to read the mode value from
   */
  public ModeRecord(DataInput in){
    modeValue = in.readShort();
  }
  
  /**
   * Create mode record.
   */
  public ModeRecord(){  
  }

  /**
   * Write mode record to the output.
   * 
   * @param out
   */
  @Override
  public void write(DataWriter out){
    out.writeShort(getModeValue());
  }

  /**
   * Returns the kind of this record.
   * 
   * @return 2
   */
  @Override
  public int getSize(){
    return 2;
  }
  
  /**
   * Return mode value
   * 
   * @return the modeValue
   */
  public short getModeValue() {
    return modeValue;
  }

  /**
   * Set new mode value
   * 
   * @param modeValue the modeValue to set
   */
  public void setModeValue(short modeValue) {
    this.modeValue = modeValue;
  }
  
  /**
   * Returns default mode
   */
  @Override
  public short getType(){
    return DEFAULT_MODE;
  }
  
  @Override
  public String toString(){
    StringBuffer buff = new StringBuffer();
    buff.append(ProcessAllImagesInFolderUtility.I(""));
    buff.append(StringDecoderA.decodeText("")).append(Integer.toHexString(getModeValue())).append("\n");
    buff.append(ProcessAllImagesInFolderUtility.I(""));
    return buff.toString();
  }
  
}

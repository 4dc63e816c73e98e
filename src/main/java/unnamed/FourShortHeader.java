package unnamed;


public final class FourShortHeader extends BaseRecord2 {
   private short firstShort;
   private short thirdShort;
   private short secondShort;
   public static final short LIMIT = 0x80;
   private short fourthShort;

   /**
     * Sets the third short.
     *
     * @param val
     *            The third short
     */
   public void setThirdShort(
         final short val) {
      this.thirdShort = val;
   }

   /**
     * Gets the first short.
     *
     * @return the first short
     */
   public short getFirstShort() {
      return firstShort;
   }

   /**
     * Gets the third short.
     *
     * @return the third short
     */
   public short getThirdShort() {
      return thirdShort;
   }

   /**
     * {@inheritDoc}
     */
   @Override
   public Object clone() {
      FourShortHeader a = new FourShortHeader();
      a.firstShort = firstShort;
      a.secondShort = secondShort;
      a.thirdShort = thirdShort;
      a.fourthShort = fourthShort;
      return a;
   }

   /**
     * Sets the second short.
     *
     * @param val
     *            The second short
     */
   public void setSecondShort(
         final short val) {
      this.secondShort = val;
   }

   /**
     * Sets the fourth short.
     *
     * @param val
     *            The fourth short
     */
   public void setFourthShort(
         final short val) {
      this.fourthShort = val;
   }

   /**
     * {@inheritDoc}
     */
   @Override
   public short getType() {
      return LIMIT;
   }

   /**
     * {@inheritDoc}
     */
   @Override
   public int getSize() {
      return 8;
   }

   /**
     * Constructs an instance from the specified buffer.
     *
     * @param buffer
     *            The data buffer
     */
   public FourShortHeader(
         final DataInput buffer) {
      this.firstShort = buffer.readShort();
      this.secondShort = buffer.readShort();
      this.thirdShort = buffer.readShort();
      this.fourthShort = buffer.readShort();
   }

   /**
     * <p>{@inheritDoc}</p>
     */
   @Override
   public String toString() {
      StringBuffer b = new StringBuffer();
      b.append(GifMetadataReader.I(""));
      b.append(XMLSerializer.I((Object) "")).append(
            Integer.toHexString(getFirstShort())).append("\n");
      b.append(GifMetadataReader.I("")).append(
            Integer.toHexString(getSecondShort())).append("\n");
      b.append(XMLSerializer.I((Object) "")).append(
            Integer.toHexString(getThirdShort())).append("\n");
      b.append(GifMetadataReader.I("")).append(
            Integer.toHexString(getFourthShort())).append("\n");
      b.append(XMLSerializer.I((Object) ""));

      return b.toString();
   }

   /**
     * {@inheritDoc}
     */
   @Override
   public void write(
         final DataWriter writer) {
      writer.writeShort(getFirstShort());
      writer.writeShort(getSecondShort());
      writer.writeShort(getThirdShort());
      writer.writeShort(getFourthShort());
   }

   /**
     * Gets the second short.
     *
     * @return the second short
     */
   public short getSecondShort() {
      return secondShort;
   }

   /**
     * Gets the fourth short.
     *
     * @return the fourth short
     */
   public short getFourthShort() {
      return fourthShort;
   }

   /**
     * Creates an empty instance.
     */
   public FourShortHeader() {
   }

   /**
     * Sets the first short.
     *
     * @param val
     *            The first short
     */
   public void setFirstShort(
         final short val) {
      this.firstShort = val;
   }
}

/*
 * An Operand that is only read, never written: all size, render and write methods throw
 * IllegalStateException. The constructor reads height, bands and width in stream order, and
 * createRaster then reads one block's counts and values.
 */
package unnamed;


public final class SubsampledRaster extends Operand {
   private final int height;
   private final int width;
   private final int bands;

   @Override
   public byte getDefaultSize() {
      throw unsupported();
   }

   @Override
   public int getSize() {
      throw unsupported();
   }

   @Override
   public void writeTo(DataWriter writer) {
      throw unsupported();
   }

   /**
    * This method throws before returning, so the throw at each call site only lets those methods
    * end without a return value.
    */
   private static RuntimeException unsupported() {
      throw new IllegalStateException(SubsamplingFilter.I(""));
   }

   @Override
   public String render() {
      throw unsupported();
   }

   public int getDataType() {
      return 8;
   }

   @Override
   public boolean isNotDeleted() {
      return false;
   }

   public RasterBlock createRaster(DataInput source) {
      int bandCount = source.readUnsignedByte();
      short selection = source.readShort();
      // Both counts are stored one below their value. A band byte of 2 and a selection of 4 give 3
      // bands, 5 selections and 15 values.
      bandCount++;
      // As a short, a stored 32767 wraps to -32768 here.
      selection++;
      int dataSize = selection * bandCount;
      Object[] data = ValueArrayCodec.read(source, dataSize);
      RasterBlock raster = new RasterBlock(this.height, this.bands, this.width, bandCount, selection, data);
      raster.setTypeCode(this.getTypeCode());
      return raster;
   }

   public SubsampledRaster(DataInput source) {
      this.height = source.readUnsignedShort();
      this.bands = source.readInt();
      this.width = source.readUnsignedByte();
   }
}

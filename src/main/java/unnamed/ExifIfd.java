package unnamed;

import java.awt.color.ICC_Profile;
import java.io.IOException;

/**
 * Read and write Exif metadata fields.
 */
public class ExifIfd extends RecordBlockReader{

  public ExifIfd(){
    super(StringIdTable.forName(ExifIfd.class.getName()));
  }
  private static final String CLASS_NAME = ExifIfd.class.getName();
  private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(CLASS_NAME);
  private static final long serialVersionUID = -4451964246159369585L;
  private static final int SUB_IFDS = 330, ICC_PROFILE = 34675, EXIF_IFD = 34665;
  // TIFF 6.0, TIFF/EP, Exif 2.2 and DNG 1.4 tag numbers
  private static final int NEW_SUBFILE_TYPE = 254, IMAGE_WIDTH = 256, IMAGE_LENGTH = 257, BITS_PER_SAMPLE = 258,
      COMPRESSION = 259, PHOTOMETRIC = 262, MAKE = 271, MODEL = 272, STRIP_OFFSETS = 273, ORIENTATION = 274,
      SAMPLES_PER_PIXEL = 277, STRIP_BYTE_COUNTS = 279, X_RESOLUTION = 282, Y_RESOLUTION = 283,
      RESOLUTION_UNIT = 296, DATE_TIME = 306, TILE_WIDTH = 322, TILE_LENGTH = 323, TILE_OFFSETS = 324,
      JPEG_OFFSET = 513, JPEG_LENGTH = 514, CFA_PATTERN = 33422, EXIF_CFA_PATTERN = 41730,
      DNG_VERSION = 50706, LINEARIZATION_TABLE = 50712, DEFAULT_SCALE = 50718, DEFAULT_CROP_ORIGIN = 50719, DEFAULT_CROP_SIZE = 50720,
      ANALOG_BALANCE = 50727, AS_SHOT_NEUTRAL = 50728, DNG_PRIVATE_DATA = 50740, SLICES = 50752;
  public static final String EXIF_TAG = "EXIF", MAKER_NOTE_TAG = "MakerNote", GPS_TAG = "GPS", INTEROPERABILITY_TAG = "INTEROPERABILITY";

  @Override
  public void read(final ImageReaderStream stream, final long offset) throws IOException{
    LOGGER.fine(LogStrings.decode((Object) ""), stream, offset);
    ExifIfd current = this;
    long nextOffset = offset;
    while (nextOffset > 0){
      nextOffset = current.readData(stream, nextOffset);
      current.writeSubIfds(stream);
      current.readExifIfd(stream);
      if (nextOffset > 0){
        current.parent = new ExifIfd();
        current = (ExifIfd) current.parent;
      }
    } //end while
    LOGGER.fine(TraceStrings.decode(""), new Object[0]);
  } //end method

  /**
   * Process the subIfds at the offsets recorded in this Ifd.
   * @param stream the stream
   * @throws IOException on stream errors
   */
  public void writeSubIfds(final ImageReaderStream stream) throws IOException{
    final int[] offsets = getSubIfdOffsets();
    if (offsets != null){
      for (int i = 0; i < offsets.length; i++){
        LOGGER.finer(LogStrings.decode((Object) ""), i);
        ExifIfd subIfd = new ExifIfd();
        addSubdirectory(subIfd);
        subIfd.read(stream, offsets[i]);
        LOGGER.finer(TraceStrings.decode(""), i);
      } //end for
    } //end if
  } //end method

  /** Reads the Exif directory this directory points to, as its child of that name. */
  private void readExifIfd(final ImageReaderStream stream) throws IOException{
    if (containsEntry(EXIF_IFD)){
      ExifIfd exif = new ExifIfd();
      exif.read(stream, getInt(EXIF_IFD) & 0xffffffffL);
      addChild(EXIF_TAG, exif);
    }
  }

  /** Holds a DNG version: the DNG provider takes the file, the makers' providers leave it to that one. */
  public boolean isValid(){
    return containsEntry(DNG_VERSION);
  }

  public boolean isInvalid(){
    return isValid();
  }

  public String getMake(){
    return getString(MAKE);
  }

  public String getModel(){
    return getString(MODEL);
  }

  public int getWidth(){
    return getInt(IMAGE_WIDTH);
  }

  public int getHeight(){
    return getInt(IMAGE_LENGTH);
  }

  public int[] getBitsPerSample(){
    return getInts(BITS_PER_SAMPLE);
  }

  public int getSamplesPerPixel(){
    return containsEntry(SAMPLES_PER_PIXEL) ? getInt(SAMPLES_PER_PIXEL) : 1;
  }

  public ServiceType getCompression(){
    return ServiceType.of(containsEntry(COMPRESSION) ? getInt(COMPRESSION) : 1);
  }

  /** Full-resolution image (new subfile type 0, the default). */
  public boolean isPrimaryImage(){
    return containsEntry(IMAGE_WIDTH) && (!containsEntry(NEW_SUBFILE_TYPE) || getInt(NEW_SUBFILE_TYPE) == 0);
  }

  /** Holds a JPEG preview. */
  public boolean isRoot(){
    return containsEntry(JPEG_OFFSET) && containsEntry(JPEG_LENGTH);
  }

  public boolean isTopLevel(){
    return isRoot();
  }

  public boolean isTopLevelDirectory(){
    return isRoot();
  }

  public boolean isPrimary(){
    return isPrimaryImage();
  }

  public int getPreviewOffset(){
    return getInt(JPEG_OFFSET);
  }

  public int getPreviewLength(){
    return getInt(JPEG_LENGTH);
  }

  /** Offset of the first strip (or tile) of samples. */
  public long getDataOffset(){
    return (isTiled() ? getInt(TILE_OFFSETS) : getInt(STRIP_OFFSETS)) & 0xffffffffL;
  }

  public boolean isTiled(){
    return containsEntry(TILE_WIDTH);
  }

  public int getTileWidth(){
    return getInt(TILE_WIDTH);
  }

  public int getTileHeight(){
    return getInt(TILE_LENGTH);
  }

  public int[] getTileOffsets(){
    return getInts(TILE_OFFSETS);
  }

  /** The slices of a lossless JPEG frame: their count, width, and the last one's width. */
  public boolean hasTileDimensions(){
    return containsEntry(SLICES);
  }

  public int[] getTileDimensions(){
    return getInts(SLICES);
  }

  /** Byte count of the first strip. */
  public boolean hasExtraData(){
    return containsEntry(STRIP_BYTE_COUNTS);
  }

  public int getExtraData(){
    return getInt(STRIP_BYTE_COUNTS);
  }

  /** The linearization table. */
  public boolean hasAuxiliaryData(){
    return containsEntry(LINEARIZATION_TABLE);
  }

  public int[] getAuxiliaryData(){
    return getInts(LINEARIZATION_TABLE);
  }

  public boolean hasCfaPattern(){
    return containsEntry(CFA_PATTERN);
  }

  public byte[] getCfaPattern(){
    return getBytes(CFA_PATTERN);
  }

  /** The Exif CFA pattern, without its two repeat sizes. */
  public byte[] getDescriptor(){
    byte[] b = getBytes(EXIF_CFA_PATTERN);
    return b == null || b.length < 4 ? null : java.util.Arrays.copyOfRange(b, 4, b.length);
  }

  /** The maker's private data. */
  public boolean hasMakerNote(){
    return containsEntry(DNG_PRIVATE_DATA);
  }

  public byte[] getMakerNote(){
    return getBytes(DNG_PRIVATE_DATA);
  }

  // The Exif form: two 16-bit repeat counts, then the pattern
  public boolean hasPatternTag(){
    return containsEntry(EXIF_CFA_PATTERN);
  }

  public byte[] getPatternTag(){
    return getBytes(EXIF_CFA_PATTERN);
  }

  public boolean hasCustomSize(){
    return containsEntry(DEFAULT_SCALE);
  }

  public Fraction2[] getCustomSize(){
    return getRationals(DEFAULT_SCALE);
  }

  public Fraction2[] getOriginValues(){
    return getRationals(DEFAULT_CROP_ORIGIN);
  }

  public Fraction2[] getSizeValues(){
    return getRationals(DEFAULT_CROP_SIZE);
  }

  // DNG AsShotNeutral: the neutral's coordinates, the inverse of the white balance gains
  public boolean hasColorGains(){
    return containsEntry(AS_SHOT_NEUTRAL);
  }

  public Fraction2[] getColorGains(){
    return getRationals(AS_SHOT_NEUTRAL);
  }

  // DNG AnalogBalance: the gain already applied to the stored values
  public boolean hasAlternateColorGains(){
    return containsEntry(ANALOG_BALANCE);
  }

  public Fraction2[] getAlternateColorGains(){
    return getRationals(ANALOG_BALANCE);
  }

  public boolean hasChroma(){
    return containsEntry(PHOTOMETRIC);
  }

  public BaseType getChroma(){
    return valueOf(PHOTOMETRIC);
  }

  public boolean hasSamples(){
    return containsEntry(BITS_PER_SAMPLE);
  }

  public int[] getSampleValues(){
    return getBitsPerSample();
  }

  public boolean hasDocumentInfo(){
    return containsEntry(DATE_TIME);
  }

  public String getDocumentInfo(){
    return getString(DATE_TIME);
  }

  public boolean hasXResolution(){
    return containsEntry(X_RESOLUTION);
  }

  public Fraction2 getXResolution(){
    return getRational(X_RESOLUTION);
  }

  public boolean hasYResolution(){
    return containsEntry(Y_RESOLUTION);
  }

  public Fraction2 getYResolution(){
    return getRational(Y_RESOLUTION);
  }

  public boolean hasResolutionUnit(){
    return containsEntry(RESOLUTION_UNIT);
  }

  public BaseType getResolutionUnit(){
    return valueOf(RESOLUTION_UNIT);
  }

  public boolean hasColorSpaceIndex(){
    return containsEntry(ORIENTATION);
  }

  /** The orientation. */
  public BaseType getColorSpaceIndex(){
    return valueOf(ORIENTATION);
  }

  private BaseType valueOf(final int tag){
    final int value = getInt(tag);
    return new BaseType(value, Integer.toString(value));
  }

  public int[] getSubIfdOffsets(){
    return getInts(SUB_IFDS);
  }

  public byte[] getIccProfileData(){
    return getBytes(ICC_PROFILE);
  }

    /**
     * Transform the image ICC profile data into an ICC_Profile.
     * @param iccData the image data.
     * @return ICC_Profile of the image, or null if the iccData is null.
     */
    private static ICC_Profile toIccProfile(final byte[] iccData)
    {
        return iccData == null ? null : ICC_Profile.getInstance(iccData);
    }

    /**
     * Find the profile
     * @return ICC_Profile if defined, and null otherwise.
     */
    public ICC_Profile getIccProfile(){
        return toIccProfile(getIccProfileData());
    }

    /** Create an ICC_Profile if present */
    public ICC_Profile readIccProfile()
    {
        return toIccProfile(getIccProfileData());
    }

    /**
     * find the offset where this Ifd and its sub-Ifds should be written
     * @return  the offset where this ifd and its sub-ifds should be written
     */
    public long getOffset(){
      return super.getOffset();
    }

} //end class

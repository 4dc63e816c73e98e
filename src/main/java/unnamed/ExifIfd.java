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
  private static final int SUB_IFDS = 330, ICC_PROFILE = 34675;
  // TIFF BitsPerSample and Model, TIFF/EP CFAPattern, Exif CFAPattern, DNG DefaultScale, DefaultCropOrigin, DefaultCropSize
  private static final int BITS_PER_SAMPLE = 258, MODEL = 272, CFA_PATTERN = 33422, EXIF_CFA_PATTERN = 41730,
      DEFAULT_SCALE = 50718, DEFAULT_CROP_ORIGIN = 50719, DEFAULT_CROP_SIZE = 50720;
  public MetadataDirectory next;
  public static final String EXIF_TAG = "EXIF", MAKER_NOTE_TAG = "MakerNote", GPS_TAG = "GPS", INTEROPERABILITY_TAG = "INTEROPERABILITY";

  @Override
  public void read(final ImageReaderStream stream, final long offset) throws IOException{
    LOGGER.fine(LogStrings.decode((Object) ""), stream, offset);
    ExifIfd current = this;
    long nextOffset = offset;
    while (nextOffset > 0){
      nextOffset = current.readData(stream, nextOffset);
      current.writeSubIfds(stream);
      if (nextOffset > 0){
        current.next = new ExifIfd();
        current = (ExifIfd) current.next;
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

    public int[] getBitDepths(){
      return getInts(BITS_PER_SAMPLE);
    }

    // The key of the camera-specific settings: the camera model
    public String getKey(){
      return getString(MODEL);
    }

    public boolean hasCfaPattern(){
      return containsEntry(CFA_PATTERN);
    }

    public byte[] getCfaPattern(){
      return getBytes(CFA_PATTERN);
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

} //end class

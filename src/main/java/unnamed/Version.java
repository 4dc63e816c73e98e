package unnamed;


/**
 * Holds a 3-part version number.
 */
public final class Version {
  
  public static final int ENCODED_SIZE = 6;

  // Version number parts
  private int major;

  private int minor;

  private int patch;

  /**
   * Reads a version from an input.
   *
   * @param input The input used to read the version.
   */
  public Version(DataInput input) {
    this(input.readShort(), input.readShort(), input.readShort());
  }

  /**
   * Creates a version.
   *
   * @param major First part.
   * @param minor Second part.
   * @param patch Third part.
   */
  public Version(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
  }

  /**
   * Returns the first part.
   * @return The number.
   */
  public int getMajor() {
    return major;
  }

  /**
   * Returns the third part.
   * @return The number.
   */
  public int getPatch() {
    return patch;
  }

  /**
   * Returns the second part.
   * @return The number.
   */
  public int getMinor() {
    return minor;
  }

  public void writeTo(DataWriter sink) {
    sink.writeShort(major);
    sink.writeShort(minor);
    sink.writeShort(patch);
  }

  /**
   * Returns a textual representation of the object.
   */
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(KeyedText.decode((Object) "")).append(major);
    sb.append(DOMSerializer.I("")).append(minor);
    sb.append(KeyedText.decode((Object) "")).append(patch);
    return sb.toString();
  }
}

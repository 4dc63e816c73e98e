/*
 * Interface for an object with sixteen short settings and three boolean options, each with a
 * getter and a setter. Two short indexes, two Marker2 values and a text are readable only.
 * setSource takes an AttributeSource and copyFrom takes another ShortAttributes, and neither has a
 * matching getter here. The constants form four families, PRIMARY, SECONDARY, TERTIARY and
 * QUATERNARY. Each family holds consecutive values from 0, and each constant's value is the number
 * in its name.
 */
package unnamed;

/**
 * The abstract modifier on the interface and its methods is implied by the language, as is public
 * static final on the fields. Implementations therefore see ordinary public methods and shared
 * constants.
 */
public abstract interface ShortAttributes
{
  /**
   * The two indexes have only getters in this interface.
   */
  public abstract short getFirstIndex();

  public abstract short getSecondIndex();

  public abstract short getFirstSetting();

  public abstract short getSecondSetting();

  /**
   * Getters and setters are declared in mixed order, not paired. Each setter takes the same short
   * type its matching getter returns.
   */
  public abstract void setFirstSetting(short paramShort);

  /**
   * The three options are the only boolean members, and each isXOption has a matching setXOption.
   */
  public abstract boolean isFirstOption();

  public abstract short getThirdSetting();

  public abstract void setFirstOption(boolean paramBoolean);

  public abstract short getFourthSetting();

  public abstract short getFifthSetting();

  public abstract short getSixthSetting();

  public abstract void setSecondSetting(short paramShort);

  public abstract short getSeventhSetting();

  /**
   * setSource and copyFrom are the only members that take other objects. copyFrom receives another
   * implementation of this same interface.
   */
  public abstract void setSource(AttributeSource paramSource);

  public abstract short getEighthSetting();

  public abstract short getNinthSetting();

  public abstract void setThirdSetting(short paramShort);

  public abstract void copyFrom(ShortAttributes paramAttributes);

  public abstract short getTenthSetting();

  public abstract void setFourthSetting(short paramShort);

  public abstract void setFifthSetting(short paramShort);

  /**
   * Markers are returned as Marker2 and have no setters here.
   */
  public abstract Marker2 getFirstMarker();

  public abstract short getEleventhSetting();

  public abstract void setSixthSetting(short paramShort);

  public abstract void setSeventhSetting(short paramShort);

  public abstract void setSecondOption(boolean paramBoolean);

  public abstract void setEighthSetting(short paramShort);

  /**
   * getText is the only String member, and like the markers it has no setter.
   */
  public abstract String getText();

  public abstract void setNinthSetting(short paramShort);

  public abstract void setTenthSetting(short paramShort);

  public abstract void setEleventhSetting(short paramShort);

  public abstract Marker2 getSecondMarker();

  public abstract short getTwelfthSetting();

  public abstract boolean isSecondOption();

  public abstract void setTwelfthSetting(short paramShort);

  public abstract void setThirteenthSetting(short paramShort);

  public abstract short getThirteenthSetting();

  public abstract short getFourteenthSetting();

  public abstract void setFourteenthSetting(short paramShort);

  public abstract void setFifteenthSetting(short paramShort);

  public abstract boolean isThirdOption();

  public abstract void setSixteenthSetting(short paramShort);

  public abstract void setThirdOption(boolean paramBoolean);

  public abstract short getFifteenthSetting();

  public abstract short getSixteenthSetting();

  /**
   * The PRIMARY constants cover every value from 0 to 18, nineteen in all, declared out of order.
   */
  public static final short PRIMARY_ONE = 1;
  public static final short PRIMARY_THREE = 3;
  public static final short PRIMARY_EIGHTEEN = 18;
  public static final short PRIMARY_TWO = 2;
  public static final short PRIMARY_FIVE = 5;
  public static final short PRIMARY_ZERO = 0;
  public static final short PRIMARY_SIX = 6;
  public static final short PRIMARY_TWELVE = 12;
  public static final short PRIMARY_FOUR = 4;
  /**
   * The SECONDARY constants cover 0 to 13, fourteen values.
   */
  public static final short SECONDARY_ZERO = 0;
  public static final short SECONDARY_THREE = 3;
  public static final short SECONDARY_TWO = 2;
  /**
   * The TERTIARY constants cover 0 to 6, seven values.
   */
  public static final short TERTIARY_TWO = 2;
  public static final short PRIMARY_EIGHT = 8;
  public static final short PRIMARY_SEVEN = 7;
  public static final short PRIMARY_NINE = 9;
  public static final short SECONDARY_SIX = 6;
  public static final short TERTIARY_ZERO = 0;
  public static final short SECONDARY_ONE = 1;
  public static final short PRIMARY_TEN = 10;
  public static final short PRIMARY_THIRTEEN = 13;
  public static final short SECONDARY_TWELVE = 12;
  public static final short PRIMARY_ELEVEN = 11;
  public static final short SECONDARY_EIGHT = 8;
  public static final short PRIMARY_FIFTEEN = 15;
  public static final short TERTIARY_SIX = 6;
  public static final short PRIMARY_SEVENTEEN = 17;
  public static final short TERTIARY_THREE = 3;
  public static final short SECONDARY_FIVE = 5;
  /**
   * The QUATERNARY constants cover 0 to 3, four values. Like every constant here they are shorts,
   * so they pass to the short setters without a cast.
   */
  public static final short QUATERNARY_ZERO = 0;
  public static final short SECONDARY_NINE = 9;
  public static final short TERTIARY_ONE = 1;
  public static final short PRIMARY_FOURTEEN = 14;
  public static final short SECONDARY_THIRTEEN = 13;
  public static final short SECONDARY_FOUR = 4;
  public static final short SECONDARY_SEVEN = 7;
  public static final short SECONDARY_ELEVEN = 11;
  public static final short TERTIARY_FOUR = 4;
  public static final short QUATERNARY_ONE = 1;
  public static final short PRIMARY_SIXTEEN = 16;
  public static final short QUATERNARY_THREE = 3;
  public static final short QUATERNARY_TWO = 2;
  public static final short SECONDARY_TEN = 10;
  public static final short TERTIARY_FIVE = 5;
}

/*
 * Holds a latitude and a longitude as degree, minute and second Rationals, each with a hemisphere
 * string, and converts them to signed decimal degrees. getLatitude and getLongitude sum degrees +
 * minutes/60 + seconds/3600. They return that sum for one accepted hemisphere string, its negation
 * for the other, and throw DecodeException2 for anything else. toString joins all six parts and
 * both hemispheres.
 */
package unnamed;


/**
 * Represents a coordinate in degrees, minutes and seconds.
 */
public class Coordinate {

  public final Rational latDegrees;
  public final Rational latMinutes;
  public final Rational latSeconds;

  public final Rational lonDegrees;
  public final Rational lonMinutes;
  public final Rational lonSeconds;

  public final String latHemisphere;
  public final String lonHemisphere;

  /**
   * Instantiate a new Coordinate.
   */
  public Coordinate(final String latHemisphere,
                    final String lonHemisphere,
                    final Rational latDegrees,
                    final Rational latMinutes,
                    final Rational latSeconds,
                    final Rational lonDegrees,
                    final Rational lonMinutes,
                    final Rational lonSeconds) {
    this.latHemisphere = latHemisphere;
    this.lonHemisphere = lonHemisphere;

    this.latDegrees = latDegrees;
    this.latMinutes = latMinutes;
    this.latSeconds = latSeconds;

    this.lonDegrees = lonDegrees;
    this.lonMinutes = lonMinutes;
    this.lonSeconds = lonSeconds;
  }

  public double getLatitude() throws DecodeException2 {
    // Example: 40 degrees, 30 minutes, 36 seconds gives 40 + 0.5 + 0.01 = 40.51.
    final double dec =
        this.latDegrees.doubleValue()
        + (this.latMinutes.doubleValue() / 60)
        + (this.latSeconds.doubleValue() / 3600);

    // The hemisphere is trimmed and compared case-insensitively; a null hemisphere throws
    // NullPointerException at trim.
    if (this.latHemisphere.trim().equalsIgnoreCase(SubStream.I(""))) {
      return dec;
    } else if (this.latHemisphere.trim().equalsIgnoreCase("")) {
      return -dec;
    }

    // Any unmatched hemisphere is reported with its raw, untrimmed value in the message.
    throw new DecodeException2(TextCodec.unscramble("") + this.latHemisphere + "");
  }

  public double getLongitude() throws DecodeException2 {
    // Same conversion as latitude, checked against the longitude's own pair of accepted hemisphere
    // strings.
    final double dec =
        this.lonDegrees.doubleValue()
        + (this.lonMinutes.doubleValue() / 60)
        + (this.lonSeconds.doubleValue() / 3600);

    if (this.lonHemisphere.trim().equalsIgnoreCase(TextCodec.unscramble(""))) {
      return dec;
    } else if (this.lonHemisphere.trim().equalsIgnoreCase(SubStream.I(""))) {
      return -dec;
    }

    throw new DecodeException2(TextCodec.unscramble("") + this.lonHemisphere + "");
  }

  /**
   * Get a string representation of the Coordinate.
   */
  public String toString() {
    // Values are rendered through Rational.formatValue, and the hemispheres are appended as
    // stored, without trimming.
    final StringBuffer toReturn = new StringBuffer();

    toReturn.append(SubStream.I(""));
    toReturn.append(TextCodec.unscramble("") + this.latDegrees.formatValue()
              + SubStream.I("") + this.latMinutes.formatValue()
              + TextCodec.unscramble("") + this.latSeconds.formatValue()
              + SubStream.I("") + this.latHemisphere);

    toReturn.append(TextCodec.unscramble("") + this.lonDegrees.formatValue()
              + SubStream.I("") + this.lonMinutes.formatValue()
              + TextCodec.unscramble("") + this.lonSeconds.formatValue()
              + SubStream.I("") + this.lonHemisphere);

    toReturn.append(TextCodec.unscramble(""));

    return toReturn.toString();
  }

}

/*
 * Base for timed values whose label text is built from the numeric key, its tag description and
 * its formatted number.
 */
package unnamed;

public abstract class LabeledEntry
  extends TimedValue
{
  public  LabeledEntry(long paramLong, Object paramObject)
  {
    super(paramLong, paramObject, Interpolation.unscrambleString("") + paramLong + MessageKeys.unscramble("") + TagDirectory.describeTag(paramLong) + Interpolation.unscrambleString("") + NumberFormatter.format(paramLong) + MessageKeys.unscramble("") + Interpolation.unscrambleString("") + MessageKeys.unscramble("") + Interpolation.unscrambleString(""));
  }
}

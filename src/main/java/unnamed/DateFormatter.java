/*
 * Formats dates as text through one shared SimpleDateFormat whose pattern and fixed zone are set
 * once at class load. Every public method funnels into formatInZone, which picks a zone, sets it
 * on the shared formatter and formats. Fixed variants use fixedZone, formatIn resolves a zone by
 * ID, and the rest use the JVM default zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter
{
  public static final SimpleDateFormat formatter = new SimpleDateFormat(TextUtil2.xorString(""));
  public static final TimeZone fixedZone = TimeZone.getTimeZone(ChunkId.decodeText(""));
  
  public static final String formatFixed(Date paramDate)
  {
    return formatInZone(paramDate, fixedZone);
  }
  
  public static final String format(Date paramDate)
  {
    return formatInZone(paramDate, null);
  }
  
  /**
   * Synchronized because setting the zone and then formatting both mutate the one shared
   * formatter; a null zone means the JVM default.
   */
  public static final synchronized String formatInZone(Date paramDate, TimeZone paramTimeZone)
  {
    if (paramTimeZone == null) {
      paramTimeZone = TimeZone.getDefault();
    }
    formatter.setTimeZone(paramTimeZone);
    return formatter.format(paramDate);
  }
  
  public static final String formatFixedNow()
  {
    return formatInZone(new Date(), fixedZone);
  }
  
  public static final String formatFixedMillis(long paramLong)
  {
    return formatInZone(new Date(paramLong), fixedZone);
  }
  
  public static final String formatIn(String paramString, Date paramDate)
  {
    // An unrecognized zone ID yields GMT rather than an error.
    return formatInZone(paramDate, TimeZone.getTimeZone(paramString));
  }
  
  public static final String formatMillis(long paramLong)
  {
    return formatInZone(new Date(paramLong), null);
  }
  
  public static final String formatNow()
  {
    return formatInZone(new Date(), null);
  }
}

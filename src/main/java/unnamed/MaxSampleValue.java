/*
 * Reports a fixed level of 4095 for any image, without reading its pixels.
 */
package unnamed;

public class MaxSampleValue extends HistogramProcessor {
  private static final LoggerWrapper LOG = loggerFor(MaxSampleValue.class);
  @Override
  public double computeLevel(ImageWrapper image) {
    LOG.fine(LogMessages2.get(""));
    return 4095.0;
  }
}

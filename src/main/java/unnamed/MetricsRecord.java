/*
 * Builds and applies an ImageFilter for one image. process takes the image's indexes, gains, scale
 * value and transform, derives a label through resolveLabel, then creates the filter and applies
 * it to the image.
 */
package unnamed;

public class MetricsRecord extends ImageLoggingBase
{
  private String cachedName;
  public String label;
  public ImageFilter report;
  private int[] offsets;
  private static final LoggerWrapper LOG = loggerFor(MetricsRecord.class);
  
  public void process(ImageWrapper image)
    throws Exception
  {
	  LOG.fine(TrigTable.decodeString(""), new Object[0]);
    offsets = image.getIndexes();
    String name = TeeOutputStream.unscramble("");
    
    label = resolveLabel(name);
    double redBalance = image.getRedGain();
    double greenBalance = image.getGreenGain();
    double blueBalance = image.getBlueGain();
    double rotation = image.getScale();
    
    ColorTransform t = image.getTransform();
    
    // Each call replaces label and report, so they reflect only the latest image processed.
    report = new ImageFilter(name, label, redBalance, greenBalance, blueBalance, rotation, t);
    
    LOG.finer(TrigTable.decodeString(""), name);
    report.apply(image.getImage());
  }
  
  public MetricsRecord()
  {
    super(Category.DEFAULT);
  }
  
  public String resolveLabel(String imageName)
  {
    // The imageName argument is not read, so every image gets the same label.
    return TeeOutputStream.unscramble("");
  }
}

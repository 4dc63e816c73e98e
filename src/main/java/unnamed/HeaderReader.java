/*
 * Processor that reads a table string, three colour gains, a scale and a transform from an
 * ImageWrapper, and builds an ImageFilter from them. It then applies the filter to the wrapper's
 * image. The index array, the mapped name and the built filter stay in fields after process
 * returns.
 */
package unnamed;


public class HeaderReader extends ImageLoggingBase {
    private static final LoggerWrapper LOG = loggerFor(HeaderReader.class);
    public String name;
    private int[] sizes;
    public ImageFilter result;
    private String encodedName;

    /**
     * Returns one of two decoded strings depending on whether str equals the decoded ErrorMessages
     * text; str must not be null.
     */
    public String mapName(String str) {
        if (!str.equals(ErrorMessages.decodeString(""))) {
            return EncoderStream.I("");
        } else {
            return ErrorMessages.decodeString("");
        }
    }

    /**
     * The name is derived from the table string before the filter is built, because the
     * ImageFilter constructor takes both; the filter is stored in result before it is applied.
     */
    public void process(ImageWrapper imw) throws Exception {
        LOG.fine(ErrorMessages.decodeString(""));
        sizes = imw.getIndexes();
        String tableName = imw.getTableString();
        name = mapName(tableName);
        double red = imw.getRedGain();
        double green = imw.getGreenGain();
        double blue = imw.getBlueGain();
        double scale = imw.getScale();
        ColorTransform transform = imw.getTransform();
        result = new ImageFilter(tableName, name, red, green, blue, scale, transform);
        LOG.finer(EncoderStream.I(""), (Object) tableName);
        result.apply(imw.getImage());
    }

    public HeaderReader() {
        super(Category.DEFAULT);
    }
}

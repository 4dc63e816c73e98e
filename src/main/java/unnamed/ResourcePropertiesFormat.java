package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Exif tag set that reads four header values from its raw array at an offset chosen by the array's
 * length and keeps a lazily built Kernel3x3 over its raw source. It also cuts its name at the
 * first NUL character and looks up its description in properties loaded once from a class
 * resource.
 */
public class ResourcePropertiesFormat extends ExifTagSet {
    @CheckForNull
    private transient Kernel3x3 cachedStore;
    private static Properties resourceProperties;
    private static final String CLASS_NAME = ResourcePropertiesFormat.class.getName();
    private static final long serialVersionUID5 = 6347805638960118907L;
    private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(CLASS_NAME);

    /**
     * For length 582 the values come from raw[25..28], for 653 from raw[34..37], and otherwise
     * from raw[63..66]. Each int is narrowed to its low 16 bits, and a null array gives four
     * zeros.
     */
    public @Nonnull short[] getHeaderBytes() {
        int[] raw = this.getRawArray();
        short[] header = new short[4];
        if (raw != null) {
            int offset;
            switch(raw.length) {
                case 582:
                    offset = 25;
                    break;
                case 653:
                    offset = 28 + 6;
                    break;
                default:
                    offset = 63;
            }

            for(int i = 0; i < header.length; ++i) {
                header[i] = (short)raw[offset + i];
            }

            LOGGER.finer(ComponentParams.decode(""), Arrays.toString(header), offset, raw.length);
        }

        return header;
    }

    /**
     * Synchronized so that concurrent first calls build a single store. The field is transient, so
     * after deserialization the store is rebuilt on first use.
     */
    public @Nonnull synchronized Kernel3x3 getStore() {
        if (this.cachedStore == null) {
            this.cachedStore = new Kernel3x3(this.getRawSource());
        }

        return this.cachedStore;
    }

    public @Nonnegative int getIndex() {
        return 0;
    }

    public @Nonnull String getDescription() {
        // The key is the index as decimal text, "0" here.
        return resourceProperties.getProperty("" + this.getIndex());
    }

    @Override
    public @Nonnull String getName() {
        String name = super.getName();
        // indexOf(0) finds the first NUL character; it and everything after it are dropped.
        int end = name.indexOf(0);
        if (end >= 0) {
            name = name.substring(0, end);
        }

        return name;
    }

    static {
        resourceProperties = new Properties();

        try {
            InputStream in = ResourcePropertiesFormat.class.getResourceAsStream(ComponentParams.decode(""));
            resourceProperties.load(in);
            in.close();
        } catch (IOException e) {
            LOGGER.warning(SearchState.xorReverse(""), (Throwable)e);
            LOGGER.fine(CLASS_NAME, "", (Throwable)e);
        }

    }
}

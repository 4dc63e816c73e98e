package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.spi.ImageInputStreamSpi;
import javax.imageio.stream.ImageInputStream;

import solvazo.Messages;

public class FloatImageInputStreamSpi extends ImageInputStreamSpi{
    private void logError() {
        try {
            Class.forName("");
            System.err.println(TreeNode3.
                               decipherText(""));
        } catch (ClassNotFoundException e) {
            System.err.println(Messages.decode("") + e);
        } catch (Throwable t) {
            System.err.println(TreeNode3.
                               decipherText("") + t.toString());
        }

    }

    public FloatImageInputStreamSpi() {
        super(TreeNode3.decipherText(""),
              Messages.decode(""), Float.class);
        this.logError();
    }

    @Override
    public String getDescription(Locale locale) {
        return Messages.decode("");
    }

    /**
     * Always returns <tt>null</tt>.
     *
     * @param input an <code>Object</code> of the correct type to be used as an input.
     * @param useCache a <code>boolean</code> indicating if a cache file should be used.
     * @param cacheDir <tt>File</tt> indicating where the cache file should be created, or
     * <tt>null</tt> to use the system directory.
     *
     * @return <tt>null</tt>.
     */
    @Override
    public ImageInputStream createInputStreamInstance(Object input,
                                                      boolean useCache,
                                                      File cacheDir) throws IOException {
        return null;
    }
}

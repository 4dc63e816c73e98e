/*
 * Maps image names to lookup tables that are built once in the constructor. findEntry casts the
 * image's metadata to PageState, upper-cases and trims its name, and returns the matching table,
 * or null when there is none.
 */
package unnamed;


import java.util.HashMap;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Looks up a color table by the upper-cased image name.
 */
public class NamedLookupProvider extends BaseTableProvider{

    private final static LoggerWrapper LOG = loggerFor(NamedLookupProvider.class);

    private static double[] createFromValues(@Nonnull int[] cc)
    {
        double k = .0001;   // precision
        return createTable(cc,k);
    }

    private final Map<String, double[]> entries;

    @Override
    @CheckForNull
    public double[] findEntry(@Nonnull ImageWrapper wnd)
    {
        PageState imageState = (PageState) wnd.getMetadata();
        // Keys must be stored in upper case with no surrounding blanks, or this lookup never
        // matches them.
        String name = imageState.getName().toUpperCase().trim();
        return entries.get(name);
    }

    public NamedLookupProvider() {
        entries = new HashMap<String, double[]>();

        entries.put(RiffReader.I(""),
                createFromValues(new int[]{}));

        entries.put(LabelText.unscrambleString(""),
                createFromValues(new int[]{}));

        entries.put(RiffReader.I(""),
                createFromValues(new int[]{}));
    }
}

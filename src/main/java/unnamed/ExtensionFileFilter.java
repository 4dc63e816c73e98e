/*
 * A file-chooser filter that accepts directories and files whose lower-cased names end with either
 * of two decoded suffixes; it keeps the panel it was given.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter
{
    public final FilePickerPanel format;

    @Override
    public String getDescription()
    {
        return FlaggedValue.decodeText("");
    }

    @Override
    public boolean accept(final File file)
    {
        // Names are lower-cased with the default locale before the suffix test.
        return file.getName().toLowerCase().endsWith(DirectoryContext.decodeText(""))
                || file.getName().toLowerCase()
                        .endsWith(FlaggedValue.decodeText(""))
                || file.isDirectory();
    }

    public ExtensionFileFilter(final FilePickerPanel format)
    {
        super();
        this.format = format;
    }
}

/*
 * File chooser filter that accepts every directory and any file whose lower-cased name ends with
 * one of two decoded suffixes; its description is decoded text.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ImageFileFilter2 extends FileFilter {

    public final TimelapseSettingsPanel parent;

    public ImageFileFilter2(TimelapseSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public boolean accept(File f) {
        if (!f.getName().toLowerCase().endsWith(Messages2.decode(""))
                && !f.getName().toLowerCase().endsWith(BannerStrings.decode("")) && !f.isDirectory()) {
            return false;
        }
        return true;
    }

    @Override
    public String getDescription() {
        return Messages2.decode("");
    }
}

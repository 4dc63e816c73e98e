/*
 * A Swing file-chooser filter that admits directories and files whose lowercased names end with
 * either of two suffixes, and supplies the text the chooser shows for it.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ImageFileFilter
        extends FileFilter {

    public final TimelapseSettingsPanel owner;

    public ImageFileFilter(TimelapseSettingsPanel timelapseSettingsPanel) {
        this.owner = timelapseSettingsPanel;
    }



    /**
     * Lowercasing the name first makes the suffix match case-insensitive, and directories pass so
     * the user can still browse into them.
     */
    @Override public boolean accept(File file) {
        if (                file.getName().toLowerCase().endsWith("")
                ||          file.getName().toLowerCase().endsWith(StringDecoder.decode(""))
                || file.isDirectory()) {
            return true;
        } else {
            return false;
        }
    }

    @Override public String getDescription() {
        return RotationState.decodeString("");
    }
}

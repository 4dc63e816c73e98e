package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNames;

public class RawFileFilter extends MyImageFileFilter implements FileFilter {

    /**
     * Does a companion image file exist?
     *
     * @param imageFile
     * @return true if a file with the same base name and a supported extension exists
     */
    private boolean hasCompanionFile(File imageFile) {
        String nameWithoutExtension = FileNames.getBaseName(imageFile);

        for (int i = 0; i < allExtensions.length; i++) {
            File trialFile = new File(imageFile.getParent() + File.separator + nameWithoutExtension + "." + allExtensions[i]);
            if (trialFile.exists()) {
                // we found companion photo file!
                return true;
            }
        }
        return false;
    }

    private static RawFileFilter instance = null;

    /**
     * singleton
     * @return the shared instance
     */
    public static RawFileFilter getInstance() {
        if (instance == null) {
            instance = new RawFileFilter();
        }
        return instance;
    }

    /**
     * Accept primary files only when no companion file exists, and all other supported files
     * @param file
     * @return true if the file is accepted
     */
    @Override
    public boolean accept(File file) {
        if (file.getName().startsWith(".")) {
            // MAC Folder meta-data
            return false;
        }
        String ext = FileNames.getExtension(file);
        if (primaryList.contains(ext)) {
            // first look for a primary extension
            if (hasCompanionFile(file)) {
                // ignore primary files when a companion file exists
                return false;
            } else {
                return true;
            }
        } else if (allList.contains(ext)) {
            return true;
        }
        return false;

    }

}

package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.Margins2;

public class JpegFileFilter implements FileFilter {

	private static JpegFileFilter instance = null;

    /**
     * singleton
     * @return the instance of JpegFileFilter
     */
    public static JpegFileFilter getInstance() {
        if (instance == null) {
            instance = new JpegFileFilter();
        }
        return instance;
    }


	@Override
	public boolean accept(File pathName) {
		if (pathName.getName().startsWith(".")) {
			// MAC Folder meta-data
			return false;
		}

		// return true only for the listed extensions
		if (pathName.getName().toLowerCase().endsWith(".jpg")
				|| pathName.getName().toLowerCase().endsWith(Margins2.decodeString(""))) {
			return true;
		} else {
			return false;
		}
	}

}

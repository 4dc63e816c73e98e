/*
 * Holds pictures in an open list and looks them up by 1-based number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a workbook's drawings, numbered from 1 as the shapes refer to them.
 */
public class PictureList {
    public final List<DataBlock2> pictures = new ArrayList<DataBlock2>();

    public DataBlock2 getPage(int index) {
        // Number 1 is element 0; 0 or a number past the list's size throws
        // IndexOutOfBoundsException.
        return pictures.get(index - 1);
    }
}

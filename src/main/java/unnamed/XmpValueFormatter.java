package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPUtils;

/**
 * Copies the properties of one XMP document into another.
 */
public class XmpValueFormatter {

    public static void merge(WriteOptions source, WriteOptions target, boolean allProperties, boolean replaceOld, boolean deleteEmpty) throws CodedException2 {
        try {
            XMPUtils.appendProperties(source.getMeta(), target.getMeta(), allProperties, replaceOld, deleteEmpty);
        } catch (XMPException e) {
            throw WriteOptions.wrap(e);
        }
    }

    public static void copyAll(WriteOptions source, WriteOptions target, boolean allProperties, boolean replaceOld) throws CodedException2 {
        try {
            XMPUtils.appendProperties(source.getMeta(), target.getMeta(), allProperties, replaceOld);
        } catch (XMPException e) {
            throw WriteOptions.wrap(e);
        }
    }
}

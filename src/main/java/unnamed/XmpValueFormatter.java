/*
 * Wraps XMPUtils around the XMPMeta objects that WriteOptions holds. merge and copyAll append the
 * source's properties into the target in place and rethrow XMPException as CodedException2 through
 * WriteOptions.wrap. The static converters give the text forms XMP stores for simple values.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPDateTimeFactory;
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
            // Uses the four-argument library call, without the deleteEmpty choice that merge
            // passes on.
            XMPUtils.appendProperties(source.getMeta(), target.getMeta(), allProperties, replaceOld);
        } catch (XMPException e) {
            throw WriteOptions.wrap(e);
        }
    }

    // the XMP forms of simple values, as the XMP library writes them

    public static String booleanToString(boolean value) {
        // true becomes "True" and false becomes "False".
        return XMPUtils.convertFromBoolean(value);
    }

    public static String intToString(int value) {
        return XMPUtils.convertFromInteger(value);
    }

    public static String longToString(long value) {
        return XMPUtils.convertFromLong(value);
    }

    public static String doubleToString(double value) {
        return XMPUtils.convertFromDouble(value);
    }

    public static String formatValue(CalendarFields value) {
        // Goes through XMPDateTime, so the text is the ISO 8601 form XMP uses for dates.
        return XMPUtils.convertFromDate(XMPDateTimeFactory.createFromCalendar(value.getCalendar()));
    }

    // base64
    public static String decodeBytes(byte[] value) {
        // Encodes the bytes as base64 text; nothing is decoded here.
        return XMPUtils.encodeBase64(value);
    }
}

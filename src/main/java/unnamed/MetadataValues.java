/*
 * Converts typed values to and from byte buffers, choosing the layout by a numeric format code,
 * and maps numeric code pages to charset names for the byte-string format. readValue and
 * writeValue handle the same set of format codes. For an unknown code, readValue throws an
 * exception carrying the raw bytes, while writeValue writes a byte array through and reports it
 * through logError. Error output stays off until setEnabled(true) is called. After that, each
 * distinct timestamp is printed once.
 */
package unnamed;


import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MetadataValues extends TagDirectory {

    /**
     * isIgnoredCode scans this array.
     */
    public static final int[] ignoredCodes = {
    };
    /**
     * Static, so one switch governs logging for all callers. It starts false, so logError prints
     * nothing until enabled.
     */
    private static boolean enabled = false;
    /**
     * Holds the timestamps already printed. It is created on the first logged error while logging
     * is enabled.
     */
    public static List loggedErrors;

    /**
     * Linear scan over ignoredCodes; returns false when no entry equals code.
     */
    public boolean isIgnoredCode(int code) {
        for (int ignoredCode : ignoredCodes) {
            if (code == ignoredCode) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing while logging is disabled. Otherwise it prints the message to standard error
     * only when the error's timestamp is not yet in loggedErrors, then records that timestamp.
     */
    public static void logError(LabeledEntry error) {
        if (isEnabled()) {
            if (loggedErrors == null) {
                loggedErrors = new LinkedList();
            }
            // The timestamp is the deduplication key, so of two errors with equal timestamps only
            // the first is printed, even when their messages differ.
            Long key = error.getTimestamp();
            if (!loggedErrors.contains(key)) {
                System.err.println(error.getMessage());
                loggedErrors.add(key);
            }
        }
    }

    /**
     * Zero or negative code pages throw UnsupportedEncodingException with the number appended.
     * Each listed code page returns a fixed charset name, and several codes share one case. Any
     * other positive code returns a prefix followed by the number, so 12345 yields that prefix
     * plus "12345".
     */
    public static String charsetForCodePage(int codePage) throws UnsupportedEncodingException {
        if (codePage <= 0) {
            throw new UnsupportedEncodingException(Labels.I("") + codePage);
        }
        switch (codePage) {
            case 37:
                return Iso2022Converter.I("");
            case 932:
                return Iso2022Converter.I("");
            case 936:
                return Labels.I("");
            case 949:
                return Iso2022Converter.I("");
            case 1200:
                return "";
            case 1201:
                return "";
            case 1250:
                return Labels.I("");
            case 1251:
                return Iso2022Converter.I("");
            case 1252:
                return Labels.I("");
            case 1253:
                return Iso2022Converter.I("");
            case 1254:
                return Labels.I("");
            case 1255:
                return Iso2022Converter.I("");
            case 1256:
                return Labels.I("");
            case 1257:
                return Iso2022Converter.I("");
            case 1258:
                return Labels.I("");
            case 1361:
                return Iso2022Converter.I("");
            case 10000:
                return Labels.I("");
            case 10001:
                return Iso2022Converter.I("");
            case 10002:
                return Labels.I("");
            case 10003:
                return Iso2022Converter.I("");
            case 10004:
                return Labels.I("");
            case 10005:
                return Iso2022Converter.I("");
            case 10006:
                return Labels.I("");
            case 10007:
                return Iso2022Converter.I("");
            case 10008:
                return Labels.I("");
            case 10010:
                return Iso2022Converter.I("");
            case 10017:
                return Labels.I("");
            case 10021:
                return Iso2022Converter.I("");
            case 10029:
                return Labels.I("");
            case 10079:
                return Iso2022Converter.I("");
            case 10081:
                return Labels.I("");
            case 10082:
                return Iso2022Converter.I("");
            case 20127:
            case 65000:
                return "";
            case 20866:
                return Labels.I("");
            case 28591:
                return "";
            case 28592:
                return Iso2022Converter.I("");
            case 28593:
                return Labels.I("");
            case 28594:
                return Iso2022Converter.I("");
            case 28595:
                return Labels.I("");
            case 28596:
                return Iso2022Converter.I("");
            case 28597:
                return Labels.I("");
            case 28598:
                return Iso2022Converter.I("");
            case 28599:
                return Labels.I("");
            case 50220:
            case 50221:
            case 50222:
                return Iso2022Converter.I("");
            case 50225:
                return Labels.I("");
            case 51932:
                return Iso2022Converter.I("");
            case 51949:
                return Labels.I("");
            case 52936:
                return Iso2022Converter.I("");
            case 54936:
                return Labels.I("");
            case 65001:
                return "";
        }
        return Labels.I("") + codePage;
    }

    /**
     * Returns the boxed value found at offset for the given format code. j, byteCount minus 4, is
     * the byte count used by code 71 and by unknown codes. codePage applies only to code 30; -1
     * selects the platform default charset.
     */
    public static Object readValue(byte[] buffer, int offset, int byteCount, long format, int codePage) throws UnknownValueException, UnsupportedEncodingException {
        int offset2;
        int byteLength;
        int i = offset;
        int j = byteCount - 4;
        long l = format;
        Object object;
        // a byte string in code page 1200 is read as a two-byte string
        if ((codePage == 1200) && (format == 30)) {
            l = 31;
        }
        // Switches on l, which may have been remapped from 30 to 31 above.
        switch ((int) l) {
            case 0:
                object = null;
                return object;

            case 2:
                // Code 2 reads a short and widens it to an Integer, keeping the sign.
                short sh = ByteConverter.readShortAt(buffer, i);
                object = Integer.valueOf(sh);
                return object;

            case 3:
                int k = ByteConverter.readIntAt(buffer, i);
                object = Integer.valueOf(k);
                return object;

            case 5:
                double d = ByteConverter.readDouble(buffer, i);
                object = new Double(d);
                return object;

            case 11:
                long l1 = ByteConverter.readLongAt(buffer, i);
                // Code 11 maps any nonzero value to TRUE and zero to FALSE.
                object = l1 != 0 ? Boolean.TRUE : Boolean.FALSE;
                return object;

            case 20:
                long l2 = ByteConverter.readLongAt2(buffer, i);
                object = Long.valueOf(l2);
                return object;

            case 30:
                // Code 30 reads a byte count at i, with the text starting four bytes later. l3
                // starts at the last counted byte and moves back over trailing zero bytes.
                // Example: count 5 over "abc" plus two zeros puts l3 at offset2+4, it stops at
                // offset2+2, and byteLength is 3.
                offset2 = i + 4;
                long l3 = offset2 + ByteConverter.readLongAt(buffer, i) - 1L;
                i += 4;
                for (; buffer[(int) l3] == 0 && offset2 <= l3; l3--) {
                }
                byteLength = (int) (l3 - offset2 + 1L);
                String str1;
                if (codePage != -1) {
                    str1 = new String(buffer, offset2, byteLength, charsetForCodePage(codePage));
                } else {
                    // With code page -1 the String constructor decodes with the platform default
                    // charset.
                    str1 = new String(buffer, offset2, byteLength);
                }
                object = str1;
                return object;

            case 31:
                // Code 31 reads a count of two-byte units at i and builds that many chars starting
                // four bytes later, low byte first. Example: a count of 3 covering 'h', 'i' and a
                // NUL yields "hi" after the trailing NUL is stripped.
                offset2 = i + 4;
                long l4 = offset2 + ByteConverter.readLongAt(buffer, i) - 1L;
                long l5 = l4 - offset2;
                i += 4;
                StringBuffer buffer2 = new StringBuffer((int) (l4 - offset2));
                for (int charIndex = 0; charIndex <= l5; charIndex++) {
                    int pos = i + charIndex * 2;
                    // Masking with 0xff00 and 0xff removes the sign extension that Java applies
                    // when it widens a negative byte.
                    int high = buffer[pos + 1] << 8 & 0xff00;
                    int low = buffer[pos] & 0xff;
                    char value = (char) (high | low);
                    buffer2.append(value);
                }
                // Trailing NUL chars, including the counted terminator, are dropped from the end.
                while ((buffer2.length() > 0) && (buffer2.charAt(buffer2.length() - 1) == 0)) {
                    buffer2.setLength(buffer2.length() - 1);
                }
                String str2 = buffer2.toString();
                object = str2;
                return object;

            case 64:
                // Code 64 reads two four-byte halves, at i and at i+4, and passes the second as
                // the first argument to toDate. This matches writeValue, which writes the low half
                // before the high half.
                long l6 = ByteConverter.readLongAt(buffer, i);
                i += 4;
                long l7 = ByteConverter.readLongAt(buffer, i);
                Date date = ValueConversions.toDate((int) l7, (int) l6);
                object = date;
                return object;

            case 71:
                // When byteCount is below 4, j is negative, so the length is read from the buffer
                // and the data starts four bytes later.
                if (j < 0) {
                    j = ByteConverter.readIntAt(buffer, i);
                    i += 4;
                }
                byte abyte1[] = new byte[j];
                System.arraycopy(buffer, i, abyte1, 0, abyte1.length);
                byte abyte2[] = abyte1;
                object = abyte2;
                return object;
        }
        // An unknown code copies j bytes starting at i and throws them with the format as passed
        // in.
        byte abyte0[] = new byte[j];
        for (int n = 0; n < abyte0.length; n++) {
            abyte0[n] = buffer[i + n];
        }

        throw new UnknownValueException(format, abyte0);
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Writes value in the layout for type and returns the number of bytes written. The caller must
     * pass an object of the Java class that the case casts to. charCode -1 uses the platform
     * default charset for code 30.
     */
    public static int writeValue(OutputStream outputStream, long type, Object value, int charCode) throws IOException, UnsupportedValueException {
        int size = 0;
        switch ((int) type) {
            case 30:
                byte bytes[];
                if (charCode != -1) {
                    bytes = ((String) value).getBytes(charsetForCodePage(charCode));
                } else {
                    bytes = ((String) value).getBytes();
                }
                // The written count is the byte length plus one for the terminating zero, so "abc"
                // writes a count of 4 followed by four bytes.
                size += ByteWriters.writeUnsignedInt(outputStream, bytes.length + 1);
                byte nulArray[] = new byte[bytes.length + 1];
                System.arraycopy(bytes, 0, nulArray, 0, bytes.length);
                nulArray[nulArray.length - 1] = 0;
                outputStream.write(nulArray);
                size += nulArray.length;
                break;

            case 64:
                Date date = (Date) value;
                long longValue = ValueConversions.toRaw(date);
                // The raw value is split into its high and low 32 bits; the low half goes out
                // first to match readValue.
                int secs = (int) (longValue >> 32 & 0xffffffff);
                int nsecs = (int) (longValue & 0xffffffff);
                size += ByteWriters.writeUnsignedInt(outputStream, 0xffffffffL & nsecs);
                size += ByteWriters.writeUnsignedInt(outputStream, 0xffffffffL & secs);
                break;

            case 31:
                // The count is the character count plus one for the terminator. Each char is
                // written low byte first, then a two-byte zero ends the string.
                int length = ((String) value).length() + 1;
                size += ByteWriters.writeUnsignedInt(outputStream, length);
                char chars[] = ValueConversions.toUtf16((String) value);
                for (int k = 0; k < chars.length; k++) {
                    byte hi = (byte) ((chars[k] & 0xff00) >> 8);
                    byte lo = (byte) (chars[k] & 0xff);
                    outputStream.write(lo);
                    outputStream.write(hi);
                    size += 2;
                }

                outputStream.write(0);
                outputStream.write(0);
                size += 2;
                break;

            case 11:
                // A Boolean is stored as 1 or 0.
                int i = ((Boolean) value).booleanValue() ? 1 : 0;
                size += ByteWriters.writeUnsignedInt(outputStream, i);
                break;

            case 3:
                // An explicit type check throws ClassCastException with a message holding the
                // expected class, the actual class and the value.
                if (!(value instanceof Integer)) {
                    throw new ClassCastException(Iso2022Converter.I("") + Integer.class.toString() + Labels.I("") + value.getClass().toString() + Iso2022Converter.I("") + value.toString());
                }

                size += ByteWriters.writeInteger(outputStream, ((Integer) value).intValue());
                break;

            case 5:
                size += ByteWriters.writeDouble(outputStream, ((Double) value).doubleValue());
                break;

            case 2:
                // The size is added by hand for this and the next two cases because their writer
                // calls' return values are not used.
                ByteWriters.writeShort(outputStream, ((Integer) value).shortValue());
                size += 2;
                break;

            case 20:
                ByteWriters.writeLong(outputStream, ((Long) value).longValue());
                size += 8;
                break;

            case 0:
                // Code 0 writes a single zero and counts four bytes.
                ByteWriters.writeUnsignedInt(outputStream, 0L);
                size += 4;
                break;

            default:
                // A byte array under an unhandled type is written raw and reported through
                // logError, and writing goes on. Any other value throws.
                if (value instanceof byte[]) {
                    byte[] data = (byte[]) value;
                    outputStream.write(data);
                    size += data.length;
                    logError(new UnsupportedValueException(type, value));
                } else {
                    throw new UnsupportedValueException(type, value);
                }
                break;

            case 71:
                outputStream.write((byte[]) value);
                byte abyte[] = (byte[]) value;
                size += abyte.length;
                break;

        }
        return size;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}

/*
 * Fills a vector between its first and last values using fractions supplied by the subclass's
 * getItem, or repeats the first non-empty string. search chooses the fill by a type string; both
 * numeric fills place value i at start + (end - start) * fraction i, so getItem must return at
 * least as many Double fractions as there are inputs.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

public abstract class SeriesScaler {

    /**
     * Shared by all instances; each search call sets its maximum fraction digits to 6.
     */
    public static NumberFormat numberFormat = NumberFormat.getInstance(new Locale(CubicSpline.decodeString(""), HexDumpStrings.decodeText("")));

    // INTERPOLATE INTEGERS
    public Vector interpolateIntegers(Vector inData) {
        Vector sData = new Vector();
        int iMax = inData.size();
        Vector items = getItem(iMax);
        Integer start = (Integer) inData.firstElement();
        Integer end = (Integer) inData.lastElement();
        // A null first or last element returns the input vector itself; an empty vector already
        // fails in firstElement with NoSuchElementException.
        if (start == null || end == null) {
            return inData;
        }
        double range = end - start;
        for (int i = 0; i < iMax; i++) {
            // With start 10, end 20 and fraction 0.5 the slot is 10 + 10 * 0.5 = 15.0, rounded to
            // zero digits and stored as Integer 15.
            double fSlot = TextUtil2.roundTo(start + range * ((Double) items.elementAt(i)).doubleValue(), 0);
            Integer slot = (int) fSlot;
            sData.add(i, slot);
        }
        return sData;
    }

    // INTERPOLATE
    // --------------------------------
    public Vector search(Vector inData, String type) {
        numberFormat.setMaximumFractionDigits(6);
        Vector searchData = null;
        if (type.equals(CubicSpline.decodeString(""))) {
            searchData = fillWithFirstString(inData);
        } else if (type.equals("")) {
            searchData = interpolateDoubles(inData);
        } else if (type.equals(HexDumpStrings.decodeText(""))) {
            searchData = interpolateIntegers(inData);
        }
        // Returns null when type matches none of the three strings.
        return searchData;
    }
    public abstract Vector getItem(int max);

    // FILL WITH FIRST NON-EMPTY STRING
    // --------------------------------
    public Vector fillWithFirstString(Vector inData) {
        Vector outData = new Vector();
        String record = new String("");
        int j;
        // Scans until record is no longer empty, so null and empty entries are skipped; if every
        // entry is, all output entries are the empty string.
        for (j = 0; j < inData.size() && record.equals(""); j++) {
            if ((inData.elementAt(j) != null) && (!((String) inData.elementAt(j)).equals(j))) {
                record = (String) inData.elementAt(j);
            }
        }
        for (j = 0; j < inData.size(); j++) {
            outData.add(record);
        }
        return outData;
    }

    // INTERPOLATE DOUBLES
    // --------------------------------
    public Vector interpolateDoubles(Vector inData) {
        Vector sData = new Vector();
        int iMax = inData.size();
        Vector fData = getItem(iMax);
        Double start = (Double) inData.firstElement();
        Double end = (Double) inData.lastElement();
        if (start == null || end == null) {
            return inData;
        }
        double range = end - start;
        for (int i = 0; i < iMax; i++) {
            Double slot = start + range * (Double) fData.elementAt(i);
            sData.add(i, slot);
        }
        return sData;
    }
}

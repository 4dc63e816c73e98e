/*
 * Orders RecordHeader3 objects by name length, shorter first, and breaks ties with a few special
 * cases before falling back to a case-insensitive comparison.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders {@link RecordHeader3}s by the length of their names, then by name.
 */
public class NameComparator implements Comparator<RecordHeader3> {
    public int compare(RecordHeader3 x, RecordHeader3 y) {
        int diff;
        String n = RandomRange.decodeText("");
        String nx = x.getName(), ny = y.getName();

        // Compare lengths...
        diff = nx.length() - ny.length();
        if (diff != 0) { // lengths differ
            return diff;
        }

        else { // lengths are the same..
            // With equal lengths, a name equal to n sorts after the other. Otherwise x sorts after
            // y when nx has the WeightedList prefix, unless ny has the RandomRange prefix, in
            // which case case-insensitive order decides. x sorts before y when only ny has the
            // RandomRange prefix.
            if (nx.compareTo(n) == 0) return 1;
            else if (ny.compareTo(n) == 0) return -1;
            else if (nx.startsWith(WeightedList.decodeText("")) && ny.startsWith(RandomRange.decodeText(""))) return nx.compareToIgnoreCase(ny);
            else if (nx.startsWith(WeightedList.decodeText(""))) return 1;
            else if (ny.startsWith(RandomRange.decodeText(""))) return -1;
            else {
                return nx.compareToIgnoreCase(ny);
            }
        }
    }

    /**
     * Equality is identity only, so two separate comparator instances never compare equal.
     */
    @Override
    public boolean equals(Object arg0) {
        if (this == arg0)
            return true;
        else
            return false;
    }
}

/*
 * A raw Comparator over NamedEntry2 objects: it compares the description of each owner ErrorInfo,
 * then the code fields by subtraction; other types fail the cast.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders IPTC records by the name of their dataset, then by its number.
 */
public class EntryNameComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        ErrorInfo a = ((NamedEntry2) o1).owner;
        ErrorInfo b = ((NamedEntry2) o2).owner;
        int byName = a.description.compareTo(b.description);
        return byName != 0 ? byName : a.code - b.code;
    }
}

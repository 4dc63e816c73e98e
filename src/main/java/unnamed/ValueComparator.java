/*
 * Orders Ranked objects by ascending rank, subtracting the second rank from the first.
 */
package unnamed;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        Ranked ru = (Ranked) o1;
        Ranked ru2 = (Ranked) o2;
        return ru.getRank() - ru2.getRank();
    }
}

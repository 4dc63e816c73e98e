/*
 * Orders LabelBase objects by ascending startPos, returning the difference of the two positions.
 */
package unnamed;

import java.util.Comparator;

public final class RankComparator
  implements Comparator
{
  public int compare(Object o1, Object o2)
  {
    LabelBase lab1 = (LabelBase)o1;
    LabelBase lab2 = (LabelBase)o2;

    int rank1 = lab1.startPos;
    int rank2 = lab2.startPos;

    return rank1 - rank2;
  }
}

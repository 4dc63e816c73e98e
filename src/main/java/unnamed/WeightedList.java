/*
 * Keeps values with integer scores in ascending score order, with a running sum of all scores, and
 * picks a value at random with probability proportional to its score. add inserts before the first
 * strictly larger score, so equal scores keep insertion order. remove drops the first entry whose
 * value equals the argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WeightedList<T> {
  public int totalWeight;
  public List<ScoredValue<T>> entries;

  public WeightedList() {
    entries = new ArrayList<>();
  }

  public WeightedList<T> add(final T value, final int score) {
    final ScoredValue<T> entry = new ScoredValue<>(value, score);
    int count = entries.size();
    boolean placed = false;
    if (count > 0) {
      for (int i = 0; i < count; i++)
        if (score < entries.get(i).score) {
          entries.add(i, entry);
          placed = true;
          break;
        }
    }
    if (!placed)
      entries.add(entry);
    // The total includes every added score, zero or negative ones too, and the int sum can
    // overflow.
    totalWeight += score;
    return this;
  }

  public List<ScoredValue<T>> getEntries() {
    return entries;
  }

  /**
   * Builds a new string by XORing each character with one of two fixed masks, alternating from the
   * last character backwards.
   */
  public static String decodeText(final Object x) {
    final int k = 2 << 3 ^ 2;
    String str = (String) x;
    final int n = str.length();
    final char[] data = new char[n];
    int lastMask = 5 << 4 ^ (3 << 2 ^ 1);
    int k1 = n - 1;
    int firstMask = (2 ^ 5) << 3 ^ (3 ^ 5);
    for (; k1 >= 0; k1 = k1) {
      data[k1] = (char) (str.charAt(k1) ^ firstMask);
      k1--;
      if (k1 < 0)
        break;
      data[k1] = (char) (str.charAt(k1) ^ lastMask);
      k1--;
    }
    str = new String(data);

    return str;
  }

  public void remove(final T entryValue) {
    // Returning right after the removal keeps the for-each loop from continuing over a list it
    // just changed, which would throw ConcurrentModificationException.
    for (final ScoredValue<T> entry : entries)
      if (entry.value.equals(entryValue)) {
        entries.remove(entry);
        totalWeight -= entry.score;
        return;
      }
    return;
  }

  /**
   * Subtracts scores from the total until the remainder falls to the roll or below. For a roll in
   * 0..total-1 with scores 1 and 3 (total 4), only roll 3 stops at the first entry (remainder 3),
   * and rolls 0 to 2 reach the second, so the first wins 1 roll in 4.
   */
  public T pickWeighted() {
    final int roll = MathUtil2.randomIntBelowShared(totalWeight);
    int remaining = totalWeight;
    // An empty list leaves the result null, provided the roll call returns.
    T result = null;
    for (final ScoredValue<T> entry : entries) {
      remaining -= entry.score;
      if (remaining <= roll) {
        result = entry.value;
        break;
      }
    }
    return result;
  }

}

/*
 * Orders ScoredItems by ascending score, returning the difference of the two scores.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator implements Comparator<ScoredItem> {
    @Override
    public int compare(ScoredItem first, ScoredItem second) {
        return first.getScore() - second.getScore();
    }
}

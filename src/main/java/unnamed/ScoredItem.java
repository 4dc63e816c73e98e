/*
 * Contract for anything that reports an integer score used for ranking.
 */
package unnamed;

/**
 * Something ranked by an integer score.
 */
public interface ScoredItem {
    int getScore();
}

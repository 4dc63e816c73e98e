package unnamed;

/**
 * Scores an object.
 */
public interface ObjectScorer {
    double score(Object chromosome) throws LocalizedException2;
}

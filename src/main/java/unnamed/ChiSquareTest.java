package unnamed;

/**
 * Chi-squared tests of observed counts.
 */
public interface ChiSquareTest {
}

package unnamed;

/**
 * Makes the rules that check what may be typed into cells, and binds them to ranges.
 */
public interface ExpressionSource {
}

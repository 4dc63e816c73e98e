/*
 * Callers walk the result as StyledText items, however many the rule produced.
 */
package unnamed;

/**
 * One or more phonemes that a rule gives.
 */
public interface Styled {
    Iterable<StyledText> toIterable();
}

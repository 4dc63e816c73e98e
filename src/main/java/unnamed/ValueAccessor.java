package unnamed;

/**
 * Reads a property found by a MemberLookup.
 */
public abstract class ValueAccessor {
}

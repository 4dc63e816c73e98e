package unnamed;

/**
 * Calls a method found by a MemberLookup.
 */
public abstract class BaseInvocable {
}

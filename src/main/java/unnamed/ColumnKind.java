/*
 * Two tags for an expression's result; code that switches on it must handle both VALUE and
 * UNAVAILABLE.
 */
package unnamed;

/**
 * The kind of result an expression gives (ComponentBundle's owner): VALUE, or UNAVAILABLE for an
 * expression that can't be resolved.
 */
public enum ColumnKind {
    VALUE, UNAVAILABLE
}

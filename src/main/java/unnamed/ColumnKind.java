package unnamed;

/**
 * The kind of result an expression gives (ComponentBundle's owner). Its constants come with the
 * files that use them: ObservedBinding tests UNAVAILABLE, ScopedBinding hands back VALUE or, for an
 * expression that can't be resolved, UNAVAILABLE (it named the type ResultCode and that constant EMPTY).
 */
public enum ColumnKind {
    VALUE, UNAVAILABLE
}

/*
 * Lookups that produce limits, names, keys and descriptions from ints, cursors and subjects.
 */
package unnamed;

public interface NameResolver
{
    NameLimit getLimit(final int v);
    
    String formatKey(final Cursor22 cursor);
    
    String describe(final Subject subject);
    
    String getName3(final int v);
}

/*
 * Entry information that also reports a count as an int.
 */
package unnamed;

public interface CountedValue extends EntryInfo {

    int getCount();
}

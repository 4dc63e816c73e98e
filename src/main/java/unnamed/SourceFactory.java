/*
 * Opens a ValueSource for a given file index and strategy number.
 */
package unnamed;

public interface SourceFactory {
    ValueSource openSource(int fileIndex, int strategy);
}

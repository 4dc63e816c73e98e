/*
 * Selects sibling directories whose name is the current directory's name with its trailing digits
 * swapped for other digits. The current directory itself is excluded.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the temporary directories that earlier runs left next to the current one:
 * same name prefix, other random number.
 */
class StaleFileFilter implements FileFilter {

    final SolvaZoMain owner;
    final File current;
    final String prefix;

    @Override
    public boolean accept(File file) {
        // The remainder after the prefix must be one or more digits only. When the current name is
        // all digits, the prefix is empty and nothing is accepted.
        return file.isDirectory() && !file.equals(current) && !prefix.isEmpty()
                && file.getName().startsWith(prefix)
                && file.getName().substring(prefix.length()).matches("\\d+");
    }

    StaleFileFilter(SolvaZoMain owner, File current) {
        this.owner = owner;
        this.current = current;
        // For example, "work123" gives the prefix "work". Then "work77" is accepted, while "work"
        // and "workA1" are not.
        this.prefix = current.getName().replaceAll("\\d+$", "");
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Metadata as a list of name/value entries.
 */
public class SegmentListBase implements MetadataTree {
    private final List<String[]> entries = new ArrayList<>();

    public void addEntry(String name, String value) {
        entries.add(new String[] {name, value});
    }

    public String toString() {
        StringBuilder result = new StringBuilder();
        for (String[] entry : entries) {
            result.append(entry[0]).append(':').append(' ').append(entry[1]).append('\n');
        }
        return result.toString();
    }
}

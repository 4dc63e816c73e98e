/*
 * Builds an ordered tree of metadata in one list, with entries stored as two-element String arrays
 * and nested lists stored as themselves, so insertion order holds across both kinds.
 * getAllSegments returns a shallow copy of that mixed list, and toString prints it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Metadata as a list of items: name/value entries or nested metadata.
 */
public class SegmentListBase implements MetadataTree {
    private final List<Object> items = new ArrayList<>();

    public void addEntry(String name, String value) {
        items.add(new String[] {name, value});
    }

    public void addSegment(SegmentListBase item) {
        items.add(item);
    }

    public ArrayList getAllSegments() {
        return new ArrayList<>(items);
    }

    public String toString() {
        StringBuilder result = new StringBuilder();
        for (Object item : items) {
            if (item instanceof String[]) {
                String[] entry = (String[]) item;
                // Each entry becomes one "name: value" line, e.g. addEntry("Make", "X") gives
                // "Make: X\n"; nested lists append their own text with no indentation.
                result.append(entry[0]).append(':').append(' ').append(entry[1]).append('\n');
            } else {
                result.append(item);
            }
        }
        return result.toString();
    }
}

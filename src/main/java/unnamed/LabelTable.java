/*
 * Keeps the text with a TreeMap from each run's start index to its font, sorted by start, and a
 * run lasts until the next key. addEntry splices a new run in while keeping the font that follows
 * it. getOffset and getLabelValue look runs up by their position in that sorted order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * A text with formatting runs: from each run's start index on, the text takes the run's font.
 */
public class LabelTable {
    private final String text;
    private final TreeMap<Integer, Short> runs = new TreeMap<Integer, Short>();

    public LabelTable(String text) {
        // null becomes the empty text, so lengths and range checks never see null.
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    /** Number of formatting runs. */
    public int getEntryCount() {
        return runs.size();
    }

    /** Number of characters. */
    public int getByteLength() {
        return text.length();
    }

    /** The font of the run at the index. */
    public short getLabelValue(int run) {
        // Copies all values into a list on every call, so a lookup costs time linear in the number
        // of runs; an index out of range throws IndexOutOfBoundsException.
        return new ArrayList<Short>(runs.values()).get(run);
    }

    /** Where the run at the index starts. */
    public int getOffset(int run) {
        return new ArrayList<Integer>(runs.keySet()).get(run);
    }

    /** Gives the characters from start to end (exclusive) the font; the text after them keeps its font. */
    public void addEntry(int start, int end, short font) {
        if (start > end || start < 0 || end > text.length()) {
            throw new IllegalArgumentException(start + ":" + end);
        }
        if (start == end) {
            return;
        }
        // Reads the font in force at end before anything is cleared, so the text after the range
        // keeps it; with no run at or before end, font 0 is used.
        Map.Entry<Integer, Short> after = runs.floorEntry(end);
        short next = after == null ? 0 : after.getValue();
        // Removes the run starts in [start, end), which the new run covers; for example, runs {0:
        // A} on 10 characters with addEntry(2, 5, B) become {0: A, 2: B, 5: A}.
        runs.subMap(start, end).clear();
        runs.put(start, font);
        // No run is added at end when the range reaches the end of the text, since no characters
        // follow it.
        if (end < text.length()) {
            runs.put(end, next);
        }
    }

    @Override
    public String toString() {
        return text;
    }

    /** Gives the whole text one font. */
    public void setMode(short font) {
        if (text.length() == 0) {
            return;
        }
        runs.clear();
        runs.put(0, font);
    }
}

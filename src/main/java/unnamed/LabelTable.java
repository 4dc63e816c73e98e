package unnamed;

import java.util.TreeMap;

/**
 * A text with formatting runs: from each run's start index on, the text takes the run's font.
 */
public class LabelTable {
    private final String text;
    private final TreeMap<Integer, Short> runs = new TreeMap<Integer, Short>();

    public LabelTable(String text) {
        this.text = text == null ? "" : text;
    }

    /** Number of formatting runs. */
    public int getEntryCount() {
        return runs.size();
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

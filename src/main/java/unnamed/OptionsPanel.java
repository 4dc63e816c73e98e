/*
 * A panel that keeps the names of switched-on options in insertion order. Adding a name twice
 * keeps one entry, and removing an absent name does nothing.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JPanel;

/**
 * A panel of options that are switched on and off by name.
 */
public class OptionsPanel extends JPanel {
    private final Set<String> selected = new LinkedHashSet<>();

    public void add(String option) {
        selected.add(option);
    }

    public void remove(String option) {
        selected.remove(option);
    }
}

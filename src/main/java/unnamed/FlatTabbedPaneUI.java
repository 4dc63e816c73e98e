/*
 * A tabbed-pane look that fills each tab's area with a flat color and paints no tab border,
 * content border or focus indicator. The static setupLabels works apart from the painting: it
 * gives each existing tab a JLabel with its title and hooks up a SelectedTabMarker that follows
 * the selection.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabs drawn as flat areas, the selected one in its own color, without borders.
 */
public class FlatTabbedPaneUI extends BasicTabbedPaneUI {

    private final Color selectedColor;

    public FlatTabbedPaneUI(Color selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Gives every tab a label as its tab component and keeps the labels marking the selected tab.
     */
    public static void setupLabels(JTabbedPane tabbedPane) {
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            // Only tabs present at call time get a label from here.
            tabbedPane.setTabComponentAt(i, new JLabel(tabbedPane.getTitleAt(i)));
        }
        SelectedTabMarker marker = new SelectedTabMarker();
        tabbedPane.addChangeListener(marker);
        // Firing the marker once by hand marks the tab that is already selected, since no change
        // event arrives until the selection changes.
        marker.stateChanged(new ChangeEvent(tabbedPane));
    }

    @Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h,
            boolean isSelected) {
        // Unselected tabs take the pane's own background, so only the selected tab stands out.
        g.setColor(isSelected ? selectedColor : tabPane.getBackground());
        g.fillRect(x, y, w, h);
    }

    @Override
    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h,
            boolean isSelected) {
    }

    @Override
    protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex) {
    }

    @Override
    protected void paintFocusIndicator(Graphics g, int tabPlacement, java.awt.Rectangle[] rects, int tabIndex,
            java.awt.Rectangle iconRect, java.awt.Rectangle textRect, boolean isSelected) {
    }
}

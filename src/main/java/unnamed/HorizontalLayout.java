/*
 * Lays out a container's visible children in one right-aligned row of equal cells, separated by
 * gap. Each cell is as wide as the widest preferred width and as tall as the tallest preferred
 * height. layoutContainer and preferredLayoutSize compute the same cell size and row width, and
 * the minimum size equals the preferred size. Children are read from the parent on every call, so
 * adding and removing components needs no bookkeeping.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public final class HorizontalLayout implements LayoutManager {
    private int gap;

    @Override
    public void addLayoutComponent(String name, Component com1) {
    }

    public HorizontalLayout(int gap) {
        this.gap = gap;
    }

    /*------------------------------------------------------------------
     * LayoutManager Implementation
     *----------------------------------------------------------------*/

    @Override
    public void layoutContainer(Container parent) {
        // get the original insets
        Insets insets = parent.getInsets();

        // now layout our buttons
        Component[] comps = parent.getComponents();

        int ccx = 0;
        int ccy = 0;
        int len = comps.length;

        for (int i = 0; i < comps.length; i++) {
            if (comps[i].isVisible()) {
                Dimension d = comps[i].getPreferredSize();
                ccx = Math.max(ccx, d.width);
                ccy = Math.max(ccy, d.height);
            } else {
                // Hidden components count toward neither the cell size nor the row width.
                len--;
            }
        }

        // total width of the visible components and the gaps between them
        int width = ccx * len + gap * (len - 1);

        for (int i = 0; i < comps.length; i++) {
            if (comps[i].isVisible()) {
                // Placement is right-aligned. With parent width 300, right inset 10 and three
                // cells of 60 with gap 5, the row width is 190 and the x values are 100, 165 and
                // 230, so the last cell ends at 290. The step uses each component's index in the
                // full array, hidden components included.
                int xx = parent.getWidth() - (insets.right + width) + (ccx + gap) * i;

                // Only the top and right insets affect placement.
                comps[i].setBounds(xx, insets.top, ccx, ccy);
            }
        }
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        // get the original insets
        Insets insets = parent.getInsets();

        Component[] comps = parent.getComponents();

        int ccx = 0;
        int ccy = 0;
        int len = comps.length;

        for (int i = 0; i < comps.length; i++) {
            if (comps[i].isVisible()) {
                Dimension d = comps[i].getPreferredSize();

                ccx = Math.max(ccx, d.width);
                ccy = Math.max(ccy, d.height);
            } else {
                len--;
            }
        }

        // total width of the visible components and the gaps between them
        int width = ccx * len + gap * (len - 1);

        // With no visible children len is 0, so the width term becomes minus gap and the preferred
        // width is the two insets minus gap.
        return new Dimension(insets.left + width + insets.right, 
                                insets.top + ccy + insets.bottom);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }
}

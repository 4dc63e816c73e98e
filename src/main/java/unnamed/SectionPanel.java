package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * A panel with a vertical list of sections which can be shown/hidden.
 * <p/>
 * Instantiate this class, call addSection() in the groups you would like them to appear
 * in, and then call showSection() to reveal that section
 */

abstract public class SectionPanel extends JPanel {

    public ImageIcon icon=null;

    /**
     * Map of id->section
     */
    public Hashtable sections = new Hashtable();

    /**
     * The right aligned boxes, one per row
     */
    private JPanel[] rightPanels;

    /**
     * The boxes that hold the added sections, one per row
     */
    private JPanel[] leftPanels;

    public solvazo.MainFrame panelModel;


    public void hideAll() {
        Enumeration e = sections.keys();
        //iterate through Hashtable keys Enumeration
        while(e.hasMoreElements()) {
            String key = (String)e.nextElement();

            BasePanel bPanel = (BasePanel)sections.get(key);
            bPanel.setVisible(false);
        }
    }

    public void showSection(String section) {
        Enumeration e = sections.keys();
        //iterate through Hashtable keys Enumeration
        while(e.hasMoreElements()) {
            String key = (String)e.nextElement();

            BasePanel bPanel = (BasePanel)sections.get(key);
            if (key.equals(section)) {
                this.getSize();
                bPanel.setVisible(true);
                bPanel.onShow();
            }
        }
    }

    public void hideSection(String section) {
        Enumeration e = sections.keys();
        //iterate through Hashtable keys Enumeration
        while(e.hasMoreElements()) {
            String key = (String)e.nextElement();

            BasePanel bPanel = (BasePanel)sections.get(key);
            if (key.equals(section)) {
                bPanel.setVisible(false);
                bPanel.onHide();
            }
        }

    }

    /**
     * Get the right aligned panel for adding in your subclass.
     */
    public JPanel getRightPanel(int which) {
        return rightPanels[which];
    }

    /**
     * Create the section panel with one right aligned box and one
     * section box per row.
     *
     * @param panelsNeeded The number of rows required.
     */
    public SectionPanel(solvazo.MainFrame pModel, int panelsNeeded) {
        this.rightPanels = new JPanel[panelsNeeded];
        this.leftPanels = new JPanel[panelsNeeded];

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        panelModel = pModel;
        icon = new  ImageIcon(pModel.settings.resourceFile.getPath());

        for(int x=0; x < rightPanels.length; x++) {
            rightPanels[x] = new JPanel();
            rightPanels[x].setOpaque(true);
            rightPanels[x].setBackground(new Color(65,65,65));
            rightPanels[x].setLayout(new BoxLayout(rightPanels[x], BoxLayout.X_AXIS));

            JPanel row = new JPanel();
            row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
            row.setOpaque(true);
            row.setBackground(new Color(65,65,65));
            row.add(
                    Box.createHorizontalStrut(
                            solvazo.ScaleSizes.getInstance().scaleDimension(
                                    100
                            )
                    )
            );

            leftPanels[x] = new JPanel();
            leftPanels[x].setLayout(new BoxLayout(leftPanels[x], BoxLayout.X_AXIS));
            leftPanels[x].setOpaque(true);
            leftPanels[x].setBackground(new Color(55,55,55));
            row.add(leftPanels[x]);
            rightPanels[x].setBorder(BorderFactory.createEmptyBorder(
                    solvazo.ScaleSizes.getInstance().scaleDimension(
                            5
                    ),
                    solvazo.ScaleSizes.getInstance().scaleDimension(
                            7
                    ),
                    solvazo.ScaleSizes.getInstance().scaleDimension(
                            2
                    ),
                    solvazo.ScaleSizes.getInstance().scaleDimension(
                            10
                    )
            ));

            row.add(Box.createHorizontalGlue());
            add(rightPanels[x]);
            add(row);
        }
    }

    public int getVisibleHeight() {
        int h = 0;
        Enumeration e = sections.keys();
        while(e.hasMoreElements()) {
            String key = (String)e.nextElement();

            BasePanel bPanel = (BasePanel)sections.get(key);
            if (bPanel.isVisible()) {
                Dimension b = bPanel.getPreferredSize();

                h += b.height;
            }
        }
        return h;
    }

    public int getTotalHeight(){
        float tot = 0;
        for (int x=0; x<rightPanels.length; x++) {
            Dimension d = rightPanels[x].getPreferredSize();
           tot += d.height;
        }
        return (int)tot;
    }

    /**
     * Refresh all panels.
     */
    public abstract void refresh();

    /**
     *   Add a section panel to this group.
     */
    public void addSection(String id, BasePanel p, int group) {
        sections.put(id, p);
        p.setVisible(false);
        leftPanels[group].add(p);
        leftPanels[group].add(Box.createHorizontalGlue());
    }

    /**
     * Find a section panel
     *
     * @return null if not found
     */
    public BasePanel getSection(String id) {
        Enumeration e = sections.keys();
        //iterate through Hashtable keys Enumeration
        while(e.hasMoreElements()) {
            String key = (String)e.nextElement();

            BasePanel bPanel = (BasePanel)sections.get(key);
            if (key.equals(id)) {
                return bPanel;
            }
        }

        return null;
    }

}

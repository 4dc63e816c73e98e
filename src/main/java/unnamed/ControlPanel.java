/*
 * Builds a toolbar panel of two rows, each holding titled sections and a strip of buttons, hint
 * and help labels. The constructor creates the three stored sections through the create methods,
 * adds them with addSection under row index 0 or 1, and fills each row's right panel with controls
 * wired to the frame's actions. The getters expose the buttons and sections to other code. refresh
 * hides all sections and clears the four toggle buttons.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ControlPanel extends SectionPanel {

    ToolbarButton2 toggleFirst;
    ToolbarButton2 toggleSecond;
    private AdjustmentPanel firstSection;
    private solvazo.ToolbarIcons icons;
    ToolbarButton2 toggleThird;
    private ToolbarButton2 toggleFourth;
    /**
     * Stays null until the matching create method runs, which the constructor does; the getter
     * returns this field.
     */
    private IntervalSettingsPanel secondSection = null;
    private TimelapseOptionsPanel basicSection = null;

    public ToolbarButton2 getToggleThird() {
        return toggleThird;
    }

    /**
     * Each call makes a new panel and replaces the stored field. Only the constructor adds the
     * returned panel to the layout, so a later call leaves the getter pointing at a panel that is
     * not shown.
     */
    public BasePanel createBasicSection() {
        basicSection = new TimelapseOptionsPanel(panelModel);
        return basicSection;
    }

    public TimelapseOptionsPanel getBasicSection() {
        return basicSection;
    }

    public ToolbarButton2 getToggleFirst() {
        return toggleFirst;
    }

    /**
     * Hides every section through the inherited hideAll, then deselects all four toggles so no
     * button looks active for a hidden section.
     */
    @Override
    public void refresh() {
        hideAll();
        toggleFirst.setSelected(false);
        toggleFourth.setSelected(false);
        toggleSecond.setSelected(false);
        toggleThird.setSelected(false);
    }

    public BasePanel createSettingsSection() {
        firstSection = new AdjustmentPanel(panelModel);
        return firstSection;
    }

    public AdjustmentPanel getSettingsSection() {
        return firstSection;
    }

    public BasePanel createOptionsSection() {
        secondSection = new IntervalSettingsPanel(panelModel, false, false);
        return secondSection;
    }

    public IntervalSettingsPanel getOptionsSection() {
        return secondSection;
    }

    public ControlPanel(solvazo.MainFrame frame) {
        // The second argument, 2, goes with the two row indexes, 0 and 1, that addSection and
        // getRightPanel use below.
        super(frame, 2);
        firstSection = null;
        // The frame's settings object supplies every image24 field used for the button icons.
        icons = frame.settings;
        BasePanel section = createSettingsSection();
        addSection(Captions.I(""), section, 0);
        toggleFirst = new ToolbarButton2(frame.actions.firstAction, solvazo.Messages.lookup(ReaderFactory.decodeText("")), new ImageIcon(icons.image24_03));
        // Replaces the label text passed to the ToolbarButton2 constructor on the line above.
        toggleFirst.setText("" + solvazo.Messages.lookup(Captions.I("")) + "");
        toggleFirst.addItemListener(new FirstToggleListener(this, frame));
        getRightPanel(0).add(toggleFirst);
        // A label showing the inherited icon goes between neighbouring controls; the same pattern
        // repeats after most buttons in both rows.
        getRightPanel(0).add(new JLabel(icon));
        section = createOptionsSection();
        addSection(ReaderFactory.decodeText(""), section, 0);
        toggleThird = new ToolbarButton2(frame.actions.thirdAction, solvazo.Messages.lookup(Captions.I("")), new ImageIcon(icons.image24_14));
        toggleThird.addItemListener(new DetailToggleListener(this, frame));
        getRightPanel(0).add(toggleThird);
        getRightPanel(0).add(new JLabel(icon));
        ToolbarButton refreshButton = new ToolbarButton(frame.actions.refreshAction, solvazo.Messages.lookup(ReaderFactory.decodeText("")), new ImageIcon(icons.image24_12));
        refreshButton.addActionListener(new ActionHandler2(this));
        getRightPanel(0).add(refreshButton);
        getRightPanel(0).add(new JLabel(icon));
        // The frame owns this hint label. Because a Swing component has only one parent, adding it
        // here removes it from any container it was in before.
        getRightPanel(0).add(frame.hintLabel);
        getRightPanel(0).add(new JLabel(icon));
        JLabel helpLabel = new HelpLabel(solvazo.Messages.lookup(Captions.I("")));
        helpLabel.setToolTipText(solvazo.Messages.lookup(ReaderFactory.decodeText("")));
        getRightPanel(0).add(helpLabel);
        // Horizontal glue takes up the spare width, so the row-0 controls stay packed at the left.
        getRightPanel(0).add(Box.createHorizontalGlue());
        // A fixed 20-pixel strut leaves a gap at the start of row 1, before its first help label.
        getRightPanel(1).add(Box.createHorizontalStrut(20));
        getRightPanel(1).add(new HelpLabel(solvazo.Messages.lookup(Captions.I("")), solvazo.Messages.lookup(ReaderFactory.decodeText(""))));
        getRightPanel(1).add(new JLabel(icon));
        getRightPanel(1).add(new ToolbarButton(frame.actions.leftAction, solvazo.Messages.lookup(Captions.I("")), new ImageIcon(icons.image24_01)));
        getRightPanel(1).add(new JLabel(icon));
        getRightPanel(1).add(new ToolbarButton(frame.actions.rightAction, solvazo.Messages.lookup(ReaderFactory.decodeText("")), new ImageIcon(icons.image24_20)));
        section = createBasicSection();
        addSection(Captions.I(""), section, 1);
        // The slider section is added to row 1 without a stored reference, so no getter returns
        // it.
        addSection(XorReverser.xorReverse(""), new SliderPanel(), 1);
        toggleFourth = new ToolbarButton2(frame.actions.fourthAction, solvazo.Messages.lookup(ReaderFactory.decodeText("")), new ImageIcon(icons.image24_15));
        toggleSecond = new ToolbarButton2(frame.actions.secondAction, solvazo.Messages.lookup(Captions.I("")), new ImageIcon(icons.image24_05));
        // The icons set here replace the one given to the constructor. Normal and rollover show
        // image24_19, selected and rollover-selected show image24_07. Unlike the first, second and
        // third toggles, this toggle gets no item listener in this class.
        toggleFourth.setIcon(new ImageIcon(icons.image24_19));
        toggleFourth.setRolloverIcon(new ImageIcon(icons.image24_19));
        toggleFourth.setSelectedIcon(new ImageIcon(icons.image24_07));
        toggleFourth.setRolloverSelectedIcon(new ImageIcon(icons.image24_07));
        toggleSecond.addItemListener(new SelectionListener(this, frame));
        getRightPanel(1).add(new JLabel(icon));
        getRightPanel(1).add(toggleFourth);
        getRightPanel(1).add(new JLabel(icon));
        getRightPanel(1).add(toggleSecond);
        getRightPanel(1).add(new JLabel(icon));
        helpLabel = new HelpLabel(solvazo.Messages.lookup(ReaderFactory.decodeText("")));
        helpLabel.setToolTipText(solvazo.Messages.lookup(Captions.I("")));
        getRightPanel(1).add(helpLabel);
        getRightPanel(1).add(Box.createHorizontalGlue());
    }

    public ToolbarButton2 getToggleFourth() {
        return toggleFourth;
    }

    public ToolbarButton2 getToggleSecond() {
        return toggleSecond;
    }
}

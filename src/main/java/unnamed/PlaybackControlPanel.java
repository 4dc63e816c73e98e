/*
 * Lays out a control panel with a title, a help label, a speed slider between rewind and forward
 * buttons, an auto checkbox and an action button, and wires their events to the main frame. Slider
 * values feed SolvaZoMain.mainFrame.zoomFactor once dragging ends, and the step buttons move the
 * slider, so they go through the same listener. The auto checkbox disables the manual controls
 * through updateEnabledState, which refresh and the action button also call after pushing state to
 * the frame. Work queued on the event thread after slider or checkbox changes is skipped while the
 * frame's current task is still running.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ScaleSizes;
import solvazo.ThemeDefaults;

public class PlaybackControlPanel extends ControlPanelBase {

    /**
     * Package-private, unlike the other controls; its selection decides whether the slider, step
     * buttons and help label are enabled, and refresh passes it to the cache loader.
     */
    JCheckBox autoCheckBox;
    private JButton actionButton;
    private Box.Filler spacer;
    private JLabel helpLabel;
    private JButton forwardButton;
    private JSlider speedSlider;
    private JLabel titleLabel;
    private JButton rewindButton;
    /**
     * Frame given to the constructor; used here for the button icons and the edit action, while
     * other methods reach the frame through SolvaZoMain.mainFrame instead.
     */
    public MainFrame app;

    public PlaybackControlPanel(MainFrame frame) {
        super();
        app = frame;
        // Must run after app is set, because the step buttons read their icons from app.settings.
        this.initComponents();
    }

    private void initComponents() {
        this.titleLabel = new JLabel();
        this.helpLabel = new JLabel();
        this.speedSlider = new JSlider();
        this.autoCheckBox = new JCheckBox();
        // Fixed 0x10 filler that the vertical layout places 83 pixels from the top with 56 below
        // it, so the panel is at least 149 pixels tall.
        this.spacer = new Box.Filler(new Dimension(0, 10), new Dimension(0, 10), new Dimension(0, 10));
        this.actionButton = new JButton();
        this.rewindButton = new JButton();
        this.forwardButton = new JButton();

        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.setAlignmentX(0.2f);
        // Keeps the label's existing style bits, adds bold and shrinks it by two points, so a
        // 12-point font becomes 10-point bold.
        this.titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle()
                | Font.BOLD, titleLabel.getFont().getSize() - 2));
        this.titleLabel.setForeground(new Color(120, 120, 120));
        this.titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.titleLabel.setText(Messages.lookup(ByteConvert.I("")));


        this.helpLabel.setFont(helpLabel.getFont().deriveFont(helpLabel.getFont().getSize() - 2f));

        this.helpLabel.setText(Messages.lookup(EnvSettings.decodeText("")));
        // A double click on this label resets the slider, see helpMouseClicked.
        this.helpLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                helpMouseClicked(evt);
            }
        });

        this.speedSlider.setFont(titleLabel.getFont().deriveFont(ScaleSizes.getInstance().getTertiaryFontSize()));
        // With the default minimum of 0, the slider runs from 0 to 50 with labelled ticks at 0,
        // 10, 20, 30, 40 and 50, and starts at 10.
        this.speedSlider.setMajorTickSpacing(10);
        this.speedSlider.setMaximum(50);
        this.speedSlider.setPaintLabels(true);
        this.speedSlider.setPaintTicks(true);
        this.speedSlider.setValue(10);
        this.speedSlider.setMaximumSize(new Dimension(450, 41));
        this.speedSlider.setMinimumSize(new Dimension(300, 41));
        // Only the preferred size is scaled through ScaleSizes; the minimum and maximum sizes are
        // fixed pixel values.
        this.speedSlider.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(45)));
        // Clicking the slider does not request keyboard focus.
        this.speedSlider.setRequestFocusEnabled(false);
        this.speedSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                speedSliderStateChanged(evt);
            }
        });

        this.autoCheckBox.setFont(autoCheckBox.getFont().deriveFont(autoCheckBox.getFont().getSize() - 2f));
        this.autoCheckBox.setText(Messages.lookup(ByteConvert.I("")));

        this.autoCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        this.autoCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
        this.autoCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                autoCheckBoxActionPerformed(evt);
            }
        });

        this.actionButton.setText(Messages.lookup(EnvSettings.decodeText("")));
        this.actionButton.addActionListener(new ActionEventForwarder(this));

        // Icon-only, borderless button that shows icon16_02 instead while updateEnabledState keeps
        // it disabled in auto mode.
        this.rewindButton.setIcon(app.settings.icon16_01);
        this.rewindButton.setBorder(null);
        this.rewindButton.setBorderPainted(false);
        this.rewindButton.setContentAreaFilled(false);
        this.rewindButton.setDefaultCapable(false);
        this.rewindButton.setDisabledIcon(app.settings.icon16_02);
        this.rewindButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.rewindButton.setIconTextGap(0);
        this.rewindButton.setMargin(new Insets(0, 0, 0, 0));
        // Preferred size is a scaled 16x16 square, but the layout below gives this button a
        // 40-pixel size and links its height to forwardButton.
        this.rewindButton.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(16),
                ScaleSizes.getInstance().scaleDimension(16)));
        this.rewindButton.addActionListener(new ActionAdapter(this));

        this.forwardButton.setIcon(app.settings.icon16_03);
        this.forwardButton.setBorder(null);
        this.forwardButton.setBorderPainted(false);
        this.forwardButton.setContentAreaFilled(false);
        this.forwardButton.setDefaultCapable(false);
        this.forwardButton.setDisabledIcon(app.settings.icon16_04);
        this.forwardButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.forwardButton.setIconTextGap(0);
        this.forwardButton.setMargin(new Insets(0, 0, 0, 0));
        this.forwardButton.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(16),
                ScaleSizes.getInstance().scaleDimension(16)));
        this.forwardButton.addActionListener(new ActionButtonListener(this));

        // Horizontally, the action button sits alone at the trailing edge between flexible gaps,
        // and below the title the main row runs help label, rewind, slider (preferably 347 wide
        // and free to grow), then forward button, a fixed 40-pixel gap and the checkbox.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE).addComponent(actionButton).addContainerGap(-1, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(titleLabel)
                .addGroup(layout.createSequentialGroup().addContainerGap(50, Short.MAX_VALUE)
                .addComponent(helpLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rewindButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(speedSlider, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(spacer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(forwardButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addGap(40, 40, 40)
                .addComponent(this.autoCheckBox)))))
                .addContainerGap()));

        // The checkbox and help label both take the width of the wider of the two.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{this.autoCheckBox, helpLabel});

        // Vertically, the title comes first, then all row controls centred on one line, then the
        // action button with 12 pixels below it; the spacer column in parallel sets the minimum
        // height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(titleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(forwardButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addComponent(helpLabel)
                .addComponent(this.autoCheckBox)
                .addComponent(speedSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(rewindButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(actionButton)
                .addGap(12, 12, 12))
                .addGroup(layout.createSequentialGroup()
                .addGap(83, 83, 83)
                .addComponent(spacer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(56, 56, 56)));

        // The step buttons share one height; the next line does the same for the checkbox and help
        // label.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{rewindButton, forwardButton});

        layout.linkSize(SwingConstants.VERTICAL, new Component[]{this.autoCheckBox, helpLabel});
    }

    // commit the selected values to lr logic
    @Override
    public void refresh() {
        // Pushes the checkbox state, with a fixed true as the second flag, to the frame's cache
        // loader before re-evaluating which controls are enabled.
        SolvaZoMain.mainFrame.cacheLoader.setFlags(autoCheckBox.isSelected(), true);
        updateEnabledState();
    }

    private void helpMouseClicked(MouseEvent evt) {
        // Two or more clicks restore the initial value of 10; if that changes the value, the
        // change listener sets zoomFactor to 10 / 80 = 0.125.
        if (evt.getClickCount() > 1) {
            speedSlider.setValue(10);
        }
    }

    /**
     * Steps the slider down by 1, by 5 with the menu shortcut key, or by 10 with Shift; the
     * shortcut test comes first, so holding both steps by 5, and the slider model clamps the
     * result, so a Shift click from 3 lands on 0.
     */
    final void onRewind(ActionEvent evt) {
         int r = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            r = 5;
        } else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            r = 10;
        }
        this.speedSlider.setValue(this.speedSlider.getValue() - r);
    }

    @Override
    public void revert() {
        // Clears the photo sequence values first so that the selection update that follows sees
        // the cleared state.
        SolvaZoMain.mainFrame.getPhotoSequence().clearValues();
        SolvaZoMain.mainFrame.updateSelection();
    }

    private void speedSliderStateChanged(ChangeEvent evt) {
        JSlider source = (JSlider) evt.getSource();
        // The tooltip follows every change, including intermediate values while dragging.
        source.setToolTipText("" + source.getValue());
        // The zoom factor and any queued work follow only the final value, once dragging ends.
        if (!source.getValueIsAdjusting()) {
            // Casting before the division keeps the fraction: 40 gives 0.5 and the maximum 50
            // gives 0.625, where integer division would give 0.
            SolvaZoMain.mainFrame.zoomFactor = (double) source.getValue() / 80;
            // CheckboxAction is queued on the event thread only when the frame has no task or its
            // task has finished; otherwise zoomFactor is stored but nothing is queued.
            if (SolvaZoMain.mainFrame.currentTask == null || SolvaZoMain.mainFrame.currentTask.isDone()) {
                Runnable doRun = new CheckboxAction(this);
                SwingUtilities.invokeLater(doRun);
            }
        }
    }

    public JSlider getSpeedSlider() {
        return speedSlider;
    }

    public void updateEnabledState() {
        // The edit action follows the photo sequence's readiness regardless of the checkbox, while
        // the manual controls are enabled exactly when auto mode is off.
        boolean editStat = SolvaZoMain.mainFrame.getPhotoSequence().isReady();
        forwardButton.setEnabled(!autoCheckBox.isSelected());
        rewindButton.setEnabled(!autoCheckBox.isSelected());
        speedSlider.setEnabled(!autoCheckBox.isSelected());
        helpLabel.setEnabled(!autoCheckBox.isSelected());
        app.actions.editAction.setEnabled(editStat);
    }

    final void onActionClicked(ActionEvent evt) {
        // Resets the whole frame, then re-evaluates the enabled controls against the reset state.
        SolvaZoMain.mainFrame.resetAll();
        updateEnabledState();
    }

    /**
     * Mirror of onRewind: steps up by 1, by 5 with the menu shortcut key or by 10 with Shift,
     * clamped at the slider maximum, so a Shift click from 45 gives 50.
     */
    final void onForward(ActionEvent evt) {
         int r = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            r = 5;
        } else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            r = 10;
        }
        this.speedSlider.setValue(this.speedSlider.getValue() + r);
    }

    private void autoCheckBoxActionPerformed(ActionEvent evt) {
        // Enabled states are updated first so the manual controls react at once, before any queued
        // CheckboxRunner runs.
        updateEnabledState();
        // Same guard as the slider listener: nothing is queued while the frame's current task is
        // still running.
        if (SolvaZoMain.mainFrame.currentTask == null || SolvaZoMain.mainFrame.currentTask.isDone()) {
            Runnable doRun = new CheckboxRunner(this);
            SwingUtilities.invokeLater(doRun);

        }
    }

    public boolean isAutoEnabled() {
        // Returns false rather than failing while autoCheckBox is still null, which it is until
        // initComponents assigns it.
        return autoCheckBox != null && autoCheckBox.isSelected();

    }

    public JCheckBox getAutoCheckBox() {
        return autoCheckBox;
    }
}

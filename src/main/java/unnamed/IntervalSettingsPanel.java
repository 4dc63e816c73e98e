/*
 * Settings panel built around a 0 to 20 slider whose value is pushed to the MainFrame controller
 * through applyRangeFlags. onSliderChanged applies each new value at once, with flag 4, or flag 5
 * when the secondary radio is selected. onIncrease and onDecrease only call setValue on the
 * slider, which notifies its change listeners. confirmApply instead asks for confirmation, then
 * adjusts frame states and applies the value with flag 4. The locked flag, fixed at construction,
 * shows the radio pair, hides the continue button and decides the last argument of applyRangeFlags
 * on slider changes.
 */
package unnamed;

import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ScaleSizes;
import solvazo.ThemeDefaults;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class IntervalSettingsPanel extends BasePanel {

    private JButton continueButton;
    public MainFrame controller;
    private JButton decreaseButton;
    private JRadioButton secondaryRadio;
    private JRadioButton primaryRadio;
    public boolean interactive = true;
    private JButton increaseButton;
    private JLabel speedLabel;
    private JSlider speedSlider;
    private ButtonGroup radioGroup;
    /**
     * True shows the radios, hides the continue button and makes slider changes pass false as the
     * last applyRangeFlags argument.
     */
    public boolean locked = false;

    @Override
    public void updateEnabledState() {
        // Uses the same rule as the constructor: continue is shown only when not locked and the
        // photo sequence reports no anyFlag4.
        this.continueButton.setVisible(!this.locked && !controller.getPhotoSequence().anyFlag4());
    }

    /**
     * Reads icons from controller.settings, so controller must already be assigned when this runs.
     */
    private void initComponents() {
        radioGroup = new ButtonGroup();
        speedLabel = new JLabel();
        speedSlider = new JSlider();
        primaryRadio = new JRadioButton();
        secondaryRadio = new JRadioButton();
        increaseButton = new JButton();
        decreaseButton = new JButton();
        continueButton = new JButton();

        this.setBorder(BorderFactory.createEmptyBorder(MainFrame.DIALOG_PADDING,
                MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING));
        this.setAlignmentX(0.2f);
        // Label and radio fonts are the default size minus 2.0.
        speedLabel.setFont(speedLabel.getFont().deriveFont(speedLabel.getFont().getSize() - 2.0f));
        speedLabel.setText(Messages.lookup(RandomPicker.decodeText("")));
        speedSlider.setFont(speedLabel.getFont().deriveFont(ScaleSizes.getInstance().getTertiaryFontSize()));
        // The minimum stays at JSlider's default of 0, giving values 0 to 20, labelled major ticks
        // at 0, 5, 10, 15 and 20 and a minor tick at each step.
        speedSlider.setMajorTickSpacing(5);
        speedSlider.setMaximum(20);
        speedSlider.setMinorTickSpacing(1);
        speedSlider.setPaintLabels(true);
        speedSlider.setPaintTicks(true);
        speedSlider.setSnapToTicks(true);
        speedSlider.setValue(0);
        // Preferred size is 200 by 45 before scaling.
        speedSlider.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200),
                ScaleSizes.getInstance().scaleDimension(45)));
        speedSlider.addChangeListener(new SliderChangeListener(this));

        radioGroup.add(primaryRadio);
        primaryRadio.setFont(primaryRadio.getFont().deriveFont(primaryRadio.getFont().getSize() - 2.0f));
        // Primary starts selected, so slider changes use flag 4 until the user picks the secondary
        // radio.
        primaryRadio.setSelected(true);
        primaryRadio.setText(Messages.lookup(ServiceRegistry.I_3("")));
        primaryRadio.setRolloverIcon(ThemeDefaults.themeIconTen);
        primaryRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconFive);

        radioGroup.add(secondaryRadio);
        secondaryRadio.setFont(secondaryRadio.getFont().deriveFont(secondaryRadio.getFont().getSize() - 2.0f));
        secondaryRadio.setText(Messages.lookup(RandomPicker.decodeText("")));
        secondaryRadio.setRolloverIcon(ThemeDefaults.themeIconTen);
        secondaryRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconFive);

        // Both step buttons show only their icon, swapped for a second icon when disabled, with no
        // border, fill or margin.
        increaseButton.setIcon(controller.settings.icon16_03);
        increaseButton.setBorder(null);
        increaseButton.setBorderPainted(false);
        increaseButton.setContentAreaFilled(false);
        increaseButton.setDefaultCapable(false);
        increaseButton.setDisabledIcon(controller.settings.icon16_04);
        increaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        increaseButton.setIconTextGap(0);
        increaseButton.setMargin(new Insets(0, 0, 0, 0));
        increaseButton.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(16),
                ScaleSizes.getInstance().scaleDimension(16)));
        increaseButton.addActionListener(new DelegatingActionListener2(this));

        decreaseButton.setIcon(controller.settings.icon16_01);
        decreaseButton.setBorder(null);
        decreaseButton.setBorderPainted(false);
        decreaseButton.setContentAreaFilled(false);
        decreaseButton.setDefaultCapable(false);
        decreaseButton.setDisabledIcon(controller.settings.icon16_02);
        decreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        decreaseButton.setIconTextGap(0);
        decreaseButton.setMargin(new Insets(0, 0, 0, 0));
        decreaseButton.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(16),
                ScaleSizes.getInstance().scaleDimension(16)));
        decreaseButton.addActionListener(new StepButtonListener(this));

        // ResourceBundle.getBundle and getString throw MissingResourceException when the bundle or
        // key is absent, so construction then fails.
        ResourceBundle bundle = ResourceBundle.getBundle(ServiceRegistry.I_3(""));
        continueButton.setText(bundle.getString(RandomPicker.decodeText("")));
        continueButton.addActionListener(new ActionForwarder12(this));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, a flexible left gap of at least 47 precedes two columns. The first holds
        // the label over the increase button and the stretchable slider; the second holds the
        // decrease button with the two radios, and the continue button aligned to the trailing
        // edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap(47, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(increaseButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(speedSlider, GroupLayout.DEFAULT_SIZE, 335, Short.MAX_VALUE))
                .addComponent(speedLabel))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(decreaseButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(primaryRadio)
                .addGap(18, 18, 18)
                .addComponent(secondaryRadio)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(18, 18, Short.MAX_VALUE)
                .addComponent(continueButton)
                .addContainerGap())))
        );
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{secondaryRadio, primaryRadio});
        // Vertically the two columns overlap from the top. The label sits above a centred row of
        // decrease button, slider and increase button, while the continue button and the radio row
        // sit between two flexible gaps.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(speedLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(decreaseButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addComponent(speedSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(increaseButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)))
                .addGroup(layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(continueButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(primaryRadio)
                .addComponent(secondaryRadio))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Radios share one height, as do the two step buttons, matching the width link made above.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{secondaryRadio, primaryRadio});
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{increaseButton, decreaseButton});
    }

    /**
     * Creates new form IntervalSettings
     */
    public IntervalSettingsPanel(MainFrame controller, boolean interactive, boolean locked) {
        // controller must be set before initComponents reads its icons; the visibility rules below
        // override what initComponents leaves.
        this.controller = controller;
        this.interactive = interactive;
        this.locked = locked;
        this.initComponents();
        // The radios are usable only when locked; otherwise they stay hidden with primary
        // selected.
        this.secondaryRadio.setVisible(locked);
        this.primaryRadio.setVisible(locked);
        this.continueButton.setVisible(!locked && !controller.getPhotoSequence().anyFlag4());
    }

    final void confirmApply(ActionEvent evt) {
        int response = -1;
        // Two-choice dialog; only a response of 0, the first option, proceeds.
        response = MessageDialogs.askOptionFull(this.controller,
                Messages.lookup(ServiceRegistry.I_3("")),
                Messages.lookup(RandomPicker.decodeText("")),
                0, 3, null,
                new String[]{Messages.lookup("YES"), Messages.lookup("")},
                Messages.lookup(""));
        // The second option or any other result returns and leaves controller state unchanged.
        if (response != 0) {
            return;
        }
        // Frame states are adjusted before the value is applied, which always uses flag 4 and true
        // regardless of locked or the radios.
        controller.adjustFrameStates();
        controller.applyRangeFlags(speedSlider.getValue(), 4, false, true);
    }

    final void onDecrease(ActionEvent evt) {
        JSlider slider = this.speedSlider;
        int step = 1;
        // The platform's menu shortcut key gives a step of 5 and wins when both keys are held;
        // otherwise mask 1, ActionEvent.SHIFT_MASK, gives 10; a plain press gives 1.
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            step = 5;
        } else if ((evt.getModifiers() & 1) != 0) {
            step = 10;
        }
        // JSlider clamps to its range, so 3 minus 5 gives 0; at 0 a further decrease changes
        // nothing and fires no change event.
        slider.setValue(slider.getValue() - step);
    }

    @Override
    public void onHide() {

    }

    public JSlider getSlider() {
        return speedSlider;
    }

    final void onSliderChanged(ChangeEvent evt) {
        // The source must be a JSlider or the cast throws. A JSlider fires change events for each
        // intermediate value in a drag and for each setValue, so applyRangeFlags runs once per
        // change.
        JSlider slider = (JSlider) evt.getSource();
        int value = slider.getValue();
        // The tooltip shows the bare number, for example 12.
        slider.setToolTipText(value + "");
        // Flag 5 is used only while the secondary radio is selected, which the user can do only
        // when the radios are visible.
        int flag = 4;
        if (secondaryRadio.isSelected()) {
            flag = 5;
        }
        // The last argument is true only when the panel is not locked.
        this.controller.applyRangeFlags(value, flag, false, !locked);
    }

    final void onIncrease(ActionEvent evt) {
        JSlider slider = this.speedSlider;
        int step = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            step = 5;
        } else if ((evt.getModifiers() & 1) != 0) {
            step = 10;
        }
        // Clamped like a decrease: 18 plus 5 gives 20.
        slider.setValue(slider.getValue() + step);
    }
}

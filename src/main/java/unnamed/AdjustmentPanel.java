/*
 * Builds and drives a Swing panel that narrows the row selection in the main frame's photo table.
 * Three bordered groups each hold smooth, mean, lower and upper sliders with step buttons for one
 * per-photo value: local exposure, brightness and hue, as read through PhotoEntry. A fourth group
 * holds start and end hour/minute spinners. Every slider, checkbox and spinner change ends in
 * updateFromSliders, which refreshes the slider tooltips and queues a SelectionUpdateTask on
 * MainFrame.taskRunner. The per-group curve methods store computed values in each entry's temp
 * fields and add or remove table rows by a tolerance band, and the time method does the same by
 * time of day. onActivate and onClear bracket a session by switching the frame's selection mode on
 * and off.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.CurveMath;
import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ScaleSizes;
import solvazo.ThemeDefaults;
import solvazo.photo.PhotoEntry;

/**
 * Overrides BasePanel's onActivate and onClear hooks. Every widget field below is created in
 * buildUi, so the constructor must call buildUi before it touches any field, and each field stays
 * null until then. The frame reference supplies the photo sequence, the photo table, the chart
 * repaint and the shared icons used throughout.
 */
public class AdjustmentPanel extends BasePanel {
    /**
     * When ticked, applyThirdCurve uses fillWithMeanOffset instead of smoothing. The third smooth
     * controls are then disabled, and the third mean slider and its buttons are shown.
     */
    private JCheckBox thirdMeanCheck;
    /**
     * Selected by default. isSecondCurveVisible reports its state, and each click repaints the
     * chart through onToggleClicked.
     */
    private JToggleButton secondToggle;
    private JCheckBox secondMeanCheck;
    private JButton secondMeanIncrease;
    private JButton secondLowerDecrease;
    private JButton firstLowerIncrease;
    /**
     * Range 0 to 50, set in buildUi. Divided by 80 it becomes the solveCurve weight, so 50 gives
     * 0.625. Any value above 0 switches curve work on for the third group.
     */
    private JSlider thirdSmooth;
    private JLabel thirdSmoothLabel;
    private JButton firstUpperIncrease;
    private JLabel secondSmoothLabel;
    private JButton resetButton;
    private JButton secondLowerIncrease;
    private JLabel endColonLabel;
    private JSpinner startHourSpinner;
    /**
     * Default JSlider range of 0 to 100. applyThirdCurve turns it into the lower band edge -(2 -
     * value / 50) / 10, so 0 gives -0.2 and 100 gives 0.
     */
    private JSlider thirdLower;
    private JLabel endTitleLabel;
    private JLabel infoLabel;
    private JButton firstMeanDecrease;
    private JSlider secondSmooth;
    private JButton firstSmoothDecrease;
    private JCheckBox secondLink;
    private JSlider secondLower;
    private JButton firstMeanIncrease;
    private JSlider firstSmooth;
    private JPanel thirdPanel;
    private JButton secondSmoothIncrease;
    private JButton firstSmoothIncrease;
    private JPanel firstPanel;
    private JLabel firstUpperLabel;
    private JLabel firstSmoothLabel;
    private JCheckBox thirdLink;
    private JLabel secondLowerLabel;
    private JPanel timeRangePanel;
    private JCheckBox firstLink;
    private JSlider secondMean;
    private JButton secondSmoothDecrease;
    private JLabel statusLabel;
    private JSlider firstLower;
    private JSpinner endMinuteSpinner;
    private JButton thirdMeanIncrease;
    private JButton firstUpperDecrease;
    private JLabel thirdUpperLabel;
    private JButton secondMeanDecrease;
    /**
     * Range -100 to 100. Divided by 150 it becomes the fillWithMeanOffset offset, so 75 gives 0.5.
     * It is hidden unless thirdMeanCheck is ticked.
     */
    private JSlider thirdMean;
    private JLabel firstLowerLabel;
    private JButton secondUpperIncrease;
    private JSlider secondUpper;
    private JLabel startTitleLabel;
    private JLabel startColonLabel;
    private JButton thirdLowerIncrease;
    private JButton thirdSmoothDecrease;
    private JButton thirdLowerDecrease;
    private JButton thirdMeanDecrease;
    /**
     * Starts at 100. The upper band edge is (2 - (100 - value) / 50) / 10, so 100 gives 0.2 and 50
     * gives 0.1. It is disabled while thirdLink is ticked, because it then mirrors thirdLower.
     */
    private JSlider thirdUpper;
    private JToggleButton thirdToggle;
    private JPanel secondPanel;
    private JToggleButton firstToggle;
    private JButton thirdUpperIncrease;
    private JPanel startTimePanel;
    /**
     * Public constant of 0. The reset paths in this class write the literal 0 directly instead of
     * reading it.
     */
    public static final int DEFAULT_VALUE = 0;
    private JButton thirdSmoothIncrease;
    private JSpinner endHourSpinner;
    /**
     * Package-private, so code elsewhere in this package can reach the hint label. The top-level
     * layout places it to the right of applyButton.
     */
    JLabel hintLabel;
    private JButton secondUpperDecrease;
    private JSlider firstMean;
    private JLabel secondUpperLabel;
    private JLabel thirdLowerLabel;
    /**
     * Set by updateTimeSelection from the photo sequence's allHaveDate result. applyTimeSelection
     * does nothing while it is false, so the time filter stays off until that check has passed at
     * the last update.
     */
    boolean timeInfoAvailable = false;
    private JSlider firstUpper;
    private JPanel endTimePanel;
    private JButton thirdUpperDecrease;
    private JButton applyButton;
    /**
     * The owning frame. The constructor assigns it before anything else, because buildUi reads
     * icons from frame.settings and every apply method reads frame's photo sequence and photo
     * table.
     */
    public MainFrame frame;
    private JButton infoButton;
    private JSpinner startMinuteSpinner;
    private JCheckBox firstMeanCheck;
    private JButton firstLowerDecrease;

    /**
     * Plus-button handler for the third lower slider. Example: a Shift-click at 95 asks for 105,
     * which the slider model clamps to its maximum of 100. The resulting change event then runs
     * onThirdLowerChanged, which either mirrors the value into thirdUpper or queues a refresh.
     */
    final void increaseThirdLower(ActionEvent event) {
        // A plain click steps by 1. The checks below read modifier bits carried by the action
        // event, not the live keyboard state.
        int offset = 1;

        // the menu shortcut key steps by 5, Shift by 10
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            // This branch is reached only when the shortcut key is not held, so holding both the
            // shortcut key and Shift steps by 5, not 10.
            offset = 10;
        }
        thirdLower.setValue(thirdLower.getValue() + offset);
    }

    /**
     * Spinners have no drag state, so unlike the slider handlers, every arrow step of the minute
     * spinner queues a refresh at once.
     */
    private void onStartMinuteChanged(ChangeEvent event) {
        updateFromSliders();
    }

    /**
     * Raises the third mean slider. With Shift at 0 it moves to 10, which applyThirdCurve later
     * turns into an offset of 10 / 150, about 0.067.
     */
    final void increaseThirdMean(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        thirdMean.setValue(thirdMean.getValue() + offset);
    }

    /**
     * Bound to a click on thirdLowerLabel. Only a click count above 1 resets the slider, so a
     * single click on the label does nothing. Setting 0 moves the lower band edge to -0.2, and
     * while thirdLink is ticked, onThirdLowerChanged sets thirdUpper to 100.
     */
    private void resetThirdLower(MouseEvent event) {
        if (event.getClickCount() > 1) {
            thirdLower.setValue(0);
        }
    }

    /**
     * Handler for the reset button. It delegates to resetToDefaults, the same restore path that
     * onInfoClicked uses after restoring the frame's selection.
     */
    final void onResetClicked(ActionEvent event) {
        resetToDefaults();
    }

    /**
     * The upper step buttons are disabled while secondLink is ticked, so this handler only runs
     * after the link has been turned off and the upper slider moves on its own.
     */
    final void increaseSecondUpper(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        secondUpper.setValue(secondUpper.getValue() + offset);
    }

    /**
     * Raising the lower slider narrows the band below zero: 0 gives an edge of -0.2 and 50 gives
     * -0.1. With firstLink ticked, onFirstLowerChanged then sets firstUpper to 100 minus the new
     * value.
     */
    final void increaseFirstLower(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        firstLower.setValue(firstLower.getValue() + offset);
    }

    /**
     * Stepping down to 0, the slider minimum, switches curve work off for the first group unless
     * firstMeanCheck is ticked, because applyFirstCurve tests smooth > 0. A step below 0 is
     * clamped to 0.
     */
    final void decreaseFirstSmooth(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        firstSmooth.setValue(firstSmooth.getValue() - offset);
    }

    /**
     * Returns every group to linked, no mean mode, zero smoothing, zero mean and zero lower, then
     * writes fixed texts into the four time spinner editors. The links are ticked first, so the
     * lower-slider resets below are mirrored into the upper sliders (lower 0 gives upper 100) by
     * the linked handlers. Each setValue that changes a value fires its change listener, so one
     * call can queue several refresh tasks in a row.
     */
    public void resetToDefaults() {
        firstLink.setSelected(true);
        secondLink.setSelected(true);
        thirdLink.setSelected(true);
        // setSelected fires no action event, so the onXMeanCheckClicked handlers do not run here.
        // This call does not change which smooth or mean controls are enabled or shown.
        firstMeanCheck.setSelected(false);
        secondMeanCheck.setSelected(false);
        thirdMeanCheck.setSelected(false);

        // Mean sliders return to 0, an offset of 0 / 150 = 0 if mean mode is later switched on.
        firstMean.setValue(0);
        secondMean.setValue(0);
        thirdMean.setValue(0);

        // Zero smoothing together with unticked mean boxes makes the next curve pass clear the
        // temp values instead of computing new ones.
        firstSmooth.setValue(0);
        secondSmooth.setValue(0);
        thirdSmooth.setValue(0);

        // Lower 0 sets the lower band edge to its widest, -0.2. Because the links were ticked
        // above, each change also sets the matching upper slider to 100.
        firstLower.setValue(0);
        secondLower.setValue(0);
        thirdLower.setValue(0);

        ((JSpinner.ListEditor) startHourSpinner.getEditor()).getTextField().setValue(StringsA.decrypt(""));
        ((JSpinner.ListEditor) startMinuteSpinner.getEditor()).getTextField().setValue(StringsB.decrypt(""));
        ((JSpinner.ListEditor) endHourSpinner.getEditor()).getTextField().setValue(StringsA.decrypt(""));
        ((JSpinner.ListEditor) endMinuteSpinner.getEditor()).getTextField().setValue(StringsB.decrypt(""));
    }

    /**
     * Computes corrected local-exposure values for the given table rows and reselects rows by how
     * far each correction lies from its original value. It reads the originals into an array,
     * reshapes them with one CurveMath routine, stores the results as temp values or clears them,
     * and then tests every row of the sequence against the band set by firstLower and firstUpper.
     * An empty index array returns at once, leaving temp values and the table untouched.
     */
    final void applyFirstCurve(int[] selectedIndices) {
        // Curve work is needed when mean mode is on or smoothing is above zero. With both off, the
        // selected rows' temp values are set to null instead.
        boolean isSmoothingEnabled = firstMeanCheck.isSelected() || firstSmooth.getValue() > 0;

        if (selectedIndices.length == 0) {
            return;
        }

        // Index-aligned with selectedIndices: sourceValues[i] belongs to row selectedIndices[i],
        // and the store loop below relies on that when it writes results back.
        double[] sourceValues = new double[selectedIndices.length];
        for (int i = 0; i < selectedIndices.length; i++) {
            Double tempValue = frame.getPhotoSequence().get(selectedIndices[i]).getLocalExposure();
            // A null exposure leaves the default 0.0 in the array, so that row still takes part in
            // the curve calculation as a zero.
            if (tempValue != null) {
                sourceValues[i] = tempValue;
            }
        }

        if (isSmoothingEnabled) {
            // Mean mode takes precedence over smoothing: when both are set, only
            // fillWithMeanOffset runs. The offset is the mean slider value divided by 150, so -30
            // gives -0.2.
            if (firstMeanCheck.isSelected()) {
                sourceValues = CurveMath.fillWithMeanOffset(sourceValues, firstMean.getValue() / 150.0);
            } else if (sourceValues.length < 8) {
                // Fewer than 8 values use fillLinear instead of solveCurve. For example, with 5
                // selected rows the linear fill is used whenever smoothing is above 0, whatever
                // the slider's exact value.
                sourceValues = CurveMath.fillLinear(sourceValues);
            } else {
                // solveCurve receives the length of the whole sequence, the selected row indices
                // and the values. The last argument is smooth / 80, so 40 gives 0.5 and the
                // maximum of 50 gives 0.625.
                sourceValues = CurveMath.solveCurve(frame.getPhotoSequence().size(), selectedIndices, sourceValues,
                        firstSmooth.getValue() / 80.0);
            }
        }

        int row;
        // Writes results back to the rows they were read from. With curve work off, each selected
        // row's temp value becomes null, so the band test below skips that row.
        for (row = 0; row < selectedIndices.length; row++) {
            if (isSmoothingEnabled) {
                frame.getPhotoSequence().get(selectedIndices[row]).setTempValue(new Double(sourceValues[row]));
            } else {
                frame.getPhotoSequence().get(selectedIndices[row]).setTempValue((Double) null);
            }
        }

        // This loop walks every row of the sequence, not only selectedIndices. A row outside the
        // passed array that still holds a temp value is therefore tested as well.
        for (row = 0; row < frame.getPhotoSequence().size(); row++) {
            // For sequences over 1000 rows, a shared progress bar with a total of size * 3 is
            // updated. This pass reports 0 to size, and the second and third curve passes report
            // from size and 2 * size.
            if (frame.getPhotoSequence().size() > 1000) {
                MainFrame.showProgress2(StringsA.decrypt(""), StringsB.decrypt(""), row,
                        frame.getPhotoSequence().size() * 3);
            }
            // Null entries and rows without a temp value are skipped and keep their current
            // selection state.
            PhotoEntry entry = frame.getPhotoSequence().get(row);
            if (entry != null && entry.getTempValue() != null) {
                // The lower limit is 2 - lower / 50, so lower 0 gives 2.0, lower 50 gives 1.0 and
                // lower 100 gives 0.0. It is recomputed for every row from the current slider
                // value.
                Float lowerLimit = 2.0F - firstLower.getValue() / 50.0F;
                // The upper limit is 2 - (100 - upper) / 50, so upper 100 gives 2.0 and upper 0
                // gives 0.0. With the link on, lower 20 forces upper 80, both limits become 1.6,
                // and the band runs from -0.16 to 0.16.
                Float upperLimit = 2.0F - (100 - firstUpper.getValue()) / 50.0F;
                // span from the original value to the calculated correction
                double localSpan = isSmoothingEnabled
                        ? entry.getTempValue().doubleValue() - entry.getLocalExposure().doubleValue() : 0.0;
                // rows whose span leaves the tolerance band are deselected
                if (localSpan <= -lowerLimit / 10.0F) {
                    // The lower test is inclusive: with lower 0, a span of exactly -0.2 is
                    // removed, while -0.19 passes on to the upper test.
                    frame.getPhotoTable().removeRowSelectionInterval(row, row);
                } else if (localSpan >= upperLimit / 10.0F) {
                    // Also inclusive: with upper 100, a span of exactly 0.2 is removed. A span of
                    // 0.0 falls inside the band whenever both limits are above zero.
                    frame.getPhotoTable().removeRowSelectionInterval(row, row);
                } else {
                    // Rows inside the band are added, so they become selected even if they were
                    // not selected before this pass.
                    frame.getPhotoTable().addRowSelectionInterval(row, row);
                }
            }
        }
    }

    /**
     * Stores the frame, builds the widgets, then sets the starting control state. The order
     * matters: buildUi needs frame for its icons, and every later line needs the widgets that
     * buildUi creates.
     */
    public AdjustmentPanel(MainFrame mainFrame) {
        frame = mainFrame;

        buildUi();

        // Upper controls start disabled because the link boxes start ticked, and the upper value
        // then follows the lower one.
        firstUpper.setEnabled(false);
        firstUpperDecrease.setEnabled(false);
        firstUpperIncrease.setEnabled(false);
        secondUpper.setEnabled(false);
        secondUpperDecrease.setEnabled(false);
        secondUpperIncrease.setEnabled(false);
        thirdUpper.setEnabled(false);
        thirdUpperDecrease.setEnabled(false);
        thirdUpperIncrease.setEnabled(false);

        // Mean sliders and their step buttons stay hidden until a mean checkbox is ticked. The
        // onXMeanCheckClicked handlers reveal them.
        firstMean.setVisible(false);
        firstMeanDecrease.setVisible(false);
        firstMeanIncrease.setVisible(false);
        secondMean.setVisible(false);
        secondMeanDecrease.setVisible(false);
        secondMeanIncrease.setVisible(false);
        thirdMean.setVisible(false);
        thirdMeanDecrease.setVisible(false);
        thirdMeanIncrease.setVisible(false);

        // Runs after the enable and visibility setup, with all listeners already attached by
        // buildUi. The link, slider and spinner defaults therefore pass through their normal
        // handlers.
        resetToDefaults();

        // Editing is allowed only when the config reports a licence and not a trial. Otherwise the
        // checkboxes, smooth and lower sliders, their step buttons, the link boxes and the apply
        // button are disabled, and statusLabel is shown. The upper controls are not in this list
        // and keep the disabled state set above.
        boolean isLicensed = SolvaZoMain.config.isLicensed() && !SolvaZoMain.config.isTrial();

        firstMeanCheck.setEnabled(isLicensed);
        secondMeanCheck.setEnabled(isLicensed);
        thirdMeanCheck.setEnabled(isLicensed);
        firstSmooth.setEnabled(isLicensed);
        firstSmoothDecrease.setEnabled(isLicensed);
        firstSmoothIncrease.setEnabled(isLicensed);
        firstLower.setEnabled(isLicensed);
        firstLowerDecrease.setEnabled(isLicensed);
        firstLowerIncrease.setEnabled(isLicensed);
        secondSmooth.setEnabled(isLicensed);
        secondSmoothDecrease.setEnabled(isLicensed);
        secondSmoothIncrease.setEnabled(isLicensed);
        secondLower.setEnabled(isLicensed);
        secondLowerDecrease.setEnabled(isLicensed);
        secondLowerIncrease.setEnabled(isLicensed);
        thirdSmooth.setEnabled(isLicensed);
        thirdSmoothDecrease.setEnabled(isLicensed);
        thirdSmoothIncrease.setEnabled(isLicensed);
        thirdLower.setEnabled(isLicensed);
        thirdLowerDecrease.setEnabled(isLicensed);
        thirdLowerIncrease.setEnabled(isLicensed);
        firstLink.setEnabled(isLicensed);
        secondLink.setEnabled(isLicensed);
        thirdLink.setEnabled(isLicensed);
        applyButton.setEnabled(isLicensed);
        statusLabel.setVisible(!isLicensed);

        // Gives the end hour spinner a starting value through the spinner itself. resetToDefaults
        // writes its values into the editor's text field instead.
        endHourSpinner.setValue(StringsA.decrypt(""));

        ((JSpinner.ListEditor) startHourSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        ((JSpinner.ListEditor) endHourSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        ((JSpinner.ListEditor) startMinuteSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        ((JSpinner.ListEditor) endMinuteSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        ((JSpinner.ListEditor) startHourSpinner.getEditor()).getTextField().setEditable(false);
        ((JSpinner.ListEditor) endHourSpinner.getEditor()).getTextField().setEditable(false);
        ((JSpinner.ListEditor) startMinuteSpinner.getEditor()).getTextField().setEditable(false);
        ((JSpinner.ListEditor) endMinuteSpinner.getEditor()).getTextField().setEditable(false);

        // Each toggle uses one icon for unselected and another for selected, with the same pair as
        // rollover icons so hovering does not change the look. The text is cleared so only the
        // icon shows.
        secondToggle.setIcon(mainFrame.settings.icon16_05);
        secondToggle.setRolloverIcon(mainFrame.settings.icon16_05);
        secondToggle.setSelectedIcon(mainFrame.settings.icon16_08);
        secondToggle.setRolloverSelectedIcon(mainFrame.settings.icon16_08);
        secondToggle.setText("");

        firstToggle.setIcon(mainFrame.settings.icon16_05);
        firstToggle.setRolloverIcon(mainFrame.settings.icon16_05);
        firstToggle.setSelectedIcon(mainFrame.settings.icon16_08);
        firstToggle.setRolloverSelectedIcon(mainFrame.settings.icon16_08);
        firstToggle.setText("");

        thirdToggle.setIcon(mainFrame.settings.icon16_05);
        thirdToggle.setRolloverIcon(mainFrame.settings.icon16_05);
        thirdToggle.setSelectedIcon(mainFrame.settings.icon16_08);
        thirdToggle.setRolloverSelectedIcon(mainFrame.settings.icon16_08);
        thirdToggle.setText("");
    }

    /**
     * Ends the panel's session. It restores the selection state held by the frame, drops every
     * temp value and distance, repaints the chart, clears the table selection and switches
     * selection mode off, undoing what onActivate switched on.
     */
    @Override
    public void onClear() {
        frame.selectionState.restore();
        frame.getPhotoSequence().clearTempValues();
        frame.getPhotoSequence().clearDistances();
        frame.repaintChart();
        frame.getPhotoTable().clearSelection();
        frame.setSelectionMode(false);
    }

    /**
     * While the thumb is being dragged, getValueIsAdjusting is true and nothing happens. One
     * refresh runs when the drag ends, so a long drag does not queue a task for every intermediate
     * value.
     */
    private void onFirstSmoothChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }
        updateFromSliders();
    }

    /**
     * Same immediate refresh as the minute spinner. applyTimeSelection reads the hour back as a
     * String and parses it with Integer.parseInt.
     */
    private void onStartHourChanged(ChangeEvent event) {
        updateFromSliders();
    }

    /**
     * Switches the second group between smoothing and mean mode. Ticking disables the smooth
     * slider and its buttons and shows the mean slider and its buttons; unticking does the
     * reverse. Slider values are kept, so a smooth value set earlier applies again once the box is
     * unticked.
     */
    final void onSecondMeanCheckClicked(ActionEvent event) {
        secondSmooth.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        secondSmoothDecrease.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        secondSmoothIncrease.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        secondMean.setVisible(((JCheckBox) event.getSource()).isSelected());
        secondMeanDecrease.setVisible(((JCheckBox) event.getSource()).isSelected());
        secondMeanIncrease.setVisible(((JCheckBox) event.getSource()).isSelected());
        // Refreshes even if no slider moved, because the mean flag alone changes which CurveMath
        // routine the next curve pass uses.
        updateFromSliders();
    }

    /**
     * Same drag guard as onFirstSmoothChanged. It also runs when a link handler mirrors a lower
     * value into firstUpper, which is how linked lower changes reach updateFromSliders.
     */
    private void onFirstUpperChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }
        updateFromSliders();
    }

    /**
     * Drag-guarded like the other slider handlers. Changes matter only while firstMeanCheck is
     * ticked, but a refresh is queued either way.
     */
    private void onFirstMeanChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }
        updateFromSliders();
    }

    /**
     * Fires on both ticking and unticking. When ticked, the upper controls are disabled and
     * secondUpper is set to 100 minus secondLower, so lower 30 gives upper 70, and the upper
     * slider's own listener queues the refresh if the value changed. When unticked, the upper
     * controls are enabled at their current value and a refresh is queued directly, because no
     * slider moves.
     */
    private void onSecondLinkStateChanged(ItemEvent event) {
        secondUpper.setEnabled(event.getStateChange() != ItemEvent.SELECTED);
        secondUpperDecrease.setEnabled(event.getStateChange() != ItemEvent.SELECTED);
        secondUpperIncrease.setEnabled(event.getStateChange() != ItemEvent.SELECTED);

        // while linked, the upper limit mirrors the lower one
        if (event.getStateChange() == ItemEvent.SELECTED) {
            secondUpper.setValue(100 - secondLower.getValue());
        } else {
            updateFromSliders();
        }
    }

    /**
     * Creates every component, styles it, wires its listener and places it with GroupLayout. It
     * only builds; the starting enabled and visible states are set afterwards by the constructor.
     * All widgets are created first in one block, because later layout and linkSize calls refer to
     * components across rows and groups.
     */
    private void buildUi() {
        firstPanel = new JPanel();
        firstSmoothLabel = new JLabel();
        firstSmooth = new JSlider();
        firstMeanCheck = new JCheckBox();
        firstLower = new JSlider();
        firstLowerLabel = new JLabel();
        firstLink = new JCheckBox();
        firstUpper = new JSlider();
        firstUpperLabel = new JLabel();
        firstMean = new JSlider();
        firstSmoothDecrease = new JButton();
        firstSmoothIncrease = new JButton();
        firstLowerDecrease = new JButton();
        firstLowerIncrease = new JButton();
        firstMeanDecrease = new JButton();
        firstMeanIncrease = new JButton();
        firstUpperDecrease = new JButton();
        firstUpperIncrease = new JButton();
        firstToggle = new JToggleButton();
        secondPanel = new JPanel();
        secondLower = new JSlider();
        secondLowerLabel = new JLabel();
        secondLink = new JCheckBox();
        secondUpper = new JSlider();
        secondUpperLabel = new JLabel();
        secondSmoothLabel = new JLabel();
        secondSmooth = new JSlider();
        secondMeanCheck = new JCheckBox();
        secondMean = new JSlider();
        secondSmoothDecrease = new JButton();
        secondLowerDecrease = new JButton();
        secondSmoothIncrease = new JButton();
        secondLowerIncrease = new JButton();
        secondMeanIncrease = new JButton();
        secondUpperIncrease = new JButton();
        secondMeanDecrease = new JButton();
        secondUpperDecrease = new JButton();
        secondToggle = new JToggleButton();
        thirdPanel = new JPanel();
        thirdLower = new JSlider();
        thirdLowerLabel = new JLabel();
        thirdLink = new JCheckBox();
        thirdUpper = new JSlider();
        thirdUpperLabel = new JLabel();
        thirdSmoothLabel = new JLabel();
        thirdSmooth = new JSlider();
        thirdMeanCheck = new JCheckBox();
        thirdMean = new JSlider();
        thirdSmoothDecrease = new JButton();
        thirdSmoothIncrease = new JButton();
        thirdLowerDecrease = new JButton();
        thirdLowerIncrease = new JButton();
        thirdMeanDecrease = new JButton();
        thirdMeanIncrease = new JButton();
        thirdUpperDecrease = new JButton();
        thirdUpperIncrease = new JButton();
        thirdToggle = new JToggleButton();
        hintLabel = new JLabel();
        applyButton = new JButton();
        statusLabel = new JLabel();
        timeRangePanel = new JPanel();
        infoLabel = new JLabel();
        infoButton = new JButton();
        startTimePanel = new JPanel();
        startMinuteSpinner = new JSpinner();
        startTitleLabel = new JLabel();
        startColonLabel = new JLabel();
        startHourSpinner = new JSpinner();
        endTimePanel = new JPanel();
        endTitleLabel = new JLabel();
        endColonLabel = new JLabel();
        endHourSpinner = new JSpinner();
        endMinuteSpinner = new JSpinner();
        resetButton = new JButton();

        // Titled border for the first group. The title font is derived from firstSmoothLabel's
        // font at ScaleSizes' secondary size, and the same source font is reused for the other
        // group borders. The 0 and 2 arguments are TitledBorder's default justification and TOP
        // position.
        firstPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(50, 50, 50)),
                Messages.lookup(StringsB.decrypt("")), 0, 2,
                firstSmoothLabel.getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()),
                new Color(102, 153, 255)));

        // Group labels are 2 points smaller than the default label font. The same derivation is
        // repeated for the other labels and checkboxes.
        firstSmoothLabel.setFont(firstSmoothLabel.getFont().deriveFont(firstSmoothLabel.getFont().getSize() - 2.0F));
        firstSmoothLabel.setText(Messages.lookup(StringsA.decrypt("")));
        // The width is a scaled 70 units. Other labels copy this preferred size or are tied to it
        // by linkSize, which keeps the slider columns aligned.
        firstSmoothLabel.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(70), firstSmoothLabel.getPreferredSize().height));
        // Double-clicking the label resets firstSmooth to 0 through resetFirstSmooth.
        firstSmoothLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                resetFirstSmooth(event);
            }
        });

        // Caps smoothing at 50, so the solveCurve weight never exceeds 50 / 80 = 0.625.
        firstSmooth.setMaximum(50);
        firstSmooth.setValue(0);
        firstSmooth.setName("");
        firstSmooth.setOpaque(false);
        firstSmooth.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        firstSmooth.addChangeListener(this::onFirstSmoothChanged);

        firstMeanCheck.setFont(firstMeanCheck.getFont().deriveFont(firstMeanCheck.getFont().getSize() - 2.0F));
        firstMeanCheck.setText(Messages.lookup(StringsB.decrypt("")));
        // Same preferred size as firstSmoothLabel, so the checkbox column lines up with the label
        // column.
        firstMeanCheck.setPreferredSize(firstSmoothLabel.getPreferredSize());
        // The rollover icons come from ThemeDefaults, so the checkbox keeps its themed look on
        // hover in both states.
        firstMeanCheck.setRolloverIcon(ThemeDefaults.themeIconTwo);
        firstMeanCheck.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
        firstMeanCheck.addActionListener(this::onFirstMeanCheckClicked);

        // Lower sliders keep the default 0 to 100 range, with 0 as the widest lower edge.
        firstLower.setValue(0);
        firstLower.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        firstLower.addChangeListener(this::onFirstLowerChanged);

        firstLowerLabel.setFont(firstLowerLabel.getFont().deriveFont(firstLowerLabel.getFont().getSize() - 2.0F));
        firstLowerLabel.setText(Messages.lookup(StringsA.decrypt("")));
        // The minimum size is copied from firstSmoothLabel, and linkSize below also ties its width
        // to the other labels.
        firstLowerLabel.setMinimumSize(firstSmoothLabel.getMinimumSize());
        firstLowerLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                resetFirstLower(event);
            }
        });

        firstLink.setText(StringsB.decrypt(""));
        firstLink.setRolloverIcon(ThemeDefaults.themeIconTwo);
        firstLink.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
        // firstLink gets both an item listener, which does all the link work, and a change
        // listener whose handler has an empty body.
        firstLink.addItemListener(this::onFirstLinkStateChanged);
        firstLink.addChangeListener(this::onFirstLinkChanged);

        // Upper sliders start at 100, the value the link mirrors from a lower value of 0.
        firstUpper.setValue(100);
        firstUpper.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        firstUpper.addChangeListener(this::onFirstUpperChanged);

        firstUpperLabel.setFont(firstUpperLabel.getFont().deriveFont(firstUpperLabel.getFont().getSize() - 2.0F));
        firstUpperLabel.setText(Messages.lookup(StringsA.decrypt("")));
        // Double-clicking calls resetFirstUpper, which sets firstUpper to 0. The label's mouse
        // listener does not check whether the slider is enabled.
        firstUpperLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                resetFirstUpper(event);
            }
        });

        // Mean sliders span -100 to 100, so the offset can go either way, and 0 means no offset.
        firstMean.setMinimum(-100);
        firstMean.setValue(0);
        firstMean.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        firstMean.addChangeListener(this::onFirstMeanChanged);

        // Step buttons are icon-only: no border, no filled background, zero margin and icon gap, a
        // scaled 20-unit square, and a separate icon for the disabled state so disabled controls
        // look different.
        firstSmoothDecrease.setIcon(frame.settings.icon20_01);
        firstSmoothDecrease.setBorder(null);
        firstSmoothDecrease.setBorderPainted(false);
        firstSmoothDecrease.setContentAreaFilled(false);
        firstSmoothDecrease.setDefaultCapable(false);
        firstSmoothDecrease.setDisabledIcon(frame.settings.icon20_02);
        firstSmoothDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        firstSmoothDecrease.setIconTextGap(0);
        firstSmoothDecrease.setMargin(new Insets(0, 0, 0, 0));
        firstSmoothDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        firstSmoothDecrease.addActionListener(this::decreaseFirstSmooth);

        firstSmoothIncrease.setIcon(frame.settings.icon20_03);
        firstSmoothIncrease.setBorder(null);
        firstSmoothIncrease.setBorderPainted(false);
        firstSmoothIncrease.setContentAreaFilled(false);
        firstSmoothIncrease.setDefaultCapable(false);
        firstSmoothIncrease.setDisabledIcon(frame.settings.icon20_04);
        firstSmoothIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        firstSmoothIncrease.setIconTextGap(0);
        firstSmoothIncrease.setMargin(new Insets(0, 0, 0, 0));
        firstSmoothIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        firstSmoothIncrease.addActionListener(this::increaseFirstSmooth);

        firstLowerDecrease.setIcon(frame.settings.icon20_01);
        firstLowerDecrease.setBorder(null);
        firstLowerDecrease.setBorderPainted(false);
        firstLowerDecrease.setContentAreaFilled(false);
        firstLowerDecrease.setDefaultCapable(false);
        firstLowerDecrease.setDisabledIcon(frame.settings.icon20_02);
        firstLowerDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        firstLowerDecrease.setIconTextGap(0);
        firstLowerDecrease.setMargin(new Insets(0, 0, 0, 0));
        firstLowerDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        firstLowerDecrease.addActionListener(this::decreaseFirstLower);

        firstLowerIncrease.setIcon(frame.settings.icon20_03);
        firstLowerIncrease.setToolTipText("");
        firstLowerIncrease.setBorder(null);
        firstLowerIncrease.setBorderPainted(false);
        firstLowerIncrease.setContentAreaFilled(false);
        firstLowerIncrease.setDefaultCapable(false);
        firstLowerIncrease.setDisabledIcon(frame.settings.icon20_04);
        firstLowerIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        firstLowerIncrease.setIconTextGap(0);
        firstLowerIncrease.setMargin(new Insets(0, 0, 0, 0));
        firstLowerIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        firstLowerIncrease.addActionListener(this::increaseFirstLower);

        firstMeanDecrease.setIcon(frame.settings.icon20_01);
        firstMeanDecrease.setBorder(null);
        firstMeanDecrease.setBorderPainted(false);
        firstMeanDecrease.setContentAreaFilled(false);
        firstMeanDecrease.setDefaultCapable(false);
        firstMeanDecrease.setDisabledIcon(frame.settings.icon20_02);
        firstMeanDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        firstMeanDecrease.setIconTextGap(0);
        firstMeanDecrease.setMargin(new Insets(0, 0, 0, 0));
        firstMeanDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        firstMeanDecrease.addActionListener(this::decreaseFirstMean);

        firstMeanIncrease.setIcon(frame.settings.icon20_03);
        firstMeanIncrease.setBorder(null);
        firstMeanIncrease.setBorderPainted(false);
        firstMeanIncrease.setContentAreaFilled(false);
        firstMeanIncrease.setDefaultCapable(false);
        firstMeanIncrease.setDisabledIcon(frame.settings.icon20_04);
        firstMeanIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        firstMeanIncrease.setIconTextGap(0);
        firstMeanIncrease.setMargin(new Insets(0, 0, 0, 0));
        firstMeanIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        firstMeanIncrease.addActionListener(this::increaseFirstMean);

        firstUpperDecrease.setIcon(frame.settings.icon20_01);
        firstUpperDecrease.setBorder(null);
        firstUpperDecrease.setBorderPainted(false);
        firstUpperDecrease.setContentAreaFilled(false);
        firstUpperDecrease.setDefaultCapable(false);
        firstUpperDecrease.setDisabledIcon(frame.settings.icon20_02);
        firstUpperDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        firstUpperDecrease.setIconTextGap(0);
        firstUpperDecrease.setMargin(new Insets(0, 0, 0, 0));
        firstUpperDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        firstUpperDecrease.addActionListener(this::decreaseFirstUpper);

        firstUpperIncrease.setIcon(frame.settings.icon20_03);
        firstUpperIncrease.setBorder(null);
        firstUpperIncrease.setBorderPainted(false);
        firstUpperIncrease.setContentAreaFilled(false);
        firstUpperIncrease.setDefaultCapable(false);
        firstUpperIncrease.setDisabledIcon(frame.settings.icon20_04);
        firstUpperIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        firstUpperIncrease.setIconTextGap(0);
        firstUpperIncrease.setMargin(new Insets(0, 0, 0, 0));
        firstUpperIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        firstUpperIncrease.addActionListener(this::increaseFirstUpper);

        // Toggles start selected, so each curve starts out reported as visible by
        // isFirstCurveVisible and its siblings.
        firstToggle.setSelected(true);
        firstToggle.setText(StringsB.decrypt(""));
        firstToggle.setBorder(null);
        firstToggle.setBorderPainted(false);
        firstToggle.setContentAreaFilled(false);
        // All three toggles share onToggleClicked, which only repaints the chart.
        firstToggle.addActionListener(this::onToggleClicked);

        // Horizontal layout: label, minus button and slider for the smooth and lower rows; then
        // their plus buttons; then the checkbox column; then the mean and upper minus buttons,
        // sliders and plus buttons. The toggle is pushed to the far right by a stretchable gap.
        GroupLayout firstPanelLayout = new GroupLayout(firstPanel);
        firstPanel.setLayout(firstPanelLayout);
        firstPanelLayout.setHorizontalGroup(
            firstPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(firstPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(firstPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(firstPanelLayout.createSequentialGroup()
                        .addComponent(firstSmoothLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(firstSmoothDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(firstSmooth, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(firstPanelLayout.createSequentialGroup()
                        .addComponent(firstLowerLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(firstLowerDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(firstLower, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firstPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(firstSmoothIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstLowerIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(firstPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(firstMeanCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(firstPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(firstUpperDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstMeanDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firstPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(firstUpper, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(firstMean, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firstPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(firstPanelLayout.createSequentialGroup()
                        .addComponent(firstUpperIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(firstUpperLabel)
                        .addContainerGap())
                    .addGroup(firstPanelLayout.createSequentialGroup()
                        .addComponent(firstMeanIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(firstToggle))))
        );

        // Gives the three text labels one shared width, so the sliders after them start at the
        // same x.
        firstPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {firstUpperLabel, firstLowerLabel, firstSmoothLabel});

        // Same shared width for the mean and link checkboxes.
        firstPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {firstMeanCheck, firstLink});

        // Vertical layout: two rows centred on a common line, the smooth and mean row above the
        // lower and upper row, with an unrelated gap between them and a stretchable gap below.
        firstPanelLayout.setVerticalGroup(
            firstPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(firstPanelLayout.createSequentialGroup()
                .addGroup(firstPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(firstSmoothLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstSmooth, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstMeanCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstMean, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstSmoothDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstSmoothIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstMeanDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstMeanIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstToggle))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(firstPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(firstLowerLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstLower, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstUpper, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstUpperLabel)
                    .addComponent(firstLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstLowerDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstLowerIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstUpperDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstUpperIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Linked heights give every text item in the group the same height as the others.
        firstPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {firstMeanCheck, firstLink, firstUpperLabel, firstLowerLabel, firstSmoothLabel});

        // A second height link covers all step buttons and sliders, so every control row has a
        // common height.
        firstPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {firstMeanDecrease, firstMeanIncrease, firstUpperDecrease, firstUpperIncrease, firstLowerDecrease, firstLowerIncrease, firstSmoothDecrease, firstSmoothIncrease, firstMean, firstUpper, firstLower, firstSmooth});

        // Second group border, styled like the first with a different title colour.
        secondPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(50, 50, 50)),
                Messages.lookup(StringsA.decrypt("")), 0, 2,
                firstSmoothLabel.getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()),
                new Color(255, 204, 51)));

        // secondLower follows firstLower's pattern. onSecondLowerChanged mirrors it into
        // secondUpper while secondLink is ticked.
        secondLower.setValue(0);
        secondLower.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        secondLower.addChangeListener(this::onSecondLowerChanged);

        secondLowerLabel.setFont(secondLowerLabel.getFont().deriveFont(secondLowerLabel.getFont().getSize() - 2.0F));
        secondLowerLabel.setText(Messages.lookup(StringsB.decrypt("")));
        secondLowerLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                // Only a double click resets; see resetSecondLower.
                resetSecondLower(event);
            }
        });

        secondLink.setText(StringsA.decrypt(""));
        secondLink.setRolloverIcon(ThemeDefaults.themeIconTwo);
        secondLink.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
        // Unlike firstLink, only an item listener is attached here.
        secondLink.addItemListener(this::onSecondLinkStateChanged);

        // Starts at 100, matching the value the link derives from a lower value of 0.
        secondUpper.setValue(100);
        secondUpper.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        secondUpper.addChangeListener(this::onSecondUpperChanged);

        secondUpperLabel.setFont(secondUpperLabel.getFont().deriveFont(secondUpperLabel.getFont().getSize() - 2.0F));
        secondUpperLabel.setText(Messages.lookup(StringsB.decrypt("")));
        secondUpperLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                resetSecondUpper(event);
            }
        });

        secondSmoothLabel.setFont(secondSmoothLabel.getFont().deriveFont(secondSmoothLabel.getFont().getSize() - 2.0F));
        secondSmoothLabel.setText(Messages.lookup(StringsA.decrypt("")));
        // Copies firstSmoothLabel's preferred size, so the label width matches across groups.
        secondSmoothLabel.setPreferredSize(firstSmoothLabel.getPreferredSize());
        secondSmoothLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                resetSecondSmooth(event);
            }
        });

        // Same smoothing cap of 50 as the first group.
        secondSmooth.setMaximum(50);
        secondSmooth.setValue(0);
        secondSmooth.setName("");
        secondSmooth.setOpaque(false);
        secondSmooth.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        secondSmooth.addChangeListener(this::onSecondSmoothChanged);

        secondMeanCheck.setFont(secondMeanCheck.getFont().deriveFont(secondMeanCheck.getFont().getSize() - 2.0F));
        secondMeanCheck.setText(Messages.lookup(StringsB.decrypt("")));
        secondMeanCheck.setRolloverIcon(ThemeDefaults.themeIconTwo);
        secondMeanCheck.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
        secondMeanCheck.addActionListener(this::onSecondMeanCheckClicked);

        // Same -100 to 100 range as the first mean slider.
        secondMean.setMinimum(-100);
        secondMean.setValue(0);
        secondMean.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        secondMean.addChangeListener(this::onSecondMeanChanged);

        secondSmoothDecrease.setIcon(frame.settings.icon20_01);
        secondSmoothDecrease.setBorder(null);
        secondSmoothDecrease.setBorderPainted(false);
        secondSmoothDecrease.setContentAreaFilled(false);
        secondSmoothDecrease.setDefaultCapable(false);
        secondSmoothDecrease.setDisabledIcon(frame.settings.icon20_02);
        secondSmoothDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        secondSmoothDecrease.setIconTextGap(0);
        secondSmoothDecrease.setMargin(new Insets(0, 0, 0, 0));
        secondSmoothDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        // Only the second group's step buttons align their content to the top.
        secondSmoothDecrease.setVerticalAlignment(SwingConstants.TOP);
        secondSmoothDecrease.addActionListener(this::decreaseSecondSmooth);

        secondLowerDecrease.setIcon(frame.settings.icon20_01);
        secondLowerDecrease.setBorder(null);
        secondLowerDecrease.setBorderPainted(false);
        secondLowerDecrease.setContentAreaFilled(false);
        secondLowerDecrease.setDefaultCapable(false);
        secondLowerDecrease.setDisabledIcon(frame.settings.icon20_02);
        secondLowerDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        secondLowerDecrease.setIconTextGap(0);
        secondLowerDecrease.setMargin(new Insets(0, 0, 0, 0));
        secondLowerDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        secondLowerDecrease.setVerticalAlignment(SwingConstants.TOP);
        secondLowerDecrease.addActionListener(this::decreaseSecondLower);

        secondSmoothIncrease.setIcon(frame.settings.icon20_03);
        secondSmoothIncrease.setBorder(null);
        secondSmoothIncrease.setBorderPainted(false);
        secondSmoothIncrease.setContentAreaFilled(false);
        secondSmoothIncrease.setDefaultCapable(false);
        secondSmoothIncrease.setDisabledIcon(frame.settings.icon20_04);
        secondSmoothIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        secondSmoothIncrease.setIconTextGap(0);
        secondSmoothIncrease.setMargin(new Insets(0, 0, 0, 0));
        secondSmoothIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        secondSmoothIncrease.setVerticalAlignment(SwingConstants.TOP);
        secondSmoothIncrease.addActionListener(this::increaseSecondSmooth);

        secondLowerIncrease.setIcon(frame.settings.icon20_03);
        secondLowerIncrease.setBorder(null);
        secondLowerIncrease.setBorderPainted(false);
        secondLowerIncrease.setContentAreaFilled(false);
        secondLowerIncrease.setDefaultCapable(false);
        secondLowerIncrease.setDisabledIcon(frame.settings.icon20_04);
        secondLowerIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        secondLowerIncrease.setIconTextGap(0);
        secondLowerIncrease.setMargin(new Insets(0, 0, 0, 0));
        secondLowerIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        secondLowerIncrease.setVerticalAlignment(SwingConstants.TOP);
        secondLowerIncrease.addActionListener(this::increaseSecondLower);

        secondMeanIncrease.setIcon(frame.settings.icon20_03);
        secondMeanIncrease.setBorder(null);
        secondMeanIncrease.setBorderPainted(false);
        secondMeanIncrease.setContentAreaFilled(false);
        secondMeanIncrease.setDefaultCapable(false);
        secondMeanIncrease.setDisabledIcon(frame.settings.icon20_04);
        secondMeanIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        secondMeanIncrease.setIconTextGap(0);
        secondMeanIncrease.setMargin(new Insets(0, 0, 0, 0));
        secondMeanIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        secondMeanIncrease.setVerticalAlignment(SwingConstants.TOP);
        secondMeanIncrease.addActionListener(this::increaseSecondMean);

        secondUpperIncrease.setIcon(frame.settings.icon20_03);
        secondUpperIncrease.setBorder(null);
        secondUpperIncrease.setBorderPainted(false);
        secondUpperIncrease.setContentAreaFilled(false);
        secondUpperIncrease.setDefaultCapable(false);
        secondUpperIncrease.setDisabledIcon(frame.settings.icon20_04);
        secondUpperIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        secondUpperIncrease.setIconTextGap(0);
        secondUpperIncrease.setMargin(new Insets(0, 0, 0, 0));
        secondUpperIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        secondUpperIncrease.setVerticalAlignment(SwingConstants.TOP);
        secondUpperIncrease.addActionListener(this::increaseSecondUpper);

        secondMeanDecrease.setIcon(frame.settings.icon20_01);
        secondMeanDecrease.setBorder(null);
        secondMeanDecrease.setBorderPainted(false);
        secondMeanDecrease.setContentAreaFilled(false);
        secondMeanDecrease.setDefaultCapable(false);
        secondMeanDecrease.setDisabledIcon(frame.settings.icon20_02);
        secondMeanDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        secondMeanDecrease.setIconTextGap(0);
        secondMeanDecrease.setMargin(new Insets(0, 0, 0, 0));
        secondMeanDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        secondMeanDecrease.setVerticalAlignment(SwingConstants.TOP);
        secondMeanDecrease.addActionListener(this::decreaseSecondMean);

        secondUpperDecrease.setIcon(frame.settings.icon20_01);
        secondUpperDecrease.setBorder(null);
        secondUpperDecrease.setBorderPainted(false);
        secondUpperDecrease.setContentAreaFilled(false);
        secondUpperDecrease.setDefaultCapable(false);
        secondUpperDecrease.setDisabledIcon(frame.settings.icon20_02);
        secondUpperDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        secondUpperDecrease.setIconTextGap(0);
        secondUpperDecrease.setMargin(new Insets(0, 0, 0, 0));
        secondUpperDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        secondUpperDecrease.setVerticalAlignment(SwingConstants.TOP);
        secondUpperDecrease.addActionListener(this::decreaseSecondUpper);

        // Starts selected; isSecondCurveVisible reads it.
        secondToggle.setSelected(true);
        secondToggle.setText(StringsA.decrypt(""));
        secondToggle.setBorder(null);
        secondToggle.setBorderPainted(false);
        secondToggle.setContentAreaFilled(false);
        secondToggle.addActionListener(this::onToggleClicked);

        // This layout differs from the first group's. The link and mean checkboxes sit in the same
        // sequence as the plus buttons, and linkSize below gives all five text items one width.
        GroupLayout secondPanelLayout = new GroupLayout(secondPanel);
        secondPanel.setLayout(secondPanelLayout);
        secondPanelLayout.setHorizontalGroup(
            secondPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(secondPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(secondPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(secondLowerLabel)
                    .addComponent(secondSmoothLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(secondPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(secondPanelLayout.createSequentialGroup()
                        .addComponent(secondSmoothDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(secondSmooth, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(secondPanelLayout.createSequentialGroup()
                        .addComponent(secondLowerDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(secondLower, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(secondPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(secondPanelLayout.createSequentialGroup()
                        .addComponent(secondLowerIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(secondLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(secondPanelLayout.createSequentialGroup()
                        .addComponent(secondSmoothIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(secondMeanCheck)))
                .addGap(18, 18, 18)
                .addGroup(secondPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(secondUpperDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondMeanDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(secondPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(secondUpper, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(secondMean, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(secondPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(secondPanelLayout.createSequentialGroup()
                        .addComponent(secondUpperIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(secondUpperLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(secondPanelLayout.createSequentialGroup()
                        .addComponent(secondMeanIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(secondToggle)))
                .addContainerGap())
        );

        // One shared width for both checkboxes and all three labels of the second group.
        secondPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {secondMeanCheck, secondLink, secondUpperLabel, secondLowerLabel, secondSmoothLabel});

        // Two centred rows, as in the first group, with a stretchable gap at the bottom.
        secondPanelLayout.setVerticalGroup(
            secondPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(secondPanelLayout.createSequentialGroup()
                .addGroup(secondPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(secondSmoothLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondSmooth, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondMeanCheck)
                    .addComponent(secondMean, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondSmoothDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondSmoothIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondMeanIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondMeanDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondToggle))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(secondPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(secondLowerLabel)
                    .addComponent(secondLower, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondUpper, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondUpperLabel)
                    .addComponent(secondLowerDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondLowerIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondUpperIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondUpperDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Text items share one height here too.
        secondPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {secondMeanCheck, secondLink, secondUpperLabel, secondLowerLabel, secondSmoothLabel});

        // Step buttons and sliders share one height, as in the first group.
        secondPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {secondMeanDecrease, secondMeanIncrease, secondUpperDecrease, secondUpperIncrease, secondLowerDecrease, secondLowerIncrease, secondSmoothDecrease, secondSmoothIncrease, secondMean, secondUpper, secondLower, secondSmooth});

        // Third group border, same style with its own title colour.
        thirdPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(50, 50, 50)),
                Messages.lookup(StringsB.decrypt("")), 0, 2,
                firstSmoothLabel.getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()),
                new Color(255, 153, 153)));

        // thirdLower follows the same pattern as the other lower sliders, and onThirdLowerChanged
        // mirrors it into thirdUpper when linked.
        thirdLower.setValue(0);
        thirdLower.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        thirdLower.addChangeListener(this::onThirdLowerChanged);

        thirdLowerLabel.setFont(thirdLowerLabel.getFont().deriveFont(thirdLowerLabel.getFont().getSize() - 2.0F));
        thirdLowerLabel.setText(Messages.lookup(StringsA.decrypt("")));
        thirdLowerLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                resetThirdLower(event);
            }
        });

        thirdLink.setText(StringsB.decrypt(""));
        thirdLink.setRolloverIcon(ThemeDefaults.themeIconTwo);
        thirdLink.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
        thirdLink.addItemListener(this::onThirdLinkStateChanged);

        // Starts at 100, matching what the link derives from a lower value of 0.
        thirdUpper.setValue(100);
        thirdUpper.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        thirdUpper.addChangeListener(this::onThirdUpperChanged);

        thirdUpperLabel.setFont(thirdUpperLabel.getFont().deriveFont(thirdUpperLabel.getFont().getSize() - 2.0F));
        thirdUpperLabel.setText(Messages.lookup(StringsA.decrypt("")));
        thirdUpperLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                resetThirdUpper(event);
            }
        });

        thirdSmoothLabel.setFont(thirdSmoothLabel.getFont().deriveFont(thirdSmoothLabel.getFont().getSize() - 2.0F));
        thirdSmoothLabel.setText(Messages.lookup(StringsB.decrypt("")));
        thirdSmoothLabel.setPreferredSize(firstSmoothLabel.getPreferredSize());
        thirdSmoothLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                resetThirdSmooth(event);
            }
        });

        // Same smoothing cap of 50 as the other groups.
        thirdSmooth.setMaximum(50);
        thirdSmooth.setValue(0);
        thirdSmooth.setName("");
        thirdSmooth.setOpaque(false);
        thirdSmooth.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        thirdSmooth.addChangeListener(this::onThirdSmoothChanged);

        thirdMeanCheck.setFont(thirdMeanCheck.getFont().deriveFont(thirdMeanCheck.getFont().getSize() - 2.0F));
        thirdMeanCheck.setText(Messages.lookup(StringsA.decrypt("")));
        thirdMeanCheck.setRolloverIcon(ThemeDefaults.themeIconTwo);
        thirdMeanCheck.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
        thirdMeanCheck.addActionListener(this::onThirdMeanCheckClicked);

        // Same -100 to 100 range as the other mean sliders.
        thirdMean.setMinimum(-100);
        thirdMean.setValue(0);
        thirdMean.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(200), ScaleSizes.getInstance().scaleDimension(16)));
        thirdMean.addChangeListener(this::onThirdMeanChanged);

        thirdSmoothDecrease.setIcon(frame.settings.icon20_01);
        thirdSmoothDecrease.setBorder(null);
        thirdSmoothDecrease.setBorderPainted(false);
        thirdSmoothDecrease.setContentAreaFilled(false);
        thirdSmoothDecrease.setDefaultCapable(false);
        thirdSmoothDecrease.setDisabledIcon(frame.settings.icon20_02);
        thirdSmoothDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        thirdSmoothDecrease.setIconTextGap(0);
        thirdSmoothDecrease.setMargin(new Insets(0, 0, 0, 0));
        thirdSmoothDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        thirdSmoothDecrease.addActionListener(this::decreaseThirdSmooth);

        thirdSmoothIncrease.setIcon(frame.settings.icon20_03);
        thirdSmoothIncrease.setBorder(null);
        thirdSmoothIncrease.setBorderPainted(false);
        thirdSmoothIncrease.setContentAreaFilled(false);
        thirdSmoothIncrease.setDefaultCapable(false);
        thirdSmoothIncrease.setDisabledIcon(frame.settings.icon20_04);
        thirdSmoothIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        thirdSmoothIncrease.setIconTextGap(0);
        thirdSmoothIncrease.setMargin(new Insets(0, 0, 0, 0));
        thirdSmoothIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        thirdSmoothIncrease.addActionListener(this::increaseThirdSmooth);

        thirdLowerDecrease.setIcon(frame.settings.icon20_01);
        thirdLowerDecrease.setBorder(null);
        thirdLowerDecrease.setBorderPainted(false);
        thirdLowerDecrease.setContentAreaFilled(false);
        thirdLowerDecrease.setDefaultCapable(false);
        thirdLowerDecrease.setDisabledIcon(frame.settings.icon20_02);
        thirdLowerDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        thirdLowerDecrease.setIconTextGap(0);
        thirdLowerDecrease.setMargin(new Insets(0, 0, 0, 0));
        thirdLowerDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        thirdLowerDecrease.addActionListener(this::decreaseThirdLower);

        thirdLowerIncrease.setIcon(frame.settings.icon20_03);
        thirdLowerIncrease.setBorder(null);
        thirdLowerIncrease.setBorderPainted(false);
        thirdLowerIncrease.setContentAreaFilled(false);
        thirdLowerIncrease.setDefaultCapable(false);
        thirdLowerIncrease.setDisabledIcon(frame.settings.icon20_04);
        thirdLowerIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        thirdLowerIncrease.setIconTextGap(0);
        thirdLowerIncrease.setMargin(new Insets(0, 0, 0, 0));
        thirdLowerIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        thirdLowerIncrease.addActionListener(this::increaseThirdLower);

        thirdMeanDecrease.setIcon(frame.settings.icon20_01);
        thirdMeanDecrease.setBorder(null);
        thirdMeanDecrease.setBorderPainted(false);
        thirdMeanDecrease.setContentAreaFilled(false);
        thirdMeanDecrease.setDefaultCapable(false);
        thirdMeanDecrease.setDisabledIcon(frame.settings.icon20_02);
        thirdMeanDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        thirdMeanDecrease.setIconTextGap(0);
        thirdMeanDecrease.setMargin(new Insets(0, 0, 0, 0));
        thirdMeanDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        thirdMeanDecrease.addActionListener(this::decreaseThirdMean);

        thirdMeanIncrease.setIcon(frame.settings.icon20_03);
        thirdMeanIncrease.setBorder(null);
        thirdMeanIncrease.setBorderPainted(false);
        thirdMeanIncrease.setContentAreaFilled(false);
        thirdMeanIncrease.setDefaultCapable(false);
        thirdMeanIncrease.setDisabledIcon(frame.settings.icon20_04);
        thirdMeanIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        thirdMeanIncrease.setIconTextGap(0);
        thirdMeanIncrease.setMargin(new Insets(0, 0, 0, 0));
        thirdMeanIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        thirdMeanIncrease.addActionListener(this::increaseThirdMean);

        thirdUpperDecrease.setIcon(frame.settings.icon20_01);
        thirdUpperDecrease.setBorder(null);
        thirdUpperDecrease.setBorderPainted(false);
        thirdUpperDecrease.setContentAreaFilled(false);
        thirdUpperDecrease.setDefaultCapable(false);
        thirdUpperDecrease.setDisabledIcon(frame.settings.icon20_02);
        thirdUpperDecrease.setHorizontalTextPosition(SwingConstants.CENTER);
        thirdUpperDecrease.setIconTextGap(0);
        thirdUpperDecrease.setMargin(new Insets(0, 0, 0, 0));
        thirdUpperDecrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        thirdUpperDecrease.addActionListener(this::decreaseThirdUpper);

        thirdUpperIncrease.setIcon(frame.settings.icon20_03);
        thirdUpperIncrease.setBorder(null);
        thirdUpperIncrease.setBorderPainted(false);
        thirdUpperIncrease.setContentAreaFilled(false);
        thirdUpperIncrease.setDefaultCapable(false);
        thirdUpperIncrease.setDisabledIcon(frame.settings.icon20_04);
        thirdUpperIncrease.setHorizontalTextPosition(SwingConstants.CENTER);
        thirdUpperIncrease.setIconTextGap(0);
        thirdUpperIncrease.setMargin(new Insets(0, 0, 0, 0));
        thirdUpperIncrease.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
        thirdUpperIncrease.addActionListener(this::increaseThirdUpper);

        // Starts selected; isThirdCurveVisible reads it.
        thirdToggle.setSelected(true);
        thirdToggle.setText(StringsB.decrypt(""));
        thirdToggle.setBorder(null);
        thirdToggle.setBorderPainted(false);
        thirdToggle.setContentAreaFilled(false);
        thirdToggle.addActionListener(this::onToggleClicked);

        GroupLayout thirdPanelLayout = new GroupLayout(thirdPanel);
        thirdPanel.setLayout(thirdPanelLayout);
        // The middle parallel group is created with false as its resizable flag, so it keeps its
        // preferred width. The upper minus button follows a gap that may stretch from 18 upward.
        thirdPanelLayout.setHorizontalGroup(
            thirdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(thirdPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(thirdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(thirdLowerLabel)
                    .addComponent(thirdSmoothLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(thirdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(thirdPanelLayout.createSequentialGroup()
                        .addComponent(thirdSmoothDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(thirdSmooth, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(thirdPanelLayout.createSequentialGroup()
                        .addComponent(thirdLowerDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(thirdLower, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(thirdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(thirdPanelLayout.createSequentialGroup()
                        .addComponent(thirdSmoothIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(thirdMeanCheck)
                        .addGap(18, 18, 18)
                        .addComponent(thirdMeanDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addGroup(thirdPanelLayout.createSequentialGroup()
                        .addComponent(thirdLowerIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(thirdLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, Short.MAX_VALUE)
                        .addComponent(thirdUpperDecrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(thirdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(thirdMean, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(thirdUpper, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(thirdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(thirdPanelLayout.createSequentialGroup()
                        .addComponent(thirdUpperIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(thirdUpperLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(thirdPanelLayout.createSequentialGroup()
                        .addComponent(thirdMeanIncrease, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(thirdToggle)))
                .addContainerGap())
        );

        // One shared width for the third group's checkboxes and labels.
        thirdPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {thirdMeanCheck, thirdLink, thirdUpperLabel, thirdLowerLabel, thirdSmoothLabel});

        // Same two-row vertical structure as the other groups.
        thirdPanelLayout.setVerticalGroup(
            thirdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(thirdPanelLayout.createSequentialGroup()
                .addGroup(thirdPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(thirdSmoothLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdSmooth, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdMeanCheck)
                    .addComponent(thirdMean, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdSmoothDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdSmoothIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdMeanDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdMeanIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdToggle))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(thirdPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(thirdLowerLabel)
                    .addComponent(thirdLower, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdUpper, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdUpperLabel)
                    .addComponent(thirdLowerDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdLowerIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdUpperDecrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(thirdUpperIncrease, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        thirdPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {thirdMeanCheck, thirdLink, thirdUpperLabel, thirdLowerLabel, thirdSmoothLabel});

        // Step buttons and sliders of the third group share one height.
        thirdPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {thirdMeanDecrease, thirdMeanIncrease, thirdUpperDecrease, thirdUpperIncrease, thirdLowerDecrease, thirdLowerIncrease, thirdSmoothDecrease, thirdSmoothIncrease, thirdMean, thirdUpper, thirdLower, thirdSmooth});

        // The hint label uses the same 2-point-smaller font as the group labels.
        hintLabel.setFont(hintLabel.getFont().deriveFont(hintLabel.getFont().getSize() - 2.0F));
        hintLabel.setText(StringsA.decrypt(""));

        applyButton.setText(Messages.lookup(StringsB.decrypt("")));
        // The apply button's listener is a ForwardActionA built around this panel.
        applyButton.addActionListener(new ForwardActionA(this));

        // Italic is added to the current style bits, not substituted for them. The label is shown
        // only when the constructor's licence check disables editing.
        statusLabel.setFont(statusLabel.getFont().deriveFont(statusLabel.getFont().getStyle() | Font.ITALIC));
        statusLabel.setForeground(new Color(51, 204, 255));
        statusLabel.setText(Messages.lookup(StringsA.decrypt("")));

        // Border for the time range group, styled like the others with a grey title.
        timeRangePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(50, 50, 50)),
                Messages.lookup(StringsB.decrypt("")), 0, 2,
                firstSmoothLabel.getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()),
                new Color(204, 204, 204)));

        // infoLabel and infoButton take their text from a resource bundle. updateTimeSelection
        // shows them only while time data is not available.
        infoLabel.setFont(getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()));
        infoLabel.setForeground(new Color(255, 204, 51));
        // Concatenating with an empty string yields a String. ResourceBundle.getString throws
        // MissingResourceException if the key is absent.
        infoLabel.setText("" + ResourceBundle.getBundle(StringsA.decrypt("")).getString(StringsB.decrypt("")));

        infoButton.setFont(infoButton.getFont().deriveFont(infoButton.getFont().getSize() - 2.0F));
        ResourceBundle bundle = ResourceBundle.getBundle(StringsA.decrypt(""));
        infoButton.setText(bundle.getString(StringsB.decrypt("")));
        // infoButton's listener is a ForwardActionB built around this panel.
        infoButton.addActionListener(new ForwardActionB(this));

        // The spinner uses the default label font instead of its own editor font.
        startMinuteSpinner.setFont(new JLabel().getFont());
        // A fixed list model of six String entries, so the arrows step only through that list.
        // applyTimeSelection casts the chosen entry to String and parses it with Integer.parseInt.
        startMinuteSpinner.setModel(new SpinnerListModel(new String[] {StringsA.decrypt(""), StringsB.decrypt(""),
                StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt("")}));
        startMinuteSpinner.addChangeListener(this::onStartMinuteChanged);

        startTitleLabel.setFont(startTitleLabel.getFont().deriveFont(startTitleLabel.getFont().getSize() - 2.0F));
        startTitleLabel.setText(Messages.lookup(StringsA.decrypt("")));
        startTitleLabel.setPreferredSize(firstSmoothLabel.getPreferredSize());
        // Double-clicking the start title calls resetStartTime, which writes fixed texts into both
        // start spinner editors.
        startTitleLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                resetStartTime(event);
            }
        });

        startColonLabel.setText(StringsB.decrypt(""));

        startHourSpinner.setFont(new JLabel().getFont());
        // The start hour list has 25 String entries, read back the same way as the minute list.
        startHourSpinner.setModel(new SpinnerListModel(new String[] {StringsA.decrypt(""), StringsB.decrypt(""),
                StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt(""),
                StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt(""),
                StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt(""),
                StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt(""),
                StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt(""),
                StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt("")}));
        startHourSpinner.addChangeListener(this::onStartHourChanged);

        // One row: title, hour spinner, colon label and minute spinner. Only the title may
        // stretch.
        GroupLayout startTimePanelLayout = new GroupLayout(startTimePanel);
        startTimePanel.setLayout(startTimePanelLayout);
        startTimePanelLayout.setHorizontalGroup(
            startTimePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(startTimePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(startTitleLabel, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(startHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(startColonLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(startMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Fixed gaps of 5 above and 7 below the centred row.
        startTimePanelLayout.setVerticalGroup(
            startTimePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(startTimePanelLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(startTimePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(startTitleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(startHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(startColonLabel)
                    .addComponent(startMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(7, 7, 7))
        );

        endTitleLabel.setFont(endTitleLabel.getFont().deriveFont(endTitleLabel.getFont().getSize() - 2.0F));
        endTitleLabel.setText(Messages.lookup(StringsB.decrypt("")));
        // Double-clicking the end title calls resetEndTime.
        endTitleLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                resetEndTime(event);
            }
        });

        endColonLabel.setText(StringsA.decrypt(""));

        endHourSpinner.setFont(new JLabel().getFont());
        // The end hour list has the same 25-entry shape as the start list.
        endHourSpinner.setModel(new SpinnerListModel(new String[] {StringsB.decrypt(""), StringsA.decrypt(""),
                StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""),
                StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""),
                StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""),
                StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""),
                StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""),
                StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt("")}));
        endHourSpinner.addChangeListener(this::onEndHourChanged);

        endMinuteSpinner.setFont(new JLabel().getFont());
        // The end minute list has six entries, like the start minute list.
        endMinuteSpinner.setModel(new SpinnerListModel(new String[] {StringsA.decrypt(""), StringsB.decrypt(""),
                StringsA.decrypt(""), StringsB.decrypt(""), StringsA.decrypt(""), StringsB.decrypt("")}));
        endMinuteSpinner.addChangeListener(this::onEndMinuteChanged);

        // Same row structure as the start panel, with a 97-unit preferred title width instead of
        // 91.
        GroupLayout endTimePanelLayout = new GroupLayout(endTimePanel);
        endTimePanel.setLayout(endTimePanelLayout);
        endTimePanelLayout.setHorizontalGroup(
            endTimePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(endTimePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(endTitleLabel, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(endHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(endColonLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(endMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // A fixed gap of 2 above and a container gap below; the start panel uses 5 and 7.
        endTimePanelLayout.setVerticalGroup(
            endTimePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(endTimePanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(endTimePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(endTitleLabel)
                    .addComponent(endHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endColonLabel)
                    .addComponent(endMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The start panel, end panel, info label and info button sit in one row, with stretchable
        // gaps that share out extra width.
        GroupLayout timeRangePanelLayout = new GroupLayout(timeRangePanel);
        timeRangePanel.setLayout(timeRangePanelLayout);
        timeRangePanelLayout.setHorizontalGroup(
            timeRangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(timeRangePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(startTimePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, 14, Short.MAX_VALUE)
                .addComponent(endTimePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 47, Short.MAX_VALUE)
                .addComponent(infoLabel, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                .addGap(51, 51, 51)
                .addComponent(infoButton)
                .addContainerGap(32, Short.MAX_VALUE))
        );
        // All four items are centred on one line, with a gap below that may stretch from 12.
        timeRangePanelLayout.setVerticalGroup(
            timeRangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(timeRangePanelLayout.createSequentialGroup()
                .addGroup(timeRangePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(infoLabel)
                    .addComponent(infoButton)
                    .addComponent(startTimePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endTimePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(12, Short.MAX_VALUE))
        );

        // The reset button calls onResetClicked directly.
        resetButton.setText(Messages.lookup(StringsA.decrypt("")));
        resetButton.addActionListener(this::onResetClicked);

        // Top-level layout: the four group panels stacked and stretched to full width, then a
        // bottom row holding statusLabel, resetButton, applyButton and hintLabel.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(38, 38, 38)
                        .addComponent(statusLabel)
                        .addGap(66, 66, 66)
                        .addComponent(resetButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 223, Short.MAX_VALUE)
                        .addComponent(applyButton)
                        .addGap(18, 18, 18)
                        .addComponent(hintLabel, GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(secondPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(firstPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(thirdPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(timeRangePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap(46, Short.MAX_VALUE))
        );
        // In this vertical sequence only firstPanel may grow; the other panels stay at their
        // preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(firstPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(secondPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(thirdPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(timeRangePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(applyButton)
                    .addComponent(hintLabel)
                    .addComponent(statusLabel)
                    .addComponent(resetButton))
                .addContainerGap())
        );
    }

    /**
     * Raising smoothing from 0 to 1 switches the second group from cleared values to curve work on
     * the next refresh.
     */
    final void increaseSecondSmooth(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        secondSmooth.setValue(secondSmooth.getValue() + offset);
    }

    /**
     * A shortcut-key click at 3 asks for -2, which the slider clamps to its minimum of 0.
     */
    final void decreaseThirdSmooth(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        thirdSmooth.setValue(thirdSmooth.getValue() - offset);
    }

    /**
     * A double click on thirdUpperLabel sets thirdUpper to 0. Its upper limit is then 2 - 100 / 50
     * = 0, so the upper band edge becomes 0.0.
     */
    private void resetThirdUpper(MouseEvent event) {
        if (event.getClickCount() > 1) {
            thirdUpper.setValue(0);
        }
    }

    /**
     * Lowering firstLower widens the lower side of the band; at 0 the edge is -0.2. The slider
     * clamps anything below 0.
     */
    final void decreaseFirstLower(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        firstLower.setValue(firstLower.getValue() - offset);
    }

    /**
     * Also reached when a link handler sets secondUpper to mirror secondLower, so linked lower
     * changes refresh through this handler.
     */
    private void onSecondUpperChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }
        updateFromSliders();
    }

    /**
     * Drag-guarded like the other slider handlers, queuing one refresh when the thumb is released.
     */
    private void onSecondSmoothChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }
        updateFromSliders();
    }

    /**
     * Lowers the third mean slider. At -100 further steps are clamped, which caps the offset at
     * -100 / 150, about -0.667.
     */
    final void decreaseThirdMean(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        thirdMean.setValue(thirdMean.getValue() - offset);
    }

    /**
     * Same logic as onSecondLinkStateChanged for the first group. Ticking with firstLower at 10
     * sets firstUpper to 90.
     */
    private void onFirstLinkStateChanged(ItemEvent event) {
        firstUpper.setEnabled(event.getStateChange() != ItemEvent.SELECTED);
        firstUpperDecrease.setEnabled(event.getStateChange() != ItemEvent.SELECTED);
        firstUpperIncrease.setEnabled(event.getStateChange() != ItemEvent.SELECTED);

        if (event.getStateChange() == ItemEvent.SELECTED) {
            firstUpper.setValue(100 - firstLower.getValue());
        } else {
            updateFromSliders();
        }
    }

    /**
     * Drag-guarded. When linked, only firstUpper is set, and its listener queues the refresh, so
     * one release yields one task instead of two.
     */
    private void onFirstLowerChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }

        if (firstLink.isSelected()) {
            firstUpper.setValue(100 - firstLower.getValue());
        } else {
            updateFromSliders();
        }
    }

    /**
     * A double click on thirdSmoothLabel sets smoothing to 0. Unless thirdMeanCheck is ticked, the
     * third group's temp values are then cleared on the next curve pass.
     */
    private void resetThirdSmooth(MouseEvent event) {
        if (event.getClickCount() > 1) {
            thirdSmooth.setValue(0);
        }
    }

    /**
     * Brightness counterpart of applyFirstCurve, writing to each entry's second temp value. Its
     * band test walks only selectedIndices, so rows outside the passed array keep their selection
     * state. An empty array returns at once.
     */
    final void applySecondCurve(int[] selectedIndices) {
        boolean isSmoothingEnabled = secondMeanCheck.isSelected() || secondSmooth.getValue() > 0;

        if (selectedIndices.length == 0) {
            return;
        }

        // Index-aligned with selectedIndices. A null brightness leaves 0.0 in its slot.
        double[] sourceValues = new double[selectedIndices.length];
        for (int i = 0; i < selectedIndices.length; i++) {
            Double tempValue = frame.getPhotoSequence().get(selectedIndices[i]).getBrightness();
            if (tempValue != null) {
                sourceValues[i] = tempValue;
            }
        }

        if (isSmoothingEnabled) {
            // Mean mode takes precedence over smoothing here too. The offset is secondMean / 150,
            // so 60 gives 0.4.
            if (secondMeanCheck.isSelected()) {
                sourceValues = CurveMath.fillWithMeanOffset(sourceValues, secondMean.getValue() / 150.0);
            } else if (sourceValues.length < 8) {
                // Fewer than 8 values use the linear fill whenever smoothing is above zero.
                sourceValues = CurveMath.fillLinear(sourceValues);
            } else {
                // The weight is secondSmooth / 80, so 20 gives 0.25.
                sourceValues = CurveMath.solveCurve(frame.getPhotoSequence().size(), selectedIndices, sourceValues,
                        secondSmooth.getValue() / 80.0);
            }
        }

        int i;
        // With curve work off, each selected entry's second temp value is set to null, and the
        // band test below then skips it.
        for (i = 0; i < selectedIndices.length; i++) {
            if (isSmoothingEnabled) {
                frame.getPhotoSequence().get(selectedIndices[i]).setSecondTempValue(new Double(sourceValues[i]));
            } else {
                frame.getPhotoSequence().get(selectedIndices[i]).setSecondTempValue((Double) null);
            }
        }

        // Progress starts at size, the middle third of the shared bar of size * 3.
        for (i = 0; i < selectedIndices.length; i++) {
            if (frame.getPhotoSequence().size() > 1000) {
                MainFrame.showProgress2(StringsB.decrypt(""), StringsA.decrypt(""), frame.getPhotoSequence().size() + i,
                        frame.getPhotoSequence().size() * 3);
            }
            // Null entries and rows without a second temp value keep their selection unchanged.
            PhotoEntry entry = frame.getPhotoSequence().get(selectedIndices[i]);
            if (entry != null && entry.getSecondTempValue() != null) {
                // secondLower 50 gives a limit of 1.0, a lower edge of -0.1. secondUpper 70 gives
                // 2 - 30 / 50 = 1.4, an upper edge of 0.14.
                Float lowerLimit = 2.0F - secondLower.getValue() / 50.0F;
                Float upperLimit = 2.0F - (100 - secondUpper.getValue()) / 50.0F;
                // The span is corrected minus original. A correction of 0.55 from 0.5 gives 0.05,
                // which is kept by the band from the example above.
                double localSpan = isSmoothingEnabled
                        ? entry.getSecondTempValue().doubleValue() - entry.getBrightness().doubleValue() : 0.0;
                // Inclusive, as in applyFirstCurve: a span exactly on an edge is removed.
                if (localSpan <= -lowerLimit / 10.0F) {
                    frame.getPhotoTable().removeRowSelectionInterval(selectedIndices[i], selectedIndices[i]);
                } else if (localSpan >= upperLimit / 10.0F) {
                    frame.getPhotoTable().removeRowSelectionInterval(selectedIndices[i], selectedIndices[i]);
                } else {
                    // Spans strictly inside both edges select the row.
                    frame.getPhotoTable().addRowSelectionInterval(selectedIndices[i], selectedIndices[i]);
                }
            }
        }
    }

    /**
     * Each step changes the third group's solveCurve weight by 1 / 80 = 0.0125.
     */
    final void increaseThirdSmooth(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        thirdSmooth.setValue(thirdSmooth.getValue() + offset);
    }

    /**
     * Refreshes on every arrow step, like the other spinner handlers.
     */
    private void onEndHourChanged(ChangeEvent event) {
        updateFromSliders();
    }

    /**
     * Only a double click does anything. Like resetToDefaults, it writes to the spinner editors'
     * text fields rather than calling setValue on the spinners.
     */
    private void resetStartTime(MouseEvent event) {
        if (event.getClickCount() > 1) {
            ((JSpinner.ListEditor) startHourSpinner.getEditor()).getTextField().setValue(StringsB.decrypt(""));
            ((JSpinner.ListEditor) startMinuteSpinner.getEditor()).getTextField().setValue(StringsA.decrypt(""));
        }
    }

    /**
     * A double click on secondLowerLabel resets to 0. While linked, that sets secondUpper to 100
     * through onSecondLowerChanged.
     */
    private void resetSecondLower(MouseEvent event) {
        if (event.getClickCount() > 1) {
            secondLower.setValue(0);
        }
    }

    /**
     * Drag-guarded. Only relevant while secondMeanCheck is ticked, but it refreshes regardless.
     */
    private void onSecondMeanChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }
        updateFromSliders();
    }

    /**
     * Refreshes on every arrow step.
     */
    private void onEndMinuteChanged(ChangeEvent event) {
        updateFromSliders();
    }

    /**
     * Lowers firstMean. A Shift-click at 0 gives -10, an offset of about -0.067.
     */
    final void decreaseFirstMean(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        firstMean.setValue(firstMean.getValue() - offset);
    }

    /**
     * Reached both by direct upper changes and by link mirroring from thirdLower.
     */
    private void onThirdUpperChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }
        updateFromSliders();
    }

    /**
     * Each step changes the first group's solveCurve weight by 1 / 80. The slider clamps at 50.
     */
    final void increaseFirstSmooth(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        firstSmooth.setValue(firstSmooth.getValue() + offset);
    }

    /**
     * Raises secondMean. The slider clamps at 100, an offset of about 0.667.
     */
    private void increaseSecondMean(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        secondMean.setValue(secondMean.getValue() + offset);
    }

    /**
     * Entry hook for the panel. The frame prepares its selection and enters selection mode, then
     * the time controls are enabled or disabled for the current sequence. onClear reverses the
     * mode change.
     */
    @Override
    public void onActivate() {
        frame.prepareSelection();
        frame.setSelectionMode(true);
        updateTimeSelection();
    }

    /**
     * Raises firstMean. The step buttons are only visible while firstMeanCheck is ticked.
     */
    private void increaseFirstMean(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        firstMean.setValue(firstMean.getValue() + offset);
    }

    /**
     * Lowers secondLower, widening the lower edge toward -0.2. While linked, secondUpper rises by
     * the same amount.
     */
    private void decreaseSecondLower(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        secondLower.setValue(secondLower.getValue() - offset);
    }

    /**
     * Only reachable while thirdLink is unticked, because the upper buttons are disabled while it
     * is ticked.
     */
    private void decreaseThirdUpper(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        thirdUpper.setValue(thirdUpper.getValue() - offset);
    }

    /**
     * Attached as firstLink's change listener; all link behaviour lives in
     * onFirstLinkStateChanged.
     */
    private void onFirstLinkChanged(ChangeEvent event) {}

    /**
     * Raises firstUpper while unlinked. 90 gives an upper edge of (2 - 10 / 50) / 10 = 0.18.
     */
    private void increaseFirstUpper(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        firstUpper.setValue(firstUpper.getValue() + offset);
    }

    /**
     * Raises secondLower, narrowing the lower edge. 50 gives -0.1.
     */
    private void increaseSecondLower(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        secondLower.setValue(secondLower.getValue() + offset);
    }

    /**
     * Lowers secondSmooth. Reaching 0 switches the group out of curve work unless mean mode is on.
     */
    private void decreaseSecondSmooth(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        secondSmooth.setValue(secondSmooth.getValue() - offset);
    }

    /**
     * Drag-guarded like the other slider handlers.
     */
    private void onThirdSmoothChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }
        updateFromSliders();
    }

    /**
     * Reports firstToggle's state, which starts true because buildUi selects the toggle.
     */
    public boolean isFirstCurveVisible() {
        return firstToggle.isSelected();
    }

    /**
     * Switches the first group between smoothing and mean mode. Ticking disables the smooth
     * controls and shows the mean controls; unticking does the reverse. Slider values are kept,
     * and a refresh is queued because the mode alone changes the curve routine.
     */
    private void onFirstMeanCheckClicked(ActionEvent event) {
        firstSmooth.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        firstSmoothDecrease.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        firstSmoothIncrease.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        firstMean.setVisible(((JCheckBox) event.getSource()).isSelected());
        firstMeanDecrease.setVisible(((JCheckBox) event.getSource()).isSelected());
        firstMeanIncrease.setVisible(((JCheckBox) event.getSource()).isSelected());
        updateFromSliders();
    }

    /**
     * Reports thirdToggle's state, which starts true.
     */
    public boolean isThirdCurveVisible() {
        return thirdToggle.isSelected();
    }

    /**
     * Only a double click resets, writing fixed texts into the end spinner editors as
     * resetStartTime does for the start ones.
     */
    private void resetEndTime(MouseEvent event) {
        if (event.getClickCount() > 1) {
            ((JSpinner.ListEditor) endHourSpinner.getEditor()).getTextField().setValue(StringsB.decrypt(""));
            ((JSpinner.ListEditor) endMinuteSpinner.getEditor()).getTextField().setValue(StringsA.decrypt(""));
        }
    }

    /**
     * Raises thirdUpper while unlinked. The slider clamps at 100, an upper edge of 0.2.
     */
    private void increaseThirdUpper(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        thirdUpper.setValue(thirdUpper.getValue() + offset);
    }

    /**
     * Lowers thirdLower toward 0, the widest lower edge of -0.2.
     */
    private void decreaseThirdLower(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        thirdLower.setValue(thirdLower.getValue() - offset);
    }

    /**
     * Shows the raw slider value, for example -35 for a mean slider, not the derived offset or
     * limit.
     */
    private void updateTooltip(JSlider slider) {
        slider.setToolTipText("" + slider.getValue());
    }

    /**
     * Common end point of every control change. The tooltips of all twelve sliders are refreshed
     * on the calling thread, then a new SelectionUpdateTask for this panel goes to
     * MainFrame.taskRunner. Nothing here merges calls, so a burst of changes such as
     * resetToDefaults queues one task per call.
     */
    public void updateFromSliders() {
        updateTooltip(secondMean);
        updateTooltip(secondUpper);
        updateTooltip(secondLower);
        updateTooltip(secondSmooth);
        updateTooltip(thirdMean);
        updateTooltip(thirdUpper);
        updateTooltip(thirdLower);
        updateTooltip(thirdSmooth);
        updateTooltip(firstMean);
        updateTooltip(firstUpper);
        updateTooltip(firstLower);
        updateTooltip(firstSmooth);
        BackgroundTask task = new SelectionUpdateTask(this, StringsB.decrypt(""), true);
        MainFrame.taskRunner.execute(task);
    }

    /**
     * Enables the four spinners and both title labels only when allHaveDate returns true, and
     * shows infoLabel and infoButton in the opposite case. It also sets timeInfoAvailable, which
     * gates applyTimeSelection, so the flag reflects the sequence as of the last call. onActivate
     * calls this method.
     */
    final void updateTimeSelection() {
        timeInfoAvailable = frame.getPhotoSequence().allHaveDate();
        startHourSpinner.setEnabled(timeInfoAvailable);
        endHourSpinner.setEnabled(timeInfoAvailable);
        startMinuteSpinner.setEnabled(timeInfoAvailable);
        endMinuteSpinner.setEnabled(timeInfoAvailable);
        startTitleLabel.setEnabled(timeInfoAvailable);
        endTitleLabel.setEnabled(timeInfoAvailable);
        infoLabel.setVisible(!timeInfoAvailable);
        infoButton.setVisible(!timeInfoAvailable);
    }

    /**
     * A double click on secondUpperLabel sets secondUpper to 0, an upper edge of 0.0.
     */
    private void resetSecondUpper(MouseEvent event) {
        if (event.getClickCount() > 1) {
            secondUpper.setValue(0);
        }
    }

    /**
     * Lowers firstUpper while unlinked, narrowing the upper edge. 50 gives 0.1.
     */
    private void decreaseFirstUpper(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        firstUpper.setValue(firstUpper.getValue() - offset);
    }

    /**
     * Drag-guarded. When linked, it sets thirdUpper, and that slider's listener queues the
     * refresh.
     */
    private void onThirdLowerChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }

        if (thirdLink.isSelected()) {
            thirdUpper.setValue(100 - thirdLower.getValue());
        } else {
            updateFromSliders();
        }
    }

    /**
     * A double click on firstLowerLabel sets firstLower to 0. While linked, that also puts
     * firstUpper back to 100.
     */
    private void resetFirstLower(MouseEvent event) {
        if (event.getClickCount() > 1) {
            firstLower.setValue(0);
        }
    }

    /**
     * Keeps or drops each given row by the time of day in its label. For each index, the label is
     * rewritten, parsed with SimpleDateFormat, reduced to minutes since midnight and compared with
     * the spinner range. Nothing happens when timeInfoAvailable is false or the array is empty.
     */
    public void applyTimeSelection(int[] selectedIndices) {
        if (timeInfoAvailable && selectedIndices.length != 0) {
            for (int i = 0; i < selectedIndices.length; i++) {
                // Reports at 2 * size + i, the last third of the shared bar of size * 3, the same
                // span that applyThirdCurve reports in.
                if (frame.getPhotoSequence().size() > 1000) {
                    MainFrame.showProgress2(StringsA.decrypt(""), StringsB.decrypt(""),
                            frame.getPhotoSequence().size() * 2 + i, frame.getPhotoSequence().size() * 3);
                }
                // A null entry or a null label skips the row without changing its selection.
                PhotoEntry entry = frame.getPhotoSequence().get(selectedIndices[i]);
                String dateTime = entry != null ? entry.getLabel() : null;
                String dateText = dateTime != null ? dateTime.replace("", StringsA.decrypt("")) : null;
                if (entry != null && dateText != null) {
                    // A fresh calendar per row, using the default time zone and locale, the same
                    // defaults the SimpleDateFormat below parses with.
                    Calendar calendar = GregorianCalendar.getInstance();
                    try {
                        // A new SimpleDateFormat is built for each row, so no format instance is
                        // shared between task runs; SimpleDateFormat is not thread-safe.
                        DateFormat format = new SimpleDateFormat(StringsB.decrypt(""));
                        Date date = format.parse(dateText);
                        calendar.setTime(date);
                    } catch (ParseException e) {
                        // A label that does not parse is logged and skipped, and its row keeps its
                        // current selection.
                        MainFrame.logger.error(StringsA.decrypt(""));
                        continue;
                    }
                    // Example: 14:30 gives 14 * 60 + 30 = 870.
                    int minuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    try {
                        // The spinner values are read again for every row. A non-numeric entry
                        // throws NumberFormatException, which is caught below.
                        int startHour = Integer.parseInt((String) startHourSpinner.getValue());
                        int startMinute = Integer.parseInt((String) startMinuteSpinner.getValue());
                        int endHour = Integer.parseInt((String) endHourSpinner.getValue());
                        int endMinute = Integer.parseInt((String) endMinuteSpinner.getValue());
                        // Start 08:00 gives 480 and end 18:00 gives 1080, so 870 is kept. A row at
                        // exactly 08:00 (480) fails the strict test and is removed. When the end
                        // is not after the start, no minute passes both tests, and every parsed
                        // row is removed.
                        int start = startHour * 60 + startMinute;
                        int end = endHour * 60 + endMinute;
                        // only photos taken strictly inside the time range stay selected
                        if (minuteOfDay > start && minuteOfDay < end) {
                            frame.getPhotoTable().addRowSelectionInterval(selectedIndices[i], selectedIndices[i]);
                        } else {
                            frame.getPhotoTable().removeRowSelectionInterval(selectedIndices[i], selectedIndices[i]);
                        }
                    } catch (NumberFormatException e) {
                        // Unparseable spinner values only log the date text at debug level, and
                        // the row's selection is left as it was.
                        MainFrame.logger.debug("" + dateText);
                    }
                }
            }
        }
    }

    /**
     * A double click on secondSmoothLabel sets secondSmooth to 0.
     */
    private void resetSecondSmooth(MouseEvent event) {
        if (event.getClickCount() > 1) {
            secondSmooth.setValue(0);
        }
    }

    /**
     * Lowers secondMean. The slider clamps at -100.
     */
    private void decreaseSecondMean(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        secondMean.setValue(secondMean.getValue() - offset);
    }

    /**
     * Same logic as the other link handlers for the third group. Ticking with thirdLower at 25
     * sets thirdUpper to 75.
     */
    private void onThirdLinkStateChanged(ItemEvent event) {
        thirdUpper.setEnabled(event.getStateChange() != ItemEvent.SELECTED);
        thirdUpperDecrease.setEnabled(event.getStateChange() != ItemEvent.SELECTED);
        thirdUpperIncrease.setEnabled(event.getStateChange() != ItemEvent.SELECTED);

        if (event.getStateChange() == ItemEvent.SELECTED) {
            thirdUpper.setValue(100 - thirdLower.getValue());
        } else {
            updateFromSliders();
        }
    }

    /**
     * Lowers secondUpper while unlinked. 60 gives an upper edge of (2 - 40 / 50) / 10 = 0.12.
     */
    private void decreaseSecondUpper(ActionEvent event) {
        int offset = 1;

        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }
        secondUpper.setValue(secondUpper.getValue() - offset);
    }

    /**
     * Exposes the checkbox itself. Changing it through setSelected fires no action event, so
     * onFirstMeanCheckClicked does not run in that case.
     */
    public JCheckBox getFirstMeanCheck() {
        return firstMeanCheck;
    }

    /**
     * Drag-guarded like the other slider handlers.
     */
    private void onThirdMeanChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }
        updateFromSliders();
    }

    /**
     * A double click on firstUpperLabel sets firstUpper to 0, an upper edge of 0.0.
     */
    private void resetFirstUpper(MouseEvent event) {
        if (event.getClickCount() > 1) {
            firstUpper.setValue(0);
        }
    }

    /**
     * Reports secondToggle's state, which starts true.
     */
    public boolean isSecondCurveVisible() {
        return secondToggle.isSelected();
    }

    /**
     * Package-private. It selects every table row first, so the filters start from the whole set,
     * and then queues a refresh.
     */
    final void onApplyClicked(ActionEvent event) {
        frame.selectAll();
        updateFromSliders();
    }

    /**
     * Package-private. It restores the frame's saved selection, then returns all controls to their
     * defaults.
     */
    final void onInfoClicked(ActionEvent event) {
        frame.restoreSelection();
        resetToDefaults();
    }

    /**
     * Hue counterpart of applyFirstCurve, writing to each entry's third temp value. Like
     * applySecondCurve, its band test walks only selectedIndices. An empty array returns at once.
     */
    public void applyThirdCurve(int[] selectedIndices) {
        boolean isSmoothingEnabled = thirdMeanCheck.isSelected() || thirdSmooth.getValue() > 0;

        if (selectedIndices.length == 0) {
            return;
        }

        // Index-aligned with selectedIndices. A null hue leaves 0.0 in its slot.
        double[] sourceValues = new double[selectedIndices.length];
        for (int i = 0; i < selectedIndices.length; i++) {
            Double tempValue = frame.getPhotoSequence().get(selectedIndices[i]).getHue();
            if (tempValue != null) {
                sourceValues[i] = tempValue;
            }
        }

        if (isSmoothingEnabled) {
            // Mean mode takes precedence over smoothing. The offset is thirdMean / 150.
            if (thirdMeanCheck.isSelected()) {
                sourceValues = CurveMath.fillWithMeanOffset(sourceValues, thirdMean.getValue() / 150.0);
            } else if (sourceValues.length < 8) {
                // Fewer than 8 values use the linear fill.
                sourceValues = CurveMath.fillLinear(sourceValues);
            } else {
                // The weight is thirdSmooth / 80.
                sourceValues = CurveMath.solveCurve(frame.getPhotoSequence().size(), selectedIndices, sourceValues,
                        thirdSmooth.getValue() / 80.0);
            }
        }

        int i;
        // With curve work off, each selected entry's third temp value is set to null, so the band
        // test skips it.
        for (i = 0; i < selectedIndices.length; i++) {
            if (isSmoothingEnabled) {
                frame.getPhotoSequence().get(selectedIndices[i]).setThirdTempValue(new Double(sourceValues[i]));
            } else {
                frame.getPhotoSequence().get(selectedIndices[i]).setThirdTempValue((Double) null);
            }
        }

        // Progress is reported from 2 * size onward, sharing the last third of the bar with
        // applyTimeSelection.
        for (i = 0; i < selectedIndices.length; i++) {
            if (frame.getPhotoSequence().size() > 1000) {
                MainFrame.showProgress2(StringsB.decrypt(""), StringsA.decrypt(""), frame.getPhotoSequence().size() * 2 + i,
                        frame.getPhotoSequence().size() * 3);
            }
            PhotoEntry entry = frame.getPhotoSequence().get(selectedIndices[i]);
            if (entry != null && entry.getThirdTempValue() != null) {
                // thirdLower 0 and thirdUpper 100 give limits of 2.0 each, so the band runs from
                // -0.2 to 0.2.
                Float lowerLimit = 2.0F - thirdLower.getValue() / 50.0F;
                Float upperLimit = 2.0F - (100 - thirdUpper.getValue()) / 50.0F;
                double localSpan = isSmoothingEnabled
                        ? entry.getThirdTempValue().doubleValue() - entry.getHue().doubleValue() : 0.0;
                // Inclusive at both edges, as in the other curve methods.
                if (localSpan <= -lowerLimit / 10.0F) {
                    frame.getPhotoTable().removeRowSelectionInterval(selectedIndices[i], selectedIndices[i]);
                } else if (localSpan >= upperLimit / 10.0F) {
                    frame.getPhotoTable().removeRowSelectionInterval(selectedIndices[i], selectedIndices[i]);
                } else {
                    // Spans strictly inside the band select the row.
                    frame.getPhotoTable().addRowSelectionInterval(selectedIndices[i], selectedIndices[i]);
                }
            }
        }
    }

    /**
     * Drag-guarded. When linked, it mirrors the value into secondUpper, whose listener then queues
     * the refresh.
     */
    private void onSecondLowerChanged(ChangeEvent event) {
        if (((JSlider) event.getSource()).getValueIsAdjusting()) {
            return;
        }

        if (secondLink.isSelected()) {
            secondUpper.setValue(100 - secondLower.getValue());
        } else {
            updateFromSliders();
        }
    }

    /**
     * Switches the third group between smoothing and mean mode, in the same way as the first and
     * second groups, and queues a refresh.
     */
    private void onThirdMeanCheckClicked(ActionEvent event) {
        thirdSmooth.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        thirdSmoothDecrease.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        thirdSmoothIncrease.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        thirdMean.setVisible(((JCheckBox) event.getSource()).isSelected());
        thirdMeanDecrease.setVisible(((JCheckBox) event.getSource()).isSelected());
        thirdMeanIncrease.setVisible(((JCheckBox) event.getSource()).isSelected());
        updateFromSliders();
    }

    /**
     * A double click on firstSmoothLabel sets firstSmooth to 0.
     */
    private void resetFirstSmooth(MouseEvent event) {
        if (event.getClickCount() > 1) {
            firstSmooth.setValue(0);
        }
    }

    /**
     * Shared by all three toggles. It only repaints the chart and does not queue a selection
     * refresh.
     */
    private void onToggleClicked(ActionEvent event) {
        frame.repaintChart();
    }
}

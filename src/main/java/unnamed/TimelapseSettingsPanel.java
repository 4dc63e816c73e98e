package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import solvazo.Colors;
import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ScaleSizes;
import solvazo.ThemeDefaults;

/**
 * Panel placed inside a JDialog: applySettings and closeDialog cast getTopLevelAncestor() to
 * JDialog, so hosting it in any other top-level window makes OK and Close throw
 * ClassCastException. The panel keeps no copy of the settings; apart from validSettings its state
 * is its Swing controls, and every value it shows or stores lives in static SolvaZoMain fields, so
 * two instances open at once read and overwrite the same data.
 */
public class TimelapseSettingsPanel extends JPanel {

    /**
     * Holds the negation of SolvaZoMain.config.isLicensed(), assigned in the constructor before
     * any read. When true, frameSpinner is disabled and shows baseCoreCount, statusLabel gets an
     * extra message appended, and updateWarningColor returns without changing colors; when false
     * the spinner is live and drives the label colors. The initializer value is replaced before
     * any of those reads.
     */
    private boolean validSettings = true;

    /**
     * Mirrors the custom-size check box onto the output-folder field and its Browse button: both
     * are enabled exactly while the box is selected. A JCheckBox sends ChangeEvents for rollover,
     * arm and press as well as for selection changes, so this runs many times per click; it is
     * harmless because it only copies the current selection into the enabled flags.
     */
    private void onCustomSizeToggled(ChangeEvent e) {
       // The source is cast instead of reading customSizeCheckBox directly; this handler is
       // private and is only called from the ChangeListener registered on that box in
       // initComponents, so the cast always succeeds.
       JCheckBox checkBox = (JCheckBox) e.getSource();
       filePathField.setEnabled(checkBox.isSelected());
       browseButton.setEnabled(checkBox.isSelected());
    }

    /**
     * Builds every control, then fills each one from the current SolvaZoMain statics so the dialog
     * opens with stored settings rather than layout defaults. The order matters: initComponents
     * must run first, since every field referenced below is null until it is created there, and
     * the listeners it registers already fire during the loading steps that follow.
     */
    public TimelapseSettingsPanel() {
        initComponents();
        
        // Replaces the tab UI that the look and feel installed during initComponents with a
        // FlatTabbedPaneUI given a dark gray of RGB 70, 70, 70.
        tabbedPane.setUI(new FlatTabbedPaneUI(new Color(70, 70, 70)));
        
        // Runs after the new UI is installed and after initComponents has added all four tabs, so
        // it operates on the final UI and the full tab set.
        FlatTabbedPaneUI.setupLabels(tabbedPane);
        
        // These four controls are created and laid out but hidden. Their values are still loaded
        // here and applySettings still reads them, so saving re-derives evRange from formatCombo
        // and linkEnabled from linkCheckBox even though the user cannot see or change them.
        secondaryLabel.setVisible(false);
        formatCombo.setVisible(false);
        typeLabel.setVisible(false);
        linkCheckBox.setVisible(false);
        
        //General settings
        widthField.setText("" + SolvaZoMain.previewWidth);
        // Numbers are put into the fields by string concatenation and applySettings turns them
        // back with Integer.parseInt or Float.parseFloat, so any change to how a value is
        // formatted here must stay parseable there or OK will reject the form.
        heightField.setText("" + SolvaZoMain.defaultHeight);
        intervalField.setText("" + SolvaZoMain.movieInterval);
        // customSizeMode is stored as 1 for selected and 0 for cleared, the same pair
        // applySettings writes back. If this call changes the selection, the change listener from
        // initComponents runs onCustomSizeToggled right away.
        customSizeCheckBox.setSelected(SolvaZoMain.customSizeMode == 1);
        filePathField.setText(SolvaZoMain.outputFolderPath);
        // durationField shows SolvaZoMain.columns; on OK the text is clamped to 10..300, so a
        // stored value outside that range comes back clamped after the next save, e.g. 400 is
        // stored as 300.
        durationField.setText("" + SolvaZoMain.columns);
        // Picks one of the two format entries by threshold: a stored evRange of 6.6 or more
        // selects one item, anything lower the other. applySettings maps the selection back to
        // exactly 6.6 or 5.7, so an in-between stored value such as 6.0 is not kept after a save.
        if (SolvaZoMain.evRange >= 6.6) {
            formatCombo.getModel().setSelectedItem(StringDecoder.decode(""));
        } else {
            formatCombo.getModel().setSelectedItem(TextDecoder.decode((Object) ""));
        }
        // Maps the stored preset name to combo index 1 to 5 by testing candidates in order; the
        // first equal candidate wins and a name matching none falls back to index 0. These indices
        // must line up with the six-item model built in initComponents and with the startsWith
        // chain in applySettings. equals is called on videoPreset itself, so a null preset throws
        // NullPointerException here.
        if (SolvaZoMain.videoPreset.equals("")) {
            presetCombo.setSelectedIndex(1);
        } else if (SolvaZoMain.videoPreset.equals("")) {
            presetCombo.setSelectedIndex(2);
        } else if (SolvaZoMain.videoPreset.equals("")) {
            presetCombo.setSelectedIndex(3);
        } else if (SolvaZoMain.videoPreset.equals("")) {
            presetCombo.setSelectedIndex(4);
        } else if (SolvaZoMain.videoPreset.equals("")) {
            presetCombo.setSelectedIndex(5);
        } else {
            presetCombo.setSelectedIndex(0);
        }
        // The auto-crop box reflects useCrop; applySettings writes the box state back to the same
        // field.
        autoCropCheckBox.setSelected(SolvaZoMain.useCrop);
        // frameCountField shows defaultFps; on OK it must parse to an integer from 5 to 60 or
        // saving stops with a message.
        frameCountField.setText("" + SolvaZoMain.defaultFps);
        // The four exposure-row fields pair with statics whose names differ from the field names:
        // contrastField with brightness, whiteBalanceField with brightness2, blackPointField with
        // exposureScale and brightnessField with contrast. applySettings uses the same four pairs,
        // so a change to one side must be mirrored on the other.
        contrastField.setText("" + SolvaZoMain.brightness);
        whiteBalanceField.setText("" + SolvaZoMain.brightness2);
        blackPointField.setText("" + SolvaZoMain.exposureScale);
        brightnessField.setText("" + SolvaZoMain.contrast);
        // Each check box below reflects one boolean static, and applySettings writes each back to
        // the same static; note rawCheckBox pairs with compactView and dngCheckBox with
        // hasPendingChanges.
        reverseCheckBox.setSelected(SolvaZoMain.reverseFrameOrder);
        autoCheckBox.setSelected(SolvaZoMain.enabled);
        rawCheckBox.setSelected(SolvaZoMain.compactView);
        linkCheckBox.setSelected(SolvaZoMain.linkEnabled);
        dngCheckBox.setSelected(SolvaZoMain.hasPendingChanges);
        hdrCheckBox.setSelected(SolvaZoMain.hdrEnabled);
        // The three text fields of the third tab show cameraModel, the name from getOutputName()
        // and ffmpegPath; applySettings copies their text back without any checks, through
        // setOutputName for the middle one.
        outputField.setText(SolvaZoMain.cameraModel);
        pathField.setText(SolvaZoMain.getOutputName());
        focusField.setText(SolvaZoMain.ffmpegPath);
        // Shows the current ScaleSizes scale factor as text; on OK the field must parse to a float
        // from 1 to 3 inclusive or saving stops with a message.
        gammaField.setText("" + ScaleSizes.getInstance().getScale());
        // lockSettingCheckBox reflects cropEnabled and is written back to it on OK.
        lockSettingCheckBox.setSelected(SolvaZoMain.cropEnabled);
        // The image picker, the image path field and the Reset button are usable only when the
        // configuration is licensed; initComponents starts the field and Reset disabled, so for an
        // unlicensed configuration they stay that way.
        testButton.setEnabled(SolvaZoMain.config.isLicensed());
        fileField.setEnabled(SolvaZoMain.config.isLicensed());
        resetButton.setEnabled(SolvaZoMain.config.isLicensed());
        // Only in the trial or expired state is the stored comment copied into fileField;
        // otherwise the field starts blank, and applySettings still copies whatever the field
        // holds into SolvaZoMain.comment on OK.
        if (SolvaZoMain.config.isTrial() || SolvaZoMain.config.isExpired()) {
            fileField.setText(SolvaZoMain.comment);
        }
        // These four boxes each reflect one boolean static of the same stem and are written back
        // in applySettings.
        saveCheckBox.setSelected(SolvaZoMain.saveEnabled);
        jpegCheckBox.setSelected(SolvaZoMain.jpegEnabled);
        actionCheckBox.setSelected(SolvaZoMain.actionEnabled);
        checkB.setSelected(SolvaZoMain.checkBEnabled);
        // The box is checked for any stored maxWidth except -1, including 0; -1 is the value
        // applySettings writes when the box is cleared.
        limitCheckBox.setSelected(SolvaZoMain.maxWidth != -1);
        // Prepares the spinner value from the stored count. Any value other than 1 is rounded
        // toward zero to an even number by integer division, e.g. 7 becomes 7 / 2 * 2 = 6 and 8
        // stays 8; only a stored value of exactly 1 goes through the bounds check against
        // maxFrames and minFrames.
        int frames = SolvaZoMain.defaultCoreCount;
        if (frames != 1) {
            frames = SolvaZoMain.defaultCoreCount / 2 * 2;
        }
        else {
            if (frames > SolvaZoMain.maxFrames) {
                frames = SolvaZoMain.maxFrames;
            } else if (frames < SolvaZoMain.minFrames) {
                frames = SolvaZoMain.minFrames;
            }
        }
        // Captures the license state once; later changes to SolvaZoMain.config are not seen by
        // this panel.
        validSettings = !SolvaZoMain.config.isLicensed();
        // Unlicensed: the spinner is locked and shows baseCoreCount. The model holds strings, so
        // the number is turned into text first; a number without a matching entry would make
        // setValue throw here.
        if (validSettings) {
            frameSpinner.setEnabled(false);
            frameSpinner.setValue("" + SolvaZoMain.baseCoreCount);
        } else {
            // SpinnerListModel.setValue throws IllegalArgumentException when the value is not one
            // of its entries, e.g. a rounded count missing from the list; the catch logs the value
            // and falls back to baseCoreCount. This setValue also fires the ChangeEvent that first
            // colors the labels, but only when the selected entry actually changes.
            try {
                frameSpinner.setValue("" + frames);
            }
            catch (Exception e) {
                SolvaZoMain.log.error("" + frames + "");
                frameSpinner.setValue("" + SolvaZoMain.baseCoreCount);
            }
        }
        // Widens OK's minimum width through ScaleSizes while keeping its height; the current
        // minimum is read first, so running this a second time would scale an already scaled
        // width.
        okButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance().scaleDimension(okButton.getMinimumSize().width),
                okButton.getMinimumSize().height));
        // The status text starts with processorCount, the same number updateWarningColor compares
        // the spinner against; the extra looked-up message is appended only in the unlicensed
        // case.
        statusLabel.setText(SolvaZoMain.processorCount +
                                    (validSettings ? "" + Messages.lookup(StringDecoder.decode("")) + "" : ""));
        // Repeats the toggle logic because the listener fires only on a selection change: if the
        // stored mode is 0 the box never changes, no event arrives, and initComponents disabled
        // only browseButton, so filePathField would otherwise stay enabled.
        browseButton.setEnabled(customSizeCheckBox.isSelected());
        filePathField.setEnabled(customSizeCheckBox.isSelected());
        // qualitySlider keeps the JSlider default range of 0 to 100, and the slider model clamps
        // values into it, so e.g. a stored dpi of 300 shows as 100 and is written back as 100 on
        // OK.
        qualitySlider.setValue(SolvaZoMain.dpi);
        

    }

    /**
     * Colors warningLabel and statusLabel by comparing the spinner's number with processorCount,
     * only when licensed; unlicensed the spinner is disabled and the colors are left alone.
     * Example with processorCount 8: "12" gives salmon, "4" gives yellow and "8" gives light
     * green.
     */
    private void updateWarningColor(ChangeEvent e) {
        if (!validSettings) {
            int frames = 2;
            try {
                // Spinner values are strings from the SpinnerListModel; an entry that does not
                // parse as an integer returns here and leaves both labels in their previous
                // colors.
                frames = Integer.parseInt((String) frameSpinner.getValue());
            } catch (NumberFormatException ex) {
                return;
            }
            // Above processorCount is salmon, below is yellow and equal is light green; both
            // labels always get the same color.
            if (frames > SolvaZoMain.processorCount ) {
                warningLabel.setForeground(Colors.salmon);
                statusLabel.setForeground(Colors.salmon);
            } else if (frames < SolvaZoMain.processorCount) {
                warningLabel.setForeground(Colors.yellow);
                statusLabel.setForeground(Colors.yellow);
            } else {
                warningLabel.setForeground(Colors.lightGreen);
                statusLabel.setForeground(Colors.lightGreen);
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All controls are created first, then configured one by one, then arranged in nested
        // GroupLayouts built from the inside out: inner panels first, then the tab panels that
        // wrap them. Tabs are added in the order they are finished, which fixes their indexes: the
        // general tab, the size and output tab, the text-field tab and the exposure tab.
        tabbedPane = new javax.swing.JTabbedPane();
        generalTabPanel = new javax.swing.JPanel();
        generalPanel = new javax.swing.JPanel();
        typeLabel = new javax.swing.JLabel();
        formatCombo = new javax.swing.JComboBox<>();
        presetCombo = new javax.swing.JComboBox<>();
        formatLabel = new javax.swing.JLabel();
        secondaryLabel = new javax.swing.JLabel();
        autoCropCheckBox = new javax.swing.JCheckBox();
        fontLabel = new javax.swing.JLabel();
        frameCountField = new javax.swing.JTextField();
        labelL = new javax.swing.JLabel();
        rawCheckBox = new javax.swing.JCheckBox();
        linkCheckBox = new javax.swing.JCheckBox();
        dngCheckBox = new javax.swing.JCheckBox();
        autoCheckBox = new javax.swing.JCheckBox();
        intervalLabel = new javax.swing.JLabel();
        gammaField = new javax.swing.JTextField();
        lockSettingCheckBox = new javax.swing.JCheckBox();
        bottomLabel = new javax.swing.JLabel();
        fileField = new javax.swing.JTextField();
        resetButton = new javax.swing.JButton();
        testButton = new javax.swing.JButton();
        // new JSlider() starts with minimum 0, maximum 100 and value 50; no range is set later, so
        // the stored dpi is confined to that range.
        qualitySlider = new javax.swing.JSlider();
        qualityLabel = new javax.swing.JLabel();

        tabPanel = new javax.swing.JPanel();
        dimensionsPanel = new javax.swing.JPanel();
        heightField = new javax.swing.JTextField();
        widthField = new javax.swing.JTextField();
        // timesLabel and widthLabel are locals rather than fields, so after initComponents they
        // are reachable only through the layout.
        JLabel timesLabel = new javax.swing.JLabel();
        JLabel widthLabel = new javax.swing.JLabel();
        sizeHeadingLabel = new javax.swing.JLabel();
        sizePanel = new javax.swing.JPanel();
        sizeLabel = new javax.swing.JLabel();
        intervalField = new javax.swing.JTextField();
        outputPanel = new javax.swing.JPanel();
        filePathField = new javax.swing.JTextField();
        browseButton = new javax.swing.JButton();
        fileLabel = new javax.swing.JLabel();
        customSizeCheckBox = new javax.swing.JCheckBox();

        previewTabPanel = new javax.swing.JPanel();
        previewContentPanel = new javax.swing.JPanel();
        nameLabel = new javax.swing.JLabel();
        outputField = new javax.swing.JTextField();
        sharpnessLabel = new javax.swing.JLabel();
        pathField = new javax.swing.JTextField();
        noteLabel = new javax.swing.JLabel();
        focusField = new javax.swing.JTextField();

        timelapsePanel = new javax.swing.JPanel();
        exposureOptionsPanel = new javax.swing.JPanel();
        reverseCheckBox = new javax.swing.JCheckBox();
        exposureHintLabel = new javax.swing.JLabel();
        hdrCheckBox = new javax.swing.JCheckBox();
        exposurePanel = new javax.swing.JPanel();
        whiteBalanceField = new javax.swing.JTextField();
        brightnessField = new javax.swing.JTextField();
        unitLabel3 = new javax.swing.JLabel();
        unitLabel = new javax.swing.JLabel();
        contrastField = new javax.swing.JTextField();
        blackPointField = new javax.swing.JTextField();
        unitLabel2 = new javax.swing.JLabel();
        exposureLabel = new javax.swing.JLabel();
        titleLabel = new javax.swing.JLabel();
        saveCheckBox = new javax.swing.JCheckBox();
        timeLabel = new javax.swing.JLabel();
        warningLabel = new javax.swing.JLabel();
        statusLabel = new javax.swing.JLabel();
        jpegCheckBox = new javax.swing.JCheckBox();
        actionCheckBox = new javax.swing.JCheckBox();
        limitCheckBox = new javax.swing.JCheckBox();
        checkB = new javax.swing.JCheckBox();
        frameSpinner = new javax.swing.JSpinner();
        durationLabel = new javax.swing.JLabel();
        durationField = new javax.swing.JTextField();
        buttonPanel = new javax.swing.JPanel();
        gridPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        startButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // setName sets the component's name, used for lookup by name, not text shown to the user.
        tabbedPane.setName(Messages.lookup(TextDecoder.decode((Object) "")));


        // typeLabel gets its text even though the constructor hides it right after.
        typeLabel.setText(Messages.lookup(StringDecoder.decode("")));

        // formatCombo holds two entries; applySettings tests the selected text with contains, so
        // an entry whose text includes the other's marker would be read as that one.
        formatCombo
                .setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{
                            TextDecoder.decode((Object) ""), StringDecoder.decode("")}));
        // Compact controls share one sizing rule: width scaled with scaleDimension from a design
        // width, height from scaleIntWithFactor(26, 0.5f), so every such control gets the same row
        // height at any scale.
        formatCombo.setPreferredSize(new java.awt.Dimension(ScaleSizes.getInstance()
                .scaleDimension(142), ScaleSizes.getInstance().scaleIntWithFactor(26,
                0.5f)));

        // presetCombo holds six entries; the constructor selects them by index 0 to 5 and
        // applySettings reads them by prefix, so reordering this array requires changing both of
        // those chains.
        presetCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(
                new String[]{
                        TextDecoder.decode((Object) ""),
                        StringDecoder.decode(""),
                        TextDecoder.decode((Object) ""),
                        StringDecoder.decode(""),
                        TextDecoder.decode((Object) ""),
                        StringDecoder.decode("")}));
        presetCombo.setPreferredSize(new java.awt.Dimension(ScaleSizes.getInstance()
                .scaleDimension(117), ScaleSizes.getInstance().scaleIntWithFactor(26,
                0.5f)));

        formatLabel.setText(Messages.lookup(TextDecoder.decode((Object) "")));

        secondaryLabel.setText(Messages.lookup(StringDecoder.decode("")));

        // Each check box sets both rollover icons, themeIconTwo for the unselected and
        // themeIconNine for the selected state, so hover looks the same on every box in the panel.
        autoCropCheckBox.setText(Messages
                .lookup(TextDecoder.decode((Object) "")));
        autoCropCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        autoCropCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        // Derives an italic font while keeping any existing style bits, since the italic flag is
        // OR-ed into the current style; size and family stay as they were.
        fontLabel.setFont(fontLabel.getFont().deriveFont(
                fontLabel.getFont().getStyle() | java.awt.Font.ITALIC));
        fontLabel.setText(Messages.lookup(StringDecoder.decode("")));

        // Centered numeric entry; its text is set by the constructor from defaultFps.
        frameCountField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        frameCountField.setPreferredSize(new java.awt.Dimension(ScaleSizes
                .getInstance().scaleDimension(45), ScaleSizes.getInstance()
                .scaleIntWithFactor(26, 0.5f)));

        labelL.setText(Messages.lookup(TextDecoder.decode((Object) "")));

        rawCheckBox.setText(Messages.lookup(StringDecoder.decode("")));
        rawCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        rawCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        // linkCheckBox is fully configured but hidden by the constructor.
        linkCheckBox.setText(Messages.lookup(TextDecoder.decode((Object) "")));
        linkCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        linkCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        dngCheckBox.setText(Messages.lookup(StringDecoder.decode("")));
        dngCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        dngCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        autoCheckBox.setText(Messages.lookup(TextDecoder.decode((Object) "")));
        autoCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        autoCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        intervalLabel.setText(Messages.lookup(StringDecoder.decode("")));

        gammaField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // This text is replaced by the constructor with the current ScaleSizes scale.
        gammaField.setText(TextDecoder.decode((Object) ""));
        gammaField.setPreferredSize(new java.awt.Dimension(ScaleSizes.getInstance()
                .scaleDimension(45), ScaleSizes.getInstance().scaleIntWithFactor(26,
                0.5f)));

        lockSettingCheckBox
                .setText(Messages.lookup(StringDecoder.decode("")));
        lockSettingCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        lockSettingCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        bottomLabel.setText(Messages.lookup(TextDecoder.decode((Object) "")));

        fileField.setToolTipText("");
        // Starts disabled; the constructor enables it only for a licensed configuration. Its text
        // is only ever set by code in this panel, from the chooser, Reset, or the stored comment.
        fileField.setEnabled(false);
        fileField.setPreferredSize(new java.awt.Dimension(ScaleSizes.getInstance()
                .scaleDimension(400), ScaleSizes.getInstance().scaleIntWithFactor(26,
                0.5f)));

        resetButton.setText(Messages.lookup(StringDecoder.decode("")));
        // Disabled for the same reason as fileField; the constructor enables it together with the
        // image picker.
        resetButton.setEnabled(false);
        // Reset clears fileField through clearOutputPath; SolvaZoMain.comment keeps its stored
        // value until OK copies the cleared field back.
        resetButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                clearOutputPath(evt);
            }
        });

        testButton.setText(Messages.lookup(TextDecoder.decode((Object) "")));
        // The image picker button opens chooseImageFile, which accepts only images up to 600 by
        // 400 pixels.
        testButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                chooseImageFile(evt);
            }
        });

        // Only mouseReleased does anything; the other four methods are required by the
        // MouseListener interface. Dragging does not launch work; the release does, and changes
        // made with the keyboard send no mouse events and never reach onSliderReleased.
        this.qualitySlider.addMouseListener(new MouseListener() {

            @Override
            public void mouseReleased(final MouseEvent e) {
                onSliderReleased(e);

            }

            @Override
            public void mousePressed(final MouseEvent e) {
            }

            @Override
            public void mouseExited(final MouseEvent e) {
            }

            @Override
            public void mouseEntered(final MouseEvent e) {
            }

            @Override
            public void mouseClicked(final MouseEvent e) {
            }
        });

        // qualityLabel sits in the same row as lockSettingCheckBox and the slider in both layout
        // groups.
        qualityLabel.setText(Messages.lookup(StringDecoder.decode("")));

        // generalPanel uses GroupLayout, which requires every component to appear in both the
        // horizontal and the vertical group; a component added to only one makes layout fail with
        // IllegalStateException. Horizontally one left-aligned column holds the label and field
        // rows, the check boxes, the quality row and the file row, with a stretchable gap of up to
        // Short.MAX_VALUE on the right.
        javax.swing.GroupLayout generalLayout = new javax.swing.GroupLayout(
                generalPanel);
        generalPanel.setLayout(generalLayout);
        generalLayout
                .setHorizontalGroup(generalLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                generalLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                generalLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addGroup(
                                                                generalLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(
                                                                                fileField,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                testButton)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                resetButton))
                                                        .addGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                generalLayout
                                                                        .createSequentialGroup()
                                                                        .addGroup(
                                                                                generalLayout
                                                                                        .createParallelGroup(
                                                                                                javax.swing.GroupLayout.Alignment.TRAILING)
                                                                                        .addGroup(
                                                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                                                generalLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                lockSettingCheckBox)
                                                                                                        .addGap(96,
                                                                                                                96,
                                                                                                                96)
                                                                                                        .addComponent(
                                                                                                                qualityLabel)
                                                                                                        .addPreferredGap(
                                                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                                                        .addComponent(
                                                                                                                qualitySlider,
                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                278,
                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                                        .addComponent(
                                                                                                bottomLabel,
                                                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                        .addGroup(
                                                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                                                generalLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addGroup(
                                                                                                                generalLayout
                                                                                                                        .createParallelGroup(
                                                                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                                        .addComponent(
                                                                                                                                formatLabel)
                                                                                                                        .addComponent(
                                                                                                                                typeLabel)
                                                                                                                        .addComponent(
                                                                                                                                intervalLabel))
                                                                                                        .addPreferredGap(
                                                                                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                                        .addGroup(
                                                                                                                generalLayout
                                                                                                                        .createParallelGroup(
                                                                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                                        .addGroup(
                                                                                                                                generalLayout
                                                                                                                                        .createSequentialGroup()
                                                                                                                                        .addComponent(
                                                                                                                                                formatCombo,
                                                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                                                                        .addGap(18,
                                                                                                                                                18,
                                                                                                                                                18)
                                                                                                                                        .addComponent(
                                                                                                                                                secondaryLabel,
                                                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                                                                        .addComponent(
                                                                                                                                gammaField,
                                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                                130,
                                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                                                        .addComponent(
                                                                                                                                presetCombo,
                                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                                260,
                                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                                        .addGroup(
                                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                                generalLayout
                                                                                        .createSequentialGroup()
                                                                                        .addComponent(
                                                                                                labelL)
                                                                                        .addPreferredGap(
                                                                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                        .addComponent(
                                                                                                frameCountField,
                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                89,
                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                        .addPreferredGap(
                                                                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                        .addComponent(
                                                                                                fontLabel))
                                                                        .addComponent(
                                                                                autoCropCheckBox,
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addComponent(
                                                                                rawCheckBox,
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addComponent(
                                                                                linkCheckBox,
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addComponent(
                                                                                dngCheckBox,
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addComponent(
                                                                                autoCheckBox,
                                                                                javax.swing.GroupLayout.Alignment.LEADING))
                                                        .addGap(0, 279,
                                                                Short.MAX_VALUE))).addContainerGap()));

        // Gives the picker and Reset buttons the same width, the larger of their preferred widths,
        // so the file row stays aligned whatever text the two buttons get.
        generalLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL,
                new java.awt.Component[]{testButton, resetButton});

        // Top to bottom: typeLabel with formatCombo, formatLabel with presetCombo, intervalLabel
        // with gammaField, the auto-crop, dng, raw and link boxes, the fps row, autoCheckBox, the
        // lock and quality row, bottomLabel and the file row. A trailing gap from 114 up to
        // Short.MAX_VALUE takes any extra height, so controls stay packed at the top.
        generalLayout
                .setVerticalGroup(generalLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                generalLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                generalLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(typeLabel)
                                                        .addComponent(formatCombo,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                secondaryLabel,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                generalLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(formatLabel)
                                                        .addComponent(
                                                                presetCombo,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                generalLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(intervalLabel)
                                                        .addComponent(
                                                                gammaField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(18, 18, 18)
                                        .addComponent(autoCropCheckBox)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(dngCheckBox)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(rawCheckBox)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(linkCheckBox)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                generalLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(labelL)
                                                        .addComponent(
                                                                frameCountField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(fontLabel))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(autoCheckBox)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                generalLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(lockSettingCheckBox)
                                                        .addComponent(qualityLabel)
                                                        .addComponent(
                                                                qualitySlider,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(18, 18, 18)
                                        .addComponent(bottomLabel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                generalLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(fileField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(resetButton)
                                                        .addComponent(testButton))
                                        .addContainerGap(114, Short.MAX_VALUE)));

        // The four upper check boxes share one height, the tallest preferred height among them, so
        // their spacing stays even even if one has a larger icon or font.
        generalLayout.linkSize(javax.swing.SwingConstants.VERTICAL,
                new java.awt.Component[]{dngCheckBox, autoCropCheckBox, rawCheckBox,
                                linkCheckBox});

        // generalTabPanel only wraps generalPanel, adding container gaps at the sides and a fixed
        // 20-pixel top gap; the inner panel stretches to fill the rest.
        javax.swing.GroupLayout generalTabLayout = new javax.swing.GroupLayout(
                generalTabPanel);
        generalTabPanel.setLayout(generalTabLayout);
        generalTabLayout.setHorizontalGroup(generalTabLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                generalTabLayout
                        .createSequentialGroup()
                        .addContainerGap()
                        .addComponent(generalPanel,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap()));
        generalTabLayout.setVerticalGroup(generalTabLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                generalTabLayout
                        .createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(generalPanel,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap()));

        // First tab, index 0; the tab title is message text from Messages.lookup.
        tabbedPane.addTab(Messages.lookup(TextDecoder.decode((Object) "")), generalTabPanel);
        

        // Width and height fields are centered and share the compact row height; their widths are
        // tied together below with linkSize.
        heightField.setHorizontalAlignment(JTextField.CENTER);
        heightField.setPreferredSize(new Dimension(
                ScaleSizes.getInstance().scaleDimension(65),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));
        
        widthField.setHorizontalAlignment(JTextField.CENTER);
        widthField.setPreferredSize(new Dimension(
                ScaleSizes.getInstance().scaleDimension(65),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));
        // timesLabel is centered both as a component and in its text position so it sits midway
        // between the width and height fields.
        timesLabel.setHorizontalAlignment(JLabel.CENTER);
        timesLabel.setText(StringDecoder.decode(""));
        timesLabel.setToolTipText("");
        timesLabel.setHorizontalTextPosition(JLabel.CENTER);
        widthLabel.setText(Messages.lookup(TextDecoder.decode((Object) "")));


        sizeHeadingLabel.setText(Messages.lookup(StringDecoder.decode("")));

        sizeLabel.setText(Messages.lookup(TextDecoder.decode((Object) "")));


        // intervalField holds movieInterval, which applySettings parses as an integer together
        // with width and height.
        intervalField.setHorizontalAlignment(JTextField.CENTER);
        intervalField.setPreferredSize(new Dimension(
                ScaleSizes.getInstance().scaleDimension(65),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));
        // sizePanel places sizeLabel and intervalField on one line with zero gaps above and below,
        // so it nests flush inside dimensionsPanel without adding extra margins.
        javax.swing.GroupLayout sizeLayout = new javax.swing.GroupLayout(sizePanel);
        sizePanel.setLayout(sizeLayout);

        


        sizeLayout.setHorizontalGroup(
                sizeLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                sizeLayout.createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addComponent(sizeLabel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(intervalField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 85,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap()));
        sizeLayout.setVerticalGroup(
                sizeLayout.createParallelGroup(Alignment.LEADING).addGroup(
                        sizeLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(
                                        sizeLayout
                                                .createParallelGroup(
                                                        javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(
                                                        sizeLabel,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(
                                                        intervalField,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)));


        // Browse starts disabled; it becomes usable only through onCustomSizeToggled or the
        // constructor's copy of the custom-size state.
        browseButton.setText(Messages.lookup(StringDecoder.decode("")));
        browseButton.setEnabled(false);
        browseButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                chooseOutputFolder(evt);
            }
        });

        fileLabel.setText(Messages.lookup(TextDecoder.decode((Object) "")));
        

        // Selecting the custom-size box is what unlocks filePathField and Browse;
        // chooseOutputFolder also selects it programmatically after a successful pick, which
        // triggers the same listener.
        customSizeCheckBox.setText(Messages.lookup(StringDecoder.decode("")));
        customSizeCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        customSizeCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
        customSizeCheckBox.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                onCustomSizeToggled(e);
            }
        });


        // outputPanel puts customSizeCheckBox on its own row above a row of fileLabel, the
        // 585-pixel folder field and Browse; the label stretches horizontally while the field
        // keeps its preferred width.
        javax.swing.GroupLayout outputLayout = new javax.swing.GroupLayout(outputPanel);
        outputPanel.setLayout(outputLayout);
        outputLayout.setHorizontalGroup(outputLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(outputLayout.createSequentialGroup().addGroup(outputLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(outputLayout.createSequentialGroup().addContainerGap()
                                .addComponent(fileLabel,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(filePathField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 585,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)
                                .addComponent(browseButton))
                        .addComponent(customSizeCheckBox,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap()));
        outputLayout.setVerticalGroup(outputLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(outputLayout.createSequentialGroup().addContainerGap()
                        .addComponent(customSizeCheckBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(outputLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(fileLabel)
                                .addComponent(filePathField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(browseButton))
                        .addContainerGap()));

        // dimensionsPanel stacks, top to bottom, sizeHeadingLabel, the width by height row,
        // sizePanel and outputPanel, with fixed 40-pixel gaps before the size row and before
        // outputPanel.
        GroupLayout dimensionsLayout = new GroupLayout(dimensionsPanel);
        dimensionsPanel.setLayout(dimensionsLayout);


        dimensionsLayout
                .setHorizontalGroup(dimensionsLayout
                        .createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                dimensionsLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                dimensionsLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                dimensionsLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(
                                                                                widthLabel)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                widthField,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                85,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                timesLabel,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                27,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                heightField,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                85,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(
                                                                sizeHeadingLabel,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                sizePanel,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                outputPanel,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap(206, Short.MAX_VALUE)));


        // widthField and heightField share one width so the row stays symmetric around timesLabel.
        dimensionsLayout.linkSize(SwingConstants.HORIZONTAL,
                new java.awt.Component[]{this.widthField, heightField});


        dimensionsLayout
                .setVerticalGroup(dimensionsLayout
                        .createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                dimensionsLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(
                                                sizeHeadingLabel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(40, 40, 40)
                                        .addGroup(
                                                dimensionsLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(widthLabel)
                                                        .addComponent(
                                                                widthField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(timesLabel)
                                                        .addComponent(
                                                                heightField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(sizePanel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(40, 40, 40)
                                        .addComponent(outputPanel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap(275, Short.MAX_VALUE)));

        // tabPanel wraps dimensionsPanel the same way generalTabPanel wraps generalPanel: side
        // container gaps and a 20-pixel top gap.
        GroupLayout tabLayout = new GroupLayout(tabPanel);
        tabPanel.setLayout(tabLayout);
        tabLayout
                .setHorizontalGroup(tabLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                tabLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(dimensionsPanel,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE).addContainerGap()));
        tabLayout.setVerticalGroup(tabLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(
                        tabLayout
                                .createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(dimensionsPanel,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE).addContainerGap()));


        // Second tab, index 1, holding the size, interval and output folder settings.
        tabbedPane.addTab(Messages.lookup(TextDecoder.decode((Object) "")), tabPanel);
        

        // Sets the accessible name that screen readers use for this tab's panel; it does not
        // change what is shown.
        tabPanel.getAccessibleContext().setAccessibleName("");

        // The third tab pairs three labels with three free-text fields, none of which is validated
        // on OK.
        nameLabel.setText(Messages.lookup(StringDecoder.decode("")));


        // The three text fields start at a scaled 400-pixel preferred width but stretch with the
        // panel, since the layout gives them a Short.MAX_VALUE maximum.
        outputField.setPreferredSize(new Dimension(
                ScaleSizes.getInstance().scaleDimension(400),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));

        sharpnessLabel.setText(Messages.lookup(TextDecoder.decode((Object) "")));
        


        pathField.setPreferredSize(new Dimension(
                ScaleSizes.getInstance().scaleDimension(400),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));

        noteLabel.setText(Messages.lookup(StringDecoder.decode("")));
        

        focusField.setPreferredSize(new Dimension(
                ScaleSizes.getInstance().scaleDimension(400),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));

        // Two columns: the three labels on the left, the three fields on the right sharing the
        // remaining width; a trailing gap of 415 up to Short.MAX_VALUE keeps the rows at the top.
        javax.swing.GroupLayout previewLayout = new javax.swing.GroupLayout(previewContentPanel);
        previewContentPanel.setLayout(previewLayout);
        previewLayout
                .setHorizontalGroup(previewLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                previewLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                previewLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(nameLabel).addComponent(sharpnessLabel).addComponent(noteLabel))
                                        .addGap(18, 18, 18)
                                        .addGroup(
                                                previewLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                                        pathField, javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(outputField,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE)
                                                        .addComponent(focusField,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE, 869, Short.MAX_VALUE))
                                        .addContainerGap()));
        previewLayout
                .setVerticalGroup(previewLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                previewLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                previewLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(nameLabel)
                                                        .addComponent(outputField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                previewLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(sharpnessLabel)
                                                        .addComponent(pathField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                previewLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(noteLabel)
                                                        .addComponent(focusField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap(415, Short.MAX_VALUE)));

        // The three fields are tied to one height so the rows line up even when their fonts or
        // borders differ.
        previewLayout.linkSize(javax.swing.SwingConstants.VERTICAL,
                new java.awt.Component[]{pathField, outputField, focusField});

        javax.swing.GroupLayout previewTabLayout = new javax.swing.GroupLayout(
                previewTabPanel);
        previewTabPanel.setLayout(previewTabLayout);
        previewTabLayout
                .setHorizontalGroup(previewTabLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                previewTabLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(previewContentPanel,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE).addContainerGap()));
        // The vertical group is aligned TRAILING, but since previewContentPanel fills all space
        // below its 20-pixel top gap the visible result matches the other tabs.
        previewTabLayout
                .setVerticalGroup(previewTabLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                previewTabLayout
                                        .createSequentialGroup()
                                        .addGap(20, 20, 20)
                                        .addComponent(previewContentPanel,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE).addContainerGap()));

        // Third tab, index 2.
        tabbedPane.addTab(Messages.lookup(TextDecoder.decode((Object) "")), previewTabPanel);
        

        // reverseCheckBox is the first row below the duration row in the exposure tab and is
        // written to reverseFrameOrder on OK.
        reverseCheckBox.setText(Messages.lookup(StringDecoder.decode("")));
        reverseCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        reverseCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        // deriveFont(int, float) is used here, so the label turns italic and two points smaller in
        // one call, e.g. a 12-point font becomes 10-point italic.
        exposureHintLabel.setFont(exposureHintLabel.getFont().deriveFont(
                exposureHintLabel.getFont().getStyle() | java.awt.Font.ITALIC,
                exposureHintLabel.getFont().getSize() - 2));
        exposureHintLabel.setText(Messages.lookup(TextDecoder.decode((Object) "")));

        hdrCheckBox.setText(Messages.lookup(StringDecoder.decode("")));
        hdrCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        hdrCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        // The four exposure fields get initial text here, but the constructor replaces all four
        // from the statics before the panel is shown.
        whiteBalanceField.setHorizontalAlignment(
                javax.swing.JTextField.CENTER);
        whiteBalanceField.setText(TextDecoder.decode((Object) ""));
        whiteBalanceField.setPreferredSize(new java.awt.Dimension(
                ScaleSizes.getInstance().scaleDimension(45),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));

        brightnessField.setHorizontalAlignment(
                javax.swing.JTextField.CENTER);
        brightnessField.setText(StringDecoder.decode(""));
        brightnessField.setPreferredSize(new java.awt.Dimension(
                ScaleSizes.getInstance().scaleDimension(45),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));

        // The three unit labels and titleLabel sit between the four numeric fields in the exposure
        // row.
        unitLabel3.setText(TextDecoder.decode((Object) ""));

        unitLabel.setText(StringDecoder.decode(""));

        contrastField.setHorizontalAlignment(
                javax.swing.JTextField.CENTER);
        contrastField.setText(TextDecoder.decode((Object) ""));
        contrastField.setPreferredSize(new java.awt.Dimension(
                ScaleSizes.getInstance().scaleDimension(45),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));

        blackPointField.setHorizontalAlignment(
                javax.swing.JTextField.CENTER);
        blackPointField.setText(StringDecoder.decode(""));
        blackPointField.setPreferredSize(new java.awt.Dimension(
                ScaleSizes.getInstance().scaleDimension(45),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));

        unitLabel2.setText(TextDecoder.decode((Object) ""));

        exposureLabel.setText(Messages.lookup(StringDecoder.decode("")));
        exposureLabel.setToolTipText("");

        titleLabel.setText(TextDecoder.decode((Object) ""));

        // The exposure row is one horizontal sequence: exposureLabel, unitLabel, contrastField,
        // titleLabel, whiteBalanceField, unitLabel3, blackPointField, unitLabel2, brightnessField.
        // That order, not the field names, decides what the user sees next to each value.
        javax.swing.GroupLayout exposureLayout = new javax.swing.GroupLayout(exposurePanel);
        exposurePanel.setLayout(exposureLayout);
        exposureLayout
                .setHorizontalGroup(exposureLayout
                        .createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                exposureLayout
                                        .createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addComponent(exposureLabel)
                                        .addGap(18, 18, 18)
                                        .addComponent(unitLabel)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(
                                                contrastField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                82,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(titleLabel)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(
                                                whiteBalanceField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                82,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(unitLabel3)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(
                                                blackPointField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                82,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(unitLabel2)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(
                                                brightnessField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                84,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap(385, Short.MAX_VALUE)));

        exposureLayout.setVerticalGroup(exposureLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                exposureLayout
                        .createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(
                                exposureLayout
                                        .createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(exposureLabel)
                                        .addComponent(contrastField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(whiteBalanceField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(blackPointField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(brightnessField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(unitLabel)
                                        .addComponent(titleLabel)
                                        .addComponent(unitLabel3)
                                        .addComponent(unitLabel2))
                        .addContainerGap()));
        // The four numeric fields share one height so the row stays level on its common baseline.
        exposureLayout.linkSize(javax.swing.SwingConstants.VERTICAL,
                new java.awt.Component[]{contrastField, blackPointField, whiteBalanceField,
                                brightnessField});

        saveCheckBox
                .setText(Messages.lookup(StringDecoder.decode("")));
        saveCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        saveCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        timeLabel.setText(Messages.lookup(TextDecoder.decode((Object) "")));

        // warningLabel and statusLabel sit beside frameSpinner and are the two labels
        // updateWarningColor recolors.
        warningLabel.setText(Messages.lookup(StringDecoder.decode("")));

        // statusLabel's text set here is replaced in the constructor by processorCount and, when
        // unlicensed, an extra message.
        statusLabel.setText(TextDecoder.decode((Object) ""));
        statusLabel.setToolTipText("");

        jpegCheckBox.setText(Messages.lookup(StringDecoder.decode("")));
        jpegCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        jpegCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        actionCheckBox.setText(Messages.lookup(TextDecoder.decode((Object) "")));
        // Sets the action command reported in ActionEvents from this box; the box has no listener
        // here and its state is read only by applySettings.
        actionCheckBox.setActionCommand(Messages.lookup(StringDecoder.decode("")));
        actionCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        actionCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        limitCheckBox.setText(Messages.lookup(TextDecoder.decode((Object) "")));
        limitCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        limitCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        checkB.setText(Messages.lookup(StringDecoder.decode("")));
        checkB.setRolloverIcon(ThemeDefaults.themeIconTwo);
        checkB.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
        // checkB's listener calls the empty onNoAction handler, so clicking it has no immediate
        // effect; only its selection at OK time matters, written to checkBEnabled.
        checkB.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                onNoAction(evt);
            }
        });

        // Reads SolvaZoMain.mainFrame.baseFont, so the main frame must already exist when this
        // panel is built or a NullPointerException follows.
        this.frameSpinner.setFont(SolvaZoMain.mainFrame.baseFont);
        // The spinner steps through a fixed list of strings rather than a numeric range. The
        // constructor's setValue must match one entry's text exactly, and entries that do not
        // parse as integers make updateWarningColor return early and applySettings fall back to
        // baseCoreCount.
        this.frameSpinner.setModel(new javax.swing.SpinnerListModel(
                new String[]{TextDecoder.decode((Object) ""), "", StringDecoder.decode(""),
                                TextDecoder.decode((Object) ""), StringDecoder.decode(""),
                                TextDecoder.decode((Object) ""), StringDecoder.decode(""),
                                TextDecoder.decode((Object) ""), StringDecoder.decode(""),
                                TextDecoder.decode((Object) ""), StringDecoder.decode(""),
                                TextDecoder.decode((Object) ""), StringDecoder.decode(""),
                                TextDecoder.decode((Object) ""), StringDecoder.decode(""),
                                TextDecoder.decode((Object) ""), StringDecoder.decode(""),
                                TextDecoder.decode((Object) ""), StringDecoder.decode(""),
                                TextDecoder.decode((Object) ""), StringDecoder.decode(""),
                                TextDecoder.decode((Object) ""), StringDecoder.decode(""),
                                TextDecoder.decode((Object) ""), StringDecoder.decode("")}));
        // ListEditor shows the current list entry as text and follows the model, so the spinner
        // shows whatever string is selected in the list.
        this.frameSpinner.setEditor(new javax.swing.JSpinner.ListEditor(
                frameSpinner));
        this.frameSpinner.setPreferredSize(new java.awt.Dimension(
                ScaleSizes.getInstance().scaleDimension(45),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));
        // Registered before the constructor calls setValue, so that call can already run
        // updateWarningColor; SpinnerListModel fires only when the selected index changes, so a
        // stored value equal to the first entry leaves the labels uncolored until the user changes
        // the spinner.
        this.frameSpinner.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(
                    final javax.swing.event.ChangeEvent evt) {
                updateWarningColor(evt);
            }
        });

        durationLabel.setText(Messages.lookup(TextDecoder.decode((Object) "")));

        // The constructor replaces this text with SolvaZoMain.columns; on OK it is parsed and
        // clamped to 10..300, with 30 used for unparsable text.
        durationField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        durationField.setText("");
        durationField.setPreferredSize(new java.awt.Dimension(
                ScaleSizes.getInstance().scaleDimension(45),
                ScaleSizes.getInstance().scaleIntWithFactor(26, 0.5f)));

        // exposureOptionsPanel stacks the exposure row, the spinner row, the duration row,
        // reverseCheckBox, the indented hint label and six more check boxes.
        javax.swing.GroupLayout exposureOptionsLayout = new javax.swing.GroupLayout(
                exposureOptionsPanel);
        exposureOptionsPanel.setLayout(exposureOptionsLayout);
        // Horizontally, statusLabel has a minimum equal to its preferred size of 0 and an
        // unbounded maximum, so a long status text shrinks instead of widening the dialog. The
        // duration row is a second top-level branch whose trailing addContainerGap(-1,
        // Short.MAX_VALUE) uses -1, the GroupLayout DEFAULT_SIZE, for its preferred gap.
        exposureOptionsLayout
                .setHorizontalGroup(exposureOptionsLayout
                        .createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                exposureOptionsLayout
                                        .createSequentialGroup()
                                        .addGroup(
                                                exposureOptionsLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                exposureOptionsLayout
                                                                        .createSequentialGroup()
                                                                        .addContainerGap()
                                                                        .addGroup(
                                                                                exposureOptionsLayout
                                                                                        .createParallelGroup(
                                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                reverseCheckBox,
                                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                Short.MAX_VALUE)
                                                                                        .addComponent(exposurePanel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                        .addGroup(
                                                                                                Alignment.LEADING,
                                                                                                exposureOptionsLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                timeLabel)
                                                                                                        .addPreferredGap(
                                                                                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                                        .addComponent(
                                                                                                                frameSpinner,
                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                                        .addPreferredGap(
                                                                                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                                        .addComponent(
                                                                                                                warningLabel)
                                                                                                        .addPreferredGap(
                                                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                                                        .addComponent(
                                                                                                                statusLabel,
                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                0,
                                                                                                                Short.MAX_VALUE))
                                                                                        .addComponent(saveCheckBox, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE).addComponent(hdrCheckBox, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE).addComponent(jpegCheckBox, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE).addComponent(actionCheckBox, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE).addComponent(limitCheckBox, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE).addComponent(checkB, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE)))
                                                        .addGroup(
                                                                exposureOptionsLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(25, 25, 25)
                                                                        .addComponent(exposureHintLabel)))
                                        .addContainerGap())
                        .addGroup(
                                exposureOptionsLayout.createSequentialGroup().addContainerGap()
                                        .addComponent(durationLabel).addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(durationField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                82,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap(-1, Short.MAX_VALUE)));
        // Vertically the order is fixed with a 20-pixel top gap: exposure row, spinner row
        // centered on one line, duration row on its baseline, then each check box separated by
        // unrelated gaps, with the trailing gap of 115 up to Short.MAX_VALUE taking any spare
        // height.
        exposureOptionsLayout
                .setVerticalGroup(exposureOptionsLayout
                        .createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                exposureOptionsLayout
                                        .createSequentialGroup()
                                        .addGap(20, 20, 20)
                                        .addComponent(exposurePanel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                exposureOptionsLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(timeLabel).addComponent(warningLabel)
                                                        .addComponent(statusLabel).addComponent(frameSpinner, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                exposureOptionsLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(durationLabel).addComponent(durationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(reverseCheckBox)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(exposureHintLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(hdrCheckBox)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(saveCheckBox)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(jpegCheckBox)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(actionCheckBox)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(limitCheckBox)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(checkB).addContainerGap(115, Short.MAX_VALUE)));

        // timelapsePanel wraps exposureOptionsPanel with container gaps on every side, unlike the
        // other tabs, which use a fixed 20-pixel top gap.
        GroupLayout timelapseLayout = new GroupLayout(timelapsePanel);
        timelapsePanel.setLayout(timelapseLayout);
        timelapseLayout.setHorizontalGroup(timelapseLayout.createParallelGroup(Alignment.LEADING).addGroup(timelapseLayout.createSequentialGroup().addContainerGap().addComponent(exposureOptionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
        timelapseLayout.setVerticalGroup(timelapseLayout.createParallelGroup(Alignment.LEADING).addGroup(timelapseLayout.createSequentialGroup().addContainerGap().addComponent(exposureOptionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

        // Fourth and last tab, index 3.
        tabbedPane.addTab(Messages.lookup(StringDecoder.decode("")), timelapsePanel);

        // buttonPanel uses BorderLayout, placing gridPanel and closeButton by constraint strings;
        // BorderLayout throws IllegalArgumentException for a string it does not recognize, so
        // those two constraints must stay valid BorderLayout positions.
        buttonPanel.setLayout(new BorderLayout());

        // One row and two columns with a 20-pixel horizontal gap, so the OK and reset buttons
        // always get equal widths, the wider of the two.
        gridPanel.setLayout(new GridLayout(1, 2, 20, 0));

        okButton.setText(Messages.lookup(TextDecoder.decode((Object) "")));
        // OK runs the full validate, store, save and close sequence in applySettings.
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                applySettings(evt);
            }
        });

        gridPanel.add(okButton);

        startButton.setText(Messages.lookup(StringDecoder.decode("")));
        // This button does not apply directly; it first asks for confirmation in confirmReset.
        startButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                confirmReset(evt);
            }
        });

        gridPanel.add(startButton);

        buttonPanel.add(gridPanel, TextDecoder.decode((Object) ""));

        closeButton.setText(Messages.lookup(StringDecoder.decode("")));
        // Close discards edits: closeDialog only hides and disposes the dialog, and nothing is
        // written to SolvaZoMain.
        closeButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                closeDialog(evt);
            }
        });

        buttonPanel.add(closeButton, TextDecoder.decode((Object) ""));

        // The panel itself uses a GroupLayout with tabbedPane above buttonPanel and an 18-pixel
        // gap between; buttonPanel keeps its preferred height while tabbedPane takes any extra
        // vertical space.
        GroupLayout rootLayout = new GroupLayout(this);
        this.setLayout(rootLayout);
        rootLayout
                .setHorizontalGroup(rootLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                rootLayout.createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                rootLayout
                                                        .createParallelGroup(
                                                                Alignment.LEADING)
                                                        .addComponent(tabbedPane)
                                                        .addGroup(
                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                rootLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(
                                                                                buttonPanel,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE)
                                                                        .addContainerGap()))));
        rootLayout
                .setVerticalGroup(rootLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                rootLayout.createSequentialGroup().addContainerGap()
                                        .addComponent(tabbedPane)
                                        .addGap(18, 18, 18)
                                        .addComponent(buttonPanel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap()));
    }

    /**
     *
     * Verarbeitet OK-Einstellungen
     *
     */
    final void applySettings(final ActionEvent e) {

        // Checks the fields in a fixed order: width, height and interval; fps from 5 to 60; gamma
        // from 1 to 3; the four exposure values; then unchecked copies. Any failure shows a
        // message and returns, but every static written before it keeps its new value and
        // saveSettings is not called. Example: width "800" and fps "70" store previewWidth 800 in
        // memory, report the fps error and leave defaultFps unchanged.
        int value;

        try {
            // The three integers are stored one at a time, so a bad height still leaves the new
            // previewWidth in place; decimals such as "800.5" are rejected by parseInt.
            SolvaZoMain.previewWidth = Integer.parseInt(widthField.getText());
            SolvaZoMain.defaultHeight = Integer.parseInt(heightField.getText());
            SolvaZoMain.movieInterval = Integer.parseInt(intervalField.getText());
            value = 30;
        } catch (final NumberFormatException ex) {
            JOptionPane.showMessageDialog(this,
                    Messages.lookup(StringDecoder.decode("")));
            return;
        }

        // Range failures are turned into NumberFormatException so parse errors and out-of-range
        // values share one message; e.g. "4" and "61" are rejected while "5" and "60" pass.
        try {
            value = Integer.parseInt(frameCountField.getText());
            if (value < 5 || value > 60) {
                throw new NumberFormatException();
            }
        } catch (final NumberFormatException ex) {
            JOptionPane.showMessageDialog(this,
                    Messages.lookup(TextDecoder.decode((Object) "")));
            return;
        }
        SolvaZoMain.defaultFps = value;

        // Inclusive bounds: "1" and "3" pass, "0.5" and "3.5" are rejected, and so is non-numeric
        // text.
        float valueF = 1;
        try {
            valueF = Float.parseFloat(gammaField.getText());
            if (valueF < 1 || valueF > 3) {
                throw new NumberFormatException();
            }
        } catch (final NumberFormatException ex) {
            JOptionPane.showMessageDialog(this,
                    Messages.lookup(StringDecoder.decode("")));
            return;
        }
        SolvaZoMain.playbackSpeed = valueF;

        // Only two results exist: 6.6 when the selected text contains the marker, 5.7 otherwise;
        // this is the inverse of the threshold the constructor uses to pick the item.
        if (formatCombo.getModel().getSelectedItem().toString().contains(TextDecoder.decode((Object) ""))) {
            SolvaZoMain.evRange = 6.6;
        } else {
            SolvaZoMain.evRange = 5.7;
        }

        // Tests the selected preset text by prefix against each candidate in order and keeps the
        // first match, so if one candidate were a prefix of another, the earlier branch would take
        // both; unmatched text falls through to the final else.
        if (presetCombo.getModel().getSelectedItem().toString()
                .startsWith(StringDecoder.decode(""))) {
            SolvaZoMain.videoPreset = "";
        } else if (presetCombo.getModel().getSelectedItem().toString()
                .startsWith(TextDecoder.decode((Object) ""))) {
            SolvaZoMain.videoPreset = "";
        } else if (presetCombo.getModel().getSelectedItem().toString()
                .startsWith(StringDecoder.decode(""))) {
            SolvaZoMain.videoPreset = "";
        } else if (presetCombo.getModel().getSelectedItem().toString()
                .startsWith(TextDecoder.decode((Object) ""))) {
            SolvaZoMain.videoPreset = "";
        } else if (presetCombo.getModel().getSelectedItem().toString()
                .startsWith(StringDecoder.decode(""))) {
            SolvaZoMain.videoPreset = "";
        } else {
            SolvaZoMain.videoPreset = "";
        }

        // useCrop is read directly from the auto-crop box with no dependent checks.
        SolvaZoMain.useCrop = autoCropCheckBox.isSelected();

        // Each of the four values must parse as a float; a parsed value outside 0..1 is not
        // rejected but silently replaced, with 0.0 for brightness and brightness2 and 1.0 for
        // exposureScale and contrast. Example: "1.5" in contrastField stores brightness 0.0, while
        // "x" in blackPointField shows the error after brightness and brightness2 were already
        // written.
        try {
            float dshValue = 0;
            dshValue = Float.parseFloat(contrastField.getText());
            if (dshValue >= 0 && dshValue <= 1) {
                SolvaZoMain.brightness = dshValue;
            } else {
                SolvaZoMain.brightness = 0.0f;
            }

            dshValue = Float.parseFloat(whiteBalanceField.getText());
            if (dshValue >= 0 && dshValue <= 1) {
                SolvaZoMain.brightness2 = dshValue;
            } else {
                SolvaZoMain.brightness2 = 0.0f;
            }

            dshValue = Float.parseFloat(blackPointField.getText());
            if (dshValue >= 0 && dshValue <= 1) {
                SolvaZoMain.exposureScale = dshValue;
            } else {
                SolvaZoMain.exposureScale = 1f;
            }

            dshValue = Float.parseFloat(brightnessField.getText());
            if (dshValue >= 0 && dshValue <= 1) {
                SolvaZoMain.contrast = dshValue;
            } else {
                SolvaZoMain.contrast = 1f;
            }

        } catch (final NumberFormatException ex) {
            JOptionPane.showMessageDialog(this,
                    Messages.lookup(TextDecoder.decode((Object) "")));
            return;
        }

        // From here on no check can fail except the spinner parse, which has its own fallback, so
        // all of the following statics are always written once this point is reached.
        SolvaZoMain.reverseFrameOrder = reverseCheckBox.isSelected();
        SolvaZoMain.hdrEnabled = hdrCheckBox.isSelected();
        SolvaZoMain.enabled = autoCheckBox.isSelected();
        SolvaZoMain.compactView = rawCheckBox.isSelected();
        SolvaZoMain.linkEnabled = linkCheckBox.isSelected();
        SolvaZoMain.hasPendingChanges = dngCheckBox.isSelected();

        // The three free-text fields are stored as typed; no trimming or path check is done here.
        SolvaZoMain.cameraModel = outputField.getText();
        SolvaZoMain.setOutputName(pathField.getText());
        SolvaZoMain.ffmpegPath = focusField.getText();
        SolvaZoMain.cropEnabled = lockSettingCheckBox.isSelected();
        // comment receives fileField's text whatever the license state, including a blank field
        // when the image path was cleared or never loaded.
        SolvaZoMain.comment = fileField.getText();
        SolvaZoMain.saveEnabled = saveCheckBox.isSelected();
        SolvaZoMain.jpegEnabled = jpegCheckBox.isSelected();
        SolvaZoMain.actionEnabled = actionCheckBox.isSelected();
        SolvaZoMain.checkBEnabled = checkB.isSelected();
        // The stored limit comes from mainFrame.getLimitValue() at save time, not from a control
        // in this panel; clearing the box stores -1, which the constructor reads as unchecked.
        SolvaZoMain.maxWidth = limitCheckBox.isSelected() ? SolvaZoMain.mainFrame
                .getLimitValue() : -1;
        // Writes the same 1 or 0 encoding the constructor tests with customSizeMode == 1.
        SolvaZoMain.customSizeMode = customSizeCheckBox.isSelected() ? 1 : 0;
        // The folder path is saved even when the custom-size box is cleared, so it is still there
        // if the box is selected again later.
        SolvaZoMain.outputFolderPath = filePathField.getText();
        try {
            // In the unlicensed case the disabled spinner still holds baseCoreCount, so that value
            // is written back; a spinner entry that is not a number also falls back to
            // baseCoreCount.
            SolvaZoMain.defaultCoreCount = Integer.parseInt((String) frameSpinner.getValue());
        } catch (final NumberFormatException ex) {
            SolvaZoMain.defaultCoreCount = SolvaZoMain.baseCoreCount;
        }

        // Duration defaults to 30 on unparsable text and is then clamped: "abc" gives 30, "5"
        // gives 10 and "500" gives 300. Unlike the earlier checks, no message is shown.
        value = 30;
        try {
            value = Integer.parseInt(durationField.getText());
        } catch (NumberFormatException ex) {
            // default to 30
        }
        if (value > 300) value = 300;
        else if (value < 10) value = 10;

        SolvaZoMain.columns = value;

        // The slider value is always within its 0 to 100 range, so dpi is stored within it.
        SolvaZoMain.dpi = qualitySlider.getValue();

        // Persists only after every static has been written; an early return above skips this
        // call, so those in-memory changes stay unsaved until a later successful OK.
        SolvaZoMain.getInstance().saveSettings();

        SolvaZoMain.getInstance();

        // Shows a message through the main frame after saving, before this dialog closes.
        SolvaZoMain.mainFrame.showMessage(Messages.lookup(StringDecoder.decode("")),
                Messages.lookup(TextDecoder.decode((Object) "")));
        
        // Hides and then disposes the enclosing window; the cast requires a JDialog ancestor.
        // confirmReset also reaches this through applySettings(null).
        this.getTopLevelAncestor().setVisible(false);
        ((JDialog)this.getTopLevelAncestor()).dispose();


    }

    /*
     * Browse output folder selection
     */
    final void chooseOutputFolder(final ActionEvent e) {

        // Chooses the chooser's start folder by platform; on macOS a second folder is tried when
        // the first does not exist, while other platforms use a single folder with no existence
        // check.
        File userFolder;
        if (SolvaZoMain.isMac()) {
            userFolder = new File(StringDecoder.decode(""));
            if (!userFolder.exists())
                userFolder = new File(TextDecoder.decode((Object) ""));
        } else {
            userFolder = new File(StringDecoder.decode(""));
        }

        // Only one folder may be picked, so getSelectedFile below returns a single File.
        final JFileChooser fc = new JFileChooser(userFolder);
        fc.setMultiSelectionEnabled(false);

        // Looks up one action in the chooser's ActionMap by key and runs it with a null event
        // before the chooser is shown; the result is used without a null check, so the key must
        // name an action the chooser provides.
        final Action action = fc.getActionMap().get(TextDecoder.decode((Object) ""));
        action.actionPerformed(null);

        // The padding border and the scaled 800 by 600 design size are the same as in
        // chooseImageFile, so both choosers open at one size.
        fc.setBorder(BorderFactory.createEmptyBorder(MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING,
                MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING));
        fc.setSize(new Dimension(ScaleSizes.getInstance().scaleIntWithFactor(800,
                0.65f), ScaleSizes.getInstance().scaleIntWithFactor(600, 0.45f)));
        fc.setPreferredSize(new Dimension(ScaleSizes.getInstance()
                .scaleIntWithFactor(800, 0.65f), ScaleSizes.getInstance()
                .scaleIntWithFactor(600, 0.45f)));

        // ImageFileFilter2 decides which entries the chooser lists; it receives this panel as its
        // argument.
        fc.setFileFilter(new ImageFileFilter2(this));
        // ColumnWidthUpdater is queued with invokeLater before the chooser opens. showOpenDialog
        // blocks in a modal loop that keeps dispatching events, so the runnable runs while the
        // chooser is on screen and its components exist.
        final Runnable paintRunnable = new ColumnWidthUpdater(this, fc);
        SwingUtilities.invokeLater(paintRunnable);

        // Process the results.
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {

            // On approval the path goes into filePathField and the custom-size box is selected,
            // which through its listener enables the field and Browse; cancelling changes nothing.
            // Nothing is stored in SolvaZoMain until OK.
            final File selectedFile = fc.getSelectedFile();
            filePathField.setText(selectedFile.getPath());
            customSizeCheckBox.setSelected(true);

        }

    }

    /**
     * Empty handler
     */
    final void onNoAction(final ActionEvent e) {
    }

    /*
     * Clears the image path
     */
    final void clearOutputPath(final ActionEvent e) {
        // Clears only the on-screen path; SolvaZoMain.comment changes only when OK copies this
        // field back.
        fileField.setText("");
    }

    /*
     * Asks for confirmation, then resets
     */
    final void confirmReset(final ActionEvent evt) {

        // Asks a yes or no question with two looked-up button labels; only a result equal to
        // JOptionPane.YES_OPTION acts, and any other result leaves the settings and the reset flag
        // untouched.
        int response = -1;

        response = MessageDialogs.askOptionFull(
                this,
                Messages.lookup(StringDecoder.decode("")),
                Messages.lookup(TextDecoder.decode((Object) "")),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                new String[]{Messages.lookup("YES"),
                                Messages.lookup("")}, Messages.lookup(""));

        /*
         * RESET
         */
        if (response == JOptionPane.YES_OPTION) {
            // resetOnExit is set before applySettings runs its checks, so if a field is invalid
            // the dialog stays open with the flag already set.
            SolvaZoMain.resetOnExit = true;
            // Passing null is accepted because applySettings never reads its event argument; on
            // success it saves and closes the dialog as OK does.
            applySettings(null);
        }

    }

    /*
     * image file selection dialog
     */
    private void chooseImageFile(final ActionEvent e) {

        // No start folder is given, so the chooser opens in its default directory; single
        // selection keeps getSelectedFile to one file.
        final JFileChooser fc = new JFileChooser();
        fc.setMultiSelectionEnabled(false);

        fc.setBorder(BorderFactory.createEmptyBorder(MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING,
                MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING));
        fc.setSize(new Dimension(ScaleSizes.getInstance().scaleIntWithFactor(800,
                0.65f), ScaleSizes.getInstance().scaleIntWithFactor(600, 0.45f)));
        fc.setPreferredSize(new Dimension(ScaleSizes.getInstance()
                .scaleIntWithFactor(800, 0.65f), ScaleSizes.getInstance()
                .scaleIntWithFactor(600, 0.45f)));

        // ImageFileFilter limits which files are listed; the size and readability checks below
        // still run on whatever is picked.
        fc.setFileFilter(new ImageFileFilter(this));

        // Process the results.
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            final File selectedFile = fc.getSelectedFile();
            boolean error = false;
            BufferedImage img = null;
            // ImageIO.setUseCache is a process-wide static setting, so from here on all ImageIO
            // streams in the program read without a disk cache, not only this one.
            ImageIO.setUseCache(false);
            try {
                // ImageIO.read returns null when no reader handles the file and throws IOException
                // when reading fails; both end up as an error below.
                img = ImageIO.read(selectedFile);
            } catch (final IOException ex) {
                error = true;
            }
            // The image must be readable and at most 600 by 400 pixels: 600 by 400 passes, 640 by
            // 480 fails on width and 500 by 401 fails on height.
            if (img == null || img.getWidth() > 600 || img.getHeight() > 400) {
                error = true;
            }

            if (!error) {
                // The absolute path is shown in fileField and reaches SolvaZoMain.comment only
                // when OK is pressed.
                fileField.setText(selectedFile.getAbsolutePath());
            } else {
                MessageDialogs.showMessageTyped(this, Messages
                                .lookup(StringDecoder.decode("")),
                        Messages.lookup(TextDecoder.decode((Object) "")),
                        JOptionPane.ERROR_MESSAGE);
                // After a rejected file the field is cleared, so an earlier valid path is lost as
                // well.
                fileField.setText("");
            }
        }

    }

    /*
     * Passes the slider value on once the slider is released
     */
    private void onSliderReleased(final MouseEvent e) {

        // The cast holds because this method is only called from the mouse listener installed on
        // qualitySlider.
        final JSlider slider = (JSlider) e.getSource();
        // By the time the mouse is released the slider normally reports no ongoing adjustment, so
        // this passes. It runs on every release, including a click that does not change the value,
        // and needs SolvaZoMain.mainFrame.settings to be set.
        if (!slider.getValueIsAdjusting()) {
            // Passes the main frame's settings resource file and the released slider value to
            // WorkerLauncher.launch; the value is not stored in SolvaZoMain here, which happens
            // only on OK.
            WorkerLauncher.launch(SolvaZoMain.mainFrame.settings.resourceFile,
                    slider.getValue());
        }
    }

    /*
     * Cancel button
     */
    private void closeDialog(final ActionEvent evt) {
        // Leaves every SolvaZoMain static as it was, so edits made in the panel are discarded; the
        // same JDialog cast as in applySettings applies.
        this.getTopLevelAncestor().setVisible(false);
        ((JDialog)this.getTopLevelAncestor()).dispose();
    }

    /**
     * OK button; its minimum width is widened by ScaleSizes in the constructor.
     */
    private javax.swing.JButton okButton;
    /**
     * Opens the reset confirmation in confirmReset; it shares gridPanel with OK so both get equal
     * width.
     */
    private javax.swing.JButton startButton;
    /**
     * Closes without storing anything; placed in buttonPanel apart from the OK and reset pair.
     */
    private javax.swing.JButton closeButton;
    private javax.swing.JCheckBox autoCropCheckBox;
    /**
     * Selection decides whether filePathField and browseButton are enabled, and it is saved as
     * customSizeMode 1 or 0.
     */
    private javax.swing.JCheckBox customSizeCheckBox;
    private javax.swing.JCheckBox reverseCheckBox;
    private javax.swing.JCheckBox hdrCheckBox;
    private javax.swing.JCheckBox autoCheckBox;
    private javax.swing.JCheckBox rawCheckBox;
    /**
     * Hidden by the constructor, yet its selection is still loaded from and saved to linkEnabled.
     */
    private javax.swing.JCheckBox linkCheckBox;
    private javax.swing.JCheckBox dngCheckBox;
    private javax.swing.JCheckBox lockSettingCheckBox;
    private javax.swing.JCheckBox jpegCheckBox;
    /**
     * Hidden format selector with two entries; its selection is saved as evRange 6.6 or 5.7.
     */
    private javax.swing.JComboBox formatCombo;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JLabel sizeLabel;
    private javax.swing.JLabel qualityLabel;
    private javax.swing.JLabel timeLabel;
    /**
     * Hidden by the constructor along with formatCombo, the row it labels.
     */
    private javax.swing.JLabel typeLabel;
    /**
     * Recolored together with statusLabel by updateWarningColor as frameSpinner changes.
     */
    private javax.swing.JLabel warningLabel;
    /**
     * Shows processorCount, plus an extra message when unlicensed; it can shrink to zero width in
     * the layout.
     */
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel durationLabel;
    private javax.swing.JLabel sharpnessLabel;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel fontLabel;
    private javax.swing.JLabel bottomLabel;
    private javax.swing.JLabel formatLabel;
    private javax.swing.JLabel intervalLabel;
    private javax.swing.JLabel noteLabel;
    private javax.swing.JLabel unitLabel;
    private javax.swing.JLabel unitLabel2;
    private javax.swing.JLabel labelL;
    /**
     * Hidden by the constructor; laid out beside formatCombo.
     */
    private javax.swing.JLabel secondaryLabel;
    private javax.swing.JLabel unitLabel3;
    private javax.swing.JLabel fileLabel;
    private javax.swing.JLabel exposureHintLabel;
    private javax.swing.JLabel exposureLabel;
    private javax.swing.JPanel outputPanel;
    private javax.swing.JPanel sizePanel;
    private javax.swing.JPanel exposurePanel;
    private javax.swing.JPanel previewTabPanel;
    private javax.swing.JPanel tabPanel;
    private javax.swing.JPanel gridPanel;
    private javax.swing.JPanel previewContentPanel;
    private javax.swing.JPanel dimensionsPanel;
    private javax.swing.JPanel timelapsePanel;
    private javax.swing.JPanel generalPanel;
    private javax.swing.JPanel generalTabPanel;
    private javax.swing.JPanel exposureOptionsPanel;
    private javax.swing.JTabbedPane tabbedPane;
    /**
     * Shown and saved as SolvaZoMain.contrast, limited to 0..1 with 1.0 stored when out of range.
     */
    private javax.swing.JTextField brightnessField;
    /**
     * Parsed as an integer into defaultHeight on OK.
     */
    private javax.swing.JTextField heightField;
    /**
     * Shown and saved as SolvaZoMain.exposureScale, limited to 0..1 with 1.0 stored when out of
     * range.
     */
    private javax.swing.JTextField blackPointField;
    /**
     * Shown and saved as SolvaZoMain.brightness2, limited to 0..1 with 0.0 stored when out of
     * range.
     */
    private javax.swing.JTextField whiteBalanceField;
    private javax.swing.JLabel titleLabel;
    /**
     * Output folder path; enabled only while customSizeCheckBox is selected and saved to
     * outputFolderPath whatever its enabled state.
     */
    private javax.swing.JTextField filePathField;
    /**
     * Parsed as an integer into movieInterval together with the width and height fields.
     */
    private javax.swing.JTextField intervalField;
    /**
     * Shows the ScaleSizes scale; on OK it must be a float from 1 to 3, stored in playbackSpeed.
     */
    private javax.swing.JTextField gammaField;
    /**
     * Free text saved as cameraModel.
     */
    private javax.swing.JTextField outputField;
    /**
     * Shown and saved as SolvaZoMain.brightness, limited to 0..1 with 0.0 stored when out of
     * range.
     */
    private javax.swing.JTextField contrastField;
    /**
     * Free text loaded from getOutputName() and saved through setOutputName.
     */
    private javax.swing.JTextField pathField;
    /**
     * Free text saved as ffmpegPath.
     */
    private javax.swing.JTextField focusField;
    /**
     * Integer from 5 to 60 saved as defaultFps.
     */
    private javax.swing.JTextField frameCountField;
    /**
     * Integer clamped to 10..300, or 30 when unparsable, saved as columns.
     */
    private javax.swing.JTextField durationField;
    /**
     * Image path, set only by the chooser, Reset or the stored comment; enabled only when licensed
     * and saved to comment on OK.
     */
    private javax.swing.JTextField fileField;
    /**
     * Parsed as an integer into previewWidth; shares its width with heightField through linkSize.
     */
    private javax.swing.JTextField widthField;
    /**
     * Uses the default 0 to 100 range; its value is saved as dpi and passed to WorkerLauncher on
     * each mouse release.
     */
    private javax.swing.JSlider qualitySlider;
    private javax.swing.JCheckBox actionCheckBox;
    /**
     * Saved as checkBEnabled; its action listener calls the empty onNoAction.
     */
    private javax.swing.JCheckBox checkB;
    /**
     * Checked state decides whether maxWidth is taken from mainFrame.getLimitValue() or set to -1.
     */
    private javax.swing.JCheckBox limitCheckBox;
    private javax.swing.JCheckBox saveCheckBox;
    /**
     * Opens chooseOutputFolder; enabled only while customSizeCheckBox is selected.
     */
    private javax.swing.JButton browseButton;
    /**
     * Clears fileField; enabled only when licensed.
     */
    private javax.swing.JButton resetButton;
    /**
     * Opens chooseImageFile; enabled only when licensed.
     */
    private javax.swing.JButton testButton;
    /**
     * Holds strings from a fixed list; disabled and set to baseCoreCount when unlicensed, and its
     * number is saved as defaultCoreCount.
     */
    private javax.swing.JSpinner frameSpinner;
    private javax.swing.JLabel sizeHeadingLabel;
    /**
     * Six-entry preset list whose order must match the index chain in the constructor and the
     * prefix chain in applySettings.
     */
    private javax.swing.JComboBox<String> presetCombo;

}

/*
 * Turns a folder of images into one composite picture: each chosen frame adds a slice (a strip)
 * placed across the width or down the height, and each slice can fade into the one before it. All
 * frames are scaled to the first image's size. Choosing a folder (chooseAndExport, then
 * loadSourceFolder) fills sourceFiles, imageSize and iccProfile, starts a background preview and
 * enables the controls. Every slider or button change goes through refreshStatus, which derives
 * frameCount, stepSize and stripOffset from the sliders. buildStrip does the pixel work for both
 * the preview and the final file, and exportFrames writes the result with a colour profile. The
 * constructor must set app before buildComponents runs, because the control setup reads its icons
 * from app.settings.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.color.ICC_Profile;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ScaleSizes;
import solvazo.ThemeDefaults;
import solvazo.photo.PhotoEntry;
import solvazo.photo.ImageFileFilter;

/**
 * Apart from the layout built in buildComponents, the state that matters sits in a few plain
 * fields. sourceFiles and imageSize describe the current selection and are both null when there is
 * none. frameCount, stepSize and stripOffset are derived by refreshStatus. previewTask and busy
 * track the one preview task that may be running. Fields without private are package-visible, so
 * the listener, task and canvas objects built with this dialog can reach them.
 */
public class ExportDialog extends JDialog {
    private JLabel frameSliderLabel;
    private JButton stripEndDownButton;
    private JLabel overlapSliderLabel;
    private JLabel stripStartValueLabel;
    private JButton rangeEndUpButton;
    private JButton frameDownButton;
    JPanel previewPanel;
    /**
     * Pixel size of the first image in sourceFiles, read once per folder in loadSourceFolder.
     * buildStrip scales every frame to this size, and exportFrames uses it as the output size. A
     * null value, or a width of 0 or less, means there is no usable selection, and refreshStatus
     * then skips all strip maths.
     */
    public Dimension imageSize;
    JSlider rangeStartSlider;
    private JButton overlapDownButton;
    private JButton rangeEndDownButton;
    private JLabel exifLabel;
    private JRadioButton horizontalRadio;
    private JButton previewButton;
    private JTextField outputPathField;
    private JLabel sizeTitleLabel;
    /**
     * Fixed height of the preview area in pixels, set once in the constructor. paintPreview fills
     * exactly previewWidth by previewHeight whatever size the panel it paints on has, and the
     * constructor gives previewCanvas exactly this size.
     */
    public final int previewHeight;
    JSlider stripStartSlider;
    private JButton stripEndUpButton;
    private ButtonGroup orientationGroup;
    private JButton rangeStartDownButton;
    private JButton frameUpButton;
    /**
     * Supplies frame pixels: buildStrip calls its extractPreview for each chosen file and passes
     * !usePreview as the last argument.
     */
    public ExportSettings frameRenderer;
    private JLabel rangeLabel;
    /**
     * Colour profile read from the first source file in loadSourceFolder, or null when none was
     * found. When it is set, exportFrames writes it to a temp file for the marked output format.
     */
    ICC_Profile iccProfile;
    private JButton startButton;
    private JLabel frameCountTitleLabel;
    public final int previewWidth;
    private JLabel sourceTitleLabel;
    JSlider stripEndSlider;
    private JLabel rangeStartValueLabel;
    private JPanel framePanel;
    private JButton stripStartDownButton;
    private JButton browseButton;
    /**
     * The most recently started preview task. startPreviewTask and cancelPreview cancel it only
     * while it is neither done nor cancelled, and startPreviewTask replaces it on every call.
     */
    BackgroundTask previewTask;
    private JTextField sourceField;
    private JPanel optionsPanel;
    private JLabel frameCountLabel;
    private JPanel stripPanel;
    private JCheckBox reverseCheckBox;
    JSlider overlapSlider;
    private JCheckBox keepNamesCheckBox;
    private JLabel stripEndValueLabel;
    /**
     * Created on the first browse and kept afterwards, so later calls reuse the same chooser and
     * the start folder it was first given.
     */
    public FileChooserDialog chooser = null;
    private JLabel stepTitleLabel;
    private JButton rangeStartUpButton;
    private JLabel sizeLabel;
    /**
     * Pixel position along the chosen axis where the first strip may begin. refreshStatus sets it
     * to the strip-start percentage of the image width in horizontal mode, or of the height in
     * vertical mode.
     */
    public int stripOffset;
    private JButton okButton;
    public MainFrame app = null;
    private JLabel frameValueLabel;
    private JRadioButton verticalRadio;
    private JLabel stepLabel;
    private JButton overlapUpButton;
    private JPanel topPanel;
    JSlider rangeEndSlider;
    /**
     * Read by startPreviewTask before it cancels a task, and by buildStrip in preview mode, where
     * a false value stops the loop and throws away the partial image. cancelPreview and
     * startPreviewTask set it to false when they cancel.
     */
    boolean busy;
    /**
     * Start folder for the browse dialog while no source has been chosen yet. It is taken from the
     * last export folder stored in the shared settings when the dialog is built.
     */
    public File defaultFolder = new File(SolvaZoMain.lastExportFolder);
    public File sourceFolder = null;
    /**
     * Image that paintPreview draws when it is not null. While it is null, paintPreview draws the
     * fallback image from loadPreviewImage with a margin.
     */
    public BufferedImage previewImage;
    private JSlider frameSlider;
    private JPanel overlapPanel;
    private JLabel outputTitleLabel;
    private JLabel orientationLabel;
    private JPanel rangePanel;
    JPanel previewCanvas;
    private JLabel overlapValueLabel;
    private JLabel rangeEndValueLabel;
    private JCheckBox keepSizeCheckBox;
    private JButton stripStartUpButton;
    /**
     * Number of strips the next buildStrip call draws. refreshStatus sets it to the frame slider
     * value, capped at the number of files inside the selected range.
     */
    public int frameCount;
    /**
     * Image files found in sourceFolder by the image filter, or null when nothing is selected.
     */
    public File[] sourceFiles = null;
    JProgressBar progressBar;
    private JLabel stripLabel;
    /**
     * Width in pixels of each strip: the strip span divided by frameCount, never less than 1. It
     * is shown in stepLabel.
     */
    public int stepSize;

    /**
     * Change listener of the strip-end slider. Unlike the range pair, nothing here clamps it
     * against the strip start; it only refreshes the status.
     */
    private void onSettingChanged(final ChangeEvent changeEvent) {
        refreshStatus();
    }

    /**
     * Makes folder the current source and fills the dialog from its first image. Three cases end
     * in resetSelection plus refreshStatus with the controls left disabled: a null folder, a
     * folder with no matching image files, and a first image whose size cannot be read. Otherwise
     * it fills the size and source fields, proposes an output path next to the folder, caps the
     * frame slider, shows a metadata summary and tries to read the colour profile. It then starts
     * a preview and enables the controls. Only the first file is inspected here; buildStrip later
     * scales the other files to its size.
     */
    private void loadSourceFolder(final File folder) {
        this.sourceFolder = folder;
        app.logger.debug(SegmentDecoder.decode(""));

        if (this.sourceFolder == null) {
            resetSelection();
            refreshStatus();
            return;
        }

        // Only files the image filter accepts are kept. Their order is whatever the file system
        // lists; buildStrip sorts the array later.
        sourceFiles = this.sourceFolder.listFiles(ImageFileFilter.getInstance());

        // An empty folder is handled like no folder at all: the dialog goes back to its empty
        // state.
        if (sourceFiles.length <= 0) {
            resetSelection();
            refreshStatus();
            return;
        }

        // The first file's dimensions become the output size for the whole export.
        imageSize = ImageUtils.readDimensions(sourceFiles[0]);

        if (imageSize == null) {
            resetSelection();
            refreshStatus();
            return;
        }

        sizeLabel.setText(
                "" + imageSize.width + "" + imageSize.height + "");
        sourceField.setText(this.sourceFolder.getPath());
        // The lower-cased extension of the first file is tested for a fixed substring. Here the
        // result picks the output name suffix; startPreviewTask repeats this exact test to choose
        // how the preview is loaded.
        final boolean specialFormat = FileNames
                .getExtension(sourceFiles[0])
                .toLowerCase()
                .contains(TextUtil.xorReverse((Object) ""));
        // The output name starts from the folder's own name, and a suffix chosen by specialFormat
        // is appended.
        String outFile = this.sourceFolder.getName();
        outFile += specialFormat ? "" : "";

        // When the name begins with the string returned by this decode call, its first four
        // characters are dropped before the path is built.
        if (outFile.startsWith(SegmentDecoder.decode(""))) {
            outFile = outFile.substring(4, outFile.length());
        }

        // The output goes into the folder's parent directory, so the result sits beside the source
        // folder, not inside it. Example: a source folder under a photos directory gets its output
        // file in that photos directory.
        outputPathField.setText(
                folder.getParentFile()
                        .getPath() + File.separator + outFile);

        // At most 200 frames can be picked. Changing the maximum fires the slider's change
        // listener, so refreshStatus already runs here with the new files. A slider value above
        // the new maximum is pulled down to it. Example: with 36 files and the slider at 120, the
        // maximum becomes 36 and so does the value.
        if (sourceFiles.length > 200) {
            frameSlider.setMaximum(200);
        } else {
            frameSlider.setMaximum(sourceFiles.length);
        }

        // Metadata summary of the first file from the shared ExifToolClient. Windows-style line
        // breaks are replaced and the ends trimmed so the text fits the single exifLabel.
        String exifSummary = ExifToolClient.getInstance()
                .execute("" + sourceFiles[0]
                        .getPath() + "");
        exifSummary = exifSummary.replace("\r\n", TextUtil.xorReverse((Object) "")).trim();
        exifLabel.setText("" + exifSummary + "");

        // A missing profile and a failed read are both only logged and never stop the selection.
        // If the read throws, iccProfile keeps whatever it held before this call.
        try {
            iccProfile = IccProfileReader.read(sourceFiles[0]);

            if (iccProfile == null) {
                app.logger.error(SegmentDecoder.decode(""));
            }
        } catch (Exception ex) {
            app.logger.error("" + ex);
        }

        // The order at the end matters. The preview starts first, then the controls are enabled,
        // and refreshStatus runs last, which enables okButton now that sourceFolder is set.
        this.startPreviewTask();
        setControlsEnabled(true);
        refreshStatus();
    }

    /**
     * Switches every strip control, both confirm buttons and the browse button together. A disable
     * call therefore also locks browsing, which is why resetSelection turns browseButton back on.
     * The previewButton field is not touched here.
     */
    private void setControlsEnabled(final boolean enabled) {
        startButton.setEnabled(enabled);
        frameSliderLabel.setEnabled(enabled);
        frameValueLabel.setEnabled(enabled);
        orientationLabel.setEnabled(enabled);
        overlapSliderLabel.setEnabled(enabled);
        overlapValueLabel.setEnabled(enabled);
        stripLabel.setEnabled(enabled);
        stripEndValueLabel.setEnabled(enabled);
        stripStartValueLabel.setEnabled(enabled);
        rangeStartValueLabel.setEnabled(enabled);
        rangeEndValueLabel.setEnabled(enabled);
        rangeLabel.setEnabled(enabled);
        frameSlider.setEnabled(enabled);
        frameDownButton.setEnabled(enabled);
        frameUpButton.setEnabled(enabled);
        overlapUpButton.setEnabled(enabled);
        overlapDownButton.setEnabled(enabled);
        rangeStartDownButton.setEnabled(enabled);
        rangeStartUpButton.setEnabled(enabled);
        rangeEndDownButton.setEnabled(enabled);
        rangeEndUpButton.setEnabled(enabled);
        stripStartDownButton.setEnabled(enabled);
        stripStartUpButton.setEnabled(enabled);
        stripEndDownButton.setEnabled(enabled);
        stripEndUpButton.setEnabled(enabled);
        overlapSlider.setEnabled(enabled);
        rangeStartSlider.setEnabled(enabled);
        rangeEndSlider.setEnabled(enabled);
        stripStartSlider.setEnabled(enabled);
        stripEndSlider.setEnabled(enabled);
        horizontalRadio.setEnabled(enabled);
        verticalRadio.setEnabled(enabled);
        reverseCheckBox.setEnabled(enabled);
        okButton.setEnabled(enabled);
        keepSizeCheckBox.setEnabled(enabled);
        keepNamesCheckBox.setEnabled(enabled);
        browseButton.setEnabled(enabled);
    }

    /**
     * Queues a CursorResetTask4 built with this dialog on the event dispatch thread and returns at
     * once. The task runs after the events that are already waiting.
     */
    public void scheduleOpen() {
        SwingUtilities.invokeLater(new CursorResetTask4(this));
    }

    /**
     * Paints a fixed previewWidth by previewHeight area in three layers: a dark background, then
     * the image scaled down to fit with its aspect ratio kept and centred, then a darker one-pixel
     * frame. Images smaller than the area are drawn at their own size, never enlarged. Example
     * with no margin, a 1200x800 image and a 400x300 area: the width is capped to 400, which makes
     * the height 266; that already fits, so the image is drawn at (1, 18) with size 399x265, just
     * inside the frame.
     */
    final void paintPreview(final Graphics g, final JPanel panel) {
        Graphics2D g2 = (Graphics2D) g;
        int width = previewWidth;
        int height = previewHeight;
        g2.setColor(new Color(60, 60, 60));
        g2.fillRect(0, 0, width, height);
        BufferedImage image = previewImage;
        // With no rendered preview, a fallback image is shown and limited to 90% of the area in
        // each direction, which leaves a margin around it.
        float offset = 0f;

        if (image == null) {
            image = SolvaZoMain.loadPreviewImage();
            offset = 0.1f;
        }

        int w = image.getWidth();
        int h = image.getHeight();
        float ratio = (float) image.getHeight() / (float) image.getWidth();

        // The width is capped first, then the height. The second check can shrink the width again,
        // so the result fits both limits and keeps h/w equal to ratio, apart from integer
        // truncation.
        if (w > width - width * offset) {
            w = width - (int) (width * offset);
            h = (int) ((float) w * ratio);
        }

        if (h > height - height * offset) {
            h = height - (int) (height * offset);
            w = (int) ((float) h / ratio);
        }

        if (image != null) {
            // The +1 offset and the -1 size keep the image inside the one-pixel border drawn after
            // it.
            g2.drawImage(image, width / 2 - w / 2 + 1, height / 2 - h / 2 + 1, w - 1, h - 1, this);
        }

        g2.setColor(new Color(30, 30, 30));
        g2.drawRect(0, 0, width - 1, height - 1);
    }

    /**
     * Step rule shared by all the arrow handlers. The menu shortcut modifier (Ctrl, or Command on
     * macOS) moves the slider by 5, Shift moves it by 10, and no modifier moves it by 1. With both
     * keys held, the shortcut is checked first, so the step is 5. The slider clamps the new value
     * to its own range, so a press at the minimum changes nothing.
     */
    final void decreaseFrameSlider(final java.awt.event.ActionEvent actionEvent) {
        JSlider slider = frameSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() - offset);
    }

    /**
     * Starts a StripExportTask for the current selection on the app's background executor and
     * records it as app.currentTask, replacing any earlier reference. It then copies the strip
     * options into the application's static settings so the next dialog opens with them. The task
     * is submitted before those settings are written, and it receives this dialog itself.
     */
    final void confirmSettings(final java.awt.event.ActionEvent actionEvent) {
        app.currentTask = new StripExportTask(
                this,
                TextUtil.xorReverse((Object) ""), true
        );
        // execute only hands the task to the executor; the method goes on while the export runs.
        app.backgroundTasks.execute(app.currentTask);

        SolvaZoMain.keepNames = keepNamesCheckBox.isSelected();
        // Orientation is stored as one of two strings, chosen by the horizontal radio button. The
        // constructor compares against one of them to restore the vertical choice.
        SolvaZoMain.stripOrientation = horizontalRadio.isSelected()
                ? ""
                : "";
        SolvaZoMain.reverseOrder = reverseCheckBox.isSelected();
        SolvaZoMain.overlapValue = overlapSlider.getValue();
        SolvaZoMain.stripFrames = frameSlider.getValue();

        // Shortcut or shift keeps the dialog open
        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0 || (actionEvent
                .getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK) != 0) {
            // Returning here skips only the hide. The task has already been submitted and the
            // settings stored.
            return;
        }

        setVisible(false);
    }

    /**
     * Listener on the frame slider. It also fires for setValue and setMaximum calls made in code,
     * such as refreshStatus capping the slider or loadSourceFolder lowering its maximum.
     */
    private void onFrameCountChanged(final ChangeEvent changeEvent) {
        JSlider slider = (JSlider) changeEvent.getSource();
        frameValueLabel.setText("" + slider.getValue());
        this.refreshStatus();
    }

    /**
     * Puts the dialog back into the no-selection state: clears the app progress display, disables
     * everything except browsing, forgets the files, size and folder, and resets the info labels
     * and paths. It leaves the sliders, iccProfile and previewImage as they are, so slider
     * positions carry over to the next folder. Callers run refreshStatus afterwards, which
     * disables okButton because sourceFolder is now null.
     */
    public void resetSelection() {
        app.showProgress(Messages.lookup(SegmentDecoder.decode("")), Messages.lookup(TextUtil.xorReverse((Object) "")), 0, 0);
        app.logger.debug(SegmentDecoder.decode(""));
        setControlsEnabled(false);
        // Browsing is switched back on right after the blanket disable so the user can choose
        // another folder.
        browseButton.setEnabled(true);
        sourceFiles = null;
        imageSize = null;
        sourceField.setText("");
        sizeLabel.setText(TextUtil.xorReverse((Object) ""));
        frameCountLabel.setText(SegmentDecoder.decode(""));
        stepLabel.setText(TextUtil.xorReverse((Object) ""));
        outputPathField.setText("");
        sourceFolder = null;
    }

    /**
     * Raises the overlap slider by the shared step rule. Values stop at the slider's maximum of
     * 100.
     */
    final void increaseOverlap(final java.awt.event.ActionEvent actionEvent) {
        JSlider slider = overlapSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() + offset);
    }

    /**
     * Queues a WaitCursorTask4 built with this dialog on the event dispatch thread and returns
     * without waiting for it.
     */
    public void scheduleShow() {
        SwingUtilities.invokeLater(new WaitCursorTask4(this));
    }

    /**
     * Creates and lays out every control. It needs app to be set, because the arrow buttons take
     * their icons from app.settings. Label texts come from Messages lookups, and listeners are
     * wired either as method references or as forwarder objects built with this dialog. The
     * GroupLayouts nest: topPanel holds source, output, info and the preview progress; framePanel,
     * overlapPanel, rangePanel and stripPanel sit inside optionsPanel; and the content pane holds
     * topPanel, previewCanvas, optionsPanel and the bottom row. It ends with pack, so the dialog
     * size follows from these layouts.
     */
    private void buildComponents() {
        orientationGroup = new ButtonGroup();
        topPanel = new JPanel();
        browseButton = new JButton();
        outputPathField = new JTextField();
        sourceField = new JTextField();
        sourceTitleLabel = new JLabel();
        outputTitleLabel = new JLabel();
        startButton = new JButton();
        frameCountTitleLabel = new JLabel();
        sizeTitleLabel = new JLabel();
        frameCountLabel = new JLabel();
        sizeLabel = new JLabel();
        stepTitleLabel = new JLabel();
        stepLabel = new JLabel();
        previewPanel = new JPanel();
        progressBar = new JProgressBar();
        exifLabel = new JLabel();
        okButton = new JButton();
        previewButton = new JButton();
        optionsPanel = new JPanel();
        frameSliderLabel = new JLabel();
        overlapSliderLabel = new JLabel();
        rangeLabel = new JLabel();
        stripLabel = new JLabel();
        framePanel = new JPanel();
        frameSlider = new JSlider();
        frameValueLabel = new JLabel();
        frameDownButton = new JButton();
        frameUpButton = new JButton();
        overlapPanel = new JPanel();
        overlapValueLabel = new JLabel();
        overlapSlider = new JSlider();
        overlapUpButton = new JButton();
        overlapDownButton = new JButton();
        rangePanel = new JPanel();
        rangeStartValueLabel = new JLabel();
        rangeStartSlider = new JSlider();
        rangeEndValueLabel = new JLabel();
        rangeEndSlider = new JSlider();
        rangeEndDownButton = new JButton();
        rangeEndUpButton = new JButton();
        rangeStartUpButton = new JButton();
        rangeStartDownButton = new JButton();
        stripPanel = new JPanel();
        stripStartValueLabel = new JLabel();
        stripStartSlider = new JSlider();
        stripEndValueLabel = new JLabel();
        stripEndSlider = new JSlider();
        stripStartDownButton = new JButton();
        stripEndDownButton = new JButton();
        stripEndUpButton = new JButton();
        stripStartUpButton = new JButton();
        horizontalRadio = new JRadioButton();
        verticalRadio = new JRadioButton();
        orientationLabel = new JLabel();
        reverseCheckBox = new JCheckBox();
        keepSizeCheckBox = new JCheckBox();
        keepNamesCheckBox = new JCheckBox();
        // The canvas is built with a reference to this dialog. The constructor later fixes its
        // size to previewWidth by previewHeight.
        previewCanvas = new CanvasPanel(this);

        // A zero-width matte border inside a titled border shows only the title text, drawn in the
        // accent colour with the source label's font.
        topPanel.setBorder(BorderFactory
                .createTitledBorder(
                        BorderFactory
                                .createMatteBorder(
                                        0, 0, 0, 0, new Color(60, 60, 60)
                                ),
                        Messages.lookup(
                                SegmentDecoder.decode("")
                        ),
                        TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.TOP,
                        sourceTitleLabel.getFont(), SolvaZoMain.accentColorBlue
                )
        );

        browseButton.setText(Messages.lookup(TextUtil.xorReverse((Object) "")));
        browseButton.setToolTipText(Messages.lookup(SegmentDecoder.decode("")));
        browseButton.addActionListener(new ActionForwarder18(this));

        // The source path is only filled in by code after a folder is chosen; the user cannot type
        // one.
        sourceField.setEditable(false);

        sourceTitleLabel.setText(Messages.lookup(TextUtil.xorReverse((Object) "")));

        outputTitleLabel.setText(Messages.lookup(SegmentDecoder.decode("")));

        // startButton and okButton both run confirmSettings. Both start disabled and are enabled
        // through setControlsEnabled; okButton is also switched by refreshStatus.
        startButton.setText(Messages.lookup(TextUtil.xorReverse((Object) "")));
        startButton.setEnabled(false);
        startButton.addActionListener(this::confirmSettings);

        frameCountTitleLabel.setHorizontalAlignment(JLabel.RIGHT);
        frameCountTitleLabel.setText(Messages.lookup(SegmentDecoder.decode("")));

        sizeTitleLabel.setHorizontalAlignment(JLabel.RIGHT);
        sizeTitleLabel.setText(Messages.lookup(TextUtil.xorReverse((Object) "")));

        frameCountLabel.setText(SegmentDecoder.decode(""));

        sizeLabel.setText(TextUtil.xorReverse((Object) ""));

        stepTitleLabel.setHorizontalAlignment(JLabel.RIGHT);
        stepTitleLabel.setText(Messages.lookup(SegmentDecoder.decode("")));

        stepLabel.setText(TextUtil.xorReverse((Object) ""));

        // previewPanel first holds the progress bar. The constructor later moves the bar into a
        // box with the cancel button, and the panel stays hidden except while buildStrip renders a
        // preview.
        previewPanel.setLayout(new BorderLayout());
        previewPanel.add(progressBar, SegmentDecoder.decode(""));

        exifLabel.setText(TextUtil.xorReverse((Object) ""));
        exifLabel.setToolTipText("");

        // Horizontal layout of topPanel: a title column, an 18 px gap and the two path fields with
        // the browse button; then the info row of three title and value pairs; then the start
        // button pushed to the right; then previewPanel and exifLabel across the full width.
        GroupLayout topPanelLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
                topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(topPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(topPanelLayout.createSequentialGroup()
                                                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(sourceTitleLabel)
                                                        .addComponent(outputTitleLabel))
                                                .addGap(
                                                        18, 18, 18
                                                )
                                                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(outputPathField)
                                                        .addGroup(
                                                                topPanelLayout.createSequentialGroup()
                                                                        .addComponent(sourceField)
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(browseButton)
                                                        )
                                                )
                                        )
                                        .addGroup(GroupLayout.Alignment.TRAILING, topPanelLayout.createSequentialGroup()
                                                .addComponent(frameCountTitleLabel)
                                                .addPreferredGap(
                                                        LayoutStyle.ComponentPlacement.UNRELATED
                                                )
                                                .addComponent(frameCountLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGap(
                                                        18, 18, 18
                                                )
                                                .addComponent(sizeTitleLabel)
                                                .addGap(18, 18, 18)
                                                .addComponent(sizeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(stepTitleLabel)
                                                .addGap(
                                                        18, 18, 18
                                                )
                                                .addComponent(stepLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGap(
                                                        123, 123, 123
                                                )
                                        )
                                        .addGroup(GroupLayout.Alignment.TRAILING, topPanelLayout.createSequentialGroup()
                                                .addGap(
                                                        0, 0, Short.MAX_VALUE
                                                )
                                                .addComponent(startButton)
                                        )
                                        .addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(exifLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                )
                        )
        );
        // Axis 0 is SwingConstants.HORIZONTAL, so the three info title labels share one width and
        // their values line up.
        topPanelLayout.linkSize(
                0, new Component[]{
                        sizeTitleLabel, stepTitleLabel, frameCountTitleLabel
                }
        );

        topPanelLayout.setVerticalGroup(
                topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(topPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(sourceTitleLabel)
                                        .addComponent(
                                                sourceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                        .addComponent(browseButton)
                                )
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.UNRELATED
                                )
                                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(outputPathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(outputTitleLabel)
                                )
                                .addGap(
                                        18, 18, 18
                                )
                                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(frameCountTitleLabel)
                                                .addComponent(frameCountLabel)
                                        )
                                        .addGroup(GroupLayout.Alignment.TRAILING, topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(sizeTitleLabel)
                                                .addComponent(stepTitleLabel)
                                                .addComponent(sizeLabel)
                                                .addComponent(stepLabel)
                                        )
                                )
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.UNRELATED
                                )
                                .addComponent(exifLabel)
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.RELATED, 12, Short.MAX_VALUE
                                )
                                .addComponent(
                                        previewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.RELATED
                                )
                                .addComponent(startButton)
                        )
        );
        // Axis 1 is the vertical axis: the info labels and exifLabel are given one shared height.
        topPanelLayout.linkSize(
                1, new Component[]{
                        sizeTitleLabel, sizeLabel, exifLabel, stepTitleLabel, frameCountTitleLabel, frameCountLabel, stepLabel
                }
        );

        // Same handler as startButton. Holding Shift or the shortcut key while clicking keeps the
        // dialog open for another export.
        okButton.setText(Messages.lookup(SegmentDecoder.decode("")));
        okButton.setToolTipText(Messages.lookup(TextUtil.xorReverse((Object) "")));
        okButton.setEnabled(false);
        okButton.addActionListener(this::confirmSettings);

        // This button stays in the bottom row and calls restartPreview. The constructor later
        // points the previewButton field at a new cancel button.
        previewButton.setText(Messages.lookup(SegmentDecoder.decode("")));
        previewButton.addActionListener(this::restartPreview);

        frameSliderLabel.setText(Messages.lookup(TextUtil.xorReverse((Object) "")));

        overlapSliderLabel.setText(Messages.lookup(SegmentDecoder.decode("")));

        rangeLabel.setText(Messages.lookup(TextUtil.xorReverse((Object) "")));

        stripLabel.setText(Messages.lookup(SegmentDecoder.decode("")));

        // Style 0 is Font.PLAIN, at 8 points, for the slider's tick text.
        frameSlider.setFont(
                new Font(
                        TextUtil.xorReverse((Object) ""), 0, 8
                )
        );
        // The frame slider runs from 1 to 200, and loadSourceFolder lowers the maximum for small
        // folders. The minimum of 1 means at least one frame is always requested.
        frameSlider.setMajorTickSpacing(10);
        frameSlider.setMaximum(200);
        frameSlider.setMinimum(1);
        frameSlider.setMinorTickSpacing(1);
        frameSlider.setPaintTicks(true);
        frameSlider.addChangeListener(this::onFrameCountChanged);

        // The value labels of the other sliders copy this font, so changing it here changes all of
        // them.
        frameValueLabel.setFont(sourceTitleLabel.getFont()
                .deriveFont(
                        ScaleSizes.getInstance()
                                .getTertiaryFontSize()
                ));
        frameValueLabel.setText(SegmentDecoder.decode(""));
        frameValueLabel.setToolTipText("");

        // Icon-only arrow button: no border, no filled background, a separate disabled icon, and a
        // fixed scaled 20x20 size given as equal minimum, preferred and maximum sizes. The other
        // eleven arrow buttons repeat this setup. Those whose names end in Down use icon20_01 and
        // icon20_02; those ending in Up use icon20_03 and icon20_04.
        frameDownButton.setIcon(app.settings.icon20_01);
        frameDownButton.setBorder(null);
        frameDownButton.setBorderPainted(false);
        frameDownButton.setContentAreaFilled(false);
        // Not default-capable, so none of the arrow buttons can become the dialog's default button
        // for the Enter key.
        frameDownButton.setDefaultCapable(false);
        frameDownButton.setDisabledIcon(app.settings.icon20_02);
        frameDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        frameDownButton.setIconTextGap(0);
        frameDownButton.setMargin(new Insets(0, 0, 0, 0));
        frameDownButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        frameDownButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        frameDownButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        frameDownButton.setVerticalAlignment(SwingConstants.TOP);
        // The frame arrows call their step methods directly. The overlap and range buttons below
        // go through forwarder objects instead, except rangeStartDownButton.
        frameDownButton.addActionListener(this::decreaseFrameSlider);

        frameUpButton.setIcon(app.settings.icon20_03);
        frameUpButton.setBorder(null);
        frameUpButton.setBorderPainted(false);
        frameUpButton.setContentAreaFilled(false);
        frameUpButton.setDefaultCapable(false);
        frameUpButton.setDisabledIcon(app.settings.icon20_04);
        frameUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        frameUpButton.setIconTextGap(0);
        frameUpButton.setMargin(new Insets(0, 0, 0, 0));
        frameUpButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        frameUpButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        frameUpButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        frameUpButton.setVerticalAlignment(SwingConstants.TOP);
        frameUpButton.addActionListener(this::increaseFrameSlider);

        // One row: down button, a slider that grows with the panel, up button, then a 90 px value
        // label.
        GroupLayout framePanelLayout = new GroupLayout(framePanel);
        framePanel.setLayout(framePanelLayout);
        framePanelLayout.setHorizontalGroup(
                framePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(framePanelLayout.createSequentialGroup()
                                .addComponent(
                                        frameDownButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(frameSlider, GroupLayout.DEFAULT_SIZE, 614, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(
                                        frameUpButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(
                                        frameValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE
                                )
                                .addContainerGap()
                        )
        );

        framePanelLayout.setVerticalGroup(
                framePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(framePanelLayout.createSequentialGroup()
                                .addGroup(framePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(framePanelLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(framePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                frameUpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                        .addComponent(
                                                                frameDownButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                        .addComponent(
                                                                frameSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                )
                                        )
                                        .addGroup(framePanelLayout.createSequentialGroup()
                                                .addGap(
                                                        8, 8, 8
                                                )
                                                .addComponent(frameValueLabel)
                                        )
                                )
                                .addContainerGap()
                        )
        );

        // The value labels of overlap, range and strip copy the frame value label's font.
        overlapValueLabel.setFont(frameValueLabel.getFont());
        overlapValueLabel.setText(TextUtil.xorReverse((Object) ""));

        overlapSlider.setFont(
                new Font(
                        SegmentDecoder.decode(""), 0, 8
                )
        );
        // Overlap is a percentage from 0 to 100 of the strip width, starting at 100. buildStrip
        // fades that share of each strip's leading edge, and values of 0 or 1 turn the fade off.
        overlapSlider.setMajorTickSpacing(10);
        overlapSlider.setMinorTickSpacing(5);
        overlapSlider.setPaintTicks(true);
        overlapSlider.setValue(100);
        overlapSlider.addChangeListener(this::onFadeChanged);

        overlapUpButton.setIcon(app.settings.icon20_03);
        overlapUpButton.setBorder(null);
        overlapUpButton.setBorderPainted(false);
        overlapUpButton.setContentAreaFilled(false);
        overlapUpButton.setDefaultCapable(false);
        overlapUpButton.setDisabledIcon(app.settings.icon20_04);
        overlapUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        overlapUpButton.setIconTextGap(0);
        overlapUpButton.setMargin(new Insets(0, 0, 0, 0));
        overlapUpButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        overlapUpButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        overlapUpButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        overlapUpButton.setVerticalAlignment(SwingConstants.TOP);
        // The overlap buttons are wired through forwarder objects built with this dialog.
        // increaseOverlap and decreaseOverlap hold the matching step logic.
        overlapUpButton.addActionListener(new ActionForwarder7(this));

        overlapDownButton.setIcon(app.settings.icon20_01);
        overlapDownButton.setBorder(null);
        overlapDownButton.setBorderPainted(false);
        overlapDownButton.setContentAreaFilled(false);
        overlapDownButton.setDefaultCapable(false);
        overlapDownButton.setDisabledIcon(app.settings.icon20_02);
        overlapDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        overlapDownButton.setIconTextGap(0);
        overlapDownButton.setMargin(new Insets(0, 0, 0, 0));
        overlapDownButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        overlapDownButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        overlapDownButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        overlapDownButton.setVerticalAlignment(SwingConstants.TOP);
        overlapDownButton.addActionListener(new ActionForwarder16(this));

        GroupLayout overlapPanelLayout = new GroupLayout(overlapPanel);
        overlapPanel.setLayout(overlapPanelLayout);
        overlapPanelLayout.setHorizontalGroup(
                overlapPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(overlapPanelLayout.createSequentialGroup()
                                .addComponent(
                                        overlapDownButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(overlapSlider, GroupLayout.DEFAULT_SIZE, 608, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(
                                        overlapUpButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addGap(12, 12, 12)
                                .addComponent(
                                        overlapValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE
                                )
                                .addContainerGap()
                        )
        );
        overlapPanelLayout.setVerticalGroup(
                overlapPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(overlapPanelLayout.createSequentialGroup()
                                .addGroup(overlapPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(overlapPanelLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(overlapPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                overlapDownButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                        .addComponent(
                                                                overlapSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                        .addComponent(
                                                                overlapUpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                )
                                        )
                                        .addGroup(overlapPanelLayout.createSequentialGroup()
                                                .addGap(
                                                        7, 7, 7
                                                )
                                                .addComponent(overlapValueLabel)
                                        )
                                )
                                .addGap(
                                        16, 16, 16
                                )
                        )
        );

        rangeStartValueLabel.setFont(frameValueLabel.getFont());
        rangeStartValueLabel.setText(TextUtil.xorReverse((Object) ""));

        rangeStartSlider.setFont(
                new Font(
                        SegmentDecoder.decode(""), 0, 8
                )
        );
        // The range sliders pick which part of the file list counts, as percentages from 0 to 100.
        // Start begins at 0 and end at 100, and their listeners keep the start strictly below the
        // end.
        rangeStartSlider.setMajorTickSpacing(10);
        rangeStartSlider.setMinorTickSpacing(5);
        rangeStartSlider.setPaintTicks(true);
        rangeStartSlider.setValue(0);
        rangeStartSlider.addChangeListener(this::onRangeStartChanged);

        rangeEndValueLabel.setFont(frameValueLabel.getFont());
        rangeEndValueLabel.setText(TextUtil.xorReverse((Object) ""));

        rangeEndSlider.setFont(
                new Font(
                        SegmentDecoder.decode(""), 0, 8
                )
        );
        rangeEndSlider.setMajorTickSpacing(10);
        rangeEndSlider.setMinorTickSpacing(5);
        rangeEndSlider.setPaintTicks(true);
        rangeEndSlider.setValue(100);
        rangeEndSlider.addChangeListener(this::onRangeEndChanged);

        rangeEndDownButton.setIcon(app.settings.icon20_01);
        rangeEndDownButton.setBorder(null);
        rangeEndDownButton.setBorderPainted(false);
        rangeEndDownButton.setContentAreaFilled(false);
        rangeEndDownButton.setDefaultCapable(false);
        rangeEndDownButton.setDisabledIcon(app.settings.icon20_02);
        rangeEndDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        rangeEndDownButton.setIconTextGap(0);
        rangeEndDownButton.setMargin(new Insets(0, 0, 0, 0));
        rangeEndDownButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeEndDownButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeEndDownButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeEndDownButton.setVerticalAlignment(SwingConstants.TOP);
        // The range-end buttons use forwarder objects. decreaseRightSlider and increaseRightSlider
        // hold step logic for rangeEndSlider.
        rangeEndDownButton.addActionListener(new ActionForwarder9(this));

        rangeEndUpButton.setIcon(app.settings.icon20_03);
        rangeEndUpButton.setBorder(null);
        rangeEndUpButton.setBorderPainted(false);
        rangeEndUpButton.setContentAreaFilled(false);
        rangeEndUpButton.setDefaultCapable(false);
        rangeEndUpButton.setDisabledIcon(app.settings.icon20_04);
        rangeEndUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        rangeEndUpButton.setIconTextGap(0);
        rangeEndUpButton.setMargin(new Insets(0, 0, 0, 0));
        rangeEndUpButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeEndUpButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeEndUpButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeEndUpButton.setVerticalAlignment(SwingConstants.TOP);
        rangeEndUpButton.addActionListener(new ActionRouter(this));

        rangeStartUpButton.setIcon(app.settings.icon20_03);
        rangeStartUpButton.setBorder(null);
        rangeStartUpButton.setBorderPainted(false);
        rangeStartUpButton.setContentAreaFilled(false);
        rangeStartUpButton.setDefaultCapable(false);
        rangeStartUpButton.setDisabledIcon(app.settings.icon20_04);
        rangeStartUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        rangeStartUpButton.setIconTextGap(0);
        rangeStartUpButton.setMargin(new Insets(0, 0, 0, 0));
        rangeStartUpButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeStartUpButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeStartUpButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeStartUpButton.setVerticalAlignment(SwingConstants.TOP);
        rangeStartUpButton.addActionListener(new ActionDelegate5(this));

        rangeStartDownButton.setIcon(app.settings.icon20_01);
        rangeStartDownButton.setBorder(null);
        rangeStartDownButton.setBorderPainted(false);
        rangeStartDownButton.setContentAreaFilled(false);
        rangeStartDownButton.setDefaultCapable(false);
        rangeStartDownButton.setDisabledIcon(app.settings.icon20_02);
        rangeStartDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        rangeStartDownButton.setIconTextGap(0);
        rangeStartDownButton.setMargin(new Insets(0, 0, 0, 0));
        rangeStartDownButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeStartDownButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeStartDownButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        rangeStartDownButton.setVerticalAlignment(SwingConstants.TOP);
        // Unlike the other three range buttons, this one is wired straight to its step method.
        rangeStartDownButton.addActionListener(this::decreaseRangeStart);

        // Both range slider groups share one row. Each group has a down button, a growing slider,
        // an up button and a value label.
        GroupLayout rangePanelLayout = new GroupLayout(rangePanel);
        rangePanel.setLayout(rangePanelLayout);
        rangePanelLayout.setHorizontalGroup(
                rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(rangePanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(
                                        rangeStartDownButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rangeStartSlider, GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(
                                        rangeStartUpButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addGap(12, 12, 12)
                                .addComponent(
                                        rangeStartValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(
                                        rangeEndDownButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rangeEndSlider, GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(
                                        rangeEndUpButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(
                                        rangeEndValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE
                                )
                                .addContainerGap()
                        )
        );
        // The two range value labels get the same width so the row stays aligned.
        rangePanelLayout.linkSize(
                0, new Component[]{
                        rangeEndValueLabel, rangeStartValueLabel
                }
        );

        rangePanelLayout.setVerticalGroup(
                rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(rangePanelLayout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addGroup(rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(
                                                rangeStartDownButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                        .addComponent(
                                                rangeStartSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                        .addComponent(
                                                rangeEndDownButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                        .addComponent(
                                                rangeEndSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                        .addComponent(
                                                rangeEndUpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                        .addComponent(
                                                rangeStartUpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                        .addComponent(rangeStartValueLabel)
                                        .addComponent(rangeEndValueLabel)
                                )
                                .addContainerGap(16, Short.MAX_VALUE)
                        )
        );

        stripStartValueLabel.setFont(frameValueLabel.getFont());
        stripStartValueLabel.setText(TextUtil.xorReverse((Object) ""));

        stripStartSlider.setFont(
                new Font(
                        SegmentDecoder.decode(""), 0, 8
                )
        );
        // The strip sliders set, as percentages of the image width or height, where the strip area
        // begins (default 0) and ends (default 100). Both listeners only refresh the status.
        stripStartSlider.setMajorTickSpacing(10);
        stripStartSlider.setMinorTickSpacing(5);
        stripStartSlider.setPaintTicks(true);
        stripStartSlider.setValue(0);
        stripStartSlider.addChangeListener(this::onStripChanged);

        stripEndValueLabel.setFont(frameValueLabel.getFont());
        stripEndValueLabel.setText(TextUtil.xorReverse((Object) ""));

        stripEndSlider.setFont(
                new Font(
                        SegmentDecoder.decode(""), 0, 8
                )
        );
        stripEndSlider.setMajorTickSpacing(10);
        stripEndSlider.setMinorTickSpacing(5);
        stripEndSlider.setPaintTicks(true);
        stripEndSlider.setValue(100);
        stripEndSlider.addChangeListener(this::onSettingChanged);

        stripStartDownButton.setIcon(app.settings.icon20_01);
        stripStartDownButton.setBorder(null);
        stripStartDownButton.setBorderPainted(false);
        stripStartDownButton.setContentAreaFilled(false);
        stripStartDownButton.setDefaultCapable(false);
        stripStartDownButton.setDisabledIcon(app.settings.icon20_02);
        stripStartDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        stripStartDownButton.setIconTextGap(0);
        stripStartDownButton.setMargin(new Insets(0, 0, 0, 0));
        stripStartDownButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripStartDownButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripStartDownButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripStartDownButton.setVerticalAlignment(SwingConstants.TOP);
        stripStartDownButton.addActionListener(this::decreaseStripStart);

        stripEndDownButton.setIcon(app.settings.icon20_01);
        stripEndDownButton.setBorder(null);
        stripEndDownButton.setBorderPainted(false);
        stripEndDownButton.setContentAreaFilled(false);
        stripEndDownButton.setDefaultCapable(false);
        stripEndDownButton.setDisabledIcon(app.settings.icon20_02);
        stripEndDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        stripEndDownButton.setIconTextGap(0);
        stripEndDownButton.setMargin(new Insets(0, 0, 0, 0));
        stripEndDownButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripEndDownButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripEndDownButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripEndDownButton.setVerticalAlignment(SwingConstants.TOP);
        stripEndDownButton.addActionListener(this::decreaseStripEnd);

        stripEndUpButton.setIcon(app.settings.icon20_03);
        stripEndUpButton.setBorder(null);
        stripEndUpButton.setBorderPainted(false);
        stripEndUpButton.setContentAreaFilled(false);
        stripEndUpButton.setDefaultCapable(false);
        stripEndUpButton.setDisabledIcon(app.settings.icon20_04);
        stripEndUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        stripEndUpButton.setIconTextGap(0);
        stripEndUpButton.setMargin(new Insets(0, 0, 0, 0));
        stripEndUpButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripEndUpButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripEndUpButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripEndUpButton.setVerticalAlignment(SwingConstants.TOP);
        stripEndUpButton.addActionListener(this::increaseStripEnd);

        stripStartUpButton.setIcon(app.settings.icon20_03);
        stripStartUpButton.setBorder(null);
        stripStartUpButton.setBorderPainted(false);
        stripStartUpButton.setContentAreaFilled(false);
        stripStartUpButton.setDefaultCapable(false);
        stripStartUpButton.setDisabledIcon(app.settings.icon20_04);
        stripStartUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        stripStartUpButton.setIconTextGap(0);
        stripStartUpButton.setMargin(new Insets(0, 0, 0, 0));
        stripStartUpButton.setMaximumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripStartUpButton.setMinimumSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripStartUpButton.setPreferredSize(new Dimension(
                ScaleSizes.getInstance()
                        .scaleDimension(20), ScaleSizes.getInstance()
                .scaleDimension(20)
        ));
        stripStartUpButton.setVerticalAlignment(SwingConstants.TOP);
        stripStartUpButton.addActionListener(this::increaseStripStart);

        GroupLayout stripPanelLayout = new GroupLayout(stripPanel);
        stripPanel.setLayout(stripPanelLayout);
        stripPanelLayout.setHorizontalGroup(
                stripPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(stripPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(
                                        stripStartDownButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stripStartSlider, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(
                                        stripStartUpButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addGap(12, 12, 12)
                                .addComponent(
                                        stripStartValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(
                                        stripEndDownButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stripEndSlider, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(
                                        stripEndUpButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE
                                )
                                .addGap(1, 1, 1)
                                .addComponent(
                                        stripEndValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE
                                )
                                .addContainerGap()
                        )
        );
        // As with the range row, the two strip value labels share one width.
        stripPanelLayout.linkSize(
                0, new Component[]{
                        stripEndValueLabel, stripStartValueLabel
                }
        );

        stripPanelLayout.setVerticalGroup(
                stripPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(stripPanelLayout.createSequentialGroup()
                                .addGroup(stripPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(stripPanelLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(stripPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                stripStartDownButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                        .addComponent(
                                                                stripStartSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                        .addComponent(
                                                                stripStartUpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                        .addComponent(
                                                                stripEndDownButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                        .addComponent(
                                                                stripEndSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                        .addComponent(
                                                                stripEndUpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                        )
                                                )
                                        )
                                        .addGroup(stripPanelLayout.createSequentialGroup()
                                                .addGap(
                                                        6, 6, 6
                                                )
                                                .addComponent(stripStartValueLabel)
                                        )
                                        .addGroup(stripPanelLayout.createSequentialGroup()
                                                .addGap(
                                                        6, 6, 6
                                                )
                                                .addComponent(stripEndValueLabel)
                                        )
                                )
                                .addContainerGap(16, Short.MAX_VALUE)
                        )
        );

        // Both radio buttons share orientationGroup, so only one can be selected. Horizontal is
        // the default, and the constructor may switch to vertical from the saved settings.
        orientationGroup.add(horizontalRadio);
        horizontalRadio.setSelected(true);
        horizontalRadio.setText(Messages.lookup(TextUtil.xorReverse((Object) "")));
        horizontalRadio.setRolloverIcon(ThemeDefaults.themeIconTen);
        horizontalRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconFive);

        orientationGroup.add(verticalRadio);
        verticalRadio.setText(Messages.lookup(SegmentDecoder.decode("")));
        verticalRadio.setRolloverIcon(ThemeDefaults.themeIconTen);
        verticalRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconFive);

        orientationLabel.setText(Messages.lookup(TextUtil.xorReverse((Object) "")));

        reverseCheckBox.setText(Messages.lookup(SegmentDecoder.decode("")));
        reverseCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        reverseCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        // Label column on the left, options on the right: the orientation row with the reverse
        // box, then the frame, overlap, range and strip panels.
        optionsPanelLayout.setHorizontalGroup(
                optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(optionsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(frameSliderLabel)
                                        .addComponent(overlapSliderLabel)
                                        .addComponent(rangeLabel)
                                        .addComponent(stripLabel)
                                        .addComponent(orientationLabel)
                                )
                                .addGap(
                                        18, 18, 18
                                )
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(optionsPanelLayout.createSequentialGroup()
                                                .addComponent(horizontalRadio)
                                                .addPreferredGap(
                                                        LayoutStyle.ComponentPlacement.UNRELATED
                                                )
                                                .addComponent(verticalRadio)
                                                .addGap(18, 18, 18)
                                                .addComponent(reverseCheckBox)
                                        )
                                        .addComponent(overlapPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(rangePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(framePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(stripPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                )
                                .addContainerGap()
                        )
        );
        optionsPanelLayout.linkSize(
                0, new Component[]{
                        stripLabel, rangeLabel, frameSliderLabel, overlapSliderLabel
                }
        );

        // The two orientation radio buttons and the reverse box get one shared width.
        optionsPanelLayout.linkSize(
                0, new Component[]{
                        reverseCheckBox, horizontalRadio, verticalRadio
                }
        );

        optionsPanelLayout.setVerticalGroup(
                optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(optionsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(horizontalRadio)
                                        .addComponent(verticalRadio)
                                        .addComponent(orientationLabel)
                                        .addComponent(reverseCheckBox)
                                )
                                .addGap(
                                        18, 18, 18
                                )
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(frameSliderLabel)
                                        .addComponent(
                                                framePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                )
                                .addGap(
                                        12, 12, 12
                                )
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(overlapSliderLabel)
                                        .addComponent(
                                                overlapPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                )
                                .addGap(
                                        12, 12, 12
                                )
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(
                                                rangePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                        .addComponent(rangeLabel)
                                )
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.UNRELATED
                                )
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(stripLabel)
                                        .addComponent(
                                                stripPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                )
                                .addContainerGap()
                        )
        );
        // The four option panels get one shared height, so the slider rows are evenly spaced.
        optionsPanelLayout.linkSize(
                1, new Component[]{
                        rangePanel, overlapPanel, framePanel, stripPanel
                }
        );

        // This text is replaced in the constructor by one that adds a platform-dependent suffix.
        keepSizeCheckBox.setText(Messages.lookup(TextUtil.xorReverse((Object) "")));
        keepSizeCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        keepSizeCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        keepNamesCheckBox.setText(Messages.lookup(SegmentDecoder.decode("")));
        keepNamesCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
        keepNamesCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

        // An empty GroupLayout with preferred gaps of 321 by 220. The sizes the constructor sets
        // on previewCanvas take precedence over these preferences.
        GroupLayout previewCanvasLayout = new GroupLayout(previewCanvas);
        previewCanvas.setLayout(previewCanvasLayout);
        previewCanvasLayout.setHorizontalGroup(
                previewCanvasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(
                                0, 321, Short.MAX_VALUE
                        )
        );

        previewCanvasLayout.setVerticalGroup(
                previewCanvasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(
                                0, 220, Short.MAX_VALUE
                        )
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Content pane layout: topPanel with previewCanvas beside it, then optionsPanel, then a
        // bottom row of the two check boxes and the two buttons, pushed right by a stretchable
        // gap.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addComponent(keepSizeCheckBox)
                                                .addGap(
                                                        134, 134, 134
                                                )
                                                .addComponent(keepNamesCheckBox)
                                                .addPreferredGap(
                                                        LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE
                                                )
                                                .addComponent(okButton)
                                                .addPreferredGap(
                                                        LayoutStyle.ComponentPlacement.UNRELATED
                                                )
                                                .addComponent(previewButton)
                                        )
                                        .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(topPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGap(
                                                        18, 18, 18
                                                )
                                                .addComponent(
                                                        previewCanvas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                                )
                                                .addGap(
                                                        3, 3, 3
                                                )
                                        )
                                )
                                .addContainerGap()
                        )
        );

        // The bottom-row buttons share one width.
        layout.linkSize(
                0, new Component[]{
                        previewButton, okButton
                }
        );

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(
                                                topPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                        )
                                        .addComponent(previewCanvas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                )
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.RELATED
                                )
                                .addComponent(
                                        optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                                )
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE
                                )
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(previewButton)
                                        .addComponent(okButton)
                                        .addComponent(keepSizeCheckBox)
                                        .addComponent(keepNamesCheckBox)
                                )
                                .addContainerGap()
                        )
        );

        // The preview canvas and topPanel are given one shared height in the top row.
        layout.linkSize(
                1, new Component[]{
                        previewCanvas, topPanel
                }
        );

        // pack sizes the dialog from the layouts above, so it has to come after all of them are
        // set.
        pack();
    }

    /**
     * Raises the frame count by the shared step rule. The slider stops at its current maximum,
     * which loadSourceFolder may have lowered below 200.
     */
    final void increaseFrameSlider(final java.awt.event.ActionEvent actionEvent) {
        JSlider slider = frameSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() + offset);
    }

    /**
     * Steps rangeEndSlider down by the shared rule. onRangeEndChanged keeps it at least one above
     * the range start. Example: start 40, end 45, Shift: the end goes to 35, and the listener
     * moves it to 41.
     */
    final void decreaseRightSlider(final java.awt.event.ActionEvent actionEvent) {
        JSlider slider = rangeEndSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() - offset);
    }

    /**
     * Overlap changes only need the labels refreshed; the fade itself is applied in buildStrip.
     */
    private void onFadeChanged(final ChangeEvent changeEvent) {
        refreshStatus();
    }

    /**
     * Raises the strip end by the shared step rule, up to the slider's maximum of 100.
     */
    final void increaseStripEnd(final java.awt.event.ActionEvent actionEvent) {
        JSlider slider = stripEndSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() + offset);
    }

    /**
     * Renders the full-size strip from files and writes it to the path in outputPathField. It
     * returns the written file, or null on every failure path: no image, a failed write, an
     * IOException while writing, or any Throwable, which the outer try catches and logs only at
     * debug level. imageSize supplies the output size, so a selection must be loaded first.
     */
    public File exportFrames(final File[] files) {
        try {
            File file = new File(outputPathField.getText());
            // usePreview false makes buildStrip report through app.showProgress and pass true as
            // extractPreview's last argument.
            BufferedImage image = buildStrip(
                    files, false, imageSize.width, imageSize.height
            );

            if (image == null) {
                app.logger.debug(TextUtil.xorReverse((Object) ""));
                return null;
            }

            // Find a free output name unless existing files may be replaced
            if (!keepNamesCheckBox.isSelected()) {
                int counter = 1;

                // Each try rebuilds the name from the field's original path: parent, base name,
                // the counter formatted by the decoded pattern, then the extension. Suffixes
                // therefore never stack on earlier tries. The counter starts at 1 and rises until
                // no file has that name.
                while (file.exists()) {
                    File dir = new File(outputPathField.getText());
                    file = new File(
                            dir.getParent() + File.separator + FileNames.baseNameOf(
                                    dir
                            ) + "" + String.format(
                                    SegmentDecoder.decode(""),
                                    counter
                            ) + "" + FileNames.getExtension(dir)
                    );
                    counter++;
                }
            }

            // The same kind of substring test as in loadSourceFolder, but on the final output name
            // and without lower-casing it first.
            boolean specialFormat = (FileNames.getExtension(file))
                    .contains(
                            TextUtil.xorReverse((Object) "")
                    );

            try {
                app.logger.debug(
                        "" + image.getWidth() + "" + image.getHeight()
                );
                File profileFile = null;

                // The source profile is written to one fixed file in the temp folder, so the
                // writer can take it as a file. Each export overwrites the file from the one
                // before.
                if (iccProfile != null) {
                    profileFile = new File(SolvaZoMain.getTempDir() + File.separator + "");

                    if (profileFile.exists()) {
                        profileFile.delete();
                    }

                    // A failed profile write is printed and ignored; the export goes on and still
                    // passes profileFile.
                    try {
                        FileOutputStream fos = new FileOutputStream(profileFile);
                        fos.write(iccProfile.getData());
                        fos.close();
                        app.logger.debug("" + profileFile.getPath());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // For the marked format, the source's own profile is used (null if the source had
                // none); any other format uses app.mainProfileFile.
                File profile = specialFormat ? profileFile : app.mainProfileFile;

                boolean success = ImageUtils.writeImageWithProfile(
                        image, specialFormat, profile,
                        file, app.logger
                );

                // Only a true result from the writer counts as success; false is logged and turns
                // into a null return.
                if (success) {
                    app.logger.info("" + file.getPath());
                    return file;
                }

                app.logger.error(SegmentDecoder.decode(""));
                return null;
            } catch (IOException ex) {
                app.logger.error(TextUtil.xorReverse((Object) ""), ex);
                return null;
            }
        } catch (Throwable ex) {
            // The outer catch covers everything, including errors from buildStrip, so a caller
            // only ever sees null, never an exception.
            app.logger.debug(
                    SegmentDecoder.decode(""), ex
            );
            return null;
        }
    }

    /**
     * Raises the strip start by the shared step rule. stripOffset and stepSize follow through
     * onStripChanged.
     */
    final void increaseStripStart(final java.awt.event.ActionEvent actionEvent) {
        JSlider slider = stripStartSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() + offset);
    }

    /**
     * Listener of the strip-start slider. It only refreshes, so stripOffset and stepSize follow
     * the slider.
     */
    private void onStripChanged(final ChangeEvent changeEvent) {
        refreshStatus();
    }

    /**
     * Lowers the strip start by the shared step rule, stopping at 0.
     */
    final void decreaseStripStart(final java.awt.event.ActionEvent actionEvent) {
        JSlider slider = stripStartSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() - offset);
    }

    /**
     * Lowers the strip end by the shared step rule, stopping at 0.
     */
    final void decreaseStripEnd(final java.awt.event.ActionEvent actionEvent) {
        JSlider slider = stripEndSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() - offset);
    }

    /**
     * Returns a new TYPE_INT_ARGB image with the same pixels, or null for null input. buildStrip
     * needs this: its fade changes alpha through DstIn, which has an effect only where the image
     * has an alpha channel. Drawing on the copy also leaves the image returned by extractPreview
     * unchanged.
     */
    private static BufferedImage copyImage(final BufferedImage bufferedImage) {
        if (bufferedImage != null) {
            BufferedImage im2 = new BufferedImage(
                    bufferedImage.getWidth(),
                    bufferedImage.getHeight(),
                    BufferedImage.TYPE_INT_ARGB
            );
            Graphics2D g2d = im2.createGraphics();
            g2d.drawImage(bufferedImage, 0, 0, null);
            g2d.dispose();
            return im2;
        }

        return bufferedImage;
    }

    /**
     * Recomputes the derived strip values from the sliders and the current selection, then
     * refreshes the value labels. It ends by enabling okButton only when sourceFolder is set,
     * which is why every path that changes the selection calls it last.
     */
    public void refreshStatus() {
        boolean isHorizontal = horizontalRadio.isSelected();

        // With no usable selection, sourceFolder is cleared too, so okButton ends up disabled, and
        // the frame slider gets back its maximum of 200.
        if (sourceFiles == null || imageSize == null || imageSize.width <= 0) {
            sourceFolder = null;
            frameSlider.setMaximum(200);
        } else {
            // The range sliders are applied as percentages of the file count, and integer division
            // rounds each end down. Example: 120 files with range 25 to 75 give startSize 30,
            // endSize 90 and 60 frames available. With 7 files and range 0 to 50, endSize is 3.
            int startSize = sourceFiles.length * rangeStartSlider.getValue() / 100;
            int endSize = sourceFiles.length * rangeEndSlider.getValue() / 100;
            int sourceSize = endSize - startSize;
            frameCountLabel.setText("" + sourceSize);
            int width = imageSize.width;
            int height = imageSize.height;
            // The strip bounds use the width in horizontal mode and the height in vertical mode.
            // Example: a 4000 px wide horizontal image with strip start 10 and end 90 gives
            // stripOffset 400, end 3600 and stripWidth 3200.
            stripOffset = isHorizontal
                    ? width * stripStartSlider.getValue() / 100
                    : height * stripStartSlider.getValue() / 100;
            int end = isHorizontal
                    ? width * stripEndSlider.getValue() / 100
                    : height * stripEndSlider.getValue() / 100;
            int stripWidth = end - stripOffset;

            // frameCount is the slider value when that is below the number of files in range;
            // otherwise both are set to that number. Example: 60 files in range and the slider at
            // 100 give frameCount 60 and move the slider to 60. That fires onFrameCountChanged,
            // which runs this method once more with the same result.
            if (frameSlider.getValue() < sourceSize) {
                frameCount = frameSlider.getValue();
            } else {
                frameCount = sourceSize;
                frameSlider.setValue(sourceSize);
            }

            // Continuing the example: 3200 / 60 is 53 px per strip after integer division. A span
            // narrower than the frame count gives 0, which is raised to the 1 px minimum below.
            stepSize = stripWidth / frameCount;

            if (stepSize < 1) {
                stepSize = 1;
            }

            stepLabel.setText(stepSize + "");
        }

        // The value labels are refreshed even with no selection, so they always match the sliders.
        overlapValueLabel.setText(overlapSlider.getValue() + "");
        rangeStartValueLabel.setText(rangeStartSlider.getValue() + "");
        rangeEndValueLabel.setText(rangeEndSlider.getValue() + "");
        stripStartValueLabel.setText(stripStartSlider.getValue() + "");
        stripEndValueLabel.setText(stripEndSlider.getValue() + "");
        okButton.setEnabled(sourceFolder != null);
    }

    /**
     * Lets the user pick one or more source folders. A single pick is loaded into the dialog.
     * Several picks, after a yes/no question that shows their count, are each loaded and submitted
     * for export in turn, and the dialog closes after the loop. A chooser result of -1 ends the
     * method with nothing loaded.
     */
    final void chooseAndExport(final java.awt.event.ActionEvent actionEvent) {
        File startFolder = sourceFolder;

        if (startFolder == null) {
            startFolder = defaultFolder;
        }

        // The chooser is created once, placed relative to the browse button and made modal; the
        // results are read right after setVisible returns.
        if (chooser == null) {
            chooser = new FileChooserDialog(
                    Messages.lookup(
                            TextUtil.xorReverse((Object) "")
                    ),
                    this, startFolder
            );
            chooser.setLocationRelativeTo(browseButton);
            chooser.setModal(true);
        }

        chooser.setVisible(true);
        chooser.approve();
        File folder = chooser.getSelectedFile();

        // The last export folder is stored before the result check, so it is remembered even when
        // the method returns at the -1 check.
        if (folder != null) {
            SolvaZoMain.lastExportFolder = folder.getPath();
        }

        chooser.getSelectedFiles();

        if (chooser.getResult() == -1) {
            return;
        }

        SolvaZoMain.log.debug("" + chooser.getSelectedFile());

        // With several folders the user is asked first; only the first option (index 0) goes on to
        // the batch.
        if (chooser.getSelectedFiles().length > 1) {
            int result = MessageDialogs.askOptionFull(
                    this, "" + Messages.lookup(
                            SegmentDecoder.decode("")
                    ) + "" + chooser.getSelectedFiles().length + " " + Messages
                            .lookup(
                                    TextUtil.xorReverse((Object) "")
                            ) + "" + Messages.lookup(
                            SegmentDecoder.decode("")
                    ) + "",
                    Messages.lookup(
                            TextUtil.xorReverse((Object) "")
                    ),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null, new String[]{
                            Messages.lookup("YES"),
                            Messages.lookup("")
                    },
                    Messages.lookup("")
            );

            if (result != 0) {
                return;
            }

            for (int i = 0; i < chooser.getSelectedFiles().length; i++) {
                this.loadSourceFolder(chooser.getSelectedFiles()[i]);
                // Each pass replaces the current selection with the next folder and submits its
                // export. The synthetic event's modifier value 1 equals ActionEvent.SHIFT_MASK, so
                // confirmSettings leaves the dialog open between folders. Each loadSourceFolder
                // call also starts a new preview task.
                this.confirmSettings(
                        new java.awt.event.ActionEvent(
                                ExportDialog.this, java.awt.event.ActionEvent.ACTION_PERFORMED, "", 1
                        )
                );
            }

            // Once all folders are submitted, the source field is cleared and the dialog hidden.
            // The exports themselves may still be running on the background executor.
            sourceField.setText("");
            setVisible(false);
        } else if (chooser.getSelectedFile() != null) {
            // A single folder is only loaded; the export waits for the user to confirm.
            this.loadSourceFolder(chooser.getSelectedFile());
        }
    }

    /**
     * Keeps the range end at least one above the start. Example: start 40, end dragged to 38: the
     * end becomes 41. That setValue fires this listener again, which finds 41 above 40 and only
     * refreshes.
     */
    private void onRangeEndChanged(final ChangeEvent changeEvent) {
        JSlider slider = (JSlider) changeEvent.getSource();

        if (slider.getValue() <= rangeStartSlider.getValue()) {
            rangeEndSlider.setValue(rangeStartSlider.getValue() + 1);
        }

        refreshStatus();
    }

    /**
     * Handler of the bottom-row button made in buildComponents. It starts a fresh preview, which
     * cancels a running one first.
     */
    private void restartPreview(final java.awt.event.ActionEvent actionEvent) {
        startPreviewTask();
    }

    /**
     * Keeps the range start at least one below the end, so with the end at 100 the start can reach
     * at most 99. Example: end 60, start dragged to 70: the start becomes 59.
     */
    private void onRangeStartChanged(final ChangeEvent changeEvent) {
        JSlider slider = (JSlider) changeEvent.getSource();

        if (slider.getValue() >= rangeEndSlider.getValue()) {
            slider.setValue(rangeEndSlider.getValue() - 1);
        }

        refreshStatus();
    }

    /**
     * Handler of the cancel button in the progress box. It stops a running preview with an
     * interrupt, marks the dialog idle, and hides the dialog even when nothing was running.
     */
    private void cancelPreview(final java.awt.event.ActionEvent actionEvent) {
        if (previewTask != null && !previewTask.isDone() && !previewTask
                .isCancelled()) {
            previewTask.cancel(true);
            busy = false;
        }

        setVisible(false);
    }

    /**
     * Sets the plain fields and app before buildComponents, which reads app.settings for icons. It
     * then adds padding and a title, builds the progress box and restores the options saved by
     * confirmSettings. The restoring setValue calls fire the slider listeners, and refreshStatus
     * then runs with no selection, which only updates labels and keeps okButton disabled.
     */
    public ExportDialog(final MainFrame mainFrame, final boolean modal) {
        super(mainFrame, modal);
        imageSize = null;
        frameCount = 0;
        stepSize = 0;
        stripOffset = 0;
        frameRenderer = new ExportSettings();
        // Derived from the base sizes 450 and 300 through ScaleSizes, then fixed as final fields
        // for the dialog's lifetime.
        previewWidth = ScaleSizes.getInstance().scaleIntWithFactor(450, 0.5f);
        previewHeight = ScaleSizes.getInstance().scaleIntWithFactor(300, 0.5f);
        busy = false;
        iccProfile = null;
        // app must be assigned here, before buildComponents, or the icon lookups on app.settings
        // there would fail.
        app = mainFrame;

        this.buildComponents();
        ((JPanel) this.getContentPane()).setBorder(BorderFactory
                .createEmptyBorder(
                        MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING
                ));
        this.setTitle(Messages.lookup(SegmentDecoder.decode("")));

        // No disk cache for ImageIO streams
        ImageIO.setUseCache(false);

        // From here on the previewButton field refers to this icon button, which calls
        // cancelPreview. The button made in buildComponents stays in the bottom row with
        // restartPreview.
        previewButton = new JButton(mainFrame.settings.buttonIcon);
        previewButton.setBorder(null);
        previewButton.addActionListener(
                this::cancelPreview
        );
        // The bar draws its own text, in the smaller tertiary font size.
        progressBar.setStringPainted(true);
        progressBar.setString("");
        progressBar.setFont(progressBar.getFont()
                .deriveFont(
                        ScaleSizes.getInstance()
                                .getTertiaryFontSize()
                ));
        // A vertical box centres the bar-and-button row between two glues, with scaled padding
        // below and at the sides.
        Box previewBox = Box.createVerticalBox();
        previewBox.setBorder(BorderFactory
                .createEmptyBorder(
                        0,
                        ScaleSizes.getInstance()
                                .scaleDimension(5),
                        ScaleSizes.getInstance()
                                .scaleDimension(10),
                        ScaleSizes.getInstance()
                                .scaleDimension(5)
                ));
        previewBox.add(Box.createVerticalGlue());
        previewBox.add(Box.createVerticalStrut(
                ScaleSizes.getInstance()
                        .scaleDimension(5)
        ));

        Box additionalPanel = Box.createHorizontalBox();
        // Adding progressBar here moves it out of previewPanel, where buildComponents first placed
        // it, because a Swing component has only one parent.
        additionalPanel.add(progressBar);
        additionalPanel.add(previewButton);
        previewBox.add(additionalPanel);
        previewBox.add(Box.createVerticalGlue());

        // The panel stays hidden until buildStrip shows it while rendering a preview.
        previewPanel.setVisible(false);
        previewPanel.add(previewBox, TextUtil.xorReverse((Object) ""));
        // The keep-size label gets a suffix that depends on whether the platform is Linux.
        keepSizeCheckBox.setText(
                Messages.lookup(SegmentDecoder.decode("")) + " "
                        + (SolvaZoMain.isLinux()
                        ? TextUtil.xorReverse((Object) "")
                        : SegmentDecoder.decode(""))
        );
        keepSizeCheckBox.setSelected(SolvaZoMain.keepSize);
        keepNamesCheckBox.setSelected(SolvaZoMain.keepNames);

        // Vertical is restored only when the saved orientation matches this string, ignoring case;
        // anything else keeps the horizontal default.
        if (SolvaZoMain.stripOrientation.equalsIgnoreCase("")) {
            verticalRadio.setSelected(true);
        }

        reverseCheckBox.setSelected(SolvaZoMain.reverseOrder);
        // These setValue calls fire the sliders' change listeners. The saved frame value is
        // clamped to the slider's range of 1 to 200.
        overlapSlider.setValue(SolvaZoMain.overlapValue);
        frameSlider.setValue(SolvaZoMain.stripFrames);
        this.app = mainFrame;
        // previewCanvas is fixed to the exact size paintPreview draws, with minimum, preferred and
        // maximum all equal.
        previewCanvas.setPreferredSize(new Dimension(previewWidth, previewHeight));
        previewCanvas.setMinimumSize(new Dimension(previewWidth, previewHeight));
        previewCanvas.setMaximumSize(new Dimension(previewWidth, previewHeight));
        previewCanvas.setSize(new Dimension(previewWidth, previewHeight));
    }

    /**
     * Lowers the range start by the shared step rule, stopping at 0.
     */
    private void decreaseRangeStart(final java.awt.event.ActionEvent actionEvent) {
        JSlider slider = rangeStartSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() - offset);
    }

    /**
     * Cancels a still-running preview, then works out the loading mode from the first file's
     * extension and starts a new ImageLoadTask2 built with this dialog.
     */
    public void startPreviewTask() {
        // A running task is cancelled only while busy is true; with busy false an older task is
        // left alone and a new one still starts.
        if (busy && previewTask != null && !previewTask.isDone() && !previewTask
                .isCancelled()) {
            previewTask.cancel(true);
            busy = false;
        }

        // With no files, specialFormat stays false and a task is still started.
        boolean specialFormat = false;

        if (sourceFiles != null && sourceFiles.length > 0 && sourceFiles[0] != null) {
            specialFormat = FileNames.getExtension(sourceFiles[0])
                    .toLowerCase()
                    .contains(
                            TextUtil.xorReverse((Object) "")
                    );
        }

        previewTask = new ImageLoadTask2(this, SegmentDecoder.decode(""), false, specialFormat);
        previewTask.execute();
    }

    /**
     * Raises rangeEndSlider by the shared step rule, up to its maximum of 100.
     */
    final void increaseRightSlider(
            final java.awt.event.ActionEvent actionEvent
    ) {
        JSlider slider = rangeEndSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() + offset);
    }

    /**
     * Raises rangeStartSlider by the shared step rule. onRangeStartChanged then keeps it below the
     * range end.
     */
    final void increaseEndSlider(final java.awt.event.ActionEvent actionEvent) {
        JSlider slider = rangeStartSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() + offset);
    }

    /**
     * Builds the composite picture. The first loaded frame, scaled to width by height, is the
     * canvas. Each later frame is cut from its strip position to the far edge and drawn over the
     * canvas, so each strip shows until the next one covers it, and the last runs to the edge. It
     * returns null for no files, a zero size, a null first frame, a thread interrupt, or a preview
     * stopped by busy. usePreview selects the dialog's progress bar and taskbar progress instead
     * of app.showProgress.
     */
    public BufferedImage buildStrip(
            final File[] files, final boolean usePreview, final int width, final int height
    ) {
        // Null and empty inputs return before anything else, so the sort below never sees them.
        if (files == null || files.length == 0) {
            return null;
        }

        // Sorts the caller's array in place by path name, descending when reverse order is ticked,
        // so callers see the new order afterwards.
        if (reverseCheckBox.isSelected()) {
            Arrays.sort(files, Collections.reverseOrder());
        } else {
            Arrays.sort(files);
        }

        BufferedImage bufferedImage = null;
        BufferedImage buffer = null;
        Graphics2D g2d = null;

        // The sort has already run, so even a zero-size call reorders the caller's array.
        if (height == 0 || width == 0) {
            return null;
        }

        // refreshStatus here sets frameCount, and may clamp the frame slider, before the loop uses
        // it.
        this.refreshStatus();

        // The export path shows its progress at 0 of frameCount before the first frame loads.
        if (!usePreview) {
            app.showProgress(
                    TextUtil.xorReverse((Object) ""),
                    Messages.lookup(SegmentDecoder.decode("")) + "",
                    0,
                    frameCount
            );
        }

        // Each picked frame contributes one strip, drawn over the first frame
        for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
            // A thread interrupt throws away the partial image and ends the loop.
            if (Thread.currentThread().isInterrupted()) {
                bufferedImage = null;
                break;
            }

            // The preview path shows the progress bar and advances the taskbar progress each
            // frame. The export path updates app.showProgress instead.
            if (usePreview) {
                previewPanel.setVisible(true);
                progressBar.setMaximum(frameCount);
                progressBar.setValue(frameIndex + 1);
                app.setTaskbarProgress(frameIndex + 1, frameCount);
            } else {
                app.showProgress(
                        TextUtil.xorReverse((Object) ""),
                        Messages.lookup(SegmentDecoder.decode("")) + "",
                        frameIndex + 1,
                        frameCount
                );
            }

            // Frames are spread over the files array passed in, with integer division done before
            // the multiplication. Example: 100 files and 10 frames give 100 / 9 = 11, so the
            // indices are 0, 11, 22 and so on up to 88; the last would be 99, and the clamp holds
            // it at 99. A single frame always uses index 0.
            int index = 0;

            if (frameCount > 1) {
                index = files.length / (frameCount - 1) * frameIndex;
            }

            // The clamp keeps the last sample on the final file and stops rounding from running
            // past the array end.
            if (index >= files.length - 1) {
                index = files.length - 1;
            }

            File file = files[index];

            try {
                // The first frame that loads becomes the canvas and draws no strip of its own. Its
                // Graphics2D is kept for every later frame.
                if (bufferedImage == null) {
                    bufferedImage = frameRenderer.extractPreview(
                            file, width, height, !usePreview
                    );

                    if (bufferedImage == null) {
                        return null;
                    }

                    // Frames whose size differs from the requested one are scaled to it with
                    // bilinear interpolation.
                    if (bufferedImage.getWidth() != width || bufferedImage
                            .getHeight() != height) {
                        bufferedImage = PhotoEntry.scaleImageCompatible(
                                bufferedImage, width, height, RenderingHints.VALUE_INTERPOLATION_BILINEAR,
                                false, true
                        );
                    }

                    g2d = bufferedImage.createGraphics();
                } else {
                    // Later frames are copied to ARGB before scaling, so the fade can change their
                    // alpha.
                    buffer = frameRenderer.extractPreview(
                            file, width, height, !usePreview
                    );

                    buffer = copyImage(buffer);

                    if (buffer != null && (buffer.getWidth() != width || buffer
                            .getHeight() != height)) {
                        buffer = PhotoEntry.scaleImageCompatible(
                                buffer, width, height, RenderingHints.VALUE_INTERPOLATION_BILINEAR,
                                false, true
                        );
                    }
                }
            } catch (IOException ex) {
                // A frame that fails to load is logged with its path, and the loop goes on with
                // the next one.
                app.logger.error("" + file.getPath(), ex);
            }

            if (buffer != null) {
                boolean horizontal = horizontalRadio.isSelected();
                // The same span as refreshStatus computes: the start and end percentages of the
                // axis length. Example: width 4000, start 10 and end 90 give stripStart 400 and
                // inset 400, so the span is 3200; with 40 frames the step is 80, frame 1 begins at
                // 480 and frame 39 at 3520.
                int stripStart = horizontal
                        ? width * stripStartSlider.getValue() / 100
                        : height * stripStartSlider.getValue() / 100;
                int stripEndInset = horizontal
                        ? width - width * stripEndSlider.getValue() / 100
                        : height - height * stripEndSlider.getValue() / 100;
                int stripSpan = (horizontal ? width : height) - stripStart - stripEndInset;
                int step = stripSpan / frameCount;
                int position = step * frameIndex + stripStart;
                // The subimage shares pixels with buffer and runs from position to the far edge.
                // Example: x from 480 to 4000, a width of 3520.
                BufferedImage subimage = horizontalRadio.isSelected()
                        ? buffer.getSubimage(
                        position, 0, width - position, height
                )
                        : buffer.getSubimage(
                                0, position, width, height - position
                        );

                // The fade runs only when strips are wider than 1 px and the overlap is above 1.
                if (step > 1 && overlapSlider.getValue() > 1) {
                    Graphics2D bg2d = subimage.createGraphics();

                    float[] dist = new float[]{0.0f, 1.0f};

                    // The paint goes from fully transparent to fully opaque black. Only its alpha
                    // matters under DstIn.
                    Color[] colors = new Color[]{
                            new Color(
                                    0, 0, 0, 0
                            ), new Color(
                            0, 0, 0, 255
                    )
                    };

                    LinearGradientPaint p;

                    // The gradient runs along the strip axis over step × overlap / 100 pixels, and
                    // past its end the end colour continues, so the rest of the strip stays
                    // opaque. Example: step 80 and overlap 50 fade in the first 40 px.
                    if (horizontalRadio.isSelected()) {
                        p = new LinearGradientPaint(
                                0.0f, 0.0f,
                                (int) ((float) step * overlapSlider
                                        .getValue() / 100.0f),
                                0.0f, dist, colors
                        );
                    } else {
                        p = new LinearGradientPaint(
                                0.0f, 0.0f, 0.0f,
                                (int) ((float) step * overlapSlider
                                        .getValue() / 100.0f),
                                dist, colors
                        );
                    }

                    bg2d.setPaint(p);
                    // DstIn keeps the subimage's colours and multiplies its alpha by the paint's
                    // alpha, making the leading edge see-through.
                    bg2d.setComposite(AlphaComposite.DstIn);

                    // The rectangle is the canvas size, larger than the subimage; the fill is
                    // clipped to the subimage.
                    Rectangle2D.Float rect = new Rectangle2D.Float(
                            0.0f,
                            0.0f,
                            bufferedImage.getWidth(),
                            bufferedImage.getHeight()
                    );
                    bg2d.fill(rect);
                    bg2d.dispose();
                }

                // SrcOver blends the faded edge onto what earlier strips left on the canvas, so
                // the previous strip shows through it.
                g2d.setComposite(AlphaComposite.SrcOver);

                if (horizontalRadio.isSelected()) {
                    g2d.drawImage(
                            subimage, position, 0, new Color(
                                    0, 0, 0, 0
                            ), null
                    );
                } else {
                    g2d.drawImage(
                            subimage, 0, position, new Color(
                                    0, 0, 0, 0
                            ), null
                    );
                }

                // In export mode the app progress is cleared after the last frame or on an
                // interrupt. In preview mode the bar is reset and hidden after the last frame, or
                // at once when busy has gone false, which also throws away the image. This block
                // runs only for frames that produced a buffer.
                if (!usePreview) {
                    if (Thread.currentThread().isInterrupted() || frameIndex == frameCount - 1) {
                        app.showProgress(TextUtil.xorReverse((Object) ""), "", 0, 0);
                    }
                } else if (frameIndex == frameCount - 1 || !busy) {
                    progressBar.setMaximum(0);
                    progressBar.setValue(0);
                    previewPanel.setVisible(false);
                    app.setTaskbarProgress(0, 0);

                    if (!busy) {
                        bufferedImage = null;
                        break;
                    }
                }
            }
        }

        // The canvas Graphics2D is released before the finished image is returned.
        g2d.dispose();
        return bufferedImage;
    }

    /**
     * Lowers the overlap slider by the shared step rule, stopping at 0, which turns the fade off.
     */
    final void decreaseOverlap(final java.awt.event.ActionEvent actionEvent) {
        JSlider slider = overlapSlider;
        int offset = 1;

        if ((actionEvent.getModifiers() & Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((actionEvent.getModifiers() & java.awt.event.ActionEvent.SHIFT_MASK)
                != 0) {
            offset = 10;
        }

        slider.setValue(slider.getValue() - offset);
    }
}

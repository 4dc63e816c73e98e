/*
 * Builds and runs a Swing dialog that collects export options for a folder of frames, shows a
 * scaled preview of one frame and queues an export job on a TimelapseBuilder. The options start
 * from static fields on the main application class. A properties file kept per source folder
 * overrides them in updateLastPath, and copySettingsToApp and saveSettings write them back. Item
 * changes handled by onItemChanged rebuild the output name and duration (updateForFolder), the
 * size text and warnings (updateInfoText) and the enable rules (updateEnabledStates).
 * refreshControlStates then removes choices that the isLicensed/isPro flags do not allow. Preview
 * images load on the shared static JobQueue and are cached by file name, with a marked placeholder
 * shown until the real image arrives.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.color.ICC_Profile;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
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
import solvazo.photo.ImageFileFilter;

/**
 * Most fields are Swing controls built in initComponents. Some control names do not match the
 * value they select: res3072Radio, for example, sits in the format group, not the width group. The
 * getter methods further down decide what each radio means.
 */
public class ExportDialog2 extends JDialog {
	private JLabel secondLabel;
	private JLabel fourthLabel;
	private JLabel ratioLabel;
	private JPanel frameSection;
	private JPanel customPathPanel;
	private ButtonGroup groupSequence;
	private JLabel intervalLabel;
	private JComboBox intervalCombo;
	private JPanel dualFormatPanel;
	private JCheckBox skipExistingBox;
	private JRadioButton sequenceRadio;
	private JRadioButton resolutionAutoRadio;
	private JTextField outputPathField;
	private Box.Filler lowerSpacer;
	private Box.Filler bottomSpacer;
	private JRadioButton smoothRadio;
	/**
	 * Number of files listed in the source folder, or -1 until loadSource finds one.
	 * updateForFolder multiplies it by the speed factor to get the displayed duration.
	 */
	public int frameCount;
	private JCheckBox timestampCheck;
	private JPanel resolutionPanel;
	/**
	 * Start folder for the chooser when no source folder is loaded. It is seeded from the
	 * application's last export folder and reassigned by updateForFolder.
	 */
	public File lastFolder;
	private JRadioButton autoRadio;
	/**
	 * Pixel size of the source frames, or null when no folder is loaded. updateInfoText returns
	 * early on null. onExportAction divides its width by its height, so it must be set before an
	 * export runs.
	 */
	public Dimension imageSize;
	private JRadioButton modeRadioFour;
	private JRadioButton resolution5760Radio;
	private Box.Filler upperSpacer;
	private ButtonGroup groupResolutionRadios;
	private JRadioButton modeRadioTen;
	private JRadioButton modeRadioTwenty;
	private JPanel motionPanel;
	private JTextField sourcePathField;
	/**
	 * Suffix appended to several radio and checkbox labels. The constructor assigns it before
	 * initComponents reads it.
	 */
	private String emptyLabelText;
	private JPanel intervalPanel;
	JButton settingsButton;
	private JButton browseButton;
	private JRadioButton modeRadioFive;
	private JCheckBox overlayBox;
	/**
	 * True when there is no preview or when the preview is within 0.01 of 16:9. While it is true,
	 * updateEnabledStates keeps the crop offset slider disabled.
	 */
	public boolean aspectValid;
	private ButtonGroup groupSpeed;
	private JLabel fontLabel;
	private JRadioButton stepRadio;
	/**
	 * Tag that getFileKindTag derives from the first file's exiftool output. updateEnabledStates
	 * compares it with one fixed string to enable several radios. While it is null, the forced
	 * smoothRadio selection is skipped.
	 */
	public String captionText;
	public File sourceFolder;
	private JRadioButton res1280Radio;
	private JRadioButton res1920Radio;
	private JRadioButton stepAltRadio;
	private JPanel previewSection;
	private JPanel blendSection;
	private JLabel fifthLabel;
	private JPanel ratioSection;
	private ButtonGroup groupStep;
	private JRadioButton res3072Radio;
	private JRadioButton res4096Radio;
	private JRadioButton res3840Radio;
	private JPanel infoSection;
	private JPanel customSection;
	private JPanel resolutionSection;
	private JCheckBox cropBox;
	/**
	 * Checks file naming for the loaded folder and receives the job queued in onExportAction.
	 */
	public TimelapseBuilder exporter;
	private ButtonGroup groupSmooth;
	/**
	 * Files of the loaded folder as returned by listFiles with ImageFileFilter. The frame slider's
	 * value indexes this array, so the slider maximum is kept at length - 1.
	 */
	public File[] sourceFiles;
	private JPanel motionSection;
	/**
	 * A 2-pixel, square-capped stroke of 4-pixel dashes with 4-pixel gaps. paintPreview uses it
	 * only for the crop frame and restores the previous stroke afterwards.
	 */
	public final Stroke dashStroke;
	private JCheckBox timestampBox;
	private JPanel blendPanel;
	private JRadioButton res3072RadioAlt;
	/**
	 * When non-null, this folder replaces the source folder's parent as the directory of the
	 * output path built in updateForFolder.
	 */
	public File outputFolder;
	private JCheckBox autoLevelBox;
	private JRadioButton modeRadioThree;
	private JPanel bottomPanel;
	private JCheckBox skipBox;
	/**
	 * Result of getSequenceType for the loaded folder. It is empty when no folder is loaded or the
	 * files are mixed, and loadSource then loads no preview.
	 */
	public String detectedMode;
	private JLabel sizeInfoLabel;
	private Box.Filler customGapSpacer;
	private JButton startButton;
	private Box.Filler rightSpacer;
	private JPanel timestampPanel;
	/**
	 * Preview images keyed by bare file name. loadSource replaces it with an empty table for each
	 * new folder, so equal names from different folders never collide.
	 */
	public Hashtable<String, BufferedImage> previewCache;
	public boolean autoExport;
	private JRadioButton seqRadio;
	private ButtonGroup groupMode;
	private JRadioButton modeRadioZero;
	private ButtonGroup groupInterval;
	private Box.Filler footerSpacer;
	private JLabel frameCountLabel;
	private JCheckBox cropOverlayBox;
	/**
	 * Result of exporter.checkSequentialNames on the files of the loaded folder.
	 */
	public boolean smoothing;
	private JRadioButton linearRadio;
	/**
	 * Colour profile read from the first file. It is left unchanged when reading fails, because
	 * the error is only logged.
	 */
	ICC_Profile iccProfile;
	private JRadioButton modeRadioTwo;
	private JRadioButton sequenceFourRadio;
	private ButtonGroup groupBlend;
	private JScrollPane previewScroll;
	/**
	 * Static, so every instance of this dialog shares one queue; stopAll, clear and submit here
	 * also affect jobs started by other instances.
	 */
	public static JobQueue worker = new JobQueue();
	private JPanel exposurePanel;
	private JRadioButton sideRadio;
	private Box.Filler customSpacer;
	private JCheckBox cropAllBox;
	private JRadioButton smoothOnRadio;
	JLabel statusLabel;
	JPanel previewPanel;
	public String exifText;
	private JLabel shutterLabel;
	/**
	 * previewHeight and previewWidth together fix the preview area. setVisible pins previewPanel
	 * to exactly this size, and paintPreview fits the image inside it.
	 */
	public final int previewHeight;
	private JTextField suffixField;
	private JRadioButton seqStepRadio;
	private Box.Filler leftSpacer;
	private JCheckBox cropAltBox;
	private JPanel topPanel;
	private JSlider adjustSlider;
	private JRadioButton resolutionFiveRadio;
	public int outputWidth;
	private JPanel rightPanel;
	/**
	 * Scaled from a base of 450 by 300; see previewHeight.
	 */
	public final int previewWidth;
	private JPanel blendOptionsPanel;
	private JPanel settingsPanel;
	private String emptyText;
	private JPanel modePanel;
	private JLabel fileLabel;
	private JEditorPane infoPane;
	/**
	 * Per-folder properties loaded by updateLastPath and rewritten by saveSettings. They stay null
	 * until the first folder is loaded.
	 */
	public Properties settings;
	private JLabel thirdLabel;
	private JRadioButton modeRadioSeven;
	private JButton exportButtonRef;
	private JLabel firstLabel;
	private JComboBox exposureCombo;
	private JCheckBox lensCorrectBox;
	private JRadioButton modeRadioEight;
	private JRadioButton modeRadioSix;
	JSlider frameSlider;
	public FileChooserDialog progressDialog;
	/**
	 * Height of the vertical Box.Filler gaps between setting blocks, scaled from 8 by ScaleSizes.
	 */
	public final int gapSize = ScaleSizes.getInstance().scaleDimension(8);
	private Box.Filler leftSpacerAlt;
	private JLabel titleLabel;
	private JPanel modesPanel;
	JLabel folderInfoLabel;
	public MainFrame app;
	/**
	 * Image that paintPreview draws. Until the real preview arrives it can be the placeholder
	 * marked with acceleration priority 0.555.
	 */
	public BufferedImage previewImage;
	public String shortText;
	private JPanel mainPanel;
	private JRadioButton sideRadioAlt;
	private JLabel secondaryLabel;

	/**
	 * Keeps the suffix field usable only while cropAllBox is ticked, then rebuilds the output path
	 * and duration. updateForFolder does nothing when no folder is loaded.
	 */
	final void onRefreshAction(ActionEvent a) {
		suffixField.setEnabled(cropAllBox.isSelected());
		updateForFolder(sourceFolder);
	}

	/**
	 * Hides the dialog first so setVisible runs its bookkeeping, then stops queued preview work on
	 * the shared static worker. This also stops work started by any other open instance.
	 */
	final void onCancel(ActionEvent a) {
		setVisible(false);
		worker.stopAll();
	}

	/**
	 * Maps an exposureCombo index from 0 to 8 to the string stored as the camera setting;
	 * updateForFolder also parses that string as a number. Any other index, including -1 for no
	 * selection, gives the empty string. The constructor maps the stored string back to an index
	 * through a hash switch.
	 */
	public static String labelForIndex(int a) {
		switch (a) {
			case 0:
				return StringsB.decodeString("");
			case 1:
				return NameDefault.decodeName("");
			case 2:
				return StringsB.decodeString("");
			case 3:
				return "";
			case 4:
				return NameDefault.decodeName("");
			case 5:
				return StringsB.decodeString("");
			case 6:
				return NameDefault.decodeName("");
			case 7:
				return StringsB.decodeString("");
			case 8:
				return NameDefault.decodeName("");
			default:
				return "";
		}
	}

	/**
	 * Delegates with a null export path, so updateForFolder places the output next to the source
	 * folder.
	 */
	public ExportDialog2(MainFrame app, TimelapseBuilder builder, File folder, boolean autoExport) {
		this(app, builder, folder, autoExport, null);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// The export button is shown and enabled only when autoExport was set before this call.
		exportButtonRef.setVisible(autoExport);
		exportButtonRef.setEnabled(autoExport);

		// Re-derives the enable rules on each showing. refreshControlStates runs second so that
		// its isLicensed/isPro restrictions override the looser rules.
		if (visible) {
			updateEnabledStates();
			refreshControlStates();
		}

		// All four sizes are set so that GroupLayout cannot stretch or shrink the panel away from
		// the fixed area paintPreview draws into.
		previewPanel.setPreferredSize(new Dimension(previewWidth, previewHeight));
		previewPanel.setMinimumSize(new Dimension(previewWidth, previewHeight));
		previewPanel.setMaximumSize(new Dimension(previewWidth, previewHeight));
		previewPanel.setSize(new Dimension(previewWidth, previewHeight));
	}

	/**
	 * The tooltip shows the current frame index.
	 */
	void onPreviewSliderChanged(ChangeEvent a) {
		JSlider slider = (JSlider) a.getSource();
		slider.setToolTipText("" + slider.getValue());

		// A negative value is rejected before it is used to index sourceFiles.
		if (frameSlider.getValue() < 0) {
			return;
		}

		// While the user drags, nothing loads; only the released position is loaded. loadPreview
		// returns the cached image or the placeholder at once, and the display update is posted to
		// the event thread.
		if (!slider.getValueIsAdjusting() && sourceFiles.length != 0) {
			BufferedImage img = loadPreview(sourceFiles[frameSlider.getValue()]);
			SwingUtilities.invokeLater(new ImageDisplayTask(this, img));
		}
	}

	/**
	 * Creates every control and puts the radios into ButtonGroups, so each group allows one
	 * selection. It lays out each titled section with GroupLayout, then the content pane, and
	 * packs. It reads app.settings icons and the two label suffix fields, so the constructor must
	 * assign those first. Listeners are attached while building, so any selection made after a
	 * listener is added, including the constructor's restore step, reaches that listener.
	 */
	private void initComponents() {
		groupSpeed = new ButtonGroup();
		groupResolutionRadios = new ButtonGroup();
		groupStep = new ButtonGroup();
		groupSequence = new ButtonGroup();
		groupInterval = new ButtonGroup();
		groupBlend = new ButtonGroup();
		groupSmooth = new ButtonGroup();
		groupMode = new ButtonGroup();
		resolutionSection = new JPanel();
		modeRadioZero = new JRadioButton();
		autoRadio = new JRadioButton();
		res3072Radio = new JRadioButton();
		sideRadioAlt = new JRadioButton();
		resolutionPanel = new JPanel();
		res1280Radio = new JRadioButton();
		res1920Radio = new JRadioButton();
		res4096Radio = new JRadioButton();
		res3072RadioAlt = new JRadioButton();
		resolution5760Radio = new JRadioButton();
		res3840Radio = new JRadioButton();
		resolutionFiveRadio = new JRadioButton();
		resolutionAutoRadio = new JRadioButton();
		topPanel = new JPanel();
		exportButtonRef = new JButton();
		outputPathField = new JTextField();
		sourcePathField = new JTextField();
		fontLabel = new JLabel();
		folderInfoLabel = new JLabel();
		shutterLabel = new JLabel();
		intervalPanel = new JPanel();
		fileLabel = new JLabel();
		exposureCombo = new JComboBox<>();
		intervalCombo = new JComboBox<>();
		intervalLabel = new JLabel();
		frameCountLabel = new JLabel();
		ratioLabel = new JLabel();
		exposurePanel = new JPanel();
		stepRadio = new JRadioButton();
		sequenceFourRadio = new JRadioButton();
		seqStepRadio = new JRadioButton();
		stepAltRadio = new JRadioButton();
		linearRadio = new JRadioButton();
		settingsPanel = new JPanel();
		previewSection = new JPanel();
		motionPanel = new JPanel();
		skipBox = new JCheckBox();
		cropBox = new JCheckBox();
		rightPanel = new JPanel();
		// Strut 16 pixels wide (scaled) that can grow only in height. It pads the crop slider row
		// inside rightPanel.
		upperSpacer = new Box.Filler(new Dimension(ScaleSizes.getInstance().scaleDimension(16), 0), new Dimension(ScaleSizes.getInstance().scaleDimension(16), 0), new Dimension(ScaleSizes.getInstance().scaleDimension(16), 32767));
		cropAltBox = new JCheckBox();
		mainPanel = new JPanel();
		sizeInfoLabel = new JLabel();
		adjustSlider = new JSlider();
		// Gap of fixed height between blocks of settingsPanel; only its width may grow.
		bottomSpacer = new Box.Filler(new Dimension(0, gapSize), new Dimension(0, gapSize), new Dimension(32767, gapSize));
		frameSection = new JPanel();
		blendSection = new JPanel();
		autoLevelBox = new JCheckBox();
		skipExistingBox = new JCheckBox();
		blendPanel = new JPanel();
		leftSpacerAlt = new Box.Filler(new Dimension(ScaleSizes.getInstance().scaleDimension(16), 0), new Dimension(ScaleSizes.getInstance().scaleDimension(16), 0), new Dimension(ScaleSizes.getInstance().scaleDimension(16), 32767));
		motionSection = new JPanel();
		modeRadioTwo = new JRadioButton();
		modeRadioThree = new JRadioButton();
		firstLabel = new JLabel();
		modeRadioSeven = new JRadioButton();
		secondLabel = new JLabel();
		modeRadioFive = new JRadioButton();
		titleLabel = new JLabel();
		modeRadioTen = new JRadioButton();
		secondaryLabel = new JLabel();
		modeRadioFour = new JRadioButton();
		fifthLabel = new JLabel();
		modeRadioTwenty = new JRadioButton();
		fourthLabel = new JLabel();
		thirdLabel = new JLabel();
		rightSpacer = new Box.Filler(new Dimension(0, gapSize), new Dimension(0, gapSize), new Dimension(32767, gapSize));
		timestampPanel = new JPanel();
		timestampBox = new JCheckBox();
		timestampCheck = new JCheckBox();
		lowerSpacer = new Box.Filler(new Dimension(0, gapSize), new Dimension(0, gapSize), new Dimension(32767, gapSize));
		customSection = new JPanel();
		cropAllBox = new JCheckBox();
		customPathPanel = new JPanel();
		suffixField = new JTextField();
		customSpacer = new Box.Filler(new Dimension(ScaleSizes.getInstance().scaleDimension(16), 0), new Dimension(ScaleSizes.getInstance().scaleDimension(16), 0), new Dimension(ScaleSizes.getInstance().scaleDimension(16), 32767));
		customGapSpacer = new Box.Filler(new Dimension(0, gapSize), new Dimension(0, gapSize), new Dimension(32767, gapSize));
		ratioSection = new JPanel();
		lensCorrectBox = new JCheckBox();
		footerSpacer = new Box.Filler(new Dimension(0, gapSize), new Dimension(0, gapSize), new Dimension(32767, gapSize));
		infoSection = new JPanel();
		previewScroll = new JScrollPane();
		infoPane = new JEditorPane();
		modesPanel = new JPanel();
		blendOptionsPanel = new JPanel();
		modeRadioSix = new JRadioButton();
		seqRadio = new JRadioButton();
		sequenceRadio = new JRadioButton();
		leftSpacer = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 32767));
		dualFormatPanel = new JPanel();
		smoothRadio = new JRadioButton();
		smoothOnRadio = new JRadioButton();
		modePanel = new JPanel();
		sideRadio = new JRadioButton();
		modeRadioEight = new JRadioButton();
		// The preview panel is a custom panel given this dialog. Its size is pinned again on every
		// setVisible.
		previewPanel = new ChartPanel(this);
		frameSlider = new JSlider();
		bottomPanel = new JPanel();
		statusLabel = new JLabel();
		cropOverlayBox = new JCheckBox();
		overlayBox = new JCheckBox();
		browseButton = new JButton();
		startButton = new JButton();
		settingsButton = new JButton();
		// The 600 by 600 preferred size is only a starting point; pack at the end recomputes the
		// dialog size from the layouts.
		setTitle(Messages.lookup(StringsB.decodeString("")));
		setPreferredSize(new Dimension(600, 600));

		resolutionSection.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), Messages.lookup(NameDefault.decodeName("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, fontLabel.getFont(), SolvaZoMain.accentColorGreen));

		// These four radios form groupResolutionRadios, which getSelectedFormat reads.
		// res3072Radio starts selected and is then replaced by the choice restored in the
		// constructor.
		groupResolutionRadios.add(modeRadioZero);
		modeRadioZero.setText("" + emptyLabelText);
		modeRadioZero.setRolloverIcon(ThemeDefaults.themeIconOne);
		modeRadioZero.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		modeRadioZero.addItemListener(new ModeRadioZeroListener(this));

		groupResolutionRadios.add(autoRadio);
		autoRadio.setText(StringsB.decodeString(""));
		autoRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		autoRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		autoRadio.addItemListener(new AutoRadioListener(this));

		groupResolutionRadios.add(res3072Radio);
		res3072Radio.setSelected(true);
		res3072Radio.setText("" + emptyLabelText);
		res3072Radio.setRolloverIcon(ThemeDefaults.themeIconOne);
		res3072Radio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		res3072Radio.addItemListener(new Res3072RadioListener(this));

		groupResolutionRadios.add(sideRadioAlt);
		sideRadioAlt.setText("" + emptyLabelText);
		sideRadioAlt.setRolloverIcon(ThemeDefaults.themeIconOne);
		sideRadioAlt.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		sideRadioAlt.addItemListener(new SideRadioAltListener(this));

		GroupLayout resolutionLayout = new GroupLayout(resolutionSection);
		resolutionSection.setLayout(resolutionLayout);
		resolutionLayout.setHorizontalGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(resolutionLayout.createSequentialGroup()
						.addContainerGap()
							.addGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(resolutionLayout.createSequentialGroup()
									.addComponent(autoRadio)
									.addGap(18, 18, 18)
									.addComponent(res3072Radio))
								.addGroup(resolutionLayout.createSequentialGroup()
									.addComponent(modeRadioZero)
									.addGap(18, 18, 18)
									.addComponent(sideRadioAlt)))
									.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// linkSize gives the linked radios one shared width, so the two rows line up as columns.
		resolutionLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {res3072Radio, autoRadio, modeRadioZero});

		resolutionLayout.setVerticalGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(resolutionLayout.createSequentialGroup()
							.addContainerGap()
								.addGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(autoRadio)
									.addComponent(res3072Radio))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(modeRadioZero)
										.addComponent(sideRadioAlt))
													.addContainerGap()));

		resolutionLayout.linkSize(SwingConstants.VERTICAL, new Component[] {res3072Radio, autoRadio, modeRadioZero});
		resolutionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), Messages.lookup(NameDefault.decodeName("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, fontLabel.getFont(), SolvaZoMain.accentColorGreen));
		resolutionPanel.setPreferredSize(new Dimension(255, 116));

		// The eight radios in groupSpeed choose the output width that getResolutionSetting and
		// updateInfoText read: 1280, 1920, 3072, 3840, 4096, 5760, 7680 or the source width.
		// res1920Radio is the initial choice.
		groupSpeed.add(res1280Radio);
		res1280Radio.setText(StringsB.decodeString(""));
		res1280Radio.setActionCommand(NameDefault.decodeName(""));
		res1280Radio.setRolloverIcon(ThemeDefaults.themeIconOne);
		res1280Radio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		res1280Radio.addItemListener(new Res1280RadioListener(this));

		groupSpeed.add(res1920Radio);
		res1920Radio.setSelected(true);
		res1920Radio.setText(StringsB.decodeString(""));
		res1920Radio.setRolloverIcon(ThemeDefaults.themeIconOne);
		res1920Radio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		res1920Radio.addItemListener(new Res1920RadioListener(this));

		groupSpeed.add(res4096Radio);
		res4096Radio.setText("" + emptyText + "");
		res4096Radio.setRolloverIcon(ThemeDefaults.themeIconOne);
		res4096Radio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		res4096Radio.addItemListener(new Res4096RadioListener(this));

		groupSpeed.add(res3072RadioAlt);
		res3072RadioAlt.setText("" + emptyText + "");
		res3072RadioAlt.setRolloverIcon(ThemeDefaults.themeIconOne);
		res3072RadioAlt.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		res3072RadioAlt.addItemListener(new Res3072RadioAltListener(this));

		groupSpeed.add(resolution5760Radio);
		resolution5760Radio.setText("" + emptyLabelText + "");
		resolution5760Radio.setActionCommand(NameDefault.decodeName(""));
		resolution5760Radio.setRolloverIcon(ThemeDefaults.themeIconOne);
		resolution5760Radio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		resolution5760Radio.addItemListener(new Resolution5760RadioListener(this));

		groupSpeed.add(res3840Radio);
		res3840Radio.setText("" + emptyText + "");
		res3840Radio.setActionCommand("");
		res3840Radio.setRolloverIcon(ThemeDefaults.themeIconOne);
		res3840Radio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		res3840Radio.addItemListener(new Res3840RadioListener(this));

		groupSpeed.add(resolutionFiveRadio);
		resolutionFiveRadio.setText("" + emptyLabelText + "");
		resolutionFiveRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		resolutionFiveRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		resolutionFiveRadio.addItemListener(new ResolutionFiveRadioListener(this));

		groupSpeed.add(resolutionAutoRadio);
		resolutionAutoRadio.setText("" + emptyLabelText + "");
		resolutionAutoRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		resolutionAutoRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		resolutionAutoRadio.addItemListener(new ResolutionAutoRadioListener(this));

		GroupLayout panelLayout = new GroupLayout(resolutionPanel);
		resolutionPanel.setLayout(panelLayout);
		panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
						.addGap(6, 6, 6)
							.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(res4096Radio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(res1280Radio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
								.addComponent(resolution5760Radio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(res1920Radio))
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(res3072RadioAlt)
								.addComponent(resolutionFiveRadio))
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(res3840Radio)
								.addComponent(resolutionAutoRadio))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// All eight width radios share one width and, below, one height, so the two rows of four
		// form a grid.
		panelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {res1920Radio, res3072RadioAlt, res4096Radio, res3840Radio, resolution5760Radio, res1280Radio, resolutionFiveRadio, resolutionAutoRadio});

		panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
						.addContainerGap()
							.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addGroup(panelLayout.createSequentialGroup()
									.addComponent(res1280Radio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(res4096Radio))
								.addGroup(panelLayout.createSequentialGroup()
									.addComponent(res3072RadioAlt)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(resolutionFiveRadio))
								.addGroup(panelLayout.createSequentialGroup()
									.addComponent(res3840Radio)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(resolutionAutoRadio))
								.addGroup(panelLayout.createSequentialGroup()
									.addComponent(res1920Radio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(resolution5760Radio)))
								.addContainerGap()));
		panelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {res1920Radio, res3072RadioAlt, res4096Radio, res3840Radio, resolution5760Radio, res1280Radio, resolutionFiveRadio, resolutionAutoRadio});

		// Top block: the source path with its button, a hint label under it, and the output path
		// on the last row.
		topPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), Messages.lookup(StringsB.decodeString("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, fontLabel.getFont(), SolvaZoMain.accentColorGreen));

		exportButtonRef.setText(Messages.lookup(NameDefault.decodeName("")));
		exportButtonRef.setToolTipText(Messages.lookup(StringsB.decodeString("")));
		exportButtonRef.addActionListener(new ExportButtonListener(this));

		// The source path is display-only; it changes only through loadSource.
		sourcePathField.setEditable(false);

		fontLabel.setText(Messages.lookup(NameDefault.decodeName("")));

		// Hint labels use the scaled secondary font size in grey. The same styling recurs for
		// frameCountLabel, ratioLabel and sizeInfoLabel.
		folderInfoLabel.setFont(fontLabel.getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()));
		folderInfoLabel.setForeground(new Color(153, 153, 153));
		folderInfoLabel.setText(Messages.lookup(StringsB.decodeString("")));

		shutterLabel.setText(Messages.lookup(NameDefault.decodeName("")));

		GroupLayout topLayout = new GroupLayout(topPanel);
		topPanel.setLayout(topLayout);
		topLayout.setHorizontalGroup(topLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(topLayout.createSequentialGroup()
								.addContainerGap()
							.addGroup(topLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(fontLabel)
								.addComponent(shutterLabel))
								.addGroup(topLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addGroup(topLayout.createSequentialGroup()
										.addGap(30, 30, 30)
										.addComponent(folderInfoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
									.addGroup(topLayout.createSequentialGroup()
										.addGap(18, 18, 18)
										.addGroup(topLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
											.addComponent(outputPathField)
											.addGroup(topLayout.createSequentialGroup()
												.addComponent(sourcePathField)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(exportButtonRef)
													)))
									).addContainerGap()));

		topLayout.setVerticalGroup(topLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(topLayout.createSequentialGroup()
								.addContainerGap()
							.addGroup(topLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(fontLabel)
								.addComponent(sourcePathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(exportButtonRef)
									)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(folderInfoLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(topLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(outputPathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(shutterLabel))
											.addGap(10, 10, 10)));
		intervalPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), Messages.lookup(StringsB.decodeString("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, fontLabel.getFont(), SolvaZoMain.accentColorGreen));

		fileLabel.setText(Messages.lookup(NameDefault.decodeName("")));

		// Nine entries in the same index order that labelForIndex uses. updateInfoText parses the
		// selected entry as a float.
		exposureCombo.setModel(new DefaultComboBoxModel<>(new String[] { StringsB.decodeString(""), NameDefault.decodeName(""), StringsB.decodeString(""), "", NameDefault.decodeName(""), StringsB.decodeString(""), NameDefault.decodeName(""), StringsB.decodeString(""), NameDefault.decodeName("") }));
		exposureCombo.setMinimumSize(new Dimension(ScaleSizes.getInstance().scaleDimension(68), ScaleSizes.getInstance().scaleDimension(26)));
		exposureCombo.addItemListener(new ExposureComboListener(this));

		// Nine entries; getIntervalFactor and copySettingsToApp map indices 0 to 8 to factors from
		// 1/16 to 16. Index 4, selected here, is factor 1.
		intervalCombo.setModel(new DefaultComboBoxModel<>(new String[] { StringsB.decodeString(""), NameDefault.decodeName(""), StringsB.decodeString(""), NameDefault.decodeName(""), StringsB.decodeString(""), NameDefault.decodeName(""), StringsB.decodeString(""), NameDefault.decodeName(""), StringsB.decodeString("") }));
		intervalCombo.setSelectedIndex(4);
		intervalCombo.setMinimumSize(new Dimension(ScaleSizes.getInstance().scaleDimension(100), ScaleSizes.getInstance().scaleDimension(26)));
		intervalCombo.setPreferredSize(new Dimension(120, 26));
		intervalCombo.addItemListener(new IntervalComboListener(this));

		intervalLabel.setText(NameDefault.decodeName(""));

		frameCountLabel.setFont(fontLabel.getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()));
		frameCountLabel.setForeground(new Color(153, 153, 153));

		ratioLabel.setFont(fontLabel.getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()));
		ratioLabel.setForeground(new Color(153, 153, 153));
		ratioLabel.setText(Messages.lookup(StringsB.decodeString("")));

		GroupLayout intervalLayout = new GroupLayout(intervalPanel);
		intervalPanel.setLayout(intervalLayout);
		intervalLayout.setHorizontalGroup(intervalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(intervalLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(intervalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(ratioLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(fileLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(intervalLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(intervalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(intervalCombo, 0, 1, Short.MAX_VALUE)
							.addComponent(exposureCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(frameCountLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		intervalLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {fileLabel, ratioLabel, intervalLabel});

		intervalLayout.setVerticalGroup(intervalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(intervalLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(intervalLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
									.addComponent(fileLabel)
									.addComponent(exposureCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(intervalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(intervalLabel)
										.addComponent(intervalCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(intervalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
											.addComponent(frameCountLabel)
											.addComponent(ratioLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
											.addContainerGap()));

		intervalLayout.linkSize(SwingConstants.VERTICAL, new Component[] {fileLabel, exposureCombo, intervalCombo, frameCountLabel, ratioLabel, intervalLabel});
		exposurePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), Messages.lookup(NameDefault.decodeName("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, fontLabel.getFont(), SolvaZoMain.accentColorGreen));

		// Five radios select the quality index from 0 to 4 that getFormatIndex returns and
		// copySettingsToApp stores.
		groupStep.add(stepRadio);
		stepRadio.setText(Messages.lookup(StringsB.decodeString("")) + emptyText);
		stepRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		stepRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		stepRadio.addItemListener(new StepRadioListener(this));

		groupStep.add(sequenceFourRadio);
		sequenceFourRadio.setText(Messages.lookup(NameDefault.decodeName("")));
		sequenceFourRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		sequenceFourRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		sequenceFourRadio.addItemListener(new SequenceFourRadioListener(this));

		groupStep.add(seqStepRadio);
		seqStepRadio.setText(Messages.lookup(StringsB.decodeString("")) + emptyText);
		seqStepRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		seqStepRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		seqStepRadio.addItemListener(new SeqStepRadioListener(this));

		groupStep.add(stepAltRadio);
		stepAltRadio.setText(Messages.lookup(NameDefault.decodeName("")));
		stepAltRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		stepAltRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		stepAltRadio.addItemListener(new StepAltRadioListener(this));

		groupStep.add(linearRadio);
		linearRadio.setText(Messages.lookup(StringsB.decodeString("")));
		linearRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		linearRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		linearRadio.addItemListener(new LinearRadioListener(this));

		GroupLayout exposureLayout = new GroupLayout(exposurePanel);
		exposurePanel.setLayout(exposureLayout);
		exposureLayout.setHorizontalGroup(exposureLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(exposureLayout.createSequentialGroup()
						.addContainerGap()
							.addComponent(linearRadio)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(stepAltRadio)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(sequenceFourRadio)
						.addGap(2, 2, 2)
						.addComponent(seqStepRadio)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(stepRadio)
										.addGap(0, 0, Short.MAX_VALUE)));

		exposureLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {sequenceFourRadio, linearRadio, stepAltRadio, stepRadio, seqStepRadio});

		exposureLayout.setVerticalGroup(exposureLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(exposureLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(exposureLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(linearRadio)
									.addComponent(stepAltRadio)
									.addComponent(sequenceFourRadio)
									.addComponent(seqStepRadio)
									.addComponent(stepRadio))
										.addContainerGap()));
		// Right-hand column stacked top to bottom by BoxLayout. Blocks are added in display order,
		// and each is followed by a filler gap.
		settingsPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0), BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(60, 60, 60)), Messages.lookup(NameDefault.decodeName("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.ABOVE_TOP, fontLabel.getFont(), SolvaZoMain.accentColorGreen)));
		settingsPanel.setLayout(new BoxLayout(settingsPanel, BoxLayout.Y_AXIS));

		// A two-row grid: the crop checkbox row on top, the offset slider row below.
		previewSection.setPreferredSize(new Dimension(10, ScaleSizes.getInstance().scaleIntWithFactor(66, 0.5f)));
		previewSection.setLayout(new GridLayout(2, 0));

		motionPanel.setLayout(new BorderLayout());

		// Icon-only checkbox paired with cropBox. When it is ticked, saveSettings does not write
		// cropBox's state to the folder file and updateLastPath does not restore it.
		skipBox.setIcon(app.settings.icon16_05);
		skipBox.setRolloverIcon(app.settings.icon16_06);
		skipBox.setRolloverSelectedIcon(app.settings.icon16_07);
		skipBox.setSelectedIcon(app.settings.icon16_08);
		skipBox.setVerifyInputWhenFocusTarget(false);
		motionPanel.add(skipBox, StringsB.decodeString(""));

		// Starts ticked. updateInfoText enables it only for sources narrower than 16:9. While it
		// is ticked and enabled, the output height becomes the 16:9 height and paintPreview draws
		// the crop frame.
		cropBox.setSelected(true);
		cropBox.setText(Messages.lookup(NameDefault.decodeName("")));
		cropBox.setMaximumSize(new Dimension(600, 60));
		cropBox.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(50), ScaleSizes.getInstance().scaleIntWithFactor(28, 0.5f)));
		cropBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
		cropBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
		cropBox.addItemListener(new CropBoxListener(this));

		motionPanel.add(cropBox, StringsB.decodeString(""));

		previewSection.add(motionPanel);
		rightPanel.setLayout(new BorderLayout());

		rightPanel.add(upperSpacer, NameDefault.decodeName(""));

		// Icon-only checkbox paired with adjustSlider. When it is ticked, the slider position is
		// neither saved to nor loaded from the folder file.
		cropAltBox.setIcon(app.settings.icon16_05);
		cropAltBox.setRolloverIcon(app.settings.icon16_06);
		cropAltBox.setRolloverSelectedIcon(app.settings.icon16_07);
		cropAltBox.setSelectedIcon(app.settings.icon16_08);
		rightPanel.add(cropAltBox, StringsB.decodeString(""));

		mainPanel.setLayout(new BorderLayout());

		sizeInfoLabel.setFont(fontLabel.getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()));
		sizeInfoLabel.setForeground(new Color(153, 153, 153));
		sizeInfoLabel.setText(NameDefault.decodeName(""));
		sizeInfoLabel.setBorder(BorderFactory.createEmptyBorder(0, ScaleSizes.getInstance().scaleDimension(8), 0, ScaleSizes.getInstance().scaleDimension(8)));

		mainPanel.add(sizeInfoLabel, StringsB.decodeString(""));

		// Crop offset slider with the default range of 0 to 100. loadSource resets it to 50, the
		// centre, and paintPreview and updateInfoText read it as a shift of the crop band.
		adjustSlider.setPreferredSize(new Dimension(2000, 16));
		adjustSlider.addChangeListener(new AdjustSliderListener(this));

		mainPanel.add(adjustSlider, NameDefault.decodeName(""));

		rightPanel.add(mainPanel, StringsB.decodeString(""));

		previewSection.add(rightPanel);

		settingsPanel.add(previewSection);

		settingsPanel.add(bottomSpacer);

		frameSection.setPreferredSize(new Dimension(10, ScaleSizes.getInstance().scaleDimension(90)));
		frameSection.setLayout(new BorderLayout());

		blendSection.setLayout(new BorderLayout());

		// When ticked, this box enables the seven blend radios below; its state is stored as the
		// static endFrame setting.
		autoLevelBox.setText(Messages.lookup(NameDefault.decodeName("")));
		autoLevelBox.setToolTipText(Messages.lookup(StringsB.decodeString("")));
		autoLevelBox.setPreferredSize(new Dimension(600, ScaleSizes.getInstance().scaleDimension(24)));
		autoLevelBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
		autoLevelBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
		autoLevelBox.addChangeListener(new AutoLevelBoxChangeListener(this));
		autoLevelBox.addActionListener(new AutoLevelBoxActionListener(this));

		blendSection.add(autoLevelBox, NameDefault.decodeName(""));

		// Icon-only checkbox paired with autoLevelBox and the blend choice. When it is ticked,
		// both are left out of the folder file on save and on load.
		skipExistingBox.setIcon(app.settings.icon16_05);
		skipExistingBox.setRolloverIcon(app.settings.icon16_06);
		skipExistingBox.setRolloverSelectedIcon(app.settings.icon16_07);
		skipExistingBox.setSelectedIcon(app.settings.icon16_08);

		blendSection.add(skipExistingBox, StringsB.decodeString(""));

		frameSection.add(blendSection, NameDefault.decodeName(""));

		blendPanel.setRequestFocusEnabled(false);
		blendPanel.setLayout(new BorderLayout());

		blendPanel.add(leftSpacerAlt, StringsB.decodeString(""));

		// Seven radios whose getModeValue values are 2, 3, 4, 5, 10, 15 and 20, in the order
		// added; setCropVisible selects them back from a stored number. Each radio shows centred
		// text below its button, with a small grey caption label in the row beneath.
		groupBlend.add(modeRadioTwo);
		modeRadioTwo.setText("");
		modeRadioTwo.setHorizontalAlignment(SwingConstants.CENTER);
		modeRadioTwo.setHorizontalTextPosition(SwingConstants.CENTER);
		modeRadioTwo.setRolloverIcon(ThemeDefaults.themeIconOne);
		modeRadioTwo.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		modeRadioTwo.setVerticalTextPosition(SwingConstants.BOTTOM);
		modeRadioTwo.addItemListener(new ModeRadioTwoListener(this));

		groupBlend.add(modeRadioThree);
		modeRadioThree.setText("");
		modeRadioThree.setHorizontalAlignment(SwingConstants.CENTER);
		modeRadioThree.setHorizontalTextPosition(SwingConstants.CENTER);
		modeRadioThree.setRolloverIcon(ThemeDefaults.themeIconOne);
		modeRadioThree.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		modeRadioThree.setVerticalTextPosition(SwingConstants.BOTTOM);
		modeRadioThree.addItemListener(new ModeRadioThreeListener(this));

		// Caption labels derive their font from the dialog's own font, not from fontLabel's, at
		// the tertiary scaled size.
		firstLabel.setFont(getFont().deriveFont(ScaleSizes.getInstance().getTertiaryFontSize()));
		firstLabel.setForeground(new Color(153, 153, 153));
		firstLabel.setHorizontalAlignment(SwingConstants.CENTER);
		firstLabel.setText("" + emptyText);
		firstLabel.setVerticalAlignment(SwingConstants.TOP);
		firstLabel.setMinimumSize(new Dimension(ScaleSizes.getInstance().scaleDimension(73), ScaleSizes.getInstance().scaleDimension(16)));

		groupBlend.add(modeRadioSeven);
		modeRadioSeven.setText(NameDefault.decodeName(""));
		modeRadioSeven.setHorizontalAlignment(SwingConstants.CENTER);
		modeRadioSeven.setHorizontalTextPosition(SwingConstants.CENTER);
		modeRadioSeven.setRolloverIcon(ThemeDefaults.themeIconOne);
		modeRadioSeven.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		modeRadioSeven.setVerticalTextPosition(SwingConstants.BOTTOM);
		modeRadioSeven.addItemListener(new ModeRadioSevenListener(this));

		secondLabel.setFont(getFont().deriveFont(ScaleSizes.getInstance().getTertiaryFontSize()));
		secondLabel.setForeground(new Color(153, 153, 153));
		secondLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondLabel.setText(emptyText);
		secondLabel.setVerticalAlignment(SwingConstants.TOP);
		secondLabel.setMinimumSize(new Dimension(ScaleSizes.getInstance().scaleDimension(73), ScaleSizes.getInstance().scaleDimension(16)));

		groupBlend.add(modeRadioFive);
		modeRadioFive.setText(StringsB.decodeString(""));
		modeRadioFive.setHorizontalAlignment(SwingConstants.CENTER);
		modeRadioFive.setHorizontalTextPosition(SwingConstants.CENTER);
		modeRadioFive.setRolloverIcon(ThemeDefaults.themeIconOne);
		modeRadioFive.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		modeRadioFive.setVerticalTextPosition(SwingConstants.BOTTOM);
		modeRadioFive.addItemListener(new ModeRadioFiveListener(this));

		titleLabel.setFont(getFont().deriveFont(ScaleSizes.getInstance().getTertiaryFontSize()));
		titleLabel.setForeground(new Color(153, 153, 153));
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		titleLabel.setText("" + emptyLabelText);
		titleLabel.setVerticalAlignment(SwingConstants.TOP);
		titleLabel.setMinimumSize(new Dimension(ScaleSizes.getInstance().scaleDimension(73), ScaleSizes.getInstance().scaleDimension(16)));

		groupBlend.add(modeRadioTen);
		modeRadioTen.setText(NameDefault.decodeName(""));
		modeRadioTen.setHorizontalAlignment(SwingConstants.CENTER);
		modeRadioTen.setHorizontalTextPosition(SwingConstants.CENTER);
		modeRadioTen.setRolloverIcon(ThemeDefaults.themeIconOne);
		modeRadioTen.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		modeRadioTen.setVerticalTextPosition(SwingConstants.BOTTOM);
		modeRadioTen.addItemListener(new ModeRadioTenListener(this));

		secondaryLabel.setFont(getFont().deriveFont(ScaleSizes.getInstance().getTertiaryFontSize()));
		secondaryLabel.setForeground(new Color(153, 153, 153));
		secondaryLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondaryLabel.setText("" + emptyLabelText);
		secondaryLabel.setVerticalAlignment(SwingConstants.TOP);
		secondaryLabel.setMinimumSize(new Dimension(ScaleSizes.getInstance().scaleDimension(73), ScaleSizes.getInstance().scaleDimension(16)));

		groupBlend.add(modeRadioFour);
		modeRadioFour.setText(StringsB.decodeString(""));
		modeRadioFour.setHorizontalAlignment(SwingConstants.CENTER);
		modeRadioFour.setHorizontalTextPosition(SwingConstants.CENTER);
		modeRadioFour.setRolloverIcon(ThemeDefaults.themeIconOne);
		modeRadioFour.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		modeRadioFour.setVerticalTextPosition(SwingConstants.BOTTOM);
		modeRadioFour.addItemListener(new ModeRadioFourListener(this));

		fifthLabel.setFont(getFont().deriveFont(ScaleSizes.getInstance().getTertiaryFontSize()));
		fifthLabel.setForeground(new Color(153, 153, 153));
		fifthLabel.setHorizontalAlignment(SwingConstants.CENTER);
		fifthLabel.setText(emptyLabelText);
		fifthLabel.setVerticalAlignment(SwingConstants.TOP);
		fifthLabel.setMinimumSize(new Dimension(ScaleSizes.getInstance().scaleDimension(73), ScaleSizes.getInstance().scaleDimension(16)));

		groupBlend.add(modeRadioTwenty);
		modeRadioTwenty.setText(NameDefault.decodeName(""));
		modeRadioTwenty.setHorizontalAlignment(SwingConstants.CENTER);
		modeRadioTwenty.setHorizontalTextPosition(SwingConstants.CENTER);
		modeRadioTwenty.setRolloverIcon(ThemeDefaults.themeIconOne);
		modeRadioTwenty.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		modeRadioTwenty.setVerticalTextPosition(SwingConstants.BOTTOM);
		modeRadioTwenty.addItemListener(new ModeRadioTwentyListener(this));

		fourthLabel.setFont(getFont().deriveFont(ScaleSizes.getInstance().getTertiaryFontSize()));
		fourthLabel.setForeground(new Color(153, 153, 153));
		fourthLabel.setHorizontalAlignment(SwingConstants.CENTER);
		fourthLabel.setText("" + emptyLabelText);
		fourthLabel.setVerticalAlignment(SwingConstants.TOP);
		fourthLabel.setMinimumSize(new Dimension(ScaleSizes.getInstance().scaleDimension(73), ScaleSizes.getInstance().scaleDimension(16)));

		thirdLabel.setFont(getFont().deriveFont(ScaleSizes.getInstance().getTertiaryFontSize()));
		thirdLabel.setForeground(new Color(153, 153, 153));
		thirdLabel.setHorizontalAlignment(SwingConstants.CENTER);
		thirdLabel.setText(emptyText);

		GroupLayout motionLayout = new GroupLayout(motionSection);
		motionSection.setLayout(motionLayout);
		motionLayout.setHorizontalGroup(motionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(motionLayout.createSequentialGroup()
						.addContainerGap()
							.addGroup(motionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(thirdLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(modeRadioTwo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(motionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(firstLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(modeRadioThree, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(motionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(modeRadioSeven, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(secondLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(motionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(modeRadioFive, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(motionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(modeRadioTen, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(secondaryLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(motionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(modeRadioFour, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(fifthLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(motionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(modeRadioTwenty, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(fourthLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addContainerGap()));

		// All radios and captions share one width, so the seven columns are even.
		motionLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {secondaryLabel, fifthLabel, fourthLabel, firstLabel, secondLabel, titleLabel, thirdLabel, modeRadioTen, modeRadioFour, modeRadioTwo, modeRadioTwenty, modeRadioThree, modeRadioSeven, modeRadioFive});

		motionLayout.setVerticalGroup(motionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(motionLayout.createSequentialGroup()
						.addContainerGap()
							.addGroup(motionLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
								.addComponent(modeRadioTwenty, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(modeRadioFour, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(modeRadioFive, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(modeRadioThree, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(modeRadioTen, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(modeRadioSeven, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(modeRadioTwo))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(motionLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(fourthLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(thirdLabel)
								.addComponent(firstLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(secondLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(secondaryLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(fifthLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
									.addContainerGap()));

		motionLayout.linkSize(SwingConstants.VERTICAL, new Component[] {modeRadioTen, modeRadioFour, modeRadioTwenty, modeRadioThree, modeRadioSeven, modeRadioFive});

		blendPanel.add(motionSection, StringsB.decodeString(""));

		frameSection.add(blendPanel, NameDefault.decodeName(""));

		settingsPanel.add(frameSection);

		settingsPanel.add(rightSpacer);

		timestampPanel.setLayout(new BorderLayout());

		timestampBox.setText(Messages.lookup(StringsB.decodeString("")) + emptyText);
		timestampBox.setToolTipText(Messages.lookup(NameDefault.decodeName("")));
		timestampBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
		timestampBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

		timestampPanel.add(timestampBox, StringsB.decodeString(""));

		// Icon-only checkbox paired with timestampBox. When it is ticked, timestampBox is neither
		// saved to nor restored from the folder file.
		timestampCheck.setIcon(app.settings.icon16_05);
		timestampCheck.setRolloverIcon(app.settings.icon16_06);
		timestampCheck.setRolloverSelectedIcon(app.settings.icon16_07);
		timestampCheck.setSelectedIcon(app.settings.icon16_08);

		timestampPanel.add(timestampCheck, NameDefault.decodeName(""));

		settingsPanel.add(timestampPanel);

		settingsPanel.add(lowerSpacer);

		customSection.setPreferredSize(new Dimension(10, ScaleSizes.getInstance().scaleDimension(50)));
		customSection.setLayout(new BorderLayout(0, ScaleSizes.getInstance().scaleDimension(4)));

		// suffixField beside this box is enabled only while the box is ticked; updateEnabledStates
		// and onRefreshAction keep that rule.
		cropAllBox.setText(Messages.lookup(StringsB.decodeString("")) + emptyLabelText);
		cropAllBox.setToolTipText(Messages.lookup(NameDefault.decodeName("")));
		cropAllBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
		cropAllBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
		cropAllBox.addActionListener(new ActionForwarder17(this));

		customSection.add(cropAllBox, StringsB.decodeString(""));

		customPathPanel.setLayout(new BorderLayout());
		customPathPanel.add(suffixField, NameDefault.decodeName(""));
		customPathPanel.add(customSpacer, StringsB.decodeString(""));

		customSection.add(customPathPanel, NameDefault.decodeName(""));

		settingsPanel.add(customSection);

		settingsPanel.add(customGapSpacer);

		ratioSection.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		ratioSection.setPreferredSize(new Dimension(10, ScaleSizes.getInstance().scaleDimension(50)));

		// No listener is attached to this box; its state is read only when copySettingsToApp
		// stores it as the static deleteSource setting.
		lensCorrectBox.setText(Messages.lookup(StringsB.decodeString("")) + emptyLabelText);
		lensCorrectBox.setToolTipText(Messages.lookup(NameDefault.decodeName("")));
		lensCorrectBox.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(50), ScaleSizes.getInstance().scaleIntWithFactor(36, 0.5f)));
		lensCorrectBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
		lensCorrectBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

		GroupLayout ratioLayout = new GroupLayout(ratioSection);
		ratioSection.setLayout(ratioLayout);
		ratioLayout.setHorizontalGroup(ratioLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(ratioLayout.createSequentialGroup()
						.addGap(0, 0, 0)
							.addComponent(lensCorrectBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addContainerGap()));

		ratioLayout.setVerticalGroup(ratioLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(ratioLayout.createSequentialGroup()
								.addContainerGap()
									.addComponent(lensCorrectBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addContainerGap()));

		settingsPanel.add(ratioSection);

		settingsPanel.add(footerSpacer);

		infoSection.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(60, 60, 60)), Messages.lookup(StringsB.decodeString("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, fontLabel.getFont(), SolvaZoMain.accentColorGreen));
		infoSection.setPreferredSize(new Dimension(100, 356));
		infoSection.setLayout(new BorderLayout());

		// Scrolls infoPane, the warnings area that updateInfoText fills. It has no border, so only
		// the section title shows.
		previewScroll.setBorder(null);
		previewScroll.setPreferredSize(new Dimension(10, 1000));
		previewScroll.setRequestFocusEnabled(false);

		// Read-only, transparent pane. The constructor hides it, and updateInfoText shows it only
		// when there is at least one message.
		infoPane.setEditable(false);
		infoPane.setBorder(null);
		infoPane.setContentType(NameDefault.decodeName(""));
		infoPane.setOpaque(false);
		infoPane.setPreferredSize(new Dimension(10, 200));

		previewScroll.setViewportView(infoPane);

		infoSection.add(previewScroll, StringsB.decodeString(""));

		settingsPanel.add(infoSection);

		modesPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		modesPanel.setLayout(new BoxLayout(modesPanel, BoxLayout.LINE_AXIS));

		blendOptionsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(40, 40, 40)), Messages.lookup(NameDefault.decodeName("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, fontLabel.getFont(), SolvaZoMain.accentColorGreen));

		// Three radios that getModeString reads. updateEnabledStates and refreshControlStates move
		// the selection to modeRadioSix or seqRadio when the current radio becomes disallowed.
		groupSequence.add(modeRadioSix);
		modeRadioSix.setText("" + emptyLabelText);
		modeRadioSix.setRolloverIcon(ThemeDefaults.themeIconOne);
		modeRadioSix.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		modeRadioSix.addItemListener(new ModeRadioSixListener(this));

		groupSequence.add(seqRadio);
		seqRadio.setText(StringsB.decodeString(""));
		seqRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		seqRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		seqRadio.addItemListener(new SeqRadioListener(this));

		groupSequence.add(sequenceRadio);
		sequenceRadio.setText("" + emptyLabelText);
		sequenceRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		sequenceRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		sequenceRadio.addItemListener(new SequenceRadioListener(this));

		GroupLayout blendOptionsLayout = new GroupLayout(blendOptionsPanel);
		blendOptionsPanel.setLayout(blendOptionsLayout);
		blendOptionsLayout.setHorizontalGroup(blendOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(blendOptionsLayout.createSequentialGroup()
								.addContainerGap()
							.addComponent(seqRadio)
								.addGap(18, 18, 18)
							.addComponent(modeRadioSix)
								.addGap(18, 18, 18)
							.addComponent(sequenceRadio)
								.addGap(40, 40, 40)
							.addComponent(leftSpacer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addContainerGap()));

		blendOptionsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {seqRadio, modeRadioSix, sequenceRadio});

		blendOptionsLayout.setVerticalGroup(blendOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(blendOptionsLayout.createSequentialGroup()
								.addContainerGap()
							.addGroup(blendOptionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(seqRadio)
								.addComponent(modeRadioSix)
								.addComponent(sequenceRadio)
									).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
									.addComponent(leftSpacer, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));

		modesPanel.add(blendOptionsPanel);

		dualFormatPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(50, 50, 50)), Messages.lookup(NameDefault.decodeName("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, fontLabel.getFont(), SolvaZoMain.accentColorGreen));

		// smoothOnRadio selected stores startFrame 1, smoothRadio stores 0, and the constructor
		// reverses that mapping.
		groupSmooth.add(smoothRadio);
		smoothRadio.setText(StringsB.decodeString(""));
		smoothRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		smoothRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		smoothRadio.addItemListener(new SmoothRadioListener(this));

		groupSmooth.add(smoothOnRadio);
		smoothOnRadio.setText(NameDefault.decodeName(""));
		smoothOnRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		smoothOnRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		smoothOnRadio.addItemListener(new SmoothOnRadioListener(this));

		GroupLayout dualLayout = new GroupLayout(dualFormatPanel);
		dualFormatPanel.setLayout(dualLayout);
		dualLayout.setHorizontalGroup(dualLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(dualLayout.createSequentialGroup()
								.addContainerGap()
							.addComponent(smoothRadio)
								.addGap(18, 18, 18)
							.addComponent(smoothOnRadio)
								.addGap(40, 40, 40)));

		dualLayout.setVerticalGroup(dualLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(dualLayout.createSequentialGroup()
								.addContainerGap()
							.addGroup(dualLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(smoothOnRadio)
								.addComponent(smoothRadio)
									).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		modesPanel.add(dualFormatPanel);

		modePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(50, 50, 50)), Messages.lookup(StringsB.decodeString("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, fontLabel.getFont(), SolvaZoMain.accentColorGreen));

		// sideRadio selected stores frameOffset 1, modeRadioEight stores 0. The constructor
		// overrides this initial selection from the stored offset.
		groupMode.add(sideRadio);
		sideRadio.setSelected(true);
		sideRadio.setText(NameDefault.decodeName(""));
		sideRadio.setToolTipText(null);
		sideRadio.setRolloverIcon(ThemeDefaults.themeIconOne);
		sideRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		sideRadio.addItemListener(new SideRadioListener(this));

		groupMode.add(modeRadioEight);
		modeRadioEight.setText(StringsB.decodeString(""));
		modeRadioEight.setToolTipText(null);
		modeRadioEight.setRolloverIcon(ThemeDefaults.themeIconOne);
		modeRadioEight.setRolloverSelectedIcon(ThemeDefaults.themeIconSix);
		modeRadioEight.addItemListener(new ModeRadioEightListener(this));

		GroupLayout modeLayout = new GroupLayout(modePanel);
		modePanel.setLayout(modeLayout);
		modeLayout.setHorizontalGroup(modeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(modeLayout.createSequentialGroup()
								.addContainerGap()
							.addComponent(modeRadioEight)
								.addGap(18, 18, 18)
							.addComponent(sideRadio)
									.addContainerGap()));

		modeLayout.setVerticalGroup(modeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(modeLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(modeLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
									.addComponent(modeRadioEight)
									.addComponent(sideRadio)
									)
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		modesPanel.add(modePanel);

		previewPanel.setPreferredSize(new Dimension(300, 200));

		// An empty layout gives the panel a 300 by 200 default that can grow; its contents come
		// only from painting.
		GroupLayout chartLayout = new GroupLayout(previewPanel);
		previewPanel.setLayout(chartLayout);
		chartLayout.setHorizontalGroup(chartLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 300, Short.MAX_VALUE)
				);
		chartLayout.setVerticalGroup(chartLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 200, Short.MAX_VALUE)
				);

		// Disabled until a folder is loaded; loadSource sets its maximum to the last file index.
		frameSlider.setValue(0);
		frameSlider.setEnabled(false);
		frameSlider.addChangeListener(new FrameSliderListener(this));

		bottomPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

		// Italic and two points smaller than the label's default font. refreshControlStates sets
		// its text.
		statusLabel.setFont(statusLabel.getFont().deriveFont(statusLabel.getFont().getStyle() | Font.ITALIC, statusLabel.getFont().getSize() - 2));
		statusLabel.setForeground(new Color(153, 153, 153));
		statusLabel.setText(Messages.lookup(NameDefault.decodeName("")));
		statusLabel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

		cropOverlayBox.setText(Messages.lookup(StringsB.decodeString("")));
		cropOverlayBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
		cropOverlayBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

		overlayBox.setText(Messages.lookup(NameDefault.decodeName("")));
		overlayBox.setToolTipText(Messages.lookup(StringsB.decodeString("")));
		overlayBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
		overlayBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

		browseButton.setText(Messages.lookup(NameDefault.decodeName("")));
		browseButton.setToolTipText(Messages.lookup(StringsB.decodeString("")));
		browseButton.addActionListener(new ActionEventRelay(this));

		startButton.setText(Messages.lookup(NameDefault.decodeName("")));
		startButton.addActionListener(new StartButtonListener(this));

		settingsButton.setText(Messages.lookup(StringsB.decodeString("")));
		settingsButton.setToolTipText(Messages.lookup(NameDefault.decodeName("")));
		// Starts disabled; loadSource enables it only once both a source folder and its image size
		// are known.
		settingsButton.setEnabled(false);
		settingsButton.addActionListener(new SettingsButtonListener(this));

		GroupLayout bottomLayout = new GroupLayout(bottomPanel);
		bottomPanel.setLayout(bottomLayout);
		bottomLayout.setHorizontalGroup(bottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(bottomLayout.createSequentialGroup()
						.addContainerGap()
							.addGroup(bottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(bottomLayout.createSequentialGroup()
									.addComponent(browseButton)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(cropOverlayBox)
									.addGap(34, 34, 34)
									.addComponent(overlayBox)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(settingsButton)
									.addGap(18, 18, 18)
									.addComponent(startButton))
								.addComponent(statusLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addContainerGap()));

		bottomLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {settingsButton, startButton});

		bottomLayout.setVerticalGroup(bottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(bottomLayout.createSequentialGroup()
						.addComponent(statusLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGap(0, 0, 0)
									.addGroup(bottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(bottomLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(overlayBox)
											.addComponent(cropOverlayBox))
											.addGroup(bottomLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(startButton)
												.addComponent(settingsButton)
												.addComponent(browseButton)
													)).addContainerGap()));

		// Content layout: the path block spans the top; below it a left column of option panels
		// sits beside the preview and the frame slider, with the settings column on the right; the
		// button row is at the bottom.
		GroupLayout rootLayout = new GroupLayout(getContentPane());
		getContentPane().setLayout(rootLayout);
		rootLayout.setHorizontalGroup(rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(rootLayout.createSequentialGroup()
						.addContainerGap()
							.addGroup(rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(topPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(rootLayout.createSequentialGroup()
									.addGroup(rootLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
										.addComponent(modesPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
										.addComponent(exposurePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(GroupLayout.Alignment.LEADING, rootLayout.createSequentialGroup()
													.addGroup(rootLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
														.addComponent(intervalPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addComponent(resolutionPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 300, Short.MAX_VALUE)
														.addComponent(resolutionSection, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addGroup(rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
															.addComponent(previewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
															.addComponent(frameSlider, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE))))
																	.addGap(18, 18, 18)
																		.addComponent(settingsPanel, GroupLayout.PREFERRED_SIZE, 300, Short.MAX_VALUE))
																	.addComponent(bottomPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
																	.addContainerGap()));

		// The preview and the frame slider share one width, so the slider spans exactly the image
		// area.
		rootLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {previewPanel, frameSlider});

		rootLayout.setVerticalGroup(rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(rootLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(topPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addGroup(rootLayout.createSequentialGroup()
										.addGroup(rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
												.addGroup(rootLayout.createSequentialGroup()
													.addComponent(previewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
													.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
													.addComponent(frameSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
													.addGroup(rootLayout.createSequentialGroup()
														.addComponent(resolutionSection, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(resolutionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(intervalPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(exposurePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(modesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addGap(0, 5, Short.MAX_VALUE))
														.addComponent(settingsPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
															.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addComponent(bottomPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																			.addGap(0, 0, 0)));
		// Sizes the dialog from the layouts built above.
		pack();
	}

	/**
	 * Derives which radios may be used from the current selections, then moves any selection that
	 * became disallowed onto a permitted radio in the same group. Enabling alone never changes a
	 * selection, which is why the correction branches exist. Selecting a radio deselects the
	 * others through its ButtonGroup.
	 */
	public void updateEnabledStates() {
		// The rules depend only on these five selections, captionText, autoLevelBox, cropAllBox,
		// cropBox, isPro and the preview state.
		boolean autoMode = autoRadio.isSelected();
		boolean auto6k = modeRadioZero.isSelected();
		boolean cinemaMode = res3072Radio.isSelected();
		boolean leftMode = sideRadioAlt.isSelected();
		boolean right6k = stepRadio.isSelected();

		// True only when captionText equals one fixed string. A null captionText, as before any
		// folder is loaded, counts as false.
		boolean hasCaption = captionText != null && captionText.equals(StringsB.decodeString(""));

		// The three widest width choices stay usable only with modeRadioZero or res3072Radio.
		// Under sideRadioAlt or autoRadio, the branches below move a selected one to res3840Radio
		// or res4096Radio.
		resolution5760Radio.setEnabled(auto6k || cinemaMode);
		resolutionFiveRadio.setEnabled(auto6k || cinemaMode);
		resolutionAutoRadio.setEnabled(auto6k || cinemaMode);

		// sequenceRadio needs res3072Radio, or stepRadio together with modeRadioZero or
		// sideRadioAlt. modeRadioSix needs stepRadio off under those two and is always allowed
		// with autoRadio or res3072Radio. For example, with sideRadioAlt on and stepRadio off,
		// modeRadioSix is enabled and sequenceRadio is not.
		sequenceRadio.setEnabled(auto6k && right6k || cinemaMode || leftMode && right6k);
		modeRadioSix.setEnabled(auto6k && !right6k || autoMode || cinemaMode || leftMode && !right6k);

		// seqRadio is unavailable under modeRadioZero or sideRadioAlt. smoothOnRadio additionally
		// needs hasCaption, and under sideRadioAlt stepRadio needs hasCaption too.
		seqRadio.setEnabled(!auto6k && !leftMode);
		smoothRadio.setEnabled(autoMode || cinemaMode || auto6k || leftMode && !right6k);
		smoothOnRadio.setEnabled((autoMode || cinemaMode || auto6k || leftMode) && hasCaption);
		stepRadio.setEnabled(!leftMode || hasCaption);

		// Under modeRadioZero, seqRadio gives way to modeRadioSix, and the sequence choice follows
		// stepRadio: sequenceRadio when stepRadio is on, otherwise modeRadioSix.
		if (auto6k) {
			if (seqRadio.isSelected() && !modeRadioSix.isSelected()) {
				modeRadioSix.setSelected(true);
			}

			if (right6k && !sequenceRadio.isSelected()) {
				sequenceRadio.setSelected(true);
			}

			if (!right6k && sequenceRadio.isSelected()) {
				modeRadioSix.setSelected(true);
			}
		} else if (!cinemaMode) {
			// res3072Radio allows every combination and gets no corrections. Under sideRadioAlt
			// these corrections apply: stepRadio without hasCaption falls back to seqStepRadio;
			// the three widest widths fall back to res3840Radio; the sequence choice follows
			// stepRadio; and stepRadio forces smoothOnRadio.
			if (leftMode) {
				if (!hasCaption && stepRadio.isSelected()) {
					seqStepRadio.setSelected(true);
				}

				if (resolutionAutoRadio.isSelected() || resolutionFiveRadio.isSelected() || resolution5760Radio.isSelected()) {
					res3840Radio.setSelected(true);
				}

				if (right6k && !sequenceRadio.isSelected()) {
					sequenceRadio.setSelected(true);
				}

				if (!right6k && sequenceRadio.isSelected()) {
					modeRadioSix.setSelected(true);
				}

				if (right6k && smoothRadio.isSelected()) {
					smoothOnRadio.setSelected(true);
				}
			} else {
				// autoRadio is the remaining case: the three widest widths fall back to
				// res4096Radio and sequenceRadio to modeRadioSix.
				if ((resolutionAutoRadio.isSelected() || resolution5760Radio.isSelected() || resolutionFiveRadio.isSelected()) && !res4096Radio.isSelected()) {
					res4096Radio.setSelected(true);
				}

				if (sequenceRadio.isSelected() && !modeRadioSix.isSelected()) {
					modeRadioSix.setSelected(true);
				}
			}
		}

		// Once captionText is set, any value other than the fixed string forces smoothRadio,
		// matching smoothOnRadio's enable rule above.
		if (captionText != null && !hasCaption && !smoothRadio.isSelected()) {
			smoothRadio.setSelected(true);
		}

		// The first three blend radios need only autoLevelBox.
		modeRadioTwo.setEnabled(autoLevelBox.isSelected());
		modeRadioThree.setEnabled(autoLevelBox.isSelected());
		modeRadioSeven.setEnabled(autoLevelBox.isSelected());

		// The last four blend radios also require config.isPro().
		modeRadioFive.setEnabled(autoLevelBox.isSelected() && SolvaZoMain.config.isPro());
		modeRadioTen.setEnabled(autoLevelBox.isSelected() && SolvaZoMain.config.isPro());
		modeRadioFour.setEnabled(autoLevelBox.isSelected() && SolvaZoMain.config.isPro());
		modeRadioTwenty.setEnabled(autoLevelBox.isSelected() && SolvaZoMain.config.isPro());

		suffixField.setEnabled(cropAllBox.isSelected());

		// The offset slider is enabled only for a loaded preview that is not 16:9, with cropBox
		// ticked and enabled; in every other case it is disabled.
		if (previewImage != null && !aspectValid) {
			adjustSlider.setEnabled(cropBox.isSelected() && cropBox.isEnabled());
		} else {
			adjustSlider.setEnabled(false);
		}
	}

	/**
	 * Returns one of three fixed strings for the groupSequence selection. seqRadio, or no
	 * selection, yields the initial default. The constructor maps the stored codec name back to a
	 * radio.
	 */
	public String getModeString() {
		String mode = NameDefault.decodeName("");

		if (modeRadioSix.isSelected()) {
			mode = StringsB.decodeString("");
		} else if (sequenceRadio.isSelected()) {
			mode = NameDefault.decodeName("");
		}

		return mode;
	}

	/**
	 * Sets app and the label suffixes before initComponents because building the controls reads
	 * them. It then restores every control from the static settings and applies the enable rules.
	 */
	public ExportDialog2(MainFrame app, TimelapseBuilder builder, File folder, boolean autoExport, File exportPath) {
		super(app);
		// Each field gets its starting value here, before the controls exist.
		this.sourceFolder = null;
		this.lastFolder = new File(SolvaZoMain.lastExportFolder);
		this.imageSize = null;
		this.outputWidth = 1920;
		this.autoExport = false;
		this.detectedMode = "";
		this.progressDialog = null;
		this.previewImage = null;
		this.aspectValid = true;
		this.settings = null;
		this.shortText = null;
		this.frameCount = -1;
		this.captionText = null;
		this.exifText = null;
		this.iccProfile = null;
		this.smoothing = false;
		this.emptyText = "";
		this.emptyLabelText = "";
		this.sourceFiles = null;
		this.previewCache = null;
		this.outputFolder = null;
		this.dashStroke = new BasicStroke(2.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 4.0f, new float[]{4.0f, 4.0f}, 4.0f);
		this.previewWidth = ScaleSizes.getInstance().scaleIntWithFactor(450, 0.5f);
		this.previewHeight = ScaleSizes.getInstance().scaleIntWithFactor(300, 0.5f);
		this.app = app;
		this.exporter = builder;
		this.autoExport = autoExport;
		this.outputFolder = exportPath;

		// The label suffixes depend on config.isLicensed() and isPro(); they must be in place
		// before initComponents appends them to labels.
		if (SolvaZoMain.config.isLicensed()) {
			if (SolvaZoMain.config.isPro()) {
				this.emptyText = "";
				this.emptyLabelText = "";
			} else {
				this.emptyText = "";
				this.emptyLabelText = "";
			}
		} else {
			this.emptyText = "";
			this.emptyLabelText = "";
		}

		// Builds the controls. Every later step restores saved choices onto them, which fires
		// their listeners.
		initComponents();
		((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING));

		// Runs for each new dialog on the shared static queue.
		worker.init();

		// The overlay checkbox label takes one of two suffixes depending on SolvaZoMain.isLinux().
		cropOverlayBox.setText(Messages.lookup(StringsB.decodeString("")) + " " + (SolvaZoMain.isLinux() ? NameDefault.decodeName("") : StringsB.decodeString("")));

		// string switches compiled to hash-code lookups
		String format = SolvaZoMain.fontName;
		int formatIndex = -1;
		// The equals call inside each case guards against another string with the same hash. A
		// stored value that matches none of the three cases selects autoRadio.
		switch (format.hashCode()) {
			case -1895964973:
				if (format.equals(NameDefault.decodeName(""))) {
					formatIndex = 0;
				}
				break;
			case 2194729:
				if (format.equals(StringsB.decodeString(""))) {
					formatIndex = 1;
				}
				break;
			case 65240760:
				if (format.equals(NameDefault.decodeName(""))) {
					formatIndex = 2;
				}
				break;
			default:
				break;
		}
		switch (formatIndex) {
			case 0:
				modeRadioZero.setSelected(true);
				break;
			case 1:
				res3072Radio.setSelected(true);
				break;
			case 2:
				sideRadioAlt.setSelected(true);
				break;
			default:
				autoRadio.setSelected(true);
				break;
		}

		// Restores exposureCombo from the stored camera string the same way. The cases are ordered
		// by hash value, so the assigned index, not the case position, selects the entry. An
		// unmatched value selects index 4.
		String cameraModel = SolvaZoMain.cameraModel2;
		int cameraIndex = -1;
		switch (cameraModel.hashCode()) {
			case 1602:
				if (cameraModel.equals(NameDefault.decodeName(""))) {
					cameraIndex = 1;
				}
				break;
			case 1603:
				if (cameraModel.equals(StringsB.decodeString(""))) {
					cameraIndex = 2;
				}
				break;
			case 1629:
				if (cameraModel.equals(NameDefault.decodeName(""))) {
					cameraIndex = 4;
				}
				break;
			case 1668:
				if (cameraModel.equals(StringsB.decodeString(""))) {
					cameraIndex = 5;
				}
				break;
			case 1691:
				if (cameraModel.equals(NameDefault.decodeName(""))) {
					cameraIndex = 6;
				}
				break;
			case 1722:
				if (cameraModel.equals(NameDefault.decodeName(""))) {
					cameraIndex = 8;
				}
				break;
			case 47920165:
				if (cameraModel.equals("")) {
					cameraIndex = 3;
				}
				break;
			case 50690725:
				if (cameraModel.equals(StringsB.decodeString(""))) {
					cameraIndex = 7;
				}
				break;
			case 1479984043:
				if (cameraModel.equals(StringsB.decodeString(""))) {
					cameraIndex = 0;
				}
				break;
			default:
				break;
		}
		switch (cameraIndex) {
			case 0:
				exposureCombo.setSelectedIndex(0);
				break;
			case 1:
				exposureCombo.setSelectedIndex(1);
				break;
			case 2:
				exposureCombo.setSelectedIndex(2);
				break;
			case 3:
				exposureCombo.setSelectedIndex(3);
				break;
			case 4:
				exposureCombo.setSelectedIndex(4);
				break;
			case 5:
				exposureCombo.setSelectedIndex(5);
				break;
			case 6:
				exposureCombo.setSelectedIndex(6);
				break;
			case 7:
				exposureCombo.setSelectedIndex(7);
				break;
			case 8:
				exposureCombo.setSelectedIndex(8);
				break;
			default:
				exposureCombo.setSelectedIndex(4);
				break;
		}

		// Restores the width radio from the stored width, mirroring getResolutionSetting. Any
		// width not listed, including the -1 that resolutionAutoRadio stores, selects
		// resolutionAutoRadio.
		switch (SolvaZoMain.exportWidth) {
			case 1280:
				res1280Radio.setSelected(true);
				break;
			case 1920:
				res1920Radio.setSelected(true);
				break;
			case 3072:
				res3072RadioAlt.setSelected(true);
				break;
			case 3840:
				res3840Radio.setSelected(true);
				break;
			case 4096:
				res4096Radio.setSelected(true);
				break;
			case 5760:
				resolution5760Radio.setSelected(true);
				break;
			case 7680:
				resolutionFiveRadio.setSelected(true);
				break;
			default:
				resolutionAutoRadio.setSelected(true);
				break;
		}

		// Stored quality values 0, 2, 3 and 4 select their radios. The value 1, and anything else,
		// selects stepAltRadio, which matches copySettingsToApp's default of 1.
		switch (SolvaZoMain.jpegQuality) {
			case 0:
				linearRadio.setSelected(true);
				break;
			case 2:
				sequenceFourRadio.setSelected(true);
				break;
			case 3:
				seqStepRadio.setSelected(true);
				break;
			case 4:
				stepRadio.setSelected(true);
				break;
			default:
				stepAltRadio.setSelected(true);
				break;
		}

		// The stored codec name selects modeRadioSix or sequenceRadio when it equals their
		// strings, and seqRadio otherwise.
		if (SolvaZoMain.codecName.equals(StringsB.decodeString(""))) {
			modeRadioSix.setSelected(true);
		} else if (SolvaZoMain.codecName.equals(NameDefault.decodeName(""))) {
			sequenceRadio.setSelected(true);
		} else {
			seqRadio.setSelected(true);
		}

		// Nonzero startFrame and nonzero frameOffset select the second radio of their pairs.
		if (SolvaZoMain.startFrame == 0) {
			smoothRadio.setSelected(true);
		} else {
			smoothOnRadio.setSelected(true);
		}

		if (SolvaZoMain.frameOffset == 0) {
			modeRadioEight.setSelected(true);
		} else {
			sideRadio.setSelected(true);
		}

		// Scale is compared as an integer after multiplying by 10000, which avoids float equality.
		// For example, 0.0625 gives 625 and index 0, 16 gives 160000 and index 8, and 1.0 gives
		// 10000, which the default maps to index 4. Any value copySettingsToApp never writes also
		// lands on index 4.
		switch ((int) (10000.0f * SolvaZoMain.scale)) {
			case 625:
				intervalCombo.setSelectedIndex(0);
				break;
			case 1250:
				intervalCombo.setSelectedIndex(1);
				break;
			case 2500:
				intervalCombo.setSelectedIndex(2);
				break;
			case 5000:
				intervalCombo.setSelectedIndex(3);
				break;
			case 20000:
				intervalCombo.setSelectedIndex(5);
				break;
			case 40000:
				intervalCombo.setSelectedIndex(6);
				break;
			case 80000:
				intervalCombo.setSelectedIndex(7);
				break;
			case 160000:
				intervalCombo.setSelectedIndex(8);
				break;
			default:
				intervalCombo.setSelectedIndex(4);
				break;
		}

		// Checkbox states come straight from the static settings of the same meaning that
		// copySettingsToApp writes.
		overlayBox.setSelected(SolvaZoMain.autoOpen);
		autoLevelBox.setSelected(SolvaZoMain.endFrame);
		cropBox.setSelected(SolvaZoMain.dirty);
		cropAllBox.setSelected(SolvaZoMain.grayscale);
		suffixField.setText(SolvaZoMain.appDataPath);
		// The suffix field starts out following cropAllBox's enabled flag. updateEnabledStates
		// below re-derives it from the selected flag.
		suffixField.setEnabled(cropAllBox.isEnabled());
		lensCorrectBox.setSelected(SolvaZoMain.deleteSource);

		if (SolvaZoMain.endFrame) {
			autoLevelBox.setSelected(true);
		}

		// Selects the blend radio for the stored blend value; unknown values select
		// modeRadioThree.
		setCropVisible(SolvaZoMain.errorCount2);

		this.timestampBox.setSelected(SolvaZoMain.autoSave);
		cropOverlayBox.setSelected(SolvaZoMain.isVisible);

		// The info area starts hidden with no border. updateInfoText reveals it, with a title,
		// when it has something to report.
		infoPane.setVisible(false);
		infoSection.setBorder(BorderFactory.createEmptyBorder());

		// Alt-key shortcuts for the three buttons.
		settingsButton.setMnemonic(KeyEvent.VK_R);
		exportButtonRef.setMnemonic(KeyEvent.VK_C);
		browseButton.setMnemonic(KeyEvent.VK_D);

		// The enable rules run before the isLicensed/isPro restrictions so that the restrictions
		// take precedence.
		updateEnabledStates();
		refreshControlStates();
	}

	/**
	 * Classifies the loaded files by extension into two tallies. Files matching either of the
	 * first two strings count in one tally, files matching the third string count in the other,
	 * and all others are ignored. The method returns one fixed tag when only the first tally is
	 * nonzero and another when only the second is; for example, counts of 3 and 2, or 0 and 0,
	 * give the empty string. It requires sourceFiles to be non-null.
	 */
	public String getSequenceType() {
		int videos = 0;
		int photos = 0;
		for (File file : sourceFiles) {
			if (!FileNames.getExtension(file).equals(StringsB.decodeString("")) && !FileNames.getExtension(file).equals(NameDefault.decodeName(""))) {
				if (FileNames.getExtension(file).equals(StringsB.decodeString(""))) {
					photos++;
				}
			} else {
				videos++;
			}
		}

		if (videos > 0 && photos == 0) {
			return NameDefault.decodeName("");
		}

		if (photos > 0 && videos == 0) {
			return StringsB.decodeString("");
		}

		return "";
	}

	public void loadSource(File folder) {
		// Choosing the folder that is already loaded does nothing, so its cache and per-folder
		// settings survive.
		if (sourceFolder != null && folder != null && sourceFolder.getPath().equals(folder.getPath())) {
			return;
		}

		// Pending preview loads for the old folder stop before its cache is dropped. Per-folder
		// state and the crop slider are then reset, the slider to its centre.
		worker.stopAll();
		this.previewCache = new Hashtable<>();
		this.detectedMode = "";
		this.frameCount = -1;
		folderInfoLabel.setText(Messages.lookup(NameDefault.decodeName("")));
		adjustSlider.setValue(50);
		adjustSlider.setToolTipText("" + (adjustSlider.getValue() - 50));
		// A null argument reloads the current folder, if one is loaded.
		if (folder == null && sourceFolder != null) {
			folder = sourceFolder;
		}
		// listFiles returns null when the path cannot be listed as a directory, which sends
		// control to the clearing branch.
		if (folder != null && folder.exists() && folder.listFiles(ImageFileFilter.getInstance()) != null) {
			sourceFiles = folder.listFiles(ImageFileFilter.getInstance());
			this.frameCount = sourceFiles.length;
			frameSlider.setValue(0);
			// For n files the slider runs from 0 to n - 1; for example, 120 files give 0 to 119.
			frameSlider.setMaximum(sourceFiles.length - 1);

			if (sourceFiles.length > 0) {
				this.detectedMode = getSequenceType();
				// A mixed or unrecognised folder gets no preview, and its frame slider is
				// disabled.
				if (!detectedMode.isEmpty()) {
					try {
						BufferedImage preview = loadPreview(this.sourceFiles[0]);
						// loadPreview returns at once with the cached image or the placeholder.
						// The result is handed to the event thread for display.
						SwingUtilities.invokeLater(new FirstPreviewUpdater(this, preview));
					} catch (Exception e0) {
						SolvaZoMain.log.error(e0.getMessage());
					}
				} else {
					frameSlider.setEnabled(false);
				}
				this.smoothing = exporter.checkSequentialNames(sourceFiles);
				// Metadata is fetched through ExifToolClient for the first file only. Line breaks
				// are replaced and the result is trimmed before getFileKindTag reads it.
				this.exifText = ExifToolClient.getInstance().execute("" + sourceFiles[0].getPath() + "").replace("\r\n", StringsB.decodeString("")).trim();

				try {
					// A profile read failure is only logged, so loading continues without it.
					this.iccProfile = IccProfileReader.read(this.sourceFiles[0]);
				} catch (IOException | MetadataException2 e) {
					MainFrame.logger.error("" + e);
				}

				this.captionText = TimelapseBuilder.getFileKindTag(this.exifText);
				this.shortText = ExifToolClient.getInstance().execute("" + sourceFiles[0].getPath() + "").replace("\r\n", NameDefault.decodeName("")).trim();

				MainFrame.logger.debug(StringsB.decodeString(""));
				MainFrame.logger.debug("" + folder + "" + sourceFiles.length + "");
			}
		} else {
			sourcePathField.setText("");
			this.sourceFolder = null;
		}

		// The path field, sourceFolder and the last export folder change only after at least one
		// file was listed. updateLastPath then loads this folder's properties onto the controls.
		if (sourceFiles != null && sourceFiles.length > 0) {
			sourcePathField.setText(folder.getPath());
			this.sourceFolder = folder;
			this.captionText = TimelapseBuilder.getFileKindTag(this.exifText);

			// shortText is cut at a marker and trimmed when it contains one.
			if (this.shortText.contains(NameDefault.decodeName(""))) {
				shortText = shortText.substring(0, shortText.indexOf(StringsB.decodeString(""))).trim();
			}

			folderInfoLabel.setText("" + Messages.lookup(NameDefault.decodeName("")) + "");

			updateForFolder(folder);

			SolvaZoMain.lastExportFolder = folder.getPath();
			updateLastPath();
		} else {
			// No usable files: the method clears all folder state and the output path, then
			// reports the folder through the main frame.
			sourcePathField.setText("");
			this.detectedMode = "";
			this.sourceFolder = null;
			this.imageSize = null;
			folderInfoLabel.setText(Messages.lookup(StringsB.decodeString("")));
			outputPathField.setText("");
			app.showMessage(Messages.lookup(NameDefault.decodeName("")), "" + Messages.lookup(StringsB.decodeString("")) + "" + folder + "" + Messages.lookup(NameDefault.decodeName("")));
			folder = null;
		}

		// The settings button needs both a folder and its image size.
		settingsButton.setEnabled(this.sourceFolder != null && this.imageSize != null);
		updateInfoText();
	}

	/**
	 * Refreshes the name, size text and enable rules after a control change. Checkboxes refresh on
	 * both select and deselect. Combos and radios refresh only on events other than DESELECTED:
	 * switching a radio fires a deselect for the old radio and a select for the new one, and this
	 * filter keeps that to one refresh.
	 */
	void onItemChanged(ItemEvent a) {
		boolean triggerUpdate = false;

		if (a.getSource() instanceof JCheckBox) {
			triggerUpdate = true;
		}

		if (a.getSource() instanceof JComboBox && a.getStateChange() != ItemEvent.DESELECTED) {
			triggerUpdate = true;
		}

		if (a.getSource() instanceof JRadioButton && a.getStateChange() != ItemEvent.DESELECTED) {
			triggerUpdate = true;
		}

		if (triggerUpdate) {
			updateInfoText();
			updateForFolder(sourceFolder);
			updateEnabledStates();
		}
	}

	final void onSaveAction(ActionEvent a) {
		// Copies the controls into the static settings, then writes the folder file; saving the
		// folder file needs a loaded folder.
		copySettingsToApp();
		saveSettings();

		// keep the dialog open when the menu shortcut key or shift is held
		if ((a.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) == 0 && (a.getModifiers() & ActionEvent.SHIFT_MASK) == 0) {
			this.setVisible(false);
		}
	}

	/**
	 * Returns one fixed string for modeRadioZero, res3072Radio or sideRadioAlt, and the empty
	 * string when autoRadio or nothing is selected.
	 */
	public String getSelectedFormat() {
		String format = "";

		if (modeRadioZero.isSelected()) {
			format = StringsB.decodeString("");
		} else if (res3072Radio.isSelected()) {
			format = NameDefault.decodeName("");
		} else if (sideRadioAlt.isSelected()) {
			format = StringsB.decodeString("");
		}

		return format;
	}

	/**
	 * Posts a WaitCursorTask2 for this dialog to the event thread instead of running it inline.
	 */
	public void openDialogLater() {
		SwingUtilities.invokeLater(new WaitCursorTask2(this));
	}

	public void saveSettings() {
		// With no folder loaded there is nowhere to write, so nothing is saved.
		if (sourceFolder == null) {
			return;
		}

		// Settings live in a subdirectory of the source folder. The subdirectory is created if
		// missing, and a failed creation is logged and ends the save.
		File settingsDirectory = new File(sourceFolder + File.separator + "");

		if (!settingsDirectory.exists() && !settingsDirectory.mkdir()) {
			MainFrame.logger.error("" + settingsDirectory);
			return;
		}

		String settingsFile = sourceFolder + File.separator + "" + File.separator + "";

		// Each value is written only while its paired icon checkbox is unticked. A ticked pair
		// keeps whatever value the file already held.
		if (settings != null) {
			if (!skipBox.isSelected()) {
				// The crop flag is stored as on only when cropBox is both selected and enabled, so
				// a source that is 16:9 or wider stores it as off.
				settings.setProperty(NameDefault.decodeName(""), cropBox.isSelected() && cropBox.isEnabled() ? StringsB.decodeString("") : NameDefault.decodeName(""));
			}

			if (!cropAltBox.isSelected()) {
				settings.setProperty(StringsB.decodeString(""), "" + adjustSlider.getValue());
			}

			if (!skipExistingBox.isSelected()) {
				settings.setProperty(NameDefault.decodeName(""), autoLevelBox.isSelected() ? StringsB.decodeString("") : NameDefault.decodeName(""));
				// The blend settings are pushed into the static fields first, so the value written
				// next is the current getModeValue.
				storeFlagsToApp();
				settings.setProperty(StringsB.decodeString(""), "" + SolvaZoMain.errorCount2);
			}

			if (!timestampCheck.isSelected()) {
				settings.setProperty(NameDefault.decodeName(""), timestampBox.isSelected() ? StringsB.decodeString("") : NameDefault.decodeName(""));
			}
		}

		// Open and write failures are logged with the file path. A failed close is ignored.
		FileOutputStream settingsOutput = null;
		try {
			settingsOutput = new FileOutputStream(settingsFile);
			settings.store(settingsOutput, StringsB.decodeString(""));
		} catch (FileNotFoundException fnfe) {
			MainFrame.logger.error("" + settingsFile, fnfe);
		} catch (IOException ex) {
			MainFrame.logger.error("" + settingsFile, ex);
		} finally {
			if (settingsOutput != null) {
				try {
					settingsOutput.close();
				} catch (IOException closeEx) {
					// Ignore close errors
				}
			}
		}
	}

	/**
	 * Translates each control group into the static setting the constructor reads back: format and
	 * mode strings, 0 or 1 from the paired radios, the width from getResolutionSetting, a quality
	 * from 0 to 4, the camera string from labelForIndex, the scale factor, and the checkbox flags.
	 * It also records the chosen width in outputWidth.
	 */
	private void copySettingsToApp() {
		SolvaZoMain.getInstance().saveSettings();
		String format = getSelectedFormat();
		String mode = getModeString();
		// Each pair of radios collapses to 1 when its second radio is selected and to 0 otherwise.
		int startFrame = smoothOnRadio.isSelected() ? 1 : 0;
		int frameOffset = sideRadio.isSelected() ? 1 : 0;
		int resolution = getResolutionSetting();
		outputWidth = resolution;
		// Quality defaults to 1, which covers stepAltRadio and the case of no selection.
		int quality = 1;
		if (linearRadio.isSelected()) {
			quality = 0;
		} else if (sequenceFourRadio.isSelected()) {
			quality = 2;
		} else if (seqStepRadio.isSelected()) {
			quality = 3;
		} else if (stepRadio.isSelected()) {
			quality = 4;
		}
		// The stored camera string is the labelForIndex string for the selected index, not the
		// combo's display text.
		String camera = labelForIndex(exposureCombo.getSelectedIndex());
		float scale = 1.0f;
		// Index 4, or anything unmatched, keeps 1.0; each step away halves or doubles the factor.
		// For example, index 2 gives 0.25 and index 6 gives 4.
		switch (intervalCombo.getSelectedIndex()) {
			case 0:
				scale = 0.0625f;
				break;
			case 1:
				scale = 0.125f;
				break;
			case 2:
				scale = 0.25f;
				break;
			case 3:
				scale = 0.5f;
				break;
			case 4:
				scale = 1.0f;
				break;
			case 5:
				scale = 2.0f;
				break;
			case 6:
				scale = 4.0f;
				break;
			case 7:
				scale = 8.0f;
				break;
			case 8:
				scale = 16.0f;
				break;
			default:
				break;
		}
		boolean autoOpen = overlayBox.isSelected();
		boolean dirty = cropBox.isSelected();
		SolvaZoMain.fontName = format;
		SolvaZoMain.exportWidth = outputWidth;
		SolvaZoMain.jpegQuality = quality;
		SolvaZoMain.cameraModel2 = camera;
		SolvaZoMain.codecName = mode;
		SolvaZoMain.startFrame = startFrame;
		SolvaZoMain.frameOffset = frameOffset;
		SolvaZoMain.autoOpen = autoOpen;
		SolvaZoMain.dirty = dirty;
		SolvaZoMain.scale = scale;
		SolvaZoMain.endFrame = autoLevelBox.isSelected();
		SolvaZoMain.errorCount2 = getModeValue();
		SolvaZoMain.grayscale = cropAllBox.isSelected();
		SolvaZoMain.appDataPath = suffixField.getText();
		SolvaZoMain.deleteSource = lensCorrectBox.isSelected();
		SolvaZoMain.autoSave = timestampBox.isSelected();
		SolvaZoMain.isVisible = cropOverlayBox.isSelected();
	}

	/**
	 * Makes the image current and recomputes aspectValid. For example, 1920 by 1080 gives 1.7778
	 * and counts as 16:9, while 4000 by 3000 gives 1.333 and does not.
	 */
	public void setPreviewImage(BufferedImage image) {
		previewImage = image;

		// only images that are not already 16:9 need the crop offset
		aspectValid = previewImage != null ? Math.abs((float) previewImage.getWidth() / previewImage.getHeight() - 1.7777778f) < 0.01 : true;

		previewPanel.repaint();
		// Re-evaluates the enable rules because the offset slider depends on aspectValid and the
		// preview.
		updateEnabledStates();
	}

	void onResolutionChanged(ChangeEvent a) {
	}

	/**
	 * Returns 0 to 4 for the five quality radios in copySettingsToApp's order, and 2 when none is
	 * selected. updateForFolder turns it into a file-name suffix.
	 */
	public int getFormatIndex() {
		if (linearRadio.isSelected()) {
			return 0;
		}
		if (stepAltRadio.isSelected()) {
			return 1;
		}
		if (sequenceFourRadio.isSelected()) {
			return 2;
		}
		if (seqStepRadio.isSelected()) {
			return 3;
		}
		if (stepRadio.isSelected()) {
			return 4;
		}
		return 2;
	}

	/**
	 * Posts a DialogRefresher for this dialog to the event thread.
	 */
	public void refreshLater() {
		SwingUtilities.invokeLater(new DialogRefresher(this));
	}

	/**
	 * Shows the offset relative to the centre, so 75 displays as 25, then refreshes the size text
	 * that uses the slider value.
	 */
	void onSliderOffset(ChangeEvent a) {
		JSlider slider = (JSlider) a.getSource();
		slider.setToolTipText("" + (slider.getValue() - 50));
		updateInfoText();
	}

	/**
	 * Enforces what config.isLicensed() and isPro() allow, in three tiers. Disabling a radio
	 * leaves it selected, so every disabled radio that is selected is replaced by an allowed one
	 * in the same group. The caller order in setVisible, the constructor and onExportAction puts
	 * this method after updateEnabledStates.
	 */
	public void refreshControlStates() {
		// The three flags are read before any change, so each keeps the entry state even after the
		// fallbacks below select autoRadio.
		if (SolvaZoMain.config.isLicensed()) {
			boolean auto6k = modeRadioZero.isSelected();
			boolean cinemaMode = res3072Radio.isSelected();
			boolean leftMode = sideRadioAlt.isSelected();

			// Both flags set: nearly every option is enabled, the three widest widths follow the
			// three non-auto format radios, and all seven blend radios follow autoLevelBox.
			if (SolvaZoMain.config.isPro()) {
				modeRadioZero.setEnabled(true);
				res3072Radio.setEnabled(true);
				res3072RadioAlt.setEnabled(true);
				res3840Radio.setEnabled(true);
				res4096Radio.setEnabled(true);
				resolution5760Radio.setEnabled(auto6k || cinemaMode || leftMode);
				resolutionFiveRadio.setEnabled(auto6k || cinemaMode || leftMode);
				resolutionAutoRadio.setEnabled(auto6k || cinemaMode || leftMode);
				seqStepRadio.setEnabled(true);
				stepRadio.setEnabled(true);
				autoLevelBox.setEnabled(true);
				modeRadioTwo.setEnabled(autoLevelBox.isSelected());
				modeRadioThree.setEnabled(autoLevelBox.isSelected());
				modeRadioSeven.setEnabled(autoLevelBox.isSelected());
				modeRadioFive.setEnabled(autoLevelBox.isSelected());
				modeRadioTen.setEnabled(autoLevelBox.isSelected());
				modeRadioFour.setEnabled(autoLevelBox.isSelected());
				modeRadioTwenty.setEnabled(autoLevelBox.isSelected());
				timestampBox.setEnabled(true);
				cropAllBox.setEnabled(true);
				statusLabel.setText(NameDefault.decodeName(""));
				lensCorrectBox.setEnabled(true);
			} else {
				// Licensed without isPro: the non-auto formats fall back to autoRadio, the three
				// widest widths to res4096Radio, and modeRadioSix and sequenceRadio to seqRadio.
				modeRadioZero.setEnabled(false);
				if (auto6k) {
					autoRadio.setSelected(true);
				}
				res3072Radio.setEnabled(false);
				if (cinemaMode) {
					autoRadio.setSelected(true);
				}
				sideRadioAlt.setEnabled(false);
				if (leftMode) {
					autoRadio.setSelected(true);
				}
				res3072RadioAlt.setEnabled(true);
				res3840Radio.setEnabled(true);
				res4096Radio.setEnabled(true);
				resolution5760Radio.setEnabled(false);
				if (resolution5760Radio.isSelected()) {
					res4096Radio.setSelected(true);
				}
				resolutionFiveRadio.setEnabled(false);
				if (resolutionFiveRadio.isSelected()) {
					res4096Radio.setSelected(true);
				}
				resolutionAutoRadio.setEnabled(false);
				if (resolutionAutoRadio.isSelected()) {
					res4096Radio.setSelected(true);
				}
				seqStepRadio.setEnabled(true);
				stepRadio.setEnabled(true);
				modeRadioSix.setEnabled(false);
				if (modeRadioSix.isSelected()) {
					seqRadio.setSelected(true);
				}
				sequenceRadio.setEnabled(false);
				if (sequenceRadio.isSelected()) {
					seqRadio.setSelected(true);
				}
				autoLevelBox.setEnabled(true);
				modeRadioTwo.setEnabled(autoLevelBox.isSelected());
				modeRadioThree.setEnabled(autoLevelBox.isSelected());
				modeRadioSeven.setEnabled(autoLevelBox.isSelected());
				// If the blend choice was one of the four now disabled (for example value 10),
				// modeRadioThree with value 3 is selected instead.
				if (!modeRadioTwo.isSelected() && !modeRadioThree.isSelected() && !modeRadioSeven.isSelected()) {
					modeRadioThree.setSelected(true);
				}
				modeRadioFive.setEnabled(false);
				modeRadioTen.setEnabled(false);
				modeRadioFour.setEnabled(false);
				modeRadioTwenty.setEnabled(false);
				timestampBox.setEnabled(true);
				cropAllBox.setEnabled(false);
				// cropAllBox is cleared and the suffix field disabled together, matching the rule
				// in updateEnabledStates.
				cropAllBox.setSelected(false);
				suffixField.setEnabled(false);
				lensCorrectBox.setEnabled(false);
				statusLabel.setText("" + Messages.lookup(StringsB.decodeString("")));
			}
		} else {
			// Unlicensed. The fallbacks are: format to autoRadio, width to res1920Radio, quality
			// to sequenceFourRadio, sequence mode to seqRadio, and frame offset to modeRadioEight.
			// Checkboxes tied to restricted options are both disabled and cleared, so none of them
			// can be exported as on.
			modeRadioZero.setEnabled(false);
			if (modeRadioZero.isSelected()) {
				autoRadio.setSelected(true);
			}
			res3072Radio.setEnabled(false);
			if (res3072Radio.isSelected()) {
				autoRadio.setSelected(true);
			}
			sideRadioAlt.setEnabled(false);
			if (sideRadioAlt.isSelected()) {
				autoRadio.setSelected(true);
			}
			res3072RadioAlt.setEnabled(false);
			if (res3072RadioAlt.isSelected()) {
				res1920Radio.setSelected(true);
			}
			res3840Radio.setEnabled(false);
			if (res3840Radio.isSelected()) {
				res1920Radio.setSelected(true);
			}
			res4096Radio.setEnabled(false);
			if (res4096Radio.isSelected()) {
				res1920Radio.setSelected(true);
			}
			resolution5760Radio.setEnabled(false);
			if (resolution5760Radio.isSelected()) {
				res1920Radio.setSelected(true);
			}
			resolutionFiveRadio.setEnabled(false);
			if (resolutionFiveRadio.isSelected()) {
				res1920Radio.setSelected(true);
			}
			resolutionAutoRadio.setEnabled(false);
			if (resolutionAutoRadio.isSelected()) {
				res1920Radio.setSelected(true);
			}
			seqStepRadio.setEnabled(false);
			if (seqStepRadio.isSelected()) {
				sequenceFourRadio.setSelected(true);
			}
			stepRadio.setEnabled(false);
			if (stepRadio.isSelected()) {
				sequenceFourRadio.setSelected(true);
			}
			modeRadioSix.setEnabled(false);
			if (modeRadioSix.isSelected()) {
				seqRadio.setSelected(true);
			}
			sequenceRadio.setEnabled(false);
			if (sequenceRadio.isSelected()) {
				seqRadio.setSelected(true);
			}
			sideRadio.setEnabled(false);
			if (sideRadio.isSelected()) {
				modeRadioEight.setSelected(true);
			}
			autoLevelBox.setEnabled(false);
			autoLevelBox.setSelected(false);
			modeRadioTwo.setEnabled(false);
			modeRadioThree.setEnabled(false);
			modeRadioSeven.setEnabled(false);
			modeRadioFive.setEnabled(false);
			modeRadioTen.setEnabled(false);
			modeRadioFour.setEnabled(false);
			modeRadioTwenty.setEnabled(false);
			timestampBox.setEnabled(false);
			timestampBox.setSelected(false);
			cropAllBox.setEnabled(false);
			cropAllBox.setSelected(false);
			suffixField.setEnabled(false);
			lensCorrectBox.setEnabled(false);
			statusLabel.setText("" + Messages.lookup(NameDefault.decodeName("")) + "" + Messages.lookup(StringsB.decodeString("")));
		}
	}

	void onExportAction(ActionEvent a) {
		// Clears pending preview work and re-applies the restrictions before the controls are
		// copied, so a disallowed selection can never reach the export job.
		worker.clear();
		refreshControlStates();
		if (sourceFolder != null && sourceFolder.exists()) {
			// The output path is taken as shown, so any edit to the output field is used instead
			// of a freshly built name.
			String outputPath = outputPathField.getText();
			copySettingsToApp();
			saveSettings();
			// Requires imageSize. The height comes from the chosen width and the source aspect
			// through roundToEvenStep.
			float aspect = (float) imageSize.width / imageSize.height;
			int height = TimelapseBuilder.roundToEvenStep(outputWidth, aspect);
			// The main application's settings are saved again now that copySettingsToApp has
			// updated the statics.
			SolvaZoMain.getInstance().saveSettings();
			String storedPath = null;
			// A stored path is passed on only if it still exists on disk; otherwise the job
			// receives null.
			if (settings != null) {
				storedPath = settings.getProperty(NameDefault.decodeName(""));
				if (storedPath != null && !new File(storedPath).exists()) {
					storedPath = null;
				}
			}
			// The job receives the static values that copySettingsToApp has just written, plus the
			// computed height and the live slider position.
			exporter.queueTimelapseJob(sourceFolder, outputPath, SolvaZoMain.fontName, SolvaZoMain.exportWidth, captionText, SolvaZoMain.jpegQuality, SolvaZoMain.cameraModel2,
					SolvaZoMain.codecName, SolvaZoMain.startFrame, SolvaZoMain.frameOffset, SolvaZoMain.autoOpen, height,
					SolvaZoMain.dirty, adjustSlider.getValue(), SolvaZoMain.scale, SolvaZoMain.endFrame, SolvaZoMain.grayscale,
					SolvaZoMain.appDataPath, SolvaZoMain.autoSave, SolvaZoMain.errorCount2, SolvaZoMain.deleteSource, false, storedPath);
			// The same modifier rule as onSaveAction applies. The batch loop in
			// onChooseFolderAction passes SHIFT_MASK so the dialog stays open between folders.
			if ((a.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) == 0 && (a.getModifiers() & ActionEvent.SHIFT_MASK) == 0) {
				setVisible(false);
			}
			return;
		}
		// Without an existing source folder, only a message is shown and nothing is queued.
		app.showMessage(Messages.lookup(NameDefault.decodeName("")), Messages.lookup(StringsB.decodeString("")));
	}

	/**
	 * Refreshes the output name, then the enable rules, then the isLicensed/isPro restrictions, in
	 * that order.
	 */
	void onOptionChanged(ActionEvent a) {
		updateForFolder(sourceFolder);
		updateEnabledStates();
		refreshControlStates();
	}

	/**
	 * Returns the width for the selected radio, 1920 for res1920Radio or no selection, and -1 for
	 * resolutionAutoRadio. updateInfoText substitutes the source width for that -1.
	 */
	public int getResolutionSetting() {
		int width = 1920;
		if (res1280Radio.isSelected()) {
			width = 1280;
		} else if (res3072RadioAlt.isSelected()) {
			width = 3072;
		} else if (res3840Radio.isSelected()) {
			width = 3840;
		} else if (res4096Radio.isSelected()) {
			width = 4096;
		} else if (resolution5760Radio.isSelected()) {
			width = 5760;
		} else if (resolutionFiveRadio.isSelected()) {
			width = 7680;
		} else if (resolutionAutoRadio.isSelected()) {
			width = -1;
		}
		return width;
	}

	/**
	 * Builds the output file path and the duration label for a folder and makes that folder the
	 * current one. It does nothing for null.
	 */
	public void updateForFolder(File folder) {
		if (folder == null) {
			return;
		}
		// Each option contributes a tag from a TimelapseBuilder helper, and buildOutputName joins
		// the tags with the folder name.
		String formatTag = TimelapseBuilder.getCodecSuffix(getFormatIndex());
		String format = getSelectedFormat();
		String mode = getModeString();
		String resolutionTag = TimelapseBuilder.getResolutionLabel(getResolutionSetting());
		String speedTag = TimelapseBuilder.getScaleLabel(getIntervalFactor());
		String autoLevelTag = TimelapseBuilder.getNumberedTag(autoLevelBox.isSelected(), getModeValue());
		String customPathTag = TimelapseBuilder.getOptionalTag(cropAllBox.isSelected());
		String camera = (String) exposureCombo.getSelectedItem();
		String smoothTag = TimelapseBuilder.getModeSuffix(smoothOnRadio.isSelected() ? 1 : 0);
		String sideTag = TimelapseBuilder.getTrailingLabel(sideRadio.isSelected() ? 1 : 0);
		String fileName = TimelapseBuilder.buildOutputName(folder.getName(), format, mode, smoothTag, sideTag, resolutionTag, camera, formatTag, autoLevelTag, speedTag, customPathTag);
		// A fixed export folder takes precedence over the source folder's parent.
		if (outputFolder != null) {
			outputPathField.setText(outputFolder.getPath() + File.separator + fileName);
		} else {
			String parentPath = folder.getParentFile().getPath();
			// The separator is added only when the parent path lacks one. A root parent that
			// already ends in a separator therefore does not produce a doubled separator.
			outputPathField.setText(parentPath + (parentPath.endsWith(File.separator) ? "" : File.separator) + fileName);
		}
		// Also sets the folder as the current source and the chooser's start folder.
		sourceFolder = folder;
		lastFolder = folder;
		// Duration in seconds is frameCount times the speed factor, divided by the parsed camera
		// string. For example, 300 frames at interval index 4 (factor 1) with a string that parses
		// to 10 give 30, and 30 % 60 and 30 / 60 are passed to the two-digit formatter.
		int seconds = (int) (frameCount * getSpeedFactor(intervalCombo.getSelectedIndex()) / Float.parseFloat(labelForIndex(exposureCombo.getSelectedIndex())));
		String secondsText = TimeFormat.twoDigits(seconds % 60);
		String minutesText = TimeFormat.twoDigits(seconds / 60);
		frameCountLabel.setText(minutesText + "" + secondsText + "");
	}

	/**
	 * Maps interval indices 0 to 8 to factors from 1/16 to 16, matching copySettingsToApp. Index
	 * 4, -1 and any unlisted index give 1.
	 */
	public float getIntervalFactor() {
		float factor = 1.0f;
		if (intervalCombo.getSelectedIndex() == 0) {
			factor = 0.0625f;
		} else if (intervalCombo.getSelectedIndex() == 1) {
			factor = 0.125f;
		} else if (intervalCombo.getSelectedIndex() == 2) {
			factor = 0.25f;
		} else if (intervalCombo.getSelectedIndex() == 3) {
			factor = 0.5f;
		} else if (intervalCombo.getSelectedIndex() == 5) {
			factor = 2.0f;
		} else if (intervalCombo.getSelectedIndex() == 6) {
			factor = 4.0f;
		} else if (intervalCombo.getSelectedIndex() == 7) {
			factor = 8.0f;
		} else if (intervalCombo.getSelectedIndex() == 8) {
			factor = 16.0f;
		}
		return factor;
	}

	/**
	 * Returns the cached image for the file name. On a miss it caches and shows a placeholder,
	 * submits a PreviewLoader to the shared worker, and returns that placeholder. Callers get an
	 * image at once but cannot assume it is the real frame.
	 */
	public BufferedImage loadPreview(File file) {
		String name = file.getName();
		if (previewCache.get(name) == null) {
			// a placeholder marked by its acceleration priority until the real preview is loaded
			BufferedImage placeholder = SolvaZoMain.getLogo();
			placeholder.setAccelerationPriority(0.555f);
			previewCache.put(file.getName(), placeholder);
			// Making the placeholder current means aspectValid and the slider state reflect its
			// size until the real image replaces it.
			setPreviewImage(placeholder);
			BackgroundTask task = new PreviewLoader(this, StringsB.decodeString(""), false, file, name);
			worker.submit(task);
		}
		return previewCache.get(file.getName());
	}

	/**
	 * Inverse of getModeValue: 2, 3, 4, 5, 10, 15 and 20 select their radios, and any other value
	 * selects modeRadioThree.
	 */
	private void setCropVisible(int value) {
		switch (value) {
			case 2:
				modeRadioTwo.setSelected(true);
				break;
			case 3:
				modeRadioThree.setSelected(true);
				break;
			case 4:
				modeRadioSeven.setSelected(true);
				break;
			case 5:
				modeRadioFive.setSelected(true);
				break;
			case 10:
				modeRadioTen.setSelected(true);
				break;
			case 15:
				modeRadioFour.setSelected(true);
				break;
			case 20:
				modeRadioTwenty.setSelected(true);
				break;
			default:
				modeRadioThree.setSelected(true);
				break;
		}
	}

	/**
	 * Pushes only the blend checkbox and blend value into the static settings; copySettingsToApp
	 * does the same among its other fields.
	 */
	private void storeFlagsToApp() {
		SolvaZoMain.endFrame = autoLevelBox.isSelected();
		SolvaZoMain.errorCount2 = getModeValue();
	}

	/**
	 * Returns 0 when no blend radio is selected. setCropVisible maps 0 to modeRadioThree, so
	 * saving and then restoring that state gives 3.
	 */
	public int getModeValue() {
		if (modeRadioTwo.isSelected()) {
			return 2;
		}
		if (modeRadioThree.isSelected()) {
			return 3;
		}
		if (modeRadioSeven.isSelected()) {
			return 4;
		}
		if (modeRadioFive.isSelected()) {
			return 5;
		}
		if (modeRadioTen.isSelected()) {
			return 10;
		}
		if (modeRadioFour.isSelected()) {
			return 15;
		}
		if (modeRadioTwenty.isSelected()) {
			return 20;
		}
		return 0;
	}

	public Dimension getImageSize() {
		return imageSize;
	}

	/**
	 * Paints a grey background, the preview scaled to fit the fixed area, and a dark border. When
	 * cropping applies it also paints a dashed frame showing the 16:9 band. The dialog acts as the
	 * image observer.
	 */
	public void paintPreview(Graphics2D g, JPanel panel) {
		int width = previewWidth;
		int height = previewHeight;
		g.setColor(new Color(60, 60, 60));
		g.fillRect(0, 0, width, height);
		BufferedImage image = this.previewImage;
		float margin = 0.0f;
		// With no preview, the default image is drawn with its size limits reduced by 10% on each
		// axis.
		if (image == null) {
			image = SolvaZoMain.loadPreviewImage();
			margin = 0.1f;
		}
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		float ratio = (float) image.getHeight() / image.getWidth();
		// Fitting is done width first, then height, keeping the height-to-width ratio. For a 450
		// by 300 area and a 6000 by 4000 image, the width caps at 450, which gives height 300,
		// already within the limit.
		if (imageWidth > width - width * margin) {
			imageWidth = width - (int) (width * margin);
			imageHeight = (int) (imageWidth * ratio);
		}
		if (imageHeight > height - height * margin) {
			imageHeight = height - (int) (height * margin);
			imageWidth = (int) (imageHeight / ratio);
		}
		if (image != null) {
			// The image is centred and inset 1 pixel inside the border drawn next.
			g.drawImage(image, width / 2 - imageWidth / 2 + 1, height / 2 - imageHeight / 2 + 1, imageWidth - 1, imageHeight - 1, this);
		}
		g.setColor(new Color(30, 30, 30));
		g.drawRect(0, 0, width - 1, height - 1);
		int frameWidth = imageWidth;
		int frameHeight = imageHeight;
		int offset = 0;
		// The frame is skipped for the placeholder, recognised by its 0.555 acceleration priority,
		// and whenever cropBox is unticked or disabled.
		if (cropBox.isSelected() && cropBox.isEnabled() && this.previewImage != null && this.previewImage.getAccelerationPriority() != 0.555f) {
			int fullHeight = frameHeight;
			// Example with a 450 by 300 image: frame height is 450/16*9 = 253 and the spare height
			// is 47. Slider 100 gives (int)(47*50/100) - 1 = 22, and slider 0 gives -23 - 1 = -24,
			// so the frame moves within the image.
			frameHeight = (int) (frameWidth / 16.0f * 9.0f);
			int spare = fullHeight - frameHeight;
			offset = (int) (spare * (adjustSlider.getValue() - 50.0f) / 100.0f) - 1;
			g.setColor(new Color(250, 100, 100, 150));
			Stroke oldStroke = g.getStroke();
			g.setStroke(dashStroke);
			g.drawRect(width / 2 - frameWidth / 2 + 2, height / 2 - frameHeight / 2 + 2 + offset, frameWidth - 3, frameHeight - 3);
			g.setStroke(oldStroke);
		}
	}

	/**
	 * Deselects the box before hiding it, so a hidden overlay option cannot stay on and be copied
	 * into the static autoOpen setting.
	 */
	public void setOverlayOptionVisible(boolean visible) {
		if (!visible && overlayBox.isSelected()) {
			overlayBox.setSelected(false);
		}
		overlayBox.setVisible(visible);
	}

	public void updateLastPath() {
		// Each call starts from a fresh Properties object. A folder without a settings file
		// therefore leaves empty, non-null settings, which saveSettings can fill and write.
		settings = new Properties();
		FileInputStream input = null;
		try {
			input = new FileInputStream(sourceFolder + File.separator + "" + File.separator + "");
			settings.load(input);
		} catch (IOException e) {
			// A missing or unreadable file is logged at debug level only; the controls keep their
			// current values.
			SolvaZoMain.log.debug("" + sourceFolder + File.separator + "" + File.separator + "");
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}
		// Each stored value is applied only while its paired icon checkbox is unticked, matching
		// saveSettings. Flags are compared with a fixed string, ignoring case. Numbers that fail
		// to parse are ignored and leave the control unchanged.
		if (settings.getProperty(NameDefault.decodeName("")) != null && !skipBox.isSelected()) {
			boolean selected = settings.getProperty(StringsB.decodeString("")).equalsIgnoreCase(NameDefault.decodeName(""));
			cropBox.setSelected(selected);
		}
		if (settings.getProperty(StringsB.decodeString("")) != null && !cropAltBox.isSelected()) {
			try {
				int value = Integer.parseInt(settings.getProperty(NameDefault.decodeName("")));
				adjustSlider.setValue(value);
			} catch (NumberFormatException e) {
			}
		}
		if (settings.getProperty(StringsB.decodeString("")) != null && !skipExistingBox.isSelected()) {
			boolean selected = settings.getProperty(NameDefault.decodeName("")).equalsIgnoreCase(StringsB.decodeString(""));
			autoLevelBox.setSelected(selected);
		}
		if (settings.getProperty(NameDefault.decodeName("")) != null && !skipExistingBox.isSelected()) {
			try {
				int value = Integer.parseInt(settings.getProperty(StringsB.decodeString("")));
				setCropVisible(value);
			} catch (NumberFormatException e) {
			}
		}
		if (settings.getProperty(NameDefault.decodeName("")) != null && !timestampCheck.isSelected()) {
			boolean selected = settings.getProperty(StringsB.decodeString("")).equalsIgnoreCase(NameDefault.decodeName(""));
			timestampBox.setSelected(selected);
		}
	}

	/**
	 * Lets the user pick one or more folders. One folder is loaded; several are exported one after
	 * another.
	 */
	void onChooseFolderAction(ActionEvent a) {
		// A task is posted first, and pending preview work is cleared before the folder changes.
		openDialogLater();
		worker.clear();

		// The current folder's settings are written before another folder can replace them.
		if (settings != null) {
			saveSettings();
		}

		// The chooser starts in the loaded folder, or failing that the last folder used.
		File defaultPath = this.sourceFolder;
		if (defaultPath == null) {
			defaultPath = this.lastFolder;
		}

		// The chooser is created once, placed over the export button, and reused through refresh
		// on later calls. Because it is modal, setVisible(true) returns only after it closes.
		if (progressDialog == null) {
			this.progressDialog = new FileChooserDialog(Messages.lookup(StringsB.decodeString("")), this, defaultPath);
			progressDialog.setLocationRelativeTo(exportButtonRef);
			progressDialog.setModal(true);
		} else {
			progressDialog.refresh();
		}

		progressDialog.setVisible(true);
		refreshLater();

		// -1 means the chooser closed without a choice, so nothing changes.
		if (progressDialog.getResult() == -1) {
			return;
		}

		SolvaZoMain.log.debug("" + progressDialog.getSelectedFile());

		// After a yes/no confirmation, each selected folder is loaded and exported in turn. Each
		// export passes SHIFT_MASK so onExportAction leaves the dialog open; the dialog is hidden
		// once after the loop.
		if (progressDialog.getSelectedFiles().length > 1) {
			int userAction = MessageDialogs.askOptionFull(this, "" + Messages.lookup(NameDefault.decodeName("")) + "" + progressDialog.getSelectedFiles().length + " " + Messages.lookup(StringsB.decodeString("")) + "" + Messages.lookup(NameDefault.decodeName("")) + "", Messages.lookup(StringsB.decodeString("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{Messages.lookup("YES"), Messages.lookup("")}, Messages.lookup(""));

			if (userAction != JOptionPane.YES_OPTION) {
				return;
			}

			for (int i0 = 0; i0 < progressDialog.getSelectedFiles().length; i0++) {
				loadSource(progressDialog.getSelectedFiles()[i0]);
				onExportAction(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "", ActionEvent.SHIFT_MASK));
			}

			sourcePathField.setText("");
			this.setVisible(false);
		} else if (progressDialog.getSelectedFile() != null) {
			loadSource(progressDialog.getSelectedFile());
		}
	}

	/**
	 * Recomputes the output size label and the message pane from imageSize and the current
	 * controls. With no image size, only a fixed label is shown.
	 */
	public void updateInfoText() {
		if (imageSize == null) {
			sizeInfoLabel.setText(NameDefault.decodeName(""));
			return;
		}

		float aspect = (float) imageSize.width / imageSize.height;

		// The width choice mirrors getResolutionSetting, except that resolutionAutoRadio takes the
		// source width instead of -1.
		int targetWidth = 1920;

		if (res1280Radio.isSelected()) {
			targetWidth = 1280;
		} else if (res3072RadioAlt.isSelected()) {
			targetWidth = 3072;
		} else if (res3840Radio.isSelected()) {
			targetWidth = 3840;
		} else if (res4096Radio.isSelected()) {
			targetWidth = 4096;
		} else if (resolution5760Radio.isSelected()) {
			targetWidth = 5760;
		} else if (resolutionFiveRadio.isSelected()) {
			targetWidth = 7680;
		} else if (resolutionAutoRadio.isSelected()) {
			targetWidth = imageSize.width;
		}

		// The output width is rounded down to even; for example, a source width of 4001 becomes
		// 4000.
		outputWidth = targetWidth / 2 * 2;
		int targetHeight = TimelapseBuilder.roundToEvenStep(targetWidth, aspect);

		int displayHeight = targetHeight;
		int shiftPx = 0;

		// Cropping replaces the height with the 16:9 height of the even width: 1920 gives 1080 and
		// 3072 gives 1728. The shift is the leftover height times the slider value over 100, so
		// 360 spare pixels at 50 give 180.
		if (cropBox.isSelected() && cropBox.isEnabled()) {
			displayHeight = outputWidth / 16 * 9 / 2 * 2;
			int pixelDelta = targetHeight - displayHeight;
			shiftPx = (int) ((float) pixelDelta * adjustSlider.getValue() / 100.0f);
		}

		// cropBox is enabled only for sources narrower than 16:9. The checks above use the enabled
		// state set on the previous call.
		cropBox.setEnabled(aspect < 1.7777778f);

		String aspectLabel = TimelapseBuilder.getScaleLabel2(aspect, cropBox.isSelected() && cropBox.isEnabled());

		sizeInfoLabel.setText(outputWidth + "" + (cropBox.isSelected() && cropBox.isEnabled() ? displayHeight : targetHeight) + "" + aspectLabel + "");

		// The selected exposureCombo entry is parsed as a number and multiplied into the pixel
		// total used for the threshold test below.
		float longSide = Float.parseFloat((String) exposureCombo.getSelectedItem());
		int totalPixels = (int) (outputWidth * displayHeight * longSide);

		String infoText = "";
		String pad = "" + (int) (fontLabel.getFont().getSize() * 0.9f) + "" + (int) (fontLabel.getFont().getSize() * 0.7f) + "";

		// Each condition that holds appends one looked-up message after a size prefix derived from
		// fontLabel's font size.
		if (captionText != null && !captionText.isEmpty() && !captionText.contains(StringsB.decodeString(""))) {
			infoText = infoText + "" + pad + "" + Messages.lookup(NameDefault.decodeName("")) + "";
		}

		// This threshold applies only with autoRadio selected. The float product is compared; the
		// int total is only logged.
		if (autoRadio.isSelected() && outputWidth * displayHeight * longSide > 2.48832E8f) {
			MainFrame.logger.info("" + totalPixels + "");
			infoText = infoText + "" + pad + "" + Messages.lookup(StringsB.decodeString("")) + "";
		}

		// With resolutionAutoRadio, sources wider than 5760 get an extra message.
		if (resolutionAutoRadio.isSelected() && imageSize.width > 5760) {
			infoText = infoText + "" + pad + "" + Messages.lookup(NameDefault.decodeName("")) + "";
		}

		if (sideRadio.isSelected() && modeRadioZero.isSelected()) {
			infoText = infoText + "" + pad + "" + Messages.lookup(StringsB.decodeString("")) + "";
		}

		// The pane and its titled border appear only when at least one message was added;
		// otherwise both are cleared.
		if (!infoText.isEmpty()) {
			infoPane.setVisible(true);
			infoSection.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(60, 60, 60)), Messages.lookup(NameDefault.decodeName("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, fontLabel.getFont(), SolvaZoMain.accentColorGreen));
			infoPane.setText("" + infoText + "");
		} else {
			infoPane.setVisible(false);
			infoSection.setBorder(BorderFactory.createEmptyBorder());
			infoPane.setText("");
		}

		// Scrolls the messages back to the top and repaints the preview so the crop frame follows
		// the new settings.
		previewScroll.scrollRectToVisible(new Rectangle(0, 0));
		previewPanel.repaint();
	}

	/**
	 * Only stores the flag; setVisible applies it to the export button on the next call.
	 */
	public void setAutoExport(boolean autoExport) {
		this.autoExport = autoExport;
	}

	/**
	 * Inverse of the interval factor at the same index, so the two always multiply to 1: index 0
	 * gives 16 against 1/16, and index 6 gives 0.25 against 4. Any index outside 0 to 8, including
	 * -1, gives 1.
	 */
	public static float getSpeedFactor(int speed) {
		switch (speed) {
			case 0:
				return 16;
			case 1:
				return 8;
			case 2:
				return 4;
			case 3:
				return 2;
			case 4:
				return 1;
			case 5:
				return 0.5f;
			case 6:
				return 0.25f;
			case 7:
				return 0.125f;
			case 8:
				return 0.0625f;
		}

		return 1;
	}
}

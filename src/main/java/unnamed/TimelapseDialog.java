/*
 * A two-tab dialog for picking the source folder and the output folder of a job, which then hands
 * that job to the owning main frame. On tab 0 an embedded chooser supplies the folder: loadFolder
 * records it, counts the matching files with countFrames, shows a preview of its first raw file
 * and stores the count in frameCount. On tab 1 a folder comes from a browse dialog or a typed path
 * and is kept in selectedFile. The generate button calls generate() on tab 0 or runPipeline() on
 * tab 1. It is enabled by updateStartButton from busy, the selected tab, frameCount and
 * selectedFile. Both paths may first create a named subfolder under the output path, and each
 * stores the task it receives in the shared task field.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;

public class TimelapseDialog extends JDialog
{
  /**
   * Owning frame; supplies the background queue, the scan and load task factories, the button icon
   * and the confirm dialog used below.
   */
  public solvazo.MainFrame parentFrame;
  /**
   * Folder chooser shown on tab 0; onTabChanged reads its current selection back into
   * sourcePathField.
   */
  public FileChooser sourceChooser;
  /**
   * Folder chooser for the destination; it is rescanned after this dialog creates a folder so the
   * new folder appears in it.
   */
  public FileChooser outputChooser;

  /**
   * Holds the progress bar row; the constructor replaces the instance made here and adds it hidden
   * to cardPanel.
   */
  private JPanel previewPanel;

  private JProgressBar progressBar;

  private JPanel rightPanel;

  /**
   * While true, updateStartButton keeps the generate button disabled; change it through setBusy so
   * the other controls follow.
   */
  public boolean busy;

  private JLabel sourceLabel;
  /**
   * Read-only display of the current source path; generate reads its text back as the folder to
   * collect frames from.
   */
  JTextField sourcePathField;
  JButton generateButton;
  /**
   * Source folder for tab 1; null means none is chosen, which keeps the generate button off on
   * that tab.
   */
  public File selectedFile;
  JPanel sourceChooserPanel;
  private JCheckBox optionCheck;
  private JCheckBox createFolderCheck;
  private JCheckBox subfolderCheck;
  private JCheckBox recursiveCheck;
  private JPanel outputChooserPanel;
  private JCheckBox includeSizeCheck;
  /**
   * When selected, sizeLimitField becomes editable and generate asks for an extra confirmation
   * before starting.
   */
  private JCheckBox limitOptionCheck;
  /**
   * Parsed as an int by generate and validateSizeField; non-numeric text becomes 0 in generate and
   * 1920 in validateSizeField.
   */
  private JTextField sizeLimitField;
  private JLabel limitLabel;
  private JCheckBox limitCheck;
  /**
   * Path typed or browsed on tab 1; onPathTyped turns its text into selectedFile on each key
   * event.
   */
  private JTextField pathField;
  private JPanel outputInfoPanel;
  private JLabel infoLabel;
  private JButton iconButton;
  private JLabel outputLabel;
  private JPanel sourcePanel;
  private JLabel optionLabel;
  private JTextField outputPathField;
  private JPanel cardPanel;
  private JLabel pathLabel;
  private JPanel infoPanel;
  private JPanel fileTab;
  private JButton closeButton;
  private JButton pickButton;
  private JTabbedPane tabbedPane;
  private JPanel leftPanel;
  private JLabel statusLabel;
  private JPanel imagePanel;
  /**
   * Name of the subfolder created under the output path when createFolderCheck is selected; empty
   * text means no subfolder.
   */
  private JTextField folderNameField;
  /**
   * Loaded on the first paint that has no preview image and reused after that.
   */
  public BufferedImage placeholderImage = null;
  private JPanel bottomPanel;
  private JPanel contentPanel;
  /**
   * Result of the last countFrames run that finished; a result of -1 is never stored, so an
   * interrupted scan keeps the old value.
   */
  public int frameCount;

  /**
   * Most recent background task started from this dialog; each start overwrites the reference.
   */
  public BackgroundTask task;

  public TimelapseDialog(solvazo.MainFrame parent)
  {
    super(parent);
    this.selectedFile = null;
    this.frameCount = 0;
    this.task = null;

    this.previewPanel = new JPanel(new BorderLayout());

    this.progressBar = new JProgressBar();
    this.frames = new Vector();
    this.busy = false;
    this.parentFrame = parent;

    // Must run before the lines below, which call methods on the components it creates.
    initComponents();
    this.tabbedPane.setUI(new FlatTabbedPaneUI(new Color(70, 70, 70)));
    FlatTabbedPaneUI.setupLabels(this.tabbedPane);

    ((JPanel)getContentPane()).setBorder(BorderFactory.createEmptyBorder(solvazo.MainFrame.DIALOG_PADDING, solvazo.MainFrame.DIALOG_PADDING, solvazo.MainFrame.DIALOG_PADDING, solvazo.MainFrame.DIALOG_PADDING));

    // Only a pro configuration enables the size option here, and optionLabel is shown only when it
    // is not pro.
    this.includeSizeCheck.setEnabled(SolvaZoMain.config.isPro());
    this.optionLabel.setVisible(!SolvaZoMain.config.isPro());

    // Created after initComponents, so it is placed only in the progress row built below and not
    // in the generated layouts.
    this.iconButton = new JButton(parent.settings.buttonIcon);
    this.iconButton.setBorder(null);
    this.iconButton.addActionListener(new RefreshAction(this));

    // An empty painted string keeps the default percentage text off the bar until a caller sets
    // its own.
    this.progressBar.setStringPainted(true);
    this.progressBar.setString("");
    this.progressBar.setFont(this.progressBar.getFont().deriveFont(solvazo.ScaleSizes.getInstance().getTertiaryFontSize()));

    // The glue before and after the row centres it vertically inside the preview panel.
    Box vBox = Box.createVerticalBox();
    vBox.setBorder(BorderFactory.createEmptyBorder(0, solvazo.ScaleSizes.getInstance().scaleDimension(5), solvazo.ScaleSizes.getInstance().scaleDimension(10), solvazo.ScaleSizes.getInstance().scaleDimension(5)));
    vBox.add(Box.createVerticalGlue());
    vBox.add(Box.createVerticalStrut(solvazo.ScaleSizes.getInstance().scaleDimension(5)));

    Box hbox = Box.createHorizontalBox();
    hbox.add(this.progressBar);
    hbox.add(this.iconButton);
    vBox.add(hbox);
    vBox.add(Box.createVerticalGlue());

    this.previewPanel = new JPanel(new BorderLayout());
    this.previewPanel.setVisible(false);
    this.previewPanel.add(vBox, TextDecoder.decode(""));

    this.cardPanel.add(this.previewPanel, KeyDecoder.decode(""));

    // Size and minimum size are the same, so the dialog opens at its smallest allowed size; this
    // overrides the size left by pack in initComponents.
    setSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleIntWithFactor(1500, 0.55F), solvazo.ScaleSizes.getInstance().scaleIntWithFactor(750, 0.65F)));
    setMinimumSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleIntWithFactor(1500, 0.55F), solvazo.ScaleSizes.getInstance().scaleIntWithFactor(750, 0.65F)));
    setLocationRelativeTo(parent);

    // The source chooser starts in the last folder recorded by applySource, and the path field
    // shows the folder it selects there.
    this.sourceChooser = new FileChooser(new File(SolvaZoMain.lastImportFolder));
    this.sourceChooser.setMultiSelectionEnabled(false);
    File sourceSelection = this.sourceChooser.selectFolder(new File(SolvaZoMain.lastImportFolder));
    this.sourcePathField.setText(sourceSelection.getPath());

    // The output chooser starts in the folder last stored by setOutputFolder.
    this.outputChooser = new FileChooser(new File(SolvaZoMain.outputFolder));
    this.outputChooser.setMultiSelectionEnabled(false);
    File outputSelection = this.outputChooser.selectFolder(new File(SolvaZoMain.outputFolder));
    this.outputPathField.setText(outputSelection.getPath());

    // Assumes the output chooser uses LRFileChooserUI; any other UI makes this cast throw a
    // ClassCastException.
    JPopupMenu contextMenu = ((LRFileChooserUI)this.outputChooser.getUI()).getPopupMenu();
    JMenuItem newFolderItem = new JMenuItem(solvazo.Messages.lookup(TextDecoder.decode("")));
    newFolderItem.addActionListener(new NewFolderAction(this));
    contextMenu.add(newFolderItem);

    this.sourceChooser.addPropertyChangeListener(new SourcePropertyListener(this));

    this.outputChooser.addPropertyChangeListener(new OutputPropertyListener(this));

    // Replaces the empty GroupLayout that initComponents gave this panel so the chooser fills the
    // whole panel.
    this.sourceChooserPanel.setLayout(new BorderLayout());
    this.sourceChooserPanel.add(this.sourceChooser, KeyDecoder.decode(""));
    this.outputChooserPanel.setLayout(new BorderLayout());
    this.outputChooserPanel.add(this.outputChooser, TextDecoder.decode(""));

    // Recolours the folder name field whenever its text changes.
    this.folderNameField.getDocument().addDocumentListener(new FieldColorUpdater(this.folderNameField));
  }

  /**
   * Tab index 1 is the browse and typed-path tab; updateStartButton, onTabChanged and onGenerate
   * all rely on this order.
   */
  public void selectOutputTab() {
    this.tabbedPane.setSelectedIndex(1);
  }

  /**
   * Tab index 0 is the embedded source chooser tab, the order in which initComponents adds the
   * tabs.
   */
  public void selectSourceTab()
  {
    this.tabbedPane.setSelectedIndex(0);
  }

  public JProgressBar getProgressBar()
  {
    return this.progressBar;
  }

  /**
   * updateStartButton runs after busy is stored so it sees the new value; the choosers, tabs and
   * path fields are locked while busy.
   */
  public void setBusy(boolean busy_1)
  {
    this.busy = busy_1;

    updateStartButton();
    this.sourceChooser.setEnabled(!this.busy);
    this.outputChooser.setEnabled(!this.busy);
    this.tabbedPane.setEnabled(!this.busy);
    this.sourcePathField.setEnabled(!this.busy);
    this.outputPathField.setEnabled(!this.busy);
  }

  /**
   * Runs the tab 1 job: it builds the output path, may create a subfolder, then asks the main
   * frame to scan selectedFile. With output "/out" and folder name "trip" on a system using "/"
   * the target is "/out/trip". Here the prefix is always empty, unlike in generate. mkdir creates
   * only one level, so a missing parent makes it fail, shows an error and returns before any task
   * starts.
   */
  public void runPipeline()
  {
    String outputName = this.outputPathField.getText();
    if ((this.createFolderCheck.isSelected()) && (!this.folderNameField.getText().isEmpty())) {
      String prefix = "";
      outputName = this.outputPathField.getText() + File.separator + prefix + this.folderNameField.getText();

      File outputFolder = new File(outputName);
      if (!outputFolder.exists() && !outputFolder.mkdir()) {
        MessageDialogs.showMessageTyped(this, solvazo.Messages.lookup(KeyDecoder.decode("")) + "\n" + outputFolder.getPath(), solvazo.Messages.lookup(TextDecoder.decode("")), 0);

        return;
      }

      // The chooser is rescanned whenever the option is selected, even if the folder already
      // existed.
      this.outputChooser.rescanCurrentDirectory();
    }

    // Passes the size, option and limit check states; the returned task replaces the stored one.
    this.task = this.parentFrame.scanDirectory(this.selectedFile, outputName, this.includeSizeCheck.isSelected(), this.optionCheck.isSelected(), this.limitCheck.isSelected());
  }

  public FileChooser getOutputChooser() {
    return this.outputChooser;
  }

  public JPanel getPreviewPanel()
  {
    return this.previewPanel;
  }

  /**
   * The subfolder option is available only while the create-folder option is selected.
   */
  final void onCreateFolderToggled(ActionEvent ae)
  {
    this.subfolderCheck.setEnabled(this.createFolderCheck.isSelected());
    if (!this.createFolderCheck.isEnabled()) {
      this.folderNameField.setText("");
    }
  }

  /**
   * Each call queues a new OptionDialog task on the main frame's queue; the previous task
   * reference is overwritten and not cancelled here.
   */
  void onOptionChanged(ItemEvent e)
  {
    this.task = new OptionDialog(this, KeyDecoder.decode(""), true);
    this.parentFrame.backgroundQueue.execute(this.task);
  }

  /**
   * Lets the user choose one or more folders for tab 1, starting in the directory kept in
   * SolvaZoMain.languageName. A single choice only fills the path fields and the folder name and
   * waits for the generate button. Several choices are confirmed once and then each is run at once
   * through runPipeline, after which the fields are cleared. For example, picking three folders
   * gives one question, then three runPipeline calls, each with its own folder name from
   * FileNames.folderNameFor.
   */
  final void onBrowse(ActionEvent ae) {
    JFileChooser chooser = new JFileChooser(SolvaZoMain.languageName);
    chooser.setMultiSelectionEnabled(true);
    chooser.setBorder(BorderFactory.createEmptyBorder(solvazo.MainFrame.DIALOG_PADDING, solvazo.MainFrame.DIALOG_PADDING, solvazo.MainFrame.DIALOG_PADDING, solvazo.MainFrame.DIALOG_PADDING));

    chooser.setSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleIntWithFactor(800, 0.65F), solvazo.ScaleSizes.getInstance().scaleIntWithFactor(600, 0.45F)));

    chooser.setPreferredSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleIntWithFactor(800, 0.65F), solvazo.ScaleSizes.getInstance().scaleIntWithFactor(600, 0.45F)));
    int result = chooser.showOpenDialog(this);
    // 0 is JFileChooser.APPROVE_OPTION; a cancelled or failed dialog changes nothing.
    if (result == 0) {
      int s = 0;
      if (chooser.getSelectedFiles().length > 1) {
        s = MessageDialogs.askOptionFull(this, "" + solvazo.Messages.lookup(TextDecoder.decode("")) + "" + chooser.getSelectedFiles().length + " " + solvazo.Messages.lookup(KeyDecoder.decode("")) + "" + this.outputPathField.getText() + "" + solvazo.Messages.lookup(TextDecoder.decode("")) + "", solvazo.Messages.lookup(KeyDecoder.decode("")), 0, 3, null, new String[] { solvazo.Messages.lookup("YES"), solvazo.Messages.lookup("") }, solvazo.Messages.lookup(""));

        // Any answer other than the first button, the YES label, cancels the whole batch before a
        // folder is touched.
        if (s != 0) {
          return;
        }
      }

      // with several folders chosen, each one is processed right away
      for (int cc = 0; cc < chooser.getSelectedFiles().length; cc++) {
        this.selectedFile = chooser.getSelectedFiles()[cc];
        // Stores the chosen folder so the next browse dialog opens at it.
        SolvaZoMain.languageName = this.selectedFile.getPath();

        if (this.selectedFile != null) {
          this.pathField.setText(this.selectedFile.getPath());
          this.sourcePathField.setText(this.selectedFile.getPath());
        } else {
          this.sourcePathField.setText("");
        }
        this.createFolderCheck.setSelected(true);
        this.folderNameField.setText(FileNames.folderNameFor(this.selectedFile));

        if (chooser.getSelectedFiles().length > 1) {
          runPipeline();
        }
      }
      // Clears the per-folder state after a batch so the fields and selectedFile do not keep the
      // last processed folder.
      if (chooser.getSelectedFiles().length > 1) {
        this.createFolderCheck.setSelected(false);
        this.folderNameField.setText("");
        this.pathField.setText("");
        this.sourcePathField.setText("");
        this.selectedFile = null;
      }
      updateStartButton();
    }
  }

  /**
   * Only hides the dialog; the instance and its choosers are kept for the next setVisible(true).
   */
  void onClose(ActionEvent ae) {
    setVisible(false);
  }

  /**
   * The recursive, option and size checks are usable only on tab 0, and the status label shows the
   * file count only there. The folder name is cleared on every switch. The source field and the
   * button are refreshed only once sourceChooser exists and has a selection; the null guard covers
   * calls made while the constructor is still running, because sourceChooser is assigned only
   * after initComponents adds the tabs.
   */
  void onTabChanged(ChangeEvent ce) {
    int t = this.tabbedPane.getSelectedIndex();

    this.recursiveCheck.setEnabled(t == 0);
    this.optionCheck.setEnabled(t == 0);
    this.includeSizeCheck.setEnabled(t == 0);

    this.statusLabel.setText(t == 0 ? solvazo.Messages.lookup(TextDecoder.decode("")) + "" + this.frameCount : KeyDecoder.decode(""));

    this.folderNameField.setText("");
    if ((this.sourcePathField != null) && (this.sourceChooser != null) && (this.sourceChooser.getSelectedFile() != null))
    {
      if (t == 0) {
        this.sourcePathField.setText(this.sourceChooser.getSelectedFile().getPath());
      } else if (this.selectedFile != null) {
        this.sourcePathField.setText(this.selectedFile.getPath());
      } else {
        this.sourcePathField.setText("");
      }

      updateStartButton();
    }
  }

  /**
   * Dispatches by tab, then clears the subfolder request and selectedFile, even when generate or
   * runPipeline returned early.
   */
  void onGenerate(ActionEvent ae) {
    int s = this.tabbedPane.getSelectedIndex();
    if (s == 0) {
      generate();
    } else {
      runPipeline();
    }
    this.createFolderCheck.setSelected(false);
    this.folderNameField.setText("");
    this.pathField.setText("");
    this.selectedFile = null;
  }

  /**
   * Checks the size limit when the field loses focus. Non-numeric text is replaced by 1920, which
   * then passes. Any value below 640 except 0 shows an error and the field is reset. For example
   * "500" and "-5" are rejected, while "0" and "2048" are kept.
   */
  void validateSizeField(FocusEvent fe) {
    int resolution = 1920;
    try {
      resolution = Integer.parseInt(this.sizeLimitField.getText());
    } catch (NumberFormatException ex) {
      this.sizeLimitField.setText("" + resolution);
    }
    if ((resolution < 640) && (resolution != 0)) {
      MessageDialogs.showMessageTyped(this, solvazo.Messages.lookup(TextDecoder.decode("")), solvazo.Messages.lookup(KeyDecoder.decode("")), 0);

      this.sizeLimitField.setText(TextDecoder.decode(""));
    }
  }

  /**
   * Also stores the path in SolvaZoMain.outputFolder, where the constructor of the next dialog
   * reads it as the output chooser's start.
   */
  void setOutputFolder(File selectedFolder) {
    this.outputPathField.setText(selectedFolder.getPath());
    SolvaZoMain.outputFolder = selectedFolder.getPath();
  }

  public Vector frames;
  /**
   * Enabled only when not busy and either tab 0 has counted at least one file or tab 1 has a
   * selectedFile; for example tab 1 with a selectedFile enables the button even when frameCount is
   * 0.
   */
  public void updateStartButton() { this.generateButton.setEnabled((!this.busy) && (((this.tabbedPane.getSelectedIndex() == 0) && (this.frameCount > 0)) || ((this.tabbedPane.getSelectedIndex() == 1) && (this.selectedFile != null)))); }

  /**
   * The size field's enabled and editable states both follow the limit option.
   */
  final void onSizeToggle(ActionEvent ae)
  {
    this.sizeLimitField.setEnabled(this.limitOptionCheck.isSelected());
    this.sizeLimitField.setEditable(this.limitOptionCheck.isSelected());
  }

  /**
   * Keeps the checks in a chain: includeSizeCheck enables limitCheck, which together with it
   * enables limitOptionCheck and the size field. Unchecking includeSizeCheck also unselects both
   * deeper checks, so no hidden limit stays active.
   */
  void updateOptions(ActionEvent ae) {
    this.limitCheck.setEnabled(this.includeSizeCheck.isSelected());
    this.limitOptionCheck.setEnabled((this.includeSizeCheck.isSelected()) && (this.limitCheck.isSelected()));
    this.sizeLimitField.setEnabled((this.includeSizeCheck.isSelected()) && (this.limitCheck.isSelected()));
    if (!this.includeSizeCheck.isSelected()) {
      this.limitCheck.setSelected(false);
      this.limitOptionCheck.setSelected(false);
      this.limitLabel.setEnabled(false);
    }
  }

  /**
   * Creates every component and its GroupLayout; the constructor reads these fields afterwards. In
   * the size arguments -1 is GroupLayout.DEFAULT_SIZE, -2 is GroupLayout.PREFERRED_SIZE and 32767
   * (Short.MAX_VALUE) lets a component grow without limit.
   */
  private void initComponents()
  {
    this.cardPanel = new JPanel();
    this.leftPanel = new JPanel();
    this.includeSizeCheck = new JCheckBox();
    this.statusLabel = new JLabel();
    this.imagePanel = new PreviewPanel(this);
    this.optionCheck = new JCheckBox();
    this.createFolderCheck = new JCheckBox();
    this.folderNameField = new JTextField();
    this.limitOptionCheck = new JCheckBox();
    this.sizeLimitField = new JTextField();
    this.limitLabel = new JLabel();
    this.limitCheck = new JCheckBox();
    this.subfolderCheck = new JCheckBox();
    this.optionLabel = new JLabel();
    this.recursiveCheck = new JCheckBox();

    this.bottomPanel = new JPanel();
    this.closeButton = new JButton();
    this.generateButton = new JButton();

    this.contentPanel = new JPanel();
    this.tabbedPane = new JTabbedPane();
    this.sourcePanel = new JPanel();
    this.sourceChooserPanel = new JPanel();
    this.fileTab = new JPanel();
    this.pickButton = new JButton();
    this.pathField = new JTextField();
    this.pathLabel = new JLabel();
    this.sourcePathField = new JTextField();
    this.sourceLabel = new JLabel();
    this.infoPanel = new JPanel();
    this.outputLabel = new JLabel();

    this.rightPanel = new JPanel();
    this.outputChooserPanel = new JPanel();
    this.outputInfoPanel = new JPanel();
    this.infoLabel = new JLabel();
    this.outputPathField = new JTextField();

    setTitle(TextDecoder.decode(""));
    // Unscaled preferred size used by the pack call at the end; the constructor later sets the
    // real size.
    setPreferredSize(new Dimension(1000, 456));

    this.cardPanel.setMinimumSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleDimension(400), solvazo.ScaleSizes.getInstance().scaleDimension(20)));

    this.cardPanel.setPreferredSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleDimension(900), solvazo.ScaleSizes.getInstance().scaleDimension(20)));
    this.cardPanel.setLayout(new BorderLayout());

    this.includeSizeCheck.setText(solvazo.Messages.lookup(KeyDecoder.decode("")));
    this.includeSizeCheck.setToolTipText("");
    this.includeSizeCheck.setRolloverIcon(solvazo.ThemeDefaults.themeIconTwo);
    this.includeSizeCheck.setRolloverSelectedIcon(solvazo.ThemeDefaults.themeIconNine);
    this.includeSizeCheck.addActionListener(new SizeToggleListener(this));

    this.statusLabel.setText(solvazo.Messages.lookup(TextDecoder.decode("")));

    this.imagePanel.setPreferredSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleDimension(450), solvazo.ScaleSizes.getInstance().scaleDimension(300)));

    GroupLayout imagePanelLayout = new GroupLayout(this.imagePanel);
    this.imagePanel.setLayout(imagePanelLayout);
    imagePanelLayout.setHorizontalGroup(imagePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 10, 32767));

    imagePanelLayout.setVerticalGroup(imagePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 10, 32767));

    // The option is selected by default, so generate and runPipeline pass true unless the user
    // clears it.
    this.optionCheck.setSelected(true);
    this.optionCheck.setText(solvazo.Messages.lookup(KeyDecoder.decode("")));
    this.optionCheck.setRolloverIcon(solvazo.ThemeDefaults.themeIconTwo);
    this.optionCheck.setRolloverSelectedIcon(solvazo.ThemeDefaults.themeIconNine);

    this.createFolderCheck.setText(solvazo.Messages.lookup(TextDecoder.decode("")));
    this.createFolderCheck.setRolloverIcon(solvazo.ThemeDefaults.themeIconTwo);
    this.createFolderCheck.setRolloverSelectedIcon(solvazo.ThemeDefaults.themeIconNine);
    this.createFolderCheck.addActionListener(new ActionForwarder3(this));

    this.limitOptionCheck.setText(solvazo.Messages.lookup(KeyDecoder.decode("")));
    // The limit controls start disabled; updateOptions and updateSizeFields enable them step by
    // step.
    this.limitOptionCheck.setEnabled(false);
    this.limitOptionCheck.setRolloverIcon(solvazo.ThemeDefaults.themeIconTwo);
    this.limitOptionCheck.setRolloverSelectedIcon(solvazo.ThemeDefaults.themeIconNine);
    this.limitOptionCheck.addActionListener(new ForwardingActionListener3(this));

    this.sizeLimitField.setEditable(false);
    // 4 is SwingConstants.RIGHT, so the number is right-aligned.
    this.sizeLimitField.setHorizontalAlignment(4);
    this.sizeLimitField.setText("");
    this.sizeLimitField.setToolTipText("");
    this.sizeLimitField.setEnabled(false);
    this.sizeLimitField.addFocusListener(new PathFocusListener(this));

    this.limitLabel.setText(TextDecoder.decode(""));
    this.limitLabel.setEnabled(false);

    this.limitCheck.setText(solvazo.Messages.lookup(KeyDecoder.decode("")));
    this.limitCheck.setEnabled(false);
    this.limitCheck.setRolloverIcon(solvazo.ThemeDefaults.themeIconTwo);
    this.limitCheck.setRolloverSelectedIcon(solvazo.ThemeDefaults.themeIconNine);
    this.limitCheck.addActionListener(new LimitToggleListener(this));

    this.subfolderCheck.setText(solvazo.Messages.lookup(TextDecoder.decode("")));
    this.subfolderCheck.setEnabled(false);
    this.subfolderCheck.setRolloverIcon(solvazo.ThemeDefaults.themeIconTwo);
    this.subfolderCheck.setRolloverSelectedIcon(solvazo.ThemeDefaults.themeIconNine);

    // 0x2 is Font.ITALIC, added to the label's current style.
    this.optionLabel.setFont(this.optionLabel.getFont().deriveFont(this.optionLabel.getFont().getStyle() | 0x2));
    this.optionLabel.setText(solvazo.Messages.lookup(KeyDecoder.decode("")));

    this.recursiveCheck.setText(solvazo.Messages.lookup(TextDecoder.decode("")));
    this.recursiveCheck.setRolloverIcon(solvazo.ThemeDefaults.themeIconTwo);
    this.recursiveCheck.setRolloverSelectedIcon(solvazo.ThemeDefaults.themeIconNine);
    this.recursiveCheck.addItemListener(new OptionItemListener(this));

    GroupLayout leftPanelLayout = new GroupLayout(this.leftPanel);
    this.leftPanel.setLayout(leftPanelLayout);
    leftPanelLayout.setHorizontalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, leftPanelLayout.createSequentialGroup().addContainerGap().addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.recursiveCheck).addComponent(this.optionCheck).addComponent(this.statusLabel).addComponent(this.imagePanel, -2, -1, -2).addGroup(leftPanelLayout.createSequentialGroup().addGap(21, 21, 21).addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.subfolderCheck).addComponent(this.limitCheck))).addGroup(leftPanelLayout.createSequentialGroup().addComponent(this.includeSizeCheck).addGap(18, 18, 18).addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(leftPanelLayout.createSequentialGroup().addComponent(this.limitOptionCheck).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.sizeLimitField, -2, 64, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.limitLabel)).addComponent(this.optionLabel))).addGroup(leftPanelLayout.createSequentialGroup().addComponent(this.createFolderCheck).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.folderNameField, -1, 260, 32767))).addContainerGap()));

    leftPanelLayout.setVerticalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(leftPanelLayout.createSequentialGroup().addComponent(this.imagePanel, -2, -1, -2).addGap(18, 18, 18).addComponent(this.statusLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.createFolderCheck).addComponent(this.folderNameField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.subfolderCheck).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.recursiveCheck).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.optionCheck).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.includeSizeCheck).addComponent(this.optionLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.limitCheck).addComponent(this.limitOptionCheck).addComponent(this.sizeLimitField, -2, -1, -2).addComponent(this.limitLabel)).addGap(0, 0, 32767)));

    this.closeButton.setText(solvazo.Messages.lookup(KeyDecoder.decode("")));
    this.closeButton.addActionListener(new CloseListener(this));

    this.generateButton.setText(solvazo.Messages.lookup(TextDecoder.decode("")));
    // Starts disabled until scanSource or updateStartButton finds a usable source.
    this.generateButton.setEnabled(false);
    this.generateButton.addActionListener(new GenerateListener(this));

    GroupLayout bottomPanelLayout = new GroupLayout(this.bottomPanel);
    this.bottomPanel.setLayout(bottomPanelLayout);
    bottomPanelLayout.setHorizontalGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(bottomPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.generateButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.closeButton).addContainerGap(-1, 32767)));

    // 0 is SwingConstants.HORIZONTAL, so both buttons get the same width.
    bottomPanelLayout.linkSize(0, new Component[] { this.closeButton, this.generateButton });

    bottomPanelLayout.setVerticalGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(bottomPanelLayout.createSequentialGroup().addContainerGap().addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.generateButton).addComponent(this.closeButton)).addContainerGap()));

    // Registered before the tabs are added, so it can already fire while addTab selects the first
    // tab.
    this.tabbedPane.addChangeListener(new TabChangeListener(this));

    this.sourcePanel.setRequestFocusEnabled(false);

    this.sourceChooserPanel.setPreferredSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleDimension(400), solvazo.ScaleSizes.getInstance().scaleDimension(400)));

    this.sourceChooserPanel.setRequestFocusEnabled(false);

    GroupLayout blank_panelLayout = new GroupLayout(this.sourceChooserPanel);
    this.sourceChooserPanel.setLayout(blank_panelLayout);
    blank_panelLayout.setHorizontalGroup(blank_panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));

    blank_panelLayout.setVerticalGroup(blank_panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));

    GroupLayout sourcePanelLayout = new GroupLayout(this.sourcePanel);
    this.sourcePanel.setLayout(sourcePanelLayout);
    sourcePanelLayout.setHorizontalGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(sourcePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.sourceChooserPanel, -1, 458, 32767).addContainerGap()));

    sourcePanelLayout.setVerticalGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(sourcePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.sourceChooserPanel, -1, 276, 32767).addContainerGap()));

    // First tab, index 0, holding the embedded source chooser.
    this.tabbedPane.addTab(solvazo.Messages.lookup(KeyDecoder.decode("")), this.sourcePanel);

    this.pickButton.setText(solvazo.Messages.lookup(TextDecoder.decode("")));
    this.pickButton.addActionListener(new BrowseListener(this));

    this.pathField.setToolTipText("");
    this.pathField.addKeyListener(new PathKeyListener(this));

    this.pathLabel.setText(solvazo.Messages.lookup(KeyDecoder.decode("")));
    this.pathLabel.setToolTipText("");

    GroupLayout blank_panel3Layout = new GroupLayout(this.fileTab);
    this.fileTab.setLayout(blank_panel3Layout);
    blank_panel3Layout.setHorizontalGroup(blank_panel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(blank_panel3Layout.createSequentialGroup().addContainerGap().addGroup(blank_panel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.pathField, -1, 458, 32767).addComponent(this.pickButton).addComponent(this.pathLabel)).addContainerGap()));

    blank_panel3Layout.setVerticalGroup(blank_panel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(blank_panel3Layout.createSequentialGroup().addGap(40, 40, 40).addComponent(this.pickButton).addGap(18, 18, 18).addComponent(this.pathLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.pathField, -2, -1, -2).addContainerGap(-1, 32767)));

    // Second tab, index 1, with the browse button and the typed path.
    this.tabbedPane.addTab(solvazo.Messages.lookup(TextDecoder.decode("")), this.fileTab);

    // Display only; the source path changes through the choosers, the browse dialog or the typed
    // path.
    this.sourcePathField.setEditable(false);
    this.sourcePathField.setOpaque(false);
    this.sourcePathField.setPreferredSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleDimension(350), solvazo.ScaleSizes.getInstance().scaleIntWithFactor(24, 0.5F)));

    this.sourceLabel.setText(solvazo.Messages.lookup(KeyDecoder.decode("")));

    this.outputLabel.setText(solvazo.Messages.lookup(TextDecoder.decode("")));

    GroupLayout infoPanelLayout = new GroupLayout(this.infoPanel);
    this.infoPanel.setLayout(infoPanelLayout);
    infoPanelLayout.setHorizontalGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(infoPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.outputLabel, -1, -1, 32767).addContainerGap()));

    infoPanelLayout.setVerticalGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(infoPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.outputLabel).addContainerGap()));

    GroupLayout middlePanelLayout = new GroupLayout(this.contentPanel);
    this.contentPanel.setLayout(middlePanelLayout);
    middlePanelLayout.setHorizontalGroup(middlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(middlePanelLayout.createSequentialGroup().addContainerGap().addGroup(middlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane).addComponent(this.sourceLabel, -1, -1, 32767).addComponent(this.sourcePathField, -1, -1, 32767).addComponent(this.infoPanel, -1, -1, 32767)).addContainerGap()));

    middlePanelLayout.setVerticalGroup(middlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, middlePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.infoPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.sourcePathField, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.sourceLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.tabbedPane).addContainerGap()));

    this.outputChooserPanel.setPreferredSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleDimension(400), solvazo.ScaleSizes.getInstance().scaleDimension(400)));

    GroupLayout blank_panel2Layout = new GroupLayout(this.outputChooserPanel);
    this.outputChooserPanel.setLayout(blank_panel2Layout);
    blank_panel2Layout.setHorizontalGroup(blank_panel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));

    blank_panel2Layout.setVerticalGroup(blank_panel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));

    this.infoLabel.setText(solvazo.Messages.lookup(KeyDecoder.decode("")));

    GroupLayout saveInfoPanelLayout = new GroupLayout(this.outputInfoPanel);
    this.outputInfoPanel.setLayout(saveInfoPanelLayout);
    saveInfoPanelLayout.setHorizontalGroup(saveInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(saveInfoPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.infoLabel, -1, 460, 32767).addContainerGap()));

    saveInfoPanelLayout.setVerticalGroup(saveInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(saveInfoPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.infoLabel).addContainerGap()));

    this.outputPathField.setEditable(false);
    this.outputPathField.setPreferredSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleDimension(350), solvazo.ScaleSizes.getInstance().scaleIntWithFactor(24, 0.5F)));

    GroupLayout rightPanelLayout = new GroupLayout(this.rightPanel);
    this.rightPanel.setLayout(rightPanelLayout);
    rightPanelLayout.setHorizontalGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(rightPanelLayout.createSequentialGroup().addContainerGap().addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.outputChooserPanel, -1, 472, 32767).addComponent(this.outputInfoPanel, -1, -1, 32767).addComponent(this.outputPathField, -1, -1, 32767)).addContainerGap()));

    rightPanelLayout.setVerticalGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.outputInfoPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.outputPathField, -2, -1, -2).addGap(9, 9, 9).addComponent(this.outputChooserPanel, -1, 352, 32767).addGap(0, 0, 0)));

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(layout.createSequentialGroup().addComponent(this.contentPanel, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.cardPanel, -2, 0, 32767).addComponent(this.leftPanel, -1, -1, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.rightPanel, -1, -1, 32767)).addGroup(layout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(this.bottomPanel, -2, -1, -2))).addContainerGap()));

    // cardPanel and leftPanel are kept at the same width, so the progress row lines up with the
    // options above it.
    layout.linkSize(0, new Component[] { this.cardPanel, this.leftPanel });

    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(32, 32, 32).addComponent(this.leftPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.cardPanel, -1, -1, -2).addGap(8, 8, 8)).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.rightPanel, -1, -1, 32767).addComponent(this.contentPanel, -1, -1, 32767)).addGap(12, 12, 12))).addComponent(this.bottomPanel, -2, -1, -2).addContainerGap()));

    // Sizes the dialog to its preferred layout; the constructor replaces this size afterwards.
    pack();
  }

  /**
   * Queued with invokeLater so it runs on the event dispatch thread after the current event;
   * loadFolder queues it before scanning.
   */
  public void refreshPreviewLater()
  {
    SwingUtilities.invokeLater(new WaitCursorTask3(this));
  }

  /**
   * Queued the same way; loadFolder queues it as its last step.
   */
  public void showBusyLater() { SwingUtilities.invokeLater(new CursorResetTask2(this)); }

  /**
   * Null is allowed; paintPreview then draws the placeholder instead.
   */
  public void setPreviewImage(BufferedImage img)
  {
    this.previewImage = img;

    this.imagePanel.repaint();
  }

  public FileChooser getSourceChooser()
  {
    return this.sourceChooser;
  }

  /**
   * The limit check drives its label and the limit option; the size field is always disabled here,
   * so the limit option must be selected again to edit it.
   */
  void updateSizeFields(ActionEvent ae) {
    this.limitLabel.setEnabled(this.limitCheck.isSelected());
    this.limitOptionCheck.setEnabled(this.limitCheck.isSelected());
    if (!this.limitCheck.isSelected()) {
      this.limitOptionCheck.setSelected(false);
    }
    this.sizeLimitField.setEditable(false);
    this.sizeLimitField.setEnabled(false);
  }

  /**
   * Returns the frames vector held by the dialog, as last rebuilt by scanSource; the folder passed
   * in is not read.
   */
  public Vector collectFrames(File selectedDirectory)
  {
    return this.frames;
  }

  /**
   * Counts the matching files below the folder, descending into subfolders
   * when the recursive option is set. Returns -1 when interrupted or when the
   * path is too short.
   */
  public int countFrames(File selectedDirectory, int currentCount)
  {
    // Paths shorter than 5 characters stop the scan. A -1 passed in from a failed branch stays -1
    // through the whole recursion.
    if ((currentCount == -1) || (selectedDirectory.getPath().length() < 5) || (Thread.currentThread().isInterrupted()))
    {
      return -1;
    }

    // Shows the running count while the scan descends, so the label grows as subfolders are
    // visited.
    this.statusLabel.setText(solvazo.Messages.lookup(TextDecoder.decode("")) + "" + currentCount);

    boolean includeSubFolder = this.recursiveCheck.isSelected();
    Vector subFolderList = new Vector();
    // The total number of entries goes to the filter, together with the list it fills with
    // subfolders to visit.
    Integer nbFiles = selectedDirectory.list().length;
    File[] files = selectedDirectory.listFiles(new TimelapseFileFilter(this, nbFiles, subFolderList, includeSubFolder));
    if (Thread.currentThread().isInterrupted()) {
      return -1;
    }

    // Example: 10 matches in the folder and subfolders with 3 and 4 give 17. A null listing, which
    // listFiles returns on an I/O error, leaves the count unchanged.
    if (files != null) {
      int newCount = currentCount + files.length;
      for (int cc = 0; cc < subFolderList.size(); cc++) {
        newCount = countFrames((File)subFolderList.get(cc), newCount);
      }
      return newCount;
    }
    return currentCount;
  }

  public BufferedImage previewImage;

  /**
   * Paints the dark background, then either the preview scaled to the whole panel or the
   * placeholder, fitted inside 90% of the panel with its aspect ratio kept and centred. Example:
   * an 800x400 placeholder in a 500x300 panel exceeds 450 in width, becomes 450x225, passes the
   * 270 height check and is drawn at x=26, y=39.
   */
  public void paintPreview(Graphics2D g, JPanel panel) { int imgWidth = panel.getSize().width;
    int imgHeight = panel.getSize().height;

    g.setColor(new Color(60, 60, 60));
    g.fillRect(0, 0, imgWidth, imgHeight);

    if (this.previewImage != null) {
      BufferedImage scaledImage = solvazo.photo.PhotoEntry.scaleImage(this.previewImage, panel.getSize().width, panel.getSize().height, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);

      g.drawImage(scaledImage, 0, 0, getBackground(), this);
    } else {
      if (this.placeholderImage == null) {
        this.placeholderImage = SolvaZoMain.loadPreviewImage();
      }

      int prevWidth = this.placeholderImage.getWidth();
      int prevHeight = this.placeholderImage.getHeight();

      float rescaleRatio = (float) this.placeholderImage.getHeight() / this.placeholderImage.getWidth();

      // keep a 10% margin around the placeholder
      float margin = 0.1F;
      // The width check runs first and the height check after it, so a picture that is too tall
      // after narrowing is shrunk again by height.
      if (prevWidth > imgWidth - imgWidth * margin) {
        prevWidth = imgWidth - (int)(imgWidth * margin);
        prevHeight = (int)(prevWidth * rescaleRatio);
      }
      if (prevHeight > imgHeight - imgHeight * margin) {
        prevHeight = imgHeight - (int)(imgHeight * margin);
        prevWidth = (int)(prevHeight / rescaleRatio);
      }

      if (this.placeholderImage != null) {
        g.drawImage(this.placeholderImage, imgWidth / 2 - prevWidth / 2 + 1, imgHeight / 2 - prevHeight / 2 + 1, prevWidth, prevHeight, this);
      }
    }

    // The outline is drawn at width-1 and height-1 so its right and bottom edges stay inside the
    // panel.
    g.setColor(new Color(30, 30, 30));
    g.drawRect(0, 0, imgWidth - 1, imgHeight - 1);
  }

  /**
   * Runs the tab 0 job. The list of frames is checked against a limit and against 4000, then the
   * output path is built, with an optional capture-time prefix and subfolder. The size limit is
   * parsed, limitOptionCheck asks for one more confirmation, and createLoadTask gets all the
   * option states. Any refusal or failure returns before the load task is made.
   */
  public void generate() {
    Vector sourceFrames = collectFrames(new File(this.sourcePathField.getText()));
    // The limit is parsed from the Fingerprint value; unless the configuration is unlimited, more
    // frames than that only shows a message and stops.
    if ((sourceFrames.size() > Integer.parseInt(new Fingerprint(new long[] { -6567892116040843544L, 3433539276790523832L }).toString())) && (!SolvaZoMain.config.isUnlimited()))
    {
      this.parentFrame.showConfirmDialog(solvazo.Messages.lookup(new Fingerprint(new long[] {}).toString()), (String) null, false); return;
    }
    else if (sourceFrames.size() > 4000) {
      int s = MessageDialogs.askOptionFull(this, "" + solvazo.Messages.lookup(KeyDecoder.decode("")) + "" + sourceFrames.size() + "" + solvazo.Messages.lookup(TextDecoder.decode("")) + "", solvazo.Messages.lookup(KeyDecoder.decode("")), 0, 3, null, new String[] { solvazo.Messages.lookup("YES"), solvazo.Messages.lookup("") }, solvazo.Messages.lookup(""));

      if (s != 0)
      {
        return;
      }
    }

    // With no counted files a FileLoadWorker is queued first, and the method goes on without
    // waiting for it.
    if (this.frameCount == 0) {
      this.task = new FileLoadWorker(this, TextDecoder.decode(""), true);
      this.parentFrame.backgroundQueue.execute(this.task);
    }

    String outputName = this.outputPathField.getText();
    if ((this.createFolderCheck.isSelected()) && (!this.folderNameField.getText().isEmpty())) {
      String prefix = "";
      // The prefix from the capture time is joined directly to the folder name with no separator:
      // output "/out", prefix P and name "trip" give "/out/Ptrip".
      if (this.subfolderCheck.isSelected()) {
        prefix = this.parentFrame.readCaptureTime(sourceFrames);
      }
      outputName = this.outputPathField.getText() + File.separator + prefix + this.folderNameField.getText();
      File outputFolder = new File(outputName);
      if (!outputFolder.exists()) {
        if (!outputFolder.mkdir()) {
          MessageDialogs.showMessageTyped(this, solvazo.Messages.lookup(KeyDecoder.decode("")) + "\n" + outputFolder.getPath(), solvazo.Messages.lookup(TextDecoder.decode("")), 0);

          return;
        }
        // Rescanned only when the folder is new here, unlike runPipeline, which rescans whenever
        // the option is selected.
        this.outputChooser.rescanCurrentDirectory();
      }
    }

    // An empty or non-numeric field gives 0, and the field is cleared.
    int sizeLimit = 0;
    try {
      sizeLimit = Integer.parseInt(this.sizeLimitField.getText());
    } catch (NumberFormatException ex) {
      this.sizeLimitField.setText("");
    }

    if (this.limitOptionCheck.isSelected()) {
      int confirm = MessageDialogs.askOptionFull(this, "" + solvazo.Messages.lookup(KeyDecoder.decode("")) + "" + solvazo.Messages.lookup(TextDecoder.decode("")) + "", solvazo.Messages.lookup(KeyDecoder.decode("")), 0, 3, null, new String[] { solvazo.Messages.lookup("YES"), solvazo.Messages.lookup("") }, solvazo.Messages.lookup(""));

      if (confirm != 0)
      {
        return;
      }
    }

    solvazo.MainFrame.logger.debug("" + outputName);

    // The eight arguments follow the state of the checks at this moment; the task returned
    // replaces the stored one.
    this.task = this.parentFrame.createLoadTask(sourceFrames, outputName, this.includeSizeCheck.isSelected(), this.optionCheck.isSelected(), this.limitCheck.isSelected(), this.limitOptionCheck.isSelected(), sizeLimit, this.recursiveCheck.isSelected());
  }

  /**
   * Loads a source folder for tab 0. A refresh is queued, then the path is recorded and the files
   * are counted. The first raw file found is read at the configured preview size and shown, or the
   * preview is cleared when there is none. The last step queues the second task.
   */
  public void loadFolder(File folder)
  {
    refreshPreviewLater();
    applySource(folder);

    // Only files accepted by RawFileFilter count for the preview; the first one listed is used.
    File[] firstFile = folder.listFiles(solvazo.photo.RawFileFilter.getInstance());
    if (firstFile.length > 0) {
      solvazo.photo.PhotoEntry img = SolvaZoMain.getInstance().readPhotoFile(firstFile[0], null);

      img.loadPreviewImage(SolvaZoMain.previewWidth, SolvaZoMain.defaultHeight, true);

      setPreviewImage(img.getPreviewImage());
    }
    else
    {
      setPreviewImage((BufferedImage)null);
    }

    showBusyLater();
  }

  /**
   * The button is off during the count, and frames is rebuilt empty first. After the count, the
   * progress bar's maximum is set to frameCount, and the button is enabled only when at least one
   * file was found.
   */
  public void scanSource(File selectedFolder)
  {
    this.generateButton.setEnabled(false);

    this.frames = new Vector();
    int count = countFrames(selectedFolder, 0);
    // -1 means the scan was cut short, so the previous count stays in frameCount.
    if (count > -1) {
      this.frameCount = count;
    }

    this.statusLabel.setText(solvazo.Messages.lookup(TextDecoder.decode("")) + "" + this.frameCount);
    getProgressBar().setString("");
    solvazo.MainFrame.showProgress2(KeyDecoder.decode(""), "", 0, 0);
    getProgressBar().setMaximum(this.frameCount);

    this.generateButton.setEnabled(this.frameCount > 0);
  }

  /**
   * Also stores the folder as SolvaZoMain.lastImportFolder, where the constructor of the next
   * dialog reads it as the source chooser's start.
   */
  private void applySource(File selectedFolder) {
    this.sourcePathField.setText(selectedFolder.getPath());
    SolvaZoMain.lastImportFolder = selectedFolder.getPath();
    scanSource(selectedFolder);
  }

  void onPathTyped(KeyEvent ke) {
    String path = this.pathField.getText();
    if (path.startsWith("")) {
      path = path.substring(1, path.length());
      this.pathField.setText(path);
    }
    if (path.endsWith("")) {
      path = path.substring(0, path.length() - 1);
      this.pathField.setText(path);
    }
    // A File is built from the text on every key event, existing or not, and it enables the button
    // on tab 1.
    this.selectedFile = new File(path);

    this.sourcePathField.setText(this.selectedFile.getPath());
    // Saves the parent directory as the start folder of the next browse dialog; a path with no
    // parent leaves it unchanged.
    if (this.selectedFile.getParent() != null) {
      SolvaZoMain.languageName = this.selectedFile.getParentFile().getPath();
    }

    // Typing a path always requests a subfolder named from it, the same as a browse choice does.
    this.createFolderCheck.setSelected(true);
    this.folderNameField.setText(FileNames.folderNameFor(this.selectedFile));

    updateStartButton();
  }

  public JButton getIconButton() {
    return this.iconButton;
  }

  public int getFrameCount()
  {
    return this.frameCount;
  }

  /**
   * Each time the dialog is shown a FileLoadWorker2 is queued and both choosers refresh their
   * views; hiding does only the superclass work.
   */
  @Override
  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    if (visible) {
      this.task = new FileLoadWorker2(this, KeyDecoder.decode(""), false);
      this.parentFrame.backgroundQueue.execute(this.task);

      this.sourceChooser.refreshView();
      this.outputChooser.refreshView();
    }
  }
}

/*
 * Builds the whole window in its constructor and then serves as the hub that menu items, listeners
 * and background tasks call back into. One PhotoList, photos, is shared with the table model and
 * the graph view, so methods change its contents in place and then fire table events or repaint;
 * table rows are view rows under the auto row sorter and are converted to photo indices before the
 * list is touched. Long work is wrapped in BackgroundTask objects kept in currentTask or
 * activeTask and run on the static WorkerPools, which startWorker must start. Worker threads
 * report through the static showProgress2, which finds the window through instance and posts its
 * changes to the event thread. Two flags stay apart: modified is the visual preview mode, while
 * markModified only sets unsaved.
 */
package solvazo;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Future;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoList;
import solvazo.photo.SupportedFileFilter;
import unnamed.BackgroundTask;
import unnamed.ColumnHeaderRenderer;
import unnamed.ControlPanel;
import unnamed.ControlStripPanel;
import unnamed.DisplayOptionsPanel;
import unnamed.FileNames;
import unnamed.ItemStore;
import unnamed.ExportDialog;
import unnamed.FilePickerPanel;
import unnamed.ProgressDialog;
import unnamed.RowAdjuster;
import unnamed.CurveAdjuster;
import unnamed.SampleGenerator;
import unnamed.SmoothingAction;
import unnamed.SplineCurve2;
import unnamed.StringDecoder;
import unnamed.StringListProperties;
import unnamed.TimelapseBuilder;
import unnamed.TimelapseSettingsPanel;
import unnamed.WorkerPool;

/**
 * The main window of the program.
 */
public class MainFrame extends JFrame {

    /**
     * Pixels between the status bar's cells and at its left and right edges, and between the graph
     * view's time labels.
     */
    public static final int DIALOG_PADDING = 10;

    public static Logger logger = Logger.getLogger(MainFrame.class);

    /**
     * startWorker starts backgroundTasks, backgroundQueue, taskRunner and visualWorker;
     * activeWorker is not started there, only driven by runQueuedTasks.
     */
    public static WorkerPool backgroundTasks = new WorkerPool();
    public static WorkerPool backgroundQueue = new WorkerPool();
    public static WorkerPool taskRunner = new WorkerPool();
    public static WorkerPool visualWorker = new WorkerPool();
    public static WorkerPool activeWorker = new WorkerPool();
    public static Thread workerThread = new Thread();
    /**
     * loadLater replaces this with a new thread for each folder it loads.
     */
    public static Thread backgroundThread = new Thread();
    public static Future<?> pendingNames;
    /** the table column whose header was clicked last (set by the header's mouse listener). */
    public static int sortColumn;

    /**
     * Set by the constructor and read by the static helpers; before a window exists it is null and
     * showProgress2 drops its updates.
     */
    public static MainFrame instance;

    public final SolvaZoMain app;
    /**
     * The last foreground task started; each starter overwrites the reference, and hasRunningTasks
     * and confirmAbortTasks look at whatever it holds.
     */
    public BackgroundTask currentTask;
    /** the ICC profile written into exported strips that are not of the source's special format; none when null. */
    public File mainProfileFile;
    /**
     * The RenderWorker started by restartTask; confirmAbortTasks cancels it along with
     * currentTask.
     */
    public BackgroundTask activeTask;
    public final FileFilter imageFilter = SupportedFileFilter.getInstance();
    /**
     * Both colour spaces start as sRGB until something assigns another profile.
     */
    public ICC_ColorSpace colorSpace2 = (ICC_ColorSpace) ColorSpace.getInstance(ColorSpace.CS_sRGB);
    public ICC_ColorSpace cameraProfile = (ICC_ColorSpace) ColorSpace.getInstance(ColorSpace.CS_sRGB);
    public String baseTitle;
    /** the title stored with the loaded sequence; Frame's own title field is not visible to SolvaZoMain. */
    public String title;
    /**
     * 10 / 80 is 0.125; commitChange passes it with minScale to the smoothing's applyAdjustment.
     */
    public double zoomFactor = 10d / 80;
    public float minScale;
    /** the ease curve of the curve dialog, put on the selected photos like the other item stores. */
    public final SplineCurve2 photoSet = new SplineCurve2();
    public final ToolbarIcons settings;
    public final ToolbarPanel actions;

    /**
     * The table model and the graph view hold this same object, so its contents are changed in
     * place (clear, add, remove) rather than the field being given another list.
     */
    public PhotoList photos = new PhotoList();
    final PhotoTableModel tableModel = new PhotoTableModel(photos, SolvaZoMain.getSelectedFields());
    /**
     * The table is built by TablePopupMouseHandler, which is given the window and the model.
     */
    final JTable photoTable = new TablePopupMouseHandler(this, tableModel);
    private final JTextArea logArea = new JTextArea(8, 40);
    /**
     * Starts with the range 0 to 0; updateControls later sets the maximum to the last photo index.
     */
    final JSlider slider = new TimelapseSlider(this, JSlider.HORIZONTAL, 0, 0, 0);
    private final JPanel photoSetPanel = new JPanel(new BorderLayout());
    private final JPanel chartPanel = new JPanel(new BorderLayout());
    private final JTabbedPane tabs = new JTabbedPane();
    final JSplitPane splitPane;
    final JProgressBar progressBar = new JProgressBar();
    private final JLabel progressLabel = new JLabel();
    public final JLabel overlayLabel = new JLabel();
    public final JLabel footerLabel = new JLabel();
    public final JLabel dimensionLabel = new JLabel();
    public final JLabel countLabel3 = new JLabel();
    public final JLabel counterLabel = new JLabel();
    public final JLabel countLabel = new JLabel();
    public final Font baseFont = new JLabel().getFont();
    /**
     * Two points below the default label font: a 12-point default gives 10.
     */
    public final Font derivedFont = baseFont.deriveFont(baseFont.getSize2D() - 2f);
    public final JLabel hintLabel = new JLabel();
    public final JLabel detailLabel = new JLabel();
    /** the deflicker smoothing of the loaded sequence, driven by the timelapse options. */
    public final RowAdjuster effectsPanel = new SmoothingAction(this);
    /** the curve smoothing driven by the playback panel. */
    public final RowAdjuster cacheLoader = new CurveAdjuster(this);
    public final SelectionState selectionState = new SelectionState();
    public final DisplayOptionsPanel cameraPanel;
    public final ControlPanel cameraPanel2;
    /** the buttons of the curve dialog: the curve on the selected photos, and on the whole sequence. */
    public final JButton primaryButton = new JButton();
    public final JButton backupSettings = new JButton();
    public BackgroundTask fileList;
    private final TimelapseBuilder preview = new TimelapseBuilder(this);
    private final ProgressDialog settingsDialog;
    private final ViewMenu viewMenu;
    private final ToolBar toolBar;
    /**
     * Receives the window, so the tasks it queues can call back into it.
     */
    final FolderProcessor folderProcessor = new FolderProcessor(this);
    /**
     * Null until refreshFileView first runs; getDirectory then returns null, which exportFiles and
     * openViewer check before acting.
     */
    private File directory;
    // the visual preview (recording) mode, set by RecordToggleListener
    boolean modified;
    // edits not yet saved
    private boolean unsaved;
    private boolean playing;
    /**
     * 0 is the default view that resetView goes back to.
     */
    private int viewMode;

    public MainFrame(SolvaZoMain app) {
        this.app = app;
        instance = this;
        // With the default close operation the frame would hide itself even when the user cancels
        // the question that app.start asks.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // closing the window quits the way the File menu does: SolvaZoMain.start asks, saves and exits
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent e) {
                app.start();
            }
        });
        settings = new ToolbarIcons();
        actions = new ToolbarPanel(settings);
        logArea.setEditable(false);
        // Once sorted, view rows differ from photo indices, which is why the methods below pass
        // rows through convertRowIndexToModel or convertRowIndexToView.
        photoTable.setAutoCreateRowSorter(true);
        // The table's shared default editors for text and number columns, so edits in any ordinary
        // column reach TableEditListener; the slider editors set up in refreshView get their own
        // listener.
        for (Class type : new Class[]{Object.class, Number.class}) {
            photoTable.getDefaultEditor(type).addCellEditorListener(new TableEditListener(this));
        }
        photoTable.getTableHeader().addMouseListener(new HeaderMouseListener(this));
        contextMenu.add(new javax.swing.JMenuItem(new ToggleAction(this, Messages.lookup(StringDecoder.decode("")))));
        contextMenu.add(new javax.swing.JMenuItem(new SetPanelAction(this, Messages.lookup(StringDecoder.decode("")))));
        slider.addChangeListener(new RowSelectionSliderListener(this));

        photoSetPanel.add(slider, BorderLayout.SOUTH);
        tabs.addTab(null, photoSetPanel);
        tabs.addTab(null, chartPanel);
        // Must come after app is set at the top of the constructor, since the graph panel is given
        // app.
        buildGraphView();
        // The panels are created before the listeners below, which reach into their sliders.
        cameraPanel2 = new ControlPanel(this);
        cameraPanel = new DisplayOptionsPanel(this);
        // the two panels hold twin interval sliders and twin smoothing sliders: each keeps its twin in step
        cameraPanel.getTab0Panel().getSlider().addChangeListener(new IntervalSliderListener(this));
        cameraPanel2.getOptionsSection().getSlider().addChangeListener(new OtherSliderSyncListener(this));
        cameraPanel.getMenuPanel().getSpeedSlider().addChangeListener(new SliderSyncListener(this));
        cameraPanel2.getBasicSection().getSlider().addChangeListener(new SliderSyncListener4(this));
        JPanel sections = new JPanel();
        sections.setLayout(new BoxLayout(sections, BoxLayout.Y_AXIS));
        sections.add(cameraPanel2);
        sections.add(cameraPanel);
        sections.add(new ControlStripPanel(this));
        JPanel top = new JPanel(new BorderLayout());
        top.add(new JScrollPane(photoTable), BorderLayout.CENTER);
        top.add(fileChooser, BorderLayout.WEST);
        fileChooser.addPropertyChangeListener(new FileChangeListener(this));
        // The DropTarget constructor registers itself on the folder tree, so no reference needs to
        // be kept.
        new java.awt.dnd.DropTarget(fileChooser, new FolderDropListener(this));
        // A listener on the global UIManager, which stays registered for the life of the program.
        javax.swing.UIManager.addPropertyChangeListener(new LookAndFeelListener(this));
        // Requires the folder tree's UI to be an LRFileChooserUI; another look and feel would make
        // this cast throw.
        javax.swing.JPopupMenu chooserMenu = ((unnamed.LRFileChooserUI) fileChooser.getUI()).getPopupMenu();
        // One popup item per listener, added in the order of the array.
        for (java.awt.event.ActionListener listener : new java.awt.event.ActionListener[]{new SelectFileListener(this),
                new OpenFileListener(this), new FileActionListener(this), new ShowPathListener(this), new OpenSelectedListener(this),
                new OpenFolderListener(this), new ChooserSelectionListener(this), new ToggleActionListener(this),
                new OpenFileListener2(this), new StartProcessListener(this), new ExportActionListener(this),
                new ExportActionListener2(this), new ImportActionListener(this), new SaveActionListener(this)}) {
            addMenuItem(chooserMenu, listener);
        }
        top.add(tabs, BorderLayout.EAST);
        top.add(sections, BorderLayout.SOUTH);
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, new JScrollPane(logArea));
        // Extra height goes 80 % to the table area and 20 % to the log: growing the window by 100
        // pixels gives 80 to the top.
        splitPane.setResizeWeight(0.8);

        // One row with as many equally wide columns as components added below.
        JPanel status = new JPanel(new GridLayout(1, 0, DIALOG_PADDING, 0));
        status.setBorder(BorderFactory.createEmptyBorder(2, DIALOG_PADDING, 2, DIALOG_PADDING));
        for (JLabel label : new JLabel[]{overlayLabel, footerLabel, dimensionLabel, countLabel3, counterLabel}) {
            // A JLabel paints no background unless it is opaque, so a background colour set on
            // these labels only shows with this.
            label.setOpaque(true);
            status.add(label);
        }
        status.add(countLabel);
        status.add(progressLabel);
        status.add(progressBar);
        status.add(memoryGraph);
        // cancelButton is static, one button for the class, and gets its text and listener here.
        status.add(cancelButton);
        cancelButton.setText(Messages.lookup(StringDecoder.decode("")));
        cancelButton.addActionListener(new RefreshListener(this));
        // Hidden until showProgress2 receives a maximum above 0.
        progressBar.setVisible(false);

        // Both buttons put the curve into the column whose header was clicked last, since
        // applyGenerator reads sortColumn; this one on the selected photos, the next on the whole
        // sequence.
        primaryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                applyGenerator(app.getSelectedPhotos(), photoSet);
            }
        });
        backupSettings.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                applyGenerator(photos, photoSet);
            }
        });
        settingsDialog = new ProgressDialog(this);
        settingsDialog.addWindowListener(new MainWindowCloseListener(this));
        // ViewMenu and ToolBar both wrap actions.fourthAction, so the menu item and the tool bar
        // button follow that one action's enabled and selected state.
        viewMenu = new ViewMenu(actions);
        JCheckBoxMenuItem hideColumnsItem = new JCheckBoxMenuItem(Messages.lookup(StringDecoder.decode("")));
        hideColumnsItem.addItemListener(new ToggleItemListener(this));
        viewMenu.add(hideColumnsItem);
        JMenu fileMenu = new JMenu(Messages.lookup(StringDecoder.decode("")));
        addMenuItem(fileMenu, new OpenFilesListener(this));
        addMenuItem(fileMenu, new MenuActionListener2(this));
        fileMenu.add(new javax.swing.JMenuItem(new ResetAction(this, Messages.lookup(StringDecoder.decode("")))));
        JMenu helpMenu = new JMenu(Messages.lookup(StringDecoder.decode("")));
        addMenuItem(helpMenu, new MenuActionListener(this));
        addMenuItem(helpMenu, new OpenLinkListener(this));
        addMenuItem(helpMenu, e -> showLicensePanel());
        // Created before addActions runs, because addActions puts every command with an icon onto
        // toolBar; moving it below would meet a null tool bar.
        toolBar = new ToolBar(actions);
        // the program's commands: the tool bar actions, the section panels' actions and the ones workers enable
        JMenu commandMenu = addActions(new JMenu(Messages.lookup(StringDecoder.decode(""))), actions.headerField, actions.scaleField,
                actions.hueField, actions.durationField, actions.holdField, actions.limitField, actions.lineField, actions.upField,
                actions.errorLabel, actions.volumeField, actions.jumpField, actions.alignField, actions.iconField, actions.matchField,
                actions.colorField, actions.jumpLabel, actions.gapField, actions.titleField, actions.imageField, actions.outputField,
                actions.bitrateField, actions.nameField, actions.widthLabel, actions.frameField, actions.alphaField, actions.lengthField,
                actions.noteField, actions.unitField, actions.rowField, actions.rateField, actions.sizeField, actions.modeLabel,
                actions.dimField, actions.intervalField, actions.jitterField, actions.jobLabel, actions.pageField, actions.valueField,
                actions.gridField, actions.bufferField, actions.keyField, actions.markField, actions.frameKeyField, actions.buildField,
                actions.colorLabel, actions.offsetField, actions.gammaField, actions.amountField, actions.encodingField, actions.cropField,
                actions.filterField, actions.zoneField, actions.kindField, actions.fileField, actions.yLabel, actions.depthField,
                actions.heightField, actions.quotaField, actions.exposureField, actions.zoomField, actions.fpsField, actions.xLabel,
                actions.pixelField, actions.timeField, actions.yField, actions.marginField, actions.xField, actions.buttonField,
                actions.lengthLabel, actions.keyboardField, actions.queueField, actions.infoField, actions.previewLabel,
                actions.fileCntField, actions.sliderTextField, actions.labelField);
        addMenuItem(commandMenu, e -> showStripDialog());
        JMenu sectionMenu = addActions(new JMenu(Messages.lookup(StringDecoder.decode(""))), actions.resetAction, actions.editAction,
                actions.firstAction, actions.secondAction, actions.thirdAction, actions.refreshAction, actions.leftAction,
                actions.rightAction, actions.toggleAction, actions.markAction, actions.zoomAction, actions.lockAction, actions.stripAction);
        JMenu taskMenu = addActions(new JMenu(Messages.lookup(StringDecoder.decode(""))), actions.stopButton, actions.runButton,
                actions.cancelButton, actions.browseButton, actions.clearButton, actions.photoItem, actions.controllerItem,
                actions.listItem, actions.renderItem, actions.editItem, actions.outputItem, actions.applyItem, actions.startButton,
                actions.exportButton, actions.exportAction, actions.refreshItem);
        // The menus appear left to right in the order they are added.
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        menuBar.add(commandMenu);
        menuBar.add(sectionMenu);
        menuBar.add(taskMenu);
        menuBar.add(viewMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);
        toolBar.getModeButton().addActionListener(new ModeToggleListener(this));
        firstButton.addActionListener(new RunButtonListener(this));
        filterButton.addItemListener(new RecordToggleListener(this));
        autoToggle2.addActionListener(new ToggleVisibilityListener(this));
        // Appended after the command buttons that addActions has already put on the tool bar.
        for (JToggleButton button : new JToggleButton[]{firstButton, filterButton, autoToggle2}) {
            button.setText(Messages.lookup(StringDecoder.decode("")));
            toolBar.add(button);
        }
        // table selection to slider, tab labels, header tool tips, slider clicks, the flat-frames toggle of the tool bar
        photoTable.getSelectionModel().addListSelectionListener(new SelectionListener(this));
        tabs.addChangeListener(new TabChangeListener(this));
        photoTable.getTableHeader().addMouseMotionListener(headerTips);
        slider.addMouseListener(new TableMouseAdapter(this));
        unnamed.FlatToggleButton flatFramesButton = new unnamed.FlatToggleButton();
        flatFramesButton.setText(Messages.lookup(StringDecoder.decode("")));
        flatFramesButton.addItemListener(new ToggleSettingListener(this));
        toolBar.add(flatFramesButton);
        // Escape anywhere in the focused window fires stopAction; the action object itself serves
        // as the key that links the input map to the action map.
        StopAction stopAction = new StopAction(this);
        getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0), stopAction);
        getRootPane().getActionMap().put(stopAction, stopAction);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(splitPane, BorderLayout.CENTER);
        getContentPane().add(status, BorderLayout.SOUTH);
        // Sizes the window from the preferred sizes, so it must come after every part is added.
        pack();
    }

    /** adds the commands to a menu, and those with an icon to the tool bar too. */
    private JMenu addActions(JMenu menu, CommandAction... commands) {
        // Every command goes into the menu; only those with a small icon also become tool bar
        // buttons bound to the same action.
        for (CommandAction command : commands) {
            menu.add(command);
            if (command.getValue(javax.swing.Action.SMALL_ICON) != null) {
                toolBar.add(command);
            }
        }
        return menu;
    }

    /** adds an item with the given listener to a menu. */
    private static void addMenuItem(javax.swing.JComponent menu, java.awt.event.ActionListener listener) {
        // The item's text comes from Messages.lookup, the same way for every item this adds.
        javax.swing.JMenuItem item = new javax.swing.JMenuItem(Messages.lookup(StringDecoder.decode("")));
        item.addActionListener(listener);
        menu.add(item);
    }

    /**
     * shows the progress of a task in the status bar; a maximum of 0 hides the bar.
     */
    public static void showProgress2(final String task, final String message, final int value, final int max) {
        // The static instance is read once; null before the first window exists, and then the
        // update is dropped.
        final MainFrame frame = instance;
        if (frame == null) {
            return;
        }
        // Posted to the event thread, so worker threads may call this; the values are captured as
        // final parameters when posted.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // A maximum of 0 hides the bar; value 3 with maximum 10 shows it three tenths full
                // with the task as its tool tip.
                frame.progressBar.setVisible(max > 0);
                frame.progressBar.setMaximum(max);
                frame.progressBar.setValue(value);
                frame.progressBar.setToolTipText(task);
                frame.progressLabel.setText(message);
            }
        });
    }

    public static void showProgress(String task, String message, int value, int max) {
        showProgress2(task, message, value, max);
    }

    public static void setProgress(String task, String message, int value, int max) {
        showProgress2(task, message, value, max);
    }

    public PhotoList getPhotoSequence() {
        return photos;
    }

    public PhotoList getPhotos() {
        return photos;
    }

    public JTable getPhotoTable() {
        return photoTable;
    }

    public PhotoTableModel getTableModel() {
        return tableModel;
    }

    public JTextArea getLogArea() {
        return logArea;
    }

    public JSlider getSlider() {
        return slider;
    }

    public JPanel getPhotoSet() {
        return photoSetPanel;
    }

    public JPanel getChartPanel() {
        return chartPanel;
    }

    public int getDividerLocation() {
        return splitPane.getDividerLocation();
    }

    public String getDirectory() {
        // The path of the current folder, or null when none was shown yet.
        return directory == null ? null : directory.getPath();
    }

    public boolean isModified() {
        return modified;
    }

    public void markModified() {
        // Sets only unsaved, which promptSaveChanges reads; modified, the visual preview mode, is
        // left alone.
        unsaved = true;
    }

    /**
     * shows the given folder as the current one.
     */
    public void refreshFileView(File dir, boolean clearLog) {
        directory = dir;
        // With baseTitle "Sequencer" and folder /a/b the title is "Sequencer - /a/b"; without a
        // base title it is the path alone.
        setTitle(baseTitle == null ? dir.getPath() : baseTitle + " - " + dir.getPath());
        if (clearLog) {
            logArea.setText("");
        }
    }

    public void applyPreview() {
        // Repaints both tab panels: the photo view with its slider and the chart with the graph
        // view.
        photoSetPanel.repaint();
        chartPanel.repaint();
    }

    public void refreshPreview() {
        applyPreview();
    }

    public void refreshDisplay() {
        tableModel.fireTableDataChanged();
        // Posted so the column update runs after the table has processed the data change.
        SwingUtilities.invokeLater(new TableColumnsUpdater(this));
        applyPreview();
    }

    public void recalculate() {
        tableModel.fireTableDataChanged();
    }

    /**
     * fits the frame slider and the controls to the current photos.
     */
    public void updateControls() {
        // Math.max keeps the maximum at 0 for an empty list instead of -1; 5 photos give a range
        // of 0 to 4.
        slider.setMaximum(Math.max(0, photos.size() - 1));
        setControlsEnabled(!photos.isEmpty());
    }

    public void refreshFrames(int column) {
        // Table columns are turned into parameter rows by subtracting the fixed columns before
        // RowUpdateRunnable runs.
        SwingUtilities.invokeLater(new RowUpdateRunnable(this, column - PhotoTableModel.fixedColumnCount));
    }

    public void refreshView() {
        // A structure change rebuilds the table's columns from the model, dropping their renderers
        // and editors, so they are set up again below.
        tableModel.fireTableStructureChanged();
        // each column header is a check box: SolvaZoMain fills and interpolates only the checked columns
        headerTips.tooltips.clear();
        for (int i = 0; i < photoTable.getColumnCount(); i++) {
            javax.swing.table.TableColumn column = photoTable.getColumnModel().getColumn(i);
            column.setHeaderRenderer(new ColumnHeaderRenderer());
            headerTips.setColumnTooltip(column, tableModel.getColumnName(column.getModelIndex()));
            // a setting with a range is edited with the slider editor
            int row = column.getModelIndex() - PhotoTableModel.fixedColumnCount;
            // Only rows whose minimum lies below their maximum get the slider editor; other
            // columns keep the default editors.
            if (row >= 0 && row < unnamed.ParameterTable.getRowCount()
                    && unnamed.ParameterTable.getMin(row) < unnamed.ParameterTable.getMax(row)) {
                unnamed.SliderCellEditor editor = new unnamed.SliderCellEditor(unnamed.ParameterTable.getMin(row),
                        unnamed.ParameterTable.getMax(row), (String) unnamed.ParameterTable.getTable()[row][unnamed.ParameterTable.TYPE_INDEX]);
                editor.addCellEditorListener(new CellEditListener(this));
                column.setCellEditor(editor);
            }
        }
        SwingUtilities.invokeLater(new TableColumnsUpdater(this));
        applyPreview();
    }

    public void clearAll() {
        photos.clear();
        tableModel.fireTableDataChanged();
        // Posted after the data change so the columns are hidden and the selection reset on the
        // emptied table.
        SwingUtilities.invokeLater(new HideColumnsTask(this));
        SwingUtilities.invokeLater(new SelectionResetter(this));
        logArea.setText("");
        // Cleared only after the list is emptied, so promptSaveChanges does not ask about photos
        // that are gone.
        unsaved = false;
    }

    public void setBusy(boolean busy) {
        // Both cursor changes are posted to the event thread, so worker threads may call this.
        if (busy) {
            SwingUtilities.invokeLater(new WaitCursorTask(this));
        } else {
            SwingUtilities.invokeLater(new CursorResetRunnable(this));
        }
    }

    /**
     * starts the worker queues, the memory monitor, the watcher of render tasks from Lightroom and the building of the timelapse dialog.
     */
    public void startWorker() {
        // Must run before tasks are handed to these pools; activeWorker is left to runQueuedTasks.
        backgroundTasks.start();
        backgroundQueue.start();
        taskRunner.start();
        visualWorker.start();
        new MemoryMonitorThread(this).start();
        new RenderTaskWatcher(this).start();
        // StartupWorker builds errorDialog; showToolsDialog, createLoadTask, scanDirectory and
        // copyPhotos use it and need it to be built by then.
        new StartupWorker(this).execute();
        new VersionCheckTask(this).execute();
    }

    public void showMessage(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public void showNotice(String title, String message) {
        showMessage(title, message);
    }

    public void showAlert(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.WARNING_MESSAGE);
    }

    public void showErrorMessage(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public void setStatus(String text) {
        // Not posted to the event thread, unlike showProgress2, so it belongs on that thread.
        progressLabel.setText(text);
    }

    /** shows the progress of a task on the window's task bar entry, where the platform has one; a maximum of 0 clears it. */
    public void setTaskbarProgress(int value, int max) {
        // Both the task bar and its window progress feature must be supported; otherwise nothing
        // happens.
        if (java.awt.Taskbar.isTaskbarSupported() && java.awt.Taskbar.getTaskbar().isSupported(java.awt.Taskbar.Feature.PROGRESS_VALUE_WINDOW)) {
            // value 3 of 12 gives 25 percent with integer division; a maximum of 0 passes -1,
            // which turns the progress display off.
            java.awt.Taskbar.getTaskbar().setWindowProgressValue(this, max > 0 ? value * 100 / max : -1);
        }
    }

    public void clearStatus() {
        progressLabel.setText("");
        progressBar.setVisible(false);
    }

    /**
     * reads the settings file stored in a folder; empty when there is none.
     */
    public StringListProperties loadProperties(File dir) {
        StringListProperties props = new StringListProperties();
        // the folder's sequence file, which SequenceSettings writes into the folder's helper directory
        File file = new File(dir.getPath() + File.separator + "" + File.separator + "lrtsequence.properties");
        // A missing file gives the empty properties; a read error is logged and whatever was read
        // so far is returned, with the stream closed by the try block.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
        return props;
    }

    public void applyMaxWidth(int maxWidth) {
        // Only ever narrows: a width of 1200 with a limit of 1000 becomes 1000, while 800 stays
        // 800.
        setSize(Math.min(getWidth(), maxWidth), getHeight());
    }

    public void setControlsEnabled(boolean enabled) {
        slider.setEnabled(enabled);
    }

    public void setSortEnabled(boolean enabled) {
        // setAutoCreateRowSorter(false) leaves the current sorter in place, so it is removed
        // explicitly; without that the view stays sorted and view rows stay different from photo
        // indices.
        photoTable.setAutoCreateRowSorter(enabled);
        if (!enabled) {
            photoTable.setRowSorter(null);
        }
    }

    public boolean hasRunningTasks() {
        // Busy when either stored task is unfinished or backgroundTasks or taskRunner still has
        // work; backgroundQueue, visualWorker and activeWorker are not looked at.
        return (currentTask != null && !currentTask.isDone()) || (activeTask != null && !activeTask.isDone())
                || backgroundTasks.hasPending() || taskRunner.hasPending();
    }
    /**
     * the table model of the photos' settings.
     */
    public PhotoTableModel getSettingsPanel() {
        return tableModel;
    }

    /**
     * the folder the window works on.
     */
    public String getOutputPath() {
        return getDirectory();
    }

    /**
     * in the visual preview mode the changed photos are saved and their previews built again, like FolderProcessor does
     * (PhotoProcessTask, run by RefreshTask); returns the current task.
     */
    public BackgroundTask getProgressTask() {
        // Only in the visual preview mode; otherwise nothing is queued and the current task is
        // simply returned.
        if (modified) {
            for (int i = 0; i < photos.size(); i++) {
                PhotoEntry photo = photos.get(i);
                if (photo.needsSave() || !photo.hasVisualPreview()) {
                    // Each photo needing a save or lacking a visual preview gets a task queued on
                    // activeWorker under its index.
                    activeWorker.submit(new PhotoProcessTask(this, StringDecoder.decode(""), true, photo, i), i);
                }
            }
            // Followed by a RefreshTask; the returned value is currentTask, not one of the tasks
            // queued here.
            new RefreshTask(this, StringDecoder.decode(""), true).execute();
        }
        return currentTask;
    }

    /** runs the tasks queued for the visual preview mode, until none is left. */
    public void runQueuedTasks() {
        activeWorker.startAll(true);
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        // The preview is repainted so the new mode shows at once.
        applyPreview();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        applyPreview();
    }

    private int[] selectedModelRows() {
        // getSelectedRows gives view rows; each is replaced by its photo index in the same place,
        // so a view sorted in reverse may turn row 0 into index 9.
        int[] rows = photoTable.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            rows[i] = photoTable.convertRowIndexToModel(rows[i]);
        }
        return rows;
    }

    /**
     * sets or clears the flag (first column) of the given rows.
     */
    public void markRows(int[] rows, boolean flag) {
        for (int row : rows) {
            // The rows are taken as view rows and converted before column 0, the flag, is set.
            tableModel.setValueAt(Boolean.valueOf(flag), photoTable.convertRowIndexToModel(row), 0);
        }
        markModified();
        applyPreview();
    }

    public void clearSelectedFlags() {
        app.getSelectedPhotos().resetDistributionModes();
        markModified();
        refreshDisplay();
    }

    public void selectPhoto(int row) {
        // A negative row, meaning nothing selected, is ignored.
        if (row < 0) {
            return;
        }
        // The slider holds the photo index, while the scrolling posted next uses the view row.
        slider.setValue(photoTable.convertRowIndexToModel(row));
        SwingUtilities.invokeLater(new ScrollToRowRunnable(this, row));
        applyPreview();
    }

    /**
     * continues the spacing of the first two selected rows to the end of the table.
     */
    public void selectEveryNth() {
        int[] rows = photoTable.getSelectedRows();
        if (rows.length < 2) {
            return;
        }
        // getSelectedRows returns rows in ascending order, so the step is at least 1: rows 3 and 5
        // give 3, 5, 7, 9 and on to the last row.
        int step = rows[1] - rows[0];
        photoTable.clearSelection();
        for (int row = rows[0]; row < photoTable.getRowCount(); row += step) {
            photoTable.addRowSelectionInterval(row, row);
        }
    }

    /**
     * selects the rows whose flag (first column) is set.
     */
    public void syncSelectionFromModel() {
        photoTable.clearSelection();
        for (int row = 0; row < photoTable.getRowCount(); row++) {
            // Boolean.TRUE.equals is false for null, so rows without a flag value are not
            // selected.
            if (Boolean.TRUE.equals(tableModel.getValueAt(photoTable.convertRowIndexToModel(row), 0))) {
                photoTable.addRowSelectionInterval(row, row);
            }
        }
    }

    public void editSettings() {
        int row = photoTable.getSelectedRow();
        int column = photoTable.getSelectedColumn();
        if (row >= 0 && column >= 0) {
            photoTable.editCellAt(row, column);
        }
    }

    /**
     * removes the selected photos from the list in the background (ApplyRowsTask); their files stay.
     */
    public void deleteSelected() {
        // The rows are turned into photo indices now, so sorting the table before the task runs
        // does not change which photos go.
        currentTask = new ApplyRowsTask(this, StringDecoder.decode(""), true, selectedModelRows());
        taskRunner.execute(currentTask);
    }

    /**
     * after confirmation removes the selected photos, and with deleteFiles also their files.
     */
    public void confirmDelete(boolean deleteFiles) {
        // With nothing selected the method returns before asking.
        if (photoTable.getSelectedRowCount() == 0 || JOptionPane.showConfirmDialog(this,
                Messages.lookup(StringDecoder.decode("")), getTitle(), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        if (deleteFiles) {
            // The files are deleted before the rows are removed; a failed deletion is logged and
            // its photo is still taken off the list.
            for (int row : selectedModelRows()) {
                try {
                    FileNames.deleteFile(photos.get(row).getSourceFile());
                } catch (IOException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        deleteSelected();
    }

    /** saves the settings of the photos, then asks for a new folder and copies the photos into it (PhotoProcessWorker2). */
    public void createFolder() {
        // Run with SolvaZoMain.controller and the whole photo list.
        currentTask = new PhotoProcessWorker2(SolvaZoMain.controller, StringDecoder.decode(""), true, photos);
        taskRunner.execute(currentTask);
    }

    /**
     * lets the user choose a folder and hands it to the folder processor.
     */
    public void processFolder(String title, boolean deflickerOnly) {
        // A null current folder makes the chooser open in its default folder.
        JFileChooser chooser = new JFileChooser(directory);
        chooser.setDialogTitle(title);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            folderProcessor.queueFolder(chooser.getSelectedFile(), deflickerOnly, false, false);
        }
    }

    /**
     * writes the changed settings of the selected photos (all without a selection) to their sidecar files in the background
     * (InfoLoadTask); the export action is enabled again when it is done.
     */
    public void startExport() {
        // Disabled before the task starts, so the export cannot be started a second time while the
        // first runs.
        actions.exportAction.setEnabled(false);
        currentTask = new InfoLoadTask(this, StringDecoder.decode(""), true);
        taskRunner.execute(currentTask);
    }

    public void showReportWindow() {
        app.selectDominantGroup();
    }

    public void showStatusDialog() {
        showMessage(getTitle(), app.buildSummaryText());
    }

    /**
     * shows every column of the selected photo.
     */
    public void showPhotoInfo() {
        int row = photoTable.getSelectedRow();
        if (row < 0) {
            return;
        }
        int modelRow = photoTable.convertRowIndexToModel(row);
        // One row per table column, holding the column's name and the photo's value.
        Object[][] cells = new Object[tableModel.getColumnCount()][];
        for (int column = 0; column < cells.length; column++) {
            cells[column] = new Object[]{tableModel.getColumnName(column), tableModel.getValueAt(modelRow, column)};
        }
        JTable table = new JTable(cells, new Object[]{"", ""});
        // A disabled table cannot be edited or selected, so the dialog only shows the values.
        table.setEnabled(false);
        JOptionPane.showMessageDialog(this, new JScrollPane(table), photos.get(modelRow).getFileName(), JOptionPane.PLAIN_MESSAGE);
    }

    /**
     * lists the file names of the given photos.
     */
    public void showPhotoDialog(PhotoList list) {
        java.util.Vector<String> names = new java.util.Vector<>();
        for (PhotoEntry photo : list) {
            names.add(photo.getFileName());
        }
        JOptionPane.showMessageDialog(this, new JScrollPane(new JList<>(names)), getTitle(), JOptionPane.PLAIN_MESSAGE);
    }

    public void showLogDialog() {
        JDialog dialog = new JDialog(this, getTitle());
        // A copy of the log text as it is now; lines logged later do not reach the open dialog.
        JTextArea text = new JTextArea(logArea.getText(), 25, 80);
        text.setEditable(false);
        JButton copyButton = new JButton(Messages.lookup(StringDecoder.decode("")));
        copyButton.addActionListener(new CopyTextAction(this, text));
        JButton saveButton = new JButton(Messages.lookup(StringDecoder.decode("")));
        saveButton.addActionListener(new LogSaveListener(this, StringDecoder.decode(""), text));
        JPanel buttons = new JPanel();
        buttons.add(copyButton);
        buttons.add(saveButton);
        dialog.getContentPane().add(new JScrollPane(text));
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    public void refreshColumnHeaders2() {
        photoTable.getTableHeader().repaint();
    }

    public void refreshTable() {
        tableModel.fireTableDataChanged();
    }

    public void updateSelection() {
        updateControls();
        applyPreview();
    }

    /** after the state of the current folder changed: the folder tree shows it again (ScanWorker). */
    public void refreshCurrentNode() {
        applyPreview();
        // Run on the backgroundTasks pool, not on taskRunner, and not stored in currentTask.
        backgroundTasks.execute(new ScanWorker(this, StringDecoder.decode(""), true));
    }

    /**
     * fills a column (in model columns) of the given photos.
     */
    public void applyToColumn(PhotoList list, int column) {
        app.fillColumns(list, column);
    }

    /**
     * sets the setting of the table column back to its default on all photos in the background (ApplyRangeWorker);
     * with keepFlagged the flagged photos keep theirs.
     */
    public void runAction(int column, boolean keepFlagged) {
        currentTask = new ApplyRangeWorker(this, StringDecoder.decode(""), true, column, keepFlagged);
        taskRunner.execute(currentTask);
    }

    /**
     * fills the column of the whole sequence in the background (RunBatchTask).
     */
    public void startTask(final int column) {
        // The table column is turned into a parameter row before the task gets it.
        currentTask = new RunBatchTask(this, StringDecoder.decode(""), true, true, getPhotoSequence(),
                column - PhotoTableModel.fixedColumnCount);
        taskRunner.execute(currentTask);
    }

    public void applyGenerator(PhotoList list, ItemStore generator) {
        // The generator gets the parameter row, while refreshFrames is handed the table column
        // because it subtracts the fixed columns itself.
        app.fillColumn(list, generator, sortColumn - PhotoTableModel.fixedColumnCount);
        refreshFrames(sortColumn);
    }

    /**
     * asks for a value and puts it into the last clicked column of the selected photos.
     */
    public void applyValueDialog() {
        String text = JOptionPane.showInputDialog(this, tableModel.getColumnName(sortColumn));
        // null means the dialog was cancelled.
        if (text == null) {
            return;
        }
        // The column's class decides the parsing: " 2.5 " in a Double column becomes 2.5, and
        // "abc" in an Integer column shows an error and sets nothing; other classes keep the text
        // as typed.
        Class type = tableModel.getColumnClass(sortColumn);
        Object value = text;
        try {
            if (type == Double.class) {
                value = Double.valueOf(text.trim());
            } else if (type == Integer.class) {
                value = Integer.valueOf(text.trim());
            }
        } catch (NumberFormatException e) {
            showErrorMessage(getTitle(), text);
            return;
        }
        // Every selected photo gets the same value in the last clicked column.
        for (int row : selectedModelRows()) {
            tableModel.setValueAt(value, row, sortColumn);
        }
        markModified();
    }

    public void openSelectedPhoto() {
        int row = photoTable.getSelectedRow();
        if (row >= 0) {
            openInViewer(photos.get(photoTable.convertRowIndexToModel(row)).getSourceFile());
        }
    }

    public void openViewer() {
        if (directory != null) {
            openInViewer(directory);
        }
    }

    public void openInViewer(File file) {
        try {
            // The system's default program for the file's type opens it; an I/O failure is logged.
            Desktop.getDesktop().open(file);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }
    /**
     * checks the given photos and brings their common setting to the target value (see SolvaZoMain.applyPhotoRotation).
     */
    public void applyScale(PhotoList list) {
        app.applyPhotoRotation(list);
        // The table and preview are refreshed after the change.
        refreshDisplay();
    }

    /**
     * drops the smoothing results of the selected rows.
     */
    public void clearSelectedRotations() {
        effectsPanel.applyToSelectedRows();
    }

    /**
     * interpolates all columns of the selected photos in the background.
     */
    public void processSelection() {
        // Uses the photos selected now and a new SampleGenerator.
        currentTask = new PhotoProcessWorker(this, StringDecoder.decode(""), true, app.getSelectedPhotos(), new SampleGenerator());
        taskRunner.execute(currentTask);
    }

    /**
     * measures the visual exposure of all photos again in the background.
     */
    public void startIndexing() {
        effectsPanel.update();
    }

    /**
     * smooths the measured exposures of the sequence; with several passes the curve is always computed again.
     */
    public void applyChange(boolean multiPass) {
        // multiPass switches the smoothing on or off through setEnabled.
        effectsPanel.setEnabled(multiPass);
        markModified();
    }

    /**
     * turns the smoothed exposures of the sequence into corrections, with the threshold and strength of the options;
     * with several passes each pass adds half a step to the corrections already there.
     */
    public void commitChange(boolean multiPass) {
        // The table model's selected indices, minScale and zoomFactor go to the smoothing with the
        // whole photo list.
        effectsPanel.applyAdjustment(tableModel.getSelectedIndices(), false, multiPass, photos, false, minScale, zoomFactor);
        markModified();
        // In the visual preview mode this queues the saving and preview rebuilding of the changed
        // photos.
        getProgressTask();
    }

    /**
     * measures the visual exposure of the given photos from their region settings again.
     */
    public void processPhoto(boolean rebuildPreviews, PhotoList list) {
        if (rebuildPreviews) {
            // Rebuilding the previews measures the exposure as well, so the plain refresh below is
            // needed only without a rebuild.
            processBatches(list);
        } else {
            for (PhotoEntry photo : list) {
                photo.refreshVisualExposure();
            }
        }
        refreshDisplay();
    }

    /**
     * builds the visual previews (and with them the visual exposure) of the given photos, one after the other.
     */
    public void processBatches(PhotoList list) {
        // Stops at the next photo once the thread is interrupted.
        for (int i = 0; i < list.size() && !Thread.currentThread().isInterrupted(); i++) {
            showProgress2("", "", i, list.size());
            try {
                list.get(i).loadVisualPreview(i, false, true);
            } catch (InterruptedException e) {
                // Catching InterruptedException clears the flag; setting it again lets the loop
                // condition see it and end.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                // Any other failure is logged with the photo's name and the next photo is tried.
                logger.error(list.get(i).getFileName(), e);
            }
        }
        // A maximum of 0 hides the progress bar once the loop ends.
        showProgress2("", "", 0, 0);
    }

    /**
     * applies the per-photo settings of the just loaded sequence properties to the photos.
     */
    public void loadMetadata(boolean applyOverrides, boolean measure, PhotoList list) {
        // The overrides take precedence; the measuring only runs when no overrides are applied.
        if (applyOverrides) {
            app.applyFrameOverrides(list);
        } else if (measure) {
            processPhoto(false, list);
        }
    }

    /**
     * ends a pending cell edit so its value counts before the sequence is saved or left.
     */
    public void closeSession() {
        if (photoTable.isEditing()) {
            // stopCellEditing commits the value typed into the open cell; without it that value
            // would be missing from what is saved.
            photoTable.getCellEditor().stopCellEditing();
        }
    }

    /**
     * asks whether to save the changed photos: 1 save, 0 discard, -1 cancel. Without changes 0.
     */
    public int promptSaveChanges() {
        // Either an edit since the last clearAll or a change the list itself reports is enough to
        // ask.
        if (!unsaved && !photos.hasChanges()) {
            return 0;
        }
        int answer = JOptionPane.showConfirmDialog(this, Messages.lookup(StringDecoder.decode("")), getTitle(),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Closing the dialog gives CLOSED_OPTION, which counts as cancel, -1.
        return answer == JOptionPane.YES_OPTION ? 1 : answer == JOptionPane.NO_OPTION ? 0 : -1;
    }

    /**
     * asks whether the running tasks may be aborted; if so cancels them.
     */
    public boolean confirmAbortTasks() {
        if (JOptionPane.showConfirmDialog(this, Messages.lookup(StringDecoder.decode("")), getTitle(),
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
            return false;
        }
        // cancel(true) asks for the task's thread to be interrupted; backgroundQueue and
        // visualWorker keep their work.
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        if (activeTask != null) {
            activeTask.cancel(true);
        }
        backgroundTasks.cancelAll();
        taskRunner.cancelAll();
        return true;
    }

    /**
     * shows a message the user confirms; the title defaults to the window's.
     */
    public boolean showConfirmDialog(String message, String title, boolean warning) {
        // Closing the dialog counts as not confirmed, false.
        return JOptionPane.showConfirmDialog(this, message, title == null ? getTitle() : title, JOptionPane.OK_CANCEL_OPTION,
                warning ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE) == JOptionPane.OK_OPTION;
    }

    /** shows the version text in a dialog whose links open in the browser or the mail program. */
    public void showAbout2() {
        // Modal, so this call returns only when the dialog is closed.
        JDialog dialog = new JDialog(this, getTitle(), true);
        // The version text is shown as HTML, which is what lets it carry links.
        javax.swing.JEditorPane text = new javax.swing.JEditorPane("text/html", app.describeVersion());
        text.setEditable(false);
        DialogCloseListener closeListener = new DialogCloseListener(this, dialog);
        text.addHyperlinkListener(new HyperlinkMailListener(closeListener));
        JButton closeButton = new JButton(Messages.lookup(StringDecoder.decode("")));
        closeButton.addActionListener(closeListener);
        dialog.getContentPane().add(new JScrollPane(text));
        dialog.getContentPane().add(closeButton, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /**
     * loads the given folder once the window is up, shows it in the folder tree, and then sets the sequence up (ProcessWorker);
     * a missing folder is skipped.
     */
    public void loadLater(final File dir) {
        // A path that is not a directory is ignored without a message.
        if (!dir.isDirectory()) {
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                refreshFileView(dir, true);
                // Posted again, so the loading runs after refreshFileView and after events already
                // waiting.
                SwingUtilities.invokeLater(new FileLoader(MainFrame.this, dir));
                backgroundThread = new Thread(new Runnable() {
                    public void run() {
                        // app.loadFolder runs on its own thread, and only when it returns is the
                        // ProcessWorker queued, so the setup always follows the folder's loading.
                        app.loadFolder();
                        currentTask = new ProcessWorker(MainFrame.this, StringDecoder.decode(""), true, true);
                        taskRunner.execute(currentTask);
                    }
                });
                backgroundThread.start();
            }
        });
    }

    public int getSelectedTab() {
        return tabs.getSelectedIndex();
    }

    /**
     * back to the first frame and the default view.
     */
    public void resetView() {
        // viewMode 0 and the first tab bring back the default view.
        viewMode = 0;
        photoTable.clearSelection();
        slider.setMaximum(0);
        slider.setValue(0);
        tabs.setSelectedIndex(0);
        applyPreview();
    }

    public void refreshSummary() {
        setStatus(photos.size() + " " + photos.getTypeLabel());
    }

    /**
     * whether the photos are put in the order of their sort setting rather than of their file names: only when all carry a date.
     */
    public boolean shouldOverwrite() {
        return photos.allHaveDate();
    }

    public void setCountLabel(int count) {
        countLabel.setText(String.valueOf(count));
    }

    public void refreshButtons() {
        updateControls();
        // The reset command is available only when the list reports itself ready.
        actions.resetAction.setEnabled(photos.isReady());
    }

    /**
     * shows the preview image of the selected photo, or of the first one.
     */
    public void showPreviewDialog() {
        if (photos.isEmpty()) {
            return;
        }
        int row = photoTable.getSelectedRow();
        // The selected photo, or the first one when nothing is selected.
        PhotoEntry photo = photos.get(row < 0 ? 0 : photoTable.convertRowIndexToModel(row));
        java.awt.image.BufferedImage image = photo.getPreviewImage();
        // A photo without a preview image shows no dialog.
        if (image != null) {
            JOptionPane.showMessageDialog(this, new JLabel(new javax.swing.ImageIcon(image)), photo.getFileName(), JOptionPane.PLAIN_MESSAGE);
        }
    }

    /**
     * switches the tool tips on or off.
     */
    public void toggleHelp() {
        SolvaZoMain.showTooltips = !SolvaZoMain.showTooltips;
        // ToolTipManager's shared instance serves every component of the program, so this switches
        // tips everywhere.
        javax.swing.ToolTipManager.sharedInstance().setEnabled(SolvaZoMain.showTooltips);
    }

    /**
     * shows the program's settings in a dialog of their own.
     */
    public void showOptionsDialog() {
        JDialog dialog = new JDialog(this, getTitle());
        // Non-modal, with a new settings panel each time it is opened.
        dialog.getContentPane().add(new TimelapseSettingsPanel());
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /**
     * shows the curve dialog beside the window.
     */
    public void showSettingsDialog2() {
        // Placed beside the window only while hidden, so a dialog the user moved keeps its place
        // when shown again.
        if (!settingsDialog.isVisible()) {
            settingsDialog.pack();
            settingsDialog.setLocationRelativeTo(this);
        }
        settingsDialog.setVisible(true);
    }

    /** dates the files of all photos to the time they were taken, in the background (RefreshWorker). */
    public void setFileTimes() {
        currentTask = new RefreshWorker(this, StringDecoder.decode(""), true);
        taskRunner.execute(currentTask);
    }

    /** resets the selected rows to their metadata (ProcessRowsTask), with the shortcut key held to the defaults (BatchProcessWorker). */
    public void handleAction(java.awt.event.ActionEvent event) {
        // getModifiers checked against the menu shortcut mask: clicking with Ctrl held, or Command
        // on a Mac, picks BatchProcessWorker.
        boolean toDefaults = (event.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0;
        currentTask = toDefaults ? new BatchProcessWorker(this, StringDecoder.decode(""), true) : new ProcessRowsTask(this, StringDecoder.decode(""), true);
        taskRunner.execute(currentTask);
    }

    /** runs ExifTool with a file the user picks on the selected photos (ProcessLaunchWorker); the modifiers say whether to add its extra option. */
    public void runOperation(int modifiers) {
        JFileChooser chooser = new JFileChooser(directory);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // Uses the extended mask, so modifiers must be extended modifiers (getModifiersEx),
            // unlike handleAction, which reads getModifiers.
            currentTask = new ProcessLaunchWorker(this, StringDecoder.decode(""), true, chooser.getSelectedFile().getPath(), (modifiers & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0);
            taskRunner.execute(currentTask);
        }
    }

    /** opens the licence panel (FilePickerPanel) in a dialog of its own. */
    public void showLicensePanel() {
        JDialog dialog = new JDialog(this, getTitle(), true);
        // Modal, so the call blocks until the dialog is closed.
        dialog.getContentPane().add(new FilePickerPanel());
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /** opens the time-slice strip dialog (ExportDialog). */
    public void showStripDialog() {
        // false opens the dialog non-modal.
        ExportDialog dialog = new ExportDialog(this, false);
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /** fills all columns of the given photos in the background (RunBatchTask). */
    public void addPhotoSequence(PhotoList list) {
        insertPhotoSequence(list, true);
    }

    /** fills all columns of the given photos in the background; with endEdit a pending cell edit counts first. */
    public void insertPhotoSequence(PhotoList list, boolean endEdit) {
        // A column of -1 is how RunBatchTask is told to fill every column.
        currentTask = new RunBatchTask(this, StringDecoder.decode(""), true, endEdit, list, -1);
        taskRunner.execute(currentTask);
    }

    /** shows the photos of a sequence just set up (ProcessWorker). */
    public void showPhotos(PhotoList list) {
        refreshDisplay();
    }

    /** a new key-frame interval: after confirmation the middle flags go and the interval slider is set again (SliderResetWorker). */
    public void applyToggle() {
        // The task is given the interval slider of the display options panel to set again.
        currentTask = new SliderResetWorker(this, StringDecoder.decode(""), true, true, cameraPanel.getTab0Panel().getSlider());
        taskRunner.execute(currentTask);
    }

    /** shows the import dialog that StartupWorker built: on its second tab for the export button, else on the copy tab. */
    public void showToolsDialog(boolean secondTab) {
        if (secondTab) {
            // errorDialog must already have been built by StartupWorker.
            errorDialog.selectOutputTab();
        } else {
            errorDialog.selectSourceTab();
        }
        errorDialog.setLocationRelativeTo(this);
        errorDialog.setVisible(true);
    }

    public void updateColumnFilter() {
        refreshView();
    }

    public void showErrorPanel() {
        showLogDialog();
    }

    public void resetFileAction() {
        clearStatus();
    }

    /**
     * reads the settings stored in the given folder into the loaded sequence; null when the folder holds none.
     */
    public File importFolder(File dir) {
        // Without the marker file the folder is left unread and null is returned.
        if (!new File(dir, StringDecoder.decode("")).isFile()) {
            return null;
        }
        // true is passed through to loadSettings with the window's own photo list.
        SolvaZoMain.loadSettings(dir, photos, true);
        return dir;
    }

    public TimelapseBuilder getPreview() {
        return preview;
    }

    public ProgressDialog getSettingsDialog() {
        return settingsDialog;
    }

    public ViewMenu getViewMenu() {
        return viewMenu;
    }

    public ToolBar getToolBar() {
        return toolBar;
    }

    public int getViewMode() {
        return viewMode;
    }

    /**
     * the window's width: the most the settings dialog keeps when its limit is switched on (applied at start-up).
     */
    public int getLimitValue() {
        return getWidth();
    }

    public void setAutoChecked(boolean checked) {
        cameraPanel.getMenuPanel().getAutoCheckBox().setSelected(checked);
    }

    /**
     * closes the sections of both panels and releases their toggles.
     */
    public void clearAllPanels() {
        cameraPanel.refresh();
        cameraPanel2.refresh();
        // Posted so the layout is redone after both panels have closed their sections.
        SwingUtilities.invokeLater(new RevalidateRunnable(this));
    }

    /**
     * puts the smoothing of the playback panel into the corrections of all photos.
     */
    public void resetAll() {
        cacheLoader.applyToAll();
        markModified();
    }

    /**
     * clears the flags of all photos before a new interval is set.
     */
    public void adjustFrameStates() {
        photos.resetDistributionModes();
        markModified();
    }

    /**
     * flags every interval-th photo and the last one with the given distribution mode; photos off that grid lose the mode.
     * An interval of 0 clears the mode.
     */
    public void applyRangeFlags(int interval, int mode, boolean selectedOnly, boolean refresh) {
        PhotoList list = selectedOnly ? app.getSelectedPhotos() : photos;
        for (int i = 0; i < list.size(); i++) {
            PhotoEntry photo = list.get(i);
            // 10 photos with interval 4 flag indices 0, 4, 8 and 9; the others lose this mode
            // only, other modes stay, and with interval 0 every photo holding this mode loses it.
            // With selectedOnly the indices count within the selection.
            if (interval > 0 && (i % interval == 0 || i == list.size() - 1)) {
                photo.setDistributionMode(mode);
            } else if (photo.getDistributionMode() == mode) {
                photo.setDistributionMode(0);
            }
        }
        markModified();
        if (refresh) {
            refreshDisplay();
        }
    }

    public void repaintChart() {
        chartPanel.repaint();
        photoTable.repaint();
    }

    /**
     * while a panel picks rows by their values the table stays unsorted, so its rows are the photos' indices.
     */
    public void setSelectionMode(boolean selecting) {
        setSortEnabled(!selecting);
    }

    /** keeps the selection and measures the brightness and hue of the photos' regions for the adjustment section (ThumbnailWorker). */
    public void prepareSelection() {
        selectionState.save();
        currentTask = new ThumbnailWorker(this, StringDecoder.decode(""), true);
        taskRunner.execute(currentTask);
    }

    public void restoreSelection() {
        selectionState.restore();
    }

    public void selectAll() {
        photoTable.selectAll();
    }

    /**
     * the table selection, kept in photo indices while a panel narrows it.
     */
    public class SelectionState {
        private int[] rows = new int[0];

        void save() {
            // Kept as photo indices, so a resorted table still gets the same photos back.
            rows = selectedModelRows();
        }

        public void restore() {
            photoTable.clearSelection();
            for (int row : rows) {
                // Indices at or beyond the list's current size are skipped, so photos removed in
                // between do not break the restore.
                if (row < photos.size()) {
                    int viewRow = photoTable.convertRowIndexToView(row);
                    photoTable.addRowSelectionInterval(viewRow, viewRow);
                }
            }
        }
    }

    /**
     * the view menu: the item of view mode 2 and whether a panel may switch to it by itself.
     */
    public static class ViewMenu extends JMenu {
        private final JCheckBoxMenuItem modeItem;
        private final JCheckBoxMenuItem autoSwitchItem;

        ViewMenu(ToolbarPanel actions) {
            super(Messages.lookup(ToolbarPanel.xorDecode("")));
            modeItem = new JCheckBoxMenuItem(actions.fourthAction);
            // Starts ticked, so switching by a panel is allowed until the user clears it.
            autoSwitchItem = new JCheckBoxMenuItem(Messages.lookup(ToolbarPanel.xorDecode("")), true);
            add(modeItem);
            addSeparator();
            add(autoSwitchItem);
        }

        public JCheckBoxMenuItem getModeItem() {
            return modeItem;
        }

        public boolean isAutoSwitchEnabled() {
            return autoSwitchItem.isSelected();
        }
    }

    /**
     * the window's tool bar with the button of view mode 2.
     */
    public static class ToolBar extends JToolBar {
        private final JToggleButton modeButton;

        ToolBar(ToolbarPanel actions) {
            // Not floatable, so it stays fixed at the window's top.
            setFloatable(false);
            modeButton = new JToggleButton(actions.fourthAction);
            add(modeButton);
        }

        public JToggleButton getModeButton() {
            return modeButton;
        }
    }

    /** the folder tree at the window's left, in the detail view with the photo count and states of each folder. */
    public final unnamed.FileChooser fileChooser = new unnamed.FileChooser(null, true);
    /** the paths of the folder tree's locked nodes (see LockableTreeNode). */
    private final java.util.Map<String, String> lockMap = new java.util.concurrent.ConcurrentHashMap<>();
    /** a mode combo that a toggle enables (EnableOnSelectListener); null while no panel provides one. */
    public javax.swing.JComboBox modeCombo;

    public unnamed.FileChooser getStatusModel() {
        return fileChooser;
    }

    /** the width the rows of the folder tree fill. */
    public int getContentWidth() {
        return fileChooser.getWidth();
    }

    public java.util.Map<String, String> getLockMap() {
        return lockMap;
    }

    /** set while the photos of the folder being left still hold unsaved changes (see FileChangeListener). */
    public static boolean suppressEvents;
    /** whether the last playback ran to its end; only then the slider goes back to where it was. */
    public static boolean debugMode;
    public final JLabel fileLabel = new JLabel();
    public final JLabel countLabel2 = new JLabel();
    public final JLabel exposureLabel = new JLabel();
    public final JLabel statusLabel = new JLabel();
    /** the button of the visual preview mode. */
    public final JToggleButton filterButton = new JToggleButton();
    /** the play button. */
    public final JToggleButton firstButton = new JToggleButton();
    public final JToggleButton optionToggle = new JToggleButton();
    public final JToggleButton autoButton = new JToggleButton();
    public final javax.swing.JCheckBox autoCheck = new javax.swing.JCheckBox();
    public final javax.swing.JCheckBox autoSaveCheck = new javax.swing.JCheckBox();
    public final JPanel mainPanel = new JPanel(new BorderLayout());
    public final JPanel overlayPanel = new JPanel();
    public final JPanel markerLayer = new JPanel();
    /** the running playback. */
    public BackgroundTask loadTask;
    public BackgroundTask batchTask;
    /** set while a loaded sequence is being set up (ProcessWorker). */
    public boolean debugMode2;

    /** stops the playback and releases the play button. */
    public void stopTask() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        firstButton.setSelected(false);
    }

    /**
     * after a sequence was set up: with reset back to the first frame and the default view, the controls fitted to the photos,
     * the wait cursor gone; then the previews are rendered (RenderWorker), built again in the visual preview mode.
     */
    public void processingFinished(boolean reset) {
        if (reset) {
            resetView();
        }
        updateControls();
        setBusy(false);
        restartTask(modified);
    }

    /** starts the RenderWorker again; it is the active task whose cancelling stops the loading of previews. */
    public void restartTask(boolean visual) {
        activeTask = new RenderWorker(this, StringDecoder.decode(""), true, visual);
        taskRunner.execute(activeTask);
    }

    /**
     * loads the preview and histogram of every photo, as FolderProcessor does; then measures the photos again,
     * in the visual preview mode from their visual previews (processPhoto).
     */
    void render(boolean visual, RenderWorker worker) {
        for (int i = 0; i < photos.size() && !worker.isCancelled(); i++) {
            showProgress2("", "", i, photos.size());
            photos.get(i).loadPreviewImage(SolvaZoMain.previewWidth, SolvaZoMain.defaultHeight, false);
        }
        showProgress2("", "", 0, 0);
        processPhoto(visual, photos);
    }

    /** reads the capture time of the given photos from their files and sets each file's date to it (files without one stay). */
    public void readCaptureTime(PhotoList list) {
        for (int i = 0; i < list.size() && !Thread.currentThread().isInterrupted(); i++) {
            showProgress2("", "", i, list.size());
            File file = list.get(i).getSourceFile();
            java.util.Date taken = unnamed.ImageUtils.readCaptureDate(file);
            if (taken != null && !file.setLastModified(taken.getTime())) {
                logger.error(file.getPath());
            }
        }
        showProgress2("", "", 0, 0);
    }

    /** removes the photos of the given model rows from the list; their files stay. */
    public void deletePhotos(int[] rows) {
        int[] sorted = rows.clone();
        java.util.Arrays.sort(sorted);
        for (int i = sorted.length - 1; i >= 0; i--) {
            tableModel.removePhoto(sorted[i]);
        }
        markModified();
    }

    /** writes the changed settings of the photos to their sidecar files before the sequence is left; with refresh the view follows. */
    public void runPreflight(boolean refresh) {
        closeSession();
        app.writeMetadata(photos);
        if (refresh) {
            refreshDisplay();
        }
    }

    /** the folder tree's selection moved from cur to to: the new folder is shown and loaded. */
    public void applyFileSelection(File cur, File to) {
        if (to != null) {
            loadLater(to);
        }
    }

    /** the window's title: the program's, with the folder of the loaded sequence. */
    public void updateTitle() {
        if (directory != null) {
            setTitle(baseTitle == null ? directory.getPath() : baseTitle + " - " + directory.getPath());
        } else if (baseTitle != null) {
            setTitle(baseTitle);
        }
    }

    /** lets the user pick files in the given folder under the given title and opens them in the system's viewer. */
    public void openFileDialog(String title, File dir, boolean multiple) {
        JFileChooser chooser = new JFileChooser(dir);
        chooser.setDialogTitle(title);
        chooser.setMultiSelectionEnabled(multiple);
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        for (File file : multiple ? chooser.getSelectedFiles() : new File[]{chooser.getSelectedFile()}) {
            openInViewer(file);
        }
    }

    // ---- the graph view (PhotoGraphPanel) and the timelapse dialog ----

    /** the timelapse dialog, built in the background at start (StartupWorker). */
    public static unnamed.TimelapseDialog errorDialog;
    /** the graph of the photos' values over the sequence, in the chart tab. */
    public solvazo.photo.PhotoGraphPanel photoView;
    /** the toggles over the graph view: the graph's own curve and the smoothed curve while the curve dialog is open. */
    public final GraphToolBar graphToolbar = new GraphToolBar();
    /**
     * The same object as graphToolbar under a second name; both reach the one tool bar.
     */
    public final GraphToolBar curveToolbar = graphToolbar;
    private final JLabel timeLabel = new JLabel();
    private final JLabel clockLabel = new JLabel();
    private final GraphList graphList = new GraphList();
    /** whether columns whose values are all the same are hidden (TableColumnsUpdater). */
    public boolean autoSave;
    /** set while RenderWorker builds the visual previews. */
    public boolean rendering;
    /** the popup menu of the photo table (TablePopupMouseHandler). */
    public final javax.swing.JPopupMenu contextMenu = new javax.swing.JPopupMenu();
    /** preferred widths of the table's fixed columns, and of the text and the number columns of the settings. */
    public static int[] columnWidths = {20, 40, 60, 60, 60, 120, 60, 60, 60, 60};
    public static int frameDelay = 120;
    public static int refreshDelay = 60;
    /** the renderers of the settings columns: numbers, the second value type, and the rest (TableColumnsUpdater). */
    public final javax.swing.table.TableCellRenderer defaultRenderer = new unnamed.ValueCellRenderer();
    public final javax.swing.table.TableCellRenderer columnModel = new unnamed.ValueCellRenderer();
    public final javax.swing.table.TableCellRenderer dateRenderer = new javax.swing.table.DefaultTableCellRenderer();

    /** puts the graph view with its tool bar and time labels into the chart tab. */
    private void buildGraphView() {
        photoView = new solvazo.photo.PhotoGraphPanel(photos, null, app);
        JPanel labels = new JPanel(new GridLayout(1, 0, DIALOG_PADDING, 0));
        labels.add(clockLabel);
        labels.add(timeLabel);
        chartPanel.add(graphToolbar, BorderLayout.NORTH);
        chartPanel.add(photoView, BorderLayout.CENTER);
        chartPanel.add(labels, BorderLayout.SOUTH);
    }

    /** while a panel picks rows the table has no sorter (setSelectionMode). */
    public boolean isSelectionMode() {
        // True whenever the table has no sorter, which is the case after setSortEnabled(false).
        return photoTable.getRowSorter() == null;
    }

    /** whether the visual previews are shown (the filter button). */
    public boolean isVisualPreview() {
        return filterButton.isSelected();
    }

    /** while the curve dialog is open the graph view draws the smoothed curve only on request. */
    public boolean isCurveRestricted() {
        // Reads only whether the curve dialog is visible.
        return settingsDialog.isVisible();
    }

    public void setTimeLabel(String text) {
        timeLabel.setText(text);
    }

    public void setClockLabel(String text) {
        clockLabel.setText(text);
    }

    /** locks the graph view on the shown photo. */
    public void toggleLock(boolean locked) {
        // A static field of the graph panel, so every graph panel follows it.
        solvazo.photo.PhotoGraphPanel.locked = locked;
    }

    public GraphList getGraphListModel() {
        return graphList;
    }

    public boolean isSingleGraphMode() {
        // True with one graph and also with none.
        return graphList.getSize() < 2;
    }

    /** the graph of the last clicked settings column, else the first of the list, else the correction's. */
    public Object[] getActiveGraph() {
        // Falls back from the last clicked column's graph to the first listed graph, and from
        // there to the correction's row.
        int row = sortColumn - PhotoTableModel.fixedColumnCount;
        if (GraphList.isGraph(row)) {
            return unnamed.ParameterTable.getTable()[row];
        }
        return graphList.getSize() > 0 ? graphList.getGraph(0) : unnamed.ParameterTable.getTable()[PhotoEntry.CORRECTION_INDEX];
    }

    /** the settings column that stays shown even when all its values are the same: the active graph's. */
    public int findPhotoIndex() {
        return sortColumn - PhotoTableModel.fixedColumnCount;
    }

    /** the graphs of the graph view: the numeric settings some photo holds a value for. */
    public void rebuildProfileList() {
        graphList.graphs.clear();
        // PhotoTableModel.firstEditableColumn is used here as a parameter row index; earlier rows
        // are never listed.
        for (int row = PhotoTableModel.firstEditableColumn; row < unnamed.ParameterTable.getRowCount(); row++) {
            // A numeric row with a colour is listed only when at least one photo holds a value for
            // it.
            if (GraphList.isGraph(row) && !photos.allEmptyAt(row)) {
                graphList.graphs.add(unnamed.ParameterTable.getTable()[row]);
            }
        }
    }

    /**
     * the curve through the key frames (distribution mode 2 or 3): their corrections, smoothed like the selection
     * panel's curves from eight key frames on, joined linearly and shifted by offset plus slope over the sequence;
     * null with fewer than two key frames.
     */
    public double[] computeCurve(double smoothFactor, double offset, double slope) {
        int n = photos.size();
        java.util.List<Integer> keys = new java.util.ArrayList<>();
        for (int i = 0; i < n; i++) {
            PhotoEntry photo = photos.get(i);
            // A key frame needs mode 2 or 3 and a correction; photos of other modes or without a
            // correction are skipped.
            if (photo != null && photo.isDistributionModeTwoOrThree() && photo.getCorrection() != null) {
                keys.add(i);
            }
        }
        if (keys.size() < 2) {
            return null;
        }
        int[] xs = new int[keys.size()];
        double[] ys = new double[keys.size()];
        for (int k = 0; k < xs.length; k++) {
            xs[k] = keys.get(k);
            ys[k] = photos.get(xs[k]).getCorrection();
        }
        // From eight key frames on, solveCurve replaces the key values with smoothed ones; the
        // loop below needs at least one value for each key frame.
        if (xs.length >= 8) {
            ys = CurveMath.solveCurve(n, xs, ys, smoothFactor);
        }
        double[] curve = new double[n];
        int k = 0;
        for (int i = 0; i < n; i++) {
            // k only advances while a segment remains after it, so i stays within the segment from
            // xs[k] to xs[k+1] and the last segment extends to the sequence's end.
            while (k < xs.length - 2 && i > xs[k + 1]) {
                k++;
            }
            // t is clamped to 0..1, so photos before the first key take its value and those after
            // the last key take the last value: keys at 2 (1.0) and 6 (3.0) with nine photos give
            // 1.0 at index 0, 2.0 at index 4 and 3.0 at index 8.
            double t = Math.max(0, Math.min(1, (double) (i - xs[k]) / (xs[k + 1] - xs[k])));
            // The slope adds 0 at the first photo and the full slope at the last: slope 1 over
            // nine photos adds 0.5 at index 4.
            curve[i] = ys[k] + (ys[k + 1] - ys[k]) * t + offset + (n > 1 ? slope * i / (n - 1) : 0);
        }
        return curve;
    }

    /** the spread of the brightness (0..1) over the image. */
    public double brightnessDeviation(java.awt.image.BufferedImage image) {
        int n = image.getWidth() * image.getHeight();
        double sum = 0, sumSq = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                // The standard 0.299, 0.587, 0.114 luma weights, divided by 255 to bring the
                // brightness into 0..1.
                double v = (0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff)) / 255.0;
                sum += v;
                sumSq += v * v;
            }
        }
        double mean = sum / n;
        // Computed as the mean of squares less the squared mean: half black and half white gives
        // 0.5 minus 0.25, a spread of 0.5. Math.max keeps rounding from leaving a tiny negative
        // under the root; an image without pixels gives NaN.
        return Math.sqrt(Math.max(0, sumSq / n - mean * mean));
    }

    /** the mean hue (0..1) of the image, averaged on the colour circle. */
    public double averageHue(java.awt.image.BufferedImage image) {
        double sx = 0, sy = 0;
        float[] hsb = new float[3];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                java.awt.Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, hsb);
                // Hues are added as vectors scaled by saturation, so greys count for nothing and
                // hues 0.95 and 0.05 average to 0 rather than 0.5.
                sx += hsb[1] * Math.cos(2 * Math.PI * hsb[0]);
                sy += hsb[1] * Math.sin(2 * Math.PI * hsb[0]);
            }
        }
        double hue = Math.atan2(sy, sx) / (2 * Math.PI);
        // atan2 gives -0.5..0.5 after the division, so negative hues are moved up by 1; an image
        // of greys only gives 0.
        return hue < 0 ? hue + 1 : hue;
    }

    /** before a new key-frame interval: drops the flags between the first and the last photo (or all), then shows the table again. */
    public void prepareExport(boolean middleOnly, boolean refresh) {
        // With middleOnly and five photos, indices 1 to 3 are cleared while the first and last
        // keep their flags.
        for (int i = middleOnly ? 1 : 0; i < photos.size() - (middleOnly ? 1 : 0); i++) {
            photos.get(i).setDistributionMode(0);
        }
        markModified();
        if (refresh) {
            refreshDisplay();
        }
    }

    /** the default key-frame interval over a range of photos: one a second of the timelapse, at most the range. */
    public int computeBatchSize(int first, int last) {
        // With 25 frames a second, the range 10 to 20 gives min(25, 10) = 10, and a range from 5
        // to 5 gives at least 1.
        return Math.max(1, Math.min(SolvaZoMain.defaultFps, last - first));
    }

    /** flags the last photo as a key frame, so a curve reaches the end of the sequence. */
    public void flagLastPhoto() {
        if (!photos.isEmpty()) {
            // Mode 4 is the one set here.
            photos.get(photos.size() - 1).setDistributionMode(4);
            refreshDisplay();
        }
    }

    /** selects the nearest flagged photo before the selected one; with extend the selection grows to it. */
    public void selectPreviousMarked(boolean extend) {
        selectPrevious(extend, false);
    }

    /** selects the nearest key frame (distribution mode 2 or 3) before the selected photo. */
    public void selectPreviousGroup(boolean extend) {
        selectPrevious(extend, true);
    }

    private void selectPrevious(boolean extend, boolean keyFramesOnly) {
        int row = photoTable.getSelectedRow();
        // With nothing selected the search starts after the last photo.
        int start = row < 0 ? photos.size() : photoTable.convertRowIndexToModel(row);
        // Searches backwards by photo index, so previous means earlier in the sequence, not in the
        // sorted view.
        for (int i = start - 1; i >= 0; i--) {
            PhotoEntry photo = photos.get(i);
            if (photo != null && (keyFramesOnly ? photo.isDistributionModeTwoOrThree() : photo.hasDistributionMode())) {
                int view = photoTable.convertRowIndexToView(i);
                if (extend && row >= 0) {
                    // With extend, the selection grows by the view-row interval between the found
                    // row and the selected one.
                    photoTable.addRowSelectionInterval(view, row);
                } else {
                    photoTable.setRowSelectionInterval(view, view);
                }
                selectPhoto(view);
                return;
            }
        }
    }

    /** the capture date of the first frame as the prefix of a folder name: its digits and an underscore; empty without a date. */
    public String readCaptureTime(java.util.Vector frames) {
        if (frames.isEmpty()) {
            return "";
        }
        String date = app.readPhotoFile((File) frames.get(0), null).getLabel();
        // The label's first space-separated word with every non-digit removed: "ab1-2c3 xyz" gives
        // "123" and then the prefix "123_".
        String digits = date == null ? "" : date.split(" ")[0].replaceAll("\\D", "");
        return digits.isEmpty() ? "" : digits + "_";
    }

    /** copies the frames of the timelapse dialog into the output folder on the background queue. */
    public BackgroundTask createLoadTask(java.util.Vector frames, String outputName, boolean includeSize, boolean option,
            boolean limit, boolean limitOption, int sizeLimit, boolean recursive) {
        BackgroundTask task = new BatchTask(this, StringDecoder.decode(""), true, frames, new File(outputName), includeSize, option,
                limit, limitOption, sizeLimit, recursive);
        // Kept as batchTask, unlike the task from scanDirectory.
        batchTask = task;
        // The dialog is marked busy before the task is queued.
        errorDialog.setBusy(true);
        backgroundQueue.execute(task);
        return task;
    }

    /** processes the single folder of the timelapse dialog into the output folder on the background queue. */
    public BackgroundTask scanDirectory(File source, String outputName, boolean includeSize, boolean option, boolean limit) {
        BackgroundTask task = new ProcessFilesWorker(this, StringDecoder.decode(""), true, source, new File(outputName), includeSize,
                option, limit);
        errorDialog.setBusy(true);
        backgroundQueue.execute(task);
        return task;
    }

    /**
     * copies (moveMode: moves) the frames into the folder, scaled down to sizeLimit pixels wide when limit is set and
     * sizeLimit is above 0; keepStructure keeps their subfolders below the import folder, includeExif keeps their metadata
     * (ExifTool: taken over into scaled copies, else stripped from plain copies), deleteSource deletes each copied frame.
     * Existing files stay. Counts the copied frames on the dialog's progress bar and shows the speed in the status bar
     * (ProgressUpdater); false when interrupted.
     */
    public boolean copyPhotos(java.util.Vector frames, File target, boolean moveMode, boolean includeExif, boolean limit,
            boolean deleteSource, int sizeLimit, boolean keepStructure) {
        long start = System.currentTimeMillis();
        long bytes = 0;
        for (int i = 0; i < frames.size(); i++) {
            if (Thread.currentThread().isInterrupted()) {
                return false;
            }
            File source = (File) frames.get(i);
            long length = source.length();
            File dest = new File(target, keepStructure
                    ? new File(SolvaZoMain.lastImportFolder).toPath().relativize(source.toPath()).toString() : source.getName());
            try {
                if (!dest.exists()) {
                    // Creates the subfolders that keepStructure asks for.
                    dest.getParentFile().mkdirs();
                    // The image is read only when scaling may apply; ImageIO.read returns null for
                    // formats it cannot read, which ends in a plain copy.
                    java.awt.image.BufferedImage image = limit && sizeLimit > 0 ? javax.imageio.ImageIO.read(source) : null;
                    // Only wider images are scaled, keeping their proportions: 4000 by 3000 with a
                    // limit of 1000 becomes 1000 by 750.
                    if (image != null && image.getWidth() > sizeLimit) {
                        image = PhotoEntry.scaleImage(image, sizeLimit, image.getHeight() * sizeLimit / image.getWidth(),
                                java.awt.RenderingHints.VALUE_INTERPOLATION_BICUBIC, true);
                    } else {
                        image = null;
                    }
                    // write returns false when no writer handles the extension, and the file is
                    // then copied instead.
                    boolean scaled = image != null && javax.imageio.ImageIO.write(image, FileNames.getExtension(source), dest);
                    // When moving, a rename is tried first and a plain copy only when it fails, as
                    // across drives.
                    if (!scaled && !(moveMode && source.renameTo(dest))) {
                        FileNames.copy(source, dest);
                    }
                    // A scaled image gets its tags from the source only with includeExif; a plain
                    // copy is stripped only without it; the other two cases are left as they are.
                    if (scaled ? includeExif : !includeExif) {
                        unnamed.ExifToolClient.getInstance().execute("-overwrite_original\n" + (includeExif ? "-TagsFromFile\n" + source.getPath() + "\n" : "-all=\n")
                                + dest.getPath() + "\n-execute\n");
                    }
                    // After a successful rename the source no longer exists, so no delete is
                    // tried; an IOException above skips this step for that frame.
                    if ((moveMode || deleteSource) && source.exists() && !source.delete()) {
                        logger.error(source.getPath());
                    }
                }
            } catch (IOException e) {
                logger.error(source.getPath(), e);
            }
            // Skipped frames are counted too, so the bar reaches the number of frames.
            errorDialog.getProgressBar().setValue(i + 1);
            bytes += length;
            long millis = Math.max(1, System.currentTimeMillis() - start);
            // Elapsed seconds, estimated remaining seconds and bytes a second: 4 of 10 frames in
            // 8000 ms give 8 s elapsed and 8 × 6 / 4 = 12 s left; Math.max above keeps the
            // division from reaching zero.
            SwingUtilities.invokeLater(new ProgressUpdater(this, frames.size(), millis / 1000,
                    millis / 1000f * (frames.size() - i - 1) / (i + 1), bytes * 1000 / millis, i + 1));
        }
        return true;
    }

    /** the graphs the graph view can draw over each other (rebuildProfileList). */
    public static class GraphList {
        private final java.util.List<Object[]> graphs = new java.util.ArrayList<>();

        /** a numeric setting with a colour: its parameter table row can be drawn. */
        static boolean isGraph(int row) {
            // Rows outside the parameter table are not graphs.
            if (row < 0 || row >= unnamed.ParameterTable.getRowCount()) {
                return false;
            }
            Object[] g = unnamed.ParameterTable.getTable()[row];
            // Both bounds must be Double and the editor column a Color.
            return g[unnamed.ParameterTable.MIN_COLUMN] instanceof Double && g[unnamed.ParameterTable.MAX_COLUMN] instanceof Double
                    && g[unnamed.ParameterTable.EDITOR_COLUMN] instanceof java.awt.Color;
        }

        public int getSize() {
            return graphs.size();
        }

        public Object[] getGraph(int index) {
            return graphs.get(index);
        }
    }

    /** the tool bar over the graph view; its toggles show the view again. */
    public class GraphToolBar extends JToolBar {
        private final JToggleButton graphToggle = new JToggleButton(Messages.lookup(ToolbarPanel.xorDecode("")));
        private final JToggleButton curveToggle = new JToggleButton(Messages.lookup(ToolbarPanel.xorDecode("")));

        GraphToolBar() {
            setFloatable(false);
            for (JToggleButton toggle : new JToggleButton[]{graphToggle, curveToggle}) {
                // Each toggle repaints the graph view through RepaintActionListener.
                toggle.addActionListener(new RepaintActionListener(MainFrame.this));
                add(toggle);
            }
            // the display options of the graph view: overlays, photos, filled area, locked on the shown photo
            java.awt.event.ItemListener[] options = {new CheckboxListener(MainFrame.this), new CheckListener(MainFrame.this),
                    new ViewModeListener(MainFrame.this), new ToggleListener(MainFrame.this)};
            for (java.awt.event.ItemListener option : options) {
                // Each option toggle gets one item listener, in the order of the array.
                JToggleButton toggle = new JToggleButton(Messages.lookup(ToolbarPanel.xorDecode("")));
                toggle.addItemListener(option);
                add(toggle);
            }
        }

        public JToggleButton getGraphToggle() {
            return graphToggle;
        }

        public JToggleButton getCurveToggle() {
            return curveToggle;
        }
    }

    /** the tool tips of the table's column headers: the full column names. */
    private final HeaderTooltipListener headerTips = new HeaderTooltipListener(this);
    /** the number of memory readings the memory graph shows, one a second. */
    public static final int MAX_ROWS = 100;
    /** the cancel button beside the progress bar. */
    public static final JButton cancelButton = new JButton();
    /** the menu of the settings columns' headers. */
    public final javax.swing.JPopupMenu popupMenu = new javax.swing.JPopupMenu();
    /** the memory in use in MB, oldest first, at most MAX_ROWS readings (see MemoryGraphPanel). */
    public final java.util.List<Long> historyList = new java.util.concurrent.CopyOnWriteArrayList<Long>();
    /** the graph of the memory in use, in the status bar. */
    private final MemoryGraphPanel memoryGraph = new MemoryGraphPanel(this);
    /** the toggle that shows the dialog beside the window; released when the dialog is closed (MainWindowCloseListener). */
    public final JToggleButton autoToggle2 = new JToggleButton();

    /** reads the update service's properties and keeps them as the session the version check compares against. */
    public void runProcessor() {
        // The loaded remote settings become the session used by the version check.
        app.setSession(app.loadRemoteConfig());
    }

    /** reads a dotted version ("12.4.1") as one number that orders versions; -1 where the text holds none. */
    public long parseTimecode(String version) {
        if (version == null) return -1L;
        // Takes four dot-separated parts, each as four decimal digits: "12.4.1" gives 12, then
        // 120004, 1200040001 and finally 12000400010000. Parts after the fourth are ignored,
        // missing ones count as 0, and a part that is not a number gives -1.
        String[] parts = version.trim().split("\\.");
        long value = 0L;
        for (int i = 0; i < 4; i++) {
            int n = 0;
            if (i < parts.length) {
                try {
                    n = Integer.parseInt(parts[i].trim());
                } catch (NumberFormatException e) {
                    return -1L;
                }
            }
            value = value * 10000L + n;
        }
        return value;
    }

    /** opens the address in the system's browser, or the program registered for its scheme. */
    public void openUrl(String url) {
        try {
            // A malformed address or an I/O failure is logged with the address.
            Desktop.getDesktop().browse(new java.net.URI(url));
        } catch (IOException | java.net.URISyntaxException e) {
            logger.error(url, e);
        }
    }

    /** writes the settings of the selected photos to their sidecar files; returns what was written, for the status bar. */
    public String exportSelected() {
        PhotoList selected = app.getSelectedPhotos();
        // Written for the selected photos only; the count and type label go back for the status
        // bar.
        app.writeMetadata(selected);
        return selected.size() + " " + selected.getTypeLabel();
    }

    /** adds a reading of the memory in use to the memory graph's history. */
    public void updateStatus() {
        Runtime runtime = Runtime.getRuntime();
        // Bytes in use divided down to whole megabytes.
        historyList.add((runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024);
        // The oldest readings go first once there are more than MAX_ROWS; the copy-on-write list
        // lets the graph iterate while this adds.
        while (historyList.size() > MAX_ROWS) {
            historyList.remove(0);
        }
        memoryGraph.repaint();
    }

    /** lays the window out again after a part of it was shown or hidden. */
    public void layoutMainWindow() {
        SwingUtilities.invokeLater(new LayoutRefreshRunnable(this));
    }

    /** after confirmation deletes everything inside the folder; the folder itself stays. */
    public void deleteFolderContents(File dir) {
        File[] files = dir.listFiles();
        // An empty folder, or one that cannot be listed, is left without asking.
        if (files == null || files.length == 0
                || !showConfirmDialog(dir.getPath(), null, true)) {
            return;
        }
        for (File file : files) {
            // Folders are removed with FileNames.deleteDirectory and files with delete; a failure
            // is logged and the loop goes on.
            if (file.isDirectory() ? !FileNames.deleteDirectory(file) : !file.delete()) {
                logger.error(file.getPath());
            }
        }
        // The folder tree is refreshed so the deleted entries disappear.
        fileChooser.refreshView();
    }

    /** asks for a new name of the file or folder and renames it. */
    public void renamePhoto(File file) {
        // The input starts with the current name.
        String name = (String) JOptionPane.showInputDialog(this, file.getPath(), getTitle(), JOptionPane.PLAIN_MESSAGE, null, null, file.getName());
        // A cancelled dialog, a blank name or the same name leaves the file as it is.
        if (name == null || name.trim().isEmpty() || name.equals(file.getName())) {
            return;
        }
        // The new name is trimmed and stays in the same parent folder.
        File renamed = new File(file.getParentFile(), name.trim());
        if (!file.renameTo(renamed)) {
            showErrorMessage(getTitle(), renamed.getPath());
            return;
        }
        fileChooser.setCurrentFile(renamed);
    }

    /** lets the user save the text to a file; the chooser proposes the given name. */
    public static void saveText(String title, String name, String text) throws IOException {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(title);
        chooser.setSelectedFile(new File(name));
        // With no window yet, instance is null and the dialog is centred on the screen.
        if (chooser.showSaveDialog(instance) == JFileChooser.APPROVE_OPTION) {
            // Written as UTF-8; an existing file is replaced.
            java.nio.file.Files.write(chooser.getSelectedFile().toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** shows the photos just read (FileActions) in the table and fits the controls to them. */
    public void applyLoadedData(PhotoList loaded) {
        tableModel.fireTableDataChanged();
        updateControls();
        // The status shows the count and type label of the photos just read.
        setStatus(loaded.size() + " " + loaded.getTypeLabel());
    }

    /** the log in a scroll pane of its own, to be shown in a dialog. */
    public JScrollPane getScrollPane() {
        // A copy of the log as it is now, with DialogResizeListener attached to the text area.
        JTextArea text = new JTextArea(logArea.getText(), 25, 80);
        text.setEditable(false);
        text.addHierarchyListener(new DialogResizeListener(this, text));
        return new JScrollPane(text);
    }

    /** after the photos were read again (LoadDataWorker): the table and controls show their values. */
    public void onSettingsLoaded() {
        // The slider range is fitted before the table and preview are refreshed.
        updateControls();
        refreshDisplay();
    }
}

/*
 * Starts and runs a desktop editor for photo sequences. The static initializer sets the platform
 * folders, logging, language and splash screen. main stores the arguments and calls startApp,
 * which loads the settings, runs the license and tool checks, builds MainFrame and opens the last
 * project. Much of the shared state lives in public static fields, and the Properties table
 * photoList carries user settings between loadSettings and saveSettings. loadFolder reads image
 * files and their XMP sidecars into PhotoEntry rows. fillColumns, interpolate, fitSeries and
 * fitLinesAndClamp spread keyframe values over those rows, and writeMetadata writes the sidecars
 * back. Closing runs through start and shutdownWorkers, which stops the pools, saves the settings
 * and exits.
 */
package solvazo;

import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.WString;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import solvazo.photo.ImageNameFilter;
import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoFileFilters;
import solvazo.photo.PhotoList;
import solvazo.photo.RawFileFilter;
import unnamed.AppContext;
import unnamed.BackgroundTask;
import unnamed.BitWriter2;
import unnamed.ColumnHeaderRenderer;
import unnamed.DateUtil;
import unnamed.ExifToolClient;
import unnamed.FileNames;
import unnamed.Fingerprint;
import unnamed.ItemStore;
import unnamed.LicenseBinding;
import unnamed.MessageDialogs;
import com.adobe.internal.xmp.XMPMetaFactory;
import unnamed.CodedException2;


import unnamed.OrientedRect;
import unnamed.ParameterTable;
import unnamed.PlaybackControlPanel;
import unnamed.ProcessingException;
import unnamed.ProjectState;
import unnamed.ResourceProvider;
import unnamed.SampleGenerator;
import unnamed.SearchState;
import unnamed.SliderPanel;
import unnamed.SplineCurve;
import unnamed.StringDecoder;
import unnamed.StringUnscrambler;
import unnamed.TaskExecutor;
import unnamed.TextDecoder;
import unnamed.TextUtil2;
import unnamed.TextUtil;
import unnamed.TimelapseOptionsPanel;
import unnamed.Unscrambler;
import unnamed.Vec2Impl;
import unnamed.WorkerPool;
import unnamed.WriteOptions;
import unnamed.ImageWriter2;
import unnamed.XorReverser;

/**
 * Application controller for SolvaZo.
 *
 * <p>Loads a folder of photos into the main window, derives the sequence's cached defaults,
 * fits crop lines over the sequence and shuts the application down.
 *
 * @see MainFrame
 * @see PhotoEntry
 */
public class SolvaZoMain implements ResourceProvider {
    public static boolean busy;
    public static boolean verbose = false;
    public static float exposureOffset;
    public static boolean autoTransition;
    /**
     * The application title.
     */
    public static String appTitle;
    public static String languageCode;
    public static boolean showToolbar;
    public static boolean fullscreen;
    public static int iconSize;
    public static boolean expertMode;
    public static boolean demoMode;
    public static double evRange;
    private static Session session;
    public static ProjectState projectState;
    public static MainFrame mainFrame;
    /**
     * True only while loadFolder is in its read loop. isReady reports it, and the finally block in
     * loadFolder sets it back to false even when reading ends early through an interrupt.
     */
    private boolean initialized = false;
    public static String lastProject;
    public static int previewStep;
    public static double brightnessOffset;
    /**
     * The {@link ResourceBundle} for I18N.
     */
    public static ResourceBundle messages;
    public static int instanceCount;
    public static Color colorMagenta;
    public static String lastError;
    public static int selectedColumn;
    public static String exportPath;
    public static boolean keepAspect;
    public static int windowHeight;
    /**
     * Log file under appDataDir. The static initializer switches logFilePath to it when the folder
     * of the first log path is missing and cannot be created.
     */
    public static final String fallbackLogPath;
    public static boolean autoSave;
    public static int previewWidth;
    public static Color colorOrange;
    public static boolean showHistogram;
    public static boolean useProxy;
    public static boolean showTooltips;
    public static int sortColumn;
    /**
     * File that loadSettings reads into photoList and saveSettings writes back. When resetOnExit
     * is set, saveSettings deletes it instead. It is fixed once the static initializer has chosen
     * appDataDir.
     */
    public static final String settingsPath;
    private static boolean splashClosed;
    public static Renderer renderer;
    public static int lastTab;
    /**
     * Set to 30 when the class loads. updateFrameRate replaces it with the rounded value of scale,
     * never below 1.
     */
    public static int frameRate;
    public static int dividerLocation;
    public static String lastExportFolder;
    public static int selectedTab;
    public static boolean confirmExit;
    public static String lastImportFolder;
    public static boolean useGpu;
    /**
     * Log file under the documents folder. The static initializer first checks that it can delete
     * and recreate the file, and switches to a second name under the same folder if any step
     * fails. It moves to fallbackLogPath when the folder is missing. The final value is published
     * as a system property before log4j is configured.
     */
    public static String logFilePath;
    public static String ffmpegOptions;
    public static boolean onWindows;
    public static int cacheSize;
    public static File documentsFolder;
    public static Color colorCyan;
    private static BufferedImage iconImage;
    private static String lastSelection;
    private static File tempFolder;
    public static boolean showGrid;
    public static int renderQuality;
    public static AppContext appContext;
    private static long lastCheckTime;
    public static boolean debugMode;
    public static boolean checkForUpdates;
    public static boolean motionBlur;
    public static boolean showPreview;
    public static String outputFolder;
    private static BufferedImage logoImage;
    public static int windowY;
    public static int defaultFps;
    public static int previewMode;
    public static boolean lockColumns;
    public static String renderFormat;
    public static boolean showStatusBar;
    public static String appName;
    public static int previewX;
    public static String lastPreset;
    public static Color colorBlue;
    public static String separator;
    public static boolean readOnly;
    /**
     * The application instance.
     */
    private static SolvaZoMain instance;
    public static int outputWidth;
    public static String ffmpegPath;
    public static String lastRenderFile;
    public static String lastMessage;
    /**
     * The base directory under which the archive directory is looked up.
     */
    public static final String baseDirInstance;
    /**
     * Cached result of isSetupComplete: 1 after the tool was found, 0 after it was not. The
     * class-load value -1 means not checked yet. With 1 or 0 the method returns at once, so the
     * file system is searched only on the first call.
     */
    public static int toolAvailableState;
    public static boolean firstRun;
    public static boolean showThumbnails;
    public static int previewQuality;
    public static int previewY;
    public static String customCommand;
    public static boolean highDpi;
    public static int windowWidth;
    public static Color colorGreen;
    public static boolean hideEmptyColumns;
    public static int windowX;
    public static boolean smoothCurves;
    public static int progressMax;
    private static BufferedImage splashImage;
    public static boolean batchMode;
    public static String appDataDir;
    public static int selectedRow;
    public static String lastLogMessage;
    public static int defaultWidth;
    public static int lastVersionChecked;
    public static int jpegQuality;
    /**
     * Splash screen of the JVM, or null when the program started without a splash image. The
     * static initializer and drawSplashStatus paint only when it is non-null.
     */
    static final SplashScreen splash;
    public static String edition;
    public static Dimension screenSize;
    private static String pendingFile;
    public static int autoSaveMinutes;
    public static int blendMode;
    public static int defaultHeight;
    public static Logger log;
    public static final String documentsPath;
    public static int lastKeyframe;
    public static int lastSortOrder;
    /**
     * Set once in the static initializer to whether a system property contains a given marker;
     * indexOf gives -1 when the marker is absent.
     */
    public static final boolean is64BitVm;
    public static boolean useCache;
    public static boolean appStarted = false;
    public static String appDataPath;
    private static File backupFile;
    public static String baseDir2;
    /**
     * Photo folder path that loadFolder takes from the main window. prepareOutputDir,
     * ensureWorkDir and clearWorkDir build their folder paths under it, getVersion returns it, and
     * saveSettings stores it when it is non-null.
     */
    private static String currentVersion;
    public static int errorCount2;
    public static int progressValue2;
    public static String appTitle2;
    public static int SPACES;
    public static int storedLength;
	public static boolean hasPendingChanges;
	public static boolean autoExposure;
	public static boolean deleteSource;
	public static boolean secondaryOption;
	public static String currentFolder;
	public static int maxRetries;
	public static float brightness2;
	public static int exportWidth;
	public static boolean exportEnabled;
	public static int bitrate;
	public static boolean useCrop;
	public static int maxWidth;
	public static float exposureScale;
	public static boolean autoRename;
	public static float brightness;
	public static boolean isPaused;
	public static int columnCount2;
	/**
	 * Records that the user answered no to using all processor cores, so startApp does not ask
	 * again. It is loaded and saved as a setting, and startApp clears it whenever the license is
	 * not valid.
	 */
	private static boolean declinedCoreUpgrade;
	public static int counter;
	public static String codecName;
	public static boolean compactView;
	public static boolean fullScreen;
	public static String templateDir;
	public static String currentProject;
	public static int startFrame;
	/**
	 * Properties table of user settings. loadSettings fills it from settingsPath and then from
	 * key=value arguments. saveSettings puts the static fields back into it and stores the whole
	 * table, so keys that are not written back survive from the loaded file.
	 */
	public static Properties photoList;
	public static boolean autoOpen;
	public static boolean endFrame;
	public static boolean isVisible;
	public static String destFolder;
	public static int batchSize;
	public static int columns;
	public static int frameOffset;
	public static float contrast;
	public static boolean cropEnabled;
	public static String secondImageDir;
	public static boolean enabled;
	public static int imageHeight;
	public static String defaultFocal;
	public static String workDir;
	public static String extension;
	public static String comment;
	public static boolean verboseMode;
	public static int targetBitrate;
	public static int dpi;
	public static String cameraModel;
	public static boolean exportAll;
	public static int duration;
	public static int focusedRow;
	public static boolean grayscale;
	public static int interval;
	/**
	 * UI-independent scale value loaded from the settings. updateFrameRate derives frameRate from
	 * it, and saveSettings writes it back unchanged.
	 */
	public static float scale;
	/**
	 * The args passed in the main method.
	 */
	private static String[] args;
	public static int retryCount;
	/**
	 * Loaded from the settings and clamped there to 10..100: a stored 5 becomes 10, 150 becomes
	 * 100 and 85 stays 85. saveSettings writes the clamped value back.
	 */
	public static int jpegQuality2;
	public static int state;
	// whether the timelapse panel's check box is on (TimelapseOptionsPanel)
	public static boolean enableCheckBoxSelected = true;
	public static int delay;
	public static boolean invertColors;
    /**
     * The logo.
     */
    private static BufferedImage cachedIcon;
    public static boolean autoRefresh;
    /**
     * Preview image that loadPreviewImage reads from previewImagePath on its first licensed call;
     * later calls return it without reading the file again.
     */
    private static BufferedImage cachedImage;
    public static boolean dirty;
    public static int progressValue;
    public static int errorCount;
    public final static boolean debugBuild = false;
    public static boolean modified;
    /**
     * When set, saveSettings deletes the settings file instead of writing it. The next start then
     * keeps the defaults from the static initializer.
     */
    public static boolean resetOnExit;
    /**
     * saveSettings writes it only when it is 1.0 or more. Below that, the current ScaleSizes
     * factor is written under a different key.
     */
    public static float playbackSpeed;
    /**
     * Stored by setSession and returned by getConsole.
     */
    private static ConfigValues console;
    /**
     * License state created in startApp. describeVersion, buildSummaryText, loadFolder and
     * loadPreviewImage all read it, so none of them may run before startApp has created it.
     */
    public static LicenseBinding config;
    // settings of the timelapse settings panel
    public static int movieInterval;
    public static int customSizeMode;
    public static String outputFolderPath;
    public static String videoPreset = "";
    public static boolean reverseFrameOrder;
    public static boolean linkEnabled;
    public static boolean hdrEnabled;
    public static boolean saveEnabled;
    public static boolean jpegEnabled;
    public static boolean actionEnabled;
    public static boolean checkBEnabled;
    public static int maxFrames;
    public static int minFrames;
    public static String cameraModel2;
    public static Color accentColorGreen;
    public static Color accentColorBlue;
    // settings of the time-slice strip dialog (ExportDialog)
    public static String stripOrientation = "";
    public static boolean keepNames;
    public static boolean keepSize;
    public static boolean reverseOrder;
    public static int overlapValue;
    public static int stripFrames;
    public static String fontName;
    /**
     * Shared by getToolPath/setToolPath, getOutputName/setOutputName and getInstallPath.
     * setOutputName and saveSettings cut a trailing marker off it before it is stored.
     */
    private static String installPath;
    public static String languageName;
    public static double rotation;
    public static boolean flagTa;
    /**
     * Cached result of checkLicense: 1 after the ExifTool client launched and 0 after it failed.
     * With either value checkLicense answers at once, and any other value makes it launch the
     * client again.
     */
    public static int lastColumn;
    public static boolean autoSave2;
    public static boolean dirty3;
    public static int columnCount;
    /**
     * Version number used by isVersionSixPlus (integer part at least 6) and getVersionSuffix (at
     * least 6.6).
     */
    public static double appVersion;
    public static boolean flagXa;
    private static boolean savedFlag;
    /**
     * Widest status text drawn on the splash so far, in pixels. It is kept across drawSplashStatus
     * calls so the cleared box never shrinks.
     */
    static int splashTextWidth;
    public static String productTitle;
    /**
     * When set and still present, exitApplication deletes it just before the VM exits.
     */
    public static File tempFile;
    public static int displayMode;
    public static String language;
    public static String toolPath;
    public static final String buildTag = StringDecoder.decode("");
    public static String lastDirectory;
    public static int toolState;
    /**
     * Constant false, so findTool always looks for the second tool name on Linux.
     */
    public static final boolean primaryVariant = false;
/**
 * Worker count setting. It starts at baseCoreCount, may be loaded from the settings, and is raised
 * to processorCount when a licensed user accepts the offer in startApp. startApp resets it to
 * baseCoreCount whenever the license is not valid.
 */
public static int defaultCoreCount;
/**
 * Number of available processors, read in startApp and offered as the worker count to licensed
 * users.
 */
public static int processorCount;
public static String settingText;
public static boolean optionFlag;
/**
 * Together with windowTop, windowLeft and windowRight, the edges of the main window in screen
 * pixels that startApp passes to setBounds. startApp replaces all four with a default inset when
 * any of them is -1 or the right edge lies beyond the combined screen width plus 16.
 */
public static int windowBottom;
public static boolean settingFlag;
/**
 * Extended frame state (normal, maximized and so on) that startApp passes to setExtendedState
 * after setting the bounds.
 */
public static int windowState;
/**
 * Created in startApp right after the main window. loadFolder asks it for the folder count shown
 * in the count label.
 */
public static FileActions controller;
/**
 * When set, startApp appends a resource text to the overlay label of the main window.
 */
public static boolean fullUI;
private static BufferedImage secondaryImage;
/**
 * Temporary directory created by getTempDir on its first call and returned unchanged on every
 * later call.
 */
private static File tempDir;
public static boolean stateFlag;
public static boolean modeFlag;
public static boolean statusFlag;
/**
 * Image that loadPreviewImage returns without a premium license, and stores as the preview when
 * reading the preview file fails while the logo loads.
 */
private static BufferedImage fallbackImage;
private static String previewImagePath;
public static int windowTop;
public static boolean viewFlag;
public static Color accentColor;
public static String storedText;
public static final String constantText = StringDecoder.decode("");
public static int windowRight;
public static int windowLeft;
public static boolean enabledFlag;
public static String nameText;
public static String pathText;
public static int countValue;
public static int indexValue;
public static int sizeValue;
public static final String fixedText = StringDecoder.decode("");
public static int numberValue;
/**
 * Worker count for unlicensed use, set to 4 when the class loads; defaultCoreCount is reset to it
 * when the license check fails.
 */
public static int baseCoreCount;
/**
 * Constant false, so startApp always takes the non-beta colour, text and tooltip for the footer
 * label, and shows the portable-mode alert whenever isPortableMode is true.
 */
public static final boolean BETA = false;
public static boolean markerFlag;
    public static final String versionTag = StringDecoder.decode("");
    /**
     * Start time of the current loadFolder read in milliseconds. The finally block logs the
     * elapsed whole seconds and resets it to 0.
     */
    private static long startTime;
    public static boolean dirty2;
    public static String rootPath;
    public static int sessionCount;
    /**
     * Used by fitLinesAndClamp. When set, the first photo fixes the offset between line angle and
     * stored angle, and later photos derive their angle from it. When clear, each photo recomputes
     * the offset, and the last photo's offset is the one used.
     */
    public static boolean relativeAngles;
    /**
     * Value that applyPhotoRotation writes into every given photo when their common value is
     * non-zero and not compatible with it.
     */
    public static double targetValue;

    static {
        log = null;
        languageCode = "";
        messages = ResourceBundle.getBundle(StringDecoder.decode(""));
        // getSplashScreen returns null when the JVM was started without a splash image, and the
        // splash code below checks for that.
        splash = SplashScreen.getSplashScreen();
        SolvaZoMain.splashImage = null;
        logoImage = null;
        iconImage = null;
        appTitle = "";
        appName = "";
        edition = "";
        colorGreen = new Color(192, 255, 106);
        colorBlue = new Color(20, 169, 255);
        colorOrange = new Color(255, 120, 0);
        colorMagenta = new Color(200, 50, 200);
        colorCyan = new Color(50, 200, 200);
        baseDirInstance = System.getProperty(StringUnscrambler.decode("")) + File.separator + "";
        appDataDir = "";
        lastError = null;
        session = null;
        lastCheckTime = 0L;
        documentsFolder = null;
        busy = false;
        progressMax = 100;
        String osName = System.getProperty(StringDecoder.decode("")).toUpperCase();
        // When the upper-cased system property contains the first marker, a native library is
        // registered through JNA and an explicit application user model ID is set for the process.
        // The other markers choose how appDataDir is built.
        if (osName.contains(StringUnscrambler.decode(""))) {
            // give the process its own taskbar identity
            Native.register(StringDecoder.decode(""));
            // Native.register binds the native method declared near the end of this class to the
            // named library. Only a return value of 0 counts as success; any other value throws a
            // RuntimeException, which makes class loading fail.
            if (SetCurrentProcessExplicitAppUserModelID(new WString(StringUnscrambler.decode("")))
                    .longValue() != 0L) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            // A non-empty environment value becomes the base of appDataDir. An empty one prints a
            // message to standard error and uses a fixed base instead.
            if (System.getenv(StringUnscrambler.decode("")).length() > 0) {
                appDataDir = System.getenv(StringDecoder.decode("")) + File.separator + "";
            } else {
                System.err.println(StringUnscrambler.decode(""));
                appDataDir = "" + File.separator + "";
            }
        } else if (osName.contains(StringDecoder.decode(""))) {
            // On the second platform, appDataDir comes from a system property. On all remaining
            // platforms it gets a fixed value.
            appDataDir = System.getProperty(StringUnscrambler.decode("")) + "";
        } else {
            appDataDir = "";
        }
        settingsPath = appDataDir + File.separator + "";
        // On Mac, a subfolder name is appended to FileSystemView's default directory. Elsewhere
        // that default directory is used as it is.
        documentsPath = isMac() ? FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + File.separator + ""
                : FileSystemView.getFileSystemView().getDefaultDirectory().getPath();
        onWindows = isWindowsOs();
        logFilePath = documentsPath + File.separator + "" + File.separator + "";
        File logFile = new File(logFilePath);
        try {
            // Deleting and then recreating the file checks that the location is writable and
            // starts each run with a new log. Any failed step throws an IOException, and the catch
            // switches to the second name.
            if (logFile.exists() && !logFile.delete()) {
                throw new IOException();
            }
            if (!logFile.createNewFile()) {
                throw new IOException();
            }
            if (!logFile.exists()) {
                throw new IOException();
            }
        } catch (IOException ex) {
            logFilePath = documentsPath + File.separator + "" + File.separator + "";
        }
        fallbackLogPath = appDataDir + File.separator + "";
        instanceCount = 1;
        System.setProperty(StringDecoder.decode(""), StringUnscrambler.decode(""));
        System.setProperty(StringDecoder.decode(""), StringUnscrambler.decode(""));
        System.setProperty(StringDecoder.decode(""), StringUnscrambler.decode(""));
        System.setProperty(StringDecoder.decode(""), StringUnscrambler.decode(""));
        // Maps the default locale's language to languageCode through five markers plus a fallback.
        // loadSettings may later replace the code from the stored settings and reload the bundle.
        String language = Locale.getDefault().getLanguage();
        if (language.equals(StringDecoder.decode(""))) {
            languageCode = "";
        } else if (language.equals(StringUnscrambler.decode(""))) {
            languageCode = "";
        } else if (language.equals(StringDecoder.decode(""))) {
            languageCode = "";
        } else if (language.equals(StringUnscrambler.decode(""))) {
            languageCode = "";
        } else if (language.equals(StringDecoder.decode(""))) {
            languageCode = "";
        } else {
            languageCode = "";
        }
        // Called for its side effects: it reads and caches the logo and turns off ImageIO's disk
        // cache before any other image is read.
        getLogo();
        appTitle = messages.getString(StringUnscrambler.decode(""));
        // cut the title before the opening parenthesis
        appTitle = appTitle.substring(0, appTitle.indexOf(40) - 1);
        // Splits appTitle into appName and edition only when the separator occurs after the first
        // character. Otherwise the whole title becomes the name and the edition stays empty.
        if (appTitle.indexOf("") > 0) {
            appName = appTitle.substring(0, appTitle.indexOf(""));
            edition = appTitle.contains("") ? appTitle.substring(appTitle.indexOf("") + 1, appTitle.length()) : "";
        } else {
            appName = appTitle;
            edition = "";
        }
        // Draws the title and a loading text at fixed positions (x 50, y 375 and 400), calls
        // update to show them, and then sleeps one second. That sleep delays class loading and
        // everything after it by the same second.
        if (splash != null) {
            Graphics2D g2d = splash.createGraphics();
            if (g2d != null) {
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2d.setPaintMode();
                g2d.setColor(Color.WHITE);
                String titleText = "" + appTitle;
                String loadingText = "" + messages.getString(StringDecoder.decode(""));
                g2d.setFont(new Font(StringUnscrambler.decode(""), 0, 18));
                g2d.setColor(Color.WHITE);
                g2d.drawString(titleText, 50, 375);
                g2d.setFont(new Font(StringDecoder.decode(""), 0, 14));
                g2d.setColor(Color.LIGHT_GRAY);
                g2d.drawString(loadingText, 50, 400);
                splash.update();
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {}
            }
        }
        // The log4j XML configuration is read from a classpath resource. The log path is checked
        // first and published as a system property before DOMConfigurator.configure reads the
        // document.
        InputStream configStream = SolvaZoMain.class.getResourceAsStream(StringUnscrambler.decode(""));
        try {
            System.out.println("" + logFilePath);
            File configuredLog = new File(logFilePath);
            File logDir = configuredLog.getParentFile();
            // When the log folder is missing and cannot be created, the log moves to
            // fallbackLogPath; mkdir creates only the last level of the path.
            if (!logDir.exists() && !logDir.mkdir()) {
                System.out.println("" + logFilePath);
                logFilePath = fallbackLogPath;
                System.out.println("" + logFilePath);
            }
            System.setProperty(StringDecoder.decode(""), logFilePath);
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(configStream);
            Element root = document.getDocumentElement();
            DOMConfigurator.configure(root);
            log = Logger.getLogger(StringUnscrambler.decode(""));
            log.info("" + logFilePath);
            log.info("" + documentsPath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any exception in the block above leaves log null. The program then prints to standard
        // error and exits with -1 before anything else can use the logger.
        if (log == null) {
            System.err.println(StringDecoder.decode(""));
            exitApplication(-1);
        }
        // On Mac, an application folder inside the documents folder is created; a failure is only
        // logged and startup continues.
        if (isMac()) {
            documentsFolder = new File(documentsPath + File.separator + "" + File.separator + "");
            try {
                FileNames.ensureDirectory(documentsFolder);
            } catch (IOException ex) {
                log.error("" + documentsFolder.getPath());
            }
        }
        // Default values for the settings start here. loadSettings later overwrites each one whose
        // key appears in the settings file or in the arguments.
        appContext = new AppContext();
        photoList = new Properties();
        currentProject = "";
        baseDir2 = "";
        firstRun = true;
        defaultWidth = ScaleSizes.getInstance().scaleDimension(750);
        defaultHeight = ScaleSizes.getInstance().scaleDimension(500);
        jpegQuality = 70;
        selectedRow = 0;
        lastProject = "";
        // -1 marks a window position, size or divider location as not stored yet.
        windowX = -1;
        windowY = -1;
        windowWidth = -1;
        windowHeight = -1;
        dividerLocation = -1;
        previewX = -1;
        previewY = -1;
        selectedColumn = -1;
        sortColumn = 0;
        previewWidth = ScaleSizes.getInstance().scaleDimension(700);
        batchMode = false;
        frameRate = 30;
        brightness = 0.0F;
        brightness2 = 0.0F;
        exposureScale = 1.0F;
        contrast = 1.0F;
        separator = File.separator;
        outputFolder = "";
        confirmExit = true;
        showThumbnails = true;
        readOnly = false;
        autoTransition = false;
        customCommand = "";
        lastSelection = "";
        defaultFps = 30;
        ffmpegPath = "";
        fullscreen = false;
        showStatusBar = true;
        lockColumns = false;
        hideEmptyColumns = false;
        autoSave = false;
        SolvaZoMain.lastKeyframe = -1;
        showHistogram = false;
        iconSize = 16;
        outputWidth = 1920;
        lastImportFolder = "";
        lastExportFolder = "";
        renderQuality = 1;
        previewMode = 0;
        debugMode = false;
        useCache = true;
        scale = 1.0F;
        lastPreset = "";
        motionBlur = false;
        autoSaveMinutes = 5;
        useProxy = false;
        lastLogMessage = "";
        showPreview = true;
        ffmpegOptions = "";
        smoothCurves = false;
        exportPath = "";
        expertMode = false;
        showGrid = false;
        showTooltips = true;
        showToolbar = true;
        useGpu = false;
        baseCoreCount = 4;
        blendMode = 1;
        cacheSize = 64;
        // defaultCoreCount starts equal to baseCoreCount (4) and changes only through loadSettings
        // or the processor-core offer in startApp.
        defaultCoreCount = baseCoreCount;
        highDpi = false;
        SolvaZoMain.renderFormat = "";
        demoMode = false;
        previewQuality = 100;
        previewStep = 10;
        lastRenderFile = "";
        keepAspect = false;
        lastMessage = "";
        lastSortOrder = -1;
        toolAvailableState = -1;
        lastVersionChecked = -1;
        checkForUpdates = true;
        selectedTab = 0;
        lastTab = 0;
        pendingFile = null;
        instance = null;
        evRange = 6.6;
        brightnessOffset = 0.0;
        exposureOffset = 0.0F;
        splashClosed = false;
        retryCount = 0;
        is64BitVm = System.getProperty(StringUnscrambler.decode("")).indexOf(StringDecoder.decode(""))
                != -1;
        tempFolder = null;
        appTitle2 = documentsPath;
        columns = 30;
        maxWidth = -1;
        comment = "";
        currentFolder = "";
        destFolder = "";
        cameraModel = "";
        installPath = "";
        cameraModel2 = "";
        codecName = "";
        fontName = "";
        appDataPath = "";
        defaultFocal = "";
    }

    /**
     * Returns the instance stored by main and replaced in startApp, so it is null until main runs.
     * After startApp starts, it returns the new object rather than the one running startApp.
     */
    public static SolvaZoMain getInstance() {
        return instance;
    }

    /**
     * Built from a Fingerprint of three fixed longs; each call creates a new Fingerprint.
     */
    @Override
    public String getIdentifier() {
        return new Fingerprint(new long[]{-829621650388121813L, -2012412428915529767L, -3028735964758798634L}).toString();
    }

    /**
     * Deletes the files in the parent of the temporary directory that StaleFileFilter accepts for
     * this instance and that directory. getTempDir creates the directory on first use, so this
     * call can create it. An IOException inside the try block is logged and ends the remaining
     * deletes.
     */
    public void deleteStaleFiles() {
        try {
            File workFile = getTempDir();
            File workDir = workFile.getParentFile();
            File[] staleFiles = workDir.listFiles(new StaleFileFilter(this, workFile));
            if (staleFiles.length > 0) {
                log.debug("" + staleFiles.length + "");
            }
            for (File staleFile : staleFiles) {
                FileNames.deleteFile(staleFile);
            }
        } catch (IOException ex) {
            log.error(StringUnscrambler.decode(""));
        }
    }

    /**
     * Writes the XMP sidecar of each photo that needs saving and reports counts in the log area. A
     * failed save is retried once after the document is rebuilt; a second failure counts the photo
     * as failed and skips its write. Every row, saved or not, is refreshed on the EDT. An
     * interrupt stops the loop between photos, and the summary still covers what was done.
     */
    public void writeMetadata(PhotoList photos) {
        int count = photos.size();
        SolvaZoMain.mainFrame.getLogArea().setText("");
        int written = 0;
        int failed = 0;
        int warnings = 0;
        for (int index = 0; index < count; index++) {
            // The interrupt check runs before each photo, so a cancelled worker finishes the
            // current photo, clears the progress and goes on to the summary and refresh steps
            // below.
            if (Thread.currentThread().isInterrupted()) {
                MainFrame.setProgress(StringDecoder.decode(""), "", 0, 0);
                break;
            }
            // Progress runs from index to count - 1, so the last photo shows full progress. For 10
            // photos the values go from 0 to 9 out of 9.
            MainFrame.setProgress(StringUnscrambler.decode(""), Messages.lookup(StringDecoder.decode("")), index, count - 1);
            PhotoEntry photo = photos.get(index);
            String fileName = photo.getFileName();
            if (photo.needsSave()) {
                // The sidecar path joins the main window's directory with the photo's XMP file
                // name, not the photo's own source folder.
                File target = new File(SolvaZoMain.mainFrame.getDirectory() + File.separator + photo.getXmpFileName());
                WriteOptions xmpData = photo.getXmpDocument();
                // A photo without an XMP document gets a fresh one before saveSettings writes into
                // it.
                if (xmpData == null) {
                    photo.initDocument();
                    xmpData = photo.getXmpDocument();
                }
                try {
                    // listNames supplies column 0 of every ParameterTable row as the names of the
                    // settings to save.
                    photo.saveSettings(listNames(), true);
                } catch (CodedException2 ex) {
                    // reload once and retry before counting the photo as failed
                    try {
                        log.error("" + ex);
                        ex.printStackTrace();
                        photo.initDocument();
                        xmpData = photo.getXmpDocument();
                        photo.saveSettings(listNames(), true);
                    } catch (CodedException2 retryEx) {
                        failed++;
                        SolvaZoMain.mainFrame.getLogArea()
                                .append(Messages.lookup(StringUnscrambler.decode("")) + " " + fileName + "\n");
                        continue;
                    }
                }
                // Only a non-null document whose write returns true counts as written and clears
                // the force-save flag. Any other outcome logs the file name and counts a failure.
                if (xmpData != null && ImageWriter2.write(target, xmpData)) {
                    written++;
                    photo.setForceSave(false);
                } else {
                    SolvaZoMain.mainFrame.getLogArea().append(Messages.lookup(StringDecoder.decode("")) + "" + fileName + "\n");
                    failed++;
                }
            }
            // Queued for every index, including photos that did not need saving, so each table row
            // repaints after this pass.
            SwingUtilities.invokeLater(new RowRefreshRunnable(this, index));
        }
        mainFrame.refreshView();
        // Chooses the message by count: 0 written gives a nothing-written text, exactly 1 the
        // singular text, more than 1 the plural text.
        if (written == 0) {
            SolvaZoMain.mainFrame.getLogArea().append(Messages.lookup(StringUnscrambler.decode("")) + "\n");
        } else if (written > 1) {
            SolvaZoMain.mainFrame.getLogArea()
                    .append(written + " " + Messages.lookup(StringDecoder.decode("")) + "");
        } else {
            SolvaZoMain.mainFrame.getLogArea().append(written + " " + Messages.lookup(StringUnscrambler.decode("")) + "");
        }
        if (failed > 0) {
            if (failed > 1) {
                SolvaZoMain.mainFrame.getLogArea()
                        .append(failed + " " + Messages.lookup(StringDecoder.decode(""))
                        + "");
            } else {
                SolvaZoMain.mainFrame.getLogArea().append(failed + " " + Messages.lookup(StringUnscrambler.decode("")) + "");
            }
        }
        if (warnings > 0) {
            if (warnings > 1) {
                SolvaZoMain.mainFrame.getLogArea()
                        .append(warnings + " " + Messages.lookup(StringDecoder.decode("")) + "\n");
            } else {
                SolvaZoMain.mainFrame.getLogArea().append(warnings + " " + Messages.lookup(StringUnscrambler.decode("")) + "\n");
            }
            SolvaZoMain.mainFrame.getLogArea()
                    .append("\n" + Messages.lookup(StringDecoder.decode("")) + " \n" + appDataDir + " \n"
                    + Messages.lookup(StringUnscrambler.decode("")));
        }
        // LogInfoRunnable is queued on the EDT with the failure count only when something was
        // written or failed, and any exception from queuing it is logged.
        if (failed > 0 || written > 0) {
            int failedCount = failed;
            try {
                SwingUtilities.invokeLater(new LogInfoRunnable(this, failedCount));
            } catch (Exception ex) {
                log.error(StringDecoder.decode(""), ex);
            }
        }
        // Table column 1 is refreshed and the progress cleared in every case, including after an
        // interrupt.
        SolvaZoMain.mainFrame.getTableModel().refreshColumn(1);
        MainFrame.setProgress(StringUnscrambler.decode(""), "", 0, 0);
    }

    /**
     * Checks once whether the external tool is installed and caches the result.
     */
    public static String getToolPath() {
        // Returns the shared installPath field, which isSetupComplete and setOutputName also
        // update.
        return installPath;
    }

    public static void setToolPath(String path) {
        installPath = path;
    }

    /**
     * Locates the external tool and caches the outcome in toolAvailableState. When isWindowsOs is
     * true and a fixed file exists, installPath is first replaced by a fixed path. If installPath
     * then exists, the result is true. Otherwise isWindowsOs systems try two fixed paths and Mac
     * one. Any other system stores a fixed path but reports false.
     */
    public static boolean isSetupComplete() {
        if (toolAvailableState == 1) {
            return true;
        }
        if (toolAvailableState == 0) {
            return false;
        }
        if (isWindowsOs() && new File(StringDecoder.decode(""))
                .exists()) {
            setToolPath(StringUnscrambler.decode(""));
            log.debug("" + getToolPath());
        }
        if (!new File(getToolPath()).exists()) {
            if (isWindowsOs()) {
                if (new File(StringDecoder.decode(""))
                        .exists()) {
                    setToolPath(StringUnscrambler.decode(""));
                    toolAvailableState = 1;
                    log.debug(StringDecoder.decode(""));
                    return true;
                }
                if (new File(StringUnscrambler.decode(""))
                        .exists()) {
                    setToolPath(StringDecoder.decode(""));
                    toolAvailableState = 1;
                    log.debug(StringUnscrambler.decode(""));
                    return true;
                }
                toolAvailableState = 0;
                log.debug(StringDecoder.decode(""));
                return false;
            }
            if (isMac()) {
                if (new File(StringUnscrambler.decode(""))
                        .exists()) {
                    setToolPath(StringDecoder.decode(""));
                    toolAvailableState = 1;
                    log.debug(StringUnscrambler.decode(""));
                    return true;
                }
                toolAvailableState = 0;
                log.debug(StringDecoder.decode(""));
                return false;
            }
            // On systems that are neither isWindowsOs nor Mac, a fixed path is stored, but the
            // result is false and cached as 0, so later calls do not search again.
            setToolPath(StringUnscrambler.decode(""));
            toolAvailableState = 0;
            return false;
        }
        toolAvailableState = 1;
        log.debug(StringDecoder.decode(""));
        return true;
    }

    /**
     * Replaces the file-type setting with one fixed value for every photo that has one; photos
     * where it is null are left unchanged. getPhotos() is read on each pass, so the loop follows
     * the current main list.
     */
    public void clearPhotoFlags() {
        for (int index = 0; index < mainFrame.getPhotos().size(); index++) {
            if (mainFrame.getPhotos().get(index).getSettingAt(PhotoEntry.COL_FILE_TYPE) != null) {
                mainFrame.getPhotos().get(index).setSettingAt(PhotoEntry.COL_FILE_TYPE, StringUnscrambler.decode(""));
            }
        }
    }

    @Override
    public Class getLoaderClass() {
        return getClass();
    }

    /**
     * Runs the closing sequence. The confirmation dialog appears when any of the three background
     * collections reports isEmpty; only its first button continues. Then promptSaveChanges
     * decides: 1 saves through SaveTask2 on a worker, -1 cancels and turns sorting off again, and
     * any other value calls shutdownWorkers, which exits the VM.
     */
    public void start() {
        appStarted = true;
        if (MainFrame.backgroundTasks.isEmpty() ||
                MainFrame.backgroundQueue.isEmpty() ||
                MainFrame.taskRunner.isEmpty()) {
            if (MainFrame.backgroundQueue.isEmpty()) {
                Object[] backs = MainFrame.backgroundQueue.toArray();
                if (backs != null)
                    for (int i = 0; i < backs.length; i++)
                        System.out.println("" + ((BackgroundTask) backs[i]).getName());
            }
            int answer = -1;
            answer = (MessageDialogs.askOptionFull(mainFrame,

                    Messages.lookup(SearchState.xorReverse("")),
                    Messages.lookup(BitWriter2.decodeString("")),

                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,

                    new String[] {
                            Messages.lookup("YES"),
                            Messages.lookup("") },

                    Messages.lookup("")));
            if (answer != 0) {
                return;
            }
        }
        // Sorting is turned on before the save prompt and turned off again only when the user
        // cancels with -1.
        mainFrame.setSortEnabled(true);
        mainFrame.closeSession();
        int result = mainFrame.promptSaveChanges();
        switch (result) {
            case 1: {
                // This branch hands saving to a worker and does not call shutdownWorkers itself.
                BackgroundTask saver = new SaveTask2(this, SearchState.xorReverse(""), false);
                TaskExecutor.getInstance().submitWorker(saver);
                break;
            }
            case -1:
                mainFrame.setSortEnabled(false);
                break;
            default:
                shutdownWorkers();
        }
    }

    // On Linux, decides from two environment variables
    public static boolean isPortableMode()

    {
        // On Linux, picks one of two values depending on whether either environment variable ends
        // with a marker, and reports whether the chosen value equals a third. Other systems always
        // get false. The first variable must be set, since endsWith is called on it directly,
        // while the second may be null.
        if (isLinux()) {
            String linuxHome = System.getenv(BitWriter2.decodeString(""));
            String home = System.getenv(SearchState.xorReverse(""));
            String osDefaultDir;
            if (linuxHome.endsWith(BitWriter2.decodeString(""))
                    || home != null && home.endsWith(SearchState.xorReverse(""))) {
                osDefaultDir = BitWriter2.decodeString("");
            } else {
                osDefaultDir = SearchState.xorReverse("");
            }

            return osDefaultDir.equals(BitWriter2.decodeString(""));
        }
        return false;

    }

    /**
     * An empty list counts as valid. Otherwise the first photo without an XMP document, or with
     * isFlagged() false, makes the result false.
     */
    public boolean allPhotosValid(PhotoList photos) {
        if (photos.size() == 0) return true;
        for (int row = 0; row < photos.size(); row++) {
            PhotoEntry f = photos.get(row);
            if (f.getXmpDocument() == null) return false;
            if (!f.isFlagged() ) return false;
        }
        return true;
    }

    /**
     * Reports initialized, which is true only while loadFolder is reading files.
     */
    public boolean isReady() {
        return initialized;
    }

    /**
     * Fills one column by the action in field 1 of its ParameterTable row. Two actions let the
     * ItemStore search over the collected values, a third hands the column to applyCurveValues, a
     * fourth copies the first non-empty text to every row, and any other action is logged. Results
     * are written back only when a non-empty vector came out, and row i gets element i.
     */
    public void fillColumn(PhotoList photos, ItemStore items, int col) {
        Vector values = null;
        Vector v = new Vector();
        for (int row = 0; row < photos.size(); row++)
            v.add(photos.get(row).getSettingAt(col));
        String action = (String) ParameterTable.getTable()[col][1];
        mainFrame.getSettingsPanel().getColumnClass(col);
        if (items != null
                && (("".equals(action)) || SearchState.xorReverse("").equals(action))) {
            items.setItems(v);
            values = items.search(v, action);
        } else if (action.equals("")) {
            applyCurveValues(photos, col, items, v);
        } else if (BitWriter2.decodeString(""
        ).equals(action)) {
            // The copy branch takes the first non-null, non-empty text: for rows null, "x", "y"
            // every row becomes "x". When there is none, values stays null and nothing is written.
            String first = null;
            for (int row = 0; row < photos.size(); row++) {
                String value = (String) photos.get(row).getSettingAt(col);
                if (value != null && !("".equals(value))) {
                    first = value;
                    break;
                }
            }
            if (first != null) {
                values = new Vector();
                for (int row = 0; row < photos.size(); row++)
                    values.add(first);

            }
        } else {
            log.error(""
                    + PhotoEntry.getColumnKey(col) + ""
                    + action);
        }
        // The write-back only runs for the search and copy branches; applyCurveValues writes its
        // own results, and the curve branch leaves values null.
        if (values != null && !values.isEmpty()) {
            for (int row = 0; row < values.size(); row++) {
                photos.get(row).setSettingAt(col, values.elementAt(row));
            }
        }
    }


    /**
     * Any exception, including a missing method or refused access, returns null, so callers must
     * handle a null handler.
     */
    public static URLStreamHandler createUrlHandler(String protocol) {
        // Obtains the handler through a non-public static method of URL via reflection
        try {
            Method m = URL.class.getDeclaredMethod(SearchState.xorReverse(""), new Class[] { String.class });
            m.setAccessible(true);
            return (URLStreamHandler) m.invoke(null, new Object[] { protocol });
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fetches a properties file from a fixed URL with caching off and copies four entries into a
     * new ConfigValues. When update checks are off, or on a network or read error, the returned
     * object keeps whatever it held after construction. Properties.load reads the stream as ISO
     * 8859-1 text.
     */
    public ConfigValues loadRemoteConfig() {
        ConfigValues configValues = new ConfigValues();
        if (!SolvaZoMain.checkForUpdates) return configValues;
        try {
            URL myURL = new URL( BitWriter2.decodeString(""));
            URLConnection myURLConnection = myURL.openConnection();
            myURLConnection.setDoInput(true);
            myURLConnection.setUseCaches(false);
            Properties props = new Properties();
            InputStream is = myURLConnection.getInputStream();
            props.load(is);
            configValues.setDescription(props
                    .getProperty(SearchState.xorReverse("")));
            configValues.setTitle(props
                    .getProperty(BitWriter2.decodeString("")));
            configValues.setName(props
                    .getProperty(SearchState.xorReverse("")));
            configValues.setPath(props
                    .getProperty(BitWriter2.decodeString("")));
            is.close();
        } catch (UnknownHostException e) {
            log.error(SearchState.xorReverse(""));
        } catch (MalformedURLException e) {
            log.error(
                    BitWriter2.decodeString(""),
                    e);
        } catch (IOException e) {
            log.error(SearchState.xorReverse(""));
        }
        return configValues;
    }

    /**
     * Empty hook that startApp calls after the main window and its notices are shown.
     */
    public void onInit() {
    }

    public File getInstallDir() {
        return backupFile;
    }

    /**
     * Empty hook that startApp calls when hasCustomTitle() returns true.
     */
    public void onExit() {
    }

    /**
     * Built from the same three longs as getLocation, so both give the same input to Fingerprint.
     */
    @Override
    public String getOwner() {
        return new Fingerprint(
                new long[] { -8612430993986934461L, 203433158112743531L, 1304168193715582842L })
                        .toString();
    }

    /**
     * Acts only when the list contains a photo with a future date. It logs a warning and asks,
     * with the first button as the default. Answer 0 opens the preview dialog, and any other
     * answer, including closing the dialog (-1), does nothing. Without a display the dialog throws
     * HeadlessException.
     */
    public void confirmReset(PhotoList photos) throws HeadlessException {
        if (photos.hasFutureDate()) {
            log.warn(BitWriter2.decodeString(""));
            int answer = -1;
            answer = (MessageDialogs.askOptionFull(mainFrame,

                    Messages.lookup(SearchState.xorReverse("")),
                    Messages.lookup(BitWriter2.decodeString("")),

                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,

                    new String[] {
                            Messages.lookup("YES"),
                            Messages.lookup("") },

                    Messages.lookup("YES")));
            if (answer == 0) {
                mainFrame.showPreviewDialog();
            }
        }
    }

    public void onSelectionChanged(PhotoList selectedPhotos) {
    }

    /**
     * Moves the selected row and the slider to the first photo; loadFolder calls this when the
     * first photo has been added.
     */
    public void updatePhotoIndex() {
        selectedRow = 0;
        mainFrame.getSlider().setValue(0);
    }

	/**
	 * Loads the settings file and the key=value arguments and applies the stored values.
	 */
	public void loadSettings()
		{
			// The file is read first and the arguments are merged afterwards, so an argument
			// always overrides a file entry with the same key. A missing file only logs a warning
			// and leaves the table as it was. Any other read error is logged and the arguments are
			// still applied.
			try
			{
				log.debug("" + settingsPath);
				photoList.load(new FileInputStream(settingsPath));
			}
			catch (FileNotFoundException e)
			{
				log.warn(StringDecoder.decode(""));
			}
			catch (IOException e1)
			{
				log.error(TextDecoder.decode(""), e1);
			}
			
			if (args != null && args.length > 0)
			{
				// Each argument that passes the checks is split at the first separator: the key is
				// the text before it and the value the text after it. pos + 1 skips exactly one
				// character, so the separator is treated as a single character. Arguments that
				// fail any check, or have an empty key or value, are skipped silently.
				for (String arg : args)
				{
					if (arg != null)
						if (!arg.isEmpty())
							if (!arg.startsWith(""))
								if (arg.contains(StringDecoder.decode("")))
								{
									int pos = arg.indexOf(TextDecoder.decode(""));
									String key = arg.substring(0,pos);
									String value = arg.substring(pos+1);
									if (key != null && value != null)
										if (!key.isEmpty() && !value.isEmpty())
										{
											photoList.setProperty(key, value);
											log.debug("" + key + "" + value);
										}
								}
				}
			}
			
			// From here on, each setting is copied into its field only when its key is present; a
			// missing key leaves the field at its static default.
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				currentProject = photoList.getProperty(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				baseDir2 = photoList.getProperty(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				comment = photoList.getProperty(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null
					&& photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode("")))
			{
				checkForUpdates = false;
			}
			
			// languageCode is set before Messages.loadBundle runs, so the bundle is loaded for the
			// stored language.
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				languageCode = photoList.getProperty(StringDecoder.decode(""));
				Messages.loadBundle();
			}
			
			// Numeric values are parsed inside their own try blocks. A bad number is logged and
			// the field keeps its previous value, so one broken entry does not stop the remaining
			// settings.
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					previewWidth = pos;
				}
				catch (Exception e2)
				{
					log.error(TextDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					defaultHeight = pos;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			// Clamped to 10..100 after parsing: 5 becomes 10, 250 becomes 100, and 85 stays 85.
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					if (pos < 10)
						pos = 10;
					if (pos > 100)
						pos = 100;
					jpegQuality2 = pos;
				}
				catch (Exception e2)
				{
					log.error(TextDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					retryCount = pos;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			// A stored folder that no longer exists is dropped, and retryCount is reset to 0 with
			// it.
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				currentFolder = photoList.getProperty(StringDecoder.decode(""));
				if (new File(currentFolder).exists() == false)
				{
					log.debug(TextDecoder.decode(""));
					currentFolder = "";
					retryCount = 0;
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					focusedRow = pos;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					batchSize = pos;
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					duration = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					bitrate = pos;
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					counter = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					imageHeight = pos;
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					dpi = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					exportWidth = pos;
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					columnCount2 = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					maxWidth = pos;
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				debugMode = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			// Clamped to 5..60 frames per second: 2 becomes 5, 120 becomes 60, and 25 stays 25.
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					if (pos < 5)
						pos = 5;
					if (pos > 60)
						pos = 60;
					defaultFps = pos;
				}
				catch (Exception e1)
				{
					log.error(TextDecoder.decode(""), e1);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					columns = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(StringDecoder.decode("")));
					brightness = scale;
				}
				catch (Exception e2)
				{
					log.error(TextDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(TextDecoder.decode("")));
					brightness2 = scale;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(StringDecoder.decode("")));
					exposureScale = scale;
				}
				catch (Exception e2)
				{
					log.error(TextDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(TextDecoder.decode("")));
					contrast = scale;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				autoExposure = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				enabled = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				compactView = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				verboseMode = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				hasPendingChanges = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			// A work folder that is missing on disk falls back to File.separator.
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				workDir = photoList.getProperty(TextDecoder.decode(""));
				if (workDir == null || !new File(workDir).exists())
				{
					workDir = File.separator;
				}
			}
			
			// A destination folder that no longer exists falls back to the folder named by a
			// system property.
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				destFolder = photoList.getProperty(StringDecoder.decode(""));
				if (destFolder == null || !new File(destFolder).exists())
				{
					destFolder = new File(System.getProperty(TextDecoder.decode(""))).getPath();
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				cameraModel = photoList.getProperty(StringDecoder.decode(""));
			}
			
			// Goes through setOutputName, which trims a trailing marker before storing
			// installPath.
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				setOutputName(photoList.getProperty(StringDecoder.decode("")));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				ffmpegPath = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				cropEnabled = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			// This group of numeric settings ignores bad numbers silently instead of logging them;
			// the field keeps its previous value.
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					jpegQuality = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			// exportWidth is also read earlier under another key; when both keys are present and
			// parse, this later value wins.
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					exportWidth = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				cameraModel2 = photoList.getProperty(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				codecName = photoList.getProperty(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					startFrame = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					frameOffset = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				autoOpen = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				invertColors = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			// The local variable named scale shadows the static field, so the field is assigned
			// through the class name.
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(TextDecoder.decode("")));
					SolvaZoMain.scale = scale;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				fontName = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				endFrame = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				isPaused = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				lastExportFolder = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				extension = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				templateDir = photoList.getProperty(StringDecoder.decode(""));
				if (templateDir == null || !new File(templateDir).exists())
				{
					templateDir = new File(System.getProperty(TextDecoder.decode(""))).getPath();
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				grayscale = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				appDataPath = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				deleteSource = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				autoSave = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				showPreview = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				isVisible = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				fullScreen = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				confirmExit = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				useCrop = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					delay = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				autoRename = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					defaultCoreCount = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					errorCount2 = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			// An explicit UI scale in the settings goes straight to ScaleSizes. Without one, the
			// factor is derived from the screen width on Linux and is 1.0 on other systems.
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(StringDecoder.decode("")));
					ScaleSizes.getInstance().setScale(scale);
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			else
				// otherwise derive the UI scale from the screen width
			{
				float scale = 1.0f;
				// loadSettings runs before startApp assigns screenSize, so the screen size is read
				// here when it is still null.
				if (screenSize == null)
					screenSize = Toolkit.getDefaultToolkit().getScreenSize();
				// On Linux, a 3840-pixel-wide screen gives 2.0, 2560 gives 1.5, and 1920 gives
				// 1.0; only widths strictly above a limit step up.
				if (isLinux() && screenSize != null)
				{
					if (screenSize.width > 2560)
						scale = 2.0f;
					else if (screenSize.width > 1920)
						scale = 1.5f;
					else if (screenSize.width > 1920)
						scale = 1.3f;
					else
						scale = 1.0f;
				}
				ScaleSizes.getInstance().setScale(scale);
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				exportAll = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				secondImageDir = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				secondaryOption = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					targetBitrate = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					maxRetries = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				exportEnabled = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			// Reading this flag lets startApp skip the processor-core question for a user who
			// already declined it.
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				declinedCoreUpgrade = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					interval = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
		}

    /**
     * Lower-cases a system property with the default locale and looks for "mac" anywhere in it.
     */
    public static boolean isMac() {
        String os = System.getProperty(Unscrambler.unscramble("")).toLowerCase();
        return os.indexOf("mac") >= 0;
    }

    /**
     * Built from the same three longs as getDescription, so both give the same input to
     * Fingerprint.
     */
    @Override
    public String getTitle() {
        Fingerprint fingerprint = new Fingerprint(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L});
        return fingerprint.toString();
    }

    /**
     * Collects the third entry of every row of the parameter table.
     *
     * @return Vector with one entry per row
     */
    public static Vector getSelectedFields() {
        // Reads field 2 of each ParameterTable row in row order; listNames reads field 0 in the
        // same way.
        Vector headers;
        headers = new Vector();
        for (int pos = 0; pos < ParameterTable.getRowCount(); pos++) {
            headers.add(ParameterTable.getTable()[pos][2]);
        }
        return headers;
    }

    /**
     * Tries to fill a column, or all editable columns when column is -1, with
     * values. Starts at the first image, ends at the last one.
     *
     * @param photos
     * @param column
     */
    public void fillColumns(PhotoList photos, int column) {
        PhotoEntry entry;
        if (photos.size() < 2) {
            /* If fewer than two photos are given, use the complete sequence */
            photos = SolvaZoMain.mainFrame.getPhotoSequence();
        }
        // There are still fewer than two photos after falling back to the whole sequence, so there
        // is no first and last photo to fill between.
        if (photos.size() < 2) {
            return;
        }

        int firstRow;
        int lastRow;
        firstRow = 0;
        lastRow = photos.size() - 1;

        // The first and last given photos act as anchors. A column is skipped when either of them
        // has no value in it.
        PhotoEntry firstEntry = photos.get(firstRow);
        PhotoEntry lastEntry = photos.get(lastRow);

        // column1 is a setting index. The matching table column is column1 +
        // PhotoTableModel.fixedColumnCount, as used for the header lookup below.
        for (int column1 = PhotoTableModel.firstEditableColumn; column1 < firstEntry.getSettingValues().length; column1++) {
            if (Thread.currentThread().isInterrupted()) {
                SolvaZoMain.mainFrame.showProgress2(XorReverser.xorReverse(""), "", 0, 0);
                log.debug(Unscrambler.unscramble(""));
                return;
            }
            if (firstEntry.getSettingAt(column1) == null || lastEntry.getSettingAt(column1) == null) {
                continue;
            }

            // Only columns whose header renderer is ticked are filled; unticked columns keep their
            // values.
            final ColumnHeaderRenderer d = (ColumnHeaderRenderer) SolvaZoMain.mainFrame.
                    getPhotoTable().getTableHeader().getColumnModel().getColumn(column1 + PhotoTableModel.fixedColumnCount).getHeaderRenderer();
            if (!d.isChecked()) {
                continue;
            }
            if (PhotoEntry.getColumnKey(column1).equals("" + SolvaZoMain.getVersionSuffix())) {
                continue;
            }
            if (PhotoEntry.getColumnKey(column1).equals("" + SolvaZoMain.getVersionSuffix())) {
                continue;
            }
            if (PhotoEntry.getColumnKey(column1).equals("" + SolvaZoMain.getVersionSuffix())) {
                continue;
            }
            if (PhotoEntry.getColumnKey(column1).equals(XorReverser.xorReverse(""))) {
                continue;
            }

            // fillFlag decides which photos count as keyframes: 4 by default, or 5 for columns
            // with the first key prefix when at least one photo carries flag 5. In mode 5, columns
            // without the second prefix are skipped.
            int fillFlag = 4;
            if (PhotoEntry.getColumnKey(column1).startsWith(Unscrambler.unscramble(""))) {
                if (photos.countWithFlag(5) > 0) {
                    fillFlag = 5;
                } else {
                    fillFlag = 4;
                }
            }
            if (fillFlag == 5 && !PhotoEntry.getColumnKey(column1).startsWith(XorReverser.xorReverse(""))) {
                continue;
            }

            // A specific column (anything but -1) limits the work to that one column; -1 processes
            // every editable column.
            if (column != -1 && column1 != column) {
                continue;
            }

            int edgeCount = photos.countWithEdges(fillFlag);
            int fillCount = photos.countWithFlag(fillFlag);

            // When isUniformColumn holds for the flag, the first photo carrying it, or the first
            // given photo when none does, supplies the value. That value is written to every photo
            // of mainFrame.photos, not only the given photos, and the column is then skipped.
            if (SolvaZoMain.mainFrame.photos.isUniformColumn(column1, fillFlag)) {
                PhotoEntry refEntry = SolvaZoMain.mainFrame.photos.findFirstWithFlag(fillFlag);
                if (refEntry == null) {
                    refEntry = firstEntry;
                }
                for (int rowA = 0; rowA < SolvaZoMain.mainFrame.photos.size(); rowA++) {
                    entry = (PhotoEntry) SolvaZoMain.mainFrame.photos.get(rowA);
                    entry.setSettingAt(column1, refEntry.getSettingAt(column1));
                }
                final int cc2 = column1;
                SwingUtilities.invokeLater(new FrameUpdateTask(this, cc2));
                continue;
            }

            // Picks the fill. Few keyframes in a prefixed column, or differing values in one
            // specific column, only refresh the frames. Three or more edge photos run the spline
            // fill through fillColumn(photos, mode, column). Anything else runs fillColumn with a
            // new SampleGenerator as the ItemStore.
            if (fillCount < 2 && PhotoEntry.getColumnKey(column1).startsWith(Unscrambler.unscramble(""))) {
                SolvaZoMain.mainFrame.refreshFrames(column1 + PhotoTableModel.fixedColumnCount);
            } else if (PhotoEntry.getColumnKey(column1).equals(XorReverser.xorReverse("")) && !SolvaZoMain.mainFrame.photos.allSameValueAt(column1)) {
                SolvaZoMain.mainFrame.refreshFrames(column1 + PhotoTableModel.fixedColumnCount);
            } else if (edgeCount >= 3 && (!PhotoEntry.getColumnKey(column1).startsWith(Unscrambler.unscramble("")) || photos.countWithEdges(5) >= 3)) {
                this.fillColumn(photos, fillFlag, column1);
            } else {
                fillColumn(photos, new SampleGenerator(), column1);
            }
            // Checked again after filling, so a column that has become uniform is copied over the
            // whole main list again from its reference photo.
            if (SolvaZoMain.mainFrame.photos.isUniformColumn(column1, fillFlag)) {
                PhotoEntry refEntry = SolvaZoMain.mainFrame.photos.findFirstWithFlag(fillFlag);
                if (refEntry == null) {
                    refEntry = firstEntry;
                }
                for (int rowA = 0; rowA < SolvaZoMain.mainFrame.photos.size(); rowA++) {
                    entry = (PhotoEntry) SolvaZoMain.mainFrame.photos.get(rowA);
                    entry.setSettingAt(column1, refEntry.getSettingAt(column1));
                }
            }
        }

        // After a full run (-1) the crop lines are refitted. A SampleGenerator is used unless at
        // least three photos count as edges for flag 5, in which case fitLinesAndClamp uses
        // fitSeries.
        if (column == -1) {
            if (photos.countWithEdges(5) < 3) {
                SampleGenerator sampleGenerator = new SampleGenerator();
                this.fitLinesAndClamp(sampleGenerator, photos);
            } else {
                this.fitLinesAndClamp(null, photos);
            }
        }

        // The angles are then folded towards -45..45, the file-type marks and distribution values
        // are cleared, and the display refreshed, in that order.
        normalizeAngles();

        clearPhotoFlags();
        photos.clearDistributionValues();

        SolvaZoMain.mainFrame.showProgress2(XorReverser.xorReverse(""), "", 0, 0);
        SolvaZoMain.mainFrame.refreshDisplay();
    }

    /**
     * Moves the subdirectories of the internal archive into the archive
     * directory below the given directory. Every file is copied and then
     * deleted; a source directory is deleted when all its files were moved.
     *
     * @param name
     * @param dir
     */
    private void archiveFiles(String name, File dir) {
        int fails;
        File outputDir;
        FileFilter filter = PhotoFileFilters.getFilter();

        // The source is a folder named by TextUtil.nanoTimeHex() under a folder in
        // baseDirInstance. When it does not exist there is nothing to move and no target folder is
        // created.
        String oldArchiveDir = SolvaZoMain.baseDirInstance + File.separator + "";
        File oldArchive = new File(oldArchiveDir + File.separator + TextUtil.nanoTimeHex());
        if (!oldArchive.exists()) {
            return;
        }
        // Only entries accepted by PhotoFileFilters.getFilter() are moved. With none, dir and its
        // subfolder are left as they are.
        File[] oldArchives = oldArchive.listFiles(filter);
        if (oldArchives.length > 0) {
            if (!dir.exists()) {
                if (!dir.mkdir()) {
                    log.error("" + dir.getPath());
                    return;
                }
            }
            outputDir = new File(dir + File.separator + "");
            if (!outputDir.exists()) {
                if (!outputDir.mkdir()) {
                    log.error("" + outputDir.getPath());
                    return;
                }
            }
            for (int pos = 0; pos < oldArchives.length; pos++) {
                SolvaZoMain.mainFrame.showProgress2(Unscrambler.unscramble(""),
                        Messages.lookup(XorReverser.xorReverse("")), pos, oldArchives.length);
                final File outputSubdir = new File(outputDir.getPath() + File.separator + oldArchives[pos].getName());
                if (outputSubdir.mkdir()) {
                    log.info("" + outputSubdir.getAbsolutePath());
                }
                // Each subfolder's plain files are copied to the matching target subfolder and
                // then deleted. A failed copy keeps its source file and is counted in fails.
                File[] archives = oldArchives[pos].listFiles(new FileOnlyFilter(this));
                fails = 0;
                /* copy each file and delete the original */
                for (int pos2 = 0; pos2 < archives.length; pos2++) {
                    String archiveName = dir + File.separator + "" + File.separator + oldArchives[pos].getName() + File.separator + archives[pos2].getName();

                    try {

                        FileNames.copyFile(archives[pos2], new File(archiveName));
                        archives[pos2].delete();
                    } catch (IOException ex) {
                        log.error("" + archiveName, ex);
                        fails++;
                    }
                }
                // The source subfolder is deleted only when every copy succeeded. File.delete
                // removes only an empty folder, so the folder stays if deleting one of its files
                // had failed.
                if (fails == 0) {
                    oldArchives[pos].delete();
                    log.info("" + oldArchives[pos].getPath() + "" + outputSubdir);
                } else {
                    log.error(fails + "" + oldArchives[pos].getName());
                }
                SolvaZoMain.mainFrame.showProgress2(Unscrambler.unscramble(""), "", 0, 0);
            }
        }
    }

    /**
     * Retrieves the icon of the application.
     *
     * @return The icon.
     */
    public static BufferedImage getLogo() {
        // Reads the logo from a classpath resource once and caches it. A read error is printed and
        // returns null, and the next call tries again. ImageIO's disk cache is switched off on
        // every call, which also affects all later ImageIO reads.
        final boolean dontcache = true;
        ImageIO.setUseCache(!dontcache);
        if (SolvaZoMain.cachedIcon == null) {
            try {
                SolvaZoMain.cachedIcon = ImageIO.read(SolvaZoMain.class.getResource(XorReverser.xorReverse("")));
            } catch (IOException ex) {
                System.out.println("" + ex.getMessage());
                ex.printStackTrace();
            }
        }
        return cachedIcon;
    }

    /**
     * Interpolates the values of the rows between the flagged rows (and the
     * first and last row) with a spline, clamps them to the given range and
     * fills short gaps linearly.
     *
     * @param photos
     * @param distributionData
     * @param clazz
     * @param minValue
     * @param maxValue
     * @param flag
     */
    public void fitSeries(PhotoList photos, Vector distributionData, Class clazz, Double minValue, Double maxValue, int flag) {
        // Needs at least three photos; with two or fewer the data vector is left untouched.
        if (photos.size() <= 2) {
            return;
        }
        int fieldCount = 1;
        if (flag > 3) {
            fieldCount = flag;
        }

        int knownSamples = 0;
        double setMax = Double.NEGATIVE_INFINITY;
        double setMin = Double.POSITIVE_INFINITY;
        List trainingSet = new Vector();
        // Known samples are the rows whose photo matches the flag, plus the first and last row.
        // Each one gives a spline point (row index, value). Only Double and Integer data produce
        // points, and null data at a key row throws.
        for (int pos = 0; pos < photos.size(); pos++) {
            if (photos.get(pos).matchesDistributionMode(flag)
                    || pos == 0 || pos == photos.size() - 1) {
                Double v = null;
                knownSamples++;
                Object o = ((Object) distributionData.get(pos));
                if (((Class) clazz).equals(Double.class)) {
                    v = (Double) o;
                }
                if (((Class) clazz).equals(Integer.class)) {
                    // Integer values are widened to double for the spline; the same class checks
                    // later decide whether results are stored as Double or as rounded Integer.
                    v = new Double(((Integer) o).doubleValue());
                }
                if (v != null) {
                    setMax = setMax < v.doubleValue() ? v.doubleValue() : setMax;
                    setMin = setMin > v.doubleValue() ? v.doubleValue() : setMin;
                    trainingSet.add(new Vec2Impl(pos, v.floatValue()));
                }
            }
        }
        SplineCurve splineFunction = new SplineCurve(trainingSet);
        // Tension is 0 for flag 0. Otherwise it is (100 - slider value) / 500, so a slider value
        // of 100 gives 0, 50 gives 0.1 and 0 gives 0.2.
        if (flag == 0) {
            splineFunction.setTension(0f / 5f);
        } else {
            splineFunction.setTension((100 - SolvaZoMain.mainFrame.getSettingsDialog().getValue5()) / 500f);
        }

        Vec2Impl v = null;
        List refList = new Vector();
        refList = splineFunction.sampleSegments(photos.size() * 2);
        // Non-key rows are set to null, except the first and last row, so spline samples can fill
        // them. Key rows keep their own values.
        for (int pos = 0; pos < distributionData.size(); pos++) {
            if (!photos.get(pos).matchesDistributionMode(flag)) {
                if (pos == 0 || pos == distributionData.size() - 1) {
                    continue;
                }
                distributionData.set(pos, null);
            }
        }
        // Each sample's x is cut to a row index and kept within 0..size-1, and its y is clamped to
        // [minValue, maxValue]. Only the first sample to reach a cleared row is written, and
        // Integer data is rounded to 0 decimals. For example, sample (3.7, 1.24) writes 1.24 into
        // row 3 only if row 3 is still null.
        for (int col = 0; col < refList.size(); col++) {
            v = (Vec2Impl) refList.get(col);
            double x = v.x;
            double y = v.y < minValue ? minValue : v.y;
            y = y > maxValue ? maxValue : y;
            int l = (int) x;
            l = l < 0 ? 0 : l;
            l = l >= photos.size() ? photos.size() - 1 : l;
            if (!(l < 0 || l >= photos.size())) {
                if (distributionData.get(l) == null) {
                    if (((Class) clazz).equals(Double.class)) {
                        distributionData.set(l, new Double(y));
                    }
                    if (((Class) clazz).equals(Integer.class)) {
                        distributionData.set(l, (int) TextUtil2.roundTo(y, 0));
                    }
                }
            }
            // Between two adjacent key rows, col jumps to the last sample whose x falls on row l +
            // 1, so samples between them are not used.
            if (l < photos.size() - 1
                    && photos.get(l).matchesDistributionMode(flag)
                    && photos.get(l + 1).matchesDistributionMode(flag)) {
                for (int m = col; m < refList.size(); m++) {
                    Vec2Impl v2 = (Vec2Impl) refList.get(m);
                    int l2 = (int) v2.x;
                    if (l2 == l + 1) {
                        col = m;
                    }
                }
            }
        }
        if (((Class) clazz).equals(Double.class) || ((Class) clazz).equals(Integer.class)) {
            // Key rows fewer than 15 rows apart get a straight line between their values, which
            // replaces the spline values in between. For key rows 2 (value 10) and 6 (value 18),
            // rows 3..5 become 12, 14 and 16, and the key rows keep 10 and 18.
            int maxGapLen = 15;
            /*
             * fill gaps shorter than maxGapLen with linear interpolation
             */
            int previousRow = -1;
            for (int pos = 0; pos < distributionData.size(); pos++) {
                if (!photos.get(pos).matchesDistributionMode(flag)
                        && pos != 0 && pos != distributionData.size() - 1) {
                    continue;
                }
                if (previousRow == -1) {
                    previousRow = pos;
                } else {
                    if (pos - previousRow < maxGapLen) {
                        for (int col = previousRow; col <= pos; col++) {
                            double beginValue = 0;
                            double endValue = 0;
                            if (((Class) clazz).equals(Double.class)) {
                                beginValue = (Double) distributionData.get(previousRow);
                                endValue = (Double) distributionData.get(pos);

                            } else if (((Class) clazz).equals(Integer.class)) {
                                beginValue = ((Integer) distributionData.get(previousRow)).intValue();
                                endValue = ((Integer) distributionData.get(pos)).intValue();
                            }
                            double dV = endValue - beginValue;
                            double x2 = beginValue + dV * (col - previousRow) / (pos - previousRow);
                            if (((Class) clazz).equals(Double.class)) {
                                distributionData.set(col, x2);
                            }
                            if (((Class) clazz).equals(Integer.class)) {
                                distributionData.set(col, (int) TextUtil2.roundTo(x2, 0));
                            }
                        }
                    }
                    previousRow = pos;
                }
            }
        }
        if (((Class) clazz).equals(Double.class) || ((Class) clazz).equals(Integer.class)) {
            // fill gaps between flagged rows with equal values
            int previousRowIndex = 0;
            int nextRowIndex = photos.size() - 1;
            for (int pos = 0; pos < photos.size(); pos++) {
                PhotoEntry e = photos.get(pos);
                if (e.matchesDistributionMode(flag)) {
                    previousRowIndex = pos;
                    if (pos < photos.size() - 1) {
                        for (int pos2 = pos + 1; pos2 < photos.size(); pos2++) {
                            if (photos.get(pos2).matchesDistributionMode(flag)) {
                                nextRowIndex = pos2;
                                break;
                            }
                        }
                        // When a key row and the next key row hold equal values, every row between
                        // them gets that value, so a flat stretch stays flat. For example, keys at
                        // rows 1 and 5 both holding 0.5 turn rows 2..4 into 0.5.
                        if (distributionData.get(previousRowIndex).equals(distributionData.get(nextRowIndex))) {
                            for (int col = previousRowIndex; col < nextRowIndex; col++) {
                                if (col != previousRowIndex) {
                                    distributionData.set(col, distributionData.get(previousRowIndex));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the properties of the photo sequence to a file in the given
     * directory.
     *
     * @param dir - Directory to save the properties.
     */
    public void writeSequence(File dir) {
        FileOutputStream out;
        String filename;

        // An empty or missing sequence writes nothing and creates no folder.
        if (mainFrame.getPhotoSequence() == null || mainFrame.getPhotoSequence().size() == 0) {
            return;
        }
        filename = dir.getPath() + File.separator + "";

        // The sequence properties collect the title, a resource text, the cache fields and the
        // current playback, slider and timelapse control values before the file is stored.
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), appTitle);
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), messages.getString(Unscrambler.unscramble("")));
        mainFrame.getPhotoSequence().getCache().writeTo(mainFrame.getPhotoSequence().getProperties());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + mainFrame.cameraPanel.getMenuPanel().getSpeedSlider().getValue());
        boolean locked = mainFrame.cameraPanel.getMenuPanel().isAutoEnabled();
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), Boolean.toString(locked));
        SliderPanel sliderPanel = (SliderPanel) mainFrame.cameraPanel2.getSection(XorReverser.xorReverse(""));
        TimelapseOptionsPanel timelapsePanel = mainFrame.cameraPanel2.getBasicSection();
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), "" + sliderPanel.getZValue());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + sliderPanel.getYValue());
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), "" + timelapsePanel.getSpinnerValue());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + timelapsePanel.getSpeedMode());
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), XorReverser.xorReverse(""));
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), "" + mainFrame.getPhotoSequence().getCache().getFrameCount());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + mainFrame.getPhotoSequence().getCache().getStartIndex());
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), "" + mainFrame.getPhotoSequence().getCache().getDuration());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + mainFrame.getPhotoSequence().getCache().getExposure());
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), "" + mainFrame.getPhotoSequence().getCache().getDarkFrames());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + mainFrame.getPhotoSequence().getCache().getGain());
        mainFrame.getPhotoSequence().getProperties().removeProperty(Unscrambler.unscramble(""));

        // Save the image settings of the active entries
        for (int rowCounter = 0; rowCounter < mainFrame.getPhotoSequence().size(); rowCounter++) {
            PhotoEntry entry = mainFrame.getPhotoSequence().get(rowCounter);
            if (entry.getImageSettings().isEnabled()) {
                // Each enabled entry adds a value built from its row index and its four
                // image-setting values to mainFrame.photos' properties; addProperty lets one key
                // collect one value per entry.
                mainFrame.photos.getProperties().addProperty(XorReverser.xorReverse(""), rowCounter
                        + "" + entry.getImageSettings().getValue0()
                        + "" + entry.getImageSettings().getValue1()
                        + "" + entry.getImageSettings().getValue2()
                        + "" + entry.getImageSettings().getValue3());
            }
        }

        // The license description from describeVersion is stored with the sequence. It requires
        // config, so this method can only run after startApp has created it.
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), getInstance().describeVersion());

        out = null;
        try {
            // The folder is created on demand. mkdir does not create missing parent folders, so a
            // failure is logged and nothing is written.
            if (!dir.exists()) {
                if (!dir.mkdir()) {
                    log.error(XorReverser.xorReverse(""));
                    return;
                }
            }
            out = new FileOutputStream(filename);
            mainFrame.getPhotoSequence().getProperties().store(out, "" + appTitle + "");
            // The stream is closed here and again in finally; a second close of a FileOutputStream
            // has no effect.
            out.close();
        } catch (java.io.FileNotFoundException ex) {
            log.error(Unscrambler.unscramble(""), ex);
        } catch (IOException ex) {
            log.error(XorReverser.xorReverse(""), ex);
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                if (null != out) {
                    out.close();
                }
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * Checks the lower-cased system property against three markers.
     *
     * @return <code>true</code> if one of the markers is found.
     */
    public static boolean isLinux() {
        String os = System.getProperty(Unscrambler.unscramble("")).toLowerCase();
        return os.indexOf(XorReverser.xorReverse("")) >= 0
                || os.indexOf(Unscrambler.unscramble("")) >= 0
                || os.indexOf(XorReverser.xorReverse("")) > 0;
    }

    /**
     * The main method.
     *
     * @param args the arguments.
     */
    public static void main(final String[] args) {
        // Stores the arguments for loadSettings, creates an instance and runs startApp on the
        // calling thread. Any Throwable from startup is logged and ends the VM with -1. The static
        // initializer has already run before this line.
        SolvaZoMain.args = args;
        instance = new SolvaZoMain();
        try {
            instance.startApp();
        } catch (Throwable t) {
            log.error(Unscrambler.unscramble(""), t);
            SolvaZoMain.exitApplication(-1);
        }
    }

    /**
     * Checks the lower-cased system property against one marker.
     *
     * @return <code>true</code> if the marker is found.
     */
    public static boolean isWindowsOs() {
        String os = System.getProperty(XorReverser.xorReverse("")).toLowerCase();
        return os.indexOf(Unscrambler.unscramble("")) >= 0;
    }

    /*
     * Writes the system properties to the logger.
     */
    private void logSystemProperties() {
        // Logs every system property at debug level between two info lines, leaving out one key,
        // which is compared ignoring case.
        log.info(XorReverser.xorReverse(""));
        Properties p = System.getProperties();
        Enumeration keys = p.keys();
        String key;
        while (keys.hasMoreElements()) {
            key = (String) keys.nextElement();
            String v = (String) p.get(key);
            if (!key.equalsIgnoreCase(Unscrambler.unscramble(""))) {
                log.debug(key + "" + v);
            }
        }
        log.info(XorReverser.xorReverse(""));
    }


    /**
     * Stores the given ConfigValues in console, which getConsole returns.
     */
    public void setSession(ConfigValues session) {
        this.console = session;
    }



    /**
     * save settings to configuration file
     */
    public void saveSettings() {
        // With resetOnExit the settings file is deleted and the table is not written, so the next
        // start uses the built-in defaults.
        if (resetOnExit) { // delete settings file instead
            File f = new File(settingsPath);
            if (f.exists()) {
                if (f.delete()) {
                    log.debug(BitWriter2.unscramble(""));
                } else {
                    log.debug(SearchState.xorReverse(""));
                }
            }
            return;
        } else {
            FileOutputStream out = null;
            try {
                // The file is opened before the table is filled. If opening fails, the catch below
                // logs the error and shows a dialog naming settingsPath, and nothing is written.
                out = new FileOutputStream(settingsPath);
                if (currentVersion != null) {
                    photoList.put(BitWriter2.unscramble(""), currentVersion);
                }
                photoList.put(SearchState.xorReverse(""), messages.getString(BitWriter2.unscramble("")));
                photoList.put(SearchState.xorReverse(""), this.comment);
                photoList.put(BitWriter2.unscramble(""), previewWidth + "");
                photoList.put(SearchState.xorReverse(""), defaultHeight + "");
                photoList.put(BitWriter2.unscramble(""), jpegQuality2 + "");
                photoList.put(SearchState.xorReverse(""), retryCount + "");
                photoList.put(BitWriter2.unscramble(""), currentFolder);
                if (rotation != 0) {
                    photoList.put(SearchState.xorReverse(""), BitWriter2.unscramble(""));
                }
                photoList.put(SearchState.xorReverse(""), languageCode);
                // The window bounds are stored as edges: a frame at x = 100 with width 800 stores
                // 100 and 900. startApp rebuilds the width as right minus left.
                photoList.put(BitWriter2.unscramble(""), mainFrame.getBounds().x + "");
                photoList.put(SearchState.xorReverse(""), mainFrame.getBounds().y + "");
                photoList.put(BitWriter2.unscramble(""), (mainFrame.getBounds().x + mainFrame.getBounds().width) + "");
                photoList.put(SearchState.xorReverse(""), (mainFrame.getBounds().y + mainFrame.getBounds().height) + "");
                photoList.put(BitWriter2.unscramble(""), mainFrame.getExtendedState() + "");
                // The settings dialog's bounds are stored only when that dialog exists.
                if (mainFrame.getSettingsDialog() != null) {
                    photoList.put(SearchState.xorReverse(""), mainFrame.getSettingsDialog().getBounds().x + "");
                    photoList.put(BitWriter2.unscramble(""), mainFrame.getSettingsDialog().getBounds().y + "");
                    photoList.put(SearchState.xorReverse(""), (mainFrame.getSettingsDialog().getBounds().x + mainFrame.getSettingsDialog().getBounds().width) + "");
                    photoList.put(BitWriter2.unscramble(""), (mainFrame.getSettingsDialog().getBounds().y + mainFrame.getSettingsDialog().getBounds().height) + "");
                }
                photoList.remove(SearchState.xorReverse(""));
                photoList.put(BitWriter2.unscramble(""), mainFrame.getDividerLocation() + "");
                photoList.put(SearchState.xorReverse(""), dirty3 ? BitWriter2.unscramble("") : SearchState.xorReverse(""));
                photoList.put(BitWriter2.unscramble(""), defaultFps + "");
                photoList.put(SearchState.xorReverse(""), columns + "");
                photoList.put(BitWriter2.unscramble(""), brightness + "");
                photoList.put(SearchState.xorReverse(""), brightness2 + "");
                photoList.put(BitWriter2.unscramble(""), exposureScale + "");
                photoList.put(SearchState.xorReverse(""), contrast + "");
                photoList.put(BitWriter2.unscramble(""), autoExposure ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), enabled ? BitWriter2.unscramble("") : SearchState.xorReverse(""));
                photoList.put(BitWriter2.unscramble(""), compactView ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), debugMode ? BitWriter2.unscramble("") : SearchState.xorReverse(""));
                photoList.put(BitWriter2.unscramble(""), hasPendingChanges ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), lastImportFolder);
                photoList.put(BitWriter2.unscramble(""), destFolder);
                photoList.put(SearchState.xorReverse(""), cameraModel);
                // The same trailing-marker trim as in setOutputName runs here, and it also changes
                // the installPath field itself.
                if (installPath.endsWith(BitWriter2.unscramble(""))) {
                    installPath = installPath.substring(0, installPath.indexOf(SearchState.xorReverse("")));
                }
                photoList.put(BitWriter2.unscramble(""), installPath);
                photoList.put(SearchState.xorReverse(""), ffmpegPath);
                photoList.put(BitWriter2.unscramble(""), autoRename ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), jpegQuality + "");
                photoList.put(BitWriter2.unscramble(""), exportWidth + "");
                photoList.put(SearchState.xorReverse(""), cameraModel2);
                photoList.put(BitWriter2.unscramble(""), codecName);
                photoList.put(SearchState.xorReverse(""), startFrame + "");
                photoList.put(BitWriter2.unscramble(""), frameOffset + "");
                photoList.put(SearchState.xorReverse(""), autoOpen ? BitWriter2.unscramble("") : SearchState.xorReverse(""));
                photoList.put(BitWriter2.unscramble(""), declinedCoreUpgrade ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), scale + "");
                photoList.put(BitWriter2.unscramble(""), fontName + "");
                photoList.put(SearchState.xorReverse(""), endFrame + "");
                photoList.put(BitWriter2.unscramble(""), flagTa + "");
                photoList.put(SearchState.xorReverse(""), lastExportFolder + "");
                photoList.put(BitWriter2.unscramble(""), extension + "");
                photoList.put(SearchState.xorReverse(""), languageName + "");
                photoList.put(BitWriter2.unscramble(""), grayscale ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), appDataPath);
                photoList.put(BitWriter2.unscramble(""), deleteSource ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), autoSave ? BitWriter2.unscramble("") : SearchState.xorReverse(""));
                photoList.put(BitWriter2.unscramble(""), showPreview ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), isVisible ? BitWriter2.unscramble("") : SearchState.xorReverse(""));
                photoList.put(BitWriter2.unscramble(""), fullScreen ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), confirmExit ? BitWriter2.unscramble("") : SearchState.xorReverse(""));
                photoList.put(BitWriter2.unscramble(""), cropEnabled ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), isPaused ? BitWriter2.unscramble("") : SearchState.xorReverse(""));
                // When counter is above -1 the selected tab index is stored; otherwise a fixed
                // value goes under another key.
                if (counter > -1) {
                    photoList.put(BitWriter2.unscramble(""), mainFrame.getSelectedTab() + "");
                } else {
                    photoList.put(SearchState.xorReverse(""), BitWriter2.unscramble(""));
                }
                photoList.put(SearchState.xorReverse(""), defaultCoreCount + "");
                photoList.put(BitWriter2.unscramble(""), exportAll ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), defaultFocal);
                photoList.put(BitWriter2.unscramble(""), autoSave2 ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), bitrate + "");
                photoList.put(BitWriter2.unscramble(""), maxRetries + "");
                photoList.put(SearchState.xorReverse(""), flagXa + "");
                photoList.put(BitWriter2.unscramble(""), errorCount + "");
                // The key and the value written depend on playbackSpeed: from 1.0 up the speed
                // itself is stored, and below it the current ScaleSizes factor is stored.
                if (playbackSpeed >= 1.0F) {
                    photoList.put(SearchState.xorReverse(""), playbackSpeed + "");
                } else {
                    photoList.put(BitWriter2.unscramble(""), ScaleSizes.getInstance().getScale() + "");
                }
                photoList.put(SearchState.xorReverse(""), savedFlag + "");
                photoList.put(BitWriter2.unscramble(""), dpi + "");
                log.debug(settingsPath + "");
                photoList.store(out, SearchState.xorReverse(""));
                log.debug(BitWriter2.unscramble(""));
            } catch (Exception ex) {
                // Any exception while filling or storing the table is logged and shown to the user
                // with the settings path; the finally block still closes the stream.
                log.error(SearchState.xorReverse(""), ex);
                mainFrame.showErrorMessage(
                        Messages.lookup(BitWriter2.unscramble("")),
                        Messages.lookup(SearchState.xorReverse("")) + settingsPath + "");
            } finally {
                try {
                    if (out != null) out.close();
                } catch (IOException e) {
                    // cannot do much about that, except ignore it
                }
            }
        }
    }

    /**
     * if all settings are default (= not set)
     */
    public boolean allFramesUnset(solvazo.photo.PhotoList seq) {
        if (seq.size() == 0) return true;
        // Checks the editable columns up to the first photo's setting count. The first column
        // where findTransitionIndex returns more than -1 makes the result false, so true means no
        // column has a transition.
        for (int i = PhotoTableModel.firstEditableColumn; i < seq.get(0).getSettingCount(); i++) {
            long count = seq.findTransitionIndex(i);
            if (count > -1) {
                return false;
            }
        }
        return true;
    }


    /**
     * checks whether all frames with complete settings share the same rounded ratio
     */
    public boolean checkRatios(solvazo.photo.PhotoList seq) {
        // Compares each complete photo's side ratio of its rotated box with that of the first
        // complete photo, after both are rounded to two decimals by TextUtil2.roundTo and turned
        // into text. Photos missing any of the five settings are skipped, and the first mismatch
        // is logged and returns false.
        double current = Double.NEGATIVE_INFINITY;
        for (int j = 0; j < seq.size(); j++) {
            solvazo.photo.PhotoEntry edit = seq.get(j);

            Double a = (Double) edit.getSetting(BitWriter2.unscramble(""));
            Double b = (Double) edit.getSetting(SearchState.xorReverse(""));
            Double c = (Double) edit.getSetting(BitWriter2.unscramble(""));
            Double d = (Double) edit.getSetting(SearchState.xorReverse(""));
            Double e = (Double) edit.getSetting(BitWriter2.unscramble(""));
            if (a != null && b != null && c != null && d != null && e != null) {
                OrientedRect rect = OrientedRect.rotatedBoundsAt(a.doubleValue(), b.doubleValue(), c.doubleValue(), d.doubleValue(), e.doubleValue());
                double width = rect.cornerX2 - rect.cornerX1;
                double height = rect.cornerY2 - rect.cornerY1;
                double distance = Math.sqrt(width * width + height * height);
                width = rect.cornerX3 - rect.cornerX1;
                height = rect.cornerY3 - rect.cornerY2;
                double distance2 = Math.sqrt(width * width + height * height);
                double distance3 = distance / distance2;
                if (current == Double.NEGATIVE_INFINITY) current = distance3;
                String t = TextUtil2.roundTo(current, 2) + "";
                String e1 = TextUtil2.roundTo(distance3, 2) + "";
                if (!e1.equals(t)) {
                    log.debug(t + "" + e1);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Logs heap figures in MiB. Free memory is the unclaimed part of the maximum plus the free
     * part of the current heap, and used is the rest. For example, max 4096, total 1024 and free
     * 256 give 3328 free and 768 used.
     */
    public void logMemoryUsage() {
        long max = Runtime.getRuntime().maxMemory() / 1024 / 1024;
        long total = Runtime.getRuntime().totalMemory() / 1024 / 1024;
        long left = Runtime.getRuntime().freeMemory() / 1024 / 1024;
        long totalFree = max - total + left;
        long used = max - totalFree;
        log.debug(max + "" + used + "" + totalFree + "");
    }

    /**
     * True when baseDir2 is empty or differs from a resource text; false only when the two are
     * equal and non-empty. startApp calls onExit when it is true.
     */
    public boolean hasCustomTitle() {
        return (baseDir2.isEmpty() || !baseDir2.equals(messages.getString(SearchState.xorReverse(""))));
    }

    /**
     * Builds a subfolder path under currentVersion, runs moveFrames only when that folder does not
     * exist, and then reads the sequence settings from it with the UI updated. currentVersion must
     * be set first, as loadFolder does.
     */
    public void prepareOutputDir() {
        File f = new File(currentVersion + File.separator + "");
        if (!f.exists()) moveFrames(mainFrame.getOutputPath(), f);
        loadSettings(f, mainFrame.getPhotoSequence(), false);
    }

    /**
     * checks versions purely based on installed software
     */
    public static boolean isVersionSixPlus() {
        // The cast cuts off the fraction, so 5.9 gives 5 (false) and 6.0 gives 6 (true).
        int version = (int) appVersion;
        return (version >= 6);
    }

    public static String getOutputName() {
        return installPath;
    }

    /**
     * When the path ends with a marker, it is cut at the first occurrence of another marker before
     * being stored as installPath. str must not be null.
     */
    public static void setOutputName(String str) {
        if (str.endsWith(BitWriter2.unscramble(""))) {
            str = str.substring(0, str.indexOf(SearchState.xorReverse("")));
        }
        installPath = str;
    }

    /**
     * Reads every value stored under one key. The text before the first separator is taken as a
     * row index, and that photo gets an ExposureSettings built from the full text with flag true.
     * For a single-photo selection, photo 0 also gets the first value with flag false on every
     * pass. Indices that are not numbers or fall outside the list are ignored. processPhoto then
     * runs for the selection.
     */
    public void applyFrameOverrides(solvazo.photo.PhotoList selection) {
        String[] s = selection.getProperties().getValues(BitWriter2.unscramble(""));
        for (int i = 0; i < s.length; i++) {
            String t = s[i].split(SearchState.xorReverse(""))[0];
            int index = -1;
            try {
                index = Integer.parseInt(t);
            } catch (NumberFormatException nfe) {
                // not a frame index, index stays -1
            }

            if (selection.size() == 1 && s.length > 0) {
                solvazo.photo.PhotoEntry temp = selection.get(0);
                temp.setSession(new solvazo.photo.ExposureSettings(s[0], false));
            }
            if (index > -1 && index < selection.size()) {
                solvazo.photo.PhotoEntry temp = selection.get(index);
                temp.setSession(new solvazo.photo.ExposureSettings(s[i], true));
            }
        }
        mainFrame.processPhoto(false, selection);
    }

    /**
     * Launches the ExifTool client and caches the outcome in lastColumn. On success it logs the
     * trimmed version output with CR LF pairs replaced. On failure it shows the about dialog,
     * which needs the main window to exist.
     */
    public static boolean checkLicense() {
        if (lastColumn == 1) return true;
        if (lastColumn == 0) return false;
        if (ExifToolClient.getInstance().launch()) {
            String version = ExifToolClient.getInstance().execute(BitWriter2.unscramble("")).trim();
            version = version.replace("\r\n", SearchState.xorReverse(""));
            log.info(version + "");
            lastColumn = 1;
            log.debug(BitWriter2.unscramble(""));
            return true;
        }
        lastColumn = 0;
        log.debug(SearchState.xorReverse(""));
        mainFrame.showAbout2();
        return false;
    }

    /**
     * Starts from a Fingerprint text and the app title. A licensed build adds the license type,
     * name and expiry, plus the licensed user only when the license is neither expired, trial nor
     * offline. An unlicensed build adds a Fingerprint of no longs.
     */
    public String describeVersion() {
        boolean licensed = config.isLicensed();
        String user = config.hasLicenseName() ? config.getLicenseName().trim() : "";
        if (!user.isEmpty()) user += "";
        String versionString = new Fingerprint(new long[]{7945059853874636535L, -957395296696315404L, 140189991366896344L}).toString() + " " + appTitle;
        if (licensed) {
            versionString += new Fingerprint(new long[]{-1334346203978253392L, -523541352544253L, 5851505562243909575L}).toString() + " " + config.getLicenseType() + "" + user + "" + config.getLicenseExpiry();
            if (!config.isExpired() && !config.isTrial() && !config.isOffline()) {
                versionString += "" + TextUtil.capitalize(config.getLicensedUser()) + " " + new Fingerprint(new long[]{}).toString();
            }
        } else {
            versionString += new Fingerprint(new long[]{}).toString();
        }
        return versionString;
    }

    /**
     * Fills a PhotoEntry from an image file and its XMP sidecar; a new entry for the file's folder
     * is made when photo is null. For most files the sidecar name drops the last four characters
     * of the file name, so "IMG_1.CR2" loses ".CR2". Files with two given endings are used as
     * their own sidecar. When ImageWriter2.read returns null, an empty XMP document is used, so
     * the entry always gets one, and it ends up marked unmodified.
     */
    public PhotoEntry readPhotoFile(File file, PhotoEntry photo)
    {
        if (photo == null)
        {
            photo = new PhotoEntry(file.getParentFile().getPath());
        }
        photo.setSourceFile(file);
        if (!file.getName().toLowerCase().endsWith("") && !file.getName().toLowerCase().endsWith(TextUtil.decode("")))
        {
            photo.setXmpFileName(file.getName().substring(0, file.getName().length() - 4) + "");
        }
        else
        {
            photo.setXmpFileName(file.getName());
        }
        WriteOptions metadata = ImageWriter2.read(new File(file.getParentFile(), photo.getXmpFileName()));
        photo.setSettingAt(0, file.getName());
        photo.setDefaultAt(0, file.getName());
        if (metadata == null)
        {
            metadata = new WriteOptions(XMPMetaFactory.create());
        }
        photo.setXmpDocument(metadata);
        photo.reload();
        // The file name is written into setting 0 again after reload only for the two endings that
        // are their own sidecar.
        if (file.getName().toLowerCase().endsWith("") || file.getName().toLowerCase().endsWith(StringDecoder.decode("")))
        {
            photo.setSettingAt(0, file.getName());
            photo.setDefaultAt(0, file.getName());
        }
        photo.setModified(false);
        return photo;
    }

    /**
     * Deletes the files that TempFileFilter accepts in a nested folder below currentVersion. A
     * missing folder gives a null listing and nothing happens, and each failed delete is logged.
     */
    private void clearWorkDir()
    {
        FileFilter filter = new TempFileFilter(this);
        File directory = new File(currentVersion + File.separator + "" + File.separator + "");
        File[] files = directory.listFiles(filter);
        if (files != null)
        {
            for (int index = 0; index < files.length; index++)
            {
                log.debug("" + files[index].getPath());
                if (!files[index].delete())
                {
                    log.error(TextUtil.decode(""));
                }
            }
        }
    }

    /**
     * When the photos' properties do not yet contain a marker, each photo whose XMP type property
     * equals a given value has an entry written from its row index and four XMP properties. An
     * error for one photo is logged and the loop goes on. applyFrameOverrides then applies the
     * stored overrides to all photos.
     */
    public void storeSourceInfo()
    {
        if (!mainFrame.getPhotos().getProperties().contains(StringDecoder.decode("")))
        {
            for (int index = 0; index < mainFrame.getPhotos().size(); index++)
            {
                try
                {
                    WriteOptions metadata = mainFrame.getPhotos().get(index).getXmpDocument();
                    String type = metadata.getPropertyString(ImageWriter2.NAMESPACE, TextUtil.decode(""));
                    if (type != null && type.equals(StringDecoder.decode("")))
                    {
                        String first = metadata.getPropertyString(ImageWriter2.NAMESPACE, TextUtil.decode(""));
                        String second = metadata.getPropertyString(ImageWriter2.NAMESPACE, StringDecoder.decode(""));
                        String third = metadata.getPropertyString(ImageWriter2.NAMESPACE, TextUtil.decode(""));
                        String fourth = metadata.getPropertyString(ImageWriter2.NAMESPACE, StringDecoder.decode(""));
                        mainFrame.photos.getProperties()
                                .put(TextUtil.decode(""),
                                index + "" + first + "" + third + "" + second + "" + fourth);
                    }
                }
                catch (CodedException2 e)
                {
                    log.error(StringDecoder.decode(""), e);
                }
                catch (NumberFormatException e)
                {
                    log.error(TextUtil.decode(""),
                            e);
                }
            }
        }
        applyFrameOverrides(mainFrame.getPhotos());
    }

    public static String getVersionSuffix()
    {
        return appVersion >= 6.6 ? StringDecoder.decode("") : "";
    }

    public String getCurrentProject()
    {
        return currentProject;
    }

    @Override
    public String getResourceId()
    {
        return TextUtil.decode("");
    }

    /**
     * Fills one column over the given photos by column class. Text columns copy the first
     * non-empty text to every photo, one class name goes to applyCurveValues, and everything else
     * goes through fitSeries with the column's ParameterTable limits and mode as the keyframe
     * flag. The column is repainted later on the EDT, and fewer than two photos change nothing.
     */
    public void fillColumn(PhotoList photos, int mode, int column)
    {
        if (photos.size() <= 1)
        {
            return;
        }
        Vector values = new Vector<>();
        for (int index = 0; index < photos.size(); index++)
        {
            Object value = photos.get(index).getSettingAt(column);
            values.add(value);
        }
        // The class comes from the table model, which counts the fixed columns first, hence the
        // offset added to the setting index.
        Class type = mainFrame.getTableModel().getColumnClass(column + PhotoTableModel.fixedColumnCount);
        if (type.equals(String.class))
        {
            // the first non-empty text is copied to all photos
            String text = null;
            for (int index = 0; index < photos.size(); index++)
            {
                String value = (String) photos.get(index).getSettingAt(column);
                if (value != null && !value.equals(""))
                {
                    text = value;
                    break;
                }
            }
            if (text != null)
            {
                for (int index = 0; index < photos.size(); index++)
                {
                    photos.get(index).setSettingAt(column, text);
                }
            }
        }
        else if (type.getName().equals(""))
        {
            applyCurveValues(photos, column, null, values);
        }
        else
        {
            // Both limits must be Double values in ParameterTable. A range of 0.0..1.0, for
            // example, clamps every spline value into that range.
            Double min = (Double) ParameterTable.getTable()[column][ParameterTable.MIN_COLUMN];
            Double max = (Double) ParameterTable.getTable()[column][ParameterTable.MAX_COLUMN];
            fitSeries(photos, values, type, min, max, mode);
            // fitSeries edits values in place, and the result is written back row by row. With
            // exactly two photos fitSeries returns at once, so the values are written back
            // unchanged.
            for (int index = 0; index < photos.size(); index++)
            {
                photos.get(index).setSettingAt(column, values.get(index));
            }
        }
        SwingUtilities.invokeLater(new FrameUpdateTask(this, column));
    }

    public static boolean isFeatureEnabled()
    {
        return true;
    }

    /**
     * With photos loaded, creates a subfolder of currentVersion (a failed mkdir is only logged)
     * and writes the sequence properties into it.
     */
    public void ensureWorkDir()
    {
        if (mainFrame.getPhotos() != null && mainFrame.getPhotos().size() != 0)
        {
            File directory = new File(currentVersion + File.separator + "");
            if (!directory.exists() && !directory.mkdir())
            {
                log.error("" + directory.getPath());
            }
            writeSequence(directory);
            return;
        }
    }

    /**
     * Appends a suffix to installPath except on Linux and on systems where isWindowsOs is true.
     */
    public static String getInstallPath()
    {
        if (!isLinux() && !isWindowsOs())
        {
            return installPath + "";
        }
        return installPath;
    }

    /**
     * Opens a classpath resource whose name comes from a Fingerprint. A missing resource is
     * reported as a FileNotFoundException naming it, never as null, and the caller must close the
     * stream.
     */
    @Override
    public InputStream openStream() throws FileNotFoundException
    {
        String location = new Fingerprint(new long[]{-3714078176610552187L, 1700551496764441985L, 9085556707531626841L}).toString();
        InputStream stream = getClass().getResourceAsStream(location);
        if (stream == null)
        {
            throw new FileNotFoundException(location);
        }
        return stream;
    }

    /**
     * Overwrites the status line of the splash. It fills a dark box at (50, 471) as wide as the
     * widest text so far plus 2 and one line high plus 2, then draws the text at baseline 485. A
     * 120-pixel text followed by an 80-pixel text clears 122 pixels both times. Without a splash
     * or its graphics nothing happens.
     */
    public static void drawSplashStatus(String text)
    {
        if (splash != null)
        {
            Graphics2D graphics = splash.createGraphics();
            if (graphics != null)
            {
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                graphics.setFont(new Font(StringDecoder.decode(""), 0, 14));
                graphics.setPaintMode();
                FontMetrics metrics = graphics.getFontMetrics(graphics.getFont());
                int height = metrics.getHeight();
                int width = metrics.stringWidth(text);
                // the cleared area only grows, so longer earlier texts are fully erased
                if (width > splashTextWidth)
                {
                    splashTextWidth = width;
                }
                Dimension bounds = new Dimension(splashTextWidth + 2, height + 2);
                graphics.setColor(new Color(20, 20, 20));
                graphics.fillRect(50, 471, bounds.width, bounds.height);
                graphics.setColor(Color.LIGHT_GRAY);
                graphics.drawString(text, 50, 485);
                splash.update();
            }
        }
    }

    public static boolean findTool()
    {
        // 1 = found, 0 = not found, anything else = not checked yet
        if (toolState == 1)
        {
            return true;
        }
        if (toolState == 0)
        {
            return false;
        }
        // An existing toolPath counts as found. Otherwise Linux looks for the second tool name in
        // a folder named by a system property, other systems test one fixed path, and the outcome
        // is cached in toolState.
        if (!new File(toolPath).exists())
        {
            if (isLinux())
            {
                String toolName = TextUtil.decode("");
                if (!primaryVariant)
                {
                    toolName = StringDecoder.decode("");
                }
                if (new File(System.getProperty(TextUtil.decode("")) + File.separator + toolName).exists())
                {
                    toolPath = System.getProperty(StringDecoder.decode("")) + File.separator + toolName;
                    toolState = 1;
                    log.debug(TextUtil.decode(""));
                    log.debug("" + System.getProperty(StringDecoder.decode("")) + File.separator + toolName);
                    return true;
                }
                toolState = 0;
                log.debug(TextUtil.decode(""));
                return false;
            }
            if (new File("").exists())
            {
                toolPath = "";
                toolState = 1;
                log.debug(StringDecoder.decode(""));
                return true;
            }
            toolState = 0;
            log.debug(TextUtil.decode(""));
            return false;
        }
        toolState = 1;
        log.debug(StringDecoder.decode(""));
        return true;
    }

    /**
     * Built from the same three longs as getOwner, so both give the same input to Fingerprint.
     */
    @Override
    public String getLocation()
    {
        return new Fingerprint(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
    }

    /**
     * Bound by Native.register in the static initializer and called only right after that
     * registration.
     */
    private static native NativeLong SetCurrentProcessExplicitAppUserModelID(WString p0);

    /**
     * Photos with a file type first get the two settings of the other type cleared and defaults
     * for their own type: 5850 and 8 for one type, 0 and 0 for the other. Then each editable
     * column's gaps are filled forward from the last known value and backward for leading gaps, so
     * null, 3, null, 7, null becomes 3, 3, 3, 7, 7. The list must not be empty, because
     * photos.get(0) gives the column count.
     */
    public void fillMissingValues()
    {
        PhotoList photos = SolvaZoMain.mainFrame.getPhotos();
        int filledCount = 0;
        for (int index = 0; index < photos.size(); index++)
        {
            if (photos.get(index).getSettingAt(PhotoEntry.COL_FILE_TYPE) != null)
            {
                if (photos.get(index).getSettingAt(PhotoEntry.COL_FILE_TYPE).equals(StringDecoder.decode("")))
                {
                    photos.get(index).setSettingAt(PhotoEntry.COL_WHITE_BALANCE, null);
                    photos.get(index).setSettingAt(PhotoEntry.COL_TINT, null);
                    if (photos.get(index).getSettingAt(PhotoEntry.COL_TEMPERATURE) == null)
                    {
                        photos.get(index).setSettingAt(PhotoEntry.COL_TEMPERATURE, Integer.valueOf(5850));
                    }
                    if (photos.get(index).getSettingAt(PhotoEntry.COL_CONTRAST) == null)
                    {
                        photos.get(index).setSettingAt(PhotoEntry.COL_CONTRAST, Integer.valueOf(8));
                    }
                }
                else
                {
                    photos.get(index).setSettingAt(PhotoEntry.COL_TEMPERATURE, null);
                    photos.get(index).setSettingAt(PhotoEntry.COL_CONTRAST, null);
                    if (photos.get(index).getSettingAt(PhotoEntry.COL_WHITE_BALANCE) == null)
                    {
                        photos.get(index).setSettingAt(PhotoEntry.COL_WHITE_BALANCE, Integer.valueOf(0));
                    }
                    if (photos.get(index).getSettingAt(PhotoEntry.COL_TINT) == null)
                    {
                        photos.get(index).setSettingAt(PhotoEntry.COL_TINT, Integer.valueOf(0));
                    }
                }
            }
        }
        for (int column = PhotoTableModel.firstEditableColumn; column < photos.get(0).getSettingCount(); column++)
        {
            // Progress counts editable columns: the column minus firstEditableColumn, out of the
            // number of editable columns.
            MainFrame.setProgress(TextUtil.decode(""), Messages.lookup(StringDecoder.decode("")), column - PhotoTableModel.firstEditableColumn, photos.get(0).getSettingCount() - PhotoTableModel.firstEditableColumn);
            Object lastValue = null;
            boolean changed = false;
            // fill gaps forwards with the last known value
            for (int index = 0; index < photos.size(); index++)
            {
                Object value = photos.get(index).getSettingAt(column);
                if (value == null && lastValue != null)
                {
                    filledCount++;
                    changed = true;
                    photos.get(index).setSettingAt(column, lastValue);
                }
                else if (value != null)
                {
                    lastValue = value;
                }
            }
            lastValue = null;
            // then backwards for the gaps at the start
            int index;
            for (index = photos.size() - 1; index >= 0; index--)
            {
                Object value = photos.get(index).getSettingAt(column);
                if (value == null && lastValue != null)
                {
                    filledCount++;
                    changed = true;
                    photos.get(index).setSettingAt(column, lastValue);
                }
                else if (value != null)
                {
                    lastValue = value;
                }
            }
            // index is reused to pass the column number to the runnable, and a refresh is queued
            // only for columns that changed.
            index = column;
            if (changed)
            {
                SwingUtilities.invokeLater(new ProgressRefresher(this, index));
            }
        }
        MainFrame.setProgress(TextUtil.decode(""), Messages.lookup(StringDecoder.decode("")), 0, 0);
        if (filledCount > 0)
        {
            log.info("" + filledCount + "");
        }
        // A status message is shown when the photos do not all share one key.
        if (!SolvaZoMain.mainFrame.getPhotos().allSameKey())
        {
            SolvaZoMain.mainFrame.setStatus(Messages.lookup(TextUtil.decode("")));
        }
    }

    /**
     * Builds the license line that startApp logs: the licensed user, an optional trimmed name, the
     * email and the formatted date, between two Fingerprint texts. Without a license it returns a
     * Fingerprint of no longs. config must exist, so it runs only after startApp has created it.
     */
    public String buildSummaryText()
    {
        boolean licensed = config.isLicensed();
        if (licensed)
        {
            String company = config.hasLicenseName() ? config.getLicenseName().trim() : "";
            if (!company.isEmpty())
            {
                company = company + "";
            }
            return new Fingerprint(new long[]{2493151045713149976L, -6068894184498781646L, 4619715900692421405L}).toString()
                    + config.getLicensedUser() + "" + company + config.getEmail() + "" + DateUtil.format(config.getDate()) + " "
                    + new Fingerprint(new long[]{6402743946970856090L, 8156892255662704205L}).toString() + "";
        }
        return new Fingerprint(new long[]{}).toString();
    }

    /**
     * Counts photos per file type. When more than one type is present, it selects the rows of the
     * least common type, scrolls to the last selected row when more than one row is selected, and
     * shows a message listing each type with its count. With a single type nothing changes.
     */
    public void selectDominantGroup()
    {
        Hashtable counts = new Hashtable<>(5);
        for (PhotoEntry photo : mainFrame.getPhotos())
        {
            Integer count = (Integer) counts.get(FileNames.typeOf(photo.getSourceFile()));
            if (count == null)
            {
                count = new Integer(1);
            }
            else
            {
                count = count.intValue() + 1;
            }
            counts.put(FileNames.typeOf(photo.getSourceFile()), count);
        }
        if (counts.entrySet().size() > 1)
        {
            String summary = "";
            Set types = counts.keySet();
            int smallestCount = Integer.MAX_VALUE;
            String rarestType = null;
            // Only a strictly smaller count replaces the current pick, so a tie goes to whichever
            // type the Hashtable iterates first.
            for (String type : (Set<String>) types)
            {
                Integer count = (Integer) counts.get(type);
                summary = summary + "" + type + "" + count + "";
                if (count.intValue() < smallestCount)
                {
                    smallestCount = count;
                    rarestType = type;
                }
            }
            // select the photos of the least common type
            mainFrame.getPhotoTable().clearSelection();
            if (rarestType != null)
            {
                // Rows are matched with typeOfName of each photo's file name, ignoring case, while
                // the counts used typeOf of the source file.
                for (int row = 0; row < mainFrame.getPhotoTable().getModel().getRowCount(); row++)
                {
                    if (FileNames.typeOfName(mainFrame.getPhotos().get(row).getFileName()).equalsIgnoreCase(rarestType))
                    {
                        mainFrame.getPhotoTable().getSelectionModel().addSelectionInterval(row, row);
                    }
                }
            }
            if (mainFrame.getPhotoTable().getSelectedRows().length > 1)
            {
                mainFrame.getPhotoTable()
                        .scrollRectToVisible(new Rectangle(mainFrame.getPhotoTable()
                        .getCellRect(mainFrame.getPhotoTable().getSelectedRows()[mainFrame.getPhotoTable().getSelectedRows().length - 1], 0, true)));
            }
            mainFrame.showMessage(Messages.lookup(StringDecoder.decode("")),
                    "" + Messages.lookup(TextUtil.decode("")) + "" + summary + ""
                    + Messages.lookup(StringDecoder.decode("")) + ""
                    + Messages.lookup(TextUtil.decode("")));
        }
    }

    @Override
    public String getDescription()
    {
        return new Fingerprint(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
    }

    /**
     * Fills the editable columns between keyframes for the given photos. A column is handled only
     * when it passes the key filter, both end photos have a value, the header is ticked, and the
     * values are neither all empty nor all equal. A single keyframe in a list as long as the main
     * list is copied to every photo; otherwise fillColumn with the ItemStore runs. A full run (-1)
     * then refits the crop lines.
     */
    public void interpolate(PhotoList photos, ItemStore context, int onlyColumn)
    {
        if (photos.size() < 2)
        {
            return;
        }
        PhotoEntry first = photos.get(0);
        PhotoEntry last = photos.get(photos.size() - 1);
        for (int column = PhotoTableModel.firstEditableColumn; column < first.getSettingValues().length; column++)
        {
            // An interrupt stops between columns, clears progress and skips the crop-line refit
            // and chart repaint.
            if (Thread.currentThread().isInterrupted())
            {
                MainFrame.setProgress(StringDecoder.decode(""), "", 0, 0);
                return;
            }
            if ((onlyColumn == -1 || column == onlyColumn)
                    && !PhotoEntry.getColumnKey(column).equals("" + getVersionSuffix())
                    && !PhotoEntry.getColumnKey(column).equals("" + getVersionSuffix())
                    && !PhotoEntry.getColumnKey(column).equals("" + getVersionSuffix())
                    && !PhotoEntry.getColumnKey(column)
                    .equals(TextUtil.decode("")))
            {
                int changedColumn = column;
                if (first.getSettingAt(column) != null && last.getSettingAt(column) != null)
                {
                    ColumnHeaderRenderer header = (ColumnHeaderRenderer) SolvaZoMain.mainFrame.getPhotoTable().getTableHeader().getColumnModel().getColumn(column + PhotoTableModel.fixedColumnCount)
                            .getHeaderRenderer();
                    if (header.isChecked() && !photos.allEmptyAt(column) && !photos.allSameValueAt(column))
                    {
                        // The keyframe flag is 4 by default, and 5 for prefixed columns when any
                        // photo of the main list carries flag 5.
                        int topRatedCount = SolvaZoMain.mainFrame.getPhotos().countWithFlag(5);
                        int rating = 4;
                        if (PhotoEntry.getColumnKey(column).startsWith(StringDecoder.decode("")) && topRatedCount > 0)
                        {
                            rating = 5;
                        }
                        else if (PhotoEntry.getColumnKey(column)
                                .equals("" + getVersionSuffix()))
                        {
                            rating = 0;
                        }
                        int keyframeIndex = -1;
                        int keyframeCount = 0;
                        // Counts the photos matching the flag; keyframeIndex ends on the last
                        // matching row, which is the only one when keyframeCount is 1.
                        for (int index = 0; index < photos.size(); index++)
                        {
                            if (photos.get(index).matchesDistributionMode(rating))
                            {
                                keyframeCount++;
                                keyframeIndex = index;
                            }
                        }
                        // a single keyframe over the whole sequence is copied to all photos
                        if (keyframeCount == 1 && photos.size() == SolvaZoMain.mainFrame.getPhotos().size())
                        {
                            for (int index = 0; index < photos.size(); index++)
                            {
                                photos.get(index).setSettingAt(column, photos.get(keyframeIndex).getSettingAt(column));
                            }
                        }
                        else
                        {
                            fillColumn(photos, context, column);
                        }
                        SwingUtilities.invokeLater(new FrameUpdateTask(this, changedColumn));
                    }
                }
            }
        }
        if (onlyColumn == -1)
        {
            log.debug(TextUtil.decode(""));
            fitLinesAndClamp(context, photos);
        }
        SolvaZoMain.mainFrame.getChartPanel().repaint();
        MainFrame.setProgress(StringDecoder.decode(""), "", 0, 0);
    }

    /**
     * With one or no selected rows, returns mainFrame.photos itself, so changes affect the main
     * list directly. With more, it builds a new PhotoList of the selected rows in selection order.
     */
    public PhotoList getSelectedPhotos()
    {
        int[] rows = mainFrame.getPhotoTable().getSelectedRows();
        if (rows.length <= 1)
        {
            return mainFrame.photos;
        }
        PhotoList selection = new PhotoList();
        for (int index = 0; index < rows.length; index++)
        {
            PhotoEntry photo = mainFrame.photos.get(rows[index]);
            selection.add(photo);
        }
        return selection;
    }

    /**
     * Deletes tempFile when it exists and then calls System.exit, which does not return.
     */
    public static void exitApplication(int code)
    {
        if (tempFile != null && tempFile.exists())
        {
            tempFile.delete();
        }
        System.exit(code);
    }

/**
 * Runs the startup after the static initializer. It creates the base folder, loads settings, sets
 * the look and feel on the EDT, registers with MainRegistry, logs the environment, creates the
 * license binding and builds and sizes the main window. It then checks the license key and trial,
 * shows the window and notices, offers more worker cores and opens the last project. Apart from
 * the look-and-feel step, everything here runs on the calling thread.
 */
protected void startApp() {
// Replaces the instance stored by main, so getInstance now returns this new object rather than the
// one running startApp.
instance = new SolvaZoMain();

// now is taken at startup and compared with a fixed calendar day after the window is built; past
// that day, an unlicensed run shows an alert and exits.
final Calendar now = Calendar.getInstance();
final Calendar expiry = Calendar.getInstance();
expiry.set( 2021, Calendar.JUNE, 1 );

// The base folder from the static initializer must exist. If mkdir fails, startup ends here
// without a window and without exiting the VM.
final File workingDir = new File( baseDirInstance );
if (!workingDir.exists()) {
final boolean success = workingDir.mkdir();
if (!success) {
log.error( "" + workingDir );
return;
}
}
drawSplashStatus( Messages.lookup( BitWriter2.decode( "" ) ) );
// Settings are loaded before the look and feel and the window, so stored values such as the UI
// scale are in place when the window is built.
loadSettings();

try {
// invokeAndWait blocks until LookAndFeelSetter has run on the EDT. Any failure is printed and
// startup continues with the look and feel already in place.
SwingUtilities.invokeAndWait( new LookAndFeelSetter( this ) );
} catch (InterruptedException e) {
e.printStackTrace();
} catch (InvocationTargetException e) {
e.printStackTrace();
} catch (Throwable e) {
e.printStackTrace();
}
MainRegistry.register( this );

final String values = "" + messages.getString( SearchState.xorReverse( "" ) ) + "" + messages.getString( BitWriter2.decode( "" ) );
final String systeminfo = "" + System.getProperty( SearchState.xorReverse( "" ) ) + "" + System.getProperty( BitWriter2.decode( "" ) ) + "" +
System.getProperty( SearchState.xorReverse( "" ) );
log.info(  values );

log.info( "" + Calendar.getInstance().get(
Calendar.YEAR ) + "" );
log.info( BitWriter2.decode( "" ) );
log.info( systeminfo );
log.info( "" + System.getProperty( SearchState.xorReverse( "" ) ) + "" + Locale.getDefault() );
if(isLinux()) {
final boolean portable = isPortableMode();
log.info( "" + ( portable ?  BitWriter2.decode( "" ) : SearchState.xorReverse( "" ) ) );
}
log.info( "" + System.getProperty( BitWriter2.decode( "" ) ) );
processorCount = Runtime.getRuntime().availableProcessors();

log.info( "" + processorCount + "" );
log.info( "" + ( BETA ?  SearchState.xorReverse( "" ) : BitWriter2.decode( "" ) ) );

// config is created here. buildSummaryText, the license checks below and describeVersion all read
// it.
config = new LicenseBinding( this, log);

log.info( buildSummaryText() );

// Without a license, the core setting is forced back to baseCoreCount whatever was stored.
if(!config.isLicensed())
defaultCoreCount = baseCoreCount;

if(hasCustomTitle()) {
drawSplashStatus( Messages.lookup( SearchState.xorReverse( "" ) ) );
onExit();
}

drawSplashStatus( Messages.lookup( BitWriter2.decode( "" ) ) );


// log installed image readers
Iterator it = ImageIO.getImageReadersByFormatName(
SearchState.xorReverse( "" ));
while ( it.hasNext() ) {
log.debug( "" + it.next() );
}

// The window is created after settings and license are known, and its labels are set before it
// becomes visible.
mainFrame =  new MainFrame( this );
// Overlay text: a Fingerprint prefix for premium licenses, then the short name when cropEnabled is
// set or the full title otherwise, then a resource text when fullUI is set.
mainFrame.overlayLabel
.setText( "" + (config.isPremium() ? new Fingerprint( new long[]{ -2003864010381383082L, 4961699354060278702L }).toString() + " " :"") + (cropEnabled ? appName : appTitle) +
"" + ( fullUI ? "" + messages.getString( BitWriter2.decode( "" ) ) : "" ) + "");



// Three checks, each cached in its own field. Each result colours one status label, sageGray on
// success and dustyRed otherwise, and picks its tooltip.
final boolean licensed = checkLicense();
final boolean completed = isSetupComplete();
final boolean found = findTool();
mainFrame.footerLabel.setBackground( BETA ? Colors.sageGray :Colors.dustyRed );
mainFrame.footerLabel.setText( BETA ? SearchState.xorReverse( "" ) : BitWriter2.decode( "" ) );
mainFrame.footerLabel
.setToolTipText( BETA ?
Messages.lookup( SearchState.xorReverse( "" ) ) : Messages.lookup( BitWriter2.decode( "" ) ) );
mainFrame.dimensionLabel.setBackground( licensed ? Colors.sageGray : Colors.dustyRed );

mainFrame.dimensionLabel
.setToolTipText( licensed ?
Messages.lookup( SearchState.xorReverse( "" ) ) :
Messages.lookup( BitWriter2.decode( "" ) ) );
mainFrame.countLabel3.setBackground( completed ? Colors.sageGray : Colors.dustyRed );
mainFrame.countLabel3
.setToolTipText( completed ?
Messages.lookup( SearchState.xorReverse( "" ) ) :
Messages.lookup( BitWriter2.decode( "" ) ) );
mainFrame.counterLabel.setBackground( found ? Colors.sageGray : Colors.dustyRed );
mainFrame.counterLabel
.setToolTipText( found ?
Messages.lookup( SearchState.xorReverse( "" ) ) :
Messages.lookup( BitWriter2.decode( "" ) ) );
controller = new FileActions( this, mainFrame );

screenSize = Toolkit.getDefaultToolkit().getScreenSize();

// for multimonitor
GraphicsEnvironment g = GraphicsEnvironment.getLocalGraphicsEnvironment();
GraphicsDevice[] ss = g.getScreenDevices();

// ssWidth adds up the widths of all screens' current display modes, so two 1920-pixel screens give
// 3840.
int ssWidth = 0;

log.info( "" + ss.length + ( ss.length ==1 ? SearchState.xorReverse( "" ) : BitWriter2.decode( "" ) ) + "" );
for (int i = 0; i < ss.length; i++) {
log.info( "" + ( i +1 ) + "" + ss[ i ].getDisplayMode().getWidth() + " "

+ ss[ i ].getDisplayMode().getHeight() );

ssWidth += ss[ i ].getDisplayMode().getWidth();
}

// no stored bounds, or the stored frame lies beyond the combined screen width
if(windowLeft == -1 || windowTop == -1 || windowRight == -1 || windowBottom == -1 || windowRight > (ssWidth + 16)) {
// The default keeps a 50-pixel inset at the top left and ends 100 pixels before the right and
// bottom of the default screen size. On 1920x1080 that is 50,50 to 1820,980, a 1770x930 window.
log.debug( SearchState.xorReverse( "" ) );
windowLeft = 50;
windowTop = 50;
windowRight = screenSize.width - 100;
windowBottom = screenSize.height - 100;
}

log.debug( BitWriter2.decode( "" ) );

// setBounds takes a width and height, so they are derived from the stored edges.
mainFrame.setBounds( windowLeft, windowTop, windowRight - windowLeft, windowBottom - windowTop );

// the license key must match the expected one, else quit
if (!(config.getLicenseKey().equals( (new Fingerprint( new long[]{ 4783100392430065585L, -991847623430317658L })).toString()))) {
exitApplication( -1 );
}

// The extended state is applied after the bounds, so a maximized window still keeps the normal
// bounds it was given.
mainFrame.setExtendedState( windowState );

// Only unlicensed runs past the fixed day are stopped; the inner check tests the license once more
// before exiting with -1.
if (now.after( expiry ) && !( config.isLicensed() )) {
// trial expired
mainFrame.showAlert( "", Messages.lookup( SearchState.xorReverse( "" ) ) );
mainFrame.clearStatus();
if (!(config.isLicensed() ))
exitApplication( -1 );
}

// A stored maximum width is applied only from 250 pixels up, and -1 means none was stored.
if ( ( maxWidth != -1 ) && ( maxWidth >= 250 ) )
mainFrame.applyMaxWidth( maxWidth );

log.debug( BitWriter2.decode( "" ) );

mainFrame.refreshView();


log.debug( SearchState.xorReverse( "" ) );
mainFrame.setVisible( true );
mainFrame.toFront();

log.debug( BitWriter2.decode( "" ) );
// The worker starts only after the window is visible and in front.
mainFrame.startWorker();

// One notice covers both a failed client launch and a missing tool.
if(!licensed || !found){
mainFrame.showNotice( Messages.lookup( SearchState.xorReverse( "" ) ), Messages.lookup( BitWriter2.decode( "" ) ));
}

if(!completed) {
// os picks one of two texts that name the platform inside the setup alert.
final String os = ( isLinux() ? SearchState.xorReverse( "" ) : BitWriter2.decode( "" ) );
mainFrame.showAlert( Messages.lookup( SearchState.xorReverse( "" ) ), Messages.lookup( BitWriter2.decode( "" ) ) + "" + os + "" + Messages.lookup( SearchState.xorReverse( "" ) ) );
}

// On a non-beta build, portable mode shows an alert built from resource texts and three system
// properties.
if ( isPortableMode() && !( BETA ) ) {
mainFrame.showAlert( Messages.lookup( BitWriter2.decode( "" ) ), Messages.lookup( SearchState.xorReverse( "" ) ) + "" +
Messages.lookup( BitWriter2.decode( "" ) ) + " " + System.getProperty( SearchState.xorReverse( "" ) ) +
"" + System.getProperty( BitWriter2.decode( "" ) ) + "" + System.getProperty( SearchState.xorReverse( "" ) ) + "" + Messages.lookup( BitWriter2.decode( "" ) ) );
}

log.debug( SearchState.xorReverse( "" ) );


onInit();




// A licensed user is asked about the cores unless they declined before. Answer 0 sets
// defaultCoreCount to processorCount and replaces the active WorkerPool with a new started one,
// answer 1 records the refusal, and closing the dialog changes nothing. Without a license the
// refusal is cleared and the count reset.
if(config.isLicensed()){
// offer to use all processor cores
if(defaultCoreCount < processorCount && !declinedCoreUpgrade ){
int returnValue = -1;
// The arguments 0 and 2 are the JOptionPane values YES_NO_OPTION and WARNING_MESSAGE, and the
// first button is the default.
returnValue = MessageDialogs.askOptionFull(

mainFrame, "" + Messages.lookup( BitWriter2.decode( "" ) ) + "" +
processorCount +
"" + Messages.lookup( SearchState.xorReverse( "" ) ) + "" +
Messages.lookup( BitWriter2.decode( "" ) ) + "",

Messages.lookup( SearchState.xorReverse( "" ) ),  0,
2,
null,
new String[] {Messages.lookup( "YES" ), Messages.lookup( "" ) },
Messages.lookup( "YES" ));
if(returnValue == 0){
defaultCoreCount =  processorCount;
// The old pool is shut down before the new one is created and started.
MainFrame.activeWorker.shutdown();
MainFrame.activeWorker = new WorkerPool( BitWriter2.decode( "" ) );
MainFrame.activeWorker.start();

} else if(returnValue == 1){
declinedCoreUpgrade = true;

}
}
} else {
declinedCoreUpgrade = false;
defaultCoreCount = baseCoreCount;
}

// The stored project path is loaded last, after the window and all checks are set up.
mainFrame.loadLater( new File( currentProject ) );

}

/**
 * Splits each photo's text in the column into numbers. The count of numbers comes from the first
 * photo, and each position forms its own series across all photos. Each series goes through the
 * store's process, or without a store through fitSeries clamped to 0..1 with flag 4. Results are
 * rounded to six decimals and joined with spaces. Any exception is logged with the column key, and
 * writes already made stay in place.
 */
public void applyCurveValues(final PhotoList photoList, final int column, final ItemStore storeEntity , final Vector settingsEntrys ) {

try {
// The first photo's value must be non-null text; its number of parts sets chunkCount for every
// photo.
final int chunkCount = ((String) photoList.get(0).getSettingAt( column )).split( SearchState.xorReverse( "" ) ).length;
Vector dataChunks[] = new Vector[ chunkCount ];
Vector resultChunks[] = new Vector[ chunkCount ];

// populate
for (int i = 0; i < photoList.size(); i++) {
final String value = (String) photoList.get( i  ).getSettingAt( column  );
final String[] items = value.split( BitWriter2.decode( "" ) );

for (int j = 0; j < chunkCount; j++) {
if(dataChunks[ j ] == null)
dataChunks[ j ] = new Vector<>();

// Every photo needs at least chunkCount parseable numbers. Extra numbers are ignored, and a
// missing or bad one throws into the catch below.
dataChunks[ j ].add( Double.valueOf( Double.parseDouble( items[ j ] ) ) );
}
}

int i;
for (i = 0; i < chunkCount; i++) {
if(storeEntity != null) {
resultChunks[ i ] = storeEntity.process( dataChunks[ i ], "" );
} else {
// no storage, interpolate in place
fitSeries(photoList, dataChunks[ i ] , Double.class, Double.valueOf( 0.0 ), Double.valueOf( 1.0 ), 4  );
// Without a store, fitSeries edits dataChunks in place, so resultChunks simply points to the same
// arrays.
resultChunks = dataChunks;
}

}

for( i = 0; i < photoList.size(); i++) {
String f = "";
for (int j = 0; j < chunkCount; j++) {
// With two series, results 0.1234567 and 0.5 become "0.123457 0.5": values are separated by single
// spaces and there is no trailing space.
f = f + TextUtil2.roundTo( ((Double) resultChunks[ j ].get( i )).doubleValue(), 6 );
if(j < chunkCount -1 )
f = f + " ";
}
photoList.get( i ).setSettingAt( column, f );
}



} catch (Exception e2) {
log.error( "" + PhotoEntry.getColumnKey( column ) );
}

}

ConfigValues getConsole() {
return console;
}

/**
 * Field 0 of each ParameterTable row in row order; writeMetadata passes the result to saveSettings
 * as the names of the settings to write.
 */
public static Vector listNames() {
Vector out = new Vector<>();
for (int i = 0; i < ParameterTable.getRowCount(); i++) {
out.add( ParameterTable.getTable()[ i ][ 0 ]);
}
return out;
}

/**
 * Turns off ImageIO's disk cache and returns fallbackImage unless the license is valid and
 * premium. Otherwise it reads previewImagePath once and caches the image. A read error stores
 * fallbackImage only when getLogo() returns a logo; otherwise the cache stays null and the next
 * call reads the file again.
 */
public static BufferedImage loadPreviewImage() {


ImageIO.setUseCache( false );

if(!config.isLicensed() || !( config.isPremium() ))
return fallbackImage;


if(cachedImage == null)
try {

cachedImage = ImageIO.read( new File( previewImagePath ) );
} catch (IOException e) {
if (getLogo() != null)
cachedImage = fallbackImage;
}
return cachedImage;
}


/**
 * Returns currentVersion, the folder path set by loadFolder.
 */
public String getVersion() {
return currentVersion;
}

// moves the files kept in the checksum-named folder of a sequence into its base folder
private void moveFrames(final String sourceDir, final File dirSequenceBase) {

// The source folder is named by TextUtil.checksum(sourceDir) under a path derived from the parent
// of a folder in baseDirInstance.
String printDir = new File( baseDirInstance +File.separator + "").getParent() + File.separator + "";
final String probabilisticIndex2 =  printDir + File.separator + TextUtil.checksum( sourceDir );

File source = new File( sourceDir );
if(source == null) {
return;
}

// Nothing moves when the photo folder has no image files or cannot be listed.
File[] files = source.listFiles( ImageNameFilter.getInstance() );
if (files == null || files.length == 0 ) {

return;
}

final FileFilter nonDurationFilter = new NonDirectoryFilter( this );

final File thumbSource = new File( probabilisticIndex2 );
// Only entries that NonDirectoryFilter accepts are moved, into a subfolder of dirSequenceBase
// created on demand.
if (thumbSource.exists()) {
final File[] dirFiles = thumbSource.listFiles( nonDurationFilter );


if(dirFiles.length> 0) {
if(!(dirSequenceBase.exists()) && !dirSequenceBase.mkdir()) {
log.error( "" + dirSequenceBase.getPath() );
return;
}
// move actual files
final File targetDir2 = new File( dirSequenceBase + File.separator + "" );
if(targetDir2.mkdir())
log.info( "" + targetDir2.getAbsolutePath() );

int c = 0, errorCount = 0;
for (int i = 0; i < dirFiles.length; i++) {
MainFrame.showProgress( BitWriter2.decode( "" ), Messages.lookup( SearchState.xorReverse( "" ) ), i, dirFiles.length );
String suffix = FileNames.nameOf( dirFiles[ i ] ) + "";

// A leading marker character is dropped from each target file name.
if(suffix.startsWith( "" ))
suffix =  suffix.substring( 1 );
final String targetFile = dirSequenceBase + File.separator + "" + File.separator + suffix;
try {
// Each file is copied and then deleted. A failed copy keeps its source and is counted in
// errorCount, and the count is logged after the loop.
FileNames.copy( dirFiles[ i ], new File( targetFile ) );
dirFiles[ i ]
.delete();
c++;
} catch (IOException e2) {
log.error( "" + targetFile , e2 );
errorCount ++;
}
}
// delete done dirs
thumbSource.delete();

log.info( "" + c  + "" + probabilisticIndex2 + "" + targetDir2.getPath() );

if(errorCount > 0) {
log.error( errorCount + "" + probabilisticIndex2 + "" + targetDir2.getPath() );
}
MainFrame.showProgress( BitWriter2.decode( "" ), "", 0, 0 );
}
// archiveFiles runs whenever the checksum folder exists, even when that folder held no files to
// move.
archiveFiles(sourceDir, dirSequenceBase );
}

}

/**
 * Creates one temporary directory with a prefix in the system temp folder on the first call and
 * returns the same File on every later call.
 */
public static File getTempDir() throws IOException {
if(tempDir == null) {

tempDir = Files.createTempDirectory( SearchState.xorReverse( "" ) ).toFile();
log.debug( "" + tempDir.getPath() );
}

return tempDir;

}

@Override
public void close() {}

/**
 * Loads a sequence's stored properties from folder into photos. Unless skipUI is set, it restores
 * the playback, slider and timelapse controls and the window titles from them. It then drops
 * listed folders that no longer exist and reloads the cache. The properties are reset first, so a
 * missing file leaves them empty and the controls take their defaults.
 */
public static void loadSettings(final File folder, final PhotoList photos, boolean skipUI) {
SliderPanel sliderPanel = null;
TimelapseOptionsPanel timelapseOptions = null;
PlaybackControlPanel TimelapsePlaybackPanel = null;

// The panels are looked up only when the UI is updated; with skipUI they stay null and are not
// used.
if(!skipUI) {
sliderPanel = (SliderPanel) SolvaZoMain.mainFrame.cameraPanel2
.getSection( BitWriter2.decode( "" ) );
timelapseOptions = SolvaZoMain.mainFrame.cameraPanel2.getBasicSection();

TimelapsePlaybackPanel = SolvaZoMain.mainFrame.cameraPanel.getMenuPanel();
}
photos.resetProperties();
try {
final String path = folder.getPath() + File.separator + "";

log.debug( "" + path );
photos.loadProperties( new FileInputStream( path ) );
} catch (FileNotFoundException fe){
log.warn( SearchState.xorReverse( "" ) );
} catch (IOException e2) {
log.error( BitWriter2.decode( "" ),
e2 );
}
if(!skipUI) {
final String db = photos.getProperties().getProperty( SearchState.xorReverse( "" ) );
final String dd = photos.getProperties().getProperty( BitWriter2.decode( "" ) );
if(db != null) {
// new Boolean(String) is true only for "true", ignoring case, so any other stored text unticks the
// box.
TimelapsePlaybackPanel.getAutoCheckBox().setSelected( new Boolean(db) );
}

if(dd != null) {
try {
TimelapsePlaybackPanel.getSpeedSlider().setValue( Integer.parseInt( dd ) );
} catch (NumberFormatException error) {
log.debug( SearchState.xorReverse( "" ), error );

}
}
final String blend = photos.getProperties().getProperty( BitWriter2.decode( "" ) );
if(blend != null) {
try {
final float vertical = Float.parseFloat(blend);
sliderPanel.setZ(vertical);
} catch (NumberFormatException e) {
// A bad number falls back to the panel's saved value, while a missing key leaves the slider as it
// is.
sliderPanel.setZ( SliderPanel.zSavedValue );
}
}

final String sValue = photos.getProperties().getProperty( SearchState.xorReverse( "" ) );
if(sValue != null) {
try {
final float jValue = Float.parseFloat(sValue);
sliderPanel.setY(jValue);
} catch (NumberFormatException e) {
sliderPanel.setY( SliderPanel.ySavedValue  );
}
}
final String iValue = photos.getProperties().getProperty( BitWriter2.decode( "" ) );
if(iValue != null) {
try {
final int cn = Integer.parseInt(iValue);
timelapseOptions.setSpinnerValue( cn );
} catch (NumberFormatException e) {
// The spinner falls back to 2 when the value is missing or invalid, and the speed mode below falls
// back to 0 in the same way.
timelapseOptions.setSpinnerValue( 2 );
}
} else {
timelapseOptions.setSpinnerValue( 2 );
}
final String rValue = photos.getProperties().getProperty( SearchState.xorReverse( "" ) );
if(rValue != null) {
try {
final int cn =  Integer.parseInt(rValue);
timelapseOptions.setSpeedMode( cn );
} catch (NumberFormatException e) {
timelapseOptions.setSpeedMode( 0  );
}
} else {
timelapseOptions.setSpeedMode( 0 );
}
// The titles are taken from the file only when the window has none yet. loadFolder clears both
// before loading, so a newly opened folder always fills them.
if(SolvaZoMain.mainFrame.title == null)
SolvaZoMain.mainFrame.title = photos.getProperties().getProperty( BitWriter2.decode( "" ) );
if(SolvaZoMain.mainFrame.baseTitle == null)
SolvaZoMain.mainFrame.baseTitle = photos.getProperties().getProperty( SearchState.xorReverse( "" ) );
}
photos.getProperties().getValues( BitWriter2.decode( "" ) );
// keep only the listed folders that still exist
final String[] list2 = photos.getProperties().getValues( SearchState.xorReverse( "" ) );
if(list2 != null && list2.length > 0) {
final List<String> list3 = new ArrayList<String>();
for (int i = 0; i < list2.length; i++) {
final File sourceDir = new File( list2[ i ] );
if(sourceDir.exists()){
list3.add( sourceDir.getPath() );

} else {
log.debug( "" + sourceDir.getPath() );
}
}
// The list is rewritten with only the paths that still exist, so three stored folders of which one
// was deleted leave two entries.
photos.getProperties().removeProperty( BitWriter2.decode( "" ) );
photos.getProperties().setList( SearchState.xorReverse( "" ), list3.toArray( new String[ list3.size() ] ) );
}
photos.getCache().readFrom( photos.getProperties() );
if(!skipUI) {
// The auto check box follows a non-zero bias-frame count. The chart is shown only for a positive
// gain in the main window's sequence, which is read instead of photos.
SolvaZoMain.mainFrame.setAutoChecked( photos.getCache().getBiasFrames() != 0 );

SolvaZoMain.mainFrame.getChartPanel().setVisible( SolvaZoMain.mainFrame
.getPhotoSequence()
.getCache().getGain() > 0 );
}
}

    /**
     * Brings the two angle settings of every photo into the range -45..45 degrees by adding or
     * subtracting 90 degrees.
     */
    public void normalizeAngles()
    {
        // Works on mainFrame.getPhotoSequence(), whatever list the caller holds. Each adjustment
        // runs at most once per value: -60 becomes 30 and 100 becomes 10, while 150 becomes 60 and
        // stays above 45.
        final String[] rotationKeys = {BitWriter2.unscramble(""), SearchState.xorReverse("")};

        // Process each angle setting type
        for (int keyIndex = 0; keyIndex < rotationKeys.length; keyIndex++)
        {
            // Iterate through all photos
            for (int photoIndex = 0; photoIndex < mainFrame.getPhotoSequence().size(); photoIndex++)
            {
                PhotoEntry photo = mainFrame.getPhotoSequence().get(photoIndex);
                Double angleValue = (Double) photo.getSetting(rotationKeys[keyIndex]);

                if (angleValue != null)
                {
                    // Normalize angles less than -45 degrees
                    if (angleValue < -45.0)
                    {
                        angleValue += 90.0;
                        photo.setSettingByName(rotationKeys[keyIndex], angleValue);
                    }
                    // Normalize angles greater than 45 degrees
                    if (angleValue > 45.0)
                    {
                        angleValue -= 90.0;
                        photo.setSettingByName(rotationKeys[keyIndex], angleValue);
                    }
                }
            }
        }
    }

    /**
     * Derives the sequence's cached defaults from the loaded photos while the cached step is at
     * most 1, sets the cached count to 1 and refreshes the current node.
     *
     * <p>Does nothing when no photos are loaded.
     */
    public void normalizeRotations()
    {
        // Return if no photos loaded
        if (mainFrame.getPhotoSequence() == null || mainFrame.getPhotoSequence().size() == 0)
        {
            return;
        }

        // Defaults are derived only while the cached frame count is 1 or less. Once it is higher,
        // only the bias count is set, in the else branch.
        if (mainFrame.getPhotoSequence().getCache().getFrameCount() <= 1)
        {
            if (mainFrame.getPhotoSequence().countWithFlag(4) > 1)
            {
                mainFrame.getPhotoSequence().getCache().setFrameCount(1);
            }

            // Set range to 1 if the first photo has a non-zero visual exposure
            if (mainFrame.getPhotoSequence().anyFlag2Or3())
            {
                if (mainFrame.getPhotoSequence().get(0).getVisualExposure() != null
                        && mainFrame.getPhotoSequence().get(0).getVisualExposure() != 0)
                {
                    mainFrame.getPhotoSequence().getCache().setStartIndex(1);
                }
            }

            // Set flag to 1 if the first two photos are in helper mode without default settings
            if (mainFrame.getPhotoSequence().size() > 1
                    && mainFrame.getPhotoSequence().get(0).isFlagged()
                    && mainFrame.getPhotoSequence().get(1).isFlagged())
            {
                if (!mainFrame.getPhotoSequence().get(0).isUnedited()
                        && !mainFrame.getPhotoSequence().get(1).isUnedited())
                {
                    mainFrame.getPhotoSequence().getCache().setDuration(1);
                }
            }

            // The exposure flag is recomputed on every call: 1 when every photo is valid,
            // otherwise 0.
            if (mainFrame.getPhotoSequence().allValid())
            {
                mainFrame.getPhotoSequence().getCache().setExposure(1);
            }
            else
            {
                mainFrame.getPhotoSequence().getCache().setExposure(0);
            }

            // Set level to 1 if any photo has a DA value and the count is still below 1
            if (mainFrame.getPhotoSequence().hasAnyCorrectionValue())
            {
                // Dark frames are set only while the bias count is below 1, and the bias count is
                // set to 1 right after this.
                if (mainFrame.getPhotoSequence().getCache().getBiasFrames() < 1)
                {
                    mainFrame.getPhotoSequence().getCache().setDarkFrames(1);
                }
            }

            // Set count to 1
            mainFrame.getPhotoSequence().getCache().setBiasFrames(1);

            // ensureWorkDir writes the sequence properties, including these cache values, to the
            // work folder at once.
            ensureWorkDir();
        }
        else
        {
            // Step already set, only set count to 1
            mainFrame.getPhotoSequence().getCache().setBiasFrames(1);
        }

        // Refresh current node for updated values
        mainFrame.refreshCurrentNode();
    }

    /**
     * Computes the centre, half-diagonal and angle of the line through each photo's two crop
     * points, runs these series through the given item store or {@code fitSeries}, and writes
     * the resulting points and angle back to every photo, clamped to 0..1 and -45..45 degrees.
     *
     * @return true if any rounded result lay outside those ranges; false if nothing was written
     */
    public boolean fitLinesAndClamp(ItemStore itemStore, PhotoList photos)
    {
        // Mode 4 by default, 5 when any photo of the main sequence counts as an edge for 5. The
        // mode becomes the keyframe flag passed to fitSeries.
        int lineFitMode = 4;

        // Use mode 5 when any photo counts for it
        if (SolvaZoMain.mainFrame.getPhotoSequence().countWithEdges(5) > 0)
        {
            lineFitMode = 5;
        }

        // All photos must share one header; otherwise nothing is fitted and false is returned.
        if (!photos.allSameHeader())
        {
            return false;
        }

        Vector horizontalLines = new Vector();
        Vector verticalLines = new Vector();
        Vector mappedValues = new Vector();
        Vector excludedValues = new Vector();
        Double baselineRotation = null;
        // scaleLevel is overwritten for each photo, so after the first loop it holds the last
        // photo's aspect ratio, which the second loop uses for every photo.
        double scaleLevel = 1.5f;
        boolean outliers = false;

        ColumnHeaderRenderer renderer = (ColumnHeaderRenderer) SolvaZoMain.mainFrame
                .getPhotoTable().getTableHeader().getColumnModel()
                .getColumn(PhotoEntry.COL_CROP + PhotoTableModel.fixedColumnCount).getHeaderRenderer();

        // Only proceed while the column's header renderer is active
        if (!renderer.isChecked())
        {
            return false;
        }

        MainFrame.showProgress2(BitWriter2.unscramble(""), "", 0, 0);

        double previousBaseline = Double.NEGATIVE_INFINITY;
        boolean hasBaselineChanges = false;

        for (int photoIndex = 0; photoIndex < photos.size(); photoIndex++)
        {
            PhotoEntry photo = photos.get(photoIndex);

            // Get image dimensions and scale factor
            double imageWidth = photo.getImageWidth();
            double imageHeight = photo.getImageHeight();
            // A 6000x4000 photo gives 1.5, so x coordinates are stretched to the same units as y
            // before the line is measured.
            scaleLevel = imageWidth / imageHeight;

            Double cropLeft = (Double) photo.getSetting(SearchState.xorReverse(""));
            Double cropTop = (Double) photo.getSetting(BitWriter2.unscramble(""));
            Double cropRight = (Double) photo.getSetting(SearchState.xorReverse(""));
            Double cropBottom = (Double) photo.getSetting(BitWriter2.unscramble(""));
            Double angleSetting = (Double) photo.getSetting(SearchState.xorReverse(""));

            // All five settings are required
            if (cropLeft == null || cropTop == null || cropRight == null || cropBottom == null
                    || angleSetting == null)
            {
                // A single photo missing any of the five settings ends the whole fit, with
                // progress cleared and nothing written.
                MainFrame.showProgress2(BitWriter2.unscramble(""), "", 0, 0);
                return false;
            }

            // Horizontal coordinates are scaled by the aspect ratio
            double pointX1 = cropLeft != null ? cropLeft.doubleValue() * scaleLevel : 0;
            double pointY1 = cropTop != null ? cropTop.doubleValue() : 0;
            double pointX2 = cropRight != null ? cropRight.doubleValue() * scaleLevel : 1 * scaleLevel;
            double pointY2 = cropBottom != null ? cropBottom.doubleValue() : 1;
            double cropAngle = angleSetting != null ? angleSetting.doubleValue() : 1;

            // Determine bounding box from crop coordinates
            double boxMinX = pointX1 < pointX2 ? pointX1 : pointX2;
            double boxMaxX = pointX2 > pointX1 ? pointX2 : pointX1;
            double boxMinY = pointY1 < pointY2 ? pointY1 : pointY2;
            double boxMaxY = pointY2 > pointY1 ? pointY2 : pointY1;

            // Calculate center point of crop region
            double centerX = boxMinX + (boxMaxX - boxMinX) / 2;
            double centerY = boxMinY + (boxMaxY - boxMinY) / 2;

            // Calculate distance from center to corner and line angle
            double cornerDistance = Math.sqrt((centerX - boxMinX) * (centerX - boxMinX)
                    + (boxMinY - centerY) * (boxMinY - centerY));
            // atan of the slope lies between -90 and 90 degrees in radians. Equal x values divide
            // by zero and give plus or minus pi/2, and identical points give NaN, which the check
            // in the second loop rejects.
            double lineAngle = Math.atan((pointY2 - pointY1) / (pointX2 - pointX1));
            double rotationAngle = Math.toRadians(cropAngle);

            // Handle relative vs absolute angle mode
            if (relativeAngles)
            {
                if (baselineRotation == null)
                {
                    baselineRotation = new Double(lineAngle - rotationAngle);
                }
                else
                {
                    rotationAngle = lineAngle - baselineRotation.doubleValue();
                }
            }
            else
            {
                // In absolute mode the offset is recomputed for each photo, so after the loop it
                // holds the last photo's offset, which the second loop subtracts for every photo.
                baselineRotation = new Double(lineAngle - rotationAngle);
            }

            // Store calculated line parameters
            horizontalLines.add(new Double(centerX));
            verticalLines.add(new Double(centerY));
            mappedValues.add(new Double(cornerDistance));
            excludedValues.add(new Double(lineAngle));

            // Track whether the line angle changes over the sequence
            if (previousBaseline != lineAngle)
            {
                if (previousBaseline != Double.NEGATIVE_INFINITY)
                {
                    hasBaselineChanges = true;
                }
                previousBaseline = lineAngle;
            }
        }

        // Return if no angle changes detected
        if (!hasBaselineChanges)
        {
            return false;
        }

        // Process the series with the item store if given and fewer than 3 photos count for mode 5
        if (itemStore != null && SolvaZoMain.mainFrame.getPhotoSequence().countWithEdges(5) < 3)
        {
            // The four series are centre x, centre y, half diagonal and line angle. They go
            // through the store's transform when a store is given and fewer than three mode-5
            // edges exist, and otherwise through fitSeries with effectively no clamping (plus or
            // minus Double.MAX_VALUE).
            horizontalLines = itemStore.transform(horizontalLines, "");
            verticalLines = itemStore.transform(verticalLines, "");
            mappedValues = itemStore.transform(mappedValues, "");
            excludedValues = itemStore.transform(excludedValues, "");
        }
        else
        {
            fitSeries(photos, horizontalLines, Double.class, Double.valueOf(-Double.MAX_VALUE),
                    Double.valueOf(Double.MAX_VALUE), lineFitMode);
            fitSeries(photos, verticalLines, Double.class, Double.valueOf(-Double.MAX_VALUE),
                    Double.valueOf(Double.MAX_VALUE), lineFitMode);
            fitSeries(photos, mappedValues, Double.class, Double.valueOf(-Double.MAX_VALUE),
                    Double.valueOf(Double.MAX_VALUE), lineFitMode);
            fitSeries(photos, excludedValues, Double.class, Double.valueOf(-Double.MAX_VALUE),
                    Double.valueOf(Double.MAX_VALUE), lineFitMode);
        }

        // Rebuild the crop points and angle of each photo from the processed series
        for (int photoIndex = 0; photoIndex < photos.size(); photoIndex++)
        {
            MainFrame.showProgress2(SearchState.xorReverse(""),
                    Messages.lookup(BitWriter2.unscramble("")), photoIndex, photos.size());

            PhotoEntry photo = photos.get(photoIndex);
            double lineAngle = ((Double) excludedValues.get(photoIndex)).doubleValue();
            double centerX = ((Double) horizontalLines.get(photoIndex)).doubleValue();
            double centerY = ((Double) verticalLines.get(photoIndex)).doubleValue();
            double cornerDistance = ((Double) mappedValues.get(photoIndex)).doubleValue();
            // The stored angle is the fitted line angle minus the offset, converted to degrees
            // below.
            double calculatedAngle = lineAngle - baselineRotation.doubleValue();
            // The endpoints are rebuilt around the centre along the line angle. Centre (1.5, 2),
            // distance 2.5 and angle atan(4/3) give (0,0) and (3,4) again, so an unchanged series
            // reproduces the input points.
            double pointY1 = centerY - cornerDistance * Math.sin(lineAngle);
            double pointX1 = centerX - cornerDistance * Math.cos(lineAngle);
            double pointX2 = cornerDistance * Math.cos(lineAngle) + centerX;
            double pointY2 = cornerDistance * Math.sin(lineAngle) + centerY;

            // Check for NaN or invalid values
            if (pointY1 != pointY1 || pointX1 != pointX1 || pointX2 != pointX2
                    || pointY2 != pointY2 || scaleLevel != scaleLevel || scaleLevel == 0)
            {
                // x != x is true only for NaN. A NaN coordinate, or a NaN or zero aspect ratio,
                // returns false, and photos earlier in the loop keep the values already written.
                MainFrame.showProgress2(SearchState.xorReverse(""), "", 0, 0);
                return false;
            }

            // Scale X coordinates back to original dimensions
            pointX1 = pointX1 / scaleLevel;
            pointX2 = pointX2 / scaleLevel;

            // Round values for checking outliers
            calculatedAngle = Math.toDegrees(calculatedAngle);
            // The outlier test uses values rounded to two decimals, so y1 = -0.004 is not reported
            // as an outlier but is still clamped to 0 by the exact test below.
            double checkY1 = TextUtil2.roundTo(pointY1, 2);
            double checkX1 = TextUtil2.roundTo(pointX1, 2);
            double checkX2 = TextUtil2.roundTo(pointX2, 2);
            double checkY2 = TextUtil2.roundTo(pointY2, 2);
            double checkAngle = TextUtil2.roundTo(calculatedAngle, 2);

            // Detect out-of-bounds values
            if (checkY1 < 0 || checkX1 < 0 || checkX2 > 1 || checkY2 > 1 || checkAngle > 45
                    || checkAngle < -45)
            {
                outliers = true;
            }

            // Clamp values to valid ranges
            if (pointY1 < 0 || pointX1 < 0 || pointX2 > 1 || pointY2 > 1 || calculatedAngle > 45
                    || calculatedAngle < -45)
            {
                // Each bound is applied separately: y1 and x1 are only raised to 0, x2 and y2 only
                // lowered to 1, and the angle is limited to -45..45.
                pointY1 = pointY1 < 0 ? 0 : pointY1;
                pointX1 = pointX1 < 0 ? 0 : pointX1;
                pointX2 = pointX2 > 1 ? 1 : pointX2;
                pointY2 = pointY2 > 1 ? 1 : pointY2;
                calculatedAngle = calculatedAngle > 45 ? 45 : calculatedAngle;
                calculatedAngle = calculatedAngle < -45 ? -45 : calculatedAngle;
            }

            // Store calculated values in photo settings
            photo.setSettingByName(BitWriter2.unscramble(""), new Double(pointX1));
            photo.setSettingByName(SearchState.xorReverse(""), new Double(pointY1));
            photo.setSettingByName(BitWriter2.unscramble(""), new Double(pointX2));
            photo.setSettingByName(SearchState.xorReverse(""), new Double(pointY2));
            photo.setSettingByName(BitWriter2.unscramble(""), new Double(calculatedAngle));
        }

        // Refresh settings panel display
        mainFrame.getSettingsPanel()
                .refreshColumn(PhotoEntry.findColumn(SearchState.xorReverse("")));
        mainFrame.getSettingsPanel()
                .refreshColumn(PhotoEntry.findColumn(BitWriter2.unscramble("")));
        mainFrame.getSettingsPanel()
                .refreshColumn(PhotoEntry.findColumn(SearchState.xorReverse("")));
        mainFrame.getSettingsPanel()
                .refreshColumn(PhotoEntry.findColumn(BitWriter2.unscramble("")));
        mainFrame.getSettingsPanel()
                .refreshColumn(PhotoEntry.findColumn(SearchState.xorReverse("")));

        // The return value reflects only the rounded range test; clamped values have been written
        // either way.
        MainFrame.showProgress2(BitWriter2.unscramble(""), "", 0, 0);
        return outliers;
    }

    /**
     * Stops all background workers and application components, then exits.
     *<p>Shutdown sequence:
     *<ol>
     *<li>Stops worker threads and cancels tasks</li>
     *<li>Stops the ExifTool client</li>
     *<li>Checks for running tasks; returns without exiting if the user does not confirm</li>
     *<li>Disposes the main window and saves settings</li>
     *<li>Calls exitApplication(0)</li>
     *</ol>
     */
    final void shutdownWorkers()
    {
        // The cursor is reset and then set to the wait cursor while workers stop.
        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        log.debug(SearchState.xorReverse(""));

        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        //stop ongoing tasks
        if (mainFrame.activeTask != null)
        {
            // The active task is cancelled with interruption; the pending-names task below is
            // cancelled without it.
            mainFrame.activeTask.cancel(true);
        }

        //stop the pool
        TaskExecutor.getInstance().stop();

        if (MainFrame.pendingNames != null)
        {
            MainFrame.pendingNames.cancel(false);
        }

        MainFrame.backgroundTasks.shutdown();
        MainFrame.backgroundQueue.shutdown();
        MainFrame.taskRunner.shutdown();
        MainFrame.activeWorker.cancelAll();
        MainFrame.workerThread.interrupt();
        MainFrame.backgroundThread.interrupt();

        try
        {
            // The half-second pause gives the interrupted threads time before the ExifTool client
            // is stopped.
            Thread.sleep(500);
        }
        catch (InterruptedException ignored)
        {
        }

        ExifToolClient.getInstance().stop();

        // wait for running tasks if the user agrees
        if (mainFrame.hasRunningTasks())
        {
            // If the user declines to abort running tasks, the method returns with the pools
            // already stopped and the window still open.
            if (!mainFrame.confirmAbortTasks())
            {
                return;
            }
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException ignored)
            {
            }
        }

        // clean up UI
        mainFrame.setVisible(false);
        mainFrame.dispose();

        // Settings are saved after dispose; saveSettings reads the bounds and state that the
        // disposed window still holds.
        saveSettings();

        // restore cursor
        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        log.info(BitWriter2.unscramble(""));

        try
        {
            Thread.sleep(500);
        }
        catch (InterruptedException ignored)
        {
        }

        if (getInstallDir() != null)
        {
        }

        // Exits with code 0 after deleting tempFile; nothing after this call runs.
        exitApplication(0);
    }

    /**
     * Writes {@link #targetValue} into a setting of every given photo when the photos qualify and
     * their common value is non-zero and not compatible with it, then updates the controls.
     *
     * <p>With no photos the controls are disabled and nothing else happens.
     *
     * @param photos the photos to update
     */
    public void applyPhotoRotation(PhotoList photos)
    {
        // Return if no photos selected
        if (photos == null || photos.size() == 0)
        {
            // A null or empty list disables the controls and skips the date prompt and the type
            // selection.
            mainFrame.setControlsEnabled(false);
            return;
        }

        // Any of four conditions only enables the controls: every photo unflagged, a photo without
        // a document or flag, a column with a transition, or a list not valid for export.
        boolean isAllUnflagged = photos.allUnflagged();

        if (isAllUnflagged || !allPhotosValid(photos) || !allFramesUnset(photos)
                || !photos.isValidForExport())
        {
            mainFrame.setControlsEnabled(true);
        }
        else
        {
            // A common value of 0.0 is left alone. A non-zero value that is not compatible with
            // targetValue is replaced by targetValue in every photo, and the controls are
            // disabled.
            double existingRotation = photos.getCommonValue();

            // Only update if the existing value is non-zero and not compatible with the target
            if (existingRotation != 0.0
                    && !ParameterTable.isCompatible(existingRotation, targetValue))
            {
                // Apply target value to all selected photos
                for (PhotoEntry photo : photos)
                {
                    photo.setSettingByName(SearchState.xorReverse(""),
                            new Double(targetValue));
                }

                log.debug(BitWriter2.unscramble(""));
                mainFrame.setControlsEnabled(false);
            }
        }

        // Runs for every non-empty list in either branch: the future-date prompt, then the type
        // selection over the main list.
        confirmReset(photos);

        selectDominantGroup();
    }

    /**
     * Loads the photos of the folder chosen in the main window into the photo table.
     *
     * <h3>Process Flow</h3>
     * <ol>
     *   <li>Resets the main window and prepares the output folders</li>
     *   <li>Lists the folder's files through {@link RawFileFilter}</li>
     *   <li>Asks the user to confirm when the folder and first file names match given prefixes</li>
     *   <li>Refuses too many files without a valid license</li>
     *   <li>Reads every file into the settings panel, showing progress</li>
     *   <li>Applies frame overrides, sorts the photos and updates the slider and selection</li>
     *   <li>Derives the sequence's cached defaults</li>
     * </ol>
     *
     * <p>An interruption stops reading further files; the files read so far stay loaded.
     *
     * @see #moveFrames(String, File)
     * @see #applyFrameOverrides(PhotoList)
     */
    public void loadFolder()
    {
        // Clear current project state
        SolvaZoMain.mainFrame.baseTitle = null;
        // The titles are cleared so that loadSettings, reached through prepareOutputDir, takes
        // them from the new folder's file.
        SolvaZoMain.mainFrame.title = null;
        SolvaZoMain.mainFrame.setPlaying(false);
        SolvaZoMain.mainFrame.setBusy(true);
        SolvaZoMain.mainFrame.clearAll();
        SolvaZoMain.mainFrame.resetView();

        // Reset UI panels and restore saved values
        SolvaZoMain.mainFrame.clearAllPanels();
        SliderPanel panel =
                (SliderPanel) SolvaZoMain.mainFrame.cameraPanel2.getSection(SearchState.xorReverse(""));
        panel.restoreSavedValues();

        // Get folder path from UI
        String path = SolvaZoMain.mainFrame.getOutputPath();
        // currentVersion must be set before prepareOutputDir, which builds its paths from it.
        currentVersion = path;
        log.info("" + currentVersion);

        prepareOutputDir();

        // Prepare the subfolder when it does not exist yet
        File outDir = new File(currentVersion + File.separator + "");
        if (!outDir.exists())
        {
            moveFrames(path, outDir);
        }

        // Make sure the nested folder exists
        File workDir = new File(outDir.getPath() + File.separator + "");
        // The nested folder is built the same way as the one clearWorkDir empties at the end of
        // this method.
        FileNames.ensureExists(workDir);

        // Get list of photo files from source directory
        File sourceDir = new File(path);
        FileFilter filter = new RawFileFilter();
        // listFiles returns null when the path is not a readable folder. In that case reading is
        // skipped and the slider maximum is set to 0.
        File[] files = sourceDir.listFiles(filter);

        // Ask for confirmation when folder and first file names start with the given prefixes
        if (files != null && files.length > 0
                && sourceDir.getName().startsWith(BitWriter2.unscramble(""))
                && files[0].getName().startsWith(SearchState.xorReverse("")))
        {
            int choice = -1;
            choice = MessageDialogs.askOptionFull(SolvaZoMain.mainFrame,
                    "" + Messages.lookup(BitWriter2.unscramble("")) + "",
                    Messages.lookup(SearchState.xorReverse("")),
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
                    new String[]{Messages.lookup("YES"), Messages.lookup("")},
                    Messages.lookup("YES"));
            if (choice != 0)
            {
                return;
            }
        }

        // Refuse too many files without a valid license
        if (files != null && files.length > Integer.parseInt(new Fingerprint(new long[]{-6567892116040843544L,
                        3433539276790523832L}).toString()))
        {
            // Past the file-count limit, which is parsed from a Fingerprint, an unlicensed user
            // gets a dialog and loading stops with the table already cleared.
            if (!config.isLicensed())
            {
                SolvaZoMain.mainFrame.showConfirmDialog(
                        Messages.lookup(new Fingerprint(new long[]{}).toString()), (String) null,
                        false);
                return;
            }
        }

        // Process each photo file
        if (files != null)
        {
            startTime = System.currentTimeMillis();
            try
            {
                // initialized is true only during the read loop. The finally block resets it, logs
                // the time and clears progress however the loop ends.
                initialized = true;
                for (int i = 0; i < files.length; i++)
                {
                    // An interrupt becomes an InterruptedException, caught below, so the photos
                    // read so far stay and the steps after the loop still run.
                    if (Thread.currentThread().isInterrupted())
                    {
                        throw new InterruptedException();
                    }
                    File file = files[i];
                    // Entries that are not plain files are skipped, but the slider maximum is
                    // still updated on each pass.
                    if (file.isFile())
                    {
                        PhotoEntry photo = readPhotoFile(file, null);
                        SolvaZoMain.mainFrame.getSettingsPanel().addPhoto(photo);
                        // When the first photo arrives, the slider and selection move to row 0 so
                        // it shows while the rest are read.
                        if (SolvaZoMain.mainFrame.getSettingsPanel().getRowCount() == 1)
                        {
                            updatePhotoIndex();
                            SolvaZoMain.mainFrame.getPhotoTable().getSelectionModel()
                                    .setSelectionInterval(0, 0);
                        }
                        // Show loading progress
                        int index = i;
                        // Progress is i out of files.length - 1, so 5 files run from 0 to 4 out of
                        // 4.
                        MainFrame.showProgress2(BitWriter2.unscramble(""),
                                Messages.lookup(SearchState.xorReverse("")), index, files.length - 1);
                    }
                    SolvaZoMain.mainFrame.getSlider()
                            .setMaximum(SolvaZoMain.mainFrame.photos.size() - 1);
                }
            }
            catch (InterruptedException e)
            {
                log.debug(SearchState.xorReverse(""));
            }
            finally
            {
                log.debug("" + (System.currentTimeMillis() - startTime)
                        / 1000L + "");
                startTime = 0;
                initialized = false;
                MainFrame.showProgress2(BitWriter2.unscramble(""), "", 0, 0);
            }

            // The overrides use row indices, so they are matched against the list in reading
            // order, before the sort below.
            applyFrameOverrides(SolvaZoMain.mainFrame.getPhotoSequence());

            SolvaZoMain.mainFrame.refreshSummary();

            // Sort the photo list
            if (SolvaZoMain.mainFrame.shouldOverwrite())
            {
                // shouldOverwrite selects name order; otherwise the list's default sort is used.
                SolvaZoMain.mainFrame.photos.sortByName();
            }
            else
            {
                SolvaZoMain.mainFrame.photos.sortDefault();
            }

            // Update UI to show first photo
            SolvaZoMain.mainFrame.getSlider()
                    .setMaximum(SolvaZoMain.mainFrame.photos.size() - 1);
            SolvaZoMain.mainFrame.getSlider().setValue(0);
            SolvaZoMain.mainFrame.getPhotoTable().getSelectionModel()
                    .setSelectionInterval(0, 0);
        }
        else
        {
            SolvaZoMain.mainFrame.getSlider().setMaximum(0);
        }

        // Refresh display
        SolvaZoMain.mainFrame.getPhotoSet().repaint();
        // The count label shows the number of folders reported by the FileActions controller.
        SolvaZoMain.mainFrame.setCountLabel(controller.countFolders());
        SolvaZoMain.mainFrame.refreshButtons();
        SolvaZoMain.mainFrame.refreshPreview();
        // clearWorkDir runs after every load, including an empty or unreadable folder.
        clearWorkDir();

        if (SolvaZoMain.mainFrame.getPhotoSequence().size() > 0)
        {
            logMemoryUsage();
        }

        // Derive the cached defaults once files were listed
        if (files != null)
        {
            // normalizeRotations derives the cache defaults and may write the sequence file.
            // Playback starts when the cache's flat-frame value is 1.
            normalizeRotations();
            if (SolvaZoMain.mainFrame.getPhotoSequence().getCache().getFlatFrames() == 1)
            {
                SolvaZoMain.mainFrame.setPlaying(true);
            }
        }
    }

    /** takes the frame rate of the videos (scale) as the rate the folder tree turns photo counts into durations with. */
    public static void updateFrameRate() {
        // Rounds scale to the nearest whole number with a minimum of 1: 0.4 gives 1, 2.5 gives 3
        // and 29.97 gives 30. A zero or negative scale leaves frameRate unchanged.
        if (scale > 0) {
            frameRate = Math.max(1, Math.round(scale));
        }
    }

    /** reads every photo of the table again from its file (LoadDataWorker). */
    public void load(PhotoTableModel model) {
        // The interrupt check runs before each row. readPhotoFile refills each existing entry in
        // place from its source file, so the table rows keep their PhotoEntry objects.
        for (int i = 0; i < model.getRowCount() && !Thread.currentThread().isInterrupted(); i++) {
            PhotoEntry photo = model.getPhoto(i);
            readPhotoFile(photo.getSourceFile(), photo);
        }
    }
}

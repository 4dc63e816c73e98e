package solvazo;

import com.sun.jna.Native;
import com.sun.jna.WString;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoList;
import unnamed.AppContext;
import unnamed.EncodedString;
import unnamed.FileNames;
import unnamed.MetadataException;
import unnamed.ProjectState;
import unnamed.ResourceProvider;
import unnamed.StringDecoder;
import unnamed.StringUnscrambler;
import unnamed.XmpData;
import unnamed.XmpWriter;

public class SolvaZoMain implements ResourceProvider {
    public static boolean busy;
    public static int threadCount;
    public static boolean verbose = false;
    public static float exposureOffset;
    public static boolean autoTransition;
    public static String appTitle;
    public static String languageCode;
    public static boolean showToolbar;
    public static boolean fullscreen;
    public static int iconSize;
    public static boolean expertMode;
    public static boolean demoMode;
    public static double evRange;
    static int retryCount;
    private static Session session;
    public static ProjectState projectState;
    public static MainWindow mainWindow;
    private boolean initialized = false;
    public static String lastProject;
    public static int previewStep;
    public static double brightnessOffset;
    public static ResourceBundle messages;
    public static int instanceCount;
    public static Color colorMagenta;
    public static String lastError;
    public static float deflickerOffset;
    public static int selectedColumn;
    public static String exportPath;
    public static boolean keepAspect;
    public static int windowHeight;
    public static final String fallbackLogPath;
    public static boolean autoSave;
    public static int previewWidth;
    public static float zoom;
    public static Color colorOrange;
    public static boolean showHistogram;
    public static float panOffset;
    public static boolean useProxy;
    public static boolean showTooltips;
    public static int sortColumn;
    public static final String settingsPath;
    private static boolean splashClosed;
    public static Renderer renderer;
    public static int lastTab;
    public static int frameRate;
    public static int dividerLocation;
    public static String lastExportFolder;
    public static int selectedTab;
    public static boolean confirmExit;
    public static String lastImportFolder;
    public static boolean useGpu;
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
    public static String projectName;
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
    public static float gamma;
    public static boolean lockColumns;
    public static String renderFormat;
    public static boolean showStatusBar;
    public static String appName;
    public static int previewX;
    public static String lastPreset;
    public static Color colorBlue;
    public static String separator;
    public static boolean readOnly;
    private static SolvaZoMain instance;
    public static int outputWidth;
    public static String ffmpegPath;
    public static String lastRenderFile;
    public static String lastMessage;
    public static final String baseDirectory;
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
    public static float scaleFactor;
    private static String[] commandLineArgs;
    private static BufferedImage splashImage;
    public static boolean batchMode;
    public static String appDataDir;
    public static int selectedRow;
    public static String lastLogMessage;
    public static String projectPath;
    public static int defaultWidth;
    public static int lastVersionChecked;
    public static int jpegQuality;
    static final SplashScreen splash;
    public static String edition;
    public static Dimension screenSize;
    private static String pendingFile;
    public static int autoSaveMinutes;
    public static int blendMode;
    public static int defaultHeight;
    public static Logger logger;
    public static final String documentsPath;
    public static int lastKeyframe;
    public static int defaultThreadCount;
    public static int lastSortOrder;
    public static final boolean is64BitVm;
    public static boolean useCache;

    static {
        logger = null;
        languageCode = "";
        messages = ResourceBundle.getBundle(StringDecoder.decode(""));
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
        baseDirectory = System.getProperty(StringUnscrambler.decode("")) + File.separator + "";
        appDataDir = "";
        lastError = null;
        session = null;
        lastCheckTime = 0L;
        documentsFolder = null;
        busy = false;
        progressMax = 100;
        String osName = System.getProperty(StringDecoder.decode("")).toUpperCase();
        if (osName.contains(StringUnscrambler.decode(""))) {
            // give the process its own taskbar identity
            Native.register(StringDecoder.decode(""));
            if (SetCurrentProcessExplicitAppUserModelID(new WString(StringUnscrambler.decode("")))
                    .longValue() != 0L) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            if (System.getenv(StringUnscrambler.decode("")).length() > 0) {
                appDataDir = System.getenv(StringDecoder.decode("")) + File.separator + "";
            } else {
                System.err.println(StringUnscrambler.decode(""));
                appDataDir = "" + File.separator + "";
            }
        } else if (osName.contains(StringDecoder.decode(""))) {
            appDataDir = System.getProperty(StringUnscrambler.decode("")) + "";
        } else {
            appDataDir = "";
        }
        settingsPath = appDataDir + File.separator + "";
        documentsPath = isMacOs() ? FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + File.separator + ""
                : FileSystemView.getFileSystemView().getDefaultDirectory().getPath();
        onWindows = isWindowsOs();
        logFilePath = documentsPath + File.separator + "" + File.separator + "";
        File logFile = new File(logFilePath);
        try {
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
        loadLogo();
        appTitle = messages.getString(StringUnscrambler.decode(""));
        // cut the title before the opening parenthesis
        appTitle = appTitle.substring(0, appTitle.indexOf(40) - 1);
        if (appTitle.indexOf("") > 0) {
            appName = appTitle.substring(0, appTitle.indexOf(""));
            edition = appTitle.contains("") ? appTitle.substring(appTitle.indexOf("") + 1, appTitle.length()) : "";
        } else {
            appName = appTitle;
            edition = "";
        }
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
        InputStream configStream = SolvaZoMain.class.getResourceAsStream(StringUnscrambler.decode(""));
        try {
            System.out.println("" + logFilePath);
            File configuredLog = new File(logFilePath);
            File logDir = configuredLog.getParentFile();
            if (!logDir.exists() && !logDir.mkdir()) {
                System.out.println("" + logFilePath);
                logFilePath = fallbackLogPath;
                System.out.println("" + logFilePath);
            }
            System.setProperty(StringDecoder.decode(""), logFilePath);
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(configStream);
            Element root = document.getDocumentElement();
            DOMConfigurator.configure(root);
            logger = Logger.getLogger(StringUnscrambler.decode(""));
            logger.info("" + logFilePath);
            logger.info("" + documentsPath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (logger == null) {
            System.err.println(StringDecoder.decode(""));
            exit(-1);
        }
        if (isMacOs()) {
            documentsFolder = new File(documentsPath + File.separator + "" + File.separator + "");
            try {
                FileNames.ensureDirectory(documentsFolder);
            } catch (IOException ex) {
                logger.error("" + documentsFolder.getPath());
            }
        }
        appContext = new AppContext();
        projectName = "";
        projectPath = "";
        firstRun = true;
        defaultWidth = DpiScaler.getInstance().scale(750);
        defaultHeight = DpiScaler.getInstance().scale(500);
        jpegQuality = 70;
        selectedRow = 0;
        lastProject = "";
        windowX = -1;
        windowY = -1;
        windowWidth = -1;
        windowHeight = -1;
        dividerLocation = -1;
        previewX = -1;
        previewY = -1;
        selectedColumn = -1;
        sortColumn = 0;
        previewWidth = DpiScaler.getInstance().scale(700);
        batchMode = false;
        frameRate = 30;
        panOffset = 0.0F;
        deflickerOffset = 0.0F;
        zoom = 1.0F;
        gamma = 1.0F;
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
        scaleFactor = 1.0F;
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
        defaultThreadCount = 4;
        blendMode = 1;
        cacheSize = 64;
        threadCount = defaultThreadCount;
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
    }

    public static SolvaZoMain getInstance() {
        return instance;
    }

    @Override
    public String getKey() {
        return new EncodedString(new long[]{-829621650388121813L, -2012412428915529767L, -3028735964758798634L}).toString();
    }

    public void deleteStaleFiles() {
        try {
            File workFile = getWorkFile();
            File workDir = workFile.getParentFile();
            File[] staleFiles = workDir.listFiles(new StaleFileFilter(this, workFile));
            if (staleFiles.length > 0) {
                logger.debug("" + staleFiles.length + "");
            }
            for (File staleFile : staleFiles) {
                FileNames.deleteFile(staleFile);
            }
        } catch (IOException ex) {
            logger.error(StringUnscrambler.decode(""));
        }
    }

    public void writeMetadata(PhotoList photos) {
        int count = photos.size();
        SolvaZoMain.mainWindow.getLogArea().setText("");
        int written = 0;
        int failed = 0;
        int warnings = 0;
        for (int index = 0; index < count; index++) {
            if (Thread.currentThread().isInterrupted()) {
                MainWindow.setProgress(StringDecoder.decode(""), "", 0, 0);
                break;
            }
            MainWindow.setProgress(StringUnscrambler.decode(""), Localizer.translate(StringDecoder.decode("")), index, count - 1);
            PhotoEntry photo = photos.get(index);
            String fileName = photo.getFileName();
            if (photo.isModified()) {
                File target = new File(SolvaZoMain.mainWindow.getDirectory() + File.separator + fileName);
                XmpData xmpData = photo.getXmpData();
                if (xmpData == null) {
                    photo.reloadXmpData();
                    xmpData = photo.getXmpData();
                }
                try {
                    photo.applyFields(getSelectedFields(), true);
                } catch (MetadataException ex) {
                    // reload once and retry before counting the photo as failed
                    try {
                        logger.error("" + ex);
                        ex.printStackTrace();
                        photo.reloadXmpData();
                        xmpData = photo.getXmpData();
                        photo.applyFields(getSelectedFields(), true);
                    } catch (MetadataException retryEx) {
                        failed++;
                        SolvaZoMain.mainWindow.getLogArea()
                                .append(Localizer.translate(StringUnscrambler.decode("")) + " " + fileName + "\n");
                        continue;
                    }
                }
                if (xmpData != null && XmpWriter.write(target, xmpData)) {
                    written++;
                    photo.setModified(false);
                } else {
                    SolvaZoMain.mainWindow.getLogArea().append(Localizer.translate(StringDecoder.decode("")) + "" + fileName + "\n");
                    failed++;
                }
            }
            SolvaZoMain.mainWindow.getTableModel().fireTableRowsUpdated(index, index);
        }
        refreshView();
        if (written == 0) {
            SolvaZoMain.mainWindow.getLogArea().append(Localizer.translate(StringUnscrambler.decode("")) + "\n");
        } else if (written > 1) {
            SolvaZoMain.mainWindow.getLogArea()
                    .append(written + " " + Localizer.translate(StringDecoder.decode("")) + "");
        } else {
            SolvaZoMain.mainWindow.getLogArea().append(written + " " + Localizer.translate(StringUnscrambler.decode("")) + "");
        }
        if (failed > 0) {
            if (failed > 1) {
                SolvaZoMain.mainWindow.getLogArea()
                        .append(failed + " " + Localizer.translate(StringDecoder.decode(""))
                        + "");
            } else {
                SolvaZoMain.mainWindow.getLogArea().append(failed + " " + Localizer.translate(StringUnscrambler.decode("")) + "");
            }
        }
        if (warnings > 0) {
            if (warnings > 1) {
                SolvaZoMain.mainWindow.getLogArea()
                        .append(warnings + " " + Localizer.translate(StringDecoder.decode("")) + "\n");
            } else {
                SolvaZoMain.mainWindow.getLogArea().append(warnings + " " + Localizer.translate(StringUnscrambler.decode("")) + "\n");
            }
            SolvaZoMain.mainWindow.getLogArea()
                    .append("\n" + Localizer.translate(StringDecoder.decode("")) + " \n" + appDataDir + " \n"
                    + Localizer.translate(StringUnscrambler.decode("")));
        }
        if (failed > 0 || written > 0) {
            int failedCount = failed;
            try {
                SwingUtilities.invokeLater(new ResultNotifier(this, failedCount));
            } catch (Exception ex) {
                logger.error(StringDecoder.decode(""), ex);
            }
        }
        SolvaZoMain.mainWindow.getTableModel().refresh(1);
        MainWindow.setProgress(StringUnscrambler.decode(""), "", 0, 0);
    }

    /**
     * Checks once whether the external tool is installed and caches the result.
     */
    public static boolean isToolInstalled() {
        if (toolAvailableState == 1) {
            return true;
        }
        if (toolAvailableState == 0) {
            return false;
        }
        if (isWindowsOs() && new File(StringDecoder.decode(""))
                .exists()) {
            setToolPath(StringUnscrambler.decode(""));
            logger.debug("" + getToolPath());
        }
        if (!new File(getDefaultToolPath()).exists()) {
            if (isWindowsOs()) {
                if (new File(StringDecoder.decode(""))
                        .exists()) {
                    setToolPath(StringUnscrambler.decode(""));
                    toolAvailableState = 1;
                    logger.debug(StringDecoder.decode(""));
                    return true;
                }
                if (new File(StringUnscrambler.decode(""))
                        .exists()) {
                    setToolPath(StringDecoder.decode(""));
                    toolAvailableState = 1;
                    logger.debug(StringUnscrambler.decode(""));
                    return true;
                }
                toolAvailableState = 0;
                logger.debug(StringDecoder.decode(""));
                return false;
            }
            if (isMacOs()) {
                if (new File(StringUnscrambler.decode(""))
                        .exists()) {
                    setToolPath(StringDecoder.decode(""));
                    toolAvailableState = 1;
                    logger.debug(StringUnscrambler.decode(""));
                    return true;
                }
                toolAvailableState = 0;
                logger.debug(StringDecoder.decode(""));
                return false;
            }
            setToolPath(StringUnscrambler.decode(""));
            toolAvailableState = 0;
            return false;
        }
        toolAvailableState = 1;
        logger.debug(StringDecoder.decode(""));
        return true;
    }

    public void resetMetadataField() {
        for (int index = 0; index < mainWindow.getPhotos().size(); index++) {
            if (mainWindow.getPhotos().get(index).getField(PhotoEntry.METADATA_KEY) != null) {
                mainWindow.getPhotos().get(index).setField(PhotoEntry.METADATA_KEY, StringUnscrambler.decode(""));
            }
        }
    }

    @Override
    public Class getOwnerClass() {
        return getClass();
    }
}

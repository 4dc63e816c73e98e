package solvazo;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import unnamed.BitWriter2;
import unnamed.ExifToolClient;
import unnamed.Fingerprint;
import unnamed.LicenseBinding;
import unnamed.OrientedRect;
import unnamed.PropertyStore;
import unnamed.ResourceProvider;
import unnamed.SearchState;
import unnamed.TextUtil;
import unnamed.TextUtil2;

public class SolvaZoMain implements ResourceProvider {
    public static boolean resetOnExit;
    public static int defaultInterval;
    public static float playbackSpeed;
    public static boolean hasPendingChanges;
    public static String appTitle;

    private static ConfigValues console;

    public static ResourceBundle messages;

    public static String baseDir2;
    public static float exposureScale;

    public static LicenseBinding config;

    public static boolean isPaused;
    public static boolean confirmExit;
    public static boolean cropEnabled;

    public static String extension;
    public static String comment;
    public static String cameraModel2;
    public static int retryCount;

    public static int startFrame;

    public static String languageCode;

    public static boolean showPreview;
    public static Color accentColorGreen;

    public static boolean autoExposure;

    public static String sourceFolder;

    public static String destFolder;

    public static String fontName;
    public static boolean autoRename;

    public static float scale;

    public static boolean autoOpen;

    public static boolean endFrame;
    public static String cameraModel;
    private static String installPath;
    public static boolean deleteSource;

    public static boolean autoSave;
    public static boolean debugMode;
    public static boolean isVisible;
    public static int previewWidth;
    public static final String settingsPath;
    public static boolean declinedCoreUpgrade;

    public static String languageName;
    public static boolean grayscale;

    private static String currentVersion;
    public static double rotation;
    public static String currentFolder;

    public static Logger log;
    public static int maxRetries;
    public static float brightness2;
    public static float brightness;
    public static boolean flagTa;
    public static boolean enabled;
    public static String codecName;

    public static String appDataPath;
    public static String executablePath;

    public static int exportWidth;

    public static String defaultFocal;
    public static boolean fullScreen;
    public static int frameOffset;
    public static int columns;
    public static float contrast;

    public static int progressValue;

    public static int lastColumn;
    public static boolean autoSave2;

    public static String intervalSeconds;

    public static int columns2;

    public static PropertyStore photoList;
    public static MainFrame mainFrame;
    public static final String appTitle2;
    public static final boolean debugBuild;
    public static boolean dirty3, compactView;

    public static int counter;

    public static int columnCount;
    public static int jpegQuality;
    public static boolean exportAll;
    public static int flagsValue;

    public static int jpegQuality2;

    public static double appVersion;
    public static boolean flagXa;

    public static int dpi;
    public static int bitrate;

    public static int errorCount;

    private static boolean savedFlag;
    private static BufferedImage cachedImage;


    public void setSession(ConfigValues session) {
        this.console = session;
    }



    /**
     * save settings to configuration file
     */
    public void saveSettings() {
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
                out = new FileOutputStream(settingsPath);
                if (currentVersion != null) {
                    photoList.put(BitWriter2.unscramble(""), currentVersion);
                }
                photoList.put(SearchState.xorReverse(""), messages.getString(BitWriter2.unscramble("")));
                photoList.put(SearchState.xorReverse(""), this.comment);
                photoList.put(BitWriter2.unscramble(""), previewWidth + "");
                photoList.put(SearchState.xorReverse(""), flagsValue + "");
                photoList.put(BitWriter2.unscramble(""), jpegQuality2 + "");
                photoList.put(SearchState.xorReverse(""), retryCount + "");
                photoList.put(BitWriter2.unscramble(""), currentFolder);
                if (rotation != 0) {
                    photoList.put(SearchState.xorReverse(""), BitWriter2.unscramble(""));
                }
                photoList.put(SearchState.xorReverse(""), languageCode);
                photoList.put(BitWriter2.unscramble(""), mainFrame.getBounds().x + "");
                photoList.put(SearchState.xorReverse(""), mainFrame.getBounds().y + "");
                photoList.put(BitWriter2.unscramble(""), (mainFrame.getBounds().x + mainFrame.getBounds().width) + "");
                photoList.put(SearchState.xorReverse(""), (mainFrame.getBounds().y + mainFrame.getBounds().height) + "");
                photoList.put(BitWriter2.unscramble(""), mainFrame.getExtendedState() + "");
                if (mainFrame.getSettingsDialog() != null) {
                    photoList.put(SearchState.xorReverse(""), mainFrame.getSettingsDialog().getBounds().x + "");
                    photoList.put(BitWriter2.unscramble(""), mainFrame.getSettingsDialog().getBounds().y + "");
                    photoList.put(SearchState.xorReverse(""), (mainFrame.getSettingsDialog().getBounds().x + mainFrame.getSettingsDialog().getBounds().width) + "");
                    photoList.put(BitWriter2.unscramble(""), (mainFrame.getSettingsDialog().getBounds().y + mainFrame.getSettingsDialog().getBounds().height) + "");
                }
                photoList.remove(SearchState.xorReverse(""));
                photoList.put(BitWriter2.unscramble(""), mainFrame.getDividerLocation() + "");
                photoList.put(SearchState.xorReverse(""), dirty3 ? BitWriter2.unscramble("") : SearchState.xorReverse(""));
                photoList.put(BitWriter2.unscramble(""), columns2 + "");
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
                photoList.put(SearchState.xorReverse(""), sourceFolder);
                photoList.put(BitWriter2.unscramble(""), destFolder);
                photoList.put(SearchState.xorReverse(""), cameraModel);
                if (installPath.endsWith(BitWriter2.unscramble(""))) {
                    installPath = installPath.substring(0, installPath.indexOf(SearchState.xorReverse("")));
                }
                photoList.put(BitWriter2.unscramble(""), installPath);
                photoList.put(SearchState.xorReverse(""), executablePath);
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
                photoList.put(SearchState.xorReverse(""), intervalSeconds + "");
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
                if (counter > -1) {
                    photoList.put(BitWriter2.unscramble(""), mainFrame.getSelectedTab() + "");
                } else {
                    photoList.put(SearchState.xorReverse(""), BitWriter2.unscramble(""));
                }
                photoList.put(SearchState.xorReverse(""), defaultInterval + "");
                photoList.put(BitWriter2.unscramble(""), exportAll ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), defaultFocal);
                photoList.put(BitWriter2.unscramble(""), autoSave2 ? SearchState.xorReverse("") : BitWriter2.unscramble(""));
                photoList.put(SearchState.xorReverse(""), bitrate + "");
                photoList.put(BitWriter2.unscramble(""), maxRetries + "");
                photoList.put(SearchState.xorReverse(""), flagXa + "");
                photoList.put(BitWriter2.unscramble(""), errorCount + "");
                if (playbackSpeed >= 1.0F) {
                    photoList.put(SearchState.xorReverse(""), playbackSpeed + "");
                } else {
                    photoList.put(BitWriter2.unscramble(""), Dimens.getInstance().getScale() + "");
                }
                photoList.put(SearchState.xorReverse(""), savedFlag + "");
                photoList.put(BitWriter2.unscramble(""), dpi + "");
                log.debug(settingsPath + "");
                photoList.store(out, SearchState.xorReverse(""));
                log.debug(BitWriter2.unscramble(""));
            } catch (Exception ex) {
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
        double current = Double.NEGATIVE_INFINITY;
        for (int j = 0; j < seq.size(); j++) {
            solvazo.photo.PhotoEntry edit = seq.get(j);

            Double a = (Double) edit.getDoubleSetting(BitWriter2.unscramble(""));
            Double b = (Double) edit.getDoubleSetting(SearchState.xorReverse(""));
            Double c = (Double) edit.getDoubleSetting(BitWriter2.unscramble(""));
            Double d = (Double) edit.getDoubleSetting(SearchState.xorReverse(""));
            Double e = (Double) edit.getDoubleSetting(BitWriter2.unscramble(""));
            if (a != null && b != null && c != null && d != null && e != null) {
                OrientedRect rect = OrientedRect.rotatedBoundsAt(a.doubleValue(), b.doubleValue(), c.doubleValue(), d.doubleValue(), e.doubleValue());
                double width = rect.x2 - rect.x1;
                double height = rect.y2 - rect.y1;
                double distance = Math.sqrt(width * width + height * height);
                width = rect.x3 - rect.x1;
                height = rect.y3 - rect.y2;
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

    public void logMemoryUsage() {
        long max = Runtime.getRuntime().maxMemory() / 1024 / 1024;
        long total = Runtime.getRuntime().totalMemory() / 1024 / 1024;
        long left = Runtime.getRuntime().freeMemory() / 1024 / 1024;
        long totalFree = max - total + left;
        long used = max - totalFree;
        log.debug(max + "" + used + "" + totalFree + "");
    }

    public boolean hasCustomTitle() {
        return (baseDir2.isEmpty() || !baseDir2.equals(messages.getString(SearchState.xorReverse(""))));
    }

    public void prepareOutputDir() {
        File f = new File(currentVersion + File.separator + "");
        if (!f.exists()) moveFrames(mainFrame.getOutputPath(), f);
        loadSettings(f, mainFrame.getPhotoSequence(), false);
    }

    /**
     * checks versions purely based on installed software
     */
    public static boolean isVersionSixPlus() {
        int version = (int) appVersion;
        return (version >= 6);
    }

    public static String getOutputName() {
        return installPath;
    }

    public static void setOutputName(String str) {
        if (str.endsWith(BitWriter2.unscramble(""))) {
            str = str.substring(0, str.indexOf(SearchState.xorReverse("")));
        }
        installPath = str;
    }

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
                temp.setExposureSettings(new solvazo.photo.ExposureSettings(s[0], false));
            }
            if (index > -1 && index < selection.size()) {
                solvazo.photo.PhotoEntry temp = selection.get(index);
                temp.setExposureSettings(new solvazo.photo.ExposureSettings(s[i], true));
            }
        }
        mainFrame.processPhoto(false, selection);
    }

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
}

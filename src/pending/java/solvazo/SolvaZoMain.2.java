package solvazo;

import java.awt.HeadlessException;
import java.awt.SplashScreen;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoList;
import org.apache.log4j.Logger;
import unnamed.BackgroundTask;
import unnamed.BitWriter2;
import unnamed.Fingerprint;
import unnamed.ItemStore;
import unnamed.MessageDialogs;
import unnamed.ParameterTable;
import unnamed.ResourceProvider;
import unnamed.SearchState;
import unnamed.TaskExecutor;

public class SolvaZoMain implements ResourceProvider {
    public static boolean appStarted = false;
    public static MainFrame mainFrame;
    private boolean initialized = false;
    public static String appDataPath;
    public static String progressValue;
    private static File backupFile;
    public static boolean autoStart;
    public static String intervalSeconds;
    public static String baseDir2;
    static SplashScreen splashScreen;
    private static String currentVersion;
    public static int errorCount2;
    public static int progressValue2;
    public static Logger log;
    public static String appTitle2;
    public static int SPACES;
    public static int storedLength;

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

                    Messages.lookup(SearchState.decodeString("")),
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
        mainFrame.setSortEnabled(true);
        mainFrame.closeSession();
        int result = mainFrame.promptSaveChanges();
        switch (result) {
            case 1: {
                BackgroundTask saver = new SaveTask2(this, SearchState.decodeString(""), false);
                TaskExecutor.getInstance().submitTask(saver);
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
        if (isLinux()) {
            String linuxHome = System.getenv(BitWriter2.decodeString(""));
            String home = System.getenv(SearchState.decodeString(""));
            String osDefaultDir;
            if (linuxHome.endsWith(BitWriter2.decodeString(""))
                    || home != null && home.endsWith(SearchState.decodeString(""))) {
                osDefaultDir = BitWriter2.decodeString("");
            } else {
                osDefaultDir = SearchState.decodeString("");
            }

            return osDefaultDir.equals(BitWriter2.decodeString(""));
        }
        return false;

    }

    public boolean allPhotosValid(PhotoList photos) {
        if (photos.size() == 0) return true;
        for (int row = 0; row < photos.size(); row++) {
            PhotoEntry f = photos.get(row);
            if (f.getXmpDocument() == null) return false;
            if (!f.isHelperMode() ) return false;
        }
        return true;
    }

    public boolean isReady() {
        return initialized;
    }

    public void fillColumn(PhotoList photos, ItemStore items, int col) {
        Vector values = null;
        Vector v = new Vector();
        for (int row = 0; row < photos.size(); row++)
            v.add(photos.get(row).getSettingAt(col));
        String action = (String) ParameterTable.getTable()[col][1];
        mainFrame.getSettingsPanel().getColumnClass(col);
        if (items != null
                && (("".equals(action)) || SearchState.decodeString("").equals(action))) {
            items.setItems(v);
            values = items.search(v, action);
        } else if (action.equals("")) {
            applyCurveValues(photos, col, items, v);
        } else if (BitWriter2.decodeString(""
        ).equals(action)) {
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
                    + PhotoEntry.getSettingKey(col) + ""
                    + action);
        }
        if (values != null && !values.isEmpty()) {
            for (int row = 0; row < values.size(); row++) {
                photos.get(row).setValueAt(col, values.elementAt(row));
            }
        }
    }


    public static URLStreamHandler createUrlHandler(String protocol) {
        // Obtains the handler through a non-public static method of URL via reflection
        try {
            Method m = URL.class.getDeclaredMethod(SearchState.decodeString(""), new Class[] { String.class });
            m.setAccessible(true);
            return (URLStreamHandler) m.invoke(null, new Object[] { protocol });
        } catch (Exception e) {
            return null;
        }
    }

    public ConfigValues loadRemoteConfig() {
        ConfigValues configValues = new ConfigValues();
        if (!SolvaZoMain.autoStart) return configValues;
        try {
            URL myURL = new URL( BitWriter2.decodeString(""));
            URLConnection myURLConnection = myURL.openConnection();
            myURLConnection.setDoInput(true);
            myURLConnection.setUseCaches(false);
            Properties props = new Properties();
            InputStream is = myURLConnection.getInputStream();
            props.load(is);
            configValues.setDescription(props
                    .getProperty(SearchState.decodeString("")));
            configValues.setTitle(props
                    .getProperty(BitWriter2.decodeString("")));
            configValues.setName(props
                    .getProperty(SearchState.decodeString("")));
            configValues.setPath(props
                    .getProperty(BitWriter2.decodeString("")));
            is.close();
        } catch (UnknownHostException e) {
            log.error(SearchState.decodeString(""));
        } catch (MalformedURLException e) {
            log.error(
                    BitWriter2.decodeString(""),
                    e);
        } catch (IOException e) {
            log.error(SearchState.decodeString(""));
        }
        return configValues;
    }

    public void onInit() {
    }

    public File getInstallDir() {
        return backupFile;
    }

    public void onExit() {
    }

    @Override
    public String getOwner() {
        return new Fingerprint(
                new long[] { -8612430993986934461L, 203433158112743531L, 1304168193715582842L })
                        .toString();
    }

    public void confirmReset(PhotoList photos) throws HeadlessException {
        if (photos.hasFutureDate()) {
            log.warn(BitWriter2.decodeString(""));
            int answer = -1;
            answer = (MessageDialogs.askOptionFull(mainFrame,

                    Messages.lookup(SearchState.decodeString("")),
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

    
}

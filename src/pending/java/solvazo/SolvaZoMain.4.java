package solvazo;
import java.awt.Dimension;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoFileFilters;
import solvazo.photo.PhotoList;
import unnamed.FileNames;
import unnamed.SplineCurve;
import unnamed.ResourceProvider;
import unnamed.SliderPanel;
import unnamed.Fingerprint;
import unnamed.HeaderRenderer;
import unnamed.XorReverser;
import unnamed.ParameterTable;
import unnamed.Vec2Impl;
import unnamed.Unscrambler;
import unnamed.TextUtil;
import unnamed.TextUtil2;
import unnamed.TimelapseOptionsPanel;
import unnamed.SampleGenerator;

public class SolvaZoMain implements ResourceProvider {

    /**
     * The application title.
     */
    public static String appTitle;
    public static MainFrame mainFrame;
    /**
     * The {@link ResourceBundle} for I18N.
     */
    public static ResourceBundle messages;
    /**
     * The logo.
     */
    private static BufferedImage cachedIcon;
    public static boolean autoRefresh;
    /**
     * The application instance.
     */
    private static SolvaZoMain instance;
    public static int counter;
    /**
     * The args passed in the main method.
     */
    private static String[] args;
    private static BufferedImage cachedImage;
    public static boolean dirty;
    /**
     * The base directory under which the archive directory is looked up.
     */
    public static String baseDir;
    public static int progressValue;
    static final SplashScreen splash;
    public static Dimension screenSize;
    public static int retryCount;
    public static int errorCount;
    public static Logger log;
    public static int dpi;
    public final static boolean debugBuild;
    public static boolean modified;

    public static boolean isMac() {
        String os = System.getProperty(Unscrambler.unscramble("")).toLowerCase();
        return os.indexOf("mac") >= 0;
    }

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
    public Vector getRowLabels() {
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
        if (photos.size() < 2) {
            return;
        }

        int firstRow;
        int lastRow;
        firstRow = 0;
        lastRow = photos.size() - 1;

        PhotoEntry firstEntry = photos.get(firstRow);
        PhotoEntry lastEntry = photos.get(lastRow);

        for (int column1 = PhotoTableModel.firstEditableColumn; column1 < firstEntry.getSettingValues().length; column1++) {
            if (Thread.currentThread().isInterrupted()) {
                SolvaZoMain.mainFrame.showProgress2(XorReverser.xorReverse(""), "", 0, 0);
                log.debug(Unscrambler.unscramble(""));
                return;
            }
            if (firstEntry.getSettingAt(column1) == null || lastEntry.getSettingAt(column1) == null) {
                continue;
            }

            final HeaderRenderer d = (HeaderRenderer) SolvaZoMain.mainFrame.
                    getPhotoTable().getTableHeader().getColumnModel().getColumn(column1 + PhotoTableModel.fixedColumnCount).getHeaderRenderer();
            if (!d.isColumnEnabled()) {
                continue;
            }
            if (PhotoEntry.getSettingKey(column1).equals("" + SolvaZoMain.getVersionSuffix())) {
                continue;
            }
            if (PhotoEntry.getSettingKey(column1).equals("" + SolvaZoMain.getVersionSuffix())) {
                continue;
            }
            if (PhotoEntry.getSettingKey(column1).equals("" + SolvaZoMain.getVersionSuffix())) {
                continue;
            }
            if (PhotoEntry.getSettingKey(column1).equals(XorReverser.xorReverse(""))) {
                continue;
            }

            int fillFlag = 4;
            if (PhotoEntry.getSettingKey(column1).startsWith(Unscrambler.unscramble(""))) {
                if (photos.countWithFlag(5) > 0) {
                    fillFlag = 5;
                } else {
                    fillFlag = 4;
                }
            }
            if (fillFlag == 5 && !PhotoEntry.getSettingKey(column1).startsWith(XorReverser.xorReverse(""))) {
                continue;
            }

            if (column != -1 && column1 != column) {
                continue;
            }

            int edgeCount = photos.countWithEdges(fillFlag);
            int fillCount = photos.countWithFlag(fillFlag);

            if (SolvaZoMain.mainFrame.photos.isUniformColumn(column1, fillFlag)) {
                PhotoEntry refEntry = SolvaZoMain.mainFrame.photos.findFirstWithFlag(fillFlag);
                if (refEntry == null) {
                    refEntry = firstEntry;
                }
                for (int rowA = 0; rowA < SolvaZoMain.mainFrame.photos.size(); rowA++) {
                    entry = (PhotoEntry) SolvaZoMain.mainFrame.photos.get(rowA);
                    entry.setValueAt(column1, refEntry.getSettingAt(column1));
                }
                final int cc2 = column1;
                SwingUtilities.invokeLater(new FrameUpdateTask(this, cc2));
                continue;
            }

            if (fillCount < 2 && PhotoEntry.getSettingKey(column1).startsWith(Unscrambler.unscramble(""))) {
                SolvaZoMain.mainFrame.refreshFrames(column1 + PhotoTableModel.fixedColumnCount);
            } else if (PhotoEntry.getSettingKey(column1).equals(XorReverser.xorReverse("")) && !SolvaZoMain.mainFrame.photos.allSameValueAt(column1)) {
                SolvaZoMain.mainFrame.refreshFrames(column1 + PhotoTableModel.fixedColumnCount);
            } else if (edgeCount >= 3 && (!PhotoEntry.getSettingKey(column1).startsWith(Unscrambler.unscramble("")) || photos.countWithEdges(5) >= 3)) {
                this.fillGapsInRange(photos, fillFlag, column1);
            } else {
                fillGapsInRange(photos, new SampleGenerator(), column1);
            }
            if (SolvaZoMain.mainFrame.photos.isUniformColumn(column1, fillFlag)) {
                PhotoEntry refEntry = SolvaZoMain.mainFrame.photos.findFirstWithFlag(fillFlag);
                if (refEntry == null) {
                    refEntry = firstEntry;
                }
                for (int rowA = 0; rowA < SolvaZoMain.mainFrame.photos.size(); rowA++) {
                    entry = (PhotoEntry) SolvaZoMain.mainFrame.photos.get(rowA);
                    entry.setValueAt(column1, refEntry.getSettingAt(column1));
                }
            }
        }

        if (column == -1) {
            if (photos.countWithEdges(5) < 3) {
                SampleGenerator sampleGenerator = new SampleGenerator();
                this.fitLinesAndClamp(sampleGenerator, photos);
            } else {
                this.fitLinesAndClamp(null, photos);
            }
        }

        normalizeAngles();

        clearPhotoFlags();
        photos.clearB();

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

        String oldArchiveDir = SolvaZoMain.baseDir + File.separator + "";
        File oldArchive = new File(oldArchiveDir + File.separator + TextUtil.nanoTimeHex());
        if (!oldArchive.exists()) {
            return;
        }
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
    public void interpolateValues(PhotoList photos, Vector distributionData, Class clazz, Double minValue, Double maxValue, int flag) {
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
        for (int pos = 0; pos < photos.size(); pos++) {
            if (photos.get(pos).matchesDistribution(flag)
                    || pos == 0 || pos == photos.size() - 1) {
                Double v = null;
                knownSamples++;
                Object o = ((Object) distributionData.get(pos));
                if (((Class) clazz).equals(Double.class)) {
                    v = (Double) o;
                }
                if (((Class) clazz).equals(Integer.class)) {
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
        if (flag == 0) {
            splineFunction.setTension(0f / 5f);
        } else {
            splineFunction.setTension((100 - SolvaZoMain.mainFrame.getMainMenu().getSpeedValue()) / 500f);
        }

        Vec2Impl v = null;
        List refList = new Vector();
        refList = splineFunction.sampleSegments(photos.size() * 2);
        for (int pos = 0; pos < distributionData.size(); pos++) {
            if (!photos.get(pos).matchesDistribution(flag)) {
                if (pos == 0 || pos == distributionData.size() - 1) {
                    continue;
                }
                distributionData.set(pos, null);
            }
        }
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
            if (l < photos.size() - 1
                    && photos.get(l).matchesDistribution(flag)
                    && photos.get(l + 1).matchesDistribution(flag)) {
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
            int maxGapLen = 15;
            /*
             * fill gaps shorter than maxGapLen with linear interpolation
             */
            int previousRow = -1;
            for (int pos = 0; pos < distributionData.size(); pos++) {
                if (!photos.get(pos).matchesDistribution(flag)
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
                if (e.matchesDistribution(flag)) {
                    previousRowIndex = pos;
                    if (pos < photos.size() - 1) {
                        for (int pos2 = pos + 1; pos2 < photos.size(); pos2++) {
                            if (photos.get(pos2).matchesDistribution(flag)) {
                                nextRowIndex = pos2;
                                break;
                            }
                        }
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
    public void saveProperties(File dir) {
        FileOutputStream out;
        String filename;

        if (mainFrame.getPhotoSequence() == null || mainFrame.getPhotoSequence().size() == 0) {
            return;
        }
        filename = dir.getPath() + File.separator + "";

        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), appTitle);
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), messages.getString(Unscrambler.unscramble("")));
        mainFrame.getPhotoSequence().getCache().writeTo(mainFrame.getPhotoSequence().getProperties());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + mainFrame.cameraPanel.getPresetValues().getSlider().getValue());
        boolean locked = mainFrame.cameraPanel.getPresetValues().isLocked();
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), Boolean.toString(locked));
        SliderPanel sliderPanel = (SliderPanel) mainFrame.cameraPanel2.getPanel(XorReverser.xorReverse(""));
        TimelapseOptionsPanel timelapsePanel = mainFrame.cameraPanel2.getTimelapsePanel();
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), "" + sliderPanel.getZValue());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + sliderPanel.getYValue());
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), "" + timelapsePanel.getSpinnerValue());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + timelapsePanel.getSpeedMode());
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), XorReverser.xorReverse(""));
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), "" + mainFrame.getPhotoSequence().getCache().getRangeStart());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + mainFrame.getPhotoSequence().getCache().getRangeEnd());
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), "" + mainFrame.getPhotoSequence().getCache().getSmoothing());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + mainFrame.getPhotoSequence().getCache().getThreshold());
        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), "" + mainFrame.getPhotoSequence().getCache().getIterations());
        mainFrame.getPhotoSequence().getProperties().put(XorReverser.xorReverse(""), "" + mainFrame.getPhotoSequence().getCache().getMode());
        mainFrame.getPhotoSequence().getProperties().removeProperty(Unscrambler.unscramble(""));

        // Save the image settings of the active entries
        for (int rowCounter = 0; rowCounter < mainFrame.getPhotoSequence().size(); rowCounter++) {
            PhotoEntry entry = mainFrame.getPhotoSequence().get(rowCounter);
            if (entry.getImageSettings().isActive()) {
                mainFrame.photos.getProperties().addProperty(XorReverser.xorReverse(""), rowCounter
                        + "" + entry.getImageSettings().getMode()
                        + "" + entry.getImageSettings().getStart()
                        + "" + entry.getImageSettings().getEnd()
                        + "" + entry.getImageSettings().getStep());
            }
        }

        mainFrame.getPhotoSequence().getProperties().put(Unscrambler.unscramble(""), getInstance().describeVersion());

        out = null;
        try {
            if (!dir.exists()) {
                if (!dir.mkdir()) {
                    log.error(XorReverser.xorReverse(""));
                    return;
                }
            }
            out = new FileOutputStream(filename);
            mainFrame.getPhotoSequence().getProperties().store(out, "" + appTitle + "");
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
    public static boolean matchesAnyOsName() {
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
    public static boolean matchesOsName() {
        String os = System.getProperty(XorReverser.xorReverse("")).toLowerCase();
        return os.indexOf(Unscrambler.unscramble("")) >= 0;
    }

    /*
     * Writes the system properties to the logger.
     */
    private void logSystemProperties() {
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

}

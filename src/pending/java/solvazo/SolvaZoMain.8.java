package solvazo;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.util.Vector;

import javax.swing.JOptionPane;

import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoList;
import solvazo.photo.RawFileFilter;
import org.apache.log4j.Logger;
import unnamed.BitWriter2;
import unnamed.ColumnHeaderRenderer;
import unnamed.ExifToolClient;
import unnamed.Fingerprint;
import unnamed.FileNames;
import unnamed.ItemStore;
import unnamed.LicenseBinding;
import unnamed.MessageDialogs;
import unnamed.ParameterTable;
import unnamed.ResourceProvider;
import unnamed.SearchState;
import unnamed.SliderPanel;
import unnamed.TaskExecutor;
import unnamed.TextUtil2;

/**
 * Application controller for SolvaZo.
 *
 * <p>Loads a folder of photos into the main window, derives the sequence's cached defaults,
 * fits crop lines over the sequence and shuts the application down.
 *
 * @see MainFrame
 * @see PhotoEntry
 */
public class SolvaZoMain implements ResourceProvider
{
    public static final boolean debugBuild;
    public static final String versionTag;
    public static final String appTitle;
    public static Logger log;
    private static long startTime;
    public static boolean dirty, dirty2;
    public static boolean autoOpen;
    public static int columnCount, columnCount2, lastColumn;
    public static String rootPath;
    public static String executablePath;
    public static boolean autoRefresh;
    public static int errorCount, errorCount2;
    public static int sessionCount;
    public static String jpegQuality;
    public static String intervalSeconds;
    public static FileActions fileActions;
    public static String appDataPath;
    public static boolean relativeAngles;
    private boolean initialized = false;
    private static String currentVersion;
    static final SplashScreen splash;
    private static BufferedImage cachedImage;
    public static MainFrame mainFrame;
    public static Dimension screenSize;
    public static LicenseBinding license;
    private static String[] args;
    public static int counter;
    public static double targetValue;

    /**
     * Brings the two angle settings of every photo into the range -45..45 degrees by adding or
     * subtracting 90 degrees.
     */
    public void normalizeAngles()
    {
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
                        photo.setSetting(rotationKeys[keyIndex], angleValue);
                    }
                    // Normalize angles greater than 45 degrees
                    if (angleValue > 45.0)
                    {
                        angleValue -= 90.0;
                        photo.setSetting(rotationKeys[keyIndex], angleValue);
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

        if (mainFrame.getPhotoSequence().getCache().getStep() <= 1)
        {
            if (mainFrame.getPhotoSequence().countWithFlag(4) > 1)
            {
                mainFrame.getPhotoSequence().getCache().setStep(1);
            }

            // Set range to 1 if the first photo has a non-zero visual exposure
            if (mainFrame.getPhotoSequence().anyFlag2Or3())
            {
                if (mainFrame.getPhotoSequence().get(0).getVisualExposure() != null
                        && mainFrame.getPhotoSequence().get(0).getVisualExposure() != 0)
                {
                    mainFrame.getPhotoSequence().getCache().setRange(1);
                }
            }

            // Set flag to 1 if the first two photos are in helper mode without default settings
            if (mainFrame.getPhotoSequence().size() > 1
                    && mainFrame.getPhotoSequence().get(0).isHelperMode()
                    && mainFrame.getPhotoSequence().get(1).isHelperMode())
            {
                if (!mainFrame.getPhotoSequence().get(0).isDefaultSettings()
                        && !mainFrame.getPhotoSequence().get(1).isDefaultSettings())
                {
                    mainFrame.getPhotoSequence().getCache().setFlag(1);
                }
            }

            if (mainFrame.getPhotoSequence().allValid())
            {
                mainFrame.getPhotoSequence().getCache().setDirection(1);
            }
            else
            {
                mainFrame.getPhotoSequence().getCache().setDirection(0);
            }

            // Set level to 1 if any photo has a DA value and the count is still below 1
            if (mainFrame.getPhotoSequence().hasAnyDaValue())
            {
                if (mainFrame.getPhotoSequence().getCache().getCount() < 1)
                {
                    mainFrame.getPhotoSequence().getCache().setLevel(1);
                }
            }

            // Set count to 1
            mainFrame.getPhotoSequence().getCache().setCount(1);

            ensureWorkDir();
        }
        else
        {
            // Step already set, only set count to 1
            mainFrame.getPhotoSequence().getCache().setCount(1);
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
        int lineFitMode = 4;

        // Use mode 5 when any photo counts for it
        if (SolvaZoMain.mainFrame.getPhotoSequence().countWithEdges(5) > 0)
        {
            lineFitMode = 5;
        }

        if (!photos.allSameHeader())
        {
            return false;
        }

        Vector horizontalLines = new Vector();
        Vector verticalLines = new Vector();
        Vector mappedValues = new Vector();
        Vector excludedValues = new Vector();
        Double baselineRotation = null;
        double scaleLevel = 1.5f;
        boolean outliers = false;

        ColumnHeaderRenderer renderer = (ColumnHeaderRenderer) SolvaZoMain.mainFrame
                .getPhotoTable().getTableHeader().getColumnModel()
                .getColumn(PhotoEntry.columnBase + PhotoTableModel.fixedColumnCount).getHeaderRenderer();

        // Only proceed while the column's header renderer is active
        if (!renderer.isActive())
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
            double imageWidth = photo.getWidth();
            double imageHeight = photo.getHeight();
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
            horizontalLines = itemStore.transform(horizontalLines, "");
            verticalLines = itemStore.transform(verticalLines, "");
            mappedValues = itemStore.transform(mappedValues, "");
            excludedValues = itemStore.transform(excludedValues, "");
        }
        else
        {
            fitSeries(photos, horizontalLines, Double.class, Double.valueOf(Double.MIN_VALUE),
                    Double.valueOf(Double.MAX_VALUE), lineFitMode);
            fitSeries(photos, verticalLines, Double.class, Double.valueOf(Double.MIN_VALUE),
                    Double.valueOf(Double.MAX_VALUE), lineFitMode);
            fitSeries(photos, mappedValues, Double.class, Double.valueOf(Double.MIN_VALUE),
                    Double.valueOf(Double.MAX_VALUE), lineFitMode);
            fitSeries(photos, excludedValues, Double.class, Double.valueOf(Double.MIN_VALUE),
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
            double calculatedAngle = lineAngle - baselineRotation.doubleValue();
            double pointY1 = centerY - cornerDistance * Math.sin(lineAngle);
            double pointX1 = centerX - cornerDistance * Math.cos(lineAngle);
            double pointX2 = cornerDistance * Math.cos(lineAngle) + centerX;
            double pointY2 = cornerDistance * Math.sin(lineAngle) + centerY;

            // Check for NaN or invalid values
            if (pointY1 != pointY1 || pointX1 != pointX1 || pointX2 != pointX2
                    || pointY2 != pointY2 || scaleLevel != scaleLevel || scaleLevel == 0)
            {
                MainFrame.showProgress2(SearchState.xorReverse(""), "", 0, 0);
                return false;
            }

            // Scale X coordinates back to original dimensions
            pointX1 = pointX1 / scaleLevel;
            pointX2 = pointX2 / scaleLevel;

            // Round values for checking outliers
            calculatedAngle = Math.toDegrees(calculatedAngle);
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
                pointY1 = pointY1 < 0 ? 0 : pointY1;
                pointX1 = pointX1 < 0 ? 0 : pointX1;
                pointX2 = pointX2 > 1 ? 1 : pointX2;
                pointY2 = pointY2 > 1 ? 1 : pointY2;
                calculatedAngle = calculatedAngle > 45 ? 45 : calculatedAngle;
                calculatedAngle = calculatedAngle < -45 ? -45 : calculatedAngle;
            }

            // Store calculated values in photo settings
            photo.setSetting(BitWriter2.unscramble(""), new Double(pointX1));
            photo.setSetting(SearchState.xorReverse(""), new Double(pointY1));
            photo.setSetting(BitWriter2.unscramble(""), new Double(pointX2));
            photo.setSetting(SearchState.xorReverse(""), new Double(pointY2));
            photo.setSetting(BitWriter2.unscramble(""), new Double(calculatedAngle));
        }

        // Refresh settings panel display
        mainFrame.getSettingsPanel()
                .refreshColumn(PhotoEntry.indexOfSetting(SearchState.xorReverse("")));
        mainFrame.getSettingsPanel()
                .refreshColumn(PhotoEntry.indexOfSetting(BitWriter2.unscramble("")));
        mainFrame.getSettingsPanel()
                .refreshColumn(PhotoEntry.indexOfSetting(SearchState.xorReverse("")));
        mainFrame.getSettingsPanel()
                .refreshColumn(PhotoEntry.indexOfSetting(BitWriter2.unscramble("")));
        mainFrame.getSettingsPanel()
                .refreshColumn(PhotoEntry.indexOfSetting(SearchState.xorReverse("")));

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
        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        log.debug(SearchState.xorReverse(""));

        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        //stop ongoing tasks
        if (mainFrame.activeTask != null)
        {
            mainFrame.activeTask.cancel(true);
        }

        //stop the pool
        TaskExecutor.getInstance().stop();

        if (MainFrame.pendingNames != null)
        {
            MainFrame.pendingNames.cancel(false);
        }

        MainFrame.backgroundTasks.stopAll();
        MainFrame.backgroundQueue.stopAll();
        MainFrame.taskRunner.stopAll();
        MainFrame.activeWorker.cancelTask();
        MainFrame.workerThread.interrupt();
        MainFrame.backgroundThread.interrupt();

        try
        {
            Thread.sleep(500);
        }
        catch (InterruptedException ignored)
        {
        }

        ExifToolClient.getInstance().stop();

        // wait for running tasks if the user agrees
        if (mainFrame.hasRunningTasks())
        {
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
            mainFrame.setControlsEnabled(false);
            return;
        }

        boolean isAllUnflagged = photos.allUnflagged();

        if (isAllUnflagged || !allPhotosValid(photos) || !allFramesUnset(photos)
                || !photos.allQualify())
        {
            mainFrame.setControlsEnabled(true);
        }
        else
        {
            double existingRotation = photos.getCommonValue();

            // Only update if the existing value is non-zero and not compatible with the target
            if (existingRotation != 0.0
                    && !ParameterTable.isCompatible(existingRotation, targetValue))
            {
                // Apply target value to all selected photos
                for (PhotoEntry photo : photos)
                {
                    photo.setSetting(SearchState.xorReverse(""),
                            new Double(targetValue));
                }

                log.debug(BitWriter2.unscramble(""));
                mainFrame.setControlsEnabled(false);
            }
        }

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
        SolvaZoMain.mainFrame.title = null;
        SolvaZoMain.mainFrame.setPlaying(false);
        SolvaZoMain.mainFrame.setBusy(true);
        SolvaZoMain.mainFrame.clearAll();
        SolvaZoMain.mainFrame.resetView();

        // Reset UI panels and restore saved values
        SolvaZoMain.mainFrame.clearAllPanels();
        SliderPanel panel =
                (SliderPanel) SolvaZoMain.mainFrame.cameraPanel2.getComponentByName(SearchState.xorReverse(""));
        panel.restoreSavedValues();

        // Get folder path from UI
        String path = SolvaZoMain.mainFrame.getOutputPath();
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
        FileNames.ensureExists(workDir);

        // Get list of photo files from source directory
        File sourceDir = new File(path);
        FileFilter filter = new RawFileFilter();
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
            if (!license.isValid())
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
                initialized = true;
                for (int i = 0; i < files.length; i++)
                {
                    if (Thread.currentThread().isInterrupted())
                    {
                        throw new InterruptedException();
                    }
                    File file = files[i];
                    if (file.isFile())
                    {
                        PhotoEntry photo = readPhotoFile(file, null);
                        SolvaZoMain.mainFrame.getSettingsPanel().addPhoto(photo);
                        if (SolvaZoMain.mainFrame.getSettingsPanel().getRowCount() == 1)
                        {
                            updatePhotoIndex();
                            SolvaZoMain.mainFrame.getPhotoTable().getSelectionModel()
                                    .setSelectionInterval(0, 0);
                        }
                        // Show loading progress
                        int index = i;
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

            applyFrameOverrides(SolvaZoMain.mainFrame.getPhotoSequence());

            SolvaZoMain.mainFrame.refreshSummary();

            // Sort the photo list
            if (SolvaZoMain.mainFrame.shouldOverwrite())
            {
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
        SolvaZoMain.mainFrame.setCountLabel(fileActions.countFolders());
        SolvaZoMain.mainFrame.refreshButtons();
        SolvaZoMain.mainFrame.refreshPreview();
        clearWorkDir();

        if (SolvaZoMain.mainFrame.getPhotoSequence().size() > 0)
        {
            logMemoryUsage();
        }

        // Derive the cached defaults once files were listed
        if (files != null)
        {
            normalizeRotations();
            if (SolvaZoMain.mainFrame.getPhotoSequence().getCache().getState() == 1)
            {
                SolvaZoMain.mainFrame.setPlaying(true);
            }
        }
    }
}

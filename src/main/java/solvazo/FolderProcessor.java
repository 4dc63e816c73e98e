/*
 * Runs batch work over folders of images: it confirms with the user which subfolders to handle,
 * optionally gathers numeric options, and hands each folder to a task on the owner's background
 * executor. processFolder and stackImages do the per-photo work. They read each image into a
 * PhotoList, load previews, apply SmoothingAction passes, reload changed photos on a shared worker
 * pool and write each photo's XMP document into the folder. They report progress through the owner
 * and stop when the thread is interrupted. convertAndReplaceFiles converts each image into a
 * temporary file and swaps it in for the original. Per-folder state lives in SequenceSettings and
 * the owner's loaded properties, which isMarkedDone reads so the confirm flows can skip folders.
 */
package solvazo;

import unnamed.ReflectUtil;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import solvazo.photo.ImageConverter;
import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoFileFilters;
import solvazo.photo.PhotoList;

import unnamed.BackgroundTask;
import unnamed.CodedException2;
import unnamed.Crc32;
import unnamed.FileNames;
import unnamed.ImageWriter2;
import unnamed.MessageDialogs;
import unnamed.WriteOptions;
import unnamed.SequenceSettings;
import unnamed.SmoothingAction;
import unnamed.StringListProperties;
import unnamed.TextUtil2;
import unnamed.TimelapseOptionsPanel;
import unnamed.WorkerPool;

public class FolderProcessor {

    /**
     * Set by the constructor; every method dereferences it for logging, progress, properties and
     * the executor, so it must be non-null before any call.
     */
    MainFrame owner = null;

    /**
     * Pool shared by the consolidate branch of processFolder and the reload passes of stackImages.
     * Each batch is submitted, started with startAll, polled until hasPending is false and then
     * shut down, and stackImages submits to it again after processFolder and after each pass has
     * shut it down.
     */
    final WorkerPool taskRunner
            = new WorkerPool(Crc32.decode(""));

    /**
     * A preview run with consolidateOnly set turns each file into an ExportTask on taskRunner and
     * returns. Any other run reads every regular file into a PhotoList, loading a preview unless
     * consolidateOnly is set. A non-preview run then also batch-processes the list and writes each
     * photo's settings as a sidecar file.
     */
    final void processFolder(File rootPath, boolean isPreview, boolean deflickerOnly, boolean consolidateOnly) {
        owner.logger.debug("" + rootPath.getPath());
        File[] files = rootPath.listFiles(owner.imageFilter);

        PhotoList photos = new PhotoList();

        // A full run reports progress over twice the file count: 50 files give a total of 100,
        // loading shows 0 to 49 and writing shows 50 to 99 through progressStart.
        int size = files.length;
        if (!isPreview) {
            size *= 2;
        }
        int progressStart = isPreview ? 0 : files.length;

        long ts0 = 0;
        if (isPreview && consolidateOnly) {
            owner.showProgress(Crc32.decode(""),
                    Messages.lookup(ReflectUtil.I("")), 0, files.length);
            // Start time for the elapsed-time log written once the pool drains.
            ts0 = System.currentTimeMillis();
            PhotoEntry activePhoto0 = new PhotoEntry(rootPath.getPath());
            // Directories for the folder are created once here, before any ExportTask is
            // submitted.
            activePhoto0.createDirectories();
            final int n = files.length;
            for (int i = 0 ; i < n ; i++) {
                final int index = i;
                BackgroundTask task = new ExportTask(this, Crc32.decode(""), true, files, index, rootPath);
                // Each task gets the whole files array plus its own index and is submitted under
                // that index, so there is one task per file.
                taskRunner.submit(task, i);
            }

            SequenceSettings.setSetting(rootPath, ReflectUtil.I(""), "");

            taskRunner.startAll(false);
            // Polls every 500 ms; an interrupt during the sleep shuts the pool down, writes one
            // setting and returns without the final progress reset or the elapsed-time log.
            while (taskRunner.hasPending()) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                    owner.logger.debug("" + rootPath.getPath());
                    taskRunner.shutdown();
                    SequenceSettings.setSetting(rootPath, Crc32.decode(""), "");
                    return;
                }
            }
            taskRunner.shutdown();

            owner.showProgress(ReflectUtil.I(""),
                    Messages.lookup(Crc32.decode("")), 0, 0);

            owner.logger.debug("" + TextUtil2.formatElapsed(System.currentTimeMillis() - ts0));
            // Reached only when every task drained without an interrupt.
            SequenceSettings.setSetting(rootPath, ReflectUtil.I(""), Crc32.decode(""));
            return;
        }
        for (int i = 0 ; i < files.length ; i++) {
            // isInterrupted leaves the flag set, so after a break here the write loop below also
            // stops at its first check.
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            // A preview reports against the plain file count, a full run against the doubled
            // count.
            if (isPreview) {
                if (!consolidateOnly) {
                    owner.showProgress(ReflectUtil.I(""),
                            Messages.lookup(Crc32.decode("")), i, size);
                }
            } else {
                owner.showProgress(ReflectUtil.I(""),
                        Messages.lookup(Crc32.decode("")), i, size);
            }
            File f = files[i];
            // Entries that are not regular files are skipped, so photos can hold fewer entries
            // than files.
            if (f.isFile()) {
                PhotoEntry photo = owner.app.readPhotoFile(f, null);
                // Only a full run resets each photo to its metadata before processing; a preview
                // keeps what readPhotoFile returned.
                if (!isPreview) {
                    photo.resetToMetadata();
                }
                if (!consolidateOnly) {
                    photo.loadPreviewImage(SolvaZoMain.previewWidth, SolvaZoMain.defaultHeight, deflickerOnly);
                }
                photos.add(photo);
            }
        }
        if (!isPreview) {
            owner.logger.debug(ReflectUtil.I(""));
            // Batch processing covers the whole list before any sidecar is written, so the written
            // settings include its results.
            owner.processBatches(photos);
            owner.logger.debug(Crc32.decode(""));
            for (int i = 0 ; i < photos.size() ; i++) {
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }

                owner.showProgress(ReflectUtil.I(""),
                        Messages.lookup(Crc32.decode("")), i + progressStart, size);

                try {
                    PhotoEntry photo = photos.get(i);
                    // Only the first photo in list order is given distribution mode 4 before its
                    // settings are saved.
                    if (i == 0) {
                        photo.setDistributionMode(4);
                    }

                    // Settings are saved into the photo before its XMP document is fetched, and
                    // the document goes to rootPath under the photo's own XMP file name.
                    photo.saveSettings(owner.app.listNames(), true);
                    WriteOptions xmpDocument = photo.getXmpDocument();
                    File xmpFile = new File(rootPath + File.separator + photo.getXmpFileName());
                    // A failed write is only logged; a CodedException2 prints its stack trace; in
                    // both cases the loop moves on to the next photo.
                    if (!ImageWriter2.write(xmpFile, xmpDocument)) {
                        owner.logger.debug("" + files[i].getName());
                    }
                }
                catch (CodedException2 ex) {
                    ex.printStackTrace();
                }
            }
            owner.logger.debug(ReflectUtil.I(""));
        }
        // Clears the progress display; a full run then clears the folder's sequence settings and
        // writes one back, even when the loops stopped early on an interrupt.
        if (isPreview) {
            owner.showProgress(Crc32.decode(""), "", 0, 0);
        } else {
            owner.showProgress(ReflectUtil.I(""), "", 0, 0);
            SequenceSettings.clearSettings(rootPath);
            SequenceSettings.setSetting(rootPath, Crc32.decode(""), ReflectUtil.I(""));
        }
    }

    public FolderProcessor(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Delegates to processTree with isFile true, so every folder queued goes through the same-path
     * check in queueStackTask.
     */
    public void queueFolder(File rootPath, boolean deflickerOnly, boolean writeSidecars, boolean showFolderDialog) {
        processTree(rootPath, deflickerOnly, writeSidecars, showFolderDialog, true);
    }

    /**
     * Shows a message with the folder count and names, a checkbox, a second message and two
     * buttons. It returns the chosen button index with the checkbox state. Callers read 0 as
     * handling each subfolder, -1 as stopping, and any other index as handling the given folder
     * itself.
     */
    public ItemEntry showConfirmDialog(File[] files, String fnames) {

        int action = -1;

            JPanel confirmPane = new JPanel(new BorderLayout(
                    ScaleSizes.getInstance().scaleDimension(20),
                    ScaleSizes.getInstance().scaleDimension(20)
            ));
            JCheckBox checkbox2 = new JCheckBox(Messages.lookup(ReflectUtil.I("")));
            checkbox2.setRolloverIcon(ThemeDefaults.themeIconTwo);
            checkbox2.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

            confirmPane.add(MessageDialogs.createHtmlPane(Messages.lookup(
                    Messages.lookup(Crc32.decode(""))
                            + "" + files.length + "" + fnames
            )), ReflectUtil.I(""));
            confirmPane.add(checkbox2, Crc32.decode(""));
            confirmPane.add(MessageDialogs.createHtmlPane(Messages.lookup(ReflectUtil.I("")
            )), Crc32.decode(""));
            action = MessageDialogs.askOptionFull(owner, confirmPane, Messages.lookup(ReflectUtil.I("")),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null, new String[]{Messages.lookup("YES"), Messages.lookup("")},
                    Messages.lookup(""));
            // The checkbox is read after the modal dialog returns, so it holds the user's final
            // choice.
            return new ItemEntry(this, action, checkbox2.isSelected());
    }

    /**
     * Queues a FolderTask per image subfolder, or for the folder itself when it has none or the
     * user picks the other button. With the checkbox ticked every subfolder is queued; unticked,
     * folders where isMarkedDone is true are skipped.
     */
    public void processDirectory(File parentPath) {

        File[] files = parentPath.listFiles(PhotoFileFilters.folderFilter());
        String fnames = buildFileListLabel(files);

        if (files.length > 0) {
            ItemEntry result = showConfirmDialog(files, fnames);
            if (result.index == 0) {
                for (File f : files) {
                    if (result.selected || !isMarkedDone(f)) {
                        queueFileTask(f);
                    }
                }
            } else if (result.index == -1) {
                return;
            } else {
                queueFileTask(parentPath);
            }
        } else {
            queueFileTask(parentPath);
        }
    }

    private void queueFileTask(File f) {
        // Nothing is queued until setup is complete; an error message is shown instead.
        if (!SolvaZoMain.isSetupComplete()) {
            MessageDialogs.showMessageTyped(owner,
                    Messages.lookup(Crc32.decode("")),
                    Messages.lookup(ReflectUtil.I("")), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // A folder whose path equals owner.app.getVersion() is not queued; an information message
        // is shown.
        if (owner.app.getVersion() != null && owner.app.getVersion().equals(f.getPath())) {
            MessageDialogs.showMessageTyped(owner, Messages.lookup(Crc32.decode("")), Messages.lookup(ReflectUtil.I("")), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        owner.refreshFileView(f, true);

        // owner.currentTask is replaced by each new task, so after a loop of calls it refers to
        // the last one queued.
        owner.currentTask = new FolderTask(this, Crc32.decode(""), true, f);
        owner.backgroundTasks.execute(owner.currentTask);
    }

    /**
     * Names only the first ten folders; e.g. 12 folders give ten names plus one extra suffix,
     * while ten or fewer omit that suffix.
     */
    private String buildFileListLabel(File[] files) {
        String fnames = ReflectUtil.I("");
        for (int i = 0 ; i < files.length ; i++) {
            File f = files[i];
            if (i < 10) {
                fnames += "" + f.getName() + "";
            }
        }
        if (files.length > 10) {
            fnames += "";
        }
        fnames += "";
        return fnames;
    }

    private void queueStackTask(File f, boolean deflickerOnly, boolean writeSidecars, boolean showFolderDialog, boolean isSingleFolder) {
        // The same-path check applies only when isSingleFolder is true.
        if (isSingleFolder && owner.app.getVersion() != null && owner.app.getVersion().equals(f.getPath())) {
            MessageDialogs.showMessageTyped(owner, Messages.lookup(Crc32.decode("")), Messages.lookup(ReflectUtil.I("")), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        owner.refreshFileView(f, true);

        File[] files0 = f.listFiles(owner.imageFilter);
        // The ExportWorker carries the folder and the three flags; owner.currentTask is replaced
        // before it runs.
        owner.currentTask = new ExportWorker(this, Crc32.decode(""), true, f,
                deflickerOnly, writeSidecars, showFolderDialog);
        owner.backgroundTasks.execute(owner.currentTask);
    }

    /**
     * For each regular file, writes its reset settings as a sidecar, converts the file to a
     * temporary copy and, on success, swaps the copy in for the original. A failure on one file is
     * logged and the next file proceeds.
     */
    void convertAndReplaceFiles(File parentPath) {
        File[] files0 = parentPath.listFiles(owner.imageFilter);

        PhotoList photos = new PhotoList();

        // Requires at least one image, since the directories are created from the parent of
        // files0[0].
        PhotoEntry activePhoto0 = new PhotoEntry(files0[0].getParentFile().getPath());
        activePhoto0.createDirectories();
        for (int i = 0 ; i < files0.length ; i++) {
            File f = files0[i];

            owner.showProgress(ReflectUtil.I(""),
                    Messages.lookup(Crc32.decode("")) + "" + f.getName(),
                    i, files0.length);

            // Progress for the file is posted before the interrupt check, then cleared on stop;
            // files already converted stay replaced.
            if (Thread.currentThread().isInterrupted()) {
                owner.showProgress(ReflectUtil.I(""),
                        "", 0, 0);
                break;
            }

            if (!f.isFile()) {
                continue;
            }

            try {
                try {
                    owner.logger.debug("" + f.getPath());

                    PhotoEntry photo = owner.app.readPhotoFile(f, null);
                    photo.resetToMetadata();
                    photo.saveSettings(owner.app.listNames(), true);
                    WriteOptions xmpDocument = photo.getXmpDocument();

                    File xmpFile = new File(parentPath + File.separator + photo.getXmpFileName());
                    if (ImageWriter2.write(xmpFile, xmpDocument)) {
                        owner.logger.debug("" + files0[i].getName());
                    } else {
                        owner.logger.debug("" + files0[i].getName());
                    }
                }
                catch (CodedException2 ex) {
                    // A failure while saving the sidecar is only logged; conversion of the same
                    // file still runs below.
                    owner.logger.error(Crc32.decode(""));
                }

                owner.logger.info("" + f.getPath());

                // The temporary file sits beside the original and is named from its base name plus
                // a fixed suffix.
                File convertedF = new File(f.getParent() + File.separator + FileNames.baseNameOf(f) + "");
                owner.logger.debug("" + convertedF.getPath());

                // Any existing file at that path is removed first so the converter writes a fresh
                // target.
                if (convertedF.exists()) {
                    convertedF.delete();
                }

                // convert into the temporary file, then replace the original with it
                int result = ImageConverter.runProcess(convertedF, f, false, false, -1, false);
                // The original is deleted only when the converter returns 0 and the temporary file
                // exists; otherwise the original is left untouched.
                if (result == 0) {
                    if (!convertedF.exists()) {
                        owner.logger.debug("" + convertedF.getPath());
                    } else {
                        if (f.delete()) {
                            owner.logger.info(ReflectUtil.I(""));
                            // The final name is the temporary path minus its last character; a
                            // failed rename is logged and the temporary file stays.
                            File finalF = new File(convertedF.getPath().substring(0, convertedF.getPath().length() - 1));
                            if (!convertedF.renameTo(finalF)) {
                                owner.logger.info(Crc32.decode(""));
                            }

                        } else {
                            owner.logger.info(ReflectUtil.I(""));
                        }
                    }
                } else {
                    owner.logger.error(Crc32.decode(""));
                }

            } catch (IOException ex) {
                owner.logger.error(f + "", ex);
            }
        }

        owner.showProgress(ReflectUtil.I(""), "", 0, 0);
    }

    /**
     * Uses the same confirm flow as processTree but routes each folder through runWithSettings.
     */
    public void convertFolder(File input, boolean deflickerOnly, boolean writeSidecars) {
        File[] files = input.listFiles(PhotoFileFilters.folderFilter());
        String fnames = buildFileListLabel(files);

        if (files.length > 0) {
            ItemEntry result = showConfirmDialog(files, fnames);
            if (result.index == 0) {
                for (File f : files) {
                    if (result.selected || !isMarkedDone(f)) {
                        // With the checkbox unticked, checkCD is true, so runWithSettings checks
                        // isMarkedDone again before doing any work.
                        runWithSettings(f, deflickerOnly, writeSidecars, !result.selected);
                    }
                }
            } else if (result.index == -1) {
                return;
            } else {
                runWithSettings(input, deflickerOnly, writeSidecars, false);
            }
        } else {
            runWithSettings(input, deflickerOnly, writeSidecars, false);
        }
    }

    /**
     * Reads four integer options from the folder's properties, shows the options dialog when
     * needed, saves three of them to SequenceSettings and runs an ExportWorker2 with them and a
     * threshold derived from defAccel.
     */
    public void runWithSettings(File f, boolean deflickerOnly, boolean writeSidecars, boolean checkCD) {
        // The same-path check applies only when deflickerOnly is true.
        if (deflickerOnly && owner.app.getVersion() != null && owner.app.getVersion().equals(f.getPath())) {
            MessageDialogs.showMessageTyped(owner, Messages.lookup(Crc32.decode("")), Messages.lookup(ReflectUtil.I("")), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (checkCD) {
            if (isMarkedDone(f)) {
                return;
            }
        }

        owner.refreshFileView(f, true);

        StringListProperties props = owner.loadProperties(f);
        // The dialog is required when any one of the three properties is missing.
        boolean showDialog = props.get(Crc32.decode("")) == null
                || props.get(ReflectUtil.I("")) == null
                || props.get(Crc32.decode("")) == null;
        // Defaults are 2, 10, 0 and 0; a missing property or one that is not a number leaves its
        // default, since parse errors are swallowed.
        int defCrf = 2;
        try {
            if (props.get(ReflectUtil.I("")) != null) {
                defCrf = Integer.parseInt((String) props.get(Crc32.decode("")));
            }
        } catch (NumberFormatException ex) {
        }
        int defKbps = 10;
        try {
            if (props.get(ReflectUtil.I("")) != null) {
                defKbps = Integer.parseInt((String) props.get(Crc32.decode("")));
            }
        } catch (NumberFormatException ex) {
        }
        int defAccel = 0;
        try {
            if (props.get(ReflectUtil.I("")) != null) {
                defAccel = Integer.parseInt((String) props.get(Crc32.decode("")));
            }
        } catch (NumberFormatException ex) {
        }
        int defCD = 0;
        try {
            if (props.get(ReflectUtil.I("")) != null) {
                defCD = Integer.parseInt((String) props.get(Crc32.decode("")));
            }
        } catch (NumberFormatException ex) {
        }
        if (showDialog || writeSidecars) {
            TimelapseOptionsPanel timelapseOptions = new TimelapseOptionsPanel(owner);

            // The panel is locked and filled with the current values, and revert is called before
            // it is shown.
            timelapseOptions.setLocked(true);
            timelapseOptions.setSpeedMode(defAccel);
            timelapseOptions.setSpinnerValue(defCrf);
            timelapseOptions.setSliderValue(defKbps);
            timelapseOptions.revert();

            if (MessageDialogs.askOptionWithIcon(owner,
                    timelapseOptions,
                    Messages.lookup(ReflectUtil.I("")) + "" + f.getName(),
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.DEFAULT_OPTION,
                    null) != JOptionPane.OK_OPTION) {
                // Cancel refreshes the file view with false and returns before any setting is
                // written.
                owner.refreshFileView(f, false);
                return;
            } else {
                defAccel = timelapseOptions.getSpeedMode();
                // With the panel's checkbox unticked, the spinner value is ignored and defCrf
                // becomes 1.
                defCrf = timelapseOptions.isCheckBoxSelected() ? timelapseOptions.getSpinnerValue() : 1;
                defKbps = timelapseOptions.getSliderValue();
            }
        }

        // defAccel picks the threshold: -1 gives 0.005, 1 gives 0.0005, and 0 or any other value
        // keeps 0.001.
        float thr = 0.001F;
        switch (defAccel) {
            case -1:
                thr = 0.005F;
                break;
            case 1:
                thr = 0.0005F;
                break;
            default:
                break;
        }
        File[] files0 = f.listFiles(owner.imageFilter);
        // defCD is not written back and is passed to the worker exactly as read from the
        // properties, since the dialog does not change it.
        SequenceSettings.setSetting(f, Crc32.decode(""), "" + defCrf);
        SequenceSettings.setSetting(f, ReflectUtil.I(""), "" + defKbps);
        SequenceSettings.setSetting(f, Crc32.decode(""), "" + defAccel);

        PhotoEntry activePhoto0 = new PhotoEntry(f.getPath());
        activePhoto0.createDirectories();
        ExportWorker2 task2 = new ExportWorker2(this, ReflectUtil.I("")
                , true, f, thr, defCrf, defCD, defKbps);
        owner.backgroundTasks.execute(task2);
    }

    /**
     * Confirms, then queues an ExportWorker per chosen subfolder or for the input folder itself;
     * isFile is passed on as isSingleFolder.
     */
    public void processTree(File input, boolean deflickerOnly, boolean writeSidecars, boolean showFolderDialog, boolean isFile) {
        File[] files = input.listFiles(PhotoFileFilters.folderFilter());
        String fnames = buildFileListLabel(files);

        if (files.length > 0) {
            ItemEntry result = showConfirmDialog(files, fnames);
            if (result.index == 0) {
                for (File f : files) {
                    if (result.selected || !isMarkedDone(f)) {
                        queueStackTask(f, deflickerOnly, writeSidecars, showFolderDialog, isFile);
                    }
                }
            } else if (result.index == -1) {
                return;
            } else {
                queueStackTask(input, deflickerOnly, writeSidecars, showFolderDialog, isFile);
            }
        } else {
            queueStackTask(input, deflickerOnly, writeSidecars, showFolderDialog, isFile);
        }
    }

    /**
     * True only when the first property is present and the second equals the value it is compared
     * with; the confirm flows use it to skip folders.
     */
    public boolean isMarkedDone(File f) {
        StringListProperties props = owner.loadProperties(f);
        return props.get(Crc32.decode("")) != null &&
                props.get(ReflectUtil.I("")).equals(Crc32.decode(""));
    }

    /**
     * Decodes a string by XOR-ing its characters from the end,
     * alternating between two keys.
     */
    public static String decryptString(Object encoded) {
        int unusedKey = 1 << 3 ^ 5;
        // A non-String argument makes this cast throw ClassCastException.
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        // Shifts bind tighter than XOR, so this is 64 ^ 10 = 74, while firstKey below is 32.
        int secondKey = 4 << 4 ^ 5 << 1;
        int firstKey = 4 << 3;
        // Walking back from the last index, the last character always uses firstKey; for length 4,
        // indices 3 and 1 use 32 and indices 2 and 0 use 74.
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (text.charAt(i) ^ firstKey);
            i--;
            // An odd length ends here after index 0 has used firstKey.
            if (i < 0) {
                break;
            }
            chars[i] = (char) (text.charAt(i) ^ secondKey);
            i--;
        }
        return new String(chars);
    }


    /**
     * Runs the consolidate preview, reads and name-sorts every image, optionally loads stored
     * settings, then checks and loads each visual preview. It applies SmoothingAction once and
     * then makes iterations adjustment passes, each reloading changed photos on taskRunner and
     * re-checking every preview. Returns false on interrupt, cancellation or load error, and true
     * after the last pass.
     */
    final boolean stackImages(File parentPath,
            BackgroundTask task, float threshold, int iterations, int iteration, int ignore) {
        File[] files0 = parentPath.listFiles(owner.imageFilter);

        PhotoList photos = new PhotoList();

        // The setting is written before the consolidate preview, which takes the ExportTask route
        // in processFolder and shuts taskRunner down before returning.
        SequenceSettings.setSetting(parentPath, ReflectUtil.I(""), "");

        // preview run
        processFolder(parentPath, true, true, true);

        try {
            for (int i = 0 ; i < files0.length ; i++) {
                File f = files0[i];
                // load active photo
                PhotoEntry photo = owner.app.readPhotoFile(f, null);
                photos.add(photo);
            }

            // Sorting by name fixes the order, so the index used for previews and reload tasks
            // follows file-name order.
            photos.sortByName();


            File mpPath = new File((parentPath + File.separator + ""));
            // Stored settings and metadata are applied only when that path exists in the folder.
            if (mpPath.exists()) {
                SolvaZoMain.getInstance().loadSettings(mpPath, photos, true);
                owner.loadMetadata(true, true, photos);
            }
            for (int i = 0 ; i < photos.size() ; i++) {
                PhotoEntry photo = photos.get(i);
                photo.validateVisualPreview(i);
                photo.loadVisualPreview(i, false, true);
                String iterMsg =
                        iterations > 1
                                ? Messages.lookup(ReflectUtil.I(""))
                                : Messages.lookup(Crc32.decode("")) + "" + Messages.lookup(ReflectUtil.I(""));
                owner.showProgress(Crc32.decode(""),
                        iterMsg,
                        i, files0.length);

                // Cancellation is checked after each preview; the finally block clears progress on
                // every exit from this block.
                if (Thread.currentThread().isInterrupted() || task.isCancelled()) {
                    owner.showProgress(Crc32.decode(""),
                            "", 0, 0);
                    return false;
                }
            }
        } catch (InterruptedException ex) {
            return false;
        } catch (Exception ex) {
            owner.logger.error(Crc32.decode(""), ex);
            return false;
        } finally {
            owner.showProgress(Crc32.decode(""), "", 0, 0);
        }

        int[] indices = photos.getAllIndices();

        SmoothingAction sa = new SmoothingAction(owner);
        // The first pass marks photos dirty unless allHaveStoredTemp holds for every photo; ignore
        // is divided by 80.0, so 40 gives 0.5 and 80 gives 1.0.
        boolean markDirty = !photos.allHaveStoredTemp();
        sa.applyCore(indices, false, markDirty, photos, true, ignore / 80.0);

        for (int i = 0 ; i < iterations ; i++) {
            // Each pass recomputes markDirty from whether any photo has a correction value.
            markDirty = photos.hasAnyCorrectionValue();
            sa.applyAdjustment(indices, false, markDirty, photos, true, threshold, ignore / 80.0);

            owner.showProgress(ReflectUtil.I(""),
                    Messages.lookup(Crc32.decode("")) + " " + (i + 1) + "" + iterations, 1, photos.size());

            // queue reloading of changed photos in the worker pool
            for (int j = 0 ; j < photos.size() ; j++) {
                final int index = j;
                PhotoEntry photo = photos.get(index);
                // Only photos needing a save or lacking a visual preview are reloaded, each
                // submitted under its list index.
                if (photo.needsSave() || !photo.hasVisualPreview()) {
                    BackgroundTask task2 = new PhotoLoadTask(this, ReflectUtil.I(""), true, photo, parentPath, index);
                    taskRunner.submit(task2, j);
                }
                if (Thread.currentThread().isInterrupted()) {
                    return false;
                }
            }
            // The count queued for this pass becomes the progress total.
            int photoCount = taskRunner.pendingCount();

            owner.logger.debug("" + (i + 1) + ""
                    + photoCount + "");
            taskRunner.startAll(false);
            int currentPending = 0;


            try {
                while (taskRunner.hasPending()) {
                    // Completed count: 20 queued with 15 pending gives 5; progress is redrawn only
                    // when this number changes, polling every 50 ms.
                    int newpending = photoCount - taskRunner.pendingCount();
                    if (newpending != currentPending) {
                        if (newpending <= photoCount) {
                            owner.showProgress(Crc32.decode(""),
                                    Messages.lookup(ReflectUtil.I("")) + " " + (i + 1) + "" + iterations,
                                    newpending, photoCount);
                        }
                        currentPending = newpending;
                    }
                    Thread.sleep(50);
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                }

                // verify all images
                for (int k = 0 ; k < photos.size() ; k++) {
                    PhotoEntry photo = photos.get(k);
                    // After the pool drains, any preview that fails validation is reloaded on this
                    // thread; an error is logged and the photo skipped, while an interrupt aborts
                    // the method.
                    if (!photo.validateVisualPreview(k)) {
                        try {

                            owner.logger.error("" + k + "");
                            photo.loadVisualPreview(k, false, true);
                        } catch (InterruptedException ex) {
                            throw new InterruptedException();
                        } catch (Exception ex) {
                            owner.logger.error("" + photo.getSourceFile().getName());
                        }
                    }
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                }

            } catch (InterruptedException ex) {
                owner.logger.debug(ReflectUtil.I(""));
                return false;
            } finally {
                // Shuts the pool and clears progress on both normal and interrupted exit, before
                // the next pass submits again.
                taskRunner.shutdown();
                owner.showProgress(Crc32.decode(""), "", 0, 0);
            }

            // The counter starts from the passed iteration: iteration 2 with 3 passes stores 3, 4
            // and 5 in turn.
            iteration++;
            SequenceSettings.setSetting(parentPath, Crc32.decode(""),
                    ReflectUtil.I(""));
            SequenceSettings.setSetting(parentPath, Crc32.decode(""),
                    "" + iteration);
        }
        return true;
    }

}

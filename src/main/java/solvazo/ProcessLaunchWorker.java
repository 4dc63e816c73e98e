/*
 * Runs an external command over the selected photos in batches from a background thread and logs
 * its output. Afterwards it lets the frame process the photos, rereads each photo file and
 * refreshes the display. Each run's arguments are SolvaZoMain.cameraModel, the source path, an
 * optional extra argument and the batch's file paths. Interruption or cancellation is checked
 * before each photo.
 */
package solvazo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import unnamed.BackgroundTask;
import unnamed.DoubleTriple;
import unnamed.ResourceDescriptor;

import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoList;

/**
 * Background worker that runs an external command on the selected photos in batches.
 */
class ProcessLaunchWorker extends BackgroundTask<String, Void>
    {
    /**
     * A batch closes at every index that is a positive multiple of this value, and at the last
     * photo.
     */
    final int batchSize = 10;
    final String sourcePath;
    final boolean useExtra;

    final MainFrame owner;

    ProcessLaunchWorker(MainFrame _owner, String message, boolean interrupt, String _sourcePath, boolean _useExtra)
        {
        super(message, interrupt);
        owner = _owner;
        sourcePath = _sourcePath;
        useExtra = _useExtra;
        }

    @Override
    protected void done()
        {
        owner.setSortEnabled(false);
        }

    @Override
    protected String doInBackground()
        {
        Process proc = null;

        String batchFile = sourcePath;
        String drive = "";
        if (batchFile.startsWith(""))
            {
            drive = "";
            batchFile = batchFile.substring(1);
            }
        MainFrame.logger.debug("" + drive + batchFile);
        Vector<File> fileList = new Vector<>();
        PhotoList photos = owner.app.getSelectedPhotos();
        String cmd = SolvaZoMain.cameraModel;
        for (int i = 0; i < photos.size(); i++)
            {
            // Stopping here also skips the remaining batches and the processing, rereading and
            // refresh that follow the loop.
            if (Thread.currentThread().isInterrupted() || isCancelled())
                {
                return ResourceDescriptor.unpackText("");
                }

            PhotoEntry photo = photos.get(i);

            fileList.add(photo.getSourceFile());
            // Run the command once per batch and for the last photo
            if (i > 0 && i % batchSize == 0 || i == photos.size() - 1)
                {
                // With 25 photos, runs happen at i = 10 with 11 files, at i = 20 with 10 files and
                // at i = 24 with 4 files. A single photo gives one run at i = 0.
                Vector<String> args = new Vector<>();
                args.add(cmd);
                args.add("" + drive + "" + batchFile);
                if (useExtra)
                    {
                    args.add(DoubleTriple.decodeString(""));
                    }
                for (int j = 0; j < fileList.size(); j++)
                    {
                    args.add(fileList.get(j).getPath());
                    }
                try
                    {
                    // Standard error is merged into standard output, so the first loop logs both
                    // streams as info lines.
                    proc = new ProcessBuilder(args).redirectErrorStream(true).start();
                    BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                    BufferedReader error = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
                    String line;
                    while ((line = in.readLine()) != null)
                        {
                        MainFrame.logger.info(line);
                        }
                    while ((line = error.readLine()) != null)
                        {
                        MainFrame.logger.error(line);
                        }
                    }
                catch (IOException ex)
                    {
                    // A start or read failure is logged, and the loop goes on to the next batch.
                    MainFrame.logger.error(ResourceDescriptor.unpackText(""), ex);
                    }

                try
                    {
                    if (proc != null)
                        {
                        proc.waitFor();
                        }
                    }
                catch (InterruptedException ex)
                    {

                    }
                // A fresh list starts collecting the next batch.
                fileList = new Vector<>();

                }
            // Each photo's DNG file name is cleared once its file has been queued.
            photo.setDngFileName((String) null);
            MainFrame.showProgress2(DoubleTriple.decodeString(""), Messages.lookup(ResourceDescriptor.unpackText("")), i, photos.size());

            }
        // Progress is cleared with zero values after the last photo.
        MainFrame.showProgress2(DoubleTriple.decodeString(""), "", 0, 0);
        // Processing runs with the full selection even when some batches failed.
        owner.processBatches(photos);
        // read the rows again from what ExifTool changed
        for (int i = 0; i < photos.size(); i++)
            {
            owner.app.readPhotoFile(photos.get(i).getSourceFile(), photos.get(i));
            }

        owner.refreshDisplay();
        return ResourceDescriptor.unpackText("");
        }

    }

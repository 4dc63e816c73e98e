/*
 * Runs the main window's preflight in the background. In done, it applies the file selection for
 * the source and raw files given at construction.
 */
package solvazo;

import unnamed.RafMetadataReader;

import java.io.File;

import unnamed.BackgroundTask;

/**
 * Background worker that runs the preflight and then applies a file selection.
 */
class RawMetadataWorker extends BackgroundTask<String, Void>
    {
    final File sourceFile;
    final File rawFile;
    final FileChangeListener owner;

    @Override
    protected void done()
        {
        owner.mainWindow.applyFileSelection(sourceFile, rawFile);
        }

    @Override
    protected String doInBackground()
        {
        // Event suppression is switched off before the preflight runs.
        MainFrame.suppressEvents = false;
        owner.mainWindow.runPreflight(false);

        return RafMetadataReader.I("");
        }

    RawMetadataWorker(FileChangeListener _owner, String message, boolean interrupt, File _sourceFile, File _rawFile)
        {
        super(message, interrupt);
        owner = _owner;
        sourceFile = _sourceFile;
        rawFile = _rawFile;
        }

    }

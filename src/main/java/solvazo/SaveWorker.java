/*
 * Runs the frame's preflight, reached through the recording listener's owner, in the background.
 * Once that finishes, done hands the recording value captured at construction to the listener's
 * applyRecordingState.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.Strings;

/**
 * Background worker that runs the preflight and then applies the recording state.
 */
class SaveWorker extends BackgroundTask<String, Void>
    {
    final RecordToggleListener owner;

    final boolean flag;

    @Override
    protected void done()
        {
        owner.applyRecordingState(flag);
        }

    @Override
    protected String doInBackground()
        {
        owner.owner.runPreflight(false);
        return Strings.decodeString("");
        }

    SaveWorker(RecordToggleListener _owner, String message, boolean interrupt, boolean recording)
        {
        super(message, interrupt);
        owner = _owner;
        flag = recording;
        }
    }

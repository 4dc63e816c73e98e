/*
 * Plays the photo sequence from a background thread by moving the frame slider one step at a time.
 * Each pass walks the indices array from position 0, or from the start index when reverse is set.
 * It posts a SetSliderValueTask to the event thread for each frame and sleeps between frames.
 * Passes repeat while loop is set.
 */
package solvazo;

import unnamed.GraphicsUtil;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;

/**
 * A background worker that plays back the sequence by stepping through the given indices.
 */
class PlaybackWorker extends BackgroundTask<String, Void>
    {

    final boolean loop;

    final RunButtonListener owner;

    final int startIndex;
    final int endIndex;

    /**
     * When set, each pass starts at the start index instead of 0.
     */
    final boolean reverse;

    final int[] indices;

    final int count;

    PlaybackWorker(RunButtonListener _owner, String message, boolean interrupt, int _startIndex, int _endIndex, boolean _reverse, int[] _indices, boolean _loop, int _count)
        {
        super(message, interrupt);

        owner = _owner;
        startIndex = _startIndex;
        endIndex = _endIndex;
        reverse = _reverse;
        indices = _indices;
        loop = _loop;
        count = _count;
        }

    @Override
    protected void done()
        {
        Runnable bridge = new WorkerDoneRunnable(this);
        SwingUtilities.invokeLater(bridge);
        }

    @Override
    protected String doInBackground()
        {
        // debugMode stays false during playback. It is set back to true after a normal end or a
        // missing preview, but not after an interrupted sleep, and in that case WorkerDoneRunnable
        // does not move the slider to count.
        MainFrame.debugMode = false;

        owner.owner.markerLayer.setEnabled(true);

        int frameIndex = startIndex;
        if (owner.owner.slider.getValue() > startIndex && owner.owner.slider.getValue() < endIndex)
            {
            frameIndex = owner.owner.slider.getValue();
            }
        playback: do
            {

            frameIndex = reverse ? startIndex : 0;

            while (frameIndex < indices.length && !Thread.currentThread().isInterrupted() && !isCancelled())
                {
                // Stop when the next frame has nothing to show
                if (owner.owner.isModified())
                    {
                    // A modified sequence needs a visual preview for the frame and an unmodified
                    // one needs a plain preview. A missing preview ends all playback, not just the
                    // current pass.
                    if (!owner.owner.getPhotoSequence().get(indices[frameIndex]).hasVisualPreview())
                        {
                        break playback;
                        }
                    }
                else
                    {
                    if (!owner.owner.getPhotoSequence().get(indices[frameIndex]).hasPreview())
                        {
                        break playback;
                        }
                    }
                final int value = frameIndex;
                // The slider receives the position within indices, not the photo index stored at
                // that position.
                Runnable worker = new SetSliderValueTask(PlaybackWorker.this, value);
                SwingUtilities.invokeLater(worker);

                // The delay is 1000 / defaultFps whole milliseconds, for example 40 ms at 25 fps,
                // so defaultFps must be positive.
                try
                    {
                    // Wait before showing the next frame
                    Thread.sleep(1000 / SolvaZoMain.defaultFps);
                    frameIndex += 1;
                    }
                catch (InterruptedException ex)
                    {
                    // An interrupt during the wait ends playback at once and returns the decoded
                    // result.
                    return GraphicsUtil.I("");
                    }
                }
            frameIndex = startIndex;
            }
        while (loop && !Thread.currentThread().isInterrupted() && !isCancelled());

        MainFrame.debugMode = true;

        return GraphicsUtil.I("");
        }

    }

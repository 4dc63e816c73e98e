/*
 * Finishes playback on the event thread. Without looping and with debugMode set, it moves the
 * slider to count; it then always refreshes table column 1 and stops the task.
 */
package solvazo;

class WorkerDoneRunnable implements Runnable
    {
    final PlaybackWorker source;

    WorkerDoneRunnable(PlaybackWorker _source)
        {
        source = _source;
        }

    @Override
    public void run()
        {
        if (!source.loop && MainFrame.debugMode)
            {
            source.owner.owner.slider.setValue(source.count);
            }

        source.owner.owner.tableModel.refreshColumn(1);
        source.owner.owner.stopTask();
        }

    }

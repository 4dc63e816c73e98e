/*
 * Background task that can ask a yes/no question first, then prepares the export and moves the
 * given slider to a batch size computed over all photos. done does nothing, so the slider change
 * is the only visible result.
 */
package solvazo;

import javax.swing.JSlider;

import unnamed.BackgroundTask;
import unnamed.Labels;
import unnamed.MessageDialogs;

/**
 * Background worker that asks for confirmation if needed, prepares the export and moves the slider.
 */
class SliderResetWorker extends BackgroundTask<String, Void>
        {
    final boolean flag;
    final JSlider slider;
    final MainFrame owner;

    SliderResetWorker(MainFrame _owner, String message, boolean interrupt, boolean _flag, JSlider _slider)
        {
        super(message, interrupt);
        owner = _owner;
        flag = _flag;
        slider = _slider;
        }

    @Override
    protected String doInBackground()
        {
		// The question is asked only when the sequence has a middle marker. Only answer 0, the
		// first option, goes on; any other answer returns an empty string before the export is
		// prepared.
		if (owner.getPhotoSequence().hasMiddleMarker())
            {
			int answer = -1;
            answer = MessageDialogs.askOptionFull(owner, Messages.lookup(Labels.decode("")),
					Messages.lookup(jj2000.j2k.aUx.I("")),
                    javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.QUESTION_MESSAGE, null,
                    new String[] { Messages.lookup("YES"), Messages.lookup("") },
					Messages.lookup(""));

            if (answer != 0)
                {
                return "";
                }
            }

		owner.prepareExport(true, flag);

		// The size is computed over every photo index and capped at the slider maximum; with a
		// maximum of 100, a result of 150 becomes 100.
		int batchSize = owner.computeBatchSize(0, owner.photos.size() - 1);
		if (batchSize > slider.getMaximum())
                {
			batchSize = slider.getMaximum();
                }
		// Reset first so that setting the same value still fires a change
		if (batchSize == slider.getValue())
                {
                slider.setValue(0);
                }
		slider.setValue(batchSize);
		return Labels.decode("");
        }

    @Override
    protected void done()
        {
        }

    }

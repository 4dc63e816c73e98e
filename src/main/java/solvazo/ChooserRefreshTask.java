/*
 * Shows a wait cursor on the main window's file chooser, selects and scrolls to the given file
 * when there is one, and forces the chooser to lay itself out again, logging before and after.
 */
package solvazo;

import java.awt.Cursor;
import java.io.File;

import unnamed.BitFlags2;
import unnamed.LogText;

class ChooserRefreshTask implements Runnable {
	final File file;
	final MainFrame window;

	@Override
	public void run()
	{
		window.fileChooser.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		MainFrame.logger.info(BitFlags2.unscramble(""));

		// A null file skips selecting and scrolling, and only the relayout runs.
		if (file != null) {
			window.fileChooser.setSelectedFile(file);
			window.fileChooser.getUI().ensureFileIsVisible(window.fileChooser,
				file);
		}
		window.fileChooser.invalidate();
		window.fileChooser.revalidate();
		window.fileChooser.validate();

		MainFrame.logger.info(LogText.decode(""));
	}

	ChooserRefreshTask(MainFrame window, File file)
	{
		this.window = window;
		this.file = file;
	}

}

/*
 * Passed to File.listFiles, it rejects every entry the caller would keep and works through side
 * effects. Raw image files are appended to the owner's frames list, and directories go to
 * subFolders for a later pass when asked. Each entry moves the owner's progress bar one step
 * toward fileCount. Once the thread is interrupted, every remaining entry is rejected without
 * being counted.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Vector;

import solvazo.photo.RawFileFilter;

/**
 * Accepts the frames of a source folder of the timelapse dialog and collects them in its frame list;
 * subfolders go to the given list when they are to be searched too. Shows the share of the folder seen.
 */
public class TimelapseFileFilter implements FileFilter {

	public final TimelapseDialog owner;
	public final int fileCount;
	public final Vector subFolders;
	public final boolean includeSubFolders;
	/**
	 * Entries counted so far; never reset, so a reused filter keeps counting past fileCount.
	 */
	private int seen;

	public TimelapseFileFilter(TimelapseDialog owner, int fileCount, Vector subFolders, boolean includeSubFolders) {
		this.owner = owner;
		this.fileCount = fileCount;
		this.subFolders = subFolders;
		this.includeSubFolders = includeSubFolders;
	}

	@Override
	public boolean accept(File file) {
		if (Thread.currentThread().isInterrupted()) {
			return false;
		}
		owner.getProgressBar().setMaximum(fileCount);
		// Pre-increment makes the first entry show as 1 of fileCount.
		owner.getProgressBar().setValue(++seen);
		if (file.isDirectory()) {
			if (includeSubFolders) {
				subFolders.add(file);
			}
			// Directories are never accepted themselves, whether or not they were queued.
			return false;
		}
		// The frame is added before returning, so the owner's list and the accepted array hold the
		// same files.
		if (RawFileFilter.getInstance().accept(file)) {
			owner.frames.add(file);
			return true;
		}
		return false;
	}
}

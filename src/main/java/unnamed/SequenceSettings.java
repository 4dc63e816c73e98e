/*
 * Holds eight integer counters for a folder and moves them between StringListProperties and a
 * properties file kept in a helper directory under that folder. Each static method loads that
 * file, changes it, writes it back through saveProperties, and then calls attachSettingsToNode. A
 * missing or unreadable file is logged and leaves the properties empty. attachSettingsToNode gives
 * the folder's tree node a SequenceSettings read from the same properties. readFrom and writeTo
 * convert between the fields and property text. unscramble is a separate static string helper.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.tree.DefaultMutableTreeNode;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;

public class SequenceSettings
{
	private int frameCount;
	private int startIndex;
	private int duration;
	private int exposure;
	private int darkFrames;
	private int flatFrames;
	private int biasFrames;
	private int gain;

	/**
	 * Starts every counter at zero, the same state that reset restores.
	 */
	public SequenceSettings()
	{
		frameCount = 0;
		startIndex = 0;
		duration = 0;
		exposure = 0;
		darkFrames = 0;
		biasFrames = 0;
		flatFrames = 0;
		gain = 0;
	}


	public int getFrameCount() {
		return frameCount;
	}


	public int getStartIndex() {
		return startIndex;
	}


	public int getDuration() {
		return duration;
	}

	public int getExposure() {
		return exposure;
	}

	public int getDarkFrames() {
		return darkFrames;
	}

	public int getBiasFrames() {
		return biasFrames;
	}

	public int getFlatFrames() {
		return flatFrames;
	}

	public int getGain() {
		return gain;
	}

	public void setFrameCount(int x) {
		frameCount = x;
	}


	public void setStartIndex(int x) {
		startIndex = x;
	}


	public void setDuration(int x) {
		duration = x;
	}


	public void setExposure(int x) {
		exposure = x;
	}


	public void setDarkFrames(int x) {
		darkFrames = x;
	}


	public void setBiasFrames(int x) {
		biasFrames = x;
	}

	public void setFlatFrames(int x) {
		flatFrames = x;
	}

	public void setGain(int x) {
		gain = x;
	}

	/**
	 * Returns all eight fields to zero, matching the no-argument constructor.
	 */
	public void reset()
	{
		frameCount = 0;
		startIndex = 0;
		duration = 0;
		exposure = 0;
		darkFrames = 0;
		biasFrames = 0;
		flatFrames = 0;
		gain = 0;		
	}

	/**
	 * Copies all eight fields through the source's getters; a null source throws
	 * NullPointerException.
	 */
	public SequenceSettings(SequenceSettings l) {
		frameCount = l.getFrameCount();
		startIndex = l.getStartIndex();
		duration = l.getDuration();
		exposure = l.getExposure();
		darkFrames = l.getDarkFrames();
		biasFrames = l.getBiasFrames();
		flatFrames = l.getFlatFrames();
		gain = l.getGain();
	}


	public void readFrom(StringListProperties props)
	{
		// Every field follows the same pattern. A missing or non-numeric property makes
		// Integer.parseInt throw NumberFormatException (parseInt(null) throws it too), so the
		// field falls back to 0 instead of failing. For example, "12" gives 12, while "12a" or an
		// absent key gives 0.
		String v = props.getProperty(SequenceListKeys.unscramble(""));
		int iVal = 0;
		try {
			iVal = Integer.parseInt(v);
		} catch (NumberFormatException ignored){
		}
		setFrameCount(iVal);
		v = props.getProperty(SequenceKeys.unscramble(""));
		iVal = 0;
		try {
			iVal = Integer.parseInt(v);
		} catch (NumberFormatException ignored){
		}
		setStartIndex(iVal);
		v = props.getProperty(SequenceListKeys.unscramble(""));
		iVal = 0;
		try {
			iVal = Integer.parseInt(v);
		} catch (NumberFormatException ignored){
		}
		setDuration(iVal);
		v = props.getProperty(SequenceKeys.unscramble(""));
		iVal = 0;
		try {
			iVal = Integer.parseInt(v);
		} catch (NumberFormatException ignored){
		}
		setExposure(iVal);
		v = props.getProperty(SequenceListKeys.unscramble(""));
		iVal = 0;
		try {
			iVal = Integer.parseInt(v);
		} catch (NumberFormatException ignored){
		}
		setDarkFrames(iVal);
		v = props.getProperty(SequenceKeys.unscramble(""));
		iVal = 0;
		try {
			iVal = Integer.parseInt(v);
		} catch (NumberFormatException ignored){
		}
		setBiasFrames(iVal);
		v = props.getProperty(SequenceListKeys.unscramble(""));
		iVal = 0;
		try {
			iVal = Integer.parseInt(v);
		} catch (NumberFormatException ignored){
		}
		setFlatFrames(iVal);
		// Gain is not parsed: it becomes 1 when the list is present and 0 otherwise.
		boolean hasImportantGainTag = props.hasList(SequenceKeys.unscramble(""));
		setGain(hasImportantGainTag?1:0);
	}

	/**
	 * Writes seven counters as decimal text built with ""+value; gain gets no property here.
	 */
	public void writeTo(StringListProperties props) {
		props.setProperty(SequenceKeys.unscramble(""), ""+getFrameCount());
		props.setProperty(SequenceListKeys.unscramble(""), ""+getStartIndex());
		props.setProperty(SequenceKeys.unscramble(""), ""+getDuration());
		props.setProperty(SequenceListKeys.unscramble(""), ""+getExposure());
		props.setProperty(SequenceKeys.unscramble(""), ""+getDarkFrames());
		props.setProperty(SequenceListKeys.unscramble(""), ""+getBiasFrames());
		props.setProperty(SequenceKeys.unscramble(""), ""+getFlatFrames());
	}


	/**
	 * Returns null when the helper directory is missing. Otherwise the names come from the loaded
	 * properties, which hold nothing when the file could not be opened.
	 */
	public static String[] loadSequenceNames(File folder) {
		final String folderName = "";
		File helperDir = new File(folder.getPath() + File.separator + folderName);
		if (!helperDir.exists()) {
			return null;
		}
		File propsFile = new File(folder.getPath() + File.separator + folderName + File.separator + "lrtsequence.properties");
		StringListProperties props = new StringListProperties();
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(propsFile);
			props.load(fis);
		} catch (FileNotFoundException e) {
			MainFrame.logger.debug("Could not load sequence properties: " + propsFile.getPath());
		} catch (IOException e) {
			MainFrame.logger.debug("Could not load sequence properties: " + propsFile.getPath());
		} finally {
			if (fis != null) {
				try {
					// A failure on close is ignored; whatever was loaded stands either way.
					fis.close();
				} catch ( IOException ignored) {
				}
			}
		}
		if (props != null) {
			return props.getValues(SequenceListKeys.unscramble(""));
		}
		return null;
	}

	/**
	 * Does nothing when the helper directory is missing, unlike setSetting, which creates it. The
	 * existing file is loaded first, so keys this method does not touch survive the rewrite. A
	 * null or empty sequenceFiles skips setList, so only the removal is saved.
	 */
	public static void saveSequence(File folder, String sequenceFiles[]) {
		final String folderName = "";
		File helperDir = new File(folder.getPath() + File.separator + folderName);
		if (!helperDir.exists()) {
			return;
		}
		File propsFile = new File(folder.getPath() + File.separator + folderName + File.separator + "lrtsequence.properties");
		StringListProperties props = new StringListProperties();
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(propsFile);
			props.load(fis);
		} catch (FileNotFoundException e) {
			MainFrame.logger.debug("Could not load sequence properties: " + propsFile.getPath());
		} catch (IOException e) {
			MainFrame.logger.debug("Could not load sequence properties: " + propsFile.getPath());
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch ( IOException ignored) {
				}
			}
		}
		if (props != null) {
			props.removeProperty(SequenceKeys.unscramble(""));
			if (sequenceFiles != null && sequenceFiles.length > 0) {
				props.setList(SequenceListKeys.unscramble(""), sequenceFiles);
			}
		}
		// The file is written even when loading failed, in which case it holds only what this
		// method put in.
		saveProperties(propsFile, props);
		attachSettingsToNode(folder, props);
	}

	/**
	 * A null key makes setSetting skip loading the old file, so the file is rewritten with only
	 * the two entries that setSetting always adds.
	 */
	public static void clearSettings(File folder) {
		setSetting(folder, null, null);
	}

	/**
	 * Reads one value without creating any directory, and returns null when the helper directory
	 * is missing. The stored value is cast to String, so a non-String value would throw
	 * ClassCastException.
	 */
	public static String getSetting(File folder, String key) {
		final String folderName = "";
		File helperDir = new File(folder.getPath() + File.separator + folderName);
		if (!helperDir.exists()) {
			return null;
		}
		File propsFile = new File(folder.getPath() + File.separator + folderName + File.separator + "lrtsequence.properties");
		StringListProperties props = new StringListProperties();
		if (key != null) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(propsFile);
				props.load(fis);
			} catch (FileNotFoundException e) {
				MainFrame.logger.debug("Could not load sequence properties: " + propsFile.getPath());
			} catch (IOException e) {
				MainFrame.logger.debug("Could not load sequence properties: " + propsFile.getPath());
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch ( IOException ignored) {
					}
				}
			}
		}
		if (props != null) {
			return (String) props.get(key);
		}
		return null;
	}

	/**
	 * Opening a FileOutputStream truncates the file, so the stored properties replace its whole
	 * content, under a header carrying the application title. Failures to open or write are only
	 * logged, and the stream is closed in finally either way.
	 */
	private static void saveProperties(File propsFile, StringListProperties props) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(propsFile);
			try {
				props.store(fos, "/* SolvaZo "+ SolvaZoMain.appTitle+" sequence properties-file */");
			} catch (IOException e) {
				MainFrame.logger.debug("Could not save sequence properties: " + propsFile.getPath());
			}
		} catch (FileNotFoundException e) {
			MainFrame.logger.debug("Could not find sequence properties: " + propsFile.getPath());
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	/**
	 * Creates the helper directory when it is missing; a failed mkdir is logged and the write is
	 * still tried. For a non-null key the existing file is reloaded. The application title and a
	 * string from SolvaZoMain.messages are always put. The key is then stored: keys with the
	 * prefix tested below go through addProperty, all others through put.
	 */
	public static void setSetting(File folder, String key, String value) {
		final String folderName = "";
		File helperDir = new File(folder.getPath() + File.separator + folderName);
		if (!helperDir.exists()) {
			if (!helperDir.mkdir()) {
				MainFrame.logger.error("SetWorkflowStatus: Could not create helper dir: " + helperDir.getPath());
			}
		}
		File propsFile = new File(folder.getPath() + File.separator + folderName + File.separator + "lrtsequence.properties");
		StringListProperties props = new StringListProperties();
		if (key != null) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(propsFile);
				props.load(fis);
			} catch (FileNotFoundException e) {
				MainFrame.logger.debug("Could not load sequence properties: " + propsFile.getPath());
			} catch (IOException e) {
				MainFrame.logger.debug("Could not load sequence properties: " + propsFile.getPath());
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch ( IOException ignored) {
					}
				}
			}
		}
		props.put(SequenceKeys.unscramble(""), SolvaZoMain.appTitle);
		props.put(SequenceListKeys.unscramble(""), SolvaZoMain.messages.getString(SequenceKeys.unscramble("")));
		if (key != null) {
			if (key.startsWith(SequenceListKeys.unscramble(""))) {
				props.addProperty(key, value);
			} else {
				props.put(key, value);
			}
		}
		saveProperties(propsFile, props);
		attachSettingsToNode(folder, props);
	}

	/**
	 * Looks up the folder's node in the chooser UI's tree; only a FolderNode receives the
	 * settings, and a null or other node is left as it is. The settings are built from the
	 * in-memory properties just saved, not read again from disk.
	 */
	private static void attachSettingsToNode(File folder, StringListProperties props) {
		DefaultMutableTreeNode node = ((LRFileChooserUI) SolvaZoMain.mainFrame.getStatusModel().getUI()).findTreeNode(folder);
		if (node instanceof FolderNode) {
			FolderNode fnode = (FolderNode) node;
			SequenceSettings fl = new SequenceSettings();
			fl.readFrom(props);
			fnode.setSettings(fl);
		}
	}

	/**
	 * Rebuilds the string from its last character backwards, XOR-ing characters alternately with
	 * mask1 and mask2. For length 3, indices 2 and 0 use mask1 and index 1 uses mask2. The length
	 * never changes, an empty input gives an empty string, and null throws NullPointerException.
	 */
	public static String unscramble(final Object oStr0) {
		final String str0 = (String) oStr0;
		int len = str0.length();
		final char[] buf = new char[len];
		int mask1 = 124;
		int mask2 = 112;
		int ofs = len - 1;
		// decode from the end, alternating the two masks
		while (ofs >= 0) {
			buf[ofs] = (char) (str0.charAt(ofs--) ^ mask1);
			// Stops once an odd-length input has used its first character.
			if (ofs < 0) {
				break;
			}
			buf[ofs] = (char) (str0.charAt(ofs--) ^ mask2);
		}
		return new String(buf);
	}
}

package solvazo;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.log4j.Logger;
import unnamed.PropertyStore;
import unnamed.ResourceProvider;
import unnamed.StringDecoder;
import unnamed.TextDecoder;

public class SolvaZoMain implements ResourceProvider
{
	public static int defaultInterval;
	public static boolean hasPendingChanges;
	public static String languageCode;
	public static boolean showPreview;
	public static boolean autoExposure;
	public static int jpegQuality;
	public static boolean deleteSource;
	public static boolean secondaryOption;
	public static String currentFolder;
	public static int maxRetries;
	public static float brightness2;
	public static int exportWidth;
	public static String appDataPath;
	public static boolean exportEnabled;
	public static int bitrate;
	public static boolean useCrop;
	public static int maxWidth;
	public static float exposureScale;
	public static boolean autoRename;
	public static float brightness;
	public static boolean isPaused;
	public static boolean autoSave;
	public static int columnCount2;
	public static final String settingsPath;
	private static boolean declinedCoreUpgrade;
	public static int columns2;
	public static int counter;
	public static String codecName;
	public static boolean compactView;
	public static String lrTemplate;
	public static boolean fullScreen;
	public static String templateDir;
	public static String currentProject;
	public static int startFrame;
	public static PropertyStore photoList;
	public static boolean autoOpen;
	public static boolean endFrame;
	public static boolean isVisible;
	public static String destFolder;
	public static int batchSize;
	public static int columns;
	public static int frameOffset;
	public static float contrast;
	public static boolean cropEnabled;
	public static String secondImageDir;
	public static boolean enabled;
	public static int imageHeight;
	public static String defaultFocal;
	public static String workDir;
	public static int exportSize;
	public static String executablePath;
	public static String extension;
	public static String comment;
	public static boolean autoStart;
	public static boolean verboseMode;
	public static int targetBitrate;
	public static int dpi;
	public static String cameraModel;
	public static boolean exportAll;
	public static int duration;
	public static boolean confirmExit;
	public static int focusedRow;
	public static boolean grayscale;
	public static int interval;
	public static float scale;
	private static String[] args;
	public static boolean debugMode;
	public static int retryCount;
	public static String intervalSeconds;
	public static String baseDir2;
	public static int previewWidth;
	public static int jpegQuality2;
	public static Dimension screenSize;
	public static int errorCount2;
	public static int state;
	public static int flagsValue;
	public static Logger log;
	public static int delay;
	public static boolean invertColors;

	/**
	 * Loads the settings file and the key=value arguments and applies the stored values.
	 */
	public void loadSettings()
		{
			try
			{
				log.debug("" + settingsPath);
				photoList.load(new FileInputStream(settingsPath));
			}
			catch (FileNotFoundException e)
			{
				log.warn(StringDecoder.decode(""));
			}
			catch (IOException e1)
			{
				log.error(TextDecoder.decode(""), e1);
			}
			
			if (args != null && args.length > 0)
			{
				for (String arg : args)
				{
					if (arg != null)
						if (!arg.isEmpty())
							if (!arg.startsWith(""))
								if (arg.contains(StringDecoder.decode("")))
								{
									int pos = arg.indexOf(TextDecoder.decode(""));
									String key = arg.substring(0,pos);
									String value = arg.substring(pos+1);
									if (key != null && value != null)
										if (!key.isEmpty() && !value.isEmpty())
										{
											photoList.setProperty(key, value);
											log.debug("" + key + "" + value);
										}
								}
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				currentProject = photoList.getProperty(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				baseDir2 = photoList.getProperty(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				comment = photoList.getProperty(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null
					&& photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode("")))
			{
				autoStart = false;
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				languageCode = photoList.getProperty(StringDecoder.decode(""));
				Messages.loadBundle();
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					previewWidth = pos;
				}
				catch (Exception e2)
				{
					log.error(TextDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					flagsValue = pos;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					if (pos < 10)
						pos = 10;
					if (pos > 100)
						pos = 100;
					jpegQuality2 = pos;
				}
				catch (Exception e2)
				{
					log.error(TextDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					retryCount = pos;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				currentFolder = photoList.getProperty(StringDecoder.decode(""));
				if (new File(currentFolder).exists() == false)
				{
					log.debug(TextDecoder.decode(""));
					currentFolder = "";
					retryCount = 0;
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					focusedRow = pos;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					batchSize = pos;
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					duration = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					bitrate = pos;
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					counter = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					imageHeight = pos;
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					dpi = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					exportWidth = pos;
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					columnCount2 = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					maxWidth = pos;
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				debugMode = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					if (pos < 5)
						pos = 5;
					if (pos > 60)
						pos = 60;
					columns2 = pos;
				}
				catch (Exception e1)
				{
					log.error(TextDecoder.decode(""), e1);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					columns = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(StringDecoder.decode("")));
					brightness = scale;
				}
				catch (Exception e2)
				{
					log.error(TextDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(TextDecoder.decode("")));
					brightness2 = scale;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(StringDecoder.decode("")));
					exposureScale = scale;
				}
				catch (Exception e2)
				{
					log.error(TextDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(TextDecoder.decode("")));
					contrast = scale;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				autoExposure = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				enabled = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				compactView = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				verboseMode = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				hasPendingChanges = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				workDir = photoList.getProperty(TextDecoder.decode(""));
				if (workDir == null || !new File(workDir).exists())
				{
					workDir = File.separator;
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				destFolder = photoList.getProperty(StringDecoder.decode(""));
				if (destFolder == null || !new File(destFolder).exists())
				{
					destFolder = new File(System.getProperty(TextDecoder.decode(""))).getPath();
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				cameraModel = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				setOutputName(photoList.getProperty(StringDecoder.decode("")));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				executablePath = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				cropEnabled = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					jpegQuality = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					exportSize = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				lrTemplate = photoList.getProperty(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				codecName = photoList.getProperty(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					startFrame = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					frameOffset = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				autoOpen = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				invertColors = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(TextDecoder.decode("")));
					SolvaZoMain.scale = scale;
				}
				catch (Exception e2)
				{
					log.error(StringDecoder.decode(""), e2);
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				defaultFocal = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				endFrame = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				isPaused = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				intervalSeconds = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				extension = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				templateDir = photoList.getProperty(StringDecoder.decode(""));
				if (templateDir == null || !new File(templateDir).exists())
				{
					templateDir = new File(System.getProperty(TextDecoder.decode(""))).getPath();
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				grayscale = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				appDataPath = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				deleteSource = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				autoSave = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				showPreview = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				isVisible = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				fullScreen = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				confirmExit = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				useCrop = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					delay = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				autoRename = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					defaultInterval = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(StringDecoder.decode("")));
					errorCount2 = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				try
				{
					float scale = Float.parseFloat(photoList.getProperty(StringDecoder.decode("")));
					ScaleSizes.getInstance().setScale(scale);
				}
				catch (Exception e)
				{
					log.error(TextDecoder.decode(""), e);
				}
			}
			else
				// otherwise derive the UI scale from the screen width
			{
				float scale = 1.0f;
				if (screenSize == null)
					screenSize = Toolkit.getDefaultToolkit().getScreenSize();
				if (isLinux() && screenSize != null)
				{
					if (screenSize.width > 2560)
						scale = 2.0f;
					else if (screenSize.width > 1920)
						scale = 1.5f;
					else if (screenSize.width > 1920)
						scale = 1.3f;
					else
						scale = 1.0f;
				}
				ScaleSizes.getInstance().setScale(scale);
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				exportAll = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				secondImageDir = photoList.getProperty(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				secondaryOption = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					targetBitrate = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					maxRetries = pos;
				}
				catch (java.lang.NumberFormatException e)
				{
					// keep the previous value
				}
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				exportEnabled = photoList.getProperty(TextDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
			}
			
			if (photoList.getProperty(TextDecoder.decode("")) != null)
			{
				declinedCoreUpgrade = photoList.getProperty(StringDecoder.decode("")).equalsIgnoreCase(TextDecoder.decode(""));
			}
			
			if (photoList.getProperty(StringDecoder.decode("")) != null)
			{
				try
				{
					int pos = Integer.parseInt(photoList.getProperty(TextDecoder.decode("")));
					interval = pos;
				}
				catch (Exception e)
				{
					log.error(StringDecoder.decode(""), e);
				}
			}
		}

}

/*
 * Keeps the state of one photo in the table: an array of current setting values and a parallel
 * array of baseline values, both indexed by ParameterTable rows, plus an XMP document, EXIF-style
 * text fields and cached preview images. loadSettings fills the arrays from the XMP document and
 * can also set the baseline. The table edits the values, and saveSettings writes them back into
 * the same document. needsSave and describeChanges compare the current values against the baseline
 * and the saved* copies. Previews come from a cached file, an embedded preview, ExifToolClient or
 * an external converter, and are held as JPEG bytes in two ByteHolders. Histograms and exposure
 * means are computed from them with JAI and passed to Swing through SwingUtilities.invokeLater.
 */
package solvazo.photo;

import com.adobe.internal.xmp.XMPMetaFactory;
import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.twelvemonkeys.image.BufferedImageFactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.renderable.ParameterBlock;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.media.jai.Histogram;
import javax.media.jai.JAI;
import javax.media.jai.ROI;
import javax.media.jai.ROIShape;
import javax.media.jai.RenderedOp;
import javax.swing.SwingUtilities;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.PhotoTableModel;

import org.apache.log4j.Logger;

import unnamed.AccessFlags;
import unnamed.ArrayChecks;
import unnamed.BackgroundTask;
import unnamed.CodedException2;
import unnamed.Container2;
import unnamed.Described;
import unnamed.ExifToolClient;
import unnamed.ExportSettings;
import unnamed.FileNames;
import unnamed.Fingerprint;
import unnamed.FormatException;
import unnamed.ImageWriter2;
import unnamed.NamespaceRegistry;
import unnamed.ParameterTable;
import unnamed.PhotoLink;
import unnamed.Strings4;
import unnamed.TextUtil;
import unnamed.TextUtil2;
import unnamed.ValueOffset;
import unnamed.VennDiagramPanel;
import unnamed.WriteOptions;
import unnamed.XmpValueFormatter;
import unnamed.ZoomLevelParser;

/**
 * this class holds all the information
 * associated with a single photo
 */

public class PhotoEntry
{
	/**
	 * Column 0 of the settings array holds the file name. Getters and setters read slots 1 and 2
	 * as width and height by fixed index, apart from the constants below.
	 */
	public static final int COL_FILE_NAME = 0;
	public static final int COL_INFO = 3;
	/**
	 * These are final but assigned in the static block. COL_EXPOSURE is the first editable table
	 * column; every other one is found by key in ParameterTable through findColumn, which yields
	 * -1 for a missing key.
	 */
	public static final int COL_EXPOSURE;
	public static final int COL_PRESERVED_VALUE;
	public static final int COL_WIDTH;
	public static final int COL_HEIGHT;
	public static final int COL_DATE;
	public static final int COL_CROP;
	public static final int COL_RESERVED;
	public static final int COL_TEMPERATURE;
	public static final int COL_CONTRAST;
	public static final int COL_FILE_TYPE;
	public static final int COL_WHITE_BALANCE;
	public static final int COL_TINT;
	public static final int COL_ORIENTATION;
	public static final int COL_SATURATION;
	public static final int COL_SHARPNESS;
	public static final int COL_LUMA_NOISE;
	public static final int COL_LUMINANCE;
	public static final int COL_GRADIENT5_EXPOSURE;
	public static final int COL_GRADIENT6_EXPOSURE;
	public static final int COL_GRADIENT7_EXPOSURE;
	/**
	 * These three are initialised in declaration order, before the static block runs, also through
	 * findColumn. CORRECTION_INDEX is the column that getCorrection and setCorrection use.
	 */
	public static final int OFFSET_INDEX = findColumn(Strings4.decode(""));
	public static final int CORRECTION_INDEX = findColumn(Container2.decode(""));
	public static final int MASK_INDEX = findColumn(Strings4.decode(""));

	/**
	 * Default mask geometry for the seven linear gradients made by addDefaultGradients, indexed by
	 * gradient number minus one. For example, gradient 3 gets ZeroY 0.8 and FullY 0.9, with both X
	 * values fixed at 0.5.
	 */
	private static final double[] GRADIENT_ZERO_Y;
	private static final double[] GRADIENT_FULL_Y;
	/**
	 * Left and right edges of the two default circular masks, indexed by number minus one.
	 * Gradient 1 spans 0.0 to 0.5 and gradient 2 spans 0.5 to 1.0; both run from 0.2 to 0.8
	 * vertically.
	 */
	private static final double[] CIRCULAR_LEFT;
	private static final double[] CIRCULAR_RIGHT;

	/**
	 * Formatter used for Double values in describeChanges. It is built once in the static block
	 * with a fixed locale and pattern, so its output does not follow the default locale.
	 */
	static DecimalFormat numberFormat;

	/**
	 * Resolves the prefix in a 'prefix:name' column key to its namespace URI when settings are
	 * loaded and saved. It is built from the XMP library's schema registry.
	 */
	public static NamespaceRegistry namespaces = new NamespaceRegistry(XMPMetaFactory.getSchemaRegistry());
	public static Logger log = SolvaZoMain.log;

	/**
	 * Folder of the photo. It is taken from the constructor argument with one trailing backslash
	 * removed, and is put in front of file names whenever preview paths are built.
	 */
	private String photoDir = null;

	/**
	 * this holds the preview picture data
	 */
	private ByteHolder previewCache = new ByteHolder();

	/**
	 * JPEG bytes of the visual preview after scaling to preview width and colour conversion.
	 * hasVisualPreview only tests that these bytes are non-null.
	 */
	private ByteHolder visualCache = new ByteHolder();

	/**
	 * the values 
	 */
	private Object[] settingValues = null;
	/**
	 * Baseline parallel to settingValues. loadSettings and saveSettings refresh it when told to;
	 * needsSave and describeChanges report every column where the two arrays differ.
	 */
	private Object[] defaultValues = null;

	/**
	 * Read for EXIF orientation, equals, preview timestamps and getLoadState; a null value makes
	 * getLoadState return 0.
	 */
	private File sourceFile = null;
	/**
	 * Cache file of the plain preview, set in loadPreview to previewDir plus base name plus
	 * .lrtpreview. savePreview and createConverterPreview write previewCache into it.
	 */
	private File previewFile = null;
	/**
	 * Visual preview file under visualDir, with the same .lrtpreview naming. It is set on demand
	 * by buildVisualPreview or validateVisualPreview.
	 */
	private File visualPreviewFile = null;
	private String helperDir = null;
	private String previewDir = null;
	private String visualDir = null;
	/**
	 * Scratch folder for converter input and output files; the String constructor chooses it.
	 */
	private String tempDir = null;

	/**
	 * Set when a PreviewLoadTask is queued. While it is true, buildVisualPreview turns away every
	 * request that is not urgent, so one photo is not queued over and over.
	 */
	boolean loadPending = false;
	
	/**
	 * Region used for histograms and the visual exposure: value0 to value3 are read as left, top,
	 * right and bottom fractions of the image.
	 */
	private ExposureSettings imageSettings = new ExposureSettings();
	
	private String aperture = null;
	private String shutterSpeed = null;
	private String iso = null;
	private String quality = null;
	private String shootingMode = null;
	/**
	 * Copies of the five EXIF-style text fields as last loaded or saved. needsSave and
	 * describeChanges compare each copy with its current field through stringsEqual.
	 */
	private String savedAperture = null;
	private String savedShutterSpeed = null;
	private String savedIso = null;
	private String savedQuality = null;
	private String savedShootingMode = null;
	private String xmpFileName;
	private String dngFileName = null;
	private Double visualExposure = null;
	private Double localExposure = null;
	private Double storedTemp = null;
	public Double exposureScale = null;
	public Double contrast = null;
	public Double brightness = null;
	public Double ratio = null;
	private Double histogramMean = null;
	/**
	 * Holds 0 or 2 to 4, since setDistributionMode maps 1 to 4. keyFrameCount keeps this value as
	 * last loaded or saved, and any mismatch between the two makes needsSave true.
	 */
	private int distributionMode = 0;
	private int keyFrameCount = 0;
	private PhotoLink link = null;
	private WriteOptions xmpDocument = null;
	private boolean modified = false;
	/**
	 * Fixed at 0.125 and only read through getSmoothing.
	 */
	private double smoothing = 0.125;
	/**
	 * When true, needsSave returns true without comparing anything, and describeChanges reports
	 * only that. The reset methods set it; validateVisualPreview clears it after a reload.
	 */
	private boolean forceSave = false;
	private VennDiagramPanel histogram = null;
	public double weight = 0.0;
	/**
	 * buildVisualPreview creates a new visual preview only while this is below 3;
	 * hasFailedTooOften reports the same limit.
	 */
	int failedLoads = 0;
	
	static
	{
		// COL_EXPOSURE needs PhotoTableModel to be ready. Every other lookup reads ParameterTable,
		// so that table must be filled when this class initialises.
		COL_EXPOSURE = PhotoTableModel.firstEditableColumn;
		COL_PRESERVED_VALUE = findColumn(Container2.decode(""));
		COL_WIDTH = findColumn(Strings4.decode(""));
		COL_HEIGHT = findColumn(Container2.decode(""));
		COL_DATE = findColumn(Strings4.decode(""));
		COL_CROP = findColumn(Container2.decode(""));
		COL_RESERVED = findColumn(Strings4.decode(""));
		COL_TEMPERATURE = findColumn(Container2.decode(""));
		COL_CONTRAST = findColumn(Strings4.decode(""));
		COL_FILE_TYPE = findColumn(Container2.decode(""));
		COL_WHITE_BALANCE = findColumn(Strings4.decode(""));
		COL_TINT = findColumn(Container2.decode(""));
		COL_ORIENTATION = findColumn(Strings4.decode(""));
		COL_SATURATION = findColumn(Container2.decode(""));
		COL_SHARPNESS = findColumn(Strings4.decode(""));
		COL_LUMA_NOISE = findColumn(Container2.decode(""));
		COL_LUMINANCE = findColumn(Strings4.decode(""));
		// The three gradient exposure keys are built from a path plus
		// SolvaZoMain.getVersionSuffix, so the column found depends on that suffix.
		COL_GRADIENT5_EXPOSURE = findColumn("GradientBasedCorrections[5]/crs:LocalExposure" + SolvaZoMain.getVersionSuffix());
		COL_GRADIENT6_EXPOSURE = findColumn("GradientBasedCorrections[6]/crs:LocalExposure" + SolvaZoMain.getVersionSuffix());
		COL_GRADIENT7_EXPOSURE = findColumn("GradientBasedCorrections[7]/crs:LocalExposure" + SolvaZoMain.getVersionSuffix());
		GRADIENT_ZERO_Y = new double[] {0.5, 0.5, 0.8, 0.2, -0.41, -0.31, -0.21};
		GRADIENT_FULL_Y = new double[] {0.2, 0.8, 0.9, 0.1, -0.4, -0.3, -0.2};
		CIRCULAR_LEFT = new double[] {0.0, 0.5};
		CIRCULAR_RIGHT = new double[] {0.5, 1.0};
		// The cast relies on NumberFormat.getInstance returning a DecimalFormat for this locale.
		// The pattern applied next fixes the digits that describeChanges shows.
		numberFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(Container2.decode(""), Strings4.decode("")));
		numberFormat.applyPattern(Container2.decode(""));
	}
	
	public double getSmoothing()
	{
		return smoothing;
	}
	
	public void setSession(ExposureSettings values)
	{
		imageSettings = values;
	}
	
	public boolean isModified()
	{
		return modified;
	}

	public void setModified(boolean modified)
	{
		this.modified = modified;
	}
	
	public Double getContrast()
	{
		return contrast;
	}

	public void setHistogram(VennDiagramPanel values)
	{
		histogram = values;
	}
	
	public boolean isAlternativeFormat()
	{
		// Lower-cases the name in column 0 and tests two fixed endings. loadSettings uses this to
		// drop the quality field when the stored build number is below 117.
		return getFileName().toLowerCase().endsWith(Container2.decode("")) || getFileName().toLowerCase().endsWith(Strings4.decode(""));
	}
	
	/**
	 * Fills settingValues from the XMP document column by column, then reads the distribution
	 * mode, size, date, EXIF text fields and quality. With setDefaults the loaded values also
	 * become the baseline; with prepareGradients default gradients are added to the document
	 * first. Each block has its own try, so a failed read only skips that block. The method
	 * returns at once when no document is set.
	 */
	public void loadSettings(boolean setDefaults, boolean prepareGradients)
	{	
		WriteOptions sourceDoc = null;
		// True when the document has a certain raw property in the basic namespace. Only when it
		// is false is the EXIF orientation read from the image file at the end.
		boolean keyFrameImportAttempted = false;

		String columnNamespace = ImageWriter2.NS_SETTINGS;
		// sourceDoc is the same object as xmpDocument, so deletions made through xmpDocument below
		// also change what this method reads.
		sourceDoc = getXmpDocument();
		if (sourceDoc == null)
			return;
		
		try
		{
			String quality = sourceDoc.getPropertyString(ImageWriter2.NS_IMAGE, Container2.decode(""));
			setQuality(quality);
			keyFrameImportAttempted = sourceDoc.getRawProperty(ImageWriter2.NS_BASIC, Strings4.decode("")) != null;
		} 
		
		catch (CodedException2 exception)
		{
			exception.printStackTrace();
		}
		
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
			
		if (prepareGradients)
			sourceDoc = addDefaultGradients(sourceDoc);
		else
		{
			try 
			{
				// When gradients are not added, a marker array named by a Fingerprint is checked.
				// If its first item starts with a fixed prefix, that array and one property in the
				// app namespace are removed. A failure here is ignored and loading continues.
				Described xmpMetadata = sourceDoc.getArrayItem(ImageWriter2.NS_MARKER, new Fingerprint(new long[] {1388403025337333109L, -7121232301027735299L}).toString(), 1);
				if (xmpMetadata != null && xmpMetadata.toString().startsWith(Container2.decode("")))
				{
					xmpDocument.deleteProperty(ImageWriter2.NS_MARKER, new Fingerprint(new long[] {1388403025337333109L, -7121232301027735299L}).toString());
					xmpDocument.deleteProperty(ImageWriter2.NS_APP, new Fingerprint(new long[] {8484079060342348632L, -2951202244448082939L, 3557423518362688370L}).toString());
				}
			}
			catch (CodedException2 e1)
			{
			}
		}

		if (sourceDoc == null)
			return;
		
		// One pass per ParameterTable row. Index i selects the column key, the type name in
		// row[i][1] and the slot in both value arrays.
		for (int i=0; i<getSettingCount(); i++)
		{
			String lrtNamespace = getColumnKey(i);
			// Keys that start with one of four fixed prefixes carry their own namespace as
			// 'prefix:name'. The text before the first ':' is resolved through the namespace
			// registry and the rest is the property name. All other keys are read from the
			// settings namespace.
			if (lrtNamespace.startsWith(Strings4.decode("")) || lrtNamespace.startsWith(Container2.decode("")) || lrtNamespace.startsWith(Strings4.decode("")) || lrtNamespace.startsWith(Container2.decode("")))
			{
				int pos = lrtNamespace.indexOf(':');
				String namespacePrefix = lrtNamespace.substring(0, pos);
				lrtNamespace = lrtNamespace.substring(pos + 1, lrtNamespace.length());
				columnNamespace = namespaces.getNamespaceUri(namespacePrefix);
			}
			else
				columnNamespace = ImageWriter2.NS_SETTINGS;
			
			String values2 = null;
			// A failed read is logged and leaves values2 null, so the column is then set like an
			// absent property.
			try
			{
				values2 = sourceDoc.getPropertyString(columnNamespace, lrtNamespace);
			}
			
			catch (CodedException2 e)
			{
				log.error("Couldn't load String property: " + lrtNamespace, e);
			}
			
			String type = (String) ParameterTable.getTable()[i][1];
			
			if (type.contains("java.lang.Double"))
			{
				// An absent property gives null. Text that will not parse after
				// TextUtil.normalizeNumber gives 0.0, not null.
				Double values;
				if (values2 != null)
				{
					try
					{
						values = Double.parseDouble(TextUtil.normalizeNumber(values2));
					}
					catch (NumberFormatException e)
					{
						log.error("Can't convert String \"" + values2 + "\" to Double.");
						values = 0D;
					}
				}
				
				else
					values = null;

				setSettingAt(i, values);
			}
			else if (type.contains(Strings4.decode("")))
			{
				Integer values;
				if (values2 != null)
				{
					// Integer columns also accept decimal text. For example, '2.6' fails parseInt,
					// parses as the double 2.6 and is rounded to 3; text that parses neither way
					// becomes 0.
					try
					{
						values = Integer.parseInt(TextUtil.normalizeNumber(values2));
					}
					catch (NumberFormatException e1)
					{
						Double d = null;
						try
						{
							d = Double.parseDouble(TextUtil.normalizeNumber(values2));
							values = (d == null ? null : (int) Math.round(d));
						}
						catch (NumberFormatException e2)
						{
							log.error("Can't convert String \"" + values2 + "\" to Integer or Double.");
							values = 0;
						}
					}
				}
				
				else
					values = null;

				setSettingAt(i, values);
			}
			else
			{
				// Values of other types are stored only for columns after the first editable one,
				// so the file name and the other leading columns keep what they already hold.
				if (i > PhotoTableModel.firstEditableColumn)
				{
					setSettingAt(i, values2);
				}
			}
					
			// Copying the loaded value into defaultValues makes it the baseline, so a freshly
			// loaded entry reports no changes.
			if (setDefaults)
				setDefaultAt(i, getSettingAt(i));
		}

		String distribution = null;
		try 
		{
			distribution = sourceDoc.getPropertyString(ImageWriter2.NS_APP, Container2.decode(""));
			if (distribution != null)
			{
				int mode = 0;
				try
				{
					// Text that is not a whole number leaves the mode at 0.
					mode = Integer.parseInt(distribution);
				}
				catch (NumberFormatException e)
				{
				}
				
				//a stored value of 1 is treated as 4
				if (mode == 1)
					mode = 4;
				
				// Modes 2 and 3 drop to 0 when the photo's parent folder name starts with a fixed
				// prefix. This step needs sourceFile to be set.
				if ((mode == 2 || mode == 3) && getSourceFile().getParentFile().getName().startsWith(Strings4.decode("")))
					mode = 0;
					
				setDistributionMode(mode);
				// keyFrameCount acts as the saved copy of the mode, so it changes only when the
				// baseline does.
				if (setDefaults)
					setKeyFrameCount(mode);
			}
			else
			{
				setDistributionMode(0);
				if (setDefaults)
					setKeyFrameCount(0);
			}
		}
		catch (CodedException2 e) 
		{
			log.error(Container2.decode(""), e);
		}

		try
		{
			String storedExposure = sourceDoc.getPropertyString(ImageWriter2.NS_IMAGE, Strings4.decode(""));
			Double exposureSetting = (Double) getSettingAt(COL_EXPOSURE);
				
			//move a stored exposure value into the exposure column and the gradient 6 exposure
			if (getGradient6Exposure() == null && storedExposure != null && !storedExposure.equals("") && exposureSetting != null && !exposureSetting.equals(""))
			{
				// Example: an exposure column of 1.0 and a stored value of 0.2 give exposure 0.2.
				// Gradient 6 exposure becomes (1.0 - 0.2) / 4 = 0.2, and a property is then
				// deleted from the document.
				Double exposureCompensation = Double.parseDouble(storedExposure);
				setSettingAt(COL_EXPOSURE, exposureCompensation);
				setSettingAt(COL_GRADIENT6_EXPOSURE, Double.valueOf((exposureSetting.doubleValue() - exposureCompensation.doubleValue()) / 4.0));
				
				sourceDoc.deleteProperty(columnNamespace, Container2.decode(""));
			}
		}
		catch (CodedException2 e)
		{
			e.printStackTrace();
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}

		try 
		{
			String width = sourceDoc.getPropertyString(ImageWriter2.NS_IMAGE, Strings4.decode(""));
			String height = sourceDoc.getPropertyString(ImageWriter2.NS_IMAGE, Container2.decode(""));
			
			// A width or height found here sets both the current value and the baseline, whether
			// or not setDefaults is true.
			if (width != null)
			{
				setImageWidth(Integer.parseInt(width));
				setDefaultWidth(getImageWidth());
			}
			
			if (height != null)
			{
				setImageHeight(Integer.parseInt(height));
				setDefaultHeight(getImageHeight());
			}
		}
		catch (CodedException2 e) 
		{
			log.error(Strings4.decode(""));
		}
		catch (NumberFormatException e)
		{
			// An unparsable size falls back to 3 by 2 for both value and baseline. These
			// assignments run in the catch, so a width that parsed is also overwritten when only
			// the height fails.
			setImageWidth(3);
			setImageHeight(2);
			setDefaultWidth(3);
			setDefaultHeight(2);
		}
		
		try
		{
			int dateColumn = findColumn(Container2.decode(""));

			// The date comes from the app namespace, falling back to the basic namespace. Empty or
			// absent text becomes a fixed placeholder; any other text is normalised by
			// ExifToolClient.normalizeExifDate.
			String dateTimeOriginal = sourceDoc.getPropertyString(ImageWriter2.NS_APP, Strings4.decode(""));
			if (dateTimeOriginal == null)
				dateTimeOriginal = sourceDoc.getPropertyString(ImageWriter2.NS_BASIC, Container2.decode(""));
			
			if (dateTimeOriginal == null || dateTimeOriginal.isEmpty())
				dateTimeOriginal = Strings4.decode("");
			else
				dateTimeOriginal = ExifToolClient.normalizeExifDate(dateTimeOriginal);

			setSettingAt(dateColumn, dateTimeOriginal);
			
			if (setDefaults)
				setDefaultAt(dateColumn, dateTimeOriginal);
		}
		catch (CodedException2 e)
		{
			log.error(Container2.decode(""), e);
		}

		try {
			// Each field and its saved copy are set together, so stringsEqual finds no change
			// right after loading.
			savedAperture = aperture = sourceDoc.getPropertyString(ImageWriter2.NS_IMAGE, Strings4.decode(""));
			savedShutterSpeed = shutterSpeed = sourceDoc.getPropertyString(ImageWriter2.NS_IMAGE, Container2.decode(""));
			savedIso = iso = sourceDoc.getPropertyString(ImageWriter2.NS_IMAGE, Strings4.decode(""));
			savedQuality = quality = sourceDoc.getPropertyString(ImageWriter2.NS_IMAGE, Container2.decode(""));
			savedShootingMode = shootingMode = sourceDoc.getPropertyString(ImageWriter2.NS_IMAGE, Strings4.decode(""));
		}
		catch (CodedException2 e)
		{
			log.error(Container2.decode(""), e);
		}
		

		try 
		{
			// When the photo list's properties hold a build number below 117 and the file has one
			// of the two alternative endings, the quality is cleared. Otherwise the quality is
			// read again from the image namespace.
			String buildVer = ((String) SolvaZoMain.mainFrame.photos.getProperties().get(Strings4.decode("")));
			if (buildVer != null && Integer.parseInt(buildVer) < 117 && isAlternativeFormat())
				setQuality((String) null);
			else
				setQuality(sourceDoc.getPropertyString(ImageWriter2.NS_IMAGE, Container2.decode("")));
		} 
		
		catch (CodedException2 e)
		{
			e.printStackTrace();
		}
		
		if (!keyFrameImportAttempted)
		{
			try
			{
				// The orientation comes from EXIF tag 0x0112 in IFD0, read through
				// metadata-extractor, and is stored as an Integer. An unreadable file or a missing
				// tag leaves the column as loaded.
				Metadata metadata = ImageMetadataReader.readMetadata(getSourceFile());
				
				ExifIFD0Directory dir = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
				if (dir != null && dir.containsTag(0x0112))
				{
					int orientation = dir.getInt(0x0112);
					setSettingAt(COL_ORIENTATION, Integer.valueOf(orientation));
				}
			}
			
			catch (ImageProcessingException e)
			{
			}
			catch (IOException e)
			{
			}
			catch (MetadataException e)
			{
			}
		}
	}

	public void setDngFileName(String name)
	{
		dngFileName = name;
	}

	public String getShutterSpeed()
	{
		return shutterSpeed;
	}

	public void setShootingMode(String mode)
	{
		shootingMode = mode;
	}
	
	/**
	 * Passes the aperture text to ZoomLevelParser.parseSixthStepScale; getExposureValue squares
	 * the result.
	 */
	public double getApertureValue()
	{
		String aperture = getAperture();
		double values = ZoomLevelParser.parseSixthStepScale(aperture);
		
		return values;
	}

	/**
	 * calculates the exposure of the visual preview inside the selected region
	 */
	public void updateVisualExposure(BufferedImage image)
	{
		// The region is read from imageSettings as fractions of the image size.
		float left = getImageSettings().getValue0();
		float top = getImageSettings().getValue1();
		float right = getImageSettings().getValue2();
		float bottom = getImageSettings().getValue3();
		
		// Does nothing unless visual preview bytes are cached and an image is passed.
		if (hasVisualPreview() && image != null)
		{
			histogram = new VennDiagramPanel();
			ParameterBlock pb = new ParameterBlock();
			int[] bins = {256};
			double[] low = {0.0};
			double[] high = {256.0};
			pb.addSource(image);
			ROI roi = null;
			
			// The full frame 0, 0, 1, 1 leaves roi null, so the histogram covers the whole image.
			// Otherwise, for example, an 800 by 600 image with 0.25, 0.1, 0.75, 0.9 gives
			// Rectangle(200, 60, 400, 480).
			if (left != 0.0F || top != 0.0F || right != 1.0F || bottom != 1.0F)
			{
				Rectangle roiRect = new Rectangle((int) (image.getWidth() * left), (int) (image.getHeight() * top), (int) (image.getWidth() * (right - left)), (int) (image.getHeight() * (bottom - top)));
				roi = new ROIShape(roiRect);
			}
			
			// Parameter order is: region, sampling step 1 in x and y, 256 bins, low 0 and high
			// 256. Each 8-bit level therefore gets its own bin.
			pb.add(roi);
			pb.add(1);
			pb.add(1);
			pb.add(bins);
			pb.add(low);
			pb.add(high);
			
			RenderedOp op = null;
			
			try
			{
				op = JAI.create(Strings4.decode(""), pb, null);
			}
			catch (Throwable t)
			{
				log.error(Container2.decode(""), t);
				return;
			}
			
			Histogram h = (Histogram) op.getProperty(Strings4.decode(""));
			// The bins are smoothed before the VennDiagramPanel shows them, and the means are
			// taken from the smoothed histogram.
			h = h.getSmoothed(true, 2);
			histogram.setData(h.getBins());
			double[] mean = h.getMean();
			// With more than one band, the mean of the first three bands is used; with one band,
			// its mean alone. For example, means 120, 130 and 140 give 130, stored below as 130 /
			// 256 ≈ 0.508.
			double avg = mean.length > 1 ? (mean[0] + mean[1] + mean[2]) / 3.0 : mean[0];
			double max = mean[0];
			
			if (mean.length > 1)
			{
				if (mean[1] > max)
					max = mean[1];
				if (mean[2] > max)
					max = mean[2];
			}
			
			pb = new ParameterBlock();
			pb.addSource(image);
			pb.add(roi);
			pb.add(1);
			pb.add(1);
			op = JAI.create(Container2.decode(""), pb, null);
			double[][] extrema = (double[][]) op.getProperty(Strings4.decode(""));
			
			// The stored exposure is the mean level as a fraction of 256. The view update is
			// queued with invokeLater so it runs on the Swing event thread.
			setVisualExposure(Double.valueOf(avg / 256.0));
			SwingUtilities.invokeLater(new ViewModeThreeTask(this));
		}
	}
	
	public void reloadSettings(boolean setDefaults)
	{
		// Always adds default gradients again; setDefaults decides whether the reloaded values
		// become the new baseline.
		loadSettings(setDefaults, true);
	}

	public boolean isVisualPreviewCurrent()
	{
		// With -1 the check may delete a stale preview and reload settings, but it fires no table
		// row update.
		return validateVisualPreview(-1);
	}
	
	public int getSettingCount()
	{
		return settingValues.length;
	}

	public Double getGradientAngle()
	{
		// X coordinates are multiplied by the aspect ratio, so the angle is measured in image
		// proportions. A missing zero point reads as 0 and a missing full point as 1.
		Double value = (Double) getSetting(Container2.decode(""));
		double zeroX = value != null ? value.doubleValue() * getAspectRatio().doubleValue() : 0.0;
		value = (Double) getSetting(Strings4.decode(""));
		double zeroY = value != null ? value.doubleValue() : 0.0;
		
		value = (Double) getSetting(Container2.decode(""));
		double fullX = value != null ? value.doubleValue() * getAspectRatio().doubleValue() : 1.0 * getAspectRatio().doubleValue();
		value = (Double) getSetting(Strings4.decode(""));
		double fullY = value != null ? value.doubleValue() : 1.0;
		
		// When both X values are equal, the quotient is infinite and atan gives ±π/2; for example,
		// a Y drop of 0.3 gives -π/2. The rotation setting, in radians, is then subtracted.
		double angle = Math.atan((fullY - zeroY) / (fullX - zeroX));
		double rot = angle - getGradientRotation();
		
		return rot;
	}
	
	public VennDiagramPanel createRegionHistogram(double left, double top, double right, double bottom)
	{
		// A null image makes createHistogram use the cached preview, loading it first if needed.
		return createHistogram(left, top, right, bottom, null);
	}

	private File getPreviewFile()
	{
		return previewFile;
	}
	
	public void setDefaultValues(Object[] values)
	{
		defaultValues = values;
	}
	
	/**
	 * Runs the program at SolvaZoMain.getInstallPath on a copy of the source in tempDir and reads
	 * its output from tempDir/conv. The result is scaled to preview width, stored as the plain
	 * preview and written to previewFile. Returns false on any failure; an InterruptedException is
	 * passed on after the temporary copies are deleted. previewFile must already be set, as
	 * loadPreview does before it reaches this.
	 */
	private boolean createConverterPreview(File source) throws InterruptedException
	{
		BufferedImage image = null;
		
		try
		{
			// The source is copied into tempDir, and a fresh adjustment document is written beside
			// it before the program runs. A failure writing that document is only logged.
			File tempFile = new File(tempDir + File.separator + source.getName());
			File tempFile2 = new File(tempDir + File.separator + FileNames.baseName(source) + "");
			FileNames.copy(source, tempFile);

			try
			{
				WriteOptions options = ImageWriter2.createAdjustmentDocument();
				ImageWriter2.write(tempFile2, options);
			} 
			
			catch (CodedException2 e)
			{
				log.debug(Container2.decode(""), e);
			}
			
			// Output folder for the program; it is made once and reused by later calls.
			File convertedFile = new File(tempDir + File.separator + "conv");
			if (!convertedFile.exists())
				convertedFile.mkdir();
			Process process = new ProcessBuilder(SolvaZoMain.getInstallPath(), Strings4.decode(""), Container2.decode(""), Strings4.decode(""), Container2.decode(""), Strings4.decode(""), Container2.decode(""), Strings4.decode(""), convertedFile.getPath(), tempFile.getPath()).start();

			int exitCode = 0;
			try
			{
				// Blocks until the program exits. An interrupt removes both temporary inputs and
				// rethrows, so the calling task can stop.
				exitCode = process.waitFor();
			}
			catch (InterruptedException e)
			{
				log.debug(Container2.decode(""));
				tempFile.delete();
				tempFile2.delete();
				
				throw e;
			}

			// The inputs are removed before the exit code is checked, so they do not stay behind
			// after a normal exit.
			tempFile.delete();
			tempFile2.delete();

			File convertedImageFile = new File(convertedFile.getPath() + File.separator + FileNames.baseName(source) + "");
			if (exitCode != 0 || !convertedImageFile.exists())
			{
				log.error("Error creating visual preview for " + source.getName());
				return false;
			}
			
			image = readPreviewImage(convertedImageFile);
			convertedImageFile.delete();
			
			if (image == null)
			{
				log.error(Strings4.decode(""));
				return false;
			}
			
			// The width is forced to previewWidth and the height keeps the aspect ratio; for
			// example, 6000 by 4000 at a preview width of 800 gives 800 by 533.
			BufferedImage scaled = scaleImageCompatible(image, SolvaZoMain.previewWidth, (int) (SolvaZoMain.previewWidth * ((float) image.getHeight() / image.getWidth())), RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
			
			// The scaled image goes into previewCache as JPEG bytes, and its histogram is computed
			// before those bytes are written to previewFile.
			setPreviewImage(scaled);
			createImageHistogram(scaled);
			if (previewFile.exists())
				previewFile.delete();
			
			try
			{
				previewFile.createNewFile();
				FileOutputStream fos = new FileOutputStream(previewFile);
				if (previewCache != null)
				{
					byte[] data = previewCache.getData();
					if (data != null)
						fos.write(data);
				}
				else
					log.error(Container2.decode(""));
				fos.close();
				return true;
			}
			
			catch (IOException e)
			{
				log.error(Strings4.decode(""), e);
				return false;
			}
			
			catch (Exception e1)
			{
				log.error(Container2.decode(""), e1);
				return false;
			}
		} 
		
		catch (IOException e2)
		{
			log.error(Strings4.decode(""), e2);
			return false;
		}
	}

	/**
	 * Sets only the field, whereas setQuality also writes the quality column.
	 */
	private void storeQuality(String quality)
	{
		this.quality = quality;
	}
	
	/**
	 * raw image w / h
	 */
	public int getImageWidth()
	{
		// The width lives in settings column 1 as an Integer; an unset column reads as 0.
		int w = 0;
		if (getSettingAt(1) != null)
			w = (Integer) getSettingAt(1);
		return w;
	}

	/**
	 * Removes the cached preview file if one is known and clears the bytes, so hasPreview becomes
	 * false.
	 */
	public void deletePreview()
	{
		if (previewFile != null && previewFile.exists())
			previewFile.delete();
		
		previewCache.setData(null);		
	}

	/**
	 * Converts a byte array to a buffered image
	 */	

	public static BufferedImage toImage(byte[] buffer)
	{
		// Turns off ImageIO's disk cache for the whole JVM. Decoding then goes through the AWT
		// Toolkit and TwelveMonkeys' BufferedImageFactory. Null input returns null, and a decoding
		// failure is logged and also returns null.
		ImageIO.setUseCache(false);
		BufferedImage image = null;
	
		if (buffer == null)
			return null;

		try
		{
			image = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(buffer)).getBufferedImage();
		}
		
		catch (Exception e)
		{
			log.error(Container2.decode(""));
		}
		return image;
	}

	public void setSettingValues(Object[] values)
	{
		settingValues = values;
	}

	/**
	 * Uses the region from imageSettings; a null image makes createHistogram fall back to the
	 * cached preview.
	 */
	public VennDiagramPanel createImageHistogram(BufferedImage image)
	{
		return createHistogram(getImageSettings().getValue0(), getImageSettings().getValue1(), getImageSettings().getValue2(), getImageSettings().getValue3(), image);
	}

	public String getXmpFileName()
	{
		return xmpFileName;
	}

	/**
	 * The ISO text is divided by 100, so '400' gives 4.0. Text that does not parse as a number is
	 * logged and gives 1.
	 */
	public double getIsoFactor()
	{
		String sensitivity = getIso();
		double values = 0;
		try
		{
			values = Double.parseDouble(sensitivity);
		}
		catch (NumberFormatException e)
		{
			log.error("Could not parse iso value: " + sensitivity + " Error: " + e.getMessage());
			return 1;
		}
		
		return values / 100D;
	}
	
	/**
	 * scales the passed image to the target size
	 */
  
	public static BufferedImage scaleImageCompatible(BufferedImage image, int targetWidth, int targetHeight, Object interpolation, boolean higherQuality, boolean ccmCompatible)
	{
		// Returns null for a null image or one with zero width or height.
		if (image == null)
			return null;
		
		if (image.getWidth() == 0 || image.getHeight() == 0)
			return null;
		
		// Used only when ccmCompatible is false: opaque images get TYPE_INT_RGB and all others
		// TYPE_INT_ARGB.
		int colourModel = (image.getTransparency() == BufferedImage.OPAQUE) ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
		BufferedImage imageOut = image;
		BufferedImage sampledImage;
		int sourceWidth, sourceHeight;

		// With higherQuality the loop starts from the source size and halves toward the target on
		// each pass. Without it, the first pass draws straight at the target size and the loop
		// ends.
		if (higherQuality)
		{
			sourceWidth = image.getWidth();
			sourceHeight = image.getHeight();
		}
		else
		{
			sourceWidth = targetWidth;
			sourceHeight = targetHeight;
		}

		do
		{
			// Each halving is clamped at the target. A 4000-wide image scaled to 500 passes
			// through 2000, 1000 and 500; scaled to 600 it passes through 2000, 1000 and 600.
			if (higherQuality && sourceWidth > targetWidth)
			{
				sourceWidth /= 2;
				
				if (sourceWidth < targetWidth)
					sourceWidth = targetWidth;
			}
			
			if (higherQuality && sourceHeight > targetHeight)
			{
				sourceHeight /= 2;
				
				if (sourceHeight < targetHeight)
					sourceHeight = targetHeight;
			}

			// ccmCompatible keeps the source colour model and its alpha premultiplication by
			// building a raster from that model. Otherwise a standard RGB or ARGB image is used.
			if (ccmCompatible)
			{
				sampledImage = new BufferedImage(image.getColorModel(), image.getColorModel().createCompatibleWritableRaster(sourceWidth, sourceHeight), image.isAlphaPremultiplied(), null);
			}
			else
				sampledImage = new BufferedImage(sourceWidth, sourceHeight, colourModel);
			
			Graphics2D g2d = sampledImage.createGraphics();
			g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);
			// Each pass draws the previous result, so interpolation is applied step by step rather
			// than once over the whole reduction.
			g2d.drawImage(imageOut, 0, 0, sourceWidth, sourceHeight, null);
			g2d.dispose();
			imageOut = sampledImage;
		} while (sourceWidth != targetWidth || sourceHeight != targetHeight);
		
		return imageOut;
	} 
	
	public void setSourceFile(File sourceFile)
	{
		this.sourceFile = sourceFile;
	}

	public void clearPreviewCache()
	{
		previewCache.setData(null);
	}
	
	/**
	 * Writes previewCache to previewFile, replacing any old file. Returns true when no preview
	 * file is set, and false when the new file cannot be created or writing fails; null bytes also
	 * end in the general catch and return false.
	 */
	private boolean savePreview()
	{
		if (getPreviewFile() != null)
		{
			//create the preview and store it in cache
			if (previewFile.exists())
				previewFile.delete();
			
			try
			{
				if (previewFile.createNewFile())
				{
					FileOutputStream fos = new FileOutputStream(previewFile);
					fos.write(previewCache.getData());
					fos.close();
					return true;
				}
				return false;
			}
			catch (IOException e)
			{
				log.error("Error saving preview: " + previewFile.getPath(), e);
				return false;
			}
			catch (Exception e1)
			{
				log.error("Error saving preview: " + previewFile.getPath(), e1);
				return false;
			}
		}

		return true;
	}
	
	public boolean isDistributionModeTwoToFour()
	{
		return distributionMode == 2 || distributionMode == 3 || distributionMode == 4;
	}

	public double getExposureValue()
	{
		// Computes aperture² × ISO factor ÷ getInverseExposureTime and passes it to
		// ArrayChecks.logBase with 2.0. For example, an aperture value of 8, ISO '100' and shutter
		// text '0.5' give 64 × 1 ÷ 2 = 32.
		return ArrayChecks.logBase(2.0, Math.pow(getApertureValue(), 2.0) * getIsoFactor() / getInverseExposureTime());
	}

	@Override
	public boolean equals(Object other)
	{
		// Two entries match when their source file paths are equal ignoring case; both need a
		// source file.
		return ((PhotoEntry) other).getSourceFile().getPath().equalsIgnoreCase(getSourceFile().getPath());
	}

	public void setStoredTemp(Double value)
	{
		storedTemp = value;
	}

	public String getDngFileName()
	{
		return dngFileName;
	}

	/**
	 * Converts the photo with ImageConverter into a uniquely named temp file and writes the result
	 * as JPEG to visualPreviewFile. A scaled, colour-converted copy is then kept in visualCache
	 * and the visual exposure is updated from it. Returns false on failure; the outer finally
	 * removes the temp file on every path. visualPreviewFile must be set, as buildVisualPreview
	 * does.
	 */
	final boolean createVisualPreview(File photo) throws InterruptedException
	{
		BufferedImage image = null;

		// System.nanoTime in hex keeps names distinct when the same photo is converted more than
		// once.
		File tempFile = new File(tempDir + File.separator + FileNames.baseName(photo) + Long.toHexString(System.nanoTime()) + "");

		int error;
		try
		{
			// A non-zero result or a missing output file counts as failure.
			error = ImageConverter.convert(tempFile, photo);
			if (error != 0 || !tempFile.exists())
			{
				log.error("Error creating visual preview for " + photo.getName());
				return false;
			}
				
			image = readPreviewImage(tempFile);
			
			if (image == null)
			{
				log.error(Strings4.decode(""));
				if (tempFile.exists())
					tempFile.delete();
				return false;
			}
			
			ByteHolder data = new ByteHolder();
			// The file on disk holds the image at the size it was read; only the cached copy is
			// scaled.
			data.setData(toJpegBytes(image));
			
			if (visualPreviewFile.exists())
				visualPreviewFile.delete();
			
			FileOutputStream fos = null;
			
			try
			{
				visualPreviewFile.createNewFile();
				fos = new FileOutputStream(visualPreviewFile);
				if (data != null)
				{
					byte[] bytes = data.getData();
					if (bytes != null)
						fos.write(bytes);
				}
				else
					log.error(Container2.decode(""));
			}
			
			catch (IOException e)
			{
				log.error("Error saving visual preview: " + e.getMessage());
				if (fos != null)
					fos.close();
				
				if (tempFile.exists())
					tempFile.delete();
				
				return false;
			}
			
			catch (Exception e1)
			{
				log.error("Error saving visual preview: " + e1.getMessage());
				if (fos != null)
					fos.close();
				
				if (tempFile.exists())
					tempFile.delete();
				
				return false;
			}
			
			finally
			{
				if (fos != null)
					fos.close();
			}
			
			if (tempFile.exists())
				tempFile.delete();
			
			// The image is scaled to previewWidth with its aspect kept, then converted by
			// ImageColorConverter before measuring, so the exposure and the cached bytes come from
			// the same image.
			BufferedImage scaled = scaleImageCompatible(image, SolvaZoMain.previewWidth, (int) (SolvaZoMain.previewWidth * ((float) image.getHeight() / image.getWidth())), RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
			image = scaled;
			image = ImageColorConverter.convertToDefaultSpace(image);
			
			updateVisualExposure(image);
			visualCache.setData(toJpegBytes(image));
			return true;
		}
		catch (IOException e)
		{
			log.error("Could not launch DNGConverter: " + e.getMessage());
			e.printStackTrace();
			return false;
		}
		finally
		{
			if (tempFile.exists())
				tempFile.delete();
		}
	}

	/**
	 * writes the edited values into the xmp document
	 */
	public void saveSettings(Vector columns, boolean updateDefaults) throws CodedException2
	{
		// Walks the columns from the first editable one, skips those whose value is null and
		// writes the rest as text properties. Fixed properties are then written or removed, the
		// baseline is updated on request, and a version marker is written for flagged entries.
		String namespace = ImageWriter2.NS_SETTINGS;
		for (int i = PhotoTableModel.firstEditableColumn; i < columns.size(); i++)
		{
			if (getSettingAt(i) != null)
			{
				String key = columns.elementAt(i).toString();
				// Keys without one of the four fixed prefixes go to the settings namespace.
				// Prefixed keys are split at the first ':' and the prefix is resolved through the
				// namespace registry, as in loadSettings.
				if (!key.startsWith(Strings4.decode("")) && !key.startsWith(Container2.decode("")) && !key.startsWith(Strings4.decode("")) && !key.startsWith(Container2.decode("")))
					namespace = ImageWriter2.NS_SETTINGS;
				else
				{
					int pos = key.indexOf(':');
					String prefix = key.substring(0, pos);
					key = key.substring(pos + 1, key.length());
					namespace = namespaces.getNamespaceUri(prefix);
				}
				
				if (getSettingAt(i) != null)
				{
					//array elements have to exist before they can be written
					if (key.contains(Strings4.decode("")))
					{
						// The array name and index are cut out of the key. Struct items are then
						// appended until that index exists, with at most ten appends; a failure is
						// logged and rethrown to the caller.
						String arrayName = key.substring(0, key.lastIndexOf(Container2.decode("")));
						String indexText = key.substring(key.lastIndexOf(Strings4.decode("")) + 1, key.lastIndexOf(Container2.decode("")) + 2);
						int index = Integer.parseInt(indexText);
						try
						{
							for (int tries = 0; !xmpDocument.doesArrayItemExist(namespace, arrayName, index) && tries < 10; tries++)
								xmpDocument.appendArrayItem(namespace, arrayName, new AccessFlags().setArray(true), "", new AccessFlags().setStruct(true));
						}
						catch (CodedException2 e)
						{
							log.debug("Could not store element " + key + "");
							throw e;
						}
					}
					
					// Doubles are formatted with US symbols, so the decimal separator is '.' in
					// any locale. Integers use their plain decimal text and other values their
					// toString.
					String text = getSettingAt(i).toString();
					if (getSettingAt(i) instanceof Double)
						text = new DecimalFormat(Strings4.decode(""), DecimalFormatSymbols.getInstance(Locale.US)).format((Double) getSettingAt(i));
					if (getSettingAt(i) instanceof Integer)
					{
						Integer number = (Integer) getSettingAt(i);
						text = Integer.toString(number.intValue());
					}
					xmpDocument.setProperty(namespace, key, (Object) text);
				}
			}
			
			// With updateDefaults, every column walked gets its baseline set, including columns
			// skipped because their value is null.
			if (updateDefaults)
				setDefaultAt(i, getSettingAt(i));
		}
		
		if (getSetting(Container2.decode("")) != null)
			xmpDocument.setProperty(ImageWriter2.NS_SETTINGS, Strings4.decode(""), (Object) Container2.decode(""));
		// The size is written only when positive, so an unknown size of 0 is never saved.
		if (getImageWidth() > 0)
			xmpDocument.setProperty(ImageWriter2.NS_IMAGE, Strings4.decode(""), Integer.valueOf(getImageWidth()));
		if (getImageHeight() > 0)
			xmpDocument.setProperty(ImageWriter2.NS_IMAGE, Container2.decode(""), Integer.valueOf(getImageHeight()));
		// The label is saved only for flagged entries with non-empty text.
		if (getLabel() != null && !getLabel().equals("") && isFlagged())
			xmpDocument.setProperty(ImageWriter2.NS_APP, Strings4.decode(""), (Object) getLabel());
		// A distribution mode above 0 is written as its number; a flagged entry with mode 0 gets
		// '0' under another key.
		if (hasDistributionMode())
			xmpDocument.setProperty(ImageWriter2.NS_APP, Container2.decode(""), (Object) ("" + getDistributionMode()));
		else if (isFlagged())
			xmpDocument.setProperty(ImageWriter2.NS_APP, Strings4.decode(""), (Object) "0");
		if (getAperture() != null && !getAperture().isEmpty())
			xmpDocument.setProperty(ImageWriter2.NS_IMAGE, Container2.decode(""), (Object) getAperture());
		if (getShutterSpeed() != null && !getShutterSpeed().isEmpty())
			xmpDocument.setProperty(ImageWriter2.NS_IMAGE, Strings4.decode(""), (Object) getShutterSpeed());
		if (getIso() != null && !getIso().isEmpty())
			xmpDocument.setProperty(ImageWriter2.NS_IMAGE, Container2.decode(""), (Object) getIso());
		// Quality is written when it is non-empty or equal to a fixed value.
		if (getQuality() != null && (!getQuality().isEmpty() || getQuality().equals(Strings4.decode(""))))
			xmpDocument.setProperty(ImageWriter2.NS_IMAGE, Container2.decode(""), (Object) getQuality());
		if (getShootingMode() != null && !getShootingMode().isEmpty())
			xmpDocument.setProperty(ImageWriter2.NS_IMAGE, Strings4.decode(""), (Object) getShootingMode());
		
		if (getQuality() != null && getQuality().equals(Container2.decode("")))
		{
			xmpDocument.deleteProperty(ImageWriter2.NS_SETTINGS, Strings4.decode(""));
			xmpDocument.deleteProperty(ImageWriter2.NS_SETTINGS, Container2.decode(""));
		}
		else
		{
			xmpDocument.deleteProperty(ImageWriter2.NS_SETTINGS, Strings4.decode(""));
			xmpDocument.deleteProperty(ImageWriter2.NS_SETTINGS, Container2.decode(""));
		}
		
		// Each of these five checks one image-namespace property and, when it exists, removes
		// another one.
		if (xmpDocument.doesPropertyExist(ImageWriter2.NS_IMAGE, Strings4.decode("")))
			xmpDocument.deleteProperty(ImageWriter2.NS_IMAGE, Container2.decode(""));
		if (xmpDocument.doesPropertyExist(ImageWriter2.NS_IMAGE, Strings4.decode("")))
			xmpDocument.deleteProperty(ImageWriter2.NS_IMAGE, Container2.decode(""));
		if (xmpDocument.doesPropertyExist(ImageWriter2.NS_IMAGE, Strings4.decode("")))
			xmpDocument.deleteProperty(ImageWriter2.NS_IMAGE, Container2.decode(""));
		if (xmpDocument.doesPropertyExist(ImageWriter2.NS_IMAGE, Strings4.decode("")))
			xmpDocument.deleteProperty(ImageWriter2.NS_IMAGE, Container2.decode(""));
		if (xmpDocument.doesPropertyExist(ImageWriter2.NS_IMAGE, Strings4.decode("")))
			xmpDocument.deleteProperty(ImageWriter2.NS_IMAGE, Container2.decode(""));
		
		// Updating the baseline here also covers the file name, size and date, the keyFrameCount
		// copy of the mode and the saved text fields. needsSave then reports false until something
		// changes.
		if (updateDefaults)
		{
			setDefaultAt(0, getSettingAt(0));
			setDefaultAt(COL_WIDTH, getSettingAt(COL_WIDTH));
			setDefaultAt(COL_HEIGHT, getSettingAt(COL_HEIGHT));
			setDefaultAt(COL_DATE, getSettingAt(COL_DATE));
			setKeyFrameCount(getDistributionMode());
			savedAperture = aperture;
			savedShutterSpeed = shutterSpeed;
			savedIso = iso;
			savedQuality = quality;
			savedShootingMode = shootingMode;
		}
		
		// Unflagged entries stop here, before any marker or version property is touched.
		if (!isFlagged())
			return;
		
		SolvaZoMain.getInstance();
		// The labelled block serves configurations where none of the three flags is set. It
		// replaces the marker array with a single item holding the version description and skips
		// the removal that the other configurations run.
		marker:
		{
			if (!SolvaZoMain.config.isPro())
			{
				SolvaZoMain.getInstance();
				if (!SolvaZoMain.config.isProPlus())
				{
					SolvaZoMain.getInstance();
					if (!SolvaZoMain.config.isPrivate())
					{
						xmpDocument.deleteProperty(ImageWriter2.NS_MARKER, new Fingerprint(new long[] {1388403025337333109L, -7121232301027735299L}).toString());
						xmpDocument.appendArrayItem(ImageWriter2.NS_MARKER, new Fingerprint(new long[] {1388403025337333109L, -7121232301027735299L}).toString(), new AccessFlags().setOrderedArray(true), SolvaZoMain.getInstance().describeVersion(), null);
						break marker;
					}
				}
			}
			
			// In the other configurations, the marker array is deleted when its first item starts
			// with a fixed prefix.
			Described markerItem = xmpDocument.getArrayItem(ImageWriter2.NS_MARKER, new Fingerprint(new long[] {1388403025337333109L, -7121232301027735299L}).toString(), 1);
			if (markerItem != null && markerItem.toString().startsWith(Strings4.decode("")))
				xmpDocument.deleteProperty(ImageWriter2.NS_MARKER, new Fingerprint(new long[] {1388403025337333109L, -7121232301027735299L}).toString());
		}
		
		// Every flagged entry ends with the version description stored in the app namespace.
		xmpDocument.setProperty(ImageWriter2.NS_APP, new Fingerprint(new long[] {8484079060342348632L, -2951202244448082939L, 3557423518362688370L}).toString(), (Object) SolvaZoMain.getInstance().describeVersion());
	}

	public Double getAspectRatio()
	{
		double resolution = 0;
		
		// Width over height in double arithmetic. With both unset the result is 0.0 / 0 = NaN;
		// with only the height unset it is Infinity.
		resolution = (double) getImageWidth() / getImageHeight();
	
		return resolution;
	}

	public boolean loadVisualPreview(int priority, boolean urgent, boolean immediately) throws InterruptedException, Exception
	{
		// Passes this entry's file name on to loadVisualPreviewFor.
		return loadVisualPreviewFor(getFileName(), priority, urgent, immediately);
	}

	public Double getLocalExposure()
	{
		return localExposure;
	}
	
	public boolean hasVisualPreviewFile()
	{
		// Checks only the file on disk, with a path built from photoDir and the file name;
		// hasVisualPreview checks the cached bytes instead.
		File file = new File(visualDir + File.separator + FileNames.baseName(new File(getPhotoDir() + File.separator + getFileName())) + ".lrtpreview");
		return file.exists();
	}

	public void setLocalExposure(Double value)
	{
		localExposure = value;
	}

	public String getIso()
	{
		return iso;
	}

	public void setSettingByName(String name, Object value)
	{
		// Unknown names are ignored, because findColumn returns -1 for them.
		int index = findColumn(name);
		if (index >= 0)
			setSettingAt(index, value);
	}

	public boolean hasKeyFrames()
	{
		// keyFrameCount holds the distribution mode as last loaded or saved, so this is true when
		// that mode was above 0.
		return keyFrameCount > 0;
	}
	
	private void setDefaultWidth(int width)
	{
		// Slot 1 is the width slot, matching setImageWidth.
		defaultValues[1] = width;
	}

	public static String getColumnTooltip(int columnIndex)
	{
		// Each ParameterTable row holds the key at 0, the type name at 1, the title at 2, the
		// tooltip at 3 and the colour at 4, as the static accessors read them.
		return (String) ParameterTable.getTable()[columnIndex][3];
	}

	public String getPreviewDir()
	{
		return previewDir;
	}

	public void initDocument()
	{
		try
		{
			// Picks the raw or the rendered template by file type. On failure the failure is
			// logged and the current document stays.
			xmpDocument = createPlainDocument();
		}
		catch (CodedException2 e)
		{
			log.error(Container2.decode(""), e);
		}
	}

	public static int findColumn(String name)
	{
		// Linear search from row 1 with an exact, case-sensitive match, so row 0 is never found by
		// name. Returns -1 when nothing matches.
		for (int i = 1; i < ParameterTable.getTable().length; i++)
		{
			if (((String) ParameterTable.getTable()[i][0]).contentEquals(name))
				return i;
		}
		return -1;
	}

	public boolean loadVisualPreviewFor(String fileName, int priority, boolean urgent, boolean immediately) throws InterruptedException, Exception
	{
		// Builds or queues the visual preview through buildVisualPreview without the converter.
		return buildVisualPreview(getFileName(), priority, urgent, immediately, false);
	}

	public boolean isPng()
	{
		return getFileName().toLowerCase().endsWith(".png");
	}

	private BufferedImage readPreviewImage(File sourcefile)
	{
		// Returns null at once when the licence check fails.
		SolvaZoMain.getInstance();
		if (!SolvaZoMain.checkLicense())
			return null;
		
		BufferedImage image = null;
		
		try
		{
			// If every attempt ends in FormatException, image stays null and the method returns
			// null.
			image = ExifToolClient.getInstance().readImage(sourcefile);
		} 
		
		//try 3 more times, if an exception occurs
		catch (FormatException e1)
		{
			log.debug(Strings4.decode(""));
			try
			{
				image = ExifToolClient.getInstance().readImage(sourcefile);
			} 
			
			catch (FormatException e11)
			{
				log.debug(Container2.decode(""));
				try
				{
					image = ExifToolClient.getInstance().readImage(sourcefile);
				} 
				
				catch (FormatException e12)
				{
					log.debug(Strings4.decode(""));
					try
					{
						image = ExifToolClient.getInstance().readImage(sourcefile);
					} 
					
					catch (FormatException e13)
					{
						log.debug(Container2.decode(""));
					}
				}
			}
		}
		
		if (image == null)
			return null;
		
		//convert images with less than 3 bands to rgb
		if (image.getRaster().getNumBands() < 3) 
		{
			// The conversion treats the source as grey and writes into a new TYPE_INT_RGB image of
			// the same size.
			BufferedImage colorConvertedImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
			ColorConvertOp colorConvert = new ColorConvertOp(ColorSpace.getInstance(ColorSpace.CS_GRAY), ColorSpace.getInstance(ColorSpace.CS_sRGB), new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY));
			image = colorConvert.filter(image, colorConvertedImage);
		}
		
		// When an XMP document is set, width and height are taken from it, trying the image
		// namespace first and the EXIF namespace second. Values that are not integers leave the
		// size unchanged.
		if (xmpDocument != null)
		{
			try
			{
				String width = null;
				String height = null;
				Described value = xmpDocument.getProperty(ImageWriter2.NS_IMAGE, Strings4.decode(""));
				if (value == null)
					value = xmpDocument.getProperty(ImageWriter2.NS_EXIF, Container2.decode(""));
				if (value != null)
					width = value.getValue().toString();
				value = xmpDocument.getProperty(ImageWriter2.NS_IMAGE, Strings4.decode(""));
				if (value == null)
					value = xmpDocument.getProperty(ImageWriter2.NS_EXIF, Container2.decode(""));
				if (value != null)
					height = value.getValue().toString();
				
				if (width != null)
				{
					try
					{
						int val = Integer.parseInt(width);
						setImageWidth(val);
					} catch (NumberFormatException e)
					{
					}
				}
				if (height != null)
				{
					try
					{
						int val = Integer.parseInt(height);
						setImageHeight(val);
					} catch (NumberFormatException e)
					{
					}
				}
			}
			catch (CodedException2 e)
			{
				log.error(Strings4.decode(""), e);
			}
		}
	
		return image;
	}

	public Double getGradient7Exposure()
	{
		return (Double) getSettingAt(COL_GRADIENT7_EXPOSURE);
	}
	
	/**
	 * create a vennpanel for the current image
	 * this is used for displaying a histogram
	 */
	
	public VennDiagramPanel createHistogram(double left, double top, double right, double bottom, BufferedImage image2)
	{
		// Loads the preview at preview width and default height when no preview bytes are cached.
		// It then uses image2 or, if that is null, the decoded cached preview, and returns null
		// when neither exists.
		if (!hasPreview())
			loadPreviewImage(SolvaZoMain.previewWidth, SolvaZoMain.defaultHeight, false);
		
		BufferedImage image = image2;
		
		if (image2 == null)
			image = getPreviewImage();
		
		if (image == null)
			return null;
		
		histogram = new VennDiagramPanel();
		ParameterBlock pb = new ParameterBlock();  
		int[] bins = {256};      
		double[] low = {0f};
		double[] high = {256};
		ROI roi = null;
		
		pb.addSource(image);
		
		// Same region rule as updateVisualExposure: the full 0 to 1 frame uses no region.
		if (left != 0 || top != 0 || right != 1 || bottom != 1)
		{
			Rectangle roiRect = new Rectangle((int) (image.getWidth() * left), (int) (image.getHeight() * top), (int) (image.getWidth() * (right - left)), (int) (image.getHeight() * (bottom - top)));
			roi = new ROIShape(roiRect);
		}
		
		pb.add(roi);
		pb.add(1);
		pb.add(1);
		pb.add(bins);
		pb.add(low);
		pb.add(high);
		
		RenderedOp op = null;
		
		try
		{
			op = JAI.create(Container2.decode(""), pb, null);
		} 	
		catch (Throwable t)
		{  
			log.error(Strings4.decode(""), t);
			return null;
		}

		Histogram h = (Histogram) op.getProperty(Container2.decode(""));
		h = h.getSmoothed(true, 2);
		histogram.setData(h.getBins());      
		double[] mean = h.getMean();

		double avg = 0;
		
		// Unlike updateVisualExposure, every band returned is averaged here. For example, means
		// 100 and 140 give 120, stored as 120 / 256 = 0.46875.
		for (int i=0; i<mean.length; i++)
		{
			avg += mean[i];
		}
		
		avg /= mean.length;
		
		// With no bands the average is 0.0 / 0 = NaN, and the stored mean is cleared rather than
		// set to NaN.
		if (Double.isNaN(avg))
			setHistogramMean((Double) null);
		else		
			setHistogramMean(avg / 256D);

		// The view update is queued on the Swing event thread and runs after this method returns.
		SwingUtilities.invokeLater(new ViewModeTwoTask(this));
		
		return histogram;
	}

	/**
	 * adds the default linear and circular gradients to the passed document
	 */
	public WriteOptions addDefaultGradients(WriteOptions doc)
	{
		// Tops up the linear gradient array to seven items and the circular array to two, leaving
		// existing items as they are. Items are appended to doc, but their fields are set on
		// xmpDocument, so doc is expected to be this entry's own document, as it is when
		// loadSettings calls this.
		String namespace = ImageWriter2.NS_SETTINGS;
		WriteOptions template = createDocument();
		try
		{
			int gradientCount = doc.countArrayItems(namespace, Strings4.decode(""));
			int circularCount = doc.countArrayItems(namespace, Container2.decode(""));
			
			// Example: a document with 5 gradients gets items 6 and 7, with ZeroY/FullY of
			// -0.31/-0.3 and -0.21/-0.2. Items 1 to 4 get the full set of local adjustments and a
			// range mask; items 5 to 7 get only exposure and mask geometry.
			for (int index = gradientCount + 1; index <= 7; index++)
			{
				doc.appendArrayItem(namespace, Strings4.decode(""), new AccessFlags().setOrderedArray(true), "", new AccessFlags().setStruct(true));
				xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "", (Object) Container2.decode(""));
				xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionAmount", Double.valueOf(1.0));
				xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionActive", Boolean.valueOf(true));
				xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalExposure2012", Double.valueOf(0.0));
				
				if (index <= 4)
				{
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalTemperature", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalTint", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalContrast2012", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalHighlights2012", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalShadows2012", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalWhites2012", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalBlacks2012", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalTexture", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalClarity2012", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalClarity", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalDehaze", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalSaturation", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalSharpness", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalLuminanceNoise", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalMoire", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalDefringe", Double.valueOf(0.0));
					// Toning hue starts at 230, while the other local values start at 0.
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalToningHue", Double.valueOf(230.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:LocalToningSaturation", Double.valueOf(0.0));
				}
				
				// Each item gets a one-element mask array. Its first element holds the geometry,
				// with X fixed at 0.5 and Y taken from the default arrays.
				doc.appendArrayItem(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionMasks", new AccessFlags().setOrderedArray(true), "", new AccessFlags().setStruct(true));
				xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:What", (Object) Strings4.decode(""));
				xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:MaskValue", Double.valueOf(1.0));
				xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:ZeroX", Double.valueOf(0.5));
				xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:ZeroY", Double.valueOf(GRADIENT_ZERO_Y[index - 1]));
				xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:FullX", Double.valueOf(0.5));
				xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:FullY", Double.valueOf(GRADIENT_FULL_Y[index - 1]));
				
				if (index <= 4)
				{
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:Version", Integer.valueOf(2));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:Type", Integer.valueOf(2));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:ColorAmount", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:LumMin", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:LumMax", Double.valueOf(1.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:LumFeather", Double.valueOf(0.5));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:DepthMin", Double.valueOf(0.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:DepthMax", Double.valueOf(1.0));
					xmpDocument.setProperty(namespace, "GradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:DepthFeather", Double.valueOf(0.5));
				}
			}
			
			// Circular items always get the full set of local adjustments, an ellipse mask from
			// 0.2 to 0.8 vertically with left and right edges from the arrays, and a range mask.
			for (int index = circularCount + 1; index <= 2; index++)
			{
				doc.appendArrayItem(namespace, Container2.decode(""), new AccessFlags().setOrderedArray(true), "", new AccessFlags().setStruct(true));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "", (Object) Strings4.decode(""));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionAmount", Double.valueOf(1.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionActive", Boolean.valueOf(true));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalTemperature", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalTint", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalExposure2012", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalContrast2012", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalHighlights2012", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalShadows2012", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalWhites2012", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalBlacks2012", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalTexture", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalClarity2012", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalClarity", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalDehaze", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalSaturation", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalSharpness", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalLuminanceNoise", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalMoire", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalDefringe", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalToningHue", Double.valueOf(230.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:LocalToningSaturation", Double.valueOf(0.0));
				doc.appendArrayItem(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks", new AccessFlags().setOrderedArray(true), "", new AccessFlags().setStruct(true));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:What", (Object) Container2.decode(""));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:MaskValue", Double.valueOf(1.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:Top", Double.valueOf(0.2));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:Left", Double.valueOf(CIRCULAR_LEFT[index - 1]));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:Bottom", Double.valueOf(0.8));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:Right", Double.valueOf(CIRCULAR_RIGHT[index - 1]));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:Angle", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:Midpoint", Integer.valueOf(50));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:Roundness", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:Feather", Integer.valueOf(50));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:Flipped", Boolean.valueOf(true));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionMasks[1]/crs:Version", Integer.valueOf(2));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:Version", Integer.valueOf(2));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:Type", Integer.valueOf(2));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:ColorAmount", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:LumMin", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:LumMax", Double.valueOf(1.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:LumFeather", Double.valueOf(0.5));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:DepthMin", Double.valueOf(0.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:DepthMax", Double.valueOf(1.0));
				xmpDocument.setProperty(namespace, "CircularGradientBasedCorrections[" + index + "]/crs:CorrectionRangeMask/crs:DepthFeather", Double.valueOf(0.5));
			}
			
			// After a fixed settings property is set, the file-type template from createDocument
			// is merged into doc through XmpValueFormatter.merge.
			xmpDocument.setProperty(ImageWriter2.NS_SETTINGS, Strings4.decode(""), (Object) Container2.decode(""));
			XmpValueFormatter.merge(template, doc, true, false, false);
		}
		catch (CodedException2 e)
		{
			log.error(Strings4.decode(""), e);
		}
		return doc;
	}

	/**
	 * Converts a buffered image to a byte array.
	 */

	public static byte[] toJpegBytes(BufferedImage image)
	{
		// Encodes with the first ImageIO writer for a fixed format name, at quality
		// SolvaZoMain.jpegQuality / 100 (85 gives 0.85). Any failure, including a null image, is
		// logged and returns null.
		byte[] bufferedImage;

		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ImageOutputStream ios = ImageIO.createImageOutputStream(baos);
			Iterator<?> writers = ImageIO.getImageWritersByFormatName(Container2.decode(""));
			ImageWriter writer = (ImageWriter) writers.next();
			ImageWriteParam writeParam = writer.getDefaultWriteParam();
			writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			writeParam.setCompressionQuality(SolvaZoMain.jpegQuality / 100f);
			
			writer.setOutput(ios);
			IIOImage ioImage = new IIOImage(image, null, null);
			writer.write(null, ioImage, writeParam);
			
			bufferedImage = baos.toByteArray();
			
			writer.dispose();
			ios.close();
			baos.close();
		}
		
		catch (Throwable t)
		{
			log.error(Strings4.decode(""));
			bufferedImage = null;
		}

		return bufferedImage;
	}

	public Object getSetting(String name)
	{
		// Returns null both for an unknown name and for a column whose value is null.
		int index = findColumn(name);
		if (index >= 0)
			return getSettingAt(index);
		else return null;
	}

	public void setKeyFrameCount(int keyframes)
	{
		this.keyFrameCount = keyframes;
	}

	public void setGradient7Exposure(Double value)
	{
		// Stores the value after TextUtil2.roundTo with 8 places; the argument must not be null,
		// because doubleValue is called on it.
		setSettingAt(COL_GRADIENT7_EXPOSURE, Double.valueOf(TextUtil2.roundTo(value.doubleValue(), 8)));
	}

	public boolean isFlagged()
	{
		// True only when a document and values are loaded and the file-type column equals a fixed
		// text, ignoring case. saveSettings writes the label, the '0' mode and the version
		// properties only for such entries.
		return getXmpDocument() != null && settingValues != null && settingValues[COL_FILE_TYPE] != null && ((String) settingValues[COL_FILE_TYPE]).equalsIgnoreCase(Container2.decode(""));
	}

	public void setVisualExposure(Double value)
	{
		visualExposure = value;
	}

	public String getSettingText(int index)
	{
		
		if (settingValues[index] != null)
			return settingValues[index].toString();
		else return null;
	}

	public File getSourceFile()
	{
		return sourceFile;
	}

	public String getSavedQuality()
	{
		return savedQuality;
	}

	public Double getVisualExposure()
	{
		// Computed lazily from the cached visual preview on the first request after the value was
		// cleared.
		if (visualExposure == null && hasVisualPreview())
		{
			BufferedImage previewImage = getVisualPreviewImage();
			updateVisualExposure(previewImage);
		}
		
		return visualExposure;
	}
	
	public void adjustSetting(int index, int operation, double value)
	{
		// The five crop columns starting at COL_CROP cannot be adjusted this way. Operation 1
		// adds, 2 subtracts, 3 multiplies and 4 divides; any other code yields 0. The result is
		// then clamped into the column's min and max from ParameterTable.
		if (index >= COL_CROP && index < COL_CROP + 5)
			return;
		
		String type = (String) ParameterTable.getTable()[index][ParameterTable.TYPE_INDEX];

		double min = (Double) ParameterTable.getTable()[index][ParameterTable.MIN_COLUMN];
		double max = (Double) ParameterTable.getTable()[index][ParameterTable.MAX_COLUMN];
		
		if (type.contains(Strings4.decode("")))
		{
			Double setting = (Double) getSettingAt(index);
			double newSetting = 0;
			
			switch (operation)
			{
				case 1: newSetting = setting + value; break;
				case 2: newSetting = setting - value; break;
				case 3: newSetting = setting * value; break;
				case 4: newSetting = setting / value; break;
			}

			// Example: 0.8 + 0.5 with a max of 1.0 stores 1.0.
			if (newSetting < min)
				newSetting = min;

			if (newSetting > max)
				newSetting = max;

			setSettingAt(index, Double.valueOf(newSetting));
		}
		else if (type.contains(Container2.decode("")))
		{
			Integer setting = (Integer) getSettingAt(index);
			int newSetting = 0;
			
			switch (operation)
			{
				// The cast truncates before clamping, so 7 × 1.5 = 10.5 stores 10.
				case 1: newSetting = (int) (setting + value); break;
				case 2: newSetting = (int) (setting - value); break;
				case 3: newSetting = (int) (setting * value); break;
				case 4: newSetting = (int) (setting / value); break;
			}

			if (newSetting < min)
				newSetting = (int) min;

			if (newSetting > max)
				newSetting = (int) max;

			setSettingAt(index, Integer.valueOf(newSetting));
		}
	}
	
	/**
	 * sets a setting to the specified value, ignoring the current one
	 */
	public void setSettingAt(int index, Object values)
	{
		// Writes the slot directly with no type or range check.
		settingValues[index] = values;
	}

	public String getAperture()
	{
		return aperture;
	}

	public Object getDefaultSetting(String name)
	{
		int index = findColumn(name);
		if (index >= 0)
			return getDefaultAt(index);
		else
			return null;
	}

	public static BufferedImage scaleImage(BufferedImage image, int targetWidth, int targetHeight, Object interpolation, boolean higherQuality)
	{
		return scaleImageCompatible(image, targetWidth, targetHeight, interpolation, higherQuality, false);
	}

	public Object getDefaultAt(int index)
	{
		// Goes through valueAt, so a null defaults array reads as null for every column.
		return valueAt(index, defaultValues);
	}

	public void setPreviewImage(BufferedImage image)
	{
		// Stores the JPEG encoding; if encoding fails, the cache becomes null and hasPreview
		// reports false.
		previewCache.setData(toJpegBytes(image));
	}

	/**
	 * lists the values that differ from the saved ones
	 */
	public String describeChanges()
	{
		// Builds one line per difference, using the same checks in the same order as needsSave.
		// forceSave replaces all of them with a single line.
		String text = Strings4.decode("");
		if (forceSave)
			text = text + "Force Save\n";
		else
		{
			if (getDistributionMode() != getKeyFrameCount())
				text = text + "Key Frames: " + getDistributionMode() + " != " + getKeyFrameCount() + "\n";
			if (!stringsEqual(aperture, savedAperture))
				text = text + "Aperture: " + aperture + " != " + savedAperture + "\n";
			if (!stringsEqual(shutterSpeed, savedShutterSpeed))
				text = text + "ShutterSpeed: " + shutterSpeed + " != " + savedShutterSpeed + "\n";
			if (!stringsEqual(iso, savedIso))
				text = text + "ISO: " + iso + " != " + savedIso + "\n";
			if (!stringsEqual(quality, savedQuality))
				text = text + "Quality: " + quality + " != " + savedQuality + "\n";
			if (!stringsEqual(shootingMode, savedShootingMode))
				text = text + "Shooting Mode: " + shootingMode + " != " + savedShootingMode + "\n";
			
			for (int i = 0; i < settingValues.length; i++)
			{
				new DecimalFormat(Container2.decode(""));
				// Doubles on both sides go through numberFormat, so differences hidden by its
				// pattern are not listed. A null shows as fixed text and other values as their
				// string form.
				String current = settingValues[i] == null ? Strings4.decode("") : settingValues[i] instanceof Double ? numberFormat.format((Number) settingValues[i]) : "" + settingValues[i];
				String saved = defaultValues[i] == null ? Container2.decode("") : defaultValues[i] instanceof Double ? numberFormat.format((Number) defaultValues[i]) : "" + defaultValues[i];
				if (!current.equals(saved))
				{
					String name = (String) ParameterTable.getTable()[i][0];
					// Names starting with certain fixed prefixes are replaced by fixed labels in
					// the output.
					if (name.startsWith(Strings4.decode("")))
						name = Container2.decode("");
					else if (name.startsWith(Strings4.decode("")))
						name = Container2.decode("");
					else if (name.startsWith(Strings4.decode("")))
						name = Container2.decode("");
					text = text + name + ": " + current + " != " + saved + "\n";
				}
			}
		}
		return text;
	}

	public String getQuality()
	{
		return quality;
	}

	public boolean hasVisualPreview()
	{
		return visualCache.getData() != null;
	}
	
	public boolean matchesDistributionMode(int mode)
	{
		// Any mode up to 3 matches a stored mode from 1 to 3; higher modes must match exactly. For
		// example, asking for 2 matches a stored 3, but asking for 4 matches only 4.
		if (mode <= 3)
			return distributionMode <= 3 && distributionMode > 0;
		else
			return distributionMode == mode;
	}

	public void setGradient5Exposure(Double value)
	{
		setSettingAt(COL_GRADIENT5_EXPOSURE, Double.valueOf(TextUtil2.roundTo(value.doubleValue(), 8)));
	}

	public void setFileName(String name)
	{
		// Column 0 holds the file name that getFileName, the file type checks and the preview
		// paths read.
		this.settingValues[0] = name;
	}
	
	public void setXmpDocument(WriteOptions doc)
	{
		xmpDocument = doc;
	}

	public void setImageWidth(int width)
	{
		// Slot 1; getImageWidth reads it back and treats null as 0.
		settingValues[1] = width;
	}

	public void setLink(PhotoLink value)
	{
		link = value;
	}
	
	/**
	 * Text starting with a fixed prefix is read from its third character on: a remainder of '250'
	 * gives 1 / 250 here and 250 as the result. Other text is read whole, so '0.5' gives 2.
	 * Unparsable text is logged and gives 1.
	 */
	public double getInverseExposureTime()
	{
		String speed = getShutterSpeed();
		double values = 0;
		
		if (speed.startsWith(Strings4.decode("")))
		{
			speed = speed.substring(2, speed.length());
			try
			{
				values = 1D / Double.parseDouble(speed);
			}
			catch (NumberFormatException e)
			{
				log.error(e.getMessage());
				return 1;
			}
		}
		
		else
		{
			try
			{
				values = Double.parseDouble(speed);
			}
			catch (NumberFormatException e)
			{
				log.error(e.getMessage());
				return 1;
			}
		}
		
		return 1D / values;
	}

	public boolean needsSave()
	{
		// Checks stop at the first change found: forceSave, then the mode against keyFrameCount,
		// then the five text fields, then every column against its baseline.
		if (forceSave)
			return true;
		if (getDistributionMode() != getKeyFrameCount())
			return true;
		if (!stringsEqual(aperture, savedAperture))
			return true;
		if (!stringsEqual(shutterSpeed, savedShutterSpeed))
			return true;
		if (!stringsEqual(iso, savedIso))
			return true;
		if (!stringsEqual(quality, savedQuality))
			return true;
		if (!stringsEqual(shootingMode, savedShootingMode))
			return true;
		
		for (int i = 0; i < settingValues.length; i++)
		{
			// Doubles are compared to three decimals through valuesEqual; other values as strings.
			// Concatenation turns null into 'null', so null equals null, but null does not equal
			// an empty string.
			if (settingValues[i] instanceof Double)
			{
				if (!valuesEqual((Double) settingValues[i], (Double) defaultValues[i]))
					return true;
			}
			else if (!("" + settingValues[i]).equals("" + defaultValues[i]))
				return true;
		}
		return false;
	}

	public Double getGradientRadius()
	{
		// Distance from (getGradientCenterX, getGradientCenterY) to the corner at the smaller X
		// and smaller Y of the two points read here, with X scaled by the aspect ratio. For
		// example, corner (0.3, 0.2) and centre (0.6, 0.4) give √(0.09 + 0.04) ≈ 0.361.
		Double value = (Double) getSetting(Container2.decode(""));
		double zeroX = value != null ? (value.doubleValue() * getAspectRatio().doubleValue()) : 0;
		value = (Double) getSetting(Strings4.decode(""));
		double zeroY = value != null ? value.doubleValue() : 0;
		
		value = (Double) getSetting(Container2.decode(""));
		double fullX = value != null ? value.doubleValue() * getAspectRatio().doubleValue() : 1 * getAspectRatio().doubleValue();
		value = (Double) getSetting(Strings4.decode(""));
		double fullY = value != null ? value.doubleValue() : 1;

		double left = 0;
		left = zeroX < fullX ? zeroX : fullX;
		double top = 0;
		top = zeroY < fullY ? zeroY : fullY;
		
		double cX = getGradientCenterX();
		double cY = getGradientCenterY();
		
		return Math.sqrt((cX - left) *  (cX - left) + (cY - top) *  (cY - top));
	}

	public Double getGradient6Exposure()
	{
		return (Double) getSettingAt(COL_GRADIENT6_EXPOSURE);
	}

	public void setXmpFileName(String name)
	{
		xmpFileName = name;
	}

	public WriteOptions createDocument()
	{
		WriteOptions sourceDoc;
		try
		{
			// When none of isJpeg, isPng, isRawQuality or isTiff holds, the raw template is used
			// and the source file name is stored both in the document and in a column. Otherwise
			// the rendered template is used. Returns null on failure.
			if (!isJpeg() && !isPng() && !isRawQuality() && !isTiff())
			{
				sourceDoc = ImageWriter2.createRawDocument();
				String fileName = sourceFile.getName();
				sourceDoc.setProperty(ImageWriter2.NS_SETTINGS, Container2.decode(""), (Object) fileName);
				setSettingByName(Strings4.decode(""), (Object) fileName);
			}
			else
				sourceDoc = ImageWriter2.createRenderedDocument();
		}
		catch (CodedException2 e)
		{
			e.printStackTrace();
			log.error(Container2.decode(""), e);
			sourceDoc = null;
		}
		return sourceDoc;
	}

	public void setQuality(String quality)
	{
		this.quality = quality;
		// Updates the field and the quality column together, so saving and the change checks see
		// the same value.
		setSettingByName(Strings4.decode(""), (Object) quality);
	}

	public boolean hasDistributionMode()
	{
		return distributionMode > 0;
	}

	public static String getColumnTitle(int index)
	{
		return (String) ParameterTable.getTable()[index][2];
	}

	public boolean hasPreview()
	{
		return previewCache.getData() != null;
	}

	public byte[] getPreviewData()
	{
		return previewCache.getData();
	}

	public VennDiagramPanel getHistogram()
	{
		return histogram;
	}

	public void setContrast(Double value)
	{
		this.contrast = value;
	}
	
	public boolean isTiff()
	{
		return getFileName().toLowerCase().endsWith(Container2.decode("")) || getFileName().toLowerCase().endsWith("");
	}

	private WriteOptions createPlainDocument() throws CodedException2
	{
		if (!isJpeg() && !isPng() && !isRawQuality() && !isTiff())
			return ImageWriter2.createRawDocument();
		return ImageWriter2.createRenderedDocument();
	}

	public void setHistogramMean(Double value)
	{
		histogramMean = value;
	}
	
	public BufferedImage getVisualPreviewImage()
	{
		// Decodes the cached bytes on every call and returns null when none are cached.
		return toImage(visualCache.getData());
	}

	public boolean isUnedited()
	{
		Double exposure = (Double) getSettingAt(COL_EXPOSURE);
		Integer whiteBalance = (Integer) getSettingAt(COL_WHITE_BALANCE);
		Integer tint = (Integer) getSettingAt(COL_TINT);
		Integer temperature = (Integer) getSettingAt(COL_TEMPERATURE);
		Integer contrast = (Integer) getSettingAt(COL_CONTRAST);
		Integer saturation = (Integer) getSettingAt(COL_SATURATION);
		Integer sharpness = (Integer) getSettingAt(COL_SHARPNESS);
		Integer lumaNoise = (Integer) getSettingAt(COL_LUMA_NOISE);
		Integer luminance = (Integer) getSettingAt(COL_LUMINANCE);
		Double cropSecond = (Double) getSettingAt(COL_CROP + 1);
		Double cropFourth = (Double) getSettingAt(COL_CROP + 3);
		Double cropFifth = (Double) getSettingAt(COL_CROP + 4);
		
		// True only for neutral values: exposure exactly 0; white balance and tint 0 or unset;
		// temperature 5850 or unset; contrast 8 or unset; the other four adjustments 0; and crop
		// columns +1, +3 and +4 at 0, 1 and 0. Columns compared without a null test are unboxed,
		// so they must be set.
		boolean notEdited = (exposure != null && exposure == 0D &&
												(whiteBalance == null || whiteBalance == 0) &&
												(tint == null || tint == 0) &&
												(temperature == null || temperature == 5850) &&
												(contrast == null || contrast == 8) &&
												saturation == 0 &&
												sharpness == 0 &&
												lumaNoise == 0 &&
												luminance == 0 &&
												
												cropSecond == 0D &&
												cropFourth == 1D &&
												cropFifth == 0D);
												
		return notEdited;
	}

	public Double getHistogramMean()
	{
		return histogramMean;
	}

	public void setBrightness(Double value)
	{
		brightness = value;
	}
	
	/**
	 * Slot 2, the height slot.
	 */
	private void setDefaultHeight(int height)
	{
		defaultValues[2] = height;
	}

	public void setAperture(String aperture)
	{
		this.aperture = aperture;
	}

	public Double getBrightness()
	{
		return brightness;
	}

	public double getAdjustmentValue()
	{
		Double value = (Double) getSetting(Strings4.decode(""));
		if (value == null)
			return 0.0;
		return value;
	}

	public Object[] getDefaultValues()
	{
		return defaultValues;
	}
	
	public Double getRatio()
	{
		return ratio;
	}

	/**
	 * sets the crop region to a 16:9 section of the image
	 */
	public void applyDefaultCrop()
	{
		// Acts only when both sizes are known and SolvaZoMain.useCrop is set; 1.7777… is 16 / 9.
		int width = getImageWidth();
		int height = getImageHeight();

		if (width > 0 && height > 0 && SolvaZoMain.useCrop)
		{
			double aspect = (double) width / height;
			double slash = 1.7777777777777777;
			
			if (aspect < slash)
			{
				//get the factor of the actual picture region
				double ratio = width / 16.0 * 9.0;
				// Example: 4000 by 3000 gives a 16:9 height of 2250, so croppedAspect = 1 - 2250 /
				// 3000 = 0.25. The first pair of settings becomes 0.125 and 0.875, the next pair 0
				// and 1, and the last setting 0.
				double croppedAspect = 1.0 - ratio / height;
				setSettingByName(Container2.decode(""), Double.valueOf(croppedAspect / 2.0));
				setSettingByName(Strings4.decode(""), Double.valueOf(1.0 - croppedAspect / 2.0));
				setSettingByName(Container2.decode(""), Double.valueOf(0.0));
				setSettingByName(Strings4.decode(""), Double.valueOf(1.0));
				setSettingByName(Container2.decode(""), Double.valueOf(0.0));
			}
			else
			{
				//get the factor of the actual picture region
				double ratio = height / 9.0 * 16.0;
				// Example: 6000 by 3000 gives a 16:9 width of 5333.3, so croppedAspect ≈ 0.111.
				// The third and fourth settings become about 0.056 and 0.944.
				double croppedAspect = 1.0 - ratio / width;
				setSettingByName(Strings4.decode(""), Double.valueOf(0.0));
				setSettingByName(Container2.decode(""), Double.valueOf(1.0));
				setSettingByName(Strings4.decode(""), Double.valueOf(croppedAspect / 2.0));
				setSettingByName(Container2.decode(""), Double.valueOf(1.0 - croppedAspect / 2.0));
				setSettingByName(Strings4.decode(""), Double.valueOf(0.0));
			}
		}
	}

	public Double getExposureScale()
	{
		return exposureScale;
	}

	public boolean isLoadPending()
	{
		return loadPending;
	}

	public String getLabel()
	{
		return (String) getSetting(Container2.decode(""));
	}

	/**
	 * loads the preview image, creates it if necessary
	 * and calculates the histogram
	 */
	public void loadPreview(String fileName, int width, int height, boolean regenerate)
	{
		// Turns off ImageIO's disk cache before any decoding.
		ImageIO.setUseCache(false);
		
		BufferedImage image = null;
		
		// Cleared first so the later steps can tell whether new bytes were produced; a missing
		// source returns with the cache empty.
		previewCache.setData(null);
		
		File sourcefile = new File(getPhotoDir() + File.separator + fileName);
		if (!sourcefile.exists())
		{
			log.error("File " + fileName + " not found. Has it been removed?");
			return;
		}
		
		// Set before any branch, so savePreview and createConverterPreview have a target.
		previewFile = new File(previewDir + File.separator + FileNames.baseName(new File(fileName)) + ".lrtpreview");

		if (!regenerate)
		{
			// Without regenerate, the cached file is tried first; a decoding error just leaves
			// image null, and the preview is rebuilt.
			if (image == null && previewFile.exists())
			{
				try
				{
					image = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(previewFile.getAbsolutePath())).getBufferedImage();
				}
				catch (Exception e)
				{
					image = null;
				}
			}
			
			//load visual preview
			if (SolvaZoMain.showPreview && visualCache.getData() == null)
			{
				// The visual preview file is read, scaled and colour-converted as in
				// buildVisualPreview, but only when previews are shown and none is cached.
				// visualPreviewFile stays null until buildVisualPreview or validateVisualPreview
				// sets it.
				BufferedImage visualImage = null;
				if (visualPreviewFile != null && visualPreviewFile.exists())
				{
					try
					{
						visualImage = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(visualPreviewFile.getAbsolutePath())).getBufferedImage();
						BufferedImage scaled = scaleImageCompatible(visualImage, SolvaZoMain.previewWidth, (int) (SolvaZoMain.previewWidth * ((float) visualImage.getHeight() / visualImage.getWidth())), RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
						visualImage = scaled;
						visualImage = ImageColorConverter.convertToDefaultSpace(visualImage);
						updateVisualExposure(visualImage);
						visualCache.setData(toJpegBytes(visualImage));
					}
					catch (Exception e)
					{
						visualImage = null;
					}
				}
			}
		}
		else 
		{
			// Regenerating also drops the visual preview file and cache and refreshes the main
			// frame.
			image = null;
			deleteVisualPreview();
		}
		
		// A stored preview narrower than 5 pixels is treated as missing and built again.
		if (image != null && image.getWidth() < 5)
		{
			image = null;
			log.warn("Resetting preview for " + getFileName());
		}
		
		if (image == null)
		{
			// Three fixed endings use ExportSettings.extractPreview at preview size, which also
			// fills in a size of 0. A null result returns with the cache empty; an exception
			// leaves the empty placeholder.
			if (fileName.toLowerCase().endsWith(Strings4.decode("")) || fileName.toLowerCase().endsWith(Container2.decode("")) || fileName.toLowerCase().endsWith(Strings4.decode("")))
			{
				try
				{
					ExportSettings session = new ExportSettings();
					image = session.extractPreview(sourcefile, SolvaZoMain.previewWidth, SolvaZoMain.defaultHeight, false);
					if (image == null)
						return;
					
					if (getImageWidth() == 0)
						setImageWidth(image.getWidth());
					if (getImageHeight() == 0)
						setImageHeight(image.getHeight());
				}
				catch (Throwable t)
				{
					log.error("Could not load preview for: " + fileName, t);
					setEmptyPreview();
					return;
				}
			}

			else if (!fileName.toLowerCase().endsWith(Container2.decode("")) && !fileName.toLowerCase().endsWith(Strings4.decode("")))
			{
				// Other files are read through readPreviewImage. If that fails, the converter path
				// of buildVisualPreview runs at once, and the preview it placed in previewCache is
				// decoded.
				if (image == null)
				{
					image = readPreviewImage(sourcefile);
					
					if (image == null)
					{
						try
						{
							//throw an interruptedexception if the current task is cancelled
							if (SolvaZoMain.mainFrame.activeTask.isCancelled())
								throw new InterruptedException();
							
							// Called for its side effect: a stale visual preview is deleted and
							// settings are reloaded from the XMP file before the converter runs.
							isVisualPreviewCurrent();
							log.debug(Container2.decode(""));
							
							//launch the converter and load preview
							buildVisualPreview(getFileName(), 1, false, true, true);
							image = getPreviewImage();
						}
						catch (InterruptedException e)
						{
							log.debug(Strings4.decode(""));
						}
						catch (Exception e1)
						{
							image = null;
						}
					}
				}
			}
			
			else
			{
				// The two remaining endings take the same route. This branch also allows for no
				// active task and sets the empty placeholder if the converter throws.
				image = readPreviewImage(sourcefile);
				
				if (image == null)
				{
					try
					{
						//throw an interruptedexception if the current task is cancelled
						if (SolvaZoMain.mainFrame.activeTask != null && SolvaZoMain.mainFrame.activeTask.isCancelled())
							throw new InterruptedException();
						
						isVisualPreviewCurrent();
						log.debug(Container2.decode(""));
						
						//launch the converter and load preview
						buildVisualPreview(getFileName(), 1, false, true, true);
						image = getPreviewImage();
					}
					catch (InterruptedException e)
					{
						log.debug(Strings4.decode(""));
					}
					catch (Exception e1)
					{
						image = null;
						setEmptyPreview();
					}
				}
			}
			
			// With no image by this point, the entry keeps a 1 by 1 placeholder so later calls
			// find a preview.
			if (image == null)
			{
				setEmptyPreview();
				return;
			}
			
			// Oversized images are scaled to previewWidth by defaultHeight, which does not keep
			// the aspect ratio. The old bytes are dropped so the scaled image is the one encoded.
			if (image.getWidth() > SolvaZoMain.previewWidth)
			{
				BufferedImage scaled = scaleImage(image, SolvaZoMain.previewWidth, SolvaZoMain.defaultHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
				image = scaled;
				previewCache.data = null;
			}
			
			if (previewCache.getData() == null)
				previewCache.setData(toJpegBytes(image));
			
			//create the preview and store it in cache
			savePreview();
		}
		
		// Repeats the size check for an image read from the cache file, which skipped the block
		// above.
		if (image.getWidth() > SolvaZoMain.previewWidth)
		{
			BufferedImage scaled = scaleImage(image, SolvaZoMain.previewWidth, SolvaZoMain.defaultHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
			image = scaled;
			previewCache.data = null;
		}
		
		if (previewCache.getData() == null)
			previewCache.setData(toJpegBytes(image));
		
		// The histogram is computed from the final image, which also updates the histogram mean
		// and queues the view update.
		createImageHistogram(image);
		
		image = null;
	}
	
	/**
	 * A null array reads as null for any index.
	 */
	private Object valueAt(int index, Object[] values)
	{
		if (values == null)
			return null;
		return values[index];
	}
	
	public PhotoEntry(String filename)
	{
		// Both arrays get one slot per ParameterTable row. The argument is treated as the photo
		// directory. Previews and visual previews go into folders under helperDir. The temp folder
		// goes into the application's temp directory, named after the last path part, or falls
		// back to helperDir when that directory cannot be found.
		settingValues = new Object[ParameterTable.getRowCount()];
		defaultValues = new Object[ParameterTable.getRowCount()];
			
		setPhotoDir(filename);
		
		helperDir = getPhotoDir() + File.separator + "";
		previewDir = helperDir + File.separator + "previews";
		visualDir = helperDir + File.separator + "visual";
		try
		{
			tempDir = SolvaZoMain.getTempDir().getPath() + File.separator + new File(filename).getName();
		}
		catch (IOException e)
		{
			tempDir = helperDir + File.separator + "temp";
		}
		ImageIO.setUseCache(false);
		
		// Folders are created at once. createDirectories logs a failure, but the entry is still
		// built.
		createDirectories();
	}
	
	public void setLabel(String label)
	{
		setSettingByName(Container2.decode(""), (Object) label);
	}

	public WriteOptions getXmpDocument()
	{
		return xmpDocument;
	}

	public void setShutterSpeed(String speed)
	{
		shutterSpeed = speed;
	}
	
	/**
	 * resets the settings to the values from the image metadata
	 */
	public boolean resetToMetadata()
	{
		// Values that describe the file rather than edits are kept first, because resetSettings
		// and reloadSettings overwrite them.
		Double preserved = (Double) getSettingAt(COL_PRESERVED_VALUE);
		String fileName = (String) getSettingAt(0);
		Integer width = (Integer) getSettingAt(COL_WIDTH);
		Integer height = (Integer) getSettingAt(COL_HEIGHT);
		String date = (String) getSettingAt(COL_DATE);
		String shutter = getShutterSpeed();
		String aperture = getAperture();
		String iso = getIso();
		String quality = getQuality();
		String shootingMode = getShootingMode();

		// resetSettings loads from an empty XMP document with default gradients. The type template
		// from createDocument is then copied in and loaded again, without touching the baseline.
		resetSettings(true);
		WriteOptions originalDocument = createDocument();
		if (originalDocument == null)
		{
			return false;
		}
		
		try
		{
			XmpValueFormatter.copyAll(originalDocument, xmpDocument, true, true);
		} catch (CodedException2 e)
		{
			log.error(Strings4.decode(""), e);
		}
		
		reloadSettings(false);
		// The kept values are written back; the date is also passed to setLabel.
		if (date != null)
			setSettingByName(Container2.decode(""), (Object) date);
		if (date != null)
			setLabel(date);
		if (width != null)
			setImageWidth(width.intValue());
		if (height != null)
			setImageHeight(height);
		if (aperture != null)
			setAperture(aperture);
		if (shutter != null)
			setShutterSpeed(shutter);
		if (iso != null)
			setIso(iso);
		if (quality != null)
			setQuality(quality);
		if (shootingMode != null)
			setShootingMode(shootingMode);
		if (fileName != null)
			setFileName(fileName);
		if (preserved != null)
			setSettingAt(COL_PRESERVED_VALUE, preserved);
		
		// The session values come from the application-wide settings in SolvaZoMain.
		ExposureSettings session = new ExposureSettings(SolvaZoMain.brightness, SolvaZoMain.brightness2, SolvaZoMain.exposureScale, SolvaZoMain.contrast, false);
		setSession(session);
		
		applyDefaultCrop();
		
		setDistributionMode(0);
		// forceSave makes needsSave true even when every value equals the baseline.
		setForceSave(true);
		return true;
	}
	
	/**
	 * Synchronized on this entry, so concurrent preview loads for one photo run one after the
	 * other. Without a file name it only logs an error.
	 */
	public synchronized void loadPreviewImage(int width, int height, boolean regenerate)
	{
		if (getFileName() != null)
			loadPreview(getFileName(), width, height, regenerate);
		else
			log.error(Strings4.decode(""));
	}

	public static Color getColumnColor(int index)
	{
		return (Color) ParameterTable.getTable()[index][4];
	}

	public static boolean stringsEqual(String first, String second)
	{
		// A fixed sentinel value on either side counts as null, so the sentinel and null compare
		// equal. Beyond that, two nulls are equal and null against text is not.
		if (first != null && first.equals(Container2.decode("")))
			first = null;
		if (second != null && second.equals(Strings4.decode("")))
			second = null;
		if (first == null && second == null)
			return true;
		if (first != null && second != null)
			return first.equals(second);
		return false;
	}

	public VennDiagramPanel createPreviewHistogram()
	{
		return createImageHistogram((BufferedImage) null);
	}

	public boolean requestVisualPreview(int priority, boolean urgent) throws InterruptedException, Exception
	{
		return loadVisualPreviewFor(getFileName(), priority, urgent, false);
	}
	
	/**
	 * loads the visual preview from its file or creates it
	 * either immediately or through the background worker
	 */
	public boolean buildVisualPreview(String fileName, int priority, boolean urgent, boolean immediately, boolean useConverter) throws InterruptedException, Exception
	{
		ImageIO.setUseCache(false);
		
		// Returns false without doing any work in two cases: previews are hidden and the caller
		// does not need one now, or a load is already queued and the request is not urgent.
		if (!SolvaZoMain.showPreview && !immediately)
			return false;
		
		if (loadPending && !urgent)
			return false;
		
		File sourcefile = new File(getPhotoDir() + File.separator + fileName);
		// Sets the shared visualPreviewFile path that createVisualPreview writes to. The cache is
		// then cleared, so hasVisualPreview stays false until a new image is stored.
		visualPreviewFile = new File(visualDir + File.separator + FileNames.baseName(sourcefile) + ".lrtpreview");
		BufferedImage image = null;
		visualCache.setData(null);
		
		// An existing file is used unless the converter was requested. This is the only path that
		// returns true.
		if (visualPreviewFile.exists() && !useConverter)
		{
			try
			{
				image = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(visualPreviewFile.getAbsolutePath())).getBufferedImage();
				BufferedImage scaled = scaleImageCompatible(image, SolvaZoMain.previewWidth, (int) (SolvaZoMain.previewWidth * ((float) image.getHeight() / image.getWidth())), RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
				image = scaled;
				image = ImageColorConverter.convertToDefaultSpace(image);
				if (image != null)
				{
					updateVisualExposure(image);
					visualCache.setData(toJpegBytes(image));
					return true;
				}
			}
			catch (Exception e)
			{
				image = null;
			}
		}
	
		// Creation is skipped after three failed loads. Immediate requests build now and throw a
		// plain Exception on failure. Other requests queue a PreviewLoadTask on the visual worker,
		// at the front when urgent, and set loadPending.
		if (image == null && failedLoads < 3)
		{
			if (immediately)
			{
				if (useConverter)
				{
					if (!createConverterPreview(sourcefile))
						throw new Exception(Container2.decode(""));
				}
				else if (!createVisualPreview(sourcefile))
					throw new Exception(Strings4.decode(""));
			}
			else
			{
				BackgroundTask task = new PreviewLoadTask(this, Container2.decode(""), true, immediately, sourcefile);
				loadPending = true;
				if (urgent)
					MainFrame.visualWorker.submitFirst(task, priority);
				else
					MainFrame.visualWorker.submit(task, priority);
			}
		}
		
		if (!useConverter)
			updateVisualExposure(image);
		
		// False here also covers a preview that was just built immediately.
		return false;
	}

	public boolean isRawQuality()
	{
		// Depends on the quality field, which also decides between the raw and rendered templates
		// in createDocument, createPlainDocument and resetSettingToDefault.
		return getQuality() != null && getQuality().equals(Strings4.decode(""));
	}

	public BufferedImage getPreviewImage()
	{
		return toImage(previewCache.getData());
	}

	public void resetSettings(boolean reset)
	{
		// Replaces the XMP document with an empty one and clears slots 1 and 2 and the
		// COL_TEMPERATURE, COL_CONTRAST, COL_WHITE_BALANCE and COL_TINT slots before loading.
		// loadSettings then sets the other columns from the empty document.
		this.xmpDocument = new WriteOptions(XMPMetaFactory.create());
		
		settingValues[1] = null;
		settingValues[2] = null;
		settingValues[COL_TEMPERATURE] = null;
		settingValues[COL_CONTRAST] = null;
		settingValues[COL_WHITE_BALANCE] = null;
		settingValues[COL_TINT] = null;
		
		loadSettings(false, reset);
		setSession(new ExposureSettings());
		setForceSave(true);
	}

	public void setRatio(Double value)
	{
		ratio = value;
	}

	public void setIso(String iso)
	{
		this.iso = iso;
	}

	public int getDistributionMode()
	{
		return distributionMode;
	}

	public Double getStoredTemp()
	{
		return storedTemp;
	}

	/**
	 * raw image w / h
	 */
	public void setImageHeight(int h)
	{
		settingValues[2] = h;
	}

	public Double getGradientCenterY()
	{
		// Midpoint of the two Y values, with missing ones read as 0 and 1; for example, 0.2 and
		// 0.6 give 0.4.
		Double value = (Double) getSetting(Container2.decode(""));
		double zeroY = value != null ? value.doubleValue() : 0;
		value = (Double) getSetting(Strings4.decode(""));
		double fullY = value != null ? value.doubleValue() : 1;
		
		double bottom = 0;
		bottom = zeroY < fullY ? zeroY : fullY;
		double top = 0;
		top = fullY > zeroY ? fullY : zeroY;
		
		return bottom + (top - bottom) / 2.0;
	}

	public ExposureSettings getImageSettings()
	{
		return imageSettings;
	}

	public String getPhotoDir()
	{
		return photoDir;
	}
	
	public void setDistributionMode(int mode)
	{
		// Mode 1 is stored as 4 here too, so no caller can store 1.
		if (mode == 1)
			mode = 4;
		
		this.distributionMode = mode;
	}

	public void setExposureScale(Double value)
	{
		exposureScale = value;
	}

	public void deleteVisualPreview()
	{
		// A failed delete is logged, but the cache and the exposure are still cleared. The main
		// frame refresh needs SolvaZoMain.mainFrame to exist.
		if (visualPreviewFile != null && visualPreviewFile.exists() && !visualPreviewFile.delete())
			log.error(Container2.decode(""));
		
		visualCache.setData(null);
		setVisualExposure((Double) null);
		SolvaZoMain.mainFrame.refreshPreview();
	}
	
	public boolean isDistributionModeTwoOrThree()
	{
		return distributionMode == 2 || distributionMode == 3;
	}

	public Object[] getSettingValues()
	{
		return settingValues;
	}

	public int getKeyFrameCount()
	{
		return keyFrameCount;
	}

	public String getFileName()
	{
		return (String) settingValues[0];
	}
	
	public boolean isJpeg()
	{
		return getFileName().toLowerCase().endsWith(".jpg") || getFileName().toLowerCase().endsWith(Strings4.decode(""));
	}

	public void resetSettingToDefault(int index) throws CodedException2
	{
		// For a crop column the default crop is applied first, and then the column is also set
		// from the template.
		if (index >= COL_CROP && index < COL_CROP + 5)
			applyDefaultCrop();
		
		String type = (String) ParameterTable.getTable()[index][1];
		String value = "";
		
		// The default is read from a fresh raw or rendered template, chosen as in createDocument,
		// using the column key as a settings property name. An absent value gives null; an
		// unparsable value gives 0.
		if (!isJpeg() && !isPng() && !isRawQuality() && !isTiff())
			value = ImageWriter2.createRawDocument().getPropertyString(ImageWriter2.NS_SETTINGS, (String) ParameterTable.getTable()[index][0]);
		else
			value = ImageWriter2.createRenderedDocument().getPropertyString(ImageWriter2.NS_SETTINGS, (String) ParameterTable.getTable()[index][0]);
		
		if (type.contains(Container2.decode("")))
		{
			Double number = null;
			if (value != null)
			{
				try
				{
					number = Double.parseDouble(TextUtil.normalizeNumber(value));
				}
				catch (NumberFormatException e)
				{
					number = 0.0;
				}
			}
			setSettingAt(index, number);
		}
		else if (type.contains(Strings4.decode("")))
		{
			Integer number = null;
			if (value != null)
			{
				try
				{
					number = Integer.parseInt(TextUtil.normalizeNumber(value));
				}
				catch (NumberFormatException e)
				{
					number = 0;
				}
			}
			setSettingAt(index, number);
		}
		else if (index > PhotoTableModel.firstEditableColumn)
			setSettingAt(index, value);
	}
	
	public boolean createDirectories()
	{
		// Each folder is made with mkdir, which needs its parent to exist, so the helper folder
		// comes first. Each mkdir runs while holding the application instance's lock. Returns
		// false at the first folder that cannot be made, leaving the later ones unmade.
		File dir = new File(helperDir);
		if (!dir.exists())
		{
			synchronized (SolvaZoMain.getInstance())
			{
				if (!dir.mkdir())
				{
					log.error("Could not create helper dir: " + dir.getPath());
					return false;
				}
			}
		}
		
		dir = new File(previewDir);
		if (!dir.exists())
		{
			synchronized (SolvaZoMain.getInstance())
			{
				if (!dir.mkdir())
				{
					log.error("Could not create directory for previews: " + dir.getPath());
					return false;
				}
			}
		}
		
		dir = new File(visualDir);
		if (!dir.exists())
		{
			synchronized (SolvaZoMain.getInstance())
			{
				if (!dir.mkdir())
				{
					log.error("Could not create directory for visual previews: " + dir.getPath());
					return false;
				}
			}
		}
		
		dir = new File(tempDir);
		if (!dir.exists())
		{
			synchronized (SolvaZoMain.getInstance())
			{
				if (!dir.mkdir())
				{
					log.error("Could not create directory for temporary files: " + dir.getPath());
					return false;
				}
			}
		}
		return true;
	}
	
	public void setPhotoDir(String filename)
	{
		// Only one trailing backslash is removed; a path ending in two keeps one of them.
		if (filename.endsWith("\\"))
			filename = filename.substring(0, filename.length() - 1);
		
		this.photoDir = filename;
	}

	public void setForceSave(boolean force)
	{
		forceSave = force;
	}

	public String getShootingMode()
	{
		return shootingMode;
	}

	public void reload()
	{
		// Reloads with default gradients and makes the loaded values the new baseline.
		loadSettings(true, true);
	}

	public void setGradient6Exposure(Double value)
	{
		setSettingAt(COL_GRADIENT6_EXPOSURE, Double.valueOf(TextUtil2.roundTo(value.doubleValue(), 8)));
	}

	public void setDefaultAt(int index, Object values)
	{
		defaultValues[index] = values;
	}

	public void resetDefault(int index)
	{
		// The three type tests run in order and each match overwrites the baseline, so a type name
		// that matches more than one ends with the last value.
		String type = (String) ParameterTable.getTable()[index][1];

		if (type.contains(Container2.decode("")))
			defaultValues[index] = "";
		if (type.contains(Strings4.decode("")))
			defaultValues[index] = new Double(0.0);
		if (type.contains(Container2.decode("")))
			defaultValues[index] = new Integer(0);
	}
	
	public void refreshVisualExposure()
	{
		BufferedImage image = getVisualPreviewImage();
		if (image == null)
			return;

		updateVisualExposure(image);
	}
	
	public Double getGradientRotation()
	{
		// A missing value reads as 1 degree, not 0. The result is in radians, so 90 gives π/2.
		Double value = (Double) getSetting(Strings4.decode(""));
		double rot = value != null ? value.doubleValue() : 1;
		rot = Math.toRadians(rot);
		return rot;
	}

	public void resetGradient6Exposure()
	{
		setGradient6Exposure(Double.valueOf(0.0));
	}

	/**
	 * compares two values with a precision of three decimals
	 */
	public static boolean valuesEqual(Double first, Double second)
	{
		// Both values are shifted by 0.0005, multiplied by 1000 and truncated to int. 0.1234 gives
		// 123 and 0.1236 gives 124, so they differ, while 0.1231 and 0.1234 both give 123. One
		// null and one non-null value never match.
		if (first == null && second == null)
			return true;
		if (first != null && second != null)
			return (int) ((first.doubleValue() + 0.0005) * 1000.0) == (int) ((second.doubleValue() + 0.0005) * 1000.0);
		return false;
	}
	
	public Double getGradientCenterX()
	{
		// Midpoint of the two X values after scaling by the aspect ratio, with missing ones read
		// as 0 and 1. For example, aspect 1.5 with 0.2 and 0.6 gives 0.3 and 0.9 and a centre of
		// 0.6.
		Double value = (Double) getSetting(Container2.decode(""));
		double zeroX = value != null ? (value.doubleValue() * getAspectRatio().doubleValue()) : 0;
		value = (Double) getSetting(Strings4.decode(""));
		double fullX = value != null ? value.doubleValue() * getAspectRatio().doubleValue() : 1 * getAspectRatio().doubleValue();
		
		double left = 0;
		left = zeroX < fullX ? zeroX : fullX;
		double right = 0;
		right = fullX > zeroX ? fullX : zeroX;
		
		return left + (right - left) / 2.0;
	}

	public static String getColumnKey(int columnIndex)
	{
		return (String) ParameterTable.getTable()[columnIndex][0];
	}
	
	public PhotoEntry(Object[] values)
	{
		// Keeps the given array as settingValues. Defaults, folders and files stay unset, so only
		// methods that need none of them apply to such an entry.
		setSettingValues(values);
	}
	
	/**
	 * checks whether the visual preview is newer than the settings file and the image,
	 * otherwise it is deleted and the settings are reloaded
	 */
	public boolean validateVisualPreview(int row)
	{
		// The preview path is derived here if no build has set it yet; a missing file returns
		// false.
		if (visualPreviewFile == null)
		{
			File sourcefile = new File(getPhotoDir() + File.separator + getFileName());
			visualPreviewFile = new File(visualDir + File.separator + FileNames.baseName(sourcefile) + ".lrtpreview");
		}

		if (!visualPreviewFile.exists())
			return false;
		
		// The preview counts as current when it is at least as new as both the XMP file and the
		// source. File.lastModified gives 0 for a missing file, so a missing XMP file never makes
		// the preview stale.
		long previewTime = visualPreviewFile.lastModified();
		File settingsFile = new File(getPhotoDir() + File.separator + getXmpFileName());
		long settingsTime = settingsFile.lastModified();
		long sourceTime = getSourceFile().lastModified();
		
		if (previewTime >= settingsTime && previewTime >= sourceTime)
			return true;
		
		// A stale preview is deleted, and the XMP file is read into a new document that becomes
		// the baseline through reload. forceSave is then cleared, since the reloaded values match
		// the file.
		deleteVisualPreview();
		WriteOptions options = ImageWriter2.read(settingsFile);
		setXmpDocument(options);
		reload();
		setForceSave(false);
		
		// A row index above -1 makes the table update that row.
		if (row > -1)
			((PhotoTableModel) SolvaZoMain.mainFrame.getPhotoTable().getModel()).fireTableRowsUpdated(row, row);
		
		return false;
	}

	public Object getSettingAt(int index)
	{
		return valueAt(index, settingValues);
	}
	
	public boolean hasFailedTooOften()
	{
		// Same limit of 3 as buildVisualPreview checks before creating a preview.
		return failedLoads >= 3;
	}

	public Double getGradient5Exposure()
	{
		return (Double) getSettingAt(COL_GRADIENT5_EXPOSURE);
	}
	
	/**
	 * raw image w / h
	 */
	public int getImageHeight()
	{
		int h = 0;
		if (getSettingAt(2) != null)
			h = (Integer) getSettingAt(2);
		return h;
	}

	public void setEmptyPreview()
	{
		// Caches a 1 by 1 image so hasPreview becomes true and createHistogram does not load the
		// preview again.
		previewCache.setData(toJpegBytes(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)));
	}

	public PhotoLink getLink()
	{
		return link;
	}

	// the smoothed curve SmoothingAction sets is the stored reference it and PhotoList.allHaveStoredTemp read
	public void setCurveValue(Double value)
	{
		// Shares storedTemp with setStoredTemp, getStoredTemp and getGraphValue, so either setter
		// replaces the other's value.
		storedTemp = value;
	}

	// the offset from that curve is the link RowAdjuster reads and clears
	public void setOffset(ValueOffset offset)
	{
		// Stores the offset in link, the same field that setLink writes and getLink returns.
		link = offset;
	}

	// writes the column that getAdjustmentValue() reads
	public void setAdjustedValue(double value)
	{
		setSettingByName(Strings4.decode(""), Double.valueOf(value));
	}

	// exposure correction computed from the link value (settings column CORRECTION_INDEX), with the reference and base it replaces; set by RowAdjuster
	private Double referenceValue = null;
	private Double baseCorrection = null;

	public Double getCorrection()
	{
		return (Double) getSettingAt(CORRECTION_INDEX);
	}

	public void setCorrection(Double value)
	{
		setSettingAt(CORRECTION_INDEX, value);
	}

	public void setReferenceValue(Double value)
	{
		referenceValue = value;
	}

	public void setBaseCorrection(Double value)
	{
		baseCorrection = value;
	}

	// smoothed values of the three curves of the selection panel (AdjustmentPanel), cleared when it closes
	private Double tempValue = null;
	private Double secondTempValue = null;
	private Double thirdTempValue = null;

	public Double getTempValue()
	{
		return tempValue;
	}

	public void setTempValue(Double value)
	{
		tempValue = value;
	}

	public Double getSecondTempValue()
	{
		return secondTempValue;
	}

	public void setSecondTempValue(Double value)
	{
		secondTempValue = value;
	}

	public Double getThirdTempValue()
	{
		return thirdTempValue;
	}

	public void setThirdTempValue(Double value)
	{
		thirdTempValue = value;
	}

	// mean hue and saturation of the blurred region, measured by ThumbnailWorker beside the brightness
	private Double hue = null;
	private Double saturation = null;

	public Double getHue()
	{
		return hue;
	}

	public void setHue(Double value)
	{
		hue = value;
	}

	public void setSaturation(Double value)
	{
		saturation = value;
	}

	// the smoothed value SmoothingAction set, drawn as the graph's curve
	public Double getGraphValue()
	{
		return storedTemp;
	}

	// 0 no file to load a preview from, 1 loadable, 2 the visual preview is there too
	public int getLoadState()
	{
		return getSourceFile() == null ? 0 : hasVisualPreview() ? 2 : 1;
	}
}

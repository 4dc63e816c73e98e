package solvazo;

import com.sun.jna.NativeLong;
import com.sun.jna.WString;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

import solvazo.photo.Photo;
import solvazo.photo.PhotoSequence;
import unnamed.ColumnHeaderRenderer;
import unnamed.DateUtil;
import unnamed.FileNames;
import unnamed.Fingerprint;
import unnamed.InterpolationContext;
import unnamed.LicenseBinding;
import unnamed.Metadata;
import unnamed.MetadataFactory;
import unnamed.MetadataReader;
import unnamed.ParameterTable;
import unnamed.ProcessingException;
import unnamed.ResourceProvider;
import unnamed.StringDecoder;
import unnamed.TextUtil;

public class SolvaZoMain implements ResourceProvider
{
    public static double appVersion;
    static int splashTextWidth;
    public static LicenseBinding license;
    public static MainFrame mainFrame;
    public static String productTitle;
    public static File tempFile;
    private static String installPath;
    public static String currentProject;
    private static BufferedImage logoImage;
    public static int displayMode;
    public static String language;
    public static boolean expertMode;
    public static String toolPath;
    public static final String buildTag;
    public static int windowWidth;
    private static String[] startArguments;
    public static String lastDirectory;
    public static int toolState;
    static final SplashScreen splash;
    public static Dimension screenSize;
    private static String dataDirectory;
    public static int windowX;
    public static int windowY;
    public static Logger log;
    public static int windowHeight;
    public static final boolean primaryVariant;

    public Photo createPhoto(File file, Photo photo)
    {
        if (photo == null)
        {
            photo = new Photo(file.getParentFile().getPath());
        }
        photo.setFile(file);
        if (!file.getName().toLowerCase().endsWith("") && !file.getName().toLowerCase().endsWith(TextUtil.decode("")))
        {
            photo.setName(file.getName().substring(0, file.getName().length() - 4) + "");
        }
        else
        {
            photo.setName(file.getName());
        }
        Metadata metadata = MetadataReader.read(file);
        photo.setValue(0, file.getName());
        photo.setInitialValue(0, file.getName());
        if (metadata == null)
        {
            metadata = MetadataFactory.create();
        }
        photo.setMetadata(metadata);
        photo.applyMetadata();
        if (file.getName().toLowerCase().endsWith("") || file.getName().toLowerCase().endsWith(StringDecoder.decode("")))
        {
            photo.setValue(0, file.getName());
            photo.setInitialValue(0, file.getName());
        }
        photo.setModified(false);
        return photo;
    }

    private void deleteTempFiles()
    {
        FileFilter filter = new TempFileFilter(this);
        File directory = new File(dataDirectory + File.separator + "" + File.separator + "");
        File[] files = directory.listFiles(filter);
        if (files != null)
        {
            for (int index = 0; index < files.length; index++)
            {
                log.debug("" + files[index].getPath());
                if (!files[index].delete())
                {
                    log.error(TextUtil.decode(""));
                }
            }
        }
    }

    public void storeSourceInfo()
    {
        if (!mainFrame.getPhotos().getSettings().contains(StringDecoder.decode("")))
        {
            for (int index = 0; index < mainFrame.getPhotos().size(); index++)
            {
                try
                {
                    Metadata metadata = mainFrame.getPhotos().get(index).getMetadata();
                    String type = metadata.getProperty(MetadataReader.NAMESPACE, TextUtil.decode(""));
                    if (type != null && type.equals(StringDecoder.decode("")))
                    {
                        String first = metadata.getProperty(MetadataReader.NAMESPACE, TextUtil.decode(""));
                        String second = metadata.getProperty(MetadataReader.NAMESPACE, StringDecoder.decode(""));
                        String third = metadata.getProperty(MetadataReader.NAMESPACE, TextUtil.decode(""));
                        String fourth = metadata.getProperty(MetadataReader.NAMESPACE, StringDecoder.decode(""));
                        mainFrame.photos.getSettings()
                                .put(TextUtil.decode(""),
                                index + "" + first + "" + third + "" + second + "" + fourth);
                    }
                }
                catch (ProcessingException e)
                {
                    log.error(StringDecoder.decode(""), e);
                }
                catch (NumberFormatException e)
                {
                    log.error(TextUtil.decode(""),
                            e);
                }
            }
        }
        refreshSequence(mainFrame.getPhotos());
    }

    public static String getVersionSuffix()
    {
        return appVersion >= 6.6 ? StringDecoder.decode("") : "";
    }

    public String getCurrentProject()
    {
        return currentProject;
    }

    @Override
    public String getResourceId()
    {
        return TextUtil.decode("");
    }

    public void fillColumn(PhotoSequence photos, int mode, int column)
    {
        if (photos.size() <= 1)
        {
            return;
        }
        Vector values = new Vector<>();
        for (int index = 0; index < photos.size(); index++)
        {
            Object value = photos.get(index).getValue(column);
            values.add(value);
        }
        Class type = mainFrame.getTableModel().getColumnClass(column + TableColumns.COLUMN_OFFSET);
        if (type.equals(String.class))
        {
            // the first non-empty text is copied to all photos
            String text = null;
            for (int index = 0; index < photos.size(); index++)
            {
                String value = (String) photos.get(index).getValue(column);
                if (value != null && !value.equals(""))
                {
                    text = value;
                    break;
                }
            }
            if (text != null)
            {
                for (int index = 0; index < photos.size(); index++)
                {
                    photos.get(index).setValue(column, text);
                }
            }
        }
        else if (type.getName().equals(""))
        {
            fillValues(photos, column, null, values);
        }
        else
        {
            Double min = (Double) ParameterTable.getParameters()[column][ParameterTable.MIN_INDEX];
            Double max = (Double) ParameterTable.getParameters()[column][ParameterTable.MAX_INDEX];
            interpolateValues(photos, values, type, min, max, mode);
            for (int index = 0; index < photos.size(); index++)
            {
                photos.get(index).setValue(column, values.get(index));
            }
        }
        SwingUtilities.invokeLater(new ColumnFilledTask(this, column));
    }

    public static boolean isFeatureEnabled()
    {
        return true;
    }

    public void exportSequence()
    {
        if (mainFrame.getPhotos() != null && mainFrame.getPhotos().size() != 0)
        {
            File directory = new File(dataDirectory + File.separator + "");
            if (!directory.exists() && !directory.mkdir())
            {
                log.error("" + directory.getPath());
            }
            writeSequence(directory);
            return;
        }
    }

    public static String getInstallPath()
    {
        if (!isLinux() && !isWindows())
        {
            return installPath + "";
        }
        return installPath;
    }

    @Override
    public InputStream openStream() throws FileNotFoundException
    {
        String location = new Fingerprint(new long[]{-3714078176610552187L, 1700551496764441985L, 9085556707531626841L}).toString();
        InputStream stream = getClass().getResourceAsStream(location);
        if (stream == null)
        {
            throw new FileNotFoundException(location);
        }
        return stream;
    }

    public static void drawSplashStatus(String text)
    {
        if (splash != null)
        {
            Graphics2D graphics = splash.createGraphics();
            if (graphics != null)
            {
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                graphics.setFont(new Font(StringDecoder.decode(""), 0, 14));
                graphics.setPaintMode();
                FontMetrics metrics = graphics.getFontMetrics(graphics.getFont());
                int height = metrics.getHeight();
                int width = metrics.stringWidth(text);
                // the cleared area only grows, so longer earlier texts are fully erased
                if (width > splashTextWidth)
                {
                    splashTextWidth = width;
                }
                Dimension bounds = new Dimension(splashTextWidth + 2, height + 2);
                graphics.setColor(new Color(20, 20, 20));
                graphics.fillRect(50, 471, bounds.width, bounds.height);
                graphics.setColor(Color.LIGHT_GRAY);
                graphics.drawString(text, 50, 485);
                splash.update();
            }
        }
    }

    public static boolean findTool()
    {
        // 1 = found, 0 = not found, anything else = not checked yet
        if (toolState == 1)
        {
            return true;
        }
        if (toolState == 0)
        {
            return false;
        }
        if (!new File(toolPath).exists())
        {
            if (isLinux())
            {
                String toolName = TextUtil.decode("");
                if (!primaryVariant)
                {
                    toolName = StringDecoder.decode("");
                }
                if (new File(System.getProperty(TextUtil.decode("")) + File.separator + toolName).exists())
                {
                    toolPath = System.getProperty(StringDecoder.decode("")) + File.separator + toolName;
                    toolState = 1;
                    log.debug(TextUtil.decode(""));
                    log.debug("" + System.getProperty(StringDecoder.decode("")) + File.separator + toolName);
                    return true;
                }
                toolState = 0;
                log.debug(TextUtil.decode(""));
                return false;
            }
            if (new File("").exists())
            {
                toolPath = "";
                toolState = 1;
                log.debug(StringDecoder.decode(""));
                return true;
            }
            toolState = 0;
            log.debug(TextUtil.decode(""));
            return false;
        }
        toolState = 1;
        log.debug(StringDecoder.decode(""));
        return true;
    }

    public static BufferedImage getLogo()
    {
        ImageIO.setUseCache(false);
        if (logoImage == null)
        {
            try
            {
                logoImage = ImageIO.read(SolvaZoMain.class
                        .getResource(TextUtil.decode("")));
            }
            catch (IOException e)
            {
                System.out.println("" + e.getMessage());
                e.printStackTrace();
            }
        }
        return logoImage;
    }

    @Override
    public String getLocation()
    {
        return new Fingerprint(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
    }

    private static native NativeLong SetCurrentProcessExplicitAppUserModelID(WString p0);

    public void fillMissingValues()
    {
        PhotoSequence photos = SolvaZoMain.mainFrame.getPhotos();
        int filledCount = 0;
        for (int index = 0; index < photos.size(); index++)
        {
            if (photos.get(index).getFormat() != null)
            {
                if (photos.get(index).getFormat().equals(StringDecoder.decode("")))
                {
                    photos.get(index).setValue(Photo.TEMPERATURE_OFFSET, null);
                    photos.get(index).setValue(Photo.TINT_OFFSET, null);
                    if (photos.get(index).getValue(Photo.TEMPERATURE) == null)
                    {
                        photos.get(index).setValue(Photo.TEMPERATURE, Integer.valueOf(5850));
                    }
                    if (photos.get(index).getValue(Photo.TINT) == null)
                    {
                        photos.get(index).setValue(Photo.TINT, Integer.valueOf(8));
                    }
                }
                else
                {
                    photos.get(index).setValue(Photo.TEMPERATURE, null);
                    photos.get(index).setValue(Photo.TINT, null);
                    if (photos.get(index).getValue(Photo.TEMPERATURE_OFFSET) == null)
                    {
                        photos.get(index).setValue(Photo.TEMPERATURE_OFFSET, Integer.valueOf(0));
                    }
                    if (photos.get(index).getValue(Photo.TINT_OFFSET) == null)
                    {
                        photos.get(index).setValue(Photo.TINT_OFFSET, Integer.valueOf(0));
                    }
                }
            }
        }
        for (int column = TableColumns.FIRST_COLUMN; column < photos.get(0).getColumnCount(); column++)
        {
            MainFrame.setProgress(TextUtil.decode(""), Messages.get(StringDecoder.decode("")), column - TableColumns.FIRST_COLUMN, photos.get(0).getColumnCount() - TableColumns.FIRST_COLUMN);
            Object lastValue = null;
            boolean changed = false;
            // fill gaps forwards with the last known value
            for (int index = 0; index < photos.size(); index++)
            {
                Object value = photos.get(index).getValue(column);
                if (value == null && lastValue != null)
                {
                    filledCount++;
                    changed = true;
                    photos.get(index).setValue(column, lastValue);
                }
                else if (value != null)
                {
                    lastValue = value;
                }
            }
            lastValue = null;
            // then backwards for the gaps at the start
            int index;
            for (index = photos.size() - 1; index >= 0; index--)
            {
                Object value = photos.get(index).getValue(column);
                if (value == null && lastValue != null)
                {
                    filledCount++;
                    changed = true;
                    photos.get(index).setValue(column, lastValue);
                }
                else if (value != null)
                {
                    lastValue = value;
                }
            }
            index = column;
            if (changed)
            {
                SwingUtilities.invokeLater(new ColumnGapFilledTask(this, index));
            }
        }
        MainFrame.setProgress(TextUtil.decode(""), Messages.get(StringDecoder.decode("")), 0, 0);
        if (filledCount > 0)
        {
            log.info("" + filledCount + "");
        }
        if (!SolvaZoMain.mainFrame.getPhotos().isConsistent())
        {
            SolvaZoMain.mainFrame.setStatus(Messages.get(TextUtil.decode("")));
        }
    }

    public String getLicenseText()
    {
        boolean licensed = license.isValid();
        if (licensed)
        {
            String company = license.hasCompany() ? license.getCompany().trim() : "";
            if (!company.isEmpty())
            {
                company = company + "";
            }
            return new Fingerprint(new long[]{2493151045713149976L, -6068894184498781646L, 4619715900692421405L}).toString()
                    + license.getName() + "" + company + license.getEmail() + "" + DateUtil.format(license.getDate()) + " "
                    + new Fingerprint(new long[]{6402743946970856090L, 8156892255662704205L}).toString() + "";
        }
        return new Fingerprint(new long[]{}).toString();
    }

    public void checkFileTypes()
    {
        Hashtable counts = new Hashtable<>(5);
        for (Photo photo : mainFrame.getPhotos())
        {
            Integer count = (Integer) counts.get(FileNames.typeOf(photo.getSourceFile()));
            if (count == null)
            {
                count = new Integer(1);
            }
            else
            {
                count = count.intValue() + 1;
            }
            counts.put(FileNames.typeOf(photo.getSourceFile()), count);
        }
        if (counts.entrySet().size() > 1)
        {
            String summary = "";
            Set types = counts.keySet();
            int smallestCount = Integer.MAX_VALUE;
            String rarestType = null;
            for (String type : (Set<String>) types)
            {
                Integer count = (Integer) counts.get(type);
                summary = summary + "" + type + "" + count + "";
                if (count.intValue() < smallestCount)
                {
                    smallestCount = count;
                    rarestType = type;
                }
            }
            // select the photos of the least common type
            mainFrame.getPhotoTable().clearSelection();
            if (rarestType != null)
            {
                for (int row = 0; row < mainFrame.getPhotoTable().getModel().getRowCount(); row++)
                {
                    if (FileNames.typeOfName(mainFrame.getPhotos().get(row).getFileName()).equalsIgnoreCase(rarestType))
                    {
                        mainFrame.getPhotoTable().getSelectionModel().addSelectionInterval(row, row);
                    }
                }
            }
            if (mainFrame.getPhotoTable().getSelectedRows().length > 1)
            {
                mainFrame.getPhotoTable()
                        .scrollRectToVisible(new Rectangle(mainFrame.getPhotoTable()
                        .getCellRect(mainFrame.getPhotoTable().getSelectedRows()[mainFrame.getPhotoTable().getSelectedRows().length - 1], 0, true)));
            }
            mainFrame.showMessage(Messages.get(StringDecoder.decode("")),
                    "" + Messages.get(TextUtil.decode("")) + "" + summary + ""
                    + Messages.get(StringDecoder.decode("")) + ""
                    + Messages.get(TextUtil.decode("")));
        }
    }

    @Override
    public String getDescription()
    {
        return new Fingerprint(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
    }

    public void interpolate(PhotoSequence photos, InterpolationContext context, int onlyColumn)
    {
        if (photos.size() < 2)
        {
            return;
        }
        Photo first = photos.get(0);
        Photo last = photos.get(photos.size() - 1);
        for (int column = TableColumns.FIRST_COLUMN; column < first.getValues().length; column++)
        {
            if (Thread.currentThread().isInterrupted())
            {
                MainFrame.setProgress(StringDecoder.decode(""), "", 0, 0);
                return;
            }
            if ((onlyColumn == -1 || column == onlyColumn)
                    && !Photo.getColumnName(column).equals("" + getVersionSuffix())
                    && !Photo.getColumnName(column).equals("" + getVersionSuffix())
                    && !Photo.getColumnName(column).equals("" + getVersionSuffix())
                    && !Photo.getColumnName(column)
                    .equals(TextUtil.decode("")))
            {
                int changedColumn = column;
                if (first.getValue(column) != null && last.getValue(column) != null)
                {
                    ColumnHeaderRenderer header = (ColumnHeaderRenderer) SolvaZoMain.mainFrame.getPhotoTable().getTableHeader().getColumnModel().getColumn(column + TableColumns.COLUMN_OFFSET)
                            .getHeaderRenderer();
                    if (header.isChecked() && !photos.isColumnLocked(column) && !photos.isColumnFixed(column))
                    {
                        int topRatedCount = SolvaZoMain.mainFrame.getPhotos().countRating(5);
                        int rating = 4;
                        if (Photo.getColumnName(column).startsWith(StringDecoder.decode("")) && topRatedCount > 0)
                        {
                            rating = 5;
                        }
                        else if (Photo.getColumnName(column)
                                .equals("" + getVersionSuffix()))
                        {
                            rating = 0;
                        }
                        int keyframeIndex = -1;
                        int keyframeCount = 0;
                        for (int index = 0; index < photos.size(); index++)
                        {
                            if (photos.get(index).hasRating(rating))
                            {
                                keyframeCount++;
                                keyframeIndex = index;
                            }
                        }
                        // a single keyframe over the whole sequence is copied to all photos
                        if (keyframeCount == 1 && photos.size() == SolvaZoMain.mainFrame.getPhotos().size())
                        {
                            for (int index = 0; index < photos.size(); index++)
                            {
                                photos.get(index).setValue(column, photos.get(keyframeIndex).getValue(column));
                            }
                        }
                        else
                        {
                            interpolateColumn(photos, context, column);
                        }
                        SwingUtilities.invokeLater(new ColumnInterpolatedTask(this, changedColumn));
                    }
                }
            }
        }
        if (onlyColumn == -1)
        {
            log.debug(TextUtil.decode(""));
            finishInterpolation(context, photos);
        }
        SolvaZoMain.mainFrame.getChartPanel().repaint();
        MainFrame.setProgress(StringDecoder.decode(""), "", 0, 0);
    }

    public PhotoSequence getSelectedPhotos()
    {
        int[] rows = mainFrame.getPhotoTable().getSelectedRows();
        if (rows.length <= 1)
        {
            return mainFrame.photos;
        }
        PhotoSequence selection = new PhotoSequence();
        for (int index = 0; index < rows.length; index++)
        {
            Photo photo = mainFrame.photos.get(rows[index]);
            selection.add(photo);
        }
        return selection;
    }

    public static void exitApplication(int code)
    {
        if (tempFile != null && tempFile.exists())
        {
            tempFile.delete();
        }
        System.exit(code);
    }
}

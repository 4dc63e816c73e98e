package solvazo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.SplashScreen;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import solvazo.photo.ImageNameFilter;
import solvazo.photo.KeyFormatter2;
import solvazo.photo.PhotoList;
import unnamed.FileNames;
import unnamed.ResourceProvider;
import unnamed.ItemStore;
import unnamed.LicenseBinding;
import unnamed.SliderPanel;
import unnamed.Fingerprint;
import unnamed.WorkerPool;
import unnamed.MessageDialogs;
import unnamed.SearchState;
import unnamed.ParameterTable;
import unnamed.BitWriter2;
import unnamed.TextUtil;
import unnamed.PlaybackControlPanel;
import unnamed.TextUtil2;
import unnamed.TimelapseOptionsPanel;

public class SolvaZoMain implements ResourceProvider {
public static int defaultCoreCount;
public static String appTitle;
private static ConfigValues console;
public static LicenseBinding config;
public static MainFrame mainFrame;
public static ResourceBundle messages;
public static int processorCount;
public static String settingText;
public static boolean optionFlag;
public static int windowBottom;
public static boolean cropEnabled;
public static int maxWidth;
public static boolean settingFlag;
public static int windowState;
private static boolean declinedCoreUpgrade;
public static FileActions controller;
public static boolean fullUI;
private static BufferedImage secondaryImage;
private static File tempDir;
public static String currentProject;
public static boolean stateFlag;
public static boolean modeFlag;
public static boolean statusFlag;
private static BufferedImage fallbackImage;
public static int windowTop;
public static boolean viewFlag;
public static String appName;
public static Color accentColor;
private static SolvaZoMain instance;
public static int counter;
public static String storedText;
public static final String constantText;
public static int windowRight;
public static int windowLeft;
private static String[] stringList;
private static BufferedImage cachedImage;
public static boolean enabledFlag;
public static String baseDirInstance;
public static String nameText;
public static String pathText;
static final SplashScreen splashScreen;
public static Dimension screenSize;
private static String currentVersion;
public static int countValue;
public static int indexValue;
public static int sizeValue;
public static Logger log;
public static final String fixedText;
public static int numberValue;
public static int baseCoreCount;
public static final boolean BETA;
public static boolean markerFlag;

protected void startApp() {
instance = new SolvaZoMain();

final Calendar now = Calendar.getInstance();
final Calendar expiry = Calendar.getInstance();
expiry.set( 2021, Calendar.JUNE, 1 );

final File workingDir = new File( baseDirInstance );
if (!workingDir.exists()) {
final boolean success = workingDir.mkdir();
if (!success) {
log.error( "" + workingDir );
return;
}
}
drawSplashStatus( Messages.lookup( BitWriter2.decode( "" ) ) );
loadPreferences();

try {
SwingUtilities.invokeAndWait( new LookAndFeelSetter( this ) );
} catch (InterruptedException e) {
e.printStackTrace();
} catch (InvocationTargetException e) {
e.printStackTrace();
} catch (Throwable e) {
e.printStackTrace();
}
MainRegistry.register( this );

final String values = "" + messages.getString( SearchState.decode( "" ) ) + "" + messages.getString( BitWriter2.decode( "" ) );
final String systeminfo = "" + System.getProperty( SearchState.decode( "" ) ) + "" + System.getProperty( BitWriter2.decode( "" ) ) + "" +
System.getProperty( SearchState.decode( "" ) );
log.info(  values );

log.info( "" + Calendar.getInstance().get(
Calendar.YEAR ) + "" );
log.info( BitWriter2.decode( "" ) );
log.info( systeminfo );
log.info( "" + System.getProperty( SearchState.decode( "" ) ) + "" + Locale.getDefault() );
if(isLinux()) {
final boolean portable = isPortableMode();
log.info( "" + ( portable ?  BitWriter2.decode( "" ) : SearchState.decode( "" ) ) );
}
log.info( "" + System.getProperty( BitWriter2.decode( "" ) ) );
processorCount = Runtime.getRuntime().availableProcessors();

log.info( "" + processorCount + "" );
log.info( "" + ( BETA ?  SearchState.decode( "" ) : BitWriter2.decode( "" ) ) );

config = new LicenseBinding( this, log);

log.info( buildSummaryText() );

if(!config.isLicensed())
defaultCoreCount = baseCoreCount;

if(hasCustomTitle()) {
drawSplashStatus( Messages.lookup( SearchState.decode( "" ) ) );
onExit();
}

drawSplashStatus( Messages.lookup( BitWriter2.decode( "" ) ) );


// log installed image readers
Iterator it = ImageIO.getImageReadersByFormatName(
SearchState.decode( "" ));
while ( it.hasNext() ) {
log.debug( "" + it.next() );
}

mainFrame =  new MainFrame( this );
mainFrame.overlayLabel
.setText( "" + (config.isPremium() ? new Fingerprint( new long[]{ -2003864010381383082L, 4961699354060278702L }).toString() + " " :"") + (cropEnabled ? appName : appTitle) +
"" + ( fullUI ? "" + messages.getString( BitWriter2.decode( "" ) ) : "" ) + "");



final boolean licensed = checkLicense();
final boolean completed = isSetupComplete();
final boolean found = findTool();
mainFrame.footerLabel.setBackground( BETA ? UIColorsClassic.sageGray :UIColorsClassic.dustyRed );
mainFrame.footerLabel.setText( BETA ? SearchState.decode( "" ) : BitWriter2.decode( "" ) );
mainFrame.footerLabel
.setToolTipText( BETA ?
Messages.lookup( SearchState.decode( "" ) ) : Messages.lookup( BitWriter2.decode( "" ) ) );
mainFrame.dimensionLabel.setBackground( licensed ? UIColorsClassic.sageGray : UIColorsClassic.dustyRed );

mainFrame.dimensionLabel
.setToolTipText( licensed ?
Messages.lookup( SearchState.decode( "" ) ) :
Messages.lookup( BitWriter2.decode( "" ) ) );
mainFrame.countLabel3.setBackground( completed ? UIColorsClassic.sageGray : UIColorsClassic.dustyRed );
mainFrame.countLabel3
.setToolTipText( completed ?
Messages.lookup( SearchState.decode( "" ) ) :
Messages.lookup( BitWriter2.decode( "" ) ) );
mainFrame.counterLabel.setBackground( found ? UIColorsClassic.sageGray : UIColorsClassic.dustyRed );
mainFrame.counterLabel
.setToolTipText( found ?
Messages.lookup( SearchState.decode( "" ) ) :
Messages.lookup( BitWriter2.decode( "" ) ) );
controller = new FileActions( this, mainFrame );

screenSize = Toolkit.getDefaultToolkit().getScreenSize();

// for multimonitor
GraphicsEnvironment g = GraphicsEnvironment.getLocalGraphicsEnvironment();
GraphicsDevice[] ss = g.getScreenDevices();

int ssWidth = 0;

log.info( "" + ss.length + ( ss.length ==1 ? SearchState.decode( "" ) : BitWriter2.decode( "" ) ) + "" );
for (int i = 0; i < ss.length; i++) {
log.info( "" + ( i +1 ) + "" + ss[ i ].getDisplayMode().getWidth() + " "

+ ss[ i ].getDisplayMode().getHeight() );

ssWidth += ss[ i ].getDisplayMode().getWidth();
}

// no stored bounds, or the stored frame lies beyond the combined screen width
if(windowLeft == -1 || windowTop == -1 || windowRight == -1 || windowBottom == -1 || windowRight > (ssWidth + 16)) {
log.debug( SearchState.decode( "" ) );
windowLeft = 50;
windowTop = 50;
windowRight = screenSize.width - 100;
windowBottom = screenSize.height - 100;
}

log.debug( BitWriter2.decode( "" ) );

mainFrame.setBounds( windowLeft, windowTop, windowRight - windowLeft, windowBottom - windowTop );

// the license key must match the expected one, else quit
if (!(config.getLicenseKey().equals( (new Fingerprint( new long[]{ 4783100392430065585L, -991847623430317658L })).toString()))) {
exitApplication( -1 );
}

mainFrame.setExtendedState( windowState );

if (now.after( expiry ) && !( config.isLicensed() )) {
// trial expired
mainFrame.showAlert( "", Messages.lookup( SearchState.decode( "" ) ) );
mainFrame.clearStatus();
if (!(config.isLicensed() ))
exitApplication( -1 );
}

if ( ( maxWidth != -1 ) && ( maxWidth >= 250 ) )
mainFrame.applyMaxWidth( maxWidth );

log.debug( BitWriter2.decode( "" ) );

mainFrame.refreshView();


log.debug( SearchState.decode( "" ) );
mainFrame.setVisible( true );
mainFrame.toFront();

log.debug( BitWriter2.decode( "" ) );
mainFrame.startWorker();

if(!licensed || !found){
mainFrame.showNotice( Messages.lookup( SearchState.decode( "" ) ), Messages.lookup( BitWriter2.decode( "" ) ));
}

if(!completed) {
final String os = ( isLinux() ? SearchState.decode( "" ) : BitWriter2.decode( "" ) );
mainFrame.showAlert( Messages.lookup( SearchState.decode( "" ) ), Messages.lookup( BitWriter2.decode( "" ) ) + "" + os + "" + Messages.lookup( SearchState.decode( "" ) ) );
}

if ( isPortableMode() && !( BETA ) ) {
mainFrame.showAlert( Messages.lookup( BitWriter2.decode( "" ) ), Messages.lookup( SearchState.decode( "" ) ) + "" +
Messages.lookup( BitWriter2.decode( "" ) ) + " " + System.getProperty( SearchState.decode( "" ) ) +
"" + System.getProperty( BitWriter2.decode( "" ) ) + "" + System.getProperty( SearchState.decode( "" ) ) + "" + Messages.lookup( BitWriter2.decode( "" ) ) );
}

log.debug( SearchState.decode( "" ) );


onInit();




if(config.isLicensed()){
// offer to use all processor cores
if(defaultCoreCount < processorCount && !declinedCoreUpgrade ){
int returnValue = -1;
returnValue = MessageDialogs.askOptionFull(

mainFrame, "" + Messages.lookup( BitWriter2.decode( "" ) ) + "" +
processorCount +
"" + Messages.lookup( SearchState.decode( "" ) ) + "" +
Messages.lookup( BitWriter2.decode( "" ) ) + "",

Messages.lookup( SearchState.decode( "" ) ),  0,
2,
null,
new String[] {Messages.lookup( "YES" ), Messages.lookup( "" ) },
Messages.lookup( "YES" ));
if(returnValue == 0){
defaultCoreCount =  processorCount;
MainFrame.activeWorker.shutdown();
MainFrame.activeWorker = new WorkerPool( BitWriter2.decode( "" ) );
MainFrame.activeWorker.start();

} else if(returnValue == 1){
declinedCoreUpgrade = true;

}
}
} else {
declinedCoreUpgrade = false;
defaultCoreCount = baseCoreCount;
}

mainFrame.loadLater( new File( currentProject ) );

}

public void applyCurveValues(final PhotoList photoList, final int column, final ItemStore storeEntity , final Vector settingsEntrys ) {

try {
final int chunkCount = ((String) photoList.get(0).getSettingAt( column )).split( SearchState.decode( "" ) ).length;
Vector dataChunks[] = new Vector[ chunkCount ];
Vector resultChunks[] = new Vector[ chunkCount ];

// populate
for (int i = 0; i < photoList.size(); i++) {
final String value = (String) photoList.get( i  ).getSettingAt( column  );
final String[] items = value.split( BitWriter2.decode( "" ) );

for (int j = 0; j < chunkCount; j++) {
if(dataChunks[ j ] == null)
dataChunks[ j ] = new Vector<>();

dataChunks[ j ].add( Double.valueOf( Double.parseDouble( items[ j ] ) ) );
}
}

int i;
for (i = 0; i < chunkCount; i++) {
if(storeEntity != null) {
resultChunks[ i ] = storeEntity.process( dataChunks[ i ], "" );
} else {
// no storage, interpolate in place
interpolateValues(photoList, dataChunks[ i ] , Double.class, Double.valueOf( 0.0 ), Double.valueOf( 1.0 ), 4  );
resultChunks = dataChunks;
}

}

for( i = 0; i < photoList.size(); i++) {
String f = "";
for (int j = 0; j < chunkCount; j++) {
f = f + TextUtil2.roundTo( ((Double) resultChunks[ j ].get( i )).doubleValue(), 6 );
if(j < chunkCount -1 )
f = f + " ";
}
photoList.get( i ).setSettingAt( column, f );
}



} catch (Exception e2) {
log.error( "" + KeyFormatter2.keyName( column ) );
}

}

ConfigValues getConsole() {
return console;
}

public static Vector listNames() {
Vector out = new Vector<>();
for (int i = 0; i < ParameterTable.size(); i++) {
out.add( ParameterTable.getEntries()[ i ][ 0 ]);
}
return out;
}

public static BufferedImage loadPreviewImage() {


ImageIO.setUseCache( false );

if(!config.isLicensed() || !( config.isPremium() ))
return fallbackImage;


if(cachedImage == null)
try {

cachedImage = ImageIO.read( new File( previewImagePath ) );
} catch (IOException e) {
if (loadLogo() != null)
cachedImage = fallbackImage;
}
return cachedImage;
}


public String getVersion() {
return currentVersion;
}

// moves the files kept in the checksum-named folder of a sequence into its base folder
private void moveFrames(final String sourceDir, final File dirSequenceBase) {

String printDir = new File( baseDirInstance +File.separator + "").getParent() + File.separator + "";
final String probabilisticIndex2 =  printDir + File.separator + TextUtil.checksum( sourceDir );

File source = new File( sourceDir );
if(source == null) {
return;
}

File[] files = source.listFiles( ImageNameFilter.getInstance() );
if (files == null || files.length == 0 ) {

return;
}

final FileFilter nonDurationFilter = new NonDirectoryFilter( this );

final File thumbSource = new File( probabilisticIndex2 );
if (thumbSource.exists()) {
final File[] dirFiles = thumbSource.listFiles( nonDurationFilter );


if(dirFiles.length> 0) {
if(!(dirSequenceBase.exists()) && !dirSequenceBase.mkdir()) {
log.error( "" + dirSequenceBase.getPath() );
return;
}
// move actual files
final File targetDir2 = new File( dirSequenceBase + File.separator + "" );
if(targetDir2.mkdir())
log.info( "" + targetDir2.getAbsolutePath() );

int c = 0, errorCount = 0;
for (int i = 0; i < dirFiles.length; i++) {
MainFrame.showProgress( BitWriter2.decode( "" ), Messages.lookup( SearchState.decode( "" ) ), i, dirFiles.length );
String suffix = FileNames.nameOf( dirFiles[ i ] ) + "";

if(suffix.startsWith( "" ))
suffix =  suffix.substring( 1 );
final String targetFile = dirSequenceBase + File.separator + "" + File.separator + suffix;
try {
FileNames.copy( dirFiles[ i ], new File( targetFile ) );
dirFiles[ i ]
.delete();
c++;
} catch (IOException e2) {
log.error( "" + targetFile , e2 );
errorCount ++;
}
}
// delete done dirs
thumbSource.delete();

log.info( "" + c  + "" + probabilisticIndex2 + "" + targetDir2.getPath() );

if(errorCount > 0) {
log.error( errorCount + "" + probabilisticIndex2 + "" + targetDir2.getPath() );
}
MainFrame.showProgress( BitWriter2.decode( "" ), "", 0, 0 );
}
archiveFiles(sourceDir, dirSequenceBase );
}

}

public static File getTempDir() throws IOException {
if(tempDir == null) {

tempDir = Files.createTempDirectory( SearchState.decode( "" ) ).toFile();
log.debug( "" + tempDir.getPath() );
}

return tempDir;

}

@Override
public void update() {}

public static void loadSettings(final File folder, final PhotoList photos, boolean skipUI) {
SliderPanel sliderPanel = null;
TimelapseOptionsPanel timelapseOptions = null;
PlaybackControlPanel TimelapsePlaybackPanel = null;

if(!skipUI) {
sliderPanel = (SliderPanel) SolvaZoMain.mainFrame.cameraPanel2
.getSliderPanel( BitWriter2.decode( "" ) );
timelapseOptions = SolvaZoMain.mainFrame.cameraPanel2.getOptionsPanel();

TimelapsePlaybackPanel = SolvaZoMain.mainFrame.cameraPanel.getPlaybackPanel();
}
photos.resetProperties();
try {
final String path = folder.getPath() + File.separator + "";

log.debug( "" + path );
photos.loadProperties( new FileInputStream( path ) );
} catch (FileNotFoundException fe){
log.warn( SearchState.decode( "" ) );
} catch (IOException e2) {
log.error( BitWriter2.decode( "" ),
e2 );
}
if(!skipUI) {
final String db = photos.getCache().getProperty( SearchState.decode( "" ) );
final String dd = photos.getCache().getProperty( BitWriter2.decode( "" ) );
if(db != null) {
TimelapsePlaybackPanel.getAutoCheckBox().setSelected( new Boolean(db) );
}

if(dd != null) {
try {
TimelapsePlaybackPanel.getSpeedSlider().setValue( Integer.parseInt( dd ) );
} catch (NumberFormatException error) {
log.debug( SearchState.decode( "" ), error );

}
}
final String blend = photos.getCache().getProperty( BitWriter2.decode( "" ) );
if(blend != null) {
try {
final float vertical = Float.parseFloat(blend);
sliderPanel.setZ(vertical);
} catch (NumberFormatException e) {
sliderPanel.setZ( SliderPanel.zSavedValue );
}
}

final String sValue = photos.getCache().getProperty( SearchState.decode( "" ) );
if(sValue != null) {
try {
final float jValue = Float.parseFloat(sValue);
sliderPanel.setY(jValue);
} catch (NumberFormatException e) {
sliderPanel.setY( SliderPanel.ySavedValue  );
}
}
final String iValue = photos.getCache().getProperty( BitWriter2.decode( "" ) );
if(iValue != null) {
try {
final int cn = Integer.parseInt(iValue);
timelapseOptions.setSpinnerValue( cn );
} catch (NumberFormatException e) {
timelapseOptions.setSpinnerValue( 2 );
}
} else {
timelapseOptions.setSpinnerValue( 2 );
}
final String rValue = photos.getCache().getProperty( SearchState.decode( "" ) );
if(rValue != null) {
try {
final int cn =  Integer.parseInt(rValue);
timelapseOptions.setSpeedMode( cn );
} catch (NumberFormatException e) {
timelapseOptions.setSpeedMode( 0  );
}
} else {
timelapseOptions.setSpeedMode( 0 );
}
if(SolvaZoMain.mainFrame.title == null)
SolvaZoMain.mainFrame.title = photos.getCache().getProperty( BitWriter2.decode( "" ) );
if(SolvaZoMain.mainFrame.baseTitle == null)
SolvaZoMain.mainFrame.baseTitle = photos.getCache().getProperty( SearchState.decode( "" ) );
}
photos.getCache().getFileList( BitWriter2.decode( "" ) );
// keep only the listed folders that still exist
final String[] list2 = photos.getCache().getFileList( SearchState.decode( "" ) );
if(list2 != null && list2.length > 0) {
final List<String> list3 = new ArrayList<String>();
for (int i = 0; i < list2.length; i++) {
final File sourceDir = new File( list2[ i ] );
if(sourceDir.exists()){
list3.add( sourceDir.getPath() );

} else {
log.debug( "" + sourceDir.getPath() );
}
}
photos.getCache().removeProperty( BitWriter2.decode( "" ) );
photos.getCache().setFileList( SearchState.decode( "" ), list3.toArray( new String[ list3.size() ] ) );
}
photos.getCacheHolder().loadFrom( photos.getCache() );
if(!skipUI) {
SolvaZoMain.mainFrame.setAutoChecked( photos.getCacheHolder().getCount() != 0 );

SolvaZoMain.mainFrame.getPhotoModel().setVisible( SolvaZoMain.mainFrame
.getPhotoSequence()
.getPresetValues().count() > 0 );
}
}
}

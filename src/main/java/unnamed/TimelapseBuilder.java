/*
 * Turns a folder of numbered image frames into a video export job. startTimelapse copies the
 * global settings held in SolvaZoMain, measures the first image and builds an output name from the
 * label helpers. It then hands everything to queueTimelapseJob, which checks the file type and
 * license limits and runs a BuildTask on MainFrame.backgroundTasks. doScheduleTimelapse chooses
 * between that direct path and an ExportDialog2 preview, which is created lazily and kept in
 * previewWindow until closePreview clears it. processCurrentFolder sends previously exported
 * frames through the same queue, and the remaining helpers write temporary frame-list and
 * timestamp files, run the external encoder and map slider positions to numbers.
 */
package unnamed;

import java.awt.Dimension;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import solvazo.SolvaZoMain;
import solvazo.LightroomExporter;
import solvazo.RenderTaskWatcher;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ScaleSizes;
import solvazo.photo.ImageFileFilter;
import solvazo.photo.JpegFileFilter;
import solvazo.photo.MetadataFileFilter;
import solvazo.photo.PhotoEntry;

public class TimelapseBuilder {

	/**
	 * Owning frame: every method here reports through its logger and error dialogs, and
	 * queueTimelapseJob stores the created BuildTask in its fileList.
	 */
	final MainFrame controller;

	/**
	 * Rounding step for frame sizes: width and height are cut down to a multiple of this, so with
	 * 2 both stay even.
	 */
	public static final int STEP_SIZE=2;
	public long startTime=0;
	public static final int WIDTH_STEP=2;
	public static final int HEIGHT_STEP=2;
	public static final int SIZE_ALIGNMENT=2;

	// height for the given width and aspect ratio, rounded down to an even number
	public static int roundToEvenStep(int h,float aspectRatio){
		// Despite its name, h is the width: it is divided by the aspect ratio, rounded to nearest,
		// then truncated to a multiple of STEP_SIZE. Example: 1000 at 1.5 gives 666.67, which
		// rounds to 667, and 667/2*2 = 666.
		int hh=Math.round(h/aspectRatio)/STEP_SIZE*STEP_SIZE;
		return hh;
	}

	/**
	 * Returns false only when the folder has no readable first image; otherwise it queues the job
	 * and returns true, so true means scheduled, not encoded.
	 */
	public boolean startTimelapse(File dir,boolean showVideo,String runThis){
		// current export settings
		int frameGroupingIndex=SolvaZoMain.startFrame;
		final String filterPattern=SolvaZoMain.fontName;
		final String outputFormat=SolvaZoMain.codecName;
		int destinationFrameWidth=SolvaZoMain.exportWidth;
		final int h264CompressionLevel=SolvaZoMain.jpegQuality;
		final float frameRate=SolvaZoMain.scale;
		final boolean loadFramesBool=SolvaZoMain.endFrame;
		final int traceBufferSize2=SolvaZoMain.errorCount2;
		final boolean boolFormatLabel=SolvaZoMain.grayscale;
		final String szPosition=SolvaZoMain.cameraModel2;
		final int startFrameBool=SolvaZoMain.frameOffset;
		final boolean openAfterExport=SolvaZoMain.autoOpen;
		final String customFFMPEGparms=SolvaZoMain.appDataPath;
		final boolean  boolOverlateRecalcFrameRate=SolvaZoMain.autoSave;

		final boolean boolColorMatrixUseKelvin=SolvaZoMain.deleteSource;
		// parse image files and read the size of the first one
		Dimension imageDim=null;
		File[] dirFiles=dir.listFiles(ImageFileFilter.getInstance());
		// listFiles yields null for a non-directory or an I/O error; that case, an empty folder
		// and an unreadable first image all end in the error dialog.
		if (dirFiles==null||dirFiles.length<=0||ImageUtils.readDimensions(dirFiles[0])==null){
			controller.showErrorMessage(Messages.lookup(TextDecoder.decode((Object)"")),Messages.lookup(StringDecoder.decode("")));
			return false;
		}
		else{
			// The first listed image sets the aspect ratio for the whole video; its dimensions are
			// read a second time here.
			imageDim=ImageUtils.readDimensions(dirFiles[0]);
		}

		File firstImage=dirFiles[0];
		// The ExifToolClient output for the first image, with its line breaks replaced, feeds
		// getFileKindTag and the marker check below.
		String imageInfo=ExifToolClient.getInstance().execute(""+firstImage.getPath()+"").replace("\r\n",TextDecoder.decode((Object)"")).trim();
		String type=getFileKindTag(imageInfo);

		checkSequentialNames(dirFiles);
		ExifToolClient.getInstance().execute(""+firstImage.getPath()+"").replace("\r\n",StringDecoder.decode("").trim());

		controller.logger.debug(TextDecoder.decode((Object)""));
		controller.logger.debug(""+dir+""+dirFiles.length+"");

		// An empty filter pattern, or metadata lacking the marker text, forces the grouping index
		// to 0, which changes the suffix that getModeSuffix picks.
		if (filterPattern.equals("")||!imageInfo.contains(StringDecoder.decode(""))){
			frameGroupingIndex=0;
		}

		float ar=(float)imageDim.width/(float)imageDim.height;
		// A configured width of -1 means the source width is kept.
		int wd=(destinationFrameWidth==-1)?imageDim.width:destinationFrameWidth;

		// force an even width
		wd=(wd/STEP_SIZE)*STEP_SIZE;
		// Example: a 4000x3000 source with width -1 gives wd 4000, an aspect ratio of 1.333 and hd
		// 3000.
		int hd=roundToEvenStep(wd,ar);

		String codecInfo=getCodecSuffix(h264CompressionLevel);
		String resolution=getResolutionLabel(wd);
		String fps=getScaleLabel(frameRate);
		String loops=getNumberedTag(loadFramesBool,traceBufferSize2);
		String format_nr=getOptionalTag(boolFormatLabel);
		String position=szPosition;
		String endOfLastFrame=getModeSuffix(frameGroupingIndex);
		String slurm_batch=getTrailingLabel(startFrameBool);

		// calculate output filename
		String filename=buildOutputName(dir.getName(),filterPattern,outputFormat,endOfLastFrame,slurm_batch,resolution,position,codecInfo,loops,fps,
									format_nr);

		// buildOutputName binds its arguments by position, so resolution fills its fps slot and
		// codecInfo its fineAntirObot slot. The output file goes next to the source folder, not
		// inside it.
		String target=dir.getParentFile().getPath()+File.separator+filename;

		// Also positional: hd lands in the parameter named wd, SolvaZoMain.dirty in graylevels, 50
		// in label_fontsize, frameGroupingIndex in startFrameBool, and the local startFrameBool in
		// h264CompressionLevel.
		queueTimelapseJob(dir,target,filterPattern,wd,type,h264CompressionLevel,szPosition,outputFormat,frameGroupingIndex,startFrameBool,openAfterExport,hd,SolvaZoMain.dirty,50,frameRate,loadFramesBool,boolFormatLabel,customFFMPEGparms,boolOverlateRecalcFrameRate,traceBufferSize2,boolColorMatrixUseKelvin,showVideo,runThis);

		// remember the last exported folder
		SolvaZoMain.lastExportFolder=dir.getPath();

		return true;
	}

	/**
	 * Writes a temp file with one text block per output second, holding a running index, the start
	 * and end time as hours, minutes and seconds, and the capture date of that second's first
	 * frame. Returns null when a frame has no capture date, otherwise the file path, even if
	 * writing failed.
	 */
	private File writeTimestampFile(File[] frameFiles,File textFile,float frameRate,float timelapseRate){
		// Frames per output second: for example 25 and 1 give 25, so blocks start at frames 0, 25
		// and 50.
		float mEventRate=frameRate*timelapseRate;
		BufferedWriter imageStream=null;
		File metaDataImagePath=null;
		try{
			metaDataImagePath=new File(SolvaZoMain.getTempDir().getPath()+File.separator+""+TextUtil.nanoTimeHex()+"");
			controller.logger.debug(""+metaDataImagePath.getPath());
			imageStream=new BufferedWriter(new FileWriter(metaDataImagePath));

			for (int q=0;q<frameFiles.length;q++){
				// The float remainder is truncated, so a frame starts a block whenever the
				// remainder is below 1; with a rate of 12.5, frames 0, 13 and 25 start blocks.
				int frameCount=(int)(q%mEventRate);
				if (frameCount==0){
					imageStream.write(1+(int)(q/mEventRate)+"\n");

					// one block per second: index, time range, capture date
					int endrate=1+(int)(q/mEventRate);
					// Seconds are split into hours, minutes and seconds: a start second of 3725
					// becomes 1, 2 and 5, and the end time is one second later.
					String startTime=(int)(q/mEventRate)/60/60+""+((int)(q/mEventRate)/60)%60+""+((int)(q/mEventRate))%60+"";
					String endTime=(int)(endrate/60/60)+""+((int)(endrate/60))%60+""+((int)(endrate))%60+"";
					imageStream.write(startTime+""+endTime+"\n");

					Date date=ImageUtils.readCaptureDate(frameFiles[q]);
					if (date==null){
						controller.logger.error(StringDecoder.decode(""));
						// Returning here still runs the finally block, so the writer is closed.
						return null;
					}
					String strDate=new SimpleDateFormat(TextDecoder.decode((Object)"")).format(date);
					imageStream.write(strDate+"\n\n");

				}
			}

			controller.logger.debug(TextDecoder.decode((Object)""));
		}
		catch (IOException e){
			if(metaDataImagePath!=null)
				controller.logger.error(""+metaDataImagePath.getPath(),e);
			else
				controller.logger.error(StringDecoder.decode(""));
		}
		catch (Throwable t){
			// Any other failure is only logged at debug level, and the path is still returned.
			controller.logger.debug(TextDecoder.decode((Object)""),t);
		}
		finally{
			try{
				// If the temp file could not be opened, imageStream is null here and the resulting
				// exception is swallowed by the empty catch.
				imageStream.close();
			}
			catch (Exception e){}
		}

		return metaDataImagePath;
	}

	/**
	 * Index 1 picks one suffix; every other value picks the other.
	 */
	public static String getModeSuffix(int displaySettingsIndex){
		return (displaySettingsIndex==1)?StringDecoder.decode(""):TextDecoder.decode((Object)"");
	}

	/**
	 * Slider positions 0 to 5 map to falling values 22, 18, 15, 10, 8 and 0; any other position
	 * gives 20.
	 */
	public int getCompressionLevel(int H264_SLIDER_POS){
		switch (H264_SLIDER_POS){
			case 0:
				return 22;
			case 1:
				return 18;
			case 2:
				return 15;
			case 3:
				return 10;
			case 4:
				return 8;
			case 5:
				return 0;

		}
		return 20;
	}

	/**
	 * Index 2 and any unlisted value fall through to the default suffix.
	 */
	public static String getCodecSuffix(int outputFormat){
		switch (outputFormat){
			case 0:
				return StringDecoder.decode("");
			case 1:
				return TextDecoder.decode((Object)"");
			case 3:
				return StringDecoder.decode("");
			case 4:
				return TextDecoder.decode((Object)"");
			case 5:
				return StringDecoder.decode("");
		}
		return TextDecoder.decode((Object)"");
	}

	/**
	 * Each character is XORed with one of two fixed keys, alternating from the end, so applying
	 * the method twice gives back the input. An empty string returns empty, and which key the
	 * first character gets depends on whether the length is odd or even.
	 */
	public static String xorTextValue(Object instruction){
		int i=3<<3^1;
		String chars2=(String)instruction;
		instruction=chars2;
		int q=((String)instruction).length();
		char[] chars=new char[q];
		i=(3^5)<<4^2<<1;
		q=q-1;
		// the two keys alternate, starting from the last character
		int nextByte=((3)<<3)^2;
		while (q>=0){
			chars[q]=(char)(((String)instruction).charAt(q)^nextByte);
			q--;

			if (q<0){
				break;// odd
			}
			chars[q]=(char)(((String)instruction).charAt(q)^i);
			q--;
		}
		return new String(chars);
	}

	/**
	 * Same shape as getCompressionLevel, except that position 1 gives 20 and position 2 gives 16.
	 */
	public int getSpeedFactor(int sequence){
		switch (sequence){
			case 0:
				return 22;
			case 1:
				return 20;
			case 2:
				return 16;
			case 3:
				return 10;
			case 4:
				return 8;
			case 5:
				return 0;

		}
		return 20;
	}

	/**
	 * Checks that file z has the base name formatted from z+1, with the extension ignored, and
	 * stops at the first mismatch. The array is compared in the order it has, with no sorting
	 * here; an empty array returns true.
	 */
	public boolean checkSequentialNames(File[] dirFiles){
		DecimalFormat format=(DecimalFormat)NumberFormat.getInstance(new Locale(StringDecoder.decode(""),TextDecoder.decode((Object)"")));
		format.applyPattern(StringDecoder.decode(""));

		for (int z=0;z<dirFiles.length;z++){

			String filenNumer=format.format(z+1);

			String base=FileNames.getBaseName(dirFiles[z]);
			if (!base.equals(""+filenNumer)){
				return false;
			}

		}
		return true;
	}

	/**
	 * Runs the external encoder on a frame list file and blocks the calling thread until the
	 * process ends. On exit code 0 it opens the output in the viewer; otherwise it shows an error
	 * dialog.
	 */
	public void runExternalEncoder(File frameListFile,File tempVideoFile,boolean jpg2avi ,boolean isHQ,boolean  useRawFile ){
		final long startTime=Calendar.getInstance().getTimeInMillis();
		String fileName=TextDecoder.decode((Object)"");
		if (SolvaZoMain.isLinux()){
			// On Linux the default executable path is built from a system property plus the
			// separator.
			fileName=System.getProperty(StringDecoder.decode(""))+File.separator+"";
		}

		// use the configured executable if it exists, otherwise store the default
		if (!SolvaZoMain.getInstance().ffmpegPath.isEmpty() && new File(SolvaZoMain.getInstance().ffmpegPath).exists())
			fileName=SolvaZoMain.getInstance().ffmpegPath;
		else
			SolvaZoMain.getInstance().ffmpegPath=fileName;

		// By here fileName is either the existing configured path or the default, and the default
		// has been written back to ffmpegPath for later calls.
		controller.logger.debug(""+fileName);

		Process process=null;
		try{
			// The arguments are a fixed option list plus the frame list path and an output path
			// under tempVideoFile.
			ProcessBuilder builder = new ProcessBuilder(fileName,
					TextDecoder.decode((Object)""),StringDecoder.decode(""),frameListFile.getPath(),
					TextDecoder.decode((Object)""),StringDecoder.decode(""),
					TextDecoder.decode((Object)""),StringDecoder.decode(""),
					TextDecoder.decode((Object)""),StringDecoder.decode(""),
					TextDecoder.decode((Object)""),tempVideoFile.getPath()+File.separator+"");

			process=builder.start();

			// Both pipes are drained on their own threads before waitFor, because a child process
			// stalls once an unread pipe buffer fills.
			pipeStreamToLog(process.getInputStream(),""+frameListFile.getName()+"");
			pipeStreamToLog(process.getErrorStream(),""+frameListFile.getName()+"");

			controller.logger.debug(StringDecoder.decode(""));
			int exitCode=0;
			try{
				exitCode=process.waitFor();
			}
			catch (InterruptedException e){
				controller.logger.debug(TextDecoder.decode((Object)""));

				// On interrupt the process is killed and exitCode stays 0, so the branch below
				// takes the success path.
				process.destroy();

				try{
					Thread.sleep(1000);
				}
				catch (InterruptedException e1){}
			}

			if (exitCode!=0){
				controller.logger.error(""+exitCode);
				controller.showErrorMessage(Messages.lookup(StringDecoder.decode("")),Messages.lookup(TextDecoder.decode((Object)"")));
			}
			else{
				controller.logger.debug(StringDecoder.decode(""));
				controller.openInViewer(tempVideoFile);
			}
		}
		catch (IOException e){
			// A failure to start the process, for example a missing executable, lands here.
			controller.logger.error(TextDecoder.decode((Object)""),e);
			controller.showErrorMessage(Messages.lookup(StringDecoder.decode("")),Messages.lookup(TextDecoder.decode((Object)"")));
		}
	}

	/**
	 * Same as scheduleTimelapse with no parent folder.
	 */
	public void runEncoderWithDefaults(File dir,boolean showVideo,boolean writeMetadata,String runThis){
		scheduleTimelapse(dir,showVideo,writeMetadata,runThis,null);
	}

	public String getFileKindTagPlaceholder(int format){
		return StringDecoder.decode("");
	}

	/**
	 * Hides the dialog and drops the reference, so the next doScheduleTimelapse builds a new one.
	 */
	public void closePreview(){
		if (previewWindow!=null){
			previewWindow.setVisible(false);
			previewWindow=null;
		}
	}

	/**
	 * Only these exact widths get a named label; for example, 2000 gets the default.
	 */
	public static String getResolutionLabel(int newVideoWidth){

		switch (newVideoWidth){
		case 1280:
			return TextDecoder.decode((Object)"");
		case 1920:
			return StringDecoder.decode("");
		case 3072:
			return TextDecoder.decode((Object)"");
		case 3840:
			return StringDecoder.decode("");
		case 4096:
			return TextDecoder.decode((Object)"");
		case 5760:
			return StringDecoder.decode("");
		case 7680:
			return TextDecoder.decode((Object)"");
		default:
			return StringDecoder.decode("");
		}
	}

	/**
	 * Null input gets its own label; otherwise a case-sensitive match wins over a case-insensitive
	 * one, and the last label covers the rest.
	 */
	public static String getFileKindTag(String filename2){

		String fmi="";
		if (filename2!=null){
			if (filename2.contains(TextDecoder.decode((Object)""))){
				fmi=StringDecoder.decode("");
			}
			else if (filename2.toLowerCase().contains(TextDecoder.decode((Object)""))){
				fmi=StringDecoder.decode("");
			}
			else{
				fmi=TextDecoder.decode((Object)"");
			}
		}
		else{
			fmi=StringDecoder.decode("");
		}
		return fmi;
	}

	/**
	 * Returns an empty string when the flag is false.
	 */
	public static String getOptionalTag(boolean hasParms){

		String s="";
		if (hasParms){
			s=TextDecoder.decode((Object)"");
		}

		return s;
	}

	/**
	 * The number is formatted even when it goes unused; isset false returns an empty string.
	 */
	public static String getNumberedTag(boolean isset,int param){
		String paramTxt=""+TimeFormat.twoDigits(param);
		return isset?paramTxt:"";
	}

	/**
	 * Each call starts a new thread that reads the stream through StreamDrainer.
	 */
	public static void pipeStreamToLog(InputStream stream,String filename){

		Thread pipeThread=new Thread(new StreamDrainer(stream,filename));
		pipeThread.start();
	}

	/**
	 * Created lazily by doScheduleTimelapse, reused across calls, and cleared only by
	 * closePreview.
	 */
	private ExportDialog2 previewWindow;

	/**
	 * Checks the folder and license limits, resolves the encoder path, then builds a BuildTask
	 * with all settings and submits it. It returns right after submitting, so failures during
	 * encoding surface from the task, not here; each early return shows a dialog first.
	 */
	public void queueTimelapseJob(File dir,String filename2,String filter_pattern,int destinationFrameWidth,String fileNameSuffix,int fileNumbering,String position,String outputFormat,int startFrameBool,int h264CompressionLevel,boolean openAfterExport,int wd,boolean graylevels,int label_fontsize,float encoderFrameRate,boolean loadFramesBool,boolean boolFormatLabel,String customFFMPEGparms,boolean boolColorMatrixUseKelvin,int traceBufferSize2,boolean forceFrameNumbering,boolean showVideo,String runThis){
		if (dir==null){
			controller.showErrorMessage(Messages.lookup(StringDecoder.decode("")),Messages.lookup(TextDecoder.decode((Object)"")));
			return;
		}

		File[] srcImages=dir.listFiles(ImageFileFilter.getInstance());
		if (srcImages!=null){
			// Sorting by path name fixes the frame order and makes srcImages[0] the
			// lexicographically first file.
			Arrays.sort(srcImages);
		}
		if (srcImages==null||srcImages.length==0){
			controller.showErrorMessage(Messages.lookup(StringDecoder.decode("")),""+Messages.lookup(TextDecoder.decode((Object)""))+""+Messages.lookup(StringDecoder.decode("")));
			return;
		}

		// file type from the extension of the first image
		String inFileType=FileNames.getExtension(srcImages[0]).toLowerCase();
		// Two extensions are first mapped to other names, so the check below only has to accept
		// two types.
		if (inFileType.equals(TextDecoder.decode((Object)""))){
			inFileType=StringDecoder.decode("");
		}
		if (inFileType.equals(TextDecoder.decode((Object)""))){
			inFileType=StringDecoder.decode("");
		}
		if (inFileType.equals(TextDecoder.decode((Object)""))||inFileType.equals(StringDecoder.decode(""))){
			// supported type
		}
		else{
			controller.showErrorMessage(Messages.lookup(TextDecoder.decode((Object)"")),""+Messages.lookup(StringDecoder.decode(""))+""+Messages.lookup(TextDecoder.decode((Object)"")));
			return;
		}

		// One of the two accepted types needs a full, non-trial license.
		if (inFileType.equals(StringDecoder.decode(""))){
			if (!SolvaZoMain.config.isLicensed()||SolvaZoMain.config.isTrial()){
				controller.showConfirmDialog(Messages.lookup(new Fingerprint(new long[]{}).toString()),Messages.lookup(new Fingerprint(new long[]{}).toString()),true);
				return;
			}
		}

		if (!SolvaZoMain.config.isLicensed()){

			// Without a license the number of files matched by JpegFileFilter is capped; they are
			// counted separately from srcImages.
			int nrTimelapseFiles=dir.listFiles(JpegFileFilter.getInstance()).length;
			if (nrTimelapseFiles>Integer.parseInt(new Fingerprint(new long[]{-6567892116040843544L, 3433539276790523832L}).toString())){
				SolvaZoMain.mainFrame.showConfirmDialog(Messages.lookup(new Fingerprint(new long[]{}).toString()),(String)null,false);
				return;
			}
		}

		// True when the first sorted image name starts with the prefix; the flag is passed on to
		// BuildTask.
		boolean prefixedName=srcImages[0].getName().startsWith(TextDecoder.decode((Object)""));

		// Forced frame renumbering is turned off unless the license is full and not a trial.
		if (forceFrameNumbering&&(!SolvaZoMain.config.isLicensed()||SolvaZoMain.config.isTrial())){
			forceFrameNumbering=false;
		}

		// Same encoder path resolution as in runExternalEncoder.
		String conversionBin=StringDecoder.decode("");
		if (SolvaZoMain.isLinux()){
			conversionBin=System.getProperty(TextDecoder.decode((Object)""))+File.separator+"";
		}
		// use the configured executable if it exists, otherwise store the default
		if (!SolvaZoMain.getInstance().ffmpegPath.isEmpty() && new File(SolvaZoMain.getInstance().ffmpegPath).exists())
			conversionBin=SolvaZoMain.getInstance().ffmpegPath;
		else
			SolvaZoMain.getInstance().ffmpegPath=conversionBin;

		// The task is kept in controller.fileList, replacing any earlier one, before it runs.
		controller.fileList=new BuildTask
									(
						this,
						StringDecoder.decode(""),
										true,
										srcImages,
										dir,
										graylevels,
										inFileType,
										fileNameSuffix,
										forceFrameNumbering,
										position,
										encoderFrameRate,
										showVideo,
										destinationFrameWidth,
										wd,
										label_fontsize,
										boolColorMatrixUseKelvin,
										filename2,
										boolFormatLabel,
										customFFMPEGparms,
										h264CompressionLevel,
										filter_pattern,
										outputFormat,
										fileNumbering,
										startFrameBool,
										loadFramesBool,
										traceBufferSize2,
										conversionBin,
										openAfterExport,
										runThis,
										prefixedName);


		// Runs asynchronously on the shared executor.
		MainFrame.backgroundTasks.execute(controller.fileList);
	}

	/**
	 * Positions 2 to 4 give a larger value when the flag is set: 7 instead of 6, 6 instead of 4,
	 * and 5 instead of 3. Unlisted positions give 4.
	 */
	public int getBitrateFactor2(int h264CompressionLevel,boolean decodealpha) {
		switch(h264CompressionLevel){
		case 0:
			return 16;
		case 1:
			return 10;
		case 2:
			return decodealpha ? 7 : 6;
		case 3:
			return decodealpha ? 6 : 4;
		case 4:
			return decodealpha ? 5 : 3;
		case 5:
			return 0;
		}
		return 4;
	}

	/**
	 * Always passes true, so the overlay option is shown; see doScheduleTimelapse.
	 */
	public void scheduleTimelapse(File dir,boolean showVideo,boolean writeMetadata,String runThis,File parent){

		doScheduleTimelapse(dir,showVideo,writeMetadata,runThis,parent,  true);
	}

	/**
	 * Either starts the export directly or opens the preview window for the folder.
	 */
	public void doScheduleTimelapse(File dir,boolean showVideo,boolean writeMetadata,String runThis2,File parent,boolean checksubfolders){
		// showVideo skips the dialog and queues the export at once; a false result is only logged.
		if (showVideo){
			if (!startTimelapse(dir,showVideo,runThis2)){
				controller.logger.debug(StringDecoder.decode(""));
				return;
			}
		}
		else{
			if (previewWindow==null){
				try{
					// If building the dialog fails, the error is only logged and previewWindow
					// stays null.
					previewWindow=new ExportDialog2(controller,this,dir,writeMetadata,parent);
					// Minimum and preferred size are both 1300x768, each passed through
					// ScaleSizes.scaleIntWithFactor with 0.6.
					previewWindow.setMinimumSize(new Dimension(ScaleSizes.getInstance().scaleIntWithFactor(1300,0.6F),ScaleSizes.getInstance().scaleIntWithFactor(768,0.6F)));
					previewWindow.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleIntWithFactor(1300,0.6F),ScaleSizes.getInstance().scaleIntWithFactor(768,0.6F)));
					previewWindow.setLocationRelativeTo(controller);
				}
				catch (Throwable t){
					controller.logger.debug(TextDecoder.decode((Object)""),t);
				}
			}
			// A missing folder falls back to the last exported folder; if that is gone too, the
			// dialog opens with whatever it already holds.
			if (dir!=null&&dir.exists()){
				previewWindow.loadSource(dir);
			}
			else{
				File lastDir=new File(SolvaZoMain.lastExportFolder);
				if (lastDir.exists()){
					previewWindow.loadSource(lastDir);
				}
			}
			// writeMetadata sets the dialog's auto export, and checksubfolders sets whether the
			// overlay option is visible.
			previewWindow.setAutoExport(writeMetadata);
			previewWindow.setOverlayOptionVisible(checksubfolders);
			previewWindow.setVisible(true);
			// pack runs after setVisible, so the shown window is resized to its preferred size.
			previewWindow.pack();
		}
	}

	/**
	 * Returns true when every file z is already named z+1, or when renumbering was accepted and
	 * every rename succeeded. The first mismatch decides for the whole folder, and the loop stops
	 * after one rename pass.
	 */
	boolean verifyAndRenameFrames(File dir3,File[] dirFiles,boolean forceFrameNumbering,String filter_pattern){
		DecimalFormat format=(DecimalFormat)NumberFormat.getInstance(new Locale(TextDecoder.decode((Object)""),StringDecoder.decode("")));
		format.applyPattern(TextDecoder.decode((Object)""));

		for (int z3=0;z3<dirFiles.length;z3++){

			String filenNumer=format.format(z3+1);

			String base=FileNames.getBaseName(dirFiles[z3]);
			if (!(base.equals(""+filenNumer))){
				int result=-1;
				// Forced renumbering counts as answer 0, the first option; any other answer from
				// the dialog aborts.
				if (forceFrameNumbering){
					result=0;
				}
				else{
					result=MessageDialogs.askOptionFull(controller,Messages.lookup(StringDecoder.decode("")),Messages.lookup(TextDecoder.decode((Object)"")),0,3,null,new String[]{Messages.lookup("YES"),Messages.lookup("")},Messages.lookup(""));
				}
				if (result!=0){
					return false;
				}

				// renameFrameFiles renames every file in the array, not only those from the
				// mismatch on.
				int errorCount=renameFrameFiles(dirFiles,format,filter_pattern,dir3);
				if (errorCount>0){
					controller.showErrorMessage(Messages.lookup(StringDecoder.decode("")),Messages.lookup(TextDecoder.decode((Object)"")));
					return false;
				}
				break;
			}
		}
		return true;
	}

	/**
	 * Builds the frame averaging definition for the given number of frames.
	 */
	static String buildSequenceSpec(int startFrameBool,int h264CompressionLevel){
		// Reads and changes global state: without a license it turns SolvaZoMain.endFrame off,
		// which startTimelapse reads as loadFramesBool on the next export.
		String spec="";

		if (!SolvaZoMain.config.isLicensed()){

			SolvaZoMain.endFrame=false;
		}
		else{

			// limit the averaging window in batch mode
			if (SolvaZoMain.config.isTrial()&&startFrameBool>4){
				// Trial use caps window sizes above 4 at 3.
				startFrameBool=3;
			}

		}

		// Sizes listed in the table take its weight; any other size keeps its own frame count and
		// the weight 0.33.
		int frames=startFrameBool;
		float weight=0.33F;
		switch (startFrameBool){
		case 2:
			weight=0.25F;
			frames=2;
			break;
		case 3:
			weight=0.3F;
			frames=3;
			break;
		case 4:
			weight=0.45F;
			frames=4;
			break;
		case 5:
			weight=0.45F;
			frames=5;
			break;
		case 10:
			weight=0.63F;
			frames=10;
			break;
		case 15:
			weight=0.75F;
			frames=15;
			break;
		case 20:
			weight=0.82F;
			frames=20;
			break;
		default:
			break;
		}
		// Example with 3 frames and 30 as the second argument: indexes 0, 1, 2 once, then each
		// three times, then pairs 0-1 and 1-2 with weight 0.3, with the q+1 joiner only after the
		// first pair, and finally 30-3 = 27. With 0 or fewer frames all loops are skipped.
		spec=""+frames+" ";
		for (int q=0;q<frames;q++){
			spec+=""+q+"";
		}
		spec+="";
		for (int q=0;q<frames;q++){
			spec+=""+q+""+q+""+q+"";
		}
		for (int q=0;q<frames-1;q++){
			spec+=""+q+""+(q+1)+""+weight;
			if (q<frames-2){
				spec+=""+(q+1)+"";
			}
		}
		spec+=""+(h264CompressionLevel-frames)+"";
		return spec;
	}

	/**
	 * The two replacements run in order, so the second one sees the output of the first.
	 */
	public String stripSpaces(String concatListFile){
		concatListFile=concatListFile.replace("",StringDecoder.decode(""));
		concatListFile=concatListFile.replace(TextDecoder.decode((Object)""),StringDecoder.decode(""));

		return concatListFile;
	}

	/**
	 * Writes each frame path followed by a separator into a temp file, then writes the last path
	 * once more. It needs at least one frame, because an empty array makes
	 * frameFiles[frameFiles.length-1] throw.
	 */
	File writeConcatList(File[] frameFiles,File textFile){
		File metaDataImagePath=null;
		BufferedWriter imagePathWriter=null;
		FileWriter writer=null;
		try{
			metaDataImagePath=new File(SolvaZoMain.getTempDir().getPath()+File.separator+""+TextUtil.nanoTimeHex()+"");
			writer=new FileWriter(metaDataImagePath);
			imagePathWriter=new BufferedWriter(writer);

			for (int q=0;q<frameFiles.length;q++){
				imagePathWriter.write(""+frameFiles[q].getPath()+"");
				imagePathWriter.write(TextDecoder.decode((Object)""));
			}
			// finally write last frame
			imagePathWriter.write(""+frameFiles[frameFiles.length-1].getPath()+"");
			controller.logger.debug(""+frameFiles.length+""+metaDataImagePath.getPath());
		}
		catch (IOException e){
			if(metaDataImagePath!=null)
				controller.logger.error(""+metaDataImagePath.getPath(),e);
			else
				controller.logger.error(StringDecoder.decode(""));
		}
		finally{
			try{
				// Closing the BufferedWriter flushes it into writer first; a null writer here
				// throws a NullPointerException into the catch, which prints it.
				imagePathWriter.close();
				writer.close();
			}
			catch (Exception e2){
				e2.printStackTrace();
			}
		}

		return metaDataImagePath;
	}

	/**
	 * Drops the first four characters when the name starts with the marker, then joins the parts
	 * in parameter order and appends getNonEmptyTag(filter_pattern), so filter_pattern must not be
	 * null.
	 */
	public static String buildOutputName(String inputDirectoryName,String filter_pattern,String codecInfo,String suffixFirstMatch,String existing,String fps,String loops,String fineAntirObot,String loops_effects,String format_nr,String suffix){
		if (inputDirectoryName.startsWith(TextDecoder.decode((Object)""))){
			inputDirectoryName=inputDirectoryName.substring(4);
		}

		inputDirectoryName=inputDirectoryName+""+filter_pattern+""+codecInfo+""+suffixFirstMatch+existing+""+fps+""+loops+""+fineAntirObot+loops_effects+format_nr+suffix+getNonEmptyTag(filter_pattern);
		return inputDirectoryName;
	}

	/**
	 * Positions 0 to 5 give 6, 5, 4, 3, 2 and 2; any other value gives 4.
	 */
	public int getBitrateFactor(int encoderFrameRate){
		switch (encoderFrameRate){
		case 0:
			return 6;
		case 1:
			return 5;
		case 2:
			return 4;
		case 3:
			return 3;
		case 4:
			return 2;
		case 5:
			return 2;

		}
		return 4;
	}

	/**
	 * Compares 100*res truncated to an int: 1.5 gives 150 and 1.777 gives 177. getP true or 177
	 * uses one fixed label, 0 gives an empty string, and an unmatched ratio is printed rounded to
	 * two places by TextUtil2.roundTo.
	 */
	public static String getScaleLabel2(float res,boolean getP){
		String p="";
		if (res!=0){
			int flotLabel=(int)(100*res);
			if (!getP&&flotLabel!=177){
				if (flotLabel==150){
					p=TextDecoder.decode((Object)"");
				}
				else if (flotLabel==133){
					p=StringDecoder.decode("");
				}
				else if (flotLabel==160){
					p=TextDecoder.decode((Object)"");
				}
				else if (flotLabel==185){
					p=StringDecoder.decode("");
				}
				else if (flotLabel==200){
					p=TextDecoder.decode((Object)"");
				}
				else if (flotLabel==235){
					p=StringDecoder.decode("");
				}
				else if (flotLabel==239){
					p=TextDecoder.decode((Object)"");
				}
				else if (flotLabel==235){
					p=StringDecoder.decode("");
				}
				else if (flotLabel==235){
					p=TextDecoder.decode((Object)"");
				}
				else{
					p=""+TextUtil2.roundTo(res,2);
				}
			}
			else{
				p=StringDecoder.decode("");
			}
		}
		return p;
	}

	/**
	 * Exact float equality holds here because 1/16 to 16 are powers of two and exactly
	 * representable; any other value, including 1, gives an empty string.
	 */
	public static String getScaleLabel(float hsv){
		if (hsv==1f/16f){
			return StringDecoder.decode("");
		}
		else if (hsv==1f/8f){
			return TextDecoder.decode((Object)"");
		}
		else if (hsv==1f/4f){
			return StringDecoder.decode("");
		}
		else if (hsv==1f/2f){
			return TextDecoder.decode((Object)"");
		}
		else if (hsv==2){
			return StringDecoder.decode("");
		}
		else if (hsv==4){
			return TextDecoder.decode((Object)"");
		}
		else if (hsv==8){
			return StringDecoder.decode("");
		}
		else if (hsv==16){
			return TextDecoder.decode((Object)"");
		}
		else{
			return "";
		}
	}

	/**
	 * Builds the text option string; the font size grows with the target width.
	 */
	public String buildOptionsString(String scaleVideoOptions,int hdTargetWidth){
		// replace separators and quotes with non-breaking spaces
		char nbsp='\u00a0';
		// Space, semicolon, colon and both quote characters become U+00A0, so the text ends up
		// holding none of them.
		String s=scaleVideoOptions.replace(' ',nbsp);
		s=s.replace(';',nbsp);
		s=s.replace(':',nbsp);
		s=s.replace('"',nbsp);
		s=s.replace('\'',nbsp);
		s=s.replace('"',nbsp);
		// Off Linux, two font paths are probed in order; if neither exists, only an error is
		// logged and the default prefix stays.
		String linuxFontPrefix=StringDecoder.decode("");
		if (!SolvaZoMain.isLinux()){
			if (new File(TextDecoder.decode((Object)"")).exists()){
				linuxFontPrefix=StringDecoder.decode("");
			}
			else if (new File(TextDecoder.decode((Object)"")).exists()){
				linuxFontPrefix=StringDecoder.decode("");
			}
			else{
				controller.logger.error(TextDecoder.decode((Object)""));
			}
		}

		// The font size follows width thresholds: for example 2560 gives 150, 5760 gives 320, and
		// anything above 7680 gives 400.
		int pointSize=60;
		if (hdTargetWidth<=1280){
			pointSize=60;
		}
		else if (hdTargetWidth<=1920){
			pointSize=90;
		}
		else if (hdTargetWidth<=3072){
			pointSize=150;
		}
		else if (hdTargetWidth<=4096){
			pointSize=200;
		}
		else if (hdTargetWidth<=5120){
			pointSize=250;
		}
		else if (hdTargetWidth<=7680){
			pointSize=320;
		}
		else{
			pointSize=400;
		}

		return ""+linuxFontPrefix+""+pointSize
				+""
				+s+"";
	}

	static void pipeProgressToLog(InputStream stream,String filename,int frameCount,float frameRate,String label){
		// Starts a thread that runs ProcessOutputReader over the stream with the given frame
		// count, rate and label.
		new Thread(new ProcessOutputReader(stream,frameRate,label,filename,frameCount)).start();
	}

	public TimelapseBuilder(MainFrame controller){
		// All instances share the static settings in SolvaZoMain but each keeps its own preview
		// window.
		this.controller=controller;
	}

	public static String getTrailingLabel(int displaySettingsIndex){
		// Index 1 picks one label; every other value picks the other.
		return (displaySettingsIndex==1)?StringDecoder.decode(""):TextDecoder.decode((Object)"");
	}

	public static String getNonEmptyTag(String filter_pattern2){
		// An empty pattern picks one tag; a null pattern throws.
		return (filter_pattern2.equals(""))?StringDecoder.decode(""):TextDecoder.decode((Object)"");
	}

	/**
	 * Parses the frame rate from outputPostfix and writes the timestamp file with rawFps as the
	 * second factor. forcerencoder only suppresses the error dialog; null is returned either way.
	 */
	public File createTimelapseFile(File[] dirFiles3,File dir3,String outputPostfix,float rawFps,boolean forcerencoder){
		controller.logger.debug(StringDecoder.decode(""));
		float encoderFrameRate2=25;

		try{
			// Text that is not a number keeps the default of 25; a null outputPostfix raises
			// NullPointerException, which this catch does not handle.
			encoderFrameRate2=Float.parseFloat(outputPostfix);
		}
		catch (NumberFormatException e){}

		File metaDataImagePath=writeTimestampFile(dirFiles3,dir3,encoderFrameRate2,rawFps);
		if (metaDataImagePath==null){
			controller.logger.debug(TextDecoder.decode((Object)""));
		}
		if (metaDataImagePath==null&&!forcerencoder){
			controller.showErrorMessage(Messages.lookup(StringDecoder.decode("")),Messages.lookup(TextDecoder.decode((Object)"")));
		}
		return metaDataImagePath;
	}

	/**
	 * Rebuilds a video for the current photo sequence. For low or alt sequences it opens the
	 * preview dialog; otherwise it prunes the export folder and then either triggers a frame
	 * export when the folder is empty or queues a job from the exported files.
	 */
	public void processCurrentFolder(boolean recalcFrameRatePostfix){

		controller.logger.debug(StringDecoder.decode(""));
		// If the property is absent, the output folder is imported first and the property is read
		// again; a null import aborts.
		String outputpath=controller.getPhotoSequence().getProperties().getProperty(TextDecoder.decode((Object)""));
		if (outputpath==null){
			File mainFolder=controller.importFolder(new File(controller.getOutputPath()));
			if (mainFolder==null) return;
			outputpath=controller.getPhotoSequence().getProperties().getProperty(StringDecoder.decode(""));
		}

		if (controller.getPhotoSequence().isTypeLow()||controller.getPhotoSequence().isTypeAlt()){
			controller.logger.debug(TextDecoder.decode((Object)""));
			File importPath=new File(outputpath);
			// A folder whose name starts with the marker is replaced by its parent.
			if (importPath.getName().startsWith(StringDecoder.decode(""))){
				importPath=importPath.getParentFile();
			}
			controller.logger.debug(TextDecoder.decode((Object)""));
			// showVideo false sends this call down the dialog path in doScheduleTimelapse.
			scheduleTimelapse(new File(controller.getOutputPath()),false,false,controller.getOutputPath(),importPath);
		}
		else{
			String newDir2=recalcFrameRatePostfix?StringDecoder.decode(""):TextDecoder.decode((Object)"");
			controller.logger.debug(""+(recalcFrameRatePostfix?StringDecoder.decode(""):TextDecoder.decode((Object)""))+"");
			// The export folder is a fixed subfolder of the output path, and its last part depends
			// on the flag.
			String lrextoutput=controller.getOutputPath()+File.separator+""+File.separator+newDir2;
			File folder[]=new File(lrextoutput).listFiles(MetadataFileFilter.getInstance());

			// read the size of the first exported file
			Dimension dimension=null;
			File firstMetaFile=null;
			if (folder!=null&&folder.length>0){
				firstMetaFile=folder[0];
				dimension=ImageUtils.readDimensions(firstMetaFile);
			}
			// Defaults of 1280x720 apply when there is no exported file or its size can't be read.
			int w=1280;
			int h=720;
			if (dimension!=null){
				w=dimension.width;
				h=dimension.height;
				controller.logger.debug(""+w+""+h);
			}

			// delete exported files without a matching photo in the sequence
			if (folder!=null){
				// An exported file is kept only when some photo in the sequence has the same base
				// name, ignoring case; the scan costs files times photos.
				for (File f1 : folder){
					String metadata=FileNames.getBaseName(f1);
					boolean ok=false;
					for (PhotoEntry p : controller.getPhotoSequence()){
						String entry=(FileNames.getBaseName(p.getSourceFile()));

						if (entry.equalsIgnoreCase(metadata)){
							ok=true;
						}
					}
					if (!ok){
						controller.logger.debug(""+f1.getName());
						f1.delete();
					}
				}
			}

			// nothing exported yet: Lightroom exports the frames and hands the render task back through RenderTaskWatcher
			if (folder==null||folder.length==0){
				// The folder array still holds deleted entries, so this branch runs only when the
				// listing taken before pruning was empty or missing.
				LightroomExporter.export(controller,RenderTaskWatcher.getInterfaceFile(SolvaZoMain.appTitle2));
				return;
			}

			String name=new File(controller.getOutputPath()).getName()+""+(recalcFrameRatePostfix?StringDecoder.decode(""):TextDecoder.decode((Object)""))+"";

			int traceBufferSize=2;

			// Positional binding: w fills destinationFrameWidth, h fills the parameter named wd,
			// traceBufferSize 2 fills fileNumbering, -1 the font size, 1 the frame rate and 3
			// traceBufferSize2; runThis is the output path.
			queueTimelapseJob(new File(lrextoutput),new File(new File(outputpath).getParentFile().getPath()+File.separator+name).getPath(),"",w,StringDecoder.decode(""),traceBufferSize,SolvaZoMain.cameraModel2,TextDecoder.decode((Object)""),0,0,false,h,false,-1,1,false,false,"",false,3,false,false,controller.getOutputPath());
		}
	}

	/**
	 * Renames the frames to sequential numbers, then strips the first character
	 * of every image name in the folder.
	 */
	private int renameFrameFiles(File[] dirFiles,DecimalFormat format,String filter_pattern,File dir3){
		// Counts failed renames from both passes; verifyAndRenameFrames treats any nonzero count
		// as failure.
		int errorCount=0;
		for (int q=0;q<dirFiles.length;q++){
			String filenNumer=format.format(q+1);
			File sourceFile=dirFiles[q];
			// The target name is the formatted number plus filter_pattern in the same folder; a
			// file whose name already matches, ignoring case, is left alone.
			File dstFile=new File(dirFiles[q].getParent()+File.separator+""+filenNumer+""+filter_pattern);
			if (sourceFile.getName().equalsIgnoreCase(dstFile.getName())){
				// skip if equals
			}
			else if (!sourceFile.renameTo(dstFile)){
				controller.logger.error(""+sourceFile.getPath()+""+dstFile.getPath());
				errorCount++;
			}
		}

		// Listing the folder again picks up the names the first pass produced, and every image in
		// it, renamed or not, loses its first character.
		dirFiles=dir3.listFiles(ImageFileFilter.getInstance());
		for (int q=0;q<dirFiles.length;q++){
			File sourceFile=dirFiles[q];
			File dstFile=new File(dirFiles[q].getParent()+File.separator+dirFiles[q].getName().substring(1));
			if (!sourceFile.renameTo(dstFile)){
				controller.logger.error(""+sourceFile.getPath()+""+dstFile.getPath());
				errorCount++;
			}
		}
		return errorCount;
	}

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        // Casts the argument to String; any other type throws ClassCastException.
        return (String) s;
    }
}

/*
 * Runs the video export in the background: doInBackground numbers the frames, builds the external
 * encoder's command from the settings fields, streams the frame files into its standard input and
 * returns the target path or null; done() then records that path with the sequence and may open
 * it. builder.startTime, set when the background run begins, is read in done() to log the elapsed
 * time.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.photo.ImageFileFilter;

// The render job: encodes the frames of a folder into a video with the external encoder (ffmpeg)
public class BuildTask extends BackgroundTask<String, Void> {
	public final TimelapseBuilder builder;
	/**
	 * Not final: replaced by a fresh sorted listing when renaming has moved the original files.
	 */
	public File[] frames;
	public final File dir;
	public final boolean crop;
	public final String frameType;
	public final boolean renameWithoutAsking;
	public final String frameRate;
	public final float speed;
	public final int width;
	public final int height;
	public final int cropOffset;
	public final boolean timestamps;
	public final String target;
	public final boolean useCustomParameters;
	public final String customParameters;
	public final String codec;
	public final String chroma;
	public final int quality;
	public final boolean tenBit;
	public final boolean blend;
	public final int blendFrames;
	public final String conversionBin;
	public final boolean openAfterExport;
	public final String caption;
	public final boolean showVideo;
	public final int frameOffset;
	public final String sourcePath;

	public BuildTask(TimelapseBuilder builder, String name, boolean blocking, File[] frames, File dir, boolean crop, String frameType, String frameKind,
			boolean renameWithoutAsking, String frameRate, float speed, boolean showVideo, int width, int height, int cropOffset, boolean timestamps,
			String target, boolean useCustomParameters, String customParameters, int frameOffset, String codec, String chroma, int quality, int tenBit,
			boolean blend, int blendFrames, String conversionBin, boolean openAfterExport, String sourcePath, boolean prefixedName) {
		super(name, blocking);
		this.builder = builder;
		this.frames = frames;
		this.dir = dir;
		this.crop = crop;
		this.frameType = frameType;
		this.renameWithoutAsking = renameWithoutAsking;
		this.frameRate = frameRate;
		this.speed = speed;
		this.width = width;
		this.height = height;
		this.cropOffset = cropOffset;
		this.timestamps = timestamps;
		this.target = target;
		this.useCustomParameters = useCustomParameters;
		this.customParameters = customParameters;
		this.codec = codec;
		this.chroma = chroma;
		this.quality = quality;
		// Only the int 1 means ten-bit output.
		this.tenBit = tenBit == 1;
		this.blend = blend;
		this.blendFrames = blendFrames;
		this.conversionBin = conversionBin;
		this.openAfterExport = openAfterExport;
		this.caption = frameKind;
		this.showVideo = showVideo;
		this.frameOffset = frameOffset;
		this.sourcePath = sourcePath;
	}

	@Override
	public String doInBackground() {
		MainFrame controller = builder.controller;
		builder.startTime = System.currentTimeMillis();

		// the encoder reads the frames in name order: number them first
		if (!builder.verifyAndRenameFrames(dir, frames, renameWithoutAsking, frameType)) {
			// A false result ends the job with null, which done() takes as nothing to record.
			return null;
		}
		// When any listed file is gone after renaming, the folder is listed again and sorted by
		// name; the copy below clamps frameOffset, so an offset past the end leaves no frames.
		if (!Arrays.stream(frames).allMatch(File::exists)) {
			frames = dir.listFiles(ImageFileFilter.getInstance());
			Arrays.sort(frames);
		}
		// with the frame offset set the video starts at the second frame
		File[] used = Arrays.copyOfRange(frames, Math.min(frameOffset, frames.length), frames.length);

		float fps = 25;
		try {
			// A frame rate that isn't a number is logged and 25 is used.
			fps = Float.parseFloat(frameRate);
		} catch (NumberFormatException e) {
			controller.logger.error(TextDecoder.decode((Object) ""), e);
		}

		File subtitles = timestamps ? builder.createTimelapseFile(used, dir, frameRate, speed, false) : null;
		// Timestamps need the subtitle file; if it can't be made the job stops.
		if (timestamps && subtitles == null) {
			return null;
		}

		// the frames go to the encoder through its standard input; speed > 1 drops frames, speed < 1 repeats them
		List<String> command = new ArrayList<>(Arrays.asList(conversionBin, "-y", "-r", "" + fps * speed, "-i", "-"));
		if (subtitles != null) {
			command.addAll(Arrays.asList("-i", subtitles.getPath()));
		}

		List<String> filters = new ArrayList<>();
		if (width > 0) {
			filters.add("scale=" + width + ":" + height);
		}
		// Example: width 1920 gives height trunc(540)*2 = 1080, always even; with input height
		// 1440 and offset 50 the crop starts 180 rows down.
		if (crop) {
			// cut a 16:9 frame, the offset (0..100) places it from top to bottom
			filters.add("crop=iw:trunc(iw*9/32)*2:0:(ih-oh)*" + cropOffset + "/100");
		}
		if (blend) {
			filters.add(TimelapseBuilder.buildSequenceSpec(blendFrames, used.length));
		}
		if (!caption.isEmpty()) {
			filters.add(builder.buildOptionsString(caption, width));
		}
		// All filters form one chain in the order added, so crop sees the scaled size.
		if (!filters.isEmpty()) {
			command.addAll(Arrays.asList("-vf", String.join(",", filters)));
		}

		// full444 needs a chroma to be chosen and to differ from the one StringDecoder names; it
		// selects the 4:4:4 profile or pixel format below.
		boolean full444 = !chroma.isEmpty() && !chroma.equals(StringDecoder.decode(""));
		// An empty codec means libx264 with a CRF from the quality; the named codecs pick
		// prores_ks or libx265, and anything else dnxhd.
		if (codec.isEmpty()) {
			command.addAll(Arrays.asList("-c:v", "libx264", "-crf", "" + builder.getCompressionLevel(quality)));
		} else if (codec.equals(StringDecoder.decode(""))) {
			command.addAll(Arrays.asList("-c:v", "prores_ks", "-profile:v", full444 ? "4" : "3", "-q:v", "" + builder.getBitrateFactor2(quality, full444)));
		} else if (codec.equals(TextDecoder.decode((Object) ""))) {
			command.addAll(Arrays.asList("-c:v", "libx265", "-crf", "" + builder.getSpeedFactor(quality)));
		} else {
			command.addAll(Arrays.asList("-c:v", "dnxhd", "-profile:v", full444 ? "dnxhr_444" : tenBit ? "dnxhr_hqx" : "dnxhr_hq"));
		}
		// Only the x264 and x265 paths set the pixel format: no chroma gives yuv420p, a non-4:4:4
		// chroma yuv422p, and ten-bit appends 10le, as in yuv420p10le.
		if (codec.isEmpty() || codec.equals(TextDecoder.decode((Object) ""))) {
			command.addAll(Arrays.asList("-pix_fmt", (full444 ? "yuv444p" : chroma.isEmpty() ? "yuv420p" : "yuv422p") + (tenBit ? "10le" : "")));
		}
		if (subtitles != null) {
			command.addAll(Arrays.asList("-c:s", "mov_text"));
		}
		// Split on whitespace with no quoting, and placed before the output rate and target so
		// they apply to the output.
		if (useCustomParameters && !customParameters.trim().isEmpty()) {
			command.addAll(Arrays.asList(customParameters.trim().split("\\s+")));
		}
		// The output keeps the plain rate: frameRate 25 at speed 2 reads input at 50 and writes
		// 25, dropping every second frame.
		command.addAll(Arrays.asList("-r", "" + fps, target));

		Process process = null;
		try {
			process = new ProcessBuilder(command).start();
			// Both output streams go to the TimelapseBuilder helpers; progress uses the error
			// stream with the frame count and speed.
			TimelapseBuilder.pipeStreamToLog(process.getInputStream(), target);
			TimelapseBuilder.pipeProgressToLog(process.getErrorStream(), new File(target).getName(), used.length, speed, getName());
			// Closing standard input after the last frame ends the encoder's input; an interrupt
			// between frames cancels the job.
			try (OutputStream in = process.getOutputStream()) {
				for (File frame : used) {
					if (Thread.currentThread().isInterrupted()) {
						throw new InterruptedException();
					}
					Files.copy(frame.toPath(), in);
				}
			}

			// A non-zero exit logs the code with the full command and shows an error before
			// returning null.
			int exitCode = process.waitFor();
			if (exitCode != 0) {
				controller.logger.error(exitCode + " " + String.join(" ", command));
				controller.showErrorMessage(Messages.lookup(StringDecoder.decode("")), Messages.lookup(TextDecoder.decode((Object) "")));
				return null;
			}
			return target;
		} catch (InterruptedException e) {
			// cancelled
			process.destroy();
			return null;
		} catch (IOException e) {
			// Covers a failed start or a failed write of frames; the command is logged with the
			// exception.
			controller.logger.error(String.join(" ", command), e);
			controller.showErrorMessage(Messages.lookup(StringDecoder.decode("")), Messages.lookup(TextDecoder.decode((Object) "")));
			return null;
		} finally {
			// The subtitle file is temporary and is deleted whatever the outcome.
			if (subtitles != null) {
				subtitles.delete();
			}
		}
	}

	/**
	 * Adds the finished video to the rendered videos of its sequence (the loaded one, or the folder's settings file),
	 * as the lists of OpenFilesListener and OpenFileListener2 read them, and opens it when asked to.
	 */
	@Override
	public void done() {
		MainFrame.showProgress(getName(), "", 0, 0);
		String video;
		try {
			video = get();
		} catch (ExecutionException e) {
			// An exception from doInBackground is logged under the job name and nothing is
			// recorded.
			MainFrame.logger.error(getName(), e.getCause());
			return;
		} catch (InterruptedException | CancellationException e) {
			// cancelled
			return;
		}
		// null means the build failed or was stopped and has already been handled.
		if (video == null) {
			return;
		}
		MainFrame.logger.debug(TextUtil2.formatElapsed(System.currentTimeMillis() - builder.startTime));
		MainFrame controller = builder.controller;
		// The sequence is the source path when given, else the frame folder.
		File sequence = sourcePath != null ? new File(sourcePath) : dir;
		// When that path equals the controller's output path the loaded sequence's properties take
		// the video; otherwise the folder's settings file does.
		if (sequence.getPath().equals(controller.getOutputPath())) {
			controller.getPhotoSequence().getProperties().addProperty(XmpWriter.I(""), video);
		} else {
			SequenceSettings.setSetting(sequence, SequenceListKeys.unscramble(""), video);
		}
		if (openAfterExport || showVideo) {
			controller.openInViewer(new File(video));
		}
	}
}

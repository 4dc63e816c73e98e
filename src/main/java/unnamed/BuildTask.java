package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.photo.ImageFileFilter;

// The render job: encodes the frames of a folder into a video with the external encoder (ffmpeg)
public class BuildTask extends BackgroundTask<String, Void> {
	public final TimelapseBuilder builder;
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
		this.tenBit = tenBit == 1;
		this.blend = blend;
		this.blendFrames = blendFrames;
		this.conversionBin = conversionBin;
		this.openAfterExport = openAfterExport;
	}

	@Override
	public String doInBackground() {
		MainFrame controller = builder.controller;
		builder.startTime = System.currentTimeMillis();

		// the encoder reads the frames in name order: number them first
		if (!builder.verifyAndRenameFrames(dir, frames, renameWithoutAsking, frameType)) {
			return null;
		}
		frames = dir.listFiles(ImageFileFilter.getInstance());
		Arrays.sort(frames);

		float fps = 25;
		try {
			fps = Float.parseFloat(frameRate);
		} catch (NumberFormatException e) {
			controller.logger.error(TextDecoder.decode((Object) ""), e);
		}

		File list = builder.writeConcatList(frames, dir);
		File subtitles = timestamps ? builder.createTimelapseFile(frames, dir, frameRate, speed, false) : null;
		if (list == null || timestamps && subtitles == null) {
			return null;
		}

		// speed > 1 drops frames, speed < 1 repeats them
		List<String> command = new ArrayList<>(Arrays.asList(conversionBin, "-y", "-r", "" + fps * speed, "-f", "concat", "-safe", "0", "-i", list.getPath()));
		if (subtitles != null) {
			command.addAll(Arrays.asList("-i", subtitles.getPath()));
		}

		List<String> filters = new ArrayList<>();
		if (width > 0) {
			filters.add("scale=" + width + ":" + height);
		}
		if (crop) {
			// cut a 16:9 frame, the offset (0..100) places it from top to bottom
			filters.add("crop=iw:trunc(iw*9/32)*2:0:(ih-oh)*" + cropOffset + "/100");
		}
		if (blend) {
			filters.add(TimelapseBuilder.buildSequenceSpec(blendFrames, frames.length));
		}
		if (!filters.isEmpty()) {
			command.addAll(Arrays.asList("-vf", String.join(",", filters)));
		}

		boolean full444 = !chroma.isEmpty() && !chroma.equals(StringDecoder.decode(""));
		if (codec.isEmpty()) {
			command.addAll(Arrays.asList("-c:v", "libx264", "-crf", "" + builder.getCompressionLevel(quality)));
		} else if (codec.equals(StringDecoder.decode(""))) {
			command.addAll(Arrays.asList("-c:v", "prores_ks", "-profile:v", full444 ? "4" : "3", "-q:v", "" + builder.getBitrateFactor2(quality, full444)));
		} else if (codec.equals(TextDecoder.decode((Object) ""))) {
			command.addAll(Arrays.asList("-c:v", "libx265", "-crf", "" + builder.getSpeedFactor(quality)));
		} else {
			command.addAll(Arrays.asList("-c:v", "dnxhd", "-profile:v", full444 ? "dnxhr_444" : tenBit ? "dnxhr_hqx" : "dnxhr_hq"));
		}
		if (codec.isEmpty() || codec.equals(TextDecoder.decode((Object) ""))) {
			command.addAll(Arrays.asList("-pix_fmt", (full444 ? "yuv444p" : chroma.isEmpty() ? "yuv420p" : "yuv422p") + (tenBit ? "10le" : "")));
		}
		if (subtitles != null) {
			command.addAll(Arrays.asList("-c:s", "mov_text"));
		}
		if (useCustomParameters && !customParameters.trim().isEmpty()) {
			command.addAll(Arrays.asList(customParameters.trim().split("\\s+")));
		}
		command.addAll(Arrays.asList("-r", "" + fps, target));

		controller.logger.debug(String.join(" ", command));
		Process process = null;
		try {
			process = new ProcessBuilder(command).start();
			TimelapseBuilder.pipeStreamToLog(process.getInputStream(), target);
			TimelapseBuilder.pipeProgressToLog(process.getErrorStream(), new File(target).getName(), frames.length, speed, getName());

			int exitCode = process.waitFor();
			if (exitCode != 0) {
				controller.logger.error("" + exitCode);
				controller.showErrorMessage(Messages.lookup(StringDecoder.decode("")), Messages.lookup(TextDecoder.decode((Object) "")));
				return null;
			}
			controller.logger.debug("" + TextUtil2.formatElapsed(System.currentTimeMillis() - builder.startTime));
			if (openAfterExport) {
				controller.openInViewer(new File(target));
			}
			return target;
		} catch (InterruptedException e) {
			// cancelled
			process.destroy();
			return null;
		} catch (IOException e) {
			controller.logger.error(TextDecoder.decode((Object) ""), e);
			controller.showErrorMessage(Messages.lookup(StringDecoder.decode("")), Messages.lookup(TextDecoder.decode((Object) "")));
			return null;
		} finally {
			list.delete();
			if (subtitles != null) {
				subtitles.delete();
			}
		}
	}

	@Override
	public void done() {
		MainFrame.showProgress(getName(), "", 0, 0);
	}
}

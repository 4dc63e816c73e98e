/*
 * Runs a whole BuildTask on ten generated JPEG frames and measures the resulting video with
 * ffprobe; without working ffmpeg and ffprobe, the test is skipped rather than failed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildTaskTest {

    @TempDir
    Path dir;

    // the arguments in the order TimelapseBuilder.queueTimelapseJob hands them over (H.264, 25 fps, no extras)
    @Test
    void tenFramesBecomeTenFramesOfVideo() throws Exception {
        assumeTrue(runs("ffmpeg") && runs("ffprobe"), "ffmpeg is not installed");
        File[] frames = new File[10];
        for (int i = 0; i < frames.length; i++) {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            // The red channel steps by 25 up to 225, so every frame differs and all values stay
            // within 0..255.
            g.setColor(new Color(i * 25, 100, 200));
            g.fillRect(0, 0, 64, 48);
            g.dispose();
            frames[i] = dir.resolve((i + 1) + ".jpg").toFile();
            ImageIO.write(image, "jpg", frames[i]);
        }
        String target = dir.resolve("out.mp4").toString();
        BuildTask task = new BuildTask(new TimelapseBuilder(null), "", true, frames, dir.toFile(), false, "jpg", "", false, "25", 1f, false,
                64, 48, 50, false, target, false, "", 0, "", "", 1, 0, false, 0, "ffmpeg", false, null, false);

        // doInBackground is called directly on this thread and returns the path of the video it
        // wrote.
        assertEquals(target, task.doInBackground());
        // -count_frames decodes the stream to count its frames, and csv=p=0 prints just the
        // values, frame rate first: 25 fps and 10 frames give "25/1,10".
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0", "-show_entries",
                "stream=nb_read_frames,r_frame_rate", "-of", "csv=p=0", target).start();
        assertEquals("25/1,10", new String(probe.getInputStream().readAllBytes()).trim());
    }

    private static boolean runs(String program) {
        try {
            // A program counts as present only if it starts and exits with 0; a missing one throws
            // IOException and gives false.
            return new ProcessBuilder(program, "-version").start().waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }
}

/*
 * Reads a process's output stream line by line, meant to run on its own thread. Progress lines
 * become scaled progress updates for the main frame, a few other kinds of line are dropped, and
 * the rest go to the debug log. An interrupt posts a reset progress message and stops the loop.
 */
package unnamed;

import solvazo.MainFrame;

import java.io.InputStream;
import java.util.Scanner;

public class ProcessOutputReader implements Runnable {
    public final InputStream i;
    public final String tag2;
    public final String tag;
    public final float ratio;
    public final int channelId;

    public ProcessOutputReader(InputStream i, float ratio, String tag, String tag2, int channelId) {
        this.i = i;
        this.ratio = ratio;
        this.tag = tag;
        this.tag2 = tag2;
        this.channelId = channelId;
    }

    /**
     * Loop continuously, reading the InputStream's data & posting it out.
     */
    @Override
    public void run() {
        Scanner sc = new Scanner(i);
        while (sc.hasNextLine()) {
            if (Thread.currentThread().isInterrupted()) {
                MainFrame.showProgress(ProgressText.unscramble(""), "" , 0, 0);
                break;
            }
            String s = sc.nextLine();
            // progress lines carry a frame number at a fixed position
            if (s.contains(OutputText.unscramble(""))) {
                // The frame number is read from columns 6 to 11 of the line; if it does not parse,
                // it counts as 0.
                String s1 = s.substring(6, 12);
                int i2 = 0;
                try {
                    i2 = Integer.parseInt(s1.trim());
                } catch (NumberFormatException e) {
                }
                // Scales the frame number by ratio and truncates it, so frame 241 with ratio 0.5
                // gives 120.
                i2 = (int) (i2 * ratio);
                MainFrame.showProgress(ProgressText.unscramble(""), tag + " " + tag2 + "" + i2 + "" +
                        channelId + "" +
                        (ratio != 1F ? "" + ratio + "" : ""), i2, channelId);
            } else if (s.contains(OutputText.unscramble("")) || s.contains(ProgressText.unscramble(""))||s.contains(OutputText.unscramble("")) ) {
                // these lines are not logged
            } else {
                MainFrame.logger.debug(s);
            }
        }

        
    }
}

package unnamed;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.swing.SwingWorker;

import solvazo.SolvaZoMain;

/**
 * <p>SoundVolumeWorker is a simple worker that plays a specified sound file with a specified volume.
 *
 */
public class SoundVolumeWorker extends SwingWorker<String, Void> {

    final public File file;

    final public int volumePercent;

    /**
     * Instantiate a worker with the given volume for the given sound file.
     *
     * @param file The sound file to be played at the given volume
     * @param volumePercent The volume percent range from 0 (zero percent) to 100 (one
     * hundred percent) - this percent will be bounded by 0 and 100
     */
    public SoundVolumeWorker(File file, int volumePercent) {
        this.file = file;
        this.volumePercent = volumePercent;
    }

    /**
     * Plays the <code>file</code>.
     *
     * @see javax.swing.SwingWorker#doInBackground()
     */
    @Override
    public String doInBackground() {

        try {

            // Get a sound clip resource
            final Clip clip = AudioSystem.getClip();

            AudioInputStream inputStream =
                    AudioSystem.getAudioInputStream(file);
            clip.open(inputStream);

            FloatControl gainControl =
                    (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);

            int volumeNormalized = volumePercent;

            // bound the volumeNormalized value between 0 and 100
            volumeNormalized = volumeNormalized < 0 ? 0 : volumeNormalized;
            volumeNormalized = volumeNormalized > 100 ? 100 : volumeNormalized;

            final double gain = 1.0 / (volumeNormalized / 100.0);
            float dB = (float) (20.0 * Math.log10(gain));

            gainControl.setValue(-dB);
            clip.start();

        } catch (Exception e) {
            // Ignore sound errors
            SolvaZoMain.log.debug(RotationState.decodeString(""), e);
        }

        return TextDecoder.decode("");
    }

    /**
     * Overrides SwingWorker#done() to do nothing (no-op).
     *
     * @see javax.swing.SwingWorker#done()
     */
    @Override
    public void done() {
        // No-op
    }
}

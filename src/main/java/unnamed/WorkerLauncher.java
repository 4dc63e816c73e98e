package unnamed;

import java.io.File;

import javax.swing.SwingWorker;

import solvazo.SolvaZoMain;

/**
 * Starts a worker for a file on the shared task executor.
 */
public class WorkerLauncher {
	public static void launch(File s) {
		launch(s, SolvaZoMain.dpi);
	}

	public static void launch(final File soundPath, int volume) {
		final SwingWorker w = new SoundVolumeWorker(soundPath, volume);
		TaskExecutor.getInstance().submitWorker(w);
	}

}

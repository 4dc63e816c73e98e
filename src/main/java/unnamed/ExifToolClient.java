/*
 * Drives one long-running ExifTool process through its standard streams. launch starts the process
 * if none exists, saves the chosen executable path back into SolvaZoMain's cameraModel, and starts
 * two reader threads: one on stderr, and one that turns stdout into ImageEntry objects passed over
 * a SynchronousQueue. Image requests write argument lines ending in an -executeN marker to stdin,
 * then poll the queue and match the entry's index against N. The process and its streams are
 * static and so shared by all instances, while getInstance lazily hands out a single client.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import solvazo.SolvaZoMain;

import org.apache.log4j.Logger;

public class ExifToolClient {

  public static JFrame frame = null;
  private Thread readerThread = null;
  public static final Logger logger = SolvaZoMain.log;

  /**
   * Repainted by setPreviewImage when the preview is cleared; nothing happens if it is still null.
   */
  public static JPanel previewPanel = null;
  /**
   * Reader over the process's stderr, handed to the ExifToolErrorReader thread and closed in stop.
   */
  public static BufferedReader errorReader = null;

  private Thread outputThread = null;
  public static byte[] imageBytes;
  static {
    if (SolvaZoMain.isLinux())
      imageBytes = new byte[]{};
    else
      imageBytes = new byte[]{};
  }
  /**
   * Null means no process is running: launch only starts one when this is null, and stop resets
   * it.
   */
  public static Process process = null;

  /**
   * Every command is written here and flushed at once, so the process sees the whole request
   * before anyone polls for its answer.
   */
  public static BufferedWriter stdinWriter = null;
  public static BufferedImage previewImage = null;
  public OutputStreamWriter stdinStream = null;
  public InputStreamReader stdoutStream = null;
  public InputStreamReader stderrStream = null;
  private static ExifToolClient instance = null;


  /**
   * A new queue is created on every call, even when the process already runs, so the reader
   * threads started below feed the queue that later polls read.
   */
  public boolean launch() {
    responseQueue = new SynchronousQueue<>();
    if (process == null) {
      try {
        String cameraModel = Cache.decode((Object) "");

        // On Linux the path is built from a system property plus exiftool.exe, falling back to
        // exiftool(-k).exe when that file does not exist.
        if (SolvaZoMain.isLinux()) {
          cameraModel = System.getProperty(ContinuedFraction.decode("")) + File.separator + "exiftool.exe";
          if (!new File(cameraModel).exists())
            cameraModel = System.getProperty(Cache.decode((Object) "")) + File.separator + "exiftool(-k).exe";
        }

        // A non-empty configured path that exists on disk wins; otherwise the computed path is
        // written back so later launches reuse it.
        if (!SolvaZoMain.getInstance().cameraModel.isEmpty() && new File(SolvaZoMain.getInstance().cameraModel).exists())
          cameraModel = SolvaZoMain.getInstance().cameraModel;
        else
          SolvaZoMain.getInstance().cameraModel = cameraModel;

        logger.debug("Launching ExifTool: " + cameraModel);
        process = new ProcessBuilder(cameraModel, ContinuedFraction.decode(""), Cache.decode((Object) ""), ContinuedFraction.decode(""), "True", Cache.decode((Object) ""), "").start();
        // ISO-8859-1 maps each byte 0–255 to exactly one char, so binary image data from stdout
        // survives being read through a Reader.
        stdoutStream = new InputStreamReader(process.getInputStream(), StandardCharsets.ISO_8859_1);
        stdout = new BufferedReader(stdoutStream);

        stderrStream = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8);
        errorReader = new BufferedReader(stderrStream);

        if (SolvaZoMain.isLinux())
          stdinStream = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.ISO_8859_1);
        else
          stdinStream = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        stdinWriter = new BufferedWriter(stdinStream);

      } catch (IOException e) {
        logger.warn(ContinuedFraction.decode(""), e);
        return false;
      }
    }

    // Each call to launch starts a fresh pair of reader threads, including when the process was
    // already running.
    readerThread = new Thread(new ExifToolErrorReader(errorReader));
    readerThread.start();

    outputThread = new Thread(new ImageStreamReader(responseQueue, stdout));
    outputThread.start();

    return true;
  }

  /**
   * Creates the client on the first call and returns that same object afterwards.
   */
  public static ExifToolClient getInstance() {
    if (instance == null) {
      instance = new ExifToolClient();
    }
    return instance;
  }
  private ExifToolClient() {
  }

  /**
   * Acts only while SolvaZoMain.appStarted is false: it then starts a new stdout reader on the
   * current queue and stream. Otherwise it does nothing.
   */
  private void restartReaders() {
    if (!SolvaZoMain.appStarted) {
      logger.warn(Cache.decode((Object) ""));
      outputThread = new Thread(new ImageStreamReader(responseQueue, stdout));
      outputThread.start();
    }
  }

  /**
   * A non-null image schedules a WindowLauncher on the Swing event thread; a null image only
   * repaints the panel, if one exists.
   */
  public static void setPreviewImage(final BufferedImage i2) {
    previewImage = i2;
    if (previewImage != null)
      SwingUtilities.invokeLater(new WindowLauncher());
    else if (previewPanel != null)
      previewPanel.repaint();
  }

  /**
   * Zero-pads fields written with a leading space and turns EXIF colon dates into ISO form. For
   * example, "YYYY: M:DD hh:mm:ss+hh:mm" (25 chars) first becomes "YYYY:0M:DD…", then
   * "YYYY-0M-DDThh:mm:ss…", and the offset at index 19 is cut off, leaving 19 chars. Strings
   * shorter than 18 chars come back unchanged.
   */
  public static String normalizeExifDate(String dateTime) {
    if (dateTime.length() < 18)
      return dateTime;

    if (dateTime.charAt(5) == ' ')
      dateTime = TextUtil.withCharAt(dateTime, 5, '0');
    if (dateTime.charAt(8) == ' ')
      dateTime = TextUtil.withCharAt(dateTime, 8, '0');
    if (dateTime.charAt(11) == ' ')
      dateTime = TextUtil.withCharAt(dateTime, 11, '0');
    if (dateTime.charAt(14) == ' ')
      dateTime = TextUtil.withCharAt(dateTime, 14, '0');
    if (dateTime.charAt(17) == ' ')
      dateTime = TextUtil.withCharAt(dateTime, 17, '0');

    if (dateTime.charAt(4) == ':' && dateTime.charAt(7) == ':' && (dateTime.charAt(10) == ' ' || dateTime.charAt(10) == 'T')) {
      dateTime = TextUtil.withCharAt(dateTime, 4, '-');
      dateTime = TextUtil.withCharAt(dateTime, 7, '-');
      dateTime = TextUtil.withCharAt(dateTime, 10, 'T');
    }
    if (dateTime.length() == 25 && (dateTime.charAt(19) == '-' || dateTime.charAt(19) == '+'))
      dateTime = dateTime.substring(0, 19);

    // Any other result longer than 22 chars is cut to its first 22.
    if (dateTime.length() > 22)
      dateTime = dateTime.substring(0, 22);
    return dateTime;
  }

  /**
   * Does nothing unless a process exists; otherwise stops it and launches a new one, which also
   * replaces the queue and the reader threads.
   */
  public void restart() {
    if (process != null)
    {
      stop();
      launch();
    }
  }

  public static BufferedReader stdout = null;
  /**
   * Asks for the embedded preview first. A full-size request is sent only when that yields
   * nothing, the thread is not interrupted and the main frame's active task, if any, is not
   * cancelled.
   */
  public synchronized BufferedImage readImage(File imageFile) throws FormatException {
    String commandfile = "";
    BufferedImage result = null;
    result = readPreview(imageFile);
    // fall back to the second image request when no preview could be read
    if (result == null && !Thread.currentThread().isInterrupted() && (SolvaZoMain.mainFrame.activeTask == null || !SolvaZoMain.mainFrame.activeTask.isCancelled())) {
      result = readFullSize(imageFile);
    }
    return result;
  }


  /**
   * Writes one fixed command line and flushes it without waiting for any reply; an IOException is
   * only logged.
   */
  public void sendPending() {
    try {
      String command = ContinuedFraction.decode("");
      stdinWriter.write(command);
      stdinWriter.flush();
    } catch (IOException e) {
      logger.error(Cache.decode((Object) ""), e);
    }
  }

  /**
   * Builds the request: -b for binary output, the UTF8 charset, the previewimage tag, the absolute
   * path, and -executeN with a fresh N, so executeForImage can match the reply by index.
   */
  private synchronized BufferedImage readPreview(File imageFile) throws FormatException {
    BufferedImage image = null;
    int command_nr = nextCommandId();
    String command = "";
    command += "-b\n";
    command += "-charset\n" + "UTF8\n";
    command += "-previewimage\n";
    command += imageFile.getAbsolutePath() + "\n" + "-execute" + command_nr + "\n";
    image = executeForImage(command, command_nr);
    return image;
  }


  /**
   * Waits up to 10 tries of 500 ms (about 5 s) for the stdout reader to be alive, then writes the
   * command and waits up to 10 s for a reply. It returns null if writing fails. On a timeout or a
   * reply without a label it logs, restarts the process and returns the empty string.
   */
  public synchronized String execute(String command) {

    // give the output reader some time to come up
    int tries = 0;
    while (tries < 10 && !isRunning()) {
      try {
        logger.debug(ContinuedFraction.decode(""));
        Thread.sleep(500);
      } catch (InterruptedException e) {
      }
      tries++;
    }

    if (outputThread == null || !outputThread.isAlive())
      restartReaders();

    String line;
    try {
      stdinWriter.write(command);
      stdinWriter.flush();
      line = "";
    } catch (IOException e) {
      logger.error(Cache.decode((Object) ""), e);
      return null;
    }

    try {
      ImageEntry ir = responseQueue.poll(10000, TimeUnit.MILLISECONDS);
      if (ir != null && ir.getLabel() != null) {
        line = ir.getLabel();
      }
      else
      {
        logger.error(ContinuedFraction.decode(""));
        restart();
      }
    } catch (InterruptedException e) {
    }

    // Keeps only the text before the first occurrence of the marker, trimmed; text without the
    // marker is returned whole.
    int i = line.indexOf(Cache.decode((Object) ""));
    if (i >= 0) line = line.substring(0, i).trim();

    return line;

  }

  /**
   * Reflects whether the stdout reader thread is alive, not whether the process itself is.
   */
  public boolean isRunning() {
    return outputThread != null && outputThread.isAlive();
  }

  /**
   * Starts at 1 and grows by one per request; the ids travel in -executeN so replies can be told
   * apart.
   */
  private int commandCounter = 1;
  private static final int timeoutMillis = 10000;

  /**
   * A SynchronousQueue has no capacity, so each ImageEntry passes directly from the reader thread
   * to a waiting poll.
   */
  public BlockingQueue<ImageEntry> responseQueue = null;


  public int nextCommandId() {
    return commandCounter++;
  }

  /**
   * Sends only the file path and the -executeN marker, with none of the options readPreview adds.
   */
  private synchronized BufferedImage readFullSize(File imageFile) throws FormatException {

    int nextCommandId = nextCommandId();

    String command = "";
    command += imageFile.getAbsolutePath() + "\n" + "-execute" + nextCommandId + "\n";
    return executeForImage(command, nextCommandId);
  }

  /**
   * Requires launch to have run first, since outputThread is dereferenced here without a null
   * check.
   */
  private synchronized BufferedImage executeForImage(String command, int nextCommandId) throws FormatException {
    BufferedImage image = null;

    if (!outputThread.isAlive()) restartReaders();

    try {
      stdinWriter.write(command);
      stdinWriter.flush();
    } catch (IOException e) {
      logger.error(ContinuedFraction.decode(""));
      throw new FormatException();
    }

    // wait until the results were returned
    try {
      ImageEntry ir;
      ir = responseQueue.poll(timeoutMillis, TimeUnit.MILLISECONDS);
      if (ir == null) {
          throw new FormatException();
      }
      if (ir.getLabel() != null && ir.getLabel().length() > 10) {
            logger.info("Output from ExifTool: "+ir.getLabel());
      }

      // A reply with a different index gets exactly one more 10 s wait; a second mismatch or a
      // timeout raises FormatException.
      if (ir.getIndex() == nextCommandId) {
        image = ir.getImage();
      } else {
          // the answer belongs to another command, so wait for the next one
          ir = responseQueue.poll(timeoutMillis, TimeUnit.MILLISECONDS);
          if (ir == null) {
            throw new FormatException();
          }
          if (ir.getLabel() != null && ir.getLabel().length() > 10) {
            logger.info("Output from ExifTool: "+ir.getLabel());
          }
          if (!(ir.getIndex() == nextCommandId))
          {
            logger.error(Cache.decode((Object) ""));
            throw new FormatException();
          }
          image = ir.getImage();
      }
      // An image only one pixel wide is treated as no image, so readImage can fall back to the
      // full-size request.
      if (image != null && image.getWidth() == 1)
        image = null;
    } catch (InterruptedException e1) {
    }

    return image;
  }


  /**
   * If any of the three streams was never opened, it only clears process. Otherwise it writes two
   * closing lines, flushes and closes all streams. process is set to null even when closing fails,
   * so the next launch starts a new one.
   */
  public synchronized void stop() {
    try {
      if (stdinWriter == null || stdout == null || errorReader == null)
      {
        process = null;
        return;
      }

      stdinWriter.write(ContinuedFraction.decode(""));
      stdinWriter.write(Cache.decode((Object) ""));
      stdinWriter.flush();
      stdinWriter.close();
      stdout.close();
      errorReader.close();
      stdoutStream.close();
      stderrStream.close();
    } catch (IOException e) {
      logger.error(ContinuedFraction.decode(""), e);
    }
    process = null;
  }

  /**
   * Same request shape as readPreview, but asking for the thumbnailimage tag.
   */
  private synchronized BufferedImage readThumbnail(File imageFile) throws FormatException {
    BufferedImage image = null;
    int command_nr = nextCommandId();
    String command = "";
    command += "-b\n";
    command += "-charset\n" + "UTF8\n";
    command += "-thumbnailimage\n";
    command += imageFile.getAbsolutePath() + "\n" + "-execute" + command_nr + "\n";
    image = executeForImage(command, command_nr);


    return image;

  }

}

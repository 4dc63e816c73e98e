/*
 * Polls a fixed interface file every two seconds for render tasks and starts an encoder run for
 * each listed folder. A task line holds a folder, a file name prefix and a reverse flag; a marker
 * line is either skipped or ends reading. After reading, the file is deleted. A failed delete, a
 * stopping marker or a read error shows a message and ends the thread.
 */
package solvazo;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.BitFlags2;
import unnamed.FileNames;
import unnamed.SourceSpan;
import unnamed.StringUtils;

/**
 * Watches the Lightroom interface file and launches the render tasks listed in it.
 */
public class RenderTaskWatcher extends Thread {

    final MainFrame frame;

    /**
     * Directory looked at for render task instructions.
     */
    final String basePath = SolvaZoMain.appTitle2;

    /** the file below the base folder that Lightroom writes the render tasks into (LightroomExporter hands its path over). */
    public static File getInterfaceFile(String basePath) {
        // For a base path /base this gives /base/SolvaZo/LRTInterface.txt, joined with the
        // platform separator.
        return new File(basePath + File.separator + "SolvaZo" + File.separator + "LRTInterface.txt");
    }

    @Override
    public void run() {
        File interfaceFile = getInterfaceFile(basePath);
        MainFrame.logger.debug("Checking for render tasks in: " + interfaceFile.getPath());
        // The loop has no exit condition, so the thread ends only through one of the returns
        // below.
        while (true) {
            // On macOS the parent folder is touched on every pass before the existence check; a
            // failure is only logged.
            if (SolvaZoMain.isMac()) {
                try {
                    FileNames.touch(interfaceFile.getParentFile());
                } catch (IOException ex) {
                    MainFrame.logger.error("Cannot touch " + interfaceFile.getParentFile().getPath());
                }
            }
            if (interfaceFile.exists()) {
                MainFrame.logger.debug(SourceSpan.decode(""));
                try {
                    FileInputStream fstream = new FileInputStream(interfaceFile);
                    // Get the object of DataInputStream
                    DataInputStream in = new DataInputStream(fstream);
                    BufferedReader br = new BufferedReader(new InputStreamReader(in));
                    String strLine;
                    // Set when a marker line for another version stops the read, so that a message
                    // is shown after the file is deleted.
                    boolean preStart = false;
                    //Read File Line By Line
                    while ((strLine = br.readLine()) != null) {
                        boolean reverse = false;
                        if (strLine.startsWith(BitFlags2.unscramble(""))) {
                            // A marker line without the current version stops reading
                            if (strLine.contains("" + SolvaZoMain.appName)) {
                                // A marker line naming this application is skipped, and reading
                                // goes on.
                                continue;
                            } else {
                                preStart = true;
                                break;
                            }
                        }
                        // The line needs at least three tokens: folder path, file name prefix and
                        // the value that turns reverse on.
                        String[] settings = StringUtils.tokenize(strLine, SourceSpan.decode(""));
                        if (settings[2].equals(BitFlags2.unscramble(""))) {
                            reverse = true;
                        }
                        File folder = new File(settings[0]);
                        // Lines whose folder is missing or is not a directory are only logged.
                        if (folder.exists() && folder.isDirectory()) {
                            MainFrame.logger.debug("Launching render Task for: " + folder.getPath());
                            // One decoded pattern in the prefix is replaced before the prefix goes
                            // to the encoder with the reverse flag.
                            String filenamePrefix = settings[1].replaceAll(SourceSpan.decode(""), BitFlags2.unscramble(""));
                            frame.getPreview().runEncoderWithDefaults(folder, reverse, false, filenamePrefix);
                        } else {
                            MainFrame.logger.debug("Got wrong or non existing directory from Lightroom: " + folder.getPath());
                        }
                    }
                    br.close();
                    in.close();
                    fstream.close();
                    // Deleting the file keeps the same tasks from starting again on the next poll.
                    // If the delete fails, the thread stops after telling the user.
                    if (!interfaceFile.delete()) {
                        MainFrame.logger.debug("Could not delete interface file: " + interfaceFile.getPath());
                        frame.showMessage(Messages.lookup(SourceSpan.decode("")),
                                Messages.lookup(BitFlags2.unscramble("")) + interfaceFile.getPath());
                        return;
                    }
                    // Tasks read before a stopping marker have already been started by this point.
                    if (preStart) {
                        MainFrame.logger.debug(SourceSpan.decode(""));
                        frame.showMessage(Messages.lookup(BitFlags2.unscramble("")),
                                Messages.lookup(SourceSpan.decode("")));
                        return;
                    }
                } catch (IOException ex) {
                    MainFrame.logger.error("Error reading interface file: " + ex.getMessage());
                    frame.showMessage(Messages.lookup(BitFlags2.unscramble("")),
                            Messages.lookup("") + interfaceFile.getPath());
                    return;
                }
            }
            try {
                sleep(2000L);
            } catch (InterruptedException ex) {
                // An interrupted sleep is only logged, and polling goes on.
                MainFrame.logger.info(SourceSpan.decode(""));
            }

        }

    }

    public RenderTaskWatcher(MainFrame _frame) {
        frame = _frame;
    }

}

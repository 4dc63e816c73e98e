/*
 * Runs an external converter in a child process to turn a source image into a destination file,
 * with options for full-size output, resizing to a width and an alternate mode flag. runProcess
 * assembles the command line, which differs between Linux and other systems, and starts the
 * process. It judges success only by the destination file appearing within a wait derived from
 * SolvaZoMain.columns; convert and convertFile are presets over it. runWithExecutor builds a
 * similar command through Owner and BaseThreadFactory under a 30 second watchdog and returns the
 * executor's value.
 */
package solvazo.photo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import solvazo.SolvaZoMain;

import unnamed.BaseThreadFactory;
import unnamed.FileNames;
import unnamed.ImageInfo;
import unnamed.Owner;
import unnamed.ProcessWatchdog;
import unnamed.StreamDrainer;
import unnamed.TextDecoder;

public class ImageConverter {

    /**
     * convert with the default settings (resized to 1024 pixels)
     *
     * @param destinationFile file that is expected to appear
     * @param sourceFile input file
     * @return 0 if the destination file appeared in time, 1 otherwise
     * @throws java.io.IOException
     */
    public static int convert(File destinationFile, File sourceFile) throws IOException {
        // Preset: 1024 pixels wide, resized, not full-scale, alternate flag off.
        int w = 1024;
        boolean resize = true;
        boolean full = false;
        return runProcess(destinationFile, sourceFile, full, resize, w, false);
    }


    public static int convertFile(File f, boolean full, boolean resize, int w) throws IOException {
        // The output is placed in the input's folder and named from the input's base name.
        File destinationFile = new File(f.getParentFile().getPath() + File.separator + FileNames.getBaseName(f) + "");
        return runProcess(destinationFile, f, full, resize, w, false);
    }

    /**
     * convert from source to destination file using an external process
     *
     * @param destinationFile
     * @param sourceFile
     * @param full full-scale output
     * @param resize resize the image
     * @param width desired width in pixels
     * @param adobe
     * @return 0 if the destination file appeared in time, 1 otherwise
     * @throws IOException
     */
    public static int runProcess(File destinationFile, File sourceFile, boolean full, boolean resize, int width, boolean adobe) throws IOException {
        int exitValue = 1;
        ProcessBuilder pb = null;
        try {
            ArrayList<String> args = new ArrayList<String>();
            // On Linux the install path ends this prefix; elsewhere one more decoded argument
            // follows it.
            if (SolvaZoMain.isLinux()) {
                args.add(TextDecoder.decode(""));
                args.add(ImageInfo.decode(""));
                args.add(TextDecoder.decode(""));
                args.add(ImageInfo.decode(""));
                args.add(TextDecoder.decode(""));
                args.add(SolvaZoMain.getInstallPath());
            } else {
                args.add(ImageInfo.decode(""));
                args.add(TextDecoder.decode(""));
                args.add(ImageInfo.decode(""));
                args.add(TextDecoder.decode(""));
                args.add(ImageInfo.decode(""));
                args.add(SolvaZoMain.getInstallPath());
                args.add(TextDecoder.decode(""));
            }
            args.add(ImageInfo.decode(""));
            args.add(TextDecoder.decode(""));

            // full or resized image
            if (full) {
                args.add(ImageInfo.decode(""));
            }
            // The width option is added only above 640. A width of 1024 adds it with "1024"; 640
            // or less adds nothing.
            if (resize && width > 640) {
                args.add(TextDecoder.decode(""));
                args.add("" + width);
            }
            if (adobe) {
                args.add(ImageInfo.decode(""));
            } else {
                args.add(TextDecoder.decode(""));
            }

            args.add(ImageInfo.decode(""));
            args.add(TextDecoder.decode(""));

            // destination folder and file name
            args.add(destinationFile.getParentFile().getPath());
            args.add(ImageInfo.decode(""));
            args.add(destinationFile.getName()); 

            // source file
            args.add(sourceFile.getPath());

            pb = new ProcessBuilder(args);
            // Merging stderr into stdout leaves a single stream for the drainer thread to read.
            pb = pb.redirectErrorStream(true);

            Process process = pb.start();

            // grab standard output and error of the process
            StreamDrainer streamDrainer = new StreamDrainer(process.getInputStream(), "" + sourceFile.getPath());
            streamDrainer.start();

            // The wait budget is one second per column. With columns = 4 it is 4000 ms, or 20
            // polls of 200 ms; a budget under 200 ms gives zero polls and returns 1 at once.
            int maxWaitMilis = SolvaZoMain.columns * 1000;

            // timed wait loop
            int sleepMiliSeconds = 200;
            exitValue = 1;
            try {
                for (int i = 0; i < maxWaitMilis / sleepMiliSeconds; i++) {
                    // Thread.interrupted clears the interrupt flag while checking it, so the
                    // interruption is not visible to the caller afterwards.
                    if (Thread.interrupted()) {
                        break;
                    }
                    // The process exit code is never read; only the destination file existing
                    // counts as success.
                    if (destinationFile.exists()){
                       exitValue = 0;
                       break; 
                    }
                    Thread.sleep(sleepMiliSeconds);
                }
                // On timeout, logs and returns 1 before the extra pause.
                if (exitValue == 1){
                   SolvaZoMain.log.debug(TextDecoder.decode(""));
                   return exitValue;                     
                }
                // Waits another 500 ms after the file appears before returning 0.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // interrupted while waiting
                exitValue = 1;
            }

        } catch (Throwable t) {
            // Any failure to build or start the process is logged and reported as 1.
            SolvaZoMain.log.error(ImageInfo.decode(""), t);
        }
        return exitValue;
    }


        /**
         * Parameters come as (source, destination), the reverse order of runProcess.
         */
        public static int runWithExecutor(File sourceFile, File destinationFile, 
                boolean full, boolean resize, int width, boolean adobe) throws IOException {
        int exitValue = 1;
          
        Map<String, Object> mapProp = new HashMap<String, Object>();
        // The map pairs two decoded keys with the destination file and the source's folder and is
        // handed to the command through setSubstitutionMap.
        mapProp.put(TextDecoder.decode(""), destinationFile);
        mapProp.put(ImageInfo.decode(""), sourceFile.getParentFile());
        
        Owner commands = null;
        
        // On Linux the install path itself is the executable; elsewhere a fixed decoded program
        // receives the install path among its arguments.
        if (SolvaZoMain.isLinux()) {
            commands = new Owner(SolvaZoMain.getInstallPath());            
        } else {
            commands = new Owner(TextDecoder.decode(""));
            commands.addArgument(ImageInfo.decode(""));   
            commands.addArgument(TextDecoder.decode(""));   
            commands.addArgument(ImageInfo.decode(""));   
            commands.addArgument(TextDecoder.decode(""));   
            commands.addArgument(SolvaZoMain.getInstallPath());
            commands.addArgument(ImageInfo.decode(""));
        }
        commands.setSubstitutionMap(mapProp);

        commands.addArgument(TextDecoder.decode(""));

        commands.addArgument(ImageInfo.decode(""));

        // full or resized image
        if (full) {
            commands.addArgument(TextDecoder.decode(""));
        }
        // Uses the same 640-pixel threshold as runProcess.
        if (resize && width > 640) {
            commands.addArgument(ImageInfo.decode(""));
            commands.addArgument("" + width);
        }
        if (adobe) {
            commands.addArgument(TextDecoder.decode(""));
        } else {
            commands.addArgument(ImageInfo.decode(""));
        }

        commands.addArgument(TextDecoder.decode(""));

        commands.addArgument(ImageInfo.decode(""));

        commands.addArgument(TextDecoder.decode(""));
        commands.addArgument(ImageInfo.decode(""));
        // Only the source file name is passed, not its full path.
        commands.addArgument(sourceFile.getName());

        commands.addArgument(TextDecoder.decode(""));

        BaseThreadFactory factory = new BaseThreadFactory();
        // deadline is 30 seconds
        ProcessWatchdog watchdog = new ProcessWatchdog(30 *1000);
        factory.setWatchdog(watchdog);
        // Unlike runProcess, the result is the executor's return value, not a check for the
        // destination file.
        exitValue = factory.execute(commands);
  
        // Checks the source file after execution and logs an error if it no longer exists.
        if (sourceFile.exists()) {
          SolvaZoMain.log.debug(""+sourceFile.getPath());
        } else {
          SolvaZoMain.log.error(ImageInfo.decode(""));      
        }
        return exitValue;
    }
}

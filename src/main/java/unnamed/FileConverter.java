/*
 * Provides command-line and in-memory entry points that read a syntax specification, run input
 * text through it and write the result. main needs exactly three arguments, in this order: syntax
 * file, data file, output file. Each failure to open one of them prints a message and ends the
 * process with status 0. main and convertToString both pass a BufferedReader, the object built
 * from the syntax file and a PrintWriter to iIiIiIiIiI.iIiiiiiIiI, then close the reader and the
 * writer.
 */
package unnamed;

import com.allatori.IiIIIIiiii;
import com.allatori.IiIiIIIIII;
import com.allatori.IiiiiIIiiI;
import com.allatori.iIIIIIiIII;
import com.allatori.iIIiIiIIiI;
import com.allatori.iIiIiIiIiI;
import com.allatori.iiIiiIiiII;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

public class FileConverter {

    public static void main(String[] arguments) {
        // Printed on every run, before the argument count is checked.
        System.out.println(IiIiIIIIII.iIiiiiiIiI());
        try {
            // Parse the command line
            String csvSyntaxFile = null;
            String csvDataFile = null;
            String jsonDataFile = null;
            int argno = 0;
            PrintWriter jsonDataStream = null;
            IiiiiIIiiI csvSyntax = null;
            BufferedReader csvDataStream = null;

            // Any count other than three prints the usage lines and exits with status 0, so a
            // wrong call is not visible in the exit code.
            if (arguments.length != 3) {
                printUsage();
                System.exit(0);
            } else {
                // argno moves forward after each read, giving indices 0, 1 and 2 in turn.
                csvSyntaxFile = arguments[argno++];
                try {
                    // Read and parse the syntax specification
                    csvSyntax = iIIIIIiIII.iIiiiiiIiI(new InputStreamReader(
                            new FileInputStream(csvSyntaxFile),
                            iIIiIiIIiI.iIiiiiiIiI(ConverterStrings.decodeText(""))));
                } catch (FileNotFoundException e) {
                    // A missing syntax file and any other failure while reading it print different
                    // messages. Both stop the process, so the conversion below never runs without
                    // a syntax.
                    IiIIIIiiii.IIiiiIiiIi(iiIiiIiiII.iIiiiiiIiI(ConsoleStrings.decodeText("")) + e.getMessage());
                    System.exit(0);
                } catch (Exception e) {
                    IiIIIIiiii.IIiiiIiiIi(iIIiIiIIiI.iIiiiiiIiI(ConverterStrings.decodeText("")) + e.getMessage());
                    System.exit(0);
                }

                csvDataFile = arguments[argno++];
                try {
                    // FileReader decodes with the platform default charset, whereas the syntax
                    // file is read with the charset argument passed above.
                    csvDataStream = new BufferedReader(new FileReader(csvDataFile));
                } catch (FileNotFoundException e) {
                    IiIIIIiiii.IIiiiIiiIi(iiIiiIiiII.iIiiiiiIiI(ConsoleStrings.decodeText("")) + e.getMessage());
                    System.exit(0);
                }

                jsonDataFile = arguments[argno++];
                try {
                    // FileWriter creates the output file, or truncates it if it already exists.
                    jsonDataStream = new PrintWriter(new BufferedWriter(new FileWriter(jsonDataFile)));
                } catch (IOException e) {
                    IiIIIIiiii.IIiiiIiiIi(iIIiIiIIiI.iIiiiiiIiI(ConverterStrings.decodeText("")) + e.getMessage());
                    System.exit(0);
                }

                // Convert the data
                iIiIiIiIiI.iIiiiiiIiI(csvDataStream, csvSyntax, jsonDataStream);

                // Close files
                csvDataStream.close();
                // Closing the PrintWriter flushes the BufferedWriter beneath it. Without this,
                // output still buffered would never reach the file.
                jsonDataStream.close();
            }
        } catch (Exception e) {
            // Failures during conversion or closing are printed here rather than rethrown.
            System.out.println(iiIiiIiiII.iIiiiiiIiI(ConsoleStrings.decodeText("")) + e.getMessage());
        }
    }

    /**
     * Converts data held in a string according to a syntax specification
     * read from a file.
     *
     * @param csvSyntaxFile The syntax specification file
     * @param csvData       The data to convert
     * @return A string containing the converted result
     */
    public static String convertToString(File csvSyntaxFile, String csvData) throws Exception {
        // read syntax file
        IiiiiIIiiI csvSyntax = iIIIIIiIII.iIiiiiiIiI(new InputStreamReader(new FileInputStream(csvSyntaxFile),
                iIIiIiIIiI.iIiiiiiIiI(ConverterStrings.decodeText(""))));

        // convert the data into a string
        BufferedReader csvDataStream = new BufferedReader(new StringReader(csvData));
        // Output collects in memory. Closing jsonStream before toString makes sure everything the
        // PrintWriter holds has been written into the StringWriter.
        StringWriter json = new StringWriter();
        PrintWriter jsonStream = new PrintWriter(json);
        iIiIiIiIiI.iIiiiiiIiI(csvDataStream, csvSyntax, jsonStream);
        csvDataStream.close();
        jsonStream.close();
        return json.toString();
    }

    /**
     * Prints three usage lines, taking the first and third from the same source as the error
     * messages in main.
     */
    private static void printUsage() {
        System.out.println(iiIiiIiiII.iIiiiiiIiI(ConsoleStrings.decodeText("")));
        System.out.println(iIIiIiIIiI.iIiiiiiIiI(ConverterStrings.decodeText("")));
        System.out.println(iiIiiIiiII.iIiiiiiIiI(ConsoleStrings.decodeText("")));
    }
}

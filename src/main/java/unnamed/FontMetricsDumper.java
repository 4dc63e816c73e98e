/*
 * Walks every font the local graphics environment reports and measures a bold 10-point version of
 * each. For each font it records, in one Properties table, the line height, a list of the
 * characters a–z, A–Z and 0–9, and the advance width of each of those characters. Keys are built
 * from the font name wrapped in decoded text. The table is stored to a file whose name is also
 * decoded text. The command-line arguments are not read.
 */
package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Font metrics dumper.
 */
public class FontMetricsDumper {

    public static void main(String[] path) throws IOException {

        Properties fontMetricsProps = new Properties();

        Font[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
        for (int i = 0; i < fonts.length; i++) {
            String currentFont = fonts[i].getFontName();

            // Only the name is taken from the listed font; style and size are fixed, so every
            // entry is measured the same way.
            Font font = new Font(currentFont, Font.BOLD, 10);
            FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);

            int fontHeight = metrics.getHeight();
            String fontHeightKey = TailProbability.decrypt("") + currentFont + AsciiLabelB.decode("");
            fontMetricsProps.setProperty(fontHeightKey, fontHeight + "");

            StringBuffer aToZ = new StringBuffer();

            for (char j = 'a'; j <= 'z'; j++) {
                aToZ.append(j + TailProbability.decrypt(""));
            }
            for (char j = 'A'; j <= 'Z'; j++) {
                aToZ.append(j + AsciiLabelB.decode(""));
            }
            for (char j = '0'; j <= '9'; j++) {
                aToZ.append(j + TailProbability.decrypt(""));
            }
            StringBuffer widthBuffer = new StringBuffer();

            // getWidths gives advance widths of the first 256 characters indexed by char code, so
            // 'a' reads index 97. These three loops keep the same order as the character list, so
            // each width lines up with its character.
            for (char j = 'a'; j <= 'z'; j++) {
                widthBuffer.append(
                        metrics.getWidths()[j] + AsciiLabelB.decode("")
                );
            }
            for (char j = 'A'; j <= 'Z'; j++) {
                widthBuffer.append(
                        metrics.getWidths()[j] + TailProbability.decrypt("")
                );
            }

            for (char j = '0'; j <= '9'; j++) {
                widthBuffer.append(
                        metrics.getWidths()[j] + AsciiLabelB.decode("")
                );
            }

            fontMetricsProps.setProperty(TailProbability.decrypt("") + currentFont + AsciiLabelB.decode(""),
                                         aToZ.toString());

            fontMetricsProps.setProperty(TailProbability.decrypt("") + currentFont + AsciiLabelB.decode(""),
                                        widthBuffer.toString());
        }

        FileOutputStream os = new FileOutputStream(TailProbability.decrypt(""));
        // The finally block closes the file even when store throws.
        try {
            fontMetricsProps.store(os, AsciiLabelB.decode(""));
        } finally {
            os.close();
        }
    }
}

/*
 * Writes a line-based text report to an output stream. setOutput or setOutputFile installs the
 * stream and calls open, which wraps it in a PrintWriter, writes a header line and resets both
 * counters. Each log method prints one line built from fixed prefix strings and its arguments;
 * logItem counts into lines, and logItemWithCount counts into count. An output must be set before
 * any logging, since writer starts null, and close flushes and closes the writer and then the
 * stream.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

public class ReportWriter {
  public final String EMPTY = "";
  public int count;
  public PrintWriter writer;
  public int lines;
  public OutputStream stream;

  public int getCount() {
    return count;
  }

  public void open() {
    writer = new PrintWriter(stream);

    final String ph = UniqueArraySet.decodeString("");
    writer.println(ph);

    lines = 0;
    // count is taken from lines after lines is zeroed, so both restart at 0 for each opened
    // output.
    count = lines;
  }

  public void newline() {
    writer.println(ImageWriter3.decodeString(""));
  }

  public void logTriple(final int v1, final int v2, final int v3) {
    final String s = UniqueArraySet.decodeString("");
    writer.println(s + v1 + ImageWriter3.decodeString("") + v2 + UniqueArraySet.decodeString("") + v3);
  }

  /**
   * Prints the values as the interleaved pairs v1/v4, v2/v5 and v3/v6, with an empty string
   * between the two halves of each pair.
   */
  public void logSextuple(final int v1, final int v2, final int v3, final int v4, final int v5, final int v6) {
    final String at = ImageWriter3.decodeString("");
    final String value = "";
    writer.println(at + v1 + value + v4 + UniqueArraySet.decodeString("") + v2 + value + v5 + ImageWriter3.decodeString("") + v3 + value + v6);
  }

  public void logText(final String text) {
    final String ph = UniqueArraySet.decodeString("");
    writer.println(ph + text);
  }

  public void logItemWithCount(final Vector3 item) {
    final String s = ImageWriter3.decodeString("");
    writer.println(s + item.x + UniqueArraySet.decodeString("") + item.y + ImageWriter3.decodeString("") + item.z);
    count++;
  }

  /**
   * Exceptions from open are printed and swallowed, and the new stream stays assigned.
   */
  public void setOutput(final OutputStream out) {
    try {
      stream = out;
      open();
    } catch (final Exception e) {
      e.printStackTrace();
      return;
    }

  }

  public void logItem(final Vector3 item) {
    final String s = UniqueArraySet.decodeString("");
    writer.println(s + item.x + ImageWriter3.decodeString("") + item.y + UniqueArraySet.decodeString("") + item.z);
    lines++;
  }

  public int getLines() {
    return lines;
  }

  /**
   * IOException from flushing or closing is printed, not rethrown.
   */
  public void close() {
    try {
      writer.flush();
      writer.close();
      stream.flush();
      stream.close();
    } catch (final IOException e) {
      e.printStackTrace();
      return;
    }
  }

  public ReportWriter() {
    count = 0;
    lines = count;
  }

  /**
   * If the file cannot be opened, the constructor throws before the assignment, so the previous
   * stream and writer stay in place and only a stack trace is printed.
   */
  public void setOutputFile(final String filePath) {
    try {
      stream = new FileOutputStream(filePath);
      open();
    } catch (final Exception e) {
      e.printStackTrace();
      return;
    }
  }
}

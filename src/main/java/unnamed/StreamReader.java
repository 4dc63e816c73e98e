/*
 * Reads a marker block by consuming fields from the stream in a fixed order and logging each
 * value. The order is a count, that many above/below pairs, then three single fields. The stream
 * is read sequentially, so this order must match the data exactly. The description reports the
 * inherited extra value.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class StreamReader extends WideChar
{
    public StreamReader(final int offset, final int length,
                            final InputStream input)
            throws MetadataException2, IOException
    {
        // The offset and length go to the parent before any field is read.
        super(offset, length);
        if (isVerbose())
        {
            System.out.println(MarkerText.decodeString("") + length);
        }

        DebugUtil.logValue(MarkerLabels.decodeString(""),
                    length);

        // This value sets how many above/below pairs follow; zero or a negative value skips the
        // loop.
        final int borderAbove =
                readField(MarkerText.decodeString(""),
                          input,
                          MarkerLabels.decodeString(""));
        DebugUtil.logValue(MarkerText.decodeString(""),
                    borderAbove);
        // Each pass consumes two fields, above first. With a count of 2, four fields are read
        // here, and eight fields in all by the end of the constructor.
        for (int bai = 0; bai < borderAbove; bai++)
        {
            final int above =
                    readField(MarkerLabels.decodeString(""),
                              input, MarkerText.decodeString(""));
            DebugUtil.logValue(MarkerLabels.decodeString(""),
                        above);
            final int below =
                    readField(MarkerText.decodeString(""),
                              input, MarkerLabels.decodeString(""));
            DebugUtil.logValue(MarkerText.decodeString(""),
                        below);
        }

        // The three remaining fields are read only after every pair, in this order.
        final int headerValue =
                readField(MarkerLabels.decodeString(""),
                          input,
                          MarkerText.decodeString(""));
        DebugUtil.logValue(MarkerLabels.decodeString(""),
                    headerValue);

        final int numberOfMarkers =
                readField(MarkerText.decodeString(""),
                          input,
                          MarkerLabels.decodeString(""));
        DebugUtil.logValue(MarkerText.decodeString(""),
                    numberOfMarkers);

        final int trailerValue =
                readField(MarkerLabels.decodeString(""),
                          input,
                          MarkerText.decodeString(""));
        DebugUtil.logValue(MarkerLabels.decodeString(""),
                    trailerValue);

      // In verbose mode, a blank line closes the output started by the length line.
      if (isVerbose())
        {
            System.out.println("");
        }
    }

    /**
     * Places the inherited extra value between two fixed text pieces.
     */
    public String getDescription()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append(MarkerText.decodeString(""))
                .append(extra).append(MarkerLabels.decodeString(""));
        return (sb.toString());
    }
}

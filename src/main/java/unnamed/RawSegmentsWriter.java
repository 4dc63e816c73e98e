/*
 * Writes three byte arrays to a stream in the order prefix, middle, suffix; the arrays are held as
 * given, and the type value plays no part in writing.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class RawSegmentsWriter extends WritableSource {
   public final byte[] middle;
   public final int type;
   public final byte[] suffix;
   public final byte[] prefix;

   public void writeTo(OutputStream out) throws IOException {
      out.write(this.prefix);
      out.write(this.middle);
      out.write(this.suffix);
   }

   public RawSegmentsWriter(int type, byte[] prefix, byte[] middle, byte[] suffix) {
      this.type = type;
      this.prefix = prefix;
      this.middle = middle;
      this.suffix = suffix;
   }
}

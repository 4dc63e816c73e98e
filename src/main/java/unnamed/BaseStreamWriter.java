/*
 * Subclasses implement only writeTo; size replays it into a SizeCounter and writeBytes replays it
 * into a ByteArrayWriter starting at offset, so the length and the bytes come from one output
 * path.
 */
package unnamed;

public abstract class BaseStreamWriter extends Encodable {
   public abstract void writeTo(Writer2 target);

   @Override
   public int size() {
      SizeCounter sizeEvaluator = new SizeCounter();
      this.writeTo(sizeEvaluator);
      return sizeEvaluator.getSize();
   }

   @Override
   public final int writeBytes(int offset, byte[] buffer) {
      ByteArrayWriter writer = new ByteArrayWriter(buffer, offset);
      this.writeTo(writer);
      return writer.getPosition();
   }
}

/*
 * Operand holding an int size that writeTo emits as one int; getSize reports 4 whatever the size,
 * and priority stays 1 because nothing in the class changes it.
 */
package unnamed;


public class PriorityElement extends Operand {
   private final int size;
   private short priority = 1;

   public PriorityElement(int size) {
      this.size = size;
   }

   @Override
   public byte getDefaultSize() {
      return 32;
   }

   public int getSize() {
      return 4;
   }

   public void writeTo(DataWriter out) {
      out.writeInt(this.size);
   }

   @Override
   public boolean isNotDeleted() {
      return true;
   }

   public int getPriority() {
      return this.priority;
   }

   @Override
   public String render() {
      return LittleEndianDataOutputStream.I("");
   }
}

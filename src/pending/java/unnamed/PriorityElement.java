package unnamed;


public class PriorityElement extends Operand {
   private final int size;
   private short priority = 1;

   public PriorityElement(int size) {
      this.size = size;
   }

   @Override
   public byte getKind() {
      return 32;
   }

   @Override
   public void writeTo(DataWriter out) {
      out.writeInt(this.size);
   }

   @Override
   public boolean isFixed() {
      return true;
   }

   @Override
   public int getPriority() {
      return this.priority;
   }

   @Override
   public String describe() {
      return LittleEndianDataOutputStream.I("");
   }
}

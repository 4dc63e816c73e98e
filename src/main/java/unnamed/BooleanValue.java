/*
 * Wraps a boolean as one of two shared instances and exposes it as a number (1.0 or 0.0), as a
 * label chosen by the value, and as text.
 */
package unnamed;


public final class BooleanValue implements ValueSource4,LabeledValue2 {
   
    public double readValue() {
      return (this.value ? 1.0D : 0.0D);
   }
    
   private boolean value;
   public static final BooleanValue FALSE = new BooleanValue(false);
   public static final BooleanValue TRUE = new BooleanValue(true);
   
   
   private BooleanValue(boolean value) { this.value = value; }
   /**
    * Returns a shared constant rather than a new object, so equal values are the same instance and
    * compare equal with ==.
    */
   public static final BooleanValue valueOf(boolean value) {
      return value ? TRUE : FALSE;
   }
   public boolean getValue() { return this.value; }
   public String getLabel() {
       return this.value ? BeanMap.j("") : BaseRecord.decodeString("");
   }
   
   public String toString() {
       StringBuilder buf = new StringBuilder(64);
            // The text is the class name and a decoded string, then the label and another decoded
            // string.
            buf.append(this.getClass().getName()).append(BeanMap.j(""));
            buf.append(this.getLabel());buf.append(BaseRecord.decodeString(""));
       return buf.toString();
   }
}

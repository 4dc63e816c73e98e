package unnamed;


public class CompressionType extends ValueKey {
   public static final CompressionType PLAIN = new CompressionType(2, DOMSerializer.I(""));
   public static final CompressionType PACKED;
   public static final CompressionType ALTERNATE = new CompressionType(6, Labels2.decodeText(""));
   public static final CompressionType LOSSY;

   private CompressionType(int id, String description) {
      super(id, description);
   }

   // -32733 and -30644 are 32803 and 34892 read as signed 16-bit values.
   public static CompressionType fromCode(int code) {
      if (code == 2) {
         return PLAIN;
      } else if (code == 6) {
         return ALTERNATE;
      } else if (code == -32733) {
         return PACKED;
      } else {
         return code == -30644 ? LOSSY : new CompressionType(code, Labels2.decodeText(""));
      }
   }

   static {
      PACKED = new CompressionType(32803, DOMSerializer.I(""));
      LOSSY = new CompressionType(34892, Labels2.decodeText(""));
   }
}

package solvazo;

public class SolvaZoApp  {
   /**
    * Execute Main application.
    */
   public static void main(String[] args) {
      SolvaZoMain.main(args);
   }

   /**
    * Decodes a string by XOR-ing its characters with two alternating keys,
    * starting from the last character.
    */
   public static String unscramble(Object text) {
      int unusedKey = 4 << 4 ^ 1;
      String s = (String) text;
      int length = s.length();
      char[] out = new char[length];
      int secondKey = 2 << 3;
      int firstKey = 5 << 4 ^ (3 << 2 ^ 3);
      int i = length - 1;
      while (i >= 0) {
         out[i] = (char) (s.charAt(i) ^ firstKey);
         i--;
         if (i < 0) {
            break;
         }
         out[i] = (char) (s.charAt(i) ^ secondKey);
         i--;
      }
      return new String(out);
   }
}

/*
 * Extends FrameHeader with public integer counters, a flag and an optional int array, and renders
 * all of them as one string.
 */
package unnamed;

public class StreamSettings extends FrameHeader {
   public int limit;
   public int step;
   public int count;
   public int length;
   public int[] values;
   public int size;
   public int total;
   public boolean flag;
   public int index;
   public int offset;

   /**
    * Joins width, height, stride, offset, size, index, flag, count, total, length, step and limit,
    * placing separators from two decoder calls between them. width, height and stride are
    * inherited, since they are not declared here. When values is non-null, its elements are
    * appended between two further separators, each element preceded by one.
    */
   public String toString() {
      String text = FilterExpressionParser.validateName("") + width + "" + height + NamedValueMap.decodeXorString((Object) "") + stride + FilterExpressionParser.validateName("") + offset + NamedValueMap.decodeXorString((Object) "") + size + FilterExpressionParser.validateName("") + index + NamedValueMap.decodeXorString((Object) "") + FilterExpressionParser.validateName("") + flag + NamedValueMap.decodeXorString((Object) "") + count + FilterExpressionParser.validateName("") + total + NamedValueMap.decodeXorString((Object) "") + length + FilterExpressionParser.validateName("") + step + NamedValueMap.decodeXorString((Object) "") + limit;
      if(values != null) {
         text = text + FilterExpressionParser.validateName("");

         for (int i = 0; i < values.length; i++) {
            text = text + NamedValueMap.decodeXorString((Object) "") + values[i];
         }

         text = text + FilterExpressionParser.validateName("");
      }

      return text;
   }
}

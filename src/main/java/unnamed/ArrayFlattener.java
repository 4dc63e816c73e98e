/*
 * Flattens a possibly nested Object array into one flat array, recursing into each element that is
 * itself an Object array and keeping leaf elements in left-to-right order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ArrayFlattener {
   public static Object[] flatten(Object[] items) {
      List result = new ArrayList();
      // A null input gives an empty array instead of an exception, and null elements are kept as
      // leaves.
      if(items != null) {
         Object[] source = items;
         int count = items.length;

         for(int i = 0; i < count; ++i) {
            Object item = source[i];
            if(item instanceof Object[]) {
               Object[] nested = flatten((Object[])item);
               int nestedCount = nested.length;

               for(int j = 0; j < nestedCount; ++j) {
                  Object nestedItem = nested[j];
                  result.add(nestedItem);
               }
            } else {
               result.add(item);
            }
         }
      }

      return result.toArray();
   }

   private ArrayFlattener() {
   }
}

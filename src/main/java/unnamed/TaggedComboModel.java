/*
 * Combo box model whose elements are Object[] rows; the list shows a cleaned-up string taken from
 * each row's third column, while getRow hands back the whole row.
 */
package unnamed;

import javax.swing.DefaultComboBoxModel;

public class TaggedComboModel extends DefaultComboBoxModel {
   public TaggedComboModel(Object[] items) {
      super(items);
   }

   @Override
   public Object getElementAt(int index) {
      // Out-of-range indexes return null; a row that is not an Object[] or has fewer than three
      // elements throws.
      if (index >= 0 && index < this.getSize()) {
         Object row = super.getElementAt(index);
         String text = ((Object[]) row)[2].toString();
         // replaceAll treats its first argument as a regular expression, while replace on the next
         // line matches literal text.
         String display = text.replaceAll(TimelapseBuilder.xorTextValue((Object) ""), "");
         display = display.replace(TagCodes.lookupTag(""), TimelapseBuilder.xorTextValue((Object) ""));
         return display;
      } else {
         return null;
      }
   }

   public Object[] getRow(int index) {
      return (Object[]) super.getElementAt(index);
   }
}

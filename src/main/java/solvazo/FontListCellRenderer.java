package solvazo;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

class FontListCellRenderer extends DefaultListCellRenderer {
   final MainFrame owner;

   @Override
   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
         boolean cellHasFocus) {
      // Get the renderer component from parent class
      JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      // Set the font of the label to the font that the value
      // represents.
      Font font = new Font((String) value, Font.PLAIN, (int) ScaleSizes.getInstance().getSecondaryFontSize());
      label.setFont(font);
      // Return the modified renderer
      return label;
   }

   FontListCellRenderer(MainFrame owner) {
      super();
      this.owner = owner;
   }
}

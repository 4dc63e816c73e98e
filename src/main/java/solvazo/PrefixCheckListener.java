/*
 * Adds or removes a prefix on a text field's contents as a checkbox toggles. Both branches first
 * pass the text through FileNames.stripPrefix, so checking puts the prefix before the stripped
 * text instead of onto the raw text.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.FileNames;

class PrefixCheckListener implements ItemListener {
   final MainFrame     window;
   final JTextField    field;
   final String     prefix;

   PrefixCheckListener(MainFrame mainFrame, JTextField tabField, String str) {
      this.window = mainFrame;
      this.field = tabField;
      this.prefix = str;
   }

   @Override
   public void itemStateChanged(ItemEvent event) {
      // The event source is cast to JCheckBox, so this listener suits only checkbox sources.
      if (((JCheckBox) event.getSource()).isSelected()) {
         field.setText(prefix + FileNames.stripPrefix(field.getText()));
      } else {
         field.setText(FileNames.stripPrefix(field.getText()));
      }
   }
}

/*
 * Toggle button with a fixed square size of 28 units scaled through ScaleSizes, a scaled font and
 * no painted background, border or rollover effect. Every constructor funnels into the
 * four-argument one, which applies only the non-null action, tooltip and icons.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import solvazo.ScaleSizes;

public class ToolbarToggleButton extends JToggleButton {
   public ToolbarToggleButton(Action action, String text) {
      this(action, text, null, null);
   }

   public ToolbarToggleButton() {
      this(null, null, null, null);
   }

   public ToolbarToggleButton(Action action, String text, ImageIcon icon, ImageIcon selectedIcon) {
      Dimension size = new Dimension(ScaleSizes.getInstance().scaleDimension(28), ScaleSizes.getInstance().scaleDimension(28));
      if (action != null) {
         this.setAction(action);
      }

      if (text != null) {
         this.setToolTipText(text);
      }

      if (icon != null) {
         this.setIcon(icon);
      }

      if (selectedIcon != null) {
         this.setSelectedIcon(selectedIcon);
      }

      // 0 is SwingConstants.CENTER.
      this.setHorizontalAlignment(0);
      // Equal preferred, minimum and maximum sizes keep layout managers that honour them from
      // stretching or shrinking the button.
      this.setPreferredSize(size);
      this.setMaximumSize(size);
      this.setMinimumSize(size);
      this.setFont(this.getFont().deriveFont(ScaleSizes.getInstance().getPrimaryFontSize()));
      this.setOpaque(false);
      this.setContentAreaFilled(false);
      this.setBorderPainted(false);
      this.setRolloverEnabled(false);
   }

   public ToolbarToggleButton(String text, ImageIcon icon, ImageIcon selectedIcon) {
      this(null, text, icon, selectedIcon);
   }
}

/*
 * Swing label UI that draws newline-separated text as stacked lines. layoutCL splits the label
 * text into lines, and layoutCompound resolves LEADING and TRAILING against the component
 * orientation. layoutText then places the icon and text rectangles inside the view rectangle; the
 * text block is as wide as its widest line and one font height tall per line. Painting goes
 * through paintLines. splitLines caches the last text and its array in the text and lines fields,
 * so the instance keeps state between calls.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicLabelUI;

public class MultiLineLabelUI extends BasicLabelUI {
   /**
    * Values match the javax.swing.SwingConstants of the same names, so label alignment properties
    * compare against them directly.
    */
   public static final int TRAILING = 11;
   public static final int TOP = 1;
   public static final int LEFT = 2;
   public static final int LEADING = 10;
   public String[] lines;
   public String text;
   public static final int RIGHT = 4;
   public static final int CENTER = 0;

   @Override
   public void paintDisabledText(JLabel label, Graphics g, String text, int x, int y) {
      int mnemonicIndex = label.getDisplayedMnemonic();
      g.setColor(label.getBackground());
      this.paintLines(g, text, mnemonicIndex, x, y);
   }

   public static String layoutText(FontMetrics fm, String[] texts, Icon icon, int vAlign, int hAlign, int vTextPos, int hTextPos, Rectangle viewR, Rectangle iconR, Rectangle textR, int gap) {
      if (icon != null) {
         iconR.width = icon.getIconWidth();
         iconR.height = icon.getIconHeight();
      } else {
         iconR.height = 0;
         iconR.width = 0;
      }

      // A null or zero-length array, or a single null or empty string, counts as no text; {""} is
      // empty, but {"", ""} from the text "\n" is not.
      boolean empty = texts == null || texts.length == 0 || texts.length == 1 && (texts[0] == null || texts[0].equals(""));
      String clipped = "";
      if (empty) {
         textR.height = 0;
         textR.width = 0;
      } else {
         Dimension size = preferredSize(fm, texts);
         textR.width = size.width;
         textR.height = size.height;
      }

      // The gap applies only when there is both text and an icon.
      int gapUsed = !empty && icon != null ? gap : 0;
      int i;
      if (!empty) {
         int avail;
         // Text centred over or under the icon may use the whole view width; otherwise the icon
         // and gap take part of it.
         if (hTextPos == CENTER) {
            avail = viewR.width;
         } else {
            avail = viewR.width - (iconR.width + gapUsed);
         }

         // Only single-line text is clipped; wider multi-line text is left as it is.
         if (textR.width > avail && texts.length == 1) {
            String ellipsis = "...";
            int w = SwingUtilities.computeStringWidth(fm, ellipsis);

            // Starts from the ellipsis width and adds characters until the total passes avail. For
            // example, with avail 50, ellipsis 12 and 10-pixel characters, the fourth character
            // reaches 52, so i is 3 and three characters plus the ellipsis are kept.
            for(i = 0; i < texts[0].length(); ++i) {
               w += fm.charWidth(texts[0].charAt(i));
               if (w > avail) {
                  break;
               }
            }

            clipped = texts[0].substring(0, i) + ellipsis;
            textR.width = SwingUtilities.computeStringWidth(fm, clipped);
         }
      }

      // TOP puts the text above the icon when horizontally centred; otherwise the text starts at y
      // 0.
      if (vTextPos == TOP) {
         if (hTextPos != CENTER) {
            textR.y = 0;
         } else {
            textR.y = -(textR.height + gapUsed);
         }
      } else if (vTextPos == CENTER) {
         textR.y = iconR.height / 2 - textR.height / 2;
      } else if (hTextPos != CENTER) {
         textR.y = iconR.height - textR.height;
      } else {
         textR.y = iconR.height + gapUsed;
      }

      // Any hTextPos other than LEFT or CENTER puts the text to the right of the icon.
      if (hTextPos == LEFT) {
         textR.x = -(textR.width + gapUsed);
      } else if (hTextPos == CENTER) {
         textR.x = iconR.width / 2 - textR.width / 2;
      } else {
         textR.x = iconR.width + gapUsed;
      }

      // The union of icon and text bounds is then shifted as one block to honour vAlign and
      // hAlign.
      int minX = Math.min(iconR.x, textR.x);
      int spanW = Math.max(iconR.x + iconR.width, textR.x + textR.width) - minX;
      int minY = Math.min(iconR.y, textR.y);
      int spanH = Math.max(iconR.y + iconR.height, textR.y + textR.height) - minY;

      int dy;
      // Any vAlign other than TOP or CENTER aligns to the bottom; e.g. a view at y 0 with height
      // 100 and a block from 0 to 30 gives dy 70.
      if (vAlign == TOP) {
         dy = viewR.y - minY;
      } else if (vAlign == CENTER) {
         dy = viewR.y + viewR.height / 2 - (minY + spanH / 2);
      } else {
         dy = viewR.y + viewR.height - (minY + spanH);
      }

      // i is reused as the horizontal shift; any hAlign other than LEFT or RIGHT centres the
      // block.
      if (hAlign == LEFT) {
         i = viewR.x - minX;
      } else if (hAlign == RIGHT) {
         i = viewR.x + viewR.width - (minX + spanW);
      } else {
         i = viewR.x + viewR.width / 2 - (minX + spanW / 2);
      }

      textR.x += i;
      textR.y += dy;
      iconR.x += i;
      iconR.y += dy;
      // Empty unless a single line was clipped.
      return clipped;
   }

   public static Dimension preferredSize(FontMetrics fm, String[] texts) {
      int width = 0;
      int count = texts.length;

      for(int i = 0; i < count; ++i) {
         width = Math.max(width, SwingUtilities.computeStringWidth(fm, texts[i]));
      }

      // One font height per line, empty lines included.
      return new Dimension(width, fm.getHeight() * texts.length);
   }

   public static String layoutCompound(JComponent c, FontMetrics fm, String[] texts, Icon icon, int vAlign, int hAlign, int vTextPos, int hTextPos, Rectangle viewR, Rectangle iconR, Rectangle textR, int gap) {
      boolean ltr = true;
      int hAlignResolved = hAlign;
      int hTextPosResolved = hTextPos;
      // With no component, left-to-right is assumed.
      if (c != null) {
         ltr = c.getComponentOrientation().isLeftToRight();
      }

      // Only LEADING and TRAILING are mapped; other values pass through unchanged.
      switch(hAlign) {
      case TRAILING:
         hAlignResolved = ltr ? RIGHT : LEFT;
         break;
      case LEADING:
         hAlignResolved = ltr ? LEFT : RIGHT;
      }

      switch(hTextPos) {
      case TRAILING:
         hTextPosResolved = ltr ? RIGHT : LEFT;
         break;
      case LEADING:
         hTextPosResolved = ltr ? LEFT : RIGHT;
      }

      return layoutText(fm, texts, icon, vAlign, hAlignResolved, vTextPos, hTextPosResolved, viewR, iconR, textR, gap);
   }

   @Override
   public String layoutCL(JLabel label, FontMetrics fm, String text, Icon icon, Rectangle viewR, Rectangle iconR, Rectangle textR) {
      String clipped = layoutCompound(label, fm, this.splitLines(text), icon, label.getVerticalAlignment(), label.getHorizontalAlignment(), label.getVerticalTextPosition(), label.getHorizontalTextPosition(), viewR, iconR, textR, label.getIconTextGap());
      // An empty result means nothing was clipped, so the original text is used.
      if (clipped.equals("")) {
         return text;
      } else {
         return clipped;
      }
   }

   @Override
   public void paintEnabledText(JLabel label, Graphics g, String text, int x, int y) {
      int mnemonicIndex = label.getDisplayedMnemonic();
      g.setColor(label.getForeground());
      this.paintLines(g, text, mnemonicIndex, x, y);
   }

   public String[] splitLines(String text) {
      // text must be non-null. On a match, the same cached array instance is returned, so callers
      // must not modify it.
      if (text.equals(this.text)) {
         return this.lines;
      } else {
         this.text = text;
         // Counts newlines to size the array. split with limit -1 keeps trailing empty strings, so
         // "a\n" gives {"a", ""} and the copy length matches.
         int count = 1;
         int length = text.length();

         for(int i = 0; i < length; ++i) {
            if (text.charAt(i) == '\n') {
               ++count;
            }
         }

         this.lines = new String[count];
         System.arraycopy(text.split("\n", -1), 0, this.lines, 0, count);

         return this.lines;
      }
   }

   public void paintLines(Graphics g, String text, int mnemonicIndex, int x, int y) {
      // Text without a newline is drawn in a single call.
      if (text.indexOf('\n') == -1) {
         BasicGraphicsUtils.drawString(g, text, mnemonicIndex, x, y);
      } else {
         String[] parts = this.splitLines(text);
         int height = g.getFontMetrics().getHeight();
         // Only the first line gets the mnemonic; each later line is drawn one font height lower
         // than the previous one.
         BasicGraphicsUtils.drawString(g, parts[0], mnemonicIndex, x, y);

         for(int i = 1; i < parts.length; ++i) {
            g.drawString(parts[i], x, y + height * i);
         }
      }

   }

   static {
      // Replaces the inherited shared labelUI instance with one of this class.
      labelUI = new MultiLineLabelUI();
   }
}

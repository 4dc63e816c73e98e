/*
 * Holds a shared palette of colors as public static fields, all assigned once in a static
 * initializer when the class is first used, so callers read them directly without creating
 * instances.
 */
package solvazo;

import java.awt.Color;

import javax.swing.JLabel;

public class Colors {
   /**
    * The fields are not final, so any code can reassign a color and every later reader sees the
    * new value.
    */
   public static Color orange, paleYellow, red, sageGray, 
         lilac, magentaTint, blue, plum, 
         rose, salmon, teal, blueTint, 
         green, periwinkle, defaultForeground, lightGray, 
         amber, peach, white, lightGreen, 
         magenta, yellow, dustyRed, pink, 
         tan, skyBlue, steelBlue;
   static {
      sageGray = new Color(100, 120, 100);
      teal = new Color(50, 200, 200);
      red = new Color(200, 50, 50);
      orange = new Color(255, 169, 20);
      rose = new Color(220, 70, 140);
      skyBlue = new Color(20, 169, 255);
      yellow = new Color(255, 255, 100);
      tan = new Color(170, 135, 90);
      // The fourth argument is alpha out of 255, so blueTint (48) and magentaTint (20) are mostly
      // transparent versions of blue and magenta.
      blueTint = new Color(80, 110, 255, 48);
      steelBlue = new Color(90, 135, 170);
      amber = new Color(255, 180, 0);
      lightGreen = new Color(100, 255, 100);
      // Taken from a fresh JLabel, so it is the label foreground of whatever look and feel is
      // installed when this class first loads.
      defaultForeground = (new JLabel()).getForeground();
      lilac = new Color(230, 150, 255);
      white = Color.WHITE;
      paleYellow = new Color(255, 255, 150);
      peach = new Color(255, 190, 90);
      lightGray = Color.LIGHT_GRAY;
      dustyRed = new Color(160, 100, 100);
      periwinkle = new Color(150, 170, 255);
      pink = new Color(255, 130, 190);
      salmon = new Color(255, 100, 100);
      blue = new Color(80, 110, 255);
      plum = new Color(170, 90, 135);
      magentaTint = new Color(255, 100, 255, 20);
      magenta = new Color(255, 100, 255);
      green = new Color(50, 200, 50);
   }
}

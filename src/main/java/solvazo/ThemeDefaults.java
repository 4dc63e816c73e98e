/*
 * Builds a dark Swing theme by writing a long, ordered run of colors, insets, sizes, painters,
 * icons and fonts into two tables. One is the developer layer reached through UIManager.put and
 * the other is the look-and-feel table returned by UIManager.getLookAndFeelDefaults. Every key is
 * the result of an sd.I or lfa.I call, every scaled size comes from the ScaleSizes singleton, and
 * images are read as class resources. The static icon fields are built when the class initializes,
 * so they already exist when installTheme runs. The other two methods only print the current
 * defaults to standard output for inspection.
 */
package solvazo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import unnamed.ColorPainter;
import unnamed.ColoredPainter;
import unnamed.GradientButtonPainter;
import unnamed.LinePainter;
import unnamed.lfa;
import unnamed.sd;

/**
 * Holds no instance state; everything is static, and the shared ImageIcon fields are the only data
 * kept between calls.
 */
public class ThemeDefaults {

    // Installs the colors, insets, painters, icons and fonts of the dark theme into the UI defaults
    public static void installTheme(SolvaZoMain app) {
        // Any exception from a put, a resource load or a painter constructor lands in the catch
        // below, which prints the stack trace and returns normally. Every entry written before the
        // failing step stays installed and every entry after it is skipped.
        try {
            // This is the look-and-feel table itself, and defaults.put writes here. UIManager.put
            // writes to the developer layer instead, which is consulted first on lookup and is
            // kept when the look and feel is switched, whereas this table is replaced.
            UIDefaults defaults = UIManager.getLookAndFeelDefaults();

            UIManager.put("", new Color(200, 200, 200));
            // If two key calls return the same key, the later put overwrites the earlier one, so
            // reordering these lines can change which value wins.
            UIManager.put(sd.I(""), new Color(70, 70, 70));
            UIManager.put(lfa.I(""), new Color(30, 30, 30));
            UIManager.put(sd.I(""), new Color(50, 50, 50));
            // The fourth argument is alpha: 80 of 255 leaves this blue roughly a third opaque, so
            // whatever lies beneath shows through.
            UIManager.put(lfa.I(""), new Color(20, 100, 150, 80));
            UIManager.put(sd.I(""), new Color(200, 170, 30));
            UIManager.put(lfa.I(""), new Color(40, 40, 40));
            UIManager.put(sd.I(""), new Color(80, 80, 80));
            UIManager.put(lfa.I(""), new Color(20, 100, 150));
            // Alpha 120 of 255 makes this gray a little under half opaque.
            UIManager.put(sd.I(""), new Color(120, 120, 120, 120));

            UIManager.put(lfa.I(""),new Color(90, 90, 90));
            UIManager.put(sd.I(""),new Color(60, 60, 60));
            UIManager.put(lfa.I(""),new Color(50, 50, 50));
            UIManager.put(sd.I(""),new Color(60, 60, 60));

            // Basic system colors
            defaults.put(lfa.I(""), new ColorPainter(new Color(60, 60, 60)));
            // Plain Color values and ColorPainter instances are mixed in this block. A lookup
            // under each key returns exactly the type stored here, so replacing a Color with a
            // painter, or the reverse, changes what callers receive.
            defaults.put(sd.I(""), new Color(220, 220, 220));
            defaults.put(lfa.I(""),new Color(190,190,190));
            defaults.put(sd.I(""),new Color(120, 120, 120));
            defaults.put(lfa.I(""), new ColorPainter(new Color(70,130,175)));
            defaults.put(sd.I(""), new Color(220, 220, 220));
            defaults.put(lfa.I(""), new Color(90, 150, 195));
            defaults.put(sd.I(""), new Color(150, 150, 150));
            defaults.put(lfa.I(""), new Color(130, 130, 130));
            defaults.put(sd.I(""), new ColorPainter(new Color(70,130,175)));

            defaults.put(lfa.I(""), new ColorPainter(new Color(50, 50, 50)));
            // This LinePainter gets the same gray 50,50,50 as the ColorPainter just above, so both
            // entries share one tone though drawn by different painter classes.
            defaults.put(sd.I(""), new LinePainter(new Color(50,50,50)));

            // Each side goes through ScaleSizes.scaleDimension separately. The raw values are top
            // 2, left 4, bottom 2, right 4, in the java.awt.Insets constructor order top, left,
            // bottom, right.
            defaults.put(lfa.I(""), new Insets(ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(4), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(4)));    
            defaults.put(sd.I(""), new Insets(ScaleSizes.getInstance().scaleDimension(1), ScaleSizes.getInstance().scaleDimension(4), ScaleSizes.getInstance().scaleDimension(1), ScaleSizes.getInstance().scaleDimension(4)));    
            defaults.put(lfa.I(""),new Insets(ScaleSizes.getInstance().scaleDimension(3), ScaleSizes.getInstance().scaleDimension(6), ScaleSizes.getInstance().scaleDimension(3), ScaleSizes.getInstance().scaleDimension(6)));    
            defaults.put(sd.I(""),new Insets(ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2)));    
            defaults.put(lfa.I(""),new Insets(ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2)));    
            // A fresh BackgroundBarPainter is stored here, and no other key in this method refers
            // to this instance.
            defaults.put(sd.I(""), new BackgroundBarPainter());

            // Icons
            UIManager.put(lfa.I(""),themeIconSix);
            // The static icons are reused rather than copied, so one ImageIcon object backs
            // several keys and a change made to it through one key shows under all of them.
            UIManager.put(sd.I(""), themeIconThree);
            UIManager.put(lfa.I(""),themeIconSix);
            UIManager.put(sd.I(""),themeIconSix);
            UIManager.put(lfa.I(""),themeIconNine);            
            UIManager.put(sd.I(""),themeIconTwo);
            UIManager.put(lfa.I(""),themeIconNine);
            UIManager.put(sd.I(""),themeIconTwo);
            UIManager.put(lfa.I(""),themeIconNine);
            UIManager.put(sd.I(""),themeIconSix);

            UIManager.put(lfa.I(""),themeIconTwo);
            UIManager.put(sd.I(""),themeIconNine);
            UIManager.put(lfa.I(""),themeIconFour);
            UIManager.put(sd.I(""),themeIconFour);
            UIManager.put(lfa.I(""), themeIconFour);
            UIManager.put(sd.I(""),themeIconEight);
            UIManager.put(lfa.I(""),themeIconOne);
            UIManager.put(sd.I(""),themeIconOne);
            UIManager.put(lfa.I(""),themeIconSeven);
            UIManager.put(sd.I(""),themeIconOne);
            UIManager.put(lfa.I(""),themeIconSeven);
            UIManager.put(sd.I(""),themeIconSeven);
            UIManager.put(lfa.I(""),themeIconSeven);
            UIManager.put(sd.I(""),themeIconOne);
            UIManager.put(lfa.I(""),themeIconSeven);
            UIManager.put(sd.I(""),themeIconOne);
            UIManager.put(lfa.I(""),themeIconSeven);
            UIManager.put(sd.I(""),themeIconSeven);
            UIManager.put(lfa.I(""),themeIconSeven);

            // One instance of each painter is created and then stored by six puts each, three per
            // table, so any state inside a painter is shared by everything drawn through those
            // keys.
            Painter menuPainter2 = new RoundedBorderPainter2();
            Painter menuPainter3 = new RoundRectPainter2();

            UIManager.put(sd.I(""),menuPainter2);
            UIManager.put(lfa.I(""),menuPainter3);
            UIManager.put(sd.I(""),menuPainter2);
            UIManager.put(lfa.I(""),menuPainter3);
            UIManager.put(sd.I(""),menuPainter2);
            UIManager.put(lfa.I(""),menuPainter3);
            // Color.LIGHT_GRAY and Color.DARK_GRAY are the AWT constants 192,192,192 and 64,64,64.
            defaults.put(sd.I(""),  Color.LIGHT_GRAY);
            defaults.put(lfa.I(""),  Color.DARK_GRAY);
            defaults.put(sd.I(""),menuPainter2);
            defaults.put(lfa.I(""),menuPainter3);
            defaults.put(sd.I(""),menuPainter2);    
            defaults.put(lfa.I(""),menuPainter3);
            defaults.put(sd.I(""),menuPainter2);
            defaults.put(lfa.I(""),menuPainter3);

            // All three go only into the look-and-feel table: menuPainter through eighteen puts,
            // menuPainter5 through two and menuPainter4 through eight.
            Painter menuPainter = new RoundedBorderPainter();
            Painter menuPainter4 = new TrianglePainter();
            Painter menuPainter5 = new TrianglePainter2();

            defaults.put(sd.I(""),menuPainter);
            defaults.put(lfa.I(""),menuPainter);
            defaults.put(sd.I(""),menuPainter);
            defaults.put(lfa.I(""),menuPainter);
            defaults.put(sd.I(""),menuPainter);
            defaults.put(lfa.I(""),menuPainter);
            defaults.put(sd.I(""),menuPainter);
            defaults.put(lfa.I(""),menuPainter);
            defaults.put(sd.I(""),menuPainter);
            defaults.put(lfa.I(""),menuPainter);
            defaults.put(sd.I(""),menuPainter);
            defaults.put(lfa.I(""),menuPainter);
            defaults.put(sd.I(""),menuPainter);
            defaults.put(lfa.I(""),menuPainter);
            defaults.put(sd.I(""),menuPainter);
            defaults.put(lfa.I(""),menuPainter);
            defaults.put(sd.I(""),menuPainter);
            defaults.put(lfa.I(""),menuPainter);
            defaults.put(sd.I(""),menuPainter5);
            defaults.put(lfa.I(""),menuPainter5);
            defaults.put(sd.I(""),menuPainter4);
            defaults.put(lfa.I(""),menuPainter4);
            defaults.put(sd.I(""),menuPainter4);
            defaults.put(lfa.I(""),menuPainter4);
            defaults.put(sd.I(""),menuPainter4);
            defaults.put(lfa.I(""),menuPainter4);
            defaults.put(sd.I(""),menuPainter4);
            defaults.put(lfa.I(""),menuPainter4);

                // Each painter in this group is built once and reused under several keys below;
                // bp0 goes under five keys, and bp4 and bp5 under three each.
                Painter bp0 = new DarkFramePainter();
                // These resources are resolved against the runtime class of app rather than
                // SolvaZoMain. A relative path is looked up in that class's package, and when
                // nothing matches Class.getResource yields null, which is passed straight to
                // loadScaledImage. All six loads use the same arguments 10 and 1.0F.
                Painter bp1 = new ImageOverlayPainter2(ScaleSizes.getInstance().loadScaledImage(app.getClass().getResource(sd.I("")),10,1.0F));   
                Painter menuPainter1 = new ImagePainter4(ScaleSizes.getInstance().loadScaledImage(app.getClass().getResource(lfa.I("")),10,1.0F));   
                Painter bp2 = new ImagePainter2(ScaleSizes.getInstance().loadScaledImage(app.getClass().getResource(sd.I("")),10,1.0F));   
                Painter bp3 = new ImagePainter5(ScaleSizes.getInstance().loadScaledImage(app.getClass().getResource(lfa.I("")),10,1.0F));   
                Painter bp4 = new ImagePainter(ScaleSizes.getInstance().loadScaledImage(app.getClass().getResource(sd.I("")),10,1.0F));   
                Painter bp5 = new ImagePainter3(ScaleSizes.getInstance().loadScaledImage(app.getClass().getResource(lfa.I("")),10,1.0F));   

            // The same scaleIntWithFactor(12, 1.0F) value is computed twice, once per key.
            defaults.put(sd.I(""),ScaleSizes.getInstance().scaleIntWithFactor(12,1.0F));
            defaults.put(lfa.I(""),ScaleSizes.getInstance().scaleIntWithFactor(12,1.0F));    
            defaults.put(sd.I(""),bp1);
            defaults.put(lfa.I(""),bp2);
            defaults.put(sd.I(""),bp4);
            defaults.put(lfa.I(""),bp4);
            defaults.put(sd.I(""),bp4);
            defaults.put(lfa.I(""),menuPainter1);
            defaults.put(sd.I(""),bp3);
            defaults.put(lfa.I(""),bp5);
            defaults.put(sd.I(""),bp5);
            defaults.put(lfa.I(""),bp5);
            // UIDefaults.put with a null value removes the key from the table. These ten calls
            // therefore delete whatever entries exist under these keys rather than storing null.
            defaults.put(sd.I(""),null);
            defaults.put(lfa.I(""),null);
            defaults.put(sd.I(""),null);
            defaults.put(lfa.I(""),null);
            defaults.put(sd.I(""),null);
            defaults.put(lfa.I(""),null);
            defaults.put(sd.I(""),null);
            defaults.put(lfa.I(""),null);
            defaults.put(sd.I(""),null);
            defaults.put(lfa.I(""),null);

            defaults.put(sd.I(""),new Insets(ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(2)));    
            // bp0 is the only painter in this group not built from an image.
            defaults.put(lfa.I(""),bp0);
            defaults.put(sd.I(""),bp0);
            defaults.put(lfa.I(""),bp0);
            defaults.put(sd.I(""),bp0);
            defaults.put(lfa.I(""),bp0);  
            // Both images are loaded at width 15, the same raw number handed to scaleDimension for
            // the two size entries that follow.
            BufferedImage img1 = ScaleSizes.getInstance().loadImageWidth(app.getClass().getResource(sd.I("")), 15);
            BufferedImage img2 = ScaleSizes.getInstance().loadImageWidth(app.getClass().getResource(lfa.I("")), 15);
            defaults.put(sd.I(""), ScaleSizes.getInstance().scaleDimension(15));
            defaults.put(lfa.I(""), ScaleSizes.getInstance().scaleDimension(15));    
            // imgTr is stored under six keys and imgTr2 under one.
            Painter imgTr = new ImageOverlayPainter(img1);
            Painter imgTr2 = new ImagePainter6(img2);
            defaults.put(sd.I(""), imgTr2);
            defaults.put(lfa.I(""), imgTr);
            defaults.put(sd.I(""), imgTr);
            defaults.put(lfa.I(""), imgTr);
            defaults.put(sd.I(""), imgTr);
            defaults.put(lfa.I(""), imgTr);
            defaults.put(sd.I(""), imgTr);

            Painter flatPainter = new BluePainter();
            Painter flatPainter2 = new GreenBluePainter();
            defaults.put(lfa.I(""), flatPainter);
            defaults.put(sd.I(""), flatPainter2);

            ImageIcon icon1 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(app.getClass().getResource(lfa.I("")), 8));
            ImageIcon icon2 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(app.getClass().getResource(sd.I("")), 8));
            defaults.put(lfa.I(""), icon1);
            defaults.put(sd.I(""), icon2);
            // Unlike the neighbouring sizes, this 12 is stored as a raw Integer without passing
            // through ScaleSizes, so it stays the same at every scale.
            defaults.put(lfa.I(""), 12);
            defaults.put(sd.I(""), ScaleSizes.getInstance().scaleIntWithFactor(4,0.7F));

            // Each GradientButtonPainter is a new instance even where the color repeats, so these
            // entries share no painter object. The grays run from 70 to 120, and 90 appears most
            // often.
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(110,110,110)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(110,110,110)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(110,110,110)));

            defaults.put(sd.I(""), new GradientButtonPainter(new Color(90,90,90)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(120,120,120)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(90,90,90)));

            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(90,90,90)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(90,90,90)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(120,120,120)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(90,90,90)));

            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(80,80,80)));
            // A plain Color sits among the painter entries here, so a lookup under this key
            // returns a Color rather than a Painter.
            defaults.put(sd.I(""), new Color(150,150,150));

            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(105,105,105)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(105,105,105)));

            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(110,110,110)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(110,110,110)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(110,110,110)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(90,90,90)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(120,120,120)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(90,90,90)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(90,90,90)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(90,90,90)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(120,120,120)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(70,70,70)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(70,70,70)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(80,80,80)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(80,80,80)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(105,105,105)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(80,80,80)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(105,105,105)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(70,70,70)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(70,70,70)));
            defaults.put(lfa.I(""), new GradientButtonPainter(new Color(70,70,70)));
            defaults.put(sd.I(""), new GradientButtonPainter(new Color(80,80,80)));

            // The two nulls remove their keys, and true is stored as a Boolean through autoboxing.
            defaults.put(lfa.I(""),null);
            defaults.put(sd.I(""), null);
            defaults.put(lfa.I(""), true);

            defaults.put(sd.I(""), new LinePainter(new Color(50, 50, 50)));
            defaults.put(lfa.I(""), new LinePainter(new Color(50, 50, 50)));

            defaults.put(sd.I(""), new ColoredPainter(new Color(90, 90, 90)));
            defaults.put(lfa.I(""), new ColoredPainter(new Color(100,100,100)));
            defaults.put(sd.I(""), new ColoredPainter(new Color(100,100,100)));
            defaults.put(lfa.I(""), new ColoredPainter(new Color(60, 60, 60)));

            // The all-zero Insets and the two zero Integers are literals and are not scaled.
            defaults.put(sd.I(""), new Insets(0,0,0,0));
            defaults.put(lfa.I(""), 0);
            defaults.put(sd.I(""), 0);
            defaults.put(lfa.I(""), new LinePainter(new Color(70, 70, 70)));
            defaults.put(sd.I(""), new LinePainter(new Color(70, 70, 70)));
            defaults.put(lfa.I(""), new LinePainter(new Color(70, 70, 70)));
            defaults.put(sd.I(""), new LinePainter(new Color(70, 70, 70)));
            // The Dimension is built from raw width 29 and height 35, each passed to
            // scaleDimension on its own.
            defaults.put(lfa.I(""), new Dimension(ScaleSizes.getInstance().scaleDimension(29), ScaleSizes.getInstance().scaleDimension(35)));
            defaults.put(sd.I(""), ScaleSizes.getInstance().scaleIntWithFactor(10,0.3F));
            defaults.put(lfa.I(""), 0);
            // These three go to the developer layer, so they take precedence over any
            // look-and-feel entry under the same key and persist if the look and feel changes.
            UIManager.put(sd.I(""), Color.RED);
            UIManager.put(lfa.I(""), Color.RED);
            UIManager.put(sd.I(""), new ColorPainter(new Color(50, 50, 50)));

            // painter, grayButtonPainter and outlinePainter are each shared by two keys.
            Painter painter = new RoundRectPainter();
            defaults.put(lfa.I(""), painter);
            defaults.put(sd.I(""), painter);
            Painter grayButtonPainter = new RoundRectPainter3();
            defaults.put(lfa.I(""), grayButtonPainter);
            defaults.put(sd.I(""), grayButtonPainter);
            // scaleIntWithFactor(6, 0.5F) is computed twice with identical arguments.
            defaults.put(lfa.I(""), ScaleSizes.getInstance().scaleIntWithFactor(6,0.5F));
            defaults.put(sd.I(""), ScaleSizes.getInstance().scaleIntWithFactor(6,0.5F));
            Painter outlinePainter = new GrayBorderPainter();
            defaults.put(lfa.I(""), outlinePainter);
            defaults.put(sd.I(""), outlinePainter);
            // Raw values are top 5, left 8, bottom 5, right 8, each scaled on its own.
            defaults.put(lfa.I(""),new Insets(ScaleSizes.getInstance().scaleDimension(5), ScaleSizes.getInstance().scaleDimension(8), ScaleSizes.getInstance().scaleDimension(5), ScaleSizes.getInstance().scaleDimension(8)));

            // Fonts based on the default label font style
            JLabel label = new JLabel();
            // A throwaway JLabel is built only to read the font the current look and feel gives
            // labels. Only its style is kept; family and size come from the lines below.
            Font labelFont = label.getFont();
            // The cast to int drops any fractional part of the size, so a size of 13.7 would
            // become 13. FontUIResource marks the font as supplied by the look and feel, so Swing
            // may replace it on a later UI update, unlike a font set directly on a component.
            FontUIResource primaryFont = new FontUIResource(sd.I(""), labelFont.getStyle(), (int) ScaleSizes.getInstance().getPrimaryFontSize());
            FontUIResource secondaryFont = new FontUIResource(lfa.I(""), labelFont.getStyle(), (int) ScaleSizes.getInstance().getSecondaryFontSize());
            new FontUIResource(sd.I(""), labelFont.getStyle(), (int) ScaleSizes.getInstance().getTertiaryFontSize());
            FontUIResource quaternaryFont = new FontUIResource(lfa.I(""), labelFont.getStyle(), (int) ScaleSizes.getInstance().getQuaternaryFontSize());
            // Fonts go to the developer layer here; the quaternary font is the only one also
            // written with defaults.put into the look-and-feel table.
            UIManager.put(sd.I(""), primaryFont);
            UIManager.put(lfa.I(""), primaryFont);
            UIManager.put(sd.I(""), primaryFont);
            UIManager.put(lfa.I(""), secondaryFont);
            UIManager.put(sd.I(""), primaryFont);
            UIManager.put(lfa.I(""), primaryFont);
            UIManager.put(sd.I(""), secondaryFont);
            UIManager.put(lfa.I(""), secondaryFont);
            UIManager.put(sd.I(""), primaryFont);
            // Three identical reds 255,80,80, each a separate Color object.
            defaults.put(lfa.I(""), new Color(255, 80, 80));
            defaults.put(sd.I(""), new Color(255, 80, 80));
            defaults.put(lfa.I(""), new Color(255, 80, 80));
            // The value here is itself a string from lfa.I, not a color or font, so a lookup under
            // this key returns that string.
            UIManager.put(sd.I(""), lfa.I(""));
            UIManager.put(sd.I(""), secondaryFont);
            UIManager.put(lfa.I(""), primaryFont);
            UIManager.put(sd.I(""), primaryFont);
            UIManager.put(lfa.I(""), primaryFont);
            UIManager.put(sd.I(""), primaryFont);
            UIManager.put(lfa.I(""), primaryFont);
            UIManager.put(sd.I(""), secondaryFont);
            UIManager.put(lfa.I(""), secondaryFont);
            UIManager.put(sd.I(""), quaternaryFont);
            defaults.put(lfa.I(""), quaternaryFont);
            UIManager.put(sd.I(""), primaryFont);
            UIManager.put(lfa.I(""), secondaryFont);
            UIManager.put(sd.I(""), primaryFont);
            UIManager.put(lfa.I(""), primaryFont);
            UIManager.put(sd.I(""), secondaryFont);
            UIManager.put(lfa.I(""), secondaryFont);
            // A Boolean among the font entries; readers of this key get Boolean.TRUE.
            UIManager.put(sd.I(""), true);
            UIManager.put(lfa.I(""), secondaryFont);
            UIManager.put(sd.I(""), secondaryFont);
            UIManager.put(lfa.I(""), secondaryFont);
            UIManager.put(sd.I(""), secondaryFont);
            UIManager.put(lfa.I(""), primaryFont);
            UIManager.put(sd.I(""), secondaryFont);
            UIManager.put(lfa.I(""), secondaryFont);
            UIManager.put(sd.I(""), secondaryFont);
            UIManager.put(lfa.I(""), secondaryFont);

            // Alpha 100 of 255 leaves this light red about 40 percent opaque. The next color has
            // alpha 0 and is fully transparent whatever its RGB.
            UIManager.put(sd.I(""), new Color(255, 100, 100,100));
            UIManager.put(lfa.I(""), new Color(100,100,100,0));
            UIManager.put(sd.I(""), primaryFont);
            UIManager.put(lfa.I(""), primaryFont);
    } catch (Exception e) {
                e.printStackTrace();
    }
}   

    /**
     * Static finals are initialized when ThemeDefaults is first initialized, which happens before
     * installTheme's body runs, so the icon puts above see these objects already built. If a load
     * here throws, the class fails with ExceptionInInitializerError at the call site, outside
     * installTheme's catch.
     */
    public static final ImageIcon themeIconSix=new ImageIcon(ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(sd.I("")), 16));
    public static final ImageIcon themeIconSeven=new ImageIcon(ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(sd.I("")), 16));
    public static final ImageIcon themeIconEight=new ImageIcon(ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(lfa.I("")), 16));
    public static final ImageIcon themeIconNine=new ImageIcon(ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(sd.I("")), 16));
    public static final ImageIcon themeIconTen=new ImageIcon(ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(sd.I("")), 16));

    /**
     * Each icon is resolved against SolvaZoMain and loaded at width 16; the fields differ only in
     * the key call that names the resource.
     */
    public static final ImageIcon themeIconFour=new ImageIcon(ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(lfa.I("")), 16));
    public static final ImageIcon themeIconThree=new ImageIcon(ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(sd.I("")), 16));
    public static final ImageIcon themeIconTwo=new ImageIcon(ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(lfa.I("")), 16));
    public static final ImageIcon themeIconOne=new ImageIcon(ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(lfa.I("")), 16));
    public static final ImageIcon themeIconFive=new ImageIcon(ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(lfa.I("")), 16));

    /**
     * Walks every entry of UIManager.getDefaults(). Keys whose value is a Painter are printed with
     * the painter's class name; otherwise the bare key is printed when its text matches a filter
     * from sd.I.
     */
    public static void printPainterDefaults() {
    // Print all properties that use Painters
        for (Map.Entry<Object,Object> p : UIManager.getDefaults().entrySet()) {

                Object key = p.getKey();
                // The value is fetched again with UIManager.get instead of being taken from the
                // entry, so what gets printed is what a normal lookup by that key returns.
                Object value = UIManager.get(key);
                // After installTheme, a key still holding flatPainter prints as the key followed
                // by solvazo.BluePainter.
                if (value != null && value instanceof Painter) {
                    System.out.println(key + " " + ((Painter) value).getClass().getName());
                } else if (value!=null && key.toString().toLowerCase().contains(sd.I(""))) {
                    // The key is lower-cased before the contains test but the search text is not,
                    // so key case is ignored only when that text is itself lower case.
                    System.out.println(key);
                }
            
        }
    }

        /**
         * Prints the name of each installed look and feel, then every key of the current defaults
         * once, sorted.
         */
        public static void printLookAndFeelKeys() {
    // retrieve installed look-and-feel info
    UIManager.LookAndFeelInfo[] lafs = UIManager.getInstalledLookAndFeels();

    // A TreeSet keeps the key names sorted and drops repeats, so the final listing shows each name
    // once however many passes add it.
    SortedSet<String> names = new TreeSet<>();

    for (UIManager.LookAndFeelInfo laf : lafs) {
      System.out.println("" + laf.getName());

      // add the UIManager defaults to a set of strings
      UIDefaults uiDefaults = UIManager.getDefaults();
      // getDefaults reflects the look and feel now active rather than laf, so every pass of the
      // outer loop adds the same keys, which the set collapses.
      Enumeration<Object> enums = uiDefaults.keys();
      while (enums.hasMoreElements()) {
        // toString is applied to every key, so non-string keys appear in their string form.
        names.add(enums.nextElement().toString());
      }
    }

    // A blank line separates the look-and-feel names from the heading and the sorted key listing
    // that follow.
    System.out.println();
    System.out.println(lfa.I(""));
    for (String name : names) {
      System.out.println(name);
    }
  }    
}

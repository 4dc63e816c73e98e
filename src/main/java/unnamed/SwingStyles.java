/*
 * Static helpers that give Swing components a common look. They provide borders sized through
 * ScaleSizes, bold and text-component fonts, border and proportion layouts with fixed gaps, UI
 * default font entries, and CSS font rules loaded into HTML documents. The borders are built once
 * when the class loads, so ScaleSizes.getInstance() must be usable at that point. The layout
 * factories return a new object on each call so containers never share one.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.io.Reader;
import java.io.StringReader;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.text.JTextComponent;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import solvazo.ScaleSizes;

public class SwingStyles
{
    /**
     * Zero insets on every side.
     */
    public static final Border noMargin;
    /**
     * Scaled 4 at the top and 10 on the other sides, assigned in the static block.
     */
    public static final Border dialogBorder;
    /**
     * Scaled 3 on every side; applyPanelBorder and addPanelBorder both reuse this one instance.
     */
    public static final Border panelBorder = BorderFactory.createEmptyBorder(
        ScaleSizes.getInstance().scaleDimension(3),
        ScaleSizes.getInstance().scaleDimension(3),
        ScaleSizes.getInstance().scaleDimension(3),
        ScaleSizes.getInstance().scaleDimension(3)
    );

    /**
     * Keeps the component's font family and size and changes only the style to bold; a null font
     * throws NullPointerException.
     */
    public static void makeBold(JComponent component) {
        Font font = component.getFont();
        Font boldFont = font.deriveFont(Font.BOLD);
        component.setFont(boldFont);
    }

    /**
     * Makes the component read-only and transparent; word-boundary line wrapping is turned on only
     * for JTextArea.
     */
    public static void styleText(JTextComponent text) {
        text.setFont(UIManager.getFont(FontKeyDecoder.decodeText("")));
        text.setEditable(false);
        text.setOpaque(false);
        if (text instanceof JTextArea) {
            ((JTextArea) text).setWrapStyleWord(true);
            ((JTextArea) text).setLineWrap(true);
        }
    }

    /**
     * Any component other than a JPanel is left unchanged.
     */
    public static void applyPanelBorder(JComponent component) {
        if (component instanceof JPanel)
            component.setBorder(panelBorder);
    }

    /**
     * Gaps of 3 pixels that are not scaled, unlike the borders; newBorderLayout uses 8.
     */
    public static void applyBorderLayout(Container container) {
        container.setLayout(new BorderLayout(3, 3));
    }

    public static BorderLayout newBorderLayout() {
        return new BorderLayout(8, 8);
    }

    public static ProportionLayout newVerticalSpacing() {
        return new ProportionLayout(1, 8);
    }

    public static ProportionLayout newHorizontalSpacing() {
        return new ProportionLayout(0, 8);
    }

    public static HorizontalLayout newRowSpec() {
        return new HorizontalLayout(6);
    }

    /**
     * The given border sits outside and panelBorder inside.
     */
    public static Border addPanelBorder(Border border) {
        return new CompoundBorder(border, panelBorder);
    }

    /**
     * Reads one UI default and stores that value under several keys, finishing with a plain string
     * value.
     */
    public static void installUiDefaults() {
        Object menuFont = UIManager.get(StyleKeyDecoder.decodeText(""));
        UIManager.put(FontKeyDecoder.decodeText(""), menuFont);
        UIManager.put(StyleKeyDecoder.decodeText(""), menuFont);
        UIManager.put(FontKeyDecoder.decodeText(""), menuFont);
        UIManager.put(StyleKeyDecoder.decodeText(""), menuFont);
        UIManager.put(FontKeyDecoder.decodeText(""), StyleKeyDecoder.decodeText(""));
    }

    static {
        dialogBorder = BorderFactory.createEmptyBorder(
            ScaleSizes.getInstance().scaleDimension(4),
            ScaleSizes.getInstance().scaleDimension(10),
            ScaleSizes.getInstance().scaleDimension(10),
            ScaleSizes.getInstance().scaleDimension(10)
        );
        noMargin = BorderFactory.createEmptyBorder();
    }

    /**
     * Builds a CSS rule from the font's name and size and loads it into an HTMLDocument
     * stylesheet. The document is either the JEditorPane's own or one reached through a View kept
     * as a client property. A JEditorPane with a non-HTML document is not checked for that
     * property. If no HTMLDocument is found, nothing changes, and any exception is printed rather
     * than thrown.
     */
    public static void applyFontStyles(JComponent component, Font font) {
        String rule = "" + font.getName()
            + "" + font.getSize()
            + "" +
            font.getName()
            + "" + font.getSize()
            + "";
        try {
            HTMLDocument doc = null;
            if (component instanceof JEditorPane) {
                if (((JEditorPane) component).getDocument() instanceof HTMLDocument)
                    doc = (HTMLDocument) ((JEditorPane) component).getDocument();
            }
            else {
                View v = (View) component.getClientProperty(StyleKeyDecoder.decodeText(""));
                if (v != null && v.getDocument() instanceof HTMLDocument)
                    doc = (HTMLDocument) v.getDocument();
            }
            if (doc != null) {
                StyleSheet ss = doc.getStyleSheet();
                Reader r = new StringReader(rule);
                ss.loadRules(r, null);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the font taken from UIManager through applyFontStyles.
     */
    public static void applyDefaultFont(JComponent component) {
        applyFontStyles(component, UIManager.getFont(FontKeyDecoder.decodeText("")));
    }
}

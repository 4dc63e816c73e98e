/*
 * Static wrappers that pass their arguments straight to JOptionPane, plus a factory for an HTML
 * pane to embed as a dialog message. The show calls block until the dialog closes and, like all
 * Swing calls, belong on the event dispatch thread.
 */
package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;

// Message and question dialogs of the program, over JOptionPane.
public class MessageDialogs {

    public static int askOptionFull(Component parent, Object message, String title, int optionType,
            int messageType, Icon icon, Object[] options, Object initialValue) {
        // Returns the index of the chosen entry in options, or JOptionPane.CLOSED_OPTION when the
        // dialog is closed without a choice.
        return JOptionPane.showOptionDialog(parent, message, title, optionType, messageType, icon, options, initialValue);
    }

    public static int askOptionWithIcon(Component parent, Object message, String title, int optionType,
            int messageType, Icon icon) {
        // Returns one of JOptionPane's YES, NO, CANCEL or OK option constants, or CLOSED_OPTION.
        return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType, icon);
    }

    public static void showMessageTyped(Component parent, Object message, String title, int messageType) {
        JOptionPane.showMessageDialog(parent, message, title, messageType);
    }

    // a read-only, see-through pane showing HTML text inside a dialog
    public static JComponent createHtmlPane(String html) {
        JEditorPane pane = new JEditorPane("text/html", html);
        pane.setEditable(false);
        // Without opacity or a border, the pane takes on the dialog's background and reads like a
        // label while still rendering HTML.
        pane.setOpaque(false);
        pane.setBorder(BorderFactory.createEmptyBorder());
        return pane;
    }
}

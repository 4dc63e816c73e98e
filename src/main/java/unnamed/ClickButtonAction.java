package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;

public class ClickButtonAction extends AbstractAction {

    /**
     * Text of the button to search for in the dialog.
     */
    public String buttonText;

    public ClickButtonAction(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Finds a button in the container and its sub-containers with the
     * given text.
     */
    private JComponent findButton(Container container, String buttonText) {
        JComponent ret = null;
        for (Component c3 : container.getComponents()) {
            if (c3 instanceof JButton) {
                String text = ((JButton) c3).getText();
                if (text.equals(buttonText)) {
                    ret = (JComponent) c3;
                    break;
                }
            } else if (c3 instanceof Container) {

                ret = findButton((Container) c3, buttonText);
                if (ret != null) {
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Programmatically clicks the button with the stored text in the
     * dialog that holds the event source.
     */
    @Override
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
        JComponent component = (JComponent) actionEvent.getSource();

        JDialog dialog = (JDialog) component.getTopLevelAncestor();
        JButton button = (JButton) findButton(dialog, buttonText);
        if (button != null) {
            button.doClick();
        } else {
            System.out.println("Button not accessible (" + buttonText + ").");
        }
    }
}

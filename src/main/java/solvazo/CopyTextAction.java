/*
 * Copies all text of the text area to the system clipboard when the action fires.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

class CopyTextAction implements ActionListener
{

    final MainFrame owner;
    final JTextArea textArea;

    CopyTextAction(MainFrame paramMainFrameSwap, JTextArea paramJTextArea)
    {

        owner = paramMainFrameSwap;
        textArea = paramJTextArea;

    }

    @Override
    public void actionPerformed(ActionEvent actionevent)
    {

        // copy() takes only the current selection, so selectAll must run first.
        textArea.selectAll();
        textArea.copy();

    }


}

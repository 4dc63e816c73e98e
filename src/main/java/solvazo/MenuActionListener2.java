/*
 * Menu listener that cancels every task of MainFrame's shared static task runner; the stored owner
 * frame plays no part in this.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionListener2 implements ActionListener
    {

    final MainFrame owner;

    @Override
    public void actionPerformed(ActionEvent actionEvent)
        {
        MainFrame.taskRunner.cancelAll();
        }

    MenuActionListener2(MainFrame _owner)
        {
        owner = _owner;
        }

    }

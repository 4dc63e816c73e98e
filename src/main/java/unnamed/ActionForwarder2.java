/*
 * Passes every action event unchanged to the target dialog's openSelected method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 将事件转发给 MessageListDialog 来处理
 */

public class ActionForwarder2 implements ActionListener {
    /** 接收事件的对话框 */
    public final MessageListDialog target;

    public ActionForwarder2(MessageListDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.target.openSelected(event);
    }
}

package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Adapter for key strokes in in-place cell editing.
 */
public class CellKeyAdapter extends KeyAdapter {
   /** Editor used by the enclosing cell editor. */
   public final SliderCellEditor editor;

   /**
    * Handles key down interception.
    * Invokes cancel and stop editing methods of the enclosing cell editor at
    * appropriate key codes.
    *
    * @param event
    *           The key event data.
    */
   @Override
   public void keyPressed(KeyEvent event) {
      int code = event.getKeyCode();
      JComponent component = ((JTextField) event.getComponent());

      DefaultFocusManager focusManager = new DefaultFocusManager();

      // Set of keys for canceling the editor.
      int key2 = 27;
      int key1 = 3;

      // Keys that finish editing.
      if (code == KeyEvent.VK_ENTER || code == KeyEvent.VK_DOWN || code == KeyEvent.VK_PAGE_UP
            || code == KeyEvent.VK_PAGE_DOWN || code == KeyEvent.VK_TAB) {
         editor.stopCellEditing();
      }
      if (code == key1 || code == key2) {
         editor.cancelCellEditing();
      }

   }

   /**
    * CellKeyAdapter constructor.
    *
    * @param editor
    *           The enclosing cell editor.
    */
   public CellKeyAdapter(SliderCellEditor editor) {
      this.editor = editor;
   }
}

/*
 * Reacts the same way to action events and property changes by re-synchronizing the binding, so it
 * can be registered as either kind of listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ValueChangeListener2 implements ActionListener, PropertyChangeListener {
   public final ComboBoxSelectionBinding2 binding;

   public void actionPerformed(ActionEvent event) {
      this.syncValue();
   }

   // Stores the current selection and reports the old and new value to the binding.
   private void syncValue() {
      Object value = ComboBoxSelectionBinding2.getValue(this.binding);
      // The old value has to be read before this store; the new value passed on is read back from
      // the binding afterwards.
      ComboBoxSelectionBinding2.setValue(this.binding, this.binding.getSelected());
      this.binding.fireValueChanged(value, ComboBoxSelectionBinding2.getValue(this.binding));
   }

   /**
    * The Marker argument is not used.
    */
   public ValueChangeListener2(ComboBoxSelectionBinding2 binding, Marker marker) {
      this(binding);
   }

   private ValueChangeListener2(ComboBoxSelectionBinding2 binding) {
      this.binding = binding;
   }

   public void propertyChange(PropertyChangeEvent event) {
      this.syncValue();
   }
}

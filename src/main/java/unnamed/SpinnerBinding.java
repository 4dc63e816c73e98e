/*
 * Exposes a JSpinner's value as the bean property "value", keeping a listener on the spinner only
 * while observers exist. onListenerAdded attaches one ChangeRefresher and caches the current
 * value, and onListenersCleared detaches it. The static assignValue and readValue give outside
 * code access to that cached value.
 */
package unnamed;

import javax.swing.JSpinner;

public final class SpinnerBinding extends ObservableBean {
   private ChangeRefresher listener;
   private Object value;
   private JSpinner spinner;

   @Override
   public void onListenerAdded() {
      this.listener = new ChangeRefresher(this, (Marker)null);
      // The cache is filled before the listener is attached, so it already holds the current value
      // when the first event arrives.
      this.value = this.getSpinnerValue();
      this.spinner.addChangeListener(this.listener);
      // Listening to the "model" property also catches the spinner's model being replaced, not
      // just value changes.
      this.spinner.addPropertyChangeListener("model", this.listener);
   }

   public SpinnerBinding(JSpinner spinner, Marker use) {
      this(spinner);
   }

   public Object getSpinnerValue() {
      return this.spinner.getValue();
   }

   public void setSpinnerValue(Object value) {
      this.spinner.setValue(value);
   }

   private SpinnerBinding(JSpinner spinner) {
      super("value");
      this.spinner = spinner;
   }

   public static Object assignValue(SpinnerBinding obj, Object val) {
      return obj.value = val;
   }

   public static Object readValue(SpinnerBinding obj) {
      return obj.value;
   }

   @Override
   public void onListenersCleared() {
      this.spinner.removeChangeListener(this.listener);
      this.spinner.removePropertyChangeListener("model", this.listener);
      this.listener = null;
   }
}

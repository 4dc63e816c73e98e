/*
 * Wraps a PropertyChangeSupport that fires changes under one property name. Subclasses hook into
 * the component through onListenerAdded, called when the listener count goes from zero to one, and
 * onListenersCleared, called when a removal brings it back to zero. The component is therefore
 * watched only while someone listens. Changes go out through firePropertyChange; fireValueChanged
 * and onChanged lead to it.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A bound value of a component: tells its listeners when the value changes,
 * and listens to the component only while it has listeners itself.
 */
public abstract class ObservableBean {
	private final PropertyChangeSupport support = new PropertyChangeSupport(this);
	protected final String name;

	protected ObservableBean(final String propertyName) {
		// Interned, so every event for this property carries the same String instance.
		this.name = propertyName.intern();
	}

	public abstract void onListenerAdded();

	public abstract void onListenersCleared();

	public void addPropertyChangeListener(final PropertyChangeListener listener) {
		// Counted before adding, so only a listener added to an empty list triggers
		// onListenerAdded.
		final boolean first = support.getPropertyChangeListeners().length == 0;
		support.addPropertyChangeListener(listener);
		if (first) {
			onListenerAdded();
		}
	}

	public void removePropertyChangeListener(final PropertyChangeListener listener) {
		final int before = support.getPropertyChangeListeners().length;
		support.removePropertyChangeListener(listener);
		// Checking before > 0 keeps a removal from an already empty list from calling
		// onListenersCleared again.
		if (before > 0 && support.getPropertyChangeListeners().length == 0) {
			onListenersCleared();
		}
	}

	public void firePropertyChange(final Object oldValue, final Object newValue) {
		// PropertyChangeSupport drops the event when both values are non-null and equal.
		support.firePropertyChange(name, oldValue, newValue);
	}

	public void fireValueChanged(final Object oldValue, final Object newValue) {
		firePropertyChange(oldValue, newValue);
	}

	/** Tells the listeners that the value changed, its old value unknown. */
	protected void onChanged(final boolean changed) {
		if (changed) {
			// Two null values always fire, because only equal non-null values are dropped.
			firePropertyChange(null, null);
		}
	}
}

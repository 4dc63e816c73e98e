/*
 * Holds one List value that every name shares, because the name argument is never consulted. An
 * enabled flag gates access, and reads and writes throw UnsupportedOperationException while it is
 * off. Turning the flag on or off, and each write, fires a ChangeEvent2 through the inherited
 * fireEvent.
 */
package unnamed;

import java.util.List;

public class ObservableList<TS extends Object> extends ListenerRegistry<TS, List> {

	private List items;
	private boolean enabled;

	public ObservableList() {
		super(true);
	}

	@Override
	public Class<List> getValueType(TS name) {
		if (!enabled)
			throw new UnsupportedOperationException(Messages2.get(""));
		return List.class;
	}

	public boolean isActive() {
		return enabled;
	}

	/**
	 * Repeating the current state fires nothing; disabling drops the list and reports the old
	 * value going to UNSET.
	 */
	public void setActive(boolean flag) {
		if (enabled == flag)
			return;
		enabled = flag;
		final List old = items;
		final StatusEvent change;
		if (flag) {
			change = new ChangeEvent2(this, this, null, true, StatusEvent.UNSET, null, true, true, true);
		} else {
			items = null;
			change = new ChangeEvent2(this, this, null, true, old, StatusEvent.UNSET, true, false, true);
		}
		fireEvent(change);
	}

	@Override
	public void setValue(TS name, List value) {
		updateValue(name, value, false);
	}

	/**
	 * Differs from setValue only in the muted flag handed to the event.
	 */
	public void setValueSilently(TS name, List value) {
		updateValue(name, value, true);
	}

	private void updateValue(TS name, List value, boolean muted) {
		if (!enabled)
			throw new UnsupportedOperationException(PositionedCharStream.unscramble(""));
		// The check compares references, so setting the same list instance fires nothing, while an
		// equal but distinct list replaces it and fires.
		if (items == value)
			return;
		final List oldValue = items;
		items = value;
		final StatusEvent change = new ChangeEvent2(this, this, null, true, oldValue, value, false, true, muted);
		fireEvent(change);
	}

	@Override
	public List getValue(TS name) {
		if (!enabled)
			throw new UnsupportedOperationException(PositionedCharStream.unscramble(""));
		return items;
	}

	@Override
	public boolean hasValue(TS name) {
		// hasValue and isWritable both simply follow the enabled flag.
		return enabled;
	}

	@Override
	public boolean isWritable(TS name) {
		return enabled;
	}

	@Override
	public String toString() {
		return Messages2.get("");
	}
}

/*
 * Presents the elements of its ObservableListBase parent as table rows and the items of a
 * TableBinding as columns, for Swing's TableModel. Each column's class, name and editability come
 * from its BindingItem. List callbacks from the base class become TableModelEvents sent to the
 * registered listeners. A cell edit runs through the BindingItem's staging, commit, validation and
 * apply steps, notifying the column's NeListeners and then the binding's.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public final class ColumnTableModel extends ObservableListBase
		implements TableModel {

	@Override
	public void updateRange(int offset, int count) {
		assert count > 0;

		// count must be positive so offset + count - 1 is the last row; offset 5 and count 3 cover
		// rows 5 to 7.
		fireEvent(new TableModelEvent(this, offset, offset + count - 1,
				TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	}

	private void fireEvent(TableModelEvent event) {
		// The CopyOnWriteArrayList iterates a snapshot, so a listener may add or remove listeners
		// inside tableChanged without a ConcurrentModificationException.
		for (TableModelListener listeners : listeners) {
			listeners.tableChanged(event);
		}
	}

	/**
	 * Active {@link TableModelListener}
	 */
	private final List<TableModelListener> listeners =
			new CopyOnWriteArrayList<TableModelListener>();

	@Override
	public void fireUpdate(int row) {
		fireEvent(new TableModelEvent(this, row, row,
				TableModelEvent.ALL_COLUMNS));
	}

	/**
	 * The binding whose items form the columns
	 */
	public final TableBinding delegate;

	public ColumnTableModel(final TableBinding delegate) {
		super();
		this.delegate = delegate;
	}

	/** {@inheritDoc} */
	@Override
	public int getColumnCount() {
		return this.getFieldCount();
	}

	/** {@inheritDoc} */
	@Override
	public int getRowCount() {
		return this.size3();
	}

	/** {@inheritDoc} */
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		final Class<?> t = this.delegate.getItem(columnIndex).getValueClass();
		// A null value class becomes Object, so callers never get null.
		final Class<?> type = t == null ? Object.class : t;
		return type;
	}

	/** {@inheritDoc} */
	@Override
	public String getColumnName(int columnIndex) {
		final BindingItem<?> feature = this.delegate.getItem(columnIndex);
		// The header wins; without one, the source property's toString() names the column.
		return feature.getHeader() == null ? feature.getSourceProperty().toString()
				: feature.getHeader();
	}

	/** {@inheritDoc} */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Three checks in turn: the binding must be enabled, the column writable, and the property
		// writable on this row's element.
		if (!this.delegate.isEnabled()) {
			return false;
		}
		final BindingItem<?> item = this.delegate.getItem(columnIndex);
		if (!item.isWritable()) {
			return false;
		}
		return item.getSourceProperty().isWritable(this.getItemAt(rowIndex));
	}

	/** {@inheritDoc} */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return this.readValue(rowIndex, columnIndex);
	}

	/** {@inheritDoc} */
	@Override
	public void setValueAt(final Object value, final int rowIndex, final int columnIndex) {
		final BindingItem cell = this.delegate.getItem(columnIndex);
		final NeListener[] pl = cell.getListeners();
		final NeListener[] rl = this.delegate
				.getListeners();

		// The row element becomes the item's original and the new value its pending value; both
		// are cleared at the end, so no edit state outlives this call.
		BindingItem.setOriginal(cell, this.getItemAt(rowIndex));
		BindingItem.setPending(cell, value);

		BindingItem.commit(cell);

		for (NeListener l : rl) {
			l.onClose(cell);
		}

		// The event carries getValueAt's current value for the cell, the new value, and whether
		// the property is writable on the source object.
		final StatusEvent status = new StatusEvent(
				cell.getSourceProperty(), cell.getSourceObject(), true, this.getValueAt(
						rowIndex, columnIndex), value, false, cell.getSourceProperty()
						.isWritable(cell.getSourceObject()));

		for (NeListener l : pl) {
			l.onError(cell, status);
		}

		for (NeListener l : rl) {
			l.onError(cell, status);
		}

		// A null result from validate means listeners get onEnd; otherwise they get onData with
		// the result.
		final Result guard = BindingItem.validate(cell);
		if (guard == null) {
			for (NeListener l : pl) {
				l.onEnd(cell);
			}
			for (NeListener l : rl) {
				l.onEnd(cell);
			}
		} else {
			for (NeListener l : pl) {
				l.onData(cell, guard);
			}
			for (NeListener l : rl) {
				l.onData(cell, guard);
			}
		}

		// apply runs whatever validate returned.
		BindingItem.apply(cell);

		for (NeListener l : rl) {
			l.onStart(cell);
		}

		BindingItem.setPending(cell, null);
		BindingItem.setOriginal(cell, null);
	}

	/** {@inheritDoc} */
	@Override
	public void addTableModelListener(TableModelListener l) {
		this.listeners.add(l);
	}

	/** {@inheritDoc} */
	@Override
	public void removeTableModelListener(TableModelListener l) {
		this.listeners.remove(l);
	}

	@Override
	public ColumnDescriptor[] createDescriptors() {
		// The array is sized to the item count; every item must be a ColumnDescriptor, or toArray
		// throws ArrayStoreException.
		ColumnDescriptor[] array = new ColumnDescriptor[delegate
				.getItems().size()];
		array = (ColumnDescriptor[]) delegate.getItems().toArray(array);
		return array;
	}

	/**
	 * 
	 * @see unnamed.ObservableListBase#insertRange(int, int)
	 */
	@Override
	public void insertRange(int offset, int count) {
		assert count > 0;
		this.fireEvent(new TableModelEvent(this,
				offset, offset + count - 1,
				TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
	}

	/**
	 * 
	 * @see unnamed.ObservableListBase#removeRange(int, int)
	 */
	@Override
	public void removeRange(int offset, int count) {
		this.fireEvent(new TableModelEvent(this,
				offset, offset, count));
	}

	/**
	 * 
	 * @see unnamed.ObservableListBase#onChanged()
	 */
	@Override
	public void onChanged() {
		// A range from row 0 to Integer.MAX_VALUE with no event type reports every row as updated.
		this.fireEvent(new TableModelEvent(this, 0,
				Integer.MAX_VALUE));
	}
}

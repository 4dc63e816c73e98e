/*
 * Combo box model over the list kept by ObservableListBase. It tracks a selected item and its
 * index and forwards changes to Swing list data listeners. setItems2 replaces the contents, then
 * clears or keeps the selection, selecting the first element when the list is non-empty and
 * nothing is selected. The base hooks insertRange and updateRange fire INTERVAL_REMOVED and
 * INTERVAL_ADDED respectively and adjust the selection, while removeRange does nothing.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public final class SelectableListModel extends ObservableListBase
		implements ComboBoxModel {
	
	private Object selectedItem = null;
	private final List<ListDataListener> listeners;
	private int selectedIndex = -1;
	public final ComboBoxBinding owner;
	
	public SelectableListModel(ComboBoxBinding binding) {
		super();
		owner = binding;
		listeners = new CopyOnWriteArrayList<ListDataListener>();
	}
	
	/**
	 * Notifies listeners from the last added back to the first.
	 */
	private void fireContentsChanged(int from, int to) {
		ListDataEvent evt = new ListDataEvent(this,
				ListDataEvent.CONTENTS_CHANGED, from, to);
		for (int i = (int) (listeners.size()) - 1; i >= 0; --i) {
			listeners.get(i).contentsChanged(evt);
		}
	}
	
	/**
	 * With recheckAfterRefresh false, the selection is always cleared. With true, it is cleared
	 * only when an index was cached, so an item selected with index -1 is kept. After that, an
	 * empty list ends unselected and a non-empty one with no item selects element 0. For example,
	 * 3 items with false end with index 0 selected.
	 */
	public void setItems2(List<?> all, boolean recheckAfterRefresh) {
		setItems(all, false);
		if (recheckAfterRefresh) {
			if (selectedIndex != -1) {
				// cached selected index invalidated due to update
				selectedIndex = -1;
				selectedItem = null;
			}
		} else {
			selectedItem = null;
			selectedIndex = -1;
		}
		if (size3() <= 0) {
			if (selectedIndex != -1) {
				selectedIndex = -1;
				selectedItem = null;
			}
		} else if (selectedItem == null) {
			selectedIndex = 0;
			selectedItem = getElementAt(0);
		}
		onChanged();
	}
	
	@Override
	public void onChanged() {
		// The event's upper index is size3(), one past the last element.
		fireContentsChanged(0, size3());
	}
	
	@Override
	public int getSize() {
		return size3();
	}
	
	
	@Override
	public Object getSelectedItem() {
		return selectedItem;
	}
	
	/**
	 * Acts only when the item differs by equals. The event fires while selectedIndex still holds
	 * the old value; afterwards the first equal element sets the index, and an item not in the
	 * list stays selected with index -1.
	 */
	@Override
	public void setSelectedItem(Object anItem) {
		if ((selectedItem != null && !selectedItem.equals(anItem)) || (selectedItem == null && anItem != null)) {
			selectedItem = anItem;
			fireContentsChanged(-1, -1);
			selectedIndex = -1;
			
			if (anItem != null) {
				int size = size3();
				for (int i = 0; i < size; i++) {
					if (anItem.equals((Object) getElementAt(i))) {
						selectedIndex = i;
						break;
					}
				}
			}
		}
	}
	
	@Override
	public void addListDataListener(ListDataListener l) {
		listeners.add(l);
	}
	
	@Override
	public Object getElementAt(int index) {
		return getItemAt(index);
	}
	
	@Override
	public void removeListDataListener(ListDataListener l) {
		listeners.remove(l);
	}
	
	@Override
	public void fireUpdate(int updateFrom) {
		fireContentsChanged(updateFrom, updateFrom);
	}
	
	@Override
	public ColumnDescriptor[] createDescriptors() {
		return new ColumnDescriptor[0];
	}
	
	/**
	 * to is a count: from 2 and to 3 report indices 2 to 4. If the cached selection lay in that
	 * range, the element before from is selected (index 0 when from is 0), or nothing when the
	 * list is now empty.
	 */
	@Override
	public void insertRange(int from, int to) {
		assert to > 0;
		ListDataEvent evt = new ListDataEvent(this,
				ListDataEvent.INTERVAL_REMOVED, from, from + to - 1);
		for (int i = (int) (listeners.size()) - 1; i >= 0; --i) {
			listeners.get(i).intervalRemoved(evt);
		}
		
		if (selectedIndex >= from && selectedIndex < from + to) {
			if (size3() == 0) {
				setSelectedItem(null);
			} else {
				setSelectedItem(getElementAt(Math.max(from - 1, 0)));
			}
		}
	}
	
	/**
	 * to is a count here too. When every element is new (size equals to) and nothing is selected,
	 * element 0 becomes selected.
	 */
	@Override
	public void updateRange(int from, int to) {
		assert to > 0;
		ListDataEvent evt = new ListDataEvent(this,
				ListDataEvent.INTERVAL_ADDED, from, from + to - 1);
		for (int i = (int) (listeners.size()) - 1; i >= 0; --i) {
			listeners.get(i).intervalAdded(evt);
		}
		
		if (size3() == to && selectedItem == null) {
			setSelectedItem(getElementAt(0));
		}
	}
	
	@Override
	public void removeRange(int from, int to) {
	}
	
}

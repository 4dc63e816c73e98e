/*
 * Exposes a list of items as rows with a fixed number of fields, each field described by a
 * ColumnDescriptor that readValue applies to an item through one shared RestorableNode. setItems
 * swaps in the list, builds the accessor and, for a ListView that is not fully loaded or any other
 * non-null list, one LazyItemList per descriptor. As a ListView listener it passes each change
 * event to every LazyItemList first and then to the matching abstract hook. setItems must run
 * before readValue, because only it creates the accessor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ObservableListBase implements ListViewListener {

	private List<?> items;

	// filled on first use: the subclasses' createDescriptors reads fields set after this constructor
	private ColumnDescriptor[] descriptors;

	/**
	 * Built in setItems from the first descriptor and reused for every readValue call; it stays
	 * null when there are no descriptors.
	 */
	private RestorableNode accessor;

	/**
	 * One LazyItemList per descriptor, or null when the items need no lazy loading.
	 */
	private List<LazyItemList> observers;

	public abstract ColumnDescriptor[] createDescriptors();

	private ColumnDescriptor[] descriptors() {
		if (descriptors == null)
			descriptors = createDescriptors();
		return descriptors;
	}

	public final List<?> getItems() {
		return items;
	}

	/**
	 * Passing null stores an empty list, but no observers are built, because the checks below test
	 * the parameter and not this.items.
	 */
	public void setItems(List<?> items, boolean target) {
		// The old list is detached and its observers released before anything is replaced, so a
		// ListView never keeps calling a dropped adapter.
		if (this.items != null) {
			if (this.items instanceof ListView)
				((ListView) this.items).removeListener(this);
			if (observers != null) {
				for (LazyItemList observer : observers)
					observer.releaseAll();
			}
		}
		observers = null;
		accessor = null;
		this.items = items == null ? Collections.emptyList() : items;
		boolean flag = false;
		if (items instanceof ListView) {
			((ListView) items).addListener(this);
			flag = !((ListView) items).isFullyLoaded();
		} else if (items != null)
			flag = true;
		if (descriptors().length != 0)
			accessor = new RestorableNode(this, descriptors[0]);
		if (flag) {
			observers = createObservers(createDescriptors());
			for (LazyItemList observer : observers)
				observer.initialize();
		}
		if (target)
			onChanged();
	}

	public final int getFieldCount() {
		return descriptors().length;
	}

	public final int size3() {
		return items == null ? 0 : items.size();
	}

	public final Object getItemAt(int item) {
		return items.get(item);
	}

	/**
	 * Each observer loads the row first, so the accessor reads a filled item; an error result
	 * comes back as null, not as an exception.
	 */
	public final Object readValue(int item, int field) {
		if (observers != null) {
			for (LazyItemList lazyList : observers) {
				lazyList.ensureItem(item);
			}
		}
		accessor.restore(descriptors()[field], items.get(item));
		Result2 result = accessor.getResult();
		return result.isError() ? null : result.getValue();
	}

	private List<LazyItemList> createObservers(ColumnDescriptor[] columnDescriptors) {
		List list = new ArrayList<>(columnDescriptors.length);
		for (ColumnDescriptor descriptor : columnDescriptors) {
			list.add(new LazyItemList(this, descriptor));
		}
		return list;
	}

	/**
	 * An empty change list is a no-op; otherwise every observer drops the range before the
	 * subclass hook runs.
	 */
	public final void onListChanged(ListView matrix, int item, List llist) {
		if (llist.size() == 0)
			return;
		if (observers != null) {
			for (LazyItemList lazyList : observers) {
		    	LazyItemList.removeRangeOf(lazyList, item, llist.size());
			}
		}
		insertRange(item, llist.size());
	}

	public final void onIntChanged(ListView matrix, int item, int llist) {
		if (llist == 0)
			return;
		if (observers != null) {
			for (LazyItemList lazyList : observers) {	
					LazyItemList.insertRangeOf(lazyList, item, llist);		
			}
		}
		updateRange(item, llist);
	}

	public final void onObjectChanged(ListView matrix, int item, Object llist2)  {
		if (observers != null) {
			for (LazyItemList observer : observers) {
				LazyItemList.clearSlotOf(observer, item);
			}
		}
		fireUpdate(item);
	}
	
	public final void onChanged(ListView matrix, int item) {
		fireUpdate(item);
	}

	public static List itemsOf(ObservableListBase observableListBase) {
		return observableListBase.items;
	}

	public abstract void insertRange(int item, int count);

	public abstract void removeRange(int item, int count);

	public abstract void updateRange(int item, int count);

	public abstract void fireUpdate(int item);

	public abstract void onChanged();
}

/*
 * Wraps a backing list as an AbstractList and informs registered ListViewListener objects of each
 * change after it has been applied to the backing list. Reads delegate straight through.
 * Structural changes also increment modCount, so iterators over this wrapper fail fast, while set
 * does not. Listeners are held in a CopyOnWriteArrayList, so a listener may add or remove
 * listeners during a notification without disturbing the loop.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableList2<E> extends AbstractList<E> implements ListView<E> {
    private final boolean modifiable;
    private List<ListViewListener> listeners;
    private List<E> backing;

    @Override
    public boolean containsAll(Collection<?> collection) {
        return this.backing.containsAll(collection);
    }

    @Override
    public <T> T[] toArray(T[] dest) {
        return this.backing.toArray(dest);
    }

    public void addListener(ListViewListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public Object[] toArray() {
        return this.backing.toArray();
    }

    /**
     * Static entry point that lets other code trigger the private onChanged notification for an
     * index without changing the backing list.
     */
    public static void fireRemovedFrom(ObservableList2 list, int index) {
        list.fireRemoved(index);
    }

    /**
     * Returns the modifiable flag that was given to the constructor.
     */
    public boolean isFullyLoaded() {
        return this.modifiable;
    }

    /**
     * Removes first, so a bad index throws before any listener runs; listeners then get
     * onListChanged with the index and a one-element list holding the removed value.
     */
    @Override
    public E remove(int index) {
        E old = this.backing.remove(index);
        ++this.modCount;
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ListViewListener cur = (ListViewListener)iterator.next();
            cur.onListChanged(this, index, Collections.singletonList(old));
        }

        return old;
    }

    /**
     * Listeners receive onIntChanged with the insert position and a count of 1.
     */
    @Override
    public void add(int index, E element) {
        this.backing.add(index, element);
        ++this.modCount;
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ListViewListener cur = (ListViewListener)iterator.next();
            cur.onIntChanged(this, index, 1);
        }

    }

    /**
     * Appends by inserting at size(), so both overloads share one notification path.
     */
    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return this.addAll(this.size(), collection);
    }

    /**
     * Listeners are told only when the backing list reports a change, and they receive the start
     * index with collection.size() as the count.
     */
    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        if (this.backing.addAll(index, collection)) {
            ++this.modCount;
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                ListViewListener cur = (ListViewListener)iterator.next();
                cur.onIntChanged(this, index, collection.size());
            }
            return true;
        }

        return false;
    }

    @Override
    public int size() {
        return this.backing.size();
    }

    private void fireRemoved(int index) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ListViewListener cur = (ListViewListener)iterator.next();
            cur.onChanged(this, index);
        }

    }

    @Override
    public E get(int index) {
        return this.backing.get(index);
    }

    public void removeListener(ListViewListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Snapshots the contents before clearing, so listeners receive the removed elements at index
     * 0; clearing an empty list notifies nobody.
     */
    @Override
    public void clear() {
        List<E> old = new ArrayList(this.backing);
        this.backing.clear();
        ++this.modCount;
        if (old.size() != 0) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                ListViewListener cur = (ListViewListener)iterator.next();
                cur.onListChanged(this, 0, old);
            }

        }
    }

    /**
     * Replacing an element is not structural, so modCount is left unchanged; listeners get
     * onObjectChanged with the index and the previous value.
     */
    @Override
    public E set(int index, E element) {
        E old = this.backing.set(index, element);
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ListViewListener cur = (ListViewListener)iterator.next();
            cur.onObjectChanged(this, index, old);
        }

        return old;
    }

    public ObservableList2(List<E> backing, boolean modifiable) {
        this.backing = backing;
        this.listeners = new CopyOnWriteArrayList();
        this.modifiable = modifiable;
    }
}

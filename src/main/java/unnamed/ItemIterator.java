/*
 * Read-only iterator over an ItemCollection's RealVector items: next and hasNext forward to an
 * iterator taken once from ItemCollection.iteratorOf at construction, and remove is refused.
 */
package unnamed;

import java.util.Iterator;

public class ItemIterator implements Iterator<RealVector> {
	
	private Iterator<RealVector> delegate;
	public final ItemCollection owner;

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
	
	public ItemIterator(ItemCollection owner) {
		this.owner = owner;
		this.delegate = ItemCollection.iteratorOf(owner);
	}

	@Override
	public RealVector next() {
		return delegate.next();
	}

	@Override
	public boolean hasNext() {
		return delegate.hasNext();
	}

}

/*
 * Adds itself as a listener for key on the owner's source property and removes itself from the
 * owner when an event carries a new value.
 */
package unnamed;

public final class Subscription implements IdListener
{
	private Object key;
	public final LazyItemList owner;
	
	public void unsubscribe() {
		LazyItemList.contextOf(owner).getSourceProperty().removeListener(key, this);
		
		// Clearing key after the listener is removed means later unsubscribe calls pass null.
		key = null;
	}

	public void onEvent(StatusEvent e)
	{
		if (e.hasNewValue())
			owner.remove(this);
	}

	public Subscription(LazyItemList lazyItemList,
			Object key) {
		owner = lazyItemList;
		this.key = key;
		LazyItemList.contextOf(lazyItemList).getSourceProperty().addListener(key, this);
	}
}

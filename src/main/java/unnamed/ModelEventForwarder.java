/*
 * Relays each item lifecycle callback to every listener registered on the owning ItemRegistry2,
 * skipping the relay when that registry's listener collection is null. onStart and onClose also
 * move the item between the registry's two item collections before notifying, so listeners already
 * see the updated membership.
 */
package unnamed;

public class ModelEventForwarder implements
NeListener
{
	public final ItemRegistry2 owner;
	
	/**
	 * Takes an AccessMarker it ignores and delegates to the private constructor.
	 */
	public ModelEventForwarder(ItemRegistry2 owner, AccessMarker unused)
	{
		this(owner);
	}
	
	private ModelEventForwarder(ItemRegistry2 owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClose(Item item)
	{
		// A closed item leaves the regular collection and joins the special one even when no
		// listeners exist.
		ItemRegistry2.regularItemsOf(owner).remove(item);
		ItemRegistry2.specialItemsOf(owner).add(item);
		
		if (ItemRegistry2.listenersOf(owner)==null) return;
		for(NeListener listener : ItemRegistry2.listenersOf(owner))
		{
			listener.onClose(item);
		}
	}
	
	@Override
	public void onData(Item item, Result result)
	{
		if (ItemRegistry2.listenersOf(owner)==null) return;
		for(NeListener listener : ItemRegistry2.listenersOf(owner))
		{
			listener.onData(item, result);
		}
	}
	
	@Override
	public void onError(Item item, StatusEvent e)
	{
		if (ItemRegistry2.listenersOf(owner)==null) return;
		for(NeListener listener : ItemRegistry2.listenersOf(owner))
		{
			listener.onError(item, e);
		}
	}
	
	@Override
	public void onStart(Item item)
	{
		// A started item moves back from the special collection to the regular one before
		// listeners are told.
		ItemRegistry2.specialItemsOf(owner).remove(item);
		ItemRegistry2.regularItemsOf(owner).add(item);
		
		if (ItemRegistry2.listenersOf(owner)==null) return;
		for(NeListener listener : ItemRegistry2.listenersOf(owner))
		{
			listener.onStart(item);
		}
	}
	
	@Override
	public void onEvent(Item item, StatusEvent result)
	{
		if (ItemRegistry2.listenersOf(owner)==null) return;
		for(NeListener listener : ItemRegistry2.listenersOf(owner))
		{
			listener.onEvent(item, result);
		}
	}
	
	@Override
	public void onEnd(Item item)
	{
		if (ItemRegistry2.listenersOf(owner)==null) return;
		for(NeListener listener : ItemRegistry2.listenersOf(owner))
		{
			listener.onEnd(item);
		}
	}
}

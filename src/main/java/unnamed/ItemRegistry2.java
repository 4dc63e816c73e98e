package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is the central storage for items. It enables query by string name.
 * It also supplies the following functionality:
 * <ul>
 *   <li> It keeps the listeners registered at the model. </li>
 *   <li> It sorts items into special and regular items. </li>
 * </ul>
 */
public class ItemRegistry2 {

    /** The regular items. */
    private final List<Item> regularItems = new ArrayList<Item>();

    /** The special items. */
    private final List<Item> specialItems = new ArrayList<Item>();

    /** The name index used for fast retrieval of items by name. */
    private Map<String, Item> nameIndex;

    /**
     * The listeners registered at this model. The listener collection is
     * lazily initialized as soon as the first listener registers.
     */
    private List<NeListener> listeners;

    private ModelEventForwarder proxy;

    /**
     * Returns the forwarder handed to the items of this model.
     * It is lazily allocated.
     *
     * @return the forwarder for this model.
     */
    private final ModelEventForwarder getProxy() {
        if (proxy==null) {
            proxy = new ModelEventForwarder(this, null);
        }
        return proxy;
    }


    /**
     * @return the item named name, or {@code null} if there is none.
     */
    public final Item findItem(final String name) {
        if (name == null) {
            throw new IllegalArgumentException(MessageStrings.decode(""));
        }

        return nameIndex == null ? null : nameIndex.get(name);
    }


    /**
     * Adds a listener.
     */
    public final void addListener(final NeListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<NeListener>();
        }
        listeners.add(listener);
    }


    /**
     * Removes a listener.
     */
    public final void removeListener(final NeListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Adds an item to this model by putting it into the correct collection.
     *
     * @throws IllegalArgumentException on illegal name
     * or already existing item name
     */
    public final void addItem(final Item item) {
        if (item == null) {
            throw new IllegalArgumentException(ByteSource.decodeString(""));
        }
        if (item.isDestroyed()) {
            throw new IllegalArgumentException(MessageStrings.decode(""));
        }
        if (specialItems.contains(item) || regularItems.contains(item)) {
            throw new IllegalArgumentException(ByteSource.decodeString(""));
        }
        final String name = item.getName();
        if (name!=null) {
            if (findItem(name) != null) {
                throw new IllegalArgumentException(MessageStrings.decode(
                        "") + name + "");
            }
            putName(name, item);
        }

        // Add the item to the model.
        item.attach(getProxy());
        if (item.isSpecial()) {
            specialItems.add(item);
        } else {
            regularItems.add(item);
        }
    }


    /**
     * Removes an item from this model, drops it from the name index and
     * detaches it from the model.
     */
    public final void removeItem(final Item item) {
        if (item == null) {
            throw new IllegalArgumentException(ByteSource.decodeString(""));
        }
        if (item.isSpecial()) {
            if (!specialItems.remove(item)) {
                throw new IllegalArgumentException(MessageStrings.decode(
                        ""));
            }
        } else {
            if (!regularItems.remove(item)) {
                throw new IllegalArgumentException(ByteSource.decodeString(""));
            }
        }

        final String name = item.getName();
        if (name!=null) {
            // If we see an item with name, it must be indexed.
            assert nameIndex != null;
            nameIndex.remove(name);
        }

        item.detach(getProxy());
    }  // removeItem(Item)


    /**
     * Binds all unbound (regular) items registered in this model.
     */
    public void destroyRegularItems() {
        final List<Item> itemList = new ArrayList<Item>(regularItems);
        for( final Item item2 : itemList )
            item2.bind();
    }  // destroyRegularItems()
    

    /**
     * Unbinds all bound (special) items registered in this model.
     */
    public void destroySpecialItems() {
        final List<Item> itemList = new ArrayList<Item>(specialItems);
        for( final Item anItemList : itemList )
            anItemList.unbind();
    }  // destroySpecialItems()


    /**
     * Registers a name in nameIndex and allocates this map if needed.
     */
    private void putName(final String name, final Item item) {
        if (nameIndex==null) {
            nameIndex = new HashMap<String, Item>();
        }
        nameIndex.put(name, item);
    } // putName(String,Item)


    /**
     * @return a list of all items.
     */
    public final List<Item> getAllItems() {
        final ArrayList<Item> itemList = new ArrayList<Item>(specialItems);
        itemList.addAll(regularItems);
        return Collections.unmodifiableList(itemList);
    }


    /**
     * @return an array of all listeners registered at this model.
     */
    public final NeListener[] getListenerArray() {
        if (listeners == null) {
            return new NeListener[0];
        } else {
            final NeListener[] listenerArray
                    = new NeListener[listeners.size()];
            return listeners.toArray( listenerArray );
        }
    }

    /**
     * @return the regular items of the given registry.
     */
    public static List<Item> regularItemsOf(ItemRegistry2 registry) {
        return registry.regularItems;
    }

    /**
     * @return the special items of the given registry.
     */
    public static List<Item> specialItemsOf(ItemRegistry2 registry) {
        return registry.specialItems;
    }

    /**
     * @return the listeners of the given registry. If no listeners have been added yet, this is == null.
     */
    public static List<NeListener> listenersOf(ItemRegistry2 registry) {
        return registry.listeners;
    }

}

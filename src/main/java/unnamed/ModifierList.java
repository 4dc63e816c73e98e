/*
 * Writer2 that collects each written object by appending a clone of it to the caller's list.
 */
package unnamed;

import java.util.List;

public final class ModifierList implements Writer2 {

	private final List<ByteSerializable> items;

	public ModifierList(List<ByteSerializable> items) {
		this.items = items;
	}

	public void write(ByteSerializable object) {
		this.items.add((ByteSerializable) object.clone());
	}
}

package unnamed;

import java.util.List;

public final class ModifierList implements Writer2 {

	private final List<StoredRecord> items;

	public ModifierList(List<StoredRecord> items) {
		this.items = items;
	}

	public void writeRecord(ByteSerializable object) {
		this.items.add((StoredRecord) object.clone());
	}
}

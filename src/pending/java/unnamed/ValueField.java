package unnamed;

public class ValueField extends HashTableIterator {

	public final TableHeader header;

	public ValueField(TableHeader local, int len) {
		super(local.map, len);
		header = local;
	}

	@Override
	public Object nextValue() {
		return lastReturned.getAt(EntryIndex.VALUE_SLOT);
	}

}

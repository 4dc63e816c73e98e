package unnamed;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ValueFormatter implements EntrySink {
	// ~ Instance fields --------------------------------------------------------

	private final Map<Integer, NamedEntry> entriesById = new Hashtable<Integer, NamedEntry>();
	private final NumberFormat numberFormat;
	private final UnitFormatter unitFormatter;
	private final List<IndexedEntry> entries = new ArrayList<IndexedEntry>();

	private final EntrySink delegate;

	// ~ Methods ----------------------------------------------------------------

	public int getCount() {
		return this.entries.size();
	}

	public void accept(ByteSerializable entryKey) {
		register(entryKey);
		delegate.accept(entryKey);
	}

	public String format(Interval field) {
		// Check field type and get numeric value
		double value;

		if (field instanceof ScalarQuantity) {
			value = ((ScalarQuantity) field).getValue();
		} else if (field instanceof NumericRecord) {
			value = ((NumericRecord) field).getDoubleValue();
		} else {
			throw new IllegalArgumentException(BeanMap.j("")
					+ field);
		}

		int index = getIndex(field);
		String signal = getNameOf(field);
		if (signal == null) {
			return numberFormat.format(value);
		}

		return unitFormatter.format(value, index, signal);
	}

	/**
	 * Creates a new ValueFormatter object.
	 */
	public ValueFormatter(EntrySink delegate) {
		this(delegate, Locale.getDefault());
	}

	public void register(ByteSerializable a) {
		if (a instanceof NamedEntry) {
			NamedEntry entry = (NamedEntry) a;
			entriesById.put(entry.getId(), entry);
		}
		if (a instanceof IndexedEntry) {
			IndexedEntry entry = (IndexedEntry) a;
			entries.add(entry);
		}
	}

	public int getIndex(Interval field) {
		int index;

		IndexedEntry entry = entries.get(field.getShortValue());

		if (entry == null) {
			System.err
					.println(LogMessages.decode("")
							+ field.getLength() + "" + field.getAltShortValue()
							+ BeanMap.j("")
							+ field.getShortValue() + LogMessages.decode(""));
			index = -1;
		} else {
			index = entry.getIndex();
		}

		return index;
	}

	public String getNameOf(Interval field) {
		String name;

		int index = getIndex(field);

		if (index == -1) {
			name = null;
		} else {
			name = getName(index);
		}

		return name;
	}

	/**
	 * Retrieves the name corresponding to a given index value. Indexes below
	 * the built-in count are resolved by {@link SymbolTable2}, the others by
	 * the registered entries.
	 *
	 * @param index The index to retrieve the name for
	 *
	 * @return The name corresponding to the index, or <code>null</code> if no
	 *         entry is registered for a non-built-in index.
	 */
	public String getName(int index) {
		String name = null;

		if (index >= SymbolTable2.getBuiltinCount()) {
			NamedEntry entry = entriesById.get(index);

			if (entry == null) {
				System.err.println(BeanMap
						.j("")
						+ index
						+ LogMessages.decode(""));
			} else {
				name = entry.getName();
			}
		} else {
			name = SymbolTable2.getBuiltinName((short) index);
		}

		return name;
	}

	public int getMapSize() {
		return entriesById.size();
	}

	/**
	 * Creates a new ValueFormatter object.
	 */
	public ValueFormatter(EntrySink delegate, Locale locale) {
		this.delegate = delegate;
		unitFormatter = new UnitFormatter(locale);
		numberFormat = NumberFormat.getInstance(locale);
	}
}

package unnamed;

/**
 * Value conversions and lookups over item sequences.
 */
public final class Formulas {

	public static boolean toBoolean(DataStream value, int tempRow,
										   int tempCol) throws ComputeException {
		DataStream v = Messages.operand(value, tempRow, tempCol);

		if (v instanceof KindNone) {
			return false;
		} else if (v instanceof BooleanValue) {
			BooleanValue b = (BooleanValue) v;
			return b.getValue();
		} else if (v instanceof StringValue) {
			String s = ((StringValue) v).getLabel();
			final int len = s.length();

			if (len < 1)
				throw ComputeException.fail();

			var b = BooleanParser.parse(s);
			if (b != null)
				return b;

			throw ComputeException.fail();
		} else if (v instanceof ValueSource4) {
			ValueSource4 n = (ValueSource4) v;
			return n.readValue() != 0.0;
		}

		throw new RuntimeException(Strings.get("") +
				v.getClass().getName() + StringPoolE.decode((Object) ""));
	}

	public static int toIndex(DataStream value,
									 final int tempRow, final int tempCol) throws ComputeException {
		if (value == null)
			throw new IllegalArgumentException(Strings.get(""));

		try {
			value = Messages.operand(value, tempRow, (short) tempCol);
		} catch ( ComputeException e) {
			throw ComputeException.invalid();
		}

		if (value instanceof StringValue) {
			String t = ((StringValue) value).getLabel();
			Double d = Messages.toDouble(t);
			if (d == null)
				throw ComputeException.invalid();
		}

		int i = Messages.toInt(value);
		if (i < 1)
			throw ComputeException.fail();

		return i - 1;
	}

	/**
	 * Builds a sequence over the given value, or returns null if it is
	 * neither valid nor fixed.
	 *
	 * @param func the value to wrap.
	 */
	public static ItemSequence rangeOf(SizedValue func) {
		if (func.isValid())
			return Formulas.toRange(func, 0);
		else if (func.isFixed())
			return Formulas.offsetRange(func, 0);
		return null;
	}

	/**
	 * Binary search for a row that the key function matches.
	 *
	 * @param data the rows to search.
	 * @param func the key function determining if a row matches.
	 * @return the last row of the matching run, or the lower bound of the
	 * search if no row matched.
	 */
	private static int findTrueIndex(ItemSequence data, final Converter3 func) {
		var r = new Bisection(data.size());
		for (;;) {
			int m = r.getMidpoint();
			if (m < 0) return r.getLow();

			var a = func.convert(data.getItem(m));

			if (a.isRun()) {
				if ((m = scanRunEndFrom(func, data, r, m)) < 0)
					continue;
				a = func.convert(data.getItem(m));
			}

			// a match: scan linearly to the end of its run
			if (a.isMatch())
				return scanRunEnd(func, data, m, r.getHigh());
			else
				r.setBound(m, a.isBound());
		}
	}

	/**
	 * Scan toward the end a run of matching rows.
	 *
	 * @param start the first row of the search, successor to that is first
	 *          one to test.
	 * @param end one past the last row to test for matching criteria.
	 * @return the last row of the matching run.
	 */
	private static int scanRunEnd(final Converter3 fn, ItemSequence data,
										 int start, int end) {
		for (int i = start + 1; i < end; i++) {
			CompareResult a = fn.convert(data.getItem(i));
			if (!a.isMatch())
				return i - 1;
		}
		return end - 1;
	}

	/**
	 * Returns a range sequence over the given value.
	 *
	 * @param size the value to wrap.
	 * @param origin offset from the start position for the range.
	 */
	public static ItemSequence toRange(SizedValue size, int origin) {
		return new RangeSequence(size, origin);
	}

 /**
	 * Looks up the criteria in the items, by binary search if mode is true,
	 * otherwise linearly.
	 *
	 * @param data the criteria to look for.
	 * @param items the items to search.
	 * @param mode whether to use binary search.
	 * @return the index found.
	 * @throws ComputeException if no item matched.
	 */
	public static int findIndex(DataStream data, ItemSequence items,
										final boolean mode) throws ComputeException {
		Converter3 adapt = toAdapter(data);
		int offset = mode ? findTrueIndex(items, adapt)
				: indexOfFirstTrue(adapt, items);

		if (offset < 0)
			throw new ComputeException(ErrorValue.NOT_AVAILABLE);

		return offset;
	}

	public static ItemSequence offsetRange(SizedValue range,int offset) {
		return new OffsetSequence( range, offset );
	}

	/**
	 * Linear search of items for values that match a key.
	 *
	 * @param func the key function indicating if a row matched.
	 * @param srca the rows to search.
	 * @return the first row index matching, or -1.
	 */
	private static int indexOfFirstTrue(Converter3 func, ItemSequence srca) {
		final int n = srca.size();
		for (int i = 0; i < n; i++) {
			var tv = func.convert(srca.getItem(i)).isMatch();
			if (tv)
				return i;
		}
		return -1;
	}

	/**
	 * Scans forward past a run that starts at the given row.
	 *
	 * @return the first row after the run that matches, or -1 after
	 * narrowing the search bounds.
	 */
	private static int scanRunEndFrom(final Converter3 a, ItemSequence s, Bisection r, int p) {

		int x = p;
		final int w = r.getHigh();
		CompareResult b;

		do {
			if (++x == w) {
				r.setBound(p, true);
				return p = -1;
			}

			b = a.convert(s.getItem(x));

			if (b.isBound() && x == w - 1) {
				r.setBound(p, true);
				return p = -1;
			}
		} while (b.isRun());

		if (b.isMatch()) {
			p = x;
		} else {
			r.setBound(x, b.isBound());
			p = -1;
		}
		return p;
	}

	/**
	 * Converts the stream to a sized value, creating a region from a data
	 * sink if needed.
	 */
	public static SizedValue asFormula(DataStream stream)
			throws ComputeException {
		if (stream instanceof SizedValue )
			return (SizedValue) stream;

		 if (stream instanceof DataSink) {
			 var source = (DataSink) stream;
			 return source.createRegion(0, 0, 0, 0);
		 }
		 throw ComputeException.fail();
	}

	/**
	 * Convert stream to an adapter presuming a column must be evaluated.
	 *
	 */
	public static Converter3 toAdapter(DataStream criteria) {
		// an empty value matches as zero
		if (criteria == KindNone.NONE)
			return new NumericConverter(DoubleValue2.ZERO);

		if (criteria instanceof StringValue)
			return new TextValue((StringValue) criteria);

		if (criteria instanceof DoubleValue2)
			return new NumericConverter((DoubleValue2) criteria);

		if (criteria instanceof BooleanValue)
			return new BooleanEvaluator((BooleanValue) criteria);

		throw new IllegalArgumentException(Strings.get("") +
				criteria.getClass().getName() + StringPoolE.decode((Object) ""));
	}

}

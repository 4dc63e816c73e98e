/*
 * Immutable pair of a source string and a SpecKind derived from the linear and tiled flags; the
 * predicates compare that kind by identity.
 */
package unnamed;


public final class ReaderSpec {
	private final String source;
	private final SpecKind kind;
	
	public ReaderSpec(final String source, final boolean isLinear, final boolean isTiled) { 
		this.source = source;
		this.kind = SpecKind.of(isLinear, isTiled);
	}
public boolean isLinear() {
		return SpecKind.LINEAR == kind;
	}

	/**
	 * @return true if the kind is NONE
	 */
	public boolean isNone() {
		return SpecKind.NONE == kind;
	}
	
	/**
	 * @return true if the kind is not NONE
	 */
	public boolean isNotNone() {
		return SpecKind.NONE != kind;
	}
	
	public boolean isTiled() {
		return SpecKind.TILED == this.kind;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(64);
		sb.append(getClass().getName())
			.append(StringsA.decodeString(""))
			.append(source)
			.append(SubsamplingFilter.I(""));
		return sb.toString();
	}
	
	public boolean isSameKind(final ReaderSpec spec2) {
		// Compares kinds only, not sources; a null argument throws NullPointerException.
		return this.kind == spec2.kind;
	}

	public ColorPoint toFormat() {
		// Only a spec of kind NONE can become a ColorPoint; every other kind raises
		// IllegalStateException.
		if (this.kind == SpecKind.NONE) {
			return new ColorPoint(source);
		}
		throw new IllegalStateException(StringsA.decodeString(""));
	}

	public String getSource() {
		return this.source;
	}
}

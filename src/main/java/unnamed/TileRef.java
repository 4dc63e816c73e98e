/*
 * Points at one indexed provider entry, rejecting negative indexes; the source factory is created
 * on first tile load and reused, while names and tiles come from the provider by index.
 */
package unnamed;

public final class TileRef {
	private final TileSource source;
	private final StringPoolE provider;
	private SourceFactory cached;
	private final int index;

	public TileRef(StringPoolE provider, TileSource source, int index) {
		if (index < 0) {
			throw new IllegalArgumentException(Vector3D.decodeString("") + index + "");
		}
		this.provider = provider;
		this.source = source;
		this.index = index;
	}

	private SourceFactory resolveCached() {
		if (cached == null) {
			cached = provider.createFactory(index);
		}
		return cached;
	}

	public DataStream getTile(int tlc, int column) {
		return provider.loadTile(resolveCached(), index, tlc, column, source);
	}

	public String getName() {
		return provider.nameOf(index);
	}

}

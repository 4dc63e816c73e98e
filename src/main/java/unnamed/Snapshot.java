/*
 * DataStream holding one SnapshotSource that never changes after construction. toString reads the
 * sample count and descriptor from the source on each call, so the text reflects the source's
 * current state.
 */
package unnamed;


public final class Snapshot implements DataStream {

	private final SnapshotSource source;

	/**
	 * Returns the source of this snapshot.
	 */
	public SnapshotSource getSource() {
		return source;
	}

	public Snapshot(SnapshotSource source) {
		super();
		this.source = source;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer(64);
		buf.append(getClass().getName()).append(BannerStrings.decodeString(""));
		buf.append(source.getSampleCount()).append(IcoReader.I("")).append(source.getDescriptor());
		buf.append(BannerStrings.decodeString(""));
		return buf.toString();
	}
}

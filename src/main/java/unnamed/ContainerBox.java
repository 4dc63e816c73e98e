/*
 * Record holding a version, a flag, a combined Header3 and an EntryList of headers; it can be read
 * from a DataInput and written to a DataWriter. The reading constructor and write use the same
 * order: version as a short, flag as a short, then the header, then the entries, so changing one
 * side requires changing the other. setEntries keeps the header in step with the entry list by
 * folding every entry through HeaderUtils.combine.
 */
package unnamed;

import solvazo.ToolbarIcons;

public final class ContainerBox extends BaseRecord2 {
	public ContainerBox() {
		entries = new EntryList();
	}
	public ContainerBox(DataInput in) {
		version = in.readShort();
		// Any stored short other than 1 reads back as false from isFlag.
		flag = in.readShort();
		header = new Header3(in);
		entries = new EntryList(in);
	}
	public ContainerBox(Header3[] headers, int version) {
		// The headers are normalized before they are stored, and the flag stays 0.
		setEntries(HeaderUtils.normalize(headers));
		this.version = version;
	}
	@Override
	public short getType() {
		return TYPE;
	}
	public static final short TYPE = 0x1B0;

	private int version;
	private int flag;
	private Header3 header;
	private EntryList entries;
	
	public void setHeader(Header3 header) {
		this.header = header;
	}
	public boolean isFlag() {
		return flag == 1;
	}
	
	public void setFlag(boolean flag) {
		this.flag = flag ? 1 : 0;
	}
	public void setEntries(Header3[] headers) {
		if (headers == null)
			throw new IllegalArgumentException(ToolbarIcons.decodeString(""));
		EntryList entries = new EntryList();
		// Starts from null, so the first combine call sees no parent; an empty array leaves the
		// header null and the entry list empty.
		Header3 parent = null;
		for(int i=0;i < headers.length; i++) {
			Header3 header = headers[i];
			parent = HeaderUtils.combine(header, parent);
			entries.add(header);
		}
		// Both fields are assigned only after the loop, so an exception from combine leaves the
		// old header and entries in place.
		this.header = parent;
		this.entries = entries;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	@Override
	public void write(DataWriter out) {
		out.writeShort(version);
		out.writeShort(flag);
		header.write(out);
		entries.write(out);
	}
	@Override
	public int getSize() {
		return 12 + entries.getSize();
	}
	@Override
	public Object clone() {
		ContainerBox clone = new ContainerBox();
		clone.version = version;
		clone.flag = flag;
		// The clone shares the header reference, while the entries are copied.
		clone.header = this.header;
		clone.entries = entries.copy();
		return clone;
	}
	public int getVersion() {
		return version;
	}
	public Header3 getHeader() {
		return header;
	}
	public Header3[] getEntries() {
		return entries.toArray();
	}
	@Override
	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append(TextDecoder.decode((Object) ""));
		b.append(ToolbarIcons.decodeString("")).append(Integer.toHexString(TYPE)).append("\n");
		b.append(TextDecoder.decode((Object) "")).append(getVersion()).append("\n");
		b.append(ToolbarIcons.decodeString("")).append(isFlag()).append("\n");
		b.append(TextDecoder.decode((Object) "")).append(getHeader()).append("\n");
		b.append(ToolbarIcons.decodeString(""));
		for(int i=0;i<entries.size();i++) {
			b.append(i==0 ? "" : "").append(entries.get(i).toString());
		}
		b.append(TextDecoder.decode((Object) ""));
		b.append(ToolbarIcons.decodeString(""));
		return b.toString();
	}
}

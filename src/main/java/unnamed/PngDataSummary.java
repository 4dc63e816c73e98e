/*
 * Read-only holder for the parsed pieces of a PNG: header, trailer record, palette, transparency,
 * compressed data and two counts. print dumps them to standard output, showing array lengths or a
 * placeholder text for null arrays.
 */
package unnamed;

public class PngDataSummary {
	public final PackedFlagsRecord trailer;
	public final PngImageHeader header;
	public final byte[] compressedData;
	public final byte[] transparency;
	public final int chunkCount;
	public final byte[] paletteData;
	public final int size;

	public PngDataSummary(PackedFlagsRecord footer, PngImageHeader header, byte[] palette, byte[] transparency, int chunkCount, byte[] data, int kids) {
		trailer = footer;
		this.header = header;
		paletteData = palette;
		this.transparency = transparency;
		size = chunkCount;
		compressedData = data;
		this.chunkCount = kids;
	}

	/**
	 * trailer and header are dereferenced without null checks, so both must be set before calling
	 * print; the three byte arrays may be null.
	 */
	public void print() {
		System.out.println(DebugText.get(""));
		trailer.print();
		header.print();
		System.out.println(CharWeightTable.decodeText((Object)"") + size);
		System.out.println(DebugText.get("") + chunkCount);
		System.out.println(CharWeightTable.decodeText((Object)"") + (paletteData == null ? DebugText.get("") : "" + paletteData.length));
		System.out.println(CharWeightTable.decodeText((Object)"") + (transparency == null ? DebugText.get("") : "" + transparency.length));
		System.out.println(CharWeightTable.decodeText((Object)"") + (compressedData == null ? DebugText.get("") :  "" + compressedData.length));
		System.out.println("");
	}

}

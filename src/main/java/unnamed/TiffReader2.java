/*
 * Reads TIFF-structured metadata. The file header is checked for byte order and version, and its
 * offset starts a walk along the chain of directories and into SubIFD, GPS and Interop links. A
 * DirectoryVisitor receives the header, each entry and each directory, and can stop the walk by
 * returning false. The readMetadata methods run that walk with a MetadataCollector and build a
 * Metadata2; the flag-based ones throw when nothing was collected.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TiffReader2 extends AbstractMetadataCodec implements Describable {

	private final boolean strict;
	
	/**
	 * Reads the bytes of every position pair. When checkLayout is true it builds a strip-based
	 * decoder, which needs RowsPerStrip; otherwise it builds a tile-based one, which needs
	 * TileWidth and TileLength. A missing tag raises MetadataException2.
	 */
	private HexDumpStrings createImageData(ByteReader3 rs, FrameDirectory rd)
			throws MetadataException2, IOException {
		ArrayList coords = rd.getPixelPairs();
		ByteArrayValue[] bavs = new ByteArrayValue[coords.size()];
		for (int i = 0; i < coords.size(); ++i) {
			LabelledSource cd = (LabelledSource) coords.get(i);
			byte[] bytes = rs.readBytes(cd.startPos, cd.endPos);
			bavs[i] = new ByteArrayValue(cd.startPos, cd.endPos, bytes);
		}
		if (rd.checkLayout()) {
			IfdEntry spp = rd.findEntry(Describable.ROWS_PER_STRIP);
			if (null == spp) {
				throw new MetadataException2(PackBitsCodec.unscrambleString(""));
			}
			int spp2 = spp.getInt(); 
			return new CodecPipeline(bavs, spp2);
		}
		IfdEntry width = rd.findEntry(Describable.TILE_WIDTH);
		if (null == width) {
			throw new MetadataException2(DoubleTriple.decodeString(""));
		}
		int w = width.getInt();
		IfdEntry height = rd.findEntry(Describable.TILE_LENGTH);
		if (null == height) {
			throw new MetadataException2(PackBitsCodec.unscrambleString(""));
		}
		int h = height.getInt();
		return new TileDecoderFactory(bavs, w, h);
	}
	
	private FrameInfo readFileHeader(InputStream is, HexMessage ol)
			throws MetadataException2, IOException {
		int byte0 = readByte(DoubleTriple.decodeString(""), is, PackBitsCodec.unscrambleString(""));
		int byte1 = readByte(DoubleTriple.decodeString(""), is, PackBitsCodec.unscrambleString(""));
		checkByteOrder(byte0, byte1);
		int sn = readUnsignedShort(DoubleTriple.decodeString(""),
				is, PackBitsCodec.unscrambleString(""));
		// 42 is the TIFF version number; any other value is rejected with the value in the
		// message.
		if (sn != 42) {
			throw new MetadataException2(DoubleTriple.decodeString("") + sn);
		}
		int depth = readInt(PackBitsCodec.unscrambleString(""),
				is, DoubleTriple.decodeString(""));
		// The header is eight bytes, so skipping the read offset minus eight leaves the stream at
		// the first directory.
		skipBytes(is, depth - 8, PackBitsCodec.unscrambleString(""));

		if (isVerbose()) {
			System.out.println("");
		}
		return new FrameInfo(byte0, sn, depth);
	}

	public Metadata2 readMetadata(ByteReader3 rs, Map options,
			HexMessage ol) throws MetadataException2, IOException {
		MetadataCollector mc = new MetadataCollector(options);
		read(rs, options, ol, mc);
		Metadata2 mh = mc.build();
		return mh;
	}
	
	public Metadata2 readMetadata(ByteReader3 rs,
			boolean ignoreErrors, HexMessage ol) throws MetadataException2, IOException {
		MetadataCollector mc = new FlagFilter(ignoreErrors);
		traverseDirectories(rs, ol, mc);
		Metadata2 mh = mc.build();
		// Unlike the options-only variant, an empty result is treated as an error here.
		if (mh.items.size() < 1) {
			throw new MetadataException2(DoubleTriple.decodeString(""));
		}
		return mh;
	}

	private void traverseDirectories(final ByteReader3 rs,
			HexMessage ol, DirectoryVisitor dv)
			throws MetadataException2, IOException {
		FrameInfo ifh = readFileHeaderFrom(rs, ol);
		if (!dv.onFileHeader(ifh)) {
			return;
		}
		int offset = ifh.value;
		final int depth = 0;
		final List forward = new ArrayList();
		readDirectoryChain(rs, offset, depth, ol, dv, forward);
	}

	private boolean readDirectoryChain(final ByteReader3 rs, int offset, int depth,
			HexMessage ol, DirectoryVisitor dv, List forward)
			throws MetadataException2, IOException {
		boolean followSubIfd = false;
		return readDirectory(rs, offset, depth, ol, dv, followSubIfd,
				forward);
	}

	/**
	 * Returns false only when offset was already visited, which lets the caller drop the link
	 * entry; every other path, including stops by the visitor, returns true.
	 */
	private boolean readDirectory(final ByteReader3 rs, int offset, int depth,
			HexMessage ol, DirectoryVisitor dv,
			boolean followSubIfd, final List forward)
			throws MetadataException2, IOException {
		Number offset2 = new Integer(offset);
		// offsets already visited are not read again
		if (forward.contains(offset2)) {
			return false;
		}
		// Recording the offset before reading stops cycles between directories.
		forward.add(offset2);
		InputStream istm = null;
		try {
			// Each directory opens its own stream and skips to offset, so recursion does not
			// disturb the caller's position.
			istm = rs.openStream();
			if (offset > 0) {
				istm.skip(offset);
			}
			ArrayList entries = new ArrayList();

			if (offset >= rs.getLength()) {
				return true;
			}

			int count;
			try {
				count = readUnsignedShort(DoubleTriple.decodeString(""), istm, PackBitsCodec.unscrambleString(""));
			} catch (IOException e) {
				// A failed entry-count read ends this directory quietly unless strict is set.
				if (strict) {
					throw e;
				}
				return true;
			}
			
			for (int i = 0; i < count; ++i) {
				// Each entry is tag, type, count and a four-byte value or offset. i still advances
				// for tag 0 entries, so setIndex keeps the position within the directory.
				int tag = readUnsignedShort("Tag", istm, DoubleTriple.decodeString(""));
				int type = readUnsignedShort(PackBitsCodec.unscrambleString(""), istm, DoubleTriple.decodeString(""));
				int number = readInt(PackBitsCodec.unscrambleString(""), istm, DoubleTriple.decodeString(""));
				
				byte[] value_offset = readEntry(PackBitsCodec.unscrambleString(""), 4, istm, DoubleTriple.decodeString(""));
				int vo = readIntValue(PackBitsCodec.unscrambleString(""), value_offset);
				// entries with tag 0 are skipped
				if (tag == 0) {
					continue;
				}
				IfdEntry ravos = new IfdEntry(tag,  depth, type,
						number, vo, value_offset, getByteOrder());
				ravos.setIndex(i);

				ravos.readData(rs);

				entries.add(ravos);

				// A false from the visitor ends this directory before its next-offset, image data
				// and links are handled.
				if (!dv.onEntry(ravos)) {
					return true;
				}
			}

			// The int after the entries is the offset of the next directory in the chain.
			offset = readInt(DoubleTriple.decodeString(""), istm, PackBitsCodec.unscrambleString(""));
			FrameDirectory rd = new FrameDirectory(depth, entries,
					offset2.intValue(), offset);
			if (dv.wantsImageData()) {
				if (rd.hasOffsets()) {
					HexDumpStrings im = createImageData(rs, rd);
					rd.setPreview(im);
				}
				if (rd.hasWidthTag()) {
					StripData rt = readStripData(rs, rd);
					rd.setSampler(rt);
				}
			}

			if (!dv.onDirectory(rd)) {
				return true;
			}
			
			if (dv.followSubIfds()) {
				List remove = new ArrayList();
				for (int i = 0; i < entries.size(); ++i) {
					IfdEntry ravos = (IfdEntry) entries.get(i);
					if (ravos.tagId == Describable.SubIfd.tag
						|| ravos.tagId == Describable.Interop.tag
						|| ravos.tagId == Describable.Gps.tag) {
						int subIfdOffset = ((Number) ravos.getValue()).intValue();
						// negative depths mark the kind of the linked directory
						int subIfdDepth;
					
						if (ravos.tagId == Describable.SubIfd.tag) {
							subIfdDepth = -2;
						} else if (ravos.tagId == Describable.Interop.tag) {
							subIfdDepth = -4;
						} else if (ravos.tagId == Describable.Gps.tag) {
							subIfdDepth = -3;
						} else {
							throw new MetadataException2(DoubleTriple.decodeString(""));
						}
						
						// Passing true keeps a sub-directory from following its own next-directory
						// chain. Links to offsets already visited are collected and removed from
						// entries.
						boolean done = readDirectory(rs, subIfdOffset, subIfdDepth, ol, dv, true, forward);
						if (!done) {
							remove.add(ravos);
						}
					}
				}

				entries.removeAll(remove);
			}
			
			// Only main-chain directories go on to the directory at rd.extra, one level deeper.
			if (!followSubIfd && rd.extra > 0) {
				readDirectoryChain(rs, rd.extra, depth + 1, ol, dv, forward);
			}
			
			return true;
		} finally {
			try {
				if (null != istm) {
					istm.close();
				}
			} catch (Exception e) {
				// Close failures are logged rather than thrown, so they cannot replace an
				// exception from the read.
				Logger2.logError(e);
			}
		}
	}

	private StripData readStripData(final ByteReader3 rs, FrameDirectory rd)
			throws MetadataException2, IOException {
		LabelledSource cd = rd.createChannelPair();
		int offset = cd.startPos;
		int count = cd.endPos;
		// the strip may claim one byte past the end of the source
		if (offset + count == rs.getLength() + 1) {
			// Example: with a 1000-byte source, an offset of 900 and a count of 101 become a read
			// of 100 bytes.
			--count;
		}
		byte[] bytes = rs.readBytes(offset, count);
		return new StripData(offset, count, bytes);
	}

	private FrameInfo readFileHeaderFrom(final ByteReader3 rs, HexMessage ol)
			throws MetadataException2, IOException {
		InputStream istm = null;
		try {
			// A separate stream is opened just for the header and closed afterwards.
			istm = rs.openStream();
			return readFileHeader(istm, ol);
		} finally {
			try {
				if (null != istm) {
					istm.close();
				}
			} catch (Exception e) {
				Logger2.logError(e);
			}
		}
	}

	/**
	 * strict only decides whether a failed entry-count read is rethrown.
	 */
	public TiffReader2(boolean strict) {
		super();
		this.strict = strict;
	}

	public Metadata2 readMetadata(ByteReader3 rs, Map options,
			boolean ignoreErrors, HexMessage ol) throws MetadataException2, IOException {
		MetadataCollector mc = new FlagFilter(ignoreErrors);
		read(rs, options, ol, mc);
		Metadata2 mh = mc.build();
		if (mh.items.size() < 1) {
			throw new MetadataException2(PackBitsCodec.unscrambleString(""));
		}
		return mh;
	}

	public void read(ByteReader3 rs, Map options,
			HexMessage ol, DirectoryVisitor mc)
			throws MetadataException2, IOException {
		traverseDirectories(rs, ol, mc);
	}
}

/*
 * Models one image file directory: a list of Item2 entries, an optional next directory, an
 * optional StripData owner and optional HexDumpStrings image data. layout removes and rebuilds the
 * offset and length entries for the owner's data and the image segments, then sorts the entries.
 * It returns the pieces to emit and hands the offset blocks to the SectionWriter. write emits the
 * entry count, each entry in list order, and the next directory's rank.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Ifd extends Ranked implements Describable {
	private Ifd nextIfd = null;
	private StripData owner;
	private HexDumpStrings imageData;
	/**
	 * Kept in insertion order until sortEntries reorders it with ItemOrderComparator.
	 */
	private final ArrayList items;
	public final int index;

	public Ifd(int index) {
		this.owner = null;
		this.imageData = null;
		this.items = new ArrayList();
		this.index = index;
	}

	public void setNextIfd(final Ifd nextIfd) {
		this.nextIfd = nextIfd;
	}

	public void sortEntries() {
		final Comparator itemComparator = new ItemOrderComparator(this);
		Collections.sort(this.items, itemComparator);
	}

	public String describe() {
		final NamedValue2 tagInfo = TagLookup.lookup(this.index);
		return ConstDef.reverseXorChars("") + tagInfo.label + MetadataReader.unscrambleString("")
				+ this.index + ConstDef.reverseXorChars("");
	}

	public HexDumpStrings getImageData() {
		return this.imageData;
	}

	/**
	 * Entries are written in the list's current order. Calling layout first therefore emits them
	 * sorted.
	 */
	public void write(final BitWriter3 writer) throws IOException, WrappedException2 {
		writer.writeShort(this.items.size());
		for (int i = 0; i < this.items.size(); ++i) {
			final Item2 item = (Item2) this.items.get(i);
			item.writeTo(writer);
		}
		int nIfd = 0;
		if (this.nextIfd != null) {
			nIfd = this.nextIfd.getRank();
		}
		// 0 is written both when there is no next directory and when its rank is -1.
		if (nIfd == -1) {
			writer.writeInt(0);
		} else {
			writer.writeInt(nIfd);
		}
	}

	public int getLength() {
		// Counts 2 for the entry count, 12 per entry and 4 for the next link. For example, 10
		// entries give 126.
		return 12 * this.items.size() + 2 + 4;
	}

	/**
	 * Matches are collected first and removed afterwards, so the list is not changed while it is
	 * being walked. Every entry with the tag is removed.
	 */
	public void removeEntries(final int n) {
		final ArrayList toRemove = new ArrayList();
		for (int i = 0; i < this.items.size(); ++i) {
			final Item2 item = (Item2) this.items.get(i);
			if (item.tag == n) {
				toRemove.add(item);
			}
		}
		this.items.removeAll(toRemove);
	}

	public void addEntry(final Item2 item) {
		this.items.add(item);
	}

	public StripData getOwner() {
		return this.owner;
	}

	public String getName() {
		return FrameDirectory.typeNameFor(this.index);
	}

	public void removeEntry(AttributeKey key) {
		this.removeEntries(key.tag);
	}

	public Item2 findEntry(int tagId) {
		for (int i = 0; i < this.items.size(); ++i) {
			final Item2 item = (Item2) this.items.get(i);
			if (item.tag == tagId) {
				return item;
			}
		}
		return null;
	}

	public void setImageData(final HexDumpStrings imageData) {
		this.imageData = imageData;
	}

	/**
	 * Returns a copy, so callers can change it without affecting the directory.
	 */
	public ArrayList getEntries() {
		return new ArrayList(this.items);
	}

	public void setOwner(final StripData owner) {
		this.owner = owner;
	}

	public Item2 findEntry(AttributeKey key) {
		return this.findEntry(key.tag);
	}

	public List layout(final SectionWriter writer) throws WrappedException2 {
		// Removing the old entries before adding new ones means a repeated layout call does not
		// leave duplicates.
		this.removeEntry2(WIDTH_TAG);
		this.removeEntry2(HEIGHT_TAG);
		Item2 stripOffsetsItem = null;
		if (null != this.owner) {
			// The offset entry starts from a new buffer. The same item is later passed to
			// writer.addEntry along with the owner's BinaryEntry.
			stripOffsetsItem = new Item2(WIDTH_TAG, LONG, 1, AbstractDataType.newBuffer());
			this.addEntry(stripOffsetsItem);
			final byte[] tmp = LONG.encode((Object) new int[] { this.owner.endPos },
					writer.width);
			final Item2 stripCountsItem = new Item2(HEIGHT_TAG, LONG, 1, tmp);
			this.addEntry(stripCountsItem);
		}
		this.removeEntry2(ALT_OFFSETS_TAG);
		this.removeEntry2(ALT_LENGTHS_TAG);
		this.removeEntry2(OFFSETS_TAG);
		this.removeEntry2(LENGTHS_TAG);
		DataOffsets headerBlock = null;
		if (null != this.imageData) {
			// Chooses between the alternate and the standard offset/length tags. All four were
			// removed above, so only the chosen pair remains.
			final boolean isBigTiff = this.imageData.isLongFormat();
			AttributeKey offsetKey;
			AttributeKey countKey;
			if (isBigTiff) {
				offsetKey = ALT_OFFSETS_TAG;
				countKey = ALT_LENGTHS_TAG;
			} else {
				offsetKey = OFFSETS_TAG;
				countKey = LENGTHS_TAG;
			}
			final ByteArrayValue[] segments = this.imageData.getSegments();
			int[] stripOffsets = null;
			int[] stripCounts = null;
			// The offsets start as zeros and are encoded as they are. The array and its item go
			// into the DataOffsets that is passed to writer.addHeader. The counts take each
			// segment's endPos.
			stripOffsets = new int[segments.length];
			stripCounts = new int[segments.length];
			for (int i = 0; i < segments.length; ++i) {
				stripCounts[i] = segments[i].endPos;
			}
			final Item2 offsetsItem = new Item2(offsetKey, LONG, stripOffsets.length,
					LONG.encode((Object) stripOffsets, writer.width));
			this.addEntry(offsetsItem);
			final byte[] tmp2 = LONG.encode((Object) stripCounts, writer.width);
			final Item2 countsItem = new Item2(countKey, LONG, stripCounts.length, tmp2);
			this.addEntry(countsItem);
			headerBlock = new DataOffsets(segments, stripOffsets, offsetsItem);
		}
		// Pieces are collected in this order: the directory itself, then the sources of entries
		// that are not valid, then the image segments, then the owner's BinaryEntry.
		final List res = new ArrayList();
		res.add(this);
		// Sorting after the generated entries are added puts them in order together with the rest.
		this.sortEntries();
		for (int i = 0; i < this.items.size(); ++i) {
			final Item2 item = (Item2) this.items.get(i);
			if (!item.isValid()) {
				final Ranked source = item.getSource();
				res.add(source);
			}
		}
		if (null != headerBlock) {
			for (int i = 0; i < headerBlock.segments.length; ++i) {
				res.add(headerBlock.segments[i]);
			}
			writer.addHeader(headerBlock);
		}
		if (null != this.owner) {
			final BinaryEntry binaryEntry = new BinaryEntry(
					MetadataReader.unscrambleString(""), this.owner.data);
			res.add(binaryEntry);
			writer.addEntry(binaryEntry, stripOffsetsItem);
		}
		return res;
	}

	/**
	 * Unlike removeEntries, removes only the first entry that matches the key.
	 */
	private void removeEntry2(final AttributeKey key) {
		final Item2 existing = this.findEntry(key);
		if (null != existing) {
			this.items.remove(existing);
		}
	}
}

/*
 * Collects Header3 entries in an in-memory list and writes them out as HeaderArray blocks of at
 * most blockSize entries. size() and writeTo() split the list in the same way: full blocks first,
 * then one trailing partial block. Entries can also be loaded back by flattening blocks, either
 * from a DataReader or from an array of blocks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BlockList extends BaseStreamWriter {
	private final List entries = new ArrayList();
	/**
	 * Entries per written block; size() and writeTo() must both split on this same count or the
	 * reported size stops matching the bytes written.
	 */
	private static int blockSize = 1027;

	public BlockList() { }

	public int getCount() {
		return entries.size();
	}

	public Header3 getItem(int index) {
		checkIndex(index);
		return (Header3)entries.get(index);
	}

	public void addRange(int recordLength, int recordCount, int size, int maxRecordCount) {
		Header3 entry = new Header3(recordLength, size, recordCount, maxRecordCount);
		entries.add(entry);
	}

	public void removeAt(int index) {
		checkIndex(index);
		entries.remove(index);
	}

	private void checkIndex(int index) {
		// Valid indexes run from 0 to getCount()-1, so an empty list rejects every index.
		if ((index < 0)  ||  (index >= entries.size())) throw new IllegalArgumentException(StringPool.decode("") + index +
			StringPool2.decode("") + (entries.size()-1) + StringPool.decode(""));
	}

	@Override
	public int size() {
		int entryCount = entries.size();
		if (entryCount < 1) return 0;

		// For 2100 entries: 2 full blocks of 1027 and a trailing block of 46, each costing 4 bytes
		// plus EntryList.sizeOf of its entry count.
		int blockCount = entryCount/blockSize;
		int lastBlockSize = entryCount % blockSize;

		int result = blockCount*(4+EntryList.sizeOf(blockSize));
		// A trailing partial block is only written when it holds entries.
		if (lastBlockSize > 0) result += 4 + EntryList.sizeOf(lastBlockSize);
		return result;
	}

	@Override
	public void writeTo(Writer2 out) {
		int entryCount = entries.size();
		if (entryCount < 1) return;

		int blockCount = entryCount/blockSize;
		int lastBlockSize = entryCount % blockSize;

		// The list is copied to an array so each HeaderArray can take a slice by start index and
		// length; index moves ahead by blockSize per full block, leaving the remainder for the
		// last one.
		Header3[] rangeArray = new Header3[entryCount];
		entries.toArray(rangeArray);

		int index = 0;
		for (int ii=0;  ii < blockCount;  ++ii) {
			HeaderArray array = new HeaderArray(rangeArray, index, blockSize);
			index += blockSize;
			out.write(array);
		}
		if (lastBlockSize > 0) {
			HeaderArray array = new HeaderArray(rangeArray, index, lastBlockSize);
			out.write(array);
		}
	}

	public void addAllFromIterator(DataReader source) {
		// Stops at the first item whose type is not HeaderArray and leaves it unread; entries of
		// each block are appended in order.
		for (List ranges = entries;  source.nextType() == HeaderArray.class;) {
			HeaderArray value = (HeaderArray)source.readNext();
			for (int ii=0, iimax=value.getLength();  ii < iimax;  ++ii) {
				Header3 rangeAll = value.get(ii);
				ranges.add(rangeAll);
			}
		}
	}

	public void addAllBlocks(HeaderArray[] blockList) {
		for (int ii=0;  ii < blockList.length;  ++ii) {
			addBlock(blockList[ii]);
		}
	}

	private void addBlock(HeaderArray block) {
		for (int ii=0, iimax=block.getLength();  ii < iimax;  ++ii) {
			Header3 range = block.get(ii);
			entries.add(range);
		}
	}
}

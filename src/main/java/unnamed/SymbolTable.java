/*
 * Registry of image-related records, one Hashtable per record kind, keyed by strings made of fixed
 * prefixes with a level and/or slot index appended. The create methods construct records that
 * receive this table; describe, formatSlots and formatAt concatenate the string forms of stored
 * records in a fixed kind order, taking the slot count from pageState.count and the data chunk
 * count from counter. The constructor never sets pageState, so it must be assigned before any of
 * those methods or cloneUpTo runs.
 */
package unnamed;

import java.util.Hashtable;

public class SymbolTable implements SymbolScope, Constants, DirectionConstants, Cloneable {
	public SymbolTable() {
		infoHeaders = new Hashtable();
		blockHeaders = new Hashtable();
		statusReports = new Hashtable();
		entryRecords = new Hashtable();
		quantizationParams = new Hashtable();
		indexTables = new Hashtable();
		dataChunks = new Hashtable();
		valueSummaries = new Hashtable();
		// Only createDataChunk raises counter, so it equals the number of data chunks created
		// through this table and bounds the chunk keys describe looks up.
		counter = 0;
	}

	/**
	 * Output order: value summaries for slots 0..scope-1 at this level, then the info header,
	 * block headers, entry record, quantization params, status reports and index table for that
	 * level.
	 */
	public String formatSlots(int level, int scope) {
		int i = pageState.count;
		String string = "";
		for (int j = 0; j < scope; j++) {
			String prefix = string + KeyDecoder.decodeString("") + j
					+ GaussianMath.xorString("") + level
					+ KeyDecoder.decodeString("");
			// Unlike the later loops this one does not skip absent entries: a missing summary is
			// concatenated as the text null after its prefix.
			string = prefix
					+ (ValueSummary) valueSummaries.get(GaussianMath.xorString("")
							+ level + KeyDecoder.decodeString("") + j);
		}
		// presence is checked under one key, the value is read under another
		if (infoHeaders.get(GaussianMath.xorString("") + level) != null)
			string = string
					+ (ImageInfoHeader) infoHeaders.get(KeyDecoder.decodeString("") + level);
		// Slot keys are built as prefix + level + separator + k; slots without a block header are
		// skipped and leave nothing in the output.
		for (int k = 0; k < i; k++) {
			BlockHeader xCa2 = (BlockHeader) blockHeaders.get(String
					.valueOf(String.valueOf(GaussianMath.xorString(""))
							+ level
							+ KeyDecoder.decodeString("") + k));
			if (xCa2 != null)
				string = String.valueOf(string) + String.valueOf(xCa2);
		}
		if (entryRecords.get(GaussianMath.xorString("") + level) != null)
			string = string
					+ (TableEntryRecord) entryRecords.get(KeyDecoder.decodeString("") + level);
		for (int l = 0; l < i; l++) {
			QuantizationParams hCa2 = (QuantizationParams) quantizationParams.get(String
					.valueOf(String.valueOf(GaussianMath.xorString(""))
							+ level
							+ KeyDecoder.decodeString("") + l));
			if (hCa2 != null)
				string = String.valueOf(string) + String.valueOf(hCa2);
		}
		for (int i1 = 0; i1 < i; i1++) {
			StatusReport mEa2 = (StatusReport) statusReports.get(String
					.valueOf(String.valueOf(GaussianMath.xorString(""))
							+ level
							+ KeyDecoder.decodeString("") + i1));
			if (mEa2 != null)
				string = String.valueOf(string) + String.valueOf(mEa2);
		}
		if (indexTables.get(GaussianMath.xorString("") + level) != null) {
			string = string
					+ (IndexTable) indexTables.get(KeyDecoder.decodeString("") + level);
		}
		return string;
	}

	public WhiteBalance createWhiteBalance() {
		return new WhiteBalance(this);
	}

	public QuantizationParams createQuantizationParams() {
		return new QuantizationParams(this);
	}

	public ValueSummary createValueSummary() {
		return new ValueSummary(this);
	}

	public StatusReport createStatusReport() {
		return new StatusReport(this);
	}

	public ImageInfoHeader createImageInfoHeader() {
		return new ImageInfoHeader(this);
	}

	public IndexTable createIndexTable() {
		return new IndexTable(this);
	}

	public TableEntryRecord createEntryRecord() {
		return new TableEntryRecord(this);
	}

	public ColorTable createColorTable() {
		return new ColorTable(this);
	}

	public BlockHeader createBlockHeader() {
		return new BlockHeader(this);
	}

	public DataChunk createDataChunk() {
		// The other create methods leave counter unchanged.
		counter++;
		return new DataChunk(this);
	}

	/**
	 * Covers the whole table with no level: pageState first, then the info header, per-slot block
	 * headers, entry record, quantization params, status reports, index table, colorTable if set,
	 * and data chunks for indices below counter.
	 */
	public String describe() {
		int i = pageState.count;
		String string = "" + pageState;
		if (infoHeaders.get(KeyDecoder.decodeString("")) != null)
			string = string
					+ (ImageInfoHeader) infoHeaders.get(GaussianMath.xorString(""));
		for (int k = 0; k < i; k++) {
			if (blockHeaders.get(KeyDecoder.decodeString("") + k) != null)
				string = string
						+ (BlockHeader) blockHeaders.get(GaussianMath.xorString("") + k);
		}
		if (entryRecords.get(KeyDecoder.decodeString("")) != null)
			string = string
					+ (TableEntryRecord) entryRecords.get(GaussianMath.xorString(""));
		for (int l = 0; l < i; l++) {
			if (quantizationParams.get(KeyDecoder.decodeString("") + l) != null)
				string = string
						+ (QuantizationParams) quantizationParams.get(GaussianMath.xorString("") + l);
		}
		for (int i1 = 0; i1 < i; i1++) {
			if (statusReports.get(KeyDecoder.decodeString("") + i1) != null)
				string = string
						+ (StatusReport) statusReports.get(GaussianMath.xorString("") + i1);
		}
		if (indexTables.get(KeyDecoder.decodeString("")) != null)
			string = string
					+ (IndexTable) indexTables.get(GaussianMath.xorString(""));
		// colorTable is a single field rather than a keyed table, so at most one color table
		// appears.
		if (colorTable != null)
			string = String.valueOf(string) + String.valueOf(colorTable);
		for (int j1 = 0; j1 < counter; j1++) {
			if (dataChunks.get(KeyDecoder.decodeString("") + j1) != null)
				string = string
						+ (DataChunk) dataChunks.get(GaussianMath.xorString("") + j1);
		}
		return string;
	}

	/**
	 * Object.clone gives a shallow copy: counter and colorTable carry over, and every Hashtable
	 * except infoHeaders stays shared with this table, so additions or removals in them show in
	 * both.
	 */
	public SymbolTable cloneUpTo(int level) {
		SymbolTable symbolTable;
		try {
			symbolTable = (SymbolTable) clone();
		} catch (CloneNotSupportedException e) {
			// SymbolTable implements Cloneable, so this catch only satisfies the checked exception
			// declared by clone.
			throw new Error(GaussianMath.xorString(""));
		}
		// pageState is replaced by the result of copy() rather than shared by reference.
		symbolTable.pageState = pageState.copy();
		// The map is cloned, then the base entry and the entries for levels 0..level-1 are
		// replaced by copy() results; entries for other levels keep the same header objects as the
		// original.
		symbolTable.infoHeaders = (Hashtable) infoHeaders.clone();
		if (infoHeaders.get(KeyDecoder.decodeString("")) != null) {
			ImageInfoHeader header = (ImageInfoHeader) infoHeaders.get(GaussianMath
					.xorString(""));
			symbolTable.infoHeaders.put(KeyDecoder.decodeString(""), header.copy());
		}
		for (int k = 0; k < level; k++) {
			if (infoHeaders.get(GaussianMath.xorString("") + k) != null) {
				ImageInfoHeader fCa2 = (ImageInfoHeader) infoHeaders.get(KeyDecoder
						.decodeString("") + k);
				symbolTable.infoHeaders.put(GaussianMath.xorString("") + k, fCa2.copy());
			}
		}
		return symbolTable;
	}

	public int getCounter() {
		return counter;
	}

	/**
	 * Same per-level output as formatSlots, without the value summaries section.
	 */
	public String formatAt(int level, int row) {
		int i = pageState.count;
		String svt = "";
		// presence is checked under one key, the value is read under another
		if (infoHeaders.get(GaussianMath.xorString("") + level) != null)
			svt = svt
					+ (ImageInfoHeader) infoHeaders.get(KeyDecoder.decodeString("") + level);
		for (int k = 0; k < i; k++) {
			BlockHeader xCa2 = (BlockHeader) blockHeaders.get(String
					.valueOf(String.valueOf(GaussianMath.xorString(""))
							+ level
							+ KeyDecoder.decodeString("") + k));
			if (xCa2 != null)
				svt = String.valueOf(svt) + String.valueOf(xCa2);
		}
		if (entryRecords.get(GaussianMath.xorString("") + level) != null)
			svt = svt
					+ (TableEntryRecord) entryRecords.get(KeyDecoder.decodeString("") + level);
		for (int l = 0; l < i; l++) {
			QuantizationParams hCa2 = (QuantizationParams) quantizationParams.get(String
					.valueOf(String.valueOf(GaussianMath.xorString(""))
							+ level
							+ KeyDecoder.decodeString("") + l));
			if (hCa2 != null)
				svt = String.valueOf(svt) + String.valueOf(hCa2);
		}
		for (int i1 = 0; i1 < i; i1++) {
			StatusReport mEa2 = (StatusReport) statusReports.get(String
					.valueOf(String.valueOf(GaussianMath.xorString(""))
							+ level
							+ KeyDecoder.decodeString("") + i1));
			if (mEa2 != null)
				svt = String.valueOf(svt) + String.valueOf(mEa2);
		}
		if (indexTables.get(GaussianMath.xorString("") + level) != null)
			svt = svt
					+ (IndexTable) indexTables.get(KeyDecoder.decodeString("") + level);
		return svt;
	}

	/**
	 * Holds the table-wide header under a fixed key and per-level headers under a key with the
	 * level appended.
	 */
	public Hashtable infoHeaders;

	public Hashtable blockHeaders;

	public Hashtable statusReports;

	public Hashtable entryRecords;

	public Hashtable quantizationParams;

	/**
	 * Its count field sets how many slot indices every formatting method scans.
	 */
	public WhiteBalance pageState;

	public Hashtable indexTables;

	public Hashtable dataChunks;

	public ColorTable colorTable;

	public Hashtable valueSummaries;

	private int counter;
}

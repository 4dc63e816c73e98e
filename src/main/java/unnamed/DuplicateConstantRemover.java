/*
 * Removes duplicate items from a ClassFile's pool and rewrites the references to them. Both
 * methods flag each item that equals an earlier one and build a mapping from old index to
 * post-removal index. They then remove the flagged items and rewrite references through that
 * mapping. compactPool works on pool entries and instruction operands. mergeConstants works on
 * status records, the font index of each pool entry and the remap tables of call sites.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public class DuplicateConstantRemover {
	
	public static void compactPool(ClassFile constantPool) {
		short[] mapping = new short[constantPool.getConstantPool().size()];
		boolean[] isUnique = new boolean[mapping.length];
		for (int i = 0; i < mapping.length; i++) {
			mapping[i] = (short)i;
			isUnique[i] = false;
		}
		IndexedEntry[] entries = new IndexedEntry[mapping.length];
		for (int i = 0; i < mapping.length; i++) {
			entries[i] = constantPool.getConstantPool().entryAt(i);
		}
		// Entries below index 21 are never removed, though later entries can match them; for a
		// duplicate, mapping holds the first equal index and isUnique is set to true.
		for (int i = 21; i < mapping.length; i++) {
			int match = -1;
			for (int j = 0; j < i && match == -1; j++) {
				IndexedEntry entry = constantPool.getConstantPool().entryAt(j);
				if (entry.equals(entries[i])) {
					match = j;
				}
			}
			if (match != -1) {
				mapping[i] = (short)match;
				isUnique[i] = true;
			}
		}
		// Shifts each target down by the number of flagged indices before it. Example: if entry 23
		// equals entry 21, mapping[23] stays 21 and mapping[24] becomes 23, because 23 is the only
		// flagged index below 24.
		for (int i = 21; i < mapping.length; i++) {
			short offset = (short)0;
			short newIndex = mapping[i];
			for (int j = 0; j < newIndex; j++) {
				if (isUnique[j]) {
					offset += (short)1;
				}
			}
			mapping[i] -= offset;
		}
		
		// do deletions
		for (int i = 21; i < mapping.length; i++) {
			if (isUnique[i]) { 
				// Removal goes by the entries captured before any removal, so earlier deletions do
				// not change which entry is removed.
				constantPool.getConstantPool().removeEntry(entries[i]);
			}
		}
		
		// remap the constant refs in the instructions.
		for (int i = 0; i < constantPool.getTableCount(); i++) {
			final ReferenceTable d = constantPool.getTable(i);
			final Iterator<MemberEntry> dIt = d.iterator();
			while (dIt.hasNext()) {
				final MemberEntry e = dIt.next();
				final Iterator<SheetCell> it = e.getInstructions();
				while (it.hasNext()) {
					final SheetCell obj = it.next();
					final Interval operand = obj.getOperand();
					// The operand is a pre-compaction index; the mapping turns it into the index
					// after compaction.
					short oldIndex = operand.getShortValue();
					final Constant constant = constantPool.getConstant(mapping[oldIndex]);
					obj.setConstant(constant);
				}
			}
		}
	}

	public static void mergeConstants(ClassFile constantPool) {
		short[] mapping = new short[constantPool.getConstantPool().maxIndex() + 1];
		boolean[] isUnique = new boolean[mapping.length];
		for (int i = 0; i < mapping.length; i++) {
			mapping[i] = (short)i;
			isUnique[i] = false;
		}
		StatusRecord[] records = new StatusRecord[mapping.length];
		for (int i = 0; i < mapping.length; i++) {
			// Index 4 is never read, so records[4] stays null and index 4 is skipped as a match
			// candidate below.
			if (i != 4) {
				records[i] = constantPool.getConstantPool().recordAt(i);
			}
		}
		for (int i = 5; i < mapping.length; i++) {
			int match = -1;
			for (int j = 0; j < i && match == -1; j++) {
				if (j != 4) {
					StatusRecord record = constantPool.getConstantPool().recordAt(j);
					if (record.matchesFields(records[i])) {
						match = j;
					}
				}
			}
			if (match != -1) {
				mapping[i] = (short)match;
				isUnique[i] = true;
			}
		}
		for (int i = 5; i < mapping.length; i++) {
			short offset = (short)0;
			short newIndex = mapping[i];
			for (int j = 0; j < newIndex; j++) {
				if (isUnique[j]) {
					offset += (short)1;
				}
			}
			mapping[i] -= offset;
		}
		
		// do deletions
		for (int i = 5; i < mapping.length; i++) {
			if (isUnique[i]) { 
				constantPool.getConstantPool().removeRecord(records[i]);
			}
		}

		// Reindexing runs after the removals and before the font indices and remap tables are
		// rewritten through the mapping.
		constantPool.reindex();
		// remap the record indices held by the pool entries
		for (int i = 0; i < constantPool.getConstantPool().size(); i++) {
			IndexedEntry e = constantPool.getConstantPool().entryAt(i);
			e.setFontIndex(mapping[e.getFontIndex()]);
		}
		// remap each call site table once
		HashSet remaped = new HashSet();
		for (int i = 0; i < constantPool.getTableCount(); i++) {
			final ReferenceTable d = constantPool.getTable(i);
			final Iterator<MemberEntry> dIt = d.iterator();
			while (dIt.hasNext()) {
				final MemberEntry e = dIt.next();
				final Iterator<SheetCell> it = e.getInstructions();
				while (it.hasNext()) {
					final SheetCell obj = it.next();
					if (obj.getOpcode() == 1) {
						CallSite p = obj.getCallSite();
						RemapTable rt = p.getRemapTable();
						if (!remaped.contains(rt)) {
							// Only indices whose position changed are passed to remap.
							for (short j = 5; j < mapping.length; j++) {
								if (j != mapping[j]) {
									rt.remap(j, mapping[j]);
								}
							}
							remaped.add(rt);
						}
					}
				}
			}
		}
	}
}

/*
 * Groups a header box of rectangular area entries with at most three elements, and keeps the
 * header's version equal to the element count. Instances come from the public constructor or from
 * readFrom, which reads a type-432 header followed by that many elements. writeTo emits them in
 * the same order. applyFilter shifts both the areas and the element operands through an
 * OperandShifter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TransformGroup extends BaseStreamWriter {
	private static final int MAX_ELEMENTS = 3;

	/**
	 * Its version must always equal elements.size(). The private constructor checks this and
	 * addElement updates it.
	 */
	private final ContainerBox header;
	private final List<GroupElement> elements;

	/**
	 * 此部分包含的当前元素数
	 */
	public int size2() {
		return elements.size();
	}

	/**
	 * 用给定的变换调整各区域及各元素中的操作数
	 * @return 所有区域都失效时返回 false
	 */
	public boolean applyFilter(OperandShifter shifter, int contextIndex) {
		Header3[] headers = header.getEntries();
		List<Header3> validHeaders = new ArrayList<Header3>();
		boolean markFiltered = false;

		// Unchanged entries come back as the same instance. A changed or dropped entry sets
		// markFiltered, and only then is the header's entry array rebuilt.
		for(int i = 0; i < headers.length; i++) {
			Header3 entry = headers[i];
			Header3 filtered = filterEntry(shifter, entry, contextIndex);
			if (filtered == null) {
				markFiltered = true;
			} else {
				validHeaders.add(filtered);
				if (filtered != entry) {
					markFiltered = true;
				}
			}
		}

		if (markFiltered) {
			int size = validHeaders.size();
			// When every area becomes invalid, this returns false before touching the header or
			// any element operands.
			if (size == 0) {
				return false;
			}
			headers = new Header3[size];
			validHeaders.toArray(headers);
			header.setEntries(headers);
		}

		for(int i = 0; i < elements.size(); i++) {
			GroupElement element = elements.get(i);
			Operand[] operands = element.getFirstOperands();
			// adjust works on the array in place. The setter is called only when adjust reports a
			// change.
			if (operands != null && shifter.adjust(operands, contextIndex)) {
				element.setFirstOperands(operands);
			}

			operands = element.getSecondOperands();
			if (operands != null && shifter.adjust(operands, contextIndex)) {
				element.setSecondOperands(operands);
			}
		}
		return true;
	}

	private static Header3 filterEntry(OperandShifter shifter, Header3 entry, int contextIndex) {
		// Each entry becomes a temporary area operand, with the four flags false, so the shifter
		// can move or invalidate it.
		AreaOperand area = new AreaOperand(entry.getFirstRow(), entry.getLastRow(), entry.getFirstColumn(), entry.getLastColumn(), false, false, false, false);
		Operand[] operands = new Operand[]{area};
		if (!shifter.adjust(operands, contextIndex)) {
			// If the shifter reports no change, the original entry is returned, which tells
			// applyFilter nothing moved.
			return entry;
		}
		Operand operand = operands[0];
		if (operand instanceof AreaOperand) {
			AreaOperand shifted = (AreaOperand)operand;
			return new Header3(shifted.getFirstRow(), shifted.getLastRow(), shifted.getFirstColumn(), shifted.getLastColumn());
		}
		// An invalid area means the entry is dropped. Any other result type is an error.
		if (operand instanceof InvalidAreaOperand) {
			return null;
		}
		throw new IllegalStateException(FormatStrings.decode("") + operand.getClass().getName() + ObjectTextDecoder.decode((Object) ""));
	}

	public TransformGroup copy() {
		GroupElement[] copies = new GroupElement[elements.size()];
		for (int i = 0; i < copies.length; i++) {
			// Elements and header are each cloned, so the copy shares neither with this group.
			copies[i] = (GroupElement) getElement(i).clone();
		}
		return new TransformGroup((ContainerBox)header.clone(), copies);
	}

	private TransformGroup(ContainerBox box, GroupElement[] items) {
		if (box == null) {
			throw new IllegalArgumentException(FormatStrings.decode(""));
		}
		if (items == null) {
			throw new IllegalArgumentException(ObjectTextDecoder.decode((Object) ""));
		}
		// The checks reject a null header, null items, more than three items, or a count that
		// differs from the header version.
		if (items.length > 3) {
			throw new IllegalArgumentException(FormatStrings.decode(""));
		}
		if (items.length != box.getVersion()) {
			throw new RuntimeException(ObjectTextDecoder.decode((Object) ""));
		}
		header = box;
		elements = new ArrayList<GroupElement>(3);
		for (int i = 0; i < items.length; i++) {
			elements.add(items[i]);
		}
	}

	public TransformGroup(Header3[] entries, GroupElement[] items) {
		// The header is built with the item count as its version, so this path always meets the
		// count check.
		this(new ContainerBox(entries, items.length), items);
	}

	public void setElement(int index, GroupElement element) {
		if (element == null) {
			throw new IllegalArgumentException(FormatStrings.decode(""));
		}
		// Replacing an element keeps the count, so the header version needs no change.
		checkIndex(index);
		elements.set(index, element);
	}

	@Override
	public void writeTo(Writer2 writer) {
		writer.write(header);
		for (int i = 0; i < elements.size(); i++) {
			GroupElement element = elements.get(i);
			writer.write(element);
		}
	}

	public void addElement(GroupElement element) {
		if (element == null) {
			throw new IllegalArgumentException(ObjectTextDecoder.decode((Object) ""));
		}
		// Fails once three elements are held. After the add, the version is set to the new count.
		if (elements.size() >= 3) {
			throw new IllegalStateException(FormatStrings.decode(""));
		}
		elements.add(element);
		header.setVersion(elements.size());
	}

	public GroupElement getElement(int index) {
		checkIndex(index);
		return elements.get(index);
	}

	public static TransformGroup readFrom(DataReader reader) {
		ByteSerializable record = reader.readNext();
		// The first record must have type code 432. Its version then gives the number of element
		// records that follow, each cast to GroupElement.
		if (record.getTypeCode() != 432) {
			throw new IllegalStateException(ObjectTextDecoder.decode((Object) "") + record.getTypeCode() + FormatStrings.decode("") + 432 + ObjectTextDecoder.decode((Object) ""));
		}
		ContainerBox box = (ContainerBox)record;

		int version = box.getVersion();
		GroupElement[] items = new GroupElement[version];

		for (int i = 0; i < items.length; i++) {
			items[i] = (GroupElement)reader.readNext();
		}
		return new TransformGroup(box, items);
	}

	public ContainerBox getHeader() {
		return header;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(FormatStrings.decode(""));
		if (header != null) {
			buffer.append(header.toString());
		}
		for (int i = 0; i < elements.size(); i++) {
			GroupElement element = elements.get(i);
			buffer.append(element.toString());
		}
		buffer.append(ObjectTextDecoder.decode((Object) ""));
		return buffer.toString();
	}

	/**
	 * Valid indices are 0 to size - 1. Both error messages include the bad index and the current
	 * size.
	 */
	private void checkIndex(int index) {
		if (index < 0) {
			throw new IllegalArgumentException(FormatStrings.decode("") + index + ObjectTextDecoder.decode((Object) "") + size2());
		}
		if (index >= elements.size()) {
			throw new IllegalArgumentException(FormatStrings.decode("") + index + ObjectTextDecoder.decode((Object) "") + size2());
		}
	}
}

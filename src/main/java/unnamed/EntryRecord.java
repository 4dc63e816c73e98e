package unnamed;

public final class EntryRecord extends BaseRecord2 {
	public static final int FORMAT_VERSION = 2;
	public static final short TAG_VALUE = 440;

	public static final DescriptorType textValueType = DescriptorType.of(TextVault.decode(""));
	public static final DescriptorType bytesValueType = DescriptorType.of(StringVault.decode(""));
	public static final DescriptorType nullValueType = DescriptorType.of(TextVault.decode(""));

	private static final byte[] trailingBytes = HexDumps.hexToBytes(StringVault.decode(""));

	private static final byte[] defaultBytes = HexDumps.hexToBytes(TextVault.decode(""));
	private static final int defaultLength = defaultBytes.length;

	public static final int MAX_ENTRIES = 20;

	public static final int FLAG_HAS_VALUE = 0x01;
	public static final int FLAG_COMMENT = 0x08;

	private static final int FLAG_EXTENDED = 0x0080;

	private static final int FLAG_SPECIAL = 0x0100;

	private DescriptorType descriptorType;
	private int flags;
	private String value;
	private String comment;
	private DescriptorType valueType;
	private int index;
	private String label;
	private byte[] extraBytes;
	private Header3 header;
	private String name;
	private String copyright;

	public EntryRecord() { }

	public EntryRecord(DataInput in) {
		header = new Header3(in);
		descriptorType = new DescriptorType(in);

		int version = in.readInt();
		if (version != FORMAT_VERSION) throw new FormatException(StringVault.decode("") + version);

		flags = in.readInt();

		if ((flags & 0x14) != 0) {
			int size = in.readInt();
			name = TextCodec.readUnicode(in, size);
		}

		if ((flags & 0x80) != 0) {
			int size = in.readInt();
			copyright = TextCodec.readUnicode(in, size);
		}

		if (((flags & FLAG_HAS_VALUE) != 0) && ((flags & FLAG_SPECIAL) != 0)) {
			valueType = null;
			int size = in.readInt();
			value = TextCodec.readUnicode(in, size);
		}

		if (((flags & FLAG_HAS_VALUE) != 0) && ((flags & FLAG_SPECIAL) == 0)) {
			valueType = new DescriptorType(in);

			if (bytesValueType.equals(valueType)) {
				int size = in.readInt();
				int stringSize = size-defaultLength;
				int avail = in.available();
				if (size == avail) {
					value = TextCodec.readUnicode(in, size/2);
				} else {
					value = TextCodec.readUnicode(in, stringSize/2);
					extraBytes = readBytes(trailingBytes, in);
				}
			} else if (textValueType.equals(valueType)) {
				index = in.readShort();

				int size = in.readInt();
				label = TextCodec.readCompressed(in, size);
				extraBytes = readBytes(defaultBytes, in);

				int length = in.readInt();
				if (length > 0) {
					int length2 = in.readInt();
					int type = in.readUnsignedShort();
					if (type != 0x03) throw new FormatException(TextVault.decode("") + type);

					value = TextCodec.readUnicode(in, length2/2);
				} else {
					value = null;
				}
				
			} else if (nullValueType.equals(valueType)) {
				index = in.readShort();

				int size = in.readInt();
				byte[] bytes = new byte[size];
				in.readFully(bytes);

				value = new String(bytes);

			}
		}

		if ((flags & FLAG_COMMENT) != 0) {
			int commentSize = in.readInt();
			comment = TextCodec.readUnicode(in, commentSize);
		}

		if (in.available() > 0) {
			System.out.println(NumberFormatter.format(in.readInt()));
		}
	}

	@Override
	public void write(DataWriter out) {
		header.write(out);
		descriptorType.writeTo(out);
		out.writeInt(FORMAT_VERSION);
		out.writeInt(flags);

		if ((flags & 0x14) != 0) {
			out.writeInt(name.length());
			TextCodec.putUnicode(name, out);
		}

		if ((flags & 0x80) != 0) {
			out.writeInt(copyright.length());
			TextCodec.putUnicode(copyright, out);
		}

		if (((flags & FLAG_HAS_VALUE) != 0) && ((flags & FLAG_SPECIAL) != 0)) {
			out.writeInt(value.length());
			TextCodec.putUnicode(value, out);
		}

		if (((flags & FLAG_HAS_VALUE) != 0) && ((flags & FLAG_SPECIAL) == 0)) {
			valueType.writeTo(out);

			if (bytesValueType.equals(valueType)) {
				if (extraBytes == null) {
					int valueLength = value.length()*2;
					out.writeInt(valueLength);
					TextCodec.putUnicode(value, out);
				} else {
					int valueLength = value.length()*2 + defaultLength;
					out.writeInt(valueLength);
					TextCodec.putUnicode(value, out);
					writeBytes(extraBytes, out);
				}
			} else  if (textValueType.equals(valueType)) {
				out.writeShort(index);

				out.writeInt(label.length());
				TextCodec.putCompressed(label, out);

				writeBytes(extraBytes, out);
				if (value == null) {
					out.writeInt(0);
				} else {
					int valueLength = value.length()*2;
					out.writeInt(valueLength + 6);
					out.writeInt(valueLength);
					out.writeShort(3);
					TextCodec.putUnicode(value, out);
				}
			} else if (nullValueType.equals(valueType)) {
				out.writeShort(index);
				out.writeInt(value.getBytes().length);
				out.write(value.getBytes());
			}
		}

		if ((flags & FLAG_COMMENT) != 0) {
			out.writeInt(comment.length());
			TextCodec.putUnicode(comment, out);
		}
	}

	// The template array is ignored; always defaultLength bytes are read.
	private static byte[] readBytes(byte[] _default, DataSource in) {
		byte[] bytes = new byte[defaultLength];
		in.readFully(bytes);
		return bytes;
	}

	private static void writeBytes(byte[] data, DataWriter out) {
		out.write(data);
	}

	@Override
	public short getType() {
		return TAG_VALUE;
	}

	@Override
	public int getSize() {
		int result = 0;

		result += 8;
		result += 16;

		result += 4; // format
		result += 4; // flags

		if ((flags & 0x14) != 0) {
			result += 4;
			result += name.length()*2;
		}

		if ((flags & 0x80) != 0) {
			result += 4;
			result += copyright.length()*2;
		}

		if (((flags & FLAG_HAS_VALUE) != 0) && ((flags & FLAG_SPECIAL) != 0)) {
			result += 4;
			result += value.length()*2;
		}

		if (((flags & FLAG_HAS_VALUE) != 0) && ((flags & FLAG_SPECIAL) == 0)) {
			result += 16;

			if (bytesValueType.equals(valueType)) {
				result += 4;
				result += value.length()*2;
				if (extraBytes != null) result += defaultLength;
			} else  if (textValueType.equals(valueType)) {
				result += 2; // index
				result += 4; // length
				result += label.length();
				result += defaultLength; // Bytes Default
				result += 4;
				if (value != null) {
					result += 6;
					result += value.length()*2;
				}
			} else if (nullValueType.equals(valueType)) {
				result += 2 + 4 + value.getBytes().length;
			}
		}

		if ((flags & FLAG_COMMENT) != 0) {
			result += 4;
			result += comment.length()*2;
		}

		return result;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(StringVault.decode(""));
		buf.append(TextVault.decode("")).append(header.formatAsString()).append("\n");
		buf.append(StringVault.decode("")).append(descriptorType.getName()).append("\n");
		buf.append(TextVault.decode("")).append(NumberFormatter.formatInt(flags)).append("\n");
		buf.append(StringVault.decode("")).append(getName()).append("\n");
		if ((flags & 0x80) != 0) buf.append(TextVault.decode("")).append(getDescription()).append("\n");
		if (((flags & FLAG_HAS_VALUE) != 0) && (valueType != null)) buf.append(StringVault.decode("")).append(valueType.getName()).append("\n");

		if ((flags & FLAG_COMMENT) != 0) buf.append(TextVault.decode("")).append(getComment()).append("\n");
		buf.append(StringVault.decode("")).append(getDisplayValue()).append("\n");

		buf.append(TextVault.decode(""));

		return buf.toString();
	}

	@Override
	public Object clone() {
		EntryRecord result = new EntryRecord();
		result.header = header.copy();
		result.descriptorType = descriptorType;
		result.flags = flags;
		result.index = index;
		result.name = name;
		result.value = value;
		result.valueType = valueType;
		result.label = label;
		result.copyright = copyright;
		result.comment = comment;

		result.extraBytes = extraBytes;

		return result;
	}

	public String getName() {
		return trimAtNull(name);
	}

	public int getFirstRow() {
		return header.getFirstRow();
	}

	public int getFormat() {
		return FORMAT_VERSION;
	}

	public void setLength(int length) {
		header.setFirstColumn(length);
	}

	public int getFlags() {
		return flags;
	}

	public int getHeaderLength() {
		return header.getFirstColumn();
	}

	// Stores the text in the label, the comment or the value, depending on the flags.
	public void setValue(String value) {
		if (((flags & FLAG_HAS_VALUE) != 0) && textValueType.equals(valueType)) {
			this.label = nullTerminate(value);
		} else if ((flags & FLAG_COMMENT) != 0) {
			this.comment = nullTerminate(value);
		} else {
			this.value = nullTerminate(value);
		}
	}

	public void setLabel(String label) {
		this.label = nullTerminate(label);
	}

	public String getDisplayValue() {
		if (((flags & FLAG_HAS_VALUE) != 0) && textValueType.equals(valueType)) {
			return trimAtNull(value != null ? value : label);
		} else if ((flags & FLAG_COMMENT) != 0) {
			return trimAtNull(comment);
		} else {
			return trimAtNull(value);
		}
	}

	public String getDescription() {
		return trimAtNull(copyright);
	}

	public String getComment() {
		return trimAtNull(comment);
	}

	public DescriptorType getDescriptor() {
		return descriptorType;
	}

	public boolean isDeferred() {
		return ((flags & FLAG_HAS_VALUE) > 0) && ((flags & 2) == 0);
	}

	public boolean isSharedFlagSet() {
		return ((flags & FLAG_HAS_VALUE) > 0) && ((flags & 2) > 0);
	}

	public boolean hasComment() {
		return (flags & FLAG_COMMENT) > 0;
	}

	public int getIndex() {
		return index;
	}

	public int getPadding() {
		return header.getLastColumn();
	}

	public void initDefaults() {
		header = new Header3(0, 0, 0, 0);
		descriptorType = nullValueType;
		flags = 28;

		setName("");
		valueType = textValueType;
		setValue("");
		setComment("");
	}

	public void initPlaceholder() {
		header = new Header3(0, 0, 0, 0);
		descriptorType = nullValueType;
		flags = 23;

		setName("");
		valueType = bytesValueType;
		setValue("");
		extraBytes = trailingBytes;
	}

	public void resetDefaults() {
		header = new Header3(0, 0, 0, 0);
		descriptorType = nullValueType;
		flags = 21;
		index = 0;

		setName("");
		valueType = textValueType;
		setValue(null);
		setLabel("");
		extraBytes = defaultBytes;
	}

	public int getRecordCount() {
		return header.getLastRow();
	}

	public DescriptorType getValueType() {
		return valueType;
	}

	public String getLabel() {
		return trimAtNull(label);
	}

	private static String nullTerminate(String text) {
		return text == null ? null : text + '\u0000';
	}

	private static String trimAtNull(String text) {
		if (text == null) return null;
		int index = text.indexOf('\u0000');
		if (index < 0) return text;
		return text.substring(0, index);
	}

	// Mutators.

	public void setName(String value) {
		this.name = nullTerminate(value);
	}

	public void setComment(String value) {
		this.comment = nullTerminate(value);
	}

	public void setSize(int value) {
		header.setFirstRow(value);
	}

	public void setRecordCount(int value) {
		header.setLastRow(value);
	}

	public void setMaxCount(int value) {
		header.setLastColumn(value);
	}
}

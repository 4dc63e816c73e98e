/*
 * The feature flag decides the layout for type, size, writing and reading. Plain records carry
 * five numeric fields. Feature records carry a header, a list of range entries and a payload whose
 * class sets the payload type. A record becomes a feature record when it is read with MAGIC_CODE
 * or given a payload, and nothing turns it back.
 */
package unnamed;

/**
 * Either of two records, told apart by their type code: the data validation header (TYPE_CODE) or a shared
 * feature record (MAGIC_CODE) with its cell ranges and feature-specific payload.
 */
public final class DataRecord extends BaseRecord2{
	/**
	 * These five fields are the whole content of a plain record, written as one short and four
	 * ints.
	 */
	private short kind;
    private int size;
    private int value;
    private int index;
    private int position;

    public static final short TYPE_CODE = 0x01b2;
	public static final short MAGIC_CODE = (short) 0x868;

	/**
	 * False by default; once true, getType, getSize and write all switch to the feature layout.
	 */
	private boolean feature;
	private FeatureHeader header;
	private int type;
	private byte featureKind;
	/**
	 * Stamp and length are longs, but only their low 32 bits are written.
	 */
	private long stamp;
	private long length;
	private int trailer;
	private Header3[] headers;
	private Payload payload;
    
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public short getKind() {
		return kind;
	}
	public void setKind(short kind) {
		this.kind = kind;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public int getSizeValue() {
		return size;
	}
	public void setSizeValue(int size) {
		this.size = size;
	}
    
    @Override
	public short getType() {
    	return feature ? MAGIC_CODE : TYPE_CODE;
	}

	public int getPayloadType()
	{
		return type;
	}

	public void setLength(final long length)
	{
		this.length = length;
	}

	public long getLength()
	{
		return length;
	}

	public void setHeaders( final Header3[] headers )
	{
		this.headers = headers;
	}

	public Payload getPayload()
	{
		return payload;
	}

	public Header3[] getHeaders()
	{
		return headers;
	}

	public int getSerializedSize()
	{
		// The constant plus eight per range entry plus the payload's size; with two entries and a
		// 10-byte payload the result is 27 + 16 + 10 = 53.
		return 27 + headers.length * 8
			+ payload.getSerializedSize();
	}

	public short getMagic()
	{
		return DataRecord.MAGIC_CODE;
	}

	/**
	 * The instanceof checks run in order and the last match sets type. A payload matching none
	 * keeps the previous type, which starts at 0. Only type 3 records the payload's size as
	 * length; for example, an ImagePayload of 40 bytes gives type 3 and length 40.
	 */
	public void setPayload( Payload p)
	{
		feature = true;
		payload = p;
		if (p instanceof NamedRecord2)
			type = 2;
		if (p instanceof ImagePayload)
			type = 3;
		if (p instanceof ColorPayload)
			type = 4;
		if (type == 3)
			length = payload.getSerializedSize();
		else
			length = 0;
	}
    
    @Override
    public int getSize() {
    	// The plain size of 18 is one short plus four ints, matching the plain branch of write.
    	return feature ? getSerializedSize() : 18;
    }
	
	public DataRecord() {
		// An index of -1 marks a fresh record, and the empty range array lets the size and write
		// loops run with no entries.
		index=-1;
		position = 0;
		header = new FeatureHeader();
		header.setMagic(MAGIC_CODE);
		headers = new Header3[0];
	}
	
	@Override
	public Object clone() {
		// Header, range array and payload are copied by reference, so a change to them shows in
		// both the clone and the original.
		DataRecord b = new DataRecord();
    	b.kind = kind;
    	b.size = size;
    	b.value = value;
    	b.index = index;
    	b.position = position;
    	b.feature = feature;
    	b.header = header;
    	b.type = type;
    	b.featureKind = featureKind;
    	b.stamp = stamp;
    	b.length = length;
    	b.trailer = trailer;
    	b.headers = headers;
    	b.payload = payload;
    	return b;
    }
	
	@Override
    public void write(DataWriter writer) {
        if (feature) {
            writeFeature(writer);
            return;
        }
        writer.writeShort(getKind());
        writer.writeInt(getSizeValue());
        writer.writeInt(getValue());
        writer.writeInt(getIndex());
        writer.writeInt(getPosition());
    }
	
	/**
	 * Writes the fields in exactly the order readFeature consumes them; reordering either side
	 * breaks round trips.
	 */
	private void writeFeature( final DataWriter output )
	{
		header.write( output );
		output.writeShort( type );
		output.writeByte( featureKind );
		output.writeInt( (int) stamp);
		output.writeShort( headers.length );
		output.writeInt( (int) length);
		output.writeShort( trailer );

		for ( int i = 0; i < headers.length; i++ )
		{
			headers[i].write( output );
		}

		payload.writeTo( output );
	}

	public DataRecord(DataInput input) {
		// The input's record type, not a flag in the data, selects between the feature and plain
		// layouts.
		if (input.getRecordType() == MAGIC_CODE) {
			readFeature(input);
			return;
		}
		kind = input.readShort();
        size = input.readInt();
        value = input.readInt();
        index = input.readInt();
        position = input.readInt();
	}
	
	private void readFeature( final DataInput input )
	{
		feature = true;
		header = new FeatureHeader( input );
		type = input.readShort();
		featureKind = input.readByte();
		stamp = input.readInt();

		// Read as unsigned, so up to 65535 range entries can follow.
		final int headersCount = input.readUnsignedShort();
		length = input.readInt();
		trailer = input.readShort();

		headers = new Header3[ headersCount ];

		for ( int i = 0; i < headers.length; i++ )
		{
			headers[i] = new Header3( input );
		}

		// The payload class is chosen by the type read earlier. For any other value the type is
		// reported on standard error and payload stays null.
		switch ( type )
		{
		case 2:
			payload = new NamedRecord2( input );
			break;
		case 3:
			payload = new ImagePayload( input );
			break;
		case 4:
			payload = new ColorPayload( input );
			break;
		default:
			System.err.println( ImageHeader5.decode("")+ type
								+ IntHashMap.xorReverse(""));
			break;
		}
	}

	@Override
    public String toString() {
        // Only the plain fields are printed; a feature record adds fixed text but none of its
        // payload.
        StringBuffer sb = new StringBuffer();
        sb.append(StringDecoder.decodeString(""));
        sb.append(Metadata2.decode("")).append(getKind()).append('\n');
        sb.append(StringDecoder.decodeString("")).append(getSizeValue()).append('\n');
        sb.append(Metadata2.decode("")).append(getValue()).append('\n');
        sb.append(StringDecoder.decodeString("")).append(Integer.toHexString(getIndex())).append("\n");
        sb.append(Metadata2.decode("")).append(Integer.toHexString(getPosition())).append("\n");
        sb.append(StringDecoder.decodeString(""));
        if (feature) {
            sb.append( ImageHeader5.decode(""));
            sb.append(IntHashMap.xorReverse(""));
        }
        return sb.toString();
    }
}

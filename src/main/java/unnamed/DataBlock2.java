/*
 * Serializes and parses a fixed-layout binary record: an 8-byte header, two kind bytes, a 16-byte
 * guid, a short, three ints and four bytes, then an optional RawAttribute child and a trailing
 * payload. write emits the header, fixed fields, child and payload, and reports the start and end
 * offsets to the visitor. parse reads the same layout back and uses the remaining length to decide
 * whether a child follows and how long the payload is. getSerializedLength adds the 44 fixed bytes
 * to the child and payload sizes.
 */
package unnamed;

public final class DataBlock2 extends BaseRecord {
	public static final byte TYPE_0 = 0;
	public static final byte TYPE_1 = 1;
	public static final byte TYPE_2 = 2;
	public static final byte TYPE_3 = 3;
	public static final byte TYPE_4 = 4;
	public static final byte TYPE_6 = 6;
	public static final byte TYPE_5 = 5;
	public static final byte TYPE_7 = 7;
	public static final String EMPTY =	"";
	public static final short MAGIC_NUMBER	=-4089;
	private byte kind;
	private byte subtype;
	private byte[] guid;
	private short weight;
	private int width;
	private int height;
	private int timestamp;
	private byte priority;
	private byte state;
	private byte mode;
	private byte extra;
	private RawAttribute child;
	private byte[] payload;

	public byte getSubtype(){
		return subtype;
	}
	@Override
	public int write(final int offset, final byte[] recordBuffer, final BlockVisitor visitor) {
		// The visitor sees the start offset before any bytes are written, and sees the end offset,
		// record id and size after writing.
		visitor.handle(offset, getRecordId(), this);

		// A null payload is replaced by an empty array that stays on the record, so getPayload
		// afterwards returns an empty array rather than null.
		if( payload==null) { payload= new byte[0]; }
		/* write metadata of the data */
		ByteConverter.writeShort(recordBuffer, offset + 0, getOptions());
		ByteConverter.writeShort(recordBuffer, offset + 2, getRecordId());
		if( payload==null) { payload= new byte[0]; }
		final int childWrittenSize = (child == null) ? 0 : child.getSerializedLength() ;
		// The length stored at offset 4 counts everything after the 8-byte header: 36 fixed bytes
		// plus payload and child. With a 10-byte payload and no child it is 46.
		int remainingLength = (36 + payload.length + childWrittenSize);
		ByteConverter.writeIntAt(recordBuffer, offset + 4, remainingLength);

		recordBuffer[offset + 8]  = kind ;
		recordBuffer[offset + 9]  = subtype ;
		for( int i=0 ; i<16; ++i ){
			// Only the first 16 bytes of guid are written, so guid must hold at least 16.
			recordBuffer[offset + 10 + i] = guid[i];
		}
		// The fixed fields after the guid sit at offsets 26 through 43: weight at 26, width at 28,
		// height at 32, timestamp at 36, and the four single bytes at 40 to 43.
		ByteConverter.writeShort(recordBuffer, offset + 10 + 16, weight);
		ByteConverter.writeIntAt(recordBuffer, offset + 10 + 16 + 2, width);
		ByteConverter.writeIntAt(recordBuffer, offset + 10 + 16 + 6, height);
		ByteConverter.writeIntAt(recordBuffer, offset + 10 + 16 + 10, timestamp);
		recordBuffer[offset + 10 + 16 + 14] = priority;
		recordBuffer[offset + 10 + 16 + 15] = state;
		recordBuffer[offset + 10 + 16 + 16] = mode;
		recordBuffer[offset + 10 + 16 + 17] = extra;

		/* write the child data*/
		final int childWrittenTotalSize;
		if (child != null) {
			// The child is written straight after the fixed fields with a no-op handler, and the
			// size it returns moves the payload start.
			childWrittenTotalSize = child.write(offset + 10 + 16 + 18, recordBuffer, new EmptyHandler() );
		} else {
			childWrittenTotalSize = 0;
		}

		if( payload==null) {
			payload= new byte[0];
		}
		System.arraycopy(payload, 0, recordBuffer, offset + 10 + 16 + 18 + childWrittenTotalSize, payload.length);
		// total is the end offset, so the method returns the record size; for a 10-byte payload
		// and no child that is 8 + 36 + 10 = 54.
		final int total = ( offset + 8 + (36 + payload.length) + childWrittenTotalSize);
		visitor.handle(total, getRecordId(), total-offset, this);
		return total -offset;
	}
	public byte[] getPayload() {
		return payload;
	}
	public void setKind(final byte kind) {
		this.kind = kind;
	}
	public void setPayload(final byte[] payload) {
		this.payload = payload;
	}
	public void setWidth(final int width) {
		this.width = width;
	}
	public byte getPriority() {
		return priority;
	}
	public int getHeight() {
		return height;
	}
	public byte[] getGuid() {
		return guid;
	}
	public byte getMode() {
		return mode;
	}
	public void setChild(final RawAttribute child) {
		this.child = child;
	}
	@Override
	public int parse(final byte[] buffer, final int offset, final ByteParser parser) {
		// remainingLength starts from readHeader's result. The 36 fixed bytes and the child are
		// subtracted from it, and what is left becomes the payload length.
		int remainingLength = readHeader(buffer, offset);
		/* read data */
		kind 	= 	buffer[ 8 /*Header*/ + offset ];
		subtype = 	buffer[ 8 /*Header*/ +  offset + 1];
		guid 	= new byte[16];
		System.arraycopy(buffer, 8 /*Header*/ + offset + 2, guid, 0, 16);
		weight 	=  ByteConverter.readShortAt( buffer, 8 /*Header*/ + offset + 2 + 16);
		width 	= ByteConverter.readIntAt(buffer, 8 /*Header*/ + offset + 2 + 16 + 2);
		height 	= ByteConverter.readIntAt(buffer, 8 /*Header*/ + offset + 2 + 16 + 6);
		timestamp = ByteConverter.readIntAt(buffer, 8 /*Header*/ + offset + 2 + 16 + 6 + 4);
		priority	=buffer[ 8 /*Header*/ +  offset + 2 + 16 + 6 + 8];
		state  	= buffer[ 8 /*Header*/ +  offset + 2 + 16 + 6 + 9];
		mode    = buffer[ 8 /*Header*/ +  offset + 2 + 16 + 6 + 10];
		extra   =	buffer[ 8 /*Header*/ +  offset + 2 + 16 + 6 + 11];


		// 2 + 16 + 6 + 12 = 36 fixed bytes after the header; any remainder above zero makes the
		// code parse a child at offset 44 before the payload.
		remainingLength -= (2 + 16 + 6 + 12);

		/*Optional sub structure */
		int childSize = 0;
		if (remainingLength > 0) {
			// parser.parse chooses the child object from the bytes at offset 44. The child's own
			// parse then fills it and returns the bytes it consumed.
			child = (RawAttribute) parser.parse(buffer, offset + 2 + 16 + 6 + 12 + 8 );
			childSize = child.parse( buffer, offset + 2 + 16 + 6 + 12 + 8, parser);
		}

		remainingLength -= childSize;
		// With a header length of exactly 36 there is no child and the payload is empty.
		payload = new byte[remainingLength];
		System.arraycopy(buffer, offset + 2 + 16 + 6 + 12 + 8 + childSize, payload, 0, remainingLength);
		// Adds the header, fixed fields, payload and child size, the same total that write returns
		// for the same record.
		return 8 /*Header*/ + remainingLength + (36) + ((child == null)? 0 : child.getSerializedLength());

	}
	/**
	 *
	 * @return size of the structure
	 */
	@Override
	public int getSerializedLength() {
		// An absent child or payload counts as zero, so the size is right even before write has
		// replaced a null payload.
		int childSize = 0;
		if (child != null) {
			childSize = child.getSerializedLength();
		}
		int payloadSize = 0;
		if (payload != null ) {
			payloadSize = payload.length;
		}
		return (44) + childSize + payloadSize ;
	}
	public void setMode(final byte mode) {
		this.mode = mode;
	}
	public byte getState() {
		return state;
	}
	public int getWidth() {
		return width;
	}
	public void setSubtype(final byte subtype) {
		this.subtype = subtype;
	}
	public void setWeight(final short weight) {
		this.weight = weight;
	}

	public byte getKind() {
		return kind;
	}
	/**
	 * Gives each of the eight TYPE codes its own branch and splits other values at 32. mode is a
	 * signed byte, so negative values also take the first default branch.
	 */
	public static String describeType(final byte mode) {
		final String description;
		switch( mode ) {
		case TYPE_0: description = StringDecoder.decode("");
		break;
		case TYPE_2: description = StringDecoder.decode("");
		break;
		case TYPE_3: description = TextDecoder.decode("");
		break;
		case TYPE_4: description = StringDecoder.decode("");
		break;
		case TYPE_5: description = TextDecoder.decode("");
		break;
		case TYPE_6: description = StringDecoder.decode("");
		break;
		case TYPE_1: description = TextDecoder.decode("");
		break;
		case TYPE_7: description = TextDecoder.decode("");
		break;
		default: description = (mode<32)? StringDecoder.decode("") : TextDecoder.decode("");
		break;
		}
		return description;
	}
	@Override
	public String getName() {
		return StringDecoder.decode("");
	}

	/**
	 *
	 * @return String describing the structure (components names and content)
	 */
	@Override
	public String toString() {
		// The payload is rendered in hex through NumberFormatter with 32 as the second argument; a
		// null payload appears as the text "null" in the concatenation.
		final String obfuscatedText = (payload == null)? null : NumberFormatter.toHex(payload, 32);

		return  this.getClass().getName() + TextDecoder.decode("")+'\n'+
				StringDecoder.decode("")+NumberFormatter.formatShort( (short) MAGIC_NUMBER)+'\n'+
				TextDecoder.decode("")+NumberFormatter.formatShort( getOptions())+'\n'+
				StringDecoder.decode("")+ kind+'\n'+
				TextDecoder.decode("")+ subtype+'\n'+
				StringDecoder.decode("")+((guid == null)?"" : NumberFormatter.formatBytes(guid))+'\n'+
				TextDecoder.decode("")+weight+'\n'+
				StringDecoder.decode("")+ width+'\n'+
				TextDecoder.decode("")+ height+'\n'+
				StringDecoder.decode("")+timestamp+'\n'+
				TextDecoder.decode("")+priority+'\n'+
				StringDecoder.decode("")+state+'\n'+
				TextDecoder.decode("")+mode+'\n'+
				StringDecoder.decode("")+extra+'\n'+
				TextDecoder.decode("")+child+'\n'+
				StringDecoder.decode("")+'\n'+
				obfuscatedText;
	}

	public RawAttribute getChild(){
		return child;
	}

	public byte getExtra() {
		return extra;
	}

	public void setExtra(final byte extra) {
		this.extra = extra;
	}

	public void setState(final byte state) {
		this.state = state;
	}

	public short getWeight() {
		return weight;
	}
	public int getTimestamp() {
		return timestamp;
	}
	public void setGuid(final byte[] guid) {
		this.guid = guid;
	}
	public void setHeight(final int height) {
		this.height = height;
	}
	public void setPriority(final byte priority) {
		this.priority = priority;
	}
	public void setTimestamp(final int timestamp) {
		this.timestamp = timestamp;
	}
	
}

/*
 * Record that holds an uninterpreted byte payload behind an 8-byte header. parse reads the header
 * and copies the bytes that follow it into the payload. write emits options, record id, length and
 * payload, and reports the start and end to a visitor. getSerializedLength is 8 plus the payload
 * length, and write checks its byte count against it.
 */
package unnamed;

/**
 * Record holding an uninterpreted byte payload.
 */
public class SizedBlock extends BaseRecord {

	/**
	 * Starts as a shared zero-length array, so a new record serializes to just the 8-byte header.
	 */
	private byte[] payload = EMPTY_BYTES;

	private static final byte[] EMPTY_BYTES = new byte[0];

	public static final String RECORD_NAME = "";

	public SizedBlock() {
		super();
	}

	public String getName() {
		return ImageHeaderDump.decode("");
	}
	/**
	 * Any exception from hex-dumping the payload is caught and replaced with fixed text, so that
	 * part cannot make toString throw.
	 */
	public String toString() {
		String tab = System.getProperty(ImageHeaderDump.decode(""));
		String rep = "";
		try {
			if (payload.length != 0) {
				rep = HexMessage.decode((Object)"") + tab;
				rep += NumberFormatter.hexDump(payload, 0L, 0);
			}
		} catch (Exception mee) {
			rep = ImageHeaderDump.decode("");
		}
		return getClass().getName()
			+ HexMessage.decode((Object)"")
			+ tab
			+ ImageHeaderDump.decode("") + isContainer() + tab
			+ HexMessage.decode((Object)"")
			+ NumberFormatter.format(getOptions()) + tab
			+ ImageHeaderDump.decode("")
			+ NumberFormatter.format(getRecordId())
			+ tab
			+ HexMessage.decode((Object)"")
			+ getChildRecords().size()
			+ tab + rep;
	}
	public Object clone() {
		return super.clone();
	}
	
	public static final short TAG_CODE = -4083;

	public void setPayload(byte[] p) {
		setPayloadRange(p, 0, p.length);
	}
	
	public byte[] getPayload() {
		return payload;
	}

	/**
	 * Copies cnt bytes starting at from into a new array, so later changes to p do not reach the
	 * record; getPayload returns the internal array itself.
	 */
	public void setPayloadRange(byte[] p, int from, int cnt) {
		payload = new byte[cnt];
		System.arraycopy(p, from, payload, 0, cnt);
	}

	/**
	 * The value from readHeader is used as the payload length; the return value is bytes consumed,
	 * so a length of 10 returns 18.
	 */
	public int parse(byte[] buf, int offset, ByteParser decoder) {
		int len = readHeader(buf, offset);
		payload = new byte[len];
		// the payload follows the 8 byte header
		System.arraycopy(buf, 8 + offset, payload, 0, len);
		return len + 8;
	}
	
	public int getSerializedLength() {
		return 8 + payload.length;
	}
	
	/**
	 * Writes from position from: 2-byte options, 2-byte record id, 4-byte length, then the
	 * payload; a 5-byte payload written at 100 fills 100 to 112 and returns 13.
	 */
	public int write(int from, byte[] buf, BlockVisitor visitor) {
		visitor.handle(from, getRecordId(), this);

		int offset = from;
		ByteConverter.writeShort(buf, offset, getOptions());
		offset += 2;
		ByteConverter.writeShort(buf, offset, getRecordId());
		offset += 2;

		int len = payload.length;
		ByteConverter.writeIntAt(buf, offset, len);
		offset += 4;

		System.arraycopy(payload, 0, buf, offset, payload.length);
		offset +=  payload.length;
		
		visitor.handle(offset, getRecordId(), offset - from, this);

		// Guards the layout: if the bytes written differ from getSerializedLength, a
		// DecodingException is thrown after the visitor has already been told.
		if (offset - from != getSerializedLength())
			throw new DecodingException(offset - from
					+ HexMessage.decode((Object)"")
					+ getSerializedLength());
		return offset - from;
	}
}

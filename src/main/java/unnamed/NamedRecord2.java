package unnamed;

/**
 * A record with a major and a minor code, a name and a payload
 */
public final class NamedRecord2 implements Payload{

	/**
	 * the major code number
	 */
	private int majorCode;
	
	/**
	 * the minor code number
	 */
	private int minorCode;
	
	/**
	 * the record name
	 */
	private String recordName;
	
	public static long totalCounter = 0;
	
	public static long serialCounter = 1;

	/**
	 * the payload in byte form
	 */
	private byte[] payload;
	
	/**
	 * @param aMinorCode
	 */
	public void setMinorCode(int aMinorCode){
		minorCode = aMinorCode;
	}

	/**
	 * @param aRecordName
	 */
	public void setRecordName(String aRecordName){
		recordName = aRecordName;
	}

	/**
	 * @param out
	 */
	public void writeTo(DataWriter out){
		out.writeInt(majorCode);
		out.writeInt(minorCode);
		StringCodec.writeString(out, recordName);
		out.write(payload);
	}
	
	/**
	 * @return majorCode
	 */
	public int getMajorCode(){
		return majorCode;
	}
	
	/**
	 * @return minorCode
	 */
	public int getMinorCode(){
		return minorCode;
	}

	/**
	 * @return recordName
	 */
	public String getRecordName(){
		return recordName;
	}

	/**
	 * @return the serialized size
	 */
	public int getSerializedSize(){
		return 8 + StringCodec.sizeOf(recordName) + payload.length;
	}
	
	/**
	 * deserialize into class
	 * @param input input
	 */
	public NamedRecord2(DataInput input){
		majorCode = input.readInt();
		minorCode = input.readInt();
		recordName = StringCodec.readString(input);
		payload = input.readRemainder();
	}
	
	/**
	 * creates a record with an empty payload
	 */
	public NamedRecord2(){
		payload = new byte[0];
	}
	
	/**
	 * @return description of the record
	 */
	public String toString(){
		final StringBuffer result = new StringBuffer();
		result.append(MessageKeys2.decodeString(""));
		
		result.append(StringDecoderC.decodeText("") + majorCode);
		result.append(MessageKeys2.decodeString("") + minorCode);
		result.append(StringDecoderC.decodeText("") + recordName);
		result.append(MessageKeys2.decodeString("") + payload.length);
		result.append(StringDecoderC.decodeText(""));
		return result.toString();
	}
	  
}

package unnamed;

public final class DataRecord
	extends BaseRecord2
{
	public int getType()
	{
		return type;
	}

	public void setLength(final long length)
	{
		this.length = length;
	}

	public DataRecord()
	{
		header = new RecordHeader();
		header.setMagic(MAGIC_CODE);
	}
        public long getLength()
        {
                return length;
        }



	public String toString()
	{
		StringBuffer output;

		output = new StringBuffer();
		output.append( ImageHeader5.decode(""));
		output.append(IntHashMap.xorReverse(""));
		return output.toString();
	}

        public Object clone()
        {
		return copyRecord();
        }

	public void write( final DataWriter output )
	{
		header.write( output );
		output.writeShort( type );
		output.writeByte( kind );
		output.writeInt( (int) stamp);
		output.writeShort( headers.length );
		output.writeInt( (int) length);
		output.writeShort( trailer );

		for ( int i = 0; i < headers.length; i++ )
		{
			headers[i].write( output );
		}

		payload.write( output );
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
		return 27 + headers.length * 8
			+ payload.getSize();
	}



	public DataRecord( final DataInput input )
	{
		header = new RecordHeader( input );
		type = input.readShort();
		kind = input.readByte();
		stamp = input.readInt();

		final int headersCount = input.readUnsignedShort();
		length = input.readInt();
		trailer = input.readShort();

		headers = new Header3[ headersCount ];

		for ( int i = 0; i < headers.length; i++ )
		{
			headers[i] = new Header3( input );
		}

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
        public short getMagic()
        {
                return DataRecord.MAGIC_CODE;
        }


	public void setPayload( Payload p)
	{
		payload = p;
		if (p instanceof NamedRecord2)
			type = 2;
		if (p instanceof ImagePayload)
			type = 3;
		if (p instanceof ColorPayload)
			type = 4;
		if (type == 3)
			length = payload.getSize(); 
		else
			length = 0;
	}
	public static final short MAGIC_CODE = (short) 0x868;

	
	private RecordHeader header;

	private int type;
        private byte kind;
        private long stamp;

	private long length;

	private int trailer;

	private Header3[] headers;

	private Payload payload;
}

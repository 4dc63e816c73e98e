package unnamed;


/**
 * Record holding a single boolean flag.
 */
public final class BoolEntry extends BaseRecord2 {

    public final static short TYPE_CODE = 0x01B7;

    private static final BitMask BOOL_MASK = IntKeyCache.get( 0x0001 );

    private int bits;


    public BoolEntry( boolean flag ) {
        this(0);
        setFlag(flag);
    }

    private BoolEntry( int bits ) {
        this.bits = bits;
    }

    /**
     * Construct a boolean entry from a DataInput.
     * @param in a DataInput containing the encoded entry.
     */
    public BoolEntry( DataInput in ) {
        this(in.readShort());
    }

    /**
     * set the flag value
     * @param flag value to set
     */
    public void setFlag(boolean flag) {
        bits = BOOL_MASK.setBoolean(bits, flag);
    }

    /**
     * GET the boolean flag
     * @return boolean flag
     */
    public boolean getFlag() {
        return BOOL_MASK.isSet(bits);
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(BeanMap.j(""));
        buffer.append(jj2000.j2k.aUx.I(""))
            .append(   NumberFormatter.formatShort(bits)).append("\n");
        buffer.append(BeanMap.j(""));
        return buffer.toString();
    }


    @Override
    public void write(DataWriter out ) {
        out.writeShort( bits );
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public short getType() {
        return TYPE_CODE;
    }

    @Override
    public Object clone() {
        return new BoolEntry( bits );
    }
}

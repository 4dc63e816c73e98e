package unnamed;

/**
 * Base class describing how the data in a sample buffer is arranged.
 */
 public abstract class AbstractSampleFormat  {

    /** type code of 8-bit samples */
    public static final int TYPE_BYTE    = 0;

    /** type code of 16-bit samples */
    public static final int TYPE_SHORT   = 1;

    /** type code of 32-bit samples */
    public static final int TYPE_INT     = 3;

    /** type code of 32-bit samples */
    public static final int TYPE_FLOAT   = 4;

    /**
     * Returns the type of sample stored in this sample format.
     * Returns one of: TYPE_BYTE, TYPE_SHORT, TYPE_INT, TYPE_FLOAT 
     * @see #TYPE_BYTE
     * @see #TYPE_SHORT
     * @see #TYPE_INT
     * @see #TYPE_FLOAT
     */
    public abstract int getType();

    /**
     * Number of values.
     */
    public int
	count;

    /**
     * Length.
     */
    public int
	length;

    /**
     * Data offset.
     */
    public int
	offset;

    /**
     * Whether the values are signed.
     */
    public boolean
	signed;

    /**
     * Precision of the values.
     */
    public int
	precision;

    /**
     * Byte order of the data.
     */
    public int
	order;

    /**
     * Stride between values.
     */
    public int
	stride;

    /**
     * Returns the value of this sample
     */
    public abstract Object getValue();

    /**
     * Sets o as the value of this sample
     */
    public abstract void setValue(Object o);

    /** Returns the number of bits used by values of {@code type}.
     * @param type the type code. Must be 
     * one of 
     * TYPE_BYTE,  TYPE_SHORT, TYPE_INT, TYPE_FLOAT.
     * @return number of bits of a value of {@code type}.
     * @exception IllegalArgumentException If {@code type} is
     * not one of 
     * TYPE_BYTE,  TYPE_SHORT, TYPE_INT, TYPE_FLOAT.
     * @see #TYPE_BYTE
     * @see #TYPE_SHORT
     * @see #TYPE_INT
     * @see #TYPE_FLOAT
     */
    public static int bitsForType(int type) {
	switch (type) {
	case TYPE_BYTE:
	    return 8;
	case TYPE_SHORT:
	    return 16;
	case TYPE_INT:
	case TYPE_FLOAT:
	    return 32;
	}
	throw new IllegalArgumentException();
    }

    /**
     * Returns a descriptive string for this sample
     */
    public String toString() {
	String dt = "";
	switch (getType()) {
	case TYPE_BYTE:
	    dt = ChunkWriter2.decodeText("");
	    break;
	case TYPE_SHORT:
	    dt = DrawUtil.decodeText("");
	    break;
	case TYPE_INT:
	    dt = ChunkWriter2.decodeText("");
	    break;
	case TYPE_FLOAT:
	    dt = DrawUtil.decodeText("");
	    break;
	}
	return new StringBuffer(ChunkWriter2.decodeText("")).append(order).
	    append("").append(precision).append(DrawUtil.decodeText("")).
	    append(length).append(ChunkWriter2.decodeText("")).append(count).
	    append(DrawUtil.decodeText("")).append(signed).
	    append(ChunkWriter2.decodeText("")).append(offset).
	    append(DrawUtil.decodeText("")).append(stride).
	    append(ChunkWriter2.decodeText("")).append(dt).toString();
    }
}

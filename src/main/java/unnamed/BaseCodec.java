package unnamed;


/**
 * Abstract superclass for Base-N encoders and decoders.
 *
 * <p>
 * This class handles the output buffering. Subclasses
 * will have to implement the abstract methods
 * {@link #encodeChunk(byte[], int, int) encodeChunk()} and
 * {@link #decodeChunk(byte[], int, int) decodeChunk()}.
 */
public abstract class BaseCodec implements Encoder, Codec {

	/**
	 * Mask used to extract 8 bits.
	 */
	public static final int MASK_BYTE = 255;
	/**
	 * Byte used to pad output.
	 */
	public static final byte PAD = 61;

	/**
	 * Chunk size for encoding.
	 * A value of zero implies no chunking of the encoded data.
	 * Rounded down to nearest multiple of unitSize.
	 */
	public final int chunkSize;

	/**
	 * Pad byte of this instance.
	 */
	public final byte pad = 61;

	/**
	 * Defines the default buffer size - currently {@value}.
	 */
	private static final int DEFAULT_BUFFER_SIZE = 8192;

	/**
	 * The buffer for writing output
	 */
	public byte[] buffer;

	/** Position where next character should be written in the buffer. */
	public int position;

	/**
	 * Position where next character should be read from the buffer.
	 */
	private int readPos;

	/**
	 * Boolean flag to indicate the EOF has been reached.
	 */
	public boolean eof;

	/**
	 * Counter cleared on reset, maintained by subclasses.
	 */
	public int lineLength;

	/**
	 * Counter cleared on reset, maintained by subclasses.
	 */
	public int blockOffset;

	/**
	 * Growth factor of the buffer.
	 */
    private static final int UNIT_MULTIPLE = 2;

	/**
	 * Bytes added after each chunk of encoded output.
	 */
	private final int maxLineLength;

	/**
	 * The number of bytes in a full encoded unit.
	 */
	private final int unitSize;

	public static final int ENCODE_TABLE_LENGTH = 64;

	/**
	 * The number of bytes that should be in an input group.
	 */
	private final int bytesPerUnit;

    public static final int DEFAULT_LINE_LENGTH = 76;

	/**
	 * Ensure buffer is large enough for minCapacity,
	 * growing it if needed.
	 * @param minCapacity The minimum capacity required
	 */
	public void ensureCapacity(int minCapacity) {
		if (buffer == null || buffer.length < position + minCapacity) {
			ensureBuffer();
		}
	}

	/**
	 * @return true if buffered output exists, false if it does not.
	 */
	public boolean hasPendingOutput() {
		return buffer != null;
	}

    public BaseCodec(final int unitMultiple, final int unitSize, final int chunkSize, final int chunkSeparatorLength) {
        this.bytesPerUnit = unitMultiple;
        this.unitSize = unitSize;

        if ((chunkSize > 0) && (chunkSeparatorLength > 0)) {
            this.chunkSize = (chunkSize / unitSize) * unitSize;
        } else {
            this.chunkSize = 0;
        }
        this.maxLineLength = chunkSeparatorLength;
    }

	/**
	 * Byte length of the encoded output for the given input, including padding
	 * and chunk separators.
	 *
	 * @param buffer data to be encoded
	 * @return The amount of bytes the encoding produces.
	 */
	public long getEncodedLength(final byte[] buffer) {
		// Calculate non-chunked size - rounded up to allow for padding
		final long len = (long) ((buffer.length + bytesPerUnit - 1) / bytesPerUnit) * unitSize;
		return this.chunkSize <= 0 ? len : len + ((len + this.chunkSize - 1) / this.chunkSize) * this.maxLineLength;
	}

	/**
	 * Creates the buffer or doubles its length.
	 */
    private void ensureBuffer() {
        if (buffer == null)  {
        	buffer = new byte[this.getDefaultBufferSize()];
			position = 0;
			readPos = 0;
		} else {
			final byte[] bufferDuplicate = new byte[buffer.length * UNIT_MULTIPLE];
			System.arraycopy(buffer, 0, bufferDuplicate, 0, buffer.length);
			buffer = bufferDuplicate;
		}
	}

	/**
	 * Returns whether or not the <code>octet</code> is in the alphabet.
	 *
	 * @param value
	 *            The value to test
	 *
	 * @return <code>true</code> if the value is defined in the
	 *         alphabet <code>false</code> otherwise.
	 */
	public abstract boolean isAlphabetByte(byte value);

	/**
	 * Encodes inAvail bytes of input, starting at inPos.
	 * Called once with the data and once with inAvail set to "-1"
	 * to complete the encoding.
	 *
	 * @param input
	 *            the byte array of data to encode
	 *
	 * @param inPos
	 *            Position to start reading data from.
	 *
	 * @param inAvail
	 *            amount of bytes available from input for encoding, or "-1".
	 */
	public abstract void encodeChunk(final byte[] input, final int inPos, final int inAvail);

	/**
	 * Returns the amount of buffered data available for reading.
	 *
	 * @return The amount of buffered data available for reading.
	 */
	public int available() {
		return buffer != null ? position - readPos : 0;
	}

	/**
	 * Encodes a byte[] containing binary data, into a byte[] containing
	 * characters in the alphabet.
	 *
	 * @param input
	 *            a byte array representing binary data to be encoded. A null or empty
	 *            array is returned unchanged.
	 *
	 * @return a byte array containing the encoded data
	 */
	public byte[] encode(final byte[] input) {
		reset();
		if (input == null || input.length == 0) return input;
		encodeChunk(input, 0, input.length);
		encodeChunk(input, 0, -1);
		final byte[] buffer = new byte[position - readPos];
		readOutput(buffer, 0, buffer.length);
		return buffer;
	}

	/**
	 * Encodes an object; only byte arrays are supported.
	 *
	 * @param input
	 *            Object to encode
	 *
	 * @return the encoded bytes
	 *
	 * @throws SolverException
	 *             if the parameter supplied is not of type byte[]
	 */
	public Object encode(final Object input) throws SolverException {
		if (!(input instanceof byte[])) {
			throw new SolverException(CodedException2.decode(""));
		}
		return encode((byte[]) input);
	}

	/**
	 * Encodes a byte[] containing binary data, into a String containing
	 * characters in the alphabet.
	 *
	 * @param input
	 *            a byte array representing binary data to be encoded.
	 *
	 * @return A String containing the encoded data.
	 */
    public String encodeToString(final byte[] input) {
        return StringDecoder2.stringOf(encode(input));
    }

	public Object decode(final Object input) throws CodecException {
		if (input instanceof byte[]) {
			return transformBytes((byte[]) input);
		}
		if (input instanceof String) {
			return decodeString((String) input);
		}
		throw new CodecException(DOMSerializer.I(""));
	}

	/**
	 * Decodes a byte array containing characters in the alphabet.
	 *
	 * @param input
	 *            encoded byte array. A null or empty array is returned unchanged.
	 *
	 * @return the decoded bytes.
	 */
	public byte[] transformBytes(final byte[] input) {
		reset();
		if (input == null || input.length == 0) return input;
		decodeChunk(input, 0, input.length);
		decodeChunk(input, 0, -1);
		final byte[] buffer = new byte[position];
		readOutput(buffer, 0, buffer.length);
		return buffer;
	}

	/**
	 * Gets the default buffer size.
	 *
	 * @return the default buffer size.
	 */
	public int getDefaultBufferSize() {
		return DEFAULT_BUFFER_SIZE;
	}

	/**
	 * Resets this object to its initial newly constructed state.
	 */
	private void reset() {
		buffer = null;
		position = 0;
		readPos = 0;
		lineLength = 0;
		blockOffset = 0;
		eof = false;
	}

	/**
	 * Decodes a String containing characters in the Base-N alphabet. 
	 *
	 * @param input
	 *            A String containing Base-N character data
	 * @return a byte array containing binary data
	 */
	public byte[] decodeString(final String input) {
		return transformBytes(StringDecoder2.bytesOf(input));
	}

    /**
     * Checks if a byte value is whitespace or not.
     * Whitespace is taken to mean: space (0x20), <code>\r</code> (0x0d), <code>\n</code> (0x0a), <code>\t</code> (0x09)
     *
     * @param byteToCheck
     *            the byte to check
     * @return true if byte is whitespace, false otherwise
     */
    public static boolean isWhitespace(final byte byteToCheck) {
        switch (byteToCheck) {
            case ' ' :
            case '\n' :
            case '\r' :
            case '\t' :
                return true;
            default :
                return false;
        }
    }

	/**
	 * Copies up to length buffered bytes into dst and drops the buffer once it is
	 * fully read.
	 *
	 * @return the number of bytes copied, or -1 at end of input with no buffer
	 */
	public int readOutput(final byte[] dst, final int dstOffset, final int length) {
		if (buffer != null) {
			final int c = Math.min(available(), length);
			System.arraycopy(buffer, readPos, dst, dstOffset, c);
			readPos += c;
			if (readPos >= position) {
				buffer = null; // so hasPendingOutput() will return false.
			}
			return c;
		}
		return eof ? -1 : 0;
	}

	/**
	 * Decodes inAvail bytes of input, starting at inPos.
	 * Called once with the data and once with inAvail set to "-1".
	 */
	public abstract void decodeChunk(final byte[] array, final int inPos, final int inAvail);

	/**
	 * Tests whether the array contains at least one alphabet or PAD byte.
	 *
	 * @param array
	 *            The byte array to test
	 *
	 * @return <code>true</code> if any such byte is found; <code>false</code>
	 *         for null or otherwise.
	 */
	public boolean containsBase64Byte(final byte[] array) {
		if (array == null) return false;
		for (final byte value : array) {
            if (PAD == value || isAlphabetByte(value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tests whether the String holds only alphabet, PAD or whitespace characters.
	 *
	 * @param input String to test
	 * @return boolean true/false
	 */
    public boolean isBase64(final String input) {
        return isValidBase64(StringDecoder2.bytesOf(input), true);
    }

	/**
	 * Tests whether all bytes are in the alphabet; when allowPro is true, PAD and
	 * whitespace are accepted as well.
	 *
	 * @param octets
	 *            bytes to test
	 *
	 * @param allowPro
	 *            whether PAD and whitespace are allowed
	 *
	 * @return <code>true</code> if all bytes are accepted or the array is empty;
	 *         <code>false</code> otherwise
	 */
    public boolean isValidBase64(final byte[] octets, final boolean allowPro) {
        for (int i = 0; i < octets.length; i++) {
            if (!isAlphabetByte(octets[i]) && (!allowPro || (octets[i] != PAD && !isWhitespace(octets[i])))) {
                return false;
            }
        }
        return true;
    }

    public String encodeAsString(final byte[] input) {
        return StringDecoder2.stringOf(encode(input));
    }
}

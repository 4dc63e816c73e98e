package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.BitSet;

/**
 * Codec for encoded words that leaves the characters in {@link #SAFE_CHARS} unencoded.
 */
public class UrlCodec
        extends EncodedWordCodec
        implements Transformer2, StringTransformer {

    /** BitSet of characters that are left unencoded. */
    private static final BitSet SAFE_CHARS = new BitSet(256);

    private static final byte UNDERSCORE = (byte) '_';

    /** Space character. */
    private static final byte SPACE = (byte) 32;

    /**
     * Default encoding.
     */
    private final String encoding;

    /**
     * Whether encoded spaces are replaced with underscores.
     */
    private boolean spaceAsPlus = false;

    static {
        int i;

        SAFE_CHARS.set(SPACE);
        SAFE_CHARS.set(33);
        SAFE_CHARS.set(34);
        SAFE_CHARS.set(35);
        SAFE_CHARS.set(36);
        SAFE_CHARS.set(37);
        SAFE_CHARS.set(38);
        SAFE_CHARS.set(39);
        SAFE_CHARS.set(40);
        SAFE_CHARS.set(41);
        SAFE_CHARS.set(42);
        SAFE_CHARS.set(43);
        SAFE_CHARS.set(44);
        SAFE_CHARS.set(45);
        SAFE_CHARS.set(46);
        SAFE_CHARS.set(47);
        for (i = 48; i <= 57; i++) {
            SAFE_CHARS.set(i);
        }
        SAFE_CHARS.set(58);
        SAFE_CHARS.set(59);
        SAFE_CHARS.set(60);
        SAFE_CHARS.set(62);
        SAFE_CHARS.set(64);
        for (i = 65; i <= 90; i++) {
            SAFE_CHARS.set(i);
        }
        SAFE_CHARS.set(91);
        SAFE_CHARS.set(92);
        SAFE_CHARS.set(93);
        SAFE_CHARS.set(94);
        SAFE_CHARS.set(96);
        for (i = 97; i <= 122; i++) {
            SAFE_CHARS.set(i);
        }
        SAFE_CHARS.set(123);
        SAFE_CHARS.set(124);
        SAFE_CHARS.set(125);
        SAFE_CHARS.set(126);
    }

    /**
     * Default constructor.
     */
    public UrlCodec() { this(""); }

    /**
     * Constructor which allows for the selection of a default charset.
     * @param encoding  the default string charset to use.
     */
    public UrlCodec(final String encoding) {
        super();
        this.encoding = encoding;
    }

    public boolean isSpaceAsPlus() { return this.spaceAsPlus; }

    public void setSpaceAsPlus(boolean a) {
        this.spaceAsPlus = a;
    }

    /**
     * Gets the default charset name used for string decodings and encodings.
     *
     * @return a String representing the charset
     */
    public String getEncoding() {
        return this.encoding;
    }

    /**
     * Returns the name of this codec's encoding.
     */
    @Override
    public String getEncodingName() {
        return GaussianMath.xorString("");
    }


    @Override
    public byte[] encodeBytes(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        byte[] rv = QuotedPrintableCodec.encode(SAFE_CHARS, bytes);

        if(spaceAsPlus) {
            for(int i = 0; i < rv.length; i++) {
                if(rv[i] == SPACE) {
                    rv[i] = UNDERSCORE;
                }
            }
        }

        return rv;
    }

    /**
     * Decodes the bytes, turning underscores back into spaces first.
     *
     * @param uuencodeBytes
     *            <code>byte[]</code> to decode.
     * @return a byte array containing binary data
     */
    @Override
    public byte[] decodeBytes(byte[] uuencodeBytes) throws CodecException {
		if (uuencodeBytes == null) {
			return null;
		}
        boolean skipSpaceEncoding = false;
		for(byte b : uuencodeBytes) {
			if (b == UNDERSCORE) {
				skipSpaceEncoding = true;
				break;
			}
		}

        if (skipSpaceEncoding) {
			byte[] origUrl = new byte[uuencodeBytes.length];
			for (int i = 0; i < uuencodeBytes.length; i++) {
				byte c = uuencodeBytes[i];
				if (c == UNDERSCORE) {
					origUrl[i] = SPACE;
				} else {
					origUrl[i] = c;
				}
			}
			return QuotedPrintableCodec.decodeBytes(origUrl);
        } else {
            return QuotedPrintableCodec.decodeBytes(uuencodeBytes);
        }
    }

    /**
     * <p>Encodes the string given using the given charset.</p>
     *
     * @param str string to encode
     * @param iterator the name of the charset to use
     * @return a new String based on str
     * @throws SolverException
     *              if the charset is not supported
     */
    public String decode(final String str, final String iterator) throws SolverException {
        if (str == null) {
            return null;
        } else {
            try {
                return this.encode(str, iterator);
            } catch (UnsupportedEncodingException e) {
                throw new SolverException(e.getMessage(), e);
            }
        }
    }

    /**
     * Encodes the string given using the default charset.
     *
     * @param str the string to encode
     * @return a new string representing the output
     */
    public String transform3(final String str) throws SolverException {
        if (str == null) {
            return null;
        } else {
            return this.decode(str, this.getEncoding());
        }
    }

    /**
     * Decodes the string given.
     *
     * @param str the string to decode
     * @return the decoded string
     * @throws CodecException
     *             if the charset is not supported
     */
    public String transform(final String str) throws CodecException {
        if (str == null) {
            return null;
        } else {
            try {
                return this.decode(str);
            } catch (UnsupportedEncodingException e) {
                throw new CodecException(e.getMessage(), e);
            }
        }
    }

    /**
     * Decodes an object, which must be a string.
     *
     * @param in
     *            the object to decode
     * @return the decoded string
     * @throws CodecException
     *             throws if you pass an object which isn't a string
     */
    public Object transform(final Object in) throws CodecException {
        if (in == null) {
            return null;
        }
        if (in instanceof String) {
            return this.transform((String) in);
        }
        throw new CodecException(ArrayBackedSequence.unscramble("") + in.getClass().getName() + GaussianMath.xorString(""));
    }

    /**
     * Encodes an object, which must be a string, using the default charset.
     *
     * @param in the object to encode
     * @return the encoded string
     * @throws SolverException
     *              throws if you pass an object which isn't a string
     */
    public Object encodeObject(final Object in) throws SolverException {
        if (in == null) {
            return null;
        }
        if (in instanceof String) {
            return this.transform3((String) in);
        }
        throw new SolverException(ArrayBackedSequence.unscramble("") + in.getClass().getName() + GaussianMath.xorString(""));
    }

}

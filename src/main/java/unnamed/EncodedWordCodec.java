/*
 * Builds and reads encoded-word strings made of a charset, DELIMITER, the encoding name, DELIMITER
 * and the encoded text, framed by PREFIX and SUFFIX. Subclasses name their encoding and supply the
 * byte transform. decode and encode handle the framing, the text step in StringDecoder2 and the
 * charset conversion.
 */
package unnamed;


import java.io.UnsupportedEncodingException;

public abstract class EncodedWordCodec {
	public static final String PREFIX = "";
	public static final String SUFFIX = "";
	
    public static final char DELIMITER = '?';
    
    public abstract String getEncodingName();
    
    /**
     * Called by decode after the text has been turned into bytes; its output is then decoded with
     * the charset named in the input.
     */
    public abstract byte[] decodeBytes(byte[] decoded) throws CodecException;
    
    /**
     * Called by encode on the charset bytes before they are turned into text.
     */
    public abstract byte[] encodeBytes(byte[] bytes) throws SolverException;

    public String decode(String encoded) throws CodecException,
            UnsupportedEncodingException {
        
        if (encoded == null) return null;
        
        if(!(encoded.startsWith(PREFIX) &&
                encoded.endsWith(SUFFIX))) {
            throw new CodecException(
                    BezierPatch.decodeText(""));
        }
        
        // The charset is read starting at index 2, and a delimiter found at endIndex, two
        // characters before the end, is rejected with a CodecException.
        int endIndex = encoded.length() - 2;
        int i0 = 2;
        int i1 = encoded.indexOf(DELIMITER, i0);
        if(i1 == endIndex) {
            throw new CodecException(
                    SubStream.I(""));
        }
        
        //Character set
        String charset = encoded.substring(i0, i1);
        if(charset.equals("")) {
            throw new CodecException(
                    BezierPatch.decodeText(""));
        }
        
        //Encoding
        i0 = i1 + 1;
        // The encoding name lies between the first and second delimiters; for example, delimiters
        // at 7 and 9 give the single character at 8.
        i1 = encoded.indexOf(DELIMITER, i0);
        if(i1 == endIndex) {
            throw new CodecException(
                    SubStream.I(""));
        }
            
        String encoding = encoded.substring(i0, i1);
        // The encoding name is compared without regard to case.
        if(!getEncodingName().equalsIgnoreCase(encoding)) {
            throw new CodecException(
                    BezierPatch.decodeText("") +
                        encoding + 
                    SubStream.I(""));
        }
        
        i0 = i1 + 1;
        // The encoded text runs from just after the second delimiter up to the third.
        i1 = encoded.indexOf(DELIMITER, i0);
        
        byte[] encBytes = StringDecoder2.decodeText(encoded.substring(i0, i1));
        encBytes = decodeBytes(encBytes);
        
        //Everything is OK we can happily decode the content
        return new String(encBytes, charset);
    }
    
    public String encode(String decoded, String charset) throws SolverException,
                UnsupportedEncodingException {
        // Null input gives null, as in decode.
        if (decoded == null) return null;
        
        StringBuffer encoded = new StringBuffer();
        encoded.append(PREFIX);
        encoded.append(charset);
        encoded.append(DELIMITER);
        encoded.append(getEncodingName());
        encoded.append(DELIMITER);
        
        // getBytes throws UnsupportedEncodingException for an unknown charset before encodeBytes
        // runs.
        byte[] rawData = decoded.getBytes(charset);
        rawData = encodeBytes(rawData);
        encoded.append(StringDecoder2.encodeText(rawData));

        encoded.append(SUFFIX);
        return encoded.toString();
    }
    
}

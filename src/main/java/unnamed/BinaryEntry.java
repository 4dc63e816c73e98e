/*
 * A named entry wrapping a byte array whose length stays fixed; write sends the bytes to a
 * BitWriter3 exactly as stored.
 */
package unnamed;


import java.io.IOException;

/**
 * A named entry holding a fixed-length array of bytes.
 */
public class BinaryEntry extends Ranked {
    public void write( BitWriter3 out ) throws IOException, WrappedException2 {
        out.write( data );
    }
    
    public BinaryEntry( String name, byte[] data ) {
        this.name = name;
        // The array is kept as passed, not copied, so later changes by the caller show through.
        this.data = data;
    }
    
    public int getLength() {
        return data.length;
    }
    
    private final String name;
    private final byte[] data;

    public String getName() {
        return name;
    }

    /**
     * Rejects data of any other length, then copies it over the existing array in place, so the
     * stored length never changes.
     */
    public void setData ( byte [] newData ) throws WrappedException2 {
        if ( data.length != newData.length )
            throw new WrappedException2( CorruptDocumentException.I( "" ) 
                    + data.length + EncoderStream.I( "" ) + newData.length );

        System.arraycopy ( newData, 0, data, 0, newData.length ) ;
    }
}

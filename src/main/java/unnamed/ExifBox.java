/*
 * Reads a box whose payload starts with a four-byte signature. When the first three bytes match a
 * decoded string, the rest is passed to the inherited reader. A HuffmanDecoder table is later
 * parsed on demand from tag544Bytes, after a 14-byte skip.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ExifBox extends TagIds{
	@CheckForNull
	private HuffmanDecoder exifData;
	private static final long SERIAL_VERSION = 6347805620960118907L;

	@Override
	public void read(@Nonnull ImageReaderStream iis, long length) throws IOException{
		// The caller's position and byte order are saved first and restored in finally, so the
		// stream state survives both a skipped read and a failed one.
		long savedPosition = iis.savePosition();
		ByteOrder byteorder = iis.getByteOrder();
		try{
			iis.seek(length);
			byte[] pureData = new byte[4];
			iis.readFully(pureData);
			// Only three of the four bytes read are compared. The fourth is consumed with them.
			String s = new String(pureData, 0, 3);
			if (s.equals(HeaderStrings.decode(""))){
				ImageReaderBase.prepare(iis);
				super.readData(iis, iis.getStreamPosition());
			}
		}
		finally{
			iis.restorePosition(savedPosition);
			iis.setByteOrder(byteorder);
		}
	}

	@CheckForNull
	public synchronized HuffmanDecoder getExifData(){
		if (exifData == null && hasTag544()){
			try{
				ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(tag544Bytes());
				bytearrayinputstream.skip(14);
				exifData = new HuffmanDecoder();
				exifData.readTable(new DataInputStream(bytearrayinputstream));
			}
			catch (IOException e){
				throw new RuntimeException(e);
			}
		}
		return exifData;
	}
}

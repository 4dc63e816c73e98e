package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A utility class that loads a set of triangles from an STL (Stereo Lithography) file.
 */
public class RecordLoader {
	
	private static final int DEFAULT_BUFFER_SIZE = 32768;

	/** An array of bytes that we can use to read parts of the STL file as binary types into. */
	private byte [] header = new byte [12];
	
	public static final Class<? extends ExpressionBuilder> DEFAULT_RECORD_CLASS = DefaultMeshBuilder.class;
	public static final Class<? extends ExpressionBuilder> ALTERNATE_RECORD_CLASS = StrokeModel.class;

	/** Loads an STL file using the specified buffer size and class.
	 *  @param is The input stream containing the STL data.
	 *  @param name The file name.
	 *  @param bufferSize The buffer size for the reader.
	 *  @param recordClass The class to use to construct the triangles.
	 *  @return The model that has been loaded.  <code>null</code> if there was an error loading the STL.
	 */
	public ExpressionBuilder load (InputStream is, String name, int bufferSize, Class<? extends ExpressionBuilder> recordClass) {
		ExpressionBuilder record = null;
		
		try {
			DataInputStream input = new DataInputStream(new BufferedInputStream(is, bufferSize));
	
			// Skip the 80 byte header that we don't care about in an STL file.
			for (int ii = 0; ii < 80; ii++) {
				input.read();
			}
			
			// Read the number of triangle records.
			input.read (header, 0, 4);			
			int triCount = readInt();
			if (triCount < 0) {
				throw new IOException("Invalid triangle count: " + (triCount & 0xFFFFFFFFL));
			}
			
			record = recordClass.newInstance();
			record.initialize(name, triCount, triCount);
			
			// Read all of the triangle records...
			Vector3 [] triangle = new Vector3 [3];
			for (int ii = 0; ii < 3; ii++) {
				triangle [ii] = new Vector3();
			}
			for (int ii = 0; ii < triCount; ii++) {
				// Skip the face normal that we don't care about in an STL file.
				input.read (header, 0, 12);

				for (int jj = 0; jj < 3; jj++) {
					readRecord (input, triangle[jj]);
				}
				
				// The vertices are passed in 0, 2, 1 order.
				record.addTriangle (triangle[0], triangle[2], triangle[1]);
				
				// Skip the 2 byte that we don't care about in an STL file.
				input.read (header, 0, 2);
			}
			
			record.finish();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	
		return record;
	}
	

	/** Loads an STL file using the default buffer size and a specified class.
	 *  @param is The input stream containing the STL data.
	 *  @param name The file name.
	 *  @param recordClass The class to use to construct the triangles.
	 *  @return The model that has been loaded.  <code>null</code> if there was an error loading the STL.
	 */
	public ExpressionBuilder loadDefaultBuffer (InputStream is, String name, Class<? extends ExpressionBuilder> recordClass) {
		return load (is, name, DEFAULT_BUFFER_SIZE, recordClass);
	}
	
	/** Loads an STL file using a specified buffer size and a specified class.
	 *  @param fileName The name of the file containing the STL data.
	 *  @param bufferSize The buffer size for the reader.
	 *  @param recordClass The class to use to construct the triangles.
	 *  @return The model that has been loaded.  <code>null</code> if there was an error loading the STL.
	 */
	public ExpressionBuilder loadFile (String fileName, int bufferSize, Class<? extends ExpressionBuilder> recordClass) {
		InputStream is;
		ExpressionBuilder record = null;
		
		try {
			is = new FileInputStream(new File(fileName));
			String name = fileName.substring(fileName.lastIndexOf('/') + 1);
			record = load(is, name, bufferSize, recordClass);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return record;
	}

	/** Loads an STL file using the default buffer size and a specified class.
	 *  @param fileName The name of the file containing the STL data.
	 *  @param recordClass The class to use to construct the triangles.
	 *  @return The model that has been loaded.  <code>null</code> if there was an error loading the STL.
	 */
	public ExpressionBuilder loadFileDefault (String fileName, Class<? extends ExpressionBuilder> recordClass) {
		return loadFile(fileName, DEFAULT_BUFFER_SIZE, recordClass);
	}
	

	/** An internal method for converting byte to unsigned values.
	 */
	private final int toUnsigned (byte value) {
		return (value < 0) ? (256 + value) : value;
	}
	
	
	/** Does a multi-byte read.
	 */
	private final int readInt () {
		return toUnsigned(header[0]) | toUnsigned(header[1]) << 8 | toUnsigned(header[2]) << 16 | toUnsigned(header[3]) << 24;
	}
		
	
	/** A convenience method for reading a float.
	 */
	private final float readFloat () {
		return Float.intBitsToFloat(readInt());
	}
	
	
	/** An internal method that reads a record of three floats from an STL file.
	 *  @param is The <code>DataInputStream</code> associated with the STL file being read in.
	 *  @param record The <code>Vector3</code> to read into.
	 *  @return The passed in <code>Vector3</code> after it has been filled.
	 *  @throws IOException If the file cannot be read for any reason.
	 */
	private Vector3 readRecord (DataInputStream is, Vector3 record) throws IOException {
		is.read (header, 0, 4);
		record.x = readFloat();
		is.read (header, 0, 4);
		record.y = readFloat();
		is.read (header, 0, 4);
		record.z = readFloat();
		return record;
	}

}

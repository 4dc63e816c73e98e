/*
 * Scans whole files, read into memory by readAllBytes, for 0xFF marker pairs. loadJpegBytes
 * returns the bytes from the first 0xFF 0xD8 pair after the first two bytes through the next 0xFF
 * 0xD9. splitJpegFragments writes each span from 0xFF 0xD8 to the next 0xFF 0xD9 in a fixed input
 * file to its own numbered file. main runs writeTestFile, which saves the loadJpegBytes result
 * under a fixed name.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class ImageUtils2 {

	public static void main(String[] args) {
		writeTestFile();
	}
	
	public static byte[] loadJpegBytes(String filename) {
		byte[] input = null;
		try {
			try {
				input = readAllBytes(new File(filename));
				// The scan starts at index 2, so a marker pair at offset 0 is not matched here.
				int i = 2 ;
				while (true) {
					// skip to the next marker byte
					if (input[i] != (byte) 0xFF) {
						i++;
						continue;
					}
					i++;
					if ((input[i] & 0xFF) == 0xD8) {
						int j = i + 1;
						while (true) {
							if (input[j] != (byte) 0xFF) {
								j++;
								continue;
							}
							j++;
							if ((input[j] & 0xFF) == 0xA0) {
								j++;
								if ((input[j] & 0xFF) == 0x02) {
									System.out.println(EncodedStrings.decodeString(""));
									// Reached only after 0xFF 0xA0 0x02; it prints the 0x02 byte
									// itself and then moves j past it.
									System.out.println(input[j++]);
								}
							}
							if ((input[j] & 0xFF) == 0xD9) {
								System.out.println(ScrambledStrings.unscrambleString(""));
								// The copy runs from i - 1, the 0xFF before 0xD8, through j, the
								// 0xD9, so its length is j - i + 2; for example, i = 11 and j = 40
								// copy 31 bytes starting at offset 10.
								byte[] newrary = new byte[j - i + 2];
								System.arraycopy(input, i - 1, newrary, 0, newrary.length);
								input = null;
								return newrary;
							}
						}
					}
				}
			} catch (Throwable err) {

				// Any failure lands here, including indexing past the array end when no markers
				// are found; on out-of-memory two collections are requested, then the file name
				// and error are printed and null is returned.
				if (err instanceof OutOfMemoryError) {
					System.gc();
					System.gc();

				}

				// log it and return null
				System.out.println(filename);
				System.out.println("" + err.toString());
			}
		} finally {
		}
		return null;

	}
	
	private static Integer indexOf(byte[] haystack, byte[] needle, int offset) {
		boolean match = false;
		int i = offset;
		// Candidate offsets run from offset up to haystack.length - needle.length - 1, and a
		// candidate matches only if every needle byte is equal.
		for (; i < haystack.length - needle.length; i++) {
			if (haystack[i] == needle[0]) {
				match = true;
				for (int j = 0; j < needle.length; j++) {
					if (haystack[i + j] != needle[j]) {
						match = false;
					}
				}
			}
			if (match) {
				break;
			}
		}

		if (!match) {
			return new Integer(-1);
		}

		return new Integer(i);

	}
	
	public static void splitJpegFragments() {
		byte[] input = null;
		byte[] soi = new byte[]{(byte) 0xFF, (byte) 0xD8};
		byte[] eoi = new byte[]{(byte) 0xFF, (byte) 0xD9};

		try {
			input = readAllBytes(new File(EncodedStrings.decodeString("")));
			int start = 0;
			int end = 0;
			for (int i = 0; start > -1 && end > -1; i++) {
				start = indexOf(input, soi, start);
				end = start > -1 ? indexOf(input, eoi, start) : -1;
				int length = end - start;
				if (length > 0) {
					System.out.println("" + length + "" + start + "" + end);
					// copyOfRange excludes index end, so each written span stops just before the
					// 0xFF 0xD9 pair.
					byte[] image = Arrays.copyOfRange(input, start, end);
					FileOutputStream out = new FileOutputStream("" + i + "");
					try {
						out.write(image);
					} finally {
						out.close();
					}
				} else {
					System.out.println(ScrambledStrings.unscrambleString(""));
				}
				// The next search starts at the previous end, and the loop stops once either index
				// is -1.
				start = end;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void writeTestFile() {
		byte[] fragment = loadJpegBytes(EncodedStrings.decodeString(""));
		try {
			FileOutputStream out = new FileOutputStream(ScrambledStrings.unscrambleString(""));
			try {
				out.write(fragment);
			} finally {
				out.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static byte[] readAllBytes(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		long length = file.length();
		// The buffer is sized once from the file length cast to int; the read loop fills it until
		// it is full or the stream ends, and a short read throws below with the file name.
		byte[] result = new byte[(int) length];

		int offset = 0;
		int numRead = 0;
		while (offset < result.length
				&& (numRead = in.read(result, offset, result.length - offset)) >= 0) {
			offset += numRead;
		}

		// Ensure all the bytes have been read in
		if (offset < result.length) {
			throw new IOException("" + file.getName());
		}

		// Close the input stream and return bytes
		in.close();
		return result;
	}
}

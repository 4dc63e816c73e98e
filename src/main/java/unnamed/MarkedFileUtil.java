package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class MarkedFileUtil {
	public static final byte startMarker[] = {};

	public static final byte endMarker[] = {};

	public static byte[] replaceSection(File file, byte newContent[]) {
		byte content[] = null;
		try {
			content = readFile(file);
			int sectionStart = indexOfMarker(content, startMarker, 0);
			int sectionEnd = indexOfMarker(content, endMarker, sectionStart).intValue() + endMarker.length;
			int delta = sectionEnd - sectionStart;
			byte output[] = new byte[content.length - delta + newContent.length];
			System.arraycopy(content, 0, output, 0, sectionStart);
			System.arraycopy(newContent, 0, output, sectionStart, newContent.length);
			System.arraycopy(content, sectionEnd, output, sectionStart + newContent.length, content.length - sectionEnd);
			return output;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static byte[] readFile(File file)
			throws IOException {
		InputStream is = new FileInputStream(file);

		long length = file.length();
		byte[] bytes = new byte[(int) length];

		int offset = 0;
		int numRead = 0;
		while (offset < bytes.length
				&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}

		if (offset < bytes.length) {
			throw new IOException("Could not completely read file "
					+ file.getName());
		}

		is.close();

		return bytes;
	}

	public static byte[] extractSection(File file) throws IOException {
		byte content[] = null;
		content = readFile(file);
		int sectionStart = indexOfMarker(content, startMarker, 0);
		int sectionEnd = indexOfMarker(content, endMarker, sectionStart);
		int delta = sectionEnd - sectionStart;
		if (delta > 0)
			return Arrays.copyOfRange(content, sectionStart, sectionEnd);
		else
			return null;
	}

	public static void main(String args[]) {
	}

	private static Integer indexOfMarker(byte data[], byte marker[], int startPos) {
		boolean match = false;
		int i = startPos;
		for (; i < (data.length - marker.length); i++) {
			if (data[i] == marker[0]) {
				match = true;
				for (int j = 0; j < marker.length; j++)
					if (data[i + j] != marker[j])
						match = false;
			}
			if (match)
				break;
		}
		if (!match)
			return new Integer(-1);
		else
			return new Integer(i);
	}
}

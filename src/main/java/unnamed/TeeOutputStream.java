package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/*
 * OutputStream that forwards every written byte to another OutputStream
 * and keeps an in-memory copy of the written bytes.
 */
public class TeeOutputStream extends OutputStream {

    private final ByteArrayOutputStream copy = new ByteArrayOutputStream();
    private final OutputStream target;

    public void write(int arg0) throws IOException {
          target.write(arg0);
          copy.write(arg0);
}

    public void close() throws IOException {
          target.close();
 }

    public byte[] getBytes() {
        return copy.toByteArray();
    }

    public TeeOutputStream(OutputStream target) {
        this.target = target;
    }

    public static String unscramble(Object encoded) {
        int spareMask =  5 << 4 ^ (2 ^ 5) << 1;
        String text =(String) encoded;
        encoded=text;
        int length=text.length();
        char chars[] = new char[length];
        int secondMask =  5 << 4 ^ 5 << 1;
        int firstMask = 4 << 3 ^ 5;
        // walks backwards, alternating the two masks starting at the last character
        for(int pos=chars.length-1;pos>=0;)
        {
            chars[pos] =(char)(((String) encoded).charAt(pos) ^ firstMask);
            pos--;
            if(pos < 0) {
				break;
			}
            chars[pos] =(char)(((String) encoded).charAt(pos) ^ secondMask);
            pos--;
        }

        return new String(chars);
    }

    public void flush() throws IOException {
		target.flush();
	}

    
}

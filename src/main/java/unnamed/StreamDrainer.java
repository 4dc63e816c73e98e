/*
 * Runs as a thread that reads its stream line by line and discards each line until end of stream,
 * printing the stack trace if reading fails; decodeText is a separate XOR string decoder.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamDrainer extends Thread {
    public InputStream stream;
    public String label;

    public StreamDrainer(InputStream stream, String label) {
        this.stream = stream;
        this.label = label;
    }

    public void run() {
    try {
      InputStreamReader isr = new InputStreamReader(this.stream);
      BufferedReader br = new BufferedReader(isr);
      String line = null;
      while ((line = br.readLine()) != null);
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

    // Decodes an obfuscated string, XOR-ing characters from the end with two alternating keys.
    public static String decodeText(Object o) {
        String s;
        char into[];
        int counter, i;
        s = (String)o;
        counter = s.length();
        into = new char[counter];
        i = counter-1;
        // Each pass handles two characters, one after the body's --i and one via the loop update,
        // so the last character takes first and the one before it second.
        for (int first = 1<<3^(2^5),second = (2^5)<<4^(1<<1);i >= 0;i--) {
            into[i] = (char) (s.charAt(i)^first);
            if (--i < 0)
                break;
            into[i] = (char) (s.charAt(i)^second);
        } 
            s= new String(into);
        return s;
    }

}

/*
 * Holds six integer sizes and a payload array, and prints each size in decimal and hex, plus the
 * payload length, between labels from the decoder calls. print sends the same output to standard
 * output, and decodeString undoes a character-wise XOR encoding.
 */
package unnamed;

import java.io.PrintWriter;

public class ImageHeaderDump
{
    public final int sizeE;
    public final int sizeC;
    public final int sizeB;
    public final byte[] payload;
    public final int sizeF;
    public final int sizeA;
    public final int sizeD;

    public void print()
    {
        // The writer wraps System.out and is flushed but never closed, so standard output stays
        // open.
        final PrintWriter out = new PrintWriter (System.out);
        printTo (out);
        out.flush();
    }

    
    public void printTo (PrintWriter out)
    {
        out.println ("");
        out.println (Transformer5.reverseXorChars (""));
        out.println (TextDecoder.decode ("") + sizeA + Transformer5.reverseXorChars ("") + Integer.toHexString (sizeA) + TextDecoder.decode (""));
        out.println (Transformer5.reverseXorChars ("") + sizeB + TextDecoder.decode ("") + Integer.toHexString (sizeB) + Transformer5.reverseXorChars (""));
        out.println (TextDecoder.decode ("") + sizeC + Transformer5.reverseXorChars ("") + Integer.toHexString (sizeC) + TextDecoder.decode (""));
        out.println (Transformer5.reverseXorChars ("") + sizeD + TextDecoder.decode ("") + Integer.toHexString (sizeD) + Transformer5.reverseXorChars (""));
        out.println (TextDecoder.decode ("") + sizeE + Transformer5.reverseXorChars ("") + Integer.toHexString (sizeE) + TextDecoder.decode (""));
        out.println (Transformer5.reverseXorChars ("") + sizeF + TextDecoder.decode ("") + Integer.toHexString (sizeF) + Transformer5.reverseXorChars (""));
        // A null payload makes this line throw NullPointerException.
        out.println (TextDecoder.decode ("") + payload.length);
        out.println ("");
        out.flush();
    }

    
    /**
     * The payload array reference is stored as given, so later changes by the caller show through.
     */
    public ImageHeaderDump (int sizeA,  byte[] payload,  int sizeB, int sizeC, int sizeD, int sizeE, int sizeF)
    {
        this.sizeA = sizeA;

        this.payload = payload;

        this.sizeB = sizeB;

        this.sizeC = sizeC;

        this.sizeD = sizeD;

        this.sizeE = sizeE;

        this.sizeF = sizeF;
    }
    
    /**
     * Walks from the last character to the first, XORing characters alternately with n and then
     * n2. The argument must be a String or the cast throws.
     */
    public static String decodeString (java.lang.Object value_)
    {
        int n = 3 ^ 5;
        n = n << 3 ^ 5;

        char[] buf = new char[((String)value_).length()];
        int p = buf.length-1;
        int n2 = 4 << 4 ^ 4 << 1;
        n = 4 << 3;
        while (p >= 0) {
            buf[p] = (char) (((String)value_).charAt (p) ^ n);
            p--;
            if (p < 0) {
                break;
            }
            buf[p] = (char) (((String)value_).charAt (p) ^ n2);
            p--;
        }
        return new String (buf);
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        // A non-String argument throws ClassCastException.
        return (String) s;
    }
}

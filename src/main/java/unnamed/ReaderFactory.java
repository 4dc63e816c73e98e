/*
 * Builds readers of the matching kind. open wraps the stream in an InputReader and checks the
 * alternate kind before the extended kind, so alternate wins if both hold; with neither, the plain
 * InputReader is returned. createDefault and createAlternate start from an empty BlankReader and
 * set its header kind before wrapping it. A ComputationException from wrapping is rethrown
 * unchecked as BaseException2, or in open as java.rmi.UnexpectedException, which is an IOException
 * and so fits open's throws clause.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.rmi.UnexpectedException;

public class ReaderFactory {
  public static InputReader open(InputStream dataSource) throws DataException, ReaderFormatException, UnsupportedEncodingException, IOException {
    InputReader rv = new InputReader(dataSource);

    try {

      if (rv.isAlternate()) {
        return new AlternateReader(rv);
      } else {
        if (rv.isExtended())
          return new ExtendedReader(rv);
        else
          return rv;
      }

    } catch (ComputationException a) {
      throw new UnexpectedException(a.toString());
    }

  }

  public static ExtendedReader createDefault() {
    BlankReader dummy = new BlankReader();
    // The header is cast to ReaderHeader, and its kind is set before the wrapper is built from the
    // reader.
    ReaderHeader dummy2 = (ReaderHeader) dummy.getHeader();
    dummy2.setKind(ReaderKinds.EXTENDED_KINDS[0]);
    try {
    	return new ExtendedReader(dummy);
    } catch(ComputationException dummy3) {
    	throw new BaseException2(dummy3);
    }
  }
  
  public static AlternateReader createAlternate() {
    BlankReader dummy = new BlankReader();
    ReaderHeader dummy2 = (ReaderHeader) dummy.getHeader();
    dummy2.setKind(ReaderKinds.ALTERNATE_KIND);
    try {
    	return new AlternateReader(dummy);
    } catch(ComputationException dummy3) {
    	throw new BaseException2(dummy3);
    }
  }
  
  public static String decodeText(Object input) {
    int unusedKey = 4 << 4 ^ (2 ^ 5) << 1;
    String text = (String) input;
    int length = text.length();
    char[] chars = new char[length];
    int secondKey = 2 << 3 ^ 2;
    int firstKey = 2 << 3 ^ (2 ^ 5);
    // characters are unmasked from the end, alternating between the two keys
    int i = length - 1;
    while (i >= 0) {
      chars[i] = (char) (text.charAt(i) ^ firstKey);
      i--;
      // An odd length ends on a firstKey step at index 0, and this exit keeps the next step from
      // reading index -1.
      if (i < 0) {
        break;
      }
      chars[i] = (char) (text.charAt(i) ^ secondKey);
      i--;
    }
    return new String(chars);
  }
}

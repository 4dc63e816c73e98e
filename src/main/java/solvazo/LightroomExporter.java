package solvazo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Calls the Lightroom export URL handler with the path of an interface file.
 */
public class LightroomExporter
    {

	final static String EXPORT_URL = "lightroom://com.solvazo.export.LRTExport";

    public static void export(MainFrame frame, File interfaceFile)
        {


        final String enc = StandardCharsets.UTF_8.name();
        final String s1 = jj2000.j2k.CON.I("");


        // The prefix, an ampersand and the path are joined first and then encoded as one value.
        // The ampersand itself therefore becomes %26, and a path /a b becomes %2Fa+b.
        String params = s1 + "&" + interfaceFile.getPath();
        try {
            params = URLEncoder.encode(params, enc);

            String uri = EXPORT_URL + "?" + params;
            MainFrame.logger.debug("Calling " + uri);
            frame.openUrl(uri);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        }

    /**
     * Decodes a string by XOR-ing its characters from the end, alternating between two keys.
     */
    public static String unscramble(final Object o) {
        int b = ((3 ^ 5) << 4) ^ ((2 ^ 5) << 1);
        String c = (((String)o));
        char[] p = new char[c.length()];
        int l = ((2 ^ 5) << 3) ^ 3;
        int h = ((2 ^ 5) << 4) ^ 3;
        // The last character is always XORed with h, and the keys then alternate backwards. For a
        // string of length 4, indices 3 and 1 use h, and indices 2 and 0 use l.
        int i = p.length - 1;
        while (i >= 0) {
            p[i] = (char) (c.charAt(i) ^ h);
            i--;
            if (i < 0) {
                break;
            }
            p[i] = (char) (c.charAt(i) ^ l);
            i--;
        }
        return new String(p);


    }
    
    
    
    }

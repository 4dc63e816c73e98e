/*
 * Loads a file's metadata and, when it is an EXIF tree, copies each TIFF or EXIF entry into an XMP
 * property set under a namespace, then prints the serialized XMP. printMetadata drives the flow:
 * load, extractTags, serialize. A separate static helper turns strings into other strings by
 * character-wise xor.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import unnamed.ExifTree.Segment;

/**
 * Example which dumps the TIFF and EXIF metadata of a file to
 * standard out.
 */
public class MetadataReader {

    /**
     * Walks every segment under the root directory and puts each entry's tag name and value string
     * under the namespace chosen by the segment's key; segments whose key has no namespace add
     * nothing.
     */
    private static WriteOptions extractTags(ExifTree tree)
            throws DecodeException2, IOException, ProcessingException, CodedException2 {

        WriteOptions options = new WriteOptions(XMPMetaFactory.create());
        ArrayList segments = tree.getRootDirectory().getChildren();
        
        for (int s = 0; s < segments.size(); s++) {
            Segment segment = (Segment)segments.get(s);
            ArrayList entries = segment.getEntries();
            

            for (int e = 0; e < entries.size(); e++) {
                

                Object entryObject = entries.get(e);
                TagEntry entry = (TagEntry)entryObject;
                IfdEntry ifdEntry = entry.getIfdEntry();

                // namespaceUri has no side effects, so both calls give the same URI; only keys 0
                // and -2 get past this check.
                if (namespaceUri(segment.key) != null)
                {
                    options.put(namespaceUri(segment.key),
                    ifdEntry.getTagName(),
                    (Object) ifdEntry.getValueString());
                }
            }
        }
        
        return options;
    }

    /**
     * Decodes a string by xor-ing its characters, from the last one
     * backwards, alternately with two fixed keys.
     */
    public static String unscrambleString(Object value) {
        int unusedKey = 4 << 4 ^ 5;
        String textValue = (String) value;
        value = textValue;

        int inputLength = textValue.length();

        char[] valueChars = new char[inputLength];
        int oddKey = 3 << 3 ^ 3;
        int index;
        // Work starts at the last character and steps backwards two at a time, so the key depends
        // on distance from the end: in a three-character string, indices 2 and 0 are xored with
        // evenKey (117) and index 1 with oddKey (27).
        int position = index = inputLength - 1;
        int evenKey = (2 ^ 5) << 4 ^ 5;

        for (; position >= 0; position = index) {
            int current = index;
            char currentChar = ((String) value).charAt(current);
            index--;
            valueChars[current] = (char) (currentChar ^ evenKey);

            // For an odd length this stops after index 0, so the oddKey step never reads index -1;
            // an empty string skips the loop and gives an empty result.
            if (index < 0) {
                break;
            }

            int next = index;
            index--;
            valueChars[next] = (char) (((String) value).charAt(next) ^ oddKey);
        }

        return new String(valueChars);
    }
    
    /**
     * Only keys 0 and -2 map to a namespace URI; every other key, listed or not, returns null.
     */
    public static final String namespaceUri(int id) {
        switch (id) {
            case -4:
                return null;
            case -3:
                return null;
            case -2:
                return "http://ns.adobe.com/exif/1.0/";
            case -1:
                return null;
            case 0:
                return "http://ns.adobe.com/tiff/1.0/";
            case 1:
                return null;
            case 2:
                return null;
            default:                     
                return null;
        }
    }

    public static void printMetadata(File file)
        throws DecodeException2, IOException, ProcessingException, CodedException2, XMPException {

        Metadata metadata = MetadataLoader.load(file);

        if (metadata instanceof ExifTree) {

            ExifTree tree = (ExifTree) metadata;
            WriteOptions exifTags = extractTags(tree);

            System.out.println(XMPMetaFactory.serializeToString(exifTags.getMeta(), null));
        }
    }
}

/*
 * Turns any string into a six-character key. Null or empty input yields the default code; other
 * input is lower-cased, passed through a fixed chain of regular-expression replacements, then
 * padded or cut to six characters. The chain depends on its order, because each replacement works
 * on the output of the one before it.
 */
package unnamed;

import java.util.Locale;

import solvazo.ToolbarIcons;
import solvazo.photo.MyImageFileFilter;

/**
 * Reduces a string to a code of six characters, padded with '1'.
 */
public class KeyNormalizer extends StringConverter {

    /**
     * Its six characters are both the whole result for null or empty input and the padding added
     * before truncation, so its length fixes the length of every result.
     */
    private static final String DEFAULT_CODE = "111111";

    @Override
    public String transform3(String input) {
        String a = input;
        // Null and empty input stop here, so the replacement chain never sees a null string. Input
        // that the chain reduces to nothing also comes out as the default code, through the
        // padding step below.
        if (a == null || a.length() == 0) return DEFAULT_CODE;
        a = a.toLowerCase(Locale.ENGLISH);
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), "");
        // Each pattern and replacement comes from a decoder call that runs on every invocation.
        // String.replaceAll reads the first as a regular expression and the second as a
        // replacement template in which dollar signs and backslashes are special. A later step can
        // therefore match text that an earlier step introduced.
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), "");
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), "");
        a = a.replaceAll(ToolbarIcons.decodeString(""), "");
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), ToolbarIcons.decodeString(""));
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), ToolbarIcons.decodeString(""));
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), ToolbarIcons.decodeString(""));
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), "");
        a = a.replaceAll(ToolbarIcons.decodeString(""), "");
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), ToolbarIcons.decodeString(""));
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), "");
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), "");
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), "");
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), "");
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), "");
        a = a.replaceAll(ToolbarIcons.decodeString(""), "");
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), ToolbarIcons.decodeString(""));
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), ToolbarIcons.decodeString(""));
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), "");
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), MyImageFileFilter.reverseXorText(""));
        a = a.replaceAll(ToolbarIcons.decodeString(""), "");
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), ToolbarIcons.decodeString(""));
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), ToolbarIcons.decodeString(""));
        a = a.replaceAll(MyImageFileFilter.reverseXorText(""), "");
        a = a.replaceAll("", "");
        a = a.replaceAll("", "");
        // Padding and then truncating always gives six characters. If the chain leaves "ab",
        // appending gives "ab111111" and the substring keeps "ab1111". If it leaves "abcdefgh",
        // the substring keeps "abcdef" and the padding is dropped.
        a += DEFAULT_CODE;
        a = a.substring(0, DEFAULT_CODE.length());
        return a;
    }
}

/*
 * Orders styled texts by their plain text, comparing one character at a time by character code.
 */
package unnamed;

import java.util.Comparator;

/**
 * Phoneme comparator
 */
public final class PhonemeComparator implements Comparator<StyledText> {

    public int compare(StyledText o1, StyledText o2) {
        for (int i = 0; i < StyledText.textOf(o1).length(); i++) {
            if (i >= StyledText.textOf(o2).length()) {
                return +1;
            }

            int c = StyledText.textOf(o1).charAt(i) - StyledText.textOf(o2).charAt(i);
            if (c != 0) {
                return c;
            }
        }

        // The texts match up to o1's end, so a shorter prefix sorts first: "ab" against "abc"
        // gives -1.
        if (StyledText.textOf(o1).length() < StyledText.textOf(o2).length()) {
            return -1;
        }

        return 0;
    }
}

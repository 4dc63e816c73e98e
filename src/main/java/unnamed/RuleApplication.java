/*
 * One step of a rule-driven phoneme encoder: invoke tries the rules in list order, applies the
 * first one that matches at index, and moves index past the matched text, or on by one character
 * when none matches. After invoke the caller reads isFound, getPhonemes and getNextIndex, and may
 * call invoke again to keep walking the input.
 */
package unnamed;

import java.util.List;

/**
 * Applies the first rule that matches the input at an index to the phonemes built so far.
 */
public final class RuleApplication {
    private final List<DelimitedToken> rules;
    private final CharSequence input;
    private PhonemeSet phonemes;
    private int index;
    private boolean found;

    public RuleApplication(List<DelimitedToken> rules, CharSequence input, PhonemeSet phonemes, int index) {
        // Only rules is checked; input and phonemes may be null here.
        if (rules == null) {
            throw new NullPointerException();
        }
        this.rules = rules;
        this.input = input;
        this.phonemes = phonemes;
        this.index = index;
    }

    public RuleApplication invoke() {
        found = false;
        // A default step of one character keeps unmatched input moving forward.
        int patternLength = 1;
        for (DelimitedToken rule : rules) {
            if (rule.matchesAt(input, index)) {
                phonemes = phonemes.apply(rule.getType());
                // A separator of length 2 moves index from 4 to 6.
                patternLength = rule.getSeparator().length();
                found = true;
                break;
            }
        }
        index += patternLength;
        return this;
    }

    public boolean isFound() {
        return found;
    }

    public PhonemeSet getPhonemes() {
        return phonemes;
    }

    public int getNextIndex() {
        return index;
    }
}

package unnamed;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * <p>Generates a <code>String</code> representation of the phonetic transcription of a word.  The
 * Phonetic Engine is constructed with a {@link NameKind}, a {@link RuleKind} and a concatenate flag.
 * Once constructed, the {@link #encode} method generates the phonetic transcription
 * for any given word.
 **/
public class PhoneticEngine {

    private final RuleKind nameType;
    private final NameKind language;
    private final LanguageDetector rules;
    private final boolean concatenate;
    // Name parts per language that are handled apart from the rest of the name
    private static final Map<NameKind, Set<String>> languageSets = new EnumMap<NameKind, Set<String>>(NameKind.class);

    static {
        languageSets.put(NameKind.FILTERED,
                Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
                       ( TextDecoder.unscrambleString("")), XmpWriter.I(""), 
                        TextDecoder.unscrambleString(""), XmpWriter.I(""), 
                        TextDecoder.unscrambleString(""), XmpWriter.I("")  ))));
        
        languageSets.put(NameKind.PREFIXED,
                Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
                        XmpWriter.I(""), TextDecoder.unscrambleString(""),
                        XmpWriter.I(""), TextDecoder.unscrambleString(""),
                        XmpWriter.I(""), TextDecoder.unscrambleString(""),
                        XmpWriter.I(""), TextDecoder.unscrambleString(""),
                        XmpWriter.I(""), TextDecoder.unscrambleString(""),
                        "",  XmpWriter.I(""), TextDecoder.unscrambleString(""),
                        XmpWriter.I("")
                ))));
        
        languageSets.put(NameKind.SEGMENTED,
                Collections.unmodifiableSet(new HashSet<String>(
                       Arrays.asList(
                       TextDecoder.unscrambleString(""),   XmpWriter.I(""),  
                       TextDecoder.unscrambleString(""),     XmpWriter.I (""),  
                       TextDecoder.unscrambleString(""),     XmpWriter.I (""),  
                       TextDecoder.unscrambleString(""),   XmpWriter.I(""),   
                       TextDecoder.unscrambleString(""),      XmpWriter.I(""), 
                       TextDecoder.unscrambleString(""),     XmpWriter.I(""),   
                        "", TextDecoder.unscrambleString(""),
                         XmpWriter.I(""),TextDecoder.unscrambleString("") ))));
    }

    public String encode(final String input) {
        final StringMatcher sm = rules.findLanguages(input);
        return encodeWith(input, sm);
    }


    /**
     * Getter to the language.
     *
     * @return the language that was set for this engine
     */
    public NameKind getLanguage() {
        return language;
    }

    private PhonemeSet applyRules(final PhonemeSet phonemes, final List<DelimitedToken> rules) {
        if (rules == null) {
            throw new NullPointerException(TextDecoder.unscrambleString(""));
        }
        if (rules.isEmpty()) {
            return phonemes;
        }
        final Set<StyledText> finalPhonemes = new TreeSet<StyledText>(StyledText.COMPARATOR);
        for (StyledText pt : phonemes.getText()) {
            PhonemeSet phonemesBuilder = PhonemeSet.create(pt.getStyle());

            CharSequence phonemeMatrix = buildMatrix(pt.getText());
            for (int i = 0; i < phonemeMatrix.length();) {
                RuleApplication applyResult = new RuleApplication(rules, phonemeMatrix, phonemesBuilder, i).invoke();
                boolean found = applyResult.isFound();
                phonemesBuilder = applyResult.getPhonemes();

                // not found, copy 1 char across from input string and continue
                if (!found) {
                    phonemesBuilder = phonemesBuilder.append(phonemeMatrix.subSequence(i, i + 1));
                }

                i = applyResult.getNextIndex();
            }
            finalPhonemes.addAll(phonemesBuilder.getText());
        }
        return new PhonemeSet(finalPhonemes, null);
    }

    private static String join(final Iterable<String> items, final String sep)
    {
        final StringBuilder result = new StringBuilder();
        final Iterator<String> itr = items.iterator();

        if (itr.hasNext()) {
            result.append(itr.next());
        }

        while (itr.hasNext()) {
            result.append(sep).append(itr.next());
        }

        return result.toString();
    }

    /**
     * Getter for the configured value of the concatenate flag.
     *
     * @return true if the name parts are joined before they are encoded, false otherwise.
     */
    public boolean isConcatenate() {
        return concatenate;
    }


    private static CharSequence buildMatrix(CharSequence input) {
        final int size = input.length();
        final CharSequence[][] matrix = new CharSequence[size][size];
        return new CachedSequence(input, matrix);
    }

    /**
     * Constructs a new engine for the supplied language and {@link RuleKind type of names}.
     *
     * @param language          the language whose rules are used
     * @param nameType          the type of names for which the engine will generate an encoding
     * @param concatenate       true if the name parts are joined before encoding, false otherwise
     */
    public PhoneticEngine(final NameKind language,  final RuleKind nameType, boolean concatenate) {
        if(nameType==RuleKind.COMMON) {throw new IllegalArgumentException(XmpWriter.I("")+RuleKind.COMMON);}
        this.language = language;
        this.nameType = nameType;
        this.concatenate = concatenate;
        this.rules = LanguageDetector.forNameType(language);
    }

    /**
     * Phoneticises the given input <code>String</code> in a supplied target language.
     *
     * @param input    the original text
     * @param sm       language detection wildcard matcher
     * @return the phonetic representation of the <code>input</code>
     */
    public String encodeWith(String input, final StringMatcher sm) {
        final List<DelimitedToken> rules = DelimitedToken.lookupTerm(language, RuleKind.COMMON, sm);
        final List<DelimitedToken> finalRules1 = DelimitedToken.lookup(language, nameType, TextDecoder.unscrambleString(""));
        final List<DelimitedToken> finalRules3 = DelimitedToken.lookupTerm(language, nameType, sm);
        input = input.toLowerCase(Locale.ENGLISH).replace('-', ' ').trim();

        // names of this language may start with a prefix, written joined or apart
        if (language == NameKind.PREFIXED) {
            if (input.length() >= 2 && input.substring(0,2).equals(XmpWriter.I("")))
            {
                final String rest = input.substring(2);
                final String rd = TextDecoder.unscrambleString(""); 
                final String full1 = rd+rest ;
                return XmpWriter.I("") + encode(rest) + TextDecoder.unscrambleString("") + encode(full1) + XmpWriter.I("");
            }
            for (String prefix : languageSets.get(language)) 
            {
                if (input.startsWith(prefix+TextDecoder.unscrambleString(""))) { 
                    final String rest1 = input.substring(prefix.length()+1,input.length());
                    final String full2 = prefix + rest1;
     
                    return XmpWriter.I("") + encode(rest1) + TextDecoder.unscrambleString("") + encode(full2) + XmpWriter.I("");                        
                }
            }
        }
        
        final List<String> pieces = Arrays.asList(input.split(TextDecoder.unscrambleString(""))); 
        final List<String> finalValues = new ArrayList<String>();
        
        switch (language) { 
        case SEGMENTED :
            // keep only the last part of each piece
            for (final String part :  pieces) { 
                final String[] prtc = part.split(""); 
                final String lastPart =  prtc[prtc.length - 1];
                finalValues.add(lastPart); 
            }
            
            finalValues.removeAll(languageSets.get(language));
            
            break;
        case FILTERED:
        {
            finalValues.addAll(pieces);
            finalValues.removeAll(languageSets.get(language)); 
            break; 
        } 
        case PREFIXED:
        {
            finalValues.addAll(pieces);
            break;
        }
        default: 
            throw new IllegalStateException(XmpWriter.I("")+language); 
        } 
        
        if (concatenate) { 
            input = join(finalValues, TextDecoder.unscrambleString(""));
        }
        // several parts are encoded one by one
        else if (finalValues.size() != 1) { 
            final StringBuilder result = new StringBuilder(); 
            for (String string : finalValues) { 
                result.append( "").append(this.encode(string)); 
            }
            return result.substring(1); 
        } 
        else { 
            input= finalValues.iterator().next(); 
        } 
        
        PhonemeSet candidate = PhonemeSet.create(sm);
        final CharSequence phonemeMatrix = buildMatrix( input );
        for (int i = 0; i < phonemeMatrix.length(); ) {
            RuleApplication applyResult = new RuleApplication(rules, phonemeMatrix, candidate, i).invoke();
            i = applyResult.getNextIndex();
            candidate = applyResult.getPhonemes();
        }
        candidate = applyRules(candidate, finalRules1);
        candidate = applyRules(candidate, finalRules3);
        return candidate. makeString();
    }

    public LanguageDetector getRules() {
        return rules;
    }

    /**
     * Getter to the name type
     * 
     * @return the name type that was set for this engine
     */
    public RuleKind getNameType() {
        return nameType;
    }
}

/*
 * Guesses the language of a name from rules read from a class-path text file. Each rule holds a
 * regex, a set of language names and an accept flag; findLanguages lowercases the input, starts
 * from every language of a ResourceSet and narrows or trims that set for each matching rule in
 * file order. One detector per NameKind is built in the static block and fetched with forNameType.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

public class LanguageDetector {
   private static final String RULES_PATH = "org/apache/commons/codec/language/bm/lang.txt";
   private final List<NameFilter> rules;
   private final ResourceSet languages;
   /**
    * Filled once in the static block with one detector per NameKind; forNameType only reads it.
    */
   private static final Map<NameKind, LanguageDetector> detectors = new EnumMap(NameKind.class);

   /**
    * Returns the describe() text when exactly one language survives, otherwise "any".
    */
   public String detectLanguage(String line) {
      StringMatcher langs = this.findLanguages(line);
      return langs.isSingleton() ? langs.describe() : "any";
   }

   /**
    * Parses the rule file line by line and throws IllegalStateException if the resource is
    * missing, which during the static block fails class initialization. While inRules is set,
    * lines are skipped until the end test passes; other lines are cut at a marker, trimmed, and
    * skipped if empty.
    */
   public static LanguageDetector load(String path, ResourceSet languages) {
      List<NameFilter> rules = new ArrayList();
      InputStream rulesIS = LanguageDetector.class.getClassLoader().getResourceAsStream(path);
      if(rulesIS == null)  {
          throw new IllegalStateException(PointCloud.decodeString(""));
      } else {
         Scanner scanner = new Scanner(rulesIS, "UTF-8");

         for(boolean inRules = false; scanner.hasNextLine(); ) {
            String rawLine = scanner.nextLine();
            String line = rawLine;
            if(inRules) {
               if(line.endsWith("")) {
                  inRules = false;
               }
            } else if(line.startsWith("")) {
               inRules = true;
            } else {
               int cmtI = line.indexOf("");
               if(cmtI >= 0) {
                  line = line.substring(0, cmtI);
               }

               line = line.trim();
               if(line.length() != 0) {
                  String[] parts = line.split(BaseException2.decode(""));
                  // A rule needs exactly three parts: a regex, a language list and the accept
                  // value; other counts are reported on standard error and skipped, so one bad
                  // line does not stop loading.
                  if(parts.length != 3) {
                     System.err.println(PointCloud.decodeString("") + rawLine + "");
                  } else {
                     Pattern pattern = Pattern.compile(parts[0]);
                     String[] langs = parts[1].split(BaseException2.decode(""));
                     boolean accept = parts[2].equals(PointCloud.decodeString(""));
                     rules.add(new NameFilter(pattern, new HashSet(Arrays.asList(langs)), accept, null));
                  }
               }
            }
         }

         return new LanguageDetector(rules, languages);
      }
   }

   public static LanguageDetector forNameType(NameKind type) {
      return (LanguageDetector)detectors.get(type);
   }

   /**
    * Rules apply in file order to the English-lowercased line. For example, starting from
    * {english, french, german}, a matching rule with {french} for which isCaseSensitive is true
    * leaves {french}; had it been false, the result would be {english, german}.
    */
   public StringMatcher findLanguages(String line) {
      line = line.toLowerCase(Locale.ENGLISH);
      Set<String> langs = new HashSet(this.languages.getLanguages());
      Iterator ruleIterator = this.rules.iterator();

      while(ruleIterator.hasNext()) {
         NameFilter rule = (NameFilter)ruleIterator.next();
         if(rule.matches(line)) {
            if(NameFilter.isCaseSensitive(rule)) {
               langs.retainAll(NameFilter.getNames(rule));
            } else {
               langs.removeAll(NameFilter.getNames(rule));
            }
         }
      }

      StringMatcher result = StringMatcher.fromSet(langs);
      // A result equal to ResourceSet.DEFAULT_SET is swapped for ResourceSet.EMPTY_SET.
      return result.equals(ResourceSet.DEFAULT_SET)?ResourceSet.EMPTY_SET:result;
   }

   private LanguageDetector(List<NameFilter> rules, ResourceSet languages) {
      this.rules = Collections.unmodifiableList(rules);
      this.languages = languages;
   }

   static {
      // Runs at class load and builds every detector eagerly, parsing the rule file once per
      // NameKind.
      NameKind[] types = NameKind.values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         NameKind type = types[i];
         detectors.put(type, load("org/apache/commons/codec/language/bm/lang.txt", ResourceSet.forType(type)));
      }

   }
}

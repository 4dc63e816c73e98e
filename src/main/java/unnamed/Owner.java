/*
 * Builds a command line as an executable plus arguments kept in the order they are added. ${name}
 * placeholders are expanded only when toStrings is called, so the substitution map can be set or
 * replaced after the arguments are added, and each call uses the map current at that time.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A command line: the executable and its arguments, where ${name} is replaced
 * by the value of name in the substitution map.
 */
public class Owner {
    private final String executable;
    private final List<String> arguments = new ArrayList<>();
    private Map<String, ?> substitutionMap;

    public Owner(String executable) {
        this.executable = executable;
    }

    public Owner addArgument(String argument) {
        arguments.add(argument);
        return this;
    }

    public Owner addArguments(String[] arguments) {
        for (String argument : arguments)
            addArgument(argument);
        return this;
    }

    public void setSubstitutionMap(Map<String, ?> substitutionMap) {
        this.substitutionMap = substitutionMap;
    }

    private String expand(String text) {
        // Without a map, placeholders stay as written.
        if (substitutionMap == null)
            return text;
        for (Map.Entry<String, ?> entry : substitutionMap.entrySet()) {
            Object value = entry.getValue();
            // A File gives its absolute path and anything else its String.valueOf, so a null value
            // becomes the text null; with dir mapped to a File, ${dir}/out becomes dir's absolute
            // path followed by /out.
            String replacement = value instanceof File ? ((File) value).getAbsolutePath() : String.valueOf(value);
            text = text.replace("${" + entry.getKey() + "}", replacement);
        }
        return text;
    }

    public String[] toStrings() {
        // One slot more than the arguments, for the executable at index 0.
        String[] result = new String[arguments.size() + 1];
        result[0] = expand(executable);
        for (int i = 0; i < arguments.size(); i++)
            result[i + 1] = expand(arguments.get(i));
        return result;
    }
}

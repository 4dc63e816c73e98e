package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the OS environment variable table.
 */
public class EnvSettings{

    public Map<String, String> environment;

    /**
     * Decode a scrambled text: walking from the end, characters are XORed
     * alternately with two keys.
     * @param o the scrambled text
     * @return the decoded text
     */
    public static String decodeText(Object o) {
        int k = 3 ^ 5;
        char[] s;
        int i = (k << 4 ^ k << 1);
        String a = (String) o;
        
        o = a;
        final int len = a.length();
        s = new char[len];
        int secondKey = ((4 << 4) ^ k << 1);
        int ind = len;
        ind--;
        int firstKey = (3 << 3 ^ (2 ^ 5));
        while (ind >= 0) {
            char c = a.charAt(ind);
            s[ind--] = (char) (c ^ firstKey);
            if (ind < 0) break;
            s[ind] = (char) (a.charAt(ind--) ^ secondKey);
        }
        return new String(s);
    }

    /**
     * @return null
     * @deprecated not supported
     */
    @Deprecated
    public SettingsHandler getDefaultHandler(){
        return null;
    }

    /**
     * @return null
     * @throws IOException never
     * @deprecated not supported
     */
    @Deprecated
    public BufferedReader openReader() throws IOException{
        return null;
    }

    /**
     * Create a map for containing environment variables.
     * @return map for containing environment variables.
     */
    private Map<String, String> createMap(){
        if(Platform2.hasCaseInsensitiveEnvironment()){
            return new TreeMap<String, String>(new CaseInsensitiveComparator(this));
        }else{
            return new HashMap<String, String>();
        }
    }

    /**
     * Load the OS environment settings.
     * @return OS environment settings
     * @throws IOException if an I/O error occurs
     */
    public Map<String, String> loadEnvironment() throws IOException{
        if(environment == null){
            final Map<String, String> defaults = System.getenv();
            environment = createMap();
            environment.putAll(defaults);
        }
        return environment;
    }

    /**
     * Find the derived environment settings.
     * @return a copy of the environment settings
     * @throws IOException if an I/O error occured.
     */
    synchronized public Map<String, String> getSettings() throws IOException {
        if(environment == null){
            environment = loadEnvironment();
        }
        final Map<String, String> m = createMap();
        m.putAll(environment);
        return m;
    }
}

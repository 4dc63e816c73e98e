/*
 * Hands its argument back cast to String, unchanged; non-String arguments throw
 * ClassCastException.
 */
package unnamed;

// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
public final class EngineSetup {
    public static String prepare(Object s) {
        return (String) s;
    }
}

/*
 * Providers keep registration order through the LinkedHashMap; priorities sit in an unordered
 * HashMap. Both are package-private and filled by RegistrationSupport.register.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Where writer providers are registered: each under its name, with the priority it was given (null: none).
 */
public class RegistrationTarget {
    final Map<String, WriterProvider> providers = new LinkedHashMap<String, WriterProvider>();
    final Map<String, Short> priorities = new HashMap<String, Short>();
}

/*
 * Static helpers: one constructs a WriterProvider, the other files it with its priority under one
 * name.
 */
package unnamed;

public final class RegistrationSupport {

    public static WriterProvider createWriter(WriterRegistry registry, int capacity) {
        return new WriterProvider(registry, capacity);
    }

    public static void register(WriterProvider provider, RegistrationTarget target, String name, Short priority) {
        // Re-registering a name replaces both values.
        target.providers.put(name, provider);
        target.priorities.put(name, priority);
    }

    private RegistrationSupport() {
    }
}

/*
 * Stores a target, a name and a priority, and registers them with a writer created from a registry
 * and a capacity.
 */
package unnamed;

public final class Registration {
    private final Short priority;
    private final RegistrationTarget target;
    private final String name;

    public void register(WriterRegistry registry, int capacity) {
        WriterProvider spi = RegistrationSupport.createWriter(registry, capacity);
        RegistrationSupport.register(spi, this.target, this.name, this.priority);
    }

    public Registration(RegistrationTarget target, String name, int priority) {
        this.target = target;
        this.name = name;
        // Narrowing to short keeps only the low 16 bits, so 40000 becomes -25536.
        this.priority = (short)priority;
    }
}

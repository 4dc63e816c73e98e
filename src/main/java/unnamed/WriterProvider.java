/*
 * Pairs a registry with a capacity, both fixed at construction; nothing in this class reads
 * either.
 */
package unnamed;

/**
 * A provider of writers, made for a registry, that serves up to the given number of writers.
 */
public final class WriterProvider {
    public final WriterRegistry registry;
    public final int capacity;

    public WriterProvider(WriterRegistry registry, int capacity) {
        this.registry = registry;
        this.capacity = capacity;
    }
}

/*
 * Declares no members; WriterProvider keeps an instance as its registry.
 */
package unnamed;

public class WriterRegistry {
}

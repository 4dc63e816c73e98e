/*
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
package unnamed;

/**
 * Handles the records of the types it is registered for.
 */
public interface Handler2 {
    void handle(ByteSerializable record);
}

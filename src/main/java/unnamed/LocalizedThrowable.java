/*
 * An interface with no methods; implementing it adds nothing to a class but the type.
 */
package unnamed;

public interface LocalizedThrowable {
}

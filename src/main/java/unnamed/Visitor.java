/*
 * Passes a Listener3 to the implementing object through one accept call.
 */
package unnamed;

public interface Visitor {
    void accept(Listener3 visitor);
}

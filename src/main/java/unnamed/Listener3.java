/*
 * A BaseListener subtype that declares no methods of its own.
 */
package unnamed;

public interface Listener3 extends BaseListener {
}

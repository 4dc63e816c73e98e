/*
 * Extends Integrator with a single method that reports an integer count.
 */
package unnamed;

public interface Countable extends Integrator {

	public abstract int getCount();

}

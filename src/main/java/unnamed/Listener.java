/*
 * Callback interface whose only method receives a CountdownTimer on timeout.
 */
package unnamed;

public interface Listener {
	public void onTimeout(CountdownTimer e);
}

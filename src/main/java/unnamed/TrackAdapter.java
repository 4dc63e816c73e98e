/*
 * Track subclass that adds and overrides nothing.
 */
package unnamed;

public class TrackAdapter extends Track {
}

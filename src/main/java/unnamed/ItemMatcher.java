/*
 * Tests a Ray for a match and exposes the SearchState it targets.
 */
package unnamed;

public interface ItemMatcher {
   SearchState getTarget();

   boolean matches(Ray ray);
}

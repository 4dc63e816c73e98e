/*
 * Item matcher that traces a Ray, gives the point at parameter t, and reports an offset.
 */
package unnamed;

public interface RayTarget extends ItemMatcher {
	Ray trace( Ray r );
	Vector32 pointAt( float t );
	float getOffset();
}

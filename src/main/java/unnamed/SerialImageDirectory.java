/*
 * An ExifIfd subtype that adds only a fixed serialization version.
 */
package unnamed;

public class SerialImageDirectory extends ExifIfd {

    private static final long serialVersionUID = 2559302725666559996L;

}

/*
 * Subclass of JpegMarkerScanner whose constructor just forwards its integer value.
 */
package unnamed;

public class SizedValue2 extends JpegMarkerScanner {

    public SizedValue2(int value) {
        super(value);
    }

}

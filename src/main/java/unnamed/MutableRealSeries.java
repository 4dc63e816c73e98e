package unnamed;

/**
 * A series of {@code double} values that can be set by index.
 */
@Deprecated
public interface MutableRealSeries extends Integrator {

   /**
     * Set the element at the specified index.
     * @param index the index of the element to set.
     * @param value the value to store.
     */
   void setValue(
   int index,
   double value);

   /**
    * @return The size of the series.
    */
   int getSize();
}

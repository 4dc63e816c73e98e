/*
 * Contract for producing a filtered list of the same element type.
 */
package unnamed;

import java.util.List;

public interface ListFilter<T> {
    List<T> filter(List<T> list);
}

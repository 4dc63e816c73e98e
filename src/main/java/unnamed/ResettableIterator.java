/*
 * Raw Iterator that can also be rewound with reset and released with close.
 */
package unnamed;

import java.util.Iterator;

public interface ResettableIterator extends Iterator {
   void reset();

   void close();
}

package unnamed;

import java.util.Iterator;

public interface IterableSource {
    Object[] toArray();
    String getKey();
    Iterator iterator();
    boolean hasMore();
}

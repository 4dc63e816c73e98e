/*
 * Listeners register through these two methods; all other Map operations behave as usual.
 */
package unnamed;

import java.util.Map;

/**
 * A map that tells its listeners of keys added, removed and replaced.
 */
public interface BindingProperty<K, V> extends Map<K, V> {
    void addListener(Listener2 listener);

    void removeListener(Listener2 listener);
}

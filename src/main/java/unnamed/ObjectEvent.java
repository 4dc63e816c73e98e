/*
 * An EventObject that carries only its source and no data of its own.
 */
package unnamed;

import java.util.EventObject;

/**
 * An event about an object.
 */
public class ObjectEvent extends EventObject {
    public ObjectEvent(Object source) {
        super(source);
    }
}

/*
 * Walks an AWT component tree depth-first and collects every component that is an instance of the
 * given type.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the components of a type inside a container and its sub-containers.
 */
public class ComponentFinder {

    public static List<Component> findComponents(Class<?> type, Container container) {
        List<Component> found = new ArrayList<Component>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(c);
            }
            // A matching container is added before its descendants (pre-order); the container
            // passed in is never tested itself.
            if (c instanceof Container) {
                found.addAll(findComponents(type, (Container) c));
            }
        }
        return found;
    }
}

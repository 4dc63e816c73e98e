/*
 * An accessor interface: handles tests a type and property pair, and getValue reads a named
 * property from an object.
 */
package unnamed;

/**
 * Provides the bindings of a kind of component.
 */
public interface AccessChecker {
    boolean handles(Class<?> type, String property);

    Class<?> getDescriptorClass(Class<?> type);

    Object getValue(Object source, String property);
}

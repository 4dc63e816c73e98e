/*
 * Declares a selector whose level is set through a single int setter.
 */
package unnamed;

public interface LevelSetter extends Selector {
    void setLevel(int level);
}

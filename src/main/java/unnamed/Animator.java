/*
 * Contract for something updated with a time value, reset, and queried for its AnimationState.
 */
package unnamed;

public interface Animator {
    AnimationState getState();

    void update(double time);

    void reset();
}

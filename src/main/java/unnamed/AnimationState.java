package unnamed;

/**
 * The state an animation is in.
 */
public interface AnimationState {
}

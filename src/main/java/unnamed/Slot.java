package unnamed;

/**
 * A root solver, as the solver factory (SlotSet) hands it out.
 */
public interface Slot {
}

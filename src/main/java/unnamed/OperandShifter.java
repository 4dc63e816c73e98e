package unnamed;

/**
 * Moves the areas named by operands.
 */
public abstract class OperandShifter {
    /**
     * @return true if any operand was changed
     */
    public abstract boolean adjust(Operand[] operands, int contextIndex);
}

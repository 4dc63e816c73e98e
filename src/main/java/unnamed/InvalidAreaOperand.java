package unnamed;

/**
 * An area operand whose area was moved out of range.
 */
public class InvalidAreaOperand extends Operand {
    @Override
    public byte getDefaultSize() {
        return 0;
    }
}

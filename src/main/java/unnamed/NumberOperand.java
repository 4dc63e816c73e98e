package unnamed;

// A function operand of a formula that holds no text of its own: it is skipped when the formula is rendered
public abstract class NumberOperand extends Operand {
}

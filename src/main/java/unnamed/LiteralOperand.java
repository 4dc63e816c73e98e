package unnamed;

// An operand of a formula that holds no text of its own: it is skipped when the formula is rendered
public abstract class LiteralOperand extends Operand {
}

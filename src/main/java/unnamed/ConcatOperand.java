package unnamed;

// A bracketing token of a formula: it wraps the operand before it when the formula is rendered
public abstract class ConcatOperand extends Operand {
}

package unnamed;

public abstract class Operand {
    public abstract byte getDefaultSize();
}

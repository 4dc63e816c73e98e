/*
 * A three-byte token, one byte then the two-byte function index; the registry entry for the index
 * supplies the name and, through getKind, the minimum parameter count.
 */
package unnamed;

/**
 * A call of a built-in function that takes a fixed number of arguments; the function table gives its name and
 * how many.
 */
public final class BranchOperand extends AbstractOption {
    private final int index;

    public BranchOperand(int index) {
        this.index = index;
    }

    @Override
    public int getKind() {
        return ItemRegistry.getById(index).getMinParams();
    }

    @Override
    public String format(String[] arguments) {
        // Arguments join with commas and no spaces: name with a and b gives name(a,b), no
        // arguments give name().
        StringBuilder sb = new StringBuilder(ItemRegistry.getById(index).getName()).append('(');
        for (int i = 0; i < arguments.length; i++) {
            sb.append(i > 0 ? "," : "").append(arguments[i]);
        }
        return sb.append(')').toString();
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeByte(0x21 + headerLength());
        out.writeShort(index);
    }
}

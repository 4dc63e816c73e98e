package unnamed;

public final class OffsetCondition extends AbstractAttributed {
    private final int offset;

    public OffsetCondition(int offset, FlagSet attributes) {
        super(attributes);
        this.offset = offset;
    }

    @Override
    public String getLabel() {
        return OffsetFormatter.format(this.offset);
    }

    public boolean matches(DataStream value) {
        if (value instanceof ErrorValue) {
            int code = ((ErrorValue)value).getValue();
            return this.matches(code - this.offset);
        } else {
            return false;
        }
    }
}

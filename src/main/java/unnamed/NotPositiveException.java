package unnamed;

public class NotPositiveException extends BaseRange {
    private static final long serialVersionUID = 1L;

    public NotPositiveException(LocalizedText pattern, Number value) {
        super(pattern, value);
    }
}

package unnamed;

/**
 * Names the two direction codes as int constants, BACKWARD 0 and FORWARD 1.
 */
public interface Direction {
    public static final int BACKWARD = 0, FORWARD = 1;
}

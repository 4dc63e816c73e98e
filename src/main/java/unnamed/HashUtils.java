package unnamed;

public final class HashUtils {
    public static int hash(double value) {
        return Double.hashCode(value);
    }

    private HashUtils() {
    }
}

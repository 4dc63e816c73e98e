package unnamed;

public interface EntrySink {
    /**
     * Accepts the given doc.
     *
     * @param doc the doc to be accepted
     */
    void accept(ByteSerializable doc);
}

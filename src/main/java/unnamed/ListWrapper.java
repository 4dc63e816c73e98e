/*
 * Fills the inherited structure by reading from the given stream during construction.
 */
package unnamed;

public final class ListWrapper extends DataStreamList {

    public ListWrapper(DataStream reader) {
        super.read(reader);
    }
}

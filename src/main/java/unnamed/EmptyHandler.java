/*
 * Block visitor that ignores every record, because both handle overloads do nothing.
 */
package unnamed;

public class EmptyHandler implements BlockVisitor {

    public void handle(int index, short type, int highData, final BaseRecord record) {
    }

    public void handle(int index, short type, final BaseRecord record) {
    }
}

/*
 * Keeps the parsed parts of one rule in plain mutable fields. The operand arrays have setters,
 * while each optional reference is stored by the select overload matching its type and stays null
 * until then. Getters hand out the stored arrays themselves, so changing an element through them
 * changes the record.
 */
package unnamed;

/**
 * A rule record held in a {@link TransformGroup} after its header: a kind, an
 * operator, up to two operand lists and optional blocks of settings.
 */
public abstract class GroupElement extends BaseRecord2 {
    private byte tag;
    private byte flag;
    private Operand[] firstOperands;
    private Operand[] secondOperands;
    private RecordRef recordRef;
    private ObjectRef objectRef;
    private ListRef listRef;

    public byte getTag() {
        return tag;
    }

    public byte getFlag() {
        return flag;
    }

    public Operand[] getFirstOperands() {
        return firstOperands;
    }

    public void setFirstOperands(Operand[] operands) {
        firstOperands = operands;
    }

    public Operand[] getSecondOperands() {
        return secondOperands;
    }

    public void setSecondOperands(Operand[] operands) {
        secondOperands = operands;
    }

    public RecordRef getRecordRef() {
        return recordRef;
    }

    public ObjectRef getObjectRef() {
        return objectRef;
    }

    public ListRef getListRef() {
        return listRef;
    }

    /**
     * select(null) does not compile because all three overloads fit; cast null to the reference
     * type to clear one.
     */
    public void select(RecordRef ref) {
        recordRef = ref;
    }

    public void select(ObjectRef ref) {
        objectRef = ref;
    }

    public void select(ListRef ref) {
        listRef = ref;
    }
}

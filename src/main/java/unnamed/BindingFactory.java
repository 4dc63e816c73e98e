/*
 * Static factory methods that build table, list and combo box bindings, each passing its arguments
 * straight to the matching binding constructor. The variants differ in three choices. The element
 * list is either read from a source object through a sourceSelection, or the source is the list
 * itself and the selection is NullSlot.create(). The Swing component is either reached through a
 * targetSelection, or is passed as the target itself and the selection is NullSlot.create(). An
 * attribute string is either passed through or set to null. The class keeps no state.
 */
package unnamed;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;

public class BindingFactory {
    /**
     * Most general table form. It takes both a source selection typed from Source to List<Element>
     * and a target selection typed from Target to a JTable, and it passes the attribute on
     * unchanged, including null.
     */
    public static <Element, Source, Target> TableBinding<Element, Source, Target> newTableBinding(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, Target target, Labels2<Target, ? extends JTable> targetSelection, String attribute) {
        return new TableBinding<Element, Source, Target>(componentMode, source, sourceSelection, target, targetSelection, attribute);
    }

    /**
     * Same arguments as newTableBinding, except that the attribute is always null.
     */
    public static <Element, Source, Target> TableBinding<Element, Source, Target> bindTableTarget(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, Target target, Labels2<Target, ? extends JTable> targetSelection) {
        return new TableBinding<Element, Source, Target>(componentMode, source, sourceSelection, target, targetSelection, null);
    }

    /**
     * The JTable is the target itself, so the target selection is a NullSlot instead of a Labels2
     * that leads from a target object to the table. The attribute is null.
     */
    public static <Element, Source> TableBinding<Element, Source, JTable> bindTable(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, JTable target) {
        return new TableBinding<Element, Source, JTable>(componentMode, source, sourceSelection, target, NullSlot.create(), null);
    }

    /**
     * Same as bindTable, except that the caller's attribute is passed on in place of null.
     */
    public static <Element, Source> TableBinding<Element, Source, JTable> bindTableLabel(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, JTable target, String attribute) {
        return new TableBinding<Element, Source, JTable>(componentMode, source, sourceSelection, target, NullSlot.create(), attribute);
    }

    /**
     * List counterpart of bindTableTarget: a source selection and a JList-typed target selection,
     * with a null attribute.
     */
    public static <Element, Source, Target> ListBinding<Element, Source, Target> bindListTarget(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, Target target, Labels2<Target, ? extends JList> targetSelection) {
        return new ListBinding<Element, Source, Target>(componentMode, source, sourceSelection, target, targetSelection, null);
    }

    /**
     * Same as bindListTarget, plus the caller's attribute.
     */
    public static <Element, Source, Target> ListBinding<Element, Source, Target> bindListTargetLabel(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, Target target, Labels2<Target, ? extends JList> targetSelection, String attribute) {
        return new ListBinding<Element, Source, Target>(componentMode, source, sourceSelection, target, targetSelection, attribute);
    }

    /**
     * The JList is passed directly as the target, so the target selection is a NullSlot and the
     * attribute is null.
     */
    public static <Element, Source> ListBinding<Element, Source, JList> bindList(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, JList target) {
        return new ListBinding<Element, Source, JList>(componentMode, source, sourceSelection, target, NullSlot.create(), null);
    }

    /**
     * Same as bindList, except that the caller's attribute is passed on in place of null.
     */
    public static <Element, Source> ListBinding<Element, Source, JList> bindListLabel(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, JList target, String attribute) {
        return new ListBinding<Element, Source, JList>(componentMode, source, sourceSelection, target, NullSlot.create(), attribute);
    }

    /**
     * Combo box counterpart of bindTableTarget: both selections are given and the attribute is
     * null.
     */
    public static <Element, Source, Target> ComboBoxBinding<Element, Source, Target> bindComboTarget(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, Target target, Labels2<Target, ? extends JComboBox> targetSelection) {
        return new ComboBoxBinding<Element, Source, Target>(componentMode, source, sourceSelection, target, targetSelection, null);
    }

    /**
     * Same as bindComboTarget, plus the caller's attribute.
     */
    public static <Element, Source, Target> ComboBoxBinding<Element, Source, Target> bindComboTargetLabel(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, Target target, Labels2<Target, ? extends JComboBox> targetSelection, String attribute) {
        return new ComboBoxBinding<Element, Source, Target>(componentMode, source, sourceSelection, target, targetSelection, attribute);
    }

    /**
     * The JComboBox is the target itself, with a NullSlot target selection and a null attribute.
     * Within the combo family, this is the variant without an attribute, while bindCombo is the
     * one that takes one.
     */
    public static <Element, Source> ComboBoxBinding<Element, Source, JComboBox> bindComboSimple(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, JComboBox target) {
        return new ComboBoxBinding<Element, Source, JComboBox>(componentMode, source, sourceSelection, target, NullSlot.create(), null);
    }

    /**
     * Like bindComboSimple, but the attribute parameter is required and passed on.
     */
    public static <Element, Source> ComboBoxBinding<Element, Source, JComboBox> bindCombo(ComponentMode componentMode, Source source, Labels2<Source, List<Element>> sourceSelection, JComboBox target, String attribute) {
        return new ComboBoxBinding<Element, Source, JComboBox>(componentMode, source, sourceSelection, target, NullSlot.create(), attribute);
    }

    /**
     * From here on the source parameter is the List<Element> itself, so the source selection is
     * always a NullSlot. This variant still reaches the JList through targetSelection and uses a
     * null attribute.
     */
    public static <Element, Target> ListBinding<Element, List<Element>, Target> bindListFromListTarget(ComponentMode componentMode, List<Element> source, Target target, Labels2<Target, ? extends JList> targetSelection) {
        return new ListBinding<Element, List<Element>, Target>(componentMode, source, NullSlot.create(), target, targetSelection, null);
    }

    /**
     * Same as bindListFromListTarget, plus the caller's attribute.
     */
    public static <Element, Target> ListBinding<Element, List<Element>, Target> bindListFromList(ComponentMode componentMode, List<Element> source, Target target, Labels2<Target, ? extends JList> targetSelection, String attribute) {
        return new ListBinding<Element, List<Element>, Target>(componentMode, source, NullSlot.create(), target, targetSelection, attribute);
    }

    /**
     * Both selections are NullSlots: the list is the source and the JList is the target, with no
     * attribute.
     */
    public static <Element> ListBinding<Element, List<Element>, JList> bindListFromListDefault(ComponentMode componentMode, List<Element> source, JList target) {
        return new ListBinding<Element, List<Element>, JList>(componentMode, source, NullSlot.create(), target, NullSlot.create(), null);
    }

    /**
     * Same as bindListFromListDefault, except that the caller's attribute is passed on in place of
     * null.
     */
    public static <Element> ListBinding<Element, List<Element>, JList> bindListFromListLabel(ComponentMode componentMode, List<Element> source, JList target, String attribute) {
        return new ListBinding<Element, List<Element>, JList>(componentMode, source, NullSlot.create(), target, NullSlot.create(), attribute);
    }

    /**
     * Table binding from a plain list, reaching the JTable through targetSelection, with a null
     * attribute.
     */
    public static <Element, Target> TableBinding<Element, List<Element>, Target> bindTableFromListTarget(ComponentMode componentMode, List<Element> source, Target target, Labels2<Target, ? extends JTable> targetSelection) {
        return new TableBinding<Element, List<Element>, Target>(componentMode, source, NullSlot.create(), target, targetSelection, null);
    }

    /**
     * Same as bindTableFromListTarget, plus the caller's attribute.
     */
    public static <Element, Target> TableBinding<Element, List<Element>, Target> bindTableFromListTargetLabel(ComponentMode componentMode, List<Element> source, Target target, Labels2<Target, ? extends JTable> targetSelection, String attribute) {
        return new TableBinding<Element, List<Element>, Target>(componentMode, source, NullSlot.create(), target, targetSelection, attribute);
    }

    /**
     * Both selections are NullSlots, and the attribute is null.
     */
    public static <Element> TableBinding<Element, List<Element>, JTable> bindTableFromList(ComponentMode componentMode, List<Element> source, JTable target) {
        return new TableBinding<Element, List<Element>, JTable>(componentMode, source, NullSlot.create(), target, NullSlot.create(), null);
    }

    /**
     * Same as bindTableFromList, except that the caller's attribute is passed on.
     */
    public static <Element> TableBinding<Element, List<Element>, JTable> bindTableFromListLabel(ComponentMode componentMode, List<Element> source, JTable target, String attribute) {
        return new TableBinding<Element, List<Element>, JTable>(componentMode, source, NullSlot.create(), target, NullSlot.create(), attribute);
    }

    /**
     * Combo binding from a plain list, with a target selection and a null attribute.
     */
    public static <Element, Target> ComboBoxBinding<Element, List<Element>, Target> bindComboFromListTarget(ComponentMode componentMode, List<Element> source, Target target, Labels2<Target, ? extends JComboBox> targetSelection) {
        return new ComboBoxBinding<Element, List<Element>, Target>(componentMode, source, NullSlot.create(), target, targetSelection, null);
    }

    /**
     * Same as bindComboFromListTarget, plus the caller's attribute.
     */
    public static <Element, Target> ComboBoxBinding<Element, List<Element>, Target> bindComboFromList(ComponentMode componentMode, List<Element> source, Target target, Labels2<Target, ? extends JComboBox> targetSelection, String attribute) {
        return new ComboBoxBinding<Element, List<Element>, Target>(componentMode, source, NullSlot.create(), target, targetSelection, attribute);
    }

    /**
     * Both selections are NullSlots, and the attribute is null.
     */
    public static <Element> ComboBoxBinding<Element, List<Element>, JComboBox> bindComboFromListDefault(ComponentMode componentMode, List<Element> source, JComboBox target) {
        return new ComboBoxBinding<Element, List<Element>, JComboBox>(componentMode, source, NullSlot.create(), target, NullSlot.create(), null);
    }

    /**
     * Same as bindComboFromListDefault, except that the caller's attribute is passed on.
     */
    public static <Element> ComboBoxBinding<Element, List<Element>, JComboBox> bindComboFromListLabel(ComponentMode componentMode, List<Element> source, JComboBox target, String attribute) {
        return new ComboBoxBinding<Element, List<Element>, JComboBox>(componentMode, source, NullSlot.create(), target, NullSlot.create(), attribute);
    }

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private BindingFactory() {}
}

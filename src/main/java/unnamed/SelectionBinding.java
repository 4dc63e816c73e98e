/*
 * Exposes a JTable's selection as an observable property named at construction. onListenerAdded
 * caches the current selection and attaches a SelectionChangeHandler to the table and its
 * selection model. onListenersCleared detaches that handler and drops the cache. The static
 * accessors read or replace the cached value and handler from outside an instance.
 */
package unnamed;

import java.util.List;

import javax.swing.JTable;

public final class SelectionBinding extends ObservableBean {
    public final TableSelectionAccess binding;
    private JTable table;
    private Object value;
    private SelectionChangeHandler editor;

    public Object getSelection() {
        return this.fetchSelection();
    }

    public Object fetchSelection() {
        return TableSelectionAccess.getSelectedElement(this.table);
    }

    public static Object getValue(SelectionBinding binding) {
        return binding.value;
    }

    public List<Object> getSelectedElements() {
        return this.fetchSelectedElements();
    }

    public static SelectionChangeHandler getEditor(SelectionBinding binding) {
        return binding.editor;
    }

    private SelectionBinding(TableSelectionAccess access, JTable table, String name) {
        super(name);
        this.binding = access;
        this.table = table;
    }

    @Override
    public void onListenersCleared() {
        this.table.getSelectionModel().removeListSelectionListener(this.editor);
        this.table.removePropertyChangeListener("selectionModel", this.editor);
        this.value = null;
        this.editor = null;
    }

    public List<Object> fetchSelectedElements() {
        return TableSelectionAccess.getSelectedElements(this.table);
    }

    @Override
    public void onListenerAdded() {
        this.editor = new SelectionChangeHandler(this, null);
        // Caches the list of selected elements for the two selectedElements names, and the single
        // selected element for any other name.
        this.value = this.usesSelectedElements()?this.fetchSelectedElements():TableSelectionAccess.getSelectedElement(this.table);
        this.table.addPropertyChangeListener("selectionModel", this.editor);
        this.table.getSelectionModel().addListSelectionListener(this.editor);
    }

    /**
     * The marker is ignored; this constructor only forwards to the private one.
     */
    public SelectionBinding(TableSelectionAccess access, JTable table, String name, AccessMarker marker) {
        this(access, table, name);
    }

    public static Object setValue(SelectionBinding binding, Object value) {
        binding.value = value;
        return value;
    }

    private boolean usesSelectedElements() {
        // == compares identity, so this matches only when name is the same String object as one of
        // these literals.
        return this.name == "selectedElements" || this.name == "selectedElements_IGNORE_ADJUSTING";
    }
}

/*
 * Binds a source list property to a JList through a BaseBinding whose target property is an
 * ObservableList. The constructor turns DEFAULT mode into LIST_DEFAULT, requires a non-null list
 * binding, and creates an initial DerivedView backed by an empty slot. bind activates the
 * observable list only when the target object exposes a non-null list value, then registers one
 * shared selection handler on both the model binding and the value list. unbind undoes this in
 * reverse and resets the JList. Static accessors give companion classes such as the selection
 * handler access to the private state.
 */
package unnamed;


import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * Binds an observable to the selection of a list.
 * 
 */
public final class ListBinding<ItemType, SourceType, ValueType> extends
		BaseBinding<SourceType, List<ItemType>, ValueType, List> {

	private ListSelectionHandler selectionListener = new ListSelectionHandler(this);
	private JList list;

	private ListModelAdapter selectionHandler;

	private final Labels2 itemBinding = new ObjectTypeAdapter(this);

	private ObservableList<ValueType> valueBinding;

	private Labels2<ValueType, ? extends JList> modelBinding;

	private DerivedView binding;

	public ListBinding(final ComponentMode mode, final SourceType source,
			final Labels2<SourceType, List<ItemType>> sourceBinding,
			final ValueType intermediate,
			final Labels2<ValueType, ? extends JList> listBinding,
			final String name) {
		// Only DEFAULT is replaced by LIST_DEFAULT; every other mode reaches the superclass
		// unchanged.
		super(mode == ComponentMode.DEFAULT ? ComponentMode.LIST_DEFAULT : mode, source,
				sourceBinding, intermediate, new ObservableList<ValueType>(),
				name);
		if (listBinding == null) {
			throw new IllegalArgumentException(DecodeException.I(""));
		}
		this.modelBinding = listBinding;

		// The cast assumes the target property is the ObservableList handed to the superclass just
		// above.
		valueBinding = (ObservableList<ValueType>) getTargetProperty();
		// Passing a null item source means binding is already non-null after construction, backed
		// by NullSlot.create().
		createBinding(null);
	}

	public DerivedView createBinding(final Labels2<ItemType, ?> itemSource) {
		return createNamedBinding(itemSource, null);
	}

	public DerivedView getBinding() {
		return binding;
	}

	private boolean hasValue() {
		return modelBinding.hasValue(getTargetObject())
				&& modelBinding.getValue(getTargetObject()) != null;
	}

	/**
	 * Each call replaces the stored binding, and the previous DerivedView is not kept. When no
	 * name is given and this binding has one, the new name is this binding's name plus a suffix.
	 * With neither, the name stays null.
	 */
	public DerivedView createNamedBinding(Labels2<ItemType, ?> itemSource,
			String name) {
		ensureModifiable();
		if (name == null && getName() != null)
			name = getName() + BitReader2.decode("");

		if (itemSource != null) {
			this.binding = new DerivedView(this, itemSource, name, null);
		} else {
			this.binding = new DerivedView(this, NullSlot.create(), name, null);
		}
		return this.binding;
	}

	private boolean isSelectable(final Object option) {
		// The UNSET marker is treated like null, so neither counts as a selectable option.
		return option != null && option != StatusEvent.UNSET;
	}

	@Override
	public void bind() {
		// Activation is decided before the listeners are added, so the handler is registered
		// against a list whose active state already reflects the target's current value.
		valueBinding.setActive(hasValue());
		modelBinding.addListener(getTargetObject(), selectionListener);
		valueBinding.addListener(null, selectionListener);
		super.bind();
	}

	@Override
	public void unbind() {
		// The steps run in the reverse order of bind: listeners go first, then deactivation, then
		// the JList reset, and the superclass unbinds last.
		valueBinding.removeListener(null, selectionListener);
		modelBinding.removeListener(getTargetObject(), selectionListener);
		valueBinding.setActive(false);
		clearList();
		super.unbind();
	}

	private void clearList() {
		// Nothing is attached until setList is used, and in that case unbinding skips the reset.
		// Otherwise the selection is cleared before the model is replaced, and selectionHandler is
		// expected to be non-null whenever list is.
		if (list == null) {
			return;
		}
		clearSelection();
		list.setModel(new DefaultListModel());
		list = null;

		selectionHandler.setItems(null, true);
		selectionHandler = null;
	}

	private void clearSelection() {
		ListSelectionModel selectionModel = list.getSelectionModel();
		// Bracketing the changes with the adjusting flag lets listeners that check
		// getValueIsAdjusting react only to the final state. Anchor and lead set to -1 mean no
		// anchor and no lead remain.
		selectionModel.setValueIsAdjusting(true);
		selectionModel.clearSelection();
		selectionModel.setAnchorSelectionIndex(-1);
		selectionModel.setLeadSelectionIndex(-1);
		selectionModel.setValueIsAdjusting(false);
	}

	public static Labels2 getItemBinding(ListBinding binding) {
		return binding.itemBinding;
	}

	public static Labels2 getModelBinding(ListBinding binding) {
		return binding.modelBinding;
	}

	public static ObservableList getValueBinding(ListBinding binding) {
		return binding.valueBinding;
	}

	public static void detach(ListBinding binding) {
		binding.clearList();
	}

	public static boolean isSelectable(ListBinding binding, Object option) {
		return binding.isSelectable(option);
	}

	public static JList getList(ListBinding binding) {
		return binding.list;
	}

	public static void setList(ListBinding binding, JList list) {
		binding.list = list;
	}

	public static void resetSelection(ListBinding binding) {
		binding.clearSelection();
	}

	public static ListModelAdapter getSelectionHandler(ListBinding binding) {
		return binding.selectionHandler;
	}

	public static void setSelectionHandler(ListBinding binding, ListModelAdapter handler) {
		binding.selectionHandler = handler;
	}
}

package unnamed;


import java.util.Collections;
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

	private ListSelectionHandler selectionListener = new ListSelectionHandler();
	private JList list;

	private ListModelAdapter selectionHandler;

	private final Labels2 itemBinding = new ItemAccessor();

	private ObservableList<ValueType> valueBinding;

	private Labels2<ValueType, ? extends JList> modelBinding;

	private DerivedView binding;

	public ListBinding(final ComponentMode mode, final SourceType source,
			final Labels2<SourceType, List<ItemType>> sourceBinding,
			final ValueType intermediate,
			final Labels2<ValueType, ? extends JList> listBinding,
			final String name) {
		super(mode == ComponentMode.DEFAULT ? ComponentMode.LIST_DEFAULT : mode, source,
				sourceBinding, intermediate, new ObservableList<ValueType>(),
				name);
		if (listBinding == null) {
			throw new IllegalArgumentException(DecodeException.I(""));
		}
		this.modelBinding = listBinding;

		valueBinding = (ObservableList<ValueType>) createValueBinding();
		createBinding(null);
	}

	public DerivedView createBinding(final Labels2<ItemType, ?> itemSource) {
		return createNamedBinding(itemSource, null);
	}

	public DerivedView getBinding() {
		return binding;
	}

	private boolean hasValue() {
		return modelBinding.has(getSource())
				&& modelBinding.getValue(getSource()) != null;
	}

	public DerivedView createNamedBinding(Labels2<ItemType, ?> itemSource,
			String name) {
		ensureInitialized();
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
		return option != null && option != StatusEvent.UNSET;
	}

	@Override
	public void bind() {
		valueBinding.setActive(hasValue());
		modelBinding.addListener(getSource(), selectionListener);
		valueBinding.addListener(null, selectionListener);
		super.bind();
	}

	@Override
	public void unbind() {
		valueBinding.removeListener(null, selectionListener);
		modelBinding.removeListener(getSource(), selectionListener);
		valueBinding.setActive(false);
		clearList();
		super.unbind();
	}

	private void clearList() {
		if (list == null) {
			return;
		}
		clearSelection();
		list.setModel(new DefaultListModel());
		list = null;

		selectionHandler.detachModel(null, true);
		selectionHandler = null;
	}

	private void clearSelection() {
		ListSelectionModel selectionModel = list.getSelectionModel();
		selectionModel.setValueIsAdjusting(true);
		selectionModel.clearSelection();
		selectionModel.setAnchorSelectionIndex(-1);
		selectionModel.setLeadSelectionIndex(-1);
		selectionModel.setValueIsAdjusting(false);
	}

	private class ListSelectionHandler implements Listener<SourceType> {
		public void onChanged(final Observable sourceBuilder,
				final Object changedBy) {
			if (sourceBuilder == valueBinding) {
				list.setSelectedIndices(selectionHandler.getSelectedIndices());
			} else if (sourceBuilder == modelBinding) {
				if (sourceBuilder.isActive() && changedBy == null
						&& valueBinding.has(null)
						&& valueBinding.get(null) != null) {
					// keep the selection if it exists in the new list
					final Object value = valueBinding.get(null);

					final int[] result = selectionHandler
							.getSelectedIndices(value instanceof List ? (List) value
									: Collections.singletonList(value));
					selectionHandler.setValue(value);
					list.setSelectedIndices(result);
				}

				if (binding != null) {
					binding.fire(null);
				}
			}
		}
	}

	private class ItemAccessor implements Labels2 {
		public boolean has(final Object contextSource) {
			return true;
		}

		public Object getValue(final Object contextSource) {
			if (list.isSelectionEmpty()) {
				return StatusEvent.UNSET;
			}
			return list.getSelectedValue();
		}
	}

}

/*
 * Binds a list-valued source property to a combo box held by a target object, keeping the items in
 * an ObservableList that the base class treats as the target property. bind activates that list
 * only when the target adapter reports a non-null value, then registers one shared listener on
 * both the adapter and the list. unbind reverses this, deactivates the list and empties any
 * attached combo box. Static accessors give the listener and other code access to the private
 * combo box, owner model and adapter.
 */
package unnamed;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public final class ComboBoxBinding<ItemType, SourceType, TargetType> extends
		BaseBinding<SourceType, List<ItemType>, TargetType, List> {

	private ComboListener listener;
	private Labels2<TargetType, ? extends JComboBox> comboAdapter;
	private JComboBox comboBox;
	private SelectableListModel owner;
	private ObservableList<TargetType> comboModel;

	public ComboBoxBinding(ComponentMode componentMode, SourceType source,
			Labels2<SourceType, List<ItemType>> sourceAdapter,
			TargetType target,
			Labels2<TargetType, ? extends JComboBox> targetAdapter, String name) {

		// The base class never receives PRIMARY from this constructor: PRIMARY becomes SECONDARY,
		// and any other mode passes through unchanged.
		super(componentMode == ComponentMode.PRIMARY ? ComponentMode.SECONDARY
				: componentMode, source, sourceAdapter, target,
				new ObservableList<TargetType>(), name);
		listener = new ComboListener(this, null);

		if (targetAdapter == null) {
			throw new IllegalArgumentException(
					MappingFactory.unscrambleString(""));
		}

		comboAdapter = targetAdapter;

		// The cast holds because the base class was given a new ObservableList as its target
		// property just above.
		comboModel = (ObservableList<TargetType>) getTargetProperty();
	}

	public static ObservableList getComboModel(ComboBoxBinding binding) {
		return binding.comboModel;
	}

	@Override
	public void unbind() {
		// The listeners are detached before the list is deactivated and the combo box is reset.
		comboModel.removeListener(null, listener);
		comboAdapter.removeListener(getTargetObject(), listener);
		comboModel.setActive(false);
		clearComboBox();
		super.unbind();
	}

	@Override
	public void bind() {
		comboModel.setActive(hasValidSelection());
		comboAdapter.addListener(getTargetObject(), listener);
		comboModel.addListener(null, listener);
		super.bind();
	}

	@SuppressWarnings("rawtypes")
	public static boolean isSelectable(ComboBoxBinding binding, final Object value) {
		// Returns false only for null or StatusEvent.UNSET; every other value counts as
		// selectable.
		return binding.isValidItem(value) ? true : false;
	}

	public static JComboBox setComboBox(ComboBoxBinding binding, JComboBox comboBox) {
		binding.comboBox = comboBox;
		return comboBox;
	}

	public static SelectableListModel setOwner(ComboBoxBinding binding, SelectableListModel owner) {
		binding.owner = owner;
		return owner;
	}

	private boolean isValidItem(Object item) {
		return item == null || item == StatusEvent.UNSET ? false : true;
	}

	public static void resetBinding(ComboBoxBinding binding) {
		binding.clearComboBox();
	}

	public static Labels2 getComboAdapter(ComboBoxBinding binding) {
		return binding.comboAdapter;
	}

	@SuppressWarnings("unchecked")
	private void clearComboBox() {
		// Does nothing until setComboBox has attached a box; owner must also be set by then,
		// because it is dereferenced without a check.
		if (comboBox == null) {
			return;
		}
		comboBox.setSelectedItem(null);
		comboBox.setModel(new DefaultComboBoxModel<Object>());
		owner.setItems2(null, comboBox.isEditable());
		// Both references are dropped so that a second call returns early.
		comboBox = null;
		owner = null;
	}

	public static SelectableListModel getOwner(ComboBoxBinding binding) {
		return binding.owner;
	}

	private boolean hasValidSelection() {
		// True only when the adapter reports a value and that value is non-null.
		return comboAdapter.hasValue(getTargetObject())
				&& comboAdapter.getValue(getTargetObject()) != null ? true
				: false;
	}

	public static JComboBox getComboBox(ComboBoxBinding binding) {
		return binding.comboBox;
	}
}

/*
 * Item tied to an ObservableListBase. restore copies a ColumnDescriptor's source and target
 * properties, format, validator and default onto it and sets the given value as its source object.
 * reset and onDetach do nothing.
 */
package unnamed;

public final class RestorableNode extends Item {
   public final ObservableListBase source;

   @Override
   public final void reset() {
   }

   @Override
   public final void onDetach() {
   }

   public void restore(ColumnDescriptor column, Object value) {
      this.setSourceProperty(column.getSourceProperty());
      this.setTargetProperty(column.getTargetProperty());
      this.setSourceObject(value);
      this.setFormat(column.getFormat());
      this.setValidator(column.getValidator());
      // Clears any earlier default when the column has none, so a reused node does not keep it.
      if (column.isDefaultSet()) {
         this.applyDefault(column.getDefaultValue());
      } else {
         this.clearDefault();
      }

   }

   public RestorableNode(ObservableListBase source, ColumnDescriptor column) {
      super(null, column.getSourceProperty(), null, column.getTargetProperty(), null);
      this.source = source;
   }
}

package unnamed;

public final class RestorableNode extends Item {
   public final ObservableListBase source;

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }

   public void restore(ColumnDescriptor column, Object value) {
      this.setIndex(column.getIndex());
      this.setName(column.getName());
      this.setValue(value);
      this.setFormat(column.getFormat());
      this.setAlignment(column.getAlignment());
      if (column.isVisible()) {
         this.applyDefault(column.getDefaultValue());
      } else {
         this.clearDefault();
      }

   }

   public RestorableNode(ObservableListBase source, ColumnDescriptor column) {
      super(null, column.getIndex(), null, column.getName(), null);
      this.source = source;
   }
}

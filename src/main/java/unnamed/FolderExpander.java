/*
 * A Selection whose copy replaces its own elements with everything in the source and returns
 * itself rather than a new object.
 */
package unnamed;

public class FolderExpander extends Selection {

   public FolderExpander(final ExpressionBuilder source) {
      super(source);
   }

   @Override
   public Selection copy() {
      clear();
      elements.addAll(source.getAll());
      return this;
   }
}

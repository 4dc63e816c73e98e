/*
 * Supplies a new solver instance for each slot on every call. The fallback slot delegates to
 * getPrimary, so it also yields a new PrimarySolver.
 */
package unnamed;

public class DefaultFactory extends SlotSet {
   @Override
   public Slot getPrimary() {
      return new PrimarySolver();
   }

   @Override
   public Slot getQuaternary() {
      return new BrentSolver();
   }

   @Override
   public Slot getTertiary() {
      return new NewtonSolver();
   }

   @Override
   public Slot getSecondary() {
      return new SecondarySolver();
   }

   @Override
   public Slot getFallback() {
      return this.getPrimary();
   }
}

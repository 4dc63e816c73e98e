package unnamed;

public class DefaultFactory extends SlotSet {
   @Override
   public RootSolver getPrimary() {
      return new PrimarySolver();
   }

   @Override
   public RootSolver getQuaternary() {
      return new BrentSolver();
   }

   @Override
   public RootSolver getTertiary() {
      return new NewtonSolver();
   }

   @Override
   public RootSolver getSecondary() {
      return new SecondarySolver();
   }

   @Override
   public RootSolver getFallback() {
      return this.getPrimary();
   }
}

package unnamed;

public class LicenseSubjectProvider implements de.schlichtherle.license.cOn {
   public final LicenseBinding owner;

   @Override
   public String I() {
      return this.owner.info.getSubject();
   }

   public LicenseSubjectProvider(LicenseBinding owner) {
      this.owner = owner;
   }
}

/*
 * Supplies the license key password from the owner binding's params, read again on each call.
 */
package unnamed;

public class LicenseSubjectProvider implements de.schlichtherle.license.CipherParam {
   public final LicenseBinding owner;

   @Override
   public String getKeyPwd() {
      return this.owner.params.getOwner();
   }

   public LicenseSubjectProvider(LicenseBinding owner) {
      this.owner = owner;
   }
}

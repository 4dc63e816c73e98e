/*
 * Adds to the license library's LicenseParam the current license content, validity, remaining
 * days, key store parameters and a refresh operation.
 */
package unnamed;

import de.schlichtherle.license.LicenseParam;
import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.KeyStoreParam;

public interface LicenseService extends LicenseParam {
   int getRemainingDays();

   KeyStoreParam getLicenseInfo();

   void refresh();

   boolean isValid();

   void setLicenseContent(LicenseContent content);

   LicenseContent getLicenseContent();
}

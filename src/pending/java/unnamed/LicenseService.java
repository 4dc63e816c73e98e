package unnamed;

import de.schlichtherle.license.CON;
import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.nul;

public interface LicenseService extends CON {
   int getRemainingDays();

   nul getLicenseInfo();

   void refresh();

   boolean isValid();

   void setLicenseContent(LicenseContent content);

   LicenseContent getLicenseContent();
}

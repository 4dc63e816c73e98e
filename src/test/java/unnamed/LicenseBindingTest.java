/*
 * Checks that a LicenseBinding over an empty key store reports no licence of any kind and no user,
 * and that installing a three-byte file fails and leaves it unlicensed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseBindingTest {

    // the program itself hands in SolvaZoMain; this one names an empty key store
    static class NoKeys implements ResourceProvider {
        public String getTitle() { return "test"; }
        public void close() { }
        public String getLocation() { return "store"; }
        public String getDescription() { return "alias"; }
        public String getOwner() { return "cipher"; }
        public String getIdentifier() { return "solvazo-test"; }
        /**
         * Zero bytes, so there is no key material to load.
         */
        public InputStream openStream() { return new ByteArrayInputStream(new byte[0]); }
        public Class getLoaderClass() { return LicenseBindingTest.class; }
        public String getResourceId() { return ""; }
    }

    @Test
    void copyWithoutLicenceIsNotLicensed(@TempDir Path dir) throws Exception {
        LicenseBinding licence = new LicenseBinding(new NoKeys(), Logger.getLogger(LicenseBindingTest.class));
        assertFalse(licence.isLicensed());
        assertFalse(licence.isPremium());
        assertFalse(licence.isPro());
        assertFalse(licence.isTrial());
        assertNull(licence.getLicensedUser());
        // a file that is no signed licence is refused by the licence panel's install
        assertFalse(licence.openPath(Files.write(dir.resolve("licence.lic"), new byte[] {1, 2, 3}).toString()));
        // A refused install must not change the licence state.
        assertFalse(licence.isLicensed());
    }
}

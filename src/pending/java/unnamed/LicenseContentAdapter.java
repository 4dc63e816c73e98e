package unnamed;

import java.io.IOException;
import java.io.InputStream;

import de.schlichtherle.license.KeyStoreParam;

/**
 * Key store parameters that pass every call on to the key store held by a
 * {@link LicenseBinding} object.
 *
 */
public class LicenseContentAdapter implements KeyStoreParam {
    public final  LicenseBinding license;



    @Override
    public InputStream I_3() throws IOException {
        return license.keyStore.openStream();
    }

    @Override
    public String I() {
        return  license.keyStore.getAlias();
    }

    @Override
    public String j() {
        return  license.keyStore.getStorePassword();
    }

    @Override
    public String m() {
        return license.keyStore.getKeyPassword();
    }



    public LicenseContentAdapter(LicenseBinding license) {
        this.license = license;
    }


}

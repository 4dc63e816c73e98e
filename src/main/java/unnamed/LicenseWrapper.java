/*
 * Adapts a LicenseBinding to the KeyStoreParam interface by routing the stream, store password and
 * alias to the binding's params object.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LicenseWrapper implements de.schlichtherle.license.KeyStoreParam{
	public final LicenseBinding source;

	@Override
	public InputStream getStream() throws IOException{
		return this.source.params.openStream();
	}

	@Override
	public String getStorePwd(){
		// The store password comes from getLocation and the alias from getDescription.
		return this.source.params.getLocation();
	}

	public LicenseWrapper(LicenseBinding license){
		this.source = license;
	}

	@Override
	public String getKeyPwd(){
		// No separate key password is supplied.
		return null;
	}

	@Override
	public String getAlias(){
		return this.source.params.getDescription();
	}
}

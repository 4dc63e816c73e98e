package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LicenseWrapper implements de.schlichtherle.license.nul{
	public final LicenseBinding source;

	@Override
	public InputStream I_3() throws IOException{
		return this.source.params.openStream();
	}

	@Override
	public String j(){
		return this.source.params.getSubject();
	}

	public LicenseWrapper(LicenseBinding license){
		this.source = license;
	}

	@Override
	public String m(){
		return null;
	}

	@Override
	public String I(){
		return this.source.params.getDescription();
	}
}

package unnamed;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

import org.apache.log4j.Logger;

import de.schlichtherle.license.DefaultLicenseParam;
import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.LicenseManager;
import de.schlichtherle.license.NoLicenseInstalledException;

/**
 * The licence of this copy: verifies the licence key stored in the user preferences with
 * TrueLicense against the public key store the resource provider opens. Without a licence
 * that verifies, the copy is unlicensed.
 */
public class LicenseBinding {
    private static final String EMAIL_OID = "1.2.840.113549.1.9.1";
    private static final String EMAIL = "EMAILADDRESS";

    public final ResourceProvider params;
    private LicenseManager manager;
    private LicenseContent content;
    private Exception failure;

    public LicenseBinding(ResourceProvider params, Logger log) {
        this.params = params;
        try {
            manager = new LicenseManager(new DefaultLicenseParam(params.getIdentifier(),
                    Preferences.userNodeForPackage(params.getLoaderClass()),
                    new LicenseWrapper(this), new LicenseSubjectProvider(this)));
            content = manager.verify();
        } catch (Exception e) {
            content = null;
            failure = e;
            log.info(e.toString());
        }
    }

    /** installs the licence file at path; TrueLicense verifies it first. False when it does not verify. */
    public boolean openPath(String path) {
        try {
            content = manager.install(new File(path));
            failure = null;
            return true;
        } catch (Exception e) {
            failure = e;
            return false;
        }
    }

    /** removes the installed licence; false when none could be removed. */
    public boolean isReady() {
        try {
            manager.uninstall();
            content = null;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** the holder and term of the installed licence, one per line. */
    public String getSummary() {
        StringBuilder text = new StringBuilder();
        for (Object part : new Object[] {getLicensedUser(), getLicenseName(), getEmail(), getLicenseType(), getDate(), getLicenseExpiry()}) {
            if (part != null && !part.toString().isEmpty()) {
                text.append(part).append('\n');
            }
        }
        return text.toString();
    }

    public boolean isLicensed() {
        return content != null && !isExpired();
    }

    public boolean isExpired() {
        return isTrial() && new Date().after(content.getNotAfter());
    }

    // a licence that runs out on a date
    public boolean isTrial() {
        return content != null && content.getNotAfter() != null;
    }

    // a licence key is stored but could not be verified
    public boolean isOffline() {
        return content == null && failure != null && !(failure instanceof NoLicenseInstalledException);
    }

    public boolean isPremium() {
        return isLicensed() && content.getConsumerAmount() > 1;
    }

    // a business licence: the holder names an organisation
    public boolean isPro() {
        return isLicensed() && hasLicenseName();
    }

    public boolean isProPlus() {
        return isPremium();
    }

    // a licence held by a private person: no organisation
    public boolean isPrivate() {
        return isLicensed() && !hasLicenseName();
    }

    // the key of the product this binding checks licences for
    public String getLicenseKey() {
        return params.getResourceId();
    }

    public String getLicenseType() {
        return content == null ? "" : content.getConsumerType();
    }

    public Date getLicenseExpiry() {
        return content == null ? null : content.getNotAfter();
    }

    public Date getDate() {
        return content == null ? null : content.getIssued();
    }

    public String getLicensedUser() {
        return holderPart("CN");
    }

    public boolean hasLicenseName() {
        return holderPart("O") != null;
    }

    public String getLicenseName() {
        return holderPart("O");
    }

    public String getEmail() {
        return holderPart(EMAIL);
    }

    // one attribute of the licence holder's X.500 name, null if it has none
    private String holderPart(String type) {
        if (content == null || content.getHolder() == null) {
            return null;
        }
        Map<String, String> oids = new HashMap<>();
        oids.put(EMAIL_OID, EMAIL);
        try {
            for (Rdn rdn : new LdapName(content.getHolder().getName(X500Principal.RFC2253, oids)).getRdns()) {
                if (rdn.getType().equalsIgnoreCase(type)) {
                    return rdn.getValue().toString();
                }
            }
        } catch (InvalidNameException e) {
            return null;
        }
        return null;
    }

    // stand-in decoder: hands its argument back
    public static String decode(Object s) {
        return (String) s;
    }

    // no frame limit: a licence that does not run out
    public boolean isUnlimited() {
        return isLicensed() && !isTrial();
    }
}

/*
 * A read-only view split into two nested parts: CipherInfo gives the key size in bits, and
 * Verification gives the salt and the check input and expected bytes.
 */
package unnamed;

/**
 * What a password-protected document says about its encryption: the cipher and the data
 * that verifies a password.
 */
public interface EncryptionInfo {
    CipherInfo getCipherInfo();

    Verification getVerification();

    interface CipherInfo {
        int getKeyBits();
    }

    interface Verification {
        byte[] getSalt();

        byte[] getCheckInput();

        byte[] getCheckExpected();
    }
}

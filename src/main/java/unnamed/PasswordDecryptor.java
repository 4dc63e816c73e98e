/*
 * Checks a password against stored verification data and opens a decrypting stream over an
 * encrypted entry. setPassword turns the salt and password into an iterated hash held in
 * derivedKey. deriveKey mixes that hash with a block index and two fixed pads into key bytes sized
 * by the cipher's key bits, and makeCipher builds a decrypt cipher from block 0. openStream
 * depends on derivedKey, so verifyPassword must be called before it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class PasswordDecryptor {

    public static final String EMPTY = "";
    private final EncryptionInfo source;
    /**
     * Iterated password hash. It stays null until setPassword runs, and every derived key starts
     * from it.
     */
    private byte[] derivedKey;

    private byte[] deriveKey(int blockIndex) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(BufferedDecodeStream.unscrambleString(""));
        digest.update(derivedKey);
        byte[] blockBytes = new byte[4];
        // The block index is hashed after the password hash, so each index yields a different key.
        // Only index 0 is used here.
        ByteConverter.writeInt(blockBytes, blockIndex);
        byte[] hash = digest.digest(blockBytes);
        // For example, 128 key bits give 16 key bytes.
        int keyLength = source.getCipherInfo().getKeyBits() / 8;

        // inner pad (0x36)
        byte[] pad = new byte[64];
        Arrays.fill(pad, (byte)54);
        for (int i = 0; i < hash.length; i++)
            pad[i] ^= hash[i];
        digest.reset();
        byte[] inner = digest.digest(pad);

        // outer pad (0x5C)
        Arrays.fill(pad, (byte)92);
        for (int i = 0; i < hash.length; i++)
            pad[i] ^= hash[i];
        digest.reset();
        byte[] outer = digest.digest(pad);

        // Joins the inner and outer digests so there are enough bytes for keys longer than one
        // digest. padKey then keeps the first keyLength bytes.
        byte[] combined = new byte[inner.length + outer.length];
        System.arraycopy(inner, 0, combined, 0, inner.length);

        System.arraycopy(outer, 0, combined, inner.length, outer.length);

        return padKey(combined, keyLength);
    }

    public PasswordDecryptor(EncryptionInfo source) {
        super();

        this.source = source;
    }

    /**
     * Rebuilds the string from its last character backwards. The last character and every second
     * one before it are XORed with one key, and the characters between them with another, so the
     * result has the input's length.
     */
    public static String reverseXor(Object encoded) {
        int unusedKey = 3 << 3 ^ 5;
        String text = (String)encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        int oddKey = (3 ^ 5) << 4 ^ 3 << 1;
        int pos;
        int cursor = pos = length - 1;
        int evenKey = 4 << 4 ^ (3 << 2 ^ 3);
        // decode from the end, alternating between the two keys
        for (; cursor >= 0; cursor = pos) {
            int index = pos;
            char c = ((String)encoded).charAt(index);
            pos--;
            chars[index] = (char)(c ^ evenKey);
            if (pos < 0)
                break;
            int next = pos;
            pos--;
            chars[next] = (char)(((String)encoded).charAt(next) ^ oddKey);
        }
        return new String(chars);
    }

    /**
     * Returns exactly length bytes: the leading bytes of key, zero-filled when key is shorter. For
     * example, 40 bytes are cut to 16, and 20 bytes are extended to 32.
     */
    private byte[] padKey(byte[] key, int length) {
        byte[] result = new byte[length];
        System.arraycopy(key, 0, result, 0, Math.min(length, key.length));
        if (length > key.length) {
            for (int i = key.length; i < length; i++)
                result[i] = 0;
        }
        return result;
    }

    private Cipher makeCipher() throws GeneralSecurityException {
        byte[] key = deriveKey(0);
        Cipher cipher = Cipher.getInstance(FilterStrings.decodeString(""));
        SecretKey keySpec = new SecretKeySpec(key, BufferedDecodeStream.unscrambleString(""));
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return cipher;
    }

    private void setPassword(String password) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(FilterStrings.decodeString(""));
        byte[] passwordBytes;
        try {
            passwordBytes = password.getBytes("");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(BufferedDecodeStream.unscrambleString(""));
        }
        // The salt is fed before the password bytes, so the first hash covers the salt followed by
        // the password.
        digest.update(source.getVerification().getSalt());
        byte[] hash = digest.digest(passwordBytes);

        // iterated hashing
        byte[] counter = new byte[4];
        // Each of the 50000 rounds hashes the 4-byte round number, then the previous hash.
        // Changing the count or this order changes every key.
        for (int i = 0; i < 50000; i++) {
            digest.reset();
            ByteConverter.writeInt(counter, i);
            digest.update(counter);
            hash = digest.digest(hash);
        }
        derivedKey = hash;
    }

    public InputStream openStream(EntrySource entrySource) throws IOException, GeneralSecurityException {
        // The header is skipped before wrapping, so the cipher sees only the bytes after it.
        EntryStream stream = entrySource.openEntry(FilterStrings.decodeString(""));
        stream.skipHeader();

        return (new CipherInputStream(stream, makeCipher()));

    }

    public boolean verifyPassword(String password) throws GeneralSecurityException {
        setPassword(password);

        Cipher cipher = makeCipher();
        // doFinal returns the cipher to its initialized state, so the same instance decrypts both
        // verification values independently.
        byte[] checkData = cipher.doFinal(source.getVerification().getCheckInput());

        MessageDigest digest = MessageDigest.getInstance(BufferedDecodeStream.unscrambleString(""));

        byte[] expectedHash = digest.digest(checkData);

        // The decrypted expected value is cut or zero-filled to the hash length so the two arrays
        // can match in size.
        byte[] actualHash = padKey(cipher.doFinal(source.getVerification().getCheckExpected()), expectedHash.length);

        return (Arrays.equals(expectedHash, actualHash));
    }
}

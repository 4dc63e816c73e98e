/*
 * Holds its own copy of the digest and computes a fresh MD5 on every call, so any block's key can
 * be made on demand and in any order.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The key of an RC4-encrypted workbook stream: five bytes digested from the password and the
 * document id; each 1024-byte block of the stream has a key of its own made from them.
 */
public final class ReaderOptions {
    private final byte[] keyDigest;

    public ReaderOptions(byte[] keyDigest) {
        this.keyDigest = keyDigest.clone();
    }

    /** The RC4 key of a block: the MD5 of the digest and the block number (little-endian). */
    public byte[] blockKey(int blockIndex) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(keyDigest);
            // Block 258 is hashed as the bytes 02 01 00 00; the key is always 16 bytes.
            md5.update(new byte[] {(byte) blockIndex, (byte) (blockIndex >>> 8), (byte) (blockIndex >>> 16), (byte) (blockIndex >>> 24)});
            return md5.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Turns a byte array into the lowercase hex text of its MD5 digest, two hex digits for each digest
 * byte, high nibble first.
 */
package codec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {

    /** The MD5 digest of data in lowercase hex. */
    public static String hash(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The & 0xf drops the sign bits that >> carries in: byte 0xA5 (-91) shifts to -6,
                // masks to 10 and yields "a5".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

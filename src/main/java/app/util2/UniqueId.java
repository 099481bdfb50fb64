/*
 * Each new instance hashes the text "<time>:<random long>" with MD5 and keeps both that seed text
 * and its 32-character lowercase hex digest. toString upper-cases the digest and splits it with
 * hyphens into groups of 8, 4, 4, 4 and 12 characters. One shared Random, seeded once from
 * SecureRandom, supplies the random part, so instances made in the same millisecond still get
 * different seed text.
 */
package app.util2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Generates an identifier string in a UUID-like layout from the MD5 hash
 * of the creation time and a random value.
 */
public class UniqueId {

    /**
     * Source of the seed for {@link #random}.
     */
    public static SecureRandom secureRandom = new SecureRandom();

    static {
        // Static initializers run in source order, so secureRandom is already set here. The later
        // random declaration has no initializer, so it does not reset the value assigned here.
        long seed = secureRandom.nextLong();
        random = new Random(seed);
    }

    /**
     * Random generator seeded from {@link #secureRandom}.
     */
    public static Random random;

    /**
     * Stores the seed that is hashed.
     */
    public String seed = "";

    /**
     * Stores the hex MD5 hash of the seed.
     */
    public String hash = "";

    /**
     * Creates a UniqueId: the current time in milliseconds and a random value
     * are used as the seed and its String representation is MD5 encoded.
     */
    public UniqueId() {
        StringBuffer tmpBuffer = new StringBuffer(128);
        MessageDigest digest = null;
        try {
            // If MD5 were unavailable, digest would stay null; the NullPointerException from
            // update below is then swallowed, and hash stays "".
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ex) {
            // MD5 algorithm should be present
        }
        try {
            // Start with a time
            long time = System.currentTimeMillis();

            // A random value is drawn to enter the seed
            long rand = random.nextLong();

            // The seed is the time and the random value
            this.seed = tmpBuffer.append(time).append(':').append(rand)
                    .toString();

            digest.update(this.seed.getBytes());
            byte[] b = digest.digest();

            StringBuffer sb = new StringBuffer(32);
            for (int i = 0; i < b.length; i++) {
                // Masking turns the signed byte into 0 to 255, and the zero pad keeps two hex
                // digits per byte. Byte -1 gives "ff" and 10 gives "0a", so 16 bytes give 32
                // characters.
                int v = b[i] & 0xFF;
                if (v < 16)
                    sb.append('0');
                sb.append(Integer.toHexString(v));
            }
            this.hash = sb.toString();
        } catch (Exception ex) {
        }
    }

    /**
     * Returns the upper-cased hash, split into groups of 8-4-4-4 and the rest
     * by hyphens.
     *
     * @return The formatted identifier.
     * @see Object#toString()
     */
    @Override
    public String toString() {
        String finalHash = hash.toUpperCase();
        StringBuffer sb = new StringBuffer(64);
        // The substrings need hash to hold at least 20 characters, or they throw
        // StringIndexOutOfBoundsException; with a full 32-character hash the last group has 12.
        sb.append(finalHash.substring(0, 8)).append("-");
        sb.append(finalHash.substring(8, 12)).append("-");
        sb.append(finalHash.substring(12, 16)).append("-");
        sb.append(finalHash.substring(16, 20)).append("-");
        sb.append(finalHash.substring(20));

        return sb.toString();
    }


}

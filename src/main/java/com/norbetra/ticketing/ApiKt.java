/*
 * Holds two base address constants and a brute-force solver for a hash challenge. The solver
 * counts up from nonce 0, hashes each candidate string and returns the first nonce whose hash has
 * enough leading zero bits. It gives up with an ApiError after a fixed budget.
 */
package com.norbetra.ticketing;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

public final class ApiKt {
    public static final String SERVER = System.getProperty("ticketing.server", "https://app.vendor.example");

    public static final String TICKETING = "https://app.vendorsupport.example";

    /** Solve the SHA-256 proof-of-work: the smallest nonce where
     *  sha256("<challenge>:<nonce>") starts with <diff> zero bits
     *  (diff clamped to 1..28). */
    public static final int solvePow(String challenge, int diff) throws ApiError, NoSuchAlgorithmException {
        // Out-of-range difficulty is pulled into 1..28, so 0 still needs one zero bit and 40 is
        // treated as 28.
        int d = RangesKt.coerceIn(diff, 1, 28);
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        int nonce = 0;
        while (true) {
            // The search is capped at 50,000,000 candidates; when the cap is reached, control
            // falls through to the ApiError below.
            if (nonce >= 50_000_000) {
                break;
            }
            String str = challenge + ":" + nonce;
            Charset charset = Charsets.UTF_8;
            byte[] bytes = str.getBytes(charset);
            // digest resets the MessageDigest after each call, so one instance serves every
            // iteration.
            byte[] hash = md.digest(bytes);
            int zeros = 0;
            for (byte b : hash) {
                int unsignedInt = b & 255;
                if (unsignedInt == 0) {
                    zeros += 8;
                } else {
                    // For the first nonzero byte, numberOfLeadingZeros of its 32-bit value
                    // includes 24 high zero bits. For example, 0x1F gives 27 - 24 = 3, and
                    // counting stops there.
                    zeros += Integer.numberOfLeadingZeros(unsignedInt) - 24;
                    break;
                }
            }
            if (zeros >= d) {
                return nonce;
            }
            nonce++;
        }
        throw new ApiError(400, "Couldn't finish the security check. Try again.");
    }
}

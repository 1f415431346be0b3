/*
 * Encrypts and decrypts strings with one AES key kept under a fixed alias in the Android keystore,
 * creating the key on first use. seal and open both get the key through key(), so whichever runs
 * first creates it. A blob sealed under an earlier key fails to open and yields null. seal writes
 * the cipher's own IV and the ciphertext as two no-wrap Base64 fields joined by a colon, which is
 * the exact shape open splits on.
 */
package com.norbetra.ticketing;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/** Token encryption held in an AndroidKeyStore AES/GCM key.
 *  GCM is authenticated — a tampered ciphertext can't decrypt. */
final class Sealed {
    public static final Sealed INSTANCE = new Sealed();

    private Sealed() {}
    /**
     * Keystore entry name: changing it strands every blob sealed under the old key, and those
     * blobs then open to null.
     */
    private static final String ALIAS = "ticketing_token_key";

    private SecretKey key()
            throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
                   NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
                   CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        // The key is looked up on every call, not cached. An entry under this alias that is not a
        // SecretKey falls through, and a new key is generated under the same alias.
        Key existing = ks.getKey(ALIAS, null);
        if (existing instanceof SecretKey) return (SecretKey) existing;

        KeyGenerator kg = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The key is limited to GCM with no padding, matching the AES/GCM/NoPadding transformation
        // used by seal and open.
        kg.init(new KeyGenParameterSpec.Builder(ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return kg.generateKey();
    }

    /** Seals plaintext → "iv:ciphertext" (base64, no wrap). Throws on keystore failure. */
    public String seal(String plain) {
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher picks one, and getIV reads it back afterwards.
            c.init(javax.crypto.Cipher.ENCRYPT_MODE, key());
            String iv = Base64.encodeToString(c.getIV(), Base64.NO_WRAP);
            byte[] ct = c.doFinal(plain.getBytes(Charsets.UTF_8));
            // doFinal's output carries the GCM tag after the ciphertext, so open needs nothing
            // beyond these two fields.
            return iv + ":" + Base64.encodeToString(ct, Base64.NO_WRAP);
        } catch (Throwable t) { throw sneak(t); }
    }

    /** Opens an "iv:ciphertext" blob, or null on any failure (wrong key, tamper, shape). */
    public String open(String sealed) {
        try {
            // Base64 output never contains a colon, so the first colon always separates the IV
            // from the ciphertext.
            List<String> parts = StringsKt.split(sealed, new String[]{":"}, false, 2);
            String iv = parts.get(0), ct = parts.get(1);
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag length must match the tag the sealing cipher appended, or doFinal
            // fails and open returns null.
            c.init(javax.crypto.Cipher.DECRYPT_MODE, key(),
                    new javax.crypto.spec.GCMParameterSpec(128, Base64.decode(iv, Base64.NO_WRAP)));
            return new String(c.doFinal(Base64.decode(ct, Base64.NO_WRAP)), Charsets.UTF_8);
        } catch (Throwable t) { return null; }
    }

    /** Rethrows any Throwable, checked or not, without a declared throws clause. */
    private static RuntimeException sneak(Throwable t) {
        // Erasure makes the cast unchecked, so a checked Throwable passes as RuntimeException.
        return Sealed.<RuntimeException>uncheck(t);
    }

    /**
     * Callers choose T through the throws clause; sneak picks RuntimeException so the compiler
     * sees no checked exception, and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException uncheck(Throwable t) throws T {
        throw (T) t;
    }
}

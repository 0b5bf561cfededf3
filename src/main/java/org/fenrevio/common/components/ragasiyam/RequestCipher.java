/*
 * Encrypt-then-MAC helper: deriveKey stretches a password and salt into one 64-byte secret that
 * CipherKey splits into an AES key and an HMAC key, and encrypt uses both to produce a CipherText.
 * A key is derived once and can serve many encrypt calls, each of which draws a fresh random IV.
 */
package org.fenrevio.common.components.ragasiyam;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC with an HMAC-SHA256 over IV and cipher text, keyed from a password and salt (PBKDF2).
 * Used for the payload sent with each purchase.
 */
final class RequestCipher {
    private static final int ITERATIONS = 10000;
    /**
     * 32 bytes give an AES-256 key; two such keys are derived, one for the cipher and one for the
     * MAC.
     */
    private static final int KEY_BYTES = 32;

    private RequestCipher() {
    }

    static final class CipherKey {
        private final SecretKeySpec cipherKey;
        private final SecretKeySpec macKey;

        private CipherKey(byte[] bytes) {
            // Bytes 0 to 31 become the cipher key and 32 to 63 the MAC key, so the two keys share
            // no bytes.
            cipherKey = new SecretKeySpec(Arrays.copyOfRange(bytes, 0, KEY_BYTES), "AES");
            macKey = new SecretKeySpec(Arrays.copyOfRange(bytes, KEY_BYTES, 2 * KEY_BYTES), "HmacSHA256");
        }
    }

    /**
     * toString gives "iv:mac:cipherText", each part in Base64.
     */
    static final class CipherText {
        private final byte[] iv;
        private final byte[] mac;
        private final byte[] cipherText;

        private CipherText(byte[] iv, byte[] mac, byte[] cipherText) {
            this.iv = iv;
            this.mac = mac;
            this.cipherText = cipherText;
        }

        @Override
        public String toString() {
            return Base64.encodeToString(iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(mac, Base64.NO_WRAP)
                    + ":" + Base64.encodeToString(cipherText, Base64.NO_WRAP);
        }
    }

    static CipherKey deriveKey(String password, String salt) throws InvalidKeyException {
        try {
            // The key length is in bits: 2 × 32 × 8 = 512 bits, the 64 bytes that CipherKey
            // splits; the salt enters as its UTF-8 bytes.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes("UTF-8"), ITERATIONS, 2 * KEY_BYTES * 8);
            return new CipherKey(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // Every failure, including an unknown algorithm, surfaces as one InvalidKeyException
            // with the cause attached.
            throw new InvalidKeyException(e);
        }
    }

    static CipherText encrypt(String plainText, CipherKey key) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] iv = new byte[16];
        // A fresh 16-byte IV, one AES block, on every call, so the same plain text encrypts
        // differently each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key.cipherKey, new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText.getBytes("UTF-8"));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(key.macKey);
        // The IV is fed before the cipher text, so the MAC covers both and a changed IV fails
        // verification as well.
        mac.update(iv);
        return new CipherText(iv, mac.doFinal(cipherText), cipherText);
    }
}

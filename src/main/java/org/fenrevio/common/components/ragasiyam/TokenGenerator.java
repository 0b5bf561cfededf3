/*
 * Builds an encrypted developer payload for a purchase request string from fixed-width numeric
 * fields, the start of the request, the current time and a device id. encryptRequest assembles the
 * plaintext with buildPayload, derives a key from the request and a signed part with buildKey, and
 * passes both to RequestCipher. Subclasses supply the checksum that fills the three-digit field.
 */
package org.fenrevio.common.components.ragasiyam;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.fenrevio.common.components.device.BillingHelper;

public abstract class TokenGenerator {
    private final BillingHelper keyProvider;

    public TokenGenerator(BillingHelper provider) {
        keyProvider = provider;
    }

    /**
     * Zero-pads to a minimum width: width 4 and value 1 give 0001. Longer values are not
     * truncated, so a checksum of 1234 fills four digits.
     */
    private String formatDigits(int width, long value) {
        return String.format(Locale.ENGLISH, "%0" + String.valueOf(width) + "d", Long.valueOf(value));
    }

    public String encryptRequest(String request) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return RequestCipher.encrypt(buildPayload(request), buildKey(request)).toString();
    }

    String buildPayload(String request) throws InvalidKeyException {
        // Layout: 3-digit region, 4-digit version, 3-digit checksum, the first 4 request
        // characters, 14-digit millisecond time, then the device id.
        return getRegionCode() + getVersionCode() + getLengthField(request) + getPrefix(request) + getTimestamp() + keyProvider.getDeviceId();
    }

    public String getVersionCode() {
        return formatDigits(4, 1L);
    }

    public String getTimestamp() {
        // Current epoch milliseconds have 13 digits, so the 14-digit width adds one leading zero.
        return formatDigits(14, System.currentTimeMillis());
    }

    public String getRegionCode() {
        return formatDigits(3, 1L);
    }

    String buildSignedPart(String request) throws InvalidKeyException {
        // Holds only the version, checksum and prefix fields, leaving out region, time and device
        // id.
        return getVersionCode() + getLengthField(request) + getPrefix(request);
    }

    RequestCipher.CipherKey buildKey(String request) throws InvalidKeyException {
        normalize(request);
        return RequestCipher.deriveKey(request, buildSignedPart(request));
    }

    protected abstract int computeChecksum(String request);

    public String getPrefix(String request) throws InvalidKeyException {
        validateInput(request);
        // A non-blank request shorter than four characters throws StringIndexOutOfBoundsException
        // here rather than InvalidKeyException.
        return request.substring(0, 4);
    }

    public String getLengthField(String request) throws InvalidKeyException {
        validateInput(request);
        return formatDigits(3, computeChecksum(request));
    }

    public void validateInput(String request) throws InvalidKeyException {
        // Requests that TextTools.isBlank rejects fail before any field is built.
        if (app.common.text.util.TextTools.isBlank(request)) throw new InvalidKeyException("Bad 4");
    }

    protected String normalize(String request) {
        return request;
    }
}

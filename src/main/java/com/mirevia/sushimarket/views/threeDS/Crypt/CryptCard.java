/*
 * Validates a card number and turns it, with expiry, CVV and a public id, into an RSA-encrypted
 * Base64 cryptogram. The three-argument constructor must be used for a full cryptogram, as only it
 * sets expDate and cvv. cardCryptogram joins the fields with "@", converts the expiry through
 * formattedExpDate and passes the text to encrypt with the class key. Subclasses can reuse
 * formattedExpDate and encrypt with their own layout and key.
 */
package com.mirevia.sushimarket.views.threeDS.Crypt;

import android.util.Base64;

import com.mirevia.sushimarket.utils.PaymentMethodHelper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * A card whose cryptogram is "number@expDate@cvv@publicId" RSA-encrypted (PKCS#1) with the
 * acquirer's key and Base64-encoded.
 */
public class CryptCard implements CryptCardInterface {

    /**
     * X.509 key, Base64. The acquirer's own key is not in the sources; this is a placeholder.
     */
    static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4c9SrMxVYABDenayxqlBxMkTg7xLGsdIw2kopotyTpFbqbjOjd151+Ew7WDWTWld3AkVU68IDp0qjnjEGWczFwdy7tjw6dg2ekCj3Te6VxD22EiUEm8pAAkdqnZsACq8M8sPquWHA+Rlf7MspUwL4bT10kVQT4CsZ5W/9BrAo7OvVs3QpAF8HwDLTwQWtY8wuL22KarnRPIl/i699d+Bz7BeNPnaeSE4Wr3p0BHsvf1tQzaSyJCQdQ19UsXrIw2rn72KuudQR34yQFn+LEZ2gQd2YPcNVxo18Uowe9Ey2iTzf8ocnGJfnBY8eoHjyoALd+ln7NSWXDG6CwCRuq4ldQIDAQAB";

    /**
     * After construction, number holds digits only.
     */
    protected String number;
    /**
     * Null, like cvv, when the one-argument constructor was used.
     */
    protected String expDate;
    protected String cvv;

    /**
     * How the expiry date is written into the cryptogram; yyMM writes March 2027 as 2703.
     */
    protected String expDateFormat = "yyMM";

    public CryptCard(String number) throws IllegalArgumentException {
        // Null becomes an empty string, which fails the check below, so a null number is reported
        // as IllegalArgumentException; e.g. "4111 1111 1111 1111" becomes 16 digits.
        String digits = number == null ? "" : number.replace(" ", "");
        if (!isValidNumber(digits)) {
            throw new IllegalArgumentException("Card number is not valid");
        }
        this.number = digits;
    }

    /**
     * expDate comes as the card form writes it (MM/yy); a date that does not parse is rejected.
     */
    public CryptCard(String number, String expDate, String cvv) throws IllegalArgumentException {
        // The number is validated before the expiry is even looked at.
        this(number);
        // The converted value is discarded; expDate is stored as entered and converted again each
        // time a cryptogram is built.
        PaymentMethodHelper.getExpDateFromValidFormat(expDate, expDateFormat);
        this.expDate = expDate;
        this.cvv = cvv;
    }

    /**
     * 13 to 19 digits that pass the Luhn check.
     */
    public static boolean isValidNumber(String number) {
        // The regex rules out empty input, non-digits and lengths outside 13 to 19 before any
        // arithmetic.
        if (number == null || !number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            // Walks from the rightmost digit, so every second digit from the right, i odd, is
            // doubled.
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                // Subtracting 9 equals adding the two digits of the doubled value, e.g. 8 doubled
                // is 16, giving 7.
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        // E.g. 4111111111111111: seven doubled 1s give 14, the doubled 4 gives 8, eight plain 1s
        // give 8, so 30 passes.
        return sum % 10 == 0;
    }

    public String cardCryptogram(String publicId) throws UnsupportedEncodingException,
            NoSuchPaddingException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            InvalidKeyException {
        return encrypt(number + "@" + formattedExpDate() + "@" + cvv + "@" + publicId, publicKey);
    }

    /**
     * The time is not part of this cryptogram.
     */
    @Override
    public String cardCryptogram(String publicId, long unixTime) throws UnsupportedEncodingException,
            NoSuchPaddingException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            InvalidKeyException {
        // unixTime is ignored; both overloads give the same result.
        return cardCryptogram(publicId);
    }

    protected String formattedExpDate() {
        return PaymentMethodHelper.getExpDateFromValidFormat(expDate, expDateFormat);
    }

    protected static String encrypt(String text, String base64Key) throws UnsupportedEncodingException,
            NoSuchPaddingException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            InvalidKeyException {
        PublicKey key;
        try {
            // The key is parsed again on every call; bad Base64 or a malformed key spec both
            // surface as InvalidKeyException.
            key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new InvalidKeyException(e);
        }
        // PKCS#1 padding is randomised, so encrypting the same card twice gives different
        // cryptograms.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // NO_WRAP keeps the Base64 output on one line, with no line breaks inside the cryptogram.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("ASCII")), Base64.NO_WRAP);
    }
}

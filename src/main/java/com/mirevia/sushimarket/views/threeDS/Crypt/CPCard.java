package com.mirevia.sushimarket.views.threeDS.Crypt;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * CloudPayments card. Its cryptogram is "01", the first six and last four digits, the expiry
 * (yyMM), the key version and then the encrypted block of CryptCard.
 */
public class CPCard extends CryptCard {

    /**
     * X.509 key, Base64. The acquirer's own key is not in the sources; this is a placeholder.
     */
    static String cpPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApl9b62kEPVO1bQn5lq8SN3MZTvlb2RuJl85P8DmI3NNNuu/J5VXH30gh8MQPjpqrBUT3F49vCKbtyEF2JT8E/fPfm5KFFDfUOYo/x33a5jIQm+tNdqBAuvUq15epaAm0w/+RccWCHZGwN/5Z86FNlhsJIbNW21iXsrnXrE7D9nsTwtPsJg++DTQLalVS2fF1MNZIuPX2B3jlBfL6/dTN/thvcsNk1NaIIdcHcats5UeWtQs4Fxk0eE1hfGLLSyS0fWL2Edd4g162Ave1032rLoLDwWr7pDULKe7WB7/8KCSlH/oxeVg7uwpDr+01CNYcYwMSzAKNDXrRxsy/MuEnxwIDAQAB";

    static final String KEY_VERSION = "04";

    public CPCard(String number) throws IllegalArgumentException {
        super(number);
    }

    public CPCard(String number, String expDate, String cvv) throws IllegalArgumentException {
        super(number, expDate, cvv);
    }

    @Override
    public String cardCryptogram(String publicId) throws UnsupportedEncodingException,
            NoSuchPaddingException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            InvalidKeyException {
        String exp = formattedExpDate();
        return "01" + number.substring(0, 6) + number.substring(number.length() - 4) + exp + KEY_VERSION
                + encrypt(number + "@" + exp + "@" + cvv + "@" + publicId, cpPublicKey);
    }
}

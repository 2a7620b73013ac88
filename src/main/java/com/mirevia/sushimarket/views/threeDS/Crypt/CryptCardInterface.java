package com.mirevia.sushimarket.views.threeDS.Crypt;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * A card that can give the acquirer's cryptogram of its number, expiry date and CVV.
 */
public interface CryptCardInterface {

    String cardCryptogram(String publicId, long unixTime) throws UnsupportedEncodingException,
            NoSuchPaddingException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            InvalidKeyException;
}

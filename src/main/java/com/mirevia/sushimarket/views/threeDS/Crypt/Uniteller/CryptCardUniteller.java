/*
 * Fits the Uniteller card to CryptCard: the full constructor switches the expiry pattern to
 * "MMyyyy", and the cryptogram is the inherited one.
 */
package com.mirevia.sushimarket.views.threeDS.Crypt.Uniteller;

import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCard;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CryptCardUniteller extends CryptCard {

    public CryptCardUniteller(String number) throws IllegalArgumentException {
        super(number);
    }

    public CryptCardUniteller(String number, String expDate, String cvv) throws IllegalArgumentException {
        super(number, expDate, cvv);
        // Set after super returns, so it replaces whatever pattern CryptCard chose; the
        // number-only constructor keeps CryptCard's pattern. As a date pattern, "MMyyyy" writes
        // March 2027 as "032027".
        this.expDateFormat = "MMyyyy";
    }

    @Override
    public String cardCryptogram(String publicId) throws UnsupportedEncodingException,
            NoSuchPaddingException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            InvalidKeyException {

        return super.cardCryptogram(publicId);
    }
}

/*
 * Fits the CloudPayments card to CryptCardInterface: both constructors hand their fields to CPCard
 * unchanged, and the cryptogram comes from CPCard's one-argument method.
 */
package com.mirevia.sushimarket.views.threeDS.Crypt.CloudPayments;

import com.mirevia.sushimarket.views.threeDS.Crypt.CPCard;
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardInterface;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CryptCardCP extends CPCard implements CryptCardInterface {

    public CryptCardCP(String number) throws IllegalArgumentException {
        super(number);
    }

    public CryptCardCP(String number, String expDate, String cvv) throws IllegalArgumentException {
        super(number, expDate, cvv);
    }

    /**
     * Satisfies the interface's two-argument signature by delegating with publicId alone, so the
     * result and any listed exception come from CPCard.
     */
    @Override
    public String cardCryptogram(String publicId, long unixTime) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, InvalidKeyException {
        return super.cardCryptogram(publicId);
    }
}

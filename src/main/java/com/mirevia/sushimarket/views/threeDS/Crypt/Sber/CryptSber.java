/*
 * Serves as the Sber payment driver: each getCryptCard call builds a new CryptCardSber, passing
 * customParams on so the card can read its order id, and getCryptCardType returns one shared
 * CryptCardType.
 */
package com.mirevia.sushimarket.views.threeDS.Crypt.Sber;

import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardInterface;
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardType;
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardTypeInterface;
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptDriverInterface;

import java.util.Map;

public class CryptSber implements CryptDriverInterface {

    /**
     * Made once per driver instance and returned unchanged by getCryptCardType.
     */
    protected CryptCardTypeInterface cryptCardType = new CryptCardType();

    @Override
    public CryptCardInterface getCryptCard(String number, String expDate, String cvv,
                                           Map<String, String> customParams) {
        return new CryptCardSber(number, expDate, cvv, customParams);
    }

    @Override
    public CryptCardTypeInterface getCryptCardType() {
        return cryptCardType;
    }
}

/*
 * Serves as the Uniteller payment driver: each getCryptCard call returns a new CryptCardUniteller
 * from the number, expiry and CVV, while getCryptCardType returns one CryptCardType shared across
 * calls.
 */
package com.mirevia.sushimarket.views.threeDS.Crypt.Uniteller;

import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardInterface;
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardType;
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardTypeInterface;
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptDriverInterface;

import java.util.Map;

public class CryptUniteller implements CryptDriverInterface {

    /**
     * Created once per driver, so each getCryptCardType call gets this same object.
     */
    protected CryptCardTypeInterface cryptCardType = new CryptCardType();

    @Override
    public CryptCardInterface getCryptCard(String number, String expDate, String cvv, Map<String, String> customParams) {
        return new CryptCardUniteller(number, expDate, cvv);
    }

    @Override
    public CryptCardTypeInterface getCryptCardType() {
        return cryptCardType;
    }
}

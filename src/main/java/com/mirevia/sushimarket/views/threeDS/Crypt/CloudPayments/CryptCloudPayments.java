/*
 * Serves as the CloudPayments payment driver: each getCryptCard call builds a fresh CryptCardCP
 * from the number, expiry and CVV, and getCryptCardType reports one CryptCardType shared across
 * calls.
 */
package com.mirevia.sushimarket.views.threeDS.Crypt.CloudPayments;

import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardInterface;
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardType;
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardTypeInterface;
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptDriverInterface;

import java.util.Map;

public class CryptCloudPayments implements CryptDriverInterface {

    /**
     * Created once per driver, so getCryptCardType returns the same object each time.
     */
    protected CryptCardType CryptCardType = new CryptCardType();

    public CryptCloudPayments() {
    }

    @Override
    public CryptCardInterface getCryptCard(String number, String expDate, String cvv, Map<String, String> customParams) {
        return new CryptCardCP(number, expDate, cvv);
    }

    @Override
    public CryptCardTypeInterface getCryptCardType() {
        return CryptCardType;
    }
}

package com.mirevia.sushimarket.views.threeDS.Crypt;

import java.util.Map;

/**
 * One acquirer's way of turning card data into a cryptogram.
 */
public interface CryptDriverInterface {

    CryptCardInterface getCryptCard(String number, String expDate, String cvv, Map<String, String> customParams);

    CryptCardTypeInterface getCryptCardType();
}

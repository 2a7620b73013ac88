package com.mirevia.sushimarket.views.threeDS.Crypt;

/**
 * The card-type detector a driver hands out; CryptCardType gives it through static methods.
 */
public interface CryptCardTypeInterface {
}

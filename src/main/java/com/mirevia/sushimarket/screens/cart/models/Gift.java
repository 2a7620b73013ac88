/*
 * Mutable holder pairing a GiftOutput with a count; the no-argument constructor leaves the gift
 * null and the count zero until the setters are called.
 */
package com.mirevia.sushimarket.screens.cart.models;

import com.mirevia.sushimarket.core.schemas.GiftOutput;

public class Gift {
    private GiftOutput mGiftOutput;
    private int mCount;

    public GiftOutput getGiftOutput() {
        return mGiftOutput;
    }

    public void setGiftOutput(GiftOutput giftOutput) {
        mGiftOutput = giftOutput;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public Gift(){

    }

    public Gift(GiftOutput giftOutput, int count) {
        mGiftOutput = giftOutput;
        mCount = count;
    }
}

/*
 * Models a checkout payment option as either BasePayment, which wraps an OrderPaymentType, or
 * SavedCardPayment, which wraps a CardOutput and reports CARD_ONLINE. The base class derives text,
 * icon and description from getType through the OrderPaymentTypeKt helpers. SavedCardPayment
 * instead takes its text and icon from the card and gives an empty description.
 */
package com.mirevia.sushimarket.core.enumerations;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mirevia.sushimarket.core.extensions.OrderPaymentTypeKt;
import com.mirevia.sushimarket.core.schemas.CardOutput;

/**
 * A payment choice at checkout: a plain payment type, or a saved card paid online.
 */
public abstract class PaymentMethod {

    public abstract OrderPaymentType getType();

    /**
     * Null marks a method without a card; only SavedCardPayment overrides this to return its card.
     */
    public CardOutput getCard() {
        return null;
    }

    public String getText(Context context) {
        return OrderPaymentTypeKt.getText(getType(), context);
    }

    public Drawable getDrawable(Context context) {
        return OrderPaymentTypeKt.getDrawable(getType(), context);
    }

    public String getDescription(Context context) {
        return OrderPaymentTypeKt.getDescription(getType(), context);
    }

    public static class BasePayment extends PaymentMethod {

        private final OrderPaymentType type;

        public BasePayment(OrderPaymentType type) {
            this.type = type;
        }

        @Override
        public OrderPaymentType getType() {
            return type;
        }
    }

    /**
     * getCard and getCardOutput return the same object, which must be non-null for getText and
     * getDrawable to work.
     */
    public static class SavedCardPayment extends PaymentMethod {

        private final CardOutput cardOutput;

        public SavedCardPayment(CardOutput cardOutput) {
            this.cardOutput = cardOutput;
        }

        public CardOutput getCardOutput() {
            return cardOutput;
        }

        @Override
        public CardOutput getCard() {
            return cardOutput;
        }

        @Override
        public OrderPaymentType getType() {
            return OrderPaymentType.CARD_ONLINE;
        }

        @Override
        public String getText(Context context) {
            return cardOutput.getName();
        }

        @Override
        public Drawable getDrawable(Context context) {
            return cardOutput.getDrawable(context);
        }

        @Override
        public String getDescription(Context context) {
            return "";
        }
    }
}

// Stand-in for com.google.android.gms.wallet.PaymentData (not served): the result of the Google Pay
// sheet, read from the result Intent of the activity that asked for it.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

    static final String EXTRA_TOKEN = "com.google.android.gms.wallet.PaymentData.token";

    private final PaymentMethodToken paymentMethodToken;

    private PaymentData(String token) {
        paymentMethodToken = new PaymentMethodToken(token);
    }

    public static PaymentData getFromIntent(Intent intent) {
        String token = intent.getStringExtra(EXTRA_TOKEN);
        return token == null ? null : new PaymentData(token);
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}

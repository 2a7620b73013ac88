// Stand-in for com.google.android.gms.wallet.PaymentMethodToken (not served): the payment token
// that a PaymentData carries.
package com.google.android.gms.wallet;

public final class PaymentMethodToken {

    private final String token;

    PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

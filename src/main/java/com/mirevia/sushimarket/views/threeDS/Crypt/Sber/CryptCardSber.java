/*
 * Builds a Sber card token through the SDKCore payment library: the constructor gets an injected
 * Context, creates SDKCore on it and packs the order id, card fields, converted expiry and fixed
 * public key into CardParams, which cardCryptogram later sends to the SDK together with the time.
 */
package com.mirevia.sushimarket.views.threeDS.Crypt.Sber;

import android.content.Context;

import com.mirevia.sushimarket.App;
import com.mirevia.sushimarket.utils.PaymentMethodHelper;
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardInterface;

import java.util.Map;

import javax.inject.Inject;

import net.cyrenor.mobile.payment.sdk.core.SDKCore;
import net.cyrenor.mobile.payment.sdk.core.model.CardParams;

public class CryptCardSber implements CryptCardInterface {

    /**
     * The customParams key whose value becomes the first CardParams argument.
     */
    public static final String mdOrder = "mdOrder";

    @Inject
    Context context;

    public CardParams cardParams;

    private final SDKCore sdkCore;

    private static final String publicKey =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAol3r+CqqmOgfLXbpTPrrQqP9yYEKDSLHVQgyWeUnoZdy06ZD8Yt0s5ENtoKOsfdvA1GYDhBwxq9v15AXiynAxkhu9UZ/b3RjMh9tJ/sNrVBGfnJvKRBhIedcNgMtvmMsuiQDUqIV+Ia6BP3S0w8l9WEkFelK+y7bZeXfaAEfCyMAcsW7C8CGKryXG8v5ZKBwqmAo5D5O43wGPjVoHL9G9EGIhQbdNcx2bmy7zFffMhI9hiaTWjhkwmPsqanLB9AzYiZ1431s3lYGu+ZCu66aI7MkmsDGeHV/Z/4HCIzA5KrSx/KZ2Yw27n6Hqj3AYfiYehETKNAEAKF7gNpEU+ad2QIDAQAB";

    public CryptCardSber(String number, String expDate, String cvv, Map<String, String> customParams) throws IllegalArgumentException {
        // Must precede SDKCore creation, since context is filled by injection and would still be
        // null before it.
        App.getComponent().inject(this);

        sdkCore = new SDKCore(context);

        // cardParams is set only when this key exists; customParams must be non-null because
        // containsKey is called on it.
        if (customParams.containsKey(mdOrder)) {
            cardParams = new CardParams(
                    customParams.get(mdOrder),
                    number,
                    cvv,
                    PaymentMethodHelper.getExpDateFromValidFormat(expDate, "MM/yy"),
                    null,
                    publicKey
            );
        }
    }

    @Override
    public String cardCryptogram(String publicId, long unixTime) {
        return sdkCore.generateWithCard(cardParams, unixTime).getToken();
    }
}

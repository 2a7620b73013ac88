package com.mirevia.sushimarket.views.threeDS.Crypt;

import com.mirevia.sushimarket.core.enumerations.AcquiringType;
import com.mirevia.sushimarket.views.threeDS.Crypt.CloudPayments.CryptCloudPayments;
import com.mirevia.sushimarket.views.threeDS.Crypt.Sber.CryptSber;

public class CryptDriver {

    /**
     * Only SBER orders are encrypted with the Sber SDK (they need the bank's mdOrder); every other
     * acquiring that reaches card entry uses the CloudPayments cryptogram with the public id, as the
     * card screen's "CloudPayments" note says. No acquiring type names Uniteller. Without an
     * acquiring there is no driver.
     */
    public static CryptDriverInterface getDriver(AcquiringType acquiring) {
        if (acquiring == null || acquiring == AcquiringType.NONE) {
            return null;
        }
        if (acquiring == AcquiringType.SBER) {
            return new CryptSber();
        }
        return new CryptCloudPayments();
    }
}

// Stand-in for sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager (SberPay SDK, not served). The
// bank's app is not installed on these machines, so SberPay is never offered and no payment is made.
package sberpay.sdk.sberpaysdk.domain;

import android.content.Context;

public class SberbankOnlineManager {

    public boolean isSberbankOnlineInstalled(Context context) {
        return false;
    }

    /** Would hand the invoice to the bank's app; with no app, the order stays unpaid. */
    public void openSberbankOnline(Context context, String bankInvoiceId) {
    }
}

/*
 * Reply to a SberPay payment call whose result holds a single value, the bank invoice id read from
 * the bankInvoiceId key.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class PayWithSberPayResponse extends ServerResponse<PayWithSberPayResponse.Result> {
    public static class Result {
        /**
         * Gson leaves this null when the key is absent from the JSON.
         */
        @SerializedName("bankInvoiceId")
        String bankInvoiceId;

        public String getBankInvoiceId() {
            return bankInvoiceId;
        }

        public void setBankInvoiceId(String bankInvoiceId) {
            this.bankInvoiceId = bankInvoiceId;
        }
    }
}

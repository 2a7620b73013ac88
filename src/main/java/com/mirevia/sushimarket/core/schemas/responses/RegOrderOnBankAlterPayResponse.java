/*
 * Response whose Result payload carries only the bankInvoiceId string, with none of the form or
 * redirect URLs of RegOrderOnBankResponse.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class RegOrderOnBankAlterPayResponse extends ServerResponse<RegOrderOnBankAlterPayResponse.Result> {

    public static class Result {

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

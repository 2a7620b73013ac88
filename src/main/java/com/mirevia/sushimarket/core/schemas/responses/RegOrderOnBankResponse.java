/*
 * Response whose Result payload holds three strings, bankInvoiceId, formUrl and redirectUrl, each
 * bound to the JSON key of the same name.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class RegOrderOnBankResponse extends ServerResponse<RegOrderOnBankResponse.Result> {

    public static class Result {

        @SerializedName("bankInvoiceId")
        String bankInvoiceId;

        /**
         * Kept as plain strings; nothing here parses or checks them as URLs, and each stays null
         * if its key is absent.
         */
        @SerializedName("formUrl")
        String formUrl;

        @SerializedName("redirectUrl")
        String redirectUrl;

        public String getBankInvoiceId() {
            return bankInvoiceId;
        }

        public void setBankInvoiceId(String bankInvoiceId) {
            this.bankInvoiceId = bankInvoiceId;
        }

        public String getFormUrl() {
            return formUrl;
        }

        public void setFormUrl(String formUrl) {
            this.formUrl = formUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}

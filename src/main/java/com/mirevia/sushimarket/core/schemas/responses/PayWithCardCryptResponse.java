/*
 * Holds the result of a card payment request, with Gson filling each field from the JSON key named
 * in its SerializedName. Besides the card id it carries the values for a 3-D Secure step: a
 * redirect URL, md, term URL, a server transaction id and two alternative payloads. getData
 * returns whichever payload matches is3DSVer2.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class PayWithCardCryptResponse extends ServerResponse<PayWithCardCryptResponse.Result> {
    public static class Result {

        @SerializedName("cardId")
        String cardId;
        @SerializedName("redirectUrl")
        String redirectUrl;
        @SerializedName("md")
        String md;
        @SerializedName("termUrl")
        String termUrl;
        /**
         * Payload that getData returns when is3DSVer2 is false.
         */
        @SerializedName("paReq")
        String paReq;
        /**
         * Payload that getData returns when is3DSVer2 is true.
         */
        @SerializedName("cReq")
        String cReq;
        @SerializedName("threeDSServerTransId")
        String threeDSServerTransId;
        /**
         * Boxed, so an absent key leaves null rather than false, and getData would then throw;
         * check getIs3DSVer2 first when the key may be missing.
         */
        @SerializedName("is3DSVer2")
        Boolean is3DSVer2;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getMd() {
            return md;
        }

        public void setMd(String md) {
            this.md = md;
        }

        public String getTermUrl() {
            return termUrl;
        }

        public void setTermUrl(String termUrl) {
            this.termUrl = termUrl;
        }

        public String getPaReq() {
            return paReq;
        }

        public void setPaReq(String paReq) {
            this.paReq = paReq;
        }

        public String getCReq() {
            return cReq;
        }

        public void setCReq(String cReq) {
            this.cReq = cReq;
        }

        public String getThreeDSServerTransId() {
            return threeDSServerTransId;
        }

        public void setThreeDSServerTransId(String threeDSServerTransId) {
            this.threeDSServerTransId = threeDSServerTransId;
        }

        /**
         * Unboxes is3DSVer2, so a missing flag throws NullPointerException. True returns cReq and
         * false returns paReq, and either may be null if the server omitted it.
         */
        public String getData() {
            return is3DSVer2 ? cReq : paReq;
        }

        /**
         * Returns the boxed value as is, null included, without unboxing, so it is the safe way to
         * test the flag before calling getData.
         */
        public Boolean getIs3DSVer2() {
            return is3DSVer2;
        }

        public void setIs3DSVer2(Boolean is3DSVer2) {
            this.is3DSVer2 = is3DSVer2;
        }
    }
}

package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CardOutput;
import com.mirevia.sushimarket.core.schemas.PaymentType;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

/**
 * Payment types offered for a store, a delivery point or an existing order, with the saved cards.
 */
public class GetPaymentTypesResponse extends ServerResponse<GetPaymentTypesResponse.Result> {

    public static class Result {

        @SerializedName("paymentTypes")
        List<PaymentType> paymentTypes;

        @SerializedName("cards")
        List<CardOutput> cards;

        public List<PaymentType> getPaymentTypes() {
            return paymentTypes;
        }

        public List<CardOutput> getCards() {
            return cards;
        }
    }
}

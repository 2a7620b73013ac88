/*
 * Gson request body with only a session string under the key "session", passed through unchanged
 * by its getter and setter.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/// Получение активных заказов клиента
public class GetMyActiveOrdersRequest {

    @SerializedName("session")
    String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

}

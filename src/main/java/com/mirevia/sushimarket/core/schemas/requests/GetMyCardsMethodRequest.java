/*
 * Mutable holder for one session string, null until set by the setter.
 */
package com.mirevia.sushimarket.core.schemas.requests;

public class GetMyCardsMethodRequest {
    String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}

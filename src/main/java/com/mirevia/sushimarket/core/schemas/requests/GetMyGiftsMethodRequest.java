/*
 * Mutable holder for a single session string, left null until set.
 */
package com.mirevia.sushimarket.core.schemas.requests;

public class GetMyGiftsMethodRequest {
    String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}

/*
 * Mutable holder for one session string, null until its setter is called.
 */
package com.mirevia.sushimarket.core.schemas.requests;

public class GetMyPhotosMethodRequest {
    String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}

/*
 * Serializable holder for the 3-D Secure version 2 request fields cReq and threeDSSessionData,
 * read by D3SView when it builds the POST body.
 */
package com.mirevia.sushimarket.views.d3s;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class D3Sv2RedirectParams implements Serializable {

    /**
     * Stored and serialized under cReq, while D3SView sends the value under the key creq.
     */
    @SerializedName("cReq")
    protected String cReq;

    @SerializedName("threeDSSessionData")
    protected String threeDSSessionData;


    public D3Sv2RedirectParams(){}

    public D3Sv2RedirectParams(String cReq, String threeDSSessionData) {
        setCReq(cReq);
        setThreeDSSessionData(threeDSSessionData);
    }

    /**
     * Unlike the version 1 getters, this returns an empty string unchanged.
     */
    public String getCReq() {
        return cReq;
    }

    public void setCReq(String cReq) {
        this.cReq = cReq;
    }

    public String getThreeDSSessionData() {
        return threeDSSessionData;
    }

    public void setThreeDSSessionData(String threeDSSessionData) {
        this.threeDSSessionData = threeDSSessionData;
    }
}

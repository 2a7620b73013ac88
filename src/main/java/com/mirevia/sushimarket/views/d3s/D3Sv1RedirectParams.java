/*
 * Serializable holder for the 3-D Secure version 1 request fields MD and PaReq, with Gson names
 * matching the field names.
 */
package com.mirevia.sushimarket.views.d3s;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class D3Sv1RedirectParams implements Serializable {

    @SerializedName("MD")
    protected String MD;

    @SerializedName("PaReq")
    protected String PaReq;

    public D3Sv1RedirectParams(){}

    public D3Sv1RedirectParams(String md, String paReq) {
        setMD(md);
        setPaReq(paReq);
    }

    public String getMD() {
        // An empty string reads back as null, as an unset value does.
        return MD == null || MD.isEmpty() ? null : MD;
    }

    public void setMD(String MD) {
        this.MD = MD;
    }

    public String getPaReq() {
        // Same rule as getMD: empty and unset both read back as null.
        return PaReq == null || PaReq.isEmpty() ? null : PaReq;
    }

    public void setPaReq(String paReq) {
        PaReq = paReq;
    }
}

/*
 * Gson-mapped set of redirect parameters whose keys, such as MD, PaReq, TermUrl, cReq and
 * threeDSSessionData, are the 3-D Secure form fields. The class only stores and returns these
 * strings without checking them.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedirectParams implements Serializable {
    /**
     * The SerializedName keys keep the exact JSON casing, uppercase "MD" and "PaReq" and
     * camel-case "cReq", even where getter names differ, as with getCReq.
     */
    @SerializedName("MD")
    String MD;
    @SerializedName("PaReq")
    String PaReq;
    @SerializedName("TermUrl")
    String TermUrl;
    @SerializedName("cReq")
    String cReq;
    @SerializedName("threeDSSessionData")
    String threeDSSessionData;
    @SerializedName("threeDSServerTransId")
    String threeDSServerTransId;

    public String getMD() {
        return MD;
    }

    public void setMD(String MD) {
        this.MD = MD;
    }

    public String getPaReq() {
        return PaReq;
    }

    /**
     * Assigns the field without this. because the parameter name differs in case from the field;
     * setTermUrl works the same way.
     */
    public void setPaReq(String paReq) {
        PaReq = paReq;
    }

    public String getTermUrl() {
        return TermUrl;
    }

    public void setTermUrl(String termUrl) {
        TermUrl = termUrl;
    }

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

    public String getThreeDSServerTransId() {
        return threeDSServerTransId;
    }

    public void setThreeDSServerTransId(String threeDSServerTransId) {
        this.threeDSServerTransId = threeDSServerTransId;
    }
}

/*
 * Read-only Gson model of one uploaded photo: the server id and the preview image URL, both set by
 * reflection.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A photo the client uploaded to the profile.
 */
public class ClientPhotoOutput implements Serializable {

    @SerializedName("_id")
    String _id;

    @SerializedName("filePreviewUrl")
    String filePreviewUrl;

    public String get_id() {
        return _id;
    }

    public String getFilePreviewUrl() {
        return filePreviewUrl;
    }
}

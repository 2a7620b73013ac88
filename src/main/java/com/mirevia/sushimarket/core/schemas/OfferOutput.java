/*
 * Models a promotional offer as Gson reads it. An offer has visibility, the delivery type it
 * applies to, a name and an HTML description, image data, the supplier cities and stores it
 * covers, timestamps and a sort position. actionDeliveryType and imageType are kept as identifier
 * strings, converted to ActionDeliveryType and ImageType in the getters; the setters store the
 * enum's identifier. The description is stored as HTML text and rendered to a styled Spanned only
 * when getDescription runs.
 */
package com.mirevia.sushimarket.core.schemas;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.ActionDeliveryType;
import com.mirevia.sushimarket.core.enumerations.ImageType;

import java.io.Serializable;

public class OfferOutput implements Serializable {

    @SerializedName("_id")
    String _id;

    @SerializedName("supplierId")
    String supplierId;

    /**
     * Boxed Boolean read from "isVisible"; null when absent, so a check like if (getIsVisible())
     * throws on a missing key.
     */
    @SerializedName("isVisible")
    Boolean isVisible;

    @SerializedName("actionDeliveryType")
    String actionDeliveryType;

    @SerializedName("name")
    String name;

    @SerializedName("description")
    String description;

    @SerializedName("imageType")
    String imageType;

    /**
     * Boxed Integer, null when absent; its meaning alongside imageType is left to the callers.
     */
    @SerializedName("imageSize")
    Integer imageSize;

    @SerializedName("imageUrl")
    String imageUrl;

    /**
     * The getters below return these arrays themselves, so changes made through them change this
     * offer; both arrays are null when their key is absent.
     */
    @SerializedName("supplierCityIds")
    String[] supplierCityIds;

    @SerializedName("supplierStoreIds")
    String[] supplierStoreIds;

    @SerializedName("created")
    String created;

    @SerializedName("modified")
    String modified;

    /**
     * Integer read from the key "order", null when missing, so comparators sorting offers by it
     * must handle null.
     */
    @SerializedName("order")
    Integer order;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Converts through ActionDeliveryType.fromIdentifier on every call, leaving the stored string
     * unchanged.
     */
    public ActionDeliveryType getActionDeliveryType() {
        return ActionDeliveryType.fromIdentifier(actionDeliveryType);
    }

    /**
     * Calls getIdentifier on the argument, so null throws NullPointerException.
     */
    public void setActionDeliveryType(ActionDeliveryType actionDeliveryType) {
        this.actionDeliveryType = actionDeliveryType.getIdentifier();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a new Spanned on every call, so callers that need it often should keep the result.
     * Compact mode separates block-level HTML elements with single line breaks. The getter returns
     * styled text while the setter takes raw HTML, so the two are not symmetric.
     */
    public Spanned getDescription() {
        return HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Converts through ImageType.fromIdentifier each time.
     */
    public ImageType getImageType() {
        return ImageType.fromIdentifier(imageType);
    }

    /**
     * Stores imageType.getIdentifier(), so passing null throws NullPointerException.
     */
    public void setImageType(ImageType imageType) {
        this.imageType = imageType.getIdentifier();
    }

    public Integer getImageSize() {
        return imageSize;
    }

    public void setImageSize(Integer imageSize) {
        this.imageSize = imageSize;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String[] getSupplierCityIds() {
        return supplierCityIds;
    }

    public void setSupplierCityIds(String[] supplierCityIds) {
        this.supplierCityIds = supplierCityIds;
    }

    public String[] getSupplierStoreIds() {
        return supplierStoreIds;
    }

    public void setSupplierStoreIds(String[] supplierStoreIds) {
        this.supplierStoreIds = supplierStoreIds;
    }

    /**
     * Timestamps are stored as strings, and no parsing happens here.
     */
    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}

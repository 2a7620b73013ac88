/*
 * Holds one menu product, filled either by Gson from JSON or by the long constructor from a cart
 * line, with getters and a JSON-based deep copy. The type travels as a server identifier string,
 * which getType maps to ProductType; the constructor instead takes a constant name and converts
 * it. Modifiers and group modifiers hold mutable counts, so clone gives an independent copy whose
 * choices can be edited without touching the original.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.ProductType;

import java.io.Serializable;
import java.util.List;

/**
 * A menu product as read from JSON. The constructor rebuilds one from a cart line.
 */
public class ProductOutput implements Serializable, Cloneable {

    @SerializedName("id")
    String id;
    @SerializedName("categoryId")
    String categoryId;
    @SerializedName("supplierCategoryId")
    String supplierCategoryId;
    @SerializedName("isVisible")
    boolean isVisible;
    /**
     * Stored as the server identifier. getType converts it back on each call, and the constructor
     * turns a ProductType constant name into this form.
     */
    @SerializedName("type")
    String type;
    @SerializedName("name")
    String name;
    @SerializedName("count")
    int count;
    @SerializedName("description")
    String description;
    @SerializedName("supplierId")
    String supplierId;
    @SerializedName("order")
    String order;
    @SerializedName("previewImageUrls")
    List<String> previewImageUrls;
    @SerializedName("imageUrls")
    List<String> imageUrls;
    @SerializedName("compose")
    String compose;
    /**
     * Boxed so that a missing nutrition value stays null instead of reading as 0; the plain int
     * and boolean fields read as 0 and false when their key is missing.
     */
    @SerializedName("energy")
    Integer energy;
    @SerializedName("protein")
    Integer protein;
    @SerializedName("fat")
    Integer fat;
    @SerializedName("carbohydrates")
    Integer carbohydrates;
    @SerializedName("weight")
    String weight;
    @SerializedName("allergen")
    String allergen;
    @SerializedName("weightUnit")
    String weightUnit;
    @SerializedName("countInItem")
    int countInItem;
    @SerializedName("isNew")
    boolean isNew;
    @SerializedName("isRollOfWeek")
    boolean isRollOfWeek;
    @SerializedName("isAction")
    boolean isAction;
    @SerializedName("isPopular")
    boolean isPopular;
    @SerializedName("isRecommended")
    boolean isRecommended;
    /**
     * The price is stored as a double straight from JSON; nothing here rounds it.
     */
    @SerializedName("priceRub")
    double priceRub;
    /**
     * Modifier objects carry a mutable count, so a list shared between two products would share
     * choices; clone gives each copy its own list.
     */
    @SerializedName("modifiers")
    List<Modifier> modifiers;
    @SerializedName("groupModifiers")
    List<GroupModifiers> groupModifiers;
    @SerializedName("packSizes")
    List<Integer> packSizes;
    @SerializedName("supplierPackagingCategoryId")
    String supplierPackagingCategoryId;
    @SerializedName("packagingSize")
    double packagingSize;
    @SerializedName("isOnStop")
    boolean isOnStop;
    /**
     * The constructor has no parameter for this flag, so it stays false on products built from a
     * cart line and is true only when read from JSON or carried over by clone.
     */
    @SerializedName("isAdditional")
    boolean isAdditional;

    /**
     * Gson does not call this constructor when parsing, so the type conversion inside it happens
     * only for products built in code. type must be non-null and, unless empty, the name of a
     * ProductType constant: null throws NullPointerException, and an unknown name makes valueOf
     * throw IllegalArgumentException. The lists are kept by reference, not copied.
     */
    public ProductOutput(String id, String categoryId, String supplierCategoryId, boolean isVisible, String type,
                         String name, int count, String description, String supplierId, String order,
                         List<String> previewImageUrls, List<String> imageUrls, String compose,
                         Integer energy, Integer protein, Integer fat, Integer carbohydrates,
                         String weight, String allergen, String weightUnit, int countInItem,
                         boolean isNew, boolean isRollOfWeek, boolean isAction, boolean isPopular, boolean isRecommended,
                         double priceRub, List<Modifier> modifiers, List<GroupModifiers> groupModifiers,
                         List<Integer> packSizes, String supplierPackagingCategoryId, double packagingSize,
                         boolean isOnStop) {
        this.id = id;
        this.categoryId = categoryId;
        this.supplierCategoryId = supplierCategoryId;
        this.isVisible = isVisible;
        // The cart passes the type's constant name ("" for none); JSON carries the identifier.
        this.type = type.isEmpty() ? "" : ProductType.valueOf(type).getIdentifier();
        this.name = name;
        this.count = count;
        this.description = description;
        this.supplierId = supplierId;
        this.order = order;
        this.previewImageUrls = previewImageUrls;
        this.imageUrls = imageUrls;
        this.compose = compose;
        this.energy = energy;
        this.protein = protein;
        this.fat = fat;
        this.carbohydrates = carbohydrates;
        this.weight = weight;
        this.allergen = allergen;
        this.weightUnit = weightUnit;
        this.countInItem = countInItem;
        this.isNew = isNew;
        this.isRollOfWeek = isRollOfWeek;
        this.isAction = isAction;
        this.isPopular = isPopular;
        this.isRecommended = isRecommended;
        this.priceRub = priceRub;
        this.modifiers = modifiers;
        this.groupModifiers = groupModifiers;
        this.packSizes = packSizes;
        this.supplierPackagingCategoryId = supplierPackagingCategoryId;
        this.packagingSize = packagingSize;
        this.isOnStop = isOnStop;
    }

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSupplierCategoryId() {
        return supplierCategoryId;
    }

    public boolean getIsVisible() {
        return isVisible;
    }

    /**
     * Resolved from the stored identifier on each call; nothing is cached.
     */
    public ProductType getType() {
        return ProductType.fromIdentifier(type);
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getOrder() {
        return order;
    }

    public List<String> getPreviewImageUrls() {
        return previewImageUrls;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getCompose() {
        return compose;
    }

    public Integer getEnergy() {
        return energy;
    }

    public Integer getProtein() {
        return protein;
    }

    public Integer getFat() {
        return fat;
    }

    public Integer getCarbohydrates() {
        return carbohydrates;
    }

    public String getWeight() {
        return weight;
    }

    public String getAllergen() {
        return allergen;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public int getCountInItem() {
        return countInItem;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public boolean getIsRollOfWeek() {
        return isRollOfWeek;
    }

    public boolean getIsAction() {
        return isAction;
    }

    public boolean getIsPopular() {
        return isPopular;
    }

    public boolean getIsRecommended() {
        return isRecommended;
    }

    public double getPriceRub() {
        return priceRub;
    }

    /**
     * Returns the live list, so setting counts on its items changes this product; work on a clone
     * to edit choices without that effect.
     */
    public List<Modifier> getModifiers() {
        return modifiers;
    }

    public List<GroupModifiers> getGroupModifiers() {
        return groupModifiers;
    }

    public List<Integer> getPackSizes() {
        return packSizes;
    }

    public String getSupplierPackagingCategoryId() {
        return supplierPackagingCategoryId;
    }

    public double getPackagingSize() {
        return packagingSize;
    }

    public boolean getIsOnStop() {
        return isOnStop;
    }

    public boolean getIsAdditional() {
        return isAdditional;
    }

    /**
     * Deep copy, so modifier counts changed on the copy leave this product as it was.
     */
    @Override
    public ProductOutput clone() {
        // Round-trips through JSON with a new default Gson, so each field is copied under its
        // serialized name, and nested lists and modifiers become new objects. super.clone is never
        // called, so no CloneNotSupportedException can arise. Null fields are left out of the JSON
        // and come back null.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), ProductOutput.class);
    }
}

/*
 * A single class serves as the Room entity, the Gson model and a Serializable intent extra. The
 * same fields map to table columns, through their ColumnInfo name or else the field name, and to
 * JSON keys. Because product_url is uniquely indexed, inserting a product whose URL is already
 * stored replaces that row under OnConflictStrategy.REPLACE. nameAr comes only from JSON and is
 * never stored, so products read back from the table have it null.
 */
package com.calrelia.laptops.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An offer of a shop. Stored in the Product table (see AppDatabase_Impl) and carried as the Intent
 * extra "product".
 */
@Entity(tableName = "Product", indices = {@Index(value = {"product_url"}, unique = true)})
public class Product implements Serializable {

    // 0 means not yet stored: the insert binds it through nullif(?, 0), so SQLite picks a new id.
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    // Ignore keeps it out of the table, so it has no setter and ProductDao_Impl never fills it.
    @Ignore
    @SerializedName("name_ar")
    private String nameAr;

    @SerializedName("price")
    private String price;

    @ColumnInfo(name = "old_price")
    @SerializedName("old_price")
    private String oldPrice;

    @SerializedName("discount")
    private String discount;

    // A boxed Float, so a missing rating stays null in JSON and in the table instead of reading as
    // 0.
    @SerializedName("rating")
    private Float rating;

    @ColumnInfo(name = "rating_count")
    @SerializedName("rating_count")
    private String ratingCount;

    @ColumnInfo(name = "picture_list_url")
    @SerializedName("picture_list_url")
    private String pictureListUrl;

    @ColumnInfo(name = "product_url")
    @SerializedName("product_url")
    private String productUrl;

    // A primitive int, so a missing id_store reads as 0, whether from JSON or from a NULL column.
    @ColumnInfo(name = "id_store")
    @SerializedName("id_store")
    private int idStore;

    @SerializedName("store")
    private String store;

    // Stored in the column isFavorite, named after the field, which the DAO queries compare with 0
    // and 1; in JSON the key is is_favorite.
    @SerializedName("is_favorite")
    private int isFavorite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    public String getPictureListUrl() {
        return pictureListUrl;
    }

    public void setPictureListUrl(String pictureListUrl) {
        this.pictureListUrl = pictureListUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public int getIdStore() {
        return idStore;
    }

    public void setIdStore(int idStore) {
        this.idStore = idStore;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }
}

/*
 * Room DAO over the Product table: it returns one random non-favourite row or the favourites with
 * the highest id first, and it inserts or replaces a product or deletes one by entity.
 */
package com.calrelia.laptops.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calrelia.laptops.data.model.Product;

import java.util.List;

/**
 * The Product table: favourites, and the products kept for the promo notification.
 */
@Dao
public interface ProductDao {

    /** A row that is not a favourite, picked at random; null when there is none. */
    @Query("SELECT * FROM Product WHERE isFavorite = 0 ORDER BY RANDOM() LIMIT 1")
    Product getRandomProduct();

    @Query("SELECT * FROM Product WHERE isFavorite = 1 ORDER BY id DESC")
    List<Product> getFavoriteProducts();

    /** A product with the same id or product_url replaces the stored one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Product product);

    /**
     * Matches the row by primary key only, so the product passed in must carry its stored id.
     */
    @Delete
    void delete(Product product);
}

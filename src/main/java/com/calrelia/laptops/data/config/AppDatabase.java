/*
 * Room database type exposing one abstract accessor for the product data access object.
 */
package com.calrelia.laptops.data.config;

import androidx.room.RoomDatabase;

import com.calrelia.laptops.data.dao.ProductDao;

public abstract class AppDatabase extends RoomDatabase {

  public abstract ProductDao getProductDao();
}

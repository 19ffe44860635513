package com.calrelia.laptops.data.config;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import b1.g_2;

import com.calrelia.laptops.data.dao.ProductDao;
import com.calrelia.laptops.data.dao.ProductDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase with one Product table and a unique index on product_url.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that a DAO published by one thread is seen fully built by other threads in
   * getProductDao.
   */
  private volatile ProductDao productDao;

  @Override
  protected c1.c_2 createOpenHelper(DatabaseConfiguration configuration) {
    // Any change to the Product table must be matched here, in the version number and in both hash
    // strings below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(c1.b_2 _db) {
        // Only id, id_store and isFavorite are NOT NULL, so every other column may hold null.
        _db.m("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `price` TEXT, `old_price` TEXT, `discount` TEXT, `rating` REAL, `rating_count` TEXT, `picture_list_url` TEXT, `product_url` TEXT, `id_store` INTEGER NOT NULL, `store` TEXT, `isFavorite` INTEGER NOT NULL)");
        // A second row with the same product_url is rejected. Rows with a null URL are still
        // allowed, because SQLite treats nulls as distinct.
        _db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_Product_product_url` ON `Product` (`product_url`)");
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash equals the first hash string passed to RoomOpenHelper below, and the two must
        // stay identical.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd79bdeb481a4a1014d70c61e2a391d98')");
      }

      @Override
      public void b(c1.b_2 _db) {
        // Drops Product first, then calls each entry of h, if h is set.
        _db.m("DROP TABLE IF EXISTS `Product`");
        if (h != null) {
          int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(c1.b_2 _db) {
        if (h != null) {
          int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(c1.b_2 _db) {
        AppDatabase_Impl.this.a = _db;
        t(_db);
        if (h != null) {
          int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(c1.b_2 _db) {
      }

      @Override
      public void f(c1.b_2 _db) {
        b1.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(c1.b_2 _db) {
        // Expected shape of Product, which must mirror the CREATE TABLE above. The map is sized
        // for exactly 12 columns.
        final HashMap<String, g_2.a_2> _columnsProduct = new HashMap<String, g_2.a_2>(12);
        _columnsProduct.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsProduct.put("price", new g_2.a_2("price", "TEXT", false, 0, null, 1));
        _columnsProduct.put("old_price", new g_2.a_2("old_price", "TEXT", false, 0, null, 1));
        _columnsProduct.put("discount", new g_2.a_2("discount", "TEXT", false, 0, null, 1));
        _columnsProduct.put("rating", new g_2.a_2("rating", "REAL", false, 0, null, 1));
        _columnsProduct.put("rating_count", new g_2.a_2("rating_count", "TEXT", false, 0, null, 1));
        _columnsProduct.put("picture_list_url", new g_2.a_2("picture_list_url", "TEXT", false, 0, null, 1));
        _columnsProduct.put("product_url", new g_2.a_2("product_url", "TEXT", false, 0, null, 1));
        // The true flag matches NOT NULL in the schema and is set only for id, id_store and
        // isFavorite.
        _columnsProduct.put("id_store", new g_2.a_2("id_store", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("store", new g_2.a_2("store", "TEXT", false, 0, null, 1));
        _columnsProduct.put("isFavorite", new g_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysProduct = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesProduct = new HashSet<g_2.d_2>(1);
        // Must name the same unique index as the CREATE UNIQUE INDEX statement.
        _indicesProduct.add(new g_2.d_2("index_Product_product_url", true, Arrays.asList("product_url")));
        final g_2 _infoProduct = new g_2("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final g_2 _existingProduct = g_2.a(_db, "Product");
        // Any difference between the expected and the existing Product table fails validation. The
        // message prints both so they can be compared.
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(com.calrelia.laptops.data.model.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d79bdeb481a4a1014d70c61e2a391d98", "7a1f85d845c8735499008ad44e85c8b1");
    final c1.c_2.b_2 _sqliteConfig = c1.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final c1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only Product is watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Product");
  }

  @Override
  public ProductDao getProductDao() {
    // Double-checked locking: the lock is taken only while the DAO is unset. The second check
    // stops two threads from each creating one.
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          productDao = new ProductDao_Impl(this);
        }
        return productDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters that ProductDao needs, keyed by the DAO class.
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}

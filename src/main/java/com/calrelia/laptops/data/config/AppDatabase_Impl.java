/*
 * Implements AppDatabase on top of Room's open helper for schema version 1 with a single Product
 * table. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates that
 * table and forwards create, open and destructive-migration events to any registered callbacks.
 * The helper comes from the factory in the DatabaseConfiguration, named after configuration.name.
 * The invalidation tracker watches Product, and the DAO is created lazily once per database
 * instance.
 */
package com.calrelia.laptops.data.config;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calrelia.laptops.data.dao.ProductDao;
import com.calrelia.laptops.data.dao.ProductDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile ProductDao productDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version; the two hash strings passed after the delegate are what
    // RoomOpenHelper compares with the stored room_master_table row to detect a schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id_store and isFavorite are NOT NULL and every other column except id is nullable, which
        // must match the notNull flags checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `price` TEXT, `old_price` TEXT, `discount` TEXT, `rating` REAL, `rating_count` TEXT, `picture_list_url` TEXT, `product_url` TEXT, `id_store` INTEGER NOT NULL, `store` TEXT, `isFavorite` INTEGER NOT NULL)");
        // The unique index rejects a second row with the same product_url; SQLite still allows
        // several rows whose product_url is NULL.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Product_product_url` ON `Product` (`product_url`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with a fixed id, so recreating the tables
        // overwrites the stored hash instead of adding another row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd79bdeb481a4a1014d70c61e2a391d98')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops Product first, then calls each entry of mCallbacks, if mCallbacks is set.
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Tables already exist from createAllTables at this point; this only lets callbacks react
        // to the first creation.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before callbacks run, so an onOpen
        // callback can already query through the database.
        AppDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, notNull and primary-key position; only id has position 1,
        // making it the sole primary key column.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(12);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProduct.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsProduct.put("old_price", new TableInfo.Column("old_price", "TEXT", false, 0, null, 1));
        _columnsProduct.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, 1));
        _columnsProduct.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, 1));
        _columnsProduct.put("rating_count", new TableInfo.Column("rating_count", "TEXT", false, 0, null, 1));
        _columnsProduct.put("picture_list_url", new TableInfo.Column("picture_list_url", "TEXT", false, 0, null, 1));
        _columnsProduct.put("product_url", new TableInfo.Column("product_url", "TEXT", false, 0, null, 1));
        _columnsProduct.put("id_store", new TableInfo.Column("id_store", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("store", new TableInfo.Column("store", "TEXT", false, 0, null, 1));
        _columnsProduct.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(1);
        _indicesProduct.add(new TableInfo.Index("index_Product_product_url", true, Arrays.asList("product_url")));
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        // A mismatch in any column, index or foreign key returns false with both descriptions,
        // which makes RoomOpenHelper refuse to open the database.
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(com.calrelia.laptops.data.model.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d79bdeb481a4a1014d70c61e2a391d98", "7a1f85d845c8735499008ad44e85c8b1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a Room transaction, so observers are notified once when it ends.
      _db.execSQL("DELETE FROM `Product`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction because SQLite cannot VACUUM inside a
      // transaction; the inTransaction check skips VACUUM when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so the tracker watches only the Product table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Product");
  }

  @Override
  public ProductDao getProductDao() {
    // Double-checked locking: the volatile field makes a published ProductDao_Impl visible to
    // other threads, and the synchronized recheck stops two threads from each creating one.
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
    // Room uses this map to check that every type converter ProductDao_Impl needs was supplied
    // when the database was built.
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}

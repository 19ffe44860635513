/*
 * Implements ProductDao on a RoomDatabase. Inserts and deletes go through prepared statement
 * adapters, each inside its own transaction. Both queries share one helper that maps every cursor
 * row onto a new Product by column name. The insert column list, its bind order and the query's
 * column reads must all match the Product table, so a new field in Product means editing all
 * three. Nothing here moves work to another thread, so each call runs on its caller's thread.
 */
package com.calrelia.laptops.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrelia.laptops.data.model.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the shape of the code that Room's annotation processor generates for
 * ProductDao (no processor runs in this build; AppDatabase_Impl has the same shape).
 */
public final class ProductDao_Impl implements ProductDao {
  /**
   * The database that every statement and transaction here runs on; the caller owns it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert statement once and reuses it for every insert.
   */
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id; a new Product
        // with id 0 gets the next id. A product read from the table keeps its id, and OR REPLACE
        // then overwrites the row with that id or with the same unique product_url.
        return "INSERT OR REPLACE INTO `Product` (`id`,`name`,`price`,`old_price`,`discount`,`rating`,`rating_count`,`picture_list_url`,`product_url`,`id_store`,`store`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Parameter indices are 1-based and follow the column list of the insert in order.
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getName());
        bindText(stmt, 3, value.getPrice());
        bindText(stmt, 4, value.getOldPrice());
        bindText(stmt, 5, value.getDiscount());
        // rating is a nullable Float, so a null is bound as SQL NULL instead of being unboxed,
        // which would throw.
        if (value.getRating() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRating());
        }
        bindText(stmt, 7, value.getRatingCount());
        bindText(stmt, 8, value.getPictureListUrl());
        bindText(stmt, 9, value.getProductUrl());
        // idStore and isFavorite are primitive ints, bound directly; 0 is stored as 0, and only
        // the id goes through nullif.
        stmt.bindLong(10, value.getIdStore());
        bindText(stmt, 11, value.getStore());
        stmt.bindLong(12, value.getIsFavorite());
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; an id of 0 or one not in the table deletes nothing and does not
        // throw.
        return "DELETE FROM `Product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * A missing value must be bound with bindNull, because bindString with a null value throws.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final Product product) {
    // Fails at once if a suspending transaction is active, as Room requires for blocking calls.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful runs only when the insert returns normally; any exception skips it,
    // so endTransaction in the finally block rolls the insert back.
    try {
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Product getRandomProduct() {
    // LIMIT 1 leaves at most one row, so a table that is empty or holds only favourites gives
    // null.
    final List<Product> _result = query("SELECT * FROM Product WHERE isFavorite = 0 ORDER BY RANDOM() LIMIT 1");
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Product> getFavoriteProducts() {
    return query("SELECT * FROM Product WHERE isFavorite = 1 ORDER BY id DESC");
  }

  private List<Product> query(final String _sql) {
    // Zero arguments, since both queries are fixed SQL with no parameters; the pooled statement is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied first, and no cancellation signal
    // is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name before the loop, so the column order of SELECT *
      // does not matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "old_price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_count");
      final int _cursorIndexOfPictureListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_list_url");
      final int _cursorIndexOfProductUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "product_url");
      final int _cursorIndexOfIdStore = CursorUtil.getColumnIndexOrThrow(_cursor, "id_store");
      final int _cursorIndexOfStore = CursorUtil.getColumnIndexOrThrow(_cursor, "store");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      // Sized from the row count; an empty result gives an empty list, never null.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item = new Product();
        // id, idStore and isFavorite are read with getInt, so a NULL there becomes 0; the other
        // columns map NULL back to null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setPrice(_cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice));
        _item.setOldPrice(_cursor.isNull(_cursorIndexOfOldPrice) ? null : _cursor.getString(_cursorIndexOfOldPrice));
        _item.setDiscount(_cursor.isNull(_cursorIndexOfDiscount) ? null : _cursor.getString(_cursorIndexOfDiscount));
        // getFloat narrows the stored number back into the Float field.
        _item.setRating(_cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getFloat(_cursorIndexOfRating));
        _item.setRatingCount(_cursor.isNull(_cursorIndexOfRatingCount) ? null : _cursor.getString(_cursorIndexOfRatingCount));
        _item.setPictureListUrl(_cursor.isNull(_cursorIndexOfPictureListUrl) ? null : _cursor.getString(_cursorIndexOfPictureListUrl));
        _item.setProductUrl(_cursor.isNull(_cursorIndexOfProductUrl) ? null : _cursor.getString(_cursorIndexOfProductUrl));
        _item.setIdStore(_cursor.getInt(_cursorIndexOfIdStore));
        _item.setStore(_cursor.isNull(_cursorIndexOfStore) ? null : _cursor.getString(_cursorIndexOfStore));
        _item.setIsFavorite(_cursor.getInt(_cursorIndexOfIsFavorite));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps to a String, an int or a Float.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Keeps each email's purchases in the `purchases` table and exposes them to the app through Room.
 * Writes go through one insert adapter and two shared delete statements, and each write runs in
 * its own transaction. Both delete methods use one helper and differ only in the statement and its
 * argument. Most reads are Flowables built by one helper that maps every column back into a
 * RoomPurchase and re-runs when `purchases` changes. The existence check instead runs once on the
 * calling thread. The merged read also covers the `permission` table, so it re-runs when either
 * table changes.
 */
package com.syvodex.pilottraining.data.courseprogress.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvodex.pilottraining.data.courseprogress.model.RoomPurchase;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `purchases` table, keyed by purchase_token. A purchase is unsynced while
 * is_synced_with_licenses is 0.
 */
@SuppressWarnings("unchecked")
public final class PurchaseDao_Impl implements PurchaseDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused for inserting both single purchases and lists.
   */
  private final EntityInsertionAdapter<RoomPurchase> __insertionAdapterOfRoomPurchase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPurchases;

  private final SharedSQLiteStatement __preparedStmtOfDeletePurchase;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomPurchase = new EntityInsertionAdapter<RoomPurchase>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE keeps a purchase already stored under the same token unchanged.
        return "INSERT OR IGNORE INTO `purchases` (`order_id`,`package_name`,`product_id`,`purchase_time`,`purchase_state`,`purchase_token`,`quantity`,`acknowledged`,`is_synced_with_licenses`,`email`,`acquired`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomPurchase value) {
        stmt.bindString(1, value.getOrderId());
        stmt.bindString(2, value.getPackageName());
        stmt.bindString(3, value.getProductId());
        stmt.bindLong(4, value.getPurchaseTime());
        stmt.bindLong(5, value.getPurchaseState());
        stmt.bindString(6, value.getPurchaseToken());
        stmt.bindLong(7, value.getQuantity());
        // SQLite has no boolean type, so the three flags are stored as 1 for true and 0 for false,
        // and reads turn any nonzero value back into true.
        final int _tmp = value.getAcknowledged() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindString(10, value.getEmail());
        final int _tmp_2 = value.getAcquired() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
      }
    };
    // Deletes only the rows of one email, not the whole table.
    this.__preparedStmtOfDeleteAllPurchases = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM purchases WHERE email = ?";
        return _query;
      }
    };
    // Removes the rows stored under this token, or none when the token is unknown.
    this.__preparedStmtOfDeletePurchase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM purchases WHERE purchase_token = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertPurchase(final RoomPurchase purchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ignored insert yields -1 instead of a row id, so a caller can tell a new purchase from
      // one already stored.
      final long _result = __insertionAdapterOfRoomPurchase.insertAndReturnId(purchase);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertPurchases(final List<RoomPurchase> purchases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a throw on any row rolls back all of
      // them; the ids come back in input order, with -1 for each ignored purchase.
      final List<Long> _result = __insertionAdapterOfRoomPurchase.insertAndReturnIdsList(purchases);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllPurchases(final String email) {
    return __executeDelete(__preparedStmtOfDeleteAllPurchases, email);
  }

  @Override
  public int deletePurchase(final String purchaseToken) {
    return __executeDelete(__preparedStmtOfDeletePurchase, purchaseToken);
  }

  // Returns the number of rows removed.
  private int __executeDelete(final SharedSQLiteStatement _shared, final String _arg) {
    __db.assertNotSuspendingTransaction();
    // A shared statement serves one caller at a time, so it is acquired here and released in the
    // outer finally only after the transaction has ended.
    final SupportSQLiteStatement _stmt = _shared.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, _arg);
    try {
      __db.beginTransaction();
      try {
        // Example: three stored purchases for an email make deleteAllPurchases return 3, and a
        // token that is not stored makes deletePurchase return 0.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      _shared.release(_stmt);
    }
  }

  @Override
  public boolean doesPurchaseExist(final String token) {
    // Wrapping EXISTS in CASE makes the query always yield one row holding 1 or 0, and EXISTS
    // stops at the first match instead of counting rows.
    final String _sql = "SELECT CASE WHEN EXISTS (SELECT 1 FROM purchases WHERE purchase_token = ?) THEN 1 ELSE 0 END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, token);
    // Unlike the Flowable reads, this runs at once on the calling thread and blocks it until the
    // cursor has been read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Reached only if the cursor has no row; the query itself always returns one.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after use, because nothing keeps it for later re-runs.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<RoomPurchase>> getAllPurchases(final String email) {
    return __findPurchases("SELECT * FROM purchases WHERE email = ?", email);
  }

  // Of this email's purchases, the earliest one.
  @Override
  public Flowable<List<RoomPurchase>> getActivePurchases(final String email) {
    // The ascending order with LIMIT 1 gives a list of one purchase, or an empty list when the
    // email has none; when purchase_time values are equal, the query does not decide which row
    // comes first.
    return __findPurchases("SELECT * FROM purchases WHERE email = ? ORDER BY purchase_time LIMIT 1", email);
  }

  @Override
  public Flowable<List<RoomPurchase>> getUnsyncedPurchases(final String email) {
    // Emits again after every change to `purchases`, so the list follows inserts and deletes of
    // this email's unsynced rows.
    return __findPurchases("SELECT * FROM purchases WHERE is_synced_with_licenses = 0 AND email = ?", email);
  }

  @Override
  public Flowable<List<RoomPurchase>> getUnacknowledgedPurchases(final String email) {
    // Same shape as the unsynced query but filtered on the acknowledged flag; the two flags are
    // separate columns, so a purchase can appear in both lists.
    return __findPurchases("SELECT * FROM purchases WHERE acknowledged = 0 AND email = ?", email);
  }

  /**
   * The course permissions and the purchase tokens of this email, in one list. Null, empty and
   * whitespace-only values are dropped, and UNION removes repeats.
   */
  @Override
  public Flowable<List<String>> getPurchaseAndLicenseMergedAccess(final String email) {
    // The same email fills both placeholders. Example: permission rows "A" and " " plus a purchase
    // token "A" give the single value "A". The query does not fix the order of the values.
    final String _sql = "SELECT permission AS value FROM permission WHERE email = ? AND trim(permission) != '' UNION SELECT purchase_token AS value FROM purchases WHERE email = ? AND trim(purchase_token) != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, email);
    _statement.bindString(2, email);
    // Both tables are observed, so the list is read again after a change to either permissions or
    // purchases.
    return RxRoom.createFlowable(__db, false, new String[]{"permission","purchases"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every purchase read selects all columns with the email as its one argument.
  private Flowable<List<RoomPurchase>> __findPurchases(final String _sql, final String email) {
    // Each call acquires its own pooled query with one argument, so the one helper can serve
    // queries with different SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    return RxRoom.createFlowable(__db, false, new String[]{"purchases"}, new Callable<List<RoomPurchase>>() {
      @Override
      public List<RoomPurchase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so any SQL passed in must return all eleven purchase
          // columns or this throws.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_time");
          final int _cursorIndexOfPurchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_state");
          final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfAcknowledged = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledged");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced_with_licenses");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAcquired = CursorUtil.getColumnIndexOrThrow(_cursor, "acquired");
          // Sized to the row count up front, so the list does not have to grow while it is filled.
          final List<RoomPurchase> _result = new ArrayList<RoomPurchase>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomPurchase _item;
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final long _tmpPurchaseTime;
            _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
            final int _tmpPurchaseState;
            _tmpPurchaseState = _cursor.getInt(_cursorIndexOfPurchaseState);
            final String _tmpPurchaseToken;
            _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpAcknowledged;
            _tmpAcknowledged = _cursor.getInt(_cursorIndexOfAcknowledged) != 0;
            final boolean _tmpSynced;
            _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0;
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpAcquired;
            _tmpAcquired = _cursor.getInt(_cursorIndexOfAcquired) != 0;
            _item = new RoomPurchase(_tmpOrderId,_tmpPackageName,_tmpProductId,_tmpPurchaseTime,_tmpPurchaseState,_tmpPurchaseToken,_tmpQuantity,_tmpAcknowledged,_tmpSynced,_tmpEmail,_tmpAcquired);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is re-run on each invalidation, so it is returned to Room's pool only
        // when the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because the three booleans are converted by hand in bind and in
   * the reader.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

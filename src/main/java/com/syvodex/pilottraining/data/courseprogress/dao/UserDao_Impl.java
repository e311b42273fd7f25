/*
 * Saves, updates and looks up the local user record, matched by email. Insert and update share
 * __bindRoomUser, which fills parameters 1 to 13 in table column order; the update adds parameter
 * 14, the email for its WHERE clause. Each write runs in its own transaction. upsert wraps the
 * interface's default body in one outer transaction, so the writes it makes through this database
 * commit or roll back together. findByEmail returns a Maybe that runs its query on each
 * subscription and does not watch the table for changes.
 */
package com.syvodex.pilottraining.data.courseprogress.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvodex.pilottraining.data.courseprogress.model.RoomUser;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `user` table, keyed by email. is_dirty is stored as 1 or 0.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomUser> __insertionAdapterOfRoomUser;

  private final EntityDeletionOrUpdateAdapter<RoomUser> __updateAdapterOfRoomUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomUser = new EntityInsertionAdapter<RoomUser>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE leaves an existing row with the same email untouched and returns -1, so
        // insertUser alone never refreshes stored fields; updateUser does that.
        return "INSERT OR IGNORE INTO `user` (`email`,`user_token`,`is_dirty`,`name`,`first_name`,`last_name`,`zip`,`phone`,`address`,`city`,`country`,`state`,`school`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomUser value) {
        __bindRoomUser(stmt, value);
      }
    };
    this.__updateAdapterOfRoomUser = new EntityDeletionOrUpdateAdapter<RoomUser>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash throw, which skips setTransactionSuccessful in
        // updateUser and rolls the update back.
        return "UPDATE OR ABORT `user` SET `email` = ?,`user_token` = ?,`is_dirty` = ?,`name` = ?,`first_name` = ?,`last_name` = ?,`zip` = ?,`phone` = ?,`address` = ?,`city` = ?,`country` = ?,`state` = ?,`school` = ? WHERE `email` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomUser value) {
        __bindRoomUser(stmt, value);
        // Slot 14 feeds the WHERE clause. Slot 1 writes the same email, so this update never
        // changes a row's email: a user object with email a@x rewrites only the row whose email is
        // already a@x.
        stmt.bindString(14, value.getEmail());
      }
    };
  }

  private static void __bindRoomUser(SupportSQLiteStatement stmt, RoomUser value) {
    // Every field uses bindString with no null check, so each must be non-null; a null makes the
    // bind throw before the statement runs.
    stmt.bindString(1, value.getEmail());
    stmt.bindString(2, value.getUserToken());
    // true becomes 1 and false 0; findByEmail reads any non-zero value back as true.
    final int _tmp = value.isDirty() ? 1 : 0;
    stmt.bindLong(3, _tmp);
    stmt.bindString(4, value.getName());
    stmt.bindString(5, value.getFirstName());
    stmt.bindString(6, value.getLastName());
    stmt.bindString(7, value.getZip());
    stmt.bindString(8, value.getPhone());
    stmt.bindString(9, value.getAddress());
    stmt.bindString(10, value.getCity());
    stmt.bindString(11, value.getCountry());
    stmt.bindString(12, value.getState());
    stmt.bindString(13, value.getSchool());
  }

  @Override
  public long insertUser(final RoomUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRoomUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final RoomUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped: if no row has this email, the call changes nothing and
      // reports nothing.
      __updateAdapterOfRoomUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public void upsert(final RoomUser user) {
    // Android transactions nest, so any transaction opened by methods the default body calls joins
    // this one and commits only when this one ends successfully.
    __db.beginTransaction();
    try {
      // this is passed so the default body can call back into this DAO's methods.
      UserDao.DefaultImpls.upsert(this, user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<RoomUser> findByEmail(final String email) {
    // LIMIT 1 takes at most one row even if several match.
    final String _sql = "SELECT * FROM user WHERE email = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once; each subscription runs call() again with this same value.
    _statement.bindString(_argIndex, email);
    // A null result makes the Maybe complete without a value.
    return Maybe.fromCallable(new Callable<RoomUser>() {
      @Override
      public RoomUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if the result lacks a column the mapping expects.
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
          final RoomUser _result;
          // moveToFirst is false when no row matches, which leads to the null result.
          if(_cursor.moveToFirst()) {
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpUserToken;
            _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken);
            final boolean _tmpIsDirty;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDirty);
            _tmpIsDirty = _tmp != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpSchool;
            _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
            _result = new RoomUser(_tmpEmail,_tmpUserToken,_tmpIsDirty,_tmpName,_tmpFirstName,_tmpLastName,_tmpZip,_tmpPhone,_tmpAddress,_tmpCity,_tmpCountry,_tmpState,_tmpSchool);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query stays bound for every subscription and goes back to the pool only once
        // the callable is collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed: is_dirty is turned to and from 1 or 0 inline.
    return Collections.emptyList();
  }
}

/*
 * Stores and reads the course permissions kept per email in the `permission` table through Room.
 * The constructor builds one insert adapter, one update adapter and one reusable delete statement.
 * Each write method wraps its adapter or statement in a transaction on the shared database and
 * commits only when the call returns without throwing. Reads come back as a Flowable that re-runs
 * the same bound query whenever Room reports a change to the `permission` table. Updates match
 * rows by id, while reads and deletes match them by email.
 */
package com.syvodex.pilottraining.data.courseprogress.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvodex.pilottraining.data.courseprogress.model.RoomPermission;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `permission` table. The id is generated: an id of 0 is bound as NULL, so
 * SQLite assigns the next one.
 */
@SuppressWarnings("unchecked")
public final class PermissionDao_Impl implements PermissionDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; OR IGNORE means a row whose id already exists is
   * skipped rather than replacing the stored one.
   */
  private final EntityInsertionAdapter<RoomPermission> __insertionAdapterOfRoomPermission;

  private final EntityDeletionOrUpdateAdapter<RoomPermission> __updateAdapterOfRoomPermission;

  private final SharedSQLiteStatement __preparedStmtOfDeletePermissionByEmail;

  public PermissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomPermission = new EntityInsertionAdapter<RoomPermission>(__db) {
      @Override
      protected String createQuery() {
        // Example: id 0 becomes NULL and gets the next rowid, while id 7 is stored as 7, or the
        // insert is ignored if a row 7 already exists.
        return "INSERT OR IGNORE INTO `permission` (`id`,`email`,`permission`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomPermission value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getEmail());
        stmt.bindString(3, value.getPermission());
      }
    };
    this.__updateAdapterOfRoomPermission = new EntityDeletionOrUpdateAdapter<RoomPermission>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound both as the new value and as the match key, so an update never moves a
        // row to another id; when no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `permission` SET `id` = ?,`email` = ?,`permission` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomPermission value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getEmail());
        stmt.bindString(3, value.getPermission());
        stmt.bindLong(4, value.getId());
      }
    };
    // The compiled delete is shared between calls, so each use must acquire it and then release
    // it.
    this.__preparedStmtOfDeletePermissionByEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM permission WHERE (email = ?)";
        return _query;
      }
    };
  }

  @Override
  public long insertPermission(final RoomPermission permission) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ignored insert yields -1 instead of a row id.
      final long _result = __insertionAdapterOfRoomPermission.insertAndReturnId(permission);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertPermissions(final List<RoomPermission> permissions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction, so a throw on any of them rolls back the whole
      // list; the ids come back in input order, with -1 for each ignored row.
      final List<Long> _result = __insertionAdapterOfRoomPermission.insertAndReturnIdsList(permissions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePermission(final RoomPermission permission) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is not passed back to the caller.
      __updateAdapterOfRoomPermission.handle(permission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public void upsert(final RoomPermission permission) {
    __db.beginTransaction();
    try {
      // Reads and writes that the default implementation makes through this DAO join this outer
      // transaction, so they commit or roll back together.
      PermissionDao.DefaultImpls.upsert(this, permission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePermissionByEmail(final String email) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePermissionByEmail.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, email);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, which is 0 when the email has no permissions.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release comes only after the transaction has ended, so the next delete can acquire the
      // statement again.
      __preparedStmtOfDeletePermissionByEmail.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RoomPermission>> findByEmail(final String email) {
    final String _sql = "SELECT * FROM permission WHERE email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    // No transaction is opened for the read; the query runs once per subscription and again after
    // each invalidation of the `permission` table.
    return RxRoom.createFlowable(__db, false, new String[]{"permission"}, new Callable<List<RoomPermission>>() {
      @Override
      public List<RoomPermission> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter, but a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
          final List<RoomPermission> _result = new ArrayList<RoomPermission>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomPermission _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPermission;
            _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
            _item = new RoomPermission(_tmpId,_tmpEmail,_tmpPermission);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-run reuses the bound query, so it goes back to Room's pool only when the
        // callable itself is finalized.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because every column maps to a number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

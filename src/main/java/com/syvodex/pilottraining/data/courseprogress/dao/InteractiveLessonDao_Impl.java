/*
 * Stores and reads ordered lesson rows in the sortedLesson table through Room. Writes go through
 * two insertion adapters with different conflict rules, replacing for batches and ignoring for
 * single rows, and through two reusable shared statements, each wrapped in its own transaction.
 * The upsert runs the interface's default method inside one transaction. Reads return RxJava
 * Flowables that Room re-queries whenever sortedLesson changes, so subscribers get a fresh list
 * after every write made through this class. Lookups by uuid compare lower-cased values on both
 * sides, while the batch delete matches uuid exactly.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvodex.pilottraining.data.courseprogress.model.RoomSortedLesson;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class InteractiveLessonDao_Impl implements InteractiveLessonDao {
  /**
   * The database that every statement, transaction and invalidation observer in this class runs
   * against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomSortedLesson> __insertionAdapterOfRoomSortedLesson;

  /**
   * A second adapter for the same entity, which differs from the one above only in its conflict
   * clause.
   */
  private final EntityInsertionAdapter<RoomSortedLesson> __insertionAdapterOfRoomSortedLesson_1;

  /**
   * Compiled once and reused: acquire() hands out the statement and release() returns it, so
   * callers must release it in finally, as the methods below do.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLessonProgress;

  private final SharedSQLiteStatement __preparedStmtOfChangeLessonOwner;

  public InteractiveLessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Used by varargs inserts. On a key conflict, INSERT OR REPLACE deletes the
    // existing row and writes the new one, so a reinsert overwrites required, is_completed and
    // sort_order.
    this.__insertionAdapterOfRoomSortedLesson = new EntityInsertionAdapter<RoomSortedLesson>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `sortedLesson` (`uuid`,`sort_order`,`required`,`is_completed`,`course_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomSortedLesson value) {
        // Binding order here must match the placeholder order of the query: 1 uuid, 2 sort_order,
        // 3 required, 4 is_completed, 5 course_id.
        stmt.bindString(1, value.getUuid());
        stmt.bindLong(2, value.getSortOrder());
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 or 0, and the readers below turn
        // any nonzero value back into true.
        _tmp = value.getRequired() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindString(5, value.getCourseId());
      }
    };
    // Used by single inserts. On a key conflict, INSERT OR IGNORE keeps the existing row.
    this.__insertionAdapterOfRoomSortedLesson_1 = new EntityInsertionAdapter<RoomSortedLesson>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `sortedLesson` (`uuid`,`sort_order`,`required`,`is_completed`,`course_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomSortedLesson value) {
        stmt.bindString(1, value.getUuid());
        stmt.bindLong(2, value.getSortOrder());
        stmt.bindLong(3, value.getRequired() ? 1 : 0);
        stmt.bindLong(4, value.isCompleted() ? 1 : 0);
        stmt.bindString(5, value.getCourseId());
      }
    };
    this.__preparedStmtOfUpdateLessonProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // lower() on both sides makes the match case-insensitive for ASCII letters, so a call with
        // "AB12" updates a row stored as "ab12".
        final String _query = "UPDATE sortedLesson SET is_completed = ? WHERE lower(uuid) = lower(?)";
        return _query;
      }
    };
    this.__preparedStmtOfChangeLessonOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sortedLesson SET uuid = lower(?)";
        return _query;
      }
    };
  }

  @Override
  public long insertInteractiveLesson(final RoomSortedLesson sortedLesson) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, or -1 when an existing row was kept.
      long _result = __insertionAdapterOfRoomSortedLesson_1.insertAndReturnId(sortedLesson);
      // Marking success before endTransaction is what commits the write. An exception from the
      // insert skips this line, and the finally block then rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceInteractiveLesson(final RoomSortedLesson... sortedLesson) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in the varargs array are written in one transaction, so either every row lands
      // or, if any insert throws, none do.
      __insertionAdapterOfRoomSortedLesson.insert(sortedLesson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertInteractiveLesson(final RoomSortedLesson sortedLesson) {
    // Wrapping the interface's default body in a transaction commits all of its writes together,
    // or rolls them all back if it throws.
    __db.beginTransaction();
    try {
      InteractiveLessonDao.DefaultImpls.upsertInteractiveLesson(this, sortedLesson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLessonProgress(final boolean isCompleted, final String uuid) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound by position: 1 is the completed flag as 1 or 0, and 2 is the uuid
    // matched through lower().
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLessonProgress.acquire();
    int _argIndex = 1;
    final int _tmp = isCompleted ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        // Updates every row whose lowered uuid matches, which may be none. The affected count is
        // discarded, so an unknown uuid is silently a no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement to the shared slot lets the next call reuse the compiled query
      // instead of compiling a new one.
      __preparedStmtOfUpdateLessonProgress.release(_stmt);
    }
  }

  @Override
  public void changeLessonOwner(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transaction and release sequence as updateLessonProgress.
    // Its single argument is lower-cased by the query before it is written.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeLessonOwner.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeLessonOwner.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RoomSortedLesson>> findById(final String uuid) {
    final String _sql = "SELECT * FROM sortedLesson WHERE lower(uuid) = lower(?)";
    // The statement is acquired once per call to findById and reused each time the Flowable
    // re-runs its query. It is freed only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    // Room watches the sortedLesson table and re-runs call() after each change to it, emitting the
    // new list. The false argument means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"sortedLesson"}, new Callable<List<RoomSortedLesson>>() {
      @Override
      public List<RoomSortedLesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * leaves them to the table
          // layout. A missing column throws.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          // Presized to the row count. An unknown uuid yields an empty list rather than null, so
          // subscribers still receive an emission.
          final List<RoomSortedLesson> _result = new ArrayList<RoomSortedLesson>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomSortedLesson _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            _tmpRequired = _tmp != 0;
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            _item = new RoomSortedLesson(_tmpUuid,_tmpSortOrder,_tmpRequired,_tmpIsCompleted,_tmpCourseId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected, which ties the query's
        // lifetime to the Flowable's.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<RoomSortedLesson>> findCompletedLesson() {
    // Matches only the exact value 1. The writers in this class store flags solely as 1 or 0, so
    // this covers every completed row they wrote.
    final String _sql = "SELECT * FROM sortedLesson WHERE is_completed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits the completed list after any change to sortedLesson, even a change that touches no
    // completion flag.
    return RxRoom.createFlowable(__db, false, new String[] {"sortedLesson"}, new Callable<List<RoomSortedLesson>>() {
      @Override
      public List<RoomSortedLesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final List<RoomSortedLesson> _result = new ArrayList<RoomSortedLesson>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomSortedLesson _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            _tmpRequired = _tmp != 0;
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            _item = new RoomSortedLesson(_tmpUuid,_tmpSortOrder,_tmpRequired,_tmpIsCompleted,_tmpCourseId);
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

  @Override
  public Flowable<List<RoomSortedLesson>> getAllLessons() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns. sort_order is
    // returned as a field that callers can sort on.
    final String _sql = "SELECT * FROM sortedLesson";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"sortedLesson"}, new Callable<List<RoomSortedLesson>>() {
      @Override
      public List<RoomSortedLesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final List<RoomSortedLesson> _result = new ArrayList<RoomSortedLesson>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomSortedLesson _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            _tmpRequired = _tmp != 0;
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            _item = new RoomSortedLesson(_tmpUuid,_tmpSortOrder,_tmpRequired,_tmpIsCompleted,_tmpCourseId);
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

  @Override
  public void deletedInteractiveLess(final List<String> uuids) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built for each call with one placeholder per uuid. For example, three uuids
    // give "in (?,?,?)", bound at positions 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sortedLesson WHERE uuid in (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than shared, because the placeholder count changes with
    // the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Uuids are compared exactly as stored, without the lower() used by the lookups and the
    // progress update.
    for (String _item : uuids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // Deletes every matching row in one transaction, and uuids with no row are ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because every column maps to a String, int or boolean that Room handles without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

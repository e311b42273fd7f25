/*
 * Stores and reads per-user video progress rows in the `video` table through a RoomDatabase
 * handle, where each row holds an email, video id, duration, completion flag and course id. Each
 * write opens a transaction, runs its statement and marks the transaction successful. An exception
 * skips that mark, so endTransaction rolls the work back. Reads compare emails case-insensitively.
 * findByEmail and findCompletedVideos return Flowables that query again whenever the `video` table
 * changes, while findByEmailAndId runs once per subscription.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvodex.pilottraining.data.courseprogress.model.RoomVideo;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VideoDao_Impl implements VideoDao {
  /**
   * Database shared by every adapter, statement and query below. Each of them needs it to compile
   * statements and to open transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomVideo> __insertionAdapterOfRoomVideo;

  private final EntityInsertionAdapter<RoomVideo> __replaceAdapterOfRoomVideo;

  private final EntityDeletionOrUpdateAdapter<RoomVideo> __updateAdapterOfRoomVideo;

  private final SharedSQLiteStatement __preparedStmtOfChangeOwner;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE makes SQLite skip a row that hits a uniqueness conflict and leave the stored row
    // unchanged.
    this.__insertionAdapterOfRoomVideo = new EntityInsertionAdapter<RoomVideo>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `video` (`email`,`video_id`,`duration`,`is_complete`,`course_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomVideo value) {
        stmt.bindString(1, value.getEmail());
        stmt.bindString(2, value.getVideoId());
        stmt.bindLong(3, value.getDuration());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers below turn it
        // back with `!= 0`, and findCompletedVideos filters on `is_complete = 1`.
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindString(5, value.getCourseId());
      }
    };
    // Same columns and binding as the insertion adapter, but OR REPLACE deletes any conflicting
    // row and writes this one in its place.
    this.__replaceAdapterOfRoomVideo = new EntityInsertionAdapter<RoomVideo>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `video` (`email`,`video_id`,`duration`,`is_complete`,`course_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomVideo value) {
        stmt.bindString(1, value.getEmail());
        stmt.bindString(2, value.getVideoId());
        stmt.bindLong(3, value.getDuration());
        final int _tmp;
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindString(5, value.getCourseId());
      }
    };
    this.__updateAdapterOfRoomVideo = new EntityDeletionOrUpdateAdapter<RoomVideo>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE clause matches on the object's own email and video_id, which are also written
        // back unchanged, so this update cannot move a row to a new key. If no row matches,
        // nothing is changed.
        return "UPDATE OR ABORT `video` SET `email` = ?,`video_id` = ?,`duration` = ?,`is_complete` = ?,`course_id` = ? WHERE `email` = ? AND `video_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomVideo value) {
        stmt.bindString(1, value.getEmail());
        stmt.bindString(2, value.getVideoId());
        stmt.bindLong(3, value.getDuration());
        final int _tmp;
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindString(5, value.getCourseId());
        // Parameters 6 and 7 fill the WHERE clause, so they must come after the five SET values
        // and follow the order of the SQL.
        stmt.bindString(6, value.getEmail());
        stmt.bindString(7, value.getVideoId());
      }
    };
    // One compiled statement is reused across calls, so changeVideoOwner must acquire it and
    // release it after use.
    this.__preparedStmtOfChangeOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE video SET email = lower(?)";
        return _query;
      }
    };
  }

  @Override
  public long insertVideo(final RoomVideo video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction so the insert commits only if it returns without an exception.
      final long _result = __insertionAdapterOfRoomVideo.insertAndReturnId(video);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceVideos(final RoomVideo... videos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs array is written in one transaction, so either every row is replaced or,
      // on an exception, none is.
      __replaceAdapterOfRoomVideo.insert(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVideo(final RoomVideo video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If OR ABORT hits a constraint, the exception skips setTransactionSuccessful and the update
      // rolls back.
      __updateAdapterOfRoomVideo.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public void upsertVideoProgress(final RoomVideo video) {
    // Any DAO write the default implementation makes begins a nested transaction, which only
    // becomes permanent when this outer one commits.
    __db.beginTransaction();
    try {
      VideoDao.DefaultImpls.upsertVideoProgress(this, video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public void saveVideos(final String courseId, final String email, final List<String> videoId) {
    // All saves made by the default implementation commit together or not at all.
    __db.beginTransaction();
    try {
      VideoDao.DefaultImpls.saveVideos(this, courseId, email, videoId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void changeVideoOwner(final String email) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeOwner.acquire();
    int _argIndex = 1;
    // The email is bound before the try block, and release in the outer finally returns the shared
    // statement even when execution throws.
    _stmt.bindString(_argIndex, email);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeOwner.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RoomVideo>> findByEmail(final String email) {
    final String _sql = "SELECT * FROM video WHERE lower(email) = lower(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    // The `false` argument runs the query outside a transaction. The table list makes the Flowable
    // run call() again after each write to `video`, emitting a fresh list each time.
    return RxRoom.createFlowable(__db, false, new String[]{"video"}, new Callable<List<RoomVideo>>() {
      @Override
      public List<RoomVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query rather than once per row. A missing column
          // throws here before any row is read.
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          // The list is pre-sized to the row count. An empty result gives an empty list, not null.
          final List<RoomVideo> _result = new ArrayList<RoomVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomVideo _item;
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpVideoId;
            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfComplete);
            _tmpComplete = _tmp != 0;
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            _item = new RoomVideo(_tmpEmail,_tmpVideoId,_tmpDuration,_tmpComplete,_tmpCourseId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query goes back to its pool only when the callable is garbage-collected,
        // because the Flowable may run it many times.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<RoomVideo> findByEmailAndId(final String email, final String videoId) {
    // The email is compared case-insensitively, while video_id must match exactly.
    final String _sql = "SELECT * FROM video WHERE lower(email) = lower(?) AND video_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    _argIndex = 2;
    _statement.bindString(_argIndex, videoId);
    // Unlike the Flowable queries, this runs once per subscription and does not watch the table. A
    // null result from call() makes the Maybe complete without a value.
    return Maybe.fromCallable(new Callable<RoomVideo>() {
      @Override
      public RoomVideo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final RoomVideo _result;
          // Only the first row is read. Any further rows that match are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpVideoId;
            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfComplete);
            _tmpComplete = _tmp != 0;
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            _result = new RoomVideo(_tmpEmail,_tmpVideoId,_tmpDuration,_tmpComplete,_tmpCourseId);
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
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<RoomVideo>> findCompletedVideos(final String email) {
    // `is_complete = 1` matches the 1 that the adapters bind for a true flag.
    final String _sql = "SELECT * FROM video WHERE lower(email) = lower(?) AND is_complete = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    return RxRoom.createFlowable(__db, false, new String[]{"video"}, new Callable<List<RoomVideo>>() {
      @Override
      public List<RoomVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          // Rows are built the same way as in findByEmail. Only rows with the completion flag set
          // reach this loop.
          final List<RoomVideo> _result = new ArrayList<RoomVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomVideo _item;
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpVideoId;
            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfComplete);
            _tmpComplete = _tmp != 0;
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            _item = new RoomVideo(_tmpEmail,_tmpVideoId,_tmpDuration,_tmpComplete,_tmpCourseId);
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
  public void deleteVideoProgress(final List<String> videoId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built with one placeholder per id. For example, three ids give `in (?,?,?)`,
    // bound in list order starting at index 1.
    _stringBuilder.append("DELETE FROM video WHERE video_id in (");
    final int _inputSize = videoId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Rows are matched on video_id alone, so a given id is deleted for every email that has it.
    for (String _item : videoId) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The statement is compiled and bound first and then executed in its own transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list means this DAO needs no type converters. Every column maps to a String, a long
    // or the 0/1 flag.
    return Collections.emptyList();
  }
}

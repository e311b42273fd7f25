/*
 * Adds, removes and watches bookmarks, each a contentId paired with a bookmarkSource string.
 * Inserts and deletes bind both fields into their own prepared statement and each runs inside its
 * own transaction. The lookup binds the source once into a pooled query and returns a Flowable of
 * content ids. Room re-runs that query whenever bookmarkedContent is written, so adding or
 * deleting a bookmark makes open lookups emit again.
 */
package com.syvodex.pilottraining.data.courseprogress.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvodex.pilottraining.data.courseprogress.model.RoomBookmarkedContent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `bookmarkedContent` table, keyed by the pair contentId and bookmarkSource.
 */
@SuppressWarnings("unchecked")
public final class StructuredHandbookDao_Impl implements StructuredHandbookDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomBookmarkedContent> __insertionAdapterOfRoomBookmarkedContent;

  private final EntityDeletionOrUpdateAdapter<RoomBookmarkedContent> __deletionAdapterOfRoomBookmarkedContent;

  public StructuredHandbookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomBookmarkedContent = new EntityInsertionAdapter<RoomBookmarkedContent>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE keeps the existing row when the same pair is bookmarked again;
        // insertAndReturnId then returns -1 instead of a row id.
        return "INSERT OR IGNORE INTO `bookmarkedContent` (`contentId`,`bookmarkSource`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomBookmarkedContent value) {
        stmt.bindLong(1, value.getContentId());
        stmt.bindString(2, value.getBookmarkSource());
      }
    };
    this.__deletionAdapterOfRoomBookmarkedContent = new EntityDeletionOrUpdateAdapter<RoomBookmarkedContent>(__db) {
      @Override
      protected String createQuery() {
        // Matches on both fields, so removing a contentId under one source leaves the same
        // contentId under other sources.
        return "DELETE FROM `bookmarkedContent` WHERE `contentId` = ? AND `bookmarkSource` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomBookmarkedContent value) {
        stmt.bindLong(1, value.getContentId());
        stmt.bindString(2, value.getBookmarkSource());
      }
    };
  }

  @Override
  public long insertBookmarkedContent(final RoomBookmarkedContent bookmarkedContent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRoomBookmarkedContent.insertAndReturnId(bookmarkedContent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBookmarkedContent(final RoomBookmarkedContent bookmarkedContent) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when the pair was not bookmarked.
      _total += __deletionAdapterOfRoomBookmarkedContent.handle(bookmarkedContent);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Integer>> findBookmarkedContentBySource(final String source) {
    final String _sql = "SELECT contentId FROM bookmarkedContent WHERE bookmarkSource = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here; every re-query caused by a table change reuses this same value.
    _statement.bindString(_argIndex, source);
    return RxRoom.createFlowable(__db, false, new String[]{"bookmarkedContent"}, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // Only contentId is selected, so it is always column 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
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
        // Released only when the callable is collected, because each re-run needs the bound
        // statement.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: both columns are plain numbers and strings.
    return Collections.emptyList();
  }
}

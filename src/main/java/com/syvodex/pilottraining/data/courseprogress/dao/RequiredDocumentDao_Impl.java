/*
 * Stores and reads training document rows through Room. Writes go through one insertion adapter
 * whose INSERT OR REPLACE statement is bound field by field from a RoomTrainingDocument, and each
 * write runs in its own transaction. Both reads acquire a pooled query and hand it to
 * __createFlowable, which turns every cursor row back into a RoomTrainingDocument. That Flowable
 * re-runs the query whenever Room sees a write to trainingDocument. The query object is reused for
 * each re-run and goes back to the pool only when its callable is finalized.
 */
package com.syvodex.pilottraining.data.courseprogress.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvodex.pilottraining.data.courseprogress.model.RoomTrainingDocument;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `trainingDocument` table, keyed by uuid. Booleans are stored as 1 or 0.
 */
@SuppressWarnings("unchecked")
public final class RequiredDocumentDao_Impl implements RequiredDocumentDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by both write methods, so the compiled insert
   * statement is reused between calls instead of being prepared again.
   */
  private final EntityInsertionAdapter<RoomTrainingDocument> __insertionAdapterOfRoomTrainingDocument;

  public RequiredDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomTrainingDocument = new EntityInsertionAdapter<RoomTrainingDocument>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique key before inserting, so saving a
        // document whose uuid already exists overwrites every column of it, has_been_read
        // included.
        return "INSERT OR REPLACE INTO `trainingDocument` (`uuid`,`sort_order`,`required`,`has_been_read`,`id`,`course_id`,`subtitle`,`url`,`first_page`,`last_page`,`title`,`thumbnail_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoomTrainingDocument value) {
        // Parameter indexes follow the column order in createQuery. uuid, id and course_id are
        // bound with no null check, and bindString throws on null, so those fields must be
        // non-null.
        stmt.bindString(1, value.getUuid());
        stmt.bindLong(2, value.getSortOrder());
        // The read mapping turns this back with != 0, so required true is bound as 1 and read back
        // as true.
        final int _tmp = value.getRequired() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = value.getHasBeenRead() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindString(5, value.getId());
        stmt.bindString(6, value.getCourseId());
        // Nullable text columns get an explicit bindNull because bindString cannot take null.
        if (value.getSubtitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubtitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        stmt.bindLong(9, value.getFirstPage());
        stmt.bindLong(10, value.getLastPage());
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumbnailUrl());
        }
      }
    };
  }

  @Override
  public long insertRequiredDocument(final RoomTrainingDocument lesson) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the newly written row, even when REPLACE removed an older row
      // with the same key.
      final long _result = __insertionAdapterOfRoomTrainingDocument.insertAndReturnId(lesson);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceTrainingDocuments(final RoomTrainingDocument... document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All documents go into one transaction, so a failure on any one of them rolls back the
      // whole batch; an empty array commits nothing.
      __insertionAdapterOfRoomTrainingDocument.insert(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<RoomTrainingDocument>> getAllTrainingDocuments() {
    final String _sql = "SELECT * FROM trainingDocument";
    // The SQL has no placeholders, so the query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __createFlowable(_statement);
  }

  @Override
  public Flowable<List<RoomTrainingDocument>> findReadDocuments() {
    final String _sql = "SELECT * FROM trainingDocument WHERE has_been_read = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __createFlowable(_statement);
  }

  // Both reads select every column of trainingDocument, so they share one row mapping.
  private Flowable<List<RoomTrainingDocument>> __createFlowable(final RoomSQLiteQuery _statement) {
    // false means call() is not run inside a transaction. The table array is what Room watches:
    // any write to trainingDocument, such as insertRequiredDocument or replaceTrainingDocuments,
    // makes the Flowable run call() again and emit a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"trainingDocument"}, new Callable<List<RoomTrainingDocument>>() {
      @Override
      public List<RoomTrainingDocument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the loop; a missing column throws
          // here instead of reading the wrong field.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
          final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_been_read");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "first_page");
          final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_page");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<RoomTrainingDocument> _result = new ArrayList<RoomTrainingDocument>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomTrainingDocument _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            // Any non-zero value reads as true, so 1 maps to true and 0 to false.
            _tmpRequired = _tmp != 0;
            final boolean _tmpHasBeenRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenRead);
            _tmpHasBeenRead = _tmp_1 != 0;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpSubtitle;
            // isNull is checked first so that a NULL column yields null in the model.
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpFirstPage;
            _tmpFirstPage = _cursor.getInt(_cursorIndexOfFirstPage);
            final int _tmpLastPage;
            _tmpLastPage = _cursor.getInt(_cursorIndexOfLastPage);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            // Constructor arguments follow the same column order as the insert statement.
            _item = new RoomTrainingDocument(_tmpUuid,_tmpSortOrder,_tmpRequired,_tmpHasBeenRead,_tmpId,_tmpCourseId,_tmpSubtitle,_tmpUrl,_tmpFirstPage,_tmpLastPage,_tmpTitle,_tmpThumbnailUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or the mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when the callable is garbage-collected, because
        // every re-run of call() needs it.
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column is a String, int or boolean that is converted inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

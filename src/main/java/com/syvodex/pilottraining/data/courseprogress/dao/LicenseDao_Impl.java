/*
 * Stores and reads license and certificate rows through a RoomDatabase. The constructor builds
 * seven statement helpers: three inserts with different conflict rules, one update keyed by uuid,
 * and three deletes. Each write method runs its helper inside a database transaction. The read
 * methods return RxJava Flowables from RxRoom.createFlowable, which run a SELECT again whenever
 * the license or certificates table is invalidated and map every cursor row into a RoomLicense or
 * RoomCertificate. The column order in each SQL string must match the bind indexes in its paired
 * bind method, and cursor column names must match the table columns.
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

import com.syvodex.pilottraining.data.courseprogress.model.RoomCertificate;
import com.syvodex.pilottraining.data.courseprogress.model.RoomLicense;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LicenseDao_Impl implements LicenseDao {
  // The single database handle shared by every helper and method; transactions and cursor queries
  // all go through it.
  private final RoomDatabase __db;

  // Used by insertLicense; with OR IGNORE a row that breaks a constraint is skipped instead of
  // raising an error.
  private final EntityInsertionAdapter<RoomLicense> __insertionAdapterOfRoomLicense;

  // Used by insertLicenses; with OR ABORT a constraint conflict throws, so the surrounding
  // transaction is never marked successful and the whole batch rolls back.
  private final EntityInsertionAdapter<RoomLicense> __insertionAdapterOfRoomLicenseAbort;

  // Used by insertCertificates; OR REPLACE deletes any conflicting certificate row and writes the
  // new one in its place.
  private final EntityInsertionAdapter<RoomCertificate> __insertionAdapterOfRoomCertificate;

  // Backs updateLicense; matches the target row by its uuid column.
  private final EntityDeletionOrUpdateAdapter<RoomLicense> __updateAdapterOfRoomLicense;

  // SharedSQLiteStatement keeps one compiled statement for reuse; callers must acquire it and
  // release it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLicense;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTempCertificatesOnly;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCertificates;

  public LicenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomLicense = new EntityInsertionAdapter<RoomLicense>(__db) {
      @Override
      public String createQuery() {
        // The twelve column names are bound by position, so this order must stay in step with bind
        // indexes 1 to 12 below.
        return "INSERT OR IGNORE INTO `license` (`courseType`,`begin_date`,`end_date`,`course_status`,`is_active_license`,`is_expired_license`,`is_paused`,`is_recent`,`is_written_exam_eligible`,`is_written_exam_requested`,`product_id`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomLicense value) {
        // bindString is used without a null check for these columns, unlike the nullable
        // certificate fields handled further down.
        stmt.bindString(1, value.getCourseType());
        stmt.bindLong(2, value.getBeginDate());
        stmt.bindLong(3, value.getEndDate());
        stmt.bindString(4, value.getCourseStatus());
        // SQLite has no boolean type, so each flag is stored as 1 or 0; getLicense turns any
        // nonzero value back into true.
        final int _tmp = value.isLicenseActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isLicenseExpired() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isPaused() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.isRecent() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4 = value.isWrittenExamEligible() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5 = value.isWrittenExamRequested() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        stmt.bindString(11, value.getProductId());
        stmt.bindString(12, value.getUuid());
      }
    };
    // The SQL and binding here match the IGNORE adapter above; only the conflict clause differs.
    this.__insertionAdapterOfRoomLicenseAbort = new EntityInsertionAdapter<RoomLicense>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `license` (`courseType`,`begin_date`,`end_date`,`course_status`,`is_active_license`,`is_expired_license`,`is_paused`,`is_recent`,`is_written_exam_eligible`,`is_written_exam_requested`,`product_id`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomLicense value) {
        stmt.bindString(1, value.getCourseType());
        stmt.bindLong(2, value.getBeginDate());
        stmt.bindLong(3, value.getEndDate());
        stmt.bindString(4, value.getCourseStatus());
        final int _tmp = value.isLicenseActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isLicenseExpired() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isPaused() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.isRecent() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4 = value.isWrittenExamEligible() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5 = value.isWrittenExamRequested() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        stmt.bindString(11, value.getProductId());
        stmt.bindString(12, value.getUuid());
      }
    };
    this.__insertionAdapterOfRoomCertificate = new EntityInsertionAdapter<RoomCertificate>(__db) {
      @Override
      public String createQuery() {
        // Nine columns in positional order; bind indexes 1 to 9 below must follow the same order.
        return "INSERT OR REPLACE INTO `certificates` (`class`,`created`,`entity_id`,`jpg_url`,`pdf_url`,`requested_message`,`certificate_type`,`course_id`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomCertificate value) {
        // class, jpg_url and pdf_url are the only certificate columns this adapter treats as
        // nullable, binding SQL NULL when the getter returns null.
        if (value.getClassIdentity() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClassIdentity());
        }
        stmt.bindLong(2, value.getCreatedTime());
        stmt.bindString(3, value.getEntityId());
        if (value.getJpgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJpgUrl());
        }
        if (value.getPdfUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPdfUrl());
        }
        stmt.bindString(6, value.getMessage());
        stmt.bindString(7, value.getCertificateType());
        stmt.bindString(8, value.getCourseId());
        stmt.bindString(9, value.getUuid());
      }
    };
    this.__updateAdapterOfRoomLicense = new EntityDeletionOrUpdateAdapter<RoomLicense>(__db) {
      @Override
      public String createQuery() {
        // Index 13 fills the WHERE key and index 12 fills the SET value. Both come from getUuid,
        // so this path rewrites every other column but never changes a row's uuid.
        return "UPDATE OR ABORT `license` SET `courseType` = ?,`begin_date` = ?,`end_date` = ?,`course_status` = ?,`is_active_license` = ?,`is_expired_license` = ?,`is_paused` = ?,`is_recent` = ?,`is_written_exam_eligible` = ?,`is_written_exam_requested` = ?,`product_id` = ?,`uuid` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomLicense value) {
        stmt.bindString(1, value.getCourseType());
        stmt.bindLong(2, value.getBeginDate());
        stmt.bindLong(3, value.getEndDate());
        stmt.bindString(4, value.getCourseStatus());
        final int _tmp = value.isLicenseActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isLicenseExpired() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isPaused() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.isRecent() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4 = value.isWrittenExamEligible() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5 = value.isWrittenExamRequested() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        stmt.bindString(11, value.getProductId());
        // Sets the uuid column to the value it already has, because index 13 below matches on the
        // same value.
        stmt.bindString(12, value.getUuid());
        // WHERE key. A license whose uuid has no stored row matches nothing, and the update does
        // nothing without an error.
        stmt.bindString(13, value.getUuid());
      }
    };
    this.__preparedStmtOfDeleteAllLicense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every license row is removed.
        final String _query = "DELETE FROM license";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTempCertificatesOnly = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled from the certificateId argument in
        // deleteTempCertificatesOnly.
        final String _query = "DELETE FROM certificates WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCertificates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every certificate row is removed regardless of course.
        final String _query = "DELETE FROM certificates";
        return _query;
      }
    };
  }

  @Override
  public long insertLicense(RoomLicense license) {
    // Room throws here if the thread is inside a suspending transaction, where a blocking call
    // like this one could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid. With OR IGNORE, a skipped row gives -1 instead of an exception, so
      // callers must check for it.
      long _result = __insertionAdapterOfRoomLicense.insertAndReturnId(license);
      // endTransaction in the finally block commits only if this mark was reached; an exception
      // from the insert skips it and the write rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertLicenses(List<RoomLicense> permissions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the order of the input list. An empty list inserts nothing and
      // returns an empty list; one conflict aborts and rolls back all of them.
      List<Long> _result = __insertionAdapterOfRoomLicenseAbort.insertAndReturnIdsList(permissions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertCertificates(List<RoomCertificate> certificates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entry is the rowid written for the matching certificate, including rows that replaced
      // an older conflicting one.
      List<Long> _result = __insertionAdapterOfRoomCertificate.insertAndReturnIdsList(certificates);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLicense(RoomLicense license) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but the count is dropped, so a license that
      // matched no row cannot be detected here.
      __updateAdapterOfRoomLicense.handle(license);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(RoomLicense license) {
    // Opens one transaction around the interface's default upsert logic, so whatever it writes
    // commits or rolls back as a unit.
    __db.beginTransaction();
    try {
      // Passes this DAO to the interface's default implementation, so that code runs against these
      // same methods and database.
      LicenseDao.DefaultImpls.upsert(this, license);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllLicense() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement, or a fresh one if it is already in use. The outer
    // finally always returns it, even when the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLicense.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows deleted; an already empty table gives 0.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllLicense.release(_stmt);
    }
  }

  @Override
  public int deleteTempCertificatesOnly(String certificateId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the try, so the release in the outer finally
    // covers the whole transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTempCertificatesOnly.acquire();
    int _argIndex = 1;
    // Only the row whose uuid equals certificateId is removed; the query has no other filter. A
    // call with an id that is not stored returns 0.
    _stmt.bindString(_argIndex, certificateId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTempCertificatesOnly.release(_stmt);
    }
  }

  @Override
  public int deleteAllCertificates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCertificates.acquire();
    try {
      __db.beginTransaction();
      try {
        // Number of certificate rows removed, or 0 if none existed.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllCertificates.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RoomLicense>> getLicense() {
    final String _sql = "SELECT * FROM license";
    // A pooled query with zero arguments; the finalize override below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not run inside a transaction. The table list makes the Flowable run
    // call again each time the license table changes.
    return RxRoom.createFlowable(__db, false, new String[]{"license"}, new Callable<List<RoomLicense>>() {
      @Override
      public List<RoomLicense> call() throws Exception {
        // Each run opens a fresh cursor over the same pooled query; the finally block closes it
        // before the list is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run, so table column order does not
          // matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
          final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfCourseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "course_status");
          final int _cursorIndexOfIsLicenseActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active_license");
          final int _cursorIndexOfIsLicenseExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired_license");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paused");
          final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recent");
          final int _cursorIndexOfIsWrittenExamEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_written_exam_eligible");
          final int _cursorIndexOfIsWrittenExamRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "is_written_exam_requested");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          // The list is presized to the row count; an empty table yields an empty list rather than
          // null.
          final List<RoomLicense> _result = new ArrayList<RoomLicense>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomLicense _item;
            final String _tmpCourseType;
            // String columns are null-checked before reading. The long and int columns below are
            // read directly, and a SQL NULL there reads as 0.
            if (_cursor.isNull(_cursorIndexOfCourseType)) {
              _tmpCourseType = null;
            } else {
              _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            }
            final long _tmpBeginDate;
            _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final String _tmpCourseStatus;
            if (_cursor.isNull(_cursorIndexOfCourseStatus)) {
              _tmpCourseStatus = null;
            } else {
              _tmpCourseStatus = _cursor.getString(_cursorIndexOfCourseStatus);
            }
            final boolean _tmpIsLicenseActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLicenseActive);
            // Turns the stored flag back into a boolean: 1 gives true, 0 gives false, and any
            // other nonzero value also gives true.
            _tmpIsLicenseActive = _tmp != 0;
            final boolean _tmpIsLicenseExpired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLicenseExpired);
            _tmpIsLicenseExpired = _tmp_1 != 0;
            final boolean _tmpIsPaused;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaused);
            _tmpIsPaused = _tmp_2 != 0;
            final boolean _tmpIsRecent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRecent);
            _tmpIsRecent = _tmp_3 != 0;
            final boolean _tmpIsWrittenExamEligible;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsWrittenExamEligible);
            _tmpIsWrittenExamEligible = _tmp_4 != 0;
            final boolean _tmpIsWrittenExamRequested;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsWrittenExamRequested);
            _tmpIsWrittenExamRequested = _tmp_5 != 0;
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // Arguments are passed by position and must follow the RoomLicense constructor's
            // parameter order.
            _item = new RoomLicense(_tmpCourseType,_tmpBeginDate,_tmpEndDate,_tmpCourseStatus,_tmpIsLicenseActive,_tmpIsLicenseExpired,_tmpIsPaused,_tmpIsRecent,_tmpIsWrittenExamEligible,_tmpIsWrittenExamRequested,_tmpProductId,_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same pooled query is reused by every run of this callable, so it is released only when
      // the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<RoomCertificate>> getAllCertificates() {
    final String _sql = "SELECT * FROM certificates";
    // Zero bind arguments, since this query selects every certificate without a filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable watches the certificates table and runs the query again after any insert,
    // replace or delete on it.
    return RxRoom.createFlowable(__db, false, new String[]{"certificates"}, new Callable<List<RoomCertificate>>() {
      @Override
      public List<RoomCertificate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The class column fills classIdentity and requested_message fills message; these
          // mappings must change with the schema.
          final int _cursorIndexOfClassIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "class");
          // created is read with getLong without a null check, so a NULL there becomes 0.
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
          final int _cursorIndexOfJpgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jpg_url");
          final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_url");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requested_message");
          final int _cursorIndexOfCertificateType = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate_type");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final List<RoomCertificate> _result = new ArrayList<RoomCertificate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomCertificate _item;
            final String _tmpClassIdentity;
            if (_cursor.isNull(_cursorIndexOfClassIdentity)) {
              _tmpClassIdentity = null;
            } else {
              _tmpClassIdentity = _cursor.getString(_cursorIndexOfClassIdentity);
            }
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpJpgUrl;
            if (_cursor.isNull(_cursorIndexOfJpgUrl)) {
              _tmpJpgUrl = null;
            } else {
              _tmpJpgUrl = _cursor.getString(_cursorIndexOfJpgUrl);
            }
            final String _tmpPdfUrl;
            if (_cursor.isNull(_cursorIndexOfPdfUrl)) {
              _tmpPdfUrl = null;
            } else {
              _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpCertificateType;
            if (_cursor.isNull(_cursorIndexOfCertificateType)) {
              _tmpCertificateType = null;
            } else {
              _tmpCertificateType = _cursor.getString(_cursorIndexOfCertificateType);
            }
            final String _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // The nine values are passed by position in the same order as the RoomCertificate
            // constructor's parameters.
            _item = new RoomCertificate(_tmpClassIdentity,_tmpCreatedTime,_tmpEntityId,_tmpJpgUrl,_tmpPdfUrl,_tmpMessage,_tmpCertificateType,_tmpCourseId,_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable holding it is collected, since each re-query
        // reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<RoomCertificate>> getAllCertificatesForCourse(String courseId) {
    final String _sql = "SELECT * FROM certificates WHERE course_id = ?";
    // One bind argument, for the course_id filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // courseId is bound once when the Flowable is built, so every later run filters on the same
    // course.
    _statement.bindString(_argIndex, courseId);
    // Invalidation covers the whole certificates table, so a change to any course's certificates
    // runs this filtered query again.
    return RxRoom.createFlowable(__db, false, new String[]{"certificates"}, new Callable<List<RoomCertificate>>() {
      @Override
      public List<RoomCertificate> call() throws Exception {
        // Runs the filtered query; a course with no certificates gives an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClassIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "class");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
          final int _cursorIndexOfJpgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jpg_url");
          final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_url");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requested_message");
          final int _cursorIndexOfCertificateType = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate_type");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final List<RoomCertificate> _result = new ArrayList<RoomCertificate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomCertificate _item;
            final String _tmpClassIdentity;
            if (_cursor.isNull(_cursorIndexOfClassIdentity)) {
              _tmpClassIdentity = null;
            } else {
              _tmpClassIdentity = _cursor.getString(_cursorIndexOfClassIdentity);
            }
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpJpgUrl;
            if (_cursor.isNull(_cursorIndexOfJpgUrl)) {
              _tmpJpgUrl = null;
            } else {
              _tmpJpgUrl = _cursor.getString(_cursorIndexOfJpgUrl);
            }
            final String _tmpPdfUrl;
            if (_cursor.isNull(_cursorIndexOfPdfUrl)) {
              _tmpPdfUrl = null;
            } else {
              _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpCertificateType;
            if (_cursor.isNull(_cursorIndexOfCertificateType)) {
              _tmpCertificateType = null;
            } else {
              _tmpCertificateType = _cursor.getString(_cursorIndexOfCertificateType);
            }
            final String _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item = new RoomCertificate(_tmpClassIdentity,_tmpCreatedTime,_tmpEntityId,_tmpJpgUrl,_tmpPdfUrl,_tmpMessage,_tmpCertificateType,_tmpCourseId,_tmpUuid);
            _result.add(_item);
          }
          // Only rows whose course_id equals the bound courseId are in this list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query, which still holds the bound courseId.
        _statement.release();
      }
    });
  }

  // No type converters are needed; every column maps to a String, long or stored 0/1 flag handled
  // directly above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

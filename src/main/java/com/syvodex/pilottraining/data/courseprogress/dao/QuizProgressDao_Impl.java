/*
 * Stores quiz attempts as `test_result_request` rows and each attempt's answered questions as
 * `quiz_progress_question` rows in a Room SQLite database, and reads attempts back together with
 * their questions as Flowable streams. The write methods use insert and update adapters built once
 * in the constructor, and each write runs in a transaction that only commits if the statement
 * finishes without throwing. saveQuiz, saveQuestions and updateDeletedQuizzes run interface
 * default logic inside one outer transaction, so the DAO calls nested inside it commit or roll
 * back as one unit. Deleting is a flag: rows get `is_deleted = 1` and stay in the table. The three
 * find methods share one read path: select attempt rows, collect their uuids into a map, fill that
 * map from one batched IN query on the question table, then pair each attempt with its list.
 */
package com.syvodex.pilottraining.data.courseprogress.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizProgressAndQuestions;
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizProgressQuestion;
import com.syvodex.pilottraining.data.courseprogress.model.RoomTestResultRequest;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Every adapter and statement below is bound to the same database, so all reads and writes share
 * its transactions and its change tracking.
 */
public final class QuizProgressDao_Impl implements QuizProgressDao {
  /**
   * The database that every statement, transaction and observed-table notification in this DAO
   * goes through.
   */
  private final RoomDatabase __db;

  /**
   * Writes attempt rows with INSERT OR IGNORE, so a row that breaks a uniqueness constraint is
   * skipped without an error, and insertAndReturnId then reports -1 instead of a row id.
   */
  private final EntityInsertionAdapter<RoomTestResultRequest> __insertionAdapterOfRoomTestResultRequest;

  /**
   * Writes question rows with INSERT OR IGNORE, so inserting a row whose keys already exist leaves
   * the stored row unchanged and returns -1 for it.
   */
  private final EntityInsertionAdapter<RoomQuizProgressQuestion> __insertionAdapterOfRoomQuizProgressQuestion;

  /**
   * Rewrites every column of the attempt row whose uuid matches the entity; OR ABORT makes a
   * constraint conflict throw and undo only this statement.
   */
  private final EntityDeletionOrUpdateAdapter<RoomTestResultRequest> __updateAdapterOfRoomTestResultRequest;

  /**
   * Rewrites a question row matched on both uuid and quiz_id, so a question is updated only under
   * the attempt it belongs to.
   */
  private final EntityDeletionOrUpdateAdapter<RoomQuizProgressQuestion> __updateAdapterOfRoomQuizProgressQuestion;

  /**
   * One pooled statement that updateDeletedQuiz acquires and releases on each call, so the SQL is
   * compiled once and then reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeletedQuiz;

  public QuizProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomTestResultRequest = new EntityInsertionAdapter<RoomTestResultRequest>(__db) {
      @Override
      protected String createQuery() {
        // The column order in this list fixes the bind indexes below: uuid is 1 and is_deleted is
        // 11, so the two lists must change together.
        return "INSERT OR IGNORE INTO `test_result_request` (`uuid`,`begin_time`,`end_time`,`test_type`,`course_type`,`correct`,`total_questions`,`total_time_millis`,`answered`,`sessionType`,`is_deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RoomTestResultRequest entity) {
        // uuid, test type, course type and session type are bound without a null check, so the
        // entity must supply non-null values; the Android bindString rejects null with an
        // IllegalArgumentException.
        statement.bindString(1, entity.getUuid());
        // Nullable fields bind SQL NULL, so a missing begin time is stored as NULL rather than as
        // text.
        if (entity.getBeginTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBeginTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEndTime());
        }
        statement.bindString(4, entity.getTestType());
        statement.bindString(5, entity.getCourseType());
        // Boxed numeric fields are bound as longs when present; a null correct count becomes SQL
        // NULL, which the readers turn back into a null Integer.
        if (entity.getCorrect() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCorrect());
        }
        if (entity.getTotalQuestions() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTotalQuestions());
        }
        if (entity.getTotalTimeMillis() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTotalTimeMillis());
        }
        if (entity.getAnswered() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getAnswered());
        }
        statement.bindString(10, entity.getSessionType());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers treat any
        // non-zero value as true.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp);
      }
    };
    this.__insertionAdapterOfRoomQuizProgressQuestion = new EntityInsertionAdapter<RoomQuizProgressQuestion>(__db) {
      @Override
      protected String createQuery() {
        // Column order sets the bind indexes: uuid is 1 and quiz_id is 7.
        return "INSERT OR IGNORE INTO `quiz_progress_question` (`uuid`,`answer_id`,`class`,`marked`,`question_number`,`question_uuid`,`quiz_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RoomQuizProgressQuestion entity) {
        statement.bindString(1, entity.getUuid());
        if (entity.getAnswerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAnswerId());
        }
        // The class value is bound without a null check, so get_class must not return null.
        statement.bindString(3, entity.get_class());
        // The marked flag is stored as 1 or 0 and read back with != 0 in the relation fetch.
        final int _tmp = entity.getMarked() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getQuestionNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getQuestionNumber());
        }
        if (entity.getQuestionUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getQuestionUuid());
        }
        // quiz_id is required and is the value that links this question to its attempt's uuid in
        // the relation query.
        statement.bindString(7, entity.getQuizId());
      }
    };
    this.__updateAdapterOfRoomTestResultRequest = new EntityDeletionOrUpdateAdapter<RoomTestResultRequest>(__db) {
      @Override
      protected String createQuery() {
        // The SET list includes uuid itself, and a twelfth placeholder repeats it in WHERE, so the
        // row is found by the entity's uuid and keeps that uuid.
        return "UPDATE OR ABORT `test_result_request` SET `uuid` = ?,`begin_time` = ?,`end_time` = ?,`test_type` = ?,`course_type` = ?,`correct` = ?,`total_questions` = ?,`total_time_millis` = ?,`answered` = ?,`sessionType` = ?,`is_deleted` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RoomTestResultRequest entity) {
        // Indexes 1 to 11 repeat the insert binding; only index 12, the WHERE key, is extra.
        statement.bindString(1, entity.getUuid());
        if (entity.getBeginTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBeginTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEndTime());
        }
        statement.bindString(4, entity.getTestType());
        statement.bindString(5, entity.getCourseType());
        if (entity.getCorrect() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCorrect());
        }
        if (entity.getTotalQuestions() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTotalQuestions());
        }
        if (entity.getTotalTimeMillis() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTotalTimeMillis());
        }
        if (entity.getAnswered() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getAnswered());
        }
        statement.bindString(10, entity.getSessionType());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp);
        // Binds the WHERE key; if no stored row has this uuid the update changes nothing and
        // raises no error.
        statement.bindString(12, entity.getUuid());
      }
    };
    this.__updateAdapterOfRoomQuizProgressQuestion = new EntityDeletionOrUpdateAdapter<RoomQuizProgressQuestion>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 8 and 9 in WHERE take the entity's own uuid and quiz_id, so a question
        // whose uuid matches under another quiz_id is not touched.
        return "UPDATE OR ABORT `quiz_progress_question` SET `uuid` = ?,`answer_id` = ?,`class` = ?,`marked` = ?,`question_number` = ?,`question_uuid` = ?,`quiz_id` = ? WHERE `uuid` = ? AND `quiz_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RoomQuizProgressQuestion entity) {
        statement.bindString(1, entity.getUuid());
        if (entity.getAnswerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAnswerId());
        }
        statement.bindString(3, entity.get_class());
        final int _tmp = entity.getMarked() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getQuestionNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getQuestionNumber());
        }
        if (entity.getQuestionUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getQuestionUuid());
        }
        statement.bindString(7, entity.getQuizId());
        // Binds the WHERE pair; both values come from the entity, so this update never moves a
        // question to another attempt.
        statement.bindString(8, entity.getUuid());
        statement.bindString(9, entity.getQuizId());
      }
    };
    this.__preparedStmtOfUpdateDeletedQuiz = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the flag is set; the attempt's question rows are left in place, and
        // findAllDeletedQuizProgress can still load them with the attempt.
        final String _query = "UPDATE test_result_request SET is_deleted = 1 WHERE uuid = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the SQLite row id of the new attempt, or -1 when INSERT OR IGNORE skipped it because
   * of a conflict.
   */
  @Override
  public long insertQuizProgress(final RoomTestResultRequest quiz) {
    // Room's guard that throws if this blocking call is made inside a coroutine transaction, where
    // it could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // endTransaction in the finally block commits only when setTransactionSuccessful was reached;
    // if the insert throws, the change is rolled back.
    try {
      long _result = __insertionAdapterOfRoomTestResultRequest.insertAndReturnId(quiz);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id of the inserted question, or -1 when a conflicting row already exists and
   * the insert was ignored.
   */
  @Override
  public long insertQuestion(final RoomQuizProgressQuestion question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRoomQuizProgressQuestion.insertAndReturnId(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so an exception part way rolls back earlier rows
   * too; the returned ids follow input order, with -1 for each ignored row.
   */
  @Override
  public List<Long> insertQuestions(final List<RoomQuizProgressQuestion> question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRoomQuizProgressQuestion.insertAndReturnIdsList(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The affected-row count from handle is not returned, so a caller cannot tell whether a row with
   * this uuid existed.
   */
  @Override
  public void updateQuizProgress(final RoomTestResultRequest quiz) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomTestResultRequest.handle(quiz);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one question matched by uuid and quiz_id; a question that is not stored yet is not
   * inserted by this method.
   */
  @Override
  public void updateQuestion(final RoomQuizProgressQuestion question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomQuizProgressQuestion.handle(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the default body of saveQuiz from the interface inside one transaction, so any DAO calls
   * it makes join this transaction and commit or roll back together.
   */
  @Override
  public String saveQuiz(final RoomTestResultRequest quiz) {
    // No assertNotSuspendingTransaction here, unlike the single-statement methods; the nested
    // calls perform that check themselves.
    __db.beginTransaction();
    try {
      String _result = QuizProgressDao.DefaultImpls.saveQuiz(QuizProgressDao_Impl.this, quiz);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the interface's default saveQuestions logic in a single transaction so the whole batch
   * of question writes is applied atomically.
   */
  @Override
  public void saveQuestions(final List<RoomQuizProgressQuestion> questions) {
    __db.beginTransaction();
    try {
      QuizProgressDao.DefaultImpls.saveQuestions(QuizProgressDao_Impl.this, questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the default logic over every uuid in one transaction, so either all of the listed
   * attempts get their new flag or, on an exception, none of them do.
   */
  @Override
  public void updateDeletedQuizzes(final List<String> uuids) {
    __db.beginTransaction();
    try {
      QuizProgressDao.DefaultImpls.updateDeletedQuizzes(QuizProgressDao_Impl.this, uuids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Marks one attempt as deleted by uuid; a uuid with no matching row changes nothing.
   */
  @Override
  public void updateDeletedQuiz(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and it must be released in the finally
    // below so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeletedQuiz.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows changed; the count is dropped here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the pooled statement is returned even when the update or
      // the transaction throws.
      __preparedStmtOfUpdateDeletedQuiz.release(_stmt);
    }
  }

  /**
   * Emits every attempt that is not flagged deleted and whose end_time is NULL or does not compare
   * equal to 0, each with its questions, and emits again whenever either table changes.
   */
  @Override
  public Flowable<List<RoomQuizProgressAndQuestions>> findAllQuizProgress() {
    final String _sql = "SELECT * FROM test_result_request WHERE (end_time != 0 OR end_time IS NULL) AND is_deleted = 0";
    // The query is acquired once and reused on each re-run of the callable; it is released only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed because each result embeds question rows, so a change to a question
    // alone also triggers a new list; the true argument makes Room run the callable inside a
    // transaction.
    return RxRoom.createFlowable(__db, true, new String[]{"quiz_progress_question","test_result_request"}, new Callable<List<RoomQuizProgressAndQuestions>>() {
      @Override
      public List<RoomQuizProgressAndQuestions> call() throws Exception {
        // The attempt query and the question query run in one transaction so both read the same
        // state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are looked up by name because the query uses SELECT *; a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfTestType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_type");
            final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
            final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "correct");
            final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
            final int _cursorIndexOfTotalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time_millis");
            final int _cursorIndexOfAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "answered");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            // Maps each attempt uuid to the list that will hold its questions; every key gets an
            // empty list first, so an attempt with no questions ends with an empty list, not null.
            final ArrayMap<String, ArrayList<RoomQuizProgressQuestion>> _collectionQuizProgressQuestion = new ArrayMap<String, ArrayList<RoomQuizProgressQuestion>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              // If two rows share a uuid, only one list is created, and both rows later get that
              // same list.
              if (!_collectionQuizProgressQuestion.containsKey(_tmpKey)) {
                _collectionQuizProgressQuestion.put(_tmpKey, new ArrayList<RoomQuizProgressQuestion>());
              }
            }
            // Rewinds the cursor to before its first row so the second pass below reads every
            // attempt again after the questions have been loaded.
            _cursor.moveToPosition(-1);
            // Fills all lists in the map with one batched query instead of one query per attempt.
            __fetchRelationshipquizProgressQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizProgressQuestion(_collectionQuizProgressQuestion);
            // Sizes the result list from the cursor's row count, since one item is added for each
            // row.
            final List<RoomQuizProgressAndQuestions> _result = new ArrayList<RoomQuizProgressAndQuestions>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizProgressAndQuestions _item;
              final RoomTestResultRequest _tmpQuiz;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpBeginTime;
              if (_cursor.isNull(_cursorIndexOfBeginTime)) {
                _tmpBeginTime = null;
              } else {
                _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
              }
              final String _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
              }
              final String _tmpTestType;
              _tmpTestType = _cursor.getString(_cursorIndexOfTestType);
              final String _tmpCourseType;
              _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
              final Integer _tmpCorrect;
              if (_cursor.isNull(_cursorIndexOfCorrect)) {
                _tmpCorrect = null;
              } else {
                _tmpCorrect = _cursor.getInt(_cursorIndexOfCorrect);
              }
              final Integer _tmpTotalQuestions;
              if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
                _tmpTotalQuestions = null;
              } else {
                _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
              }
              final Long _tmpTotalTimeMillis;
              if (_cursor.isNull(_cursorIndexOfTotalTimeMillis)) {
                _tmpTotalTimeMillis = null;
              } else {
                _tmpTotalTimeMillis = _cursor.getLong(_cursorIndexOfTotalTimeMillis);
              }
              final Integer _tmpAnswered;
              if (_cursor.isNull(_cursorIndexOfAnswered)) {
                _tmpAnswered = null;
              } else {
                _tmpAnswered = _cursor.getInt(_cursorIndexOfAnswered);
              }
              final String _tmpSessionType;
              _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
              final boolean _tmpIsDeleted;
              final int _tmp;
              // is_deleted is read as an int, and any non-zero value means deleted.
              _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp != 0;
              _tmpQuiz = new RoomTestResultRequest(_tmpUuid,_tmpBeginTime,_tmpEndTime,_tmpTestType,_tmpCourseType,_tmpCorrect,_tmpTotalQuestions,_tmpTotalTimeMillis,_tmpAnswered,_tmpSessionType,_tmpIsDeleted);
              // Looks the list up by the row's uuid; it is the same list object the relation fetch
              // filled, so the item shares it with the map.
              final ArrayList<RoomQuizProgressQuestion> _tmpQuestionsCollection = _collectionQuizProgressQuestion.get(_cursor.getString(_cursorIndexOfUuid));
              _item = new RoomQuizProgressAndQuestions();
              _item.quiz = _tmpQuiz;
              _item.questions = _tmpQuestionsCollection;
              _result.add(_item);
            }
            // Marks the read transaction successful so endTransaction commits rather than rolls
            // back; nothing was written.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query once the Flowable's callable is garbage collected; the query
      // stays in use for every re-emission until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits only attempts flagged deleted, with no end_time filter, each with its question rows, and
   * emits again on changes to either table.
   */
  @Override
  public Flowable<List<RoomQuizProgressAndQuestions>> findAllDeletedQuizProgress() {
    // The only filter is is_deleted = 1, so deleted attempts show up whatever their end_time is.
    final String _sql = "SELECT * FROM test_result_request WHERE  is_deleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[]{"quiz_progress_question","test_result_request"}, new Callable<List<RoomQuizProgressAndQuestions>>() {
      @Override
      public List<RoomQuizProgressAndQuestions> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfTestType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_type");
            final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
            final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "correct");
            final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
            final int _cursorIndexOfTotalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time_millis");
            final int _cursorIndexOfAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "answered");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            // Same two-pass pattern as findAllQuizProgress: collect keys, fetch questions, rewind,
            // then build items.
            final ArrayMap<String, ArrayList<RoomQuizProgressQuestion>> _collectionQuizProgressQuestion = new ArrayMap<String, ArrayList<RoomQuizProgressQuestion>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              if (!_collectionQuizProgressQuestion.containsKey(_tmpKey)) {
                _collectionQuizProgressQuestion.put(_tmpKey, new ArrayList<RoomQuizProgressQuestion>());
              }
            }
            // Rewinding is required here too; without it the second loop would start past the last
            // row and return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipquizProgressQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizProgressQuestion(_collectionQuizProgressQuestion);
            final List<RoomQuizProgressAndQuestions> _result = new ArrayList<RoomQuizProgressAndQuestions>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizProgressAndQuestions _item;
              final RoomTestResultRequest _tmpQuiz;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpBeginTime;
              if (_cursor.isNull(_cursorIndexOfBeginTime)) {
                _tmpBeginTime = null;
              } else {
                _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
              }
              final String _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
              }
              final String _tmpTestType;
              _tmpTestType = _cursor.getString(_cursorIndexOfTestType);
              final String _tmpCourseType;
              _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
              final Integer _tmpCorrect;
              if (_cursor.isNull(_cursorIndexOfCorrect)) {
                _tmpCorrect = null;
              } else {
                _tmpCorrect = _cursor.getInt(_cursorIndexOfCorrect);
              }
              final Integer _tmpTotalQuestions;
              if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
                _tmpTotalQuestions = null;
              } else {
                _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
              }
              final Long _tmpTotalTimeMillis;
              if (_cursor.isNull(_cursorIndexOfTotalTimeMillis)) {
                _tmpTotalTimeMillis = null;
              } else {
                _tmpTotalTimeMillis = _cursor.getLong(_cursorIndexOfTotalTimeMillis);
              }
              final Integer _tmpAnswered;
              if (_cursor.isNull(_cursorIndexOfAnswered)) {
                _tmpAnswered = null;
              } else {
                _tmpAnswered = _cursor.getInt(_cursorIndexOfAnswered);
              }
              final String _tmpSessionType;
              _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
              final boolean _tmpIsDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp != 0;
              _tmpQuiz = new RoomTestResultRequest(_tmpUuid,_tmpBeginTime,_tmpEndTime,_tmpTestType,_tmpCourseType,_tmpCorrect,_tmpTotalQuestions,_tmpTotalTimeMillis,_tmpAnswered,_tmpSessionType,_tmpIsDeleted);
              // Every uuid in the cursor was added as a key in the first pass, so this lookup
              // finds a list for every row.
              final ArrayList<RoomQuizProgressQuestion> _tmpQuestionsCollection = _collectionQuizProgressQuestion.get(_cursor.getString(_cursorIndexOfUuid));
              _item = new RoomQuizProgressAndQuestions();
              _item.quiz = _tmpQuiz;
              _item.questions = _tmpQuestionsCollection;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same filter as findAllQuizProgress, also limited to attempts whose course_type equals the
   * argument.
   */
  @Override
  public Flowable<List<RoomQuizProgressAndQuestions>> findQuizProgress(final String courseType) {
    final String _sql = "SELECT * FROM test_result_request WHERE (end_time != 0 OR end_time IS NULL) AND is_deleted = 0 AND course_type = ?";
    // Bound once when the method is called, so every emission of this Flowable filters by that
    // same course type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // courseType is bound with bindString, so it must be non-null.
    _statement.bindString(_argIndex, courseType);
    return RxRoom.createFlowable(__db, true, new String[]{"quiz_progress_question","test_result_request"}, new Callable<List<RoomQuizProgressAndQuestions>>() {
      @Override
      public List<RoomQuizProgressAndQuestions> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfTestType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_type");
            final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
            final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "correct");
            final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
            final int _cursorIndexOfTotalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time_millis");
            final int _cursorIndexOfAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "answered");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            // Keys come only from attempts of the requested course, so only those attempts'
            // questions are loaded.
            final ArrayMap<String, ArrayList<RoomQuizProgressQuestion>> _collectionQuizProgressQuestion = new ArrayMap<String, ArrayList<RoomQuizProgressQuestion>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              if (!_collectionQuizProgressQuestion.containsKey(_tmpKey)) {
                _collectionQuizProgressQuestion.put(_tmpKey, new ArrayList<RoomQuizProgressQuestion>());
              }
            }
            // Rewinds after the key pass so the build loop visits every matching attempt.
            _cursor.moveToPosition(-1);
            __fetchRelationshipquizProgressQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizProgressQuestion(_collectionQuizProgressQuestion);
            final List<RoomQuizProgressAndQuestions> _result = new ArrayList<RoomQuizProgressAndQuestions>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizProgressAndQuestions _item;
              final RoomTestResultRequest _tmpQuiz;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpBeginTime;
              if (_cursor.isNull(_cursorIndexOfBeginTime)) {
                _tmpBeginTime = null;
              } else {
                _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
              }
              final String _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
              }
              final String _tmpTestType;
              _tmpTestType = _cursor.getString(_cursorIndexOfTestType);
              final String _tmpCourseType;
              _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
              final Integer _tmpCorrect;
              if (_cursor.isNull(_cursorIndexOfCorrect)) {
                _tmpCorrect = null;
              } else {
                _tmpCorrect = _cursor.getInt(_cursorIndexOfCorrect);
              }
              final Integer _tmpTotalQuestions;
              if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
                _tmpTotalQuestions = null;
              } else {
                _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
              }
              final Long _tmpTotalTimeMillis;
              if (_cursor.isNull(_cursorIndexOfTotalTimeMillis)) {
                _tmpTotalTimeMillis = null;
              } else {
                _tmpTotalTimeMillis = _cursor.getLong(_cursorIndexOfTotalTimeMillis);
              }
              final Integer _tmpAnswered;
              if (_cursor.isNull(_cursorIndexOfAnswered)) {
                _tmpAnswered = null;
              } else {
                _tmpAnswered = _cursor.getInt(_cursorIndexOfAnswered);
              }
              final String _tmpSessionType;
              _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
              final boolean _tmpIsDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp != 0;
              _tmpQuiz = new RoomTestResultRequest(_tmpUuid,_tmpBeginTime,_tmpEndTime,_tmpTestType,_tmpCourseType,_tmpCorrect,_tmpTotalQuestions,_tmpTotalTimeMillis,_tmpAnswered,_tmpSessionType,_tmpIsDeleted);
              final ArrayList<RoomQuizProgressQuestion> _tmpQuestionsCollection = _collectionQuizProgressQuestion.get(_cursor.getString(_cursorIndexOfUuid));
              _item = new RoomQuizProgressAndQuestions();
              _item.quiz = _tmpQuiz;
              _item.questions = _tmpQuestionsCollection;
              _result.add(_item);
            }
            // Commits the read-only transaction before returning the built list.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps to a plain string, number or boolean and needs
   * no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Appends to each list in the map every question row whose quiz_id equals that list's key; keys
   * with no matching rows keep their empty list.
   */
  private void __fetchRelationshipquizProgressQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizProgressQuestion(
      final ArrayMap<String, ArrayList<RoomQuizProgressQuestion>> _map) {
    // The key set gives both the number of placeholders and the values bound to them, in the same
    // iteration order.
    final Set<String> __mapKeySet = _map.keySet();
    // With no attempts there is nothing to look up, and an empty IN () list is skipped.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement may bind, so a larger map is split: 2500
    // keys would be fetched as chunks of 999, 999 and 502, each through a recursive call on a
    // smaller map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks share the original list objects, so questions added during a chunk fetch end up in
      // the caller's map as well.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipquizProgressQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizProgressQuestion(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uuid`,`answer_id`,`class`,`marked`,`question_number`,`question_uuid`,`quiz_id` FROM `quiz_progress_question` WHERE `quiz_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated ? per key, for example ?,?,? for three attempts.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key; the query has no other parameters, hence the 0.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // Binds the keys in key set order, filling the placeholders from index 1 upward.
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The false argument asks for the cursor as returned, with no in-memory copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the linking column by name; if it is absent the method returns and leaves every list
      // as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "quiz_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are used because the SELECT above lists the columns explicitly in this
      // order, so they must change together.
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfAnswerId = 1;
      final int _cursorIndexOfClass = 2;
      final int _cursorIndexOfMarked = 3;
      final int _cursorIndexOfQuestionNumber = 4;
      final int _cursorIndexOfQuestionUuid = 5;
      final int _cursorIndexOfQuizId = 6;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are grouped by quiz_id; a row whose key is not in the map gets no list and is
        // skipped by the null check below.
        final ArrayList<RoomQuizProgressQuestion> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RoomQuizProgressQuestion _item_1;
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpAnswerId;
          // answer_id may be NULL when the question has no stored answer, so it is read as null
          // rather than through getString.
          if (_cursor.isNull(_cursorIndexOfAnswerId)) {
            _tmpAnswerId = null;
          } else {
            _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
          }
          final String _tmpClass;
          _tmpClass = _cursor.getString(_cursorIndexOfClass);
          final boolean _tmpMarked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfMarked);
          // marked is stored as an integer, and any non-zero value reads as true.
          _tmpMarked = _tmp != 0;
          final Integer _tmpQuestionNumber;
          // question_number is nullable, so it is read into a boxed Integer and SQL NULL stays
          // null.
          if (_cursor.isNull(_cursorIndexOfQuestionNumber)) {
            _tmpQuestionNumber = null;
          } else {
            _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
          }
          final String _tmpQuestionUuid;
          if (_cursor.isNull(_cursorIndexOfQuestionUuid)) {
            _tmpQuestionUuid = null;
          } else {
            _tmpQuestionUuid = _cursor.getString(_cursorIndexOfQuestionUuid);
          }
          final String _tmpQuizId;
          _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId);
          // Builds the question with its own quiz_id and appends it to that attempt's list in
          // cursor order, since the query has no ORDER BY.
          _item_1 = new RoomQuizProgressQuestion(_tmpUuid,_tmpAnswerId,_tmpClass,_tmpMarked,_tmpQuestionNumber,_tmpQuestionUuid,_tmpQuizId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, so it is also closed on the early return when quiz_id is
      // missing.
      _cursor.close();
    }
  }
}

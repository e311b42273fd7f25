/*
 * Stores and reads quiz sessions, their questions and their categories in an SQLite database
 * through Room. Writes go through one of three routes: insertion adapters that skip rows clashing
 * with an existing key, update adapters that match rows by key, or shared single-statement
 * updates. Each write opens its own transaction. Reads return RxJava Flowables that run the query
 * again whenever one of the tables they list changes. The reads that return whole quizzes use two
 * passes: they first collect the quiz uuids from the parent cursor into maps, fill each map's
 * lists with one batched IN query per relation, and then walk the cursor again to pair each quiz
 * with its lists. The save and bulk-delete methods run the interface's default bodies inside a
 * transaction opened here.
 */
package com.syvodex.pilottraining.data.courseprogress.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import com.syvodex.pilottraining.data.courseprogress.model.EntireRoomQuiz;
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuiz;
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizAndQuestions;
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizCategory;
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizQuestion;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Implements QuizDao on one RoomDatabase. Every adapter and shared statement is built once in the
 * constructor and reused on every call, so instances are meant to live as long as the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizDao_Impl implements QuizDao {
  // Database behind every statement, transaction and table observer in this class; all reads and
  // writes below go through it.
  private final RoomDatabase __db;

  // Quiz insertion adapter. Because it uses INSERT OR IGNORE, a row that clashes with an existing
  // key is skipped silently, and insertAndReturnId gives -1 for it instead of throwing.
  private final EntityInsertionAdapter<RoomQuiz> __insertionAdapterOfRoomQuiz;

  // Question insertion adapter with the same ignore-on-conflict rule, so inserting a question that
  // already exists leaves the stored answer and bookmark unchanged.
  private final EntityInsertionAdapter<RoomQuizQuestion> __insertionAdapterOfRoomQuizQuestion;

  // Category insertion adapter; conflicting rows are skipped in the same way as for quizzes and
  // questions.
  private final EntityInsertionAdapter<RoomQuizCategory> __insertionAdapterOfRoomQuizCategory;

  // Quiz update adapter. It rewrites all fourteen columns of the row whose uuid matches the
  // entity, so every field of the passed object replaces what is stored, nulls included.
  private final EntityDeletionOrUpdateAdapter<RoomQuiz> __updateAdapterOfRoomQuiz;

  // Question update adapter. It matches on both uuid and quiz_id, so only the row with that exact
  // pair changes.
  private final EntityDeletionOrUpdateAdapter<RoomQuizQuestion> __updateAdapterOfRoomQuizQuestion;

  // Category update adapter, matched on both uuid and quiz_id like questions.
  private final EntityDeletionOrUpdateAdapter<RoomQuizCategory> __updateAdapterOfRoomQuizCategory;

  // Reusable statement behind changeQuizOwner; acquire and release must be paired so the compiled
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfChangeQuizOwner;

  // Reusable statement behind updateBookmarked, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookmarked;

  // Reusable statement behind updateDeletedQuiz, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeletedQuiz;

  // Builds all nine adapters and statements against the given database. The SQL strings fixed here
  // decide the bind indexes used in each bind method.
  public QuizDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomQuiz = new EntityInsertionAdapter<RoomQuiz>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order in this list fixes bind indexes 1 to 14 below. Adding or moving a
        // column means changing both this string and the bind method together.
        return "INSERT OR IGNORE INTO `quiz` (`uuid`,`email`,`in_progress`,`mode`,`course_webapp_id`,`begin_time`,`end_time`,`time_elapsed_ms`,`source_label`,`total_questions`,`total_answered`,`total_correct`,`session_type`,`is_deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull RoomQuiz entity) {
        // uuid, email, mode, course id and session type are bound with bindString without a null
        // check, so these entity values must not be null or binding throws.
        statement.bindString(1, entity.getUuid());
        statement.bindString(2, entity.getEmail());
        // Booleans are stored as the integers 1 and 0. The readers turn any non-zero value back
        // into true.
        final int _tmp = entity.isInProgress() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindString(4, entity.getMode());
        statement.bindString(5, entity.getCourseWebAppId());
        // beginTime is a primitive long and is always bound. Zero is stored as zero, not as NULL.
        statement.bindLong(6, entity.getBeginTime());
        // Nullable fields bind SQL NULL instead of a default number, so a stored NULL stays
        // distinct from 0. For example, a null getEndTime() stores NULL, which the readers'
        // "end_time IS NULL" test accepts while "end_time != 0" alone would not.
        if (entity.getEndTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getEndTime());
        }
        if (entity.getTimeElapsedMs() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTimeElapsedMs());
        }
        if (entity.getSourceLabel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSourceLabel());
        }
        // The three totals are nullable Integers; null stays NULL in the row and comes back as
        // null, not 0, when read.
        if (entity.getTotalQuestions() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTotalQuestions());
        }
        if (entity.getTotalAnswered() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTotalAnswered());
        }
        if (entity.getTotalCorrect() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTotalCorrect());
        }
        statement.bindString(13, entity.getSessionType());
        // is_deleted is written from the entity as 1 or 0; the soft-delete statement further down
        // only ever sets it to 1.
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
      }
    };
    this.__insertionAdapterOfRoomQuizQuestion = new EntityInsertionAdapter<RoomQuizQuestion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Question columns in bind order 1 to 6: uuid, quiz id, selected answer, correctness flag,
        // bookmark flag and checkride flag.
        return "INSERT OR IGNORE INTO `quiz_question` (`uuid`,`quiz_id`,`selected_answer`,`correct_answer`,`bookmarked`,`is_checkride`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull RoomQuizQuestion entity) {
        // uuid and quiz id are bound as non-null strings; quiz_id is the key the relation loaders
        // use to attach questions to their quiz.
        statement.bindString(1, entity.getUuid());
        statement.bindString(2, entity.getQuizId());
        // No selected answer is stored as NULL. The incorrect-question queries rely on this
        // through "selected_answer IS NULL" and "IS NOT NULL".
        if (entity.getSelectedAnswerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSelectedAnswerId());
        }
        // correctAnswer is a primitive boolean, so every stored question is either 1 or 0 here and
        // never NULL.
        final int _tmp = entity.getCorrectAnswer() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // bookmarked has three states: NULL, 0 and 1. The bookmark queries match only "bookmarked
        // = 1", so both NULL and 0 count as not bookmarked.
        final Integer _tmp_1;
        if (entity.getBookmarked() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getBookmarked() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // is_checkride is always 1 or 0; the course-level question queries compare it to the
        // isCheckride argument.
        final int _tmp_2 = entity.isCheckride() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__insertionAdapterOfRoomQuizCategory = new EntityInsertionAdapter<RoomQuizCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Category columns in bind order: uuid, quiz id and title, all bound as non-null strings.
        return "INSERT OR IGNORE INTO `quiz_category` (`uuid`,`quiz_id`,`title`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull RoomQuizCategory entity) {
        statement.bindString(1, entity.getUuid());
        statement.bindString(2, entity.getQuizId());
        statement.bindString(3, entity.getTitle());
      }
    };
    this.__updateAdapterOfRoomQuiz = new EntityDeletionOrUpdateAdapter<RoomQuiz>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the fourteen insert columns, and the WHERE key is parameter 15.
        // UPDATE OR ABORT makes a constraint violation throw and roll back the surrounding
        // transaction.
        return "UPDATE OR ABORT `quiz` SET `uuid` = ?,`email` = ?,`in_progress` = ?,`mode` = ?,`course_webapp_id` = ?,`begin_time` = ?,`end_time` = ?,`time_elapsed_ms` = ?,`source_label` = ?,`total_questions` = ?,`total_answered` = ?,`total_correct` = ?,`session_type` = ?,`is_deleted` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull RoomQuiz entity) {
        // Indexes 1 to 14 are bound exactly as in the insert adapter; only parameter 15 below is
        // added.
        statement.bindString(1, entity.getUuid());
        statement.bindString(2, entity.getEmail());
        final int _tmp = entity.isInProgress() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindString(4, entity.getMode());
        statement.bindString(5, entity.getCourseWebAppId());
        statement.bindLong(6, entity.getBeginTime());
        if (entity.getEndTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getEndTime());
        }
        if (entity.getTimeElapsedMs() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTimeElapsedMs());
        }
        if (entity.getSourceLabel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSourceLabel());
        }
        if (entity.getTotalQuestions() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTotalQuestions());
        }
        if (entity.getTotalAnswered() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTotalAnswered());
        }
        if (entity.getTotalCorrect() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTotalCorrect());
        }
        statement.bindString(13, entity.getSessionType());
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        // Parameter 15 is the same uuid as parameter 1, so the uuid column is set to its own value
        // and a quiz's uuid cannot be changed through this adapter. An entity whose uuid matches
        // no row updates nothing and raises no error.
        statement.bindString(15, entity.getUuid());
      }
    };
    this.__updateAdapterOfRoomQuizQuestion = new EntityDeletionOrUpdateAdapter<RoomQuizQuestion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE uses both uuid and quiz_id as parameters 7 and 8 after the six SET values.
        return "UPDATE OR ABORT `quiz_question` SET `uuid` = ?,`quiz_id` = ?,`selected_answer` = ?,`correct_answer` = ?,`bookmarked` = ?,`is_checkride` = ? WHERE `uuid` = ? AND `quiz_id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull RoomQuizQuestion entity) {
        // Bind order 1 to 6 repeats the question insert adapter, including the three-state
        // bookmark conversion.
        statement.bindString(1, entity.getUuid());
        statement.bindString(2, entity.getQuizId());
        if (entity.getSelectedAnswerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSelectedAnswerId());
        }
        final int _tmp = entity.getCorrectAnswer() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final Integer _tmp_1;
        if (entity.getBookmarked() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getBookmarked() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final int _tmp_2 = entity.isCheckride() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        // Parameters 7 and 8 repeat parameters 1 and 2, so neither key column can be moved to a
        // new value here. They only locate the row to rewrite.
        statement.bindString(7, entity.getUuid());
        statement.bindString(8, entity.getQuizId());
      }
    };
    this.__updateAdapterOfRoomQuizCategory = new EntityDeletionOrUpdateAdapter<RoomQuizCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Category update keyed on the uuid and quiz_id pair, with parameters 4 and 5 as the WHERE
        // values.
        return "UPDATE OR ABORT `quiz_category` SET `uuid` = ?,`quiz_id` = ?,`title` = ? WHERE `uuid` = ? AND `quiz_id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull RoomQuizCategory entity) {
        statement.bindString(1, entity.getUuid());
        statement.bindString(2, entity.getQuizId());
        statement.bindString(3, entity.getTitle());
        // Parameters 4 and 5 repeat the entity's own uuid and quiz id; a pair with no matching row
        // changes nothing.
        statement.bindString(4, entity.getUuid());
        statement.bindString(5, entity.getQuizId());
      }
    };
    this.__preparedStmtOfChangeQuizOwner = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row in the quiz table gets the new email. lower(?) stores
        // it lowercased, which matches the readers' lower(email) = lower(?) comparisons whatever
        // case the argument has.
        final String query = "UPDATE quiz SET email = lower(?)";
        return query;
      }
    };
    this.__preparedStmtOfUpdateBookmarked = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets only the bookmark flag of question rows with the given uuid; parameter 1 is the 1
        // or 0 flag and parameter 2 the uuid.
        final String query = "UPDATE quiz_question SET bookmarked = ? WHERE uuid = ?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateDeletedQuiz = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft delete: the quiz row and its question and category rows stay in place. Only readers
        // that filter "is_deleted = 0" hide it; findAllTakenQuizzesWithQuestions and findQuizById
        // do not filter it.
        final String query = "UPDATE quiz SET is_deleted = 1 WHERE uuid = ?";
        return query;
      }
    };
  }

  // Inserts one quiz inside its own transaction and returns the new row id, or -1 when the row was
  // ignored as a conflict. assertNotSuspendingTransaction is Room's check that this blocking call
  // is not made while a suspending transaction holds the database.
  @Override
  public long insertQuiz(final RoomQuiz quiz) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRoomQuiz.insertAndReturnId(quiz);
      // Marking success must come before endTransaction or the insert is rolled back. If the
      // insert throws, this line is skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, even on failure, so the database connection is never left
      // inside an open transaction.
      __db.endTransaction();
    }
  }

  // Inserts one question the same way; -1 means a conflicting row already existed and nothing was
  // written.
  @Override
  public long insertQuestion(final RoomQuizQuestion question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRoomQuizQuestion.insertAndReturnId(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one category the same way; -1 means a conflicting row already existed and nothing was
  // written.
  @Override
  public long insertCategory(final RoomQuizCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRoomQuizCategory.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all questions in one transaction. The returned list holds one id per input in the same
  // order, with -1 for each ignored conflict. An exception part-way rolls back every question
  // inserted before it, and an empty input returns an empty list.
  @Override
  public List<Long> insertQuestions(final List<RoomQuizQuestion> questions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRoomQuizQuestion.insertAndReturnIdsList(questions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored quiz with the same uuid in its own transaction; handle binds the entity
  // and runs the UPDATE once.
  @Override
  public void updateQuiz(final RoomQuiz quiz) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomQuiz.handle(quiz);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the question row matching both uuid and quiz id; nothing happens if the pair is
  // absent.
  @Override
  public void updateQuestion(final RoomQuizQuestion question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomQuizQuestion.handle(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the category row matching both uuid and quiz id; nothing happens if the pair is
  // absent.
  @Override
  public void updateCategory(final RoomQuizCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomQuizCategory.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default saveQuiz body with this object as the DAO, so any DAO calls it
  // makes go through this class and run inside the transaction opened here. Transactions those
  // calls open nest inside this one, and a failure in any of them rolls back the whole save.
  // Unlike the single-statement writes, this method skips the suspending-transaction check.
  @Override
  @NonNull
  public String saveQuiz(final RoomQuiz quiz) {
    __db.beginTransaction();
    try {
      String _result = QuizDao.DefaultImpls.saveQuiz(QuizDao_Impl.this, quiz);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default saveQuestions body inside one transaction, so the whole list is saved or none
  // of it is.
  @Override
  public void saveQuestions(final List<RoomQuizQuestion> questions) {
    __db.beginTransaction();
    try {
      QuizDao.DefaultImpls.saveQuestions(QuizDao_Impl.this, questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default saveCategories body inside one transaction with the same all-or-nothing
  // effect.
  @Override
  public void saveCategories(final List<RoomQuizCategory> questions) {
    __db.beginTransaction();
    try {
      QuizDao.DefaultImpls.saveCategories(QuizDao_Impl.this, questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default updateDeletedQuizzes body inside one transaction, so marking several uuids as
  // deleted commits together.
  @Override
  public void updateDeletedQuizzes(final List<String> uuids) {
    __db.beginTransaction();
    try {
      QuizDao.DefaultImpls.updateDeletedQuizzes(QuizDao_Impl.this, uuids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Borrows the shared statement, binds the email, and runs it inside a transaction. The outer
  // finally returns the statement to its owner even when the update throws, so later calls can
  // reuse it.
  @Override
  public void changeQuizOwner(final String email) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeQuizOwner.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, email);
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows returned here is discarded; callers get no sign of whether any
        // quiz existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeQuizOwner.release(_stmt);
    }
  }

  // Can only set the flag to true or false, never back to NULL. It matches on uuid alone, not
  // quiz_id, so if the same question uuid is stored under several quizzes, all of those rows
  // change together.
  @Override
  public void updateBookmarked(final String uuid, final boolean bookmarked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookmarked.acquire();
    int _argIndex = 1;
    // The flag is converted to 1 or 0 to match how the adapters store bookmarked, so the
    // "bookmarked = 1" queries see it.
    final int _tmp = bookmarked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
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
      __preparedStmtOfUpdateBookmarked.release(_stmt);
    }
  }

  // Marks one quiz as deleted by uuid. Its questions keep their rows, but the course-level
  // question queries drop them because their subquery requires is_deleted = 0.
  @Override
  public void updateDeletedQuiz(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeletedQuiz.acquire();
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
      __preparedStmtOfUpdateDeletedQuiz.release(_stmt);
    }
  }

  // Streams the user's quizzes that are not soft-deleted, each paired with its questions. It
  // re-emits when the quiz or quiz_question tables change.
  @Override
  @NonNull
  public Flowable<List<RoomQuizAndQuestions>> findCompletedQuizzesWithQuestions(final String email) {
    // "end_time != 0 OR end_time IS NULL" excludes only rows whose end_time is exactly 0. The IS
    // NULL part is needed because NULL != 0 is not true in SQL. For example, end_time 0 is
    // dropped, NULL is kept and 5000 is kept. The email match ignores letter case on both sides.
    final String _sql = "SELECT * FROM quiz WHERE (end_time != 0 OR end_time IS NULL) and is_deleted = 0 and lower(email) = lower(?)";
    // Takes a pooled query object with one bind slot. It stays bound and is reused for every
    // re-run of the Flowable until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    // The true flag makes Room run the callable in a transaction. quiz_question is observed even
    // though the SQL reads only quiz, because the attached question lists come from that table.
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question","quiz"}, new Callable<List<RoomQuizAndQuestions>>() {
      @Override
      public List<RoomQuizAndQuestions> call() throws Exception {
        // Opens a transaction so the parent query and the child fetch read one consistent state of
        // both tables.
        __db.beginTransaction();
        try {
          // Passing true lets Room copy the rows into memory if they would span several cursor
          // windows, since this cursor is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up once by name before the loops; getColumnIndexOrThrow
            // throws if the SELECT * result lacks one of them.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "in_progress");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfCourseWebAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_webapp_id");
            final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfTimeElapsedMs = CursorUtil.getColumnIndexOrThrow(_cursor, "time_elapsed_ms");
            final int _cursorIndexOfSourceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_label");
            final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
            final int _cursorIndexOfTotalAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "total_answered");
            final int _cursorIndexOfTotalCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "total_correct");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_type");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            // Maps each quiz uuid to the list its questions will be added to. ArrayMap keeps keys
            // unique, so repeated uuids share one list.
            final ArrayMap<String, ArrayList<RoomQuizQuestion>> _collectionQuestions = new ArrayMap<String, ArrayList<RoomQuizQuestion>>();
            // First pass only gathers keys, so all child rows can then be fetched in one query
            // instead of one query per quiz.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              if (!_collectionQuestions.containsKey(_tmpKey)) {
                _collectionQuestions.put(_tmpKey, new ArrayList<RoomQuizQuestion>());
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0
            // again; without it the second loop would read nothing.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. Quizzes without questions keep their empty list, so every
            // result below gets a non-null list.
            __fetchRelationshipquizQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizQuestion(_collectionQuestions);
            // Sized to the row count, which equals the number of results because each row becomes
            // one item.
            final List<RoomQuizAndQuestions> _result = new ArrayList<RoomQuizAndQuestions>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizAndQuestions _item;
              final RoomQuiz _tmpQuiz;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final boolean _tmpInProgress;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfInProgress);
              _tmpInProgress = _tmp != 0;
              final String _tmpMode;
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
              final String _tmpCourseWebAppId;
              _tmpCourseWebAppId = _cursor.getString(_cursorIndexOfCourseWebAppId);
              final long _tmpBeginTime;
              _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
              final Long _tmpEndTime;
              // Nullable columns are tested with isNull first, because getLong and getInt would
              // turn NULL into 0 and change the meaning.
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final Long _tmpTimeElapsedMs;
              if (_cursor.isNull(_cursorIndexOfTimeElapsedMs)) {
                _tmpTimeElapsedMs = null;
              } else {
                _tmpTimeElapsedMs = _cursor.getLong(_cursorIndexOfTimeElapsedMs);
              }
              final String _tmpSourceLabel;
              if (_cursor.isNull(_cursorIndexOfSourceLabel)) {
                _tmpSourceLabel = null;
              } else {
                _tmpSourceLabel = _cursor.getString(_cursorIndexOfSourceLabel);
              }
              final Integer _tmpTotalQuestions;
              if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
                _tmpTotalQuestions = null;
              } else {
                _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
              }
              final Integer _tmpTotalAnswered;
              if (_cursor.isNull(_cursorIndexOfTotalAnswered)) {
                _tmpTotalAnswered = null;
              } else {
                _tmpTotalAnswered = _cursor.getInt(_cursorIndexOfTotalAnswered);
              }
              final Integer _tmpTotalCorrect;
              if (_cursor.isNull(_cursorIndexOfTotalCorrect)) {
                _tmpTotalCorrect = null;
              } else {
                _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
              }
              final String _tmpSessionType;
              _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              // The argument order must match RoomQuiz's constructor exactly; reordering columns
              // here would silently swap values of the same type.
              _tmpQuiz = new RoomQuiz(_tmpUuid,_tmpEmail,_tmpInProgress,_tmpMode,_tmpCourseWebAppId,_tmpBeginTime,_tmpEndTime,_tmpTimeElapsedMs,_tmpSourceLabel,_tmpTotalQuestions,_tmpTotalAnswered,_tmpTotalCorrect,_tmpSessionType,_tmpIsDeleted);
              final ArrayList<RoomQuizQuestion> _tmpQuestionsCollection;
              final String _tmpKey_1;
              // The uuid is read again to find this row's list; it is the same list object that
              // the relation loader filled.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
              _tmpQuestionsCollection = _collectionQuestions.get(_tmpKey_1);
              // The pair is filled by assigning its public fields directly rather than through a
              // constructor.
              _item = new RoomQuizAndQuestions();
              _item.quiz = _tmpQuiz;
              _item.questions = _tmpQuestionsCollection;
              _result.add(_item);
            }
            // The read-only transaction is marked successful so endTransaction commits instead of
            // rolling back; no data changes either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query when the callable is garbage collected, because the Flowable may
      // run it again at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the user's non-deleted quizzes for one course with their questions. This query has no
  // end_time filter, so unlike the other quiz queries it also returns rows whose end_time is 0.
  @Override
  @NonNull
  public Flowable<List<RoomQuizAndQuestions>> findCompletedQuizzesFromCourseWithQuestions(
      final String email, final String courseId) {
    final String _sql = "SELECT * FROM quiz WHERE lower(email) = lower(?) AND is_deleted = 0 AND course_webapp_id = ?";
    // Two bind slots: email fills the first placeholder and courseId the second, following their
    // order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    _argIndex = 2;
    _statement.bindString(_argIndex, courseId);
    // Observes both tables for the same reason as the first quiz query: the question lists come
    // from quiz_question.
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question","quiz"}, new Callable<List<RoomQuizAndQuestions>>() {
      @Override
      public List<RoomQuizAndQuestions> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "in_progress");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfCourseWebAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_webapp_id");
            final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfTimeElapsedMs = CursorUtil.getColumnIndexOrThrow(_cursor, "time_elapsed_ms");
            final int _cursorIndexOfSourceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_label");
            final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
            final int _cursorIndexOfTotalAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "total_answered");
            final int _cursorIndexOfTotalCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "total_correct");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_type");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            // Same two-pass scheme: collect uuids, fetch questions in a batch, then build one
            // result per row.
            final ArrayMap<String, ArrayList<RoomQuizQuestion>> _collectionQuestions = new ArrayMap<String, ArrayList<RoomQuizQuestion>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              if (!_collectionQuestions.containsKey(_tmpKey)) {
                _collectionQuestions.put(_tmpKey, new ArrayList<RoomQuizQuestion>());
              }
            }
            // Rewinds before the building pass; the relation fetch uses its own cursor and does
            // not move this one.
            _cursor.moveToPosition(-1);
            // Runs inside the transaction opened above, so the questions match the quiz rows just
            // read.
            __fetchRelationshipquizQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizQuestion(_collectionQuestions);
            final List<RoomQuizAndQuestions> _result = new ArrayList<RoomQuizAndQuestions>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizAndQuestions _item;
              final RoomQuiz _tmpQuiz;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final boolean _tmpInProgress;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfInProgress);
              _tmpInProgress = _tmp != 0;
              final String _tmpMode;
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
              final String _tmpCourseWebAppId;
              _tmpCourseWebAppId = _cursor.getString(_cursorIndexOfCourseWebAppId);
              final long _tmpBeginTime;
              _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final Long _tmpTimeElapsedMs;
              if (_cursor.isNull(_cursorIndexOfTimeElapsedMs)) {
                _tmpTimeElapsedMs = null;
              } else {
                _tmpTimeElapsedMs = _cursor.getLong(_cursorIndexOfTimeElapsedMs);
              }
              final String _tmpSourceLabel;
              if (_cursor.isNull(_cursorIndexOfSourceLabel)) {
                _tmpSourceLabel = null;
              } else {
                _tmpSourceLabel = _cursor.getString(_cursorIndexOfSourceLabel);
              }
              final Integer _tmpTotalQuestions;
              if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
                _tmpTotalQuestions = null;
              } else {
                _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
              }
              final Integer _tmpTotalAnswered;
              if (_cursor.isNull(_cursorIndexOfTotalAnswered)) {
                _tmpTotalAnswered = null;
              } else {
                _tmpTotalAnswered = _cursor.getInt(_cursorIndexOfTotalAnswered);
              }
              final Integer _tmpTotalCorrect;
              if (_cursor.isNull(_cursorIndexOfTotalCorrect)) {
                _tmpTotalCorrect = null;
              } else {
                _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
              }
              final String _tmpSessionType;
              _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              // Each row becomes one RoomQuiz whose fields are read exactly as in the first quiz
              // query.
              _tmpQuiz = new RoomQuiz(_tmpUuid,_tmpEmail,_tmpInProgress,_tmpMode,_tmpCourseWebAppId,_tmpBeginTime,_tmpEndTime,_tmpTimeElapsedMs,_tmpSourceLabel,_tmpTotalQuestions,_tmpTotalAnswered,_tmpTotalCorrect,_tmpSessionType,_tmpIsDeleted);
              final ArrayList<RoomQuizQuestion> _tmpQuestionsCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
              _tmpQuestionsCollection = _collectionQuestions.get(_tmpKey_1);
              _item = new RoomQuizAndQuestions();
              _item.quiz = _tmpQuiz;
              _item.questions = _tmpQuestionsCollection;
              _result.add(_item);
            }
            // Commits the read-only transaction before returning the list of quizzes with their
            // questions.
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

  // Streams the user's non-deleted quizzes for one course whose end_time is not 0, with their
  // questions. The parameters are declared course first, but the email is bound to placeholder 1
  // because it comes first in the SQL.
  @Override
  @NonNull
  public Flowable<List<RoomQuizAndQuestions>> findAllTakenCourseQuizzesWithQuestions(
      final String course_webapp_id, final String email) {
    // Combines the course filter with the end_time test, so an end_time of 0 is excluded here even
    // though findCompletedQuizzesFromCourseWithQuestions keeps it.
    final String _sql = "SELECT * FROM quiz WHERE lower(email) = lower(?) AND is_deleted = 0 AND course_webapp_id = ? AND (end_time != 0 OR end_time IS NULL) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    _argIndex = 2;
    _statement.bindString(_argIndex, course_webapp_id);
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question","quiz"}, new Callable<List<RoomQuizAndQuestions>>() {
      @Override
      public List<RoomQuizAndQuestions> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "in_progress");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfCourseWebAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_webapp_id");
            final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfTimeElapsedMs = CursorUtil.getColumnIndexOrThrow(_cursor, "time_elapsed_ms");
            final int _cursorIndexOfSourceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_label");
            final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
            final int _cursorIndexOfTotalAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "total_answered");
            final int _cursorIndexOfTotalCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "total_correct");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_type");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            // Builds the uuid-to-list map used for the batched question fetch.
            final ArrayMap<String, ArrayList<RoomQuizQuestion>> _collectionQuestions = new ArrayMap<String, ArrayList<RoomQuizQuestion>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              if (!_collectionQuestions.containsKey(_tmpKey)) {
                _collectionQuestions.put(_tmpKey, new ArrayList<RoomQuizQuestion>());
              }
            }
            // Rewinds so the building loop starts from the first quiz row.
            _cursor.moveToPosition(-1);
            // Fetches the questions for every collected quiz uuid at once.
            __fetchRelationshipquizQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizQuestion(_collectionQuestions);
            final List<RoomQuizAndQuestions> _result = new ArrayList<RoomQuizAndQuestions>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizAndQuestions _item;
              final RoomQuiz _tmpQuiz;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final boolean _tmpInProgress;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfInProgress);
              _tmpInProgress = _tmp != 0;
              final String _tmpMode;
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
              final String _tmpCourseWebAppId;
              _tmpCourseWebAppId = _cursor.getString(_cursorIndexOfCourseWebAppId);
              final long _tmpBeginTime;
              _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final Long _tmpTimeElapsedMs;
              if (_cursor.isNull(_cursorIndexOfTimeElapsedMs)) {
                _tmpTimeElapsedMs = null;
              } else {
                _tmpTimeElapsedMs = _cursor.getLong(_cursorIndexOfTimeElapsedMs);
              }
              final String _tmpSourceLabel;
              if (_cursor.isNull(_cursorIndexOfSourceLabel)) {
                _tmpSourceLabel = null;
              } else {
                _tmpSourceLabel = _cursor.getString(_cursorIndexOfSourceLabel);
              }
              final Integer _tmpTotalQuestions;
              if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
                _tmpTotalQuestions = null;
              } else {
                _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
              }
              final Integer _tmpTotalAnswered;
              if (_cursor.isNull(_cursorIndexOfTotalAnswered)) {
                _tmpTotalAnswered = null;
              } else {
                _tmpTotalAnswered = _cursor.getInt(_cursorIndexOfTotalAnswered);
              }
              final Integer _tmpTotalCorrect;
              if (_cursor.isNull(_cursorIndexOfTotalCorrect)) {
                _tmpTotalCorrect = null;
              } else {
                _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
              }
              final String _tmpSessionType;
              _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              _tmpQuiz = new RoomQuiz(_tmpUuid,_tmpEmail,_tmpInProgress,_tmpMode,_tmpCourseWebAppId,_tmpBeginTime,_tmpEndTime,_tmpTimeElapsedMs,_tmpSourceLabel,_tmpTotalQuestions,_tmpTotalAnswered,_tmpTotalCorrect,_tmpSessionType,_tmpIsDeleted);
              final ArrayList<RoomQuizQuestion> _tmpQuestionsCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
              _tmpQuestionsCollection = _collectionQuestions.get(_tmpKey_1);
              _item = new RoomQuizAndQuestions();
              _item.quiz = _tmpQuiz;
              _item.questions = _tmpQuestionsCollection;
              _result.add(_item);
            }
            // Commits and returns one item per quiz row, in the order the query returned them.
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

  // Emits the number of distinct quiz uuids matching the same filters as
  // findAllTakenCourseQuizzesWithQuestions. It observes only the quiz table, since no question
  // data is involved.
  @Override
  @NonNull
  public Flowable<Integer> countAllTakenCourseQuizzesWithQuestions(
      final String course_webapp_id, final String email) {
    final String _sql = "SELECT count(distinct uuid) FROM quiz WHERE lower(email) = lower(?) AND is_deleted = 0 AND course_webapp_id = ? AND (end_time != 0 OR end_time IS NULL) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    _argIndex = 2;
    _statement.bindString(_argIndex, course_webapp_id);
    // Only the quiz table is watched, so question edits never trigger a new count.
    return RxRoom.createFlowable(__db, true, new String[] {"quiz"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Passing false skips the in-memory copy because this single-row cursor is read only
          // once.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // A count query always returns one row, so the fallback of 0 applies only if the
            // cursor unexpectedly has none.
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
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

  // Streams every quiz of the user whose end_time is not 0, across all courses and including
  // soft-deleted ones, because this query has no is_deleted filter.
  @Override
  @NonNull
  public Flowable<List<RoomQuizAndQuestions>> findAllTakenQuizzesWithQuestions(final String email) {
    final String _sql = "SELECT * FROM quiz WHERE lower(email) = lower(?) AND (end_time != 0 OR end_time IS NULL) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question","quiz"}, new Callable<List<RoomQuizAndQuestions>>() {
      @Override
      public List<RoomQuizAndQuestions> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "in_progress");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfCourseWebAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_webapp_id");
            final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfTimeElapsedMs = CursorUtil.getColumnIndexOrThrow(_cursor, "time_elapsed_ms");
            final int _cursorIndexOfSourceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_label");
            final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
            final int _cursorIndexOfTotalAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "total_answered");
            final int _cursorIndexOfTotalCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "total_correct");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_type");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            // Same uuid-keyed map for the batched question fetch.
            final ArrayMap<String, ArrayList<RoomQuizQuestion>> _collectionQuestions = new ArrayMap<String, ArrayList<RoomQuizQuestion>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              if (!_collectionQuestions.containsKey(_tmpKey)) {
                _collectionQuestions.put(_tmpKey, new ArrayList<RoomQuizQuestion>());
              }
            }
            // Rewinds before building the results.
            _cursor.moveToPosition(-1);
            // Fills all question lists with one query per batch of keys.
            __fetchRelationshipquizQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizQuestion(_collectionQuestions);
            final List<RoomQuizAndQuestions> _result = new ArrayList<RoomQuizAndQuestions>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizAndQuestions _item;
              final RoomQuiz _tmpQuiz;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final boolean _tmpInProgress;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfInProgress);
              _tmpInProgress = _tmp != 0;
              final String _tmpMode;
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
              final String _tmpCourseWebAppId;
              _tmpCourseWebAppId = _cursor.getString(_cursorIndexOfCourseWebAppId);
              final long _tmpBeginTime;
              _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final Long _tmpTimeElapsedMs;
              if (_cursor.isNull(_cursorIndexOfTimeElapsedMs)) {
                _tmpTimeElapsedMs = null;
              } else {
                _tmpTimeElapsedMs = _cursor.getLong(_cursorIndexOfTimeElapsedMs);
              }
              final String _tmpSourceLabel;
              if (_cursor.isNull(_cursorIndexOfSourceLabel)) {
                _tmpSourceLabel = null;
              } else {
                _tmpSourceLabel = _cursor.getString(_cursorIndexOfSourceLabel);
              }
              final Integer _tmpTotalQuestions;
              if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
                _tmpTotalQuestions = null;
              } else {
                _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
              }
              final Integer _tmpTotalAnswered;
              if (_cursor.isNull(_cursorIndexOfTotalAnswered)) {
                _tmpTotalAnswered = null;
              } else {
                _tmpTotalAnswered = _cursor.getInt(_cursorIndexOfTotalAnswered);
              }
              final Integer _tmpTotalCorrect;
              if (_cursor.isNull(_cursorIndexOfTotalCorrect)) {
                _tmpTotalCorrect = null;
              } else {
                _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
              }
              final String _tmpSessionType;
              _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              _tmpQuiz = new RoomQuiz(_tmpUuid,_tmpEmail,_tmpInProgress,_tmpMode,_tmpCourseWebAppId,_tmpBeginTime,_tmpEndTime,_tmpTimeElapsedMs,_tmpSourceLabel,_tmpTotalQuestions,_tmpTotalAnswered,_tmpTotalCorrect,_tmpSessionType,_tmpIsDeleted);
              final ArrayList<RoomQuizQuestion> _tmpQuestionsCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
              _tmpQuestionsCollection = _collectionQuestions.get(_tmpKey_1);
              _item = new RoomQuizAndQuestions();
              _item.quiz = _tmpQuiz;
              _item.questions = _tmpQuestionsCollection;
              _result.add(_item);
            }
            // Commits and returns the list, which may include quizzes with is_deleted set.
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

  // Streams the quiz with the given uuid together with its categories and questions. There is no
  // email or is_deleted filter, and a quiz whose end_time is 0 yields no result. It observes all
  // three tables because the result draws on each of them.
  @Override
  @NonNull
  public Flowable<EntireRoomQuiz> findQuizById(final String quizId) {
    final String _sql = "SELECT * FROM quiz WHERE (end_time != 0 OR end_time IS NULL) AND uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, quizId);
    // Including quiz_category in the watched tables makes category edits trigger a new emission as
    // well.
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_category","quiz_question","quiz"}, new Callable<EntireRoomQuiz>() {
      @Override
      public EntireRoomQuiz call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "in_progress");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfCourseWebAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_webapp_id");
            final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfTimeElapsedMs = CursorUtil.getColumnIndexOrThrow(_cursor, "time_elapsed_ms");
            final int _cursorIndexOfSourceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_label");
            final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
            final int _cursorIndexOfTotalAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "total_answered");
            final int _cursorIndexOfTotalCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "total_correct");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_type");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            // Two maps are keyed by the same uuids, one per relation, so categories and questions
            // are fetched independently.
            final ArrayMap<String, ArrayList<RoomQuizCategory>> _collectionCategories = new ArrayMap<String, ArrayList<RoomQuizCategory>>();
            final ArrayMap<String, ArrayList<RoomQuizQuestion>> _collectionQuestions = new ArrayMap<String, ArrayList<RoomQuizQuestion>>();
            // Both maps are filled in the same pass over the rows.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              if (!_collectionCategories.containsKey(_tmpKey)) {
                _collectionCategories.put(_tmpKey, new ArrayList<RoomQuizCategory>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
              if (!_collectionQuestions.containsKey(_tmpKey_1)) {
                _collectionQuestions.put(_tmpKey_1, new ArrayList<RoomQuizQuestion>());
              }
            }
            // Rewinds so moveToFirst below reads from the first row again.
            _cursor.moveToPosition(-1);
            // Categories and questions go into separate maps, so the order of these two fetches
            // does not affect the result.
            __fetchRelationshipquizCategoryAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizCategory(_collectionCategories);
            __fetchRelationshipquizQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizQuestion(_collectionQuestions);
            final EntireRoomQuiz _result;
            // Only the first matching row becomes a result; any further rows with the same uuid
            // are ignored.
            if(_cursor.moveToFirst()) {
              final RoomQuiz _tmpQuiz;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final boolean _tmpInProgress;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfInProgress);
              _tmpInProgress = _tmp != 0;
              final String _tmpMode;
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
              final String _tmpCourseWebAppId;
              _tmpCourseWebAppId = _cursor.getString(_cursorIndexOfCourseWebAppId);
              final long _tmpBeginTime;
              _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final Long _tmpTimeElapsedMs;
              if (_cursor.isNull(_cursorIndexOfTimeElapsedMs)) {
                _tmpTimeElapsedMs = null;
              } else {
                _tmpTimeElapsedMs = _cursor.getLong(_cursorIndexOfTimeElapsedMs);
              }
              final String _tmpSourceLabel;
              if (_cursor.isNull(_cursorIndexOfSourceLabel)) {
                _tmpSourceLabel = null;
              } else {
                _tmpSourceLabel = _cursor.getString(_cursorIndexOfSourceLabel);
              }
              final Integer _tmpTotalQuestions;
              if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
                _tmpTotalQuestions = null;
              } else {
                _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
              }
              final Integer _tmpTotalAnswered;
              if (_cursor.isNull(_cursorIndexOfTotalAnswered)) {
                _tmpTotalAnswered = null;
              } else {
                _tmpTotalAnswered = _cursor.getInt(_cursorIndexOfTotalAnswered);
              }
              final Integer _tmpTotalCorrect;
              if (_cursor.isNull(_cursorIndexOfTotalCorrect)) {
                _tmpTotalCorrect = null;
              } else {
                _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
              }
              final String _tmpSessionType;
              _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              _tmpQuiz = new RoomQuiz(_tmpUuid,_tmpEmail,_tmpInProgress,_tmpMode,_tmpCourseWebAppId,_tmpBeginTime,_tmpEndTime,_tmpTimeElapsedMs,_tmpSourceLabel,_tmpTotalQuestions,_tmpTotalAnswered,_tmpTotalCorrect,_tmpSessionType,_tmpIsDeleted);
              final ArrayList<RoomQuizCategory> _tmpCategoriesCollection;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfUuid);
              _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_2);
              final ArrayList<RoomQuizQuestion> _tmpQuestionsCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfUuid);
              _tmpQuestionsCollection = _collectionQuestions.get(_tmpKey_3);
              // The result is filled by direct field assignment: the quiz plus both child lists,
              // each non-null after the fetches above.
              _result = new EntireRoomQuiz();
              _result.quiz = _tmpQuiz;
              _result.categories = _tmpCategoriesCollection;
              _result.questions = _tmpQuestionsCollection;
            } else {
              // No matching row gives null. Room's Flowable skips a null result instead of
              // emitting it, so subscribers simply receive nothing until a matching row appears.
              _result = null;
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

  // Streams questions the user answered wrong in non-deleted quizzes of one course, filtered by
  // checkride flag. A question is excluded if any row with its uuid, in any quiz of any user, has
  // correct_answer = 1. For example, a question missed in quiz A and answered right in quiz B is
  // dropped from both. A question missed in A and again in C is returned twice, once per row.
  @Override
  @NonNull
  public Flowable<List<RoomQuizQuestion>> findAllIncorrectQuestionsFromCourse(
      final String course_webapp_id, final String email, final boolean isCheckride) {
    // The first subquery also applies the end_time rule, so questions from quizzes whose end_time
    // is 0 never appear.
    final String _sql = "SELECT * FROM quiz_question WHERE quiz_id IN (SELECT uuid FROM quiz WHERE (end_time != 0 OR end_time IS NULL) and lower(email) = lower(? ) AND course_webapp_id = ? AND is_deleted = 0) AND selected_answer IS NOT NULL AND uuid NOT IN (SELECT uuid FROM quiz_question WHERE correct_answer = 1) AND is_checkride = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    _argIndex = 2;
    _statement.bindString(_argIndex, course_webapp_id);
    _argIndex = 3;
    // The checkride flag becomes 1 or 0 to match how is_checkride is stored.
    final int _tmp = isCheckride ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Both tables are watched because the subquery reads quiz while the rows come from
    // quiz_question.
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question","quiz"}, new Callable<List<RoomQuizQuestion>>() {
      @Override
      public List<RoomQuizQuestion> call() throws Exception {
        __db.beginTransaction();
        try {
          // No copy is needed: this cursor has no relations and is walked once.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
            final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_answer");
            final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_answer");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfIsCheckride = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checkride");
            // Results keep the cursor's row order; the SQL has no ORDER BY.
            final List<RoomQuizQuestion> _result = new ArrayList<RoomQuizQuestion>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizQuestion _item;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpQuizId;
              _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId);
              final String _tmpSelectedAnswerId;
              if (_cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
                _tmpSelectedAnswerId = null;
              } else {
                _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId);
              }
              final boolean _tmpCorrectAnswer;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCorrectAnswer);
              _tmpCorrectAnswer = _tmp_1 != 0;
              final Boolean _tmpBookmarked;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBookmarked)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfBookmarked);
              }
              // A NULL bookmark stays null in the object rather than becoming false, so the three
              // stored states survive the round trip.
              _tmpBookmarked = _tmp_2 == null ? null : _tmp_2 != 0;
              final boolean _tmpIsCheckride;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheckride);
              _tmpIsCheckride = _tmp_3 != 0;
              // The argument order must match RoomQuizQuestion's constructor: uuid, quiz id,
              // answer, correctness, bookmark, checkride.
              _item = new RoomQuizQuestion(_tmpUuid,_tmpQuizId,_tmpSelectedAnswerId,_tmpCorrectAnswer,_tmpBookmarked,_tmpIsCheckride);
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

  // Emits the count of distinct question uuids under the same filters as
  // findAllIncorrectQuestionsFromCourse. A question missed in two quizzes adds 1 here but 2 rows
  // to the list, so the count can be smaller than that list's size.
  @Override
  @NonNull
  public Flowable<Integer> countAllIncorrectQuestionsFromCourse(final String course_webapp_id,
      final String email, final boolean isCheckride) {
    final String _sql = "SELECT count(distinct uuid) FROM quiz_question WHERE quiz_id IN (SELECT uuid FROM quiz WHERE (end_time != 0 OR end_time IS NULL) and lower(email) = lower(? ) AND course_webapp_id = ? AND is_deleted = 0) AND selected_answer IS NOT NULL AND uuid NOT IN (SELECT uuid FROM quiz_question WHERE correct_answer = 1) AND is_checkride = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    _argIndex = 2;
    _statement.bindString(_argIndex, course_webapp_id);
    _argIndex = 3;
    final int _tmp = isCheckride ? 1 : 0;
    // The flag is bound last to match the third placeholder, after email and course id.
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question","quiz"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // One aggregate row is expected; 0 is only a fallback if none comes back.
            if (_cursor.moveToFirst()) {
              final Integer _tmp_1;
              _tmp_1 = _cursor.getInt(0);
              _result = _tmp_1;
            } else {
              _result = 0;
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

  // Streams bookmarked questions (bookmarked = 1) from the user's non-deleted quizzes of one
  // course, filtered by checkride flag. Unlike the incorrect query, no answer or correctness
  // condition applies.
  @Override
  @NonNull
  public Flowable<List<RoomQuizQuestion>> findAllMarkedQuestionsFromCourse(
      final String course_webapp_id, final String email, final boolean isCheckride) {
    final String _sql = "SELECT * FROM quiz_question WHERE quiz_id IN (SELECT uuid FROM quiz WHERE (end_time != 0 OR end_time IS NULL) and lower(email) = lower(?) AND course_webapp_id = ? AND is_deleted = 0) AND bookmarked = 1 AND is_checkride = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    _argIndex = 2;
    _statement.bindString(_argIndex, course_webapp_id);
    _argIndex = 3;
    final int _tmp = isCheckride ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Watches both tables, so toggling a bookmark or deleting a quiz re-emits the list.
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question","quiz"}, new Callable<List<RoomQuizQuestion>>() {
      @Override
      public List<RoomQuizQuestion> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
            final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_answer");
            final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_answer");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfIsCheckride = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checkride");
            final List<RoomQuizQuestion> _result = new ArrayList<RoomQuizQuestion>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizQuestion _item;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpQuizId;
              _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId);
              final String _tmpSelectedAnswerId;
              if (_cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
                _tmpSelectedAnswerId = null;
              } else {
                _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId);
              }
              final boolean _tmpCorrectAnswer;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCorrectAnswer);
              _tmpCorrectAnswer = _tmp_1 != 0;
              final Boolean _tmpBookmarked;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBookmarked)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfBookmarked);
              }
              // bookmarked is NULL-aware, although the SQL only returns rows where it is 1.
              _tmpBookmarked = _tmp_2 == null ? null : _tmp_2 != 0;
              final boolean _tmpIsCheckride;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheckride);
              _tmpIsCheckride = _tmp_3 != 0;
              _item = new RoomQuizQuestion(_tmpUuid,_tmpQuizId,_tmpSelectedAnswerId,_tmpCorrectAnswer,_tmpBookmarked,_tmpIsCheckride);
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

  // Emits the number of distinct bookmarked question uuids under the same filters. A uuid
  // bookmarked in two quizzes counts once.
  @Override
  @NonNull
  public Flowable<Integer> countAllMarkedQuestionsFromCourse(final String course_webapp_id,
      final String email, final boolean isCheckride) {
    final String _sql = "SELECT count(distinct uuid) FROM quiz_question WHERE quiz_id IN (SELECT uuid FROM quiz WHERE (end_time != 0 OR end_time IS NULL) and lower(email) = lower(?) AND course_webapp_id = ? AND is_deleted = 0) AND bookmarked = 1 AND is_checkride = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    _argIndex = 2;
    _statement.bindString(_argIndex, course_webapp_id);
    _argIndex = 3;
    final int _tmp = isCheckride ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question","quiz"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // The count row is read by position 0, since the SELECT returns a single unnamed
            // column.
            if (_cursor.moveToFirst()) {
              final Integer _tmp_1;
              _tmp_1 = _cursor.getInt(0);
              _result = _tmp_1;
            } else {
              _result = 0;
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

  // Streams every bookmarked question from the user's non-deleted quizzes whose end_time is not 0,
  // across all courses and both checkride values.
  @Override
  @NonNull
  public Flowable<List<RoomQuizQuestion>> findAllMarkedQuestions(final String email) {
    final String _sql = "SELECT * FROM quiz_question WHERE quiz_id IN (SELECT uuid FROM quiz WHERE (end_time != 0 OR end_time IS NULL) and lower(email) = lower(?) AND is_deleted = 0) AND bookmarked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    // Watches both tables, like the course-level bookmark query.
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question","quiz"}, new Callable<List<RoomQuizQuestion>>() {
      @Override
      public List<RoomQuizQuestion> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
            final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_answer");
            final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_answer");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfIsCheckride = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checkride");
            final List<RoomQuizQuestion> _result = new ArrayList<RoomQuizQuestion>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizQuestion _item;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpQuizId;
              _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId);
              final String _tmpSelectedAnswerId;
              if (_cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
                _tmpSelectedAnswerId = null;
              } else {
                _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId);
              }
              final boolean _tmpCorrectAnswer;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCorrectAnswer);
              _tmpCorrectAnswer = _tmp != 0;
              final Boolean _tmpBookmarked;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBookmarked)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfBookmarked);
              }
              // Converts the bookmark column back to a three-state Boolean like the other readers.
              _tmpBookmarked = _tmp_1 == null ? null : _tmp_1 != 0;
              final boolean _tmpIsCheckride;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckride);
              _tmpIsCheckride = _tmp_2 != 0;
              _item = new RoomQuizQuestion(_tmpUuid,_tmpQuizId,_tmpSelectedAnswerId,_tmpCorrectAnswer,_tmpBookmarked,_tmpIsCheckride);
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

  // Streams the questions of one quiz with correct_answer = 1. Only quiz_question is observed, and
  // whether the quiz is deleted or finished is not checked.
  @Override
  @NonNull
  public Flowable<List<RoomQuizQuestion>> findAllCorrectQuestionsFromQuiz(final String quizId) {
    final String _sql = "SELECT * FROM quiz_question WHERE quiz_id = ? AND correct_answer = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, quizId);
    // Watching only quiz_question means changes to the quiz row itself do not trigger a new
    // emission.
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question"}, new Callable<List<RoomQuizQuestion>>() {
      @Override
      public List<RoomQuizQuestion> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
            final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_answer");
            final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_answer");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfIsCheckride = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checkride");
            final List<RoomQuizQuestion> _result = new ArrayList<RoomQuizQuestion>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizQuestion _item;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpQuizId;
              _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId);
              final String _tmpSelectedAnswerId;
              if (_cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
                _tmpSelectedAnswerId = null;
              } else {
                _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId);
              }
              final boolean _tmpCorrectAnswer;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCorrectAnswer);
              // correct_answer is read as a primitive flag; every row here has it set to 1.
              _tmpCorrectAnswer = _tmp != 0;
              final Boolean _tmpBookmarked;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBookmarked)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfBookmarked);
              }
              _tmpBookmarked = _tmp_1 == null ? null : _tmp_1 != 0;
              final boolean _tmpIsCheckride;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckride);
              _tmpIsCheckride = _tmp_2 != 0;
              _item = new RoomQuizQuestion(_tmpUuid,_tmpQuizId,_tmpSelectedAnswerId,_tmpCorrectAnswer,_tmpBookmarked,_tmpIsCheckride);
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

  // Streams the questions of one quiz that are wrong or unanswered. Examples: correct 0 with an
  // answer is included; correct 1 with NULL answer is included; correct 1 with an answer is
  // excluded.
  @Override
  @NonNull
  public Flowable<List<RoomQuizQuestion>> findAllIncorrectQuestionsFromQuiz(final String quizId) {
    final String _sql = "SELECT * FROM quiz_question WHERE quiz_id = ? AND (correct_answer = 0 OR selected_answer IS NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, quizId);
    // Only quiz_question is observed, as in the other single-quiz question queries.
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question"}, new Callable<List<RoomQuizQuestion>>() {
      @Override
      public List<RoomQuizQuestion> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
            final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_answer");
            final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_answer");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfIsCheckride = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checkride");
            final List<RoomQuizQuestion> _result = new ArrayList<RoomQuizQuestion>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizQuestion _item;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpQuizId;
              _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId);
              final String _tmpSelectedAnswerId;
              if (_cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
                _tmpSelectedAnswerId = null;
              } else {
                _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId);
              }
              final boolean _tmpCorrectAnswer;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCorrectAnswer);
              _tmpCorrectAnswer = _tmp != 0;
              final Boolean _tmpBookmarked;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBookmarked)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfBookmarked);
              }
              _tmpBookmarked = _tmp_1 == null ? null : _tmp_1 != 0;
              final boolean _tmpIsCheckride;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckride);
              // is_checkride is returned but not filtered by in this single-quiz query.
              _tmpIsCheckride = _tmp_2 != 0;
              _item = new RoomQuizQuestion(_tmpUuid,_tmpQuizId,_tmpSelectedAnswerId,_tmpCorrectAnswer,_tmpBookmarked,_tmpIsCheckride);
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

  // Streams the questions of one quiz whose bookmark is 1; rows with NULL or 0 are left out.
  @Override
  @NonNull
  public Flowable<List<RoomQuizQuestion>> findAllMarkedQuestionsFromQuiz(final String quizId) {
    final String _sql = "SELECT * FROM quiz_question WHERE quiz_id = ? AND bookmarked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, quizId);
    return RxRoom.createFlowable(__db, true, new String[] {"quiz_question"}, new Callable<List<RoomQuizQuestion>>() {
      @Override
      public List<RoomQuizQuestion> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
            final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_answer");
            final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_answer");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfIsCheckride = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checkride");
            final List<RoomQuizQuestion> _result = new ArrayList<RoomQuizQuestion>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomQuizQuestion _item;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpQuizId;
              _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId);
              final String _tmpSelectedAnswerId;
              if (_cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
                _tmpSelectedAnswerId = null;
              } else {
                _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId);
              }
              final boolean _tmpCorrectAnswer;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCorrectAnswer);
              _tmpCorrectAnswer = _tmp != 0;
              final Boolean _tmpBookmarked;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBookmarked)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfBookmarked);
              }
              // The null branch keeps the conversion uniform even though every row here has
              // bookmarked = 1.
              _tmpBookmarked = _tmp_1 == null ? null : _tmp_1 != 0;
              final boolean _tmpIsCheckride;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckride);
              _tmpIsCheckride = _tmp_2 != 0;
              _item = new RoomQuizQuestion(_tmpUuid,_tmpQuizId,_tmpSelectedAnswerId,_tmpCorrectAnswer,_tmpBookmarked,_tmpIsCheckride);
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

  // Returns an empty list because no type converters are used: every column maps through the
  // built-in string, long and integer bind and get calls seen above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds to each list in the map the question rows whose quiz_id equals its key. An empty map
  // returns without querying. More keys than Room's bind-parameter limit, 999, are split by
  // RelationUtil into batches, and this method runs once per batch; for example, 2500 keys make
  // three queries. It opens no transaction of its own and relies on the caller's.
  private void __fetchRelationshipquizQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizQuestion(
      @NonNull final ArrayMap<String, ArrayList<RoomQuizQuestion>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The batches reuse the same list objects, so rows added during each recursive call land in
      // the caller's map.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipquizQuestionAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizQuestion(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds "IN (?,?,?)" with one placeholder per key; for example, 3 quiz uuids give three
    // placeholders and three bound strings.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uuid`,`quiz_id`,`selected_answer`,`correct_answer`,`bookmarked`,`is_checkride` FROM `quiz_question` WHERE `quiz_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because this query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order; order does not matter for an IN test.
    for (final String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // No in-memory copy is requested because this cursor is walked once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If quiz_id is somehow missing from the result, the method returns and leaves every list
      // empty rather than failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "quiz_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions 0 to 5 follow the explicit column list in the SELECT above; changing that
      // list's order would misread the columns.
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfQuizId = 1;
      final int _cursorIndexOfSelectedAnswerId = 2;
      final int _cursorIndexOfCorrectAnswer = 3;
      final int _cursorIndexOfBookmarked = 4;
      final int _cursorIndexOfIsCheckride = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // The null check skips any row whose quiz_id has no list in this map.
        final ArrayList<RoomQuizQuestion> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RoomQuizQuestion _item_1;
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpQuizId;
          _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId);
          final String _tmpSelectedAnswerId;
          if (_cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
            _tmpSelectedAnswerId = null;
          } else {
            _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId);
          }
          final boolean _tmpCorrectAnswer;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCorrectAnswer);
          _tmpCorrectAnswer = _tmp != 0;
          final Boolean _tmpBookmarked;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBookmarked)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfBookmarked);
          }
          _tmpBookmarked = _tmp_1 == null ? null : _tmp_1 != 0;
          final boolean _tmpIsCheckride;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckride);
          _tmpIsCheckride = _tmp_2 != 0;
          _item_1 = new RoomQuizQuestion(_tmpUuid,_tmpQuizId,_tmpSelectedAnswerId,_tmpCorrectAnswer,_tmpBookmarked,_tmpIsCheckride);
          // Rows are appended in cursor order; with no ORDER BY, the order of questions within a
          // quiz is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Category counterpart of the question loader: same empty-map return, 999-key batching,
  // placeholder building and in-place filling, with three columns instead of six.
  private void __fetchRelationshipquizCategoryAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizCategory(
      @NonNull final ArrayMap<String, ArrayList<RoomQuizCategory>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipquizCategoryAscomSyvodexPilottrainingDataCourseprogressModelRoomQuizCategory(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects exactly the three category columns, in the order the fixed positions below assume.
    _stringBuilder.append("SELECT `uuid`,`quiz_id`,`title` FROM `quiz_category` WHERE `quiz_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (final String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns early, leaving the lists empty, if quiz_id cannot be found in the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "quiz_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 2 match uuid, quiz_id and title in the SELECT list.
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfQuizId = 1;
      final int _cursorIndexOfTitle = 2;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose quiz_id has a list in the map are turned into categories; others are
        // skipped.
        final ArrayList<RoomQuizCategory> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RoomQuizCategory _item_1;
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpQuizId;
          _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          // Builds each category from its three non-null strings and appends it to its quiz's list
          // in cursor order.
          _item_1 = new RoomQuizCategory(_tmpUuid,_tmpQuizId,_tmpTitle);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

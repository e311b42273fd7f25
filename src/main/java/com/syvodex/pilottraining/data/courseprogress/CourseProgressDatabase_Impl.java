/*
 * Implements CourseProgressDatabase on Room. It spells out the SQLite schema as SQL text and
 * builds the open helper whose delegate creates, drops, checks and opens the tables. It also hands
 * out one lazily built implementation per DAO. Room asks createOpenHelper for the helper, and the
 * helper calls back into the delegate as the file is created, upgraded or opened. The fourteen
 * table names appear in five places that must stay in step: createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables.
 */
package com.syvodex.pilottraining.data.courseprogress;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syvodex.pilottraining.data.courseprogress.dao.InteractiveLessonDao;
import com.syvodex.pilottraining.data.courseprogress.dao.InteractiveLessonDao_Impl;
import com.syvodex.pilottraining.data.courseprogress.dao.LicenseDao;
import com.syvodex.pilottraining.data.courseprogress.dao.LicenseDao_Impl;
import com.syvodex.pilottraining.data.courseprogress.dao.PermissionDao;
import com.syvodex.pilottraining.data.courseprogress.dao.PermissionDao_Impl;
import com.syvodex.pilottraining.data.courseprogress.dao.PurchaseDao;
import com.syvodex.pilottraining.data.courseprogress.dao.PurchaseDao_Impl;
import com.syvodex.pilottraining.data.courseprogress.dao.QuizDao;
import com.syvodex.pilottraining.data.courseprogress.dao.QuizDao_Impl;
import com.syvodex.pilottraining.data.courseprogress.dao.QuizProgressDao;
import com.syvodex.pilottraining.data.courseprogress.dao.QuizProgressDao_Impl;
import com.syvodex.pilottraining.data.courseprogress.dao.RequiredDocumentDao;
import com.syvodex.pilottraining.data.courseprogress.dao.RequiredDocumentDao_Impl;
import com.syvodex.pilottraining.data.courseprogress.dao.StructuredHandbookDao;
import com.syvodex.pilottraining.data.courseprogress.dao.StructuredHandbookDao_Impl;
import com.syvodex.pilottraining.data.courseprogress.dao.UserDao;
import com.syvodex.pilottraining.data.courseprogress.dao.UserDao_Impl;
import com.syvodex.pilottraining.data.courseprogress.dao.VideoDao;
import com.syvodex.pilottraining.data.courseprogress.dao.VideoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database behind CourseProgressDatabase, schema version 19. A new database gets every
 * table at once; an older one is brought up by DatabaseMigrations and then checked table by table
 * against the entities.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseProgressDatabase_Impl extends CourseProgressDatabase {
  // Lazily built DAO instances, one per accessor below, each null until its accessor's first call.
  // volatile lets the unlocked read in each accessor see an instance fully published by another
  // thread.
  private volatile VideoDao _videoDao;

  // Set once by licenseDao(); after that, every call returns this same LicenseDao_Impl.
  private volatile LicenseDao _licenseDao;

  // Backs quizDao() and is written only inside the synchronized block.
  private volatile QuizDao _quizDao;

  // Backs userDao(). It shares the lock on this database object with the other nine DAO fields.
  private volatile UserDao _userDao;

  // Backs purchaseDao(). Nothing here resets it to null once it is set.
  private volatile PurchaseDao _purchaseDao;

  private volatile PermissionDao _permissionDao;

  private volatile InteractiveLessonDao _interactiveLessonDao;

  private volatile RequiredDocumentDao _requiredDocumentDao;

  private volatile QuizProgressDao _quizProgressDao;

  // Backs structuredHandbookDao(), the last of the ten lazily built DAOs.
  private volatile StructuredHandbookDao _structuredHandbookDao;

  // Wires the schema delegate into a SupportSQLiteOpenHelper made by the factory from the
  // configuration. The factory decides how the file is opened, and the delegate decides what its
  // tables must look like.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The helper compares version 19 with the version stored in the file. A new file goes through
    // createAllTables and then onCreate. A file with a different stored version goes through
    // migration, or through dropAllTables and createAllTables when destructive fallback applies,
    // followed by onValidateSchema. The two strings passed after the delegate are the identity
    // hash and the legacy hash, and both equal the value written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The key is composite, so a row is unique per pair of email and video_id: the same
        // video_id under two email values makes two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`email` TEXT NOT NULL, `video_id` TEXT NOT NULL, `duration` INTEGER NOT NULL, `is_complete` INTEGER NOT NULL, `course_id` TEXT NOT NULL, PRIMARY KEY(`email`, `video_id`))");
        // Every CREATE uses IF NOT EXISTS, so a table that already exists is left as it is instead
        // of failing the statement. Its shape is then caught only by onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `license` (`courseType` TEXT NOT NULL, `begin_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `course_status` TEXT NOT NULL, `is_active_license` INTEGER NOT NULL, `is_expired_license` INTEGER NOT NULL, `is_paused` INTEGER NOT NULL, `is_recent` INTEGER NOT NULL, `is_written_exam_eligible` INTEGER NOT NULL, `is_written_exam_requested` INTEGER NOT NULL, `product_id` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // class, jpg_url and pdf_url lack NOT NULL and are the only nullable columns of this
        // table; onValidateSchema expects exactly that.
        db.execSQL("CREATE TABLE IF NOT EXISTS `certificates` (`class` TEXT, `created` INTEGER NOT NULL, `entity_id` TEXT NOT NULL, `jpg_url` TEXT, `pdf_url` TEXT, `requested_message` TEXT NOT NULL, `certificate_type` TEXT NOT NULL, `course_id` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // end_time, time_elapsed_ms, source_label and the three totals may be null, while
        // begin_time may not. Flag-like columns such as in_progress and is_deleted are stored as
        // INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quiz` (`uuid` TEXT NOT NULL, `email` TEXT NOT NULL, `in_progress` INTEGER NOT NULL, `mode` TEXT NOT NULL, `course_webapp_id` TEXT NOT NULL, `begin_time` INTEGER NOT NULL, `end_time` INTEGER, `time_elapsed_ms` INTEGER, `source_label` TEXT, `total_questions` INTEGER, `total_answered` INTEGER, `total_correct` INTEGER, `session_type` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Keyed by uuid together with quiz_id, so one question uuid can appear once in each
        // quiz_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_question` (`uuid` TEXT NOT NULL, `quiz_id` TEXT NOT NULL, `selected_answer` TEXT, `correct_answer` INTEGER NOT NULL, `bookmarked` INTEGER, `is_checkride` INTEGER NOT NULL, PRIMARY KEY(`uuid`, `quiz_id`))");
        // Has the same two-part key shape as quiz_question, with a required title.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_category` (`uuid` TEXT NOT NULL, `quiz_id` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`uuid`, `quiz_id`))");
        // Every user column is NOT NULL, so all thirteen values must be present on each insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`email` TEXT NOT NULL, `user_token` TEXT NOT NULL, `is_dirty` INTEGER NOT NULL, `name` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `zip` TEXT NOT NULL, `phone` TEXT NOT NULL, `address` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `state` TEXT NOT NULL, `school` TEXT NOT NULL, PRIMARY KEY(`email`))");
        // purchase_token alone is the primary key, so order_id has no uniqueness at the table
        // level.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`order_id` TEXT NOT NULL, `package_name` TEXT NOT NULL, `product_id` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `purchase_state` INTEGER NOT NULL, `purchase_token` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `acknowledged` INTEGER NOT NULL, `is_synced_with_licenses` INTEGER NOT NULL, `email` TEXT NOT NULL, `acquired` INTEGER NOT NULL, PRIMARY KEY(`purchase_token`))");
        // This is the only auto-numbered key in the schema. When a row is inserted with a null id,
        // SQLite assigns one, and AUTOINCREMENT keeps it from reusing an id already handed out in
        // this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `permission` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT NOT NULL, `permission` TEXT NOT NULL)");
        // Keyed on uuid alone, so a lesson uuid can be stored once regardless of course_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sortedLesson` (`uuid` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `required` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `course_id` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Keys on uuid and also carries a separate NOT NULL id column; the two are distinct
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trainingDocument` (`uuid` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `required` INTEGER NOT NULL, `has_been_read` INTEGER NOT NULL, `id` TEXT NOT NULL, `course_id` TEXT NOT NULL, `subtitle` TEXT, `url` TEXT, `title` TEXT, `thumbnail_url` TEXT, `first_page` INTEGER NOT NULL, `last_page` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // begin_time and end_time are TEXT here, unlike the INTEGER times in quiz, so the two
        // tables store time in different forms.
        db.execSQL("CREATE TABLE IF NOT EXISTS `test_result_request` (`uuid` TEXT NOT NULL, `begin_time` TEXT, `end_time` TEXT, `test_type` TEXT NOT NULL, `course_type` TEXT NOT NULL, `correct` INTEGER, `total_questions` INTEGER, `total_time_millis` INTEGER, `answered` INTEGER, `sessionType` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // The key is uuid plus quiz_id. question_number and question_uuid are optional, while
        // class and marked are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_progress_question` (`uuid` TEXT NOT NULL, `answer_id` TEXT, `class` TEXT NOT NULL, `marked` INTEGER NOT NULL, `question_number` INTEGER, `question_uuid` TEXT, `quiz_id` TEXT NOT NULL, PRIMARY KEY(`uuid`, `quiz_id`))");
        // contentId is INTEGER and bookmarkSource is TEXT. Together they form the key, so one
        // content id can be bookmarked once per source.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarkedContent` (`contentId` INTEGER NOT NULL, `bookmarkSource` TEXT NOT NULL, PRIMARY KEY(`contentId`, `bookmarkSource`))");
        // room_master_table holds the schema identity hash that Room reads on each open to confirm
        // the file matches this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets this run again after dropAllTables, which leaves
        // room_master_table in place, without a key conflict. The stored hash must equal the one
        // passed to RoomOpenHelper below, or opening is refused.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ddf5210821bf15710c21726778ffc8e')");
      }

      // Runs when Room falls back to destructive migration. It removes every entity table, and
      // createAllTables rebuilds them afterwards, so all stored progress is lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The drop order has no dependencies, since no table declares foreign keys;
        // room_master_table is not dropped here.
        db.execSQL("DROP TABLE IF EXISTS `video`");
        db.execSQL("DROP TABLE IF EXISTS `license`");
        db.execSQL("DROP TABLE IF EXISTS `certificates`");
        db.execSQL("DROP TABLE IF EXISTS `quiz`");
        db.execSQL("DROP TABLE IF EXISTS `quiz_question`");
        db.execSQL("DROP TABLE IF EXISTS `quiz_category`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `purchases`");
        db.execSQL("DROP TABLE IF EXISTS `permission`");
        db.execSQL("DROP TABLE IF EXISTS `sortedLesson`");
        db.execSQL("DROP TABLE IF EXISTS `trainingDocument`");
        db.execSQL("DROP TABLE IF EXISTS `test_result_request`");
        db.execSQL("DROP TABLE IF EXISTS `quiz_progress_question`");
        db.execSQL("DROP TABLE IF EXISTS `bookmarkedContent`");
        // mCallbacks is copied into a local once, so the null check and the loop work on the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback is told of the wipe in list order, after all tables are
            // already gone.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a newly created file, after its tables exist. An upgraded or reopened file
      // does not reach this method.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // mCallbacks can be null when the builder registered no callbacks, so the loop is guarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation, migration and validation have finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection on the database object first, so code reached from the
        // callbacks through this database already sees it.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection before any callback runs.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // User callbacks come last, once the connection and tracker are in place.
            _callback.onOpen(db);
          }
        }
      }

      // DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync triggers before migrations run.
      // There are no FTS tables here (the shadow-table map in createInvalidationTracker is empty),
      // so no such triggers belong to this schema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs after the migrations: each table must hold exactly the columns, types, nullability
      // and keys of its entity, or opening fails with the difference.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // For the video table, email has key position 1 and video_id position 2, matching PRIMARY
        // KEY(email, video_id); 0 marks a column outside the key. The map is sized to the five
        // columns.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(5);
        // The arguments are the column name, declared type, NOT NULL flag, position in the primary
        // key, default value (none in this schema) and the source of the definition.
        _columnsVideo.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // duration is a required INTEGER outside the key, so it is checked for type and
        // nullability only.
        _columnsVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("is_complete", new TableInfo.Column("is_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("course_id", new TableInfo.Column("course_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any table, and these empty sets are part of
        // the expected description too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        // TableInfo.read builds the same kind of description from the actual file. The comparison
        // is therefore between what the entity expects and what creation or the migrations left
        // behind.
        final TableInfo _existingVideo = TableInfo.read(db, "video");
        // Validation returns at the first table that differs and checks no later tables. With two
        // broken tables, only the earlier one in this sequence is reported until it is repaired.
        if (!_infoVideo.equals(_existingVideo)) {
          // The message names the table and its entity class, then prints both descriptions, so
          // the difference can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "video(com.syvodex.pilottraining.data.courseprogress.model.RoomVideo).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // For license, uuid is the single key column (position 1). courseType keeps camel case
        // while the other columns use snake_case, and the names here must match the file exactly.
        final HashMap<String, TableInfo.Column> _columnsLicense = new HashMap<String, TableInfo.Column>(12);
        // The check is by exact name, so a migration that renamed this column to course_type would
        // fail here.
        _columnsLicense.put("courseType", new TableInfo.Column("courseType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicense.put("begin_date", new TableInfo.Column("begin_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicense.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicense.put("course_status", new TableInfo.Column("course_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicense.put("is_active_license", new TableInfo.Column("is_active_license", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicense.put("is_expired_license", new TableInfo.Column("is_expired_license", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicense.put("is_paused", new TableInfo.Column("is_paused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicense.put("is_recent", new TableInfo.Column("is_recent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicense.put("is_written_exam_eligible", new TableInfo.Column("is_written_exam_eligible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicense.put("is_written_exam_requested", new TableInfo.Column("is_written_exam_requested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicense.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uuid is listed last but has key position 1; map order does not matter, only the position
        // value.
        _columnsLicense.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLicense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLicense = new HashSet<TableInfo.Index>(0);
        // The expected description combines the twelve-entry column map with the empty key and
        // index sets.
        final TableInfo _infoLicense = new TableInfo("license", _columnsLicense, _foreignKeysLicense, _indicesLicense);
        final TableInfo _existingLicense = TableInfo.read(db, "license");
        if (!_infoLicense.equals(_existingLicense)) {
          return new RoomOpenHelper.ValidationResult(false, "license(com.syvodex.pilottraining.data.courseprogress.model.RoomLicense).\n"
                  + " Expected:\n" + _infoLicense + "\n"
                  + " Found:\n" + _existingLicense);
        }
        // For certificates, three columns pass false as the NOT NULL flag: class, jpg_url and
        // pdf_url. Flipping any of them without changing the table in the file makes validation
        // fail.
        final HashMap<String, TableInfo.Column> _columnsCertificates = new HashMap<String, TableInfo.Column>(9);
        _columnsCertificates.put("class", new TableInfo.Column("class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCertificates.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCertificates.put("entity_id", new TableInfo.Column("entity_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCertificates.put("jpg_url", new TableInfo.Column("jpg_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCertificates.put("pdf_url", new TableInfo.Column("pdf_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // requested_message is required even though the URL columns are optional.
        _columnsCertificates.put("requested_message", new TableInfo.Column("requested_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCertificates.put("certificate_type", new TableInfo.Column("certificate_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCertificates.put("course_id", new TableInfo.Column("course_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCertificates.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCertificates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCertificates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCertificates = new TableInfo("certificates", _columnsCertificates, _foreignKeysCertificates, _indicesCertificates);
        // Reads the certificates table from the file; the result is compared in full with the
        // nine-column description above.
        final TableInfo _existingCertificates = TableInfo.read(db, "certificates");
        if (!_infoCertificates.equals(_existingCertificates)) {
          return new RoomOpenHelper.ValidationResult(false, "certificates(com.syvodex.pilottraining.data.courseprogress.model.RoomCertificate).\n"
                  + " Expected:\n" + _infoCertificates + "\n"
                  + " Found:\n" + _existingCertificates);
        }
        // For quiz, there are fourteen columns keyed on uuid. The nullable ones are end_time,
        // time_elapsed_ms, source_label and the three totals, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsQuiz = new HashMap<String, TableInfo.Column>(14);
        _columnsQuiz.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("in_progress", new TableInfo.Column("in_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("course_webapp_id", new TableInfo.Column("course_webapp_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // begin_time is declared INTEGER and NOT NULL. A migration that left it nullable would
        // fail here even though the type is the same.
        _columnsQuiz.put("begin_time", new TableInfo.Column("begin_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("end_time", new TableInfo.Column("end_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("time_elapsed_ms", new TableInfo.Column("time_elapsed_ms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("source_label", new TableInfo.Column("source_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("total_questions", new TableInfo.Column("total_questions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("total_answered", new TableInfo.Column("total_answered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("total_correct", new TableInfo.Column("total_correct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // session_type uses snake_case here, while test_result_request spells its matching column
        // sessionType.
        _columnsQuiz.put("session_type", new TableInfo.Column("session_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuiz = new TableInfo("quiz", _columnsQuiz, _foreignKeysQuiz, _indicesQuiz);
        final TableInfo _existingQuiz = TableInfo.read(db, "quiz");
        if (!_infoQuiz.equals(_existingQuiz)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz(com.syvodex.pilottraining.data.courseprogress.model.RoomQuiz).\n"
                  + " Expected:\n" + _infoQuiz + "\n"
                  + " Found:\n" + _existingQuiz);
        }
        // For quiz_question, uuid and quiz_id have key positions 1 and 2, mirroring PRIMARY
        // KEY(uuid, quiz_id). selected_answer and bookmarked are the nullable columns.
        final HashMap<String, TableInfo.Column> _columnsQuizQuestion = new HashMap<String, TableInfo.Column>(6);
        _columnsQuizQuestion.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestion.put("quiz_id", new TableInfo.Column("quiz_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestion.put("selected_answer", new TableInfo.Column("selected_answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // correct_answer is a required INTEGER, while selected_answer beside it is nullable TEXT.
        _columnsQuizQuestion.put("correct_answer", new TableInfo.Column("correct_answer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestion.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestion.put("is_checkride", new TableInfo.Column("is_checkride", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizQuestion = new TableInfo("quiz_question", _columnsQuizQuestion, _foreignKeysQuizQuestion, _indicesQuizQuestion);
        final TableInfo _existingQuizQuestion = TableInfo.read(db, "quiz_question");
        if (!_infoQuizQuestion.equals(_existingQuizQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_question(com.syvodex.pilottraining.data.courseprogress.model.RoomQuizQuestion).\n"
                  + " Expected:\n" + _infoQuizQuestion + "\n"
                  + " Found:\n" + _existingQuizQuestion);
        }
        // For quiz_category, there are three columns: the same two-part key as quiz_question plus
        // a required title.
        final HashMap<String, TableInfo.Column> _columnsQuizCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsQuizCategory.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizCategory.put("quiz_id", new TableInfo.Column("quiz_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizCategory = new TableInfo("quiz_category", _columnsQuizCategory, _foreignKeysQuizCategory, _indicesQuizCategory);
        final TableInfo _existingQuizCategory = TableInfo.read(db, "quiz_category");
        if (!_infoQuizCategory.equals(_existingQuizCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_category(com.syvodex.pilottraining.data.courseprogress.model.RoomQuizCategory).\n"
                  + " Expected:\n" + _infoQuizCategory + "\n"
                  + " Found:\n" + _existingQuizCategory);
        }
        // For user, email is the key and all thirteen columns are NOT NULL, so every flag in this
        // block is true.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(13);
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // user_token is a required TEXT column outside the key.
        _columnsUser.put("user_token", new TableInfo.Column("user_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("zip", new TableInfo.Column("zip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("school", new TableInfo.Column("school", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.syvodex.pilottraining.data.courseprogress.model.RoomUser).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // For purchases, all eleven columns are required, and the table is keyed on purchase_token
        // (position 1) rather than order_id.
        final HashMap<String, TableInfo.Column> _columnsPurchases = new HashMap<String, TableInfo.Column>(11);
        _columnsPurchases.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // purchase_state is stored as an INTEGER, not as text.
        _columnsPurchases.put("purchase_state", new TableInfo.Column("purchase_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("is_synced_with_licenses", new TableInfo.Column("is_synced_with_licenses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("acquired", new TableInfo.Column("acquired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchases = new TableInfo("purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases);
        final TableInfo _existingPurchases = TableInfo.read(db, "purchases");
        if (!_infoPurchases.equals(_existingPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "purchases(com.syvodex.pilottraining.data.courseprogress.model.RoomPurchase).\n"
                  + " Expected:\n" + _infoPurchases + "\n"
                  + " Found:\n" + _existingPurchases);
        }
        // For permission, id is an INTEGER at key position 1. The column description has no field
        // for AUTOINCREMENT, so only type, nullability and key position are compared for it.
        final HashMap<String, TableInfo.Column> _columnsPermission = new HashMap<String, TableInfo.Column>(3);
        _columnsPermission.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("permission", new TableInfo.Column("permission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPermission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPermission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPermission = new TableInfo("permission", _columnsPermission, _foreignKeysPermission, _indicesPermission);
        final TableInfo _existingPermission = TableInfo.read(db, "permission");
        if (!_infoPermission.equals(_existingPermission)) {
          return new RoomOpenHelper.ValidationResult(false, "permission(com.syvodex.pilottraining.data.courseprogress.model.RoomPermission).\n"
                  + " Expected:\n" + _infoPermission + "\n"
                  + " Found:\n" + _existingPermission);
        }
        // For sortedLesson, five required columns are keyed on uuid; sort_order, required and
        // is_completed are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSortedLesson = new HashMap<String, TableInfo.Column>(5);
        _columnsSortedLesson.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSortedLesson.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSortedLesson.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSortedLesson.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSortedLesson.put("course_id", new TableInfo.Column("course_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSortedLesson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSortedLesson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSortedLesson = new TableInfo("sortedLesson", _columnsSortedLesson, _foreignKeysSortedLesson, _indicesSortedLesson);
        final TableInfo _existingSortedLesson = TableInfo.read(db, "sortedLesson");
        if (!_infoSortedLesson.equals(_existingSortedLesson)) {
          return new RoomOpenHelper.ValidationResult(false, "sortedLesson(com.syvodex.pilottraining.data.courseprogress.model.RoomSortedLesson).\n"
                  + " Expected:\n" + _infoSortedLesson + "\n"
                  + " Found:\n" + _existingSortedLesson);
        }
        // For trainingDocument, there are twelve columns. subtitle, url, title and thumbnail_url
        // are nullable, while first_page and last_page are required INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsTrainingDocument = new HashMap<String, TableInfo.Column>(12);
        _columnsTrainingDocument.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingDocument.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingDocument.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingDocument.put("has_been_read", new TableInfo.Column("has_been_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is a required TEXT column with key position 0, so it is not part of the key despite
        // its name.
        _columnsTrainingDocument.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingDocument.put("course_id", new TableInfo.Column("course_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingDocument.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingDocument.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingDocument.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingDocument.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingDocument.put("first_page", new TableInfo.Column("first_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingDocument.put("last_page", new TableInfo.Column("last_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainingDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainingDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainingDocument = new TableInfo("trainingDocument", _columnsTrainingDocument, _foreignKeysTrainingDocument, _indicesTrainingDocument);
        final TableInfo _existingTrainingDocument = TableInfo.read(db, "trainingDocument");
        if (!_infoTrainingDocument.equals(_existingTrainingDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "trainingDocument(com.syvodex.pilottraining.data.courseprogress.model.RoomTrainingDocument).\n"
                  + " Expected:\n" + _infoTrainingDocument + "\n"
                  + " Found:\n" + _existingTrainingDocument);
        }
        // For test_result_request, begin_time and end_time are checked as TEXT, so the columns in
        // the file must also be TEXT for the table to pass.
        final HashMap<String, TableInfo.Column> _columnsTestResultRequest = new HashMap<String, TableInfo.Column>(11);
        _columnsTestResultRequest.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResultRequest.put("begin_time", new TableInfo.Column("begin_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResultRequest.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResultRequest.put("test_type", new TableInfo.Column("test_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResultRequest.put("course_type", new TableInfo.Column("course_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResultRequest.put("correct", new TableInfo.Column("correct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResultRequest.put("total_questions", new TableInfo.Column("total_questions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResultRequest.put("total_time_millis", new TableInfo.Column("total_time_millis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResultRequest.put("answered", new TableInfo.Column("answered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sessionType is camel case here while quiz uses session_type; each table is matched by
        // its own exact names.
        _columnsTestResultRequest.put("sessionType", new TableInfo.Column("sessionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResultRequest.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestResultRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestResultRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestResultRequest = new TableInfo("test_result_request", _columnsTestResultRequest, _foreignKeysTestResultRequest, _indicesTestResultRequest);
        final TableInfo _existingTestResultRequest = TableInfo.read(db, "test_result_request");
        if (!_infoTestResultRequest.equals(_existingTestResultRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "test_result_request(com.syvodex.pilottraining.data.courseprogress.model.RoomTestResultRequest).\n"
                  + " Expected:\n" + _infoTestResultRequest + "\n"
                  + " Found:\n" + _existingTestResultRequest);
        }
        // For quiz_progress_question, the key is uuid (1) with quiz_id (2). quiz_id is put into
        // the map last, but its key position value, not map order, sets its place in the key.
        final HashMap<String, TableInfo.Column> _columnsQuizProgressQuestion = new HashMap<String, TableInfo.Column>(7);
        _columnsQuizProgressQuestion.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizProgressQuestion.put("answer_id", new TableInfo.Column("answer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This class column is NOT NULL, whereas the class column in certificates is nullable.
        _columnsQuizProgressQuestion.put("class", new TableInfo.Column("class", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizProgressQuestion.put("marked", new TableInfo.Column("marked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizProgressQuestion.put("question_number", new TableInfo.Column("question_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizProgressQuestion.put("question_uuid", new TableInfo.Column("question_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizProgressQuestion.put("quiz_id", new TableInfo.Column("quiz_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizProgressQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizProgressQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizProgressQuestion = new TableInfo("quiz_progress_question", _columnsQuizProgressQuestion, _foreignKeysQuizProgressQuestion, _indicesQuizProgressQuestion);
        final TableInfo _existingQuizProgressQuestion = TableInfo.read(db, "quiz_progress_question");
        if (!_infoQuizProgressQuestion.equals(_existingQuizProgressQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_progress_question(com.syvodex.pilottraining.data.courseprogress.model.RoomQuizProgressQuestion).\n"
                  + " Expected:\n" + _infoQuizProgressQuestion + "\n"
                  + " Found:\n" + _existingQuizProgressQuestion);
        }
        // For bookmarkedContent, the two columns together form the key, with contentId first and
        // bookmarkSource second.
        final HashMap<String, TableInfo.Column> _columnsBookmarkedContent = new HashMap<String, TableInfo.Column>(2);
        _columnsBookmarkedContent.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkedContent.put("bookmarkSource", new TableInfo.Column("bookmarkSource", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkedContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkedContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkedContent = new TableInfo("bookmarkedContent", _columnsBookmarkedContent, _foreignKeysBookmarkedContent, _indicesBookmarkedContent);
        final TableInfo _existingBookmarkedContent = TableInfo.read(db, "bookmarkedContent");
        if (!_infoBookmarkedContent.equals(_existingBookmarkedContent)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarkedContent(com.syvodex.pilottraining.data.courseprogress.model.RoomBookmarkedContent).\n"
                  + " Expected:\n" + _infoBookmarkedContent + "\n"
                  + " Found:\n" + _existingBookmarkedContent);
        }
        // Reached only when all fourteen tables match. The null message is never shown, because a
        // message is used only on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6ddf5210821bf15710c21726778ffc8e", "6ddf5210821bf15710c21726778ffc8e");
    // config.name is the database file name; a null name gives an in-memory database in
    // SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so the SQLite layer can be swapped
    // without touching this schema code.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the fourteen tables whose changes are reported to observers. A table left out of this
  // list would never notify queries that read it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The empty map means no FTS shadow tables, consistent with onPreMigrate finding no FTS
    // triggers of this schema.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // The empty map means no database views depend on these tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video","license","certificates","quiz","quiz_question","quiz_category","user","purchases","permission","sortedLesson","trainingDocument","test_result_request","quiz_progress_question","bookmarkedContent"
);
  }

  // Empties every table but keeps the schema and room_master_table, so the file stays valid
  // without any migration.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fourteen deletes share one transaction. A failure partway rolls back to the full data
      // instead of leaving some tables empty.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video`");
      _db.execSQL("DELETE FROM `license`");
      _db.execSQL("DELETE FROM `certificates`");
      _db.execSQL("DELETE FROM `quiz`");
      _db.execSQL("DELETE FROM `quiz_question`");
      _db.execSQL("DELETE FROM `quiz_category`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `purchases`");
      _db.execSQL("DELETE FROM `permission`");
      _db.execSQL("DELETE FROM `sortedLesson`");
      _db.execSQL("DELETE FROM `trainingDocument`");
      _db.execSQL("DELETE FROM `test_result_request`");
      _db.execSQL("DELETE FROM `quiz_progress_question`");
      _db.execSQL("DELETE FROM `bookmarkedContent`");
      // Reached only if every delete succeeded. Without it, endTransaction below undoes all of
      // them.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally, so an exception from a delete still releases it.
      super.endTransaction();
      // A full checkpoint moves the write-ahead log into the main file so deleted rows do not
      // remain in the log. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller had an outer transaction open, the
      // one above was only nested, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space the deleted rows occupied.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so Room can check
  // them against the converters given to the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Ten entries follow, one for each DAO accessor in this class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LicenseDao.class, LicenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuizDao.class, QuizDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PermissionDao.class, PermissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InteractiveLessonDao.class, InteractiveLessonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RequiredDocumentDao.class, RequiredDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuizProgressDao.class, QuizProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StructuredHandbookDao.class, StructuredHandbookDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no automatic migration needs a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no version step is handled by automatic migration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked creation. The unlocked read serves the common case, and the second null
  // check inside the lock stops two threads from each building a VideoDao_Impl.
  @Override
  public VideoDao videoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        // Checks again under the lock, because another thread may have set the field between the
        // first read and taking the lock.
        if(_videoDao == null) {
          // Constructed at most once per database instance, with this database passed in.
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  // Same pattern as videoDao(): the first call on any thread creates the LicenseDao_Impl, and
  // later calls return it without taking the lock.
  @Override
  public LicenseDao licenseDao() {
    if (_licenseDao != null) {
      return _licenseDao;
    } else {
      synchronized(this) {
        if(_licenseDao == null) {
          _licenseDao = new LicenseDao_Impl(this);
        }
        return _licenseDao;
      }
    }
  }

  // Returns one QuizDao_Impl per database. Every DAO accessor locks on this same object, so
  // creating one DAO briefly blocks first calls to the others.
  @Override
  public QuizDao quizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new QuizDao_Impl(this);
        }
        return _quizDao;
      }
    }
  }

  // Follows the same lazy, locked creation; the UserDao_Impl returned stays the same for the life
  // of this database object.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // The lock is taken only while the field is still null; after that, each call is a plain
  // volatile read.
  @Override
  public PurchaseDao purchaseDao() {
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }

  // Builds the PermissionDao_Impl on first use with the same re-check under the lock.
  @Override
  public PermissionDao permissionDao() {
    if (_permissionDao != null) {
      return _permissionDao;
    } else {
      synchronized(this) {
        if(_permissionDao == null) {
          _permissionDao = new PermissionDao_Impl(this);
        }
        return _permissionDao;
      }
    }
  }

  // Creates InteractiveLessonDao_Impl lazily, once per database, in the same way as the accessors
  // above.
  @Override
  public InteractiveLessonDao interactiveLessonDao() {
    if (_interactiveLessonDao != null) {
      return _interactiveLessonDao;
    } else {
      synchronized(this) {
        if(_interactiveLessonDao == null) {
          _interactiveLessonDao = new InteractiveLessonDao_Impl(this);
        }
        return _interactiveLessonDao;
      }
    }
  }

  // Creates RequiredDocumentDao_Impl once; concurrent first calls all receive the same instance.
  @Override
  public RequiredDocumentDao requiredDocumentDao() {
    if (_requiredDocumentDao != null) {
      return _requiredDocumentDao;
    } else {
      synchronized(this) {
        if(_requiredDocumentDao == null) {
          _requiredDocumentDao = new RequiredDocumentDao_Impl(this);
        }
        return _requiredDocumentDao;
      }
    }
  }

  // Creates QuizProgressDao_Impl lazily under the shared lock, with the same re-check as the
  // accessors above.
  @Override
  public QuizProgressDao quizProgressDao() {
    if (_quizProgressDao != null) {
      return _quizProgressDao;
    } else {
      synchronized(this) {
        if(_quizProgressDao == null) {
          _quizProgressDao = new QuizProgressDao_Impl(this);
        }
        return _quizProgressDao;
      }
    }
  }

  // Creates StructuredHandbookDao_Impl on first call; it is the last of the ten lazily built DAOs.
  @Override
  public StructuredHandbookDao structuredHandbookDao() {
    if (_structuredHandbookDao != null) {
      return _structuredHandbookDao;
    } else {
      synchronized(this) {
        if(_structuredHandbookDao == null) {
          _structuredHandbookDao = new StructuredHandbookDao_Impl(this);
        }
        return _structuredHandbookDao;
      }
    }
  }
}

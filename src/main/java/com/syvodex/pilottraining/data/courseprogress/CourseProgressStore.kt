/*
 * Persists and reads a learner's course data in a Room database: licenses and certificates, the
 * user record, permissions, video and lesson progress, training documents, quizzes with their
 * progress copies, purchases and bookmarks. Every method wraps one or more DAO calls in an RxJava
 * type, and the mapper converts between the app models and the Room entities in both directions.
 * Multi-row replacements run inside an explicit begin, setTransactionSuccessful and end sequence
 * so that a failure rolls everything back. Reads mostly return Flowables from the DAOs. The
 * mark-complete methods take a first snapshot of the stored rows and write back modified copies.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.Mockable
import com.syvodex.pilottraining.data.courseprogress.dao.InteractiveLessonDao
import com.syvodex.pilottraining.data.courseprogress.dao.LicenseDao
import com.syvodex.pilottraining.data.courseprogress.dao.PermissionDao
import com.syvodex.pilottraining.data.courseprogress.dao.PurchaseDao
import com.syvodex.pilottraining.data.courseprogress.dao.QuizDao
import com.syvodex.pilottraining.data.courseprogress.dao.QuizProgressDao
import com.syvodex.pilottraining.data.courseprogress.dao.RequiredDocumentDao
import com.syvodex.pilottraining.data.courseprogress.dao.StructuredHandbookDao
import com.syvodex.pilottraining.data.courseprogress.dao.UserDao
import com.syvodex.pilottraining.data.courseprogress.dao.VideoDao
import com.syvodex.pilottraining.data.courseprogress.model.RoomBookmarkedContent
import com.syvodex.pilottraining.data.courseprogress.model.RoomPurchase
import com.syvodex.pilottraining.data.courseprogress.model.RoomSortedLesson
import com.syvodex.pilottraining.data.courseprogress.model.RoomTrainingDocument
import com.syvodex.pilottraining.data.courseprogress.model.RoomVideo
import com.syvodex.pilottraining.data.model.Certificate
import com.syvodex.pilottraining.data.model.LessonProgress
import com.syvodex.pilottraining.data.model.License
import com.syvodex.pilottraining.data.model.Permission
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.QuizProgress
import com.syvodex.pilottraining.data.model.SyncLesson
import com.syvodex.pilottraining.data.model.SyncTrainingDocument
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.model.UserInteractiveLesson
import com.syvodex.pilottraining.data.model.UserTrainingDocuments
import com.syvodex.pilottraining.data.model.VideoProgress
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.data.sync.CompletedVideos
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Each DAO defaults to the one the database provides, so callers normally pass only the database
 * and the flag, and tests can replace single DAOs. premiumFeaturesAlwaysEnabled has no default and
 * sits between defaulted parameters, so callers that leave earlier DAOs at their defaults must
 * pass it by name.
 */
@Mockable
class CourseProgressStore(
    private val database: CourseProgressDatabase,
    private val userDao: UserDao = database.userDao(),
    private val permissionDao: PermissionDao = database.permissionDao(),
    private val videoDao: VideoDao = database.videoDao(),
    private val quizDao: QuizDao = database.quizDao(),
    private val quizProgressDao: QuizProgressDao = database.quizProgressDao(),
    private val licenseDao: LicenseDao = database.licenseDao(),
    private val premiumFeaturesAlwaysEnabled: Boolean,
    private val sortedLessonDao: InteractiveLessonDao = database.interactiveLessonDao(),
    private val requiredDocumentDao: RequiredDocumentDao = database.requiredDocumentDao(),
    private val purchaseDao: PurchaseDao = database.purchaseDao(),
    private val structuredHandbookDao: StructuredHandbookDao = database.structuredHandbookDao()
) {

    /**
     * Collects every license's exams into one flat list. Two licenses with 2 and 3 exams give 5
     * quizzes. All quizzes are saved first and the licenses only after that, so a failing quiz
     * save errors the result and no license is written.
     */
    fun saveLicensesWithQuizzes(email: String, licenses: List<License>): Observable<List<Long>> {
        val quizzes = licenses.map { it.exams }.flatten()
        return saveQuizzes(email, quizzes).andThen(saveLicenses(licenses))
    }

    /**
     * Replaces the whole license table and emits the list returned by insertLicenses.
     */
    fun saveLicenses(license: List<License>): Observable<List<Long>> {
        return Observable.fromCallable {
            // The delete and the insert share one transaction. If the mapping or the insert
            // throws, setTransactionSuccessful is never reached and endTransaction rolls back, so
            // the old licenses stay in place.
            database.beginTransaction()
            try {
                licenseDao.deleteAllLicense()
                val list = license.map { license -> RoomEntityMapper.licenseToRoomLicense(license) }
                val list2 = licenseDao.insertLicenses(list)
                database.setTransactionSuccessful()

                return@fromCallable list2
            } finally {
                database.endTransaction()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Re-emits whenever the DAO's Flowable emits. A null list from the DAO fails the stream
     * through the !! operator.
     */
    fun findLicenses(): Flowable<List<License>> {
        return licenseDao.getLicense()
            .map { licenses ->
                return@map licenses!!.map { license ->
                    RoomEntityMapper.roomLicenseToLicense(
                        license
                    )
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Unlike saveLicenses, nothing is deleted first, so existing certificates stay and the new
     * ones are added by insertCertificates within a single transaction.
     */
    fun saveCertificates(certificates: List<Certificate>): Observable<List<Long>> {
        return Observable.fromCallable {
            database.beginTransaction()
            try {
                val list =
                    certificates.map { certificate -> RoomEntityMapper.certificateToRoomCertificate(certificate) }
                val list2 = licenseDao.insertCertificates(list)
                database.setTransactionSuccessful()

                return@fromCallable list2
            } finally {
                database.endTransaction()
            }
        }.subscribeOn(Schedulers.io())
    }

    fun getAllCertificates(): Flowable<List<Certificate>> {
        return licenseDao.getAllCertificates()
            .map { certificates ->
                return@map certificates!!.map { certificate ->
                    RoomEntityMapper.roomCertificateToCertificate(
                        certificate
                    )
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Same mapping as getAllCertificates, limited to rows the DAO returns for the given courseId.
     */
    fun getCourseCertificates(courseId: String): Flowable<List<Certificate>> {
        return licenseDao.getAllCertificatesForCourse(courseId)
            .map { certificates ->
                return@map certificates!!.map { certificate ->
                    RoomEntityMapper.roomCertificateToCertificate(
                        certificate
                    )
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Upserts the user and then reads the row back by email, so the returned User reflects what
     * was stored, not the argument. Maybe.defer builds the query only after the upsert has
     * completed. If no row is found, toSingle fails with NoSuchElementException.
     */
    fun saveUser(user: User): Single<User> {
        return Single.just(user)
            .map { RoomEntityMapper.userToRoomUser(it) }
            .flatMapCompletable { Completable.fromCallable { userDao.upsert(it) } }
            .andThen(Maybe.defer { userDao.findByEmail(user.email) })
            .map { RoomEntityMapper.roomUserToUser(it!!) }
            .toSingle()
            .subscribeOn(Schedulers.io())
    }

    fun findUser(email: String): Maybe<User> {
        return userDao.findByEmail(email)
            .map { RoomEntityMapper.roomUserToUser(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * When the premium flag is set, it emits AllPermissions once and never touches the database.
     * Otherwise it maps each stored permission to its string and wraps the list in
     * SelectPermissions. A null list or a null element fails the stream through !!.
     */
    fun findUserPermissions(email: String): Flowable<Permissions> {
        return if (premiumFeaturesAlwaysEnabled) {
            Flowable.just<Permissions>(Permissions.AllPermissions)
        } else {
            permissionDao.findByEmail(email)
                .map { permissions ->
                    return@map permissions!!.map { permission ->
                        RoomEntityMapper.roomPermissionToString(
                            permission!!
                        )
                    }
                }
                .map<Permissions> { permissionsList ->
                    return@map Permissions.SelectPermissions(permissionsList)
                }
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Replaces all permissions stored under this email in one transaction. toSet drops duplicates
     * by equality before mapping, so two equal Permission values produce one row. A failing insert
     * rolls back the delete as well.
     */
    fun savePermissions(email: String, permissions: List<Permission>): Observable<List<Long>> {
        return Observable.fromCallable {
            database.beginTransaction()
            try {
                permissionDao.deletePermissionByEmail(email)
                val list = permissions.toSet().map { permission: Permission ->
                    RoomEntityMapper.permissionToRoomPermission(
                        permission
                    )
                }
                val list2 = permissionDao.insertPermissions(list)
                database.setTransactionSuccessful()
                return@fromCallable list2
            } finally {
                database.endTransaction()
            }
        }.subscribeOn(Schedulers.io())
    }

    fun saveAllVideoProgress(
        courseId: String,
        email: String,
        videoIds: List<String>
    ): Completable {
        // Hands the whole id list to one DAO call, so all ids share the given courseId and email.
        return Completable.fromCallable { videoDao.saveVideos(courseId, email, videoIds) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Arguments go to RoomVideo positionally in the order email, videoId, duration, isComplete,
     * courseId, which is the same order markVideosComplete names explicitly.
     */
    fun saveVideoProgress(
        email: String,
        videoId: String,
        duration: Long,
        isComplete: Boolean,
        courseId: String
    ): Completable {
        return Completable.fromCallable {
            videoDao.upsertVideoProgress(
                RoomVideo(
                    email,
                    videoId,
                    duration,
                    isComplete,
                    courseId
                )
            )
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The fourth RoomSortedLesson argument is the literal true, whatever the lesson holds.
     * sortOrder and required are copied from the lesson.
     */
    fun saveInteractiveLesson(
        lesson: UserInteractiveLesson,
        courseId: String
    ): Completable {
        return Completable.fromCallable {
            sortedLessonDao.upsertInteractiveLesson(
                RoomSortedLesson(
                    lesson.uuid,
                    lesson.sortOrder,
                    lesson.required,
                    true,
                    courseId
                )
            )
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Flattens the nested trainingDocuments fields into one row. sortOrder goes through toInt(),
     * and the fourth argument is the literal true, as in saveInteractiveLesson.
     */
    fun saveRequiredDocument(
        lesson: UserTrainingDocuments,
        courseId: String
    ): Completable {
        return Completable.fromCallable {
            requiredDocumentDao.insertRequiredDocument(
                RoomTrainingDocument(
                    lesson.uuid,
                    lesson.sortOrder.toInt(),
                    lesson.required,
                    true,
                    lesson.trainingDocuments.id,
                    courseId,
                    lesson.trainingDocuments.subtitle,
                    lesson.trainingDocuments.url,
                    lesson.trainingDocuments.firstPage,
                    lesson.trainingDocuments.lastPage,
                    lesson.trainingDocuments.title,
                    lesson.trainingDocuments.thumbnailUrl
                )
            )
        }.subscribeOn(Schedulers.io())
    }

    /**
     * first(emptyList()) takes only the first emission of the DAO Flowable, so this runs once
     * instead of reacting to later changes. It falls back to an empty list if the Flowable
     * completes without emitting.
     */
    fun markVideosComplete(email: String, completedVideos: List<CompletedVideos>): Completable {
        return videoDao.findByEmail(email)
            .first(emptyList())
            .map { roomVideos ->
                roomVideos.filter { roomVideo ->
                    completedVideos.any { completedVideo ->
                        completedVideo.videoId == roomVideo.videoId &&
                                completedVideo.courseId == roomVideo.courseId
                    }
                }.map {
                    // Rebuilds each matched row with isComplete set to true and with the email
                    // argument as owner, keeping the stored duration.
                    RoomVideo(
                        email = email,
                        videoId = it.videoId,
                        duration = it.duration,
                        isComplete = true,
                        courseId = it.courseId
                    )
                }
            }
            .flatMapCompletable {
                // The list is spread into the vararg DAO method. An empty match list passes zero
                // rows.
                Completable.fromCallable { videoDao.replaceVideos(*it.toTypedArray()) }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Looks up each given uuid among the first snapshot of stored lessons and writes back copies
     * with isCompleted set. An id with no stored lesson makes first throw NoSuchElementException,
     * which fails the Completable before any replace runs.
     */
    fun markInteractiveLessonsComplete(completedLesson: List<String>): Completable {
        return sortedLessonDao.getAllLessons()
            .first(emptyList())
            .map { roomLessons ->
                completedLesson.map {
                    // The result follows the order of completedLesson, and a uuid listed twice
                    // yields two identical copies.
                    roomLessons.first { lesson ->
                        it == lesson.uuid
                    }.copy(isCompleted = true)
                }
            }
            .flatMapCompletable {
                Completable.fromCallable {
                    sortedLessonDao.replaceInteractiveLesson(*it.toTypedArray())
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The same rule as for lessons applies here. Each id must match a stored document uuid,
     * or the whole call fails with NoSuchElementException and nothing is replaced.
     */
    fun markTrainingDocumentsRead(readDocuments: List<String>): Completable {
        // Same lookup as markInteractiveLessonsComplete, but it sets hasBeenRead on stored
        // RoomTrainingDocument rows.
        return requiredDocumentDao.getAllTrainingDocuments()
            .first(emptyList())
            .map { trainingDocuments ->
                readDocuments.map {
                    trainingDocuments.first { doc ->
                        it == doc.uuid
                    }.copy(hasBeenRead = true)
                }
            }
            .flatMapCompletable {
                Completable.fromCallable {
                    requiredDocumentDao.replaceTrainingDocuments(*it.toTypedArray())
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * There is no subscribeOn here, so the DAO call runs on whichever thread subscribes. The same
     * holds for deleteVideosProgress and updateQuizzesToSignInUser.
     */
    fun updateVideosToSignInUser(email: String): Completable {
        return Completable.fromCallable { videoDao.changeVideoOwner(email) }
    }

    fun deleteVideosProgress(videoIds: List<String>): Completable {
        return Completable.fromCallable {
            videoDao.deleteVideoProgress(videoIds)
        }
    }

    /**
     * Completes empty when the DAO's Maybe finds no row for this email and videoId.
     */
    fun findVideoByEmailAndVideoId(email: String, videoId: String): Maybe<VideoProgress> {
        return videoDao.findByEmailAndId(email, videoId)
            .map { video ->
                return@map RoomEntityMapper.roomVideoToVideoProgress(video)
            }
            .subscribeOn(Schedulers.io())
    }

    fun findVideosByEmail(email: String): Flowable<List<VideoProgress>> {
        return videoDao.findByEmail(email)
            .map { videos ->
                return@map videos.map { video ->
                    RoomEntityMapper.roomVideoToVideoProgress(video)
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Reads the same DAO query as findCompletedInteractiveLessons but maps to LessonProgress, and
     * it sets no scheduler.
     */
    fun findLesson(): Flowable<List<LessonProgress>> {
        return sortedLessonDao.findCompletedLesson()
            .map { roomLessonProgress ->
                roomLessonProgress.map { lessonProgress ->
                    return@map RoomEntityMapper.roomInteractiveLessonToLessonProgress(
                        lessonProgress
                    )
                }
            }
    }

    /**
     * Only rows the DAO's completed-video query returns for this email are mapped to
     * VideoProgress.
     */
    fun findCompletedVideos(email: String): Flowable<List<VideoProgress>> {
        return videoDao.findCompletedVideos(email)
            .map { videos ->
                return@map videos.map { video ->
                    RoomEntityMapper.roomVideoToVideoProgress(video)
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Maps completed lessons to the SyncLesson shape. A null list fails the stream through !!.
     */
    fun findCompletedInteractiveLessons(): Flowable<List<SyncLesson>> {
        return sortedLessonDao.findCompletedLesson()
            .map { lessons ->
                return@map lessons!!.map { lesson ->
                    RoomEntityMapper.roomSortedLessonToSyncedLesson(lesson)
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Maps read training documents to SyncTrainingDocument, one per stored row.
     */
    fun findReadTrainingDocuments(): Flowable<List<SyncTrainingDocument>> {
        return requiredDocumentDao.findReadDocuments()
            .map { requiredDocument: List<RoomTrainingDocument>? ->
                return@map requiredDocument!!.map { document: RoomTrainingDocument ->
                    RoomEntityMapper.roomTrainingDocumentToSyncedDocument(document)
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * The quiz queries from here on convert each quiz-with-questions result through
     * roomQuizAndQuestionsToQuiz and set no scheduler.
     */
    fun findCompletedQuizzes(email: String): Flowable<List<Quiz>> {
        return quizDao.findCompletedQuizzesWithQuestions(email)
            .map { quizzesWithQuestions ->
                return@map quizzesWithQuestions!!.map { quizWithQuestions ->
                    RoomEntityMapper.roomQuizAndQuestionsToQuiz(
                        quizWithQuestions
                    )
                }
            }
    }

    fun findCompletedQuizzesFromCourse(email: String, courseId: String): Flowable<List<Quiz>> {
        return quizDao.findCompletedQuizzesFromCourseWithQuestions(email, courseId)
            .map { quizzesWithQuestions ->
                return@map quizzesWithQuestions!!.map { quizWithQuestions ->
                    RoomEntityMapper.roomQuizAndQuestionsToQuiz(
                        quizWithQuestions
                    )
                }
            }
    }

    /**
     * The course's quizzes that were begun and are still in progress.
     */
    fun findAllOutstandingQuizzesFromCourse(courseId: String, email: String): Flowable<List<Quiz>> {
        // This method takes courseId first but calls findCompletedQuizzesFromCourse with email
        // first. Swapping the two arguments here would silently query the wrong rows.
        return findCompletedQuizzesFromCourse(email, courseId)
            .map { quizzes -> quizzes.filter { quiz -> quiz.isInProgress } }
    }

    fun findTakenQuizzesFromCourse(courseId: String, email: String): Flowable<List<Quiz>> {
        return quizDao.findAllTakenCourseQuizzesWithQuestions(courseId, email)
            .map { quizzesWithQuestions ->
                return@map quizzesWithQuestions!!.map { quizWithQuestions ->
                    RoomEntityMapper.roomQuizAndQuestionsToQuiz(
                        quizWithQuestions
                    )
                }
            }
    }

    /**
     * Passes the DAO count straight through with no mapping.
     */
    fun countAllTakenQuizzesFromCourse(courseId: String, email: String): Flowable<Int> {
        return quizDao.countAllTakenCourseQuizzesWithQuestions(courseId, email)
    }

    fun findTakenQuizzes(email: String): Flowable<List<Quiz>> {
        return quizDao.findAllTakenQuizzesWithQuestions(email)
            .map { quizzesWithQuestions ->
                return@map quizzesWithQuestions!!.map { quizWithQuestions ->
                    RoomEntityMapper.roomQuizAndQuestionsToQuiz(
                        quizWithQuestions
                    )
                }
            }
    }

    /**
     * Reads the separate quiz-progress table that saveQuiz fills with globalQuizId rows, across
     * all courses.
     */
    fun findCompletedQuizProgress(): Flowable<List<QuizProgress>> {
        return quizProgressDao.findAllQuizProgress()
            .map { quizProgress ->
                return@map quizProgress!!.map { quiz ->
                    RoomEntityMapper.roomQuizProgressAndQuestionsToQuiz(
                        quiz
                    )
                }
            }
    }

    /**
     * Reads the same progress table, limited to the rows the DAO's deleted-progress query returns,
     * which setDeletedQuizzes updates.
     */
    fun findDeletedQuizProgress(): Flowable<List<QuizProgress>> {
        return quizProgressDao.findAllDeletedQuizProgress()
            .map { quizProgress ->
                return@map quizProgress!!.map { quiz ->
                    RoomEntityMapper.roomQuizProgressAndQuestionsToQuiz(
                        quiz
                    )
                }
            }
    }

    /**
     * Overload that limits the progress query to one courseId.
     */
    fun findCompletedQuizProgress(courseId: String): Flowable<List<QuizProgress>> {
        return quizProgressDao.findQuizProgress(courseId)
            .map { courseQuizProgress ->
                return@map courseQuizProgress!!.map { quiz ->
                    RoomEntityMapper.roomQuizProgressAndQuestionsToQuiz(
                        quiz
                    )
                }
            }
    }

    /**
     * Writes a quiz twice: once as a user-owned quiz row with questions and categories, and once
     * as a progress record with its own questions. Quizzes in VIDEO_QUIZ or VOLUME_QUIZ mode are
     * skipped entirely and complete without writing.
     */
    fun saveQuiz(email: String, quiz: Quiz): Completable {
        return Completable.fromCallable {
            if (quiz.mode === QuizMode.VIDEO_QUIZ || quiz.mode === QuizMode.VOLUME_QUIZ) {
                return@fromCallable Unit
            }
            // The id returned by saveQuiz is needed before the child rows can be built, so the
            // quiz row must be written before its questions and categories.
            val quizId =
                quizDao.saveQuiz(RoomEntityMapper.quizToRoomQuiz(email, quiz))
            val questions = quiz.questions.map { quizQuestion ->
                RoomEntityMapper.questionToRoomQuizQuestion(quizQuestion, quizId)
            }
            quizDao.saveQuestions(questions)
            val categories = quiz.categories.map { quizCategory ->
                RoomEntityMapper.categoryToRoomQuizCategory(quizCategory, quizId)
            }
            quizDao.saveCategories(categories)

            // The progress record gets its own id from quizProgressDao, which is separate from
            // quizId. Its questions carry their list position, so three questions get indexes 0, 1
            // and 2.
            val globalQuizId =
                quizProgressDao.saveQuiz(RoomEntityMapper.quizToRoomQuizProgress(quiz))
            val questionsProgress = quiz.questions.mapIndexed { index, quizQuestion ->
                RoomEntityMapper.questionToRoomQuizProgressQuestion(
                    quizQuestion, globalQuizId,
                    index
                )
            }
            // No transaction wraps these writes, so if a later call throws, the rows written
            // before it remain.
            quizProgressDao.saveQuestions(questionsProgress)
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * concat subscribes to each save one after another. An empty list completes at once, and the
     * first error stops the remaining saves.
     */
    fun saveQuizzes(email: String, quizzes: List<Quiz>): Completable {
        return Completable.concat(quizzes.map { quiz -> saveQuiz(email, quiz) })
    }

    fun updateQuizzesToSignInUser(email: String): Completable {
        return Completable.fromCallable { quizDao.changeQuizOwner(email) }
    }

    /**
     * Applies the same id list to both the quiz table and the progress table. If the first update
     * throws, the second never runs.
     */
    fun setDeletedQuizzes(deletedQuizzes: List<String>): Completable {
        return Completable.fromCallable {
            quizDao.updateDeletedQuizzes(deletedQuizzes)
            quizProgressDao.updateDeletedQuizzes(
                deletedQuizzes
            )
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits one Quiz for each emission of the DAO query for this id.
     */
    fun findQuiz(quizId: String): Flowable<Quiz> {
        return quizDao.findQuizById(quizId)
            .map { quizWithQuestions ->
                return@map RoomEntityMapper.roomQuizAndQuestionsToQuiz(
                    quizWithQuestions
                )
            }
    }

    /**
     * The three per-quiz question queries share this mapping and differ only in which DAO filter
     * selects the rows.
     */
    fun findAllCorrectQuestionsFromQuiz(quizId: String): Flowable<List<Question>> {
        return quizDao.findAllCorrectQuestionsFromQuiz(quizId)
            .map { questions ->
                return@map questions.map { question ->
                    RoomEntityMapper.roomQuestionToQuestion(
                        question
                    )
                }
            }
    }

    fun findAllIncorrectQuestionsFromQuiz(quizId: String): Flowable<List<Question>> {
        return quizDao.findAllIncorrectQuestionsFromQuiz(quizId)
            .map { questions ->
                return@map questions.map { question ->
                    RoomEntityMapper.roomQuestionToQuestion(
                        question
                    )
                }
            }
    }

    fun findAllMarkedQuestionsFromQuiz(quizId: String): Flowable<List<Question>> {
        return quizDao.findAllMarkedQuestionsFromQuiz(quizId)
            .map { questions ->
                return@map questions.map { question ->
                    RoomEntityMapper.roomQuestionToQuestion(
                        question
                    )
                }
            }
    }

    /**
     * isCheckride is passed unchanged to the DAO, which decides how it narrows the incorrect
     * questions for the course and email.
     */
    fun findAllIncorrectQuestions(
        courseId: String,
        email: String,
        isCheckride: Boolean
    ): Flowable<List<Question>> {
        return quizDao.findAllIncorrectQuestionsFromCourse(courseId, email, isCheckride)
            .map { questions ->
                return@map questions.map { question ->
                    RoomEntityMapper.roomQuestionToQuestion(
                        question
                    )
                }
            }
    }

    /**
     * Count counterpart of findAllIncorrectQuestions, with the same three filter arguments.
     */
    fun countAllIncorrectQuestions(
        courseId: String,
        email: String,
        isCheckride: Boolean
    ): Flowable<Int> {
        return quizDao.countAllIncorrectQuestionsFromCourse(courseId, email, isCheckride)
    }

    /**
     * Same shape as findAllIncorrectQuestions, using the marked-question query.
     */
    fun findAllMarkedQuestionsFromCourse(
        courseId: String,
        email: String,
        isCheckride: Boolean
    ): Flowable<List<Question>> {
        return quizDao.findAllMarkedQuestionsFromCourse(courseId, email, isCheckride)
            .map { questions ->
                return@map questions.map { question ->
                    RoomEntityMapper.roomQuestionToQuestion(
                        question
                    )
                }
            }
    }

    /**
     * Count counterpart of findAllMarkedQuestionsFromCourse.
     */
    fun countAllMarkedQuestionsFromCourse(
        courseId: String,
        email: String,
        isCheckride: Boolean
    ): Flowable<Int> {
        return quizDao.countAllMarkedQuestionsFromCourse(courseId, email, isCheckride)
    }

    /**
     * Marked questions for the email across all courses, with no isCheckride filter.
     */
    fun findAllMarkedQuestions(email: String): Flowable<List<Question>> {
        return quizDao.findAllMarkedQuestions(email)
            .map { questions ->
                return@map questions.map { question ->
                    RoomEntityMapper.roomQuestionToQuestion(
                        question
                    )
                }
            }
    }

    /**
     * The purchase methods return DAO results directly, without mapping to app models or setting a
     * scheduler.
     */
    fun findAllPurchases(email: String): Flowable<List<RoomPurchase>> {
        return purchaseDao.getAllPurchases(email)
    }

    /**
     * Runs synchronously on the calling thread and returns the DAO's answer for this token.
     */
    fun doesPurchaseExist(token: String): Boolean {
        return purchaseDao.doesPurchaseExist(token)
    }

    fun findUnsyncedPurchases(email: String): Flowable<List<RoomPurchase>> {
        return purchaseDao.getUnsyncedPurchases(email)
    }

    fun findUnacknowledgedPurchases(email: String): Flowable<List<RoomPurchase>> {
        return purchaseDao.getUnacknowledgedPurchases(email)
    }

    /**
     * Returns the DAO's merged list of purchase and license access strings for this email.
     */
    fun findPurchasesAndLicensesCombined(email: String): Flowable<List<String>> {
        return purchaseDao.getPurchaseAndLicenseMergedAccess(email)
    }

    /**
     * Synchronous, and returns the count the DAO reports for the delete. deletePurchase below does
     * the same for a single token.
     */
    fun deleteAllPurchases(email: String): Int {
        return purchaseDao.deleteAllPurchases(email)
    }

    fun deletePurchase(purchaseToken: String): Int {
        return purchaseDao.deletePurchase(purchaseToken)
    }

    /**
     * One insert in its own transaction. It emits whatever insertPurchase returns.
     */
    fun savePurchase(purchase: AppPurchase, synced: Boolean, email: String): Single<Long> {
        return Single.fromCallable {
            database.beginTransaction()
            try {
                val r = purchaseDao.insertPurchase(
                    RoomEntityMapper.purchaseToRoomPurchase(
                        purchase,
                        synced,
                        email
                    )
                )
                database.setTransactionSuccessful()
                return@fromCallable r
            } finally {
                database.endTransaction()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Maps every purchase with the same synced flag and email and inserts them all in one
     * transaction, so a failure rolls back the whole batch.
     */
    fun savePurchases(
        purchases: List<AppPurchase>,
        synced: Boolean,
        email: String
    ): Observable<List<Long>> {
        return Observable.fromCallable {
            database.beginTransaction()
            try {
                val insertion =
                    purchases.map { purchase: AppPurchase ->
                        RoomEntityMapper.purchaseToRoomPurchase(
                            purchase, synced, email
                        )
                    }
                val r = purchaseDao.insertPurchases(insertion)
                database.setTransactionSuccessful()
                return@fromCallable r
            } finally {
                database.endTransaction()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Emits the bookmarked ids stored for this source.
     */
    fun findBookmarkedContentForSource(source: String): Flowable<List<Int>> {
        return structuredHandbookDao.findBookmarkedContentBySource(source)
    }

    /**
     * Builds RoomBookmarkedContent with id first and source second, and returns the DAO's result
     * synchronously.
     */
    fun addBookmarkedContentForSource(source: String, id: Int): Long {
        return structuredHandbookDao.insertBookmarkedContent(RoomBookmarkedContent(id, source))
    }

    /**
     * Deletes by passing a freshly built entity with the same id and source, so the DAO has to
     * match it by those values.
     */
    fun deleteBookmarkedContentForSource(source: String, id: Int): Int {
        return structuredHandbookDao.deleteBookmarkedContent(RoomBookmarkedContent(id, source))
    }

    /**
     * The permission result returned by findUserPermissions. Callers ask isPermissionGranted and
     * do not need to know which variant they hold.
     */
    sealed class Permissions {

        /**
         * Used when premium features are always enabled. It grants every courseId, including an
         * empty one.
         */
        object AllPermissions : Permissions() {
            override fun isPermissionGranted(courseId: String): Boolean {
                return true
            }
        }

        /**
         * Grants a course only by exact string match against the stored list. With ["c1"], "c1" is
         * granted and "c2" or "C1" is not, and an empty list grants nothing.
         */
        data class SelectPermissions(val permissions: List<String>) : Permissions() {
            override fun isPermissionGranted(courseId: String): Boolean {
                return permissions.contains(courseId)
            }
        }

        abstract fun isPermissionGranted(courseId: String): Boolean

    }

}

/*
 * Converts between the app's domain models and the persisted Room entity classes in both
 * directions, one function per pair. Write-side functions take context the domain object lacks,
 * such as the owning email, quiz id, question index or sync flag, and fill fixed values where
 * nothing is known. Read-side functions rebuild domain objects and replace nullable stored values
 * with defaults. Quiz reads assemble a Quiz or QuizProgress from a quiz row plus its category and
 * question rows, and every wrapper for a combined query result ends in roomQuizToQuiz or
 * roomQuizToQuizProgress.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.EntireRoomQuiz
import com.syvodex.pilottraining.data.courseprogress.model.RoomCertificate
import com.syvodex.pilottraining.data.courseprogress.model.RoomLicense
import com.syvodex.pilottraining.data.courseprogress.model.RoomPermission
import com.syvodex.pilottraining.data.courseprogress.model.RoomPurchase
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuiz
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizAndQuestions
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizCategory
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizProgressAndQuestions
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizProgressQuestion
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizQuestion
import com.syvodex.pilottraining.data.courseprogress.model.RoomSortedLesson
import com.syvodex.pilottraining.data.courseprogress.model.RoomTestResultRequest
import com.syvodex.pilottraining.data.courseprogress.model.RoomTrainingDocument
import com.syvodex.pilottraining.data.courseprogress.model.RoomUser
import com.syvodex.pilottraining.data.courseprogress.model.RoomVideo
import com.syvodex.pilottraining.data.model.Category
import com.syvodex.pilottraining.data.model.Certificate
import com.syvodex.pilottraining.data.model.LessonProgress
import com.syvodex.pilottraining.data.model.License
import com.syvodex.pilottraining.data.model.Permission
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.Questions
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.QuizProgress
import com.syvodex.pilottraining.data.model.SyncLesson
import com.syvodex.pilottraining.data.model.SyncTrainingDocument
import com.syvodex.pilottraining.data.model.TestResultRequest
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.model.VideoProgress
import com.syvodex.pilottraining.data.purchases.model.AppPurchase

/**
 * Holds no state, so each result depends only on the arguments, except where
 * quizToRoomQuizProgress and roomQuizToQuizProgress read the system clock.
 */
object RoomEntityMapper {

    fun licenseToRoomLicense(license: License): RoomLicense {
        // Arguments are positional, so their order must match the RoomLicense constructor;
        // swapping two Boolean or String slots would still compile.
        return RoomLicense(
            license.courseType,
            license.beginDate,
            license.endDate,
            license.courseStatus,
            license.isLicenseActive,
            license.isLicenseExpired,
            license.isPaused,
            license.isRecent,
            license.isWrittenExamEligible,
            license.isWrittenExamRequested,
            license.productId,
            license.uuid
        )
    }

    fun certificateToRoomCertificate(certificate: Certificate): RoomCertificate {
        // Positional like the license mapping, but the read-side counterpart passes uuid before
        // certificateType and courseId, so each list must follow its own constructor's parameter
        // order.
        return RoomCertificate(
            certificate.classIdentity,
            certificate.createdTime,
            certificate.entityId,
            certificate.jpgUrl,
            certificate.pdfUrl,
            certificate.message,
            certificate.certificateType,
            certificate.courseId,
            certificate.uuid
        )
    }

    fun userToRoomUser(user: User): RoomUser {
        // Null token and names become empty strings, and the third through thirteenth slots other
        // than the names are fixed as false or empty, so a RoomUser built here never carries
        // values for them from User.
        return RoomUser(
            user.email,
            user.userToken ?: "",
            false,
            "",
            user.firstName ?: "",
            user.lastName ?: "",
            "","","","","","",""
        )
    }

    fun permissionToRoomPermission(permission: Permission): RoomPermission {
        return RoomPermission(email = permission.email, permission = permission.permission)
    }

    fun quizToRoomQuiz(email: String, quiz: Quiz): RoomQuiz {
        // The mode enum is stored by name, and roomQuizToQuiz matches that name to read it back.
        return RoomQuiz(
            uuid = quiz.uuid,
            email = email,
            isInProgress = quiz.isInProgress,
            mode = quiz.mode.name,
            courseWebAppId = quiz.courseWebAppId,
            beginTime = quiz.beginTimeMs,
            endTime = quiz.endTimeMs,
            timeElapsedMs = quiz.timeElapsedMs,
            null,
            totalQuestions = quiz.totalQuestions,
            totalAnswered = quiz.totalAnswered,
            totalCorrect = quiz.totalCorrect,
            sessionType = quiz.sessionType
        )
    }

    fun questionToRoomQuizQuestion(
        question: Question,
        quizId: String
    ): RoomQuizQuestion {
        // quizId comes from the caller rather than from the question, so the caller decides which
        // quiz owns the row; roomQuestionToQuestion reads it back into Question.quizId.
        return RoomQuizQuestion(
            uuid = question.uuid,
            quizId = quizId,
            selectedAnswerId = question.selectedAnswerId,
            correctAnswer = question.correctAnswer,
            bookmarked = question.bookmarked,
            isCheckride = question.isCheckride
        )
    }

    fun categoryToRoomQuizCategory(category: Category, quizId: String): RoomQuizCategory {
        // The quizId links the category row to its quiz so roomQuizToQuiz can be fed the matching
        // categories.
        return RoomQuizCategory(
            uuid = category.uuid,
            quizId = quizId,
            title = category.title
        )
    }

    fun quizToRoomQuizProgress(quiz: Quiz): RoomTestResultRequest {
        // Times are stored as strings, and roomQuizToQuizProgress parses them back with toLong.
        return RoomTestResultRequest(
            uuid = quiz.uuid,
            beginTime = quiz.beginTimeMs.toString(),
            endTime = quiz.endTimeMs?.toString(),
            testType = when(quiz.mode) {
                // TEST and FLASH keep their names, and every other mode is recorded as LEARN.
                QuizMode.TEST -> "TEST"
                QuizMode.FLASH -> "FLASH"
                else -> "LEARN"
            },
            courseType = quiz.courseWebAppId,
            correct = quiz.totalCorrect,
            totalQuestions = quiz.totalQuestions,
            totalTimeMillis = (quiz.endTimeMs ?: System.currentTimeMillis())
                .minus(quiz.beginTimeMs),
            answered = quiz.totalAnswered,
            sessionType = quiz.sessionType
        )
    }

    /**
     * Both uuid and questionUuid take the question's uuid. _class is left empty because the read
     * path sets its own value.
     */
    fun questionToRoomQuizProgressQuestion(
        questions: Question,
        quizId: String,
        index: Int
    ): RoomQuizProgressQuestion {
        // questionNumber is the index the caller passes in, not a value held by Question.
        return RoomQuizProgressQuestion(
            uuid = questions.uuid,
            answerId = questions.selectedAnswerId,
            _class = "",
            marked = questions.bookmarked,
            questionNumber = index,
            questionUuid = questions.uuid,
            quizId = quizId
        )
    }

    fun purchaseToRoomPurchase(
        purchase: AppPurchase,
        synced: Boolean,
        email: String
    ): RoomPurchase {
        // synced and email are not part of AppPurchase, so the caller supplies them;
        // roomPurchaseToAppPurchase drops both again.
        return RoomPurchase(
            orderId = purchase.orderId,
            packageName = purchase.packageName,
            productId = purchase.productId,
            purchaseTime = purchase.purchaseTime,
            purchaseState = purchase.purchaseState,
            purchaseToken = purchase.purchaseToken,
            quantity = purchase.quantity,
            acknowledged = purchase.acknowledged,
            synced = synced,
            email = email,
            acquired = purchase.acquired
        )
    }

     fun roomUserToUser(roomUser: RoomUser): User {
        // Because userToRoomUser stores blanks for missing names and token, a user saved and read
        // back gets empty strings there, not nulls.
        return User(
            roomUser.email,
            roomUser.firstName,
            roomUser.lastName,
            roomUser.userToken,
            roomUser.school
        )
    }

    fun roomLicenseToLicense(roomLicense: RoomLicense): License {
        // Positional, mirroring licenseToRoomLicense, so both lists must stay in step with their
        // constructors.
        return License(
            roomLicense.courseType,
            roomLicense.beginDate,
            roomLicense.endDate,
            roomLicense.courseStatus,
            roomLicense.isLicenseActive,
            roomLicense.isLicenseExpired,
            roomLicense.isPaused,
            roomLicense.isRecent,
            roomLicense.isWrittenExamEligible,
            roomLicense.isWrittenExamRequested,
            roomLicense.productId,
            roomLicense.uuid
        )
    }

    fun roomCertificateToCertificate(roomCertificate: RoomCertificate): Certificate {
        // uuid goes seventh here, matching the Certificate constructor's order rather than
        // RoomCertificate's.
        return Certificate(
            roomCertificate.classIdentity,
            roomCertificate.createdTime,
            roomCertificate.entityId,
            roomCertificate.jpgUrl,
            roomCertificate.pdfUrl,
            roomCertificate.message,
            roomCertificate.uuid,
            roomCertificate.certificateType,
            roomCertificate.courseId
        )
    }

    fun roomPermissionToString(roomPermission: RoomPermission): String {
        // Only the permission text is returned; the row's email is dropped.
        return roomPermission.permission
    }

    fun roomVideoToVideoProgress(roomVideo: RoomVideo): VideoProgress {
        // The stored duration field supplies the elapsed time.
        return VideoProgress(
            courseId = roomVideo.courseId,
            videoId = roomVideo.videoId,
            elapsedTime = roomVideo.duration,
            isComplete = roomVideo.isComplete
        )
    }

    fun roomInteractiveLessonToLessonProgress(roomSortedLesson: RoomSortedLesson): LessonProgress {
        // isCompleted on the stored lesson maps to isComplete.
        return LessonProgress(
            isComplete = roomSortedLesson.isCompleted,
            courseId = roomSortedLesson.courseId,
            uuid = roomSortedLesson.uuid
        )
    }

    /**
     * Categories and questions are mapped in the order the lists arrive.
     */
    fun roomQuizToQuiz(
        roomQuiz: RoomQuiz,
        roomQuizCategories: List<RoomQuizCategory>,
        roomQuestions: List<RoomQuizQuestion>,
    ): Quiz {
        return Quiz(
            uuid = roomQuiz.uuid,
            email = roomQuiz.email,
            isInProgress = roomQuiz.isInProgress,
            mode = QuizMode.values().find { it.name == roomQuiz.mode } ?: QuizMode.LEARN,
            courseWebAppId = roomQuiz.courseWebAppId,
            beginTimeMs = roomQuiz.beginTime,
            endTimeMs = roomQuiz.endTime,
            timeElapsedMs = roomQuiz.timeElapsedMs ?: 0,
            totalCorrect = roomQuiz.totalCorrect ?: 0,
            totalAnswered = roomQuiz.totalAnswered ?: 0,
            totalQuestions = roomQuiz.totalQuestions ?: 0,
            categories = roomQuizCategories.map { roomQuizCategoryToCategory(it) },
            questions = roomQuestions.map { roomQuestionToQuestion(it) },
            sessionType = roomQuiz.sessionType,
            isDeleted = roomQuiz.isDeleted,
        )
    }

    /**
     * Rebuilds the upload request from the stored result and its question rows.
     */
    fun roomQuizToQuizProgress(roomQuiz: RoomTestResultRequest, roomQuestions: List<RoomQuizProgressQuestion>): QuizProgress {
        return QuizProgress(
            TestResultRequest(
            uuid = roomQuiz.uuid,
            beginTime = roomQuiz.beginTime?.toLong() ?: System.currentTimeMillis(),
            endTime = roomQuiz.endTime?.toLong(),
            testType = roomQuiz.testType,
            courseType = roomQuiz.courseType,
            correct = roomQuiz.correct ?: 0,
            totalQuestions = roomQuiz.totalQuestions,
            totalTimeMillis = roomQuiz.totalTimeMillis,
            answered = roomQuiz.answered,
            sessionType = roomQuiz.sessionType,
            questions = roomQuestions.mapIndexed { index, roomQuestion ->
                Questions(
                    answer_uuid = roomQuestion.answerId,
                    _class = "dto.QnA",
                    marked = roomQuestion.marked,
                    question_number = index,
                    question_uuid = roomQuestion.uuid
                )
            },
            isDeleted = roomQuiz.isDeleted,
        ))
    }

    /**
     * RoomQuizAndQuestions carries no categories, so the Quiz built here always has an empty
     * category list.
     */
    fun roomQuizAndQuestionsToQuiz(quiz: RoomQuizAndQuestions) =
        roomQuizToQuiz(quiz.quiz, emptyList(), quiz.questions)

    /**
     * Overload for the full result that includes category rows.
     */
    fun roomQuizAndQuestionsToQuiz(quiz: EntireRoomQuiz) =
        roomQuizToQuiz(quiz.quiz, quiz.categories, quiz.questions)

    /**
     * Despite the name, the result is a QuizProgress.
     */
    fun roomQuizProgressAndQuestionsToQuiz(quiz: RoomQuizProgressAndQuestions) =
        roomQuizToQuizProgress(quiz.quiz, quiz.questions)

    /**
     * Private because categories are only rebuilt as part of roomQuizToQuiz.
     */
    private fun roomQuizCategoryToCategory(category: RoomQuizCategory) =
        Category(category.uuid, category.title)

    /**
     * A null bookmark reads as false.
     */
    fun roomQuestionToQuestion(question: RoomQuizQuestion) = Question(
        uuid = question.uuid,
        quizId = question.quizId,
        selectedAnswerId = question.selectedAnswerId,
        correctAnswer = question.correctAnswer,
        bookmarked = question.bookmarked ?: false,
        isCheckride = question.isCheckride,
    )

    /**
     * The lesson's uuid becomes the sync id.
     */
    fun roomSortedLessonToSyncedLesson(lesson: RoomSortedLesson) =
        SyncLesson(
            id = lesson.uuid,
            courseId = lesson.courseId,
        )

    /**
     * The document's uuid becomes the sync id.
     */
    fun roomTrainingDocumentToSyncedDocument(document: RoomTrainingDocument) =
        SyncTrainingDocument(
            id = document.uuid,
            courseId = document.courseId,
        )

    /**
     * Reverses purchaseToRoomPurchase, leaving out synced and email.
     */
    fun roomPurchaseToAppPurchase(purchase: RoomPurchase) =
        AppPurchase(
            orderId = purchase.orderId,
            packageName = purchase.packageName,
            productId = purchase.productId,
            purchaseTime = purchase.purchaseTime,
            purchaseState = purchase.purchaseState,
            purchaseToken = purchase.purchaseToken,
            quantity = purchase.quantity,
            acknowledged = purchase.acknowledged,
            acquired = purchase.acquired,
        )
}

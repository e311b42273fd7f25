/*
 * Converts the backend's Retrofit responses and DTOs into the app's data-model objects, and back
 * again. Each responseTo* method unwraps a Response: a successful one yields its body, a missing
 * body throws EmptyBodyException, and a failure reads the error body through deserializeErrorBody
 * to build a Non200Exception. The authenticateResponseTo* methods split one AuthenticateResponse
 * into users, licenses, certificates, permissions, quizzes and progress lists, using testToQuiz
 * and examToQuiz to convert each item. The object holds no state, so its methods can be called in
 * any order.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.syvodex.pilottraining.data.model.Permission
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.syvodex.EmptyBodyException
import com.syvodex.pilottraining.data.syvodex.Non200Exception
import com.syvodex.pilottraining.ui.certificates.CertificateType
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Response

object SportyEntityMapper {
    fun emailAndPasswordToCredential(email: String, password: String) = Credential(email, password)

    /**
     * A 2xx with a null body throws EmptyBodyException. A non-2xx throws Non200Exception with the
     * error body's message, or with null when that message is empty, absent or can't be parsed.
     * The next two methods follow the same steps.
     */
    fun responseToAuthenticateToken(response: Response<AuthenticateToken>): AuthenticateToken =
            if (response.isSuccessful) {
                response.body() ?: throw EmptyBodyException()
            } else {
                // The chained safe calls turn a missing error body or a failed parse into a null
                // message instead of throwing.
                val error = response.errorBody()?.run { deserializeErrorBody(this) }?.message
                throw Non200Exception(error.takeIf { !it.isNullOrEmpty() })
            }

    fun responseToAuthenticateResponse(response: Response<AuthenticateResponse>): AuthenticateResponse =
            if (response.isSuccessful) {
                response.body() ?: throw EmptyBodyException()
            } else {
                val error = response.errorBody()?.run { deserializeErrorBody(this) }?.message
                throw Non200Exception(error.takeIf { !it.isNullOrEmpty() })
            }

    fun responseToCourseProgress(response: Response<CourseProgress>): CourseProgress =
            if (response.isSuccessful) {
                response.body() ?: throw EmptyBodyException()
            } else {
                val error = response.errorBody()?.run { deserializeErrorBody(this) }?.message
                throw Non200Exception(error.takeIf { !it.isNullOrEmpty() })
            }

    /**
     * Unlike the other response methods, this one also rejects a 2xx whose body reports success ==
     * false, so a failure reported inside a successful HTTP reply still ends as a Non200Exception.
     */
    fun responseToCertificateResponse(response: Response<CertificateResponse>): CertificateResponse =
            if (response.isSuccessful) {
                if (response.body()?.success == false) {
                    // The !! cannot fail here, because success == false is only reachable through
                    // a non-null body. A null body skips this branch and reaches
                    // EmptyBodyException below.
                    val errorMsg = response.body()!!.message
                    throw Non200Exception(errorMsg.takeIf { !it.isNullOrEmpty() })
                }
                response.body() ?: throw EmptyBodyException()
            } else {
                val error = response.errorBody()?.run { deserializeErrorBody(this) }?.message
                throw Non200Exception(error.takeIf { !it.isNullOrEmpty() })
            }

    /**
     * The token comes from the top level of the response, and the other fields come from its
     * nested user.
     */
    fun authenticateResponseToUser(authenticateResponse: AuthenticateResponse): User =
            User(
                    authenticateResponse.user.email,
                    authenticateResponse.user.firstName,
                    authenticateResponse.user.lastName,
                    authenticateResponse.token,
                    authenticateResponse.user.school
            )

    /**
     * Builds a User that carries only the token, with email, names and school left as empty
     * strings.
     */
    fun authenticateTokenToUserToken(authenticateToken: AuthenticateToken) =
            User("", "", "", authenticateToken.token, "")

    /**
     * Each license's exams become Quiz objects tied to the signed-in user's email, and the
     * license's courseType serves as their course id. A null license uuid becomes an empty string.
     */
    fun authenticateResponseToLicense(authenticateResponse: AuthenticateResponse): List<com.syvodex.pilottraining.data.model.License> =
            authenticateResponse.licenses.map {
                com.syvodex.pilottraining.data.model.License(
                        it.courseType,
                        it.beginTime,
                        it.endTime,
                        it.courseStatus,
                        it.isLicenseActive,
                        it.isLicenseExpired,
                        it.isPaused,
                        it.isRecentLicense,
                        it.isWrittenExamEligible,
                        it.isWrittenExamRequested,
                        it.productId,
                        it.uuid ?: "",
                        it.exams.map { exam ->
                            examToQuiz(exam, authenticateResponse.user.email, it.courseType)
                        }
                )
            }

    /**
     * Only courses whose certificates report isNotEmpty are visited. Each yields up to four
     * Certificate entries in a fixed order (completion, wings, exam, ground), each tagged with its
     * CertificateType text and the course id, and the per-course lists are then flattened. For
     * example, a course holding only completion and ground certificates adds two entries, both
     * carrying that course's id.
     */
    fun authenticateResponseToCertificate(authenticateResponse: AuthenticateResponse) =
            authenticateResponse.allCourseProgress.filter { it.certificates.isNotEmpty }
                    .map { currentCourse ->
                        val certificateList = mutableListOf<com.syvodex.pilottraining.data.model.Certificate>()
                        // run makes the certificate the receiver, so classIdentity, uuid and the
                        // other bare names below read from it, not from currentCourse.
                        currentCourse.certificates.completionCertificate?.run {
                            certificateList.add(
                                    com.syvodex.pilottraining.data.model.Certificate(
                                            classIdentity,
                                            createdTime,
                                            entityId,
                                            jpgUrl,
                                            pdfUrl,
                                            message,
                                            uuid,
                                            CertificateType.COURSE_COMPLETION.textValue,
                                            currentCourse.id
                                    )
                            )
                        }

                        currentCourse.certificates.wingsCertificate?.run {
                            certificateList.add(
                                    com.syvodex.pilottraining.data.model.Certificate(
                                            classIdentity,
                                            createdTime,
                                            entityId,
                                            jpgUrl,
                                            pdfUrl,
                                            message,
                                            uuid,
                                            CertificateType.FAA_WINGS.textValue,
                                            currentCourse.id
                                    )
                            )
                        }

                        currentCourse.certificates.examCertificate?.run {
                            certificateList.add(
                                    com.syvodex.pilottraining.data.model.Certificate(
                                            classIdentity,
                                            createdTime,
                                            entityId,
                                            jpgUrl,
                                            pdfUrl,
                                            message,
                                            uuid,
                                            CertificateType.EXAM_ENDORSEMENT.textValue,
                                            currentCourse.id
                                    )
                            )
                        }

                        currentCourse.certificates.groundCertificate?.run {
                            certificateList.add(
                                    com.syvodex.pilottraining.data.model.Certificate(
                                            classIdentity,
                                            createdTime,
                                            entityId,
                                            jpgUrl,
                                            pdfUrl,
                                            message,
                                            uuid,
                                            CertificateType.GROUND_ENDORSEMENT.textValue,
                                            currentCourse.id
                                    )
                            )
                        }

                        certificateList.toList()
                    }.flatten()

    /**
     * Joins every course's deletedQuizzes in course order, keeping duplicates across courses.
     */
    fun authenticateResponseToDeletedQuizzes(authenticateResponse: AuthenticateResponse) =
            authenticateResponse.allCourseProgress.map {
                it.deletedQuizzes
            }.flatten()

    fun toRegistration(
            firstName: String,
            lastName: String,
            email: String,
            password: String
    ) = Registration(
            firstName,
            lastName,
            email,
            password
    )

    /**
     * Wraps each permission value with the user's email, giving one Permission per entry in the
     * same order, duplicates included.
     */
    fun authenticateResponseToPermissions(authenticateResponse: AuthenticateResponse) =
            authenticateResponse.permissions.map { Permission(authenticateResponse.user.email, it) }

    /**
     * The fold appends each course's tests, converted by testToQuiz with the user's email, to one
     * shared list. The result is a MutableList ordered by course and then by test, and it is empty
     * when there are no course progress entries.
     */
    fun authenticateResponseToQuizzes(response: AuthenticateResponse) =
            response.allCourseProgress.fold(mutableListOf<Quiz>()) { acc, courseProgress ->
                val quizzes =
                        courseProgress.tests.map {
                            testToQuiz(it, response.user.email)
                        }
                acc.apply {
                    addAll(
                            quizzes
                    )
                }
            }

    /**
     * Uses the same fold as the quizzes, merging all courses' completed interactive lessons into
     * one list and keeping duplicates.
     */
    fun authenticateResponseToInteractiveLessonCompleted(response: AuthenticateResponse) =
            response.allCourseProgress.fold(mutableListOf<String>()) { acc, courseProgress ->
                acc.apply {
                    addAll(
                            courseProgress.interactiveLessonCompleted
                    )
                }
            }

    /**
     * Merges the documentsRead lists of all courses the same way.
     */
    fun authenticateResponseToDocumentsRead(response: AuthenticateResponse) =
            response.allCourseProgress.fold(mutableListOf<String>()) { acc, courseProgress ->
                acc.apply {
                    addAll(
                            courseProgress.documentsRead
                    )
                }
            }

    /**
     * The mode is stored by its enum name, which testToQuiz matches back by exact name, so
     * QuizMode.TEST goes out as "TEST" and comes back as TEST.
     */
    fun quizToTest(quiz: Quiz) =
            Test(
                    uuid = quiz.uuid,
                    courseType = quiz.courseWebAppId,
                    testType = quiz.mode.name,
                    beginTime = quiz.beginTimeMs,
                    endTime = quiz.endTimeMs,
                    answered = quiz.totalAnswered,
                    correct = quiz.totalCorrect,
                    totalQuestions = quiz.totalQuestions,
                    sessionType = quiz.sessionType,
                    isDeleted = quiz.isDeleted
            )

    // Unknown test types fall back to LEARN mode
    fun testToQuiz(
            test: Test,
            email: String
    ) = Quiz(
            test.uuid,
            email,
            test.endTime == null,
            QuizMode.values().find { it.name == test.testType } ?: QuizMode.LEARN,
            test.courseType ?: "",
            test.beginTime,
            test.endTime,
            0L,
            test.totalQuestions ?: 0,
            test.answered ?: 0,
            test.correct,
            emptyList(),
            emptyList(),
            test.sessionType ?: ""
    )

    /**
     * Every exam maps to a TEST-mode Quiz with the third argument false and session type
     * REVIEW_TEST. The course id comes from the caller, which in authenticateResponseToLicense is
     * the license's courseType.
     */
    fun examToQuiz(
            exam: Exam,
            email: String,
            courseId: String
    ) = Quiz(
            exam.uuid,
            email,
            false,
            QuizMode.TEST,
            courseId,
            exam.start_date,
            exam.completeDate,
            0L,
            exam.numberOfQuestions,
            exam.answered,
            exam.correct,
            emptyList(),
            emptyList(),
            "REVIEW_TEST"
    )

    // Missing file URLs are built from the entity id, except for FAA Wings certificates
    fun certificateResposeToCertificate(certificateResponse: CertificateResponse,
                                        courseid: String,
                                        certificateType: String) = com.syvodex.pilottraining.data.model.Certificate(
            certificateResponse.classIdentity ?: "",
            certificateResponse.entityCreateDate ?: 0L,
            certificateResponse.entityId.toString(),
            certificateResponse.jpgUrl ?:
            if (certificateType != CertificateType.FAA_WINGS.textValue)
                ("https://mobile.courses.example/altitude/api/mobile/v2/certificate?certificateId=" + certificateResponse.entityId + "&fileType=jpg")
            else null,
            certificateResponse.pdfUrl ?:
            if (certificateType != CertificateType.FAA_WINGS.textValue)
                ("https://mobile.courses.example/altitude/api/mobile/v2/certificate?certificateId=" + certificateResponse.entityId + "&fileType=pdf")
            else null,
            certificateResponse.message ?: "",
            certificateResponse.uuid ?: "",
            certificateType,
            courseid
    )


    /**
     * Any exception thrown while reading or parsing is turned into null, so the caller's
     * Non200Exception then has no message. errorBody.string() consumes the body, so it can be read
     * only once per response.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun deserializeErrorBody(errorBody: ResponseBody): SportyError? =
            try {
                // A new Moshi instance is built on every call, and nothing is cached between
                // errors.
                Moshi.Builder().build().adapter(SportyError::class.java).fromJson(errorBody.string())
            } catch (e: Exception) {
                null
            }
}

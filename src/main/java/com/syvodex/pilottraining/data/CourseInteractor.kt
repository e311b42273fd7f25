package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor
import com.syvodex.pilottraining.data.model.Course
import com.syvodex.pilottraining.data.model.CourseGroup
import com.syvodex.pilottraining.data.model.LessonProgress
import com.syvodex.pilottraining.data.model.License
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.VideoDownload
import com.syvodex.pilottraining.data.model.VideoProgress
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import com.syvodex.pilottraining.data.syvodex.TouchstoneException
import com.syvodex.pilottraining.data.sync.SyncInteractor
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import com.syvodex.pilottraining.monitoring.CrashReporter
import io.reactivex.Observable
import io.reactivex.functions.Function9

/**
 * Combines course catalog data from TouchstoneStore with the signed-in user's progress, licenses,
 * purchases and certificates into Lce streams. Every failure is logged and wrapped in a
 * TouchstoneException, even when it did not come from Touchstone.
 */
class CourseInteractor(private val crashReporter: CrashReporter,
                       private val touchstoneStore: TouchstoneStore,
                       private val courseProgressStore: CourseProgressStore,
                       private val userInteractor: UserInteractor,
                       private val syncInteractor: SyncInteractor,
                       private val resetInteractor: ResetInteractor,
                       private val videoDownloadInteractor: VideoDownloadInteractor,
                       private val billingClient: SyvodexBillingClient) {
    private val mapper = UserEntityMapper()

    companion object {
        const val NOT_ACKNOWLEDGED = -5L
        const val NOT_ACKNOWLEDGED_OR_SAVED = -10L
    }

    /**
     * Catalog only: no user data is combined, so this does not depend on a signed-in user.
     */
    fun getAllCourseGroups(): Observable<Lce<List<CourseGroup>>> {
        val initialState = Observable.just(Lce.loading())
        val courseGroups = touchstoneStore.getAllCourseGroups()
                .toObservable()
                .map { toCourseGroupsLce(it) }

        // Loading is always emitted first, because merge subscribes in order and Observable.just
        // emits during subscription. After onErrorReturn emits the error state, the stream
        // completes and no further updates arrive.
        return Observable.merge(
                initialState,
                courseGroups.onErrorReturn {
                    crashReporter.logException("Error retrieving course groups from Touchstone", it)
                    Lce.error(TouchstoneException(it))
                })
    }

    fun getAllUserCourseGroups(): Observable<Lce<List<UserCourseGroup>>> {
        val initialState = Observable.just(Lce.loading())
        // combineLatest emits nothing until all nine sources have emitted at least once, so one
        // silent source leaves the caller on the loading state.
        val courseGroups = Observable.combineLatest(
                getAllUserPermissions(),
                touchstoneStore.getAllCourseGroups().toObservable(),
                getAllVideoProgress(),
                getLicensedCourses(),
                getAllLessonProgress(),
                userInteractor.getSignedInUser()
                        .firstOrError()
                        .toObservable()
                        .flatMap { user ->
                            this.courseProgressStore
                                    .findAllMarkedQuestions(user.email)
                                    .toObservable()
                        }
                        .firstOrError()
                        .toObservable(),
                getAllUnsyncedPurchases(),
                getAllCertificates(),
                getReadDocuments(),
                Function9<CourseProgressStore.Permissions,
                        List<CourseGroup>,
                        List<VideoProgress>,
                        List<License>,
                        List<LessonProgress>,
                        List<Question>,
                        List<AppPurchase>,
                        List<Certificate>,
                        List<SyncTrainingDocument>,
                        List<UserCourseGroup>> { permissions, courseGroups, videoProgress, licenses, lessonProgress, markedQuestion, unsyncedPurchases, certificates, readDocuments ->
                    courseGroups.map {
                        mapper.courseGroupToUserCourseGroup(
                                it,
                                permissions,
                                videoProgress,
                                emptyList(),
                                licenses,
                                lessonProgress,
                                readDocuments,
                                markedQuestion,
                                emptyList(),
                                unsyncedPurchases,
                                certificates)
                    }
                })
                .map { toUserCourseGroupsLce(it) }

        return Observable.merge(
                initialState,
                courseGroups.onErrorReturn {
                    crashReporter.logException("Error retrieving user course groups", it)
                    Lce.error(TouchstoneException(it))
                })
    }

    fun getCourseGroupByName(name: String): Observable<Lce<UserCourseGroup>> {
        val courseGroup = Observable.combineLatest(
                getAllUserPermissions(),
                touchstoneStore.getCourseGroupByName(name).toObservable(),
                getAllVideoProgress(),
                getLicensedCourses(),
                getAllLessonProgress(),
                userInteractor.getSignedInUser()
                        .firstOrError()
                        .toObservable()
                        .flatMap { user ->
                            this.courseProgressStore
                                    .findAllMarkedQuestions(user.email)
                                    .toObservable()
                        }
                        .firstOrError()
                        .toObservable(),
                getAllUnsyncedPurchases(),
                getAllCertificates(),
                getReadDocuments(),
                Function9<CourseProgressStore.Permissions,
                        CourseGroup,
                        List<VideoProgress>,
                        List<License>,
                        List<LessonProgress>,
                        List<Question>,
                        List<AppPurchase>,
                        List<Certificate>,
                        List<SyncTrainingDocument>,
                        UserCourseGroup> { permissions, courseGroup, videoProgress, licenses, lessonProgress, markedQuestion, unsyncedPurchases, certificates, readDocuments ->
                    mapper.courseGroupToUserCourseGroup(
                        courseGroup,
                        permissions,
                        videoProgress,
                        emptyList(),
                        licenses,
                        lessonProgress,
                        readDocuments,
                        markedQuestion,
                        emptyList(),
                        unsyncedPurchases,
                        certificates
                    )
                }
        )
                .map { toUserCourseGroupLce(it) }
        // Unlike the other group queries, no loading state is emitted first. Callers see nothing
        // until every source has produced a value.
        return courseGroup.onErrorReturn {
            crashReporter.logException("Error retrieving course group $name", it)
            Lce.error(TouchstoneException(it))
        }
    }

    /**
     * distinctUntilChanged drops permission values that equal the previous one, so downstream
     * combinations are not rebuilt for unchanged permissions.
     */
    fun getAllUserPermissions(): Observable<CourseProgressStore.Permissions> {
        return userInteractor.getSignedInUser()
                .flatMap { courseProgressStore.findUserPermissions(it.email).toObservable() }
                .distinctUntilChanged()
    }

    private fun getLicensedCourses(): Observable<List<License>> {
        return courseProgressStore.findLicenses().toObservable()
    }

    /**
     * isCheckride has no default and must always be given. It only narrows the marked-question
     * lookup.
     */
    fun getCourseById(courseId: String,
                      populateCourseVolumes: Boolean = false,
                      populateCourseQuizCategories: Boolean = false,
                      populateCourseQuizCategoryQuestions: Boolean = false,
                      populateCourseQuizQuestions: Boolean = false,
                      populateUserQuizHistory: Boolean = false,
                      isCheckride: Boolean,
                      populateCourseReferences: Boolean = false): Observable<Lce<UserCourse>> {

        // Reordering or inserting entries here shifts every index used in the combineLatest lambda
        // below.
        val observables: Array<Observable<out Any>> = arrayOf(
                getAllUserPermissions(),
                touchstoneStore.getCourseById(courseId,
                        populateCourseVolumes,
                        populateCourseQuizCategories,
                        populateCourseQuizCategoryQuestions,
                        populateCourseQuizQuestions,
                        populateCourseReferences).toObservable(),
                getAllVideoProgress(),
                getAllVideoDownloads(),
                getAllLessonProgress(),
                userInteractor.getSignedInUser()
                        .firstOrError()
                        .toObservable()
                        .flatMap { user ->
                            this.courseProgressStore
                                    .findAllMarkedQuestionsFromCourse(courseId, user.email, isCheckride)
                                    .toObservable()
                        }
                        .firstOrError()
                        .toObservable(),
                getAllQuizHistoryForCourse(populateUserQuizHistory, courseId),
                getAllUnsyncedPurchases(),
                getCourseCertificates(courseId),
                getReadDocuments()
        )
        // The lambda reads the combined values by position, so the indices must match the order of
        // the array above: 0 permissions, 1 course, 2 video progress, 3 downloads, 4 lesson
        // progress, 5 marked questions, 6 quiz history, 7 unsynced purchases, 8 certificates, 9
        // read documents. The casts on 0 and 1 are hard and throw on a mismatch, which
        // onErrorReturn then turns into an error state. The others fall back to empty or null.
        val course = Observable.combineLatest(
                observables,
                { list ->
                    mapper.courseToUserCourse(
                            list[1] as Course,
                            list[0] as CourseProgressStore.Permissions,
                            list[2] as? List<VideoProgress> ?: emptyList(),
                            list[3] as? List<VideoDownload> ?: emptyList(),
                            emptyList(),
                            list[4] as? List<LessonProgress> ?: emptyList(),
                            list[9] as? List<SyncTrainingDocument> ?: emptyList(),
                            list[5] as? List<Question>,
                            list[6] as? List<UserQuiz>,
                            list[7] as? List<AppPurchase>,
                            list[8] as? List<Certificate>)
                })
                .map { toUserCourseLce(it) }

        return course.onErrorReturn {
            crashReporter.logException("Error retrieving course with id $courseId", it)
            Lce.error(TouchstoneException(it))
        }
    }

}

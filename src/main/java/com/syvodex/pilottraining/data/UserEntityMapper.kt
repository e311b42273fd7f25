/*
 * Builds the screen-ready User* models from catalog content (course groups, courses, volumes,
 * videos, maneuvers, documents, lessons, quizzes) joined with per-user state such as video
 * progress, downloads, licenses, purchases, permissions, bookmarks, read documents, finished
 * lessons and certificates. Course mapping runs top-down: courseGroupToUserCourseGroup maps each
 * course, courseToUserCourse decides access once and passes it down to volumeToUserVolume, which
 * fans out to the video, document, lesson and quiz mappers, all ending in
 * videoDetailToUserVideoDetail for playable items. Quiz mapping works in both directions:
 * userQuizToQuiz flattens a UserQuiz for storage. quizAndUserCourseCategoriesToUserQuiz and
 * testResultAndUserCourseCategoriesToUserQuiz rebuild UserQuiz objects from stored or server-side
 * answers by looking questions up in the course's category list. The mapper holds no state, so
 * calls can come in any order.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.model.Category
import com.syvodex.pilottraining.data.model.CategoryGroup
import com.syvodex.pilottraining.data.model.Certificate
import com.syvodex.pilottraining.data.model.Course
import com.syvodex.pilottraining.data.model.CourseGroup
import com.syvodex.pilottraining.data.model.Documents
import com.syvodex.pilottraining.data.model.InteractiveLesson
import com.syvodex.pilottraining.data.model.Lesson
import com.syvodex.pilottraining.data.model.LessonProgress
import com.syvodex.pilottraining.data.model.License
import com.syvodex.pilottraining.data.model.Maneuver
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.data.model.QuizCategory
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.QuizQuestion
import com.syvodex.pilottraining.data.model.Reference
import com.syvodex.pilottraining.data.model.SortedQuiz
import com.syvodex.pilottraining.data.model.SortedVideos
import com.syvodex.pilottraining.data.model.SyncTrainingDocument
import com.syvodex.pilottraining.data.model.TrainingDocuments
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserCategoryGroup
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserDocuments
import com.syvodex.pilottraining.data.model.UserInteractiveLesson
import com.syvodex.pilottraining.data.model.UserLesson
import com.syvodex.pilottraining.data.model.UserManeuver
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizCategory
import com.syvodex.pilottraining.data.model.UserQuizFigure
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.model.UserSortedQuiz
import com.syvodex.pilottraining.data.model.UserSortedVideos
import com.syvodex.pilottraining.data.model.UserStandards
import com.syvodex.pilottraining.data.model.UserTags
import com.syvodex.pilottraining.data.model.UserTrainingDocuments
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.data.model.UserVideoDetail
import com.syvodex.pilottraining.data.model.UserVolume
import com.syvodex.pilottraining.data.model.UserVolumeQuiz
import com.syvodex.pilottraining.data.model.Video
import com.syvodex.pilottraining.data.model.VideoDetail
import com.syvodex.pilottraining.data.model.VideoDownload
import com.syvodex.pilottraining.data.model.VideoDownloadState
import com.syvodex.pilottraining.data.model.VideoProgress
import com.syvodex.pilottraining.data.model.Volume
import com.syvodex.pilottraining.data.model.VolumeQuiz
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.data.syvodex.model.QuizProgressQuestion
import com.syvodex.pilottraining.data.syvodex.model.TestResultRequest
import com.syvodex.pilottraining.util.TimeUtils

/**
 * Maps course and quiz models to their user-facing counterparts and back.
 */
class UserEntityMapper {

    /**
     * Maps every course in the group with the same per-user lists. Certificates are narrowed per
     * course to those whose courseId equals the course's webAppId, and a null certificate list
     * stays null. The group counts as licensed when any mapped course is licensed. The final flag
     * is true when any course's iOSAppId appears among the purchase productIds. For example,
     * iOSAppIds [a, b] and purchases [b] intersect to {b}, which gives true. Null purchases become
     * an empty list, which gives false.
     */
    fun courseGroupToUserCourseGroup(
        courseGroup: CourseGroup,
        permissions: CourseProgressStore.Permissions,
        videoProgress: List<VideoProgress>,
        videoDownloads: List<VideoDownload>,
        license: List<License>,
        lessonProgress: List<LessonProgress>,
        readDocuments: List<SyncTrainingDocument>,
        markedQuestions: List<Question>?,
        quizProgress: List<UserQuiz>?,
        purchases: List<AppPurchase>?,
        certificates: List<Certificate>?
    ): UserCourseGroup {
        // Progress, downloads, licenses, bookmarks and quiz progress are passed unfiltered, and
        // each course picks out its own entries.
        val userCourses = courseGroup.courses.map {
            courseToUserCourse(
                it,
                permissions,
                videoProgress,
                videoDownloads,
                license,
                lessonProgress,
                readDocuments,
                markedQuestions,
                quizProgress,
                purchases,
                certificates?.filter { certificate -> certificate.courseId == it.webAppId }
            )
        }
        return UserCourseGroup(
            courseGroup.name,
            courseGroup.groupDescription,
            courseGroup.thumbnailUrl,
            userCourses,
            userCourses.any { it.isCourseLicensed },
            license,
            courseGroup.courses.map { it.iOSAppId }.intersect(purchases?.map { it.productId } ?: listOf()).isNotEmpty()
        )
    }

    /**
     * Joins one course with the user's state. Access is decided once here and the same flag is
     * handed to every volume, video, document, lesson, quiz and maneuver below it. The call throws
     * if the course has no courseConfig, or if it has maneuvers and no previewableRange.
     */
    fun courseToUserCourse(
        course: Course,
        permissions: CourseProgressStore.Permissions,
        videoProgress: List<VideoProgress>,
        videoDownloads: List<VideoDownload>,
        license: List<License>,
        lessonProgress: List<LessonProgress>,
        readDocuments: List<SyncTrainingDocument>,
        markedQuestions: List<Question>?,
        quizProgress: List<UserQuiz>?,
        purchases: List<AppPurchase>?,
        certificates: List<Certificate>?
    ): UserCourse {
        // Only licenses whose courseType equals this course's webAppId can unlock it.
        val licenses = license.filter { it.courseType == course.webAppId }
        // Branches are tried in order and the first match wins. A purchase of the course's
        // iOSAppId unlocks it whatever its license state. A permission named after the webAppId
        // unlocks only unlicensed courses. A licensed course instead needs at least one active
        // matching license. The GETTING_STARTED course is always open.
        val isCourseAccessible = when {
            // Comparing with true lets a null purchase list fall through to the next branch
            // instead of failing.
            purchases?.map { it.productId }?.contains(course.iOSAppId) == true -> true
            permissions.isPermissionGranted(course.webAppId) && !course.isCourseLicensed -> true
            course.isCourseLicensed && licenses.any { it.isLicenseActive } -> true
            course.webAppId == "GETTING_STARTED" -> true
            // Unlicensed recreational, sport and private courses are opened by the "LTF" permission
            (course.webAppId == "RECREATION" || course.webAppId == "SPORT" || course.webAppId == "PRIVATE") &&
                permissions.isPermissionGranted("LTF") && !course.isCourseLicensed -> true
            else -> false
        }

        // Only the first volume (index 0) is marked previewable at volume level, and mixed-media
        // previewing is always false on this path. The two TEST-mode attempts for this course are
        // sorted by score, highest first, and getOrNull gives the best and the second best, or
        // null when fewer exist. For example, scores 70, 90 and 85 yield 90 and 85. A maneuver is
        // previewable when its displayOrder lies in 1..previewableRange inclusive, so a range of 3
        // opens orders 1 to 3 and a range of 0 opens none.
        return UserCourse(
            course.webAppId,
            course.shortName,
            course.thumbnailUrl,
            course.courseFiguresPDF,
            course.isCourseLicensed,
            course.hasReviewQuiz,
            course.courseConfig!!,
            course.volumes.mapIndexed
            { index, volume ->
                volumeToUserVolume(
                    volume,
                    isCourseAccessible,
                    index == 0,
                    false,
                    videoProgress,
                    videoDownloads,
                    lessonProgress,
                    readDocuments,
                    markedQuestions
                )
            },
            isCourseAccessible,
            quizProgress?.filter { it.mode == QuizMode.TEST && it.courseWebAppId == course.webAppId }?.sortedByDescending { it.score }?.getOrNull(
                0
            ),
            quizProgress?.filter { it.mode == QuizMode.TEST && it.courseWebAppId == course.webAppId }?.sortedByDescending { it.score }?.getOrNull(
                1
            ),
            course.categories.map { quizCategory ->
                quizCategory
                    .run { quizCategoryToUserQuizCategory(this, markedQuestions) }
            },
            course.categoryGroups.map { categoryGroup -> categoryGroup.run { categoryGroupToUserCategoryGroup(this) } },
            course.maneuvers.map { maneuver ->
                maneuversToUserManeuvers(
                    maneuver,
                    isCourseAccessible,
                    (1..course.previewableRange!!).contains(maneuver.displayOrder.toInt()),
                    videoProgress.firstOrNull { it.videoId == maneuver.uuid },
                    videoDownloads.firstOrNull { it.videoId == maneuver.uuid }
                        ?: VideoDownload.default(maneuver.uuid)
                )
            },
            course.passingTestsRequired,
            course.testPassingScore,
            course.purchaseUrl,
            course.resources,
            course.helpGuide,
            course.handbook,
            course.standards.map { standards ->
                UserStandards(
                    standards.name,
                    standards.descriptionTxt,
                    standards.standardContents
                )
            },
            course.orderNum,
            course.testQuestionCount,
            course.testTimeLimitSeconds,
            course._endorsementTypeArray,
            course.tags.map { UserTags(it.tags) },
            course.checkrideResources,
            course.courseType,
            certificates,
            course.references,
            course.iOSAppId,
            course.freeSessionsAllowed,
            course.volumeGroups
        )
    }

    /**
     * Builds the same UserStandards list as courseToUserCourse does. The difference is that
     * standardContents goes through toList() here, while courseToUserCourse passes it as is.
     */
    fun courseToUserStandards(course: Course): List<UserStandards> = course.standards
        .map { standards ->
            UserStandards(
                standards.name,
                standards.descriptionTxt,
                standards.standardContents.toList()
            )
        }

    /**
     * Videos and sorted videos are previewable by their zero-based position within
     * volume.previewableRange. For example, a range of 0..1 opens the first two entries of each
     * list. Documents, quizzes and interactive lessons take isMixMediaPreviewable instead. Every
     * item gets the same accessibility flag. A missing progress record leaves the item unwatched,
     * and a missing download record is replaced by VideoDownload.default for that uuid. The quiz
     * flag is simply whether the volume has any quizzes.
     */
    internal fun volumeToUserVolume(
        volume: Volume,
        isAccessible: Boolean,
        isPreviewable: Boolean,
        isMixMediaPreviewable: Boolean,
        videoProgress: List<VideoProgress>,
        videoDownloads: List<VideoDownload>,
        lessonProgress: List<LessonProgress>,
        readDocuments: List<SyncTrainingDocument>,
        markedQuestions: List<Question>?
    ) = UserVolume(
        volume.uuid,
        volume.thumbnailUrl,
        volume.volumeDescription,
        volume.videos.mapIndexed { index: Int, video: Video ->
            videoToUserVideo(
                video,
                isAccessible,
                index.toLong() in volume.previewableRange,
                videoProgress.firstOrNull { it.videoId == video.uuid },
                videoDownloads.firstOrNull { it.videoId == video.uuid }
                    ?: VideoDownload.default(video.uuid),
                markedQuestions,
                references = listOf()
            )
        },
        isPreviewable,
        isAccessible,
        volume.quizzes.isNotEmpty(),
        volume.trainingDocuments.map {
            // A document counts as read when any synced document id equals its uuid. The id list
            // is rebuilt for each document, so this costs documents × read documents comparisons.
            trainingDocumentsToUserTrainingDocuments(
                it,
                isMixMediaPreviewable,
                isAccessible,
                readDocuments.map { document -> document.id }.contains(it.uuid)
            )
        },
        volume.sortedVideos.mapIndexed { index: Int, sortedVideos: SortedVideos ->
            sortedVideoToUserVideo(
                sortedVideos,
                isAccessible,
                index.toLong() in volume.previewableRange,
                videoProgress.firstOrNull { it.videoId == sortedVideos.uuid },
                videoDownloads.firstOrNull { it.videoId == sortedVideos.uuid }
                    ?: VideoDownload.default(sortedVideos.uuid),
                markedQuestions
            )
        },
        volume.quizzes.map {
            // Volume quizzes share the volume's mixed-media preview flag and course access. Their
            // questions are mapped as unbookmarked.
            volumeQuizToUserVolumeQuiz(
                it,
                isMixMediaPreviewable,
                isAccessible
            )
        },
        volume.interactiveLesson.map {
            // A lesson counts as completed when any lessonProgress entry carries its uuid. Note
            // that isCompleted is the first argument here, not the last.
            interactiveLessonToUserInteractiveLesson(
                lessonProgress.map { lesson -> lesson.uuid }.contains(it.uuid),
                it,
                isMixMediaPreviewable,
                isAccessible
            )
        },
        volume.volumeGroup,
        volume.sectionId
    )

    /**
     * Copies the document's uuid, sort order and required flag, attaches the preview, access and
     * read flags supplied by the caller, and maps the nested document.
     */
    private fun trainingDocumentsToUserTrainingDocuments(
        mixMediaTrainingDocuments: TrainingDocuments,
        mixMediaIsPreviewable: Boolean,
        mixMediaIsCourseAccessible: Boolean,
        hasBeenRead: Boolean
    ) =
        UserTrainingDocuments(
            mixMediaTrainingDocuments.uuid,
            mixMediaTrainingDocuments.sortOrder,
            mixMediaTrainingDocuments.required,
            mixMediaIsPreviewable,
            mixMediaIsCourseAccessible,
            hasBeenRead,
            documentsToUserDocuments(mixMediaTrainingDocuments.trainingDocuments)
        )

    private fun documentsToUserDocuments(mixMediaDocuments: Documents) =
        UserDocuments(
            mixMediaDocuments.id,
            mixMediaDocuments.subtitle,
            mixMediaDocuments.url,
            mixMediaDocuments.firstPage,
            mixMediaDocuments.lastPage,
            mixMediaDocuments.title,
            mixMediaDocuments.thumbnailUrl
        )

    /**
     * Wraps the nested lesson with the caller's preview and access flags and the completion flag
     * computed in volumeToUserVolume.
     */
    private fun interactiveLessonToUserInteractiveLesson(
        isCompleted: Boolean,
        mixMediaInteractiveLesson: InteractiveLesson,
        mixMediaIsPreviewable: Boolean,
        mixMediaIsCourseAccessible: Boolean
    ) = UserInteractiveLesson(
        mixMediaInteractiveLesson.uuid,
        mixMediaInteractiveLesson.sortOrder,
        mixMediaInteractiveLesson.required,
        mixMediaIsPreviewable,
        mixMediaIsCourseAccessible,
        lessonToUserLesson(mixMediaInteractiveLesson.interactiveLesson),
        isCompleted
    )

    private fun lessonToUserLesson(mixMediaLesson: Lesson) =
        UserLesson(
            mixMediaLesson.id,
            mixMediaLesson.subtitle,
            mixMediaLesson.name,
            mixMediaLesson.folder,
            mixMediaLesson.fileName,
            mixMediaLesson.url,
            mixMediaLesson.thumbnailUrl
        )

    /**
     * Video detail gets the access, preview, progress and download state. Attached quiz categories
     * get bookmark flags from markedQuestions, which must be non-null whenever the video has quiz
     * categories. Related content is ordered by id parsed as an integer, and ids that do not parse
     * sort as null, ahead of all numeric ones. For example, ids "10", "2", "x" come out as "x",
     * "2", "10" rather than in string order.
     */
    fun videoToUserVideo(
        video: Video,
        isAccessible: Boolean,
        isPreviewable: Boolean,
        videoProgress: VideoProgress?,
        videoDownload: VideoDownload,
        markedQuestions: List<Question>?,
        references: List<Reference>
    ) = UserVideo(
        video.uuid,
        videoDetailToUserVideoDetail(
            video.videoDetail,
            isAccessible,
            isPreviewable,
            videoProgress,
            videoDownload
        ),
        video.content,
        1,
        video.quiz.map {
            // Each category resolves bookmarks through quizCategoryToUserQuizCategory, which fails
            // on a null markedQuestions list.
            quizCategoryToUserQuizCategory(it, markedQuestions)
        },
        video.relatedContent.sortedBy { it.id.toIntOrNull() },
        references
    )

    /**
     * The mixMedia argument is passed on as the video's isPreviewable flag. It carries the
     * positional preview decision made in volumeToUserVolume.
     */
    private fun sortedVideoToUserVideo(
        mixMediaSortedVideos: SortedVideos,
        mixMediaIsCourseAccessible: Boolean,
        mixMedia: Boolean,
        videoProgress: VideoProgress?,
        videoDownload: VideoDownload,
        markedQuestions: List<Question>?
    ) =
        UserSortedVideos(
            mixMediaSortedVideos.uuid,
            mixMediaSortedVideos.required,
            mixMediaSortedVideos.sortOrder,
            videoToUserVideo(
                mixMediaSortedVideos.videos,
                mixMediaIsCourseAccessible,
                mixMedia,
                videoProgress,
                videoDownload,
                markedQuestions,
                references = listOf()
            )
        )

    /**
     * Copies uuid, sort order, require and percentPass, and adds the caller's preview and access
     * flags.
     */
    private fun volumeQuizToUserVolumeQuiz(
        mixMediaVolumeQuiz: VolumeQuiz,
        mixMediaIsPreviewable: Boolean,
        mixMediaIsCourseAccessible: Boolean
    ) =
        UserVolumeQuiz(
            mixMediaVolumeQuiz.uuid,
            mixMediaVolumeQuiz.sortOrder,
            mixMediaVolumeQuiz.require,
            mixMediaVolumeQuiz.percentPass,
            mixMediaIsPreviewable,
            mixMediaIsCourseAccessible,
            sortedQuizToUserSortedQuiz(mixMediaVolumeQuiz.quiz)
        )

    /**
     * Every question starts unbookmarked, because volume quizzes are not joined with
     * markedQuestions.
     */
    private fun sortedQuizToUserSortedQuiz(mixMediaSortedQuiz: SortedQuiz) =
        UserSortedQuiz(
            mixMediaSortedQuiz.id,
            mixMediaSortedQuiz.name,
            mixMediaSortedQuiz.questions.map { quizQuestionToUserQuizQuestion(it, false) }
        )

    /**
     * Without a progress record the elapsed time is 0 and the video is not complete. The download
     * flags come from the runtime type of downloadState. Progress is read only while downloading
     * and is otherwise 0. The local videoUri is set only once downloaded and is otherwise null.
     */
    private fun videoDetailToUserVideoDetail(
        videoDetail: VideoDetail,
        isCourseAccessible: Boolean,
        isPreviewable: Boolean,
        videoProgress: VideoProgress?,
        videoDownload: VideoDownload
    ) = UserVideoDetail(
        videoDetail.name,
        videoDetail.url,
        videoDetail.downloadUrl,
        videoDetail.thumbnailUrl,
        videoDetail.runtime,
        videoDetail.runtimeMillis,
        videoDetail.sectionId,
        videoDetail.synopsis,
        videoDetail.transcript,
        videoProgress?.elapsedTime ?: 0L,
        isPreviewable,
        isCourseAccessible,
        videoProgress?.isComplete ?: false,
        videoDownload.downloadState is VideoDownloadState.VideoDownloaded,
        videoDownload.downloadState is VideoDownloadState.VideoDownloading,
        (videoDownload.downloadState as? VideoDownloadState.VideoDownloading)?.progress ?: 0,
        (videoDownload.downloadState as? VideoDownloadState.VideoDownloaded)?.videoUri,
        videoDetail.threeSixty
    )

    /**
     * Copies the stored quiz fields and takes categories, questions, passing score and time limit
     * from the caller. Premium features are always off, and the references list is always empty.
     */
    fun quizToUserQuiz(
        quiz: Quiz,
        suppressCategories: Boolean,
        categories: List<UserCategory>,
        questions: List<UserQuizQuestion>,
        testPassingScore: Int,
        testTimeLimit: Long
    ) = UserQuiz(
        quiz.uuid,
        suppressCategories,
        categories,
        questions,
        quiz.mode,
        quiz.isInProgress,
        quiz.courseWebAppId,
        quiz.beginTimeMs,
        quiz.endTimeMs,
        quiz.timeElapsedMs,
        premiumFeaturesEnabled = false,
        quiz.totalCorrect,
        quiz.totalAnswered,
        quiz.totalQuestions,
        testPassingScore,
        testTimeLimit,
        quiz.sessionType,
        references = listOf()
    )

    /**
     * Each associated question is paired with its bookmark flag. Throws if markedQuestions is
     * null, even when the category has no questions.
     */
    internal fun quizCategoryToUserQuizCategory(
        quizCategory: QuizCategory,
        markedQuestions: List<Question>?
    ): UserQuizCategory {
        // Maps question uuid to bookmarked. withDefault makes getValue return false for questions
        // the user never marked. With duplicate uuids, toMap keeps the last entry.
        val questionList =
            markedQuestions!!.map { Pair(it.uuid, it.bookmarked) }.toMap().withDefault { false }
        return UserQuizCategory(
            quizCategory.uuid,
            quizCategory.title,
            quizCategory.group,
            quizCategory.associatedQuestions.map { quizQuenstion ->
                quizCategory.let {
                    quizQuestionToUserQuizQuestion(
                        quizQuenstion,
                        questionList.getValue(quizQuenstion.uuid)
                    )
                }
            }
        )
    }

    /**
     * Each category in the group becomes a UserCategory carrying its question count and a false
     * flag. The group's own flag is also false.
     */
    internal fun categoryGroupToUserCategoryGroup(categoryGroup: CategoryGroup): UserCategoryGroup {
        return UserCategoryGroup(
            categoryGroup.uuid,
            categoryGroup.name,
            categoryGroup.percent,
            categoryGroup.associatedCategories.map { category: QuizCategory ->
                UserCategory(
                    category.uuid,
                    category.title,
                    false,
                    category.associatedQuestions.size
                )
            },
            false
        )
    }

    /**
     * Maneuvers reuse the video-detail mapping, so preview, access, progress and download state
     * behave the same as for videos.
     */
    private fun maneuversToUserManeuvers(
        maneuver: Maneuver,
        isCourseAccessible: Boolean,
        isPreviewable: Boolean,
        videoProgress: VideoProgress?,
        videoDownload: VideoDownload
    ) = UserManeuver(
        maneuver.uuid,
        maneuver.title,
        maneuver.displayOrder,
        maneuver.content,
        videoDetailToUserVideoDetail(
            maneuver.videoDetail,
            isCourseAccessible,
            isPreviewable,
            videoProgress,
            videoDownload
        )
    )

    /**
     * Builds a fresh, unanswered question: selectedAnswer is null and category is empty. Only the
     * bookmark flag comes from the caller.
     */
    fun quizQuestionToUserQuizQuestion(
        question: QuizQuestion,
        isBookmarked: Boolean
    ): UserQuizQuestion {
        return UserQuizQuestion(
            question.uuid,
            question.text,
            cleanerTable = question.cleanerTable,
            isBookmarked,
            figures = question.media.map { UserQuizFigure(it.code, it.url) },
            answers = question.associatedAnswers,
            selectedAnswer = null,
            lengthyExplanation = question.lengthyExplanation,
            category = ""
        )
    }

    /**
     * Flattens a UserQuiz for storage under the given email. answeredQuestions and
     * correctQuestions become the stored totals. Each question is reduced to its ids and flags and
     * tagged with this quiz's uuid.
     */
    fun userQuizToQuiz(quiz: UserQuiz, email: String) =
        Quiz(
            quiz.uuid,
            email,
            isInProgress = quiz.isInProgress,
            mode = quiz.mode,
            courseWebAppId = quiz.courseWebAppId,
            beginTimeMs = quiz.beginTimeMs,
            endTimeMs = quiz.endTimeMs,
            timeElapsedMs = quiz.timeElapsedMs,
            totalQuestions = quiz.totalQuestions,
            totalAnswered = quiz.answeredQuestions,
            totalCorrect = quiz.correctQuestions,
            categories = quiz.categories.map { userCategoryToCategory(it) },
            questions = quiz.questions.map { userQuestionToQuestion(it, quiz.uuid) },
            sessionType = quiz.sessionType
        )

    /**
     * correctAnswer is false when nothing is selected or the selected id matches no answer.
     */
    private fun userQuestionToQuestion(
        userQuestion: UserQuizQuestion,
        quizId: String
    ) =
        Question(
            userQuestion.uuid,
            quizId = quizId,
            selectedAnswerId = userQuestion.selectedAnswer?.uuid,
            correctAnswer = userQuestion.answers.firstOrNull { it.uuid == userQuestion.selectedAnswer?.uuid }?.isCorrect
                ?: false,
            bookmarked = userQuestion.bookmarked
        )

    /**
     * Keeps only uuid and title. The flag and question count of the UserCategory are not stored.
     */
    private fun userCategoryToCategory(userCategory: UserCategory) =
        Category(
            uuid = userCategory.uuid,
            title = userCategory.title
        )

    /**
     * Merges a catalog question with the user's stored record. Bookmark comes from the record. The
     * selected answer is the catalog answer whose uuid equals selectedAnswerId, and it is null
     * when no answer was chosen or the id matches none.
     */
    fun questionToUserQuizQuestion(
        courseQuestion: QuizQuestion,
        question: Question
    ) = UserQuizQuestion(
        uuid = courseQuestion.uuid,
        text = courseQuestion.text,
        bookmarked = question.bookmarked,
        cleanerTable = courseQuestion.cleanerTable,
        figures = courseQuestion.media.map { UserQuizFigure(it.code, it.url) },
        answers = courseQuestion.associatedAnswers,
        selectedAnswer = courseQuestion.associatedAnswers.firstOrNull {
            // Matching against the catalog answers restores the full answer text and correctness
            // from nothing but the stored id.
            it.uuid == question.selectedAnswerId
        },
        lengthyExplanation = courseQuestion.lengthyExplanation,
        category = ""
    )

    /**
     * Categories are suppressed when the quiz covers at most one category, whether zero or one.
     * Premium features follow the permission named by courseId. Passing score, time limit and
     * references come from the course rather than from the stored quiz.
     */
    fun userQuizBuilder(
        quiz: Quiz,
        userCategories: List<UserCategory>, userQuestions: List<UserQuizQuestion>,
        course: Course,
        permissions: CourseProgressStore.Permissions,
        quizCategories: List<QuizCategory>,
        courseId: String
    ) =
        UserQuiz(
            quiz.uuid,
            quizCategories.size <= 1, userCategories, userQuestions, quiz.mode,
            quiz.isInProgress, quiz.courseWebAppId,
            quiz.beginTimeMs,
            quiz.endTimeMs, quiz.timeElapsedMs,
            premiumFeaturesEnabled = permissions.isPermissionGranted(courseId), quiz.totalCorrect, quiz.totalAnswered,
            quiz.totalQuestions, course.testPassingScore, course.testTimeLimitSeconds,
            sessionType = quiz.sessionType, references = course.references
        )


    /**
     * New categories start with the flag false and a question count of 0.
     */
    fun userCategoryBuilder(quizCategory: QuizCategory) =
        UserCategory(quizCategory.uuid, quizCategory.title, false, 0)

    /**
     * Rebuilds stored quizzes against the course's category list. Categories are suppressed only
     * when the quiz has no questions. An unknown mode name falls back to LEARN. Elapsed time is
     * recomputed as end minus begin, or 0 while unfinished; for example, begin 1000 and end 61000
     * give 60000. Passing score is fixed at 80 and the time limit at 0.
     */
    fun quizAndUserCourseCategoriesToUserQuiz(
        quizzes: List<Quiz>,
        courseId: String,
        userCategory: List<UserQuizCategory>?,
        premiumFeaturesEnabled: Boolean
    ) =
        quizzes.map { quiz ->
            UserQuiz(
                quiz.uuid,
                quiz.questions.isEmpty(),
                questionsToUserCategories(quiz.questions, userCategory).distinct(),
                quizProgressQuestions(quiz.questions, userCategory),
                QuizMode.values().firstOrNull { it.name == quiz.mode.name } ?: QuizMode.LEARN,
                quiz.isInProgress,
                courseId,
                quiz.beginTimeMs, quiz.endTimeMs,
                quiz.endTimeMs?.minus(quiz.beginTimeMs) ?: 0L,
                premiumFeaturesEnabled, quiz.totalCorrect,
                quiz.totalAnswered, quiz.totalQuestions, 80, 0L, quiz.sessionType,
                references = listOf()
            )
        }

    /**
     * Returns an empty list for null input. Each stored answer becomes a question with blank text,
     * cleanerTable and explanation and no figures. It collects the answers of every catalog copy
     * of that question, resolves the chosen answer against those copies, and takes the category
     * uuid from questionInCategory.
     */
    private fun quizProgressQuestions(
        dbQuestions: List<Question>?,
        userCategories: List<UserQuizCategory>?
    ): List<UserQuizQuestion> {
        dbQuestions ?: return listOf()
        return dbQuestions.map { dbQuestion: Question ->
            UserQuizQuestion(
                uuid = dbQuestion.uuid,
                text = "",
                bookmarked = dbQuestion.bookmarked,
                cleanerTable = "",
                figures = listOf(),
                answers = userCategoryAnswerToUserAnswers(userCategories, dbQuestion.uuid),
                selectedAnswer =
                quizProgressQuestionToQuizAnswer(dbQuestion, userCategories?.flatMap { userCategory ->
                    userCategory.associatedQuestions.filter { quizQuestion -> quizQuestion.uuid == dbQuestion.uuid }
                }),
                category = questionInCategory(dbQuestion.uuid, userCategories),
                lengthyExplanation = ""
            )
        }
    }

    /**
     * An unanswered question yields an answer whose uuid is an empty string. Text, explanation and
     * correctness are then looked up in the matching catalog questions.
     */
    private fun quizProgressQuestionToQuizAnswer(
        dbQuestion: Question,
        userCategories: List<UserQuizQuestion>?
    ): QuizAnswer =
        QuizAnswer(
            uuid = dbQuestion.selectedAnswerId ?: "",
            text = quizAnswerTest(dbQuestion.selectedAnswerId, userCategories),
            isCorrect = isCorrect(dbQuestion.selectedAnswerId, userCategories),
            explanation = quizAnswerExplanation(dbQuestion.selectedAnswerId, userCategories),
            references = listOf()
        )

    /**
     * Only the first catalog copy of the question is consulted, because the mapped list is cut
     * with first(). Null or empty input, or a selected id absent from that copy, gives an empty
     * string.
     */
    private fun quizAnswerExplanation(
        selectedAnswerId: String?,
        userCategories: List<UserQuizQuestion>?
    ): String {
        if (userCategories.isNullOrEmpty()) {
            return ""
        }
        return userCategories.map { kotlin.run { it.answers.firstOrNull { answer -> answer.uuid == selectedAnswerId }?.explanation } }
            .first() ?: ""
    }

    /**
     * Uses the same first-copy rule as quizAnswerExplanation, but returns the answer text instead.
     */
    private fun quizAnswerTest(
        selectedAnswerId: String?,
        userCategories: List<UserQuizQuestion>?
    ): String {
        if (userCategories.isNullOrEmpty()) {
            return ""
        }
        return userCategories.map { userQuizQuestion ->
            userQuizQuestion.answers.firstOrNull { answer -> answer.uuid == selectedAnswerId }
                ?.text
        }.first() ?: ""
    }

    /**
     * Adds the answers of every occurrence of the question across all categories. A question
     * listed in two categories therefore has its answers repeated. A null category list gives an
     * empty list.
     */
    private fun userCategoryAnswerToUserAnswers(
        userCategories: List<UserQuizCategory>?,
        questionId: String
    ): List<QuizAnswer> {
        val userAnswers = mutableListOf<QuizAnswer>()
        userCategories?.forEach { userQuizCategory ->
            userQuizCategory.associatedQuestions.filter { userQuizQuestion -> userQuizQuestion.uuid == questionId }
                .forEach { userAnswers.addAll(it.answers) }
        }
        return userAnswers
    }

    /**
     * Scans all categories and keeps overwriting the result, so the last category containing the
     * question wins. For example, a question in categories A then B gives B's uuid. No match gives
     * an empty string.
     */
    private fun questionInCategory(
        dbQuestion: String?,
        userCategories: List<UserQuizCategory>?
    ): String {
        var category = ""
        userCategories?.forEach { userQuizCategory ->
            userQuizCategory.associatedQuestions.forEach { quizQuestion ->
                if (quizQuestion.uuid == dbQuestion) {
                    category = userQuizCategory.uuid
                }
            }
        }
        return category
    }

    /**
     * Looks only at the first catalog copy. The result is false when the input is null or empty,
     * when the selected id is missing, or when it matches no answer in that copy.
     */
    private fun isCorrect(
        dbQuestion: String?,
        userCategories: List<UserQuizQuestion>?
    ): Boolean {
        if (userCategories.isNullOrEmpty()) {
            return false
        }
        return userCategories.map { quizQuestion ->
            val result =
                quizQuestion.answers.firstOrNull { answer ->
                    answer.uuid == dbQuestion
                }
            result?.isCorrect == true
        }.first()
    }

    /**
     * Adds one entry for every question the quiz shares with a category, so a category
     * contributing three questions appears three times. Callers collapse these repeats with
     * distinct(). The count stored is the category's total question count, not the number matched.
     * For example, 3 answered out of a 10-question category produce three entries of 10.
     */
    private fun questionsToUserCategories(
        dbQuestions: List<Question>?,
        userCategories: List<UserQuizCategory>?
    ): List<UserCategory> {
        val userCourseCategories = mutableListOf<UserCategory>()
        userCategories?.forEach {
            it.associatedQuestions.forEach { quizQuestion ->
                dbQuestions?.forEach { dbQuestion ->
                    if (dbQuestion.uuid == quizQuestion.uuid) {
                        userCourseCategories.add(
                            UserCategory(
                                it.uuid,
                                it.title,
                                false,
                                it.associatedQuestions.size
                            )
                        )
                    }
                }
            }
        }
        return userCourseCategories
    }

    /**
     * Rebuilds server test results in the same shape as stored quizzes. Times are converted with
     * TimeUtils.millisFromApi. A result counts as in progress while it has no endTime. testType is
     * matched to a QuizMode by name and falls back to LEARN. Passing score is fixed at 80, and the
     * time limit is null here rather than 0.
     */
    fun testResultAndUserCourseCategoriesToUserQuiz(
        testResults: List<TestResultRequest>,
        courseId: String,
        userCategory: List<UserQuizCategory>?,
        premiumFeaturesEnabled: Boolean
    ) = testResults.map { test ->
        val beginTimeMillis = test.beginTime.let(TimeUtils::millisFromApi)
        // A missing end time keeps endTimeMillis null, which makes the elapsed time 0 below.
        val endTimeMillis = test.endTime?.let { TimeUtils.millisFromApi(it) }
        UserQuiz(
            test.uuid,
            suppressCategories = false,
            categories = quizProgressQuestionsToUserCategories(
                test.quizProgressQuestions,
                userCategory
            ).distinct(),
            questions = quizProgressQuestionsToUserQuizQuestions(
                testResultQuizProgressQuestions = test.quizProgressQuestions,
                userCategories = userCategory
            ),
            QuizMode.values().firstOrNull { it.name == test.testType } ?: QuizMode.LEARN,
            isInProgress = test.endTime == null,
            courseWebAppId = courseId,
            beginTimeMillis,
            endTimeMillis,
            endTimeMillis?.minus(beginTimeMillis) ?: 0L,
            premiumFeaturesEnabled,
            test.correct, test.answered, test.totalQuestions, 80, null,
            sessionType = test.sessionType,
            references = listOf()
        )

    }

    /**
     * Works like quizProgressQuestions, but for server records. Bookmarks come from marked, and
     * the question is looked up by questionUUID.
     */
    private fun quizProgressQuestionsToUserQuizQuestions(
        testResultQuizProgressQuestions: List<QuizProgressQuestion>?,
        userCategories: List<UserQuizCategory>?
    ): List<UserQuizQuestion> {
        testResultQuizProgressQuestions ?: return listOf()
        return testResultQuizProgressQuestions.map { progressQuestion: QuizProgressQuestion ->
            UserQuizQuestion(
                uuid = progressQuestion.questionUUID,
                text = "",
                bookmarked = progressQuestion.marked,
                cleanerTable = "",
                figures = listOf(),
                answers = userCategoryAnswerToUserAnswers(
                    userCategories,
                    questionId = progressQuestion.questionUUID
                ),
                selectedAnswer =
                quizProgressQuestionToQuizAnswer(
                    progressQuestion,
                    userCategories?.flatMap { userCategory ->
                        userCategory.associatedQuestions.filter { quizQuestion -> quizQuestion.uuid == progressQuestion.questionUUID }
                    }
                ),
                category = questionInCategory(
                    progressQuestion.questionUUID,
                    userCategories = userCategories
                ),
                lengthyExplanation = ""
            )
        }
    }

    /**
     * Builds the same answer as the Question-based overload, keyed by answerUUID. A missing answer
     * gives an empty uuid.
     */
    private fun quizProgressQuestionToQuizAnswer(
        quizProgressQuestion: QuizProgressQuestion,
        userQuizQuestions: List<UserQuizQuestion>?
    ) = QuizAnswer(
        uuid = quizProgressQuestion.answerUUID ?: "",
        text = quizAnswerTest(quizProgressQuestion.answerUUID, userQuizQuestions),
        isCorrect = isCorrect(quizProgressQuestion.answerUUID, userQuizQuestions),
        explanation = quizAnswerExplanation(quizProgressQuestion.answerUUID, userQuizQuestions),
        references = listOf()
    )

    /**
     * Mirrors questionsToUserCategories for server records. It adds one repeated entry per shared
     * question, and callers collapse the repeats with distinct().
     */
    private fun quizProgressQuestionsToUserCategories(
        testResultQuestions: List<QuizProgressQuestion>?,
        userCategories: List<UserQuizCategory>?
    ): List<UserCategory> {
        val userCourseCategories = mutableListOf<UserCategory>()
        userCategories?.forEach {
            it.associatedQuestions.forEach { quizQuestion ->
                testResultQuestions?.forEach { dbQuestion ->
                    if (dbQuestion.questionUUID == quizQuestion.uuid) {
                        userCourseCategories.add(
                            UserCategory(
                                it.uuid,
                                it.title,
                                false,
                                it.associatedQuestions.size
                            )
                        )
                    }
                }
            }
        }
        return userCourseCategories
    }
}

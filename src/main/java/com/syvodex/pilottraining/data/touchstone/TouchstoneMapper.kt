/*
 * Converts Realm-backed training records into plain model objects for the rest of the app, working
 * down from a course group to its courses and then to their volumes, videos, quizzes, standards
 * and references. Callers enter through either realmCourseGroupToCourseGroup overload or through
 * realmCourseToCourse, and pass populate flags that decide which large branches are built and
 * which come back as empty lists. Course resources supplied by the caller are matched to each
 * course by webAppId and merged with the course's Realm references into three lists: general
 * resources, checkride resources and handbooks. The mapper keeps no fields, so its methods can be
 * called in any order. Links that must exist are asserted with `!!`, so a missing one throws
 * NullPointerException rather than producing a partial model.
 */
package com.syvodex.pilottraining.data.touchstone

import com.syvodex.pilottraining.data.model.CategoryGroup
import com.syvodex.pilottraining.data.model.Course
import com.syvodex.pilottraining.data.model.CourseConfig
import com.syvodex.pilottraining.data.model.CourseGroup
import com.syvodex.pilottraining.data.model.CourseResources
import com.syvodex.pilottraining.data.model.Documents
import com.syvodex.pilottraining.data.model.InteractiveLesson
import com.syvodex.pilottraining.data.model.Lesson
import com.syvodex.pilottraining.data.model.Maneuver
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.data.model.QuizAnswerReference
import com.syvodex.pilottraining.data.model.QuizCategory
import com.syvodex.pilottraining.data.model.QuizFigure
import com.syvodex.pilottraining.data.model.QuizQuestion
import com.syvodex.pilottraining.data.model.Reference
import com.syvodex.pilottraining.data.model.SortedQuiz
import com.syvodex.pilottraining.data.model.SortedVideos
import com.syvodex.pilottraining.data.model.Standards
import com.syvodex.pilottraining.data.model.Tags
import com.syvodex.pilottraining.data.model.TrainingDocuments
import com.syvodex.pilottraining.data.model.UserHandbook
import com.syvodex.pilottraining.data.model.UserResource
import com.syvodex.pilottraining.data.model.UserStandardsContent
import com.syvodex.pilottraining.data.model.Video
import com.syvodex.pilottraining.data.model.VideoDetail
import com.syvodex.pilottraining.data.model.Volume
import com.syvodex.pilottraining.data.model.VolumeGroup
import com.syvodex.pilottraining.data.model.VolumeQuiz
import com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup
import com.syvodex.pilottraining.data.touchstone.model.RealmCourse
import com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig
import com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup
import com.syvodex.pilottraining.data.touchstone.model.RealmDocument
import com.syvodex.pilottraining.data.touchstone.model.RealmLesson
import com.syvodex.pilottraining.data.touchstone.model.RealmManuever
import com.syvodex.pilottraining.data.touchstone.model.RealmMedia
import com.syvodex.pilottraining.data.touchstone.model.RealmQuiz
import com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer
import com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory
import com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion
import com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted
import com.syvodex.pilottraining.data.touchstone.model.RealmReference
import com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument
import com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson
import com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo
import com.syvodex.pilottraining.data.touchstone.model.RealmStandards
import com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent
import com.syvodex.pilottraining.data.touchstone.model.RealmTags
import com.syvodex.pilottraining.data.touchstone.model.RealmVideo
import com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail
import com.syvodex.pilottraining.data.touchstone.model.RealmVolume
import com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup
import com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz
import com.syvodex.pilottraining.ui.videoplayer.RelatedContentModel

import io.realm.RealmResults

import kotlin.ranges.LongRange

// All of these mapping functions convert the Realm Models into
// non-Realm primitive based models.
class TouchstoneMapper {

    /**
     * Reads the course list from the group itself. When populateCourses is false, no courses are
     * read and the group gets an empty courses list. When it is true, the group's courses must be
     * non-null or the `!!` throws. The other flags are forwarded unchanged to the overload below.
     */
    fun realmCourseGroupToCourseGroup(
        realmCourseGroup: RealmCourseGroup,
        courseResources: CourseResources,
        populateCourses: Boolean,
        populateCourseVolumes: Boolean,
        populateCourseQuizCategories: Boolean,
        populateCourseQuizCategoryQuestions: Boolean,
        populateCourseQuizQuestions: Boolean,
        populateCourseReferences: Boolean
    ): CourseGroup {
        return realmCourseGroupToCourseGroup(
            realmCourseGroup,
            if (populateCourses) realmCourseGroup.courses!! else null,
            courseResources,
            populateCourseVolumes,
            populateCourseQuizCategories,
            populateCourseQuizCategoryQuestions,
            populateCourseQuizQuestions,
            populateCourseReferences
        )
    }

    /**
     * Builds the group from its own name, description and thumbnail plus whatever course results
     * the caller passes. Passing null gives an empty course list. This lets a caller supply a
     * filtered or differently ordered query instead of the group's own courses.
     */
    fun realmCourseGroupToCourseGroup(
        realmCourseGroup: RealmCourseGroup,
        courses: RealmResults<RealmCourse>?,
        courseResources: CourseResources,
        populateCourseVolumes: Boolean,
        populateCourseQuizCategories: Boolean,
        populateCourseQuizCategoryQuestions: Boolean,
        populateCourseQuizQuestions: Boolean,
        populateCourseReferences: Boolean
    ): CourseGroup {
        return CourseGroup(
            name = realmCourseGroup.name,
            groupDescription = realmCourseGroup.groupDescription,
            thumbnailUrl = realmCourseGroup.thumbnailUrl,
            courses = courses?.map {
                // Every course in the group is mapped with the same flags, so a group cannot mix
                // fully populated and sparse courses.
                realmCourseToCourse(
                    it,
                    courseResources,
                    populateCourseVolumes,
                    populateCourseQuizCategories,
                    populateCourseQuizCategoryQuestions,
                    populateCourseQuizQuestions,
                    populateCourseReferences
                )
            } ?: emptyList()
        )
    }

    /**
     * Maps one course in a single constructor call. Only volumes, quiz categories, the flat
     * question list and references depend on the flags. Maneuvers, standards, tags, category
     * groups and volume groups are always mapped. The three resource lists split the course's
     * references by libraryCode, so each reference lands in at most one of them. A null
     * testTimeLimitSeconds becomes 0, and courseConfig must be present or the `!!` throws.
     */
    fun realmCourseToCourse(
        realmCourse: RealmCourse,
        courseResources: CourseResources,
        populateCourseVolumes: Boolean,
        populateCourseQuizCategories: Boolean,
        populateCourseQuizCategoryQuestions: Boolean,
        populateCourseQuizQuestions: Boolean,
        populateCourseReferences: Boolean
    ): Course {
        // The trailing copy replaces the testPassingScore read from the course. webAppId
        // "REMOTE_PILOT_SB" gets 70 and every other course gets 80, so the stored field has no
        // effect on the result.
        return Course(
            webAppId = realmCourse.webAppId,
            shortName = realmCourse.shortName,
            longName = realmCourse.longName,
            thumbnailUrl = realmCourse.thumbnailUrl,
            courseFiguresPDF = realmCourse.courseFiguresPDF,
            passingTestsRequired = realmCourse.passingTestsRequired.toInt(),
            testPassingScore = realmCourse.testPassingScore.toInt(),
            isCourseLicensed = realmCourse.isCourseLicensed,
            hasReviewQuiz = realmCourse.hasReviewQuiz,
            courseConfig = realmCourseConfigToCourseConfig(realmCourse.courseConfig!!),
            purchaseUrl = realmCourse.webPurchaseUrl,
            resources = collectResources( courseResources, realmCourse ),
            checkrideResources = collectCheckrideResources( courseResources, realmCourse ),
            helpGuide = courseResources.courses.firstOrNull { it.webAppId == realmCourse.webAppId }?.helpGuide,
            handbook = collectHandbooks( realmCourse ),
            volumes = if( populateCourseVolumes ) {
                // Volumes are ordered by sectionId parsed as an integer, so "10" follows "9"
                // rather than "1". A non-numeric sectionId throws NumberFormatException.
                realmCourse.volumes.sortedBy { it.sectionId.toInt() }.map {
                    // Both demo bounds are shifted down by one and form an inclusive range:
                    // firstVideoDemo 1 and lastVideoDemo 3 give 0..2. The course's own
                    // previewableRange field keeps lastVideoDemo unshifted, so the two values
                    // differ by one for the same course.
                    realmVolumeToSortedVolume(
                        realmVolume = it,
                        previewableRange = LongRange( realmCourse.firstVideoDemo - 1, realmCourse.lastVideoDemo - 1 ),
                        organizedVideos = sortVideos(it)
                    )
                }
            } else {
                emptyList()
            },
            categories = if (populateCourseQuizCategories)
                realmCourse.categories.map {
                    // Whether each category carries its question bodies is decided separately by
                    // populateCourseQuizCategoryQuestions. Categories can therefore be listed
                    // without their questions.
                    realmQuizCategoryToQuizCategory(
                        realmQuizCategory = it,
                        populateCourseQuizCategoryQuestions = populateCourseQuizCategoryQuestions
                    )
                } else emptyList(),
            categoryGroups = realmCourse.categoryGroups.map {
                // Category groups ignore the populate flags. Their categories are always built
                // with questions, because realmCategoryGroupToCategoryGroup passes true.
                realmCategoryGroupToCategoryGroup(
                    it
                )
            },
            questions = if( populateCourseQuizQuestions ) realmCourse.categories.flatMap { it.associatedQuestions }
                .map {
                    // The flat question list gathers questions from every category in category
                    // order. A question linked to two categories appears twice.
                    realmQuizQuestionToQuizQuestion(it)
                } else emptyList(),
            maneuvers = realmCourse.maneuvers.map { realmManeuversToManeuvers(it) },
            standards = realmCourse.standards.map { realmStandardsToStandards(it) },
            orderNum = realmCourse.orderNum,
            testQuestionCount = realmCourse.testQuestionCount,
            _endorsementTypeArray = realmCourse._endorsementTypeArray,
            tags = realmCourse.tags.map { realmTagsToTags(it) },
            testTimeLimitSeconds = if (realmCourse.testTimeLimitSeconds == null) 0 else realmCourse.testTimeLimitSeconds!!,
            courseType = realmCourse.courseType,
            previewableRange = realmCourse.lastVideoDemo.toInt(),
            references =  if( populateCourseReferences ) realmCourse.references.map { realmReferenceToReferenceMaterial(it) } else emptyList(),
            iOSAppId = realmCourse.iOSAppId,
            freeSessionsAllowed = realmCourse.freeSessionsAllowed,
            volumeGroups = realmCourse.volumeGroups.map { realmVolumeGroupToVolumeGroup(it) }
        ).copy(
            // TODO( use server provided data )
            testPassingScore = if (realmCourse.webAppId == "REMOTE_PILOT_SB") 70 else 80
        )
    }

    /**
     * Builds the general resource list in two parts. The first part is the caller's resources
     * whose webAppId matches this course, minus any entry whose title contains "ACS". The second
     * part is the course's library references whose libraryCode is none of the six reserved codes
     * below. The caller's resources come first in the returned list.
     */
    private fun collectResources(
        courseResources: CourseResources,
        realmCourse: RealmCourse
    ): List<UserResource> {
        //Resources for the Course
        val courseResourceList =
            courseResources.courses
                .filter { it.webAppId == realmCourse.webAppId }
                .flatMap { courseResource ->
                    val resource = courseResource.resource
                    // Each matching course resource holds parallel lists, where index i in every
                    // list describes one item. They are zipped into UserResource objects, so one
                    // resource with several pdfs yields several entries.
                    userResourceMapper(
                        pdfs = resource.pdfs.map { it },
                        title = resource.title.map { it },
                        tableOfContents = resource.tableOfContents.map { it },
                        thumbnails = resource.thumbnails.map { it },
                        resourceType = resource.resourceType.map { it },
                        previewable = resource.previewable.map { it }
                    )
                }.filter{ !it.title.contains("ACS")}

        //Library Resources for Course
        val librarySectionIdTitles = listOf( "FAA_LIBRARY", "HOW_TO_STUDY", "HOW_TO_START_GUIDE", "CHECKRIDEPREP", "HOW_TO_CHECKRIDE", "FAA_LIBRARY_FEATURED" )
        // Sorting twice with the stable sortedBy makes libraryCode the primary key and
        // displayOrder the tiebreaker. References (B,1), (A,2), (A,1) end up as (A,1), (A,2),
        // (B,1).
        val libraryUserResourceList =
            realmCourse.references
                .filter { !librarySectionIdTitles.contains( it.libraryCode ) }
                .sortedBy { it.displayOrder }
                .sortedBy { it.libraryCode }
        // A reference of type "HREF" becomes "web". Every other type, including unknown ones, is
        // treated as "pdf".
        val libraryResourceTypeList = libraryUserResourceList.map {
            if (it.type == "HREF") {
                "web"
            } else {
                "pdf"
            }
        }

        // These lists are all built from the same ordered references, so index i in each one
        // describes the same reference. userResourceMapper relies on that alignment.
        val libraryPdfList = libraryUserResourceList.map { it.url }
        val libraryTitleList = libraryUserResourceList.map { it.title }
        val libraryTableOfContentList = libraryUserResourceList.map { it.subtitle }
        val libraryThumbnailList = libraryUserResourceList.map { it.thumbnailUrl }
        // Previewable is kept as the text "true" or "false" because userResourceMapper takes
        // strings and parses them back. A demo-locked reference becomes "false".
        val libraryIsPreviewableList = libraryUserResourceList.map {
            (!it.demoLocked).toString()
        }

        val libraryReferenceUserResources = userResourceMapper(
            pdfs = libraryPdfList,
            title = libraryTitleList,
            tableOfContents = libraryTableOfContentList,
            thumbnails = libraryThumbnailList,
            resourceType = libraryResourceTypeList,
            previewable = libraryIsPreviewableList
        )
        // General course resources always precede library references in the result.
        return courseResourceList + libraryReferenceUserResources
    }

    /**
     * Assembles checkride material in a fixed order: a "Checkride Prep" quiz entry, the course's
     * ACS resources, library references coded CHECKRIDEPREP, then a tips video. Each part is added
     * only when its condition holds, so the result may be empty.
     */
    private fun collectCheckrideResources(
        courseResources: CourseResources,
        realmCourse: RealmCourse
    ): List<UserResource> {
        // Only these exact webAppId values get the tips video appended at the end. The match is
        // case-sensitive.
        val allowedCheckRidePdfCourses = listOf("COMMERCIAL", "PRIVATE", "INSTRUMENT", "SPORT")
        val collectedUserResources = ArrayList<UserResource>()

        //Checkride Prep
        val realmCategories = realmCourse.categories
        // The prep entry is added once if at least one category has group "PREP", however many
        // such categories exist.
        if (realmCategories.any { it.group == "PREP"}) {
            collectedUserResources.addAll(
                userResourceMapper(
                    pdfs = listOf(""),
                    title = listOf("Checkride Prep"),
                    tableOfContents = listOf(""),
                    thumbnails = listOf("checkride_thumbnail.jpg"),
                    resourceType = listOf("quiz"),
                    previewable = listOf("false")
                )
            )
        }

        //Library Checkride Resources
        val checkRideReferences =
            realmCourse.references
                .filter { it.libraryCode == "CHECKRIDEPREP" }
                .sortedBy { it.displayOrder }
                .sortedBy { it.libraryCode }
        // Every reference here shares the CHECKRIDEPREP code, so the second sortedBy keeps the
        // displayOrder ordering unchanged.
        val pdfs = checkRideReferences.map { it.url }
        val title = checkRideReferences.map { it.title }
        val tableOfContents = checkRideReferences.map { it.subtitle }
        val thumbnails = checkRideReferences.map { it.thumbnailUrl }
        // Uses the same "HREF"-to-"web", otherwise-"pdf" rule as the general resource list.
        val resourceType = checkRideReferences.map {
            if (it.type == "HREF") {
                "web"
            } else {
                "pdf"
            }
        }
        val previewable = checkRideReferences.map { (!it.demoLocked).toString() }

        // The mapped references are built here but added only after the ACS entries, which keeps
        // ACS resources ahead of them in the list.
        val checkRideReferenceUserResources = userResourceMapper(
            pdfs = pdfs,
            title = title,
            tableOfContents = tableOfContents,
            thumbnails = thumbnails,
            resourceType = resourceType,
            previewable = previewable
        )

        // ACS resources of the course, only for courses that have standards
        if (realmCourse.standards.isNotEmpty()) {
            // These are the same title-matched entries that collectResources drops. An ACS
            // resource therefore appears here when the course has standards, and in neither list
            // otherwise.
            collectedUserResources.addAll(courseResources.courses
                .filter { it.webAppId == realmCourse.webAppId }
                .flatMap { courseResource ->
                    val resource = courseResource.resource
                    userResourceMapper(
                        pdfs = resource.pdfs.map { it },
                        title = resource.title.map { it },
                        tableOfContents = resource.tableOfContents.map { it },
                        thumbnails = resource.thumbnails.map { it },
                        resourceType = resource.resourceType.map { it },
                        previewable = resource.previewable.map { it }
                    )
                }.filter { it.title.contains("ACS") })
        }

        // add the checkRideReferenceUserResources to resources
        collectedUserResources.addAll(checkRideReferenceUserResources)

        // Add the checkride tips video
        if (allowedCheckRidePdfCourses.contains(realmCourse.webAppId)) {
            // The tips video is a fixed entry of type "video" that is never previewable. It is
            // always the last item when present.
            collectedUserResources.addAll(userResourceMapper(
                pdfs = listOf("https://stream.videos.example/onlinecourse/private/faacheckridetips.m3u8"),
                title = listOf("FAA Checkride Tips and Tricks"),
                tableOfContents = listOf(""),
                thumbnails = listOf("https://dl.videos.example/onlinecourse/images/docthumbs/checkridetips.png"),
                resourceType = listOf("video"),
                previewable = listOf("false")
            ))
        }
        return collectedUserResources
    }

    /**
     * Handbooks are the references coded FAA_LIBRARY, ordered by displayOrder. Unlike the resource
     * lists, the reference type is passed through as stored rather than turned into "web" or
     * "pdf".
     */
    private fun collectHandbooks(
        realmCourse: RealmCourse
    ): List<UserHandbook> { // hard-coded library code for Handbook
        val realmResultHandbooks = realmCourse.references
            .filter {it.libraryCode == "FAA_LIBRARY"}
            .sortedBy { it.displayOrder }
        val pdfs = realmResultHandbooks.map { it.url }
        val titles = realmResultHandbooks.map { it.title }
        val thumbnails = realmResultHandbooks.map { it.thumbnailUrl }
        val types = realmResultHandbooks.map { it.type }

        // The four lists come from the same ordered references, so userHandbookMapper can zip them
        // by index.
        return userHandbookMapper(
            urls = pdfs,
            titles = titles,
            thumbnails = thumbnails,
            types = types
        )
    }

    /**
     * Prefers the volume's sortedVideos, ordered by sortOrder. Only when that list is empty does
     * it fall back to plain videos ordered by their detail's sectionId as an integer. The fallback
     * throws if a video lacks a detail or sectionId, or if the sectionId is non-numeric. The main
     * path throws if a sorted entry has no video.
     */
    private fun sortVideos( realmVolumes: RealmVolume ) = if( realmVolumes.sortedVideos.isEmpty() ) {
        realmVolumes.videos.sortedBy { it.videoDetail!!.sectionId!!.toInt() }.map { realmVideoToVideo(it) }
    } else {
        realmVolumes.sortedVideos.sortedBy { it.sortOrder }.map { realmVideoToVideo(it.video!!) }
    }

    /**
     * Zips parallel lists into resources by index, with the length of pdfs setting the count.
     * Extra entries in the other lists are ignored, and a shorter list throws
     * IndexOutOfBoundsException. An empty pdfs list gives an empty result. The previewable text is
     * parsed with toBoolean, so only "true" in any letter case becomes true.
     */
    private fun userResourceMapper(
        pdfs: List<String>,
        title: List<String>,
        tableOfContents: List<String>,
        thumbnails: List<String>,
        resourceType: List<String>,
        previewable: List<String>
    ): List<UserResource> {
        val listOfResoures = ArrayList<UserResource>()
        for ( i in 0 until pdfs.size) {
            listOfResoures.add(
                UserResource(
                    pdfs = pdfs[i],
                    title = title[i],
                    tableOfContents = tableOfContents[i],
                    thumbnails = thumbnails[i],
                    resoureType = resourceType[i],
                    isPreviewable = previewable[i].toBoolean()
                )
            )
        }
        return listOfResoures
    }

    /**
     * Uses the same index zip as userResourceMapper, driven by the length of urls. The other three
     * lists must be at least that long.
     */
    private fun userHandbookMapper(
        urls: List<String>,
        titles: List<String>,
        thumbnails: List<String>,
        types: List<String>
    ): List<UserHandbook> {
        val listOfHandbooks = ArrayList<UserHandbook>()
        for (i in 0 until urls.size) {
            listOfHandbooks.add(
                UserHandbook(
                    url = urls[i],
                    title = titles[i],
                    thumbnail = thumbnails[i],
                    handbookType = types[i]
                )
            )
        }
        return listOfHandbooks
    }

    private fun realmCourseConfigToCourseConfig(
        realmCourseConfig: RealmCourseConfig
    ): CourseConfig {
        return CourseConfig(
            courseId = realmCourseConfig.courseId,
            _resourceItemsArray = realmCourseConfig._resourceItemsArray
        )
    }

    /**
     * Takes the range and the already ordered videos from the caller rather than computing them,
     * so realmCourseToCourse decides the video order through sortVideos. sortedVideos, by
     * contrast, is mapped here in its stored order. The volume must have a volumeGroup or the `!!`
     * throws.
     */
    fun realmVolumeToSortedVolume(
        realmVolume: RealmVolume,
        previewableRange: LongRange,
        organizedVideos: List<Video>
    ): Volume {
        return Volume(
            uuid = realmVolume.uuid,
            sectionId = realmVolume.sectionId,
            thumbnailUrl = realmVolume.thumbnailUrl,
            volumeDescription = realmVolume.volumeDescription,
            about = realmVolume.about,
            videos = organizedVideos,
            previewableRange = previewableRange,
            trainingDocuments = realmVolume.trainingDocuments.map {
                realmTraingDocumentsToTrainingDocuments(
                    it
                )
            },
            sortedVideos = realmVolume.sortedVideos.map {
                realmSortedVideoToSortedVideo(it)
            },
            quizzes = realmVolume.quizzes.map { realmQuizzesToQuizzes(it) },
            interactiveLesson = realmVolume.interactiveLessons.map {
                realmIteractiveLessonToInteractiveLesson(
                    it
                )
            },
            volumeGroup = realmVolume.volumeGroup!!.let { realmVolumeGroupToVolumeGroup(it) }
        )
    }

    /**
     * Maps a stored video with empty content, and turns its review quizzes into quiz categories.
     * Related content is ordered by id parsed as an integer. Ids that fail to parse become null,
     * which sortedBy puts before every number, so "12", "x", "3" order as "x", "3", "12". The
     * video must have a detail or the `!!` throws.
     */
    fun realmVideoToVideo(realmVideo: RealmVideo): Video {
        return Video(
            uuid = realmVideo.uuid,
            videoDetail = realmVideoDetailToVideoDetail(realmVideo.videoDetail!!),
            content = "",
            quiz = realmVideo.reviewQuizzes.map { realmQuizToQuizCategory(it) },
            relatedContent = realmVideo.relatedContent.map { realmDocumentToRelatedContent(it) }.sortedBy {
                it.id.toIntOrNull()
            }
        )
    }

    /**
     * The maneuver overload keeps the maneuver's content and always leaves quiz and related
     * content empty. Its detail is mapped through realmManeuverToVideoDetail.
     */
    fun realmVideoToVideo(realmManeuver: RealmManuever): Video {
        return Video(
            uuid = realmManeuver.uuid,
            videoDetail = realmManeuverToVideoDetail(realmManeuver.videoDetail!!),
            content = realmManeuver.content,
            quiz = emptyList(),
            relatedContent = emptyList()
        )
    }

    /**
     * Questions are mapped only when the flag is set. Otherwise the category keeps its uuid, title
     * and group with an empty question list.
     */
    private fun realmQuizCategoryToQuizCategory(
        realmQuizCategory: RealmQuizCategory,
        populateCourseQuizCategoryQuestions: Boolean
    ): QuizCategory {
        return QuizCategory(
            uuid = realmQuizCategory.uuid,
            title = realmQuizCategory.title,
            group = realmQuizCategory.group,
            associatedQuestions = if( populateCourseQuizCategoryQuestions ) realmQuizCategory.associatedQuestions.map {
                realmQuizQuestionToQuizQuestion(it)
            } else emptyList()
        )
    }

    /**
     * Always passes true, so every category inside a group carries its full questions no matter
     * what the course-level flags say.
     */
    private fun realmCategoryGroupToCategoryGroup(
        realmCategoryGroup: RealmCategoryGroup
    ) : CategoryGroup {
        return CategoryGroup(
            uuid = realmCategoryGroup.uuid,
            name = realmCategoryGroup.name,
            percent = realmCategoryGroup.percent,
            associatedCategories = realmCategoryGroup.associatedCategories.map { realmQuizCategoryToQuizCategory( it, true ) }
        )
    }

    /**
     * Fits a quiz into the category model. The quiz name becomes the title, group is set to an
     * empty string, and every question is mapped.
     */
    fun realmQuizToQuizCategory(
        realmQuiz: RealmQuiz
    ) : QuizCategory {
        return QuizCategory(
            uuid = realmQuiz.uuid,
            title = realmQuiz.name,
            group = "",
            associatedQuestions = realmQuiz.questions.map { realmQuizQuestionToQuizQuestion(it) }
        )
    }

    fun realmDocumentToRelatedContent(realmDocument: RealmDocument): RelatedContentModel {
        // Null fields become "" so the model never holds null. The document url is exposed as linkUrl.
        return RelatedContentModel(
            id = realmDocument.id ?: "",
            title = realmDocument.title ?: "",
            subTitle = realmDocument.subtitle ?: "",
            imageUrl = realmDocument.thumbnailUrl ?: "",
            linkUrl = realmDocument.url ?: ""
        )
    }

    /**
     * url, downloadUrl, thumbnailUrl, runtime and sectionId are required and throw if null.
     * synopsis and transcript fall back to empty strings.
     */
    private fun realmVideoDetailToVideoDetail(realmVideoDetail: RealmVideoDetail): VideoDetail {
        return VideoDetail(
            name = realmVideoDetail.name,
            url = realmVideoDetail.url!!,
            downloadUrl = realmVideoDetail.downloadUrl!!,
            thumbnailUrl = realmVideoDetail.thumbnailUrl!!,
            runtime = realmVideoDetail.runtime!!,
            runtimeMillis = realmVideoDetail.runtimeMillis,
            sectionId = realmVideoDetail.sectionId!!,
            synopsis = realmVideoDetail.synopsis ?:"",
            transcript = realmVideoDetail.transcript ?:"",
            threeSixty = realmVideoDetail.threeSixty
        )
    }

    /**
     * Applies the same required-field and fallback rules as realmVideoDetailToVideoDetail to a
     * maneuver video's detail.
     */
    private fun realmManeuverToVideoDetail(realmManeuver: RealmVideoDetail): VideoDetail {
        return VideoDetail(
            name = realmManeuver.name,
            url = realmManeuver.url!!,
            downloadUrl = realmManeuver.downloadUrl!!,
            thumbnailUrl = realmManeuver.thumbnailUrl!!,
            runtime = realmManeuver.runtime!!,
            runtimeMillis = realmManeuver.runtimeMillis,
            sectionId = realmManeuver.sectionId!!,
            synopsis = realmManeuver.synopsis ?:"",
            transcript = realmManeuver.transcript ?:"",
            threeSixty = realmManeuver.threeSixty
        )
    }

    /**
     * Answers and media are mapped in their stored order. Each media item becomes a QuizFigure
     * holding only its code and url.
     */
    private fun realmQuizQuestionToQuizQuestion(realmQuizQuestion: RealmQuizQuestion): QuizQuestion {
        return QuizQuestion(
            uuid = realmQuizQuestion.uuid,
            text = realmQuizQuestion.text,
            cleanerTable = realmQuizQuestion.cleanerTable,
            associatedAnswers = realmQuizQuestion.answers.map { realmQuizAnswerToQuizAnswer(it) },
            media = realmQuizQuestion.media.map { realmMediaToQuizFigure(it) },
            lengthyExplanation = realmQuizQuestion.lengthyExplanation
        )
    }

    /**
     * Answer references keep only each media's url and title.
     */
    private fun realmQuizAnswerToQuizAnswer(realmQuizAnswer: RealmQuizAnswer): QuizAnswer {
        return QuizAnswer(
            uuid = realmQuizAnswer.uuid,
            text = realmQuizAnswer.text,
            isCorrect = realmQuizAnswer.isCorrect,
            explanation = realmQuizAnswer.explanation,
            references = realmQuizAnswer.medias.map { QuizAnswerReference(it.url, it.title) }
        )
    }

    fun realmMediaToQuizFigure(realmMedia: RealmMedia): QuizFigure {
        return QuizFigure(
            code = realmMedia.code ,
            url = realmMedia.url
        )
    }

    /**
     * Wraps the stored tag value unchanged.
     */
    fun realmTagToTag(realmTags: RealmTags): Tags {
        return Tags(tags = realmTags.realmTag)
    }

    /**
     * The maneuver's detail goes through realmVideoDetailToVideoDetail, so a maneuver without a
     * detail, or with missing required detail fields, throws.
     */
    private fun realmManeuversToManeuvers(realmManeuver: RealmManuever): Maneuver {
        return Maneuver(
            uuid = realmManeuver.uuid,
            title = realmManeuver.title,
            displayOrder = realmManeuver.displayOrder,
            content = realmManeuver.content,
            videoDetail = realmVideoDetailToVideoDetail(realmManeuver.videoDetail!!)
        )
    }


    /**
     * Each standard's contents are mapped one-to-one in stored order.
     */
    private fun realmStandardsToStandards(realmStandards: RealmStandards): Standards {
        return Standards(
            name = realmStandards.name,
            descriptionTxt = realmStandards.descriptionTxt,
            standardContents = realmStandards.standardContents.map {
                realmStandardsContentToStandardsContent(
                    it
                )
            }
        )
    }

    /**
     * descriptionTxt is carried over under the name descriptionText.
     */
    private fun realmStandardsContentToStandardsContent(realmStandardsContent: RealmStandardsContent): UserStandardsContent {
        return UserStandardsContent(
            name = realmStandardsContent.name,
            descriptionText = realmStandardsContent.descriptionTxt,
            content = realmStandardsContent.content
        )
    }

    private fun realmTagsToTags(realmTags: RealmTags): Tags {
        return Tags(tags = realmTags.realmTag)
    }

    /**
     * sortOrder and required are copied as stored, and the entries are not reordered here. Each
     * entry must link to a document or the `!!` throws.
     */
    private fun realmTraingDocumentsToTrainingDocuments(realmTrainingDocuments: RealmSortedDocument): TrainingDocuments {
        return TrainingDocuments(
            uuid = realmTrainingDocuments.uuid,
            sortOrder = realmTrainingDocuments.sortOrder,
            required = realmTrainingDocuments.required,
            trainingDocuments = realmDocumentsToDocuments(realmTrainingDocuments.trainingDocument!!)
        )
    }

    /**
     * Copies the document fields as they are, with no empty-string fallbacks, unlike
     * realmDocumentToRelatedContent.
     */
    private fun realmDocumentsToDocuments(realmDocument: RealmDocument): Documents {
        return Documents(
            id = realmDocument.id,
            subtitle = realmDocument.subtitle,
            url = realmDocument.url,
            firstPage = realmDocument.firstPage,
            lastPage = realmDocument.lastPage,
            title = realmDocument.title,
            thumbnailUrl = realmDocument.thumbnailUrl
        )
    }

    /**
     * The wrapped video is mapped with realmVideoToVideo, including its review quizzes and related
     * content, and must be present or the `!!` throws.
     */
    private fun realmSortedVideoToSortedVideo(realmSortedVideo: RealmSortedVideo): SortedVideos {
        return SortedVideos(
            uuid = realmSortedVideo.uuid,
            required = realmSortedVideo.required,
            sortOrder = realmSortedVideo.sortOrder,
            videos = realmVideoToVideo(realmSortedVideo.video!!)
        )
    }

    /**
     * The stored required flag is exposed as require. The quiz link is mandatory.
     */
    private fun realmQuizzesToQuizzes(realmVolumeQuiz: RealmVolumeQuiz): VolumeQuiz {
        return VolumeQuiz(
            uuid = realmVolumeQuiz.uuid,
            sortOrder = realmVolumeQuiz.sortOrder,
            require = realmVolumeQuiz.required,
            percentPass = realmVolumeQuiz.percentPass,
            quiz = realmQuizSortedToQuiz(realmVolumeQuiz.quiz!!)
        )
    }

    /**
     * Questions keep their stored order and are mapped with the same rules as category questions.
     */
    private fun realmQuizSortedToQuiz(realmQuizSorted: RealmQuizSorted): SortedQuiz {
        return SortedQuiz(
            id = realmQuizSorted.id,
            name = realmQuizSorted.name,
            questions = realmQuizSorted.questions.map { realmQuizQuestionToQuizQuestion(it) }
        )
    }

    /**
     * The lesson link is mandatory, and sortOrder and required are copied unchanged.
     */
    private fun realmIteractiveLessonToInteractiveLesson(realmInteractiveLesson: RealmSortedLesson): InteractiveLesson {
        return InteractiveLesson(
            uuid = realmInteractiveLesson.uuid,
            sortOrder = realmInteractiveLesson.sortOrder,
            required = realmInteractiveLesson.required,
            interactiveLesson = realmLessonToLesson(realmInteractiveLesson.interactiveLesson!!),
            isCompleted = isInteractiveLessonCompleted()
        )
    }

    /**
     * Copies code, uuid, name and displayPriority as stored. It is used both for a course's own
     * volume groups and for each volume's single group.
     */
    private fun realmVolumeGroupToVolumeGroup(realmVolumeGroup: RealmVolumeGroup): VolumeGroup {
        return VolumeGroup(
            code = realmVolumeGroup.code,
            uuid = realmVolumeGroup.uuid,
            name = realmVolumeGroup.name,
            displayPriority = realmVolumeGroup.displayPriority
        )
    }

    private fun realmLessonToLesson(realmLesson: RealmLesson): Lesson {
        return Lesson(
            id =  realmLesson.id,
            subtitle = realmLesson.subtitle,
            name = realmLesson.name,
            folder = realmLesson.folder,
            fileName = realmLesson.fileName,
            url = realmLesson.url,
            thumbnailUrl = realmLesson.thumbnailUrl
        )
    }

    /**
     * The reference code is exposed as type. Library fields such as title, displayOrder and
     * demoLocked are not carried over.
     */
    fun realmReferenceToReferenceMaterial(realmReference: RealmReference): Reference {
        return Reference(
            id = realmReference.id,
            url = realmReference.url,
            type = realmReference.code
        )
    }

    private fun hasTrainingDocumentBeenRead(): Boolean {
        return false
    }

    private fun isInteractiveLessonCompleted(): Boolean {
        return false
    }
}

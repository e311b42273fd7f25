/*
 * Reads course catalogue data from a read-only Realm database shipped as an app asset and returns
 * it as RxJava Singles of domain models. initializeRealm must run before any query: it removes
 * other realm files, points the default configuration at the asset file and installs a global
 * RxJava error handler. Every query goes through getFromRealm, which opens a Realm, runs the query
 * and TouchstoneMapper conversion inside it, then closes it, on the io scheduler. Course and
 * course group queries also fetch resources from CourseResourcesStore for the mapper.
 */
package com.syvodex.pilottraining.data.touchstone

import android.content.Context
import com.syvodex.pilottraining.data.model.Course
import com.syvodex.pilottraining.data.model.CourseGroup
import com.syvodex.pilottraining.data.model.QuizFigure
import com.syvodex.pilottraining.data.model.Tags
import com.syvodex.pilottraining.data.model.Video
import com.syvodex.pilottraining.data.model.Volume
import com.syvodex.pilottraining.data.touchstone.model.RealmCourse
import com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup
import com.syvodex.pilottraining.data.touchstone.model.RealmMedia
import com.syvodex.pilottraining.data.touchstone.model.RealmTags
import com.syvodex.pilottraining.data.touchstone.model.RealmManuever
import com.syvodex.pilottraining.data.touchstone.model.RealmVideo
import com.syvodex.pilottraining.data.touchstone.model.RealmVolume
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException
import timber.log.Timber

/**
 * getFromRealm calls realmInstanceFactory once per subscription and closes what it returns, so the
 * factory must hand out an instance the store is free to close.
 */
class TouchstoneStore(
        private val context: Context,
        private val courseResourcesStore: CourseResourcesStore,
        private val realmInstanceFactory: () -> Realm = { getRealmDefaultInstance() }) {

    private val mapper = TouchstoneMapper()

    companion object {
        // Lives in the companion object, so it is shared by every TouchstoneStore in the process;
        // it only becomes true after the setup in initializeRealm has got past the configuration
        // step.
        private var realmInitialized = false

        // On a RealmFileException the file of the current default configuration is deleted and
        // opening is tried once more; a second failure propagates. With the asset configuration,
        // the next open copies the asset again because the file is gone.
        fun getRealmDefaultInstance(): Realm {
            return try {
                Realm.getDefaultInstance()
            } catch (ex: RealmFileException) {
                Realm.getDefaultConfiguration()?.let {
                    Realm.deleteRealm(it)
                }
                Realm.getDefaultInstance()
            }
        }
    }

    fun initializeRealm() {
        if (!realmInitialized) {
            // Realm.init must come first, because RealmConfiguration.Builder cannot be used before
            // it.
            Realm.init(context)

            // Takes the first top-level asset whose name ends in "realm"; if there is none, first
            // throws NoSuchElementException and realmInitialized stays false, so a later call
            // retries.
            context.assets.list("")!!
                    .first { it.endsWith("realm") }
                    .let { assetFileName ->
                        // Remove all realm files that aren't the asset file.
                        context.filesDir.listFiles { file -> file.extension == "realm" }
                                ?.forEach { file ->
                                    file.name.takeIf { filename -> filename != assetFileName }
                                            ?.let { filename ->
                                                val realmConfiguration = RealmConfiguration.Builder().name(filename).build()
                                                // For example, with the asset course.realm and
                                                // filesDir holding course.realm and old.realm, only
                                                // old.realm and its companion files are deleted,
                                                // leaving the copied asset in place.
                                                Realm.deleteRealm(realmConfiguration)
                                            }
                                }

                        // readOnly means no query here can write; assetFile makes Realm copy the
                        // bundled asset into filesDir when no file of that name exists yet.
                        Realm.setDefaultConfiguration(RealmConfiguration.Builder()
                                .name(assetFileName)
                                .assetFile(assetFileName)
                                .readOnly()
                                .build())

                        realmInitialized = true

                        // The handler is process-wide. UndeliverableException, which RxJava raises
                        // for errors that arrive after a subscriber is gone, is only logged at
                        // debug level; every other error goes to the current thread's uncaught
                        // exception handler.
                        RxJavaPlugins.setErrorHandler { e ->
                            if (e is UndeliverableException) {
                                Timber.tag("RxJava Error").d(e.toString())
                            } else {
                                Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, e) }
                            }
                        }
                    }
        }
    }

    // region CourseGroups

    fun getAllCourseGroups(): Single<List<CourseGroup>> {
        // Each group is mapped with its courses and their volumes, but without quiz data or
        // references.
        return getFromRealm { realm ->
            val resources = courseResourcesStore.getCourseResources()
            realm.where(RealmCourseGroup::class.java)
                    .findAll()
                    .map {
                        mapper.realmCourseGroupToCourseGroup(it,
                                resources,
                                populateCourses = true,
                                populateCourseVolumes = true,
                                populateCourseQuizCategories = false,
                                populateCourseQuizCategoryQuestions = false,
                                populateCourseQuizQuestions = false,
                                populateCourseReferences = false)
                    }
                    .let { Single.just(it) }
        }
    }

    // contains matches any group whose name includes the argument as a substring, and the first
    // match wins; if none matches, !! throws inside getFromRealm and the Single fails.
    fun getCourseGroupByName(name: String): Single<CourseGroup> {
        return getFromRealm { realm ->
            val resources = courseResourcesStore.getCourseResources()
            realm.where(RealmCourseGroup::class.java)
                    .and()
                    .contains("name", name)
                    .findFirst()!!
                    .let {
                        mapper.realmCourseGroupToCourseGroup(it,
                                resources,
                                populateCourses = true,
                                populateCourseVolumes = false,
                                populateCourseQuizCategories = false,
                                populateCourseQuizCategoryQuestions = false,
                                populateCourseQuizQuestions = false,
                                populateCourseReferences = false)
                    }
                    .let { Single.just(it) }
        }
    }

    // When populateAllCourses is false, only courses with this webAppId are mapped into the group
    // instead of the group's whole course list.
    fun getCourseGroupAndCourseByCourseId(courseId: String,
                                          populateAllCourses: Boolean,
                                          populateCourseVolumes: Boolean,
                                          populateCourseQuizCategories: Boolean,
                                          populateCourseQuizCategoryQuestions: Boolean,
                                          populateCourseQuizQuestions: Boolean,
                                          populateCourseReferences: Boolean): Single<CourseGroup> {
        return getFromRealm { realm ->
            val resources = courseResourcesStore.getCourseResources()
            // Matches the first group that has at least one course with this webAppId.
            realm.where(RealmCourseGroup::class.java)
                    .equalTo("courses.webAppId", courseId)
                    .findFirst()!!
                    .let {
                        if (populateAllCourses) {
                            it.courses
                        } else {
                            realm.where(RealmCourse::class.java)
                                    .equalTo("webAppId", courseId)
                                    .findAll()
                        }.let { courses ->
                            mapper.realmCourseGroupToCourseGroup(it,
                                    courses,
                                    resources,
                                    populateCourseVolumes,
                                    populateCourseQuizCategories,
                                    populateCourseQuizCategoryQuestions,
                                    populateCourseQuizQuestions,
                                    populateCourseReferences)
                                    .let { Single.just(it) }
                        }
                    }
        }
    }
    // endregion

    // region Course Methods

    fun getCourseById(courseId: String,
                      populateCourseVolumes: Boolean,
                      populateCourseQuizCategories: Boolean,
                      populateCourseQuizCategoryQuestions: Boolean,
                      populateCourseQuizQuestions: Boolean,
                      populateCourseReferences: Boolean): Single<Course> {
        // findFirst!! turns a missing course into an error from the returned Single rather than a
        // null result.
        return getFromRealm { realm ->
            val resources = courseResourcesStore.getCourseResources()
            realm.where(RealmCourse::class.java)
                    .equalTo("webAppId", courseId)
                    .findFirst()!!
                    .let {
                        mapper.realmCourseToCourse(it,
                                resources,
                                populateCourseVolumes,
                                populateCourseQuizCategories,
                                populateCourseQuizCategoryQuestions,
                                populateCourseQuizQuestions,
                                populateCourseReferences)
                    }
                    .let { Single.just(it) }
        }
    }
    // endregion

    // region Volume Methods

    fun getVolumeByVolumeId(volumeId: String): Single<Volume> {
        // The volume is mapped with the LongRange 0..videos.size, which for 3 videos is 0..3, plus
        // every one of its videos mapped to Video.
        return getFromRealm { realm ->
            realm.where(RealmVolume::class.java)
                    .equalTo("uuid", volumeId)
                    .findFirst()!!
                            .let {
                                (0L..it.videos.size)
                                        .run {
                                            mapper.realmVolumeToSortedVolume(it,
                                                    this,
                                                    it.videos.map { video -> mapper.realmVideoToVideo(video) })
                                        }
                                        .let { Single.just(it) }
                            }
        }
    }

    // endregion

    // region Video Methods
    fun getVideoByVideoId(videoId: String): Single<Video> {
        return getFromRealm { realm ->
            realm.where(RealmVideo::class.java)
                    .equalTo("uuid", videoId)
                    .findFirst()!!
                    .let { mapper.realmVideoToVideo(it) }
                    .let { Single.just(it) }
        }
    }

    // endregion

    // region Maneuver Methods

    fun getVideoByManeuverId(maneuverId: String): Single<Video> {
        // The RealmManuever record itself is handed to the mapper's realmVideoToVideo, so the
        // Video is built from the maneuver object.
        return getFromRealm { realm ->
            realm.where(RealmManuever::class.java)
                    .equalTo("uuid", maneuverId)
                    .findFirst()!!
                    .let { mapper.realmVideoToVideo(it) }
                    .let { Single.just(it) }
        }
    }

    // endregion

    // region Quiz Methods

    // region Quiz Figure Methods

    fun getAllFigures(): Single<List<QuizFigure>> {
        // Only media whose resourceType equals "IMAGE" exactly become quiz figures.
        return getFromRealm { realm ->
            realm.where(RealmMedia::class.java)
                    .equalTo("resourceType", "IMAGE")
                    .findAll()
                    .map {
                        mapper.realmMediaToQuizFigure(it)
                    }
                    .let { Single.just(it) }
        }
    }

    // endregion

    // region Tag Methods

    fun getAllTags(): Single<List<Tags>> {
        return getFromRealm { realm ->
            realm.where(RealmTags::class.java)
                    .findAll()
                    .map { mapper.realmTagToTag(it) }
                    .let { Single.just(it) }
        }
    }

    // endregion

    // region Miscellaneous Methods

    fun getAllSKUs(): Single<List<String>> {
        // One iOSAppId per course in result order, so duplicates are kept and the list is empty
        // when there are no courses.
        return getFromRealm { realm: Realm ->
            realm.where(RealmCourse::class.java)
                    .findAll()
                    .map { course -> course.iOSAppId }
                    .let { Single.just(it) }
        }
    }

    // endregion

    private inline fun <T> getFromRealm(
            crossinline block: (Realm) -> SingleSource<T>): Single<T> {
        // Single.using ties the Realm's lifetime to the subscription. The block must read
        // everything it needs before returning, because the instance is closed once the Single
        // terminates. Since each block returns Single.just, opening, querying and closing all
        // happen on the same io thread, which Realm's thread confinement requires.
        return Single
                .using(
                        {
                            // An exception thrown here, such as a RealmFileException rethrown by
                            // getRealmDefaultInstance, reaches the subscriber as onError.
                            realmInstanceFactory.invoke()
                        },
                        {
                            // A throw from the block, such as a failed !!, is also delivered as
                            // onError, and the Realm is still closed.
                            block.invoke(it)
                        },
                        {
                            // Disposal is eager by default, so the Realm is closed before the
                            // mapped value reaches downstream.
                            it.close()
                        })
                .subscribeOn(Schedulers.io())
    }
}

/*
 * Defines the app-wide Dagger singleton graph, built from eight modules, with members-injection
 * entry points for the application, background worker, services and each screen activity. Each
 * inject method fills the @Inject members of the object passed in, so that object must call it
 * itself before reading any injected field. Singleton-scoped bindings, such as those in
 * AndroidModule, are shared by all of these targets for the life of the component. The interface
 * also extends two variant component interfaces, whose members this graph must satisfy as well.
 */
package com.syvodex.pilottraining.app

import com.syvodex.pilottraining.data.DataModule
import com.syvodex.pilottraining.data.download.DownloadService
import com.syvodex.pilottraining.data.sync.SyncInteractor
import com.syvodex.pilottraining.data.sync.SyncWorker
import com.syvodex.pilottraining.modules.AnalyticsModule
import com.syvodex.pilottraining.modules.CrashReporterModule
import com.syvodex.pilottraining.monitoring.LoggerModule
import com.syvodex.pilottraining.ui.ViewModelFactoryModule
import com.syvodex.pilottraining.ui.account.TVActivationActivity
import com.syvodex.pilottraining.ui.course.CourseActivity
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupActivity
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import com.syvodex.pilottraining.ui.faahandbooks.FaaHandbookActivity
import com.syvodex.pilottraining.ui.figures.FigureActivity
import com.syvodex.pilottraining.ui.onboarding.OnBoardingActivity
import com.syvodex.pilottraining.ui.quiz.QuizActivity
import com.syvodex.pilottraining.ui.resources.ResourceActivity
import com.syvodex.pilottraining.ui.standards.StandardsActivity
import com.syvodex.pilottraining.ui.startingactivity.StartingActivity
import com.syvodex.pilottraining.ui.structuredhandbook.StructuredHandbookActivity
import com.syvodex.pilottraining.ui.studybuddy.StudyBuddyActivity
import com.syvodex.pilottraining.ui.studyresources.StudyResourcesActivity
import com.syvodex.pilottraining.ui.studysession.StudySessionActivity
import com.syvodex.pilottraining.ui.userguide.UserGuideActivity
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerActivity
import com.syvodex.pilottraining.ui.volume.VolumeActivity
import com.syvodex.pilottraining.ui.webview.WebViewActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        VariantModule::class,
        AndroidModule::class,
        AppModule::class,
        LoggerModule::class,
        CrashReporterModule::class,
        AnalyticsModule::class,
        DataModule::class,
        ViewModelFactoryModule::class
    ]
)
/**
 * Dagger generates the implementation of this interface, including the methods inherited from both
 * parent interfaces, so those methods are served by this same graph.
 */
interface ApplicationComponent : VariantApplicationComponent, FlavorVariantApplicationComponent {

    fun inject(application: MainApplication)

    fun inject(downloadService: DownloadService)

    fun inject(syncWorker: SyncWorker)

    fun inject(activity: TVActivationActivity)

    fun inject(activity: CourseActivity)

    fun inject(activity: CourseGroupActivity)

    fun inject(exoPlayerService: ExoPlayerService)

    fun inject(activity: FaaHandbookActivity)

    fun inject(activity: FigureActivity)

    fun inject(activity: OnBoardingActivity)

    fun inject(activity: QuizActivity)

    fun inject(activity: ResourceActivity)

    fun inject(activity: StandardsActivity)

    fun inject(activity: StartingActivity)

    fun inject(activity: StructuredHandbookActivity)

    fun inject(activity: StudyBuddyActivity)

    fun inject(activity: StudyResourcesActivity)

    fun inject(activity: StudySessionActivity)

    fun inject(activity: UserGuideActivity)

    fun inject(activity: VideoPlayerActivity)

    fun inject(activity: VolumeActivity)

    fun inject(activity: WebViewActivity)

    /**
     * This is a provision method: it returns the graph's SyncInteractor directly, for callers that
     * hold the component but are not injected themselves.
     */
    fun provideSyncInteractor(): SyncInteractor
}

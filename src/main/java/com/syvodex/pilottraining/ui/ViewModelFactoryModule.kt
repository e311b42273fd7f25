/*
 * Registers the app's ViewModel classes with Dagger so they can be created by class at runtime. It
 * binds DaggerViewModelFactory as the ViewModelProvider.Factory. Each annotated method adds one
 * entry to a map, keyed by the class named in @ViewModelKey, whose value builds that ViewModel
 * through its injectable constructor. Code that injects the map can then turn a requested class
 * into an instance. A screen whose ViewModel is missing here has no entry to be built from. Dagger
 * reports an error at build time if two methods use the same key.
 */
package com.syvodex.pilottraining.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.syvodex.pilottraining.ui.account.AccountViewModel
import com.syvodex.pilottraining.ui.account.TVActivationViewModel
import com.syvodex.pilottraining.ui.certificates.CertificatesViewModel
import com.syvodex.pilottraining.ui.course.CourseViewModel
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupViewModel
import com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel
import com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel
import com.syvodex.pilottraining.ui.faahandbooks.FaaHandbookViewModel
import com.syvodex.pilottraining.ui.figures.FigureViewModel
import com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel
import com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewViewModel
import com.syvodex.pilottraining.ui.purchases.RestorePurchaseViewModel
import com.syvodex.pilottraining.ui.quiz.FlashcardQuestionViewModel
import com.syvodex.pilottraining.ui.quiz.FlashcardViewModel
import com.syvodex.pilottraining.ui.quiz.QuestionViewModel
import com.syvodex.pilottraining.ui.quiz.QuizViewModel
import com.syvodex.pilottraining.ui.resources.ResourceViewModel
import com.syvodex.pilottraining.ui.standards.StandardsViewModel
import com.syvodex.pilottraining.ui.userguide.UserGuideViewModel
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel
import com.syvodex.pilottraining.ui.volume.VolumeViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Extends VariantViewModelFactoryModule, so this module is a subclass of it rather than a separate
 * module.
 */
@Module
abstract class ViewModelFactoryModule : VariantViewModelFactoryModule() {

    /**
     * Anyone who asks Dagger for a ViewModelProvider.Factory gets the DaggerViewModelFactory
     * instance. The interface type stays the only one callers depend on.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    abstract fun bindsAccountViewModel(accountViewModel: AccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CertificatesViewModel::class)
    abstract fun bindsCertificatesViewModel(certificatesViewModel: CertificatesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CourseViewModel::class)
    abstract fun bindsCourseViewModel(courseViewModel: CourseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CourseGroupViewModel::class)
    abstract fun bindsCourseGroupViewModel(courseGroupViewModel: CourseGroupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CourseProgressViewModel::class)
    abstract fun bindsCourseProgressViewModel(courseProgressViewModel: CourseProgressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExoActivityViewModel::class)
    abstract fun bindsExoActivityViewModel(exoActivityViewModel: ExoActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FaaHandbookViewModel::class)
    abstract fun bindsFaaHandbookViewModel(faaHandbookViewModel: FaaHandbookViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FigureViewModel::class)
    abstract fun bindsFigureViewModel(figureViewModel: FigureViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FlashcardViewModel::class)
    abstract fun bindsFlashcardViewModel(flashcardViewModel: FlashcardViewModel): ViewModel

    /**
     * The key and parameter type decide this entry; the parameter name plays no part in the
     * binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FlashcardQuestionViewModel::class)
    abstract fun bindsFlashcardQuestionViewModel(flashcardViewModel: FlashcardQuestionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NavDrawerViewModel::class)
    abstract fun bindsNavDrawerViewModel(navDrawerViewModel: NavDrawerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PurchasePreviewViewModel::class)
    abstract fun bindsPurchasePreviewViewModel(purchasePreviewViewModel: PurchasePreviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuestionViewModel::class)
    abstract fun bindsQuestionViewModel(questionViewModel: QuestionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuizViewModel::class)
    abstract fun bindsQuizViewModel(quizViewModel: QuizViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResourceViewModel::class)
    abstract fun bindsResourceViewModel(resourceViewModel: ResourceViewModel): ViewModel

    /**
     * Registered the same way as the other ViewModels, even though it lives in the account package
     * next to AccountViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TVActivationViewModel::class)
    abstract fun bindsTVActivationViewModel(tvActivationViewModel: TVActivationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StandardsViewModel::class)
    abstract fun bindsStandardsViewModel(standardsViewModel: StandardsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserGuideViewModel::class)
    abstract fun bindsUserGuideViewModel(userGuideViewModel: UserGuideViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoPlayerViewModel::class)
    abstract fun bindsVideoPlayerViewModel(videoPlayerViewModel: VideoPlayerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VolumeViewModel::class)
    abstract fun bindsVolumeViewModel(volumeViewModel: VolumeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RestorePurchaseViewModel::class)
    abstract fun bindsrestorePurchaseViewModel( restorePurchaseViewModel : RestorePurchaseViewModel): ViewModel
}

/*
 * Builds and holds the application's dependency graph. A builder collects seven module instances
 * and creates defaults for all of them except AndroidModule, then hands them to a private
 * implementation whose constructor wires every provider once in initialize. Most data-layer
 * providers are wrapped in DoubleCheck, so each object is created on its first get() and then
 * shared. View-model providers make a fresh object on each request and are gathered into a
 * class-keyed map, which goes to one DaggerViewModelFactory. The inject methods fill fields of the
 * application, activities, a worker and two services, and the wiring order matters because each
 * factory captures the provider fields assigned above it.
 */
package com.syvodex.pilottraining.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.DataModule;
import com.syvodex.pilottraining.data.DataModule_ProvideBaseUrlFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideCacheFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideConverterFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideCourseInteractorFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideCourseProgressDatabaseFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideCourseProgressStoreFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideCourseResourcesStoreFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideFiguresRepositoryFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideOkHttpClientFactory;
import com.syvodex.pilottraining.data.DataModule_ProvidePremiumFeaturesAlwaysEnabledFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideResetInteractorFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideRetrofitFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideSportyBillingClientFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideSyvodexApiFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideStructuredHandbookInteractorFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideStructuredHandbookRepositoryFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideSyncInteractorFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideSyncRepositoryFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideTouchstoneStoreFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideUserInteractorFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideVideoDownloadInteractorFactory;
import com.syvodex.pilottraining.data.DataModule_ProvideVideoDownloadRepositoryFactory;
import com.syvodex.pilottraining.data.OkHttpSecurityModifier;
import com.syvodex.pilottraining.data.ResetInteractor;
import com.syvodex.pilottraining.data.SyvodexPreferences;
import com.syvodex.pilottraining.data.UserInteractor;
import com.syvodex.pilottraining.data.courseprogress.CourseProgressDatabase;
import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore;
import com.syvodex.pilottraining.data.download.DownloadService;
import com.syvodex.pilottraining.data.download.DownloadService_MembersInjector;
import com.syvodex.pilottraining.data.download.FiguresRepository;
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor;
import com.syvodex.pilottraining.data.download.VideoDownloadRepository;
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient;
import com.syvodex.pilottraining.data.syvodex.SyvodexApiService;
import com.syvodex.pilottraining.data.structuredhandbook.StructuredHandbookInteractor;
import com.syvodex.pilottraining.data.structuredhandbook.StructuredHandbookRepository;
import com.syvodex.pilottraining.data.sync.SyncInteractor;
import com.syvodex.pilottraining.data.sync.SyncRepository;
import com.syvodex.pilottraining.data.sync.SyncWorker;
import com.syvodex.pilottraining.data.sync.SyncWorker_MembersInjector;
import com.syvodex.pilottraining.data.touchstone.CourseResourcesStore;
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore;
import com.syvodex.pilottraining.modules.AnalyticsModule;
import com.syvodex.pilottraining.modules.AnalyticsModule_ProvideAnalyticsFactory;
import com.syvodex.pilottraining.modules.CrashReporterModule;
import com.syvodex.pilottraining.modules.CrashReporterModule_ProvideCrashReporterFactory;
import com.syvodex.pilottraining.monitoring.Analytics;
import com.syvodex.pilottraining.monitoring.CrashReporter;
import com.syvodex.pilottraining.monitoring.LoggerModule;
import com.syvodex.pilottraining.monitoring.LoggerModule_ProvideOkHttpLogLevelFactory;
import com.syvodex.pilottraining.monitoring.LoggerModule_ProvideTimberTreeFactory;
import com.syvodex.pilottraining.ui.BaseActivity_MembersInjector;
import com.syvodex.pilottraining.ui.DaggerViewModelFactory;
import com.syvodex.pilottraining.ui.DaggerViewModelFactory_Factory;
import com.syvodex.pilottraining.ui.account.AccountViewModel;
import com.syvodex.pilottraining.ui.account.AccountViewModel_Factory;
import com.syvodex.pilottraining.ui.account.TVActivationActivity;
import com.syvodex.pilottraining.ui.account.TVActivationViewModel;
import com.syvodex.pilottraining.ui.account.TVActivationViewModel_Factory;
import com.syvodex.pilottraining.ui.certificates.CertificatesViewModel;
import com.syvodex.pilottraining.ui.certificates.CertificatesViewModel_Factory;
import com.syvodex.pilottraining.ui.course.CourseActivity;
import com.syvodex.pilottraining.ui.course.CourseActivity_MembersInjector;
import com.syvodex.pilottraining.ui.course.CourseViewModel;
import com.syvodex.pilottraining.ui.course.CourseViewModel_Factory;
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupActivity;
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupActivity_MembersInjector;
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupViewModel;
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupViewModel_Factory;
import com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel;
import com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel_Factory;
import com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel;
import com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel_Factory;
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService;
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService_MembersInjector;
import com.syvodex.pilottraining.ui.faahandbooks.FaaHandbookActivity;
import com.syvodex.pilottraining.ui.faahandbooks.FaaHandbookViewModel;
import com.syvodex.pilottraining.ui.faahandbooks.FaaHandbookViewModel_Factory;
import com.syvodex.pilottraining.ui.figures.FigureActivity;
import com.syvodex.pilottraining.ui.figures.FigureViewModel;
import com.syvodex.pilottraining.ui.figures.FigureViewModel_Factory;
import com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel;
import com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel_Factory;
import com.syvodex.pilottraining.ui.onboarding.OnBoardingActivity;
import com.syvodex.pilottraining.ui.onboarding.OnBoardingActivity_MembersInjector;
import com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewViewModel;
import com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewViewModel_Factory;
import com.syvodex.pilottraining.ui.purchases.RestorePurchaseViewModel;
import com.syvodex.pilottraining.ui.purchases.RestorePurchaseViewModel_Factory;
import com.syvodex.pilottraining.ui.quiz.FlashcardQuestionViewModel;
import com.syvodex.pilottraining.ui.quiz.FlashcardQuestionViewModel_Factory;
import com.syvodex.pilottraining.ui.quiz.FlashcardViewModel;
import com.syvodex.pilottraining.ui.quiz.FlashcardViewModel_Factory;
import com.syvodex.pilottraining.ui.quiz.QuestionViewModel;
import com.syvodex.pilottraining.ui.quiz.QuestionViewModel_Factory;
import com.syvodex.pilottraining.ui.quiz.QuizActivity;
import com.syvodex.pilottraining.ui.quiz.QuizViewModel;
import com.syvodex.pilottraining.ui.quiz.QuizViewModel_Factory;
import com.syvodex.pilottraining.ui.resources.ResourceActivity;
import com.syvodex.pilottraining.ui.resources.ResourceViewModel;
import com.syvodex.pilottraining.ui.resources.ResourceViewModel_Factory;
import com.syvodex.pilottraining.ui.standards.StandardsActivity;
import com.syvodex.pilottraining.ui.standards.StandardsViewModel;
import com.syvodex.pilottraining.ui.standards.StandardsViewModel_Factory;
import com.syvodex.pilottraining.ui.startingactivity.StartingActivity;
import com.syvodex.pilottraining.ui.startingactivity.StartingActivity_MembersInjector;
import com.syvodex.pilottraining.ui.structuredhandbook.StructuredHandbookActivity;
import com.syvodex.pilottraining.ui.structuredhandbook.StructuredHandbookActivity_MembersInjector;
import com.syvodex.pilottraining.ui.studybuddy.StudyBuddyActivity;
import com.syvodex.pilottraining.ui.studyresources.StudyResourcesActivity;
import com.syvodex.pilottraining.ui.studysession.StudySessionActivity;
import com.syvodex.pilottraining.ui.userguide.UserGuideActivity;
import com.syvodex.pilottraining.ui.userguide.UserGuideViewModel;
import com.syvodex.pilottraining.ui.userguide.UserGuideViewModel_Factory;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerActivity;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerActivity_MembersInjector;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel_Factory;
import com.syvodex.pilottraining.ui.volume.VolumeActivity;
import com.syvodex.pilottraining.ui.volume.VolumeViewModel;
import com.syvodex.pilottraining.ui.volume.VolumeViewModel_Factory;
import com.syvodex.pilottraining.ui.webview.WebViewActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * The suppressed warnings cover the raw Provider field and the raw casts used when filling the
 * view-model map; the two Kotlin entries silence warnings about reaching Kotlin internal members
 * from Java.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationComponent {
  // Private constructor: the class is only an entry point for builder() and is never instantiated.
  private DaggerApplicationComponent() {
  }

  // Each call returns a new, empty Builder; builders share no state with each other.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances through chained setters, each returning this, and only build() turns
  // them into a component.
  public static final class Builder {
    private VariantModule variantModule;

    private AndroidModule androidModule;

    private AppModule appModule;

    private LoggerModule loggerModule;

    private CrashReporterModule crashReporterModule;

    private AnalyticsModule analyticsModule;

    private DataModule dataModule;

    /**
     * Private, so a Builder can only be obtained through DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Every setter rejects null at once through Preconditions.checkNotNull, which throws
     * NullPointerException, so a null module never reaches build(); calling a setter twice keeps
     * the later module.
     */
    public Builder variantModule(VariantModule variantModule) {
      this.variantModule = Preconditions.checkNotNull(variantModule);
      return this;
    }

    /**
     * AndroidModule is the one module the builder never creates on its own, so it must be passed
     * here before build() is called.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder loggerModule(LoggerModule loggerModule) {
      this.loggerModule = Preconditions.checkNotNull(loggerModule);
      return this;
    }

    public Builder crashReporterModule(CrashReporterModule crashReporterModule) {
      this.crashReporterModule = Preconditions.checkNotNull(crashReporterModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Fills every missing optional module with a new default instance, enforces that AndroidModule
     * was set, then constructs the implementation. For example, builder().androidModule(m).build()
     * runs with fresh VariantModule, AppModule, LoggerModule, CrashReporterModule, AnalyticsModule
     * and DataModule objects, while builder().build() fails at the AndroidModule check.
     */
    public ApplicationComponent build() {
      // A default is created only when the slot is still empty, so a module the caller supplied,
      // such as a test double, always takes precedence.
      if(variantModule == null) {
        this.variantModule = new VariantModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming AndroidModule when it was
      // never supplied; no default is possible here.
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      if(appModule == null) {
        this.appModule = new AppModule();
      }
      if(loggerModule == null) {
        this.loggerModule = new LoggerModule();
      }
      if(crashReporterModule == null) {
        this.crashReporterModule = new CrashReporterModule();
      }
      if(analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if(dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Calling build() again on the same Builder produces a second, independent graph with its
      // own memoized singletons, even though it shares the same module objects.
      return new ApplicationComponentImpl(variantModule, androidModule, appModule, loggerModule, crashReporterModule, analyticsModule, dataModule);
    }
  }

  // Owns all provider fields; they are assigned once during construction and only read by the
  // inject methods afterwards. Singletons here live per component instance, not per process.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * AppModule is the only module kept as a field, because notificationInteractor,
     * mainApplicationInitializer and injectMainApplication call its provide methods after
     * initialize has returned; the other modules are needed only while wiring.
     */
    private final AppModule appModule;

    private final ApplicationComponentImpl applicationComponent = this;

    /**
     * A field wrapped in DoubleCheck.provider memoizes its first result under a lock, so every
     * later get() returns that same instance; a field assigned straight from a Factory.create call
     * builds a new value on each get().
     */
    private Provider<Application> provideApplicationProvider;

    private Provider<Timber.Tree> provideTimberTreeProvider;

    private Provider<CourseResourcesStore> provideCourseResourcesStoreProvider;

    private Provider<TouchstoneStore> provideTouchstoneStoreProvider;

    private Provider<Context> provideContextProvider;

    private Provider<CrashReporter> provideCrashReporterProvider;

    private Provider<CourseProgressDatabase> provideCourseProgressDatabaseProvider;

    /**
     * A Boolean derived from the Application by DataModule and cached once; in this graph it feeds
     * only the course-progress store.
     */
    private Provider<Boolean> providePremiumFeaturesAlwaysEnabledProvider;

    private Provider<CourseProgressStore> provideCourseProgressStoreProvider;

    private Provider<Cache> provideCacheProvider;

    private Provider<HttpLoggingInterceptor.Level> provideOkHttpLogLevelProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() goes back to AppModule for a Settings built from
     * the Context; it is read when the security binding, the OkHttp client or the base URL is
     * first built.
     */
    private Provider<Settings> provideSettingsProvider;

    /**
     * Supplied by VariantModule from Settings and also unscoped; its only consumer is the memoized
     * OkHttp client provider, so it is evaluated once per component.
     */
    private Provider<OkHttpSecurityModifier> provideOkHttpClientTrustAllBindingProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<String> provideBaseUrlProvider;

    private Provider<Converter.Factory> provideConverterProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SyvodexApiService> provideSyvodexApiProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SyvodexPreferences> provideSyvodexPreferencesProvider;

    private Provider<UserInteractor> provideUserInteractorProvider;

    private Provider<SyncRepository> provideSyncRepositoryProvider;

    private Provider<SyncInteractor> provideSyncInteractorProvider;

    private Provider<ResetInteractor> provideResetInteractorProvider;

    private Provider<VideoDownloadRepository> provideVideoDownloadRepositoryProvider;

    private Provider<VideoDownloadInteractor> provideVideoDownloadInteractorProvider;

    private Provider<SyvodexBillingClient> provideSportyBillingClientProvider;

    private Provider<CourseInteractor> provideCourseInteractorProvider;

    private Provider<FiguresRepository> provideFiguresRepositoryProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * The view-model providers below are unscoped factories: each get() constructs a new view
     * model from the shared singletons it depends on. At run time they are reached through
     * viewModelProviderMap rather than directly.
     */
    private Provider<CourseGroupViewModel> courseGroupViewModelProvider;

    private Provider<TVActivationViewModel> tVActivationViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<NavDrawerViewModel> navDrawerViewModelProvider;

    private Provider<PurchasePreviewViewModel> purchasePreviewViewModelProvider;

    private Provider<RestorePurchaseViewModel> restorePurchaseViewModelProvider;

    private Provider<CourseViewModel> courseViewModelProvider;

    private Provider<VolumeViewModel> volumeViewModelProvider;

    private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    private Provider<ExoActivityViewModel> exoActivityViewModelProvider;

    private Provider<UserGuideViewModel> userGuideViewModelProvider;

    private Provider<QuizViewModel> quizViewModelProvider;

    private Provider<QuestionViewModel> questionViewModelProvider;

    private Provider<FlashcardViewModel> flashcardViewModelProvider;

    private Provider<FlashcardQuestionViewModel> flashcardQuestionViewModelProvider;

    private Provider<CourseProgressViewModel> courseProgressViewModelProvider;

    private Provider<CertificatesViewModel> certificatesViewModelProvider;

    private Provider<FigureViewModel> figureViewModelProvider;

    private Provider<ResourceViewModel> resourceViewModelProvider;

    private Provider<FaaHandbookViewModel> faaHandbookViewModelProvider;

    private Provider<StandardsViewModel> standardsViewModelProvider;

    /**
     * Raw-typed map provider keyed by view-model class; its entries are cast to raw Provider when
     * inserted, which is why unchecked and rawtypes warnings are suppressed.
     */
    private Provider viewModelProviderMap;

    /**
     * A single shared DaggerViewModelFactory, handed to every activity through
     * BaseActivity_MembersInjector.
     */
    private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

    private Provider<StructuredHandbookRepository> provideStructuredHandbookRepositoryProvider;

    private Provider<StructuredHandbookInteractor> provideStructuredHandbookInteractorProvider;

    private Provider<NotificationManager> provideNotificationManagerProvider;

    /**
     * The constructor wires everything eagerly but builds no dependency objects: initialize only
     * links provider chains, and real instances appear on the first get().
     */
    private ApplicationComponentImpl(VariantModule variantModuleParam,
        AndroidModule androidModuleParam, AppModule appModuleParam, LoggerModule loggerModuleParam,
        CrashReporterModule crashReporterModuleParam, AnalyticsModule analyticsModuleParam,
        DataModule dataModuleParam) {
      // appModule is stored before initialize runs; initialize gets the module as a parameter, but
      // the helper methods used during injection read this field.
      this.appModule = appModuleParam;
      initialize(variantModuleParam, androidModuleParam, appModuleParam, loggerModuleParam, crashReporterModuleParam, analyticsModuleParam, dataModuleParam);

    }

    /**
     * Builds a new NotificationInteractor on every call from the shared Application and
     * NotificationManager, so each DownloadService gets its own instance. The NotificationManager
     * provider is assigned last in initialize, which works because this method runs only during
     * injection, after construction.
     */
    private NotificationInteractor notificationInteractor(
        ) {
      return AppModule_ProvideNotificationInteractorFactory.provideNotificationInteractor(appModule, provideApplicationProvider.get(), provideNotificationManagerProvider.get());
    }

    /**
     * Creates a fresh initializer on each call, but its arguments are memoized singletons. Calling
     * it forces creation of the touchstone store, course interactor, figures repository, sync
     * interactor and course resources store, and through them most of the network and storage
     * graph.
     */
    private MainApplicationInitializer mainApplicationInitializer() {
      return AppModule_ProvideMainApplicationInitializerFactory.provideMainApplicationInitializer(appModule, provideApplicationProvider.get(), provideTimberTreeProvider.get(), provideTouchstoneStoreProvider.get(), provideCourseInteractorProvider.get(), provideFiguresRepositoryProvider.get(), provideSyncInteractorProvider.get(), provideCourseResourcesStoreProvider.get());
    }

    /**
     * Assignments run top to bottom, and each factory captures the provider field values current
     * at that moment. A provider must therefore be assigned before any line that passes it on;
     * moving a line above its dependencies would leave that factory holding null instead of a
     * provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VariantModule variantModuleParam,
        final AndroidModule androidModuleParam, final AppModule appModuleParam,
        final LoggerModule loggerModuleParam, final CrashReporterModule crashReporterModuleParam,
        final AnalyticsModule analyticsModuleParam, final DataModule dataModuleParam) {
      // The Application comes from the required AndroidModule and is memoized; most providers
      // below depend on it, so it is wired first.
      this.provideApplicationProvider = DoubleCheck.provider(AndroidModule_ProvideApplicationFactory.create(androidModuleParam));
      this.provideTimberTreeProvider = DoubleCheck.provider(LoggerModule_ProvideTimberTreeFactory.create(loggerModuleParam));
      // The course resources store is built from the Application and shared by the touchstone
      // store and the main application initializer.
      this.provideCourseResourcesStoreProvider = DoubleCheck.provider(DataModule_ProvideCourseResourcesStoreFactory.create(dataModuleParam, provideApplicationProvider));
      // The touchstone store depends on the course resources store, which is why that provider is
      // assigned on the line above.
      this.provideTouchstoneStoreProvider = DoubleCheck.provider(DataModule_ProvideTouchstoneStoreFactory.create(dataModuleParam, provideApplicationProvider, provideCourseResourcesStoreProvider));
      // The Context is a separate binding from the Application, also supplied by AndroidModule;
      // the course-progress database and Settings take the Context, not the Application.
      this.provideContextProvider = DoubleCheck.provider(AndroidModule_ProvideContextFactory.create(androidModuleParam));
      this.provideCrashReporterProvider = DoubleCheck.provider(CrashReporterModule_ProvideCrashReporterFactory.create(crashReporterModuleParam));
      this.provideCourseProgressDatabaseProvider = DoubleCheck.provider(DataModule_ProvideCourseProgressDatabaseFactory.create(dataModuleParam, provideContextProvider));
      this.providePremiumFeaturesAlwaysEnabledProvider = DoubleCheck.provider(DataModule_ProvidePremiumFeaturesAlwaysEnabledFactory.create(dataModuleParam, provideApplicationProvider));
      // Combines the memoized database with the premium flag; the user interactor, sync
      // repository, course interactor and structured-handbook interactor all receive this one
      // store.
      this.provideCourseProgressStoreProvider = DoubleCheck.provider(DataModule_ProvideCourseProgressStoreFactory.create(dataModuleParam, provideCourseProgressDatabaseProvider, providePremiumFeaturesAlwaysEnabledProvider));
      // The response cache is built from the Application and used only by the single memoized
      // OkHttp client.
      this.provideCacheProvider = DoubleCheck.provider(DataModule_ProvideCacheFactory.create(dataModuleParam, provideApplicationProvider));
      this.provideOkHttpLogLevelProvider = DoubleCheck.provider(LoggerModule_ProvideOkHttpLogLevelFactory.create(loggerModuleParam));
      this.provideSettingsProvider = AppModule_ProvideSettingsFactory.create(appModuleParam, provideContextProvider);
      this.provideOkHttpClientTrustAllBindingProvider = VariantModule_ProvideOkHttpClientTrustAllBindingFactory.create(variantModuleParam, provideSettingsProvider);
      // The HTTP client is built once from the cache, the log level and the OkHttpSecurityModifier
      // binding; because it is memoized, it is not rebuilt if Settings later yields different
      // values.
      this.provideOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientFactory.create(dataModuleParam, provideCacheProvider, provideOkHttpLogLevelProvider, provideOkHttpClientTrustAllBindingProvider));
      // The base URL is read from Settings on first request and cached, so every Retrofit call
      // from this component uses that same URL.
      this.provideBaseUrlProvider = DoubleCheck.provider(DataModule_ProvideBaseUrlFactory.create(dataModuleParam, provideSettingsProvider));
      this.provideConverterProvider = DoubleCheck.provider(DataModule_ProvideConverterFactory.create(dataModuleParam));
      // Retrofit depends on the client, base URL and converter, so a first
      // provideSyvodexApiProvider.get() builds all of them, and the Settings they read, before the
      // API service itself.
      this.provideRetrofitProvider = DoubleCheck.provider(DataModule_ProvideRetrofitFactory.create(dataModuleParam, provideOkHttpClientProvider, provideBaseUrlProvider, provideConverterProvider));
      this.provideSyvodexApiProvider = DoubleCheck.provider(DataModule_ProvideSyvodexApiFactory.create(dataModuleParam, provideRetrofitProvider));
      // SharedPreferences come from the Application and are wrapped once into SyvodexPreferences
      // on the next line; activities, view models and the player service all receive that same
      // wrapper.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(AndroidModule_ProvideSharedPreferencesFactory.create(androidModuleParam, provideApplicationProvider));
      this.provideSyvodexPreferencesProvider = DoubleCheck.provider(AndroidModule_ProvideSyvodexPreferencesFactory.create(androidModuleParam, provideSharedPreferencesProvider));
      // Joins crash reporting, the API, the progress store and preferences into one user
      // interactor that the sync, reset and course interactors and most view models share.
      this.provideUserInteractorProvider = DoubleCheck.provider(DataModule_ProvideUserInteractorFactory.create(dataModuleParam, provideCrashReporterProvider, provideSyvodexApiProvider, provideCourseProgressStoreProvider, provideSyvodexPreferencesProvider));
      this.provideSyncRepositoryProvider = DoubleCheck.provider(DataModule_ProvideSyncRepositoryFactory.create(dataModuleParam, provideCourseProgressStoreProvider));
      // The sync and reset interactors both reuse the single user interactor and API. SyncWorker
      // and provideSyncInteractor receive this same memoized sync interactor.
      this.provideSyncInteractorProvider = DoubleCheck.provider(DataModule_ProvideSyncInteractorFactory.create(dataModuleParam, provideUserInteractorProvider, provideSyncRepositoryProvider, provideSyvodexApiProvider));
      this.provideResetInteractorProvider = DoubleCheck.provider(DataModule_ProvideResetInteractorFactory.create(dataModuleParam, provideUserInteractorProvider, provideSyvodexApiProvider));
      this.provideVideoDownloadRepositoryProvider = DoubleCheck.provider(DataModule_ProvideVideoDownloadRepositoryFactory.create(dataModuleParam, provideApplicationProvider, provideCrashReporterProvider));
      // The video download interactor and every view model that asks for the repository share the
      // one repository from the line above.
      this.provideVideoDownloadInteractorProvider = DoubleCheck.provider(DataModule_ProvideVideoDownloadInteractorFactory.create(dataModuleParam, provideApplicationProvider, provideVideoDownloadRepositoryProvider));
      this.provideSportyBillingClientProvider = DoubleCheck.provider(DataModule_ProvideSportyBillingClientFactory.create(dataModuleParam, provideApplicationProvider));
      // The course interactor has the widest set of inputs: crash reporting, the touchstone store,
      // the progress store, and the user, sync, reset, video-download and billing singletons.
      // Getting it the first time constructs all of them.
      this.provideCourseInteractorProvider = DoubleCheck.provider(DataModule_ProvideCourseInteractorFactory.create(dataModuleParam, provideCrashReporterProvider, provideTouchstoneStoreProvider, provideCourseProgressStoreProvider, provideUserInteractorProvider, provideSyncInteractorProvider, provideResetInteractorProvider, provideVideoDownloadInteractorProvider, provideSportyBillingClientProvider));
      // The figures repository is shared by the figure, resource and handbook view models and by
      // the main application initializer.
      this.provideFiguresRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFiguresRepositoryFactory.create(dataModuleParam, provideApplicationProvider, provideCrashReporterProvider));
      this.provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModuleParam));
      // From here each view-model factory is created without DoubleCheck, so a new view model
      // object is made on every request. The repositories and interactors it receives are still
      // the shared singletons above.
      this.courseGroupViewModelProvider = CourseGroupViewModel_Factory.create(provideApplicationProvider, provideCourseInteractorProvider, provideUserInteractorProvider, provideVideoDownloadInteractorProvider, provideVideoDownloadRepositoryProvider, provideSportyBillingClientProvider);
      this.tVActivationViewModelProvider = TVActivationViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideUserInteractorProvider);
      this.accountViewModelProvider = AccountViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideUserInteractorProvider, provideCourseInteractorProvider, provideSportyBillingClientProvider);
      this.navDrawerViewModelProvider = NavDrawerViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideUserInteractorProvider, provideCourseInteractorProvider, provideSyvodexPreferencesProvider);
      this.purchasePreviewViewModelProvider = PurchasePreviewViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideUserInteractorProvider, provideCourseInteractorProvider, provideSportyBillingClientProvider);
      this.restorePurchaseViewModelProvider = RestorePurchaseViewModel_Factory.create(provideApplicationProvider, provideCourseInteractorProvider, provideUserInteractorProvider, provideSportyBillingClientProvider);
      this.courseViewModelProvider = CourseViewModel_Factory.create(provideApplicationProvider, provideAnalyticsProvider, provideUserInteractorProvider, provideCourseInteractorProvider, provideVideoDownloadInteractorProvider, provideVideoDownloadRepositoryProvider, provideSportyBillingClientProvider, provideSyvodexPreferencesProvider);
      this.volumeViewModelProvider = VolumeViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideCourseInteractorProvider, provideVideoDownloadInteractorProvider, provideVideoDownloadRepositoryProvider, provideSportyBillingClientProvider);
      this.videoPlayerViewModelProvider = VideoPlayerViewModel_Factory.create(provideApplicationProvider, provideAnalyticsProvider, provideCrashReporterProvider, provideCourseInteractorProvider);
      this.exoActivityViewModelProvider = ExoActivityViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideCourseInteractorProvider);
      // UserGuideViewModel, and on lines below QuestionViewModel and FlashcardViewModel, depend
      // only on the Application.
      this.userGuideViewModelProvider = UserGuideViewModel_Factory.create(provideApplicationProvider);
      this.quizViewModelProvider = QuizViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideCourseInteractorProvider, provideSyvodexPreferencesProvider);
      this.questionViewModelProvider = QuestionViewModel_Factory.create(provideApplicationProvider);
      this.flashcardViewModelProvider = FlashcardViewModel_Factory.create(provideApplicationProvider);
      this.flashcardQuestionViewModelProvider = FlashcardQuestionViewModel_Factory.create(provideApplicationProvider, provideCourseInteractorProvider);
      this.courseProgressViewModelProvider = CourseProgressViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideUserInteractorProvider, provideCourseInteractorProvider);
      this.certificatesViewModelProvider = CertificatesViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideUserInteractorProvider, provideCourseInteractorProvider);
      this.figureViewModelProvider = FigureViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideCourseInteractorProvider, provideFiguresRepositoryProvider);
      this.resourceViewModelProvider = ResourceViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideFiguresRepositoryProvider);
      this.faaHandbookViewModelProvider = FaaHandbookViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideFiguresRepositoryProvider);
      this.standardsViewModelProvider = StandardsViewModel_Factory.create(provideApplicationProvider, provideCrashReporterProvider, provideCourseInteractorProvider);
      // Collects exactly 21 view-model classes, matching the size passed to builder(21); each key
      // is the view model's Class and each value its unscoped provider. A view model added to the
      // graph needs both its provider field and an entry here. For example, a request keyed by
      // QuizViewModel.class reaches QuizViewModel_Factory, which builds a QuizViewModel from the
      // Application, crash reporter, course interactor and preferences.
      this.viewModelProviderMap = MapProviderFactory.builder(21).put(CourseGroupViewModel.class, ((Provider) courseGroupViewModelProvider)).put(TVActivationViewModel.class, ((Provider) tVActivationViewModelProvider)).put(AccountViewModel.class, ((Provider) accountViewModelProvider)).put(NavDrawerViewModel.class, ((Provider) navDrawerViewModelProvider)).put(PurchasePreviewViewModel.class, ((Provider) purchasePreviewViewModelProvider)).put(RestorePurchaseViewModel.class, ((Provider) restorePurchaseViewModelProvider)).put(CourseViewModel.class, ((Provider) courseViewModelProvider)).put(VolumeViewModel.class, ((Provider) volumeViewModelProvider)).put(VideoPlayerViewModel.class, ((Provider) videoPlayerViewModelProvider)).put(ExoActivityViewModel.class, ((Provider) exoActivityViewModelProvider)).put(UserGuideViewModel.class, ((Provider) userGuideViewModelProvider)).put(QuizViewModel.class, ((Provider) quizViewModelProvider)).put(QuestionViewModel.class, ((Provider) questionViewModelProvider)).put(FlashcardViewModel.class, ((Provider) flashcardViewModelProvider)).put(FlashcardQuestionViewModel.class, ((Provider) flashcardQuestionViewModelProvider)).put(CourseProgressViewModel.class, ((Provider) courseProgressViewModelProvider)).put(CertificatesViewModel.class, ((Provider) certificatesViewModelProvider)).put(FigureViewModel.class, ((Provider) figureViewModelProvider)).put(ResourceViewModel.class, ((Provider) resourceViewModelProvider)).put(FaaHandbookViewModel.class, ((Provider) faaHandbookViewModelProvider)).put(StandardsViewModel.class, ((Provider) standardsViewModelProvider)).build();
      // The factory is memoized, so every activity shares one instance and one map; because the
      // map entries are unscoped, sharing the factory does not share view models.
      this.daggerViewModelFactoryProvider = DoubleCheck.provider(DaggerViewModelFactory_Factory.create(viewModelProviderMap));
      this.provideStructuredHandbookRepositoryProvider = DoubleCheck.provider(DataModule_ProvideStructuredHandbookRepositoryFactory.create(dataModuleParam, provideApplicationProvider));
      // These two can sit after the view-model map because no view model depends on them;
      // StructuredHandbookActivity is the only injection target of the interactor.
      this.provideStructuredHandbookInteractorProvider = DoubleCheck.provider(DataModule_ProvideStructuredHandbookInteractorFactory.create(dataModuleParam, provideCourseProgressStoreProvider, provideStructuredHandbookRepositoryProvider));
      this.provideNotificationManagerProvider = DoubleCheck.provider(AndroidModule_ProvideNotificationManagerFactory.create(androidModuleParam));
    }

    /**
     * Each public inject overload only forwards to the private inject method for the same type, so
     * the overload picked from the argument's static type decides which fields are set.
     */
    @Override
    public void inject(MainApplication application) {
      injectMainApplication(application);
    }

    @Override
    public void inject(CourseGroupActivity activity) {
      injectCourseGroupActivity(activity);
    }

    @Override
    public void inject(CourseActivity activity) {
      injectCourseActivity(activity);
    }

    @Override
    public void inject(VolumeActivity activity) {
      injectVolumeActivity(activity);
    }

    @Override
    public void inject(VideoPlayerActivity activity) {
      injectVideoPlayerActivity(activity);
    }

    @Override
    public void inject(UserGuideActivity activity) {
      injectUserGuideActivity(activity);
    }

    @Override
    public void inject(QuizActivity activity) {
      injectQuizActivity(activity);
    }

    @Override
    public void inject(FigureActivity activity) {
      injectFigureActivity(activity);
    }

    @Override
    public void inject(ResourceActivity activity) {
      injectResourceActivity(activity);
    }

    @Override
    public void inject(StudyBuddyActivity activity) {
      injectStudyBuddyActivity(activity);
    }

    @Override
    public void inject(StartingActivity activity) {
      injectStartingActivity(activity);
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    @Override
    public void inject(StudyResourcesActivity activity) {
      injectStudyResourcesActivity(activity);
    }

    @Override
    public void inject(FaaHandbookActivity activity) {
      injectFaaHandbookActivity(activity);
    }

    @Override
    public void inject(StandardsActivity activity) {
      injectStandardsActivity(activity);
    }

    @Override
    public void inject(StudySessionActivity activity) {
      injectStudySessionActivity(activity);
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    @Override
    public void inject(TVActivationActivity activity) {
      injectTVActivationActivity(activity);
    }

    @Override
    public void inject(StructuredHandbookActivity activity) {
      injectStructuredHandbookActivity(activity);
    }

    /**
     * Non-activity targets, the worker and the two services, get only their own fields and no
     * view-model factory.
     */
    @Override
    public void inject(SyncWorker syncWorker) {
      injectSyncWorker(syncWorker);
    }

    @Override
    public void inject(DownloadService downloadService) {
      injectDownloadService(downloadService);
    }

    @Override
    public void inject(ExoPlayerService exoPlayerService) {
      injectExoPlayerService(exoPlayerService);
    }

    /**
     * Exposes the shared sync interactor directly: the first call builds it and its whole
     * dependency chain, and later calls and SyncWorker injection return the same object.
     */
    @Override
    public SyncInteractor provideSyncInteractor() {
      return provideSyncInteractorProvider.get();
    }

    /**
     * Sets six fields on the application: a freshly built main initializer, variant and
     * environment initializers made per call by AppModule, and the memoized user interactor, crash
     * reporter and analytics. The main initializer is built first, so most singletons already
     * exist when the later get() calls run.
     */
    private MainApplication injectMainApplication(MainApplication instance) {
      MainApplication_MembersInjector.injectInitializer(instance, mainApplicationInitializer());
      MainApplication_MembersInjector.injectApplicationVariantInitializer(instance, AppModule_ProvideApplicationVariantInitializerFactory.provideApplicationVariantInitializer(appModule));
      MainApplication_MembersInjector.injectEnvironmentApplicationInitializer(instance, AppModule_ProvideEnvironmentApplicationInitializerFactory.provideEnvironmentApplicationInitializer(appModule));
      MainApplication_MembersInjector.injectUserInteractor(instance, provideUserInteractorProvider.get());
      MainApplication_MembersInjector.injectCrashReporter(instance, provideCrashReporterProvider.get());
      MainApplication_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Every activity gets the shared view-model factory first through
     * BaseActivity_MembersInjector; this one also receives the shared preferences.
     */
    private CourseGroupActivity injectCourseGroupActivity(CourseGroupActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      CourseGroupActivity_MembersInjector.injectPreferences(instance, provideSyvodexPreferencesProvider.get());
      return instance;
    }

    private CourseActivity injectCourseActivity(CourseActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      CourseActivity_MembersInjector.injectPreferences(instance, provideSyvodexPreferencesProvider.get());
      return instance;
    }

    /**
     * Activities that need nothing beyond the base class receive only the view-model factory.
     */
    private VolumeActivity injectVolumeActivity(VolumeActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      VideoPlayerActivity_MembersInjector.injectPreferences(instance, provideSyvodexPreferencesProvider.get());
      return instance;
    }

    private UserGuideActivity injectUserGuideActivity(UserGuideActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private QuizActivity injectQuizActivity(QuizActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private FigureActivity injectFigureActivity(FigureActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private ResourceActivity injectResourceActivity(ResourceActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private StudyBuddyActivity injectStudyBuddyActivity(StudyBuddyActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private StartingActivity injectStartingActivity(StartingActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      StartingActivity_MembersInjector.injectPreferences(instance, provideSyvodexPreferencesProvider.get());
      return instance;
    }

    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      OnBoardingActivity_MembersInjector.injectPreferences(instance, provideSyvodexPreferencesProvider.get());
      return instance;
    }

    private StudyResourcesActivity injectStudyResourcesActivity(StudyResourcesActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private FaaHandbookActivity injectFaaHandbookActivity(FaaHandbookActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private StandardsActivity injectStandardsActivity(StandardsActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private StudySessionActivity injectStudySessionActivity(StudySessionActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private TVActivationActivity injectTVActivationActivity(TVActivationActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    private StructuredHandbookActivity injectStructuredHandbookActivity(
        StructuredHandbookActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      // Besides the view-model factory, this activity receives the structured-handbook interactor
      // directly rather than through a view model.
      StructuredHandbookActivity_MembersInjector.injectStructuredHandbookInteractor(instance, provideStructuredHandbookInteractorProvider.get());
      return instance;
    }

    /**
     * The worker receives the memoized sync interactor, the same instance provideSyncInteractor
     * returns.
     */
    private SyncWorker injectSyncWorker(SyncWorker instance) {
      SyncWorker_MembersInjector.injectSyncInteractor(instance, provideSyncInteractorProvider.get());
      return instance;
    }

    /**
     * The download service receives the shared video download interactor and a
     * NotificationInteractor newly built for this injection.
     */
    private DownloadService injectDownloadService(DownloadService instance) {
      DownloadService_MembersInjector.injectVideoDownloadInteractor(instance, provideVideoDownloadInteractorProvider.get());
      DownloadService_MembersInjector.injectNotificationInteractor(instance, notificationInteractor());
      return instance;
    }

    /**
     * The player service gets the course interactor, crash reporter and preferences, all shared
     * singletons, and no view-model factory.
     */
    private ExoPlayerService injectExoPlayerService(ExoPlayerService instance) {
      ExoPlayerService_MembersInjector.injectCourseInteractor(instance, provideCourseInteractorProvider.get());
      ExoPlayerService_MembersInjector.injectCrashReporter(instance, provideCrashReporterProvider.get());
      ExoPlayerService_MembersInjector.injectPreferences(instance, provideSyvodexPreferencesProvider.get());
      return instance;
    }
  }
}

/*
 * Dagger module that builds the data layer's shared singletons. Network calls flow from the disk
 * Cache into an OkHttpClient, then into a Retrofit instance that adds a User-Agent header.
 * Retrofit then creates the API service that the user, reset and sync interactors use. Local state
 * comes from a Room database wrapped by CourseProgressStore, which the sync, handbook and course
 * code all share. Dagger works out the order from the parameters, so each provider runs once,
 * after its inputs exist.
 */
package com.syvodex.pilottraining.data

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.room.Room
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.Settings
import com.syvodex.pilottraining.data.courseprogress.CourseProgressDatabase
import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.courseprogress.DatabaseMigrations
import com.syvodex.pilottraining.data.download.FiguresRepository
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor
import com.syvodex.pilottraining.data.download.VideoDownloadRepository
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import com.syvodex.pilottraining.data.syvodex.SyvodexApiService
import com.syvodex.pilottraining.data.syvodex.model.Test
import com.syvodex.pilottraining.data.syvodex.model.TestSend
import com.syvodex.pilottraining.data.structuredhandbook.StructuredHandbookInteractor
import com.syvodex.pilottraining.data.structuredhandbook.StructuredHandbookRepository
import com.syvodex.pilottraining.data.sync.SyncApi
import com.syvodex.pilottraining.data.sync.SyncInteractor
import com.syvodex.pilottraining.data.sync.SyncRepository
import com.syvodex.pilottraining.data.touchstone.CourseResourcesStore
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class DataModule {

    companion object {
        /**
         * 50 * 1024 * 1024 = 52,428,800 bytes, well inside Int range; it is widened to Long when
         * the Cache is created.
         */
        private const val DISK_CACHE_SIZE = 50 * 1024 * 1024
    }

    @Provides
    @Singleton
    fun provideCache(app: Application): Cache =
        Cache(File(app.cacheDir, "http"), DISK_CACHE_SIZE.toLong())

    @Provides
    @Singleton
    fun provideOkHttpClient(
        cache: Cache,
        logLevel: HttpLoggingInterceptor.Level,
        securityModifier: OkHttpSecurityModifier
    ): OkHttpClient {

        // Both timeouts are 30 seconds: callTimeout bounds the whole call, and readTimeout bounds
        // each wait for data. Redirects are off, so a 3xx response reaches the caller instead of
        // being followed.
        val builder = OkHttpClient.Builder()
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .cache(cache)

        // Runs after the base settings, so the modifier can add to or override any of them before
        // build.
        securityModifier.apply(builder)

        return builder.build()
    }

    @Provides
    @Singleton
    fun provideBaseUrl(settings: Settings): String =
        settings.baseUrl

    @Provides
    @Singleton
    fun provideConverter(): Converter.Factory =
        MoshiConverterFactory.create(Moshi.Builder().add(TestAdapter).build())

    object TestAdapter {

        @FromJson
        fun jsonToTest(test: Test): Test = test

        @ToJson
        fun testToJson(test: Test): TestSend = TestSend.fromTest(test)
    }

    /**
     * Formats with Locale.US. The single %s slot gets the current default language code, e.g.
     * "en", while device release, brand and model are joined in as plain text.
     */
    fun getUserAgent(): String =
        String.format(
            Locale.US,
            "Mozilla/5.0 (Android " + Build.VERSION.RELEASE + "; " +
                    Build.BRAND + " " + Build.MODEL + "; %s) pilotTrainingProd/6.9.1.3892",
            Locale.getDefault().language
        )

    @Provides
    @Singleton
    fun provideRetrofit(
        client: OkHttpClient,
        baseUrl: String,
        converterFactory: Converter.Factory
    ): Retrofit {

        // Calls getUserAgent on every request, so a language change shows up on the next call.
        // header() replaces any User-Agent already set.
        val userAgentInterceptor = Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("User-Agent", getUserAgent())
                    .build()
            )
        }

        // newBuilder shares the injected client's setup, but the interceptor lives only on this
        // copy. Other users of the OkHttpClient singleton send no such header.
        val realClient = client.newBuilder()
            .addInterceptor(userAgentInterceptor)
            .build()

        return Retrofit.Builder()
            .client(realClient)
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    @Provides
    @Singleton
    fun provideCourseProgressDatabase(context: Context): CourseProgressDatabase =
        Room.databaseBuilder(context, CourseProgressDatabase::class.java, "CourseProgress")
            .apply { DatabaseMigrations.migrations.forEach { addMigrations(it) } }
            .build()

    @Provides
    @Singleton
    fun provideCourseResourcesStore(app: Application): CourseResourcesStore =
        CourseResourcesStore(app)

    @Provides
    @Singleton
    fun provideTouchstoneStore(
        app: Application,
        courseResourcesStore: CourseResourcesStore
    ): TouchstoneStore {
        return TouchstoneStore(app, courseResourcesStore).apply {
            // Runs once here, so every consumer receives a store whose initializeRealm call has
            // already happened.
            initializeRealm()
        }
    }

    @Provides
    @Named("premium_features_always_enabled")
    @Singleton
    fun providePremiumFeaturesAlwaysEnabled(app: Application): Boolean =
        app.resources.getBoolean(R.bool.study_buddy)

    @Provides
    @Singleton
    fun provideCourseProgressStore(
        database: CourseProgressDatabase,
        @Named("premium_features_always_enabled") premiumFeaturesAlwaysEnabled: Boolean
    ): CourseProgressStore =
        CourseProgressStore(
            database = database,
            premiumFeaturesAlwaysEnabled = premiumFeaturesAlwaysEnabled,
        )

    @Provides
    @Singleton
    fun provideSyvodexApi(retrofit: Retrofit): SyvodexApiService =
        retrofit.create(SyvodexApiService::class.java)

    @Provides
    @Singleton
    fun provideFiguresRepository(app: Application, crashReporter: CrashReporter): FiguresRepository =
        FiguresRepository(app, crashReporter)

    @Provides
    @Singleton
    fun provideVideoDownloadRepository(
        app: Application,
        crashReporter: CrashReporter
    ) = VideoDownloadRepository(app, crashReporter)

    @Provides
    @Singleton
    fun provideVideoDownloadInteractor(
        app: Application,
        videoDownloadRepository: VideoDownloadRepository
    ) = VideoDownloadInteractor(app, videoDownloadRepository)

    /**
     * Needs the user, sync, reset and video interactors, so Dagger builds those first. They are
     * the same singletons that other consumers receive.
     */
    @Provides
    @Singleton
    fun provideCourseInteractor(
        crashReporter: CrashReporter,
        touchstoneStore: TouchstoneStore,
        courseProgressStore: CourseProgressStore,
        userInteractor: UserInteractor,
        syncInteractor: SyncInteractor,
        resetInteractor: ResetInteractor,
        videoDownloadInteractor: VideoDownloadInteractor,
        billingClient: SyvodexBillingClient
    ) = CourseInteractor(
        crashReporter,
        touchstoneStore,
        courseProgressStore,
        userInteractor,
        syncInteractor,
        resetInteractor,
        videoDownloadInteractor,
        billingClient
    )

    @Provides
    @Singleton
    fun provideUserInteractor(
        crashReporter: CrashReporter,
        syvodexApi: SyvodexApiService,
        store: CourseProgressStore,
        preferences: SyvodexPreferences
    ) = UserInteractor(crashReporter, syvodexApi, store, preferences)

    @Provides
    @Singleton
    fun provideSportyBillingClient(app: Application) = SyvodexBillingClient(app)

    @Provides
    @Singleton
    fun provideResetInteractor(userInteractor: UserInteractor, syvodexApi: SyvodexApiService) =
        ResetInteractor(userInteractor, syvodexApi)

    @Provides
    @Singleton
    fun provideSyncRepository(courseProgressStore: CourseProgressStore) =
        SyncRepository(courseProgressStore)

    @Provides
    @Singleton
    fun provideSyncInteractor(
        userInteractor: UserInteractor,
        syncRepository: SyncRepository,
        syvodexApi: SyvodexApiService,
    ) = SyncInteractor(userInteractor, syncRepository, SyncApi(syvodexApi))

    @Provides
    @Singleton
    fun provideStructuredHandbookRepository(
        app: Application,
    ) = StructuredHandbookRepository(app)

    /**
     * Uses the same CourseProgressStore singleton as the sync and course code, so all of them work
     * on one store.
     */
    @Provides
    @Singleton
    fun provideStructuredHandbookInteractor(
        courseProgressStore: CourseProgressStore,
        structuredHandbookRepository: StructuredHandbookRepository,
    ) = StructuredHandbookInteractor(courseProgressStore, structuredHandbookRepository)
}

/*
 * Holds process-wide SDK objects such as caches, registries, listeners and services, each built
 * lazily on first request and kept until reset. Most getters are @Synchronized and create their
 * instance behind a null check, so concurrent callers share one object, and the alias getters
 * return the same instance through those getters. initialize must run before getIntentFactory can
 * be used. reset disposes analytics subscriptions, releases or empties the caches, drops most
 * references and clears the initialized flag; some instances, such as the thread manager, id
 * generator and flag holder, survive it.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import adapter.document.AnnotationCache
import adapter.document.AnnotationCacheImpl
import analytics.AnalyticsEventLogger
import annotation.clipboard.EventRegistry
import app.annotation.layout.AnnotationToolChecker
import app.annotation.layout.CameraCaptureSource
import app.annotation.layout.FormElementLookup
import app.annotation.layout.GlobalEffectsSerializer
import app.annotation.layout.IdProvider
import app.annotation.layout.LockRegistry
import app.annotation.layout.Preconditions2
import app.annotation.layout.ThreadManager
import app.annotation.layout.UuidGenerator
import app.annotation.layout.ViewUtils
import app.font.SystemFontManager
import app.pagecache.BitmapCache
import app.pagecache.NativePageRenderCache
import app.rendering.ResourceCatalog
import app.scroll.util.MemoryTracker
import app.signing.SettingsStore
import com.pspdfkit.configuration.policy.ApplicationPolicy
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException
import com.pspdfkit.internal.jni.NativePageCache
import com.pspdfkit.internal.ui.a_2
import com.pspdfkit.listeners.DefaultLocalizationListener
import com.pspdfkit.listeners.LocalizationListener
import com.pspdfkit.signatures.SignatureBitmapStorage
import com.pspdfkit.utils.PackageManagerExtensions
import java.lang.ref.WeakReference
import paging.FontRegistry

/**
 * Simple container class for singleton objects.
 */
public object SdkSingletons {
    /**
     * Created by getPageCache and emptied in both its native and in-memory layers before reset
     * nulls it.
     */
    private var pageCache: NativePageRenderCache? = null
    private var bitmapCache: BitmapCache? = null
    /**
     * Set only by initialize and cleared by reset; getIntentFactory refuses to run while it is
     * null.
     */
    private var appContext: Context? = null
    private var intentFactory: CameraCaptureSource? = null
    /**
     * One checker shared by getRenderCache, getLicenseFeatures and getFeatures; releaseRenderCache
     * and reset release it and null it.
     */
    private var renderCache: AnnotationToolChecker? = null
    private var eventRegistry: EventRegistry? = null
    private var cacheManager: ResourceCatalog? = null
    private var settingsStore: SettingsStore? = null
    private var analyticsSubscriptions: AnalyticsEventLogger? = null
    private var signatureStorage: SignatureBitmapStorage? = null
    private var fontRegistry: FontRegistry? = null
    private var localizationListener: LocalizationListener? = null
    /**
     * Public and written directly by callers; reset leaves it untouched.
     */
    @JvmField
    public var uiState: a_2? = null
    private var jobQueue: LockRegistry? = null
    private var applicationPolicy: ApplicationPolicy? = null
    private var laterDatePasswordProvider: SystemFontManager? = null
    /**
     * Public field that callers set directly; reset sets it back to null.
     */
    @JvmField
    public var memoryTracker: MemoryTracker? = null
    private var legacySigningFlagHolder: GlobalEffectsSerializer? = null
    private var initialized = false
    private var thumbnailCache: AnnotationCacheImpl? = null
    private var sessionState: ThreadManager? = null
    private var sessionManager: UuidGenerator? = null
    /**
     * Held weakly so that remembering an activity does not keep it reachable after it is gone;
     * reset drops the reference.
     */
    private var currentActivity: WeakReference<Activity?>? = null

    /**
     * Starts the SDK's singletons for the application: until this runs, and again after [reset],
     * there is no app context and [getIntentFactory] throws.
     */
    @JvmStatic
    @Synchronized
    public fun initialize(context: Context) {
        // Keeping the application context rather than the passed one avoids holding an Activity
        // for the life of the process.
        appContext = context.applicationContext
        initialized = true
    }

    /**
     * Reads the legacy signing flag from the application's manifest meta-data, once.
     */
    @JvmStatic
    @Synchronized
    public fun loadLegacySigningFlag(context: Context) {
        // getLegacySigningFlagHolder creates the holder when missing, so it never returns null
        // here.
        val flagHolder = getLegacySigningFlagHolder()!!
        // A null flag means not loaded yet; once set, later calls return without reading the
        // manifest again.
        if (flagHolder.forceLegacySigning == null) {
            // Setting false first means a missing meta-data bundle or a NameNotFoundException
            // still leaves the flag loaded as false.
            flagHolder.forceLegacySigning = false
            try {
                val packageManager = context.packageManager
                val packageName = context.packageName
                val metaData = PackageManagerExtensions.getMetaData(packageManager, packageName)
                if (metaData != null) {
                    // Bundle.getBoolean yields false when the key is absent or holds a non-boolean
                    // value.
                    flagHolder.forceLegacySigning = metaData.getBoolean("pspdfkit_force_use_legacy_signing_feature")
                }
            } catch (ignored: PackageManager.NameNotFoundException) {
                // The flag keeps its default value.
            }
        }
    }

    /**
     * Native page render cache.
     *
     * @return [NativePageRenderCache].
     */
    @JvmStatic
    @Synchronized
    public fun getPageCache(): NativePageRenderCache? {
        if (pageCache == null) {
            // The size argument is 15 * 1024 * 1024 = 15,728,640, computed as Int and then widened
            // to Long.
            pageCache = NativePageRenderCache(NativePageCache.create((15 * 1024 * 1024).toLong()))
        }
        return pageCache
    }

    /**
     * Bitmap cache.
     *
     * @return [BitmapCache].
     */
    @JvmStatic
    @Synchronized
    public fun getBitmapCache(): BitmapCache? {
        if (bitmapCache == null) {
            // A quarter of the VM heap limit in bytes; a 268,435,456-byte limit gives 67,108,864.
            bitmapCache = BitmapCache(Runtime.getRuntime().maxMemory() / 4)
        }
        return bitmapCache
    }

    /**
     * Declared nullable, but it creates the checker when missing, so the result is never null.
     */
    @JvmStatic
    @Synchronized
    public fun getRenderCache(): AnnotationToolChecker? {
        if (renderCache == null) {
            renderCache = AnnotationToolChecker()
        }
        return renderCache!!
    }

    /**
     * Does nothing when no checker exists; otherwise it releases the checker and clears the field
     * so the next getRenderCache builds a fresh one.
     */
    @JvmStatic
    @Synchronized
    public fun releaseRenderCache() {
        if (renderCache != null) {
            renderCache!!.release()
            renderCache = null
        }
    }

    /**
     * Get the app context.
     *
     * @return the [Context] instance.
     */
    @JvmStatic
    public fun getAppContext(): Context? = appContext

    /**
     * Get the intent factory to create intents to perform various actions.
     *
     * @return [FormElementLookup].
     */
    @JvmStatic
    @Synchronized
    public fun getIntentFactory(): FormElementLookup? {
        if (appContext == null) {
            throw PSPDFKitNotInitializedException("PSPDFKit must be initialized before trying to create intents!")
        }
        if (intentFactory == null) {
            // Built once from the app context; reset does not clear this instance, so it keeps the
            // context it was created with.
            intentFactory = CameraCaptureSource(appContext!!)
        }
        return intentFactory
    }

    /**
     * Get the localization listener for internal components
     *
     * @return [DefaultLocalizationListener].
     */
    @JvmStatic
    @Synchronized
    public fun getLocalizationListener(): LocalizationListener {
        if (localizationListener == null) {
            localizationListener = DefaultLocalizationListener()
        }
        return localizationListener!!
    }

    /**
     * Get the legacy signing flag holder for internal components
     *
     * @return [GlobalEffectsSerializer].
     */
    @JvmStatic
    @Synchronized
    public fun getLegacySigningFlagHolder(): GlobalEffectsSerializer? {
        // reset does not clear the holder, so a flag that loadLegacySigningFlag has loaded stays
        // loaded after reset.
        if (legacySigningFlagHolder == null) {
            legacySigningFlagHolder = GlobalEffectsSerializer()
        }
        return legacySigningFlagHolder
    }

    @JvmStatic
    @Synchronized
    public fun getEventRegistry(): EventRegistry {
        if (eventRegistry == null) {
            eventRegistry =
                EventRegistry()
        }
        return eventRegistry!!
    }

    /**
     * reset evicts all entries and drops this cache, so the next call returns a new, empty one.
     */
    @JvmStatic
    public fun getThumbnailCache(): AnnotationCache {
        if (thumbnailCache == null) {
            thumbnailCache = AnnotationCacheImpl()
        }
        return thumbnailCache!!
    }

    @JvmStatic
    @Synchronized
    public fun getCacheManager(): ResourceCatalog {
        if (cacheManager == null) {
            cacheManager = ResourceCatalog()
        }
        return cacheManager!!
    }

    @JvmStatic
    @Synchronized
    public fun getSettingsStore(): SettingsStore? {
        if (settingsStore == null) {
            settingsStore = SettingsStore()
        }
        return settingsStore
    }

    /**
     * Same instance that getSystemFontManager returns; it is built from an empty list, and reset
     * drops it so the next call builds another.
     */
    @JvmStatic
    @Synchronized
    public fun getPendingItems(): SystemFontManager? {
        if (laterDatePasswordProvider == null) {
            laterDatePasswordProvider = SystemFontManager(emptyList<Any?>())
        }
        return laterDatePasswordProvider
    }

    @JvmStatic
    @Synchronized
    public fun getSessionState(): ThreadManager {
        // Shared with getThreadManager and getSchedulerProvider; reset keeps it.
        if (sessionState == null) {
            sessionState = ThreadManager()
        }
        return sessionState!!
    }

    @JvmStatic
    @Synchronized
    public fun getSessionManager(): IdProvider {
        // A UuidGenerator handed out as an IdProvider; reset keeps it.
        if (sessionManager == null) {
            sessionManager = UuidGenerator()
        }
        return sessionManager!!
    }

    @JvmStatic
    @Synchronized
    public fun getAnalyticsSubscriptions(): AnalyticsEventLogger {
        // reset disposes the subscription of each registered client but keeps this logger itself.
        if (analyticsSubscriptions == null) {
            analyticsSubscriptions = AnalyticsEventLogger()
        }
        return analyticsSubscriptions!!
    }

    /** The licence-feature checker, as [getRenderCache] hands it out. */
    @JvmStatic
    public fun getLicenseFeatures(): AnnotationToolChecker = getRenderCache()!!

    /**
     * Returns the same checker as getRenderCache and getLicenseFeatures.
     */
    @JvmStatic
    public fun getFeatures(): AnnotationToolChecker = getRenderCache()!!

    /** The thread dispatcher, as [getSessionState] hands it out. */
    @JvmStatic
    public fun getThreadManager(): ThreadManager = getSessionState()

    /**
     * Returns the same instance as getThreadManager.
     */
    @JvmStatic
    public fun getSchedulerProvider(): ThreadManager = getSessionState()

    /**
     * Returns the same instance as getPendingItems, which creates it when missing, so the !!
     * holds.
     */
    @JvmStatic
    public fun getSystemFontManager(): SystemFontManager = getPendingItems()!!

    /** The bitmap cache, which also pools bitmaps for reuse. */
    @JvmStatic
    public fun getBitmapPool(): BitmapCache? = getBitmapCache()

    /**
     * Both this and getLocalizationService return the one listener from getLocalizationListener.
     */
    @JvmStatic
    public fun getLocalization(): LocalizationListener = getLocalizationListener()

    @JvmStatic
    public fun getLocalizationService(): LocalizationListener = getLocalizationListener()

    /**
     * Reset and clear the SDK singletons and caches.
     */
    @JvmStatic
    @Synchronized
    public fun reset() {
        val analytics = analyticsSubscriptions
        if (analytics != null) {
            // Dispose the subscription of every registered analytics client.
            for (client in analytics.subscriptions.keys) {
                Preconditions2.checkNotNull(client, "client", null)
                // Skips a client whose entry is already gone, so remove(client)!! below never
                // meets a null value.
                if (!analytics.subscriptions.containsKey(client)) {
                    continue
                }
                analytics.subscriptions.remove(client)!!.dispose()
            }
        }
        releaseRenderCache()
        if (pageCache != null) {
            // Empties both the native and in-memory layers before dropping the reference, so any
            // caller still holding the old cache finds it empty.
            pageCache!!.nativeCache.clear()
            pageCache!!.memoryCache.cache.evictAll()
            pageCache = null
        }
        if (bitmapCache != null) {
            bitmapCache!!.clear()
            bitmapCache = null
        }
        if (thumbnailCache != null) {
            thumbnailCache!!.cache.evictAll()
            thumbnailCache = null
        }
        if (signatureStorage != null) {
            signatureStorage!!.release()
            signatureStorage = null
        }
        applicationPolicy = null
        memoryTracker = null
        appContext = null
        currentActivity = null
        if (eventRegistry != null) {
            // Clears target and registered first, so a caller still holding this registry sees it
            // emptied and unregistered.
            eventRegistry!!.target = null
            eventRegistry!!.registered = false
            eventRegistry = null
        }
        settingsStore = null
        laterDatePasswordProvider = null
        initialized = false
    }

    /**
     * A null result from ViewUtils.getActivity leaves the previously remembered activity
     * unchanged.
     */
    @JvmStatic
    public fun rememberActivity(context: Context) {
        Preconditions2.checkNotNull(context, "context", null)
        val currentActivity: Activity? = ViewUtils.getActivity(context)
        if (currentActivity != null) {
            this.currentActivity =
                WeakReference<Activity?>(currentActivity)
        }
    }
}

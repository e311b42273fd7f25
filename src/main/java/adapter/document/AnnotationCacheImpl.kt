package adapter.document

import androidx.collection.LruCache
import com.pspdfkit.internal.jni.NativeAnnotation
import com.pspdfkit.internal.jni.NativeAnnotationManager

/** [AnnotationCache] backed by an LRU map; `SdkSingletons.reset()` evicts it. */
class AnnotationCacheImpl : AnnotationCache {
    val cache = LruCache<Any, Any>(100)

    /** The handle of a native annotation, made once per native object while it stays cached. */
    fun handleFor(nativeAnnotation: NativeAnnotation, nativeManager: NativeAnnotationManager): AnnotationHandle =
        synchronized(cache) {
            (cache.get(nativeAnnotation.identifier) as? AnnotationHandle)?.takeIf { it.nativeAnnotation === nativeAnnotation }
                ?: AnnotationHandle(nativeAnnotation, nativeManager).also { cache.put(nativeAnnotation.identifier, it) }
        }

    fun getOrCreateHandle(nativeAnnotation: NativeAnnotation, nativeManager: NativeAnnotationManager): AnnotationHandle =
        handleFor(nativeAnnotation, nativeManager)
}

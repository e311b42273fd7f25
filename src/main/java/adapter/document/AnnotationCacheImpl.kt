package adapter.document

import androidx.collection.LruCache

/** [AnnotationCache] backed by an LRU map; `SdkSingletons.reset()` evicts it. */
class AnnotationCacheImpl : AnnotationCache {
    val cache = LruCache<Any, Any>(100)
}

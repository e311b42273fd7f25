package app.rendering

/** The SDK-wide cache manager that `SdkSingletons.getCacheManager()` hands out. */
class ResourceCatalog

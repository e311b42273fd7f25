package app.scroll.util

/** Marks that the SDK tracks the memory of its overlay views (see `OverlayAnnotationViewManager`). */
class MemoryTracker

package paging

/** The registry of fonts SdkSingletons keeps. */
class FontRegistry

package app.signing

/** The signing settings that `SdkSingletons.getSettingsStore()` hands out. */
class SettingsStore

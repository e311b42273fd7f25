package app.annotation.layout

/** The SDK's thread dispatcher as `SdkSingletons.getSessionState()` hands it out; [ThreadManager] is the one. */
interface PropertySerializer

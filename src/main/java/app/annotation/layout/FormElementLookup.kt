package app.annotation.layout

/** The name `SdkSingletons.getIntentFactory()` gives the camera intent source. */
typealias FormElementLookup = CameraSource

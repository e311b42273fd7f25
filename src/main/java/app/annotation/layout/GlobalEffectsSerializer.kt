package app.annotation.layout

/**
 * Holds the manifest flag `pspdfkit_force_use_legacy_signing_feature`; null until
 * `SdkSingletons.loadLegacySigningFlag` has read it.
 */
class GlobalEffectsSerializer {
    @JvmField
    var forceLegacySigning: Boolean? = null
}

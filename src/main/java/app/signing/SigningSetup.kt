package app.signing

/**
 * One signing run started by `SigningManager.signDocument`; it also serves the run's timestamp
 * request. A run is prepared once, before its first step.
 */
class SigningSetup {
    var prepared: Boolean = false
        private set

    companion object {
        fun prepare(owner: SigningSetup) {
            owner.prepared = true
        }
    }
}

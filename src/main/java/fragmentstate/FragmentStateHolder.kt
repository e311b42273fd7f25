package fragmentstate

import androidx.fragment.app.FragmentManager
import app.core.SdkSingletons

/** Finds or adds a SavedStateFragment and relays its saved state to the listener */
class FragmentStateHolder(private val fragmentManager: FragmentManager,
                          private val fragmentTag: String,
                          // Passed to the SavedStateFragment
                          private val stateCallback: StateListener?
) {

    /**
     * Re-attaches the listener to an existing SavedStateFragment and restores its saved state.
     */
    fun restoreState() {
        // Attach to the SavedStateFragment if it is still there.
        val savedStateFragment: SavedStateFragment? = fragmentManager.findFragmentByTag(fragmentTag) as SavedStateFragment?
        if (savedStateFragment != null) {
            // Re-attach the FragmentStateListener.
            savedStateFragment.listener = stateCallback

            // Retrieve a saved state from the SavedStateFragment if present.
            val previousState = savedStateFragment.savedState
            if (previousState != null) {
                // The state is dropped once the listener reports it as restored.
                savedStateFragment.savedState = previousState
                // The state is cleared only when a listener exists and returns true; otherwise it
                // stays for the next restore.
                if (stateCallback != null && stateCallback.onRestoreInstanceState(previousState)) {
                    savedStateFragment.savedState = null
                }
            }
        }
    }

    /**
     * Finds the SavedStateFragment or adds a new one. Adding must happen on the main thread.
     *
     * @return The SavedStateFragment that will be used going forward.
     */
    fun findOrAddFragment(): SavedStateFragment {
        // Unlike restoreState(), this creates the fragment when none is found, so the listener is
        // always attached.
        var fragment: SavedStateFragment? = fragmentManager.findFragmentByTag(fragmentTag) as SavedStateFragment?


        if (fragment == null) {
            fragment = SavedStateFragment()
            // Must add on the main thread.
            SdkSingletons.getSessionState().assertOnMainThread("addFragment() may only be called from the main thread.")
            if (!fragment.isAdded()) {
                // The commit runs asynchronously, so findFragmentByTag may not see this fragment
                // until the transaction executes. Allowing state loss lets the add proceed after
                // the host has saved its state.
                fragmentManager.beginTransaction().add(fragment, fragmentTag).commitAllowingStateLoss()
            }
        }

        // Re-attach the FragmentStateListener.
        fragment.listener = stateCallback

        // Retrieve a saved state from the SavedStateFragment if present.
        val previousState = fragment.savedState
        if (previousState != null) {
            // The state is dropped once the listener reports it as restored.
            fragment.savedState = previousState
            if (stateCallback != null && stateCallback.onRestoreInstanceState(previousState)) {
                fragment.savedState = null
            }
        }
        return fragment
    }
}

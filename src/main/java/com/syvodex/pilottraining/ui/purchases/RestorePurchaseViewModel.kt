package com.syvodex.pilottraining.ui.purchases

import android.app.Application
import android.os.Parcelable
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import javax.inject.Inject

class RestorePurchaseViewModel @Inject constructor(
  val app: Application,
  val courseInteractor: CourseInteractor,
  val userInteractor: UserInteractor,
  val billingClient: SyvodexBillingClient
) : BaseViewModel<RestorePurchaseViewModel.State>(
  app, STATE_KEY, State()
) {

  /** Navigation events this VM can trigger */
  val navigationEvent = NavigationEvent<Navigation>()

  /**
   * Should perform any initial loading/setup
   */
  override fun setupViewModel() {
    checkPurchaseSync()
  }

  /**
   * State of the PopUp window this VM can be in
   */
  @get:Bindable
  var variableState: String
    get() = state.popUpState
    set(value) {
      state.popUpState = value
      // This one notification refreshes every getter bound to "variableState".
      notifyPropertyChanged(BR.variableState)
    }


  /** Whether to show the image of the VM state */
  @Bindable("variableState")
  fun getShowImage(): Boolean = variableState == POPUP_CHECKING || variableState == POPUP_RESTORED

  /** Whether to show the primary button of the VM state */
  @Bindable("variableState")
  fun getShowPrimaryButton(): Boolean = variableState != POPUP_CHECKING

  /** Whether to show the secondary button of the VM state */
  @Bindable("variableState")
  fun getShowSecondaryButton(): Boolean =
    variableState == POPUP_FAILED_RESTORE

  /** Whether to show the 'loading' text below the instruction text */
  @Bindable("variableState")
  fun getShowLoading(): Boolean =
    variableState == POPUP_CHECKING

  /** Instruction text for Restore Purchase PopUp of the VM state */
  @Bindable("variableState")
  fun getInstructionText(): String {
    // Every state constant has an entry here. The fallback applies only to a string outside them.
    val resource: Int = instructionTextmap[variableState] ?: R.string.purchases_restored
    return app.getString(resource)
  }

  /** Primary button text to show i VM state */
  @Bindable("variableState")
  fun getPrimaryButtonText(): String {
    // CHECKING has no entry, so it falls back to close. That text is not shown, because the
    // primary button is hidden while checking.
    val resource: Int = primaryButtonTextmap[variableState] ?: R.string.close
    return app.getString(resource)
  }

  /**
   * Triggers VM navigation close event
   */
  fun onClose() {
    navigationEvent.value = Navigation.Close
  }

  /**
   * User clicked primary button based on VM state
   */
  fun onPrimaryButtonClick() {
    // Only a failed sync retries. Restored and nothing-to-restore both close the dialog.
    if (variableState == POPUP_FAILED_RESTORE) {

      // Retry the purchase sync
      variableState = POPUP_CHECKING
      // The state switches to CHECKING before the sync starts, so the loading text shows and the
      // buttons hide. Each retry adds another subscription to disposables.
      checkPurchaseSync()

    } else {
      navigationEvent.value = Navigation.Close
    }
  }

  private fun checkPurchaseSync() {
    disposables.add(
      courseInteractor
        .syncAppPurchaseData()
        .subscribe({ purchases ->

          variableState = if (purchases.isNotEmpty()) {
            POPUP_RESTORED
          } else {
            POPUP_NOTHING_TO_RESTORE
          }

        }, { throwable ->
          variableState = POPUP_FAILED_RESTORE

          Timber.d(
            "Caught ${throwable::class.java}} while attempting to sync Google Play Purchases." +
              "\n Exception: ${throwable.message}"
          )
        })
    )
  }


  sealed class Navigation {
    object Close : Navigation()
  }

  /**
   * Parcelable so popUpState can be written to a Bundle. The default CHECKING shows loading while
   * the sync started in setupViewModel runs.
   */
  @Parcelize
  class State(
    var popUpState: String = POPUP_CHECKING
  ) : Parcelable

  companion object {
    private const val STATE_KEY = "RestorePurchaseViewModelState"

    private const val POPUP_CHECKING = "CHECKING"
    private const val POPUP_RESTORED = "RESTORED"
    private const val POPUP_FAILED_RESTORE = "FAILED_RESTORE"
    private const val POPUP_NOTHING_TO_RESTORE = "NOTHING_TO_RESTORE"

    private val instructionTextmap = hashMapOf(
      POPUP_CHECKING to R.string.checking_purchases,
      POPUP_RESTORED to R.string.purchases_restored,
      POPUP_FAILED_RESTORE to R.string.could_not_retrieve,
      POPUP_NOTHING_TO_RESTORE to R.string.none_to_restore
    )

    private val primaryButtonTextmap = hashMapOf(
      POPUP_RESTORED to R.string.excellent,
      POPUP_FAILED_RESTORE to R.string.try_again,
      POPUP_NOTHING_TO_RESTORE to R.string.close
    )
  }
}

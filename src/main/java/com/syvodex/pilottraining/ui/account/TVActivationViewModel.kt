/*
 * Runs a TV sign-in flow: it requests a claim code from UserInteractor, shows its QR and web URLs,
 * polls the code's status until a claim token arrives, then authorizes with that token and emits
 * CLOSE. It also lets an already signed-in device claim a scanned code. Every bindable property
 * reads and writes the parcelable State held by BaseViewModel, and two setters start the next
 * step: setting claimCode schedules a poll, and setting claimToken calls authorize. Polling runs
 * on a main-looper Handler and continues only while claimToken is empty, the last status call did
 * not fail, and stop is false.
 */
package com.syvodex.pilottraining.ui.account

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.parcelize.Parcelize
import java.util.Date
import javax.inject.Inject

class TVActivationViewModel @Inject constructor(
    val app: Application,
    val crashReporter: CrashReporter,
    val userInteractor: UserInteractor
) : BaseViewModel<TVActivationViewModel.State>(app, STATE_KEY, State()) {

    companion object {
        private const val STATE_KEY = "TVActivationViewModelState"
    }

    /**
     * Only assigned by getNewClaimCode, which checks isInitialized before removing a previous
     * subscription.
     */
    lateinit var claimCodeDisposable: Disposable
    /**
     * Replaced on every status request; the next scheduled poll removes the previous one from
     * disposables before issuing a new request.
     */
    lateinit var pollingDisposable: Disposable
    private var handler: Handler
    /**
     * Checked only inside the delayed poll callback, so a callback already posted when
     * stopPollingForClaimToken runs still sees the new value; getNewClaimCode clears it when a
     * fresh code arrives.
     */
    private var stop = false

    val navigationEvent = NavigationEvent<Navigation>()
    val snackbarMessage = SimpleSnackbarMessage()
    val dialogSnackbarMessage = SimpleDialogSnackbarMessage()

    @Bindable
    val version = "6.9.1.3892"

    @Bindable
    val appVersion = if (app.resources.getBoolean(R.bool.study_buddy)) {
        app.getString(
            R.string.study_buddy_app_info,
            app.getString(R.string.app_name),
            version
        )
    } else {
        app.getString(R.string.syvodex_app_info, version)
    }

    // Properties backed by the saved state.
    @get:Bindable
    var navigationOrdinal: Int
        get() = state.navigationOrdinal
        set(value) {
            state.navigationOrdinal = value
            // The value must be a valid Navigation ordinal, or values()[value] throws; CLOSE keeps
            // the current title.
            title = when (Navigation.values()[value]) {
                Navigation.CLOSE -> title
                Navigation.TO_CLAIM_CODE_SIGN_IN -> app.getString(R.string.sign_in_title)
            }
            notifyPropertyChanged(BR.navigationOrdinal)
        }

    @get:Bindable
    var isLoading: Boolean
        get() = state.isLoading
        set(value) {
            state.isLoading = value
            notifyPropertyChanged(BR.loading)
        }

    @get:Bindable
    var title: String
        get() = state.title
        set(value) {
            state.title = value
            notifyPropertyChanged(BR.title)
        }

    @get:Bindable
    var claimCode: String
        get() = state.claimCode
        set(value) {
            state.claimCode = value
            notifyPropertyChanged(BR.claimCode)
            // Each new code schedules a status check 5000 ms later, as long as claimToken is still
            // empty.
            pollForClaimToken(false)
        }

    @get:Bindable
    var scannedClaimCode: String
        get() = state.scannedClaimCode
        set(value) {
            state.scannedClaimCode = value
            notifyPropertyChanged(BR.scannedClaimCode)
        }

    @get:Bindable
    var claimCodeQRUrl: String
        get() = state.claimCodeQRUrl
        set(value) {
            state.claimCodeQRUrl = value
            notifyPropertyChanged(BR.claimCodeQRUrl)
        }

    @get:Bindable
    var claimCodeUrl: String
        get() = state.claimCodeUrl
        set(value) {
            state.claimCodeUrl = value
            notifyPropertyChanged(BR.claimCodeUrl)
        }

    @get:Bindable
    var claimCodeExpirationDate: Date
        get() = state.claimCodeExpirationDate
        set(value) {
            state.claimCodeExpirationDate = value
            notifyPropertyChanged(BR.claimCodeExpirationDate)
        }

    @get:Bindable
    var claimToken: String
        get() = state.claimToken
        set(value) {
            state.claimToken = value
            notifyPropertyChanged(BR.claimToken)
            // Authorizes immediately with the new value; getClaimCodeStatus only assigns this when
            // the status response carries a non-null token.
            authorize(value)
        }

    @get:Bindable
    var claimResponseMessage: String
        get() = state.claimResponseMessage
        set(value) {
            state.claimResponseMessage = value
            notifyPropertyChanged(BR.claimResponseMessage)
        }

    @get:Bindable
    var user: User
        get() = state.user
        set(value) {
            state.user = value
            notifyPropertyChanged(BR.user)
        }

    enum class Navigation { TO_CLAIM_CODE_SIGN_IN, CLOSE }

    /**
     * Defaults are empty strings, a User built from five empty strings, and an expiration date
     * equal to the moment the State was created.
     */
    @Parcelize
    class State(
        var user: User = User("", "", "", "", ""),
        var navigationOrdinal: Int = Navigation.TO_CLAIM_CODE_SIGN_IN.ordinal,
        var isLoading: Boolean = false,
        var title: String = "",
        var claimCode: String = "",
        var scannedClaimCode: String = "",
        var claimCodeQRUrl: String = "",
        var claimToken: String = "",
        var claimCodeUrl: String = "",
        var claimResponseMessage: String = "",
        var claimCodeExpirationDate: Date = Date()
    ) : Parcelable

    init {
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Loads the signed-in user into user; a failure is only logged and leaves the default empty
     * User in place.
     */
    override fun setupViewModel() {
        disposables.add(
            userInteractor.getSignedInUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    user = it
                }, {
                    crashReporter.logException("Error retrieving signed in user", it)
                })
        )
    }

    fun claimClaimCode() {
        disposables.add(
            userInteractor.claimCodeClaim(scannedClaimCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ lce ->
                    when (lce) {
                        Loading -> isLoading = true
                        is Content -> {
                            // A non-null code in the response counts as a successful claim;
                            // clearing scannedClaimCode afterwards means a repeat call sends an
                            // empty code.
                            if (lce.content.code != null) {
                                snackbarMessage.value = app.getString(R.string.sign_in_success)
                                claimResponseMessage =
                                    app.getString(R.string.sign_in_success)
                                scannedClaimCode = ""
                            } else {
                                snackbarMessage.value = "Could not claim activation code. Please Try again."
                                claimResponseMessage =
                                    "Could not claim activation code. Please Try again."
                            }
                            isLoading = false
                        }
                        is Error -> {
                            // handleError also clears isLoading, so the spinner stops on both
                            // error paths.
                            handleError(lce.throwable)
                        }
                    }
                }, {
                    handleError(it)
                })
        )
    }

    fun getNewClaimCode() {
        // Drops the previous request from disposables so that only the latest claim-code
        // subscription stays tracked.
        if (::claimCodeDisposable.isInitialized) disposables.remove(claimCodeDisposable)
        claimCodeDisposable = userInteractor.getClaimCode()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ lce ->
                when (lce) {
                    Loading -> isLoading = true
                    is Content -> {
                        // Re-enables polling for the new code; the claimCode assignment below then
                        // schedules the first status check.
                        stop = false
                        claimCode = lce.content.code
                        claimCodeQRUrl = lce.content.qrUrl
                        claimCodeUrl = lce.content.webFormUrl
                        isLoading = false
                    }
                    is Error -> {
                        handleError(lce.throwable)
                    }
                }
            }, {
                handleError(it)
            })
        disposables.add(claimCodeDisposable)
    }

    fun stopPollingForClaimToken() {
        stop = true
    }

    fun pollForClaimToken(expired: Boolean) {
        // The delay is chosen when the poll is scheduled, but the token is checked again when it
        // runs. Example: empty token and expired false gives 5000 ms and a new status request; an
        // obtained token or expired true gives 500 ms and no request, which ends the loop.
        val time: Long = if ((claimToken == "") && (!expired)) 5000 else 500
        handler.postDelayed({
            if (::pollingDisposable.isInitialized) disposables.remove(pollingDisposable)
            if ((claimToken == "") && (!expired) && (!stop)) getClaimCodeStatus()
            // Reached after a failed status call, since getClaimCodeStatus passes true only from
            // its Error branch and its subscribe error handler.
            if (expired) claimResponseMessage =  app.getString(R.string.claim_code_expiration_error)
        }, time)
    }

    /**
     * Each Content result schedules another poll, so the loop keeps itself going. Once a token
     * arrives, the claimToken setter starts authorize, and the following poll sees a non-empty
     * token and stops. Loading results are ignored.
     */
    fun getClaimCodeStatus() {
        pollingDisposable = userInteractor.getClaimCodeStatus(claimCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ lce ->
                when (lce) {
                    Loading -> {}
                    is Content -> {
                        if (lce.content.token != null) {
                            claimToken = lce.content.token
                        }
                        pollForClaimToken(false)
                    }
                    is Error -> {
                        pollForClaimToken(true)
                    }
                }
            }, {
              pollForClaimToken(true)
            })
        disposables.add(pollingDisposable)
    }

    /**
     * The parameter shadows the claimToken property; on success, navigationEvent emits CLOSE for
     * the observer to close the screen.
     */
    fun authorize(claimToken: String) {
        disposables.add(
            userInteractor.authorize(claimToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ lce ->
                    when (lce) {
                        Loading -> isLoading = true
                        is Content -> {
                            isLoading = false
                            snackbarMessage.value = app.getString(R.string.sign_in_success)
                            navigationEvent.value = Navigation.CLOSE
                        }
                        is Error -> {
                            handleError(lce.throwable)
                        }
                    }
                }, {
                    handleError(it)
                })
        )
    }

    //region Event Listeners
    fun onClaimCodeSignInClicked() {
        // Only emits the event; navigationOrdinal and title are not updated here.
        navigationEvent.value = Navigation.TO_CLAIM_CODE_SIGN_IN
    }
    //endregion

    private fun handleError(error: Throwable) {
        isLoading = false
        // Shows the throwable's message, or the generic server error string when that message is
        // null.
        dialogSnackbarMessage.value = error.message ?: app.getString(R.string.server_error_message)
    }
}

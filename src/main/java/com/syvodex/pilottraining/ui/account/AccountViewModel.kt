/*
 * Drives the account screens for sign-in, token authorization, registration and forgot-password
 * navigation. Every form field is a data-binding property backed by one parcelable State object,
 * and each setter writes to State before notifying its binding field. Screen changes go out
 * through navigationEvent, while results and failures go out through the snackbar and dialog
 * messages. Calls to the user interactor emit Loading, Content or Error items, and each handler
 * maps them onto isLoading, a message and a CLOSE event on the main thread.
 */
package com.syvodex.pilottraining.ui.account

import android.app.Application
import android.os.Parcelable
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Lce
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AccountViewModel @Inject constructor(
    val app: Application,
    val crashReporter: CrashReporter,
    val userInteractor: UserInteractor,
    val courseInteractor: CourseInteractor,
    val billingClient: SyvodexBillingClient
) : BaseViewModel<AccountViewModel.State>(
    app,
    STATE_KEY,
    State()
) {
    /**
     * State stores these constants by ordinal, so reordering them changes which screen a stored
     * ordinal maps to.
     */
    enum class Navigation {
        TO_SIGN_IN,
        TO_ACCOUNT_CREATION,
        TO_FORGOT_PASSWORD,
        CLOSE,
        CLOSE_KEYBOARD
    }

    /**
     * Holds all screen data so it can be parceled as one unit; by default the user has five empty
     * strings and the screen is sign-in.
     */
    @Parcelize
    class State(
        var user: User = User("", "", "", "", ""),
        var navigationOrdinal: Int = Navigation.TO_SIGN_IN.ordinal,
        var signInEnabled: Boolean = true,
        var title: String = "",
        var email: String = "",
        var password: String = "",
        var isLoading: Boolean = false,
        var firstName: String = "",
        var lastName: String = "",
        var newEmail: String = "",
        var emailConfirmation: String = "",
        var newPassword: String = ""
    ) : Parcelable

    companion object {
        private const val STATE_KEY = "CourseGroupViewModelState"
    }

    val navigationEvent: NavigationEvent<Navigation> = NavigationEvent()
    val snackbarMessage = SimpleSnackbarMessage()
    val dialogSnackbarMessage = SimpleDialogSnackbarMessage()

    @Bindable
    val version: String = "6.9.1.3892"

    @Bindable
    val appVersion: String = if (app.resources.getBoolean(R.bool.study_buddy)) {
        app.getString(R.string.study_buddy_app_info, app.getString(R.string.app_name), version)
    } else {
        app.getString(R.string.syvodex_app_info, version)
    }

    @Bindable
    val onNavigationClicked: () -> Unit = {
        navigationOrdinal = Navigation.CLOSE.ordinal
        navigationEvent.value = Navigation.CLOSE
    }

    @get:Bindable
    var navigationOrdinal: Int
        get() = state.navigationOrdinal
        set(value) {
            state.navigationOrdinal = value
            // Only sign-in and account-creation set a title; the other three constants keep the
            // current one. For example, value 2 (TO_FORGOT_PASSWORD) leaves whatever title the
            // previous screen set. A value outside 0..4 throws from the array lookup.
            title = when (Navigation.values()[value]) {
                Navigation.TO_SIGN_IN -> app.getString(R.string.sign_in_title)
                Navigation.TO_ACCOUNT_CREATION -> app.getString(R.string.register_title)
                Navigation.TO_FORGOT_PASSWORD, Navigation.CLOSE, Navigation.CLOSE_KEYBOARD -> title
            }
            notifyPropertyChanged(BR.navigationOrdinal)
        }

    @get:Bindable
    var title: String
        get() = state.title
        set(value) {
            state.title = value
            notifyPropertyChanged(BR.title)
        }

    @get:Bindable
    var email: String
        get() = state.email
        set(value) {
            state.email = value
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var password: String
        get() = state.password
        set(value) {
            state.password = value
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var signInEnabled: Boolean
        get() = state.signInEnabled
        set(value) {
            state.signInEnabled = value
            notifyPropertyChanged(BR.signInEnabled)
        }

    @get:Bindable
    var isLoading: Boolean
        get() = state.isLoading
        set(value) {
            state.isLoading = value
            // Data binding drops the "is" prefix of boolean getters, so the generated field is
            // loading rather than isLoading.
            notifyPropertyChanged(BR.loading)
        }

    @get:Bindable
    var firstName: String
        get() = state.firstName
        set(value) {
            state.firstName = value
            notifyPropertyChanged(BR.firstName)
        }

    @get:Bindable
    var lastName: String
        get() = state.lastName
        set(value) {
            state.lastName = value
            notifyPropertyChanged(BR.lastName)
        }

    @get:Bindable
    var newEmail: String
        get() = state.newEmail
        set(value) {
            state.newEmail = value
            notifyPropertyChanged(BR.newEmail)
        }

    @get:Bindable
    var emailConfirmation: String
        get() = state.emailConfirmation
        set(value) {
            state.emailConfirmation = value
            notifyPropertyChanged(BR.emailConfirmation)
        }

    @get:Bindable
    var newPassword: String
        get() = state.newPassword
        set(value) {
            state.newPassword = value
            notifyPropertyChanged(BR.newPassword)
        }

    @get:Bindable
    var user: User
        get() = state.user
        set(value) {
            state.user = value
            notifyPropertyChanged(BR.user)
        }

    override fun setupViewModel() {
        // Re-emits the screen held in state, so observers see the last stored navigation, or
        // sign-in by default, when setup runs.
        navigationEvent.value = Navigation.values()[navigationOrdinal]
        val signedInUserObservable = userInteractor.getSignedInUser()
            .observeOn(AndroidSchedulers.mainThread())
        // Failures are only logged, and user keeps its previous value.
        disposables.add(signedInUserObservable.subscribe({
                user = it
            }) {
                crashReporter.logException("Error retrieving signed in user", it)
            })
    }

    fun initialNavigation(navigation: Navigation) {
        navigationOrdinal = navigation.ordinal
        navigationEvent.value = navigation
    }

    fun authorize(claimToken: String) {
        // Asks for the keyboard to close before the authorization call starts.
        navigationEvent.value = Navigation.CLOSE_KEYBOARD
        val authorizeObservable = userInteractor.authorize(claimToken)
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(authorizeObservable.subscribe({
                // Loading is matched by equality as a single value, while Content and Error are
                // matched by type.
                if (it == Loading) {
                    isLoading = true
                } else if (it is Content) {
                    isLoading = false
                    snackbarMessage.value = app.getString(R.string.sign_in_success)
                    navigationEvent.value = Navigation.CLOSE
                } else if (it is Error) {
                    // Errors that arrive as items and errors that end the stream both go through
                    // handleError, so either path clears loading and shows a dialog.
                    handleError(it.throwable)
                }
            }) {
                handleError(it)
            })

    }

    fun onSignInClicked() {
        navigationEvent.value = Navigation.CLOSE_KEYBOARD
        // Shows loading at once, before the interactor emits anything.
        isLoading = true
        val signInObservable = userInteractor.authenticate(email, password)
            .flatMap {
                if (it is Content) {
                    holdPurchaseSyncForBillingClient()
                }
                Observable.just(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(signInObservable.subscribe({
                if (it == Loading) {
                    isLoading = true
                } else if (it is Content) {
                    isLoading = false
                    snackbarMessage.value = app.getString(R.string.sign_in_success)
                    navigationEvent.value = Navigation.CLOSE
                } else if (it is Error) {
                    handleError(it.throwable)
                }
            }) {
                handleError(it)
            })
    }

    // Retries until the billing client is ready, then syncs purchase data
    private fun holdPurchaseSyncForBillingClient() {
        // Each false from readyState, after a 200 ms delay, makes the method subscribe again, so
        // the check repeats until a true arrives. An error ends the attempt with no sync and no
        // message.
        billingClient.readyState
            .delay(200L, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it) {
                        courseInteractor.syncAppPurchaseData()
                    } else holdPurchaseSyncForBillingClient()
                },
                {
                    // Do nothing
                }
            )
    }

    fun onRegisterClicked() {

        // The email must equal its confirmation exactly, case included; on a mismatch no request
        // is made and only the dialog message is set.
        if (newEmail == emailConfirmation) {
            val registerObservable = userInteractor.register(
                firstName,
                lastName,
                newEmail,
                newPassword
            )
                .observeOn(AndroidSchedulers.mainThread())
            disposables.add(registerObservable.subscribe({
                    if (it == Loading) {
                        isLoading = true
                    } else if (it is Content) {
                        isLoading = false
                        snackbarMessage.value = app.getString(R.string.registration_success)
                        navigationEvent.value = Navigation.CLOSE
                    } else if (it is Error) {
                        handleError(it.throwable)
                    }
                }) {
                    handleError(it)
                })
        } else {
            dialogSnackbarMessage.value = app.getString(R.string.email_confirmation_error)
        }
    }

    private fun handleError(throwable: Throwable) {
        isLoading = false
        // Clears loading first, then falls back to the generic server message when the throwable
        // carries none.
        dialogSnackbarMessage.value = throwable.message ?: app.getString(R.string.server_error_message)
    }

    fun onCreateAccountClicked() {
        // Sets the ordinal before emitting the event, so the account-creation title is already in
        // place when observers react.
        navigationOrdinal = Navigation.TO_ACCOUNT_CREATION.ordinal
        navigationEvent.value = Navigation.TO_ACCOUNT_CREATION
    }

    fun onForgotPasswordClicked() {
        // The setter leaves the title unchanged for this screen, so the title shown is the one the
        // previous screen set.
        navigationOrdinal = Navigation.TO_FORGOT_PASSWORD.ordinal
        navigationEvent.value = Navigation.TO_FORGOT_PASSWORD
    }

    fun onSignInNavigationClicked() {
        // Restores the sign-in title through the ordinal setter before emitting the event.
        navigationOrdinal = Navigation.TO_SIGN_IN.ordinal
        navigationEvent.value = Navigation.TO_SIGN_IN
    }
}

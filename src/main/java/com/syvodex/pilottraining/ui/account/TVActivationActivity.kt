/*
 * Claims a code taken from the last path segment of the launching intent's data URI, once a
 * signed-in user is known. Changes to view-model properties drive the screen: a change to user
 * tries the claim or schedules a sign-in dialog, and a change to claimResponseMessage closes the
 * screen. Each sign-in dialog is posted through its own Handler, kept in a list so onDestroy can
 * cancel it. If the fragment manager has already saved its state, a flag defers the dialog to the
 * next onResume.
 */
package com.syvodex.pilottraining.ui.account

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.databinding.Observable

import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.ui.BaseActivity
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import com.syvodex.pilottraining.ui.startingactivity.StartingActivity

class TVActivationActivity : BaseActivity() {

    companion object {
        private const val ACCOUNT_TAG = "ACCOUNT_TAG"
    }

    lateinit var viewModel: TVActivationViewModel

    private val signInHandlers = mutableListOf<Handler>()
    private var signInPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before any later step
        // here uses them.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(TVActivationViewModel::class)
        // savedInstanceState is null on a first launch and is passed on unchanged.
        viewModel.restoreState(savedInstanceState)
        viewModel.snackbarMessage.observe(this, object : SimpleSnackbarMessage.SnackbarObserver {
            override fun onNewMessage(message: String) {
                Toast.makeText(viewModel.app, message, Toast.LENGTH_LONG).show()
            }
        })

        viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Generated binding property ids
                when (propertyId) {
                    // A claim response closes the screen, but claimClose does nothing while the
                    // user is unauthenticated.
                    BR.claimResponseMessage -> claimClose()
                    // Any change to user retries the claim, so finishing sign-in in the dialog
                    // leads straight into claiming.
                    BR.user -> claimClaimCode()
                }
            }
        })

        intent?.data?.let {
            // Example: a URI whose path ends in /claim/AB12 stores AB12.
            viewModel.scannedClaimCode = it.pathSegments.last()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // The flag is cleared before signIn runs, so one deferred dialog is scheduled only once.
        if (signInPending) {
            signInPending = false
            signIn()
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending post on each handler, so no dialog is shown after the
        // activity is gone.
        signInHandlers.forEach { it.removeCallbacksAndMessages(null) }
        signInHandlers.clear()
        super.onDestroy()
    }

    fun claimClaimCode() {
        // All three must hold, or signIn runs instead. An authenticated user with an empty email
        // goes to signIn, and the delayed check then finds them authenticated and shows nothing.
        if (viewModel.user.isAuthenticated && viewModel.user.email.isNotEmpty() && viewModel.scannedClaimCode.isNotEmpty()) {
            viewModel.claimClaimCode()
        } else {
            signIn()
        }
    }

    /**
     * The sign-in dialog is posted 1000 ms later on this thread's looper. Authentication is
     * checked again at that point, so a sign-in finished in the meantime shows nothing. A thread
     * with no looper shows no dialog. If the state is already saved, it is posted again on resume.
     */
    fun signIn() {
        Looper.myLooper()?.let {
            val handler = Handler(it)
            // Tracked so onDestroy can cancel the post if it has not run yet.
            signInHandlers.add(handler)
            handler.postDelayed({
                // Once the post runs it has nothing left to cancel, so its handler leaves the
                // list.
                signInHandlers.remove(handler)
                if (!viewModel.user.isAuthenticated) {
                    if (supportFragmentManager.isStateSaved) {
                        signInPending = true
                    } else {
                        AccountFragment.newInstance(AccountViewModel.Navigation.TO_SIGN_IN).show(supportFragmentManager, ACCOUNT_TAG)
                    }
                }
            }, 1000)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun claimClose() {
        // An unauthenticated user stays on this screen.
        if (viewModel.user.isAuthenticated) {
            // When this is the only activity in its task, StartingActivity is started first so
            // that finishing leaves a screen behind.
            if (isTaskRoot) {
                val intent = Intent(this, StartingActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
            finish()
        }
    }

}

/*
 * Shows account screens inside a dialog. It swaps sign-in and account-creation child fragments in
 * a container. The dialog and its children use one AccountViewModel. The dialog reads the first
 * screen from its arguments and restores and saves the ViewModel state through the instance-state
 * bundle. The ViewModel sends three kinds of one-shot events: snackbar messages, in-dialog
 * snackbar messages and navigation events. This fragment turns them into UI actions such as
 * replacing the child, opening a browser, closing the keyboard or dismissing.
 */
package com.syvodex.pilottraining.ui.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.transition.Fade

import com.google.android.material.snackbar.Snackbar
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import com.syvodex.pilottraining.ui.account.AccountViewModel.Navigation
import com.syvodex.pilottraining.ui.getFragmentViewModel

class AccountFragment : DialogFragment() {

    lateinit var viewModel: AccountViewModel

    lateinit var binding: AccountFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The child fragments pass this fragment as their parentFragment when they look up
        // AccountViewModel.
        viewModel = getFragmentViewModel(AccountViewModel::class)
        // Restores the state before the initial navigation and the observers below. That way the
        // restored values are in place when they run.
        viewModel.restoreState(savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
        binding.vm = viewModel

        arguments?.let {
            // Reads back the ordinal written by newInstance. If the key is missing, it uses
            // TO_SIGN_IN. For example, newInstance(Navigation.TO_ACCOUNT_CREATION) stores that
            // enum's ordinal, and values()[ordinal] turns it back into TO_ACCOUNT_CREATION.
            val navigationIndex = it.getInt(NAVIGATION_EXTRA, Navigation.TO_SIGN_IN.ordinal)
            viewModel.initialNavigation(Navigation.values()[navigationIndex])
        }
        // Clearing the arguments means a recreated fragment does not repeat the initial
        // navigation. From then on, the state restored from savedInstanceState drives the screen.
        arguments = null


        // The safe calls skip this when the fragment is not shown as a dialog, because dialog is
        // null then.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // These messages go to the activity's root_layout, behind the dialog. If the fragment has
        // no activity, the message is dropped.
        viewModel.snackbarMessage.observe(this, object : SimpleSnackbarMessage.SnackbarObserver {
            override fun onNewMessage(message: String) {
                activity?.let {
                    Snackbar.make(
                        it.findViewById(R.id.root_layout),
                        message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        })

        // These messages anchor to this dialog's own root view, so they appear inside the dialog.
        viewModel.dialogSnackbarMessage.observe(this, object : SimpleDialogSnackbarMessage.DialogSnackbarObserver {
            override fun onNewMessage(message: String) {
                Snackbar.make(
                    binding.root,
                    message,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        })

        viewModel.navigationEvent.observe(this, object : NavigationEvent.NavigationObserver<Navigation> {
            override fun onNavigationEvent(event: Navigation) {

                when (event) {
                    Navigation.TO_SIGN_IN -> navigateTo(SignInFragment())
                    Navigation.TO_ACCOUNT_CREATION -> navigateTo(AccountCreationFragment())
                    Navigation.TO_FORGOT_PASSWORD -> {
                        // Forgot-password is handled outside the app: the URL from resources opens
                        // in whatever app handles ACTION_VIEW. If no app can, a confirmation
                        // dialog shows the URL as text.
                        val forgotPasswordUrl = getString(R.string.forgot_password_url)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(forgotPasswordUrl)
                        try {
                            startActivity(intent)
                        }
                        catch (e: ActivityNotFoundException) {
                            SimpleConfirmationDialogFragment.newInstance(
                                null,
                                "No application can handle this request, please install a web browser and try again or visit \n $forgotPasswordUrl",
                                getString(android.R.string.ok),
                                ""
                            ).show(fragmentManager!!, null)
                        }
                    }
                    Navigation.CLOSE -> dismiss()
                    // Hides the soft keyboard without leaving the dialog.
                    Navigation.CLOSE_KEYBOARD -> { closeKeyboard() }
                }
            }
        })

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with restoreState in onCreateView, so the ViewModel's own state survives
        // recreation.
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The dialog width is set again on every resume from R.dimen.dialog_width. getDimension
        // returns pixels as a float, and toInt truncates it, so 400.7 becomes 400. If the fragment
        // is not shown as a dialog, params is null and nothing changes.
        viewModel.onResume()
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = resources.getDimension(R.dimen.dialog_width).toInt()
        dialog?.window?.attributes = params
    }

    override fun onDestroyView() {
        // Unbinds before the framework tears the view down, so the binding stops pushing ViewModel
        // changes into views that are going away.
        binding.unbind()
        super.onDestroyView()
    }
    /**
     * Replaces the child in R.id.fragment_container and adds the change to the child back stack,
     * so Back returns to the previous child. Every child uses the tag SIGN_IN_TAG. The enter fade
     * waits one TRANSITION_DURATION (150 ms), so it starts just as a 150 ms exit fade would end.
     * The exitTransition is set on the incoming fragment and applies when that fragment is later
     * replaced.
     */
    private fun navigateTo(fragment: Fragment) {

        val exitFade = Fade()
        exitFade.duration = TRANSITION_DURATION
        fragment.exitTransition = exitFade

        val enterFade = Fade()
        enterFade.startDelay = TRANSITION_DURATION
        enterFade.duration = TRANSITION_DURATION
        fragment.enterTransition = enterFade

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment, SIGN_IN_TAG)
        transaction.addToBackStack(null)
        transaction.commit()

    }

    private fun closeKeyboard() {
        // Uses the window token of this fragment's root view, so the keyboard open in the dialog's
        // window is the one hidden.
        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    companion object {
        const val NAVIGATION_EXTRA = "NAVIGATION_EXTRA"
        const val SIGN_IN_TAG = "SIGN_IN_TAG"
        const val TRANSITION_DURATION = 150L

        /**
         * Stores the navigation value by ordinal. Reading it back depends on the Navigation enum
         * keeping the same order.
         */
        fun newInstance(navigation: Navigation): AccountFragment {
            val fragment = AccountFragment()
            val args = Bundle()
            args.putInt(NAVIGATION_EXTRA, navigation.ordinal)
            fragment.arguments = args
            return fragment
        }
    }
}

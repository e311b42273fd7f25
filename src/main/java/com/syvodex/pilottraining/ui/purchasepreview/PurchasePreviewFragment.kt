/*
 * Shows a purchase preview dialog for one named item. It reads the item's flags from the arguments
 * that newInstance builds, hands them to PurchasePreviewViewModel and binds that view model to the
 * layout. The view model then drives the dialog through navigation events: close, go to sign-in,
 * open a purchase URL, start in-app billing, offer a retry when purchase confirmation fails, or
 * open a course preview. View model messages appear as snackbars. View model state is restored in
 * onCreateView and saved in onSaveInstanceState.
 */
package com.syvodex.pilottraining.ui.purchasepreview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.account.AccountFragment
import com.syvodex.pilottraining.ui.account.AccountViewModel
import com.syvodex.pilottraining.ui.course.CourseActivity
import com.syvodex.pilottraining.ui.getFragmentViewModel

class PurchasePreviewFragment : DialogFragment() {


    /**
     * Assigned in onCreateView and unbound in onDestroyView; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PurchasePreviewFragmentBinding
    /**
     * Assigned in onCreateView, which onSaveInstanceState and onResume rely on having run before
     * they use it.
     */
    lateinit var viewModel: PurchasePreviewViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        viewModel = getFragmentViewModel(PurchasePreviewViewModel::class)


        // The !! throws NullPointerException if the fragment was created without a name argument,
        // which newInstance always supplies; a missing boolean flag reads as false.
        val name = requireArguments().getString(EXTRA_NAME)!!
        val isCourse = requireArguments().getBoolean(EXTRA_IS_COURSE)
        val hasQuiz = requireArguments().getBoolean(EXTRA_HAS_QUIZ)
        val hasManeuver = requireArguments().getBoolean(EXTRA_HAS_MANEUVER)
        val hasHandbook = requireArguments().getBoolean(EXTRA_HAS_HANDBOOKS)
        val hasVideo = requireArguments().getBoolean(EXTRA_HAS_VIDEOS)

        // The view model is initialised from the arguments first, then given the saved bundle,
        // which Android passes as null on first creation.
        viewModel.initViewModel(name, isCourse, hasQuiz, hasManeuver, hasHandbook, hasVideo)
        viewModel.restoreState(savedInstanceState)

        binding = DataBindingUtil.inflate(inflater,
                                  R.layout.fragment_purchase_preview,
                                  container,
                                  false)
        binding.vm = viewModel

        // The fragment itself is the lifecycle owner for this observer, and each event below is
        // mapped to one dialog action.
        viewModel.navigationEvent.observe(this, object : NavigationEvent.NavigationObserver<PurchasePreviewViewModel.Navigation> {
            override fun onNavigationEvent(navigation: PurchasePreviewViewModel.Navigation) {
                when (navigation) {
                    is PurchasePreviewViewModel.Navigation.Close -> dismiss()
                    is PurchasePreviewViewModel.Navigation.SignIn -> {
                        // This dialog closes before the account screen opens in sign-in mode under
                        // ACCOUNT_TAG; the !! throws if the fragment is no longer attached.
                        dismiss()
                        val fragment: AccountFragment = AccountFragment.newInstance(AccountViewModel.Navigation.TO_SIGN_IN)
                        fragment.show(fragmentManager!!, ACCOUNT_TAG)
                    }
                    is PurchasePreviewViewModel.Navigation.Purchase -> {
                        // A fixed query string is appended directly after the purchase URL.
                        val url = navigation.purchaseUrl + "?utm_source=androwebAppIdapp&utm_medium=applink&utm_campaign=androwebAppIdptbuynow"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // startActivity throws ActivityNotFoundException when no installed app can
                        // view the URI, so the user is shown the URL in a dialog to open by hand.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            val message = "No application can handle this request, please install a web browser and try again or visit \n $url"
                            val fragment = SimpleConfirmationDialogFragment.newInstance(title = null,
                                                                                        message = message,
                                                                                        positiveButton = getString(android.R.string.ok),
                                                                                        negativeButton = "")
                            fragment.show(fragmentManager!!, null)
                        }
                    }
                    is PurchasePreviewViewModel.Navigation.PurchaseInApp -> viewModel.launchBilling(activity!!)
                    is PurchasePreviewViewModel.Navigation.RetryConfirmPurchase -> {
                        // The retry dialog carries request id 1004 and the purchase info under
                        // "purchaseInfo", so its result can be matched to this request and to the
                        // purchase that failed.
                        val fragment = SimpleConfirmationDialogFragment.newInstance(
                                title = getString(R.string.purchase_confirmation_failed),
                                message = getString(R.string.purchase_confirmation_failed_message),
                                positiveButton = getString(R.string.retry),
                                negativeButton = getString(R.string.skip),
                                requestId = REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM,
                                data = bundleOf("purchaseInfo" to navigation.purchaseInfo)
                        )
                        fragment.show(fragmentManager!!, null)
                    }
                    is PurchasePreviewViewModel.Navigation.Preview -> {
                        // Inside CourseActivity no new activity starts and the dialog only closes;
                        // elsewhere the course opens using the context captured from
                        // onCreateView's inflater.
                        if(activity !is CourseActivity) {
                            startActivity(CourseActivity.buildIntent(inflater.context, navigation.courseId, navigation.isCourse, navigation.hasQuiz,
                                    navigation.hasManeuver, navigation.hasHandbooks, navigation.hasVideos, navigation.hasResources, navigation.hasCheckride, navigation.hasBonusFootage, navigation.hasDigitalManual))
                        }
                        dismiss()
                    }
                }
            }
        })

        viewModel.dialogSnackbarMessage.observe(this, object : SimpleDialogSnackbarMessage.DialogSnackbarObserver {
            override fun onNewMessage(message: String) {
                // Each message is shown as a long snackbar anchored to the dialog's root view.
                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
            }
        })

        // The preview button shows only when the view model reports videos.
        binding.previewCourseButton.visibility = if (viewModel.hasVideos()) View.VISIBLE else View.GONE
        binding.previewImages.adapter = PurchasePreviewAdapter()
        // Span count 1 with horizontal orientation gives a single row of preview images that
        // scrolls sideways.
        binding.previewImages.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model adds its state to the same bundle, which comes back through restoreState
        // in onCreateView.
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // A local copy of the dialog property lets the null check smart-cast it.
        val dialog = dialog
        if(dialog != null) {
            val params: WindowManager.LayoutParams? = dialog.window?.attributes
            // getDimension returns pixels as a float and toInt truncates it, so 400.7 becomes 400;
            // only the width changes, and assigning the attributes back applies it.
            params?.width = resources.getDimension(R.dimen.dialog_width).toInt()
            dialog.window?.attributes = params
        }
    }

    override fun onDestroyView() {
        // Releases the binding's hold on the views before the fragment's view is torn down.
        binding.unbind()
        super.onDestroyView()
    }

    companion object {

        private const val EXTRA_NAME = "NAME"
        private const val EXTRA_IS_COURSE = "IS_COURSE"
        private const val EXTRA_HAS_QUIZ = "HAS_QUIZ"
        private const val EXTRA_HAS_MANEUVER = "EXTRA_HAS_MANEUVER"
        private const val EXTRA_HAS_HANDBOOKS = "EXTRA_HAS_HANDBOOKS"
        private const val EXTRA_HAS_VIDEOS = "EXTRA_HAS_VIDEOS"
        private const val ACCOUNT_TAG = "ACCOUNT_TAG"
        /**
         * Request id given to the retry-confirmation dialog so its result can be recognised.
         */
        private const val REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM = 1004

        /**
         * Builds the fragment with its item name and flags in the arguments bundle, which
         * onCreateView reads and which survives fragment recreation.
         */
        fun newInstance(name: String,
                        isCourse: Boolean,
                        hasQuiz: Boolean,
                        hasManeuver: Boolean,
                        hasHandbooks: Boolean,
                        hasVideos: Boolean): PurchasePreviewFragment {
            val fragment = PurchasePreviewFragment()
            val args = Bundle()
            args.putString(EXTRA_NAME, name)
            args.putBoolean(EXTRA_IS_COURSE, isCourse)
            args.putBoolean(EXTRA_HAS_QUIZ, hasQuiz)
            args.putBoolean(EXTRA_HAS_MANEUVER, hasManeuver)
            args.putBoolean(EXTRA_HAS_HANDBOOKS, hasHandbooks)
            args.putBoolean(EXTRA_HAS_VIDEOS, hasVideos)
            fragment.arguments = args
            return fragment
        }
    }
}

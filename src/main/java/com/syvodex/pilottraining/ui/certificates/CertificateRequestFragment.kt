/*
 * Dialog for requesting one certificate, of the type held in
 * CertificatesViewModel.currentRequestType. It sets its title and HTML instructions from that
 * type. It routes the view model's general messages to a snackbar on the host activity's
 * root_layout and dialog messages to a snackbar on this dialog. Navigation events dismiss the
 * dialog, open FigureActivity or show a confirmation dialog. The view model's state goes into the
 * saved-instance bundle, and the dialog width is reapplied on every resume.
 */
package com.syvodex.pilottraining.ui.certificates

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseDialogFragment
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import com.syvodex.pilottraining.ui.figures.FigureActivity

class CertificateRequestFragment : BaseDialogFragment() {

    companion object {

        fun newInstance() : CertificateRequestFragment {
            return CertificateRequestFragment()
        }
    }

    lateinit var viewModel: CertificatesViewModel
    lateinit var binding: CertificateRequestFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = getViewModel(CertificatesViewModel::class)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificate_request, container, false)
        binding.vm = viewModel
        // LinkMovementMethod makes links in the HTML text respond to taps.
        binding.signInInstructions.text = Html.fromHtml(getInformationText())
        binding.signInInstructions.movementMethod = LinkMovementMethod.getInstance()
        // Only FAA_WINGS gets the wings title. Every other type, including GROUND_ENDORSEMENT,
        // gets the exam endorsement title, although getInformationText tells four cases apart.
        viewModel.title =  if (viewModel.currentRequestType == CertificateType.FAA_WINGS) getString(R.string.wings_credit_title) else getString(R.string.exam_endorsement_title)
        // Window features must be requested before the dialog's content is added, so this stays in
        // onCreateView. It removes the title bar.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        viewModel.snackbarMessage.observe(this, object : SimpleSnackbarMessage.SnackbarObserver {
            override fun onNewMessage(message: String) {
                // General messages go to the host activity's layout. If the fragment is detached,
                // the message is dropped.
                activity?.let { Snackbar.make(it.findViewById(R.id.root_layout), message, Snackbar.LENGTH_LONG).show() }
            }
        })
        viewModel.dialogSnackbarMessage.observe(this, object : SimpleDialogSnackbarMessage.DialogSnackbarObserver {
            override fun onNewMessage(message: String) {
                // Dialog messages attach to this dialog's own root, so they appear over the dialog
                // and not behind it.
                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
            }
        })
        viewModel.navigationEvent.observe(this, object : NavigationEvent.NavigationObserver<CertificatesViewModel.Navigation> {
            override fun onNavigationEvent(navigation: CertificatesViewModel.Navigation) {
                // Navigation types not listed, such as ToRequestCertificate, fall into the empty
                // else branch and are ignored here.
                when (navigation) {
                    is CertificatesViewModel.Navigation.Close -> dismiss()
                    is CertificatesViewModel.Navigation.ToFigures -> {
                        requireActivity().startActivity(FigureActivity.buildReferenceIntent(requireActivity(), navigation.pdfUrl, navigation.token, navigation.title))
                        // Dismissed only after startActivity has been called, while
                        // requireActivity still has an activity to return.
                        dismiss()
                    }
                    is CertificatesViewModel.Navigation.ToWingsWaiting -> {
                        // The title is null here, unlike the same message shown from
                        // CertificatesFragment.
                        val simpleConfirmationDialogFragment = SimpleConfirmationDialogFragment.newInstance(null,getString(R.string.knowledge_endorsement_wings_waiting), getString(android.R.string.ok), null)
                        // The confirmation goes on this fragment's manager before dismissal, so it
                        // stays shown after this dialog closes.
                        simpleConfirmationDialogFragment.show(fragmentManager!!, null)
                        dismiss()
                    }
                    else -> {}
                }
            }
        })
        return binding.root
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super so the view model can add its own entries to the same bundle.
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        val window = dialog?.window
        val layoutParams = window?.attributes
        // getDimension returns pixels as a float, and toInt truncates. For example, 400dp at
        // density 2.625 gives 1050.
        layoutParams?.width = resources.getDimension(R.dimen.dialog_width).toInt()
        // Assigning the attributes back to the window is what makes the new width take effect.
        window?.attributes = layoutParams
    }

    override fun onDestroyView() {
        // Unbinding before the view is destroyed detaches the binding from the view model.
        binding.unbind()
        super.onDestroyView()
    }

    private fun getInformationText(): String {
        return if (viewModel.currentRequestType == CertificateType.EXAM_ENDORSEMENT) {
            // The replace removes every "Course" in the name. For example, "Private Pilot Course"
            // becomes "Private Pilot " with its trailing space kept. A null course or short name
            // gives an empty string.
            String.format(getString(R.string.exam_endorsement_information_title), viewModel.certificateUserCourse?.shortName?.replace("Course", "") ?: "")
        } else if (viewModel.currentRequestType == CertificateType.FAA_WINGS) {
            getString(R.string.wings_credit_information_title)
        } else if (viewModel.currentRequestType == CertificateType.GROUND_ENDORSEMENT) {
            getString(R.string.ground_training_information_title)
        } else {
            // Used for any type other than the three checked above.
            String.format(getString(R.string.course_completion_information_title), viewModel.certificateUserCourse?.shortName?.replace("Course", "") ?: "")
        }
    }
}

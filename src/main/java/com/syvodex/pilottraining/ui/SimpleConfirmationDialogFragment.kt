/*
 * Shows a confirmation alert whose texts, request id and optional extra bundle travel through
 * fragment arguments, so they survive recreation. newInstance packs the arguments and
 * onCreateDialog reads them back to build the alert. Button clicks report to the hosting activity,
 * which onAttach casts to the host interface and onDetach clears. The request id and bundle are
 * passed back so one host can tell several dialogs apart.
 */
package com.syvodex.pilottraining.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import android.app.Dialog

class SimpleConfirmationDialogFragment : DialogFragment() {

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_POSITIVE_BUTTON = "positive"
        private const val EXTRA_NEGATIVE_BUTTON = "negative"
        private const val EXTRA_REQUEST_ID = "request_id"
        private const val EXTRA_DATA = "data"

        /**
         * Title and negative button may be null; a null negative button leaves only the positive
         * button.
         */
        fun newInstance(title: String?, message: String, positiveButton: String, negativeButton: String?,
                        requestId: Int = 0, data: Bundle? = null) = SimpleConfirmationDialogFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_MESSAGE, message)
                putString(EXTRA_POSITIVE_BUTTON, positiveButton)
                putString(EXTRA_NEGATIVE_BUTTON, negativeButton)
                putInt(EXTRA_REQUEST_ID, requestId)
                putBundle(EXTRA_DATA, data)
            }
        }
    }

    /*
        This callback must be implemented by any activity using this dialog fragment.
     */
    interface SimpleConfirmationDialogFragmentHost {
        fun handlePositiveConfirmation(requestId: Int, data: Bundle?)
        fun handleNegativeConfirmation(requestId: Int, data: Bundle?)
    }

    /**
     * Set only between onAttach and onDetach, so clicks after detach do nothing.
     */
    private var host: SimpleConfirmationDialogFragmentHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the activity does not implement the host
        // interface, so attaching fails at once.
        host = activity as SimpleConfirmationDialogFragmentHost
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(EXTRA_TITLE)
        val message = arguments?.getString(EXTRA_MESSAGE)
        val positiveButton = arguments?.getString(EXTRA_POSITIVE_BUTTON)
        val negativeButton = arguments?.getString(EXTRA_NEGATIVE_BUTTON)
        // getInt returns 0 when the key is absent, so requestId is null only when arguments itself
        // is null.
        val requestId = arguments?.getInt(EXTRA_REQUEST_ID)
        val data = arguments?.getBundle(EXTRA_DATA)

        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _: DialogInterface, _: Int ->
                requestId?.let { notNullRequestId -> host?.handlePositiveConfirmation(notNullRequestId, data) }
            }

        if (negativeButton != null) {
            dialog.setNegativeButton(negativeButton) { _: DialogInterface, _: Int ->
                requestId?.let { notNullRequestId -> host?.handleNegativeConfirmation(notNullRequestId, data) }
            }
        }

        return dialog.create()
    }

    override fun onResume() {
        // Back presses and outside taps no longer dismiss the dialog, so the user closes it
        // through its buttons.
        dialog?.setCancelable(false)
        super.onResume()
    }
}

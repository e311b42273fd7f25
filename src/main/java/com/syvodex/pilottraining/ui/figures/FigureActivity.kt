/*
 * Sets up figure viewing from intent extras: onCreate reads a display mode and its data, passes
 * them to a FigureViewModel to set its initial state, and then binds the view model to the layout.
 * A property-changed callback watches the view model's file property. Once that file exists on
 * disk, it opens the file in SyvodexPdfActivity and closes this screen. The callback is added
 * before restoreState runs and is removed in onDestroy. The companion builders all route through
 * one private helper that writes every extra key onCreate reads back.
 */
package com.syvodex.pilottraining.ui.figures

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.google.android.material.snackbar.Snackbar
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.pdf.SyvodexPdfActivity
import com.syvodex.pilottraining.ui.BaseActivity
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage

/**
 * Display figures in separate activity.
 */
class FigureActivity : BaseActivity(), FigureFragment.FigureFragmentHost {

    private lateinit var binding: FigureActivityBinding
    private lateinit var viewModel: FigureViewModel
    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are ready before the base
        // class's onCreate.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        viewModel = getViewModel(FigureViewModel::class)

        // Launching without extras throws here. DISPLAY_MODE must be a DisplayMode name, or
        // valueOf throws IllegalArgumentException.
        intent.extras!!.run {
            when (FigureViewModel.DisplayMode.valueOf(getString(DISPLAY_MODE)!!)) {
                FigureViewModel.DisplayMode.QUESTION -> {
                    // QUESTION requires the URL and QUESTION_TEXT extras to be non-null.
                    viewModel.setupQuestionFigureInitialState(getString(URL)!!, getString(QUESTION_TEXT)!!)
                }
                FigureViewModel.DisplayMode.ALL_FIGURES -> {
                    viewModel.setupAllFiguresInitialState(getString(COURSE_ID)!!)
                }
                FigureViewModel.DisplayMode.REFERENCE -> {
                    // TOKEN may be null. getInt returns 0 when INITIAL_PAGE is absent, so the
                    // reference opens at page 0 by default.
                    viewModel.setupReferenceInitialState(getString(URL)!!, getString(TOKEN), getString(CERTIFICATE_TITLE)!!, getInt(INITIAL_PAGE))
                }
                else -> {}
            }
        }

        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, fieldId: Int) {
                // Data binding id of the view model's file property
                if (fieldId == BR.file) {
                    // The exists check means a file change whose file is not yet on disk leaves
                    // this screen open.
                    if (viewModel.getFile().exists()) {
                        startActivity(SyvodexPdfActivity.buildIntent(this@FigureActivity, viewModel.getFile(), viewModel.title(), application.resources.getBoolean(R.bool.isProd), viewModel.isCertificateDownload(), viewModel.initialPage()))
                        // Finishing drops this screen from the back stack, so leaving the PDF
                        // viewer does not return here.
                        finish()
                    }
                }
            }
        }
        // The callback is kept in a field so onDestroy can unregister the same instance.
        propertyChangedCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)

        // The callback is already registered here, so any file change raised while restoring still
        // reaches it.
        viewModel.restoreState(savedInstanceState)

        // The layout is bound after restoring, so the first binding pass in executePendingBindings
        // sees the restored values.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_figure)
        binding.vm = viewModel
        binding.executePendingBindings()

        // Each message from the view model is shown as a long snackbar on the root view.
        viewModel.dialogSnackbarMessage.observe(this, object : SimpleDialogSnackbarMessage.DialogSnackbarObserver {
            override fun onNewMessage(message: String) {
                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model's state is saved into the same bundle that onCreate later passes to
        // restoreState.
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }



    override fun onDestroy() {
        // Unregistering stops the view model from calling back into this destroyed activity.
        propertyChangedCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyChangedCallback = null
        super.onDestroy()
    }

    companion object {
        private const val DISPLAY_MODE = "display_mode"
        private const val COURSE_ID = "course_id"
        private const val URL = "url"
        private const val TOKEN = "TOKEN"
        private const val CERTIFICATE_TITLE = "CERTIFICATE_TITLE"
        private const val QUESTION_TEXT = "question_text"
        private const val INITIAL_PAGE = "initial_page"

        fun buildAllFiguresIntent(context: Context, courseId: String): Intent {
            // ALL_FIGURES only needs the course id, so the page is 0 and the title is empty.
            return buildIntent(context, FigureViewModel.DisplayMode.ALL_FIGURES, courseId, 0, null, null, null, "")
        }

        fun buildQuestionIntent(context: Context, url: String, questionText: String): Intent {
            return buildIntent(context, FigureViewModel.DisplayMode.QUESTION, null, 0, questionText, url, null, "")
        }

        fun buildReferenceIntent(context: Context, url: String, token: String?, title: String = "", initialPage: Int = 0): Intent {
            // The checks are case-sensitive. For example, a URL ending in ".pdf" opens in-app, but
            // one ending in ".PDF" falls through to ACTION_VIEW. In the ACTION_VIEW case, token,
            // title and initialPage are dropped.
            if (url.endsWith(".jpg") || url.endsWith(".pdf") || url.contains("fileType=pdf")) {
                return buildIntent(context, FigureViewModel.DisplayMode.REFERENCE, null, initialPage, null, url, token, title)
            } else {
                return Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
        }

        /**
         * Every key is written even when its value is null, so onCreate's per-mode reads only
         * depend on the mode chosen.
         */
        private fun buildIntent(context: Context, displayMode: FigureViewModel.DisplayMode, courseId: String?, initialPage: Int, questionText: String?, url: String?, token: String?, title : String?): Intent {
            return Intent(context, FigureActivity::class.java).apply {
                putExtra(DISPLAY_MODE, displayMode.name)
                putExtra(COURSE_ID, courseId)
                putExtra(INITIAL_PAGE, initialPage)
                putExtra(QUESTION_TEXT, questionText)
                putExtra(URL, url)
                putExtra(TOKEN, token)
                putExtra(CERTIFICATE_TITLE, title)
            }
        }
    }
}

/*
 * Opens an FAA handbook PDF. The launch intent's URL, title and first page go to
 * FaaHandbookViewModel. When the view model reports a change to its file property and that file
 * exists, the activity starts SyvodexPdfActivity and finishes itself. View model messages are
 * shown as long snackbars. The property callback added in onCreate is removed in onDestroy, and
 * service binding follows onStart and onStop through the inherited ExoActivity methods.
 */
package com.syvodex.pilottraining.ui.faahandbooks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.google.android.material.snackbar.Snackbar
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.pdf.SyvodexPdfActivity
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.exoactivity.ExoActivity

class FaaHandbookActivity : ExoActivity(), FaaHandbookFragment.FaaHandbookFragmentHost {
    private lateinit var viewModel: FaaHandbookViewModel
    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null
    private lateinit var binding: FaaHandbookActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so injected members are populated before super.onCreate and
        // getViewModel use the activity.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(FaaHandbookViewModel::class)

        // Both extras are required: a missing one throws here. Intents should come from
        // buildIntent, which always sets them.
        val url = intent.getStringExtra(EXTRA_PDF_URL)!!
        val title = intent.getStringExtra(EXTRA_TITLE)!!
        // When the extra is absent the viewer starts at page 0.
        val page = intent.getIntExtra(FIRST_PAGE, 0)

        viewModel.setupHandbook(
            url = url,
            title = title,
            firstPage = page)

        // This is called after setupHandbook, so whatever it restores is applied after the intent
        // values have been set.
        viewModel.restoreState(savedInstanceState)

        // The layout is inflated without a parent and then placed through setContent, so it sits
        // inside the ExoActivity content area.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_faahandbook, null, false)

        setContent(binding.handbookRoot)

        binding.vm = viewModel
        // Pending bindings run immediately, so the views show the view model's values before the
        // first frame.
        binding.executePendingBindings()

        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                when (propertyId) {
                    BR.file -> {
                        viewModel.apply {
                            // If the file does not exist yet, nothing happens and this screen
                            // stays open until a later file change.
                            if (file.exists()
                            ) {
                                val handbookIntent = SyvodexPdfActivity.buildIntent(
                                    context = this@FaaHandbookActivity,
                                    file = file,
                                    title = title(),
                                    isProd = application.resources.getBoolean(R.bool.isProd),
                                    initialPage = firstPage())

                                startActivity(handbookIntent)
                                // Finishing means that pressing back in the PDF viewer skips this
                                // loading screen.
                                finish()
                            }
                        }
                    }
                }
            }
        }
        // The reference is kept so that onDestroy can unregister this callback from the view
        // model.
        propertyChangedCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)

        viewModel.dialogSnackbarMessage.observe(this, object : SimpleDialogSnackbarMessage.DialogSnackbarObserver {
            override fun onNewMessage(message: String) {
                val snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                snackBar.show()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStart() {
        bindServiceAsClient()
        super.onStart()
    }

    override fun onStop() {
        handleServiceStop()
        super.onStop()
    }

    override fun onDestroy() {
        propertyChangedCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyChangedCallback = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PDF_URL = "EXTRA_PDF_URL"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val FIRST_PAGE = "FIRST_PAGE"
        private const val EXTRA_THUMBNAIL = "EXTRA_THUMBNAIL"
        /**
         * This is the counterpart to the reads in onCreate, and it uses the same extra keys.
         */
        fun buildIntent(context: Context, pdfUrl: String, title: String, thumbnail: String, firstPage: Int): Intent {
            val intent = Intent(context, FaaHandbookActivity::class.java)
            intent.putExtra(EXTRA_PDF_URL, pdfUrl)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_THUMBNAIL, thumbnail)
            intent.putExtra(FIRST_PAGE, firstPage)
            return intent
        }
    }
}

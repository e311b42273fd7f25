/*
 * Holds the state of the resource screen and fetches the file behind a resource URL. setupLocalPDF
 * fills the parcelable State. setupViewModel sends state.url through FiguresRepository.getFigure
 * on the IO scheduler and stores the resulting file on the main thread. It then notifies BR.file
 * and BR.progressDisplayed so that bound views and the activity react. Failures become a message
 * in dialogSnackbarMessage, and getFile may be called only after the file is stored.
 */
package com.syvodex.pilottraining.ui.resources

import android.app.Application
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.download.FiguresRepository
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import java.io.File
import javax.inject.Inject

/**
 * The view model for the resource activity
 */
class ResourceViewModel @Inject constructor(
    val app: Application,
    @Suppress("UnusedPrivateMember") val crashReporter: CrashReporter,
    val figuresRepository: FiguresRepository
) : BaseViewModel<ResourceViewModel.State>(app, STATE_KEY, State()) {

    /**
     * Everything in State is parcelled under STATE_KEY; bitmap and fileDescriptor below are not
     * part of it.
     */
    @Parcelize
    class State(
        var url: String? = null,
        var pagingAllowed: Boolean = false,
        var jsonData: String? = null,
        var position: Int = 0,
        var title: String = "",
        var file: File? = null
    ) : Parcelable

    private var bitmap: File? = null
    private var fileDescriptor: ParcelFileDescriptor? = null

    val dialogSnackbarMessage = SimpleDialogSnackbarMessage()

    override fun setupViewModel() {
        // binding id of progressDisplayed
        notifyPropertyChanged(BR.progressDisplayed)
        // The subscription is added to disposables, and the file is stored and both properties
        // notified on the main thread, so listeners may touch views directly.
        disposables.add(getPdf()
            .flatMapSingle { pdfUrl ->
                figuresRepository.getFigure(pdfUrl, null)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                state.file = file
                // binding ids of file and progressDisplayed
                notifyPropertyChanged(BR.file)
                notifyPropertyChanged(BR.progressDisplayed)
            }, {
                handleError(it)
            })
        )
    }

    /**
     * An exception without a message falls back to the network_required_for_figures string.
     */
    private fun handleError(it: Throwable) {
        val message = it.message
        dialogSnackbarMessage.setValue(
            message ?: app.getString(R.string.network_required_for_figures)
        )
    }

    private fun getPdf() : Observable<String> {
        return Observable.just(state.url)
    }

    override fun onCleared() {
        fileDescriptor?.close()
        super.onCleared()
    }

    fun setupLocalPDF(url: String, json: String, title: String) {
        state.url = url
        state.jsonData = json
        state.pagingAllowed = true
        state.title = title
    }

    @Bindable
    fun getBitmap(): File? {
        return bitmap
    }

    fun title(): String {
        return state.title
    }

    companion object {
        private const val STATE_KEY = "ResourceViewModelState"
    }

    /**
     * For example, after a successful fetch state.file is non-null, so this returns false and the
     * progress display hides.
     */
    @Bindable
    fun isProgressDisplayed(): Boolean {
        return state.file == null && bitmap == null
    }

    /**
     * Throws a NullPointerException while state.file is null, so callers wait for the BR.file
     * notification.
     */
    @Bindable
    fun getFile(): File {
        return state.file!!
    }
}

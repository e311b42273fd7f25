/*
 * Downloads one handbook PDF and exposes it to data binding for display. A caller first stores the
 * URL, title and starting page with setupHandbook. setupViewModel then reads that URL once, asks
 * FiguresRepository for the file on the IO scheduler and, back on the main thread, stores the
 * result in State and raises binding notifications. A failure sets a dialog or snackbar message
 * instead. The progress flag is derived from the file, the bitmap and that message, so each change
 * to them is followed by a progressDisplayed notification.
 */
package com.syvodex.pilottraining.ui.faahandbooks

import android.app.Application
import android.os.Parcel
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
import java.io.File
import javax.inject.Inject

class FaaHandbookViewModel @Inject constructor(
    val app: Application,
    val crashReporter: CrashReporter,
    val figuresRepository: FiguresRepository
) : BaseViewModel<FaaHandbookViewModel.State>(app, STATE_KEY, FaaHandbookViewModel.State()) {

    private var fileDescriptor : ParcelFileDescriptor? = null

    val dialogSnackbarMessage = SimpleDialogSnackbarMessage()

    /**
     * True only while there is no file, no bitmap and no message; once an error message is set,
     * the spinner hides even though the file is still null.
     */
    @get:Bindable
    val isProgressDisplayed: Boolean
        get() = state.file == null && bitmap == null && dialogSnackbarMessage.value == null

    @get:Bindable
    var bitmap: File? = null
        private set

    /**
     * Reading this before the subscription in setupViewModel has stored a file throws a
     * NullPointerException.
     */
    @get:Bindable
    val file: File
        get() = state.file!!

    override fun setupViewModel() {
        notifyPropertyChanged(BR.progressDisplayed)

        // pdf emits a single URL, so this chain yields at most one file or one error.
        pdf.flatMapSingle { figuresRepository.getFigure(it, null) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pdfFile ->
                state.file = pdfFile
                notifyPropertyChanged(BR.file)
                notifyPropertyChanged(BR.progressDisplayed)
            }, { e -> handleError(e!!) })
            .let { disposables.add(it) }
    }

    /**
     * Falls back to a resource string when the throwable has no message, so the message is never
     * null and the progress indicator turns off.
     */
    private fun handleError(throwable: Throwable) {
        dialogSnackbarMessage.value = throwable.message
            ?: app.getString(R.string.network_required_for_handbooks)
        notifyPropertyChanged(BR.progressDisplayed)
    }

    /**
     * Observable.just captures state.pdfUrl when this getter is read, so setupHandbook must run
     * before setupViewModel or the default pdfUrl is requested.
     */
    private val pdf: Observable<String>
        get() = Observable.just(state.pdfUrl)

    /**
     * Only writes State; no download starts until setupViewModel runs.
     */
    fun setupHandbook(url: String, title: String, firstPage: Int) {
        state.pdfUrl = url
        state.title = title
        state.firstPage = firstPage
    }

    fun title(): String = state.title

    fun firstPage(): Int = state.firstPage

    override fun onCleared() {
        fileDescriptor?.close()
        super.onCleared()
    }

    companion object {
        private const val STATE_KEY = "FaaHandbookViewModelState"
    }

    /**
     * Defaults let the ViewModel be built before setupHandbook; this instance is passed to
     * BaseViewModel together with STATE_KEY.
     */
    class State(var pdfUrl: String = "",
                var title: String = "",
                var file: File? = null,
                var firstPage: Int = 0): Parcelable {

        class Creator : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Reads fields in the same order writeToParcel writes them; the non-null
                // assertions hold because pdfUrl and title are non-null Strings when written.
                return State(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as File?,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pdfUrl)
            parcel.writeString(title)
            // File is Serializable, so either null or the downloaded path survives the parcel.
            parcel.writeSerializable(file)
            parcel.writeInt(firstPage)
        }
    }
}

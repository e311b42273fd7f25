/*
 * Resolves which figure to show, downloads it through the figures repository and hands the result
 * to data binding as either a PDF file or an image file, with progress shown until one arrives.
 * One of the three setup methods fills the parcelable State first. setupViewModel then reads that
 * State (courseId, url, token) through urlToShow, so the setup call must come before it. The State
 * is passed to the base class under STATE_KEY.
 */
package com.syvodex.pilottraining.ui.figures

import android.app.Application
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.download.FiguresRepository
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class FigureViewModel @Inject constructor(
    private val app: Application,
    val crashReporter: CrashReporter,
    val courseInteractor: CourseInteractor,
    val figuresRepository: FiguresRepository,
) : BaseViewModel<FigureViewModel.State>(app, STATE_KEY, State()) {

    companion object {
        private const val STATE_KEY = "FiguresViewModelState"
    }

    private var pdfRenderer: PdfRenderer? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var currentPage: PdfRenderer.Page? = null
    val dialogSnackbarMessage = SimpleDialogSnackbarMessage()

    /**
     * Leaves courseId null, so urlToShow uses this url directly instead of looking up a course.
     */
    fun setupQuestionFigureInitialState(
        url: String,
        questionText: String,
    ) {
        state.displayMode = DisplayMode.QUESTION
        state.questionText = questionText
        state.url = url
    }

    /**
     * Setting courseId makes urlToShow take the figures PDF URL from the loaded course rather than
     * from state.url.
     */
    fun setupAllFiguresInitialState(courseId: String) {
        state.displayMode = DisplayMode.ALL_FIGURES
        state.courseId = courseId
        state.pagingAllowed = true
    }

    /**
     * The token is passed on to getFigure, and a non-null token is what makes
     * isCertificateDownload return true.
     */
    fun setupReferenceInitialState(url: String, token: String?, title: String, initialPage: Int) {
        state.displayMode = DisplayMode.REFERENCE
        state.url = url
        state.pagingAllowed = true
        state.token = token
        state.title = title
        state.initialPage = initialPage
    }

    fun isCertificateDownload() = state.token != null

    /**
     * Notifies progress first so the view shows its spinner. The download runs on the io scheduler
     * and the result is handled on the main thread. The file extension picks the target: "pdf"
     * fills state.file and "jpg" fills bitmap. Any other extension sets neither, so
     * isProgressDisplayed stays true.
     */
    override fun setupViewModel() {
        notifyPropertyChanged(BR.progressDisplayed)
        disposables.add(
            urlToShow
                .flatMapSingle { url ->
                    figuresRepository.getFigure(url, state.token)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { file ->
                        when (file.extension) {
                            "pdf" -> {
                                state.file = file
                                notifyPropertyChanged(BR.file)
                            }
                            "jpg" -> {
                                bitmap = file
                                notifyPropertyChanged(BR.bitmap)
                                isVisible = false
                            }
                        }
                        notifyPropertyChanged(BR.progressDisplayed)
                    }, ::handleError
                )
        )
    }

    /**
     * Falls back to the network-required string when the throwable carries no message.
     */
    private fun handleError(throwable: Throwable) {
        dialogSnackbarMessage.value = throwable.message ?: app.getString(R.string.network_required_for_figures)
    }

    /**
     * Rebuilt on each read from the current State. For a course, only a Content result emits the
     * figures URL. Other results emit nothing, so no download is started for them.
     */
    private val urlToShow: Observable<String>
        get() = state.courseId.let { courseId ->
            if (courseId == null) {
                Observable.just(state.url!!)
            } else {
                courseInteractor
                    .getCourseById(courseId)
                    .flatMap { lce ->
                        if (lce is Content<UserCourse>) {
                            Observable.just(lce.content.courseFiguresPDF)
                        } else {
                            Observable.empty()
                        }
                    }
            }
        }

    enum class DisplayMode {
        QUESTION, ALL_FIGURES, REFERENCE
    }

    fun title() = state.title

    fun initialPage() = state.initialPage

    /**
     * Pages are closed before the renderer, because PdfRenderer throws if it is closed while a
     * page is still open.
     */
    override fun onCleared() {
        currentPage?.close()
        pdfRenderer?.close()
        fileDescriptor?.close()
        super.onCleared()
    }

    /**
     * Stays true until either a PDF file or an image file has been set.
     */
    @Bindable
    fun isProgressDisplayed() = state.file == null && bitmap == null

    @Bindable
    fun isQuestionTextVisible() = state.questionText != null

    @get:Bindable
    var bitmap: File? = null
        private set

    var isVisible = false

    @Bindable
    fun getQuestionText(): String {
        return state.questionText ?: ""
    }

    /**
     * Throws if no PDF has been stored yet, so it is only valid after the BR.file notification.
     */
    @Bindable
    fun getFile(): File {
        return state.file!!
    }

    @Parcelize
    class State(
        var displayMode: DisplayMode = DisplayMode.ALL_FIGURES,
        var courseId: String? = null,
        var url: String? = null,
        var questionText: String? = null,
        var pagingAllowed: Boolean = false,
        var file: File? = null,
        var title: String = "",
        var token: String? = null,
        var initialPage: Int = 0,
    ) : Parcelable
}

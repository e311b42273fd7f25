/*
 * Backs a certificates screen. It loads the signed-in user and one course, then works out for each
 * certificate type whether the course offers it and whether it was already requested. A click on a
 * certificate opens its PDF, a WINGS waiting screen or the request form, and the request form
 * sends a certificate request and saves the certificate that comes back. The form fields, user,
 * selected type, loading flag and course id live in the Parcelable State that BaseViewModel gets
 * with STATE_KEY. The loaded course is a plain field, and a course id must be set through
 * initialCourse or changeCourse before getCourse runs.
 */
package com.syvodex.pilottraining.ui.certificates

import kotlinx.parcelize.parcelableCreator
import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Lce
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.model.Certificate
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.syvodex.model.CertificateRequest
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Default fields come from a fresh State(), and the binding setters below write through to that
 * state object.
 */
class CertificatesViewModel @Inject constructor(
        private val app: Application,
        val crashReporter: CrashReporter,
        val userInteractor: UserInteractor,
        val courseInteractor: CourseInteractor) : BaseViewModel<CertificatesViewModel.State>(app, STATE_KEY, State()) {

    /**
     * Only the user starts loading here; the course waits for initialCourse or changeCourse to
     * supply an id.
     */
    override fun setupViewModel() {
        loadSignedInUser()
    }

    /**
     * Always reloads, even when the id matches the current one. changeCourse reloads only when the
     * id differs.
     */
    fun initialCourse(courseId: String) {
        state.courseId = courseId
        getCourse()
    }

    fun changeCourse(courseId: String) {
        if (courseId != state.courseId) {
            state.courseId = courseId
            getCourse()
        }
    }

    private fun loadSignedInUser() {
        // Each emission of the signed-in user goes through the user setter. That setter also
        // overwrites email, firstName and lastName in the form, so a later emission replaces
        // whatever was typed in those fields.
        disposables.add(userInteractor.signedInUser
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    user = it
                }, {
                    crashReporter.logException("Error retrieving signed in user", it)
                }))
    }

    private fun getCourse() {
        // Work is subscribed on the io scheduler and results are observed on the main thread, so
        // certificateUserCourse and the bindings change on the UI thread.
        disposables.add(courseInteractor.getCourseById(requireNotNull(state.courseId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // keep showing the current course while loading or after an error
                    certificateUserCourse = when (it) {
                        Loading -> {
                            certificateUserCourse
                        }
                        is Content -> {
                            it.content
                        }
                        is com.syvodex.pilottraining.data.Error -> {
                            // An Error item shows its message in the dialog snackbar and clears
                            // the loading flag, but the subscription stays alive for later
                            // emissions.
                            handleError(it.throwable)
                            certificateUserCourse
                        }
                    }
                }, {
                    // A terminal stream error takes the same path, but it ends this subscription.
                    handleError(it)
                }))
    }

    /**
     * Set on each certificate click and reused as the title in both ToFigures navigations. It is
     * not part of State, so it is never written to the parcel.
     */
    var titleStringForDisplay: String = ""

    /**
     * Maps an ordinal to a type and matches against all four ordinals. For example, the FAA_WINGS
     * ordinal selects WINGS with the WINGS title. Any other ordinal goes straight to the request
     * screen and leaves currentRequestType and the title as they were.
     */
    fun onCertificateClick(ordinal: Int) {
        val certificateAlreadyRequested: Boolean
        when(ordinal) {
            CertificateType.EXAM_ENDORSEMENT.ordinal -> {
                currentRequestType = CertificateType.EXAM_ENDORSEMENT
                titleStringForDisplay = EXAM_CERTIFICATE
                certificateAlreadyRequested = getExamEndorsementAlreadyRequested()
            }
            CertificateType.FAA_WINGS.ordinal -> {
                currentRequestType = CertificateType.FAA_WINGS
                titleStringForDisplay = WINGS_CERTIFICATE
                certificateAlreadyRequested = getWingsCreditAlreadyRequested()
            }
            CertificateType.COURSE_COMPLETION.ordinal -> {
                currentRequestType = CertificateType.COURSE_COMPLETION
                titleStringForDisplay = COMPLETION_CERTIFICATE
                certificateAlreadyRequested = getCourseCompletionAlreadyRequested()
            }
            CertificateType.GROUND_ENDORSEMENT.ordinal -> {
                currentRequestType = CertificateType.GROUND_ENDORSEMENT
                titleStringForDisplay = GROUND_CERTIFICATE
                certificateAlreadyRequested = getGroundTrainingAlreadyRequested()
            }
            else -> {
                navigationEvent.value = Navigation.ToRequestCertificate
                return
            }
        }

        if(certificateAlreadyRequested) {
            // first never fails to find a match here. certificateAlreadyRequested came from an
            // any() check with the same textValue against the same course, and when the course is
            // null that flag is false.
            val certificate = certificateUserCourse?.certificates?.first { it.certificateType == currentRequestType?.textValue }
            val pdfUrl = certificate?.pdfUrl

            // A requested certificate with no PDF yet cannot be shown.
            if(pdfUrl == null) {
                if(currentRequestType == CertificateType.FAA_WINGS) {
                    // Only WINGS has a waiting screen, and only when the server message starts
                    // with this phrase. Any other message, or a non-WINGS certificate without a
                    // PDF, leads to the request form.
                    if(certificate?.message?.startsWith("You have already requested") == true) {
                        navigationEvent.value = Navigation.ToWingsWaiting
                    }
                    else {
                        navigationEvent.value = Navigation.ToRequestCertificate
                    }
                }
                else {
                    navigationEvent.value = Navigation.ToRequestCertificate
                }
            }
            else {
                // A missing user token becomes an empty string, so the navigation is still sent.
                navigationEvent.value = Navigation.ToFigures(pdfUrl, user.userToken ?: "", titleStringForDisplay)
            }
        }
        else {
            navigationEvent.value = Navigation.ToRequestCertificate
        }
    }

    fun onCloseClicked() {
        navigationEvent.value = Navigation.Close
    }

    /**
     * Falls back to the generic server error string when the throwable has no message. postValue
     * lets this run from callbacks off the main thread.
     */
    internal fun handleError(throwable: Throwable) {
        isLoading = false
        val message = throwable.message ?: app.getString(R.string.server_error_message)
        dialogSnackbarMessage.postValue(message)
    }

    @Bindable("firstName", "lastName", "email", "phoneNumber", "locationAddress", "locationCity", "locationState",
            "locationZip", "locationCountry")
    /**
     * True only when all nine form fields are non-empty, the user token is non-empty, a course is
     * loaded and a type is selected. The Bindable list makes a change to any of the nine form
     * fields re-run this check.
     */
    fun getInformationComplete(): Boolean {
        return firstName.isNotEmpty() && lastName.isNotEmpty() && email.isNotEmpty() && phoneNumber.isNotEmpty() &&
                locationAddress.isNotEmpty() && locationCity.isNotEmpty() && locationState.isNotEmpty() &&
                locationZip.isNotEmpty() && locationCountry.isNotEmpty() && !user.userToken.isNullOrEmpty() &&
                certificateUserCourse != null && currentRequestType != null
    }

    /**
     * Does nothing when the form is incomplete. The !! operators below rely on
     * getInformationComplete having checked the course, type and token.
     */
    fun onRequestClicked() {
        if(getInformationComplete()) {
            isLoading = true
            // The name is first and last name joined by one space. courseType takes the course's
            // iOSAppId, appId takes its webAppId, and deviceId is the literal "android".
            disposables.add(userInteractor.sendCertificateRequest(
                    CertificateRequest(
                            name = "$firstName $lastName",
                            email = email,
                            zip = locationZip,
                            phone = phoneNumber,
                            address = locationAddress,
                            city = locationCity,
                            country = locationCountry,
                            state = locationState,
                            courseType = certificateUserCourse!!.iOSAppId,
                            certificationType = currentRequestType!!.textValue,
                            deviceId = "android",
                            appId = certificateUserCourse!!.webAppId),
                    user.userToken!!,
                    certificateUserCourse!!.webAppId,
                    currentRequestType!!.textValue)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({ certificate ->
                        disposables.add(courseInteractor.saveCertificates(listOf(certificate)).subscribe({
                            // Runs only after the returned certificate has been saved locally, so
                            // the next course emission already contains it.
                            isLoading = false
                            // WINGS goes to the waiting screen. Any other type expects the server
                            // to have returned a pdfUrl, which the !! below requires.
                            if(currentRequestType!! == CertificateType.FAA_WINGS) {
                                navigationEvent.postValue(Navigation.ToWingsWaiting)
                            }
                            else {
                                navigationEvent.postValue(Navigation.ToFigures(certificate.pdfUrl!!, user.userToken
                                        ?: "", titleStringForDisplay))
                            }
                        }, {
                            // A failure in either the save or the request clears the loading flag
                            // and reports through handleError.
                            isLoading = false
                            handleError(it)
                        }))

                    }, {
                        isLoading = false
                        handleError(it)
                    }))
        }
    }

//CHECKS FOR COURSE ELIGIBILITY
    @Bindable("certificateUserCourse")
    fun getExamEndorsementAvailable(): Boolean {
        // Each eligibility check looks for the type's textValue in the course's
        // _endorsementTypeArray. It gives false when the course or the array is null.
        return certificateUserCourse?._endorsementTypeArray?.contains(CertificateType.EXAM_ENDORSEMENT.textValue) ?: false
    }
    @Bindable("certificateUserCourse")
    fun getWingsCreditAvailable(): Boolean {
        return certificateUserCourse?._endorsementTypeArray?.contains(CertificateType.FAA_WINGS.textValue) ?: false
    }
    @Bindable("certificateUserCourse")
    fun getCourseCompletionAvailable(): Boolean {
        return certificateUserCourse?._endorsementTypeArray?.contains(CertificateType.COURSE_COMPLETION.textValue) ?: false
    }
    @Bindable("certificateUserCourse")
    fun getGroundTrainingAvailable(): Boolean {
        return certificateUserCourse?._endorsementTypeArray?.contains(CertificateType.GROUND_ENDORSEMENT.textValue) ?: false
    }

//CHECKS FOR ALREADY REQUESTED
    @Bindable("certificateUserCourse")
    fun getExamEndorsementAlreadyRequested(): Boolean {
        // Each already-requested check is true when any stored certificate has a matching
        // certificateType. It gives false when there is no course, no certificate list or no
        // match.
        return certificateUserCourse?.certificates?.any { it.certificateType == CertificateType.EXAM_ENDORSEMENT.textValue } ?: false
    }
    @Bindable("certificateUserCourse")
    fun getWingsCreditAlreadyRequested(): Boolean {
        return certificateUserCourse?.certificates?.any { it.certificateType == CertificateType.FAA_WINGS.textValue } ?: false
    }
    @Bindable("certificateUserCourse")
    fun getCourseCompletionAlreadyRequested(): Boolean {
        return certificateUserCourse?.certificates?.any { it.certificateType == CertificateType.COURSE_COMPLETION.textValue } ?: false
    }
    @Bindable("certificateUserCourse")
    fun getGroundTrainingAlreadyRequested(): Boolean {
        return certificateUserCourse?.certificates?.any { it.certificateType == CertificateType.GROUND_ENDORSEMENT.textValue } ?: false
    }

    @get: Bindable
    /**
     * Stored in State so the selection survives a parcel round trip. It must be set before
     * onRequestClicked can pass its completeness check.
     */
    var currentRequestType: CertificateType?
        get() = state.currentRequestType
        set(value) {
            state.currentRequestType = value
            notifyPropertyChanged(BR.currentRequestType)
        }

    /**
     * Kept outside State, so it is never parceled. After a restore it stays null until getCourse
     * loads the course again, and every Bindable check above falls back to false while it is null.
     */
    @Bindable
    var certificateUserCourse: UserCourse? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.certificateUserCourse)
        }

    @get: Bindable
    /**
     * The notification id is BR.loading because data binding names an is-prefixed Boolean getter
     * without the prefix.
     */
    var isLoading: Boolean
        get() = state.isLoading
        set(value) {
            state.isLoading = value
            notifyPropertyChanged(BR.loading)
        }

    @get: Bindable
    /**
     * Besides storing the user, the setter copies email and the names into the form fields. A null
     * first or last name becomes an empty string.
     */
    var user: User
        get() = state.user
        set(value) {
            state.user = value
            notifyPropertyChanged(BR.user)

            //update the local values that pertain directly to us.
            email = value.email
            firstName = value.firstName ?: ""
            lastName = value.lastName ?: ""
        }

    @get: Bindable
    var title: String
        get() = state.title
        set(value) {
            state.title = value
            notifyPropertyChanged(BR.title)
        }

    @get: Bindable
    var firstName: String
        get() = state.firstName
        set(value) {
            state.firstName = value
            notifyPropertyChanged(BR.firstName)
        }

    @get: Bindable
    var lastName: String
        get() = state.lastName
        set(value) {
            state.lastName = value
            notifyPropertyChanged(BR.lastName)
        }


    @get: Bindable
    var email: String
        get() = state.email
        set(value) {
            state.email = value
            notifyPropertyChanged(BR.email)
        }

    @get: Bindable
    var phoneNumber: String
        get() = state.phoneNumber
        set(value) {
            state.phoneNumber = value
            notifyPropertyChanged(BR.phoneNumber)
        }

    @get: Bindable
    var locationAddress: String
        get() = state.locationAddress
        set(value) {
            state.locationAddress = value
            notifyPropertyChanged(BR.locationAddress)
        }

    @get: Bindable
    var locationCity: String
        get() = state.locationCity
        set(value) {
            state.locationCity = value
            notifyPropertyChanged(BR.locationCity)
        }

    @get: Bindable
    var locationState: String
        get() = state.locationState
        set(value) {
            state.locationState = value
            notifyPropertyChanged(BR.locationState)
        }

    @get: Bindable
    var locationZip: String
        get() = state.locationZip
        set(value) {
            state.locationZip = value
            notifyPropertyChanged(BR.locationZip)
        }

    @get: Bindable
    var locationCountry: String
        get() = state.locationCountry
        set(value) {
            state.locationCountry = value
            notifyPropertyChanged(BR.locationCountry)
        }

    /**
     * Set directly with value on the main-thread paths and with postValue inside request
     * callbacks.
     */
    val navigationEvent = NavigationEvent<Navigation>()
    val snackbarMessage = SimpleSnackbarMessage()
    val dialogSnackbarMessage = SimpleDialogSnackbarMessage()

    companion object {
        // Key under which BaseViewModel stores this screen's State.
        private const val STATE_KEY: String = "CertificatesViewModelState"

        // Display titles that onCertificateClick chooses and passes on to the PDF screen.
        const val EXAM_CERTIFICATE = "Exam Endorsement Certificate"
        const val WINGS_CERTIFICATE = "WINGS Credit Certificate"
        const val COMPLETION_CERTIFICATE = "Course Completion Certificate"
        const val GROUND_CERTIFICATE = "Ground Endorsement Certificate"
    }

    /**
     * The default user is built from five empty strings. Every field has a default, so State()
     * needs no arguments.
     */
    class State(
            var user: User = User("", "", "", "", ""),
            var title: String = "",
            var firstName: String = "",
            var lastName: String = "",
            var email: String = "",
            var phoneNumber: String = "",
            var locationAddress: String = "",
            var locationCity: String = "",
            var locationState: String = "",
            var locationZip: String = "",
            var locationCountry: String = "",
            var isLoading: Boolean = false,
            var currentRequestType: CertificateType? = null,
            var courseId: String = ""
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them. Booleans arrive as 0 or 1.
         * The request type is a presence int followed, only when it is 1, by the enum name. For
         * example, a null type reads just 0, while WINGS reads 1 and then "FAA_WINGS".
         */
        constructor(parcel: Parcel) : this(
                parcelableCreator<User>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt().let { if(it==0) null else CertificateType.valueOf(parcel.readString()!!) },
                parcel.readString()!!)

        /**
         * The user comes first, then the ten strings, then the loading int, the type marker and
         * name, and finally courseId. Any change to this order must be made in the Parcel
         * constructor as well.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            user.writeToParcel(parcel, flags)
            parcel.writeString(title)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(email)
            parcel.writeString(phoneNumber)
            parcel.writeString(locationAddress)
            parcel.writeString(locationCity)
            parcel.writeString(locationState)
            parcel.writeString(locationZip)
            parcel.writeString(locationCountry)
            parcel.writeInt(if(isLoading) 1 else 0)
            // The marker int tells the reader whether an enum name follows, because a null type
            // writes no string at all.
            if(currentRequestType == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                parcel.writeString(currentRequestType!!.name)
            }
            parcel.writeString(courseId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static field that the Parcelable
         * framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Screens the view can be sent to. ToFigures carries the PDF url, the user token (possibly
     * empty) and the display title.
     */
    sealed class Navigation {
        data class ToFigures(val pdfUrl: String, val token: String, val title: String) : Navigation()
        object ToRequestCertificate : Navigation()
        object ToWingsWaiting : Navigation()
        object Close: Navigation()
    }
}

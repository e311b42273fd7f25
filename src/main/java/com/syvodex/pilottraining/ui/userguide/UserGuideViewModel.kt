/*
 * Keeps the course group name and help-guide file in a Parcelable State and turns them into an
 * android_asset file URL. The bindable name notifies data binding when it changes, and the path
 * getter is declared as depending on it.
 */
package com.syvodex.pilottraining.ui.userguide

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseViewModel
import javax.inject.Inject

class UserGuideViewModel @Inject constructor(private val app: Application) :
    BaseViewModel<UserGuideViewModel.State>(app, STATE_KEY, State()) {

    fun initViewModel(courseGroupName: String, helpGuide: String) {
        state.courseGroupName = courseGroupName
        state.helpGuide = helpGuide
    }

    /**
     * Fields are written and read in the same order, name then guide. Changing one side without
     * the other would swap or corrupt them.
     */
    class State(var courseGroupName: String = "", var helpGuide: String = "") : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(courseGroupName)
            out.writeString(helpGuide)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            /**
             * Both strings are non-null when they are written, so the !! reads hold for parcels
             * this class produced.
             */
            override fun createFromParcel(parcel: Parcel) = State(
                parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<State?>(size)
        }
    }

    /**
     * To have a bindable property in the viewModel, annotate.
     */
    @get:Bindable
    var courseGroupName: String
        get() = state.courseGroupName
        set(value) {
            state.courseGroupName = value
            // data binding field id of courseGroupName
            notifyPropertyChanged(BR.courseGroupName)
        }

    /**
     * here we have a 'calculated' property. Notice we have to annotate courseGroupName as well.
     */
    @Bindable("courseGroupName")
    fun getUserGuidePath(): String {
        return if (courseGroupName == "") {
            "file:///android_asset/" + app.resources.getString(R.string.default_help_guide)
        } else {
            "file:///android_asset/" + state.helpGuide
        }
    }

    override fun setupViewModel() {
    }

    companion object {
        private const val STATE_KEY = "UserGuideViewModelState"
    }

}

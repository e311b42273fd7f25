/*
 * Loads the user standards for one course, turns them into grouped list sections for a drawer, and
 * shows the text of whichever entry is clicked. initViewModel has to fill State with the title,
 * content and course id before setupViewModel subscribes, because the query reads state.courseId.
 * Each emission is handled on the main thread and rebuilds the sections. Clicks arrive through the
 * adapter's ClickListener, update state.content, and send navigation events that open or close the
 * drawer or go to a video.
 */
package com.syvodex.pilottraining.ui.standards

import android.app.Application
import android.os.Parcelable
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.model.UserStandards
import com.syvodex.pilottraining.data.model.UserStandardsContent
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.list.SubSectionItem
import com.syvodex.pilottraining.ui.list.TitleHeaderItem
import com.syvodex.pilottraining.ui.standarddrawer.StandardsAdapter
import com.xwray.groupie.Section
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class StandardsViewModel @Inject constructor(
    val app: Application,
    val crashReporter: CrashReporter,
    val courseInteractor: CourseInteractor
) : BaseViewModel<StandardsViewModel.State>(app, STATE_KEY, State()),
    StandardsAdapter.ClickListener {

    companion object {
        private const val STATE_KEY = "StandardsViewModelState"
    }

    sealed class StandardsNavigation {
        object OpenDrawer : StandardsNavigation()
        object CloseDrawer : StandardsNavigation()
        object DisableDrawer : StandardsNavigation()
        data class NavigateToVideo(val videoId: String, val courseId: String) :
            StandardsNavigation()
    }

    @Bindable
    var tableOfContents: List<UserStandardsContent> = listOf()
    /**
     * Carries one-off drawer and video requests for the view to act on.
     */
    val navigationEvent = NavigationEvent<StandardsNavigation>()
    @Bindable
    var sections: List<Section> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.sections)
        }

    /**
     * Until onItemClicked runs, this returns the content passed to initViewModel.
     */
    @get:Bindable
    var standardsContent: String = ""
        get() = state.content
        set(value) {
            field = value
            notifyPropertyChanged(BR.standardsContent)
        }

    private var currentPage: Int = 0

    override fun setupViewModel() {
        val observable =
            courseInteractor.getUserStandardsByCourseId(state.courseId)
                .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            observable.subscribe(
                { userStandardsLce ->
                    state.userStandards = when (userStandardsLce) {
                        // Loading keeps the previous standards so a reload does not blank the
                        // list, though the sections are still rebuilt below.
                        Loading -> state.userStandards
                        is Content -> userStandardsLce.content
                        is Error -> {
                            handleError(userStandardsLce.throwable)
                            state.userStandards
                        }
                    }
                    setUpStandardsTOC()
                },
                {
                    // A stream-level error ends the Rx subscription, so after it is logged no
                    // further standards arrive.
                    handleError(it)
                }
            )
        )
    }

    fun initViewModel(title: String, content: String, courseId: String) {
        state.apply {
            list = title
            this.content = content
            this.courseId = courseId
        }
    }

    private fun handleError(throwable: Throwable) {
        crashReporter.logException("Unable to retrieve user standards", throwable)
    }

    private fun setUpStandardsTOC() {
        // A standard with name "A" and description "Intro" holding two entries gives parent title
        // "A Intro" and two child titles, each built the same way from an entry, with the entries'
        // contents in matching order.
        val standardsTOC =
            state.userStandards.map {
                StandardsTOC(
                    "${it.name} ${it.descriptionText}",
                    it.standardContent.map { standardContent ->
                        "${standardContent.name} ${standardContent.descriptionText}"
                    },
                    it.standardContent.map { standardContent ->
                        standardContent.content
                    }
                )
            }
        sections = standardsToSections(standardsTOC)
    }

    /**
     * Opening the drawer is a side effect of asking for the page, which reports the stored
     * currentPage and the content now shown.
     */
    fun getCurrentPage(): StandardCurrentPage {
        navigationEvent.value = StandardsNavigation.OpenDrawer
        return StandardCurrentPage(currentPage, state.content)
    }

    private fun standardsToSections(standardsTOC: List<StandardsTOC>): List<Section> {
        // The list starts with an empty Section ahead of the per-standard ones, so two standards
        // give three sections and no standards give one empty section.
        val sections = mutableListOf(Section())
        standardsTOC.forEach {
            val child = Section()
            child.setHeader(TitleHeaderItem(it.parentTitle))
            // childTitle and content come from the same standardContent list, so each index pairs
            // a title with its own text, and the item's description is left empty.
            it.childTitle.forEachIndexed { index: Int, _ ->
                child.add(
                    SubSectionItem(
                        UserStandardsContent(
                            it.childTitle[index],
                            "",
                            it.content[index]
                        ),
                        this
                    )
                )
            }
            sections.add(child)
        }

        // Because of the leading empty Section the list is never empty, so the last section always
        // gets its footer removed.
        sections.lastOrNull()?.removeFooter()
        return sections
    }

    fun navigateToVideo(videoId: String) {
        navigationEvent.value = StandardsNavigation.NavigateToVideo(videoId, state.courseId)
        // Clearing the standards does not rebuild sections, so the drawer keeps its items until
        // the next emission.
        state.userStandards = emptyList()
    }

    override fun onItemClicked(userStandardsContent: UserStandardsContent) {
        // The standardsContent getter reads state.content, not its backing field, so state is
        // updated before the change is announced to the page.
        state.content = userStandardsContent.content
        standardsContent = userStandardsContent.content
        navigationEvent.value = StandardsNavigation.CloseDrawer
    }

    /**
     * The fields are var because the view model changes them in place rather than replacing the
     * State.
     */
    @Parcelize
    class State(
        var list: String = "",
        var content: String = "",
        var courseId: String = "",
        var userStandards: List<UserStandards> = emptyList()
    ) : Parcelable

}

package com.syvodex.pilottraining.ui.studysession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.course.CategoryFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel

class NewStudySessionCategories : BaseFragment() {
    private lateinit var viewModel: CourseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = getViewModel(CourseViewModel::class)
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, not on window detach,
            // so it is rebuilt with each new view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    // Chooses the checkride category list in checkride mode, or the grouped list
                    // otherwise.
                    if (viewModel.isCheckrideDisplayed()) {
                        CheckrideCategoriesView(viewModel)
                    } else {
                        CategoryGroupsView(viewModel)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the state returns to CATEGORY_SELECT whenever this screen comes
        // back to the foreground.
        viewModel.setNewStudySessionUIState(CourseViewModel.NewStudySessionUIState.CATEGORY_SELECT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows the category-selection step of a new study session as a Compose screen inside a fragment.
 * The fragment gets CourseViewModel and picks one of two lists: categories grouped under headers
 * sorted by group name, or a flat checkride list sorted by title under one "Select All" row. Each
 * checkbox reads its state from the view model and changes it through toggle calls. Select-all
 * handlers flip the parent first, then toggle each child whose state differs from the parent's new
 * state. Child handlers clear a checked parent.
 */
package com.syvodex.pilottraining.ui.studysession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserCategoryGroup

/**
 * Built through newInstance with an empty argument bundle. Its only field is the view model, and
 * the screen is drawn from that view model's state.
 */
class NewStudySessionCategories : BaseFragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CourseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fetched before setContent so the composable lambdas capture an initialized view model.
        viewModel = getViewModel(CourseViewModel::class)
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed,
            // rather than when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    // The mode is decided during composition: the flat checkride list, or grouped
                    // categories.
                    if (viewModel.isCheckrideDisplayed) {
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
        // Set on every resume, so returning to this fragment marks the flow as being in category
        // selection again.
        viewModel.newStudySessionUIState = CourseViewModel.NewStudySessionUIState.CATEGORY_SELECT
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * No arguments are put in the bundle. The fragment reads all its data from the view model.
         */
        fun newInstance(): NewStudySessionCategories {
            val fragment = NewStudySessionCategories()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}

@Composable
fun CategoryGroupsView(viewModel: CourseViewModel) {
    LazyColumn {
        item {
        }
        // Groups are ordered by name, while categories inside a group keep their stored order.
        // SelectAllRowItem depends on that order because it treats index 0 as the select-all
        // entry.
        viewModel.displayedCategoryGroups.sortedBy { it.name }.forEach { categoryGroup ->
            item {
                Spacer(modifier = Modifier.height(8.dp))
                // A group header item is emitted before that group's rows.
                Text(
                    text = categoryGroup.name,
                    color = colorResource(id = R.color.inactive_gray),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 14.dp)
                )
            }
            categoryGroup.associatedCategories.forEach { category ->
                item {
                    Divider()
                    // Routing is by exact title. A category titled "Select All" gets the
                    // group-level checkbox, and any other title gets an ordinary row.
                    if (category.title == "Select All") {
                        SelectAllRowItem(category = category, categoryGroup = categoryGroup, viewModel = viewModel)
                    }
                    else {
                        RowItem(category = category, categoryGroup = categoryGroup, viewModel = viewModel)
                    }
                }
            }
        }
    }
}

/**
 * Row for one category inside a group, whose parent state is the group's checked flag.
 */
@Composable
fun RowItem(category: UserCategory, categoryGroup: UserCategoryGroup, viewModel: CourseViewModel) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = viewModel.isCategoryChecked(category.uuid),
            onCheckedChange = {
                // Toggles the checkbox for only the child item that was selected.
                viewModel.onCategoryChanged(category.uuid)

                // If the category group associated with the child item is already selected,
                // but then a child item was deselected, then deselect the parent category group.
                if (viewModel.isCategoryGroupChecked(categoryGroup.uuid)) {
                    // This runs whichever way the child was toggled, because
                    // onCategoryGroupChanged is a toggle and is called only while the group is
                    // checked.
                    viewModel.onCategoryGroupChanged(categoryGroup.uuid)
                }
            },
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(id = R.color.primary_blue),
                uncheckedColor = colorResource(id = R.color.inactive_gray)
            )
        )
        // The question count is shown only when the category has questions.
        if (category.questions != 0) {
            // Any nonzero count takes this branch. For example, questions = 12 shows the title
            // above "12 questions".
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = category.title,
                    fontWeight = FontWeight.Light
                )
                Text(
                    text = "${category.questions} questions",
                    fontWeight = FontWeight.Light,
                    fontSize = 12.sp
                )
            }
        }
        else {
            Text(
                text = category.title
            )
        }
    }
}

/**
 * The checkbox mirrors the group's state, not the select-all category's own uuid.
 */
@Composable
fun SelectAllRowItem(category: UserCategory, categoryGroup: UserCategoryGroup, viewModel: CourseViewModel) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = viewModel.isCategoryGroupChecked(categoryGroup.uuid),
            onCheckedChange = {
                // Toggles whether the category group should be checked.
                viewModel.onCategoryGroupChanged(categoryGroup.uuid)

                // For each of the child items in the group (after the 'Select All' item),
                // bring its selection in line with the parent group's new state.
                categoryGroup.associatedCategories.subList(1, categoryGroup.associatedCategories.size).forEach { categoryItem ->
                    if (viewModel.isCategoryChecked(categoryItem.uuid) != viewModel.isCategoryGroupChecked(categoryGroup.uuid)) {
                        // subList(1, size) skips the select-all entry at index 0. The group state
                        // is read again after the toggle. For example, if the group is now checked
                        // and the children are [on, off, on], only the off child is toggled.
                        viewModel.onCategoryChanged(categoryItem.uuid)
                    }
                }
            },
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(id = R.color.primary_blue),
                uncheckedColor = colorResource(id = R.color.inactive_gray)
            )
        )
        Text(
            text = category.title,
            fontWeight = FontWeight.Light
        )
    }
}

/**
 * Flat list used when isCheckrideDisplayed is true. It ignores groups and uses
 * displayedCategories.
 */
@Composable
fun CheckrideCategoriesView(viewModel: CourseViewModel) {
    LazyColumn {
        item {
        }
        item {
            // The select-all row is placed first and is not part of the title sort.
            SelectAllCheckrideRowItem(viewModel = viewModel)
        }
        // Sorted by title, so "Airspace" comes before "Weather" regardless of stored order.
        viewModel.displayedCategories.sortedBy { it.title }.forEach { category ->
            item {
                Divider()
                CheckrideRowItem(category = category, viewModel = viewModel)
            }
        }
    }
}

/**
 * Same layout as RowItem. Here the parent that gets cleared is the selectAllCheckride flag rather
 * than a category group.
 */
@Composable
fun CheckrideRowItem(category: UserCategory, viewModel: CourseViewModel) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = viewModel.isCategoryChecked(category.uuid),
            onCheckedChange = {
                // Toggles the checkbox for only the child item that was selected.
                viewModel.onCategoryChanged(category.uuid)

                // If the 'Select All' item is checked, a category has now been toggled,
                // so the 'Select All' item is set to unchecked.
                if (viewModel.selectAllCheckride) {
                    // This clears the flag even when the toggle just checked the child.
                    viewModel.selectAllCheckride = false
                }
            },
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(id = R.color.primary_blue),
                uncheckedColor = colorResource(id = R.color.inactive_gray)
            )
        )

        // The question count is shown only when the category has questions.
        if (category.questions != 0) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = category.title,
                    fontWeight = FontWeight.Light
                )
                Text(
                    text = "${category.questions} questions",
                    fontWeight = FontWeight.Light,
                    fontSize = 12.sp
                )
            }
        }
        else {
            // A category with zero questions shows only its title, in the default font weight.
            Text(
                text = category.title
            )
        }
    }
}

/**
 * Unlike SelectAllRowItem, this row has no backing category. Its state is only the
 * selectAllCheckride flag.
 */
@Composable
fun SelectAllCheckrideRowItem(viewModel: CourseViewModel) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = viewModel.selectAllCheckride,
            onCheckedChange = {
                viewModel.selectAllCheckride = !viewModel.selectAllCheckride

                // For each of the categories displayed on the screen,
                // ensure that all checkride items are selected (or deselected)
                // if the 'Select All' item is checked (or unchecked).
                viewModel.displayedCategories.forEach { categoryItem ->
                    if (viewModel.isCategoryChecked(categoryItem.uuid) != viewModel.selectAllCheckride) {
                        // Only mismatched categories are toggled. For example, turning the flag on
                        // with 3 of 5 categories checked toggles just the 2 unchecked ones.
                        viewModel.onCategoryChanged(categoryItem.uuid)
                    }
                }
            },
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(id = R.color.primary_blue),
                uncheckedColor = colorResource(id = R.color.inactive_gray)
            )
        )
        // The label is a fixed string rather than a category title.
        Text(
            text = "Select All",
            fontWeight = FontWeight.Light
        )
    }
}

/*
 * Shows a search field whose text always comes from the view model's uiState.searchKeyword, so
 * every edit is sent to updateSearchResults and the field then shows what that state holds. A
 * newline in the typed text counts as a submit: focus is cleared and the keyword goes on without
 * its trailing newline. The keyboard's Done action also clears focus. The clear button exists only
 * while the stored keyword is non-empty.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.syvodex.pilottraining.R

/*
 * Draws the search bar: a blue box holding a row with a text field that
 * updates the search results and a clear button shown while a keyword is entered.
 */
@Composable
fun SearchBar(viewModel: StructuredHandbookViewModel) {
    // Read once per composition and shared by the newline check and the Done action, so both take
    // focus off the field the same way.
    val focus = LocalFocusManager.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.primary_blue)),
        contentAlignment = Alignment.TopStart
    ) {
        // Centering matters because the field takes only 95% of the width plus 10dp padding, which
        // leaves the blue background showing evenly around it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The field is controlled by the view model, so typed text appears only once
            // updateSearchResults has changed uiState.
            TextField(
                value = viewModel.uiState.searchKeyword,
                onValueChange = {
                    var keyword = it
                    if (keyword.contains("\n"))  {
                        // Clearing focus here makes Enter end editing even where the Done action
                        // is not raised.
                        focus.clearFocus()
                        // For example, "flaps\n" becomes "flaps" before it reaches
                        // updateSearchResults.
                        keyword = it.removeSuffix("\n")
                    }
                    viewModel.updateSearchResults(keyword)
                },
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(10.dp),
                leadingIcon = {
                    Icon(Icons.Filled.Search, "")
                },
                keyboardActions = KeyboardActions(onDone = {
                    focus.clearFocus()
                }),
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(8.dp),
                trailingIcon = {
                    if (viewModel.uiState.searchKeyword.isNotEmpty()) {
                        // The click handler comes from SearchBarClearAction(viewModel) and is
                        // built again on each recomposition of the trailing icon.
                        IconButton(onClick = SearchBarClearAction(viewModel)) {
                            Icon(Icons.Filled.Close, "", tint = colorResource(R.color.dark_gray_eerie_black))
                        }
                    }
                },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black,
                    cursorColor = colorResource(id = R.color.primary_blue),
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )
        }
    }
}

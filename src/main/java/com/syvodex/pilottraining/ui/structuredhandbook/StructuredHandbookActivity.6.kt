package com.syvodex.pilottraining.ui.structuredhandbook

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode

// Puts the handbook list beside the details pane of the selected node.
@Composable
private fun SplitLayout(
  viewModel: StructuredHandbookViewModel,
  navController: NavHostController,
  activity: Activity?,
  onItemClick: (StructuredHandbookNode) -> Unit,
) {
  return Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // Weights split the row 0.5 : 1, so the list takes one third of the width and the details two
    // thirds; a 1200 dp row gives 400 dp and 800 dp.
    Scaffold(
      modifier = Modifier.weight(0.5f),
      topBar = {
        TopAppBar(
          title = { SplitLayoutTitle(viewModel) },
          navigationIcon = { SplitLayoutNavigationIcon(viewModel, navController, activity) },
          actions = { SplitLayoutActions(viewModel, navController) },
          backgroundColor = colorResource(R.color.primary_blue),
          elevation = 0.dp,
        )
      },
      content = { ListLayout(Modifier.padding(it), viewModel, onItemClick) },
    )

    Box(modifier = Modifier.weight(1f)) {
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The 56 dp height matches the Material TopAppBar default and shares its primary_blue
        // background, with elevation 0 on the left bar, so both read as one strip.
        Row(
          modifier = Modifier.background(colorResource(R.color.primary_blue)).fillMaxWidth().height(56.dp),
          horizontalArrangement = Arrangement.End,
          verticalAlignment = Alignment.Top,
        ) {
          TabletTopBarButtons(viewModel, navController)
        }
        Row(
          modifier = Modifier,
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          // A Divider is horizontal by default; filling the height at 1 dp wide makes it a
          // vertical rule between the panes.
          Divider(modifier = Modifier.fillMaxHeight().width(1.dp))
          Box(
            modifier = Modifier.padding(8.dp),
          ) {
            DetailsView(getTabletNode(viewModel.uiState), viewModel.uiState.searchKeyword)
          }
        }
      }
    }
  }
}

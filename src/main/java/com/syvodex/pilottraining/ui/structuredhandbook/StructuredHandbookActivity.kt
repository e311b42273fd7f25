/*
 * Hosts the structured handbook browser. The activity injects the interactor, builds a
 * StructuredHandbookViewModel by hand, calls setupViewModel and sets the Compose content.
 * StructuredHandbookView shows a spinner until the state reports it is loaded. After that, phones
 * get a Scaffold with a top bar around a NavHost starting at "list", and tablets get a single
 * "list" route drawn side by side. Navigation lives in two places that have to move together: the
 * view model's node-id stack and the NavController back stack. Buttons and the filter change
 * view-model state, then pop and re-navigate to the same route so the screen is rebuilt from the
 * new state.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.syvodex.pilottraining.data.structuredhandbook.StructuredHandbookInteractor
import com.syvodex.pilottraining.ui.BaseActivity
import javax.inject.Inject
import android.app.Activity
import android.app.Application
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import com.syvodex.pilottraining.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode
import androidx.compose.foundation.clickable
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.syvodex.pilottraining.data.structuredhandbook.model.highlightKeyword
import androidx.compose.foundation.layout.width
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.MutableState

/**
 * Screen entry point; all handbook state is held in the view model created in onCreate.
 */
class StructuredHandbookActivity : BaseActivity() {

	@Inject lateinit var structuredHandbookInteractor: StructuredHandbookInteractor

	/**
	 * Assigned in onCreate, so a new instance is built each time the activity is created; reading
	 * it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var viewModel: StructuredHandbookViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		// Must run before the view model is built, because its constructor reads the lateinit
		// interactor, which is empty until injection.
		appComponent.inject(this)
		super.onCreate(savedInstanceState)

		viewModel =
			StructuredHandbookViewModel(
				handbookInteractor = structuredHandbookInteractor
			)

		// Called once per onCreate, before setContent, so the first composition already reads a
		// prepared uiState.
		viewModel.setupViewModel()

		setContent {
			// remember keeps one controller across recompositions, so the back stack is not lost
			// when the content is redrawn.
			val navController = rememberNavController()
			Surface(modifier = Modifier.fillMaxSize()) {
				StructuredHandbookView(
					application,
					viewModel,
					navController
				)
			}
		}
	}
}

/**
 * Refreshes the root first, then unwinds one level. If the node-id stack holds more than one id,
 * it pops one id and one navigation entry together. For example, [root, A] becomes [root] and the
 * previous destination is shown. At the root (size 1 or less) it finishes the activity. With a
 * null activity nothing further happens.
 */
fun backPress(
    viewModel: StructuredHandbookViewModel,
    navController: NavHostController,
    activity: Activity?
) {
    viewModel.refreshRoot()
    if (viewModel.uiState.nodeIdStack.size > 1) {
        viewModel.popNodeId()
        navController.popBackStack()
    } else if (activity != null) {
        activity.finish()
    }
}

@Composable
fun StructuredHandbookView(
    application: Application, viewModel: StructuredHandbookViewModel, navController: NavHostController,
) {
    // The cast yields null when the context is not an Activity, and backPress then cannot finish
    // the screen.
    val activity = LocalContext.current as? Activity
    // Observed as state so that the title and actions recompose whenever the current destination
    // changes.
    val backstackEntry = navController.currentBackStackEntryAsState()
    // Until the data is loaded, only the spinner in the else branch is drawn.
    if (viewModel.uiState.loaded()) {
        // The tablet boolean resource picks between the phone navigation layout and the split
        // layout.
        if (!application.resources.getBoolean(R.bool.tablet)) {
            Scaffold(
                topBar = {
                    TopAppBar(title = { StructuredHandbookViewTitle(backstackEntry, viewModel)() },
                        navigationIcon = { StructuredHandbookViewBackButton(viewModel, navController, activity)() },
                        actions = { StructuredHandbookViewTopBarActions(backstackEntry, viewModel, navController)(this) },
                        backgroundColor = colorResource(R.color.primary_blue),
                        elevation = 0.dp)
                }) { contentPadding ->
                NavHost(
                    navController = navController, startDestination = "list",
                    modifier = Modifier.padding(contentPadding),
                ) {
                    // Adds the phone routes to this graph; NavHost requires the "list" start
                    // destination to be among them.
                    NavHostBuilderAction(viewModel, navController, activity)(this)
                }
            }
        } else {
            // The tablet graph has only the "list" route, which is why the tablet buttons
            // re-navigate to "list".
            NavHost(
                navController = navController, startDestination = "list"
            ) {
                composable(route = "list") {
                    // SplitComposable receives the back stack entry for "list".
                    SplitComposable(viewModel, navController, activity)(it)
                }
            }
        }
    } else {
        Column(
            Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                CircularProgressIndicator(color = colorResource(R.color.primary_blue))

            }
        }
    }
}

// Lays out the list for the current handbook level, switching between search results,
// bookmarks, a node's children and the root list.
@Composable
fun ListLayout(
    modifier: Modifier = Modifier,
    viewModel: StructuredHandbookViewModel,
    onItemClick: (StructuredHandbookNode) -> Unit
) {
    // Read once per composition and used only by the non-root branches below.
    val node = viewModel.uiState.currentNode()

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The search bar appears only at the top level of the node stack.
        if (viewModel.uiState.isStackRoot())
        {
            SearchBar(
                viewModel
            )
        }

        if (viewModel.uiState.isShowingSearchResults())
        {
            // Search results are held in currentRootNode; if it is null, nothing is listed under
            // the search bar.
            viewModel.uiState.currentRootNode?.let { SubListWithoutHeader(it, onItemClick) }
        }
        else
        {
            if (viewModel.uiState.isShowingBookmarks()) {

                val currentRootNode = viewModel.uiState.currentRootNode

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .background(colorResource(R.color.primary_blue))
                            .fillMaxWidth()
                    ) {
                        Text(
                            text = "Bookmarks",
                            modifier = Modifier.padding(8.dp, 8.dp, 0.dp, 8.dp),
                            color = Color.White,
                            fontWeight = FontWeight.Light,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // Assumes currentRootNode is set whenever bookmarks are shown; a null here
                    // throws. An empty bookmark list shows the 100dp hint box instead.
                    if (currentRootNode!!.children.isNotEmpty())
                    {
                        SubListWithoutHeader(currentRootNode, onItemClick)
                    }
                    else
                    {
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .background(colorResource(R.color.background3))
                        ) {

                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                            ) {

                                Text(
                                    text = "Use the flag button to bookmark any FAR",
                                    fontWeight = FontWeight.Light,
                                )
                            }
                        }
                    }
                }
            } else
            {
                // Below the root, a bold header with the node's level and description sits above
                // its children.
                if (!viewModel.uiState.isStackRoot()) {

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.fillMaxWidth(1.0f)
                    ) {
                        Text(
                            text = "${node.labelLevel} - ${node.labelDescription}",
                            modifier = Modifier.padding(8.dp, 8.dp, 0.dp, 8.dp),
                            fontWeight = FontWeight.Bold
                        )
                    }

                    Divider()

                    // Only the first child is checked. If it has no children, every child is
                    // listed as a flat row; for example, children [leaf, group] are both shown as
                    // plain rows.
                    if ((node.children.isNotEmpty())
                        && node.children.first().children.isEmpty()
                    ) {
                        SubListWithoutHeader(node, onItemClick)
                    }
                    else
                    {

                        // Mixed children are split. Children that have their own children become
                        // sub-list items in their original order, and leaves are collected and
                        // appended once at the end. For example, [A(group), b, C(group), d] gives
                        // rows A and C, then one appendix holding b and d.
                        LazyColumn {
                            // Rebuilt each time the LazyColumn content lambda runs, so leaves are
                            // never collected twice.
                            val childNodes = arrayListOf<StructuredHandbookNode>()

                            node.children.forEach { item ->
                                if (item.children.isNotEmpty())
                                {
                                    item { ListLayoutSubListItem(item, onItemClick)(this) }
                                }
                                else
                                {
                                    childNodes.add(item)
                                }
                            }
                            //Add node group for articles, when there's mixture of different type of children nodes
                            if (childNodes.isNotEmpty()) {
                                // AppendixItem reads only this node's children, so the other
                                // constructor arguments do not change what is drawn.
                                val appendixNode = StructuredHandbookNode(
                                    0, "",
                                    "", "Appendix Description",
                                    listOf(""), childNodes,
                                    "", "",
                                    false
                                )
                                item { AppendixItem(appendixNode, onItemClick) }
                            }
                        }
                    }
                } else {
                    // At the root, each child becomes one NodeItem row.
                    LazyColumn {
                        node.children.forEach { item ->
                            item { NodeItem(item, onItemClick) }
                        }
                    }
                }
            }
        }
    }
}

// One root entry: its level and description in a row that opens the node.
@Composable
fun NodeItem(node: StructuredHandbookNode, onItemClick: (StructuredHandbookNode) -> Unit) {
    Column {
        // SubListItemClickAction builds the click handler for this node from onItemClick.
        Row(modifier = Modifier
            .clickable(onClick = SubListItemClickAction(onItemClick, node))
            .fillMaxWidth(1.0f)) {
            // Up to two lines are allowed here, while sub-list descriptions are cut to one.
            Text(text = "${node.labelLevel} - ${node.labelDescription}",
                modifier = Modifier.padding(8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2)
        }
        Divider()
    }
}

// The leaf children gathered under a node, listed as rows without the group's own header.
@Composable
fun AppendixItem(appendixNode: StructuredHandbookNode, onItemClick: (StructuredHandbookNode) -> Unit) {
    Column {
        // A plain Column is used because this already sits inside a LazyColumn item; a nested
        // vertical LazyColumn would get an unbounded height and throw.
        appendixNode.children.forEach { SubListWithoutHeaderItem(onClick = onItemClick, node = it) }
    }
}

/**
 * Draws a blue header with the node's description, then one clickable row per child showing its
 * level over its description. A level such as "§ 61.3" is shown as "61.3". The children are
 * composed all at once in a Column, not lazily.
 */
@Composable
fun SubListWithHeader(headerNode: StructuredHandbookNode, onItemClick: ((StructuredHandbookNode) -> Unit))
{
    Column()
    {
        // Header
        Row(modifier = Modifier
            .background(colorResource(R.color.primary_blue))
            .fillMaxWidth(1.0f))
        {
            Text(text = headerNode.labelDescription,
                modifier = androidx.compose.ui.Modifier.padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
                color = Color.White,
                fontWeight = FontWeight.Light,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
        }

        // Each row passes its own child to onItemClick, and a divider follows every row.
        headerNode.children.forEach {
            Row(modifier = Modifier
                .clickable { onItemClick.invoke(it) }
                .fillMaxWidth(1.0f)) {
                Column() {
                    if (it.labelLevel.startsWith("§ ")) {
                        Text(text = it.labelLevel.removePrefix("§ "),
                            modifier = Modifier.padding(8.dp))
                    } else {
                        Text(text = it.labelLevel,
                            modifier = Modifier.padding(8.dp))
                    }
                    Text(text = it.labelDescription,
                        modifier = androidx.compose.ui.Modifier.padding(start = 8.dp, bottom = 8.dp),
                        fontWeight = FontWeight.Light,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1)
                }
            }
            Divider()
        }
    }
}

// This file holds a section of the structured handbook screen's code: a sub-list
// that leaves out its header, a web view that shows a node's HTML with a keyword
// highlighted, and a filter drop-down menu with its state helpers.
@Composable
fun SubListWithoutHeader(
    headerNode: StructuredHandbookNode,
    onItemClick: (StructuredHandbookNode) -> Unit
) {
    // Each child is its own lazy item, so only visible rows are composed.
    LazyColumn {
        headerNode.children.forEach { node ->
            item {
                SubListWithoutHeaderItem(onClick = onItemClick, node = node)
            }
        }
    }
}

// One row of a sub-list without header: the node's level (without "§ ") over its description.
@Composable
fun SubListWithoutHeaderItem(onClick: (StructuredHandbookNode) -> Unit, node: StructuredHandbookNode) {
    Column {
        Row(modifier = Modifier
            .clickable(onClick = SubListItemClickAction(onClick, node))
            .fillMaxWidth(1.0f)) {
            Column {
                // removePrefix leaves labels without the prefix unchanged, so "Part 91" stays
                // "Part 91".
                Text(text = node.labelLevel.removePrefix("§ "), modifier = Modifier.padding(8.dp))
                Text(text = node.labelDescription,
                    modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                    fontWeight = FontWeight.Light,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
            }
        }
        Divider()
    }
}

/**
 * Shows a node's HTML in a WebView with the search keyword applied through highlightKeyword. A
 * null node or missing or empty HTML leaves whatever page was loaded before.
 */
@Composable
fun DetailsView(node: StructuredHandbookNode?, highlightKeyword: String?) {
    val context = LocalContext.current

    // Kept across recompositions so the effect loads into the view that is shown
    val webView = remember {
        WebView(context).apply {
            clipToOutline = true
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    // Destroys the WebView when this composable leaves the composition, so the native view is
    // released.
    DisposableEffect(webView) {
        onDispose { webView.destroy() }
    }

    // Keyed on node only: changing just the keyword while the same node is shown does not reload
    // the page.
    LaunchedEffect(node) {
        node?.let {
            val highlightNode = it.highlightKeyword(highlightKeyword)
            highlightNode?.html?.let { html ->
                if (html.isNotEmpty())
                    // The HTML is loaded as inline data, with no base URL and no history URL.
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        }
    }

    // The factory returns the remembered view, so the same WebView that the effect loads into is
    // the one attached.
    AndroidView(factory = { webView })
}

/**
 * A filter icon that opens a drop-down of course filters; the open flag and the highlighted index
 * are local Compose state passed down to the items.
 */
@Composable
fun FilterMenu(
    viewModel: StructuredHandbookViewModel,
    navController: NavHostController
) {
    val dropdownVisible = remember { mutableStateOf(false) }
    // Starts at 0 (ALL) and is not read from the view model. remember keeps it only while this
    // menu stays in the composition, so a fresh menu highlights All again.
    val selectedIndex = remember { mutableStateOf(0) }
    IconButton(
        onClick = { dropdownVisible.value = true },
        modifier = Modifier
            .fillMaxHeight()
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_filter),
            contentDescription = "filter",
            modifier = Modifier
                .fillMaxHeight()
                .size(25.dp),
            tint = Color.White
        )
        // Placed inside the IconButton so the menu is anchored to the button.
        DropdownMenu(
            expanded = dropdownVisible.value,
            onDismissRequest = { dropdownVisible.value = false },
            content = {
                FilterMenuDropdownItems(
                    viewModel = viewModel,
                    navController = navController,
                    dropdownVisible = dropdownVisible,
                    selectedIndex = selectedIndex
                )
            }
        )
    }
}

// One entry per course filter; choosing one applies it, closes the menu and rebuilds the list.
@Composable
fun FilterMenuDropdownItems(
    viewModel: StructuredHandbookViewModel,
    navController: NavHostController,
    dropdownVisible: MutableState<Boolean>,
    selectedIndex: MutableState<Int>
) {
    // values() runs in declaration order, which matches indices 0..4; the entry equal to
    // selectedIndex is drawn in bold.
    CourseFilter.values().forEach { filter ->
        DropdownMenuItem(onClick = {
            selectedIndex.value = filter.index
            dropdownVisible.value = false
            viewModel.updateCourseFilter(filter.index)
            navController.popBackStack()
            navController.navigate("list")
        }) {
            Text(text = filter.string,
                fontWeight = if (selectedIndex.value == filter.index) FontWeight.Bold else FontWeight.Normal)
        }
    }
}

// Puts the handbook list beside the details pane of the selected node.
@Composable
fun SplitLayout(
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
    // Weights 0.5 and 1 split the width one third to the list and two thirds to the details; for
    // example, 900dp gives 300dp and 600dp.
    Scaffold(
      modifier = Modifier.weight(0.5f),
      topBar = {
        TopAppBar(
          title = { SplitLayoutTitle(viewModel)() },
          navigationIcon = { SplitLayoutBackButton(viewModel, navController, activity)() },
          actions = { SplitLayoutTopBarActions(viewModel, navController)(this) },
          backgroundColor = colorResource(R.color.primary_blue),
          elevation = 0.dp,
        )
      },
      content = { ListLayout(Modifier.padding(it), viewModel, onItemClick) },
    )

    Box(modifier = Modifier.weight(1f)) {
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // 56dp matches the default TopAppBar height, so this bar lines up with the list pane's top
        // bar.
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
          Divider(modifier = Modifier.fillMaxHeight().width(1.dp))
          Box(
            modifier = Modifier.padding(8.dp),
          ) {
            // Shows the tablet's selected node, with the current search keyword highlighted.
            DetailsView(viewModel.uiState.getTabletNode(), viewModel.uiState.searchKeyword)
          }
        }
      }
    }
  }
}

// The phone top bar's detail buttons: bookmark toggle, go up and go down
// navigation within the structured handbook.
@Composable
fun PhoneTopBarDetailButtons(
    viewModel: StructuredHandbookViewModel,
    navController: NavHostController
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each button changes the view model, then pops and re-navigates to "details" so the
        // details screen redraws from the new state.
        IconButton(
            onClick = {
                viewModel.toggleBookmarkCurrentNode()
                navController.popBackStack()
                navController.navigate("details")
            }
        ) {
            // The icon reflects the bookmark state read at composition; the re-navigation after a
            // toggle redraws it.
            if (viewModel.uiState.isCurrentNodeBookmarked()) {
                Icon(
                    painter = painterResource(R.drawable.ic_bookmark_filled),
                    contentDescription = "",
                    modifier = Modifier.padding(15.dp).size(24.dp),
                    tint = Color.White
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_bookmark_outline),
                    contentDescription = "",
                    modifier = Modifier.padding(15.dp).size(24.dp),
                    tint = Color.White
                )
            }
        }

        IconButton(
            onClick = {
                viewModel.goUpNode()
                navController.popBackStack()
                navController.navigate("details")
            },
            enabled = viewModel.uiState.canGoUpPhone()
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_up),
                contentDescription = "",
                modifier = Modifier.padding(15.dp).size(24.dp),
                tint = if (viewModel.uiState.canGoUpPhone()) Color.White else Color.Gray
            )
        }

        IconButton(
            onClick = {
                viewModel.goDownNode()
                navController.popBackStack()
                navController.navigate("details")
            },
            enabled = viewModel.uiState.canGoDownPhone()
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = "",
                modifier = Modifier.padding(15.dp).size(24.dp),
                tint = if (viewModel.uiState.canGoDownPhone()) Color.White else Color.Gray
            )
        }
    }
}

/**
 * Tablet counterpart of the phone buttons: it works on the tablet node and re-navigates to "list",
 * the only tablet route, to redraw both panes. Each arrow is greyed out and disabled when its move
 * is not possible.
 */
@Composable
fun TabletTopBarButtons(
    viewModel: StructuredHandbookViewModel,
    navController: NavHostController
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(onClick = {
            viewModel.toggleBookmarkCurrentNodeTablet()
            navController.popBackStack()
            navController.navigate("list")
        }) {
            if (viewModel.uiState.isTabletNodeBookmarked()) {
                Icon(
                    painterResource(R.drawable.ic_bookmark_filled),
                    "",
                    modifier = Modifier
                        .padding(15.dp)
                        .size(24.dp),
                    tint = Color.White
                )
            } else {
                Icon(
                    painterResource(R.drawable.ic_bookmark_outline),
                    "",
                    modifier = Modifier
                        .padding(15.dp)
                        .size(24.dp),
                    tint = Color.White
                )
            }
        }
        IconButton(
            onClick = {
                viewModel.goUpTabletNode()
                navController.popBackStack()
                navController.navigate("list")
            },
            enabled = viewModel.uiState.canGoUpTablet()
        ) {
            Icon(
                painterResource(R.drawable.ic_chevron_up),
                "",
                modifier = Modifier
                    .padding(15.dp)
                    .size(24.dp),
                tint = if (viewModel.uiState.canGoUpTablet()) Color.White else Color.Gray
            )
        }
        IconButton(
            onClick = {
                viewModel.goDownTabletNode()
                navController.popBackStack()
                navController.navigate("list")
            },
            enabled = viewModel.uiState.canGoDownTablet()
        ) {
            Icon(
                painterResource(R.drawable.ic_chevron_down),
                "",
                modifier = Modifier
                    .padding(15.dp)
                    .size(24.dp),
                tint = if (viewModel.uiState.canGoDownTablet()) Color.White else Color.Gray
            )
        }
    }
}

/**
 * Sends system back presses to onBackPressed while this composable is in the composition. The
 * default dispatcher comes from LocalOnBackPressedDispatcherOwner; a null dispatcher means nothing
 * is registered.
 */
@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // rememberUpdatedState lets the single remembered callback always call the latest lambda
    // without being registered again.
    val onBackPressedState = rememberUpdatedState(onBackPressed)
    val backCallback = remember {
        // Created enabled, so while registered it takes every back press ahead of callbacks added
        // earlier.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedState.value()
            }
        }
    }
    // Keyed on the dispatcher: if it changes, the callback is removed from the old one and added
    // to the new one, and leaving the composition removes it.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}

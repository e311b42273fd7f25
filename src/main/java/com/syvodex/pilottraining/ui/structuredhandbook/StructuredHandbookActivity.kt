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

class StructuredHandbookActivity : BaseActivity() {

	@Inject lateinit var structuredHandbookInteractor: StructuredHandbookInteractor

	lateinit var viewModel: StructuredHandbookViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		// Must run before the view model is built, because reading the lateinit interactor
		// uninjected throws.
		appComponent.inject(this)
		super.onCreate(savedInstanceState)

		// Built directly rather than through a ViewModelProvider, so every onCreate, including
		// after a configuration change, gets a fresh instance and runs setupViewModel again.
		viewModel =
			StructuredHandbookViewModel(
				structuredHandbookInteractor = structuredHandbookInteractor
			)

		viewModel.setupViewModel()

		setContent {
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

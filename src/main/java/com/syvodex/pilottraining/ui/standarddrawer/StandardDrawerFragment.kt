/*
 * Shows a table of contents from a StandardsViewModel's sections in a vertical list built on a
 * Groupie GroupAdapter. The adapter is filled once when the view is created and refilled whenever
 * the view model reports a change to its sections property. The change callback is kept in a field
 * so onDestroyView can detach it from the view model before unbinding, leaving no listener that
 * points at the old adapter.
 */
package com.syvodex.pilottraining.ui.standarddrawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.standards.StandardsViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class StandardDrawerFragment : BaseFragment() {
	private lateinit var binding: StandardsDrawerFragmentBinding
	/**
	 * Assigned only in onCreateView; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var viewModel: StandardsViewModel
	private var sectionsCallback: Observable.OnPropertyChangedCallback? = null

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		viewModel = getViewModel(StandardsViewModel::class)

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_standards_drawer, container, false)
		binding.vm = viewModel

		val adapter = GroupAdapter<GroupieViewHolder>()

		binding.tableOfContents.adapter = adapter
		binding.tableOfContents.layoutManager = LinearLayoutManager(activity)

		// Needed because the callback below fires only on later changes, not for the current
		// value.
		adapter.addAll(viewModel.sections)

		val callback = object : Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				// Reload the sections when the bound property sections changes
				if (propertyId == BR.sections) {
					// Clearing first keeps the previous sections from staying in the list
					// alongside the new ones.
					adapter.clear()
					adapter.addAll(viewModel.sections)
				}
			}
		}
		sectionsCallback = callback
		viewModel.addOnPropertyChangedCallback(callback)

		return binding.root
	}

	override fun onDestroyView() {
		// Must run while viewModel is set, which holds because onCreateView assigns it before the
		// callback exists.
		sectionsCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
		sectionsCallback = null
		binding.unbind()
		super.onDestroyView()
	}
}

/*
 * Builds the study resources view around a CourseViewModel. Resource entries appear in a vertical
 * grid whose column count comes from an integer resource. Tapping an entry passes its
 * StudyResourceModel to viewModel.navigateToItem, which starts the navigation flow. Two buttons
 * open external app links through ACTION_VIEW intents.
 */
package com.syvodex.pilottraining.ui.studyresources

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.component.MarginItemDecoration
import com.syvodex.pilottraining.ui.component.StudyResourcePdfAdapter
import com.syvodex.pilottraining.ui.component.StudyResourcePdfListener
import com.syvodex.pilottraining.ui.course.CourseViewModel

class StudyResourcesFragment : BaseFragment() {

    /**
     * Empty marker interface. onAttach casts the context to it, so a host activity that does not
     * implement it makes attaching fail with ClassCastException.
     */
    interface StudyResourcesFragmentHost {

    }

    private lateinit var binding: StudyResourcesFragmentBinding
    private lateinit var viewModel: CourseViewModel
    /**
     * Non-null only between onAttach and onDetach.
     */
    private var host: StudyResourcesFragmentHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as StudyResourcesFragmentHost
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = getViewModel(CourseViewModel::class)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_study_resources, container, false)
        binding.vm = viewModel
        // This one value sets both the grid's columns and the margin decoration, so the spacing
        // matches the column count.
        val spanCount = resources.getInteger(R.integer.num_columns)

        binding.document.adapter = StudyResourcePdfAdapter(
            requireContext(),
            object : StudyResourcePdfListener {
                override fun onItemClicked(model: StudyResourceModel) {
                    viewModel.navigateToItem(model)
                }
            }
        )
        binding.document.layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
        binding.document.addItemDecoration(MarginItemDecoration(5, spanCount))

        binding.faab4ufly.setOnClickListener {
            // startActivity throws ActivityNotFoundException if no app can handle the parsed URL.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.faa_b4ufly_app_url))))
        }
        binding.airmapdrone.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.airmap_for_drones_app_url))))
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Unbinding drops the binding's hold on views and the view model. onCreateView inflates a
        // fresh binding the next time the view is created.
        binding.unbind()
        super.onDestroyView()
    }
}

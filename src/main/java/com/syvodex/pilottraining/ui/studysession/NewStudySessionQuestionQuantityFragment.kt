/*
 * Lets the user pick how many questions a new study session has with a seek bar, and slides a
 * label along the bar to sit over the chosen value. Each progress change goes to the view model
 * first and then repositions the label. setLabelPosition also writes the view model's value back
 * into the bar. The label's position depends on the bar's measured width, so the first placement
 * waits for layout.
 */
package com.syvodex.pilottraining.ui.studysession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil

import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel

class NewStudySessionQuestionQuantityFragment : BaseFragment() {

    private lateinit var viewModel: CourseViewModel
    private lateinit var binding: NewStudySessionQuestionQuantityFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewModel = getViewModel(CourseViewModel::class)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_study_session_question_quantity,
            container,
            false
        )
        binding.vm = viewModel
        binding.newQuestionQuantitySeekBar?.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, value: Int, fromUser: Boolean) {
                viewModel.onSeekBarValueChanged(seek)
                setLabelPosition()
            }
            override fun onStartTrackingTouch(seek: SeekBar) {}
            override fun onStopTrackingTouch(seek: SeekBar) {}
        })

        // Before layout the width is zero, so the label is placed now only if the bar already has
        // valid bounds. Otherwise a one-shot layout listener removes itself and places the label
        // after the first layout.
        if (binding.newQuestionQuantitySeekBar.isLaidOut && !binding.newQuestionQuantitySeekBar.isLayoutRequested) {
            setLabelPosition()
        } else {
            binding.newQuestionQuantitySeekBar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    setLabelPosition()
                }
            })
        }
        return binding.root
    }

    fun setLabelPosition() {
        // Progress comes from pickerValueInt, so the bar and the label both follow the view
        // model's value.
        binding.newQuestionQuantitySeekBar.progress = viewModel.pickerValueInt()

        // Track width excludes both paddings, and the label moves by that width times progress
        // over max. With width 500, padding 20 on each side and progress 25 of max 100, the label
        // shifts 460 × 0.25 = 115 pixels.
        val width = binding.newQuestionQuantitySeekBar.width
        val seekBarX = width - binding.newQuestionQuantitySeekBar.getPaddingStart()
        val trackWidth = seekBarX - binding.newQuestionQuantitySeekBar.getPaddingEnd()
        binding.questionsSelected.translationX =
            trackWidth * (binding.newQuestionQuantitySeekBar.progress.toFloat() / binding.newQuestionQuantitySeekBar.max)
    }

    override fun onResume() {
        super.onResume()
        viewModel.newStudySessionUIState = CourseViewModel.NewStudySessionUIState.QUANTITY_SELECT
    }

}

/*
 * Shows the quiz one question per page in a ViewPager, picking the flashcard layout and page
 * fragments for FLASH mode and the regular quiz layout and fragments for every other mode. Data
 * flows both ways through the shared QuizViewModel: a swipe pushes the selected page into the view
 * model, and view model changes to position move the pager while changes to questions rebuild the
 * adapter. The property callback dereferences pager, so it is added in onCreateView only after
 * pager is assigned and removed in onDestroyView before pager is cleared.
 */
package com.syvodex.pilottraining.ui.quiz

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.ui.BaseFragment

class QuizFragment : BaseFragment() {
    private var host: QuizFragmentHost? = null
    private var pager: ViewPager? = null
    private lateinit var binding: ViewDataBinding
    private lateinit var viewModel: QuizViewModel

    /**
     * Only position and questions are handled; notifications for any other property id are
     * ignored.
     */
    private val propertyChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Data-binding property ids of the view model
            when (propertyId) {
                BR.position -> {
                    pager!!.setCurrentItem(viewModel.position, false)
                }
                BR.questions -> {
                    // The position is captured before the adapter swap so the pager can be put
                    // back on the same page once the new adapter is installed.
                    val currentPosition = viewModel.position
                    pager!!.adapter = buildAdapter()
                    pager!!.currentItem = currentPosition
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the attaching context does not implement QuizFragmentHost.
        host = context as QuizFragmentHost
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is fetched before inflation because its quizMode decides which layout and
        // page fragments are used.
        viewModel = getViewModel(QuizViewModel::class)

        binding = when (viewModel.quizMode) {
            QuizMode.FLASH -> {
                val quizFragmentBinding =
                    DataBindingUtil.inflate<FlashcardQuizFragmentBinding>(
                        inflater,
                        R.layout.fragment_flashcard_quiz,
                        container,
                        false
                    )

                quizFragmentBinding.vm = viewModel
                // Both branches restore the view model's position right after installing the
                // adapter, so a recreated view reopens on the question the user was on.
                val position = viewModel.position
                quizFragmentBinding.pager.adapter = buildAdapter()
                quizFragmentBinding.pager.currentItem = position
                pager = quizFragmentBinding.pager

                quizFragmentBinding
            }
            else -> {
                val quizFragmentBinding =
                    DataBindingUtil.inflate<QuizFragmentBinding>(
                        inflater,
                        R.layout.fragment_quiz,
                        container,
                        false
                    )
                quizFragmentBinding.vm = viewModel
                val position = viewModel.position
                quizFragmentBinding.pager.adapter = buildAdapter()
                quizFragmentBinding.pager.currentItem = position
                pager = quizFragmentBinding.pager

                quizFragmentBinding
            }
        }.apply {
            // The apply block runs on whichever binding was chosen, and pager is already set by
            // then.
            pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Only a completed page selection updates the view model; scroll progress and
                    // scroll state are ignored.
                    viewModel.updatePosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            viewModel.addOnPropertyChangedCallback(propertyChangeCallback)
        }

        return binding.root
    }

    /**
     * Each call builds a fresh adapter over the view model's current question list; the lambda
     * creates the page fragment for a question and its zero-based index.
     */
    private fun buildAdapter(): QuestionPagerAdapter = when (viewModel.quizMode) {
        QuizMode.FLASH -> {
            val questions = viewModel.getQuestions()
            QuestionPagerAdapter(
                childFragmentManager,
                questions
            ) { question, index ->
                FlashcardFragment.newInstance(
                    question,
                    index,
                    viewModel.getQuestions().size,
                    viewModel.isReadOnly(),
                    viewModel.isCheckride()
                )
            }
        }
        else -> {
            val questions = viewModel.getQuestions()
            QuestionPagerAdapter(
                childFragmentManager,
                questions
            ) { question, index ->
                QuestionFragment.newInstance(
                    question,
                    viewModel.quizMode,
                    viewModel.isReadOnly(),
                    viewModel.premiumFeaturesEnabled,
                    index
                )
            }
        }
    }

    override fun onDestroyView() {
        // The callback is removed before pager is nulled, so a later view model notification
        // cannot reach the null pager.
        viewModel.removeOnPropertyChangedCallback(propertyChangeCallback)
        pager = null
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Runs on the child fragment manager, so the question pages belong to this fragment rather
     * than to the activity.
     */
    private class QuestionPagerAdapter(
        fm: FragmentManager,
        private val questions: List<UserQuizQuestion>,
        val fragmentFactory: (question: UserQuizQuestion, index: Int) -> Fragment
    ) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount() = questions.size

        /**
         * Pages are created lazily; for example position 2 builds the fragment for questions[2]
         * with index 2.
         */
        override fun getItem(position: Int) = fragmentFactory(questions[position], position)

        override fun saveState(): Parcelable? {
            // Returning an empty Bundle means no page fragment state is saved with the adapter, so
            // pages are rebuilt through the factory.
            return Bundle()
        }
    }

    /**
     * Has no members; the attaching activity must still implement it or onAttach throws.
     */
    interface QuizFragmentHost

    companion object {
        fun newInstance(): QuizFragment {
            return QuizFragment()
        }
    }
}

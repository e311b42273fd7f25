/*
 * Wraps one UserStandardsContent as a Groupie list row that inflates item_standards_content and
 * passes the content and click listener to its data-binding variables.
 */
package com.syvodex.pilottraining.ui.list

import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserStandardsContent
import com.syvodex.pilottraining.ui.standarddrawer.StandardsAdapter
import com.syvodex.pilottraining.ui.standards.StandardsItemContentBinding
import com.xwray.groupie.databinding.BindableItem

data class SubSectionItem(private val userStandardsContent: UserStandardsContent,
						  val listener: StandardsAdapter.ClickListener
) : BindableItem<StandardsItemContentBinding>()
{

	/**
	 * Sets both binding variables on every bind, so a recycled view never keeps the previous row's
	 * content or listener; position is not used.
	 */
	override fun bind(viewBinding: StandardsItemContentBinding, position: Int) {
		viewBinding.clickListener = listener
		viewBinding.usc = userStandardsContent
	}

	override fun getLayout() = R.layout.item_standards_content
}

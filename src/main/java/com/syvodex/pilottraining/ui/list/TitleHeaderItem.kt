/*
 * Groupie list row that shows one title string through the item_standards layout's data binding.
 */
package com.syvodex.pilottraining.ui.list

import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.standards.StandardsItemBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * Being a data class, two headers with the same title compare equal.
 */
data class TitleHeaderItem(val title : String) : BindableItem<StandardsItemBinding>()
{

	override fun bind(viewBinding: StandardsItemBinding, position: Int)
	{
		viewBinding.title = title
	}

	override fun getLayout() = R.layout.item_standards

}

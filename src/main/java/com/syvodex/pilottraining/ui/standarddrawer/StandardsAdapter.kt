/*
 * Adapter for a list of UserStandardsContent that inflates one data-binding layout per row, chosen
 * by layoutType. setItems puts one extra entry at the head of every new list, diffs the current
 * list against it with DiffUtil, stores it and sends only the changed positions to the
 * RecyclerView. Rows count as the same item when their content matches and as unchanged when they
 * are equal. Each view holder gets its item and the shared click listener through its binding.
 */
package com.syvodex.pilottraining.ui.standarddrawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserStandardsContent
import com.syvodex.pilottraining.ui.standards.StandardsItemContentBinding
import com.syvodex.pilottraining.util.recyclerview.ArrayAdapter

class StandardsAdapter(private val listener: ClickListener, private val layoutType: LayoutType) :
		ArrayAdapter<UserStandardsContent, StandardsAdapter.StandardsViewHolder>() {

	interface ClickListener {
		fun onItemClicked(userStandardsContent: UserStandardsContent)
	}


	enum class LayoutType(val layoutRes: Int) {
		STANDARD_ITEM(R.layout.item_standards_content)
	}

	/**
	 * One instance is reused as the first entry of every list passed to setItems.
	 */
	private val usc = UserStandardsContent("", "", "")

	override fun setItems(items: List<UserStandardsContent>) {
		// Copying leaves the caller's list unchanged by the insert below.
		val newList = items.toMutableList()
		newList.add(0, usc)
		// The diff must be taken before super.setItems, while getItems still returns the old list;
		// for old [usc, A, B] and items [A, C], new is [usc, A, C], so usc and A match, B is
		// removed and C inserted.
		val diff = DiffUtil.calculateDiff(DiffCallback(getItems(), newList))
		super.setItems(newList)
		diff.dispatchUpdatesTo(this)
	}

	class DiffCallback(val oldList: List<UserStandardsContent>, val newList: List<UserStandardsContent>) :
			DiffUtil.Callback() {

		/**
		 * Identity rests on content alone, so two entries with the same content count as one item
		 * moved or updated.
		 */
		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
				oldList[oldItemPosition].content == newList[newItemPosition].content


		override fun getOldListSize() = oldList.size

		override fun getNewListSize() = newList.size

		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
				oldList[oldItemPosition] == newList[newItemPosition]

	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandardsViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		// viewType is ignored, so every row uses layoutType's layout; the cast throws
		// ClassCastException if that layout's binding is not StandardsItemContentBinding.
		val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutType.layoutRes, parent, false)
		return StandardItemViewHolder(binding as StandardsItemContentBinding, listener)

	}

	override fun onBindViewHolder(holder: StandardsViewHolder, position: Int) {
		holder.bind(getItemAtPosition(position))
	}

	abstract class StandardsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		abstract fun bind(usc: UserStandardsContent)
	}

	class StandardItemViewHolder(private val binding: StandardsItemContentBinding, private val listener: ClickListener) :
			StandardsViewHolder(binding.root) {

		override fun bind(usc: UserStandardsContent) {
			binding.usc = usc
			binding.clickListener = listener
			// Applies the new values at once so a recycled row shows this item now rather than on
			// the next frame.
			binding.executePendingBindings()
		}
	}
}

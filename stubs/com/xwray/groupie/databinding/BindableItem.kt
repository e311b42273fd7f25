// Stand-in for Groupie's data binding items (com.xwray:groupie-databinding): a row bound through its layout's binding.
package com.xwray.groupie.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * Groupie's view holder holds the binding; here it is looked up per bind.
 */
abstract class BindableItem<T : ViewDataBinding> : Item<GroupieViewHolder>() {

    abstract fun bind(viewBinding: T, position: Int)

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        DataBindingUtil.bind<T>(itemView)
        return GroupieViewHolder(itemView)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<T>(viewHolder.itemView)!!
        bind(binding, position)
        binding.executePendingBindings()
    }
}

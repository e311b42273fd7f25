// Stand-in for Groupie (com.xwray:groupie), which no registry here serves: the view holder of a GroupAdapter row.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

package com.galvimex.components.adapter.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * Shows a list of cells of any kinds: the view type is the cell's layout. A new list is diffed
 * against the shown one off the main thread; a row is the same when class and id match, and is
 * bound again only when its data or decoration changed.
 */
open class CompositeAdapter : ListAdapter<Cell<*>, RecyclerView.ViewHolder>(CellDiff) {

    public override fun getItem(position: Int): Cell<*>? = currentList.getOrNull(position)

    override fun getItemViewType(position: Int): Int = currentList[position].layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = currentList[position]
        cell.onBind(holder, position)
        if (cell.clickListener != null) {
            // Reads the cell at click time, so a row rebound to a newer cell reports that one.
            holder.itemView.setOnClickListener {
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { getItem(it)?.performClick() }
            }
        } else {
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        }
    }

    private object CellDiff : DiffUtil.ItemCallback<Cell<*>>() {
        override fun areItemsTheSame(oldItem: Cell<*>, newItem: Cell<*>): Boolean =
            oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Cell<*>, newItem: Cell<*>): Boolean =
            oldItem.data == newItem.data && oldItem.decoration == newItem.decoration
    }
}

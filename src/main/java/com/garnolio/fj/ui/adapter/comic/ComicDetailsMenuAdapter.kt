/*
 * Binds each ComicChapter of the list to a title row. setData takes the caller's list itself and
 * redraws every row, and a tap sends the row's current adapter position to the listener.
 */
package com.garnolio.fj.ui.adapter.comic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.ComicChapter

/**
 * The catalogue: one row per chapter, in the order given; a tap reports the row's position.
 */
class ComicDetailsMenuAdapter(private val mContext: Context) :
    RecyclerView.Adapter<ComicDetailsMenuAdapter.MyHolder>() {

    private var list: MutableList<ComicChapter> = mutableListOf()
    private var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    fun setData(list: MutableList<ComicChapter>) {
        // Keeps the caller's list object rather than copying it, so later changes by the caller
        // show up only after a notify.
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comic_details_chapter, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.title.text = list[position].chapterName
        // adapterPosition is read when the row is tapped, so it matches the row even if the row
        // moved since binding.
        holder.itemView.setOnClickListener { view ->
            mOnItemClickListener?.onItemClick(view, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = list.size

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
    }
}

/*
 * Lists the chapter names of the novel held in dataBean. With no novel set or a null bookChapter
 * the list is empty, because getItemCount returns 0. setData only stores the novel, so the caller
 * must notify, and a tap reports a position to the listener.
 */
package com.garnolio.fj.ui.adapter.novel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.NovelDetailsData

/**
 * The chapters of a novel in the order of dataBean.bookChapter, one name a row; a tap reports the
 * row's position.
 */
class NovelCatalogueAdapter(private val mContext: Context) :
    RecyclerView.Adapter<NovelCatalogueAdapter.MyHolder>() {

    var dataBean: NovelDetailsData? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    /** Only sets the novel; the caller refreshes the list. */
    fun setData(data: NovelDetailsData) {
        dataBean = data
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_novel_catalogue, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Indexes bookChapter by adapter position; getItemCount uses the same list's size, which
        // keeps positions in range while dataBean is unchanged.
        holder.title.text = dataBean?.bookChapter?.get(position)?.chapterName
        // The position sent is the one captured when the row was bound, not one read at tap time.
        holder.itemView.setOnClickListener { mOnItemClickListener?.onItemClick(it, position) }
    }

    override fun getItemCount(): Int = dataBean?.bookChapter?.size ?: 0
}

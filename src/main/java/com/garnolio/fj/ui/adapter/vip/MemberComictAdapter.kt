/*
 * Fills RecyclerView rows with member comic entries, each showing a cover image loaded through
 * GlideUtil, a title and a label line. setList replaces the contents of the shared list, and both
 * getItemCount and onBindViewHolder read that same list. setList sends no change notice itself, so
 * callers must notify the adapter afterwards. The click listener is read when a row binds, so it
 * has to be set before rows bind for their clicks to reach it.
 */
package com.garnolio.fj.ui.adapter.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.common.utils.GlideUtil
import com.garnolio.fj.data.model.remote.MemberComicListData
import com.garnolio.fj.databinding.ItemComicContent3Binding

class MemberComictAdapter(private val mContext: Context) :
    RecyclerView.Adapter<MemberComictAdapter.MyHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    val list = mutableListOf<MemberComicListData>()

    /**
     * A null argument leaves the list empty rather than keeping the old entries.
     */
    fun setList(data: List<MemberComicListData>?) {
        list.clear()
        if (data != null) {
            list.addAll(data)
        }
    }

    inner class MyHolder(val binding: ItemComicContent3Binding) :
        RecyclerView.ViewHolder(binding.root) {
        val img = binding.img
        val title = binding.title
        val label = binding.label
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, bean: MemberComicListData?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            ItemComicContent3Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val data = list[position]
        GlideUtil.loadImage(mContext, data.imgH, holder.img)
        holder.title.text = data.comicName
        // Joins the classIdName entries with single spaces, so ["A", "B"] shows as "A B"; a null
        // list shows empty text.
        holder.label.text = data.classIdName?.joinToString(" ") { it } ?: ""
        // The listener, the position and the entry are all captured in the click handler when this
        // row binds.
        mOnItemClickListener?.let {
            holder.itemView.setOnClickListener { view ->
                it.onItemClick(
                    view,
                    position,
                    data
                )
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Returns the default view type, so every row uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }
}

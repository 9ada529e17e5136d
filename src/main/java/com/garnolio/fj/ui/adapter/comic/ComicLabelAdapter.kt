/*
 * Binds a mixed list in which a null entry means an ad slot. getItemViewType maps null to TYPE_AD,
 * onCreateViewHolder gives that type a bare full-width FrameLayout, and onBindViewHolder empties
 * it and hands it to addAdsView. Non-null entries inflate item_comic_list and show the cover from
 * imgH, the name and serialize. addDataList builds a new list and does not notify.
 */
package com.garnolio.fj.ui.adapter.comic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.common.utils.GlideUtil
import com.garnolio.fj.data.model.remote.ComicData

/**
 * The comic home waterfall: a cover, name and state for each comic, and an ad cell for each null
 * entry, whose container goes to [OnItemClickListener.addAdsView].
 */
class ComicLabelAdapter(private val mContext: Context) : RecyclerView.Adapter<ComicLabelAdapter.MyHolder>() {

    var dataList: List<ComicData?> = emptyList()
    var onItemClickListener: OnItemClickListener? = null

    /** Appends [list] without notifying; the caller refreshes the view. */
    fun addDataList(list: List<ComicData?>) {
        // Builds a new list by concatenation, so a list handed in earlier is never changed by
        // appending.
        dataList = dataList + list
    }

    override fun getItemViewType(position: Int): Int = if (dataList[position] == null) TYPE_AD else TYPE_COMIC

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        if (viewType == TYPE_AD) {
            val container = FrameLayout(parent.context)
            // Width MATCH_PARENT lets the ad fill the cell; height WRAP_CONTENT follows whatever
            // ad view the listener adds.
            container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return MyHolder(container)
        }
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comic_list, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val data = dataList[position]
        if (data == null) {
            val container = holder.itemView as ViewGroup
            // A recycled ad holder may still hold an earlier ad, so it is emptied before the
            // listener fills it again.
            container.removeAllViews()
            onItemClickListener?.addAdsView(container)
            return
        }
        // The holder views are nullable because the same MyHolder class also wraps the ad
        // FrameLayout, where these lookups find nothing.
        holder.img?.let { GlideUtil.loadImage(mContext, data.imgH, it) }
        holder.title?.text = data.name
        holder.detile?.text = data.serialize
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(it, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = dataList.size

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView? = itemView.findViewById(R.id.img)
        val title: TextView? = itemView.findViewById(R.id.title)
        val detile: TextView? = itemView.findViewById(R.id.detile)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun addAdsView(adsView: ViewGroup)
    }

    private companion object {
        const val TYPE_COMIC = 0
        const val TYPE_AD = 1
    }
}

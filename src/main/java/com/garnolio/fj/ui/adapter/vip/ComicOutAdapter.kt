/*
 * Binds each EquitiesListData to a row of item_comic_out, loading img through GlideUtil into the
 * picture and setting the title; rows have no click handling. The list starts empty, and because
 * setData does not refresh, new data appears only once the caller notifies.
 */
package com.garnolio.fj.ui.adapter.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.common.utils.GlideUtil
import com.garnolio.fj.data.model.remote.EquitiesListData

/**
 * The member equities beyond comics, each with its picture and title.
 */
class ComicOutAdapter(private val mContext: Context) : RecyclerView.Adapter<ComicOutAdapter.MyHolder>() {
    private var dataBean: List<EquitiesListData> = emptyList()

    /** Replaces the list without notifying. */
    fun setData(dataBean: List<EquitiesListData>) {
        this.dataBean = dataBean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comic_out, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Reads the row's data by position; both fields are rewritten on every bind so a recycled
        // row shows only this equity.
        val bean = dataBean[position]
        GlideUtil.loadImage(mContext, bean.img, holder.img)
        holder.title.text = bean.title
    }

    override fun getItemCount(): Int = dataBean.size

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.img)
        val title: TextView = itemView.findViewById(R.id.title)
    }
}

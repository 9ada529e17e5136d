/*
 * Binds each RechargeMessageListData's content to one text row of item_announcement. Rows have no
 * click handling. The list starts empty and shows new data only once the caller notifies after
 * setData.
 */
package com.garnolio.fj.ui.adapter.vip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.RechargeMessageListData

/**
 * The recharge announcements of the VIP tab, one line each.
 */
class AnnouncementAdapter : RecyclerView.Adapter<AnnouncementAdapter.MyHolder>() {
    private var dataBean: List<RechargeMessageListData> = emptyList()

    /** Replaces the list without notifying. */
    fun setData(dataBean: List<RechargeMessageListData>) {
        this.dataBean = dataBean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_announcement, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // content is set on every bind, so a recycled row never keeps an old announcement.
        holder.content.text = dataBean[position].content
    }

    override fun getItemCount(): Int = dataBean.size

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(R.id.content)
    }
}

/*
 * Shows each payment method's title, with a selection mark on the row whose selected field equals
 * 1. The adapter itself never changes which method is selected: a tap only sends the row's current
 * adapter position to the listener, and a new selection shows only after the caller sets data
 * again and refreshes the view.
 */
package com.garnolio.fj.ui.adapter.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.PaymentMethodListData

/**
 * The payment methods of the pay screen; the one with selected == 1 is marked.
 */
class VIPPayAdapter(private val mContext: Context) : RecyclerView.Adapter<VIPPayAdapter.MyHolder>() {
    private var dataBean: List<PaymentMethodListData> = emptyList()
    private var mOnItemClickListener: OnItemClickListener? = null

    /** Replaces the list without notifying. */
    fun setData(dataBean: List<PaymentMethodListData>) {
        this.dataBean = dataBean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vip_pay, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = dataBean[position]
        holder.title.text = bean.title
        // Only the value 1 counts as chosen; isSelected is set on every bind so a recycled holder
        // does not keep an old mark.
        holder.select.isSelected = bean.selected == 1
        holder.itemView.setOnClickListener { view ->
            mOnItemClickListener?.onItemClick(view, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = dataBean.size

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val select: ImageView = itemView.findViewById(R.id.iv_select)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}

/*
 * Draws each payment method as a radio button, checked from its selected field. A tap only reports
 * the view and the current position. Nothing here changes selected, so the caller updates the data
 * and notifies the adapter to move the check.
 */
package com.garnolio.fj.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.PaymentMethodListData

/**
 * The pay dialog's payment methods; the one with selected 1 is checked. A tap is reported, and the
 * caller moves the mark.
 */
class VIPPayAdapter2(private val mContext: Context) : RecyclerView.Adapter<VIPPayAdapter2.MyHolder>() {

    private var list: List<PaymentMethodListData> = emptyList()
    private var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Stores the list without redrawing; the caller notifies the adapter.
     */
    fun setData(list: List<PaymentMethodListData>) {
        this.list = list
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vip_pay2, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.select.text = list[position].title
        // Any selected value other than 1 shows unchecked, and if several items carry 1, several
        // rows show checked.
        holder.select.isChecked = list[position].selected == 1
        holder.itemView.setOnClickListener { view ->
            mOnItemClickListener?.onItemClick(view, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = list.size

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val select: RadioButton = itemView.findViewById(R.id.select)
    }
}

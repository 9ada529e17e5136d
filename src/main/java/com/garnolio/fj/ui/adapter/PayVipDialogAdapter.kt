/*
 * Holds the plan list and the marked index pos. Each bind draws a plan's title, price and original
 * price, and marks the row whose position equals pos. A tap moves pos to the tapped row, redraws
 * every row so the old mark clears, and then hands the view, the index and the plan to the
 * listener.
 */
package com.garnolio.fj.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.VIPCenterListData

/**
 * The pay dialog's VIP plans in a row; the plan at pos is marked, and a tap marks the tapped one
 * and reports it.
 */
class PayVipDialogAdapter(private val mContext: Context) :
    RecyclerView.Adapter<PayVipDialogAdapter.MyHolder>() {

    /**
     * setList keeps the caller's list object itself and does not redraw, so the caller notifies
     * after it.
     */
    private var list: MutableList<VIPCenterListData> = mutableListOf()
    /**
     * Defaults to 0, the first plan. setPos does not redraw, so call it before the rows bind or
     * notify afterwards.
     */
    private var pos = 0
    private var mOnItemClickListener: ((View?, Int, VIPCenterListData?) -> Unit)? = null

    fun setPos(pos: Int) {
        this.pos = pos
    }

    fun setList(list: MutableList<VIPCenterListData>) {
        this.list = list
    }

    fun setOnItemClickListener(listener: (View?, Int, VIPCenterListData?) -> Unit) {
        mOnItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_vip_dialog, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        holder.title.text = bean.title
        // Prices are shown as given after a ￥ sign; for example, price 30 shows as ￥30.
        holder.price.text = "￥${bean.price}"
        holder.originalPrice.text = "原价￥${bean.originalPrice}"
        holder.itemView.isSelected = position == pos
        holder.itemView.setOnClickListener { view ->
            pos = holder.adapterPosition
            notifyDataSetChanged()
            // The listener is called after the redraw is requested, with the new pos and its plan.
            mOnItemClickListener?.invoke(view, pos, list[pos])
        }
    }

    override fun getItemCount(): Int = list.size

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val price: TextView = itemView.findViewById(R.id.price)
        val originalPrice: TextView = itemView.findViewById(R.id.originalPrice)
    }
}

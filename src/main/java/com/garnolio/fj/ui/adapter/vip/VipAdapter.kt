/*
 * Lists VIP center entries as rows showing a title, a price and a struck-through original price,
 * with a button. setData swaps in a new list reference that getItemCount and onBindViewHolder both
 * read, so callers must notify the adapter of changes themselves. Only the button reports clicks,
 * passing the position and entry captured at bind time.
 */
package com.garnolio.fj.ui.adapter.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.VIPCenterListData

class VipAdapter(private val mContext: Context) :
    RecyclerView.Adapter<VipAdapter.MyHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    var dataBean: List<VIPCenterListData>? = listOf()
    fun setData(dataBean: List<VIPCenterListData>?) {
        this.dataBean = dataBean
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, dataBean: VIPCenterListData?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_vip, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // This is reached only when dataBean is non-null, because getItemCount returns 0 for a
        // null list.
        val bean: VIPCenterListData? = dataBean?.get(position)
        holder.title.text = bean?.title
        holder.price.text = bean?.price
        // The fixed label is prefixed to originalPrice, and string concatenation turns a null
        // originalPrice into the text "null".
        holder.oldPrice.text = "原价：￥" + bean?.originalPrice
        // The strike-through flag is set on this TextView's own paint on every bind, so a recycled
        // row keeps it.
        holder.oldPrice.paint.setStrikeThruText(true)
        // The listener is checked when the row binds, so a listener set later reaches only rows
        // bound after that.
        if (mOnItemClickListener != null) {
            holder.button.setOnClickListener { v ->
                mOnItemClickListener!!.onItemClick(v, position, bean)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataBean?.size ?: 0
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById<TextView>(R.id.title)
        var price: TextView = itemView.findViewById<TextView>(R.id.price)
        var oldPrice: TextView = itemView.findViewById<TextView>(R.id.oldPrice)
        var button: TextView = itemView.findViewById<TextView>(R.id.button)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

}

/*
 * Shows VIP plans as a single-choice list: each VIPCenterListData row has a title, price and
 * struck-through original price, and the row whose selected flag is set gets the highlighted
 * background. page holds the selected row; binding a selected row updates it, and a click moves
 * the flag from the row at page to the clicked row, redraws all rows, then informs the listener.
 */
package com.garnolio.fj.ui.adapter.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.VIPCenterListData

open class VIPCenterAdapter(private val mContext:Context?) : RecyclerView.Adapter<VIPCenterAdapter.MyHolder>() {

    /**
     * Index of the selected row, 0 until a selected row is bound or a row is clicked.
     */
    var page = 0
    var dataBean: List<VIPCenterListData>? = emptyList()
    fun setData(dataBean: List<VIPCenterListData>?){
        this.dataBean = dataBean
    }

    /**
     * Only the default view type comes back, so every row uses one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
    //绑定视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vip_list, parent, false)
        val holder = MyHolder(view, viewType)
        return holder
    }

    //绑定数据
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val data: VIPCenterListData? = dataBean?.get(position)
        holder.title.text = data?.title
        holder.price.text = data?.price
        // An originalPrice of 198 shows as "原价：￥198".
        holder.originalPrice.text = "原价：￥"+data?.originalPrice
        holder.originalPrice.paint.setStrikeThruText(true)
        if (data != null && data.selected){
            page = position
            holder.view_bg.setBackgroundResource(R.drawable.bg_vip_price)
        }else{
            holder.view_bg.setBackgroundResource(R.drawable.bg_vip_price_false)
        }
        if (mOnItemClickListener != null) {
            // Example: with row 1 selected, clicking row 3 clears dataBean[1].selected, sets page
            // to 3 and dataBean[3].selected, then redraws so only row 3 is highlighted. One flag
            // stays set only if the data had at most one set.
            holder.itemView.setOnClickListener { view ->
                dataBean?.get(page)?.selected = false

                page = position
                data?.selected = true
                notifyDataSetChanged()
                mOnItemClickListener?.onItemClick(view, position)
            }
        }
    }

    //得到条目数量
    override fun getItemCount(): Int {
        return dataBean?.size ?: 0
    }

    //自定类去继承RecyclerView.ViewHolder，然后构造方法需要复写
    class MyHolder(itemView: View,viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var price: TextView = itemView.findViewById(R.id.price)
        var originalPrice: TextView = itemView.findViewById(R.id.originalPrice)
        var view_bg: LinearLayout = itemView.findViewById(R.id.view_bg)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    //定义一个接口
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    //声明一个全局变量给后续使用
    private var mOnItemClickListener: OnItemClickListener? = null
}

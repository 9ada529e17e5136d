/*
 * Shows orders in a RecyclerView, one OrderListData per row with title, price, order number, time
 * and a status label. setData only swaps the list, so the caller must refresh the adapter
 * afterwards. A click listener registered before binding is attached to each row and gets the row
 * position.
 */
package com.garnolio.fj.ui.adapter.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.user.OrderListData

class OrderAdapter(private val mContext:Context?) : RecyclerView.Adapter<OrderAdapter.MyHolder>() {

    /**
     * A null list is allowed and is treated as empty by getItemCount.
     */
    var dataBean: List<OrderListData>? = emptyList()
    fun setData(dataBean: List<OrderListData>?){
        this.dataBean = dataBean
    }

    //绑定视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        val holder = MyHolder(view)
        return holder
    }

    //绑定数据
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Rows map one to one onto dataBean indexes.
        val data: OrderListData? = dataBean?.get(position)
        holder.name.text = data?.goodsTitle
        // A minus sign is prefixed, so a payPrice of 9.9 shows as "-9.9".
        holder.price.text = "-"+data?.payPrice
        holder.number.text = "订单号：" + data?.orderId
        holder.time.text = data?.addTime
        // Codes "0", "1" and "2" show awaiting payment, paid and cancelled; any other value leaves
        // the status text untouched.
        if(data?.orderStatus == "0"){
            holder.status.text = "待支付"
        }else if(data?.orderStatus == "1"){
            holder.status.text = "已支付"
        }else if(data?.orderStatus == "2"){
            holder.status.text = "已取消"
        }

        // The listener is read at bind time, so rows bound before it is set get no click handler.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener { view ->
                mOnItemClickListener!!.onItemClick(view, position)
            }
        }
    }

    //得到条目数量
    override fun getItemCount(): Int {
        return dataBean?.size ?: 0
    }

    //自定类去继承RecyclerView.ViewHolder，然后构造方法需要复写
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var price: TextView = itemView.findViewById(R.id.price)
        var number: TextView = itemView.findViewById(R.id.number)
        var time: TextView = itemView.findViewById(R.id.time)
        var status: TextView = itemView.findViewById(R.id.status)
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

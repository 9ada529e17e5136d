/*
 * Lists medal assets for picking, with a fixed default entry at row 0 before the AssetListData
 * items, so row n shows dataBean[n-1]. The chosen row lives in page; setPage stores it and redraws
 * all rows so only that row's ll_medal is marked selected. A click passes the row position and its
 * asset to the listener, or null for the default row.
 */
package com.garnolio.fj.ui.adapter.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garnolio.fj.R
import com.garnolio.fj.common.utils.GlideUtil
import com.garnolio.fj.data.model.remote.AssetListData

class SetMedalAdapter(private val mContext:Context) : RecyclerView.Adapter<SetMedalAdapter.MyHolder>() {

    var dataBean: List<AssetListData>? = emptyList()
    /**
     * Position of the chosen row, counting the default entry as 0.
     */
    private var page = 0
    /**
     * The list is only stored; the caller refreshes, or a later setPage redraw shows it.
     */
    fun setData(dataBean: List<AssetListData>?){
        this.dataBean = dataBean
    }
    fun setPage(page: Int){
        this.page = page
        notifyDataSetChanged()
    }

    //绑定视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_set_medal, parent, false)
        val holder = MyHolder(view)
        return holder
    }

    //绑定数据
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Left null on row 0 so the default entry reports no asset when clicked.
        var data: AssetListData? = null
        if (position == 0){
            holder.img.visibility = View.GONE
            holder.title.setTextColor(mContext.resources.getColor(R.color.black3))
            holder.title.text = "默认"
        }else{
            // The shift by one skips the default entry: with two medals, rows 1 and 2 show
            // dataBean[0] and dataBean[1].
            data = dataBean?.get(position-1)
            holder.img.visibility = View.VISIBLE
            GlideUtil.loadImage(mContext, data?.img, holder.img)
            holder.title.setTextColor(mContext.resources.getColor(R.color.black8))
            holder.title.text = data?.assetName
        }
        if (page == position){
            holder.ll_medal.isSelected = true
        }else{
            holder.ll_medal.isSelected = false
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener { view ->
                mOnItemClickListener!!.onItemClick(view, position, data)
            }
        }
    }

    //得到条目数量
    override fun getItemCount(): Int {
        // One row is added for the default entry, giving one row even for a null or empty list.
        return (dataBean?.size ?: 0) + 1
    }

    //自定类去继承RecyclerView.ViewHolder，然后构造方法需要复写
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView = itemView.findViewById(R.id.img)
        var title: TextView = itemView.findViewById(R.id.title)
        var ll_medal: LinearLayout = itemView.findViewById(R.id.ll_medal)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    //定义一个接口
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, dataBean: AssetListData?)
    }

    //声明一个全局变量给后续使用
    private var mOnItemClickListener: OnItemClickListener? = null
}

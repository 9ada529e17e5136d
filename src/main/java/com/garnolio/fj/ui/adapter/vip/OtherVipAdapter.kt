/*
 * Supplies RecyclerView rows inflated from item_other_vip for a list of VIP center entries. The
 * row count follows dataBean, which setData replaces by reference, and a null list gives zero
 * rows. Each holder looks up its icon, title, label, price and button views once, when the row is
 * created. The listener interface declares an item click that carries a VideoData and a callback
 * that receives an ads ViewGroup, and setOnItemClickListener stores that listener.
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
import com.garnolio.fj.data.model.remote.VIPCenterListData
import com.garnolio.fj.data.model.remote.VideoData

class OtherVipAdapter(private val mContext: Context) :
    RecyclerView.Adapter<OtherVipAdapter.MyHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Starts as an empty list and may be set to null, which getItemCount treats as zero rows.
     */
    var dataBean: List<VIPCenterListData>? = listOf()
    fun setData(dataBean: List<VIPCenterListData>?) {
        this.dataBean = dataBean
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, videoData: VideoData?)
        fun addAdsView(adsView: ViewGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_other_vip, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        // A null list gives 0 and a list of three entries gives 3.
        return dataBean?.size ?: 0
    }

    /**
     * The findViewById lookups run only when a holder is created, not on each bind.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView = itemView.findViewById<ImageView>(R.id.icon)
        var title: TextView = itemView.findViewById<TextView>(R.id.title)
        var label: TextView = itemView.findViewById<TextView>(R.id.label)
        var price: TextView = itemView.findViewById<TextView>(R.id.price)
        var button: TextView = itemView.findViewById<TextView>(R.id.button)

    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }
}

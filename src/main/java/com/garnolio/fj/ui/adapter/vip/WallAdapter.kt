/*
 * Shows decoration assets as cards with a background image, a name and a button whose text depends
 * on useDress. setData replaces the list reference, and getItemCount and onBindViewHolder both
 * read it, so callers must notify the adapter after a change. A null list gives zero rows. Only
 * the button forwards clicks to the listener, with the position and asset captured when the row
 * binds.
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
import com.garnolio.fj.data.model.remote.AssetListData

class WallAdapter(private val mContext: Context) :
    RecyclerView.Adapter<WallAdapter.MyHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    var dataBean: List<AssetListData>? = listOf()
    fun setData(dataBean: List<AssetListData>?) {
        this.dataBean = dataBean
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, dataBean: AssetListData?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_vip_wall, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean: AssetListData? = dataBean?.get(position)
        // A null bean passes a null image into GlideUtil.loadImage for imBg.
        GlideUtil.loadImage(mContext, bean?.img, holder.imBg)
        holder.title.text = bean?.assetName

        // useDress 0 and 1 each select a fixed button text; any other value, or a null bean,
        // leaves the text unchanged, so a recycled row shows its earlier text.
        when (bean?.useDress) {
            0 -> holder.button.text = "使用装扮"
            1 -> holder.button.text = "使用中"
        }
        // The click handler is attached only if a listener is already set when the row binds.
        if (mOnItemClickListener != null) {
            holder.button.setOnClickListener { v ->
                mOnItemClickListener!!.onItemClick(v, position, bean)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataBean?.size ?: 0
    }

    /**
     * The holder looks up its views once, when it is created, and reuses them on every bind.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imBg: ImageView = itemView.findViewById<ImageView>(R.id.im_bg)
        var title: TextView = itemView.findViewById<TextView>(R.id.title)
        var label: ImageView = itemView.findViewById<ImageView>(R.id.label)
        var button: TextView = itemView.findViewById<TextView>(R.id.button)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }
}

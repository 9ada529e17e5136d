package com.garnolio.fj.ui.adapter.comic

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.common.utils.GlideUtil
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.ui.activity.comic.ComicDetailsActivity

/**
 * Comics of the bookshelf, collection, ranking and classification lists in the given item layout
 * (img and name, and where the layout has them, details, the rank number and a selection mark).
 * A tap opens the comic's reading screen with [clickSource]; in edit mode it marks or unmarks the
 * comic instead.
 */
class ComicListAdapter(private val mContext: Context, private val layoutId: Int, private val clickSource: String) :
    RecyclerView.Adapter<ComicListAdapter.MyHolder>() {

    val list = mutableListOf<ComicData>()
    /** Ids of the comics marked in edit mode. */
    val selected = mutableSetOf<String>()
    var editMode = false
        set(value) {
            field = value
            selected.clear()
            notifyDataSetChanged()
        }

    /** Shows page 1 in place of the list, or adds a later page to it. */
    fun setList(data: List<ComicData>, append: Boolean) {
        if (!append) list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.img)
        val name: TextView = itemView.findViewById(R.id.name)
        val details: TextView? = itemView.findViewById(R.id.details)
        val number: TextView? = itemView.findViewById(R.id.number)
        val select: ImageView? = itemView.findViewById(R.id.iv_select)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val data = list[position]
        GlideUtil.loadImage(mContext, data.imgH, holder.img)
        holder.name.text = data.name
        holder.details?.text = data.classIdName?.joinToString(" ") ?: data.serialize
        holder.number?.text = (position + 1).toString()
        holder.select?.visibility = if (editMode) View.VISIBLE else View.GONE
        holder.select?.isSelected = data.id in selected
        holder.itemView.setOnClickListener {
            if (!editMode) {
                mContext.startActivity(
                    Intent(mContext, ComicDetailsActivity::class.java)
                        .putExtra("id", data.id)
                        .putExtra("clickSource", clickSource)
                )
            } else if (data.id != null) {
                if (!selected.remove(data.id)) selected.add(data.id)
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}

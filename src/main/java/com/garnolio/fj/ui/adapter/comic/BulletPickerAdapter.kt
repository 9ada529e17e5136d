package com.garnolio.fj.ui.adapter.comic

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R

/**
 * A grid of the barrage picker's choices (indices 0 to 5) in which the tapped one is framed and
 * reported; the subclasses draw a choice.
 */
abstract class BulletPickerAdapter(protected val mContext: Context, private val layout: Int) :
    RecyclerView.Adapter<BulletPickerAdapter.MyHolder>() {

    private var list: List<Int> = emptyList()
    private var selected = 0

    /** Told the view and position of a tapped choice. */
    protected var pick: ((View, Int) -> Unit)? = null

    fun setData(list: List<Int>) {
        this.list = list
    }

    /** Shows choice [value] on [swatch]. */
    protected abstract fun show(swatch: TextView, value: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(mContext).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        show(holder.text, list[position])
        holder.itemView.setBackgroundColor(if (position == selected) FRAME else Color.TRANSPARENT)
        holder.itemView.setOnClickListener { view ->
            selected = holder.adapterPosition
            notifyDataSetChanged()
            pick?.invoke(view, selected)
        }
    }

    override fun getItemCount(): Int = list.size

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.text)
    }

    companion object {
        /** The pink frame around the chosen one. */
        private const val FRAME = 0xFFFF4D6D.toInt()
    }
}

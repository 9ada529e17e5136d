/*
 * Gives BulletPickerAdapter the colour item layout and paints each swatch with the colour resource
 * at BarrageView.COLORS[value]. Its own listener interface is adapted onto the base class's pick
 * callback.
 */
package com.garnolio.fj.ui.adapter.comic

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garnolio.fj.R
import com.garnolio.fj.ui.view.BarrageView

/**
 * The barrage colour picker: each choice is a swatch of its colour.
 */
class BulletColorAdapter(context: Context) : BulletPickerAdapter(context, R.layout.item_bullet_color) {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        // The method reference stores onItemClick as pick, so the base adapter calls it after it
        // frames the tapped choice.
        pick = listener::onItemClick
    }

    override fun show(swatch: TextView, value: Int) {
        // value must be a valid index into BarrageView.COLORS; ContextCompat turns the resource id
        // there into a colour int.
        swatch.setBackgroundColor(ContextCompat.getColor(mContext, BarrageView.COLORS[value]))
    }
}

package com.garnolio.fj.ui.adapter.comic

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garnolio.fj.R
import com.garnolio.fj.ui.view.BarrageView

/**
 * The barrage style picker: each choice shows a sample barrage on its background.
 */
class BulletStyleAdapter(context: Context) : BulletPickerAdapter(context, R.layout.item_bullet_style) {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        pick = listener::onItemClick
    }

    override fun show(swatch: TextView, value: Int) {
        swatch.setBackgroundResource(BarrageView.STYLES[value])
    }
}

/*
 * Applies barrage settings from the bullet dialog straight to the activity's barrage view; close
 * does nothing.
 */
package com.garnolio.fj.ui.activity.comic

import com.garnolio.fj.ui.dialog.comic.BulletDialog

class BarrageTipListener(private val activity: ComicDetailsActivity) : BulletDialog.TipListener {
    override fun close() {

    }

    override fun transparency(alpha: Int) {
        // The value is divided by 100, so 50 becomes 0.5f.
        activity.binding.barrageView.setBarrageAlpha(alpha / 100.0f);
    }

    override fun textSize(size: Int) {
        activity.binding.barrageView.setTextSize(size)
    }

    override fun lineNum(lineNum: Int) {
        activity.binding.barrageView.lineCount = lineNum
    }

    override fun speed(speed: Int) {
        activity.binding.barrageView.speed = speed
    }
}

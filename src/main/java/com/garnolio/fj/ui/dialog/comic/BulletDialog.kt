/*
 * Builds four sliders in onCreate from the barrage view's current values, each through one helper
 * that shifts its range onto the SeekBar's zero-based progress. Every move updates that slider's
 * label, forwards the value to the listener if one is set, and writes it to SpUtil under its own
 * key, so changes are stored even with no listener. The close button notifies the listener before
 * dismissing.
 */
package com.garnolio.fj.ui.dialog.comic

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.garnolio.fj.R
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.ui.view.BarrageView
import kotlin.math.roundToInt

/**
 * The barrage settings: opacity (percent), text size, line count and speed, one slider each,
 * starting at [barrageView]'s values. A change goes to the listener at once and is saved for the
 * next time the reading screen opens.
 */
class BulletDialog(context: Context, private val barrageView: BarrageView) :
    Dialog(context, R.style.UpdataDialog) {

    private var tipListener: TipListener? = null

    interface TipListener {
        fun close()
        fun transparency(alpha: Int)
        fun textSize(size: Int)
        fun lineNum(lineNum: Int)
        fun speed(speed: Int)
    }

    fun setTipListener(listener: TipListener) {
        tipListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bullet)
        // The view keeps alpha as 0 to 1 but the slider works in percent: 0.35 shows as 35, and a
        // move to 35 is stored as 35 / 100f = 0.35.
        slider(R.id.seekBar, R.id.progressText, 0..100, (barrageView.barrageAlpha * 100).roundToInt()) {
            tipListener?.transparency(it)
            SpUtil.putFloat(context, "BARRAGE_ALPHA", it / 100f)
        }
        slider(R.id.textSizeProgressView, R.id.textSizeText, 1..3, barrageView.textSize) {
            tipListener?.textSize(it)
            SpUtil.putInt(context, "BARRAGE_TEXTSIZE", it)
        }
        slider(R.id.lineProgressView, R.id.lineText, 1..5, barrageView.lineCount) {
            tipListener?.lineNum(it)
            SpUtil.putInt(context, "BARRAGE_LINENUM", it)
        }
        slider(R.id.speedProgressView, R.id.speedText, 1..3, barrageView.speed) {
            tipListener?.speed(it)
            SpUtil.putInt(context, "BARRAGE_SPEED", it)
        }
        findViewById<View>(R.id.close).setOnClickListener {
            tipListener?.close()
            dismiss()
        }
    }

    /** Sets a slider over [range] to [value]; its label shows the value and a move calls [changed]. */
    private fun slider(seekId: Int, labelId: Int, range: IntRange, value: Int, changed: (Int) -> Unit) {
        val label = findViewById<TextView>(labelId)
        val seekBar = findViewById<SeekBar>(seekId)
        // SeekBar progress starts at zero, so the range is shifted: for 1..5 max becomes 4 and a
        // value of 3 sets progress 2.
        seekBar.max = range.last - range.first
        seekBar.progress = value - range.first
        label.text = value.toString()
        // The listener is attached only after the starting progress is set, so opening the dialog
        // neither calls changed nor saves anything.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Adds the offset back, so progress 2 on 1..5 shows and sends 3; fromUser is not
                // checked.
                label.text = (progress + range.first).toString()
                changed(progress + range.first)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}

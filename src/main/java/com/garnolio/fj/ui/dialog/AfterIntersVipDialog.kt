/*
 * Builds its view in onCreate and starts a one-second countdown from remainingMs that writes the
 * formatted time into the time view and dismisses the dialog when it ends; onStop cancels it. The
 * listener must be set before the dialog is shown to receive onShow with the ad container. The
 * button routes to the VIP tab by setting MainActivity.isGoVip before starting MainActivity.
 */
package com.garnolio.fj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garnolio.fj.R
import com.garnolio.fj.common.utils.TimeUtil
import com.garnolio.fj.ui.activity.MainActivity

/**
 * Shown after an interstitial while the coupon hour runs: it counts the [remainingMs] down, gives
 * the listener a slot for a native ad, and its button opens the VIP tab.
 */
class AfterIntersVipDialog(context: Context, private val remainingMs: Long) :
    Dialog(context, R.style.UpdataDialog) {

    private var listener: IClickListener? = null
    private var timer: CountDownTimer? = null

    interface IClickListener {
        fun onShow(feedContainer: ViewGroup?)
        fun onClick()
        fun onClose()
    }

    fun setListener(listener: IClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coupon_after_inters)
        val time = findViewById<TextView>(R.id.time)
        timer = object : CountDownTimer(remainingMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                time.text = TimeUtil.checkTime(millisUntilFinished)
            }

            override fun onFinish() {
                dismiss()
            }
        }.start()
        findViewById<View>(R.id.button).setOnClickListener {
            listener?.onClick()
            // Set before startActivity so it is already in place when MainActivity is reached.
            MainActivity.isGoVip = true
            context.startActivity(Intent(context, MainActivity::class.java))
            dismiss()
        }
        findViewById<View>(R.id.close).setOnClickListener {
            listener?.onClose()
            dismiss()
        }
        listener?.onShow(findViewById(R.id.frame_layout))
    }

    /**
     * Cancelling here stops the ticks and the dismiss in onFinish once the dialog leaves the
     * screen.
     */
    override fun onStop() {
        super.onStop()
        timer?.cancel()
    }
}

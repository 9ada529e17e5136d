package com.garnolio.fj.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import com.garnolio.fj.R
import com.garnolio.fj.common.utils.TimeUtil

/**
 * Asks a non-VIP user leaving the VIP tab to stay, counting down the [remainingMs] left of the
 * coupon hour. Staying is onClick, leaving is onClose; both dismiss it.
 */
class ChangeTabVipDialog(context: Context, private val remainingMs: Long) :
    CouponDialog(context, R.layout.dialog_coupon_change_tab) {

    interface IClickListener : CouponDialog.IClickListener

    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val time = findViewById<TextView>(R.id.time)
        timer = object : CountDownTimer(remainingMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                time.text = TimeUtil.checkTime(millisUntilFinished)
            }

            override fun onFinish() {
                time.text = TimeUtil.checkTime(0)
            }
        }.start()
    }

    override fun onStop() {
        timer?.cancel()
        super.onStop()
    }
}

package com.garnolio.fj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.config.AppDataManager

/**
 * The home screen's offer to watch rewarded ads (or become VIP) to read on. It counts the ads
 * watched against the server's number of ads, and keeps the index of the next one in "LOOK_ADS".
 * Only a user who has never closed it before ([firstLookAds] false) may close it.
 */
class AdsMainDialog(context: Context, private val firstLookAds: Boolean) :
    Dialog(context, R.style.UpdataDialog) {

    private var tipListener: TipListener? = null

    private var watched = SpUtil.getInt(App.instance, "LOOK_ADS", 1) - 1

    private val needed get() = AppDataManager.adData?.numberOfAds ?: 0

    fun setTipListener(tipListener: TipListener) {
        this.tipListener = tipListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ads)
        setCancelable(false)
        findViewById<View>(R.id.close).apply {
            visibility = if (firstLookAds) View.GONE else View.VISIBLE
            setOnClickListener {
                dismiss()
                tipListener?.close()
            }
        }
        findViewById<View>(R.id.sure).setOnClickListener { tipListener?.sure() }
        findViewById<View>(R.id.vip).setOnClickListener { tipListener?.vip() }
        showCount()
    }

    /** One more rewarded ad was watched; the dialog closes once the number of ads is reached. */
    fun addNum() {
        watched++
        SpUtil.putInt(App.instance, "LOOK_ADS", watched + 1)
        if (watched >= needed) {
            SpUtil.putInt(App.instance, "LOOK_ADS", 1)
            dismiss()
        } else {
            showCount()
        }
    }

    private fun showCount() {
        findViewById<TextView>(R.id.number)?.text = "$watched/$needed"
    }

    interface TipListener {
        fun close()
        fun sure()
        fun vip()
    }
}

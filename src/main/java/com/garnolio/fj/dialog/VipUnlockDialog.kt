package com.garnolio.fj.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.garnolio.fj.R

/**
 * Offers to unlock a chapter by watching ads. The sure button asks the listener for an ad and the
 * dialog stays, showing through setContent how many are left; the cancel button closes it.
 */
class VipUnlockDialog(
    context: Context,
    private val title: String,
    private var content: String,
    private val sureText: String,
    private val cancelText: String
) : Dialog(context, R.style.UpdataDialog) {

    private var tipListener: TipListener? = null
    private var contentView: TextView? = null

    interface TipListener {
        fun sure()
        fun close()
    }

    fun setTipListener(listener: TipListener) {
        tipListener = listener
    }

    fun setContent(content: String) {
        this.content = content
        contentView?.text = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_vip_note)
        findViewById<TextView>(R.id.title).text = title
        contentView = findViewById<TextView>(R.id.content).apply { text = content }
        findViewById<TextView>(R.id.sure).apply {
            text = sureText
            setOnClickListener { tipListener?.sure() }
        }
        findViewById<TextView>(R.id.cancel).apply {
            text = cancelText
            setOnClickListener {
                tipListener?.close()
                dismiss()
            }
        }
    }
}

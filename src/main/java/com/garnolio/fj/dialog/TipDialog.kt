/*
 * Fills the title and message from the constructor and wires two buttons, each of which closes the
 * dialog and then reports to the optional listener.
 */
package com.garnolio.fj.dialog

import android.content.Context
import android.view.LayoutInflater
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseDialog
import com.garnolio.fj.databinding.DialogTipBinding

/**
 * A title, a message and two buttons; either button closes the dialog and tells the listener.
 */
class TipDialog(context: Context, private val title: String, private val content: String) :
    BaseDialog<DialogTipBinding>(context, R.style.UpdataDialog) {
    /**
     * Null until setTipListener is called. The click handlers read it at click time, so a listener
     * set after initData still takes effect.
     */
    private var tipListener: TipListener? = null

    interface TipListener {
        fun sure()
        fun close()
    }

    fun setTipListener(tipListener: TipListener) {
        this.tipListener = tipListener
    }

    override fun getViewBinding(inflater: LayoutInflater): DialogTipBinding = DialogTipBinding.inflate(inflater)

    override fun initData() {
        super.initData()
        binding.title.text = title
        binding.content.text = content
        binding.sure.setOnClickListener {
            // Dismissal comes before the callback, so the listener runs after the dialog has been
            // asked to close; with no listener set, a click only dismisses.
            dismiss()
            tipListener?.sure()
        }
        binding.cancel.setOnClickListener {
            dismiss()
            tipListener?.close()
        }
    }
}

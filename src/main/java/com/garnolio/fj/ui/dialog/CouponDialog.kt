package com.garnolio.fj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.garnolio.fj.R

/**
 * The new-user coupon offer. Its button and its close both dismiss it and tell the listener, which
 * also gets the dialog's ad container once the dialog is built.
 */
open class CouponDialog(context: Context, private val layoutId: Int = R.layout.dialog_coupon) :
    Dialog(context, R.style.UpdataDialog) {

    private var listener: IClickListener? = null

    fun setListener(listener: IClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        findViewById<View>(R.id.sure).setOnClickListener {
            dismiss()
            listener?.onClick()
        }
        findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
            listener?.onClose()
        }
        listener?.onShow(findViewById(R.id.nativeAdView))
    }

    interface IClickListener {
        fun onClick()
        fun onClose()
        fun onShow(container: ViewGroup?)
    }
}

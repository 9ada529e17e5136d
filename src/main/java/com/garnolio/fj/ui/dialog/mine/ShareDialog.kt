/*
 * Fills a BaseDialog view binding with the download URL and wires its buttons: share copies the
 * URL to the clipboard, shows a toast and calls the listener's sure, and close dismisses. The
 * listener is read once in initData, so adsShow receives the banner container only if tipListener
 * was set before initData runs.
 */
package com.garnolio.fj.ui.dialog.mine

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseDialog
import com.garnolio.fj.common.utils.ClipboardUtils
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.DialogShareBinding

/**
 * Invites a friend with the app's download link, which the share button copies; hands its
 * banner container to the listener.
 */
class ShareDialog(context: Context, private val apkDownloadUrl: String) :
    BaseDialog<DialogShareBinding>(context, R.style.UpdataDialog) {
    var tipListener: TipListener? = null

    interface TipListener {
        fun sure()
        fun adsShow(bannerAdView: FrameLayout)
    }

    override fun getViewBinding(inflater: LayoutInflater): DialogShareBinding = DialogShareBinding.inflate(inflater)

    override fun initData() {
        super.initData()
        binding.content.text = apkDownloadUrl
        binding.share.setOnClickListener {
            ClipboardUtils.clip(context, apkDownloadUrl, "分享")
            ToastUtil.showMessage("链接已复制")
            tipListener?.sure()
        }
        binding.close.setOnClickListener { dismiss() }
        tipListener?.adsShow(binding.bannerAdView)
    }
}

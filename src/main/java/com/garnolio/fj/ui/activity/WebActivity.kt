package com.garnolio.fj.ui.activity

import android.webkit.WebViewClient
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.databinding.ActivityWebBinding

/**
 * Shows the page of the extra "url" inside the app; the extra "code" names it: 0 customer
 * service, 2 the privacy agreement, 5 the service agreement.
 */
class WebActivity : BaseActivity<ActivityWebBinding, BaseViewModel>() {

    override fun getViewBinding(): ActivityWebBinding = ActivityWebBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initData() {
        binding.topView.title.text = when (intent.getIntExtra("code", 0)) {
            2 -> "隐私协议"
            5 -> "用户服务协议"
            else -> "客服"
        }
        binding.topView.back.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }
}

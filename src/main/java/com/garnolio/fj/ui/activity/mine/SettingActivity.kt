/*
 * Settings screen offering cache cleanup and phone unbinding, with a banner ad at the bottom.
 * initData wires both buttons. Cleaning the cache goes through a confirmation dialog, whose
 * confirm callback clears Glide's disk cache on a worker thread. Unbinding opens
 * UnbindPhoneActivity only when the stored user has a phone number.
 */
package com.garnolio.fj.ui.activity.mine

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.garnolio.fj.App
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ad.adaction.BannerAdStateDelegate
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.common.utils.mainHandler
import com.garnolio.fj.databinding.ActivitySettingBinding
import com.garnolio.fj.dialog.TipDialog
import com.garnolio.fj.viewmodel.mine.SettingViewModel

class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>(),
    View.OnClickListener {
    private val adsViewModel by lazy { App.adsViewModel }

    override fun getViewBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java

    override fun initData() {
        super.initData()
        setupWindowInsetsForTopBar()
        binding.title.text = "我的设置"
        binding.cleanCache.setOnClickListener {
            showDialog()
        }
        binding.unbindPhone.setOnClickListener {
            // TextUtils.isEmpty treats both null and an empty string as no phone, so either one
            // shows the toast instead of opening the unbind screen.
            if (TextUtils.isEmpty(App.instance.userInfo.phone)) {
                ToastUtil.showMessage("您还未绑定手机")
            } else {
                startActivity(Intent(this, UnbindPhoneActivity::class.java))
            }
        }

        // 显示Banner广告
        AdShowManager.showBannerAd(
            this,
            binding.bannerAdView,
            object : BannerAdStateDelegate(adsViewModel, AdTrigger.SETTING_BOTTOM.value) {},
            App.isVip
        )
    }

    fun showDialog() {
        val dialog: TipDialog = TipDialog(this, "提示", "是否清理缓存")
        dialog.setTipListener(object : TipDialog.TipListener {
            override fun sure() {
                loadingDialog.show()
                // Glide's disk cache has to be cleared off the main thread, so the clear gets its
                // own thread while the loading dialog stays up.
                val clearCacheThread: Thread = Thread {
                    Glide.get(this@SettingActivity).clearDiskCache()
                    // UI work has to go back to the main thread; a zero delay just queues it there
                    // once the clear has finished.
                    mainHandler.postDelayed(Runnable {
                        loadingDialog.dismiss()
                        ToastUtil.showMessage("清理完成")
                    }, 0)
                }
                clearCacheThread.start()
            }

            override fun close() {
            }
        })
        dialog.show()
    }

    override fun onClick(v: View?) {
    }
}

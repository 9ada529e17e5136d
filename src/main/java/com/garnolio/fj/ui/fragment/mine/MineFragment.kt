/*
 * Shows the user profile screen (avatar, nameplate, background, nickname, coin balance, user id
 * and VIP state), redrawn each time the view model's userInfoResult emits after getFindUserInfo.
 * initData wires the click handlers, starts the first fetch, hooks pull-to-refresh and shows a
 * native ad. onHiddenChanged repeats the ad and the fetch whenever the fragment becomes visible
 * again. Clicks open other screens, a share dialog that hosts its own banner ad, or a
 * customer-service target picked by jumpType.
 */
package com.garnolio.fj.ui.fragment.mine

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ad.adaction.BannerAdStateDelegate
import com.garnolio.fj.ad.adaction.NativeAdStateDelegate
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.utils.GlideUtil
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.databinding.FragmentMineBinding
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.activity.WebActivity
import com.garnolio.fj.ui.activity.mine.ChangeNameActivity
import com.garnolio.fj.ui.activity.mine.OrderActivity
import com.garnolio.fj.ui.activity.mine.SettingActivity
import com.garnolio.fj.ui.activity.mine.TeenagerActivity
import com.garnolio.fj.ui.activity.vip.ComicOutActivity
import com.garnolio.fj.ui.dialog.mine.ShareDialog
import com.garnolio.fj.viewmodel.mine.MineViewModel

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>(),View.OnClickListener {
    /**
     * Request code 90 is used by both result-based launches below. onActivityResult matches only
     * this value when deciding to refetch user info.
     */
    val MINEREQUEST_CODE = 90
    private val TAG = "MineFragment"
    /**
     * Read from App on first use. The same instance feeds both the native ad delegate and the
     * banner ad delegate.
     */
    private val adsViewModel by lazy {
        App.adsViewModel
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding {
        // Inflated without attaching, so the container decides where the view is placed.
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun initObserver() {
        // This runs on every emission, so each branch also resets its view (for example
        // setImageResource(0)). Without that, an image from an earlier emission would stay on
        // screen when a field becomes empty.
        viewModel.userInfoResult.observe(this) {
            LogUtil.d(TAG, "userInfoResult: $it")
            if (!TextUtils.isEmpty(it.headImgAssetImg)) {
                GlideUtil.loadImage(mContext, it.headImgAssetImg, binding.avatarBox)
            } else {
                // With no avatar URL, VIP users get a default frame drawable and everyone else
                // gets a cleared image.
                if (App.isVip()) {
                    binding.avatarBox.setImageResource(R.drawable.user_head_box)
                } else {
                    binding.avatarBox.setImageResource(0)
                }
            }
            if (!TextUtils.isEmpty(it.nameplateAssetImg)) {
                GlideUtil.loadImage(mContext, it.nameplateAssetImg, binding.medal)
            }else{
                binding.medal.setImageResource(0)
            }
            if (!TextUtils.isEmpty(it.backgroundAssetImg2)) {
                GlideUtil.loadImage(mContext, it.backgroundAssetImg2, binding.mineBg)
            }else{
                binding.mineBg.setImageResource(R.drawable.mine_bg)
            }
            binding.name.setText(it.nickname)
            binding.dec.text = "金币：${it.balance}"
            binding.userid.text = "用户ID：${it.showUserId}"
            // VIP state comes from App.isVip at emission time, not from the emitted user info. The
            // button text switches between an open-now label and a renew label.
            if (!App.isVip()) {
                binding.topVIP.setVisibility(View.GONE)
                binding.btVip.setText("立即开通")
            } else {
                binding.topVIP.setVisibility(View.VISIBLE)
                binding.topVIP.setImageResource(R.drawable.ic_vip)
                binding.btVip.setText("立即续费")
            }
        }

    }

    override fun initData() {
        super.initData()
        binding.user.setOnClickListener(this)
        binding.customer.setOnClickListener(this)
        binding.order.setOnClickListener(this)
        binding.vip.setOnClickListener(this)
        binding.vipBottom.setOnClickListener(this)
        binding.invitation.setOnClickListener(this)
        binding.comicOut.setOnClickListener(this)
        binding.help.setOnClickListener(this)
        binding.tennager.setOnClickListener(this)
        binding.setting.setOnClickListener(this)
        // The result arrives through the observer registered in initObserver, not as a return
        // value.
        viewModel.getFindUserInfo()
        // The refresh indicator is finished right away, without waiting for the request. Fresh
        // data lands later through the observer.
        binding.refreshLayout.setOnRefreshListener { refreshlayout ->
            viewModel.getFindUserInfo()
            refreshlayout.finishRefresh() //传入false表示刷新失败
        }
        //立即开通
        binding.goVip.setOnClickListener {
            // The cast assumes the host is MainActivity. Any other host throws ClassCastException
            // here, and the same applies to the other goVip calls.
            val act = requireActivity() as MainActivity
            act.viewModel.behaviorAdd(
                "comicProfileBottomVipEntryClick", "other", "userInto", "用户页", "点击", "",
                "", "搜索页", ""
            )
            act.goVip()
        }
        showAd()

    }

    /**
     * The VIP flag and the MINE_NATIVE trigger are handed to AdShowManager, which decides how the
     * placement behaves.
     */
    private fun showAd() {
        AdShowManager.showNativeAd(
            requireActivity(),
            binding.nativeAdView,
            object : NativeAdStateDelegate(adsViewModel, AdTrigger.MINE_NATIVE.value) {},
            isVipUser = App.isVip()
        )
    }

    override fun onClick(v: View?) {
        // A null view matches no branch. The help and customer ids share goCustomer.
        when (v?.id) {
            R.id.user -> {
                activity?.startActivityForResult(
                    Intent(mContext, ChangeNameActivity::class.java),
                    MINEREQUEST_CODE
                )
            }

            R.id.vip -> {
                // The event is logged through this fragment's own view model before navigating,
                // unlike goVip above, which logs through the activity's view model.
                viewModel.behaviorAdd(
                    "comicMineGiftClick", "other", "userClick", "我的页", "进入会员页", "漫画产品-我的页会员入口-点击", "限时特惠开通会员领取权益礼包点击", "我的页", ""
                )
                (requireActivity() as MainActivity).goVip()

            }

            R.id.vipBottom -> {
                (requireActivity() as MainActivity).goVip()
            }

            R.id.customer -> {
                goCustomer()
            }

            R.id.order -> {
                mContext.startActivity(Intent(mContext, OrderActivity::class.java))
            }

            R.id.invitation -> {
                // When adData is null, the dialog receives an empty download URL.
                val shareDialog = ShareDialog(
                    mContext,
                    AppDataManager.adData?.apkDownloadUrl ?: ""
                )
                shareDialog.tipListener = object : ShareDialog.TipListener {
                    override fun sure() {

                    }

                    // The dialog supplies the container. The banner is reported under the
                    // MINE_BOTTOM trigger.
                    override fun adsShow(bannerAdView: FrameLayout) {
                        AdShowManager.showBannerAd(
                            requireActivity(),
                            bannerAdView,
                            object : BannerAdStateDelegate(
                                adsViewModel,
                                AdTrigger.MINE_BOTTOM.value
                            ) {},
                            isVipUser = App.isVip()
                        )
                    }

                }
                shareDialog.show()
            }

            R.id.comic_out -> {
                requireActivity().startActivity(Intent(requireActivity(), ComicOutActivity::class.java))
            }

            R.id.help -> {
                goCustomer()
            }
            R.id.tennager -> {
                requireActivity().startActivity(Intent(requireActivity(), TeenagerActivity::class.java))

            }
            R.id.setting -> {
                requireActivity().startActivity(Intent(requireActivity(), SettingActivity::class.java))

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are ignored, so any result carrying this code, including a cancel,
        // triggers a refetch.
        if (requestCode == MINEREQUEST_CODE)
            viewModel.getFindUserInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible again, the ad is reloaded and user info is refetched, which picks up
        // VIP changes made on other screens.
        if (!hidden) {
            showAd()
            viewModel.getFindUserInfo()
        }
    }

    private fun goCustomer() {
        // A null systemInfoData or complaintConfig yields a null url. TextUtils.isEmpty counts
        // that as empty, so a toast is shown and nothing is launched.
        val url = AppDataManager.systemInfoData?.complaintConfig?.serviceUrl
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showMessage("暂无客服，请稍后再试。")
            return
        }
        // jumpType 1 opens the URL externally through this fragment's startActivityForResult with
        // clear-task flags. jumpType 2 loads it in WebActivity with code 0. jumpType 3 opens it
        // externally with a guard. Any other value, or null, does nothing.
        when (AppDataManager.systemInfoData?.complaintConfig?.jumpType) {
            1 -> {
                startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }, MINEREQUEST_CODE)
            }

            2 -> {
                mContext.startActivity(Intent(mContext, WebActivity::class.java).apply {
                    putExtra("code", 0)
                    putExtra("url", url)
                })
            }

            3 -> {
                // If no installed app can handle the URI, startActivity throws, and the catch
                // turns that into a toast instead of a crash.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                } catch (_: Exception) {
                    ToastUtil.showMessage("未安装微信或不支持该操作")
                }
            }
        }
    }

}

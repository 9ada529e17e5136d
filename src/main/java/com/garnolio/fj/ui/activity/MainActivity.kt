/*
 * Hosts the main screen, where a bottom navigation bar switches among four cached fragments and
 * the activity runs promotion flows around them. On entry it requests a version check, may show a
 * coupon dialog, starts a one-hour draggable coupon countdown, may open a rewarded-ad dialog and
 * preloads ads. Companion flags steer onResume, tab selection and back handling. The coupon
 * timestamp in SpUtil decides both the floating countdown and the retention dialog shown when a
 * non-VIP user leaves the VIP tab. onDestroy cancels the countdown, dismisses the dialogs and
 * stops payment polling.
 */
package com.garnolio.fj.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.ad.AdIdGenerator
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ad.IntersTimer
import com.garnolio.fj.ad.adaction.IntersAdStateDelegate
import com.garnolio.fj.ad.adaction.NativeAdStateDelegate
import com.garnolio.fj.ad.adaction.RewardAdStateDelegate
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.common.utils.TimeUtil
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.common.utils.VersionUtil
import com.garnolio.fj.common.utils.mainHandler
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.databinding.ActivityMainBinding
import com.garnolio.fj.ui.dialog.AdsMainDialog
import com.garnolio.fj.ui.dialog.ChangeTabVipDialog
import com.garnolio.fj.ui.dialog.CouponDialog
import com.garnolio.fj.ui.dialog.PayVIPDialog
import com.garnolio.fj.ui.dialog.UpdataDialog
import com.garnolio.fj.ui.fragment.bookshelf.BookFragment
import com.garnolio.fj.ui.fragment.comic.ComicFragment
import com.garnolio.fj.ui.fragment.mine.MineFragment
import com.garnolio.fj.ui.fragment.vip.VipFragment
import com.garnolio.fj.viewmodel.MainViewModel
import com.garnolio.fj.viewmodel.ads.AdsViewModel
import com.moge.webutil.WebAdUtil
import com.moge.webutil.myiterface.PromoteWebInitListener
import com.umeng.analytics.MobclickAgent
import kotlin.math.abs
import kotlin.system.exitProcess

/** 首页 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    private val TAG = "MainActivity"

    /**
     * Fragments keyed by bottom-navigation item id. Each id keeps the first instance stored for
     * it, so instances passed on later switches to that tab are not used.
     */
    private val fragments= mutableMapOf<Int,Fragment>()
    /**
     * Written only by changeFragment, after the transaction that shows or adds the tab's fragment.
     */
    var currentFragment: Fragment? = null
        private set

    /** 上次返回键时间戳 */
    private var backPressedTime = 0L

    /** 双击退出间隔（毫秒） */
    private val exitInterval = 2000L

    /** 是否从广告弹窗进入会员页 */
    private var temporaryVip:Boolean = false

    var payDialog: PayVIPDialog? = null

    /** 属性服务--广告相关 */
    internal val adsViewModel: AdsViewModel by lazy {
        // Every ad delegate created in this activity reports through this one instance taken from
        // App.
        App.adsViewModel
    }


    override fun getViewBinding(): ActivityMainBinding =ActivityMainBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<MainViewModel> =MainViewModel::class.java

    override fun initObserver() {
        super.initObserver()
        // setCancelable(false) stops back presses and outside taps from closing the update dialog,
        // so only its own controls can close it.
        viewModel.versionUpdateResult.observe(this) {
            LogUtil.d(TAG, "versionUpdateResult: $it")
            UpdataDialog(this).apply {
                setCancelable(false)
                setData(it)
                show()
            }
        }

        viewModel.queryPatmentResult.observe(this) {
            LogUtil.d(TAG, "queryPatmentResult: $it")
            // Only the exact string "true" counts. The dialog is dismissed and the remaining polls
            // are removed only if the ads dialog is showing and a polling runnable has been
            // created.
            if (it == "true") {
                adsDialog?.let {
                    if (adsDialog?.isShowing == true){
                        if (queryPaymentRunnable != null) {
                            adsDialog?.dismiss()
                            mainHandler.removeCallbacks(queryPaymentRunnable!!)
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        setupWindowInsets()
        setupBottomNavigation()
        setupBackPressedCallback()

        App.hasEnterMain = true

        // Falls back to 0 when the system info, its ad section or the id is null.
        val adId = AppDataManager.systemInfoData?.ad?.id?.toInt() ?: 0

        viewModel.versionUpdate(VersionUtil.getVersionCode().toString(),VersionUtil.getVersionName().orEmpty(),adId,"android")

        // 首次进入时展示优惠券弹窗
        if (!SpUtil.getBoolean(this, "KEY_COUPON_SHOW")) {
            // showCoupon stores the shown flag and the current time, so this dialog appears only
            // while that flag is unset.
            showCoupon()
        }

        // Runs after showCoupon, so on a first entry it reads the timestamp just written and the
        // floating countdown starts with a full hour.
        initCoupon()


        // All three must hold: ad status "2", App.isNoRisk set and the user not VIP.
        if (AppDataManager.adData?.statusType == "2") {
            if (App.isNoRisk) {
                if (!App.isVip) {
                    showAdsDialog()
                }
            }
        }

        preLoadAd()
        IntersTimer.start()
    }

    /** 预加载广告 */
    private fun preLoadAd() {
        // The two preloads are staggered 200 ms and 400 ms after initData, so the rewarded ad is
        // requested before the interstitial.
        mainHandler.postDelayed({
            AdShowManager.preRewardAd(this)
        },200)
        mainHandler.postDelayed({
            AdShowManager.preIntersAd(this)
        },400)
    }


    /** 设置窗口内边距 */
    private fun setupWindowInsets() {
        // Top and bottom padding are set to 0 whatever the insets report, left and right padding
        // are kept, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            v.setPadding(v.paddingLeft, 0, v.paddingRight, 0)
            windowInsets
        }
    }

    private fun setupBottomNavigation() {

        binding.bottomNavigation.itemIconTintList = null // 禁用默认着色

        // While isSplashGoVip is set for a non-VIP user, every selection shows the VIP fragment
        // instead. If another tab was tapped, the VIP tab is selected again 100 ms later.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if (isSplashGoVip && !App.isVip) {
                changeFragment(R.id.navigation_vip, VipFragment())
                if (item.itemId != R.id.navigation_vip){
                    mainHandler.postDelayed({
                        binding.bottomNavigation.selectedItemId = R.id.navigation_vip
                    },100)
                }
                return@setOnItemSelectedListener true
            }

            // temporaryVip is set when the user reaches VIP from the ads dialog. Leaving the VIP
            // tab clears it and opens the ads dialog again, once per visit.
            if (temporaryVip && item.itemId != R.id.navigation_vip) {
                temporaryVip = false
                showAdsDialog()
            }

            when (item.itemId) {
                R.id.navigation_comic -> {
                    switchFragment(R.id.navigation_comic, ComicFragment())

                }
                R.id.navigation_book -> {
                    switchFragment(R.id.navigation_book, BookFragment())
                    // The interstitial is shown only if AppDataManager approves the novel-click
                    // trigger for the user's novel VIP state.
                    if (AppDataManager.shouldShowSpecialIntersAd(AdTrigger.CLICK_NOVEL.value,App.isNovelVip)) {
                        AdShowManager.showIntersAd(this,object :IntersAdStateDelegate(adsViewModel,AdTrigger.CLICK_NOVEL.value){},App.isNovelVip)
                    }
                }
                R.id.navigation_vip -> {
                    viewModel.behaviorAdd("comicBottomVipClick","other","userClick","首页","点击去会员页","漫画产品-底部title-有料VIP","触发进入会员权益页","首页","")
                    switchFragment(R.id.navigation_vip, VipFragment())
                }
                R.id.navigation_mine -> switchFragment(R.id.navigation_mine, MineFragment())
            }
            true
        }

        // 默认显示首页
        switchFragment(R.id.navigation_comic, ComicFragment())
        binding.bottomNavigation.selectedItemId = R.id.navigation_comic


        binding.bottomNavigation.post {
            setBottomNavigationIconSize()


        }

    }


    private fun setBottomNavigationIconSize() {
    }

    /** 递归查找 ImageView */
    private fun findImageViews(viewGroup: ViewGroup, result: MutableList<ImageView>) {
        for (i in 0 until viewGroup.childCount) {
            when (val child = viewGroup.getChildAt(i)) {
                is ImageView -> result.add(child)
                is ViewGroup -> findImageViews(child, result)
            }
        }
    }

    /** 切换 Fragment */
    private fun switchFragment(itemId: Int, fragment: Fragment) {
        // Returns early when a fragment is already shown and itemId equals the bar's current
        // selectedItemId.
        if (currentFragment == fragment || (currentFragment != null && itemId == binding.bottomNavigation.selectedItemId)) {
            return
        }

        // Applies only to a non-VIP user moving off the VIP fragment. The coupon is valid for one
        // hour after KEY_COUPON_TIME. For example, a coupon stored at T and checked at T+1,000,000
        // ms gives the dialog 2,600,000 ms left. With a stored value of 0 the deadline is long
        // past, and the switch goes ahead.
        if(!App.isVip && currentFragment is VipFragment && itemId != R.id.navigation_vip){
            val couponTime = SpUtil.getLong(applicationContext, "KEY_COUPON_TIME",0) + 60 * 60 * 1000

            if(couponTime > System.currentTimeMillis()){
                ChangeTabVipDialog(this, couponTime - System.currentTimeMillis()).apply {
                    setCancelable(false)
                    setListener(object : ChangeTabVipDialog.IClickListener{
                        override fun onClick() {
                            // Setting selectedItemId runs the selection listener again for the VIP
                            // tab, so the user stays there. The tab they tapped is never shown.
                            binding.bottomNavigation.selectedItemId = R.id.navigation_vip
                            viewModel.behaviorAdd(
                                "comicVipRetentionDialogClick",
                                "other",
                                "userInto",
                                "广告页",
                                "ad-广告",
                                "",
                                "",
                                "启动页",
                                ""
                            )

                        }

                        override fun onClose() {
                            // Calls changeFragment directly, bypassing the retention check so the
                            // dialog cannot reappear for this switch.
                            changeFragment(itemId, fragment)
                            viewModel.behaviorAdd(
                                "comicVipRetentionDialogClose",
                                "other",
                                "userInto",
                                "广告页",
                                "ad-广告",
                                "",
                                "",
                                "启动页",
                                ""
                            )
                        }

                        override fun onShow(container: ViewGroup?) {
                            container?.let {
                                // The native ad is loaded only when the dialog supplies a non-null
                                // container.
                                AdShowManager.showGlobalNativeAd(this@MainActivity,it,object :NativeAdStateDelegate(adsViewModel,AdTrigger.DIALOG_VIP_NATIVE.value){}, App.isVip)
                            }
                        }
                    })
                    show()
                }

                return
            }
            LogUtil.d(TAG, "switchFragment 优惠时间已过期")


        }

        // Reached when no retention dialog applies, including after the coupon hour has passed.
        changeFragment(itemId, fragment)
    }

    private fun changeFragment(itemId: Int, fragment: Fragment) {
        // The current fragment is hidden rather than removed, so each tab keeps its state between
        // switches.
        supportFragmentManager.beginTransaction().apply {
            // 隐藏当前 Fragment
            currentFragment?.let { hide(it) }

            // The first visit to a tab adds the given fragment to the container. Later visits show
            // the cached instance and ignore the argument.
            if (!fragments.containsKey(itemId)) {
                fragments[itemId] = fragment
                add(R.id.fragmentContainer, fragment)
            } else {
                // 显示新 Fragment
                show(fragments[itemId]!!)
            }
        }.commit()


        // Read back from the map, so it is the cached instance even when a new one was passed in.
        currentFragment = fragments[itemId]
    }

    /**
     * These flags live on the class, not on an instance. They survive activity recreation and are
     * read in onResume, in the tab listener and in the back handler.
     */
    companion object {
        var isGoVip = false
        var goWechat = false
        var wechatOrderId: String? = ""
        var isGoVipTop = false
        var isSplashGoVip = false
    }

    fun goVip() {
        // Clears isGoVip so onResume does not switch to VIP again on the next resume. isGoVipTop
        // is set to true here.
        isGoVip = false
        isGoVipTop = true
        switchFragment(R.id.navigation_vip, VipFragment())
        binding.bottomNavigation.selectedItemId = R.id.navigation_vip
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the visible fragment receives the result. Hidden tab fragments do not.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }



    var adsDialog:AdsMainDialog? = null
    private var couponDialog:CouponDialog? = null
    fun showCoupon() {
        // Writes the shown flag and the start time before the dialog opens. That time starts the
        // one-hour window used by initCoupon and switchFragment.
        SpUtil.putBoolean(this,"KEY_COUPON_SHOW",true)
        SpUtil.putLong(this,"KEY_COUPON_TIME",System.currentTimeMillis())

        couponDialog = CouponDialog(this)
        couponDialog?.setListener(object : CouponDialog.IClickListener {
            override fun onClick() {
                viewModel.behaviorAdd("comicNewUserExclusiveDialogClick","other","userInto","广告页","ad-广告","","","启动页","")
            }

            override fun onClose() {
                viewModel.behaviorAdd("comicNewUserExclusiveDialogClose","other","userInto","广告页","ad-广告","","","启动页","")
            }

            override fun onShow(container: ViewGroup?) {
                LogUtil.d("showCoupon -> $container")
                container?.let {
                    AdShowManager.showGlobalNativeAd(this@MainActivity,it, object:NativeAdStateDelegate(adsViewModel,AdTrigger.DIALOG_VIP_NATIVE.value){},App.isVip)
                }

            }

        })
        couponDialog?.show()

    }


    var countDownTimer: CountDownTimer? = null
    private fun startCouponTimer(couponTime: Long) {
        // Time left in the coupon hour. For example, a coupon stored 20 minutes ago gives
        // 2,400,000 ms. initCoupon calls this only when that value is positive.
        val remainingTime = couponTime + 60 * 60 * 1000 - System.currentTimeMillis()

        // Ticks every 1000 ms. Each tick writes the formatted time left into the floating view.
        countDownTimer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 每秒更新一次

                binding.couponView.time.text = TimeUtil.checkTime(millisUntilFinished)


            }

            override fun onFinish() {
                // 倒计时结束
                binding.couponView.couponLl.visibility = View.GONE
            }

        }.start()
    }

    var downX = 0f
    var downY = 0f
    var startX = 0f
    var startY = 0f

    fun initCoupon() {
        val couponTime = SpUtil.getLong(this,"KEY_COUPON_TIME",0)
        // The floating coupon is shown only inside the one-hour window and only for non-VIP users.
        // Otherwise it stays hidden and no timer starts.
        if(couponTime + 60 * 60 * 1000 > System.currentTimeMillis()){
            if (App.isVip){
                binding.couponView.couponLl.visibility = View.GONE
            }else{
                binding.couponView.couponLl.visibility = View.VISIBLE
                startCouponTimer(couponTime)
            }

        }else{
            binding.couponView.couponLl.visibility = View.GONE
        }


        binding.couponView.close.setOnClickListener {
            viewModel.behaviorAdd("comicHomeFloatClose","other","userClose","首页","大浮窗关闭","漫画产品-首页大浮标-关闭","VIP悬浮标","首页","")
            binding.couponView.couponLl.visibility = View.GONE
        }

        // A tap on the floating coupon opens the VIP tab through goVip. The touch listener below
        // suppresses this click after a drag.
        binding.couponView.couponLl.setOnClickListener{
            viewModel.behaviorAdd("comicHomeFloatClick","other","userClick","首页","点击去会员页","漫画产品-首页大浮标-点击","VIP悬浮标","首页","")
            goVip()
        }

        binding.couponView.couponLl.setOnTouchListener(object : View.OnTouchListener {
            // Screen width and height are read once, when the listener is created, and are used as
            // drag bounds for every later touch.
            var display = windowManager.defaultDisplay
            var width = display.width
            var height = display.height
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    // The down position is stored relative to the view, and the view's start
                    // position is stored in startX/startY so a drag can be told apart from a tap
                    // when the finger lifts.
                    downX = motionEvent.x
                    downY = motionEvent.y
                    startX = view.x
                    startY = view.y
                } else if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                    // motionEvent.x is relative to the view, so each move shifts the view by how
                    // far the finger has moved from its down point. For example, a view at x=100
                    // touched at 20, with the finger now at 35, moves to 115.
                    binding.couponView.couponLl.x = binding.couponView.couponLl.x + motionEvent.x - downX
                    binding.couponView.couponLl.y = binding.couponView.couponLl.y + motionEvent.y - downY

                    if (binding.couponView.couponLl.x < 0f) {
                        binding.couponView.couponLl.x = 0f
                    }

                    // Keeps the whole view inside the screen width, measured from the screen's
                    // left edge.
                    if (binding.couponView.couponLl.x > width - binding.couponView.couponLl.width) {
                        binding.couponView.couponLl.x = width - binding.couponView.couponLl.width.toFloat()
                    }
                    // The top is clamped at 80 px rather than 0, and the bottom edge at the screen
                    // height.
                    if (binding.couponView.couponLl.y < 80f) {
                        binding.couponView.couponLl.y = 80f
                    }
                    if (binding.couponView.couponLl.y > height - binding.couponView.couponLl.height) {
                        binding.couponView.couponLl.y = height - binding.couponView.couponLl.height.toFloat()
                    }
                } else if (motionEvent.action == MotionEvent.ACTION_UP
                ) {
                    // 拖动后松手时拦截，不触发点击事件
                    if (abs(binding.couponView.couponLl.x - startX) > 10 || abs(binding.couponView.couponLl.y - startY) > 10) {
                        // A move of more than 10 px in either axis since ACTION_DOWN counts as a
                        // drag. Returning true consumes the release, so the click listener does
                        // not fire.
                        return true
                    }
                }


                // Returning false for down, short moves and taps lets the view's normal click
                // handling run.
                return false
            }


        })


    }

    private var queryPaymentCount = 0
    private var queryPaymentRunnable: Runnable? = null
    private fun startQueryPaymentTimer(key: String) {
        // Resets the counter, so every new order gets its own set of polls.
        queryPaymentCount=0
        queryPaymentRunnable = object : Runnable {
            override fun run() {
                // Queries run at 0, 1, 2, 3 and 4 seconds. That makes five in total. The run at 5
                // seconds finds the count at 5 and stops rescheduling.
                if (queryPaymentCount < 5) {
                    viewModel.queryPatmentResult(key)
                    queryPaymentCount++
                    mainHandler.postDelayed(this, 1000)
                }
            }
        }
        // The first query is posted with no delay.
        mainHandler.post(queryPaymentRunnable!!)
    }

    override fun onResume() {
        super.onResume()
        adsDialog?.let {
            // Covers a user who became VIP while away, for example after paying from the VIP tab.
            if (App.isVip && adsDialog?.isShowing == true){
                adsDialog?.dismiss()
            }
        }

        if (isGoVip){
            goVip()
        }

        if (goWechat && !TextUtils.isEmpty(wechatOrderId)) {
            // The flag is cleared before polling starts, so a later resume does not start a second
            // poll for the same order.
            goWechat = false
            startQueryPaymentTimer(wechatOrderId ?: "")
        }
    }



    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the timer stops its ticks from writing to the binding of a destroyed
        // activity.
        countDownTimer?.cancel()
        countDownTimer = null
        adsDialog?.dismiss()
        couponDialog?.dismiss()

        queryPaymentRunnable?.let {
            // Removing the callbacks stops pending polls, and with them any later writes to the
            // result LiveData from this screen.
            mainHandler.removeCallbacks(it)
            queryPaymentRunnable = null // 释放引用
        }

    }


    private fun initWebAd() {
        WebAdUtil.getInstance().init(
            this,
            resources.getString(R.string.service_key),
            App.instance.oaid,
            this.packageName,
            resources.getString(R.string.channel),
            object : PromoteWebInitListener {
                override fun initSuccess() {
                    WebAdUtil.getInstance().initWebView(binding.webView)
                }

                override fun initError(msg: String) {
                    println("广告的错误：$msg")
                }
            })
    }

    /** 设置返回键监听 */
    private fun setupBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val currentTime = System.currentTimeMillis()

                    // Two presses less than 2000 ms apart exit the app. For example, presses at
                    // 10,000 and 11,500 ms are 1,500 ms apart and exit, while a second press at
                    // 12,500 ms only restarts the window.
                    if (currentTime - backPressedTime < exitInterval) {
                        viewModel.closeApp()
                        viewModel.behaviorAdd("comicAppEnd","other","userClick","首页","退出应用","","","启动页","")

                        // The close call and the exit event are issued first. Then, after 500 ms,
                        // the analytics kill hook runs, all activities finish and the process
                        // ends.
                        mainHandler.postDelayed({
                            MobclickAgent.onKillProcess(this@MainActivity)
                            finishAffinity()
                            exitProcess(0)
                        },500)
                    } else {
                        // A non-VIP user who came from the splash VIP flow leaves this activity
                        // with one back press. The flag is cleared, so the tab lock in the
                        // selection listener no longer applies.
                        if (isSplashGoVip && !App.isVip) {
                            isSplashGoVip = false
                            finish()
                            return
                        }

                        backPressedTime = currentTime
                        ToastUtil.showMessage("再按一次退出应用")
                    }
                }
            })
    }


    private fun showAdsDialog(){
        if (!App.isVip){
            // A single group id is shared by this dialog's rewarded ad and the interstitial that
            // may follow it, so both report under the same group.
            val groupIdForAdGroupId = AdIdGenerator.generateIdForAdGroupId()
            // The dialog gets whether the user has closed it before. close() sets that flag to
            // true.
            adsDialog = AdsMainDialog(this,SpUtil.getBoolean(this,"FIRST_LOOK_ADS",false))
            adsDialog?.setTipListener(object : AdsMainDialog.TipListener{
                override fun close() {
                    LogUtil.d(TAG,"adsDialog close")
                    SpUtil.putBoolean(this@MainActivity,"FIRST_LOOK_ADS",true)
                }

                override fun sure() {
                    // The stored look-ads count defaults to 1 and is passed to both ad delegates.
                    val lookAdCount = SpUtil.getInt(App.instance.applicationContext, "LOOK_ADS",1)
                    AdShowManager.showRewardAd(this@MainActivity,object : RewardAdStateDelegate(adsViewModel,AdTrigger.MAIN_REWARDED.value,groupIdForAdGroupId,true,lookAdCount,loadingDialog){
                        override fun onReward(
                            adInfo: AdEcpmInfo?,
                            info: String?,
                            isReward: Boolean,
                            code: Int,
                            bundle: Bundle?
                        ) {
                            super.onReward(adInfo, info, isReward, code, bundle)
                        }
                        override fun onAdClose(adEcpmInfo: AdEcpmInfo?, msg: String?) {
                            super.onAdClose(adEcpmInfo, msg)
                            // The dialog's count increases only if the reward arrived before the
                            // ad closed.
                            if (isRewardArrived){
                                adsDialog?.addNum()
                            }


                            // A combined interstitial may follow the rewarded ad, but only when
                            // AppDataManager allows it.
                            if (AppDataManager.shouldShowCombineIntersAd()) {
                                AdShowManager.showIntersAd(this@MainActivity,object : IntersAdStateDelegate(adsViewModel,AdTrigger.OUT_ADS_BACK.value,groupIdForAdGroupId,true,lookAdCount){},App.isVip)
                            }
                        }
                    },App.isVip)
                }

                override fun vip() {
                    goVip()
                    // Set after goVip, so returning from the VIP tab to another tab reopens this
                    // dialog through the tab listener.
                    temporaryVip = true
                    adsDialog?.dismiss()
                }


            })
            adsDialog?.show()
        }

    }

}

/*
 * Runs the comic reading screen: it loads a comic's sorted chapter list, shows a chapter's pages
 * in a vertical list, and adds bullet comments, favorites, a chapter menu, coupon and VIP floats,
 * ads and a pay dialog. The details observer picks the starting chapter and calls
 * handleUserClickOnChapter, which sends one of three chapter requests depending on memberBean.
 * Each chapter result is applied by the stored from code, then the barrage list for curChapterId
 * is fetched. futureChapterId, from and isShowInsert are set before a request; sort and
 * curChapterId change only when its result arrives. initData must run before initClick, which uses
 * the adapters and views it creates.
 */
package com.garnolio.fj.ui.activity.comic

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.KeyboardUtil
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.common.utils.TimeUtil
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.common.utils.mainHandler
import com.garnolio.fj.data.exception.ApiException
import com.garnolio.fj.data.model.remote.BarrageListData
import com.garnolio.fj.data.model.remote.ChapterModuleItem
import com.garnolio.fj.data.model.remote.ComicChapter
import com.garnolio.fj.data.model.remote.ComicDetailsData
import com.garnolio.fj.data.model.remote.ComicDetailsPagerData
import com.garnolio.fj.data.model.remote.MemberComicListData
import com.garnolio.fj.data.model.remote.PaymentData
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.data.model.remote.UnlockModuleItem
import com.garnolio.fj.data.model.remote.VIPCenterListData
import com.garnolio.fj.databinding.ActivityComicDetailsBinding
import com.garnolio.fj.dialog.VipUnlockDialog
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.adapter.comic.ComicDetailsAdapter
import com.garnolio.fj.ui.adapter.comic.ComicDetailsMenuAdapter
import com.garnolio.fj.ui.adapter.comic.ComicLabelViewPagerAdapter
import com.garnolio.fj.ui.dialog.PayVIPDialog
import com.garnolio.fj.ui.dialog.comic.BulletDialog
import com.garnolio.fj.ui.fragment.comic.BulletColorFragment
import com.garnolio.fj.ui.fragment.comic.BulletStyleFragment
import com.garnolio.fj.ui.view.BarrageView
import com.garnolio.fj.viewmodel.ads.AdsViewModel
import com.garnolio.fj.viewmodel.comic.ComicDetailsViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.jvm.internal.Ref

/**
 * Binds ActivityComicDetailsBinding to ComicDetailsViewModel through BaseActivity; the overridden
 * init hooks and lifecycle methods below drive every request and UI change.
 */
class ComicDetailsActivity :
    BaseActivity<ActivityComicDetailsBinding, ComicDetailsViewModel>() {
    private val TAG = ComicDetailsActivity::class.java.simpleName

    private lateinit var comicDetailsAdapter: ComicDetailsAdapter
    private lateinit var comicDetailsMenuAdapter: ComicDetailsMenuAdapter
    /**
     * Set by the details observer and cleared in onDestroy; until it arrives, most click handlers
     * below return or do nothing because they read chapters from it.
     */
    var comicDetailsData: ComicDetailsData? = null
    /**
     * Created in initClick; the payment observers forward results only while it is non-null, and
     * showPayVIP shows it only if it is not already showing.
     */
    var payDialog: PayVIPDialog? = null
    /**
     * Read from the "memberComic" extra; whether it is null, and its memberExclusive value, choose
     * which chapter request handleUserClickOnChapter sends.
     */
    var memberBean: MemberComicListData? = null

    /**
     * Index 0 holds the colour fragment and index 1 the style fragment; the bulletColor and
     * bulletStyle clicks rely on this order when they call setCurrentItem.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    private var comicId = ""  //漫画ID
    private var clickSource = ""  //用户点击漫画进入漫画详情页来源
    /**
     * Treated as a 1-based position in the sorted chapter list, so sort 3 reads comicChapter[2]
     * and the next chapter is comicChapter[3].
     */
    private var sort: Int = 0 //当前章节排序号
    /**
     * Copied into sort only when the from-3 result arrives, not when the menu item is tapped.
     */
    private var selectSort: Int = 0  //目录中选中的章节
    private var curChapterId = "" //当前章节ID
    /**
     * Filled by the reading-record start result and passed to the end call in onStop.
     */
    private var recordsId = ""

    /**
     * Replaced when a chapter's unlock rule needs an ad; its unlockValue is shown in the ad prompt
     * if the chapter is still locked.
     */
    var unlockModuleItem = UnlockModuleItem()
    /**
     * Set before each chapter request and reused by the ad-callback and paySuccess paths to
     * request the same chapter again.
     */
    var futureChapterId: String = "" //即将加载的章节ID
    private var from = 0  //触发时机：-1上一章 0首次加载 1加载更多 2下一章 3目录选择
    private var countDownTimer: CountDownTimer? = null

    private var keyboardUtil: KeyboardUtil? = null
    
    // 选中的颜色索引
    private var selectedBulletColorIndex = 0
    // 选中的字形索引
    private var selectedBulletStyleIndex = 0
    /**
     * Raised after a successful send and cleared by the next barrage list result, which then adds
     * the sent text locally.
     */
    private var isSend = false

    /**
     * Resolved on first use from the shared App instance, so every ad listener here reports to the
     * same view model.
     */
    val adsViewModel: AdsViewModel by lazy { App.adsViewModel }

    override fun getViewBinding(): ActivityComicDetailsBinding {
        return ActivityComicDetailsBinding.inflate(layoutInflater);
    }

    override fun getViewModelClass(): Class<ComicDetailsViewModel> {
        return ComicDetailsViewModel::class.java
    }

    override fun initData() {
        setupWindowInsetsForTopBar() //真全面屏适配

        // Missing extras become empty strings; the id is then used as is in every request.
        comicId = intent.getStringExtra("id") ?: ""
        clickSource = intent.getStringExtra("clickSource") ?: ""
        memberBean = intent.getSerializableExtra("memberComic") as MemberComicListData?
        vipClose = binding.root.findViewById(R.id.vip_close)
        openVipRl = binding.root.findViewById(R.id.openVip)

        // 初始化弹幕设置
        binding.barrageView.apply {
            // Stored user settings win; the numbers here are only defaults used when nothing has
            // been saved.
            setLineCount(SpUtil.getInt(this@ComicDetailsActivity, "BARRAGE_LINENUM", 3))
            setSpeed(SpUtil.getInt(this@ComicDetailsActivity, "BARRAGE_SPEED", 2))
            setTextSize(SpUtil.getInt(this@ComicDetailsActivity, "BARRAGE_TEXTSIZE", 2))
            setBarrageAlpha(SpUtil.getFloat(this@ComicDetailsActivity, "BARRAGE_ALPHA", 1.0f))
        }

        comicDetailsAdapter = ComicDetailsAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.adapter = comicDetailsAdapter

        comicDetailsMenuAdapter = ComicDetailsMenuAdapter(this)
        binding.menuRecyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.menuRecyclerView.adapter = comicDetailsMenuAdapter

        // Glide requests pause while the menu list is dragged or settling and resume when it
        // stops, so thumbnails load only once scrolling ends.
        binding.menuRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> Glide.with(this@ComicDetailsActivity)
                        .pauseRequests()
                    RecyclerView.SCROLL_STATE_IDLE -> Glide.with(this@ComicDetailsActivity)
                        .resumeRequests()
                    RecyclerView.SCROLL_STATE_SETTLING -> Glide.with(this@ComicDetailsActivity)
                        .pauseRequests()
                }
            }
        })

        // 初始化键盘工具类
        keyboardUtil = KeyboardUtil(this).apply {
            // The listener swaps the bottom bar for the bullet controls; hiding the keyboard also
            // hides the colour and style pager.
            setOnKeyboardVisibilityListener(object : KeyboardUtil.OnKeyboardVisibilityListener {
                override fun onKeyboardShow(keyboardHeight: Int) {
                    onKeyboardShown(keyboardHeight)
                }
                
                override fun onKeyboardHide() {
                    onKeyboardHidden()
                    // Without this the colour/style pager would stay open after the keyboard
                    // closes, since only the bulletColor and bulletStyle clicks show it.
                    binding.viewPager.visibility = View.GONE
                }
            })
        }

        val bulletColorFragment = BulletColorFragment().apply {
            // The chosen index is only stored; sendBullet and the local echo in the barrage
            // observer read it later.
            onColorSelectedListener = { colorIndex ->
                // 颜色选择后的处理
                selectedBulletColorIndex = colorIndex
            }
        }
        val bulletStyleFragment = BulletStyleFragment().apply {
            onStyleSelectedListener = { styleIndex ->
                selectedBulletStyleIndex = styleIndex
            }
        }

        fragmentList.add(bulletColorFragment)
        fragmentList.add(bulletStyleFragment)

        //禁用用户输入
        binding.viewPager.isUserInputEnabled = false
        // The adapter gets the activity's fragment manager and lifecycle, so both fragments are
        // hosted by this activity.
        binding.viewPager.adapter =
            ComicLabelViewPagerAdapter(supportFragmentManager, lifecycle, fragmentList)

        // 禁用ViewPager的状态保存
        binding.viewPager.isSaveEnabled = false

        // Posted so the pager has a width before page 0 is measured; adjustViewPagerHeight returns
        // without change if the fragment view is not yet created.
        binding.viewPager.post {
            adjustViewPagerHeight(0)
        }

        binding.classicsHeader.setEnableLastTime(false)
        // Comic VIP users never see the small VIP float; initVipFloat applies the same rule and
        // attaches its listeners only for non-VIP users.
        if (App.isComicVip) {
            openVipRl.visibility = View.GONE
        } else {
            openVipRl.visibility = View.VISIBLE
        }

        // The result arrives in comicUserClicksOnComicResult, which starts the first chapter load.
        viewModel.getComicUserClicksOnComic(comicId, clickSource);
        // Coupon visibility and its countdown depend on a stored timestamp and are set before any
        // data arrives.
        initCoupon()
        // 显示底部Banner广告
        AdShowManager.showBannerAd(
            context = this,
            containerView = binding.bannerAdView1,
            listener = InitBannerAdDelegate(adsViewModel, AdTrigger.COMIC_DETAILS_BOTTOM.value),
            App.isComicVip
        )

        // 章节下方banner将在点击章节按钮时显示

    }

    override fun initObserver() {
        // First stage of loading: stores the details, prepares the menu and header, chooses the
        // start chapter and requests its pages with from 0.
        viewModel.comicUserClicksOnComicResult.observe(
            this@ComicDetailsActivity
        ) { comicDetailsData: ComicDetailsData? ->
            LogUtil.d(TAG, "comicDetailsResult: $comicDetailsData")
            try {
                this.comicDetailsData = comicDetailsData

                // The details object is already stored at this point, so later handlers see it
                // with an empty chapter list.
                if (comicDetailsData?.comicChapter.isNullOrEmpty()) {
                    LogUtil.e(TAG, "comicChapter is null or empty")
                    return@observe
                }

                // 排序 comicChapter 列表
                comicDetailsData?.comicChapter?.sortWith { chapter1: ComicChapter, chapter2: ComicChapter ->
                    chapter1.sort.compareTo(chapter2.sort)
                }

                // The menu adapter receives the same sorted list, so a menu position matches an
                // index into comicChapter.
                comicDetailsMenuAdapter.setData(comicDetailsData?.comicChapter as MutableList<ComicChapter>)

                comicDetailsData?.let {
                    comicDetailsAdapter.setData(it)
                    // Only position 0 is refreshed, since setData changes the data behind that
                    // row.
                    comicDetailsAdapter.notifyItemChanged(0)

                    // A non-empty comicShelf value is taken as the chapter to resume; otherwise
                    // reading starts at the lowest sort after sorting.
                    curChapterId =
                        if (comicDetailsData.comicShelf.isNullOrEmpty()) {
                            comicDetailsData.comicChapter[0].chapterId ?: ""
                        } else {
                            comicDetailsData.comicShelf
                        }

                    futureChapterId =
                        if (comicDetailsData.comicShelf.isNullOrEmpty()) {
                            comicDetailsData.comicChapter[0].chapterId ?: ""
                        } else {
                            comicDetailsData.comicShelf
                        }

                    // An id not found in the list gives sort 1, so the first chapter is assumed.
                    sort = getSortNumber(curChapterId)

                    //收藏
                    if (it.favorites) {
                        binding.collectTv.text = "已收藏"
                        binding.collectImg.setImageResource(R.drawable.ic_collect_true2)
                    } else {
                        binding.collectTv.text = "收藏"
                        binding.collectImg.setImageResource(R.drawable.ic_collect_false)
                    }

                    // With sort 2 the title comes from comicChapter[1]; the range check avoids an
                    // index error when sort values exceed the list size.
                    if (sort - 1 in it.comicChapter.indices) {
                        binding.title.text = it.comicChapter[sort - 1].chapterName
                    }

                    // from 0 makes the result replace the list without changing sort, and true
                    // allows an interstitial before it.
                    handleUserClickOnChapter(comicId, curChapterId, 0, true)
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "comicUserClicksOnComicResult error: ${e.message}", e)
            }
        }
        viewModel.chapterConfigResult.observe(
            this@ComicDetailsActivity
        ) { chapterModuleItem: ChapterModuleItem ->
            LogUtil.d(TAG, "chapterConfigResult: $chapterModuleItem")
            // Unlock entries are tried in list order and the first usable one decides how the
            // chapter is opened; the last argument of the member request tells which rule applied.
            for (i in chapterModuleItem.unlock!!.indices) {
                when (chapterModuleItem.unlock!![i].unlockType) {

                    1 -> { //免费观看
                        viewModel.menberUserClicksOnChapter(
                            memberBean?.id ?: "0", futureChapterId, "1"
                        )
                        return@observe
                    }

                    // For non-VIP users this entry is skipped and the loop moves on to the next
                    // unlock rule.
                    2 -> {// 会员免费
                        if (App.isVip) {
                            viewModel.menberUserClicksOnChapter(
                                memberBean?.id ?: "0", futureChapterId, "2"
                            )
                            return@observe
                        }
                    }

                    3 -> {//看广告解锁
                        viewModel.queryMemberChapterUnlock(memberBean?.id ?: "0", futureChapterId)
                        // Saved so the locked-chapter prompt can show how many ads are needed.
                        unlockModuleItem = chapterModuleItem.unlock!![i]
                        return@observe
                    }
                }
            }
            // Reached only when no entry matched, for example a list holding only the member-free
            // rule for a non-VIP user.
            ToastUtil.showMessage("您还未解锁该章节哦~")
        }

        viewModel.queryMemberChapterUnlockResult.observe(
            this@ComicDetailsActivity
        ) { isUnlocked: Boolean ->
            LogUtil.d(TAG, "queryMemberChapterUnlockResult: $isUnlocked")
            // An already-unlocked chapter is requested with "3"; otherwise the user is offered the
            // ad before the chapter opens.
            if (isUnlocked) {
                viewModel.menberUserClicksOnChapter(
                    memberBean?.id ?: "0", futureChapterId, "3"
                )
            } else {
                val vipUnlockDialog = VipUnlockDialog(
                    this@ComicDetailsActivity,
                    "提示",
                    "观看${unlockModuleItem.unlockValue}广告即可解锁章节",
                    "看广告",
                    "取消"
                )
                // The dialog and a counter are wrapped in Ref holders so VipUnlockTipListener can
                // read and change them after this lambda returns.
                val tipDialog = Ref.ObjectRef<VipUnlockDialog>().apply { element = vipUnlockDialog }
                vipUnlockDialog.setTipListener(VipUnlockTipListener(this, Ref.IntRef(), tipDialog))
                vipUnlockDialog.show()
            }
        }

        // Applies pages for the non-member route; the member observer below applies the same from
        // rules to its own result.
        viewModel.userClickOnChapterResult.observe(this@ComicDetailsActivity) { list: MutableList<ComicDetailsPagerData>? ->
            LogUtil.d(TAG, "comicUserClicksOnComicResult: ${list}")
            // 如果需要显示插屏广告，先显示插屏广告
            if (isShowInsert) {
                // The interstitial is only started here; the pages below are applied at once
                // without waiting for it to close.
                AdShowManager.showIntersAd(
                    context = this,
                    listener = AfterIntersAdDelegate(
                        this, adsViewModel, AdTrigger.COMIC_DETAILS_CHAPTER.value
                    ),
                    isVip = App.isComicVip
                )
            }

            when (from) {
                0 -> { //首次加载
                    // from 0 replaces the list and keeps sort as the details observer computed it.
                    comicDetailsAdapter.list.clear()
                    comicDetailsAdapter.setDataList(list!!, sort)

                    comicDetailsAdapter.notifyDataSetChanged()
                }

                1 -> {
                    // from 1 appends the next chapter below the current one; sort moves by one to
                    // name it, e.g. 4 becomes 5 and curChapterId becomes the id with sort 5.
                    sort++
                    curChapterId = getChapterId(sort)

                    // Only the new range is announced, so rows already on screen keep their scroll
                    // position.
                    var oldSize = comicDetailsAdapter.itemCount
                    comicDetailsAdapter.addDataList(list!!)
                    comicDetailsAdapter.notifyItemRangeInserted(
                        oldSize, comicDetailsAdapter.itemCount - oldSize
                    )
                }

                2 -> {
                    // from 2 replaces the page list with the next chapter, unlike from 1 which
                    // appends to it.
                    comicDetailsAdapter.list.clear()

                    sort++
                    curChapterId = getChapterId(sort)
                    comicDetailsAdapter.setDataList(list!!, sort)
                    comicDetailsAdapter.notifyDataSetChanged()
                }

                3 -> {
                    comicDetailsAdapter.list.clear()
                    // from 3 jumps straight to the menu choice, so sort can move by any amount.
                    sort = selectSort
                    curChapterId = getChapterId(sort)
                    comicDetailsAdapter.setDataList(list!!, sort)
                    comicDetailsAdapter.notifyDataSetChanged()
                }

                -1 -> {
                    comicDetailsAdapter.list.clear()
                    // from -1 goes back one chapter, e.g. sort 3 becomes 2.
                    sort--
                    curChapterId = getChapterId(sort)
                    comicDetailsAdapter.setDataList(list!!, sort)
                    comicDetailsAdapter.notifyDataSetChanged()
                }
            }
            // Each chapter change restarts the barrage from id 0, fetching up to 200 items for the
            // new chapter.
            viewModel.getBarrageList(comicId, curChapterId, 0, 200)
            // sort 0 is skipped because comicChapter[sort - 1] would be index -1; a larger sort
            // than the list allows is caught and only logged.
            if (comicDetailsData != null && sort > 0) {
                try {
                    binding.title.text = comicDetailsData!!.comicChapter[sort - 1].chapterName
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Same handling as the non-member observer, for pages returned by the member request.
        viewModel.memberUserClickOnChapterResult.observe(this@ComicDetailsActivity) { list: MutableList<ComicDetailsPagerData>? ->
            LogUtil.d(TAG, "memberUserClickOnChapterResult: ${list}")
            // 如果需要显示插屏广告，先显示插屏广告
            if (isShowInsert) {
                AdShowManager.showIntersAd(
                    context = this,
                    listener = AfterIntersAdDelegate(
                        this, adsViewModel, AdTrigger.COMIC_DETAILS_CHAPTER.value
                    ),
                    isVip = App.isComicVip
                )
            }
            when (from) {
                // from 0 keeps sort as computed by the details observer.
                0 -> { //首次加载
                    comicDetailsAdapter.list.clear()
                    comicDetailsAdapter.setDataList(list!!, sort)

                    comicDetailsAdapter.notifyDataSetChanged()
                }

                1 -> {
                    // Appends like from 1 above and moves sort forward by one.
                    sort++
                    curChapterId = getChapterId(sort)

                    val oldSize = comicDetailsAdapter.itemCount
                    comicDetailsAdapter.addDataList(list!!)
                    comicDetailsAdapter.notifyItemRangeInserted(
                        oldSize, comicDetailsAdapter.itemCount - oldSize
                    )
                }

                2 -> {
                    // Replaces the list with the next chapter and moves sort forward by one.
                    comicDetailsAdapter.list.clear()
                    sort++
                    curChapterId = getChapterId(sort)

                    comicDetailsAdapter.setDataList(list!!, sort)
                    comicDetailsAdapter.notifyDataSetChanged()
                }

                3 -> {
                    comicDetailsAdapter.list.clear()
                    // Takes the chapter chosen in the menu.
                    sort = selectSort
                    curChapterId = getChapterId(sort)
                    comicDetailsAdapter.setDataList(list!!, sort)
                    comicDetailsAdapter.notifyDataSetChanged()
                }

                -1 -> {
                    comicDetailsAdapter.list.clear()
                    // Steps back one chapter.
                    sort--
                    curChapterId = getChapterId(sort)
                    comicDetailsAdapter.setDataList(list!!, sort)
                    comicDetailsAdapter.notifyDataSetChanged()
                }
            }

            // Restarts the barrage for the new chapter from id 0, up to 200 items.
            viewModel.getBarrageList(comicId, curChapterId, 0, 200)
            if (comicDetailsData != null && sort > 0) {
                try {
                    binding.title.text = comicDetailsData!!.comicChapter[sort - 1].chapterName
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The anomaly report is only logged; nothing on screen changes.
        viewModel.resourceAnomalyResult.observe(this@ComicDetailsActivity) { bean: String? ->
            LogUtil.d(TAG, "resourceAnomalyResult: $bean")
        }

        viewModel.deleteComicCollectResult.observe(this@ComicDetailsActivity) { bean: String? ->
            LogUtil.d(TAG, "deleteComicCollectResult: $bean")

            if (comicDetailsData != null) {
                // Only the exact string "true" updates the favorite state; a null or other
                // response leaves the UI as it was.
                if (bean.equals("true")) {
                    comicDetailsData!!.favorites = false
                    binding.collectTv.text = "收藏"
                    binding.collectImg.setImageResource(R.drawable.ic_collect_false)
                }

            }
        }
        viewModel.addComicCollectResult.observe(this@ComicDetailsActivity) { bean: String? ->
            LogUtil.d(TAG, "addComicCollectResult: $bean")
            if (comicDetailsData != null) {
                // The local favorites flag is flipped too, so the next collect click sends the
                // opposite request.
                if (bean.equals("true")) {
                    comicDetailsData!!.favorites = true
                    binding.collectTv.text = "已收藏"
                    binding.collectImg.setImageResource(R.drawable.ic_collect_true2)
                }
            }
        }

        viewModel.userReadingRecordStartResult.observe(this@ComicDetailsActivity) { bean: String ->
            LogUtil.d(TAG, "userReadingRecordStartResult: $bean")
            // Kept until onStop sends it to close the reading record.
            recordsId = bean
        }
        viewModel.userReadingRecordEndResult.observe(this@ComicDetailsActivity) { bean: String ->
            LogUtil.d(TAG, "userReadingRecordEndResult: $bean")
        }

        // Price, method, order and payment-result responses all go straight to payDialog, which
        // owns the payment steps.
        viewModel.getMemberPriceListResult.observe(this@ComicDetailsActivity) { bean: MutableList<VIPCenterListData> ->
            if (payDialog != null) {
                payDialog!!.setMemberPriceList(bean)
            }
        }
        viewModel.getPaymentMethodResult.observe(this@ComicDetailsActivity) { bean: MutableList<PaymentMethodListData> ->
            if (payDialog != null) {
                payDialog!!.setPaymentMethod(bean)
            }
        }
        viewModel.initiationOfPaymentResult.observe(this@ComicDetailsActivity) { bean: PaymentData ->
            if (payDialog != null) {
                payDialog!!.setInitiationOfPayment(bean)
            }
        }

        viewModel.queryPatmentResultResult.observe(this@ComicDetailsActivity) { bean: String ->
            if (payDialog != null) {
                payDialog!!.setQueryPatmentResult(bean)
            }
        }

        // The ad server's confirmation triggers the purchase of the pending chapter; its result
        // then reloads that chapter.
        viewModel.adServerCallbackResult.observe(this@ComicDetailsActivity) { bean: Boolean? ->
            Log.e("请求成功", futureChapterId)
            if (!TextUtils.isEmpty(futureChapterId)) {
                // Nothing is requested when no chapter is pending.
                viewModel.userByComicChapter(futureChapterId)
            }
        }

        // Reloads the pending chapter with the last from code and no interstitial, so the page
        // rules above place it as originally asked.
        viewModel.userByComicChapterResult.observe(this@ComicDetailsActivity) { bean: String? ->
            if (!TextUtils.isEmpty(futureChapterId)) {
                handleUserClickOnChapter(comicId, futureChapterId, from, false)
            }
        }

        viewModel.errorState.observe(this@ComicDetailsActivity) { state: String? ->
            LogUtil.d(TAG, "errorState: $state")
        }
        // Code 520 shows the exception message and then the pay dialog, code 510 opens only the
        // dialog, and any other code is only logged.
        viewModel.apiException.observe(this@ComicDetailsActivity) { e: ApiException ->
            LogUtil.d(TAG, "apiException: ${e.code}, ${e.msg}")
            when (e.code) {
                520 -> {
                    ToastUtil.showMessage(e.message)
                    showPayVIP()
                }

                510 -> {
                    showPayVIP()
                }
            }
        }
        // Adds the fetched bullet comments to the view; right after a send, the sent text is put
        // first so it shows without waiting for the server list.
        viewModel.barrageListResult.observe(this@ComicDetailsActivity) {
            LogUtil.d(TAG, "barrageListResult: $it")
            if (isSend) {
                isSend = false
                // The local id is the clock in ms modulo 10,000,000, so a value ending in
                // 12,345,678 gives 2,345,678.
                it.add(
                    0,
                    BarrageListData(
                        (System.currentTimeMillis() % 10000000).toInt(),
                        binding.bulletInput.text.toString(),
                        1,
                        selectedBulletColorIndex,
                        selectedBulletStyleIndex
                    )
                )
                // The input is cleared only here, after its text has been copied into the local
                // item.
                binding.bulletInput.text.clear()

            }
            binding.barrageView.addBarrages(it)
        }
        // On success the keyboard closes, isSend is raised, and the list is fetched again starting
        // from the view's current barrage id.
        viewModel.sendBarrageResult.observe(this@ComicDetailsActivity) {
            LogUtil.d(TAG, "sendBarrageResult: $it")
            if (it == true) {
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.bulletInput.windowToken, 0)
                ToastUtil.showMessage("弹幕发送成功")
                isSend = true
                viewModel.getBarrageList(comicId, curChapterId, binding.barrageView.getCurrentBarrageId() ?: 0, 200)
            }
        }
        // A login change reloads the details, which reloads the current chapter with the new
        // account.
        App.loginViewModel.loginResult.observe(this@ComicDetailsActivity) {
            LogUtil.d(TAG, "loginResult: $it")
            viewModel.getComicUserClicksOnComic(comicId, clickSource);
        }
    }

    override fun initClick() {
        // initVipFloat is called next and needs openVipRl and vipClose from initData.
        super.initClick()
        initVipFloat()

        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.clickMenu.setOnClickListener {
            binding.menu.visibility = View.VISIBLE
        }

        // Pull-down opens the previous chapter; it does nothing on chapter 1.
        binding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            if (sort > 1) {
                // With sort 3, index 1 holds the chapter with sort 2, the one before the current
                // chapter.
                this.futureChapterId =
                    comicDetailsData?.comicChapter?.get(sort - 2)?.chapterId ?: ""
                viewModel.behaviorAdd(
                    "comicContentChangeChapterPull",
                    "other",
                    "userClick",
                    "详情页",
                    "下拉刷新",
                    "漫画产品-内容详情页切换章节-曝光",
                    comicDetailsData?.comicInfo?.name ?: "",
                    "详情页",
                    ""
                )
                handleUserClickOnChapter(comicId, futureChapterId, -1, true)
            }
            // The refresh indicator is closed at once, whether or not a chapter was requested.
            refreshLayout.finishRefresh()
        }
        // Pull-up appends the next chapter with from 1; it does nothing on the last chapter.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            val data = comicDetailsData
            // comicChapter[sort] is the chapter after the current one, e.g. sort 4 reads index 4,
            // which holds sort 5.
            if (data != null && sort < data.comicChapter.size) {
                futureChapterId = data.comicChapter[sort].chapterId ?: ""
                viewModel.behaviorAdd(
                    "comicContentChangeChapterLast",
                    "other",
                    "userClick",
                    "详情页",
                    "下一章",
                    "漫画产品-章节切换-曝光",
                    data.comicInfo?.name ?: "",
                    "详情页",
                    ""
                )
                handleUserClickOnChapter(comicId, futureChapterId, 1, true)
            }
            // The load-more indicator closes at once; the new pages arrive later through the
            // chapter observers.
            refreshLayout.finishLoadMore()
        }

        // Tapping a page opens the menu overlay, and a failed image reports the current chapter as
        // broken.
        comicDetailsAdapter.setOnItemClickListener(object : ComicDetailsAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                binding.menu.visibility = View.VISIBLE
            }

            override fun picLoadError() {
                viewModel.resourceAnomaly(comicId, curChapterId, "漫画")
            }

        })

        // A menu tap closes both overlays and opens the chosen chapter with from 3.
        comicDetailsMenuAdapter.setOnItemClickListener(object : ComicDetailsMenuAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val data = comicDetailsData ?: return
                binding.menu.visibility = View.GONE
                binding.chapterLayout.visibility = View.GONE
                // The sort comes from the tapped chapter's id, so a missing id becomes "0" and
                // gives sort 1.
                selectSort = getSortNumber(data.comicChapter[position].chapterId ?: "0")
                futureChapterId = data.comicChapter[position].chapterId ?: ""
                handleUserClickOnChapter(comicId, getChapterId(selectSort), 3, true)
            }
        })

        // The first tap on the mask only closes the keyboard; a tap with no keyboard closes the
        // menu.
        binding.maskLayer.setOnClickListener {
            if (isFinishing || isDestroyed) return@setOnClickListener

            LogUtil.d(TAG, "maskLayer: ${keyboardUtil?.isKeyboardShown}")
            if (keyboardUtil?.isKeyboardShown == true) {
                keyboardUtil?.hideKeyboard(binding.bulletInput)
            } else {
                binding.menu.visibility = View.GONE
            }

        }

        // Below sort 2 there is no previous chapter, so the tap is ignored.
        binding.previous.setOnClickListener {
            if (sort < 2) return@setOnClickListener
            futureChapterId = comicDetailsData?.comicChapter?.get(sort - 2)?.chapterId ?: ""
            handleUserClickOnChapter(comicId, futureChapterId, -1, true)
        }
        // The chapter banner ad is loaded only when the chapter panel is opened, then the panel is
        // shown.
        binding.chapter.setOnClickListener {
            AdShowManager.showBannerAd(
                context = this@ComicDetailsActivity,
                containerView = binding.bannerAdView2,
                listener = ClickBannerAdDelegate(
                    adsViewModel, AdTrigger.COMIC_CHAPTER_BOTTOM.value
                ),
                App.isComicVip
            )
            binding.chapterLayout.visibility = View.VISIBLE
        }

        // Toggles the favorite based on the current flag; the observers above flip the flag once
        // the server answers "true".
        binding.collect.setOnClickListener {
            if (comicDetailsData != null) {
                if (comicDetailsData!!.favorites) {
                    // The delete call sends the id wrapped in brackets, e.g. "[12]", while the add
                    // call sends it plain.
                    viewModel.deleteComicCollect("[$comicId]")
                } else {
                    viewModel.addComicCollect(comicId)
                }
            }
        }
        // Opens the next chapter with from 2, which replaces the current pages instead of
        // appending.
        binding.next.setOnClickListener {
            val data = comicDetailsData ?: return@setOnClickListener
            // On the last chapter sort equals the list size and the tap is ignored.
            if (sort >= data.comicChapter.size) return@setOnClickListener
            futureChapterId = data.comicChapter.getOrNull(sort)?.chapterId ?: ""
            viewModel.behaviorAdd(
                "comicContentChangeChapterLast",
                "other",
                "userClick",
                "详情页",
                "下一章",
                "漫画产品-章节切换-曝光",
                data.comicInfo?.name ?: "",
                "详情页",
                ""
            )
            handleUserClickOnChapter(comicId, futureChapterId, 2, true)
        }

        binding.closeChapter.setOnClickListener {
            binding.chapterLayout.visibility = View.GONE
        }

        // The settings dialog works directly on barrageView, so its changes apply to the running
        // barrage.
        binding.setBullet.setOnClickListener {
            val dialog = BulletDialog(this, binding.barrageView)
            dialog.setTipListener(BarrageTipListener(this))
            dialog.show()
        }

        binding.bulletInput.setOnClickListener {
            keyboardUtil?.showKeyboard(binding.bulletInput)

        }

        // The keyboard's send action and the send button both go through sendBullet; other editor
        // actions are left to the system.
        binding.bulletInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendBullet()
                true
            } else {
                false
            }
        }

        binding.sendBullet.setOnClickListener {
            sendBullet()
        }

        // Shows the colour page; the pager has user swiping turned off, so only these two clicks
        // change pages.
        binding.bulletColor.setOnClickListener {
            binding.viewPager.visibility = View.VISIBLE
            binding.viewPager.setCurrentItem(0, false)
        }
        binding.bulletStyle.setOnClickListener {
            binding.viewPager.visibility = View.VISIBLE
            binding.viewPager.setCurrentItem(1, false)
        }

        // When the barrage runs out, it waits barrageTime ms and then fetches the next 200 items
        // after the last shown id, so comments keep cycling.
        binding.barrageView.setOnAllBarragesCompleteListener(object : BarrageView.OnAllBarragesCompleteListener {
            override fun onAllBarragesComplete(lastId: Int?) {
                // 处理所有弹幕完成的事件
                mainHandler.postDelayed({
                    viewModel.getBarrageList(
                        comicId,
                        curChapterId,
                        lastId ?: 0,
                        200
                    )
                }, binding.barrageView.barrageTime)
            }
        })

        // Created once here; its listener passes every payment step to the view model and its
        // results come back through the observers.
        payDialog = PayVIPDialog(this@ComicDetailsActivity, comicId, 2, false, this@ComicDetailsActivity, "1")
        payDialog!!.payVipListener = object : PayVIPDialog.PayVipListener {
            // Reward ads use the COMIC_DETAILS_UNLOCK trigger and the activity's loading dialog.
            override fun lookAds(source: String) {
                AdShowManager.showRewardAd(
                    context = this@ComicDetailsActivity,
                    listener = LookAdsRewardDelegate(
                        this@ComicDetailsActivity, source, adsViewModel,
                        AdTrigger.COMIC_DETAILS_UNLOCK.value, loadingDialog
                    ),
                    isVip = App.isComicVip
                )
            }

            // After payment the pending chapter is requested again with the last from code,
            // without an interstitial.
            override fun paySuccess() {
                handleUserClickOnChapter(comicId, futureChapterId, from, false)
            }

            override fun getMemberPriceList() {
                viewModel.getMemberPriceList()
            }

            override fun getPaymentMethod(version: String) {
                viewModel.getPaymentMethod(version)
            }

            override fun initiationOfPayment(
                methodId: String,
                priceId: String,
                purchaseSource: String,
                sourceId: String,
                versionCode: String,
                title: String,
                price: String,
                payTitle: String,
            ) {
                // The event records comic name, plan title, price and pay title joined by dashes
                // before starting the payment.
                viewModel.behaviorAdd(
                    "clickOpenMemberBtn",
                    "other",
                    "userClick",
                    "漫画详情页",
                    "开通会员",
                    "",
                    comicDetailsData?.comicInfo?.name + "-" + title + "-" + price + "-" + payTitle,
                    "漫画详情页",
                    ""
                )
                viewModel.initiationOfPayment(
                    methodId,
                    priceId,
                    purchaseSource,
                    sourceId,
                    versionCode
                )
            }

            override fun startPaymentFailed(orderId: String, status: String) {
                viewModel.startPaymentFailed(orderId, status)
            }

            override fun queryPatmentResult(orderId: String) {
                viewModel.queryPatmentResult(orderId)
            }

            // Closing the pay dialog only records an event; the locked chapter stays unopened.
            override fun dismiss() {
                viewModel.behaviorAdd(
                    "comicContentPayDialogClose",
                    "other",
                    "userClose",
                    "详情页",
                    "关闭付费弹窗",
                    "漫画产品-章节切换付费弹层-退出",
                    comicDetailsData?.comicInfo?.name ?: "",
                    "详情页",
                    ""
                )
            }

            override fun bannerClick() {
                viewModel.behaviorAdd(
                    "comicContentPayDialogBannerClick", "other", "userClick", "详情页",
                    "点击banner", "漫画产品-章节切换付费弹层横幅-点击", comicDetailsData?.comicInfo?.name ?: "",
                    "详情页", ""
                )
            }
        }
    }

    /**
     * Set per request by handleUserClickOnChapter and read by both chapter observers to decide on
     * an interstitial.
     */
    private var isShowInsert: Boolean = false

    private fun handleUserClickOnChapter(
        comicId: String, chapterId: String, from: Int, isShowInsert: Boolean
    ) {
        // from and isShowInsert must be stored before the request, because the observers read them
        // when the result arrives.
        this.from = from
        this.isShowInsert = isShowInsert
        // Without a member item the plain chapter request is sent and its result goes to
        // userClickOnChapterResult.
        if (memberBean == null) {
            viewModel.getUserClickOnChapter(chapterId, comicId)
        } else if (memberBean?.memberExclusive != null && memberBean!!.memberExclusive == 1) {
            viewModel.menberUserClicksOnChapter(memberBean?.id ?: "0", chapterId, "")
        } else {
            // Other member items first fetch the chapter's unlock rules, handled by
            // chapterConfigResult.
            viewModel.getChapterConfig(
                memberBean?.comicId ?: "0", chapterId, memberBean?.chapterJson
            )
        }
    }

    /**
     * 获取排序号
     **/
    private fun getSortNumber(chapterId: String): Int {
        // Returns from the whole function on the first chapter whose id matches, so duplicate ids
        // resolve to the earliest sort.
        comicDetailsData?.comicChapter?.forEach { item ->
            if (chapterId == item.chapterId) {
                return item.sort
            }
        }
        // Null data, an empty list or an unknown id all give 1.
        return 1
    }

    /**
     * 获取章节ID
     **/
    private fun getChapterId(sort: Int): String {
        // Linear search by sort value; the first match wins.
        comicDetailsData?.comicChapter?.forEach { item ->
            if (sort == item.sort) {
                return item.chapterId ?: ""
            }
        }
        // An empty string means no chapter has that sort, e.g. sort 0 or one past the last
        // chapter.
        return ""
    }

    /**
     * Filled by findViewById in initData and used by initVipFloat, so both must run in that order.
     */
    private lateinit var openVipRl: RelativeLayout
    private lateinit var vipClose: ImageView

    /**
     * downX and downY are the finger position inside the coupon float at ACTION_DOWN. startX and
     * startY are where the float was.
     */
    var downX = 0f
    /**
     * Only the coupon float's touch listener uses these; initVipFloat keeps its own locals with
     * the same names.
     */
    var downY = 0f
    var startX = 0f
    var startY = 0f

    /**
     * Shows the coupon float for one hour after the stored time, for non-VIP users only, and makes
     * it draggable and clickable.
     */
    fun initCoupon() {
        // A missing value reads as 0, which puts the expiry far in the past and keeps the float
        // hidden.
        val couponTime = SpUtil.getLong(this, "KEY_COUPON_TIME", 0L)
        // 60 * 60 * 1000 is one hour in ms, so a time stored 20 minutes ago leaves 40 minutes of
        // display.
        val newTime = couponTime + 60 * 60 * 1000

        if (newTime > System.currentTimeMillis()) {
            if (App.isComicVip) {
                binding.couponView.couponLl.visibility = View.GONE
            } else {
                binding.couponView.couponLl.visibility = View.VISIBLE
                startCouponTimer(couponTime)
            }

        } else {
            binding.couponView.couponLl.visibility = View.GONE
        }

        // Closing only hides the float for this screen; the stored time is untouched, so it shows
        // again next time.
        binding.couponView.close.setOnClickListener {
            viewModel.behaviorAdd(
                "comicContentFloatClose",
                "other",
                "userClose",
                "详情页",
                "关闭大浮标",
                "漫画产品-内容详情页大浮标-关闭",
                comicDetailsData?.comicInfo?.name ?: "",
                "详情页",
                ""
            )

            binding.couponView.couponLl.visibility = View.GONE
        }

        binding.couponView.couponLl.setOnClickListener {
            viewModel.behaviorAdd(
                "comicContentFloatClick",
                "other",
                "userClick",
                "详情页",
                "进入会员页",
                "漫画产品-内容详情页大浮标-点击",
                comicDetailsData?.comicInfo?.name ?: "",
                "详情页",
                ""
            )
            // The flag is set before MainActivity starts so it can read it on arrival.
            MainActivity.isGoVip = true
            startActivity(Intent(this, MainActivity::class.java))
        }

        // Drags the float by the finger's movement and keeps it inside the display; a drag longer
        // than 10 px does not count as a click.
        binding.couponView.couponLl.setOnTouchListener(object : View.OnTouchListener {
            // The display size is read once when the listener is created and is not updated on
            // rotation.
            var display = windowManager.defaultDisplay
            var width = display.width
            var height = display.height
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                val couponLl = binding.couponView.couponLl
                // Both the finger position inside the view and the view's start position are
                // recorded; the start position is used on release.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    downX = event.x
                    downY = event.y
                    startX = view.x
                    startY = view.y
                } else if (event.action == MotionEvent.ACTION_MOVE) {
                    // event.x is relative to the view, so adding its change since ACTION_DOWN
                    // moves the view by the finger's movement.
                    couponLl.x = couponLl.x + (event.x - downX)
                    couponLl.y = couponLl.y + (event.y - downY)
                    // x stays in 0 to width minus the float width, e.g. width 1080 and float width
                    // 200 allow 0 to 880.
                    if (couponLl.x < 0) {
                        couponLl.x = 0f
                    }
                    if (couponLl.x > width - couponLl.width) {
                        couponLl.x = (width - couponLl.width).toFloat()
                    }
                    // y never goes above 80 px from the top, leaving that top strip free.
                    if (couponLl.y < 80) {
                        couponLl.y = 80f
                    }

                    if (couponLl.y > height - couponLl.height) {
                        couponLl.y = (height - couponLl.height).toFloat()
                    }
                } else if (event.action == MotionEvent.ACTION_UP) {
                    // Returning true on release eats the event so the click listener does not fire
                    // after a drag.
                    if (Math.abs(couponLl.x - startX) > 10 || Math.abs(couponLl.y - startY) > 10) {
                        return true
                    }
                }
                // Returning false keeps the view's own touch handling, so a short tap still
                // reaches the click listener.
                return false
            }
        })
    }

    /**
     * Lets outside code read or replace the timer that onDestroy cancels.
     */
    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    fun setCountDownTimer(countDownTimer: CountDownTimer?) {
        this.countDownTimer = countDownTimer
    }

    private fun startCouponTimer(couponTime: Long) {
        // Remaining time = stored time + 1 h - now; stored 20 minutes ago gives 2,400,000 ms.
        val newTime = couponTime + 60 * 60 * 1000 - System.currentTimeMillis()

        // Ticks every 1000 ms, writing the remaining time via TimeUtil.checkTime, and hides the
        // float when the time runs out.
        countDownTimer = object : CountDownTimer(newTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.couponView.time.text = TimeUtil.checkTime(millisUntilFinished)
            }

            override fun onFinish() {
                binding.couponView.couponLl.visibility = View.GONE
            }
        }.start()
    }

    /**
     * Sets up the small VIP float: hidden for comic VIP users, otherwise draggable inside the root
     * view, with a click that opens the member page and a close button.
     */
    fun initVipFloat() {
        if (App.isComicVip) {
            openVipRl.visibility = View.GONE
            return
        }
        openVipRl.visibility = View.VISIBLE

        // Locals captured by the touch lambda, kept apart from the class fields used by the coupon
        // float.
        var downX = 0f
        var downY = 0f
        var startX = 0f
        var startY = 0f

        openVipRl.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    startX = v.x
                    startY = v.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // 计算移动距离
                    val moveX = event.x - downX
                    val moveY = event.y - downY

                    openVipRl.x = openVipRl.x + moveX
                    openVipRl.y = openVipRl.y + moveY

                    // 添加边界检查
                    if (openVipRl.x < 0) openVipRl.x = 0f
                    // The bounds come from the root view's current size rather than the display,
                    // so they follow the layout.
                    if (openVipRl.x > binding.rootView.width - openVipRl.width) openVipRl.x =
                        (binding.rootView.width - openVipRl.width).toFloat()
                    if (openVipRl.y < 80) openVipRl.y = 80f
                    if (openVipRl.y > binding.rootView.height - openVipRl.height) openVipRl.y =
                        (binding.rootView.height - openVipRl.height).toFloat()
                }

                MotionEvent.ACTION_UP -> {
                    // 移动距离较大时消费事件，不触发点击
                    if (Math.abs(openVipRl.x - startX) > 10 || Math.abs(openVipRl.y - startY) > 10) {
                        return@setOnTouchListener true
                    }
                }
            }
            // false on every other event lets a tap fall through to the click listener.
            false
        }

        openVipRl.setOnClickListener {
            viewModel.behaviorAdd(
                "comicContentSmallFloatClick",
                "other",
                "userClick",
                "详情页",
                "进入会员页",
                "漫画产品-内容详情页小浮标-点击",
                comicDetailsData?.comicInfo?.name ?: "",
                "详情页",
                ""
            )
            MainActivity.isGoVip = true
            startActivity(Intent(this, MainActivity::class.java))
        }
        // The close button only hides the float; it comes back the next time the screen opens.
        vipClose.setOnClickListener {
            viewModel.behaviorAdd(
                "comicContentSmallFloatClose",
                "other",
                "userClose",
                "详情页",
                "关闭小浮标",
                "漫画产品-内容详情页小浮标-关闭",
                comicDetailsData?.comicInfo?.name ?: "",
                "详情页",
                ""
            )

            openVipRl.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Each start opens a new reading record; its id returns through
        // userReadingRecordStartResult.
        viewModel.userReadingRecordStart(comicId)
    }

    override fun onStop() {
        super.onStop()
        // Sends the last id received; if no start result has arrived yet, recordsId still holds
        // its earlier value.
        viewModel.userReadingRecordEnd(recordsId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is cancelled so onTick and onFinish do not touch views after the activity
        // is gone.
        countDownTimer?.cancel()
        comicDetailsData = null

        // 获取Glide的单例并尝试清除内存缓存
        Glide.get(this).clearMemory()

    }

    /**
     * Opens the pay dialog after a 520 or 510 error, unless the activity is closing or the dialog
     * is already open.
     */
    private fun showPayVIP() {
        if (isFinishing || isDestroyed) return

        // Does nothing before initClick has created the dialog.
        payDialog?.let {
            if (!it.isShowing) {
                viewModel.behaviorAdd(
                    "comicContentPayDialogShow",
                    "other",
                    "userInto",
                    "详情页",
                    "关闭小浮标",
                    "漫画产品-章节切换付费弹层-曝光",
                    comicDetailsData?.comicInfo?.name ?: "",
                    "详情页",
                    ""
                )
                payDialog?.show()
            }
        }
    }

    /**
     * 键盘显示时的处理
     */
    private fun onKeyboardShown(keyboardHeight: Int) {
        // Hides the bottom bar, shows the colour, style and send controls, then lifts the input
        // row above the keyboard if needed.
        binding.bottomView.visibility = View.GONE
        binding.bulletColor.visibility = View.VISIBLE
        binding.bulletStyle.visibility = View.VISIBLE
        binding.sendBullet.visibility = View.VISIBLE
        // Posted so the positions are read after the visibility changes above have been laid out.
        binding.bulletView.post {
            val location = IntArray(2)
            binding.bulletView.getLocationOnScreen(location)
            val bulletBottom = location[1] + binding.bulletView.height

            val visibleFrame = android.graphics.Rect()
            window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
            val visibleBottom = visibleFrame.bottom

            Log.d(
                TAG,
                "bulletBottom: $bulletBottom, visibleBottom: $visibleBottom, keyboardHeight: $keyboardHeight"
            )

            // The overlap is how far the row's bottom falls below the visible frame: bottom 2000
            // and visible 1400 give translationY -600 for the row and the pager.
            if (bulletBottom > visibleBottom) {
                val extraOffset = bulletBottom - visibleBottom
                // 设置 translationY 为负值，将 LinearLayout 向上移动
                binding.bulletView.translationY = -extraOffset.toFloat()
                binding.viewPager.translationY = -extraOffset.toFloat()
                Log.d(TAG, "Set translationY: -$extraOffset")
            } else {
                // 即使不需要移动，也重置 translationY 为 0
                binding.bulletView.translationY = 0f
                binding.viewPager.translationY = 0f
            }
        }
    }

    /**
     * 键盘隐藏时的处理
     */
    private fun onKeyboardHidden() {
        // Puts the row and pager back where they were and restores the bottom bar in place of the
        // bullet controls.
        binding.bulletView.translationY = 0f
        binding.viewPager.translationY = 0f
        binding.bottomView.visibility = View.VISIBLE
        binding.bulletColor.visibility = View.GONE
        binding.bulletStyle.visibility = View.GONE
        binding.sendBullet.visibility = View.GONE
    }

    /**
     * 发送弹幕
     */
    private fun sendBullet() {
        // The text is trimmed, so input made only of spaces counts as empty.
        val bulletText = binding.bulletInput.text.toString().trim()
        
        if (bulletText.isEmpty()) {
            ToastUtil.showMessage("请输入弹幕内容")
            return
        }
        
        // The chapter name is looked up by the 1-based sort; sort 0 sends an empty name.
        val currentChapterTitle = if (sort > 0) {
            comicDetailsData?.comicChapter?.get(sort - 1)?.chapterName ?: ""
        } else {
            ""
        }
        
        // Only the request is sent here; the input is cleared and the local echo added by the send
        // and list observers.
        viewModel.sendBarrage(
            content = bulletText,
            type = "1",
            color = selectedBulletColorIndex,
            style = selectedBulletStyleIndex,
            resourceId = comicId,
            chapterId = curChapterId,
            resourceName = comicDetailsData?.comicInfo?.name ?: "",
            chapterName = currentChapterTitle
        )
    }

    /**
     * Sizes the pager to the content of the fragment at position; out-of-range positions and
     * fragments without a view are ignored.
     */
    private fun adjustViewPagerHeight(position: Int) {
        if (position < 0 || position >= fragmentList.size) return
        
        val fragment = fragmentList[position]
        // A fragment whose view is not yet created returns here, leaving the pager height as it
        // was.
        val view = fragment.view ?: return

        // Posted so the measure runs after the fragment view has been attached and laid out.
        view.post {
            measureViewPagerChild(view, this)
        }
    }

    /**
     * Measures the page view at the pager's exact width with no height limit, then sets the pager
     * height to that natural height plus 20 px.
     */
    private fun measureViewPagerChild(view: View, activity: ComicDetailsActivity) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(activity.binding.viewPager.width, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED lets the child report its full height instead of being limited by the
        // pager's current size.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        view.measure(widthSpec, heightSpec)

        // A page measuring 300 px gives a pager height of 320 px.
        val desiredHeight = view.measuredHeight + 20

        // Since 20 is always added, the height is positive and gets set even when the page
        // measures 0.
        if (desiredHeight > 0) {
            activity.binding.viewPager.apply {
                layoutParams = layoutParams.apply {
                    height = desiredHeight
                }
            }
        }
    }
}

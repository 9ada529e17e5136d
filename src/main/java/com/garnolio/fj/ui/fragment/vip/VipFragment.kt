/*
 * Drives the membership center screen: initData wires the adapters, the four asset tabs and the
 * click handlers, then asks VipViewModel for member comics, price plans, recharge messages and the
 * user record, and the observers set up in initObserver push each result into the views. The price
 * list feeds three places: the header plan, the horizontal plan row and the renewal row for
 * members. The asset tab fragments are added once under fixed tags and switched by showing one and
 * hiding the rest. onResume and onHiddenChanged refetch data, and onResume also starts the
 * announcement ticker, a main-thread Handler loop that onPause and onDestroyView remove. Payments
 * and customer-service jumps leave through Intents, mostly built by the typed
 * startActivityWithExtras helper at the end.
 */
package com.garnolio.fj.ui.fragment.vip

import android.content.Context
import android.content.Intent
import android.graphics.RenderEffect
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.utils.GlideUtil
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.common.utils.TimeUtil
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.model.remote.MemberComicListData
import com.garnolio.fj.data.model.remote.VIPCenterListData
import com.garnolio.fj.databinding.FragmentVipBinding
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.activity.WebActivity
import com.garnolio.fj.ui.activity.comic.ComicDetailsActivity
import com.garnolio.fj.ui.activity.mine.ChangeDecorationActivity
import com.garnolio.fj.ui.activity.mine.VIPPayActivity
import com.garnolio.fj.ui.activity.vip.ComicOutActivity
import com.garnolio.fj.ui.activity.vip.ExclusiveWallActivity
import com.garnolio.fj.ui.activity.vip.MemberComicClassActivity
import com.garnolio.fj.ui.adapter.vip.AnnouncementAdapter
import com.garnolio.fj.ui.adapter.vip.BottomVipAdapter
import com.garnolio.fj.ui.adapter.vip.MemberComictAdapter
import com.garnolio.fj.ui.adapter.vip.OtherVipAdapter
import com.garnolio.fj.ui.adapter.vip.VipAdapter
import com.garnolio.fj.viewmodel.vip.VipViewModel
import java.io.Serializable
import java.util.Collections

class VipFragment : BaseFragment<FragmentVipBinding, VipViewModel>(), View.OnClickListener {
    /**
     * Request code passed with every VIPPayActivity launch from pay.
     */
    val VIPREQUEST_CODE = 92

    /**
     * Request code used only for the jumpType 1 customer-service launch in goCustomer.
     */
    val MINEREQUEST_CODE = 90

    private val TAG = "VipFragment"
    private var vipAdapter: VipAdapter? = null
    private lateinit var announcementAdapter: AnnouncementAdapter
    private var bottomVipAdapter: BottomVipAdapter? = null
    /**
     * The one ticker currently posted to handler; it is kept so startAutoScroll, onPause and
     * onDestroyView can remove it before it runs again.
     */
    private var scrollRunnable: Runnable? = null
    private lateinit var memberComictAdapter: MemberComictAdapter
    private lateinit var otherVipAdapter: OtherVipAdapter
    /**
     * These four child fragments are created with this fragment and reused for its whole life;
     * initData adds them under tags that switchFragment later looks up.
     */
    private var giftFragment = GiftFragment()
    private var medalFragment = MedalFragment()
    private var avatarFragment = AvatarFragment()
    private var wallFragment = WallFragment()
    private var page = 0//0:背景墙；1:头像框；2:铭牌；3:礼物
    /**
     * The header plan that tvBuy pays for; it stays a blank instance until the first price list
     * arrives.
     */
    private var firstVipData = VIPCenterListData()
    /**
     * Plan chosen in the renewal row, first set to the list's first plan and then replaced on each
     * tap; the adapter may hand back null, which pay ignores.
     */
    private var bottomVipData: VIPCenterListData? = VIPCenterListData()
    /**
     * Collections.emptyList() cannot be modified. The field is replaced with a mutable copy in
     * memberPriceListResult before anything adds to it.
     */
    private var bottomVipList: MutableList<VIPCenterListData> = Collections.emptyList()
    /**
     * Bound to the main looper so the ticker runs on the UI thread and may touch the RecyclerView
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * pageNo and pageSize are never changed here, so every member comic request asks for page 1
     * with 6 items.
     */
    private var pageNo = 1
    private var pageSize = 6
    private val adsViewModel by lazy { App.adsViewModel }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVipBinding {
        return FragmentVipBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<VipViewModel> {
        return VipViewModel::class.java
    }

    override fun initObserver() {
        // Fills the avatar frame, nickname and expiry text, and switches between the member layout
        // (customer service and renewal row) and the buy layout (recharge button and
        // announcements).
        viewModel.userInfoResult.observe(this) { res ->
            LogUtil.d(TAG, "userInfoResult: $res")
            if (!TextUtils.isEmpty(res.headImgAssetImg)) {
                GlideUtil.loadImage(mContext, res.headImgAssetImg, binding.avatarBox)
            } else {
                if (App.isVip()) {
                    binding.avatarBox.setImageResource(R.drawable.user_head_box)
                } else {
                    binding.avatarBox.setImageResource(0)
                }
            }
            binding.nickname.text = res.nickname
            updateVipUI()
            // 86400000L ms is one day, so the threshold is now plus 36000 days, about 98 years; an
            // expiry past that is shown as permanent instead of as a date.
            if (TimeUtil.getDate(res.comicModuleExpiry) > System.currentTimeMillis() + 86400000L * 36000) {
                binding.vipTime.text = "会员到期时间:永久会员"
                binding.customer.visibility = View.VISIBLE
                binding.rechargeVip.visibility = View.GONE
                binding.recyclerAnnouncement.visibility = View.GONE
                binding.rechargeBottomLayout.visibility = View.VISIBLE

            } else if (TimeUtil.getDate(res.comicModuleExpiry) > System.currentTimeMillis()) {
                binding.vipTime.text = "会员到期时间:" + TimeUtil.formatDateTimeToDate(res.comicModuleExpiry)
                binding.customer.visibility = View.VISIBLE
                binding.rechargeVip.visibility = View.GONE
                binding.recyclerAnnouncement.visibility = View.GONE
                binding.rechargeBottomLayout.visibility = View.VISIBLE
            } else {
                // Expiry not in the future: the non-member layout, where the announcement list
                // becomes visible.
                binding.vipTime.text = "开通会员，即刻解锁全部特权"
                binding.customer.visibility = View.GONE
                binding.rechargeVip.visibility = View.VISIBLE
                binding.recyclerAnnouncement.visibility = View.VISIBLE
                binding.rechargeBottomLayout.visibility = View.GONE
            }
        }
        viewModel.memberComicListResult.observe(this) {
            LogUtil.d(TAG, "memberComicListResult: $it")
            // setList replaces the whole grid contents, and notifyDataSetChanged redraws every
            // cell.
            memberComictAdapter.setList(it)

            memberComictAdapter.notifyDataSetChanged()
        }
        viewModel.memberPriceListResult.observe(this) {
            LogUtil.d(TAG, "memberPriceListResult: $it")
            // The copy is taken before removeAt below, so the renewal row keeps every plan while
            // the header and horizontal row split them.
            bottomVipList = it.toMutableList()
            // The observer reads it[0] three times, so it expects at least one plan in the list.
            bottomVipData = it[0]
            binding.payBottom.text = "确认协议并支付"
            // The renewal row is filled only for members; non-members see the header plan and the
            // horizontal row instead.
            if(App.isVip()){
                bottomVipAdapter?.setData(bottomVipList)
                bottomVipAdapter?.notifyDataSetChanged()
            }
            firstVipData = it[0]
            binding.title.text = it[0].title
            binding.price.text = it[0].price
            binding.tvOriginalPrice.text = "原价：￥" + it[0].originalPrice
            binding.tvOriginalPrice.paint.isStrikeThruText = true
            // removeAt changes the emitted list itself: for plans [P1, P2, P3] the header shows
            // P1, vipAdapter gets [P2, P3] and bottomVipList still holds [P1, P2, P3].
            it.removeAt(0)
            vipAdapter?.setData(it)
            vipAdapter?.notifyDataSetChanged()
        }
        viewModel.rechargeMessageListResult.observe(this) {
            LogUtil.d(TAG, "rechargeMessageListResult: $it")
            // The first message is appended again so the ticker can loop: [A, B, C] becomes [A, B,
            // C, A], and when the copy at index 3 is on top the ticker jumps to index 0, which
            // looks identical.
            it.add(it[0])
            announcementAdapter.setData(it)
            announcementAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        super.initData()
        // Builds every adapter and listener, adds the child fragments, issues the first data
        // requests and sets the initial member or non-member view.
        vipAdapter = VipAdapter(mContext)
        binding.ComboRecyclerView.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.ComboRecyclerView.adapter = vipAdapter
        memberComictAdapter = MemberComictAdapter(mContext)
        // Three columns, so the six-item comic page fills two rows.
        binding.comicRecyclerView.layoutManager = GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false)
        binding.comicRecyclerView.adapter = memberComictAdapter
        memberComictAdapter.setOnItemClickListener(object : MemberComictAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                position: Int,
                bean: MemberComicListData?
            ) {
                // The helper drops null values and types it does not handle, so a null comicId
                // adds no "id" extra and the bean is added only if it is Serializable.
                mContext.startActivityWithExtras<ComicDetailsActivity>(
                    "id" to bean?.comicId,
                    "clickSource" to "会员页",
                    "memberComic" to bean,
                )
            }
        })
        binding.ivVipComicHidden.setOnClickListener {
            binding.nestedScrollView.scrollTo(0, 0)
        }
        otherVipAdapter = OtherVipAdapter(mContext)
        binding.otherRecyclerView.layoutManager = GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false)
        binding.otherRecyclerView.adapter = otherVipAdapter
        announcementAdapter = AnnouncementAdapter()
        binding.recyclerAnnouncement.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerAnnouncement.adapter = announcementAdapter

        bottomVipAdapter = BottomVipAdapter(mContext)
        binding.rechargeRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rechargeRecyclerView.adapter = bottomVipAdapter
        bottomVipAdapter?.setOnItemClickListener(object : BottomVipAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View?,
                position: Int,
                bean: VIPCenterListData?
            ) {
                bottomVipData = bean
                binding.payBottom.text = "确认协议并支付"
            }

        })
        // Six blank entries fill the three-column grid as two rows; nothing here ever replaces
        // them with server data.
        val otherVipList = mutableListOf<VIPCenterListData>()
        otherVipList.add(VIPCenterListData())
        otherVipList.add(VIPCenterListData())
        otherVipList.add(VIPCenterListData())
        otherVipList.add(VIPCenterListData())
        otherVipList.add(VIPCenterListData())
        otherVipList.add(VIPCenterListData())
        otherVipAdapter.setData(otherVipList)
        otherVipAdapter.notifyDataSetChanged()
        // 嵌套四个自定义的Fragment
        val fragmentManager = childFragmentManager
        // All four fragments go into the same asset_frame; the tags must match the ones
        // switchFragment searches for, or it cannot hide them.
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.asset_frame, giftFragment, "giftFragment")
        fragmentTransaction.add(R.id.asset_frame, medalFragment, "medalFragment")
        fragmentTransaction.add(R.id.asset_frame, avatarFragment, "avatarFragment")
        fragmentTransaction.add(R.id.asset_frame, wallFragment, "wallFragment")
        fragmentTransaction.hide(medalFragment)
        fragmentTransaction.hide(avatarFragment)
        fragmentTransaction.hide(giftFragment)
        fragmentTransaction.commit()
        // 设置默认页面,0:背景墙；1:头像框；2:铭牌；3:礼物
        page = 0
        binding.tvTabGift.isSelected = false
        binding.tvTabMedal.isSelected = false
        binding.tvTabAvatar.isSelected = false
        binding.tvTabWall.isSelected = true
        binding.btVipExclusiveMore.visibility = View.VISIBLE
        // This commits a second transaction after the one above and also records the wall-tab
        // behavior event once during setup.
        switchFragment(wallFragment, 0)

        binding.tvTabWall.setOnClickListener {
            switchFragment(wallFragment, 0)
        }

        binding.tvTabAvatar.setOnClickListener {
            switchFragment(avatarFragment, 1)
        }

        binding.tvTabMedal.setOnClickListener {
            switchFragment(medalFragment, 2)
        }

        binding.tvTabGift.setOnClickListener {
            switchFragment(giftFragment, 3)
        }

        binding.btVipComicMore.setOnClickListener {
            requireActivity().startActivityWithExtras<MemberComicClassActivity>()
        }
        binding.moreRevenue.setOnClickListener {
            // Toggles the revenue section; the arrow is at 0 degrees while it is open and 180
            // degrees while it is closed.
            if (binding.vipRevenueLayout.visibility == View.GONE) {
                binding.vipRevenueLayout.visibility = View.VISIBLE
                binding.moreRevenueIv.rotation = 0f
            } else {
                binding.vipRevenueLayout.visibility = View.GONE
                binding.moreRevenueIv.rotation = 180f
            }
        }

        binding.btVipExclusiveMore.setOnClickListener {
            // page values follow switchFragment: wall opens ExclusiveWallActivity, avatar passes
            // page 1, nameplate passes page 0, and gift does nothing because switchFragment hides
            // this button on that tab.
            when (page) {
                0 -> {
                    requireActivity().startActivityWithExtras<ExclusiveWallActivity>()
                }

                1 -> {
                    requireActivity().startActivityWithExtras<ChangeDecorationActivity>("page" to 1)
                }

                2 -> {
                    requireActivity().startActivityWithExtras<ChangeDecorationActivity>("page" to 0)
                }

                3 -> {

                }
            }
        }
        binding.btVipRechargeMore.setOnClickListener {
            requireActivity().startActivityWithExtras<ComicOutActivity>()
        }
        vipAdapter?.setOnItemClickListener(object : VipAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, dataBean: VIPCenterListData?) {
                // A tap on a plan in the horizontal row starts payment at once, with no agreement
                // step.
                pay(dataBean)
            }
        })
        // 开通会员点击处理
        binding.tvBuy.setOnClickListener {
            pay(firstVipData)
        }

        binding.tvAgree.setOnClickListener {
            requireActivity().startActivityWithExtras<WebActivity>(
                "code" to 5,
                "url" to AppDataManager.systemInfoData?.serviceAgreementUrl
            )
        }
        binding.tvPrivacy.setOnClickListener {
            requireActivity().startActivityWithExtras<WebActivity>(
                "code" to 2,
                "url" to AppDataManager.systemInfoData?.privacyAgreementUrl
            )
        }
        binding.tvAgreeBottom.setOnClickListener {
            requireActivity().startActivityWithExtras<WebActivity>(
                "code" to 5,
                "url" to AppDataManager.systemInfoData?.serviceAgreementUrl
            )
        }
        binding.tvPrivacyBottom.setOnClickListener {
            requireActivity().startActivityWithExtras<WebActivity>(
                "code" to 2,
                "url" to AppDataManager.systemInfoData?.privacyAgreementUrl
            )
        }
        binding.llCustimerVip.setOnClickListener {
            goCustomer()
        }
        binding.customer.setOnClickListener {
            goCustomer()
        }
        // 续费处理
        binding.payBottom.setOnClickListener {
            // Two-step payment: the first tap only reveals the agreement hint, and a tap while it
            // is visible pays for bottomVipData.
            if (binding.hintBottomLayout.visibility == View.GONE) {
                binding.hintBottomLayout.visibility = View.VISIBLE
            } else {
                pay(bottomVipData)
            }

        }
        binding.renew.setOnClickListener {
            // renew hides itself when it opens the hint, so hintBottom is the only way to close
            // the hint and bring renew back.
            if (binding.hintBottomLayout.visibility == View.GONE) {
                binding.hintBottomLayout.visibility = View.VISIBLE
                binding.renew.visibility = View.GONE
            }
        }
        binding.hintBottom.setOnClickListener {
            binding.hintBottomLayout.visibility = View.GONE
            binding.renew.visibility = View.VISIBLE
        }
        // Re-issues every initial request and refreshes all four child fragments; finishRefresh is
        // called right after issuing them, without waiting for any observer to fire.
        binding.refreshLayout.setOnRefreshListener { refreshlayout ->
            viewModel.memberComicList(pageNo, pageSize)
            viewModel.getMemberPriceList()
            giftFragment.refreshData()
            medalFragment.refreshData()
            avatarFragment.refreshData()
            wallFragment.refreshData()
            viewModel.getRechargeMessageList()
            viewModel.getFindUserInfo()
            refreshlayout.finishRefresh()//传入false表示刷新失败
        }
        // After the gift tab applies a change, the other three tabs reload their data.
        giftFragment.setOnSetAvatarListener {
            medalFragment.refreshData()
            avatarFragment.refreshData()
            wallFragment.refreshData()
        }
        avatarFragment.setOnSetMedalListener {
            // The string handed back by the avatar tab is loaded straight into the avatar frame.
            GlideUtil.loadImage(mContext, it, binding.avatarBox)
        }
        // First load; the results reach the views through the observers registered in
        // initObserver.
        viewModel.memberComicList(pageNo, pageSize)
        viewModel.getMemberPriceList()
        viewModel.getRechargeMessageList()
        viewModel.getFindUserInfo()
        // 空漫画区域跳转处理
        binding.ivVipUni.setOnClickListener {
            LogUtil.d(TAG, "ivVipUni onClick>>>>}")
            // Records the click, then scrolls the page back to the top.
            viewModel.behaviorAdd(
                "comicVipComicClick", "other",
                "userClick",
                "会员中心",
                "点击独享漫画",
                "漫画产品-VIP独享资源区块-点击",
                "点击\"解锁精彩详情\"按钮",
                "会员页",
                ""
            )
            binding.nestedScrollView.scrollTo(0, 0)
        }
        // Runs now from App.isVip, before the user record arrives; the user observer runs it again
        // with fresh data.
        updateVipUI()

    }

    /**
     * Non-members see the unlock image in place of the member resource list, and members see the
     * list. This is re-evaluated every time the page is shown and whenever the user is fetched, as
     * on each resume.
     */
    private fun updateVipUI() {
        if (!App.isVip()) {
            binding.ivVipUni.visibility = View.VISIBLE
            binding.rlVipResource.visibility = View.GONE
        } else {
            binding.rlVipResource.visibility = View.VISIBLE
            binding.ivVipUni.visibility = View.GONE
        }
    }

    /**
     * Records a behavior event for the chosen tab, marks only its tab label selected, sets the
     * "more" button (hidden only for gift) and shows the given fragment while hiding the others.
     */
    private fun switchFragment(fragment: Fragment, position: Int) {
        // 0:背景墙；1:头像框；2:铭牌；3:礼物
        page = position
        binding.tvTabGift.isSelected = false
        binding.tvTabMedal.isSelected = false
        binding.tvTabAvatar.isSelected = false
        binding.tvTabWall.isSelected = false
        when (position) {
            0 -> {
                viewModel.behaviorAdd(
                    "comicVipTabWallClick", "other",
                    "userClick",
                    "会员中心",
                    "点击背景墙tab",
                    "漫画产品-VIP专属随心换-Tab切换",
                    "专属背景墙",
                    "会员页",
                    ""
                )

                binding.tvTabWall.isSelected = true
                binding.btVipExclusiveMore.visibility = View.VISIBLE
            }

            1 -> {
                binding.tvTabAvatar.isSelected = true
                viewModel.behaviorAdd(
                    "comicVipTabHeadImgClick", "other", "userClick",
                    "会员中心",
                    "点击头像tab",
                    "漫画产品-VIP专属随心换-tab切换",
                    "专属头像框",
                    "会员页",
                    ""
                )
                binding.btVipExclusiveMore.visibility = View.VISIBLE
            }

            2 -> {
                binding.tvTabMedal.isSelected = true
                viewModel.behaviorAdd(
                    "comicVipTabNameplatClick", "other", "userClick",
                    "会员中心",
                    "点击铭牌tab",
                    "漫画产品-VIP专属随心换-tab切换",
                    "专属铭牌",
                    "会员页",
                    ""
                )
                binding.btVipExclusiveMore.visibility = View.VISIBLE
            }

            3 -> {
                binding.tvTabGift.isSelected = true
                viewModel.behaviorAdd(
                    "comicVipTabGiftClick", "other",
                    "userClick",
                    "会员中心",
                    "点击礼物tab",
                    "漫画产品-VIP专属随心换-tab切换",
                    "专属礼物",
                    "会员页",
                    ""
                )
                binding.btVipExclusiveMore.visibility = View.GONE
            }
        }
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // commit only schedules a transaction, so a lookup right after initData's add can return
        // null; null entries are skipped, and show still works because it takes the instance
        // itself.
        val fragments = listOf(
            fragmentManager.findFragmentByTag("giftFragment"),
            fragmentManager.findFragmentByTag("medalFragment"),
            fragmentManager.findFragmentByTag("avatarFragment"),
            fragmentManager.findFragmentByTag("wallFragment")
        )
        fragments.forEach {
            if (it != null && it != fragment) {
                transaction.hide(it)
            }
        }
        transaction.show(fragment)
        transaction.commit()
    }

    /**
     * Does nothing for a null plan; otherwise it logs the plan title and price and opens
     * VIPPayActivity with the plan id, price, title and the user's phone, waiting for a result
     * under VIPREQUEST_CODE.
     */
    private fun pay(dataBean: VIPCenterListData?) {
        dataBean?.let { it ->
            viewModel.behaviorAdd(
                "clickOpenMemberBtn", "other",
                "userClick",
                "会员中心",
                "开通会员",
                "漫画产品-会员专区页-曝光",
                it.title + "-" + it.price,
                "会员页",
                ""
            )
            val intent = Intent(mContext, VIPPayActivity::class.java)
                .putExtra("priceId", it.id)
                .putExtra("purchaseSource", "会员页")
                .putExtra("sourceId", "0")
                .putExtra("price", it.price)
                .putExtra("title", it.title)
                .putExtra("phone", App.instance.userInfo.phone)
            startActivityForResult(intent, VIPREQUEST_CODE)
        }

    }

    /**
     * 启动自动滚动
     */
    private fun startAutoScroll() {
        // 开始自动滚动
        LogUtil.d(TAG, "开始自动滚动公告，item数量: ${announcementAdapter.itemCount}")
        // Any earlier ticker is removed first, so repeated resumes never stack two loops that
        // would scroll twice as often.
        scrollRunnable?.let { handler.removeCallbacks(it) }
        scrollRunnable = object : Runnable {
            override fun run() {
                val layoutManager =
                    binding.recyclerAnnouncement.layoutManager as LinearLayoutManager
                val currentPosition = layoutManager.findFirstVisibleItemPosition()
                LogUtil.d(TAG, "当前滚动位置: $currentPosition, 总数量: ${announcementAdapter.itemCount}")

                // Skips the tick while the list is empty or nothing is laid out, when
                // findFirstVisibleItemPosition returns -1.
                if (announcementAdapter.itemCount > 0 && currentPosition >= 0) {
                    // The last index holds the copy of the first message, so an instant jump to 0
                    // hides the seam.
                    if (currentPosition == announcementAdapter.itemCount - 1) {
                        LogUtil.d(TAG, "到最后一条，无动画切回第一条")
                        binding.recyclerAnnouncement.scrollToPosition(0)
                    } else {
                        val nextPosition = currentPosition + 1
                        LogUtil.d(TAG, "滚动到位置: $nextPosition")

                        val smoothScroller = object : LinearSmoothScroller(mContext) {
                            // LinearSmoothScroller's default is 25f per densityDpi, so 100f makes
                            // the scroll four times slower; at 480 dpi that is about 0.21 ms per
                            // pixel.
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                // 降低速度：值越大越慢
                                return 100f / displayMetrics.densityDpi
                            }

                            override fun getVerticalSnapPreference(): Int {
                                // Lines the target message up with the top edge, so each tick
                                // shows one whole message.
                                return LinearSmoothScroller.SNAP_TO_START
                            }
                        }
                        smoothScroller.targetPosition = nextPosition
                        layoutManager.startSmoothScroll(smoothScroller)
                    }
                }

                // The runnable re-posts itself every 5000 ms, so the loop goes on until one of the
                // removeCallbacks calls stops it.
                handler.postDelayed(this, 5000)
            }
        }
        // The first tick comes 5 seconds after the ticker starts, not at once.
        handler.postDelayed(scrollRunnable!!, 5000)
    }


    /**
     * Opens customer service according to the configured jumpType; a null or empty URL only shows
     * a toast, and a jumpType other than 1, 2 or 3 does nothing.
     */
    private fun goCustomer() {
        //客服
        val url = AppDataManager.systemInfoData?.complaintConfig?.serviceUrl
        if (!TextUtils.isEmpty(url)) {
            // jumpType 1 opens the URL in an outside app in a fresh, cleared task; jumpType 2
            // opens it in WebActivity; jumpType 3 opens it in an outside app and catches the
            // failure.
            if (AppDataManager.systemInfoData?.complaintConfig?.jumpType == 1) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivityForResult(intent, MINEREQUEST_CODE)
            } else if (AppDataManager.systemInfoData?.complaintConfig?.jumpType == 2) {
                mContext.startActivityWithExtras<WebActivity>(
                    "code" to 0,
                    "url" to url
                )
            } else if (AppDataManager.systemInfoData?.complaintConfig?.jumpType == 3) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    ToastUtil.showMessage("未安装微信或不支持该操作")
                }
            }
        } else {
            ToastUtil.showMessage("暂无客服，请稍后再试。")
        }
    }

    override fun onClick(v: View?) {

    }

    /**
     * Restarts the ticker and reloads comics, three of the asset tabs and the user record each
     * time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        startAutoScroll()
        viewModel.memberComicList(pageNo, pageSize)
        medalFragment.refreshData()
        avatarFragment.refreshData()
        wallFragment.refreshData()
        viewModel.getFindUserInfo()
        // The flag is cleared as soon as it is read, so the scroll to top happens only once for
        // each request.
        if (MainActivity.isGoVipTop) {
            MainActivity.isGoVipTop = false
            binding.nestedScrollView.scrollTo(0, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        // 结束自动滚动
        scrollRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清理Handler回调，避免内存泄漏
        scrollRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Called only when a FragmentManager shows or hides this fragment, not on lifecycle resumes,
     * so this reload covers switching back to this page from another one.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) { // 当前 Fragment 现已显示给用户
            viewModel.behaviorAdd(
                "comicBottomVipInto", "other",
                "userInto",
                "会员页",
                "进入会员页",
                "漫画产品-底部title-有料VIP",
                "会员权益页展示",
                "会员页",
                ""
            )
            viewModel.memberComicList(pageNo, pageSize)
            medalFragment.refreshData()
            avatarFragment.refreshData()
            wallFragment.refreshData()
            viewModel.getFindUserInfo()
            if (MainActivity.isGoVipTop) {
                MainActivity.isGoVipTop = false
                binding.nestedScrollView.scrollTo(0, 0)
            }
            updateVipUI()
        }
    }

    /**
     * 对任意View进行模糊处理（适用于LinearLayout、FrameLayout等）
     * @param view 目标View
     * @param radius 模糊半径（0f~50f）
     * @param enable 是否启用模糊
     */
    private fun applyBlurToView(view: View, radius: Float = 10f, enable: Boolean = true) {
        // Does nothing below API 31. Otherwise it applies a clamped blur, or removes it, and uses
        // the view's tag to record the state; this overwrites any other tag the view had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (enable) {
                try {
                    // RenderEffect 需要 API 31+
                    val clampedRadius = radius.coerceIn(0f, 50f)
                    val blur = RenderEffect.createBlurEffect(
                        clampedRadius,
                        clampedRadius,
                        Shader.TileMode.CLAMP
                    )
                    view.setRenderEffect(blur)
                    // 保存模糊状态的标记
                    view.tag = TAG_BLUR_ENABLED
                } catch (e: Exception) {
                    // 模糊效果不可用时清除标记
                    view.tag = null
                }
            } else {
                view.setRenderEffect(null)
                view.tag = null
            }
        }
        // API < 31 时静默跳过，不影响正常功能
    }

    /**
     * 对RecyclerView进行模糊处理（兼容方法，内部调用通用方法）
     * @deprecated 建议使用 applyBlurToView
     */
    @Deprecated("Use applyBlurToView instead", ReplaceWith("applyBlurToView(view, radius, enabled)"))
    private fun applyBlurToRecyclerView(view: View, radius: Float = 10f, enable: Boolean = true) {
        applyBlurToView(view, radius, enable)
    }

    /**
     * 切换View的模糊效果
     * @param view 目标View
     * @param radius 模糊半径
     */
    fun toggleViewBlur(view: View, radius: Float = 25f) {
        // Below API 31 the tag is never set, so each toggle asks to enable blur and nothing
        // visible changes.
        val isBlurred = view.tag == TAG_BLUR_ENABLED
        applyBlurToView(view, radius, !isBlurred)
    }

    /**
     * 切换RecyclerView的模糊效果（兼容方法）
     */
    @Deprecated("Use toggleViewBlur instead", ReplaceWith("toggleViewBlur(view, radius)"))
    fun toggleRecyclerViewBlur(view: View, radius: Float = 10f) {
        toggleViewBlur(view, radius)
    }

    // 标记模糊状态的常量
    companion object {
        /**
         * Stored as the view tag by applyBlurToView and compared by toggleViewBlur.
         */
        private const val TAG_BLUR_ENABLED = "blur_enabled"
    }
}

/**
 * 启动 Activity，按值的类型把键值对写入 extras（空值与不支持的类型跳过）
 */
private inline fun <reified T> Context.startActivityWithExtras(vararg extras: Pair<String, Any?>) {
    // Builds an explicit Intent for T from this Context, adds each supported value under its key,
    // then starts it.
    val intent = Intent(this, T::class.java)
    for ((key, value) in extras) {
        // Boxed numbers, Boolean and String are also Serializable, so their branches come first;
        // that way receivers can read them back with the typed getters such as getStringExtra and
        // getIntExtra.
        when (value) {
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
        }
    }
    startActivity(intent)
}

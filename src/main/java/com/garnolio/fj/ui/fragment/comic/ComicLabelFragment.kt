/*
 * Shows one comic home tab, chosen by a ComicLabelType argument, with an auto-rotating looped
 * banner, three ranking pages under tabs, two six-slot module blocks, a paged two-column feed and
 * native ads. initData builds the adapters and pager wiring and then calls loadData, which fires
 * four view-model requests keyed by display. The observers in initObserver fill the views as each
 * LiveData emits. pageNo is shared by the pull-to-refresh, load-more and back-to-top handlers and
 * by the feed observer, which uses it to choose between replacing and appending. bannerRunnable
 * and the banner page callback share currentBannerPosition to drive rotation until onDestroyView
 * cancels it.
 */
package com.garnolio.fj.ui.fragment.comic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ad.adaction.NativeAdStateDelegate
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.utils.GlideUtil
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.common.utils.mainHandler
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.databinding.FragmentComicLabelBinding
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.activity.comic.ComicClassActivity
import com.garnolio.fj.ui.activity.comic.ComicCollectActivity
import com.garnolio.fj.ui.activity.comic.ComicDetailsActivity
import com.garnolio.fj.ui.activity.comic.ComicRankingActivity
import com.garnolio.fj.ui.adapter.comic.ComicLabelAdapter
import com.garnolio.fj.ui.adapter.comic.ComicLabelViewPagerAdapter
import com.garnolio.fj.ui.callback.HomeScrollListener
import com.garnolio.fj.viewmodel.ads.AdsViewModel
import com.garnolio.fj.viewmodel.comic.ComicLabelViewModel

class ComicLabelFragment: BaseFragment<FragmentComicLabelBinding, ComicLabelViewModel>() {
    companion object {
        private const val ARG_TYPE = "arg_type"
        /**
         * Stores the enum name, not the enum, in the arguments; the lazy type property parses it
         * back with valueOf.
         */
        fun newInstance(type: ComicLabelType): ComicLabelFragment {
            val fragment = ComicLabelFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TYPE, type.name)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both adapters are lateinit and are first assigned in initData, so initClick and the
     * observers rely on initData having already run.
     */
    private lateinit var bannerViewPagerAdapter: ComicLabelViewPagerAdapter
    private lateinit var comicLabelAdapter: ComicLabelAdapter
    /**
     * Last page reported by the banner's onPageSelected; bannerRunnable advances from this value.
     */
    private var currentBannerPosition = 0

    /**
     * Receives every vertical scroll offset from the scroll view, so a host can react to this
     * tab's scrolling.
     */
    var homeScrollListener: HomeScrollListener? = null
    /**
     * Latest scrollY of the scroll view; only this fragment writes it.
     */
    var scroll = 0
        private set

    /**
     * Falls back to GIRL when no argument is present; a name that matches no enum constant makes
     * valueOf throw IllegalArgumentException on first access.
     */
    private val type: ComicLabelType by lazy { ComicLabelType.valueOf(arguments?.getString(ARG_TYPE) ?: ComicLabelType.GIRL.name ) }

    private val TAG = "ComicLabelFragment"
    /**
     * These two strings are the display key passed to every view-model request and to
     * ComicClassActivity, picked from type in initData.
     */
    private val DISPLAY_GIRL = "danman"
    private val DISPLAY_BOY = "hanman"

    private var display = DISPLAY_GIRL

    /**
     * One title per ComicChartFragment, so the list and fragmentList must stay the same length for
     * the TabLayoutMediator lookup.
     */
    private val tabs = listOf("总榜", "月榜", "日榜")
    /**
     * One-based page of the feed; 1 makes the feed observer replace the list rather than append to
     * it.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 6

    private val fragmentList = ArrayList<ComicChartFragment>()

    /**
     * When there are two or more real banners, this holds a copy of the last banner at index 0 and
     * a copy of the first at the end, so the pager can loop.
     */
    private val banners = ArrayList<Fragment>()

    /**
     * Advances the banner by one page; onPageSelected then re-posts it, so the banner keeps
     * rotating every five seconds.
     */
    private var bannerRunnable = Runnable {
        binding.banner.currentItem = currentBannerPosition + 1
    }

    /**
     * Shared application-wide ads view model that is handed to every NativeAdStateDelegate here.
     */
    private val adsViewModel: AdsViewModel by lazy { App.adsViewModel }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending rotation so the runnable, which reads binding, does not run after the
        // view is gone.
        mainHandler.removeCallbacks(bannerRunnable)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentComicLabelBinding {
        return FragmentComicLabelBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<ComicLabelViewModel> = ComicLabelViewModel::class.java

    override fun initData() {
        super.initData()
        // Must run before loadData, because every request uses display.
        display = if (type == ComicLabelType.GIRL) DISPLAY_GIRL else DISPLAY_BOY
        // The banner pages use childFragmentManager and this fragment's lifecycle, while the
        // ranking pager uses the activity's manager and lifecycle.
        bannerViewPagerAdapter = ComicLabelViewPagerAdapter(childFragmentManager, lifecycle, banners)
        binding.banner.adapter = bannerViewPagerAdapter
        // Stops ViewPager2 from saving and restoring its own page state; the pages are rebuilt
        // from fresh data instead.
        binding.banner.isSaveEnabled = false

        binding.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each page change, whether made by the user or by the runnable, restarts the
                // five-second countdown from the new page.
                currentBannerPosition = position
                mainHandler.removeCallbacks(bannerRunnable)
                mainHandler.postDelayed(bannerRunnable, 5000)
            }

            // Loop trick: when scrolling settles on a copy page, the pager jumps without animation
            // to the real page with the same content.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // With banners [C', A, B, C, A'] (size 5), settling on index 0 (C') jumps to
                    // index 3 (C).
                    if (currentBannerPosition == 0 && banners.size > 2) {
                        binding.banner.setCurrentItem(banners.size - 2, false)
                    }
                    // In the same example, settling on index 4 (A') jumps to index 1 (A).
                    if (currentBannerPosition == banners.size - 1) {
                        binding.banner.setCurrentItem(1, false)
                    }
                }
            }
        })

        // The argument 0, 1 and 2 lines up with the three tab titles by position.
        fragmentList.add(ComicChartFragment.newInstance(0))
        fragmentList.add(ComicChartFragment.newInstance(1))
        fragmentList.add(ComicChartFragment.newInstance(2))
        // If the fragment has no activity at this point, the pager is left with a null adapter.
        binding.viewPager.adapter = activity?.let { ComicLabelViewPagerAdapter(it.supportFragmentManager, it.lifecycle, fragmentList) }
        binding.viewPager.isSaveEnabled = false
        binding.comicRecyclerView.layoutManager = GridLayoutManager(activity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Every seventh item fills both columns: position 6 gives 7 % 7 == 0, so span
                    // 2, as do positions 13 and 20; all others take one column.
                    return if ((position + 1) % 7 == 0) 2 else 1
                }
            }
        }
        comicLabelAdapter = ComicLabelAdapter(mContext)
        binding.comicRecyclerView.adapter = comicLabelAdapter

        // Turns off the last-refresh time text on the pull-to-refresh header.
        binding.classicsHeader.setEnableLastTime(false)


        // Labels each tab from tabs by position once the mediator attaches the TabLayout to
        // viewPager.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
        loadData()
    }

    /**
     * Requests banners, rankings, module blocks and the current feed page; results arrive only
     * through the observers registered in initObserver.
     */
    private fun loadData() {
        viewModel.getHomeRotatingData(display)
        viewModel.getMangaRankingList(display)
        viewModel.getModuleData(display)
        viewModel.getHomeWaterfallFlow(display, pageNo.toString(), pageSize.toString())
    }

    override fun initObserver() {
        super.initObserver()
        // Rebuilds the banner page list from scratch on each emission.
        viewModel.homeRotatingData.observe(viewLifecycleOwner) { data ->
            LogUtil.d(TAG, "homeRotatingData: $data")
            banners.clear()
            data.forEach {
                banners.add(BannerFragment().apply { setData(it) })
            }
            // With N real banners where N > 1, the list becomes N + 2 pages with the copy pages at
            // both ends; zero or one banner gets no copies.
            if (banners.size > 1) {
                banners.add(banners.size, BannerFragment().apply { setData(data[0]) })
                banners.add(0, BannerFragment().apply { setData(data[data.size - 1]) })
            }
            bannerViewPagerAdapter.notifyDataSetChanged()
            if (banners.size > 1) {
                // Starts on index 1, the first real banner, because index 0 is the copy of the
                // last one.
                binding.banner.setCurrentItem(1, false)
                // Keeps every banner page around, so jumping between a copy page and its real page
                // does not need to create a fragment.
                binding.banner.offscreenPageLimit = banners.size
            }

            // Starts rotation even when there are zero or one banners.
            mainHandler.postDelayed(bannerRunnable, 5000)
        }
        viewModel.mangaRankingList.observe(viewLifecycleOwner) { data ->
            LogUtil.d(TAG, "===== mangaRankingList callback triggered =====")
            LogUtil.d(TAG, "mangaRankingList: $data")
            LogUtil.d(TAG, "mangaRankingList comicZong size: ${data.comicZong.size}, comicYue size: ${data.comicYue.size}, comicRi size: ${data.comicRi.size}")
            LogUtil.d(TAG, "fragmentList size: ${fragmentList.size}")
            // Passes the whole ranking response to each of the three chart fragments.
            fragmentList.forEachIndexed { index, fragment ->
                LogUtil.d(TAG, "Calling setData for fragment at index $index")
                fragment.setData(data)
            }
            LogUtil.d(TAG, "===== mangaRankingList callback finished =====")
        }

        viewModel.moduleData.observe(viewLifecycleOwner) { data ->
            LogUtil.d(TAG, "moduleData: $data")

            // A block is filled only when its list has at least six entries, one per slot; with
            // five or fewer its slots are left as they are in the layout.
            if (data.jingping.size > 5) {
                // item1 and item2 reuse the same slot view ids, so each slot is looked up inside
                // its own block layout.
                val layout = binding.root.findViewById<LinearLayout>(R.id.item1)
                setModuleData(
                    data.jingping,
                    layout.findViewById(R.id.linearLayout6),
                    layout.findViewById(R.id.img6),
                    layout.findViewById(R.id.title6),
                    layout.findViewById(R.id.detile6),
                    5
                )
                setModuleData(
                    data.jingping,
                    layout.findViewById(R.id.linearLayout5),
                    layout.findViewById(R.id.img5),
                    layout.findViewById(R.id.title5),
                    layout.findViewById(R.id.detile5),
                    4
                )
                setModuleData(
                    data.jingping,
                    layout.findViewById(R.id.linearLayout4),
                    layout.findViewById(R.id.img4),
                    layout.findViewById(R.id.title4),
                    layout.findViewById(R.id.detile4),
                    3
                )
                setModuleData(
                    data.jingping,
                    layout.findViewById(R.id.linearLayout3),
                    layout.findViewById(R.id.img3),
                    layout.findViewById(R.id.title3),
                    layout.findViewById(R.id.detile3),
                    2
                )
                setModuleData(
                    data.jingping,
                    layout.findViewById(R.id.linearLayout2),
                    layout.findViewById(R.id.img2),
                    layout.findViewById(R.id.title2),
                    layout.findViewById(R.id.detile2),
                    1
                )
                setModuleData(
                    data.jingping,
                    layout.findViewById(R.id.linearLayout1),
                    layout.findViewById(R.id.img1),
                    layout.findViewById(R.id.title1),
                    layout.findViewById(R.id.detile1),
                    0
                )
            }
            // Same six-slot fill for the second block, taking its entries from xinzuo.
            if (data.xinzuo.size > 5) {
                val layout = binding.root.findViewById<LinearLayout>(R.id.item2)
                setModuleData(
                    data.xinzuo,
                    layout.findViewById(R.id.linearLayout6),
                    layout.findViewById(R.id.img6),
                    layout.findViewById(R.id.title6),
                    layout.findViewById(R.id.detile6),
                    5
                )
                setModuleData(
                    data.xinzuo,
                    layout.findViewById(R.id.linearLayout5),
                    layout.findViewById(R.id.img5),
                    layout.findViewById(R.id.title5),
                    layout.findViewById(R.id.detile5),
                    4
                )
                setModuleData(
                    data.xinzuo,
                    layout.findViewById(R.id.linearLayout4),
                    layout.findViewById(R.id.img4),
                    layout.findViewById(R.id.title4),
                    layout.findViewById(R.id.detile4),
                    3
                )
                setModuleData(
                    data.xinzuo,
                    layout.findViewById(R.id.linearLayout3),
                    layout.findViewById(R.id.img3),
                    layout.findViewById(R.id.title3),
                    layout.findViewById(R.id.detile3),
                    2
                )
                setModuleData(
                    data.xinzuo,
                    layout.findViewById(R.id.linearLayout2),
                    layout.findViewById(R.id.img2),
                    layout.findViewById(R.id.title2),
                    layout.findViewById(R.id.detile2),
                    1
                )
                setModuleData(
                    data.xinzuo,
                    layout.findViewById(R.id.linearLayout1),
                    layout.findViewById(R.id.img1),
                    layout.findViewById(R.id.title1),
                    layout.findViewById(R.id.detile1),
                    0
                )
            }
        }
        viewModel.homeWaterfallFlow.observe(viewLifecycleOwner) { data ->
            LogUtil.d(TAG, "homeWaterfallFlow: $data")
            // A short page is taken as the end of the feed; with pageSize 6, a page of 4 items
            // disables further loading.
            if (data.list.size < pageSize) {
                binding.classicsFooter.setNoMoreData(true)
            }
            // Taken before any change so the appended range can be reported to the adapter.
            val oldItemCount = comicLabelAdapter.itemCount
            // Page 1 replaces the whole list. A full page of 6 adds a trailing null entry, so the
            // adapter holds 7 items.
            if (pageNo == 1) {
                comicLabelAdapter.dataList = data.list
                if (data.list.size == pageSize) {
                    comicLabelAdapter.addDataList(listOf(null))
                }
                comicLabelAdapter.notifyDataSetChanged()
            } else {
                // Later pages append. For example, with 7 items already, a full page adds 6 items
                // plus a null, and notifyItemRangeInserted(7, 7) is sent.
                comicLabelAdapter.addDataList(data.list)
                if (data.list.size == pageSize) {
                    comicLabelAdapter.addDataList(listOf(null))
                }
                comicLabelAdapter.notifyItemRangeInserted(oldItemCount, comicLabelAdapter.itemCount - oldItemCount)
            }
        }

        // 显示广告
        if (type == ComicLabelType.GIRL) {
            // The top and bottom native ad slots use trigger values that depend on type, and all
            // of them pass the current comic VIP state.
            AdShowManager.showNativeAd(
                requireActivity(), binding.nativeAdView1,
                object : NativeAdStateDelegate(adsViewModel, AdTrigger.DAN_HOME_UP_NATIVE.value) {},
                App.isComicVip()
            )
            AdShowManager.showNativeAd(
                requireActivity(), binding.nativeAdView2,
                object : NativeAdStateDelegate(adsViewModel, AdTrigger.DAN_HOME_DOWN_NATIVE.value) {},
                App.isComicVip()
            )
        } else if (type == ComicLabelType.BOY) {
            AdShowManager.showNativeAd(
                requireActivity(), binding.nativeAdView1,
                object : NativeAdStateDelegate(adsViewModel, AdTrigger.HAN_HOME_UP_NATIVE.value) {},
                App.isComicVip()
            )
            AdShowManager.showNativeAd(
                requireActivity(), binding.nativeAdView2,
                object : NativeAdStateDelegate(adsViewModel, AdTrigger.HAN_HOME_DOWN_NATIVE.value) {},
                App.isComicVip()
            )
        }
    }

    override fun initClick() {
        super.initClick()

        // Scrolls back to the top and reloads only page 1 of the feed, which replaces the list.
        binding.top.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, 0)
            pageNo = 1
            viewModel.getHomeWaterfallFlow(display, pageNo.toString(), pageSize.toString())
        }
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            scroll = scrollY
            homeScrollListener?.scroll(scroll)
            // The back-to-top button is shown only after scrolling more than 1000 pixels.
            if (scrollY > 1000) {
                binding.top.visibility = View.VISIBLE
            } else {
                binding.top.visibility = View.GONE
            }
        }
        // Resets paging and re-runs all four requests; the refresh spinner is closed at once
        // rather than when the data arrives.
        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            loadData()
            it.finishRefresh()
        }
        // Asks for the next page; the feed observer appends it because pageNo is then above 1.
        binding.refreshLayout.setOnLoadMoreListener {
            pageNo++
            viewModel.getHomeWaterfallFlow(display, pageNo.toString(), pageSize.toString())
            it.finishLoadMore()
        }
        binding.ranking.setOnClickListener {
            mContext.startActivity(Intent(mContext, ComicRankingActivity::class.java))
        }
        binding.rankingAll.setOnClickListener {
            mContext.startActivity(Intent(mContext, ComicRankingActivity::class.java))
        }
        // Logs a behavior event, sets the static MainActivity.isGoVip flag, and then starts
        // MainActivity.
        binding.vip.setOnClickListener {
            viewModel.behaviorAdd("comicHomeBannerClick",
                "other",
                "userClick",
                "首页",
                "点击去会员页",
                "漫画产品-首页横幅-点击",
                "首页VIP权益横幅",
                "首页", "")
            MainActivity.isGoVip = true
            mContext.startActivity(Intent(mContext, MainActivity::class.java))
        }
        binding.collect.setOnClickListener {
            mContext.startActivity(Intent(mContext, ComicCollectActivity::class.java))
        }
        // Only this entry passes display as the "type" extra; the two more buttons start
        // ComicClassActivity without it.
        binding.classification.setOnClickListener {
            mContext.startActivity(Intent(mContext, ComicClassActivity::class.java).putExtra("type", display))
        }
        binding.more1.setOnClickListener {
            mContext.startActivity(Intent(mContext, ComicClassActivity::class.java))
        }
        binding.more2.setOnClickListener {
            mContext.startActivity(Intent(mContext, ComicClassActivity::class.java))
        }

        // Assigned after initData has created comicLabelAdapter.
        comicLabelAdapter.onItemClickListener = object : ComicLabelAdapter.OnItemClickListener {
            // The id is read from dataList at the clicked position, and a null entry there yields
            // a null id extra.
            override fun onItemClick(view: View, position: Int) {
                LogUtil.d(TAG, "onItemClick: $position")
                mContext.startActivity(
                    Intent(mContext, ComicDetailsActivity::class.java)
                        .putExtra("id", comicLabelAdapter.dataList[position]?.id)
                        .putExtra("clickSource", "瀑布")
                )
            }

            // Called by the adapter with a container to fill; the list ad trigger is chosen by
            // type, in the same way as the top and bottom ads.
            override fun addAdsView(adsView: ViewGroup) {
                if (type == ComicLabelType.GIRL) {
                    AdShowManager.showNativeAd(
                        requireActivity(), adsView,
                        object : NativeAdStateDelegate(adsViewModel, AdTrigger.DAN_HOME_LIST_NATIVE.value) {},
                        App.isComicVip()
                    )
                } else if (type == ComicLabelType.BOY) {
                    AdShowManager.showNativeAd(
                        requireActivity(), adsView,
                        object : NativeAdStateDelegate(adsViewModel, AdTrigger.HAN_HOME_LIST_NATIVE.value) {},
                        App.isComicVip()
                    )
                }
            }

        }
    }

    /**
     * Fills one module slot from data[position]; each view may be null, and a missing view is
     * skipped. position must be within data.
     */
    private fun setModuleData(
        data: List<ComicData>,
        linearLayout: LinearLayout?,
        imageView: ImageView?,
        titleView: TextView?,
        detailView: TextView?,
        position: Int
    ) {
        // Makes the slot visible, in case the layout starts it hidden.
        linearLayout?.visibility = View.VISIBLE
        imageView?.let { GlideUtil.loadImage(mContext, data[position].imgH, it) }
        titleView?.text = data[position].name
        detailView?.text = data[position].serialize
        // The listener captures data and position, so a click opens details for the entry that was
        // bound most recently.
        linearLayout?.setOnClickListener {
            mContext.startActivity(
                Intent(mContext, ComicDetailsActivity::class.java)
                    .putExtra("id", data[position].id)
                    .putExtra("clickSource", "瀑布")
            )
        }
    }
}

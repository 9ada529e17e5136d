package com.garnolio.fj.ui.activity.comic

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.ActivityComicRankingBinding
import com.garnolio.fj.ui.adapter.comic.ComicRankingPagerAdapter
import com.garnolio.fj.viewmodel.comic.ComicListViewModel

/**
 * The comic rankings: the total, month and day lists (the zong, yue and ri buttons, sent as the
 * ranking type), each in the sorts of the tabs, one page per sort. The visible page is loaded
 * from the server on every switch; a comic opens the reading screen.
 */
class ComicRankingActivity : BaseActivity<ActivityComicRankingBinding, ComicListViewModel>() {

    private val types = listOf("zong", "yue", "ri")
    /** Tab titles with the sort each sends: 1 by popularity, 2 newest first. */
    private val sorts = listOf("人气" to "1", "最新" to "2")
    private val pageSize = 20
    private var type = types[0]
    private var pageNo = 1
    private lateinit var pagerAdapter: ComicRankingPagerAdapter

    override fun getViewBinding() = ActivityComicRankingBinding.inflate(layoutInflater)

    override fun getViewModelClass() = ComicListViewModel::class.java

    override fun initData() {
        setupWindowInsetsForTopBar()
        pagerAdapter = ComicRankingPagerAdapter(this, sorts.size)
        pagerAdapter.onLoad = { more -> load(if (more) pageNo + 1 else 1) }
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = sorts[position].first
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                load(1)
            }
        })
        // The pager's first onPageSelected loads the list: one request, so no late answer replaces the next list.
        selectType(0, reload = false)
    }

    override fun initObserver() {
        viewModel.comicListResult.observe(this) {
            pagerAdapter.pages[binding.viewPager.currentItem].setList(it, pageNo > 1)
        }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }

    override fun initClick() {
        binding.back.setOnClickListener { finish() }
        binding.zongBt.setOnClickListener { selectType(0) }
        binding.yueBt.setOnClickListener { selectType(1) }
        binding.riBt.setOnClickListener { selectType(2) }
    }

    /** Marks the chosen list under its button and loads it. */
    private fun selectType(index: Int, reload: Boolean = true) {
        type = types[index]
        listOf(binding.zongImg, binding.yueImg, binding.riImg).forEachIndexed { i, img ->
            img.visibility = if (i == index) View.VISIBLE else View.INVISIBLE
        }
        if (reload) load(1)
    }

    private fun load(page: Int) {
        pageNo = page
        viewModel.comicMangaRanking(pageNo, pageSize, sorts[binding.viewPager.currentItem].second, type)
    }
}

/*
 * Hosts the bookshelf's two tabs in a ViewPager2, one BookListFragment for BookType.Collect and
 * one for BookType.History. The tab titles come from tabs, matched by index. A page-change
 * callback keeps page in step with the visible tab, and the delete button calls edit() on the
 * fragment at that index.
 */
package com.garnolio.fj.ui.fragment.bookshelf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.garnolio.fj.App
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.databinding.FragmentBookBinding
import com.garnolio.fj.ui.adapter.comic.ComicLabelViewPagerAdapter
import com.garnolio.fj.viewmodel.ads.AdsViewModel

class BookFragment : BaseFragment<FragmentBookBinding, BaseViewModel>() {
    private val TAG = "BookFragment"
    private val tabs = listOf("收藏", "历史")
    private val fragmentList = mutableListOf<BookListFragment>()
    private val adsViewModel: AdsViewModel by lazy { App.adsViewModel }
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentBookBinding {
        return FragmentBookBinding.inflate(inflater, parent, false)
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initData() {
        fragmentList.add(BookListFragment.newInstance(BookType.Collect))
        fragmentList.add(BookListFragment.newInstance(BookType.History))
        // If the fragment is not attached to an activity, activity is null and the pager gets no
        // adapter.
        binding.viewPager.adapter =
            activity?.let { ComicLabelViewPagerAdapter(it.supportFragmentManager, it.lifecycle,fragmentList) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                page = position
            }
        })
        binding.viewPager.isSaveEnabled = false
        // tabs and fragmentList share the same order, so position 1 labels the History page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        binding.tvDelete.setOnClickListener {
            // page starts at 0, so before any page change this targets the Collect list.
            fragmentList[page].edit()
        }
    }

    private var page: Int = 0


    override fun initObserver() {

    }
}

package com.garnolio.fj.ui.fragment.comic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.databinding.FragmentComicBinding
import com.garnolio.fj.ui.adapter.comic.ComicLabelViewPagerAdapter
import com.garnolio.fj.ui.callback.HomeScrollListener

/**
 * The comic tab: pages over the GIRL and BOY labels, chosen by swiping or by the two label
 * buttons. The top bar turns opaque as the shown label page scrolls down.
 */
class ComicFragment : BaseFragment<FragmentComicBinding, BaseViewModel>(), HomeScrollListener {

    private val labels = listOf(
        ComicLabelFragment.newInstance(ComicLabelType.GIRL),
        ComicLabelFragment.newInstance(ComicLabelType.BOY)
    )

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentComicBinding =
        FragmentComicBinding.inflate(inflater, container, false)

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initData() {
        super.initData()
        labels.forEach { it.homeScrollListener = this }
        binding.viewPager.adapter = ComicLabelViewPagerAdapter(childFragmentManager, lifecycle, labels)
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.comicLabelGirl.isSelected = position == 0
                binding.comicLabelBoy.isSelected = position == 1
                scroll(labels[position].scroll)
            }
        })
        scroll(0)
    }

    override fun initClick() {
        super.initClick()
        binding.comicLabelGirl.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.comicLabelBoy.setOnClickListener { binding.viewPager.currentItem = 1 }
    }

    override fun scroll(scroll: Int) {
        binding.labelLl.background.mutate().alpha = scroll.coerceIn(0, 255)
    }
}

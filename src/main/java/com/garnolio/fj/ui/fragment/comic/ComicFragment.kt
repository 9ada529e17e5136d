package com.garnolio.fj.ui.fragment.comic

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.databinding.FragmentComicBinding
import com.garnolio.fj.ui.activity.WebActivity
import com.garnolio.fj.ui.activity.comic.ComicSearchActivity
import com.garnolio.fj.ui.adapter.comic.ComicLabelViewPagerAdapter
import com.garnolio.fj.ui.callback.HomeScrollListener

/**
 * The comic tab: pages over the GIRL and BOY labels, chosen by swiping or by the two label
 * buttons. The top bar turns opaque as the shown label page scrolls down; its search bar opens the
 * search screen and its customer button customer service.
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
        listOf(binding.searchRl, binding.searchEt, binding.iconSearch).forEach {
            it.setOnClickListener { startActivity(Intent(mContext, ComicSearchActivity::class.java)) }
        }
        binding.customer.setOnClickListener { goCustomer() }
    }

    /**
     * Opens customer service as the Mine and VIP tabs do: by the server's jumpType, in a browser
     * (1, 3) or in the app (2); with no URL it only says so.
     */
    private fun goCustomer() {
        val url = AppDataManager.systemInfoData?.complaintConfig?.serviceUrl
        if (url.isNullOrEmpty()) {
            ToastUtil.showMessage("暂无客服，请稍后再试。")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        when (AppDataManager.systemInfoData?.complaintConfig?.jumpType) {
            1 -> startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
            2 -> startActivity(Intent(mContext, WebActivity::class.java).putExtra("code", 0).putExtra("url", url))
            3 -> try {
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.showMessage("未安装微信或不支持该操作")
            }
        }
    }

    override fun scroll(scroll: Int) {
        binding.labelLl.background.mutate().alpha = scroll.coerceIn(0, 255)
    }
}

/*
 * Asks SettingViewModel once for the first 30 equities and shows them in a three-column grid. Each
 * equitiesListResult replaces the adapter's data and redraws all rows. Errors become toasts.
 */
package com.garnolio.fj.ui.activity.vip

import androidx.recyclerview.widget.GridLayoutManager
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.ActivityComicOutBinding
import com.garnolio.fj.ui.adapter.vip.ComicOutAdapter
import com.garnolio.fj.viewmodel.mine.SettingViewModel

/**
 * The member equities beyond comics, from the server's equities list.
 */
class ComicOutActivity : BaseActivity<ActivityComicOutBinding, SettingViewModel>() {
    private lateinit var adapter: ComicOutAdapter

    override fun getViewBinding(): ActivityComicOutBinding = ActivityComicOutBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java

    override fun initData() {
        binding.title.text = "会员权益"
        binding.back.setOnClickListener { finish() }
        adapter = ComicOutAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // Page 1 with size 30; nothing asks for further pages, so items past the 30th are never
        // requested.
        viewModel.equitiesList(1, 30)
    }

    override fun initObserver() {
        viewModel.equitiesListResult.observe(this) {
            adapter.setData(it)
            // The full redraw runs after every result, so the rows always show the latest list.
            adapter.notifyDataSetChanged()
        }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }
}

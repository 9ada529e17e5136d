/*
 * Sets up a three-column grid fed by a ComicListAdapter and hands paging to ComicListPaging, which
 * asks the view model's findComicCollect for pages of 18 and works with the refresh layout. Each
 * result comes back through comicListResult and goes to the pager's show, and errors become
 * toasts. The first load asks for page 1 as soon as the pager is built.
 */
package com.garnolio.fj.ui.activity.comic

import androidx.recyclerview.widget.GridLayoutManager
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.ActivityCollectBinding
import com.garnolio.fj.ui.adapter.comic.ComicListAdapter
import com.garnolio.fj.ui.adapter.comic.ComicListPaging
import com.garnolio.fj.viewmodel.comic.ComicListViewModel

/**
 * The user's collected comics from the server, page by page; a comic opens the reading screen.
 */
class ComicCollectActivity : BaseActivity<ActivityCollectBinding, ComicListViewModel>() {

    private lateinit var paging: ComicListPaging

    override fun getViewBinding() = ActivityCollectBinding.inflate(layoutInflater)

    override fun getViewModelClass() = ComicListViewModel::class.java

    override fun initData() {
        setupWindowInsetsForTopBar()
        val comicAdapter = ComicListAdapter(this, R.layout.item_comic_collect, "收藏")
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = comicAdapter
        // The method reference lets the pager call findComicCollect with whatever page number and
        // page size it chooses.
        paging = ComicListPaging(binding.refreshLayout, comicAdapter, 18, viewModel::findComicCollect)
        paging.load(1)
    }

    override fun initObserver() {
        viewModel.comicListResult.observe(this) { paging.show(it) }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }

    override fun initClick() {
        binding.back.setOnClickListener { finish() }
    }
}

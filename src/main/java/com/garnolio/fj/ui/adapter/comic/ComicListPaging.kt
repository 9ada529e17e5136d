package com.garnolio.fj.ui.adapter.comic

import com.garnolio.fj.data.model.remote.ComicData
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Pages one comic list: pull-to-refresh asks [request] for page 1 and load-more for the next
 * page; [show] puts an arrived page into [adapter], and a page shorter than [pageSize] ends the
 * load-more.
 */
class ComicListPaging(
    private val refreshLayout: RefreshLayout,
    private val adapter: ComicListAdapter,
    private val pageSize: Int,
    private val request: (pageNo: Int, pageSize: Int) -> Unit,
) {
    private var pageNo = 1

    init {
        refreshLayout.setOnPageListener { more -> load(if (more) pageNo + 1 else 1) }
    }

    fun load(page: Int) {
        pageNo = page
        request(pageNo, pageSize)
    }

    fun show(data: List<ComicData>) {
        adapter.setList(data, pageNo > 1)
        refreshLayout.setNoMoreData(data.size < pageSize)
    }
}

/** Pull-to-refresh calls [load] with false and load-more with true, each closing its indicator. */
fun RefreshLayout.setOnPageListener(load: (more: Boolean) -> Unit) {
    setOnRefreshListener {
        load(false)
        it.finishRefresh()
    }
    setOnLoadMoreListener {
        load(true)
        it.finishLoadMore()
    }
}

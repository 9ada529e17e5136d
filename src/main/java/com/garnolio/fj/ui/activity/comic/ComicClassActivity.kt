package com.garnolio.fj.ui.activity.comic

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.ActivityComicClassBinding
import com.garnolio.fj.ui.adapter.comic.ComicListAdapter
import com.garnolio.fj.ui.adapter.comic.ComicListPaging
import com.garnolio.fj.viewmodel.comic.ComicListViewModel

/**
 * Comics by classification: rows of filters for the home label (the optional "type" extra,
 * "danman" or "hanman", picks it at the start), the server's classification labels, the serialize
 * state and the sort; each pick reloads the paged results. A comic opens the reading screen.
 */
class ComicClassActivity : BaseActivity<ActivityComicClassBinding, ComicListViewModel>() {

    private var types = ""
    private var classId = ""
    private var serialize = ""
    /** 1 by popularity, 2 newest first. */
    private var sort = "1"
    private lateinit var paging: ComicListPaging

    override fun getViewBinding() = ActivityComicClassBinding.inflate(layoutInflater)

    override fun getViewModelClass() = ComicListViewModel::class.java

    override fun initData() {
        setupWindowInsetsForTopBar()
        types = intent.getStringExtra("type") ?: ""
        fillRow(binding.rg1, listOf("全部" to "", "耽漫" to "danman", "韩漫" to "hanman"), types) { types = it }
        fillRow(binding.rg2, listOf("全部" to "", "连载" to "连载", "完结" to "完结"), serialize) { serialize = it }
        fillRow(binding.rg3, listOf("人气" to "1", "最新" to "2"), sort) { sort = it }
        val comicAdapter = ComicListAdapter(this, R.layout.item_comic_class, "分类")
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = comicAdapter
        paging = ComicListPaging(binding.refreshLayout, comicAdapter, 18) { pageNo, pageSize ->
            viewModel.comicClassPage(pageNo, pageSize, types, serialize, sort, classId)
        }
        viewModel.comicClass()
        paging.load(1)
    }

    override fun initObserver() {
        viewModel.comicClassResult.observe(this) { labels ->
            val options = listOf("全部" to "") + labels.map { (it.name ?: "") to (it.id ?: "") }
            fillRow(binding.labelView, options, classId) { classId = it }
        }
        viewModel.comicListResult.observe(this) { paging.show(it) }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }

    override fun initClick() {
        binding.back.setOnClickListener { finish() }
    }

    /**
     * Fills a filter row with one item per option (title to value), marks the current value, and
     * on a tap marks that item, hands its value to [pick] and reloads from page 1.
     */
    private fun fillRow(row: ViewGroup, options: List<Pair<String, String>>, current: String, pick: (String) -> Unit) {
        row.removeAllViews()
        options.forEach { (title, value) ->
            val item = layoutInflater.inflate(R.layout.view_class_item, row, false) as TextView
            item.text = title
            item.isSelected = value == current
            item.setOnClickListener {
                for (i in 0 until row.childCount) row.getChildAt(i).isSelected = row.getChildAt(i) == item
                pick(value)
                paging.load(1)
            }
            row.addView(item)
        }
    }
}

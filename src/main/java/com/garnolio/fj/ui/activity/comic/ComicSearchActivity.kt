/*
 * Requests the hot-search ranking at start and shows the names as tappable labels. Tapping a label
 * copies its text into the search box and runs the same search as the search button. The search
 * sends the trimmed box text to the view model, and each comicSearchResult sets the grid's list
 * and toggles the background image as the empty view. A banner ad at the bottom is set up through
 * AdShowManager.
 */
package com.garnolio.fj.ui.activity.comic

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.ActivityComicSearchBinding
import com.garnolio.fj.ui.adapter.comic.ComicListAdapter
import com.garnolio.fj.viewmodel.comic.ComicSearchViewModel

/**
 * Comic search: the server's hot searches as labels, and the comics whose names match a tapped
 * label or the typed name, or the empty view when none does. A comic opens the reading screen.
 */
class ComicSearchActivity : BaseActivity<ActivityComicSearchBinding, ComicSearchViewModel>() {

    private lateinit var comicAdapter: ComicListAdapter

    override fun getViewBinding() = ActivityComicSearchBinding.inflate(layoutInflater)

    override fun getViewModelClass() = ComicSearchViewModel::class.java

    override fun initData() {
        setupWindowInsetsForTopBar()
        binding.topView.title.text = "搜索"
        // The app has no data for the specials row.
        binding.specialLayout.visibility = View.GONE
        comicAdapter = ComicListAdapter(this, R.layout.item_comic_class, "搜索")
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = comicAdapter
        // The hot searches are asked for once, here; the labels fill in when searchRankingResult
        // answers.
        viewModel.searchRanking()
        AdShowManager.showBannerAd(
            this,
            binding.bannerAdView,
            InitBannerAdDelegate(App.adsViewModel, AdTrigger.COMIC_SEARCH_BOTTOM.value),
            App.isComicVip
        )
    }

    override fun initObserver() {
        // A hot item without a name becomes an empty label rather than a failure.
        viewModel.searchRankingResult.observe(this) { hot -> binding.label.setLabels(hot.map { it.name.orEmpty() }) }
        viewModel.comicSearchResult.observe(this) {
            // Each result is set on the adapter as a whole list; this screen asks for no further
            // pages.
            comicAdapter.setList(it, false)
            // bgImg shows only for an empty result: an empty search shows it, and any hit hides it
            // again.
            binding.bgImg.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }

    override fun initClick() {
        binding.topView.back.setOnClickListener { finish() }
        binding.label.setOnLabelClickListener { _, data, _ ->
            binding.searchEt.setText(data.toString())
            search()
        }
        binding.search.setOnClickListener { search() }
    }

    /**
     * trim drops the spaces around the name; an empty box still sends an empty name to the view
     * model.
     */
    private fun search() = viewModel.comicSearch(binding.searchEt.text.toString().trim())
}

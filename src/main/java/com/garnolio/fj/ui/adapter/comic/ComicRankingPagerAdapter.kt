package com.garnolio.fj.ui.adapter.comic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.databinding.FragmentComicRankingBinding

/**
 * Pages of the ranking screen, one per sort; each page lists its comics in its own adapter of
 * [pages], and reports pull-to-refresh (false) and load-more (true) to [onLoad].
 */
class ComicRankingPagerAdapter(context: Context, count: Int) :
    RecyclerView.Adapter<ComicRankingPagerAdapter.MyHolder>() {

    val pages = List(count) { ComicListAdapter(context, R.layout.item_comic_ranking, "排行榜") }
    var onLoad: ((more: Boolean) -> Unit)? = null

    class MyHolder(val binding: FragmentComicRankingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = FragmentComicRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(parent.context)
        binding.refreshLayout.setOnPageListener { onLoad?.invoke(it) }
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.binding.recyclerView.adapter = pages[position]
    }

    override fun getItemCount(): Int = pages.size
}

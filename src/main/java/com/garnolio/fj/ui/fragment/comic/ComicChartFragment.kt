/*
 * Stores the last ComicChartListData given to setData and shows one of its three lists, chosen by
 * the index argument. The adapter stays null until initData, so a setData call that comes earlier
 * only stores the data, and initData replays it once the list exists.
 */
package com.garnolio.fj.ui.fragment.comic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.ComicChartListData
import com.garnolio.fj.databinding.FragmentComicChartBinding
import com.garnolio.fj.ui.adapter.comic.ComicListAdapter

/**
 * One ranking page of a comic home label: index 0 shows the total ranking, 1 the month's, 2 the
 * day's. Data set before the view exists is kept and shown when it does; a tap opens the comic.
 */
class ComicChartFragment : BaseFragment<FragmentComicChartBinding, BaseViewModel>() {
    companion object {
        private const val ARG_INDEX = "arg_index"

        fun newInstance(index: Int): ComicChartFragment =
            ComicChartFragment().apply { arguments = Bundle().apply { putInt(ARG_INDEX, index) } }
    }

    /**
     * Kept so that initData can show data that arrived before the adapter existed.
     */
    private var data: ComicChartListData? = null
    private var adapter: ComicListAdapter? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentComicChartBinding =
        FragmentComicChartBinding.inflate(inflater, container, false)

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initData() {
        super.initData()
        adapter = ComicListAdapter(mContext, R.layout.item_comic_charts, "排行")
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        data?.let { setData(it) }
    }

    fun setData(data: ComicChartListData) {
        this.data = data
        // Null arguments yield null and fall to the day list, as does any index other than 0 or 1.
        val list = when (arguments?.getInt(ARG_INDEX)) {
            0 -> data.comicZong
            1 -> data.comicYue
            else -> data.comicRi
        }
        // Skipped while the adapter is still null; the stored data is shown later from initData.
        adapter?.setList(list, false)
    }
}

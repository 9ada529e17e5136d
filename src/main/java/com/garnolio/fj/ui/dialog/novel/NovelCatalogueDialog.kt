/*
 * Shows a novel's chapter list in a dialog. initData fills a vertical list from the details given
 * to the constructor, makes the back button dismiss the dialog, and makes the sort button reverse
 * the adapter's chapters in place. Row taps and the banner slot go out through itemClickListener.
 * That listener must be set before initData runs if the banner is to be shown.
 */
package com.garnolio.fj.ui.dialog.novel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseDialog
import com.garnolio.fj.data.model.remote.NovelDetailsData
import com.garnolio.fj.databinding.DialogNovelCatalogueBinding
import com.garnolio.fj.ui.adapter.novel.NovelCatalogueAdapter
import java.util.Collections

class NovelCatalogueDialog(
    private val context: Context, private val detailsBean:
    NovelDetailsData
) : BaseDialog<DialogNovelCatalogueBinding>(context, R.style.UpdataDialog) {
    private var novelCatalogueAdapter: NovelCatalogueAdapter? = null

    override fun getViewBinding(inflater: LayoutInflater) =
        DialogNovelCatalogueBinding.inflate(inflater)

    override fun initData() {
        super.initData()
        novelCatalogueAdapter = NovelCatalogueAdapter(context)
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = novelCatalogueAdapter
        if (detailsBean != null) {
            novelCatalogueAdapter?.setData(detailsBean)
            novelCatalogueAdapter?.notifyDataSetChanged()
        }
        binding.back.setOnClickListener {
            dismiss()
        }
        // Toggles the chapter order
        binding.paixu.setOnClickListener {
            // This reverses the list the adapter holds in place, so a second tap brings back the
            // first order. notifyDataSetChanged then redraws every row.
            Collections.reverse(novelCatalogueAdapter?.dataBean?.bookChapter)
            novelCatalogueAdapter?.notifyDataSetChanged()
        }
        novelCatalogueAdapter?.setOnItemClickListener(object :
            NovelCatalogueAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The listener is read at tap time, so a listener set after initData still gets
                // row taps.
                if (itemClickListener != null) {
                    itemClickListener?.onItemClick(
                        view, position, detailsBean
                    )
                }
            }
        })
        // This call is made only here. A listener set after initData never gets the banner
        // container.
        itemClickListener?.showAds(binding.bannerAdView)
    }

    var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, detailsBean: NovelDetailsData)
        fun showAds(view: FrameLayout)
    }
}

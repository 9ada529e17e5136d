package com.garnolio.fj.ui.fragment.vip

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.data.model.remote.AssetListData
import com.garnolio.fj.ui.adapter.vip.WallAdapter
import com.garnolio.fj.viewmodel.vip.AssetViewModel

/**
 * One tab of the VIP decorations: lists the user's assets of [type] from the server and wears
 * the one whose button is tapped.
 */
abstract class AssetFragment<VB : ViewBinding>(private val type: String) :
    BaseFragment<VB, AssetViewModel>() {
    private lateinit var adapter: WallAdapter

    /** The list in this tab's layout. */
    abstract fun recyclerView(): RecyclerView

    /** Called once [asset] is worn; null means the default. */
    open fun onAssetUsed(asset: AssetListData?) {}

    override fun getViewModelClass(): Class<AssetViewModel> = AssetViewModel::class.java

    override fun initData() {
        adapter = WallAdapter(mContext)
        adapter.setOnItemClickListener(object : WallAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, dataBean: AssetListData?) {
                viewModel.useAsset(type, dataBean)
            }
        })
        recyclerView().layoutManager = GridLayoutManager(mContext, 3)
        recyclerView().adapter = adapter
        refreshData()
    }

    override fun initObserver() {
        viewModel.assetListResult.observe(viewLifecycleOwner) {
            adapter.setData(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.useAssetResult.observe(viewLifecycleOwner) {
            refreshData()
            onAssetUsed(it)
        }
        viewModel.errorState.observe(viewLifecycleOwner) { ToastUtil.showMessage(it) }
    }

    /** Loads the list again; before the view exists, its first load is still to come. */
    fun refreshData() {
        if (view != null) viewModel.assetList(type)
    }
}

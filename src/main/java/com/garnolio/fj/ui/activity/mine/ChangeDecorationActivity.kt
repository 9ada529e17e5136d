/*
 * One grid switches between two adapters: SetMedalAdapter for page 0 and SetAvatarAdapter for page
 * 1. showPage records the page, selects the tab, swaps the adapter and asks for that page's asset
 * list. Each assetListResult goes to the adapter of the page current when it arrives, with the
 * worn row marked. A tap sends useAsset with the current type, and a useAssetResult reloads the
 * list so the mark follows the new choice.
 */
package com.garnolio.fj.ui.activity.mine

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.data.model.remote.AssetListData
import com.garnolio.fj.databinding.ActivityChangeDecorationBinding
import com.garnolio.fj.ui.adapter.mine.SetAvatarAdapter
import com.garnolio.fj.ui.adapter.mine.SetMedalAdapter
import com.garnolio.fj.viewmodel.vip.AssetViewModel

/**
 * Chooses the nameplate (page 0) or the avatar frame (page 1, from the extra "page"); the worn
 * one is marked, and the first row goes back to the default.
 */
class ChangeDecorationActivity : BaseActivity<ActivityChangeDecorationBinding, AssetViewModel>() {
    private lateinit var medalAdapter: SetMedalAdapter
    private lateinit var avatarAdapter: SetAvatarAdapter
    private var page = 0

    /**
     * Derived from page on every read, so each request names the page on screen: 1 gives avatar,
     * any other value gives medal.
     */
    private val type get() = if (page == 1) "avatar" else "medal"

    override fun getViewBinding(): ActivityChangeDecorationBinding =
        ActivityChangeDecorationBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<AssetViewModel> = AssetViewModel::class.java

    override fun initData() {
        binding.topView.title.text = "更换装扮"
        binding.topView.back.setOnClickListener { finish() }
        medalAdapter = SetMedalAdapter(this)
        medalAdapter.setOnItemClickListener(object : SetMedalAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, dataBean: AssetListData?) {
                // type is read at tap time, so it follows the tab shown when the row is tapped.
                viewModel.useAsset(type, dataBean)
            }
        })
        avatarAdapter = SetAvatarAdapter(this)
        avatarAdapter.setOnItemClickListener(object : SetAvatarAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, dataBean: AssetListData?) {
                viewModel.useAsset(type, dataBean)
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.tvTabMedal.setOnClickListener { showPage(0) }
        binding.tvTabAvatar.setOnClickListener { showPage(1) }
        // With no extra the screen opens on 0, the nameplate page.
        showPage(intent.getIntExtra("page", 0))
    }

    override fun initObserver() {
        viewModel.assetListResult.observe(this) {
            // Row 0 is the default, so the worn asset at index i sits in row i + 1.
            val worn = it.indexOfFirst { asset -> asset.useDress == 1 } + 1
            if (page == 1) {
                avatarAdapter.setData(it)
                avatarAdapter.setPage(worn)
            } else {
                medalAdapter.setData(it)
                medalAdapter.setPage(worn)
            }
        }
        // The reload fetches fresh useDress flags, and that is how the marked row moves to the new
        // choice.
        viewModel.useAssetResult.observe(this) { viewModel.assetList(type) }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }

    private fun showPage(page: Int) {
        this.page = page
        binding.tvTabMedal.isSelected = page == 0
        binding.tvTabAvatar.isSelected = page == 1
        binding.recyclerView.adapter = if (page == 1) avatarAdapter else medalAdapter
        // Every tab switch asks the server again; lists are not kept between switches.
        viewModel.assetList(type)
    }
}

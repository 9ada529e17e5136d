/*
 * Loads the first 30 member comics from VipViewModel into a three-column grid, replacing the list
 * and redrawing on each result. A tap opens ComicDetailsActivity with the comic id, the click
 * source and the whole MemberComicListData object, so the details screen gets the member comic
 * itself. Errors become toasts.
 */
package com.garnolio.fj.ui.activity.vip

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.data.model.remote.MemberComicListData
import com.garnolio.fj.databinding.ActivityMemberComicClassBinding
import com.garnolio.fj.ui.activity.comic.ComicDetailsActivity
import com.garnolio.fj.ui.adapter.vip.MemberComictAdapter
import com.garnolio.fj.viewmodel.vip.VipViewModel

/**
 * All member comics; a comic opens the reading screen as a member comic, as on the VIP tab.
 */
class MemberComicClassActivity : BaseActivity<ActivityMemberComicClassBinding, VipViewModel>() {
    private lateinit var adapter: MemberComictAdapter

    override fun getViewBinding(): ActivityMemberComicClassBinding =
        ActivityMemberComicClassBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<VipViewModel> = VipViewModel::class.java

    override fun initData() {
        binding.topView.title.text = "会员专享漫画"
        binding.topView.back.setOnClickListener { finish() }
        adapter = MemberComictAdapter(this)
        adapter.setOnItemClickListener(object : MemberComictAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, bean: MemberComicListData?) {
                // Putting the bean whole as an extra requires MemberComicListData to be
                // Serializable or Parcelable.
                startActivity(
                    Intent(this@MemberComicClassActivity, ComicDetailsActivity::class.java)
                        .putExtra("id", bean?.comicId)
                        .putExtra("clickSource", "会员页")
                        .putExtra("memberComic", bean)
                )
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // Only page 1 with size 30 is requested; nothing asks for more.
        viewModel.memberComicList(1, 30)
    }

    override fun initObserver() {
        viewModel.memberComicListResult.observe(this) {
            adapter.setList(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }
}

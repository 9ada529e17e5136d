/*
 * Adds a WallFragment to frame_layout and does nothing else with data; loading the walls and
 * handling taps belong to the fragment.
 */
package com.garnolio.fj.ui.activity.vip

import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.databinding.ActivityExclusiveWallBinding
import com.garnolio.fj.ui.fragment.vip.WallFragment

/**
 * All of the user's exclusive background walls, in the VIP tab's wall list.
 */
class ExclusiveWallActivity : BaseActivity<ActivityExclusiveWallBinding, BaseViewModel>() {

    override fun getViewBinding(): ActivityExclusiveWallBinding =
        ActivityExclusiveWallBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initData() {
        binding.topView.title.text = "专属背景墙"
        binding.topView.back.setOnClickListener { finish() }
        supportFragmentManager.beginTransaction().add(R.id.frame_layout, WallFragment()).commit()
    }
}

package com.garnolio.fj.ui.fragment.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garnolio.fj.databinding.FragmentWallBinding

/**
 * The background-wall tab of the VIP page, also the list of the exclusive-wall screen.
 */
class WallFragment : AssetFragment<FragmentWallBinding>("wall") {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWallBinding.inflate(inflater, container, false)

    override fun recyclerView() = binding.recyclerView
}

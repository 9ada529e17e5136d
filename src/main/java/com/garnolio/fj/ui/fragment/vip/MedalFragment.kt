/*
 * Supplies the medal asset type and its layout's list to AssetFragment, which does all loading and
 * wearing; wearing one notifies nothing here.
 */
package com.garnolio.fj.ui.fragment.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garnolio.fj.databinding.FragmentMedalBinding

/**
 * The nameplate tab of the VIP page.
 */
class MedalFragment : AssetFragment<FragmentMedalBinding>("medal") {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMedalBinding.inflate(inflater, container, false)

    override fun recyclerView() = binding.recyclerView
}

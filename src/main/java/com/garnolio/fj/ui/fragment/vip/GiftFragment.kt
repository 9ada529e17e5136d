package com.garnolio.fj.ui.fragment.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garnolio.fj.data.model.remote.AssetListData
import com.garnolio.fj.databinding.FragmentGiftBinding

/**
 * The gift tab of the VIP page; tells its listener when a gift has been used.
 */
class GiftFragment : AssetFragment<FragmentGiftBinding>("gift") {
    private var onSetAvatarListener: (() -> Unit)? = null

    fun setOnSetAvatarListener(listener: () -> Unit) {
        onSetAvatarListener = listener
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentGiftBinding.inflate(inflater, container, false)

    override fun recyclerView() = binding.recyclerView

    override fun onAssetUsed(asset: AssetListData?) {
        onSetAvatarListener?.invoke()
    }
}

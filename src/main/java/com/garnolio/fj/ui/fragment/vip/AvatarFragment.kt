package com.garnolio.fj.ui.fragment.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garnolio.fj.data.model.remote.AssetListData
import com.garnolio.fj.databinding.FragmentAvatarBinding

/**
 * The avatar-frame tab of the VIP page; tells its listener the image of the frame worn.
 */
class AvatarFragment : AssetFragment<FragmentAvatarBinding>("avatar") {
    private var onSetMedalListener: ((String?) -> Unit)? = null

    fun setOnSetMedalListener(listener: (String?) -> Unit) {
        onSetMedalListener = listener
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAvatarBinding.inflate(inflater, container, false)

    override fun recyclerView() = binding.recyclerView

    override fun onAssetUsed(asset: AssetListData?) {
        onSetMedalListener?.invoke(asset?.img)
    }
}

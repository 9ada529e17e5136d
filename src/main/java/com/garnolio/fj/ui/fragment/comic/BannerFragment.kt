/*
 * Shows one comic's banner image and opens ComicDetailsActivity when it is tapped. setData must be
 * called before initData runs, because the image is loaded only once, from comicData. If comicData
 * is still null, no image loads and taps do nothing. A tap builds key/value pairs and copies each
 * one into the Intent according to its runtime type.
 */
package com.garnolio.fj.ui.fragment.comic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.common.utils.GlideUtil
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.databinding.ViewBannerBinding
import com.garnolio.fj.ui.activity.comic.ComicDetailsActivity
import java.io.Serializable

class BannerFragment : BaseFragment<ViewBannerBinding, BaseViewModel>() {
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBannerBinding {
        return ViewBannerBinding.inflate(inflater, parent, false)
    }

    private var comicData: ComicData? = null

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initData() {
        super.initData()
        // comicData is read only here, so a later setData does not reload the image.
        if (comicData != null) {
            GlideUtil.loadImage(mContext, comicData!!.imgW, binding.img)
        }
    }

    override fun initObserver() {
        super.initObserver()
    }

    override fun initClick() {
        super.initClick()
        binding.img.setOnClickListener {
            if (comicData != null) {
                // The id entry is null when comicData.id is null. No branch of the when below
                // matches null, so the id extra is then left out of the intent.
                val pairs = arrayOf<Pair<String, Any?>>(
                    "id" to comicData?.id,
                    "clickSource" to "轮播"
                )
                val intent = Intent(mContext, ComicDetailsActivity::class.java)
                // Only values of supported extra types are put into the intent
                for ((key, value) in pairs) {
                    // A value of any type not listed here matches no branch and is dropped without
                    // error.
                    when (value) {
                        is String -> intent.putExtra(key, value)
                        is Int -> intent.putExtra(key, value)
                        is Long -> intent.putExtra(key, value)
                        is Boolean -> intent.putExtra(key, value)
                        is Float -> intent.putExtra(key, value)
                        is Double -> intent.putExtra(key, value)
                        is Bundle -> intent.putExtra(key, value)
                        is Serializable -> intent.putExtra(key, value)
                    }
                }
                mContext.startActivity(intent)
            }
        }
    }

    fun setData(comicData: ComicData) {
        this.comicData = comicData
    }
}

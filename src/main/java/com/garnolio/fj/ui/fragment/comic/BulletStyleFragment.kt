/*
 * Shows a three-column grid of bullet style choices and reports the tapped one through
 * onStyleSelectedListener. initData fills the adapter with the values 0 to 5 and passes each item
 * click's position to that callback.
 */
package com.garnolio.fj.ui.fragment.comic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.garnolio.fj.App
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.databinding.FragmentBulletStyleBinding
import com.garnolio.fj.ui.adapter.comic.BulletStyleAdapter
import com.garnolio.fj.viewmodel.ads.AdsViewModel

class BulletStyleFragment : BaseFragment<FragmentBulletStyleBinding, BaseViewModel>() {
    private val TAG = "MedalFragment"
    private var bulletStyleAdapter: BulletStyleAdapter? = null
    private val adsViewModel: AdsViewModel by lazy { App.adsViewModel }
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentBulletStyleBinding {
        return FragmentBulletStyleBinding.inflate(inflater, parent, false)
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }


    /**
     * Receives the tapped cell's position, from 0 to 5. While it is null, taps are ignored, so it
     * needs to be set before the user can tap.
     */
    var onStyleSelectedListener: ((Int) -> Unit)? = null
    override fun initData() {
        bulletStyleAdapter = BulletStyleAdapter(mContext)
        // With three columns, the six entries fill two rows: positions 0 to 2 on top and 3 to 5
        // below.
        val manager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = bulletStyleAdapter
        // Each entry equals its own position. For example, the first cell of the second row gives
        // 3 to the listener.
        val list = ArrayList<Int>()
        list.add(0)
        list.add(1)
        list.add(2)
        list.add(3)
        list.add(4)
        list.add(5)
        bulletStyleAdapter?.setData(list)
        bulletStyleAdapter?.notifyDataSetChanged()
        bulletStyleAdapter?.setOnItemClickListener(object : BulletStyleAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                onStyleSelectedListener?.invoke(position)
            }
        })
    }

    override fun initObserver() {

    }
}

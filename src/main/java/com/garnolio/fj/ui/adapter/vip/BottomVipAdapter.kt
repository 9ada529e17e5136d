package com.garnolio.fj.ui.adapter.vip

import android.content.Context
import android.view.View
import com.garnolio.fj.data.model.remote.VIPCenterListData
import com.garnolio.fj.ui.adapter.mine.VIPCenterAdapter

/**
 * The members' renewal plans on the VIP tab: [VIPCenterAdapter]'s selectable plan list, whose
 * click also hands over the plan tapped.
 */
class BottomVipAdapter(context: Context) : VIPCenterAdapter(context) {

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, bean: VIPCenterListData?)
    }

    fun setOnItemClickListener(listener: BottomVipAdapter.OnItemClickListener) {
        setOnItemClickListener(object : VIPCenterAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                listener.onItemClick(view, position, dataBean?.get(position))
            }
        })
    }
}

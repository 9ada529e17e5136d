/*
 * Shows the user's order list in a vertical RecyclerView, with a banner ad at the bottom. initData
 * builds the adapter and list, then asks the view model to load orders. The result reaches the
 * orderListResult observer in initObserver, which hands the list to the adapter, redraws it and
 * switches the empty-state background on or off. Errors from the view model appear as a toast,
 * while loading states are observed with no visible effect.
 */
package com.garnolio.fj.ui.activity.mine

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnolio.fj.App
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ad.adaction.BannerAdStateDelegate
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.base.LoadingState
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.ActivityOrderBinding
import com.garnolio.fj.ui.adapter.mine.OrderAdapter
import com.garnolio.fj.viewmodel.mine.OrderViewModel

class OrderActivity : BaseActivity<ActivityOrderBinding, OrderViewModel>(), View.OnClickListener {

    /**
     * Stays null until initData creates it; the observers use safe calls, so any data that arrives
     * while it is null is not shown.
     */
    private var orderAdapter: OrderAdapter? = null
    private val adsViewModel by lazy { App.adsViewModel }

    override fun getViewBinding(): ActivityOrderBinding {
        return ActivityOrderBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<OrderViewModel> {
        return OrderViewModel::class.java
    }

    override fun initObserver() {
        viewModel.orderListResult.observe(this) {
            orderAdapter?.setData(it)
            // Rebinds every row rather than diffing, so each new result redraws the whole list.
            orderAdapter?.notifyDataSetChanged()
            setBg()
        }
        viewModel.errorState.observe(this) {
            LogUtil.d(TAG, "errorState: $it")
            ToastUtil.showMessage(it)
        }
        viewModel.loadingState.observe(this) {
            when (it) {
                LoadingState.Loading -> {
                }
                LoadingState.Success -> {
                }
                LoadingState.Error -> {
                }
            }
        }
    }

    private val TAG = "OrderActivity"

    override fun initData() {
        binding.topView.title.text = "我的订单"
        orderAdapter = OrderAdapter(this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = orderAdapter
        binding.topView.back.setOnClickListener {
            finish()
        }
        viewModel.getUnderTheNameOfTheOrder()

        // 显示Banner广告
        AdShowManager.showBannerAd(
            this,
            binding.bannerAdView,
            object : BannerAdStateDelegate(adsViewModel, AdTrigger.ORDER_BOTTOM.value) {},
            App.isVip
        )
    }

    override fun onClick(v: View) {
    }

    private fun setBg() {
        // A null adapter makes dataBean null, which also counts as empty, so in that case the
        // background is shown.
        if (orderAdapter?.dataBean.isNullOrEmpty()) {
            binding.bgImg.visibility = View.VISIBLE
        } else {
            binding.bgImg.visibility = View.GONE
        }
    }
}

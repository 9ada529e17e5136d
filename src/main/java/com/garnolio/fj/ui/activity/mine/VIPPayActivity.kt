/*
 * Drives a checkout screen. initData reads the price and source extras, shows them, loads the
 * payment methods and wires up the pay button, while initObserver reacts to three view-model
 * results. Starting a payment either opens the returned URL for a result and queries the order on
 * return, or runs the Alipay SDK on a worker thread and handles its result back on the main
 * handler. A 3-second check, posted after any start, reports a failure unless onPause set jump in
 * the meantime. Success logs an event and finishes with RESULT_OK, first offering phone binding
 * when no phone extra was given.
 */
package com.garnolio.fj.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ClipboardUtils
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.common.utils.VersionUtil
import com.garnolio.fj.common.utils.mainHandler
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.model.remote.PaymentData
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.databinding.ActivityVipPayBinding
import com.garnolio.fj.dialog.TipDialog
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.adapter.mine.VIPPayAdapter
import com.garnolio.fj.viewmodel.mine.VipPayViewModel

class VIPPayActivity : BaseActivity<ActivityVipPayBinding, VipPayViewModel>(), View.OnClickListener {
    var payAdapter: VIPPayAdapter? = null
    var purchaseSource: String? = null
    var sourceId: String? = null
    /**
     * Index into listBean of the method that the pay button submits; it is set from the server's
     * selected flag on load and updated by item clicks.
     */
    private var position = 0
    val REQUEST_CODE: Int = 99
    private val TAG: String = "VIPPayActivity"
    var price: String? = null
    var title: String? = null
    var phone: String? = null
    var listBean: List<PaymentMethodListData> = emptyList()
    private var priceId: String? = null
    private var bean: PaymentData? = null

    /**
     * Set by onPause and cleared by runnable2; tells runnable2 whether the page was left during
     * the 3 seconds after a payment start.
     */
    private var jump = false
    /**
     * Result map from PayTask.payV2, written on the worker thread and read by runnable1 on the
     * main thread.
     */
    var payInfo: Map<String, String>? = null
    /**
     * Shows the memo entry, then branches on resultStatus: "9000" goes to the success path, "6001"
     * reports failure code "3", and any other value, including a null map, reports code "5". Both
     * failure branches log the same behavior event.
     */
    private val runnable1 = Runnable {
        ToastUtil.showMessage(payInfo?.get("memo"))
        if (payInfo?.get("resultStatus") == "6001") {
            viewModel.behaviorAdd(
                "comicPayFail",
                "other",
                "other",
                "支付页",
                "支付失败",
                "漫画产品-会员专区页-支付失败",
                "",
                "支付页",
                ""
            )
            // bean is the order from the latest initiationOfPaymentResult; if none has arrived, an
            // empty id is sent.
            viewModel.startPaymentFailed(bean?.orderId ?: "", "3")
            return@Runnable
        } else if (payInfo?.get("resultStatus") == "9000") {
            showDialog()
        } else {
            viewModel.behaviorAdd(
                "comicPayFail",
                "other",
                "other",
                "支付页",
                "支付失败",
                "漫画产品-会员专区页-支付失败",
                "",
                "支付页",
                ""
            )
            viewModel.startPaymentFailed(bean?.orderId ?: "", "5")
        }

    }

    // Reports a failure if the page was never left after starting the payment
    private val runnable2 = Runnable {
        if (!jump) {
            viewModel.startPaymentFailed(bean?.orderId ?: "", "5")
        } else {
            // Resets the flag so that a later payment start gets its own check.
            jump = false
        }
    }


    override fun getViewBinding(): ActivityVipPayBinding =
        ActivityVipPayBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<VipPayViewModel> = VipPayViewModel::class.java


    @SuppressLint("NotifyDataSetChanged")
    override fun initObserver() {
        // Picks the last item whose selected equals 1, and position keeps its old value if none
        // match. If position ends at 0, item 0 is marked selected so the highlighted row matches
        // what pay sends. Example: flags [0,1,0] give position 1; flags [0,0,0] on first load
        // leave position 0 and mark item 0.
        viewModel.paymentMethodResult.observe(this) {
            LogUtil.d(TAG, "paymentMethodResult: $it")
            listBean = it
            for (i in it.indices) {
                if (it[i].selected == 1) {
                    position = i
                }
            }
            if (position == 0) {
                it[0].selected = 1
            }
            payAdapter?.setData(it)
            payAdapter?.notifyDataSetChanged()
            // The listener captures this emission's list, which is the same list as listBean, so
            // clicks change the flags that the adapter shows.
            payAdapter?.setOnItemClickListener(object : VIPPayAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    this@VIPPayActivity.position = position
                    for (i in it.indices) {
                        it[i].selected = 0
                    }
                    it[position].selected = 1
                    payAdapter?.notifyDataSetChanged()
                }
            })
        }


        viewModel.initiationOfPaymentResult.observe(this) {
            LogUtil.d(TAG, "initiationOfPaymentResult: $it")
            bean = it
            // "h5" opens the URL through a view intent with startActivityForResult, setting
            // MainActivity.goWechat before leaving.
            if (it.payWay == "h5") {
                MainActivity.goWechat = true
                toWeb(it.data)
            } else if (it.payWay == "native") {
                if (it.payType == "wechat") {

                } else if (it.payType == "ali") {
                    // payV2 blocks, so it runs on a new thread; the result is handed back through
                    // mainHandler with no delay so that the UI work happens on the main thread.
                    val runnable = Runnable {
                        val alipay = PayTask(this@VIPPayActivity)
                        payInfo = alipay.payV2(it.data, true)
                        mainHandler.postDelayed(runnable1, 0L)
                    }
                    Thread(runnable).start()
                }
            } else if (it.payWay == "qr") {

            }
            // Posted for every payWay, including the branches that start nothing.
            mainHandler.postDelayed(runnable2, 3000L)
        }

        // Only the string "false" is treated as failure (code "3"); any other value goes to the
        // success path.
        viewModel.queryPatmentResult.observe(this) {
            LogUtil.d(TAG, "queryPatmentResult: $it")
            if (it == "false") {
                viewModel.startPaymentFailed(bean?.orderId ?: "", "3")
            } else {
                showDialog()
            }
        }
    }

    override fun initData() {
        priceId = intent.getStringExtra("priceId")
        purchaseSource = intent.getStringExtra("purchaseSource")
        sourceId = intent.getStringExtra("sourceId")
        price = intent.getStringExtra("price")
        title = intent.getStringExtra("title")
        phone=intent.getStringExtra("phone")
        viewModel.behaviorAdd(
            "intoPayPage", "other", "userInto",
            "支付页", "进入支付页", "", "", "支付页", ""
        )
        binding.topView.title.text = "收银台"
        binding.priceTv.text = price
        binding.titleTv.text = title
        payAdapter = VIPPayAdapter(this@VIPPayActivity)
        val linearLayoutManager = LinearLayoutManager(this@VIPPayActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = payAdapter
        // The official-account hint row appears only when the system info holds a non-empty
        // official name.
        if (TextUtils.isEmpty(AppDataManager.systemInfoData?.system?.official)) {
            binding.officialLl.visibility = View.GONE
        } else {
            binding.officialLl.visibility = View.VISIBLE
            binding.official.text =
                "纯净模式下和部分机型无法完成支付，请关注微信公众号【${AppDataManager.systemInfoData?.system?.official}】进行支付"
        }

        // If the pay button is tapped before the methods arrive, listBean is empty and
        // listBean[position] throws; the catch prints the error, so the tap does nothing.
        binding.pay.setOnClickListener {
            try {
                viewModel.initiationOfPayment(
                    listBean[position].id ?: "",
                    priceId ?: "",
                    purchaseSource ?: "",
                    sourceId ?: "",
                    VersionUtil.getVersionCode().toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.clip.setOnClickListener {
            if (!TextUtils.isEmpty(AppDataManager.systemInfoData?.system?.official)) {
                ClipboardUtils.clip(
                    this,
                    AppDataManager.systemInfoData?.system?.official,
                    "公众号"
                )
            }

        }
        binding.topView.back.setOnClickListener {
            finish()
        }

        // Runs after the adapter is created, so the observer's setData call has an adapter to
        // fill.
        viewModel.getPaymentMethod(VersionUtil.getVersionCode().toString())
    }

    override fun onClick(v: View) {

    }


    /**
     * REQUEST_CODE is used only by toWeb, so this runs on return from the h5 payment. It stores
     * the order id on MainActivity and asks the server for the order's status.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            MainActivity.wechatOrderId = bean?.orderId
            viewModel.queryPatmentResult(bean?.orderId ?: "")
        }
    }

    private fun toWeb(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The view intent is started in a new, cleared task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Success path shared by runnable1 and queryPatmentResult; the logged event includes the title
     * and price.
     */
    private fun showDialog() {
        viewModel.behaviorAdd(
            "comicPaySucceful",
            "other",
            "other",
            "支付页",
            "支付成功",
            "漫画产品-会员专区页-支付成功",
            "支付成功-$title$price",
            "支付页",
            ""
        )
        // Without a phone extra, a tip dialog is shown. Both of its buttons set RESULT_OK and
        // finish, and sure also opens BindPhoneActivity first.
        if (phone==null||phone==""){
            val dialog = TipDialog(this,"提示",resources.getString(R.string.prompt8))
            dialog.setTipListener(object : TipDialog.TipListener{
                override fun close() {
                    setResult(RESULT_OK)
                    finish()
                }

                override fun sure() {
                    setResult(RESULT_OK)
                    startActivity(Intent(this@VIPPayActivity,BindPhoneActivity::class.java))
                    finish()
                }

            })
            dialog.show()
        }else{
            setResult(RESULT_OK)
            finish()
        }

    }

    override fun onPause() {
        super.onPause()
        // Any pause, including leaving for the browser or the Alipay screen, sets jump so that
        // runnable2 skips its failure report. Every pause also logs the close event.
        jump = true
        viewModel.behaviorAdd(
            "comicPayClose",
            "other",
            "userClose",
            "支付页",
            "退出支付页",
            "漫画产品-会员专区页-支付退出",
            "",
            "支付页",
            ""
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d(TAG, "onDestroy: ")
        // Drops a pending 3-second check so that it does not run after the screen is destroyed.
        mainHandler.removeCallbacks(runnable2)
    }
}

/*
 * Shows a VIP purchase dialog that lists membership plans and payment methods, starts a payment
 * and reports how it ended through PayVipListener. initData wires the views and asks the listener
 * for the plan and method lists. The listener is expected to answer through setMemberPriceList and
 * setPaymentMethod. A pay click sends the chosen plan and method back through initiationOfPayment,
 * whose answer arrives in setInitiationOfPayment. That call either opens a web page or runs an
 * Alipay PayTask. The outcome comes back through the posted runnable or through
 * setQueryPatmentResult, and each path ends in paySuccess or startPaymentFailed.
 */
package com.garnolio.fj.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ad.adaction.BannerAdStateDelegate
import com.garnolio.fj.common.base.BaseDialog
import com.garnolio.fj.common.utils.ClipboardUtils
import com.garnolio.fj.common.utils.mainHandler
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.common.utils.VersionUtil
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.model.remote.PaymentData
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.data.model.remote.VIPCenterListData
import com.garnolio.fj.databinding.DialogPayVipBinding
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.adapter.PayVipDialogAdapter
import com.garnolio.fj.ui.adapter.VIPPayAdapter2
import com.garnolio.fj.ui.adapter.novel.NovelCatalogueAdapter

class PayVIPDialog(
    private val context: Context,
    private var id: String,
    private var type: Int,
    private var six: Boolean,
    private var activity: Activity,
    private var vipType:String
) :
    BaseDialog<DialogPayVipBinding>(context, R.style.UpdataDialog) {
    private var payVipDialogAdapter: PayVipDialogAdapter? = null
    private var payAdapter: VIPPayAdapter2? = null
    private var novelCatalogueAdapter: NovelCatalogueAdapter? = null
    /**
     * Payment methods from the last setPaymentMethod call; it stays null until then, and pay
     * clicks do nothing while it is null or empty.
     */
    private var listBean: List<PaymentMethodListData>? = null
    var payVipListener: PayVipListener? = null
    var price: String? = null
    var priceId: String? = null
    var title: String? = null
    var purchaseSource: String? = null
    /**
     * Index into listBean of the chosen payment method. setPaymentMethod and its item click write
     * it, and setPayListener reads it.
     */
    var position = 0
    /**
     * The order returned by the last setInitiationOfPayment; its orderId is what the failure
     * callbacks report.
     */
    var paymentData: PaymentData? = null

    override fun getViewBinding(inflater: LayoutInflater): DialogPayVipBinding =
        DialogPayVipBinding.inflate(inflater)

    override fun initData() {
        super.initData()

        // six decides which pay button shows. Both buttonPay and button2 get the same setPayListener
        // handler.
        if (six) {
            binding.price1.visibility = View.GONE
            binding.look.visibility = View.GONE
            binding.buttonPay.visibility = View.GONE
            binding.button2.visibility = View.VISIBLE
        } else {
            binding.price1.visibility = View.VISIBLE
            binding.look.visibility = View.VISIBLE
            binding.buttonPay.visibility = View.VISIBLE
            binding.button2.visibility = View.GONE
        }
        binding.price1.visibility = View.GONE
        // The official-account row and its copy button only appear when the system config carries
        // a non-empty account name.
        if (TextUtils.isEmpty(AppDataManager.systemInfoData?.system?.official)) {
            binding.officialLl.visibility = View.GONE
        } else {
            binding.officialLl.visibility = View.VISIBLE
            binding.official.text = "纯净模式下和部分机型无法完成支付，请关注微信公众号【${AppDataManager.systemInfoData?.system?.official}】进行支付"
        }
        setOpenVipListener(binding.button)
        setPayListener(binding.button2)
        setPayListener(binding.buttonPay)
        // 底部通栏广告位
        AdShowManager.showBannerAd(
            activity,
            binding.bannerAdView,
            object : BannerAdStateDelegate(App.adsViewModel, AdTrigger.PAY_DIALOG_BOTTOM.value) {},
            App.isVip
        )

        // Payment methods show in a two-column grid, fed by setPaymentMethod.
        payAdapter = VIPPayAdapter2(context)

        val gridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = payAdapter

        // Membership plans show in a horizontal list, fed by setMemberPriceList.
        payVipDialogAdapter = PayVipDialogAdapter(context)

        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.payRecyclerView.layoutManager = linearLayoutManager
        binding.payRecyclerView.adapter = payVipDialogAdapter
        // Sets MainActivity.isGoVip before starting MainActivity, then closes this dialog, which
        // also fires the listener's dismiss.
        binding.openvip.setOnClickListener {
            payVipListener?.bannerClick()
            MainActivity.isGoVip = true
            context.startActivity(
                Intent(
                    context,
                    MainActivity::class.java
                )
            )
            dismiss()
        }

        binding.look.setOnClickListener {
            // type 0 or 2 maps to "漫画", type 1 or 3 to "小说", and any other value to "视频".
            // setPayListener repeats the same mapping.
            if (type == 0 || type == 2) {
                purchaseSource = "漫画"
            } else if (type == 1 || type == 3) {
                purchaseSource = "小说"
            } else {
                purchaseSource = "视频"
            }
            payVipListener?.lookAds(purchaseSource ?: "")
        }

        // A plan tap replaces the selection that setMemberPriceList preset to the first plan;
        // nulls from the bean are stored as they are and sent as "" when paying.
        payVipDialogAdapter?.setOnItemClickListener { view, position, bean ->
            priceId = bean?.id
            title = bean?.title
            price = bean?.price
        }

        // Copies the account name only when it is non-empty; otherwise the tap does nothing.
        binding.clip.setOnClickListener {
            if (!TextUtils.isEmpty(AppDataManager.systemInfoData?.system?.official)) {
                ClipboardUtils.clip(
                    context,
                    "${AppDataManager.systemInfoData?.system?.official}",
                    "公众号"
                )
            }
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        // Both lists are requested only if payVipListener is already assigned when initData runs;
        // with a null listener the dialog stays empty.
        payVipListener?.getMemberPriceList()
        payVipListener?.getPaymentMethod(VersionUtil.getVersionCode().toString())
    }


    private fun setOpenVipListener(view: View) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // All three type branches do the same thing: set isGoVip, open MainActivity and
                // dismiss.
                if (type == 0 || type == 2) {
                    MainActivity.isGoVip = true
                    context.startActivity(
                        Intent(
                            context,
                            MainActivity::class.java
                        )
                    )
                    dismiss()
                } else if (type == 1 || type == 3) {
                    MainActivity.isGoVip = true
                    context.startActivity(
                        Intent(
                            context,
                            MainActivity::class.java
                        )
                    )
                    dismiss()
                } else {
                    MainActivity.isGoVip = true
                    context.startActivity(
                        Intent(
                            context,
                            MainActivity::class.java
                        )
                    )
                    dismiss()
                }

            }
        })
    }

    /**
     * Clicks are ignored until setPaymentMethod has delivered a non-empty list. Missing plan
     * fields go out as empty strings rather than blocking the call.
     */
    private fun setPayListener(view: View) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listBean.isNullOrEmpty()) {
                    return
                }
                if (type == 0 || type == 2) {
                    purchaseSource = "漫画"
                } else if (type == 1 || type == 3) {
                    purchaseSource = "小说"
                } else {
                    purchaseSource = "视频"
                }
                // Argument order is method id, plan id, source label, the id this dialog was built
                // with, app version code, plan title, plan price, then method title.
                payVipListener?.initiationOfPayment(
                    listBean?.get(position)?.id ?: "",
                    priceId ?: "",
                    purchaseSource ?: "",
                    id,
                    VersionUtil.getVersionCode().toString(),
                    title ?: "",
                    price ?: "",
                    listBean?.get(position)?.title ?: ""
                )
            }
        })
    }

    val REQUEST_CODE = 101

    /**
     * REQUEST_CODE goes to the host activity's startActivityForResult, so any result lands in that
     * activity, not in this dialog.
     */
    private fun toWeb(url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Callbacks run in both directions. The dialog calls getMemberPriceList, getPaymentMethod,
     * initiationOfPayment, lookAds, bannerClick and dismiss to ask for data or report clicks.
     * Payment outcomes go out through paySuccess and startPaymentFailed. queryPatmentResult is
     * never called from this class.
     */
    interface PayVipListener {
        fun initiationOfPayment(
            methodId: String,
            priceId: String,
            purchaseSource: String,
            sourceId: String,
            versionCode: String,
            title: String,
            price: String,
            payTitle: String
        )

        fun getMemberPriceList()
        fun getPaymentMethod(version: String)
        fun lookAds(type: String)
        fun bannerClick()
        fun queryPatmentResult(orderId: String)
        fun paySuccess()
        fun startPaymentFailed(orderId: String, status: String)
        fun dismiss()
    }

    /**
     * Removes every plan whose type equals vipType, then preselects the first remaining plan. At
     * least one plan must survive the filter, or result[0] fails. For example, types [a, b, c]
     * with vipType b leave [a, c], and plan a becomes selected.
     */
    fun setMemberPriceList(result: MutableList<VIPCenterListData>) {
        var iterator = result.iterator()
        while (iterator.hasNext()){
            val next = iterator.next()
            if (next.type.equals(vipType)){
                iterator.remove()
            }
        }
        priceId = result[0].id
        title = result[0].title
        price = result[0].price
        payVipDialogAdapter?.setPos(0)
        payVipDialogAdapter?.setList(result)
        payVipDialogAdapter?.notifyDataSetChanged()
    }

    /**
     * Stores the list and picks the last entry flagged selected == 1. For flags [0,1,0], position
     * becomes 1. The position field is not reset first, so a stale value from an earlier list can
     * remain when no entry is flagged.
     */
    fun setPaymentMethod(result: MutableList<PaymentMethodListData>) {
        listBean = result
        for (i in result.indices) {
            if (result[i].selected == 1) {
                position = i
            }
        }
        // With no flagged entry, or a flag on the first one, the first method is marked selected
        // so the grid and position agree.
        if (position == 0) {
            result[0].selected = 1
        }

        payAdapter?.setData(result)
        payAdapter!!.notifyDataSetChanged()

        // Clearing every flag before setting the tapped one keeps exactly one method selected in
        // the shared list that listBean also points to.
        payAdapter!!.setOnItemClickListener(object : VIPPayAdapter2.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                this@PayVIPDialog.position = position
                for (i in result.indices) {
                    result[i].selected = 0
                }
                result[position].selected = 1
                payAdapter!!.notifyDataSetChanged()
            }
        })
    }

    /**
     * Written on the payment thread before the runnable is posted, and read by that runnable on
     * the main thread.
     */
    private var alipayMap = mutableMapOf<String, String?>()

    /**
     * Shows the memo text, then maps resultStatus. "9000" calls paySuccess, "6001" reports failure
     * with status "3", and any other value, including a missing one, reports status "5".
     */
    private val runnnable = Runnable {
        ToastUtil.showMessage(alipayMap["memo"]);
        when (alipayMap["resultStatus"]) {
            "9000" -> {
                (payVipListener as PayVipListener?)?.paySuccess()
            }
            "6001" -> {
                (payVipListener as PayVipListener?)?.startPaymentFailed(
                    paymentData?.orderId ?: "", "3"
                )
            }
            else -> {
                (payVipListener as PayVipListener?)?.startPaymentFailed(
                    paymentData?.orderId ?: "",
                    "5"
                )
            }
        }
    }

    /**
     * Only payWay "h5" and "native" with payType "ali" start anything; other combinations just
     * store the order.
     */
    fun setInitiationOfPayment(result: PaymentData) {
        paymentData = result
        if (result.payWay == "h5") {
            toWeb(result.data)
        } else if (result.payWay == "native") {
            if (result.payType == "wechat") {
            } else if (result.payType == "ali") {
                val orderInfo = result.data
                // PayTask.payV2 blocks until the payment UI returns, so it runs on its own thread
                // and hands the result to the main thread through mainHandler.
                val payRunnable = Runnable {
                    val alipay = PayTask(activity)
                    alipayMap = alipay.payV2(orderInfo, true)
                    mainHandler.postDelayed(runnnable, 0)
                }
                val aliPayThread = Thread(payRunnable)
                aliPayThread.start()
            }
        }
    }

    /**
     * Returns without a callback when the context is an Activity that is finishing or destroyed.
     */
    fun setQueryPatmentResult(result: String) {
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing) {
                return
            }
            if (activity.isDestroyed) {
                return
            }
        }
        // Only the exact string "false" counts as failure, and it is reported only if a non-blank
        // orderId exists. Any other value calls paySuccess.
        if (result == "false") {
            if (paymentData != null) {
                if (!TextUtils.isEmpty(paymentData!!.orderId)) {
                    if (payVipListener != null) {
                        (payVipListener as PayVipListener?)?.startPaymentFailed(
                            paymentData!!.orderId!!, "3"
                        )
                    }
                }
            }
        } else {
            (payVipListener as PayVipListener?)?.paySuccess()
        }
    }

    /**
     * Every close path, including the pay flows that call dismiss, notifies the listener after the
     * dialog itself is dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        payVipListener?.dismiss()
    }

}

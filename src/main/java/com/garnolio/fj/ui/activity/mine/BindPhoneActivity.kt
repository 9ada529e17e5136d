/*
 * Sends the typed number unchanged to PhoneViewModel.bindPhone. When phoneResult reports, the
 * screen shows a success toast and closes; on errorState it shows the message and stays open so
 * the number can be entered again.
 */
package com.garnolio.fj.ui.activity.mine

import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.ActivityBindPhoneBinding
import com.garnolio.fj.viewmodel.mine.PhoneViewModel

/**
 * Binds a phone number to the user.
 */
class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding, PhoneViewModel>() {

    override fun getViewBinding(): ActivityBindPhoneBinding = ActivityBindPhoneBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<PhoneViewModel> = PhoneViewModel::class.java

    override fun initData() {
        binding.topView.title.text = "绑定手机"
        binding.topView.back.setOnClickListener { finish() }
        binding.bindPhone.setOnClickListener { viewModel.bindPhone(binding.etPhone.text.toString()) }
    }

    override fun initObserver() {
        // Any value on phoneResult counts as success; its content is not read.
        viewModel.phoneResult.observe(this) {
            ToastUtil.showMessage("绑定成功")
            finish()
        }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }
}

/*
 * Shows the phone from the locally held user info and calls PhoneViewModel.unbindPhone, which
 * takes no number. Like the binding screen, it watches phoneResult: any value there counts as
 * success and closes the screen, while errorState shows a toast and keeps the screen open.
 */
package com.garnolio.fj.ui.activity.mine

import com.garnolio.fj.App
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.ActivityUnbindPhoneBinding
import com.garnolio.fj.viewmodel.mine.PhoneViewModel

/**
 * Shows the bound phone number and removes it from the user.
 */
class UnbindPhoneActivity : BaseActivity<ActivityUnbindPhoneBinding, PhoneViewModel>() {

    override fun getViewBinding(): ActivityUnbindPhoneBinding = ActivityUnbindPhoneBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<PhoneViewModel> = PhoneViewModel::class.java

    override fun initData() {
        binding.topView.title.text = "解绑手机"
        binding.topView.back.setOnClickListener { finish() }
        // This is the number held in memory; it is not refreshed from the server here.
        binding.phone.text = App.instance.userInfo.phone
        binding.unbindPhone.setOnClickListener { viewModel.unbindPhone() }
    }

    override fun initObserver() {
        viewModel.phoneResult.observe(this) {
            ToastUtil.showMessage("解绑成功")
            finish()
        }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }
}

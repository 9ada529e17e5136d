/*
 * Fills the form from App.instance.userInfo and sends the edited nickname, with the gender code
 * from the radio group, to NameViewModel.updateUserInfo. On success it returns RESULT_OK so the
 * caller can tell the profile changed. Errors show as toasts and keep the screen open.
 */
package com.garnolio.fj.ui.activity.mine

import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.ActivityChangeNameBinding
import com.garnolio.fj.viewmodel.mine.NameViewModel

/**
 * Changes the user's nickname and gender ("1" male, "2" female) on the server.
 */
class ChangeNameActivity : BaseActivity<ActivityChangeNameBinding, NameViewModel>() {

    override fun getViewBinding(): ActivityChangeNameBinding = ActivityChangeNameBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<NameViewModel> = NameViewModel::class.java

    override fun initData() {
        binding.topView.title.text = "修改资料"
        binding.topView.back.setOnClickListener { finish() }
        val user = App.instance.userInfo
        binding.name.setText(user.nickname)
        // Only "2" selects girl; any other stored value, including an empty one, shows boy.
        binding.gender.check(if (user.gender == "2") R.id.girl else R.id.boy)
        binding.save.setOnClickListener {
            // Any checked id other than girl sends "1", even when no button is checked.
            val gender = if (binding.gender.checkedRadioButtonId == R.id.girl) "2" else "1"
            viewModel.updateUserInfo(binding.name.text.toString(), gender)
        }
    }

    override fun initObserver() {
        viewModel.updateUserInfoResult.observe(this) {
            ToastUtil.showMessage("修改成功")
            setResult(RESULT_OK)
            finish()
        }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }
}

/*
 * The mode's state is the password string kept by SpUtil under KEY_PASSWORD: a non-empty value
 * means on, and empty means off. status holds the current step. show() switches to a step and
 * redraws the title, field, button and links. Every tap on sure runs next(), which checks the
 * input for that step and then moves to another step, saves or clears the password and finishes,
 * or shows an error toast. onResume picks the first step from the bound phone and the saved
 * password, but only while still at NOT_PHONE.
 */
package com.garnolio.fj.ui.activity.mine

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.garnolio.fj.App
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.ActivityTeenagerBinding

/**
 * Teenager mode, on while a 4-digit password is kept. Each [PageStatus] is one step: binding a
 * phone first, setting and repeating the password, entering it to turn the mode off, changing
 * it, and resetting it with the bound phone number.
 */
class TeenagerActivity : BaseActivity<ActivityTeenagerBinding, BaseViewModel>() {
    /**
     * Starts at NOT_PHONE, which onResume reads as "first step not yet decided".
     */
    private var status = PageStatus.NOT_PHONE
    /**
     * Holds the first entry between SET_PASSWORD and REPEAT_PASSWORD, in memory only.
     */
    private var firstPassword = ""

    /**
     * Read from storage on each use, so it reflects the latest save; an empty string means the
     * mode is off.
     */
    private val savedPassword get() = SpUtil.getString(this, KEY_PASSWORD, "")

    override fun getViewBinding(): ActivityTeenagerBinding = ActivityTeenagerBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initData() {
        binding.topView.title.text = "青少年模式"
        binding.topView.back.setOnClickListener { finish() }
        binding.sure.setOnClickListener { next(binding.password.text.toString()) }
        binding.tvModifyPassword.setOnClickListener { show(PageStatus.CHANGE_PASSWORD) }
        binding.tvForgetPassword.setOnClickListener { show(PageStatus.RESET_PASSWORD) }
    }

    override fun onResume() {
        super.onResume()
        // Also on return from binding a phone.
        if (status == PageStatus.NOT_PHONE) {
            show(
                when {
                    TextUtils.isEmpty(App.instance.userInfo.phone) -> PageStatus.NOT_PHONE
                    savedPassword.isEmpty() -> PageStatus.SET_PASSWORD
                    else -> PageStatus.PUT_PASSWORD
                }
            )
        }
    }

    private fun show(status: PageStatus) {
        this.status = status
        // The field is cleared on every step, so one entry never carries over into the next check.
        binding.password.setText("")
        binding.tvTitle.text = when (status) {
            PageStatus.NOT_PHONE -> "开启青少年模式前，请先绑定手机号"
            PageStatus.SET_PASSWORD -> "设置4位数字密码，开启青少年模式"
            PageStatus.REPEAT_PASSWORD -> "请再次输入密码"
            PageStatus.PUT_PASSWORD -> "青少年模式已开启，输入密码关闭"
            PageStatus.CHANGE_PASSWORD -> "请输入原密码"
            PageStatus.RESET_PASSWORD -> "请输入绑定的手机号"
        }
        binding.password.visibility = if (status == PageStatus.NOT_PHONE) View.GONE else View.VISIBLE
        binding.sure.text = if (status == PageStatus.NOT_PHONE) "去绑定" else "确定"
        // The change and forgot links are offered only while the mode is on and the screen asks
        // for the password.
        val links = if (status == PageStatus.PUT_PASSWORD) View.VISIBLE else View.GONE
        binding.tvModifyPassword.visibility = links
        binding.tvForgetPassword.visibility = links
    }

    private fun next(input: String) {
        when (status) {
            PageStatus.NOT_PHONE -> startActivity(Intent(this, BindPhoneActivity::class.java))
            // Exactly 4 characters move on to the repeat step; any other length stays on this step
            // with a toast.
            PageStatus.SET_PASSWORD -> if (input.length == 4) {
                firstPassword = input
                show(PageStatus.REPEAT_PASSWORD)
            } else {
                ToastUtil.showMessage("请输入4位数字密码")
            }
            // A mismatch restarts from SET_PASSWORD, so both entries must be typed again.
            PageStatus.REPEAT_PASSWORD -> if (input == firstPassword) {
                SpUtil.putString(this, KEY_PASSWORD, input)
                ToastUtil.showMessage("青少年模式已开启")
                finish()
            } else {
                ToastUtil.showMessage("两次密码不一致")
                show(PageStatus.SET_PASSWORD)
            }
            PageStatus.PUT_PASSWORD -> if (input == savedPassword) {
                // Clearing the key to an empty string is what turns the mode off.
                SpUtil.putString(this, KEY_PASSWORD, "")
                ToastUtil.showMessage("青少年模式已关闭")
                finish()
            } else {
                ToastUtil.showMessage("密码错误")
            }
            // CHANGE_PASSWORD and RESET_PASSWORD both lead to SET_PASSWORD, so a new password goes
            // through the same set-and-repeat pair before it replaces the old one.
            PageStatus.CHANGE_PASSWORD -> if (input == savedPassword) show(PageStatus.SET_PASSWORD) else ToastUtil.showMessage("密码错误")
            // Compares the entry exactly with the phone held in userInfo; no request goes to the
            // server.
            PageStatus.RESET_PASSWORD -> if (input == App.instance.userInfo.phone) show(PageStatus.SET_PASSWORD) else ToastUtil.showMessage("手机号不正确")
        }
    }

    companion object {
        private const val KEY_PASSWORD = "TEENAGER_PASSWORD"
    }
}

package com.garnolio.fj.common.utils

import android.widget.Toast
import com.garnolio.fj.App

/**
 * Short toasts shown with the application context.
 */
object ToastUtil {

    fun showMessage(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    }
}

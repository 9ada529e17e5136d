package com.garnolio.fj.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard of [activity], and reports when it appears or goes, judged
 * from how much of the window it covers.
 */
class KeyboardUtil(private val activity: Activity) {

    /** Told when the keyboard appears, with its height, and when it goes. */
    interface OnKeyboardVisibilityListener {
        fun onKeyboardShow(keyboardHeight: Int)
        fun onKeyboardHide()
    }

    var isKeyboardShown = false
        private set

    private val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun setOnKeyboardVisibilityListener(listener: OnKeyboardVisibilityListener) {
        val root = activity.window.decorView
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val keyboardHeight = root.height - visible.bottom
            val shown = keyboardHeight > root.height / 5
            if (shown != isKeyboardShown) {
                isKeyboardShown = shown
                if (shown) listener.onKeyboardShow(keyboardHeight) else listener.onKeyboardHide()
            }
        }
    }

    fun showKeyboard(view: View) {
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

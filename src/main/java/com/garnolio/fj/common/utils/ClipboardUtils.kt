/*
 * Puts text on the system clipboard as plain text with the given label, replacing what was there
 * before.
 */
package com.garnolio.fj.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies text to the system clipboard.
 */
object ClipboardUtils {

    fun clip(context: Context, text: String?, label: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}

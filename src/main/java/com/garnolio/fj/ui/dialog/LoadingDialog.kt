package com.garnolio.fj.ui.dialog

import android.app.Dialog
import android.content.Context
import com.garnolio.fj.R

/**
 * A spinner shown while work runs; show and dismiss come from [Dialog].
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_loading)
    }
}

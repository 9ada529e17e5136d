package com.garnolio.fj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.VersionUpdateData

/**
 * Offers a newer app version: its name and changes, a button that opens its download address,
 * and one that closes the dialog.
 */
class UpdataDialog(context: Context) : Dialog(context, R.style.UpdataDialog) {

    private var data: VersionUpdateData? = null

    /** Must be called before show. */
    fun setData(data: VersionUpdateData) {
        this.data = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_updata)
        findViewById<TextView>(R.id.mVersion).text = data?.versionName
        findViewById<TextView>(R.id.content).text = data?.content
        findViewById<View>(R.id.updata).setOnClickListener {
            data?.url?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        findViewById<View>(R.id.close).setOnClickListener { dismiss() }
    }
}

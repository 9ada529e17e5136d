package com.garnolio.fj.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * A started service that keeps the app's process alive; the system restarts it when it is killed.
 */
class KeepAliveService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, KeepAliveService::class.java))
        }
    }
}

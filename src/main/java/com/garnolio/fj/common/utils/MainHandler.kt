package com.garnolio.fj.common.utils

import android.os.Handler
import android.os.Looper

/** A handler on the main thread, shared by the whole app. */
val mainHandler: Handler = Handler(Looper.getMainLooper())

/*
 * Reads the installed package's info on each call. getVersionCode narrows the long version code to
 * an Int, which keeps only its low 32 bits.
 */
package com.garnolio.fj.common.utils

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import com.garnolio.fj.App

/**
 * The installed app's version, from the package manager.
 */
object VersionUtil {

    fun getVersionCode(): Int = PackageInfoCompat.getLongVersionCode(packageInfo()).toInt()

    fun getVersionName(): String? = packageInfo().versionName

    private fun packageInfo(): PackageInfo =
        App.instance.packageManager.getPackageInfo(App.instance.packageName, 0)
}

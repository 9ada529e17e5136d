/*
 * Reads and writes typed values in one private SharedPreferences file, which is looked up from the
 * given context on every call. Each put ends with apply, so it returns before the write reaches
 * disk, while later reads in the process already see the new value.
 */
package com.garnolio.fj.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value settings, all in one SharedPreferences file.
 */
object SpUtil {

    private const val FILE_NAME = "fj_sp"

    private fun sp(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * getString is nullable in the platform API, so the elvis falls back to defValue.
     */
    fun getString(context: Context, key: String, defValue: String): String =
        sp(context).getString(key, defValue) ?: defValue

    fun putString(context: Context, key: String, value: String) {
        sp(context).edit().putString(key, value).apply()
    }

    fun getBoolean(context: Context, key: String, defValue: Boolean = false): Boolean =
        sp(context).getBoolean(key, defValue)

    fun putBoolean(context: Context, key: String, value: Boolean) {
        sp(context).edit().putBoolean(key, value).apply()
    }

    /**
     * Each getter must match the type the key was stored with; a key stored as another type makes
     * the platform throw ClassCastException.
     */
    fun getLong(context: Context, key: String, defValue: Long): Long = sp(context).getLong(key, defValue)

    fun putLong(context: Context, key: String, value: Long) {
        sp(context).edit().putLong(key, value).apply()
    }

    fun getInt(context: Context, key: String, defValue: Int): Int = sp(context).getInt(key, defValue)

    fun putInt(context: Context, key: String, value: Int) {
        sp(context).edit().putInt(key, value).apply()
    }

    fun getFloat(context: Context, key: String, defValue: Float): Float = sp(context).getFloat(key, defValue)

    fun putFloat(context: Context, key: String, value: Float) {
        sp(context).edit().putFloat(key, value).apply()
    }
}

package com.garnolio.fj.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text from the server ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") and countdown text.
 */
object TimeUtil {

    /** Epoch milliseconds of [time], or 0 when it is null, blank or not a date. */
    fun getDate(time: String?): Long {
        if (time.isNullOrBlank()) return 0
        for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim()).time
            } catch (e: ParseException) {
            }
        }
        return 0
    }

    /** [millis] as a countdown "HH:mm:ss". */
    fun checkTime(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** The date part "yyyy-MM-dd" of [time], or "" when it is not a date. */
    fun formatDateTimeToDate(time: String?): String {
        val millis = getDate(time)
        return if (millis == 0L) "" else SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))
    }
}

package com.nornetec.livevideocall.utils.extensions

import java.util.Calendar

/**
 * The local midnight that starts the day of the given time, in milliseconds.
 */
fun floorToMidnight(time: Long): Long =
    Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

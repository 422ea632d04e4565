/*
 * Keeps the last click time for each operation key in one shared map to flag clicks that come too
 * soon. A key not seen before is seeded with zero, so its first click counts as not rapid.
 */
package io.rongcloud.beemcall.main.utils

import io.rongcloud.beemcall.Taggable

object MultiClickUtil : Taggable {

    private val logTag: String = "MultiClickUtil"
    override val TAG: String
        get() = logTag


     var lastClickTimes: HashMap<String, Long> = HashMap()

    fun isRapidClick(
        opt: String,
        defaultInterval: Int = 500
    ): Boolean {
        lastClickTimes[opt] = lastClickTimes[opt] ?: 0
        val interval: Int = defaultInterval
        val rapid = (System.currentTimeMillis() - lastClickTimes[opt]!!) < interval

        // Either branch stores the current time. With the 500 ms default, clicks 300 ms apart
        // therefore all stay rapid.
        if (rapid) {
            lastClickTimes[opt] = System.currentTimeMillis()
            return true
        } else {
            lastClickTimes[opt] = System.currentTimeMillis()
            return false
        }

    }

      fun getElapsedSinceLastClick(opt: String): Long {
        lastClickTimes[opt] = lastClickTimes[opt] ?: 0
        val interval: Long = System.currentTimeMillis() - lastClickTimes[opt]!!
        return interval
    }
}

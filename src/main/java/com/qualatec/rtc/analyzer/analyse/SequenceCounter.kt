/*
 * Shared counter whose increment returns the new value, so the first call after reset yields 1.
 */
package com.qualatec.rtc.analyzer.analyse

/**
 * 计数器
 */
internal object SequenceCounter {
    // 当前计数
    @JvmField
    var count: Int = 0

    fun getCount(): Int {
        return count
    }

    fun increment(): Int {
        return ++count
    }

    fun reset() {
        count = 0
    }
}

/*
 * Moves queued items between lists under a mutex and writes key/value logs to UmbrellaLog.
 * logPairs turns values into strings and passes them to logPairsToUmbrella, which logs the
 * pipe-joined keys as one string and the values as separate arguments.
 */
package com.qualatec.rtc.common.business.stream

import com.qualatec.baselib.common.log.UmbrellaLog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// 在锁内从列表头部最多移出 maxElements 个元素到 dest，返回移出的数量
suspend fun <T> MutableList<T>.drainTo(dest: MutableList<T>,maxElements: Int = Int.MAX_VALUE,lock: Mutex):Int{
    // A zero or negative limit returns 0 without taking the lock.
    if (maxElements <= 0){
        return 0
    }
    var i = 0
    lock.withLock {
        while (i < maxElements && !this.isEmpty()) {
            dest.add(this.removeAt(0))
            i++
        }
    }

    return i
}


// 简单的拼接：k1|k2|k3...
internal fun joinPairs(args: Array<out Pair<String, String>>, sb : StringBuilder) {
    args.withIndex().forEach {
        // Example: keys a, b, c give a|b|c; an empty array appends nothing.
        if (it.index < args.size - 1){
            sb.append(it.value.first + "|")
        }else{
            sb.append(it.value.first)
        }
    }
}

internal fun logPairs(tag: String, vararg args: Pair<String, Any>) {
    // With duplicate keys, associate keeps only the last value.
    logPairsToUmbrella(tag, args.associate { (k, v) -> k to v.toString() }.toMutableMap().toList().toTypedArray())
}


internal fun logPairsToUmbrella(tag: String, args: Array<out Pair<String, String>>) {
    val umengKey = "rtc_log_$tag"
    val content = args.joinToString(" ") { (k, v) ->
        "$k=$v"
    }
    val keyBuilder = StringBuilder()
    joinPairs(args,keyBuilder)

    UmbrellaLog.i(2,tag, keyBuilder.toString(),*args.map { it.second }.toTypedArray())
}

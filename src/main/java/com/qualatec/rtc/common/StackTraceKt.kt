/*
 * Joins stack trace elements into one string, one element per line.
 */
package com.qualatec.rtc.common

fun Array<StackTraceElement>.stackTraceToString(): String {
    return this.joinToString("\n") { it.toString() }
}

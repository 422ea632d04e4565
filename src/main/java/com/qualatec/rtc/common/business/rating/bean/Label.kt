/*
 * Pairs a mutable integer id with a name string.
 */
package com.qualatec.rtc.common.business.rating.bean

data class Label(
    var id: Int,
    var name: String
)

/*
 * Groups a label list with separate reporting strategies for calls and meetings.
 */
package com.qualatec.rtc.common.business.rating.bean

data class RateLabelBean(
    var label: List<Label>,
    var call: Strategy,
    var meeting: Strategy
)

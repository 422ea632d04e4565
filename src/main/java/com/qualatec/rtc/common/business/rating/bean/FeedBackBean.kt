package com.qualatec.rtc.common.business.rating.bean

/**
 * 用户反馈
 */
data class FeedBackBean(
    var star: Int = 0,
    var timeRange: ArrayList<Periods>? = null,
    var label: String? = "",
    var content: String? = "",
    var extra: String? = "",
    var module: String? = "",
    var email: String? = "",
    var roomDetails: String? = "",
    var targetId: String? = ""

)

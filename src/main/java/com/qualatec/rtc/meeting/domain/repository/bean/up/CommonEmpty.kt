package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * 通用空请求
 */
@Serializable
internal data class CommonEmpty(
    val useless: String
)

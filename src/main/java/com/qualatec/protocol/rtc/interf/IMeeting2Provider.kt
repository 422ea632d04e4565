package com.qualatec.protocol.rtc.interf

import com.qualatec.common.business.rtc.interf.IMeetingProvider

/** 新会议模块功能接口 */
interface IMeeting2Provider : IMeetingProvider {

    /** 初始化模型存放路径 */
    fun initModelPath(path: String)
}

package com.qualatec.protocol.rtc.interf


/** 新会议模块功能接口 */
interface IMeeting2Provider : IMeetingProvider {

    /** 初始化模型存放路径 */
    fun initModelPath(path: String)
}

package com.qualatec.protocol.rtc.interf

import androidx.appcompat.app.AppCompatActivity

/** 老会议模块功能接口
 *
 */
interface IOldMeetingProvider : IMeetingProvider {

    /** 通过 meetingNumber 进入会议
     * @param activity 当前页面上下文
     * @param code 会议号
     * @param data 将页面信息封装，便于收拢参数
     * @param errorCallback 会议加入异常回调
     * @param successCallback 会议加入成功回调
     * @param canceled 会议提前取消时回调
     */
    fun joinMeetingDirect(
        activity: AppCompatActivity,
        code: String,
        data: MediaParams,
        errorCallback: ((Int) -> Unit),
        successCallback: (() -> Unit),
        canceled: (() -> Unit)
    )
}

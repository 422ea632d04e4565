/*
 * Declares five meeting-related server error codes and registers each of them with the
 * BaseLibConfigProvider singleton, always with the mapping value 0.
 */
package cn.rongcloud.sealmeeting.net.errorcode

import com.qualatec.baselib.BaseLibConfigProvider

/**
 * 会议错误码 映射管理类
 *
 */

object MeetingErrorCodeManager {
    //会议已经不存在
    const val MEETING_DOES_NOT_EXIST_ERROR = 37106
    //剩余录制空间不足以开始录制
    const val MEETING_INSUFFICIENT_RECORDING_SPACE_ERROR = 37107
    //云录制任务已存在
    const val MEETING_RECORDING_TASK_EXISTS_ERROR = 37201

    // 套餐不足
    const val PACKAGE_INSUFFICIENT = 403103

    //当前版本会议需要升级
    const val MEETING_NEED_UPGRADE = 17100

    /**
     * Private and only reached through init, so none of these mappings exist until init is called.
     * Calling init again registers the same five pairs again.
     */
    private fun registerErrorCode() {
        val provider = BaseLibConfigProvider.getInstance()
        provider.registerErrorCodeMapping(MEETING_DOES_NOT_EXIST_ERROR, 0)
        provider.registerErrorCodeMapping(MEETING_INSUFFICIENT_RECORDING_SPACE_ERROR, 0)
        provider.registerErrorCodeMapping(MEETING_RECORDING_TASK_EXISTS_ERROR, 0)
        provider.registerErrorCodeMapping(PACKAGE_INSUFFICIENT, 0)
        provider.registerErrorCodeMapping(MEETING_NEED_UPGRADE, 0)
    }

    fun init() {
        registerErrorCode()
    }
}

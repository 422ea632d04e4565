package io.rongcloud.beemcall.ar.data

/**
 * 后台api常量
 */
object CallUrl {
    /**
     * 获取美颜道具列表
     */
    const val BEAUTY_LIST = "ar/v1/beauty/list"

    /**
     * 获取抠图列表
     */
    const val FACE_LIST = "ar/v1/face/list"

    /**
     * 获取手势识别列表
     */
    const val GESTURE_LIST = "ar/v1/gesture/list"

    /**
     * 下掉老账号
     */
    const val KICK_CALL = "user/v1/device/kickCall"
}

/*
 * Resetting only reapplies the defaults, which register one fixed mapping of error code 42306 to 0
 * in the shared BaseLibConfigProvider.
 */
package com.qualatec.rtc.meetingkit.utils

import com.qualatec.baselib.BaseLibConfigProvider

/**
 * 库重置
 */
object ConfigResetUtil {

    fun resetConfig(){
        setConfigDefault()
    }

    /**
     * 配置default
     */
    fun setConfigDefault() {
        BaseLibConfigProvider.instance.registerErrorCodeMapping(42306, 0)
    }

}
